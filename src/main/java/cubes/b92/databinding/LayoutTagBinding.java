/*
 * Gives typed access to a screen made of a fragment container and a toolbar. inflate builds the
 * tree from layout_tag, and bind finds the FrameLayout, then finds the toolbar view and wraps it
 * in a LayoutToolbarTagBinding. Any missing required view ends bind with a NullPointerException
 * naming its id.
 */
package cubes.b92.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cubes.b92.R;

public final class LayoutTagBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout fragmentContainer;

  /**
   * A nested binding: its children are reached through LayoutToolbarTagBinding rather than by id
   * here.
   */
  @NonNull
  public final LayoutToolbarTagBinding toolbar;

  private LayoutTagBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout fragmentContainer,
      @NonNull LayoutToolbarTagBinding toolbar) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout root; the parent still supplies
    // layout parameters.
    View root = inflater.inflate(R.layout.layout_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTagBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block and its id is reported.
    int id;
    missingId: {
      id = R.id.fragmentContainer;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      // Checked after fragmentContainer, so if both are missing only fragmentContainer is named.
      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Any failure inside this nested bind comes from LayoutToolbarTagBinding, not from the
      // missingId block.
      LayoutToolbarTagBinding binding_toolbar = LayoutToolbarTagBinding.bind(toolbar);

      // The cast needs the root to be a LinearLayout, or ClassCastException follows.
      return new LayoutTagBinding((LinearLayout) rootView, fragmentContainer, binding_toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
