/*
 * Hosts a news list for a travel destination tag under a toolbar with a back button. newInstance
 * stores the tag title, numeric id and image. On first creation only, onViewCreated builds the
 * list URL from the id and places a NewsListFragment of the destination tag type in the container.
 */
package cubes.b92.screens.tag.putovanja;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import cubes.b92.common.tools.Tools;
import cubes.b92.databinding.ActivityPutovanjaDestinacijeTagBinding;
import cubes.b92.screens.common.BaseFragment;
import cubes.b92.screens.common.ViewUtils;
import cubes.b92.screens.news_list.NewsListFragment;
import cubes.b92.screens.news_list.NewsListType;

public class PutovanjaDestinacijeTagFragment extends BaseFragment {
    private ActivityPutovanjaDestinacijeTagBinding mBinding;

    public static PutovanjaDestinacijeTagFragment newInstance(String title, int id, String image) {
        Bundle args = new Bundle();
        args.putString("tag", title);
        args.putInt("tagId", id);
        args.putString("tagImage", image);

        PutovanjaDestinacijeTagFragment fragment = new PutovanjaDestinacijeTagFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        mBinding = ActivityPutovanjaDestinacijeTagBinding.inflate(inflater, container, false);
        ViewUtils.setStatusBarPadding(mBinding.toolbar);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        String title = requireArguments().getString("tag");
        // Falls back to 0 when no id was stored.
        int id = requireArguments().getInt("tagId", 0);
        String image = requireArguments().getString("tagImage");
        Tools.log("Tag: " + title + ", id: " + id);

        mBinding.back.setOnClickListener(v -> requireActivity().onBackPressed());
        // Always passes true, the same flag the container screen passes for websites with a white
        // background.
        ViewUtils.setStatusBarTheme(requireActivity().getWindow(), true);

        if (savedInstanceState == null) {
            // The id is appended as the tag query value, so a missing id requests tag 0.
            String url = "https://api.news.example/api/tag?tag=" + id;
            // The title serves both as the display title and, prefixed with "Putovanja/", as the
            // analytics path; for example, title "Grcka" gives "Putovanja/Grcka".
            Fragment fragment = NewsListFragment.newInstance("Putovanja/" + title, title, url, NewsListType.PutanjavaDestinacijeTag, image);
            getChildFragmentManager()
                    .beginTransaction()
                    .replace(mBinding.fragmentContainer.getId(), fragment)
                    .commit();
        }
    }

    @Override
    public void onDestroyView() {
        mBinding = null;
        super.onDestroyView();
    }
}
