/*
 * Maps the layout_putovanja_news_details layout to typed fields. These include three ad
 * FrameLayouts, two WebViews, three RecyclerViews, a FlexboxLayout, a NestedScrollView, an
 * ImageView and a CircleImageView, two MaterialButtons and ten TextViews. Both inflate forms
 * create the tree and pass its root to bind, which resolves twenty-seven required ids one by one
 * and only then calls the private constructor. The first id that cannot be found stops the process
 * with a NullPointerException that names it, so a built instance never holds a null field. Nothing
 * here loads content into the views; callers fill them through the public fields.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.button.MaterialButton;

import cubes.b92.R;
import cubes.b92.screens.news_websites.putovanja.view.news_details.VerticalTextView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class LayoutPutovanjaNewsDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The three ad containers are plain FrameLayouts that the binding only locates and adds nothing
   * to.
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
  public final TextView category;

  @NonNull
  public final TextView categoryTitle;

  /**
   * commentsCount1 and commentsCount2 are separate TextViews under separate ids, and the binding
   * keeps no link between them.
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
  public final ImageView image;

  @NonNull
  public final CircleImageView imageAuthor;

  @NonNull
  public final ConstraintLayout imageItems;

  /**
   * Declared with the app's VerticalTextView class, so the layout must use that class under
   * imageSource. Any other view class under this id makes bind throw ClassCastException.
   */
  @NonNull
  public final VerticalTextView imageSource;

  /**
   * leadVideo and webView are separate WebView instances found under separate ids.
   */
  @NonNull
  public final WebView leadVideo;

  @NonNull
  public final MaterialButton leaveComment;

  /**
   * Exposed as a NestedScrollView; the binding leaves its scroll position and content untouched.
   */
  @NonNull
  public final NestedScrollView mainContent;

  @NonNull
  public final TextView popularTitle;

  @NonNull
  public final TextView relatedTitle;

  /**
   * rvCategoryNews, rvPopularNews and rvRelatedNews are three independent RecyclerViews, and the
   * binding sets no adapter or layout manager on any of them.
   */
  @NonNull
  public final RecyclerView rvCategoryNews;

  @NonNull
  public final RecyclerView rvPopularNews;

  @NonNull
  public final RecyclerView rvRelatedNews;

  @NonNull
  public final TextView sourceAndAuthor;

  /**
   * The binding holds only this container, so any children placed in it are reached through the
   * container itself.
   */
  @NonNull
  public final FlexboxLayout tagsViewContainer;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView title;

  @NonNull
  public final WebView webView;

  /**
   * Takes twenty-eight parameters, root first, and the argument order must match the call at the
   * end of bind exactly. Many neighbouring parameters share a type, so a swap would still compile.
   */
  private LayoutPutovanjaNewsDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout adContainerBottom, @NonNull FrameLayout adContainerMiddle,
      @NonNull FrameLayout adContainerTop, @NonNull MaterialButton allComments,
      @NonNull TextView category, @NonNull TextView categoryTitle,
      @NonNull TextView commentsCount1, @NonNull TextView commentsCount2,
      @NonNull LinearLayout commentsLayout, @NonNull TextView date, @NonNull ImageView image,
      @NonNull CircleImageView imageAuthor, @NonNull ConstraintLayout imageItems,
      @NonNull VerticalTextView imageSource, @NonNull WebView leadVideo,
      @NonNull MaterialButton leaveComment, @NonNull NestedScrollView mainContent,
      @NonNull TextView popularTitle, @NonNull TextView relatedTitle,
      @NonNull RecyclerView rvCategoryNews, @NonNull RecyclerView rvPopularNews,
      @NonNull RecyclerView rvRelatedNews, @NonNull TextView sourceAndAuthor,
      @NonNull FlexboxLayout tagsViewContainer, @NonNull TextView time, @NonNull TextView title,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.adContainerBottom = adContainerBottom;
    this.adContainerMiddle = adContainerMiddle;
    this.adContainerTop = adContainerTop;
    this.allComments = allComments;
    this.category = category;
    this.categoryTitle = categoryTitle;
    this.commentsCount1 = commentsCount1;
    this.commentsCount2 = commentsCount2;
    this.commentsLayout = commentsLayout;
    this.date = date;
    this.image = image;
    this.imageAuthor = imageAuthor;
    this.imageItems = imageItems;
    this.imageSource = imageSource;
    this.leadVideo = leadVideo;
    this.leaveComment = leaveComment;
    this.mainContent = mainContent;
    this.popularTitle = popularTitle;
    this.relatedTitle = relatedTitle;
    this.rvCategoryNews = rvCategoryNews;
    this.rvPopularNews = rvPopularNews;
    this.rvRelatedNews = rvRelatedNews;
    this.sourceAndAuthor = sourceAndAuthor;
    this.tagsViewContainer = tagsViewContainer;
    this.time = time;
    this.title = title;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment by delegating to the three-argument form.
   */
  @NonNull
  public static LayoutPutovanjaNewsDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPutovanjaNewsDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument keeps inflate returning the layout root itself; attaching to parent is
    // left to the addView call below.
    View root = inflater.inflate(R.layout.layout_putovanja_news_details, parent, false);
    // parent has to be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPutovanjaNewsDetailsBinding bind(@NonNull View rootView) {
    // Reassigned before every lookup so that, on exit from the labeled block, it still holds the
    // id that was not found.
    int id;
    // Any null result jumps past the constructor call to the exception after this block. The label
    // and the later String local both use the name missingId, which Java permits because labels
    // have their own namespace.
    missingId: {
      id = R.id.adContainerBottom;
      // findChildViewById returns null for an id with no matching view. Its result is cast to each
      // declared type at the assignment, so a view of another class throws ClassCastException
      // rather than breaking out.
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

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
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
      VerticalTextView imageSource = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.mainContent;
      NestedScrollView mainContent = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.sourceAndAuthor;
      TextView sourceAndAuthor = ViewBindings.findChildViewById(rootView, id);
      if (sourceAndAuthor == null) {
        break missingId;
      }

      id = R.id.tagsViewContainer;
      FlexboxLayout tagsViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (tagsViewContainer == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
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

      // Reached only when all twenty-seven lookups succeeded. The root is cast to LinearLayout, so
      // a layout whose top-level element has another class fails here with ClassCastException.
      return new LayoutPutovanjaNewsDetailsBinding((LinearLayout) rootView, adContainerBottom,
          adContainerMiddle, adContainerTop, allComments, category, categoryTitle, commentsCount1,
          commentsCount2, commentsLayout, date, image, imageAuthor, imageItems, imageSource,
          leadVideo, leaveComment, mainContent, popularTitle, relatedTitle, rvCategoryNews,
          rvPopularNews, rvRelatedNews, sourceAndAuthor, tagsViewContainer, time, title, webView);
    }
    // Example: if the layout lacks rvPopularNews, the twenty lookups before it succeed and id is
    // R.id.rvPopularNews at the break. The message names that id even if later views such as title
    // are missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
