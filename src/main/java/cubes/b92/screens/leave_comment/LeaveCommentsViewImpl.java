/*
 * Builds the leave-comment form from view binding and fills its article header from the given
 * parameters. Taps on back, send and the two terms links go to the registered Listener; send
 * carries the current name, comment and checkbox state. A length filter caps the comment, and a
 * text watcher keeps a character counter up to date. The owner drives the progress state, the
 * field resets and the final release of the binding.
 */
package cubes.b92.screens.leave_comment;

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
import androidx.core.content.ContextCompat;

import cubes.b92.R;
import cubes.b92.databinding.LayoutLeaveCommentBinding;
import cubes.b92.screens.comments.CommentsParams;
import cubes.b92.screens.common.ViewUtils;
import cubes.b92.screens.common.views.BaseObservableView;

public class LeaveCommentsViewImpl extends BaseObservableView<LeaveCommentView.Listener> implements LeaveCommentView {

    private LayoutLeaveCommentBinding mBinding;

    public LeaveCommentsViewImpl(LayoutInflater inflater, CommentsParams params) {
        mBinding = LayoutLeaveCommentBinding.inflate(inflater);
        setRootView(mBinding.getRoot());

        ViewUtils.setStatusBarPadding(mBinding.toolbar.getRoot());
        // An empty bgColor keeps the layout's default toolbar colour. Otherwise the value must be
        // a string that Color.parseColor accepts, or construction throws IllegalArgumentException.
        if (!params.bgColor().isEmpty()) {
            mBinding.toolbar.getRoot().setBackgroundColor(Color.parseColor(params.bgColor()));
        }
        mBinding.toolbar.title.setText("Ostavi komentar");
        mBinding.toolbar.back.setOnClickListener(v -> getListener().onBackClick());

        // Values are read at tap time and passed on unchecked; the listener does the validation.
        mBinding.leaveComment.setOnClickListener(v -> {
            String name = mBinding.name.getText().toString();
            String comment = mBinding.comment.getText().toString();
            boolean terms = mBinding.checkbox.isChecked();
            getListener().onSendClick(name, comment, terms);
        });

        mBinding.category.setText(params.newsCategory());
        mBinding.newsTitle.setText(params.newsTitle());
        mBinding.date.setText(getContext().getResources().getString(R.string.date_and_time, params.newsDate(), params.newsTime()));
        mBinding.source.setText(params.newsSource());
        mBinding.author.setText(params.newsAuthor());

        // Each optional header part is hidden with GONE, so it takes no space when the article
        // lacks it.
        mBinding.soruceLayout.setVisibility(params.hasSource() ? View.VISIBLE : View.GONE);
        mBinding.authorBeforeName.setVisibility(params.hasAuthor() ? View.VISIBLE : View.GONE);
        mBinding.imageAuthor.setVisibility(params.hasAuthorImage() ? View.VISIBLE : View.GONE);

        setClickOnTerms();

        ViewUtils.loadImage(mBinding.imageAuthor, params.newsAuthorImage());

        // Input stops at 1500 characters, and longer pasted text is cut by the filter, so the
        // counter never shows more than 1500.
        InputFilter[] filterArray = new InputFilter[1];
        filterArray[0] = new InputFilter.LengthFilter(1500);
        mBinding.comment.setFilters(filterArray);
        mBinding.comment.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            // Runs after every change, including when resetInputs clears the field, so the counter
            // drops back to 0. Typing 12 characters shows 12 through the character_counter format.
            @Override
            public void afterTextChanged(Editable editable) {
                int length = editable.length();
                mBinding.charactersCounter.setText(getContext().getString(R.string.character_counter, length));
            }
        });
    }

    /**
     * Turns two fixed character ranges of the terms text into links. Offsets 10 to 30 open one
     * page and offset 33 to the end opens another, each through onTermsClick with its own title.
     * The text must be at least 33 characters long or setSpan throws, and the ranges must move if
     * the wording changes.
     */
    private void setClickOnTerms() {
        SpannableString ss = new SpannableString(mBinding.terms.getText().toString());
        ClickableSpan clickableSpan1 = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                getListener().onTermsClick("Politika privatnosti", "https://api.portal.example/api/pages/2");
            }
        };
        ClickableSpan clickableSpan2 = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                getListener().onTermsClick("Pravila korišćenja", "https://api.portal.example/api/pages/3");
            }
        };
        ss.setSpan(clickableSpan2, 33, ss.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(clickableSpan1, 10, 30, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        mBinding.terms.setText(ss);
        // Without LinkMovementMethod the TextView does not deliver taps to the ClickableSpans.
        mBinding.terms.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    public void showSending() {
        mBinding.progressBar.setVisibility(View.VISIBLE);
        mBinding.leaveComment.setEnabled(false);
    }

    @Override
    public void hideSending() {
        // INVISIBLE rather than GONE keeps the progress bar's space, so the layout does not shift.
        mBinding.progressBar.setVisibility(View.INVISIBLE);
        mBinding.leaveComment.setEnabled(true);
    }

    @Override
    public void resetInputs() {
        mBinding.name.setText("");
        mBinding.comment.setText("");
    }

    @Override
    public int getToolbarColor() {
        return ContextCompat.getColor(getContext(), R.color.colorPrimary);
    }

    @Override
    public void clearBinding() {
        // After this call every other method works on a null binding, so it must be the last call
        // on this view; the fragment makes it in onDestroyView.
        mBinding = null;
    }
}
