/*
 * Binds the subcategory header item layout, exposing its single TextView under the id name. The
 * top view must be a LinearLayout. bind returns the holder when that view is present and otherwise
 * throws a NullPointerException whose message carries the id's resource name.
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

@SuppressWarnings("all")
public final class LayoutSubcategoryHeaderItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView name;

  /**
   * Private, so bind is its only caller and name is never null.
   */
  private LayoutSubcategoryHeaderItemBinding(@NonNull LinearLayout rootView, @NonNull TextView name) {
    this.rootView = rootView;
    this.name = name;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSubcategoryHeaderItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSubcategoryHeaderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only shapes the root's layout params; attaching happens next, by hand, and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_subcategory_header_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSubcategoryHeaderItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which goes into the error message.
    int id;
    // Any break skips the return, so the throw below runs only when name is missing.
    missingId: {
      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // The cast to LinearLayout runs only after name has been found.
      return new LayoutSubcategoryHeaderItemBinding((LinearLayout) rootView, name);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries a name ending in id/name rather than the raw int value.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
