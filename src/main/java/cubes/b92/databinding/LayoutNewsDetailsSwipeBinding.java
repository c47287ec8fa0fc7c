/*
 * Holds typed references to the views of the layout_news_details_swipe layout so callers need not
 * look them up by id. Either inflate form creates the view tree and passes its root to bind. bind
 * finds nine required views in a fixed order and stops at the first one that is absent. Every
 * reference is fixed once in the private constructor, and getRoot returns the LinearLayout that
 * was bound.
 */
package cubes.b92.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import cubes.b92.R;

public final class LayoutNewsDetailsSwipeBinding implements ViewBinding {
  /**
   * Private and typed as LinearLayout. bind casts the incoming root to this type only after all
   * nine lookups succeed, so a root of another class throws ClassCastException at that point.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView back;

  @NonNull
  public final AppCompatImageView commentsCountImage;

  @NonNull
  public final FrameLayout commentsCountLayout;

  @NonNull
  public final TextView commentsCountText;

  @NonNull
  public final AppCompatImageView leaveComment;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final AppCompatImageView share;

  @NonNull
  public final LinearLayout toolbar;

  @NonNull
  public final ViewPager2 viewPager2;

  private LayoutNewsDetailsSwipeBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView back, @NonNull AppCompatImageView commentsCountImage,
      @NonNull FrameLayout commentsCountLayout, @NonNull TextView commentsCountText,
      @NonNull AppCompatImageView leaveComment, @NonNull ImageView logo,
      @NonNull AppCompatImageView share, @NonNull LinearLayout toolbar,
      @NonNull ViewPager2 viewPager2) {
    this.rootView = rootView;
    this.back = back;
    this.commentsCountImage = commentsCountImage;
    this.commentsCountLayout = commentsCountLayout;
    this.commentsCountText = commentsCountText;
    this.leaveComment = leaveComment;
    this.logo = logo;
    this.share = share;
    this.toolbar = toolbar;
    this.viewPager2 = viewPager2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNewsDetailsSwipeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNewsDetailsSwipeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the layout root itself and not the parent,
    // and that root is what bind receives. The parent still supplies layout parameters, and
    // attaching is done by hand below.
    View root = inflater.inflate(R.layout.layout_news_details_swipe, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNewsDetailsSwipeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.back;
      // findChildViewById returns null when no view under rootView carries the id. Its result is
      // cast to the declared type at this assignment, so a view of another class under the id
      // throws ClassCastException instead of breaking out.
      AppCompatImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.commentsCountImage;
      AppCompatImageView commentsCountImage = ViewBindings.findChildViewById(rootView, id);
      if (commentsCountImage == null) {
        break missingId;
      }

      id = R.id.commentsCountLayout;
      FrameLayout commentsCountLayout = ViewBindings.findChildViewById(rootView, id);
      if (commentsCountLayout == null) {
        break missingId;
      }

      id = R.id.commentsCountText;
      TextView commentsCountText = ViewBindings.findChildViewById(rootView, id);
      if (commentsCountText == null) {
        break missingId;
      }

      id = R.id.leaveComment;
      AppCompatImageView leaveComment = ViewBindings.findChildViewById(rootView, id);
      if (leaveComment == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.share;
      AppCompatImageView share = ViewBindings.findChildViewById(rootView, id);
      if (share == null) {
        break missingId;
      }

      id = R.id.toolbar;
      LinearLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.viewPager2;
      ViewPager2 viewPager2 = ViewBindings.findChildViewById(rootView, id);
      if (viewPager2 == null) {
        break missingId;
      }

      return new LayoutNewsDetailsSwipeBinding((LinearLayout) rootView, back, commentsCountImage,
          commentsCountLayout, commentsCountText, leaveComment, logo, share, toolbar, viewPager2);
    }
    // The String local may share the name missingId with the label because Java keeps labels in a
    // separate namespace. Example: if back through logo are found but share is not, id still holds
    // R.id.share here. The message then reads "Missing required view with ID: " followed by a name
    // of the form package:id/share.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
