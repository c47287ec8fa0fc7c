/*
 * Gives typed access to the views of the layout_putovanja_leave_comment layout. Its views include
 * two EditTexts, a checkbox, a MaterialButton, a progress bar, several TextViews and a toolbar
 * section. inflate creates the tree and hands its root to bind, which resolves twelve ids in a
 * fixed order and wraps the toolbar view in LayoutToolbarBinding. The object is built only when
 * all twelve are present; otherwise bind throws a NullPointerException naming the first missing
 * id, so no instance ever has an unset field.
 */
package cubes.b92.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import cubes.b92.R;

public final class LayoutPutovanjaLeaveCommentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView category;

  @NonNull
  public final TextView charactersCounter;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final EditText comment;

  @NonNull
  public final TextView date;

  @NonNull
  public final MaterialButton leaveComment;

  @NonNull
  public final EditText name;

  @NonNull
  public final TextView newsTitle;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView terms;

  @NonNull
  public final TextView time;

  /**
   * A nested binding, not a view: the toolbar's own children are reached through this object's
   * fields.
   */
  @NonNull
  public final LayoutToolbarBinding toolbar;

  /**
   * Private, so instances come only from bind, which checks every argument for null first.
   */
  private LayoutPutovanjaLeaveCommentBinding(@NonNull LinearLayout rootView,
      @NonNull TextView category, @NonNull TextView charactersCounter, @NonNull CheckBox checkbox,
      @NonNull EditText comment, @NonNull TextView date, @NonNull MaterialButton leaveComment,
      @NonNull EditText name, @NonNull TextView newsTitle, @NonNull ProgressBar progressBar,
      @NonNull TextView terms, @NonNull TextView time, @NonNull LayoutToolbarBinding toolbar) {
    this.rootView = rootView;
    this.category = category;
    this.charactersCounter = charactersCounter;
    this.checkbox = checkbox;
    this.comment = comment;
    this.date = date;
    this.leaveComment = leaveComment;
    this.name = name;
    this.newsTitle = newsTitle;
    this.progressBar = progressBar;
    this.terms = terms;
    this.time = time;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with a null parent and no attachment.
   */
  @NonNull
  public static LayoutPutovanjaLeaveCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPutovanjaLeaveCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the root's layout attributes resolve against
    // parent. It also keeps the root, not parent, as the value handed to bind.
    View root = inflater.inflate(R.layout.layout_putovanja_leave_comment, parent, false);
    // attachToParent true with a null parent fails here with a NullPointerException, before any
    // view is bound.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPutovanjaLeaveCommentBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress; after a break it is the first id that was not found.
    int id;
    missingId: {
      id = R.id.category;
      TextView category = ViewBindings.findChildViewById(rootView, id);
      if (category == null) {
        break missingId;
      }

      id = R.id.charactersCounter;
      TextView charactersCounter = ViewBindings.findChildViewById(rootView, id);
      if (charactersCounter == null) {
        break missingId;
      }

      id = R.id.checkbox;
      CheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.comment;
      EditText comment = ViewBindings.findChildViewById(rootView, id);
      if (comment == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.leaveComment;
      MaterialButton leaveComment = ViewBindings.findChildViewById(rootView, id);
      if (leaveComment == null) {
        break missingId;
      }

      id = R.id.name;
      EditText name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.newsTitle;
      TextView newsTitle = ViewBindings.findChildViewById(rootView, id);
      if (newsTitle == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.terms;
      TextView terms = ViewBindings.findChildViewById(rootView, id);
      if (terms == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Looked up as a plain View and only null-checked. LayoutToolbarBinding.bind then resolves
      // its inner views, and it is called last, after all eleven direct views were found.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      LayoutToolbarBinding binding_toolbar = LayoutToolbarBinding.bind(toolbar);

      return new LayoutPutovanjaLeaveCommentBinding((LinearLayout) rootView, category,
          charactersCounter, checkbox, comment, date, leaveComment, name, newsTitle, progressBar,
          terms, time, binding_toolbar);
    }
    // Example: a layout with every view except terms breaks out at the tenth check, leaving id =
    // R.id.terms. The exception therefore names terms, and time and toolbar are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
