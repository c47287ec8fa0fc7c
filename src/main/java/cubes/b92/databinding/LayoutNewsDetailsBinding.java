/*
 * Maps the news-details layout onto thirty-six public view fields, so callers reach each view
 * without their own lookups. inflate loads R.layout.layout_news_details and calls bind. bind
 * resolves each view by id in field-name order and stops at the first one not found, throwing a
 * NullPointerException named after it. The sticky ad slot is not kept as a raw view but wrapped in
 * its own LayoutStickyAdBinding during bind. getRoot returns the FrameLayout root.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.button.MaterialButton;

import cubes.b92.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class LayoutNewsDetailsBinding implements ViewBinding {
  /**
   * The root stays private and is exposed only through getRoot, typed as FrameLayout to match the
   * cast in bind.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * The three ad containers share the type FrameLayout, as does the root. Their order in the
   * constructor and in the call to it is the only thing keeping each field on its own view.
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
  public final LinearLayout categoryTitleLayout;

  /**
   * commentsCount1 and commentsCount2 are separate views with separate ids; both must exist for
   * bind to succeed.
   */
  @NonNull
  public final TextView commentsCount1;

  @NonNull
  public final TextView commentsCount2;

  @NonNull
  public final LinearLayout commentsLayout;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView description;

  @NonNull
  public final ImageView image;

  @NonNull
  public final CircleImageView imageAuthor;

  @NonNull
  public final ConstraintLayout imageItems;

  @NonNull
  public final TextView imageSource;

  @NonNull
  public final WebView leadVideo;

  @NonNull
  public final MaterialButton leaveComment;

  /**
   * Declared as plain View, so any view class placed under R.id.line satisfies the lookup without
   * a narrowing type.
   */
  @NonNull
  public final View line;

  @NonNull
  public final NestedScrollView mainContent;

  @NonNull
  public final LinearLayout popularTitleLayout;

  /**
   * Typed ImageView here, while the menu binding types its refresh as AppCompatImageView. The id
   * constant is shared, but each lookup is scoped to its own root, so the two do not clash.
   */
  @NonNull
  public final ImageView refresh;

  @NonNull
  public final LinearLayout relatedTitleLayout;

  /**
   * There are three RecyclerView fields of one type. Mixing up their positions in the constructor
   * call would compile and bind the wrong list without any error.
   */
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

  /**
   * Holds a nested binding, not a view. bind creates it from the view found under
   * R.id.stickyLayout, so its inner views are reached through this object.
   */
  @NonNull
  public final LayoutStickyAdBinding stickyLayout;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final FlexboxLayout tagsViewContainer;

  @NonNull
  public final TextView title;

  @NonNull
  public final WebView webView;

  /**
   * Private, with every parameter NonNull: instances come only from bind, which passes each
   * argument only after its lookup returned non-null. Parameters follow the same alphabetical
   * order as the fields and lookups, which makes a positional mismatch easier to spot.
   */
  private LayoutNewsDetailsBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout adContainerBottom, @NonNull FrameLayout adContainerMiddle,
      @NonNull FrameLayout adContainerTop, @NonNull MaterialButton allComments,
      @NonNull TextView author, @NonNull TextView authorBeforeName,
      @NonNull LinearLayout authorLayout, @NonNull TextView category,
      @NonNull TextView categoryTitle, @NonNull LinearLayout categoryTitleLayout,
      @NonNull TextView commentsCount1, @NonNull TextView commentsCount2,
      @NonNull LinearLayout commentsLayout, @NonNull TextView date, @NonNull TextView description,
      @NonNull ImageView image, @NonNull CircleImageView imageAuthor,
      @NonNull ConstraintLayout imageItems, @NonNull TextView imageSource,
      @NonNull WebView leadVideo, @NonNull MaterialButton leaveComment, @NonNull View line,
      @NonNull NestedScrollView mainContent, @NonNull LinearLayout popularTitleLayout,
      @NonNull ImageView refresh, @NonNull LinearLayout relatedTitleLayout,
      @NonNull RecyclerView rvCategoryNews, @NonNull RecyclerView rvPopularNews,
      @NonNull RecyclerView rvRelatedNews, @NonNull TextView source,
      @NonNull LinearLayout sourceLayout, @NonNull LayoutStickyAdBinding stickyLayout,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull FlexboxLayout tagsViewContainer,
      @NonNull TextView title, @NonNull WebView webView) {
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
    this.categoryTitleLayout = categoryTitleLayout;
    this.commentsCount1 = commentsCount1;
    this.commentsCount2 = commentsCount2;
    this.commentsLayout = commentsLayout;
    this.date = date;
    this.description = description;
    this.image = image;
    this.imageAuthor = imageAuthor;
    this.imageItems = imageItems;
    this.imageSource = imageSource;
    this.leadVideo = leadVideo;
    this.leaveComment = leaveComment;
    this.line = line;
    this.mainContent = mainContent;
    this.popularTitleLayout = popularTitleLayout;
    this.refresh = refresh;
    this.relatedTitleLayout = relatedTitleLayout;
    this.rvCategoryNews = rvCategoryNews;
    this.rvPopularNews = rvPopularNews;
    this.rvRelatedNews = rvRelatedNews;
    this.source = source;
    this.sourceLayout = sourceLayout;
    this.stickyLayout = stickyLayout;
    this.swipeRefresh = swipeRefresh;
    this.tagsViewContainer = tagsViewContainer;
    this.title = title;
    this.webView = webView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNewsDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the inflated root gets no layout params from a parent and is
    // not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNewsDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so bind always sees the layout's own root. A true attachToParent
    // then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.layout_news_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A missing view anywhere in the thirty-six lookups aborts the whole binding. There is no
   * partial result, and no view is looked up past the first failure.
   */
  @NonNull
  public static LayoutNewsDetailsBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      // Example: if the layout lacks only adContainerMiddle, this first lookup passes and the next
      // one breaks out with id equal to R.id.adContainerMiddle. The thrown message names that
      // entry, and none of the remaining lookups runs.
      id = R.id.adContainerBottom;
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

      id = R.id.categoryTitleLayout;
      LinearLayout categoryTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (categoryTitleLayout == null) {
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

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.imageAuthor;
      // findChildViewById is generic, so its result is cast to the declared type at assignment. If
      // the view under R.id.imageAuthor were some other class, this line would throw
      // ClassCastException rather than break out.
      CircleImageView imageAuthor = ViewBindings.findChildViewById(rootView, id);
      if (imageAuthor == null) {
        break missingId;
      }

      id = R.id.imageItems;
      ConstraintLayout imageItems = ViewBindings.findChildViewById(rootView, id);
      if (imageItems == null) {
        break missingId;
      }

      id = R.id.imageSource;
      TextView imageSource = ViewBindings.findChildViewById(rootView, id);
      if (imageSource == null) {
        break missingId;
      }

      id = R.id.leadVideo;
      WebView leadVideo = ViewBindings.findChildViewById(rootView, id);
      if (leadVideo == null) {
        break missingId;
      }

      id = R.id.leaveComment;
      MaterialButton leaveComment = ViewBindings.findChildViewById(rootView, id);
      if (leaveComment == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.mainContent;
      NestedScrollView mainContent = ViewBindings.findChildViewById(rootView, id);
      if (mainContent == null) {
        break missingId;
      }

      id = R.id.popularTitleLayout;
      LinearLayout popularTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (popularTitleLayout == null) {
        break missingId;
      }

      id = R.id.refresh;
      ImageView refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.relatedTitleLayout;
      LinearLayout relatedTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (relatedTitleLayout == null) {
        break missingId;
      }

      // The three list lookups run in name order: category, popular, related. With all three
      // absent, only rvCategoryNews is named.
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

      id = R.id.stickyLayout;
      // Found as a plain View because only the nested binding needs its concrete type. A null here
      // breaks out like any other lookup, before a nested bind is attempted.
      View stickyLayout = ViewBindings.findChildViewById(rootView, id);
      if (stickyLayout == null) {
        break missingId;
      }
      // Binding the included layout at this step means it runs before the swipeRefresh,
      // tagsViewContainer, title and webView lookups. Any failure raised by this call would
      // therefore surface ahead of a missing view among those four.
      LayoutStickyAdBinding binding_stickyLayout = LayoutStickyAdBinding.bind(stickyLayout);

      id = R.id.swipeRefresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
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
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The cast requires rootView to be the layout's FrameLayout root; a different type throws
      // ClassCastException. binding_stickyLayout fills the stickyLayout position.
      return new LayoutNewsDetailsBinding((FrameLayout) rootView, adContainerBottom,
          adContainerMiddle, adContainerTop, allComments, author, authorBeforeName, authorLayout,
          category, categoryTitle, categoryTitleLayout, commentsCount1, commentsCount2,
          commentsLayout, date, description, image, imageAuthor, imageItems, imageSource, leadVideo,
          leaveComment, line, mainContent, popularTitleLayout, refresh, relatedTitleLayout,
          rvCategoryNews, rvPopularNews, rvRelatedNews, source, sourceLayout, binding_stickyLayout,
          swipeRefresh, tagsViewContainer, title, webView);
    }
    // Reached only by a break: id then names the lookup that failed, and getResourceName turns it
    // into the package:type/entry text appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
