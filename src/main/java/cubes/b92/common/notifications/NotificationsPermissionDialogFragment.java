/*
 * A dialog with a single OK button, laid out from a view binding with the app's DialogStyle. It
 * cannot be dismissed by back or an outside touch, so OK is the only way out. OK closes the dialog
 * and then calls the Listener. setListener must be called before the user can tap OK, because the
 * click handler calls the listener directly.
 */
package cubes.b92.common.notifications;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.WindowCompat;
import androidx.fragment.app.DialogFragment;

import cubes.b92.R;
import cubes.b92.databinding.DialogNotificationsPermissionBinding;

public class NotificationsPermissionDialogFragment extends DialogFragment {

    public static final String TAG = "Tag_N";

    private DialogNotificationsPermissionBinding mBinding;
    private Listener mListener;

    public void setListener(Listener listener) {
        mListener = listener;
    }
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setStyle(STYLE_NORMAL, R.style.DialogStyle);
        // With cancel disabled, the Listener is always reached through OK and never skipped by
        // dismissing the dialog another way.
        setCancelable(false);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = DialogNotificationsPermissionBinding.inflate(inflater, container, false);
        return mBinding.getRoot();
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The dialog is dismissed before the listener runs, so whatever the caller does next
        // happens after the dialog has closed.
        mBinding.buttonOk.setOnClickListener((v) -> {
            dismiss();
            mListener.onOkClick();
        });
    }

    @Override
    public void onStart() {
        super.onStart();

        // The dialog and its window only exist once the fragment has started, hence the null
        // checks here rather than in onCreate.
        final Dialog dialog = getDialog();
        if (dialog != null) {
            final Window window = dialog.getWindow();
            if (window != null) {
                // Lets the dialog's content draw edge to edge behind the system bars.
                WindowCompat.setDecorFitsSystemWindows(window, false);
            }
        }
    }

    public interface Listener {
        void onOkClick();
    }
}
