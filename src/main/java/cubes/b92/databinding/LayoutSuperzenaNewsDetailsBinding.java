/*
 * Gives typed access to the 32 required child views of the news-details layout. The inflate
 * methods build the tree from layout_superzena_news_details and pass its root to bind, which looks
 * up each child by id in a fixed order and fails fast on the first one absent. Only after every
 * lookup succeeds does bind cast the root and call the private constructor, so every public field
 * of a returned binding is non-null. The class configures no view: it sets no adapters, loads no
 * web content and adds nothing to the containers, so callers must do all of that through the
 * fields.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.button.MaterialButton;

import cubes.b92.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Each of the 32 public fields mirrors one child id checked in bind, and the root is kept
 * privately behind getRoot.
 */
public final class LayoutSuperzenaNewsDetailsBinding implements ViewBinding {
  /**
   * bind casts the received view to LinearLayout, so a layout whose root is another type fails
   * with ClassCastException once all child lookups have passed.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The three ad containers are plain FrameLayouts found by id; this class puts no content into
   * them.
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
  public final TextView category;

  @NonNull
  public final TextView categoryTitle;

  @NonNull
  public final LinearLayout categoryTitleLayout;

  @NonNull
  public final LinearLayout commentsContainer;

  /**
   * commentsCount and commentsCount2 are separate TextViews bound to distinct ids, so code that
   * sets one does not change the other.
   */
  @NonNull
  public final TextView commentsCount;

  @NonNull
  public final TextView commentsCount2;

  @NonNull
  public final LinearLayout commentsLayout;

  @NonNull
  public final TextView dateTime;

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

  /**
   * leadVideo and webView are two distinct WebViews; bind only finds them and applies no settings
   * and loads nothing.
   */
  @NonNull
  public final WebView leadVideo;

  @NonNull
  public final MaterialButton leaveComment;

  @NonNull
  public final View lineUnderTitle;

  @NonNull
  public final LinearLayout popularTitleLayout;

  @NonNull
  public final TextView relatedTitle;

  @NonNull
  public final LinearLayout relatedTitleLayout;

  /**
   * The three RecyclerViews are returned without an adapter or layout manager set by this class;
   * the caller must supply both before items can show.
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
  public final View sourceLine;

  /**
   * FlexboxLayout wraps its children onto new lines as space runs out; this class adds no children
   * to it.
   */
  @NonNull
  public final FlexboxLayout tagsViewContainer;

  @NonNull
  public final TextView title;

  @NonNull
  public final WebView webView;

  /**
   * Private so that only bind, after its null checks, can create instances; the argument order
   * must match the order in the return call of bind.
   */
  private LayoutSuperzenaNewsDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout adContainerBottom, @NonNull FrameLayout adContainerMiddle,
      @NonNull FrameLayout adContainerTop, @NonNull MaterialButton allComments,
      @NonNull TextView author, @NonNull TextView category, @NonNull TextView categoryTitle,
      @NonNull LinearLayout categoryTitleLayout, @NonNull LinearLayout commentsContainer,
      @NonNull TextView commentsCount, @NonNull TextView commentsCount2,
      @NonNull LinearLayout commentsLayout, @NonNull TextView dateTime,
      @NonNull TextView description, @NonNull ImageView image,
      @NonNull CircleImageView imageAuthor, @NonNull ConstraintLayout imageItems,
      @NonNull TextView imageSource, @NonNull WebView leadVideo,
      @NonNull MaterialButton leaveComment, @NonNull View lineUnderTitle,
      @NonNull LinearLayout popularTitleLayout, @NonNull TextView relatedTitle,
      @NonNull LinearLayout relatedTitleLayout, @NonNull RecyclerView rvCategoryNews,
      @NonNull RecyclerView rvPopularNews, @NonNull RecyclerView rvRelatedNews,
      @NonNull TextView source, @NonNull View sourceLine,
      @NonNull FlexboxLayout tagsViewContainer, @NonNull TextView title, @NonNull WebView webView) {
    this.rootView = rootView;
    this.adContainerBottom = adContainerBottom;
    this.adContainerMiddle = adContainerMiddle;
    this.adContainerTop = adContainerTop;
    this.allComments = allComments;
    this.author = author;
    this.category = category;
    this.categoryTitle = categoryTitle;
    this.categoryTitleLayout = categoryTitleLayout;
    this.commentsContainer = commentsContainer;
    this.commentsCount = commentsCount;
    this.commentsCount2 = commentsCount2;
    this.commentsLayout = commentsLayout;
    this.dateTime = dateTime;
    this.description = description;
    this.image = image;
    this.imageAuthor = imageAuthor;
    this.imageItems = imageItems;
    this.imageSource = imageSource;
    this.leadVideo = leadVideo;
    this.leaveComment = leaveComment;
    this.lineUnderTitle = lineUnderTitle;
    this.popularTitleLayout = popularTitleLayout;
    this.relatedTitle = relatedTitle;
    this.relatedTitleLayout = relatedTitleLayout;
    this.rvCategoryNews = rvCategoryNews;
    this.rvPopularNews = rvPopularNews;
    this.rvRelatedNews = rvRelatedNews;
    this.source = source;
    this.sourceLine = sourceLine;
    this.tagsViewContainer = tagsViewContainer;
    this.title = title;
    this.webView = webView;
  }

  /**
   * Returns the same view that was handed to bind, typed as LinearLayout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so no container applies the root's layout parameters and the view
   * stays unattached.
   */
  @NonNull
  public static LayoutSuperzenaNewsDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSuperzenaNewsDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses attachToRoot false even when attaching, because inflate with true would return the
    // parent instead of the layout root; the parent is still passed so the root gets proper layout
    // parameters.
    View root = inflater.inflate(R.layout.layout_superzena_news_details, parent, false);
    // Attaching happens by hand so that bind always receives the layout root; attachToParent true
    // requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing child throws only once the root is already inside
    // the parent.
    return bind(root);
  }

  /**
   * Works on any view whose tree holds the required ids, such as one from inflate or one already
   * in a screen.
   */
  @NonNull
  public static LayoutSuperzenaNewsDetailsBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block and its id is reported.
    int id;
    // The label and the String local after the block share a name; Java keeps labels and variables
    // in separate namespaces.
    missingId: {
      id = R.id.adContainerBottom;
      // findChildViewById searches the views below rootView, so the root itself is never matched.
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

      id = R.id.commentsContainer;
      LinearLayout commentsContainer = ViewBindings.findChildViewById(rootView, id);
      if (commentsContainer == null) {
        break missingId;
      }

      id = R.id.commentsCount;
      TextView commentsCount = ViewBindings.findChildViewById(rootView, id);
      if (commentsCount == null) {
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

      id = R.id.dateTime;
      TextView dateTime = ViewBindings.findChildViewById(rootView, id);
      if (dateTime == null) {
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

      id = R.id.lineUnderTitle;
      View lineUnderTitle = ViewBindings.findChildViewById(rootView, id);
      if (lineUnderTitle == null) {
        break missingId;
      }

      id = R.id.popularTitleLayout;
      LinearLayout popularTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (popularTitleLayout == null) {
        break missingId;
      }

      id = R.id.relatedTitle;
      TextView relatedTitle = ViewBindings.findChildViewById(rootView, id);
      if (relatedTitle == null) {
        break missingId;
      }

      id = R.id.relatedTitleLayout;
      LinearLayout relatedTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (relatedTitleLayout == null) {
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

      id = R.id.sourceLine;
      View sourceLine = ViewBindings.findChildViewById(rootView, id);
      if (sourceLine == null) {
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

      // Last of the 32 checks: if only webView is missing, all 31 earlier lookups run first and
      // then R.id.webView is the id reported.
      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // Reached only when no break happened, so all 32 view arguments are non-null here.
      return new LayoutSuperzenaNewsDetailsBinding((LinearLayout) rootView, adContainerBottom,
          adContainerMiddle, adContainerTop, allComments, author, category, categoryTitle,
          categoryTitleLayout, commentsContainer, commentsCount, commentsCount2, commentsLayout,
          dateTime, description, image, imageAuthor, imageItems, imageSource, leadVideo,
          leaveComment, lineUnderTitle, popularTitleLayout, relatedTitle, relatedTitleLayout,
          rvCategoryNews, rvPopularNews, rvRelatedNews, source, sourceLine, tagsViewContainer,
          title, webView);
    }
    // Reached only through a break, so id still holds the first absent view in check order; later
    // missing views go unreported.
    String missingId = rootView.getResources().getResourceName(id);
    // The message ends with a resource name of the form package:id/entry, for example
    // package:id/adContainerBottom when that view is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
