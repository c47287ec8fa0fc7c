/*
 * Gives typed access to the two children of one tag item layout. inflate builds the tree from
 * layout_superzena_tag_item and bind finds the line view and the tag TextView by id, throwing a
 * NullPointerException for the first one absent. A returned binding therefore always holds both
 * views.
 */
package cubes.b92.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cubes.b92.R;

public final class LayoutSuperzenaTagItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found by id as a plain View, so code using it may rely only on View methods.
   */
  @NonNull
  public final View line;

  @NonNull
  public final TextView tag;

  /**
   * Private so that only bind, after checking both children, creates instances.
   */
  private LayoutSuperzenaTagItemBinding(@NonNull LinearLayout rootView, @NonNull View line,
      @NonNull TextView tag) {
    this.rootView = rootView;
    this.line = line;
    this.tag = tag;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSuperzenaTagItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSuperzenaTagItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout root, not the parent; attaching is
    // done by hand afterwards.
    View root = inflater.inflate(R.layout.layout_superzena_tag_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSuperzenaTagItemBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block and its id is reported.
    int id;
    missingId: {
      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.tag;
      TextView tag = ViewBindings.findChildViewById(rootView, id);
      if (tag == null) {
        break missingId;
      }

      // The cast needs the root to be a LinearLayout; another type throws ClassCastException.
      return new LayoutSuperzenaTagItemBinding((LinearLayout) rootView, line, tag);
    }
    // id holds the first absent view: if both are missing, only line is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
