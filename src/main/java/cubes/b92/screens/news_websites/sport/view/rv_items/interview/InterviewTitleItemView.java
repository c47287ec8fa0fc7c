/*
 * View holder for the interview title row; it wraps the generated binding in the shared base view
 * and attaches no click handlers.
 */
package cubes.b92.screens.news_websites.sport.view.rv_items.interview;

import androidx.annotation.NonNull;

import cubes.b92.databinding.RvSportInterviewTitleItemBinding;
import cubes.b92.screens.common.rv.RvListener;
import cubes.b92.screens.common.rv.base_items.BaseRvItemView;
import cubes.b92.screens.common.rv.base_items.RvItemView;

public class InterviewTitleItemView
    extends BaseRvItemView<RvSportInterviewTitleItemBinding, RvListener>
    implements RvItemView<RvSportInterviewTitleItemBinding, RvListener>
{

    public InterviewTitleItemView(@NonNull RvSportInterviewTitleItemBinding binding) {
        super(binding);
    }


    /**
     * Ignores the string it receives, so the row shows only what its layout defines.
     */
    @Override
    public void bind(String data) {

    }
}
