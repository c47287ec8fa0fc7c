/*
 * Binds the subcategories layout: a TabLayout, a ViewPager2 and an included toolbar under a
 * LinearLayout root. The toolbar child is not stored as a raw view but wrapped in its own
 * LayoutToolbarBinding, so its inner views are reached through the toolbar field. bind checks the
 * three ids in order (tabLayout, toolbar, viewPager2) and throws naming the first one missing.
 */
package cubes.b92.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import cubes.b92.R;

@SuppressWarnings("all")
public final class LayoutSubcategoriesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TabLayout tabLayout;

  /**
   * Holds a nested binding rather than a view, so callers go through toolbar to reach the
   * toolbar's children, and through toolbar.getRoot() to reach the toolbar view itself.
   */
  @NonNull
  public final LayoutToolbarBinding toolbar;

  @NonNull
  public final ViewPager2 viewPager2;

  /**
   * Private and reached only from bind, so all three references are non-null.
   */
  private LayoutSubcategoriesBinding(@NonNull LinearLayout rootView, @NonNull TabLayout tabLayout,
      @NonNull LayoutToolbarBinding toolbar, @NonNull ViewPager2 viewPager2) {
    this.rootView = rootView;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.viewPager2 = viewPager2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSubcategoriesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSubcategoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching, when requested, is done by hand after inflation and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_subcategories, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSubcategoriesBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which goes into the error message.
    int id;
    missingId: {
      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Found as a plain View because its real content is reached through a binding built from it.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The nested binding is built before viewPager2 is looked up, so any failure inside
      // LayoutToolbarBinding.bind comes before the viewPager2 check.
      LayoutToolbarBinding binding_toolbar = LayoutToolbarBinding.bind(toolbar);

      id = R.id.viewPager2;
      // If this lookup fails, id is R.id.viewPager2 and the error names it, even though the first
      // two views were already found.
      ViewPager2 viewPager2 = ViewBindings.findChildViewById(rootView, id);
      if (viewPager2 == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all three parts succeed, so a wrong root type
      // throws ClassCastException.
      return new LayoutSubcategoriesBinding((LinearLayout) rootView, tabLayout, binding_toolbar,
          viewPager2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
