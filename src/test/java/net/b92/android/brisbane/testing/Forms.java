package net.b92.android.brisbane.testing;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import net.b92.android.brisbane.R;

/** Fills and sends the older version's upload forms (the four fields of layouts video_share and gallery_share). */
public final class Forms {

    private Forms() {
    }

    /** Types the four fields: name, email, time and place, description. */
    public static void fill(Activity a, String name, String email, String timeAndPlace, String description) {
        ((EditText) a.findViewById(R.id.txtEditName)).setText(name);
        ((EditText) a.findViewById(R.id.txtEditEmail)).setText(email);
        ((EditText) a.findViewById(R.id.txtEditDatumMesto)).setText(timeAndPlace);
        ((EditText) a.findViewById(R.id.txtEditComment)).setText(description);
    }

    /** Taps the button showing this text (buttons whose android:onClick names the activity's method). */
    public static void tap(Activity a, String text) {
        Button button = find(a.getWindow().getDecorView(), text);
        if (button == null) throw new AssertionError("no button " + text);
        button.performClick();
    }

    private static Button find(View view, String text) {
        if (view instanceof Button b && b.getText().toString().equals(text)) return b;
        if (view instanceof ViewGroup g) {
            for (int i = 0; i < g.getChildCount(); i++) {
                Button b = find(g.getChildAt(i), text);
                if (b != null) return b;
            }
        }
        return null;
    }
}
