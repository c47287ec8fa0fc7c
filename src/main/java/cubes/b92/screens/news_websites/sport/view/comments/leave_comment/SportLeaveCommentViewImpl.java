/*
 * Builds the sport leave-comment screen from CommentsParams: a toolbar, an article summary, name
 * and comment inputs, a terms checkbox with two clickable links, and a live character counter.
 * Each user action is forwarded to the LeaveCommentView.Listener. On send, the listener gets the
 * raw name, comment and checkbox state, and any validation is up to it. showSending and
 * hideSending lock and unlock the send button around a request. clearBinding drops the view
 * binding and must be the last call, because every other method and handler here reads mBinding.
 */
package cubes.b92.screens.news_websites.sport.view.comments.leave_comment;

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
import cubes.b92.databinding.LayoutSportLeaveCommentBinding;
import cubes.b92.screens.comments.CommentsParams;
import cubes.b92.screens.common.ViewUtils;
import cubes.b92.screens.common.views.BaseObservableView;
import cubes.b92.screens.leave_comment.LeaveCommentView;

public class SportLeaveCommentViewImpl extends BaseObservableView<LeaveCommentView.Listener> implements LeaveCommentView {

    private LayoutSportLeaveCommentBinding mBinding;

    public SportLeaveCommentViewImpl(LayoutInflater layoutInflater, CommentsParams params) {
        mBinding = LayoutSportLeaveCommentBinding.inflate(layoutInflater);
        // Pads the toolbar for the status bar, then makes the inflated layout this view's root.
        ViewUtils.setStatusBarPadding(mBinding.toolbar.getRoot());
        setRootView(mBinding.getRoot());

        // A non-empty bgColor is parsed with Color.parseColor, which accepts forms such as #RRGGBB
        // and throws IllegalArgumentException for anything else. An empty string falls back to the
        // blue_sport resource.
        if (!params.bgColor().isEmpty()) {
            mBinding.toolbar.getRoot().setBackgroundColor(Color.parseColor(params.bgColor()));
        } else {
            mBinding.toolbar.getRoot().setBackgroundResource(R.color.blue_sport);
        }
        mBinding.toolbar.title.setText("Ostavi komentar");

        mBinding.toolbar.back.setOnClickListener(v -> getListener().onBackClick());

        // The fields are read when the button is tapped, not cached. For example, an unticked
        // checkbox is sent as false, and the listener decides whether to reject it.
        mBinding.leaveComment.setOnClickListener(v -> {
            String name = mBinding.name.getText().toString();
            String comment = mBinding.comment.getText().toString();
            boolean termsAreAccepted = mBinding.checkbox.isChecked();
            getListener().onSendClick(name, comment, termsAreAccepted);
        });
        mBinding.category.setText(params.newsCategory());
        mBinding.commentsCount1.setText(String.valueOf(params.commentsCount()));
        mBinding.newsTitle.setText(params.newsTitle());
        mBinding.dateAndTime.setText(getContext().getString(R.string.date_and_time, params.newsDate(), params.newsTime()));
        // The source line is filled only when hasSource is true; otherwise the layout's own text
        // stays.
        if(params.hasSource()){
            mBinding.source.setText(getContext().getString(R.string.source, params.newsSource()));
        }

        setClickOnTerms();

        mBinding.author.setText(params.newsAuthor());
        // The author name is always written; only the label in front of it is hidden when there is
        // no author.
        mBinding.authorBeforeName.setVisibility(params.hasAuthor() ? View.VISIBLE : View.GONE);

        // The image is loaded even when it is then hidden because hasAuthorImage is false.
        ViewUtils.loadImage(mBinding.imageAuthor, params.newsAuthorImage());
        mBinding.imageAuthor.setVisibility(params.hasAuthorImage() ? View.VISIBLE : View.GONE);
        // LengthFilter caps the comment at 1500 characters. Longer typed or pasted text is cut to
        // 1500, so the counter never shows more than that.
        InputFilter[] inputFilter = new InputFilter[]{
                new InputFilter.LengthFilter(1500)
        };
        mBinding.comment.setFilters(inputFilter);
        mBinding.comment.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }
            @Override
            public void afterTextChanged(Editable editable) {
                // Runs after every edit, including resetInputs clearing the field, which makes the
                // counter show a length of 0.
                int length = editable.length();
                mBinding.charactersCounter.setText(getContext().getString(R.string.character_counter, length));
            }
        });
    }

    // Makes the privacy policy and terms of use parts of the terms text clickable.
    private void setClickOnTerms() {
        // The link ranges below are fixed character offsets into this text as it comes from the
        // layout. If that text is edited, the offsets must change with it.
        String terms = mBinding.terms.getText().toString();
        SpannableString spannableString = new SpannableString(terms);
        ClickableSpan clickableSpan1 = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                // Passes a fixed page title and address to the listener, which is responsible for
                // opening the page.
                getListener().onTermsClick("Politika privatnosti", "https://api.portal.example/api/pages/2");
            }
        };

        ClickableSpan clickableSpan2 = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                getListener().onTermsClick("Pravila korišćenja", "https://api.portal.example/api/pages/3");
            }
        };

        // Characters 33 to the end go to the second handler, and characters 10 to 29 go to the
        // first. The text must be at least 33 characters long, or setSpan throws
        // IndexOutOfBoundsException.
        spannableString.setSpan(clickableSpan2, 33, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(clickableSpan1, 10, 30, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        mBinding.terms.setText(spannableString);
        // Without LinkMovementMethod, the TextView does not pass taps to the ClickableSpans.
        mBinding.terms.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    public void showSending() {
        mBinding.progressBar.setVisibility(View.VISIBLE);
        // Disabling the button while a send is in progress stops a second tap from sending the
        // comment twice.
        mBinding.leaveComment.setEnabled(false);
    }

    @Override
    public void hideSending() {
        // INVISIBLE rather than GONE keeps the progress bar's space, so the layout does not jump
        // when sending ends.
        mBinding.progressBar.setVisibility(View.INVISIBLE);
        mBinding.leaveComment.setEnabled(true);
    }

    @Override
    public void resetInputs() {
        // Only the two text fields are cleared; the terms checkbox keeps its state for the next
        // comment.
        mBinding.name.setText("");
        mBinding.comment.setText("");
    }

    @Override
    public int getToolbarColor() {
        return ContextCompat.getColor(getContext(), R.color.blue_sport);
    }

    @Override
    public void clearBinding() {
        mBinding = null;
    }
}
