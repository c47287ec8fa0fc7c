/*
 * Gives typed access to the views of the leave-comment screen layout so callers need no id lookups
 * of their own. Either inflate method builds the view tree from layout_superzena_leave_comment and
 * passes its root to bind. bind finds each required child by id, wraps the toolbar view in its own
 * LayoutToolbarBinding, and only then builds the holder. All fields are final and set once, and
 * the instance keeps no state beyond these view references. If any required child is absent, bind
 * throws a NullPointerException naming that id, so a partly filled binding is never returned.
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

import de.hdodenhof.circleimageview.CircleImageView;

public final class LayoutSuperzenaLeaveCommentBinding implements ViewBinding {
  /**
   * Top-level view of the layout; bind casts the view it receives to LinearLayout, so a root of
   * another type fails with ClassCastException, and only after every child lookup has succeeded.
   */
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
  public final TextView dateTime;

  @NonNull
  public final CircleImageView imageAuthor;

  @NonNull
  public final MaterialButton leaveComment;

  @NonNull
  public final View lineUnderTitle;

  @NonNull
  public final EditText name;

  @NonNull
  public final TextView newsTitle;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView sourceAndAuthor;

  @NonNull
  public final TextView terms;

  /**
   * Holds a nested binding, not a raw view: the view found under R.id.toolbar is passed to
   * LayoutToolbarBinding.bind, and its children are reached through that object.
   */
  @NonNull
  public final LayoutToolbarBinding toolbar;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null.
   */
  private LayoutSuperzenaLeaveCommentBinding(@NonNull LinearLayout rootView,
      @NonNull TextView category, @NonNull TextView charactersCounter, @NonNull CheckBox checkbox,
      @NonNull EditText comment, @NonNull TextView dateTime, @NonNull CircleImageView imageAuthor,
      @NonNull MaterialButton leaveComment, @NonNull View lineUnderTitle, @NonNull EditText name,
      @NonNull TextView newsTitle, @NonNull ProgressBar progressBar,
      @NonNull TextView sourceAndAuthor, @NonNull TextView terms,
      @NonNull LayoutToolbarBinding toolbar) {
    this.rootView = rootView;
    this.category = category;
    this.charactersCounter = charactersCounter;
    this.checkbox = checkbox;
    this.comment = comment;
    this.dateTime = dateTime;
    this.imageAuthor = imageAuthor;
    this.leaveComment = leaveComment;
    this.lineUnderTitle = lineUnderTitle;
    this.name = name;
    this.newsTitle = newsTitle;
    this.progressBar = progressBar;
    this.sourceAndAuthor = sourceAndAuthor;
    this.terms = terms;
    this.toolbar = toolbar;
  }

  /**
   * Returns the very view that was handed to bind, typed as LinearLayout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout parameters from the XML have no container to
   * apply to and the view is left unattached.
   */
  @NonNull
  public static LayoutSuperzenaLeaveCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSuperzenaLeaveCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when the caller wants attaching, because inflate with attachToRoot true
    // returns the parent rather than the layout's own root; the parent is still passed so the root
    // gets its layout parameters.
    View root = inflater.inflate(R.layout.layout_superzena_leave_comment, parent, false);
    // Attaching is done by hand after inflation, so bind always gets the layout root;
    // attachToParent true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSuperzenaLeaveCommentBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block and its id is reported.
    int id;
    // The block label shares its name with the String local declared after the block; Java keeps
    // labels and variables in separate namespaces.
    missingId: {
      id = R.id.category;
      // findChildViewById searches the views below rootView, so the root cannot match one of these
      // ids itself.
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

      id = R.id.dateTime;
      TextView dateTime = ViewBindings.findChildViewById(rootView, id);
      if (dateTime == null) {
        break missingId;
      }

      id = R.id.imageAuthor;
      CircleImageView imageAuthor = ViewBindings.findChildViewById(rootView, id);
      if (imageAuthor == null) {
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

      id = R.id.sourceAndAuthor;
      TextView sourceAndAuthor = ViewBindings.findChildViewById(rootView, id);
      if (sourceAndAuthor == null) {
        break missingId;
      }

      id = R.id.terms;
      TextView terms = ViewBindings.findChildViewById(rootView, id);
      if (terms == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // An exception from the nested bind comes from LayoutToolbarBinding, not from the missingId
      // block here.
      LayoutToolbarBinding binding_toolbar = LayoutToolbarBinding.bind(toolbar);

      // Reached only when all 14 children were found, so every constructor argument is non-null.
      return new LayoutSuperzenaLeaveCommentBinding((LinearLayout) rootView, category,
          charactersCounter, checkbox, comment, dateTime, imageAuthor, leaveComment,
          lineUnderTitle, name, newsTitle, progressBar, sourceAndAuthor, terms, binding_toolbar);
    }
    // Reached only through a break, so id holds the first absent view in check order. Example: if
    // category and checkbox are both missing, only category is reported, as a name of the form
    // package:id/category.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
