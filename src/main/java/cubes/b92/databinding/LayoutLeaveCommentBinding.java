/*
 * Gathers the leave comment layout into one object: the root LinearLayout, text views around the
 * news item (title, author, category, date, source, terms), two EditText inputs, a checkbox, a
 * character counter, a MaterialButton, a progress bar and an included toolbar. The inflate
 * overloads build the tree from R.layout.layout_leave_comment and hand it to bind. bind checks
 * sixteen ids one by one and wraps the toolbar view in LayoutToolbarBinding. The binding exists
 * only when all sixteen are present; otherwise bind throws a NullPointerException naming the first
 * missing id.
 */
package cubes.b92.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import cubes.b92.R;

/**
 * Binding for layout layout_leave_comment.
 */
public final class LayoutLeaveCommentBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView author;

    @NonNull
    public final TextView authorBeforeName;

    @NonNull
    public final TextView category;

    @NonNull
    public final TextView charactersCounter;

    @NonNull
    public final CheckBox checkbox;

    /**
     * The comment input and the name input below are both EditText views under separate ids, and
     * bind requires both.
     */
    @NonNull
    public final EditText comment;

    @NonNull
    public final TextView date;

    @NonNull
    public final ImageView imageAuthor;

    /**
     * Bound as MaterialButton, so the layout must use that class under this id or bind's cast
     * fails.
     */
    @NonNull
    public final MaterialButton leaveComment;

    @NonNull
    public final EditText name;

    @NonNull
    public final TextView newsTitle;

    @NonNull
    public final ProgressBar progressBar;

    /**
     * The name is used exactly as the layout's id spells it; renaming either side alone makes bind
     * report the id as missing or not compile.
     */
    @NonNull
    public final LinearLayout soruceLayout;

    @NonNull
    public final TextView source;

    @NonNull
    public final TextView terms;

    /**
     * A nested binding over the included toolbar view; the toolbar's own children are reached
     * through it.
     */
    @NonNull
    public final LayoutToolbarBinding toolbar;

    /**
     * Private; bind is the only caller and passes it sixteen checked children plus the root.
     */
    private LayoutLeaveCommentBinding(@NonNull LinearLayout rootView, @NonNull TextView author,
        @NonNull TextView authorBeforeName, @NonNull TextView category,
        @NonNull TextView charactersCounter, @NonNull CheckBox checkbox, @NonNull EditText comment,
        @NonNull TextView date, @NonNull ImageView imageAuthor,
        @NonNull MaterialButton leaveComment, @NonNull EditText name, @NonNull TextView newsTitle,
        @NonNull ProgressBar progressBar, @NonNull LinearLayout soruceLayout,
        @NonNull TextView source, @NonNull TextView terms, @NonNull LayoutToolbarBinding toolbar) {
        this.rootView = rootView;
        this.author = author;
        this.authorBeforeName = authorBeforeName;
        this.category = category;
        this.charactersCounter = charactersCounter;
        this.checkbox = checkbox;
        this.comment = comment;
        this.date = date;
        this.imageAuthor = imageAuthor;
        this.leaveComment = leaveComment;
        this.name = name;
        this.newsTitle = newsTitle;
        this.progressBar = progressBar;
        this.soruceLayout = soruceLayout;
        this.source = source;
        this.terms = terms;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Single-argument form: no parent, no attaching, so no container layout params reach the root.
     */
    @NonNull
    public static LayoutLeaveCommentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutLeaveCommentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only shapes layout params during inflation; attaching is done by addView below,
        // which needs parent to be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.layout_leave_comment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutLeaveCommentBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id, which goes into the error message.
        int id;
        // The sixteen lookups run in alphabetical order from author to toolbar, and the block
        // exits at the first failure; if both date and terms are absent, only date is named in the
        // error.
        missingId: {
            id = R.id.author;
            // The found view is cast to the local's declared type here, so a view of another class
            // with this id throws ClassCastException rather than breaking out.
            TextView author = ViewBindings.findChildViewById(rootView, id);
            if (author == null) {
                break missingId;
            }

            id = R.id.authorBeforeName;
            TextView authorBeforeName = ViewBindings.findChildViewById(rootView, id);
            if (authorBeforeName == null) {
                break missingId;
            }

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

            id = R.id.imageAuthor;
            ImageView imageAuthor = ViewBindings.findChildViewById(rootView, id);
            if (imageAuthor == null) {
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

            id = R.id.soruceLayout;
            LinearLayout soruceLayout = ViewBindings.findChildViewById(rootView, id);
            if (soruceLayout == null) {
                break missingId;
            }

            id = R.id.source;
            TextView source = ViewBindings.findChildViewById(rootView, id);
            if (source == null) {
                break missingId;
            }

            id = R.id.terms;
            TextView terms = ViewBindings.findChildViewById(rootView, id);
            if (terms == null) {
                break missingId;
            }

            id = R.id.toolbar;
            // Taken as a plain View because it is passed whole to the toolbar binding instead of
            // being used as a widget.
            View toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            // The toolbar is the last lookup, so the nested bind runs only after the other fifteen
            // children were found.
            LayoutToolbarBinding binding_toolbar = LayoutToolbarBinding.bind(toolbar);

            // The root must be a LinearLayout for this cast to succeed; any other root throws
            // ClassCastException.
            return new LayoutLeaveCommentBinding((LinearLayout) rootView, author, authorBeforeName,
                    category, charactersCounter, checkbox, comment, date, imageAuthor, leaveComment,
                    name, newsTitle, progressBar, soruceLayout, source, terms, binding_toolbar);
        }
        // Converts the id left from the failed step into its full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
