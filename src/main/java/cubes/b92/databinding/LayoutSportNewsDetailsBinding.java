/*
 * Gives screen code direct field access to thirty-four views of the sport news details layout, so
 * it does not have to search the view tree on each use. Either inflate overload creates the layout
 * and passes its top view to bind. bind looks the views up in a fixed order and builds the holder
 * only when every one is present. Otherwise it throws, naming the first id it could not find. The
 * holder keeps no state beyond these references, all of them fixed at construction.
 */
package cubes.b92.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.button.MaterialButton;

import cubes.b92.R;

/**
 * The class is final and its constructor private, so instances come only from bind, which checks
 * every view first. getRoot is typed LinearLayout because bind casts the top view to that type.
 */
@SuppressWarnings("all")
public final class LayoutSportNewsDetailsBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the ViewBinding return type from View
   * to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field from here down is set once in the constructor and is non-null. The
   * constructor is private, and bind calls it only after every lookup has succeeded, so callers
   * can use these fields without null checks.
   */
  @NonNull
  public final FrameLayout adContainerBottom;

  @NonNull
  public final FrameLayout adContainerMiddle;

  @NonNull
  public final FrameLayout adContainerTop;

  @NonNull
  public final MaterialButton allComments;

  @NonNull
  public final TextView author;

  @NonNull
  public final TextView authorBeforeName;

  @NonNull
  public final LinearLayout authorLayout;

  @NonNull
  public final TextView category;

  @NonNull
  public final TextView categoryTitle;

  @NonNull
  public final TextView commentsCount1;

  @NonNull
  public final TextView commentsCount2;

  @NonNull
  public final LinearLayout commentsLayout;

  @NonNull
  public final TextView dateAndTime;

  @NonNull
  public final TextView description;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView imageAuthor;

  @NonNull
  public final CardView imageAuthorLayout;

  @NonNull
  public final ConstraintLayout imageItems;

  @NonNull
  public final CardView imageLayout;

  @NonNull
  public final TextView imageSource;

  @NonNull
  public final WebView leadVideo;

  @NonNull
  public final MaterialButton leaveComment;

  @NonNull
  public final NestedScrollView mainContent;

  @NonNull
  public final TextView popularTitle;

  @NonNull
  public final TextView relatedTitle;

  @NonNull
  public final RecyclerView rvCategoryNews;

  @NonNull
  public final RecyclerView rvPopularNews;

  @NonNull
  public final RecyclerView rvRelatedNews;

  @NonNull
  public final TextView source;

  @NonNull
  public final LinearLayout sourceLayout;

  @NonNull
  public final TextView sourceText;

  @NonNull
  public final FlexboxLayout tagsViewContainer;

  @NonNull
  public final TextView title;

  @NonNull
  public final WebView webView;

  /**
   * Stores the references as given and does no checks of its own, so the non-null guarantee comes
   * only from bind, its one caller.
   */
  private LayoutSportNewsDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout adContainerBottom, @NonNull FrameLayout adContainerMiddle,
      @NonNull FrameLayout adContainerTop, @NonNull MaterialButton allComments,
      @NonNull TextView author, @NonNull TextView authorBeforeName,
      @NonNull LinearLayout authorLayout, @NonNull TextView category,
      @NonNull TextView categoryTitle, @NonNull TextView commentsCount1,
      @NonNull TextView commentsCount2, @NonNull LinearLayout commentsLayout,
      @NonNull TextView dateAndTime, @NonNull TextView description, @NonNull ImageView image,
      @NonNull ImageView imageAuthor, @NonNull CardView imageAuthorLayout,
      @NonNull ConstraintLayout imageItems, @NonNull CardView imageLayout,
      @NonNull TextView imageSource, @NonNull WebView leadVideo, @NonNull MaterialButton leaveComment,
      @NonNull NestedScrollView mainContent, @NonNull TextView popularTitle,
      @NonNull TextView relatedTitle, @NonNull RecyclerView rvCategoryNews,
      @NonNull RecyclerView rvPopularNews, @NonNull RecyclerView rvRelatedNews,
      @NonNull TextView source, @NonNull LinearLayout sourceLayout, @NonNull TextView sourceText,
      @NonNull FlexboxLayout tagsViewContainer, @NonNull TextView title, @NonNull WebView webView) {
    this.rootView = rootView;
    this.adContainerBottom = adContainerBottom;
    this.adContainerMiddle = adContainerMiddle;
    this.adContainerTop = adContainerTop;
    this.allComments = allComments;
    this.author = author;
    this.authorBeforeName = authorBeforeName;
    this.authorLayout = authorLayout;
    this.category = category;
    this.categoryTitle = categoryTitle;
    this.commentsCount1 = commentsCount1;
    this.commentsCount2 = commentsCount2;
    this.commentsLayout = commentsLayout;
    this.dateAndTime = dateAndTime;
    this.description = description;
    this.image = image;
    this.imageAuthor = imageAuthor;
    this.imageAuthorLayout = imageAuthorLayout;
    this.imageItems = imageItems;
    this.imageLayout = imageLayout;
    this.imageSource = imageSource;
    this.leadVideo = leadVideo;
    this.leaveComment = leaveComment;
    this.mainContent = mainContent;
    this.popularTitle = popularTitle;
    this.relatedTitle = relatedTitle;
    this.rvCategoryNews = rvCategoryNews;
    this.rvPopularNews = rvPopularNews;
    this.rvRelatedNews = rvRelatedNews;
    this.source = source;
    this.sourceLayout = sourceLayout;
    this.sourceText = sourceText;
    this.tagsViewContainer = tagsViewContainer;
    this.title = title;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // This is the same top view that bind received, after bind has cast it to LinearLayout.
    return rootView;
  }

  @NonNull
  public static LayoutSportNewsDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent means the root's layout_ attributes have no container to build
    // layout params from, so they are dropped. Use the three-argument form when the future parent
    // is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSportNewsDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the parent supply layout params for the root.
    // The call still returns the inflated root itself rather than the parent, which is the view
    // bind needs; attaching is then done by hand below.
    View root = inflater.inflate(R.layout.layout_sport_news_details, parent, false);
    // When attachToParent is true, parent must not be null, or parent.addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // A layout that lacks an expected id fails here with the exception from bind. By then
    // inflation has already happened, and if attaching was requested, the root is already inside
    // parent.
    return bind(root);
  }

  @NonNull
  public static LayoutSportNewsDetailsBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which goes into the error message.
    int id;
    // The labelled block lets each failed lookup jump straight to the error code after it. Normal
    // completion ends at the return inside the block, so the code after the block runs only on
    // failure.
    missingId: {
      // Lookups run in this fixed order and stop at the first null, so id names the earliest
      // missing view. For example, if both adContainerTop and title are absent, id ends as
      // R.id.adContainerTop and the later lookups never run.
      id = R.id.adContainerBottom;
      // findChildViewById searches beneath rootView and returns null when nothing matches. Its
      // generic result is cast to the declared type on assignment, so a view of another class
      // under this id fails with ClassCastException instead of the missing-id error.
      FrameLayout adContainerBottom = ViewBindings.findChildViewById(rootView, id);
      if (adContainerBottom == null) {
        break missingId;
      }

      id = R.id.adContainerMiddle;
      FrameLayout adContainerMiddle = ViewBindings.findChildViewById(rootView, id);
      if (adContainerMiddle == null) {
        break missingId;
      }

      id = R.id.adContainerTop;
      FrameLayout adContainerTop = ViewBindings.findChildViewById(rootView, id);
      if (adContainerTop == null) {
        break missingId;
      }

      id = R.id.allComments;
      MaterialButton allComments = ViewBindings.findChildViewById(rootView, id);
      if (allComments == null) {
        break missingId;
      }

      id = R.id.author;
      TextView author = ViewBindings.findChildViewById(rootView, id);
      if (author == null) {
        break missingId;
      }

      id = R.id.authorBeforeName;
      TextView authorBeforeName = ViewBindings.findChildViewById(rootView, id);
      if (authorBeforeName == null) {
        break missingId;
      }

      id = R.id.authorLayout;
      LinearLayout authorLayout = ViewBindings.findChildViewById(rootView, id);
      if (authorLayout == null) {
        break missingId;
      }

      id = R.id.category;
      TextView category = ViewBindings.findChildViewById(rootView, id);
      if (category == null) {
        break missingId;
      }

      id = R.id.categoryTitle;
      TextView categoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (categoryTitle == null) {
        break missingId;
      }

      id = R.id.commentsCount1;
      TextView commentsCount1 = ViewBindings.findChildViewById(rootView, id);
      if (commentsCount1 == null) {
        break missingId;
      }

      id = R.id.commentsCount2;
      TextView commentsCount2 = ViewBindings.findChildViewById(rootView, id);
      if (commentsCount2 == null) {
        break missingId;
      }

      id = R.id.commentsLayout;
      LinearLayout commentsLayout = ViewBindings.findChildViewById(rootView, id);
      if (commentsLayout == null) {
        break missingId;
      }

      id = R.id.dateAndTime;
      TextView dateAndTime = ViewBindings.findChildViewById(rootView, id);
      if (dateAndTime == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.image;
      // image and imageAuthor are separate ids, each needing its own view; a layout that reuses
      // one view for both fails on the second lookup.
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.imageAuthor;
      ImageView imageAuthor = ViewBindings.findChildViewById(rootView, id);
      if (imageAuthor == null) {
        break missingId;
      }

      id = R.id.imageAuthorLayout;
      CardView imageAuthorLayout = ViewBindings.findChildViewById(rootView, id);
      if (imageAuthorLayout == null) {
        break missingId;
      }

      id = R.id.imageItems;
      ConstraintLayout imageItems = ViewBindings.findChildViewById(rootView, id);
      if (imageItems == null) {
        break missingId;
      }

      id = R.id.imageLayout;
      CardView imageLayout = ViewBindings.findChildViewById(rootView, id);
      if (imageLayout == null) {
        break missingId;
      }

      id = R.id.imageSource;
      TextView imageSource = ViewBindings.findChildViewById(rootView, id);
      if (imageSource == null) {
        break missingId;
      }

      id = R.id.leadVideo;
      // leadVideo and webView share the WebView type but have different ids, so each needs its own
      // view in the layout.
      WebView leadVideo = ViewBindings.findChildViewById(rootView, id);
      if (leadVideo == null) {
        break missingId;
      }

      id = R.id.leaveComment;
      MaterialButton leaveComment = ViewBindings.findChildViewById(rootView, id);
      if (leaveComment == null) {
        break missingId;
      }

      id = R.id.mainContent;
      NestedScrollView mainContent = ViewBindings.findChildViewById(rootView, id);
      // mainContent is looked up like any other child, so the scroll container must sit beneath
      // the root, not be the root itself.
      if (mainContent == null) {
        break missingId;
      }

      id = R.id.popularTitle;
      TextView popularTitle = ViewBindings.findChildViewById(rootView, id);
      if (popularTitle == null) {
        break missingId;
      }

      id = R.id.relatedTitle;
      TextView relatedTitle = ViewBindings.findChildViewById(rootView, id);
      if (relatedTitle == null) {
        break missingId;
      }

      id = R.id.rvCategoryNews;
      RecyclerView rvCategoryNews = ViewBindings.findChildViewById(rootView, id);
      if (rvCategoryNews == null) {
        break missingId;
      }

      id = R.id.rvPopularNews;
      RecyclerView rvPopularNews = ViewBindings.findChildViewById(rootView, id);
      if (rvPopularNews == null) {
        break missingId;
      }

      id = R.id.rvRelatedNews;
      RecyclerView rvRelatedNews = ViewBindings.findChildViewById(rootView, id);
      if (rvRelatedNews == null) {
        break missingId;
      }

      id = R.id.source;
      TextView source = ViewBindings.findChildViewById(rootView, id);
      if (source == null) {
        break missingId;
      }

      id = R.id.sourceLayout;
      LinearLayout sourceLayout = ViewBindings.findChildViewById(rootView, id);
      if (sourceLayout == null) {
        break missingId;
      }

      id = R.id.sourceText;
      TextView sourceText = ViewBindings.findChildViewById(rootView, id);
      if (sourceText == null) {
        break missingId;
      }

      id = R.id.tagsViewContainer;
      FlexboxLayout tagsViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (tagsViewContainer == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.webView;
      // This is the last lookup; once it passes, all thirty-four references are non-null.
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The cast assumes the top view is a LinearLayout. It runs only after every child has been
      // found, so a wrong root type shows up as ClassCastException rather than as a missing-id
      // error.
      return new LayoutSportNewsDetailsBinding((LinearLayout) rootView, adContainerBottom,
          adContainerMiddle, adContainerTop, allComments, author, authorBeforeName, authorLayout,
          category, categoryTitle, commentsCount1, commentsCount2, commentsLayout, dateAndTime,
          description, image, imageAuthor, imageAuthorLayout, imageItems, imageLayout, imageSource,
          leadVideo, leaveComment, mainContent, popularTitle, relatedTitle, rvCategoryNews,
          rvPopularNews, rvRelatedNews, source, sourceLayout, sourceText, tagsViewContainer, title,
          webView);
    }
    // Reached only through a break, so id holds the failed lookup's value. getResourceName turns
    // that int into a package:type/entry name, so a missing R.id.title gives a message ending in
    // id/title instead of a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as NullPointerException, so code that wants to recover from a layout
    // lacking a view must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
