/*
 * Builds the leave-comment form for this section. It inflates the binding, colors the toolbar from
 * the params and fills the news header. It passes back, send and terms taps to the listener, caps
 * the comment length and keeps a live character count. showSending and hideSending toggle the
 * progress bar and the send button. resetInputs clears both fields. clearBinding releases the
 * binding, so no other method should run after it.
 */
package cubes.b92.screens.news_websites.putovanja.view.comments.leave_comment;

import android.graphics.Color;
import android.text.Editable;
import android.text.InputFilter;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;

import cubes.b92.R;
import cubes.b92.databinding.LayoutPutovanjaLeaveCommentBinding;
import cubes.b92.screens.comments.CommentsParams;
import cubes.b92.screens.common.ViewUtils;
import cubes.b92.screens.common.views.BaseObservableView;
import cubes.b92.screens.leave_comment.LeaveCommentView;

public class PutovanjaLeaveCommentViewImpl extends BaseObservableView<LeaveCommentView.Listener> implements LeaveCommentView {

    private LayoutPutovanjaLeaveCommentBinding mBinding;

    public PutovanjaLeaveCommentViewImpl(LayoutInflater layoutInflater,
                                         CommentsParams commentsParams) {
        mBinding = LayoutPutovanjaLeaveCommentBinding.inflate(layoutInflater);

        // An empty bgColor falls back to white. Any other value must be a string that
        // Color.parseColor accepts, such as "#RRGGBB", or it throws IllegalArgumentException.
        if (!commentsParams.bgColor().isEmpty()) {
            mBinding.toolbar.getRoot().setBackgroundColor(Color.parseColor(commentsParams.bgColor()));
        } else {
            mBinding.toolbar.getRoot().setBackgroundColor(Color.WHITE);
        }

        // Black icon and title keep the toolbar readable on the white default.
        mBinding.toolbar.back.setColorFilter(Color.BLACK);
        mBinding.toolbar.title.setTextColor(Color.BLACK);

        ViewUtils.setStatusBarPadding(mBinding.toolbar.getRoot());

        setRootView(mBinding.getRoot());

        mBinding.toolbar.title.setText("Ostavi komentar");
        // getListener() is read when the tap happens, not at construction, so a listener
        // registered later still receives it.
        mBinding.toolbar.back.setOnClickListener(v -> getListener().onBackClick());

        // The text is read raw at tap time and is not checked here. Empty name or comment strings
        // reach onSendClick together with the checkbox state.
        mBinding.leaveComment.setOnClickListener(view -> {
            String name = mBinding.name.getText().toString();
            String comment = mBinding.comment.getText().toString();
            getListener().onSendClick(name, comment, mBinding.checkbox.isChecked());
        });

        mBinding.category.setText(commentsParams.newsCategory());
        mBinding.newsTitle.setText(commentsParams.newsTitle());
        mBinding.date.setText(commentsParams.newsDate());
        mBinding.time.setText(commentsParams.newsTime());

        setClickOnTerms();

        // LengthFilter stops typing at 1500 characters and trims longer pasted text to that
        // length.
        InputFilter[] filterArray = new InputFilter[1];
        filterArray[0] = new InputFilter.LengthFilter(1500);
        mBinding.comment.setFilters(filterArray);

        mBinding.comment.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // This runs after every edit, including resetInputs' setText(""), so the counter
                // drops to 0 after a reset.
                mBinding.charactersCounter.setText(getContext().getString(R.string.character_counter, s.length()));
            }
        });
    }

    /**
     * The clickable ranges use fixed character offsets. Characters 10 to 30 open the privacy page
     * and 33 to the end open the rules page, so they must match the terms text. A text shorter
     * than 33 characters makes setSpan throw.
     */
    private void setClickOnTerms() {
        SpannableString spannableString = new SpannableString(mBinding.terms.getText().toString());
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                getListener().onTermsClick("Politika privatnosti", "https://api.portal.example/api/pages/2");
            }
        };

        ClickableSpan rules = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                getListener().onTermsClick("Pravila korišćenja", "https://api.portal.example/api/pages/3");
            }
        };

        spannableString.setSpan(rules, 33, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        spannableString.setSpan(clickableSpan, 10, 30, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        mBinding.terms.setText(spannableString);
        // Without LinkMovementMethod, taps on ClickableSpan are not delivered.
        mBinding.terms.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    public void showSending() {
        mBinding.progressBar.setVisibility(View.VISIBLE);
        // The send button is disabled while sending so a second tap cannot fire another
        // onSendClick.
        mBinding.leaveComment.setEnabled(false);
    }

    @Override
    public void hideSending() {
        // INVISIBLE keeps the progress bar's space in the layout, so the form does not shift.
        mBinding.progressBar.setVisibility(View.INVISIBLE);
        mBinding.leaveComment.setEnabled(true);
    }

    @Override
    public void resetInputs() {
        mBinding.name.setText("");
        mBinding.comment.setText("");
    }

    @Override
    public void clearBinding() {
        mBinding = null;
    }

    @Override
    public int getToolbarColor() {
        return Color.WHITE;
    }
}
