/*
 * Leave-comment form for Super Zena articles. The constructor inflates the layout, fills the
 * toolbar and article header from CommentsParams, and wires the send button, the terms links and a
 * character counter. User actions go to the registered LeaveCommentView.Listener. showSending,
 * hideSending and resetInputs let the caller reflect sending progress and clear the fields.
 */
package cubes.b92.screens.news_websites.super_zena.view.comments.leave_comment;

import android.graphics.Color;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import cubes.b92.R;
import cubes.b92.databinding.LayoutSuperzenaLeaveCommentBinding;
import cubes.b92.screens.comments.CommentsParams;
import cubes.b92.screens.common.ViewUtils;
import cubes.b92.screens.common.views.BaseObservableView;
import cubes.b92.screens.leave_comment.LeaveCommentView;

public class SuperZenaLeaveCommentViewImpl extends BaseObservableView<LeaveCommentView.Listener> implements LeaveCommentView {
  /**
   * Set in the constructor and cleared by clearBinding; every method here reads views through it,
   * so none of them may run after clearBinding.
   */
  private       LayoutSuperzenaLeaveCommentBinding mBinding;
  public SuperZenaLeaveCommentViewImpl(LayoutInflater layoutInflater, CommentsParams commentsParams) {
    mBinding = LayoutSuperzenaLeaveCommentBinding.inflate(layoutInflater);
    setRootView(mBinding.getRoot());

    ViewUtils.setStatusBarPadding(mBinding.toolbar.getRoot());
    mBinding.toolbar.title.setText("Ostavi komentar");

    mBinding.toolbar.back.setOnClickListener(v -> getListener().onBackClick());

    // An empty bgColor falls back to black. Any other value goes to Color.parseColor, which throws
    // IllegalArgumentException on a string it cannot parse.
    if (!commentsParams.bgColor().isEmpty()) {
      mBinding.toolbar.getRoot().setBackgroundColor(Color.parseColor(commentsParams.bgColor()));
    } else {
      mBinding.toolbar.getRoot().setBackgroundColor(Color.BLACK);
    }

    // Reads the fields at click time and forwards them as they are; no check for an empty name or
    // comment is done here.
    mBinding.leaveComment.setOnClickListener(v -> {
      String nameText  = mBinding.name.getText().toString();
      String commentText = mBinding.comment.getText().toString();
      boolean isChecked = mBinding.checkbox.isChecked();
      getListener().onSendClick(nameText, commentText, isChecked);
    });

    mBinding.category.setText(commentsParams.newsCategory());
    mBinding.newsTitle.setText(commentsParams.newsTitle());

    mBinding.dateTime.setText(getContext().getString(R.string.date_and_time, commentsParams.newsDate(), commentsParams.newsTime()));
    setClickOnTerms();
    // When neither author nor source is present, sourceAndAuthor is not set and keeps whatever
    // text the layout gives it.
    if (commentsParams.hasAuthor() && commentsParams.hasSource()) {
      mBinding.sourceAndAuthor.setText(getContext().getString(R.string.source_and_author, commentsParams.newsSource(), commentsParams.newsAuthor()));
    } else if (commentsParams.hasSource()) {
      mBinding.sourceAndAuthor.setText(getContext().getString(R.string.source, commentsParams.newsSource()));
    } else if (commentsParams.hasAuthor()) {
      mBinding.sourceAndAuthor.setText(getContext().getString(R.string.author, commentsParams.newsAuthor()));
    }

    // GONE rather than INVISIBLE, so the image takes no space when the article has no author
    // image.
    mBinding.imageAuthor.setVisibility(commentsParams.hasAuthorImage() ? View.VISIBLE : View.GONE);
    ViewUtils.loadImage(mBinding.imageAuthor, commentsParams.newsAuthorImage());

    // Caps the comment at 1500 characters; typing or pasting beyond that is cut off at input time.
    InputFilter[] filterArray = new InputFilter[1];
    filterArray[0] = new InputFilter.LengthFilter(1500);
    mBinding.comment.setFilters(filterArray);

    // Only afterTextChanged is used. It runs after every edit, including the one made by
    // resetInputs, so the counter follows the current length, for example 0 after a reset.
    mBinding.comment.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void afterTextChanged(Editable s) {
        mBinding.charactersCounter.setText(getContext().getString(R.string.character_counter, s.length()));
      }
    });

  }
  /**
   * Makes two parts of the terms text clickable: characters 10 to 29 open the privacy policy and
   * characters 33 to the end open the usage rules. Each link calls onTermsClick with a title and a
   * page address.
   */
  private void setClickOnTerms() {
    SpannableString spannableString = new SpannableString(mBinding.terms.getText().toString());
    ClickableSpan userTerms = new ClickableSpan() {
      @Override
      public void onClick(@NonNull View widget) {
        getListener().onTermsClick("Pravila korišćenja", "https://api.b92.net/api/pages/3");
      }
    };
    ClickableSpan privacyPolicy = new ClickableSpan() {
      @Override
      public void onClick(@NonNull View widget) {
        getListener().onTermsClick("Politika privatnosti", "https://api.b92.net/api/pages/2");
      }
    };
    // The offsets are fixed, so they must be updated whenever the terms text changes; setSpan
    // throws if the text is shorter than 30 characters.
    spannableString.setSpan(userTerms, 33, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    spannableString.setSpan(privacyPolicy,10,30, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    mBinding.terms.setText(spannableString);
    // Without LinkMovementMethod the TextView does not deliver touches to ClickableSpans, so the
    // links would not react.
    mBinding.terms.setMovementMethod(LinkMovementMethod.getInstance());
  }

  /**
   * Disabling the button while sending stops a second tap from sending the same comment again.
   */
  @Override
  public void showSending() {
    mBinding.progressBar.setVisibility(View.VISIBLE);
    mBinding.leaveComment.setEnabled(false);
  }

  @Override
  public void hideSending() {
    mBinding.progressBar.setVisibility(View.INVISIBLE);
    mBinding.leaveComment.setEnabled(true);
  }

  /**
   * The checkbox is left as it was; only the two text fields are emptied.
   */
  @Override
  public void resetInputs() {
    mBinding.name.setText("");
    mBinding.comment.setText("");
  }

  @Override
  public int getToolbarColor() {
    return ContextCompat.getColor(getContext(),R.color.black);
  }

  @Override
  public void clearBinding() {
    mBinding = null;
  }
}
