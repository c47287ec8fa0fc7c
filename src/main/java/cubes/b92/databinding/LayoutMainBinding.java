/*
 * Binds the views of the main layout to typed fields. inflate loads R.layout.layout_main and hands
 * the root to bind, which looks up five descendants by id and builds the holder only when all five
 * are present. Callers then reach the bottom navigation, fragment container, guideline, platforms
 * container and video popup directly, and reach the root through getRoot. A missing id ends
 * binding with a NullPointerException that names the resource.
 */
package cubes.b92.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import cubes.b92.R;

public final class LayoutMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BottomNavigationView bottomNavigation;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final LinearLayout platformsContainer;

  @NonNull
  public final ConstraintLayout videoPopup;

  /**
   * Private, so instances come only from bind after every lookup has succeeded; that is what lets
   * each field be marked NonNull. rootView and platformsContainer are both LinearLayout, so
   * swapping them in a call would still compile.
   */
  private LayoutMainBinding(@NonNull LinearLayout rootView,
      @NonNull BottomNavigationView bottomNavigation, @NonNull FrameLayout fragmentContainer,
      @NonNull Guideline guideline, @NonNull LinearLayout platformsContainer,
      @NonNull ConstraintLayout videoPopup) {
    this.rootView = rootView;
    this.bottomNavigation = bottomNavigation;
    this.fragmentContainer = fragmentContainer;
    this.guideline = guideline;
    this.platformsContainer = platformsContainer;
    this.videoPopup = videoPopup;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToParent is false lets the inflater build layout params from the
    // parent without adding the view; the view is added separately below. When attachToParent is
    // true, parent must not be null, or addView throws.
    View root = inflater.inflate(R.layout.layout_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMainBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.bottomNavigation;
      BottomNavigationView bottomNavigation = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigation == null) {
        break missingId;
      }

      id = R.id.fragmentContainer;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.platformsContainer;
      LinearLayout platformsContainer = ViewBindings.findChildViewById(rootView, id);
      if (platformsContainer == null) {
        break missingId;
      }

      id = R.id.videoPopup;
      ConstraintLayout videoPopup = ViewBindings.findChildViewById(rootView, id);
      if (videoPopup == null) {
        break missingId;
      }

      // The cast assumes the bound view is the layout's LinearLayout root; any other view type
      // throws ClassCastException here.
      return new LayoutMainBinding((LinearLayout) rootView, bottomNavigation, fragmentContainer,
          guideline, platformsContainer, videoPopup);
    }
    // id still holds the lookup that failed. For example, with no fragmentContainer found it is
    // R.id.fragmentContainer, and the later lookups never ran. getResourceName yields the
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
