/*
 * Lets the user send a shared or picked video file together with a name, email, time and place,
 * and description. onCreate records page-view events with three trackers, takes the video URI from
 * EXTRA_STREAM or the "selectedVideoPath" extra, turns it into a file path and shows the file
 * size. The Send button validates the four fields, asks once for disclaimer acceptance, and then
 * starts a VideoUploader while a cancelable progress dialog is shown. Results come back through a
 * Handler: the dialog is dismissed, and the screen finishes on success or shows a toast on
 * failure.
 */
package net.b92.android.brisbane;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.text.NumberFormat;

import net.b92.android.brisbane.utils.AppTracker;
import net.b92.android.brisbane.utils.Category;
import net.b92.android.brisbane.utils.FirebaseAppTracker;
import net.b92.android.brisbane.utils.GemiusTracker;
import net.b92.android.brisbane.workers.VideoUploader;

public class VideoShareActivity extends AppCompatActivity {
    /**
     * Used twice: VideoUploader receives it, and the handler matches msg.arg1 against it to pick
     * out upload results.
     */
    private static final int WORKER_VIDEO_SUBMIT = 1;
    /**
     * Dialog id passed to showDialog and dismissDialog; onCreateDialog builds the progress dialog
     * for it.
     */
    private static final int DIALOG_VIDEO_UPLOADING = 1;
    private Handler handler;
    private TextView txtFileInfo;
    private EditText txtEditName;  // Text input for name.
    private EditText txtEditEmail; // Text input for email.
    private EditText txtEditDatumMesto; // Text input for time and place.
    private EditText txtEditComment; // Text input for description.
    private File fileImage;  // video file being sent.
    /**
     * Set by sendVideo and cleared when the progress dialog is cancelled, so a cancel aborts only
     * an upload that is still referenced.
     */
    private VideoUploader videoUploader = null; // video uploader object


    private AppTracker appTracker;
    private GemiusTracker gemiusTracker;
    private FirebaseAppTracker firebaseAppTracker;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Uri videoUri;
        appTracker = new AppTracker(Category.VIDEO, this);
        firebaseAppTracker = new FirebaseAppTracker(Category.VIDEO, this);
        gemiusTracker = new GemiusTracker(Category.VIDEO, this);
        appTracker.track("-SHARE-", "", "");
        gemiusTracker.pageViewEvent("-SHARE-","","");
        firebaseAppTracker.pageViewEvent("-SHARE-", "", "");
        setContentView(R.layout.video_share);
        // The no-argument Handler binds to the looper of the thread running onCreate, the main
        // thread, so videoSubmitted can touch dialogs and finish the activity.
        handler = new Handler() {
            public void handleMessage(Message msg) {
                switch (msg.arg1) {
                    case WORKER_VIDEO_SUBMIT:
                        // arg2 carries the upload outcome; messages with any other arg1 are
                        // ignored.
                        videoSubmitted(msg.arg2);
                        break;
                }
            }
        };
        // Must run before showVideoFileSize, which writes into txtFileInfo.
        initUI();
        Intent intent = getIntent();
        videoUri = (Uri) intent.getExtras().get(Intent.EXTRA_STREAM);
        if (videoUri == null) {
            // Fallback when the launching intent has no shared stream and instead passes a path
            // string.
            videoUri = Uri.parse(intent.getStringExtra("selectedVideoPath"));
        }
        String filePath = getRealPathFromURI(videoUri);
        try {
            // When filePath is null, the File constructor throws NullPointerException; it is
            // caught here, fileImage stays null, and the check below closes the activity.
            fileImage = new File(filePath);
        } catch (Exception e) {
        }
        if (fileImage == null) {
            finish();
            return;
        }
        showVideoFileSize();
    }

    @Override
    protected void onPause() {
        super.onPause();
        appTracker.dispatch();
    }

    private void showVideoFileSize() {
        // manually compute and show the data file size in Mb and Kb.
        txtFileInfo.setText( ((double) Math.round(fileImage.length() / 1024 / 1024 * 100)) / 100 + "MB" );
        double divideWith;
        String desc;
        // Sizes under 1 MiB are shown in Kb, larger ones in Mb. For example, 524288 bytes gives
        // 524288 / 1024 = "512.00 Kb" and 3145728 bytes gives "3.00 Mb", with the separator set by
        // the default locale.
        if (fileImage.length() < 1048576) {
            divideWith = 1024;
            desc = "Kb";
        }
        else {
            divideWith = 1048576;
            desc = "Mb";
        }
        NumberFormat nf = NumberFormat.getInstance();
        nf.setMinimumFractionDigits(2);
        txtFileInfo.setText(getString(R.string.file_size)+ ": " + nf.format( fileImage.length() / divideWith ) + " " + desc);
    }

    private void initUI() {
        txtFileInfo = (TextView) findViewById(R.id.txtFileInfo);
        txtEditName = (EditText) findViewById(R.id.txtEditName);
        txtEditEmail = (EditText) findViewById(R.id.txtEditEmail);
        txtEditDatumMesto = (EditText) findViewById(R.id.txtEditDatumMesto);
        txtEditComment = (EditText) findViewById(R.id.txtEditComment);
    }

    /**
     * Called from the handler with the upload result.
     */
    protected void videoSubmitted(int result) {
        dismissDialog(DIALOG_VIDEO_UPLOADING);
        if (result == 1) { // success
            finish();
        } else if (result == 0) {
            Toast.makeText(getApplicationContext(), R.string.uploading_video_failed, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * showDialog calls this once per id and reuses the dialog it returns, so the cancel listener
     * and texts are set up only once.
     */
    protected Dialog onCreateDialog(int id) {
        Dialog dialog = null;

        switch (id) {
            case DIALOG_VIDEO_UPLOADING:
                dialog = new ProgressDialog(VideoShareActivity.this);
                dialog.setCancelable(true);
                dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        // Cancelling with back stops the running upload; the null check covers a
                        // cancel that comes after the uploader was already cleared.
                        if (videoUploader != null) {
                            videoUploader.abortPost();
                            videoUploader = null;
                        }
                    }
                });
                ((ProgressDialog)dialog).setTitle(R.string.please_wait);
                ((ProgressDialog)dialog).setMessage(getResources().getString(R.string.video_upload_in_progress));
                break;
            default:
                break;
        }
        return dialog;
    }

    public void sendVideo() {
        // start upload dialog.
        showDialog(DIALOG_VIDEO_UPLOADING);
        videoUploader = new VideoUploader(getString(R.string.url_video_uploader),
                txtEditName.getText().toString(),
                txtEditEmail.getText().toString(),
                txtEditDatumMesto.getText().toString(),
                txtEditComment.getText().toString(),
                fileImage, WORKER_VIDEO_SUBMIT,
                handler);
        // The upload runs on the uploader's own thread; this method returns at once, and the
        // result arrives later through handler.
        videoUploader.start();
    }

    /**
     * Validate user input.
     * Shows an alert on the first missing input and stops checking.
     * @return true on valid input, otherwise false.
     */
    private boolean isUserInputValid(){
        // Each check runs only while the earlier ones have passed, so at most one alert appears
        // and focus moves to the first empty field. Input made only of whitespace counts as empty
        // because of trim().
        boolean userInputValid = true;
        // ----- check name
        if (txtEditName.getText().toString().trim().length() == 0) {
            userInputValid = false;
            showAlertDialog(R.string.msg_you_have_to_enter_your_name);
            txtEditName.requestFocus();
        }
        // ----- check email
        if (userInputValid && txtEditEmail.getText().toString().trim().length() == 0) {
            userInputValid = false;
            showAlertDialog(R.string.msg_you_have_to_enter_your_email);
            txtEditEmail.requestFocus();
        }
        // ----- check time and place
        if (userInputValid && txtEditDatumMesto.getText().toString().trim().length() == 0) {
            userInputValid = false;
            showAlertDialog(R.string.msg_you_have_to_enter_time_and_place);
            txtEditDatumMesto.requestFocus();
        }
        // ----- check description
        if (userInputValid && txtEditComment.getText().toString().trim().length() == 0) {
            userInputValid = false;
            showAlertDialog(R.string.msg_you_have_to_enter_description);
            txtEditComment.requestFocus();
        }
        return userInputValid;
    }

    /**
     * Dialog with single [OK] button.
     * @param messageResId Resource ID string for message text.
     */
    private void showAlertDialog(int messageResId){
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(this);
        builder.setMessage(messageResId);
        builder.setIcon(android.R.drawable.ic_dialog_alert);
        // A null listener lets the button just close the alert.
        builder.setNegativeButton(R.string.ok, null);
        android.app.AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * Click listener for [Send] button.
     * Inform user on disclaimer demand at first click and store value to application preferences.
     * @param view Click Button view.
     */
    public void btnVideoSubmit_onClick(View view) {
        if (!isUserInputValid()){
            // ----- exit if user input has encountered missing fields
            return;
        }
        SharedPreferences preferences = getSharedPreferences("video", MODE_PRIVATE);
        // Once the disclaimer has been accepted, the flag stays in the private "video"
        // preferences, so later sends skip the dialog.
        if(preferences.getBoolean("disclaimer", false)){
            // ----- user has already accepted disclaimer, retrieved from stored value in application  preferences
            sendVideo();
        }else{
            final Context context = this;
            android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(context);
            builder.setMessage(R.string.image_disclaimer);
            builder.setPositiveButton(R.string.accept, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    // ----- store value to application preferences
                    SharedPreferences preferences = getSharedPreferences("video", MODE_PRIVATE);
                    SharedPreferences.Editor editor = preferences.edit();
                    editor.putBoolean("disclaimer", true);
                    // apply() writes to disk in the background; the in-memory preferences already
                    // hold true, so a quick second tap sees the stored acceptance.
                    editor.apply();
                    sendVideo();
                }
            });
            builder.setNegativeButton(R.string.deny, new DialogInterface.OnClickListener() {
                // Denying only closes the dialog: nothing is stored and no upload starts, so the
                // disclaimer is asked again on the next tap.
                public void onClick(DialogInterface dialog, int which) {
                }
            });
            builder.show();
        }
    }

    /**
     * Retrieve real path from URI.
     * @param contentUri URI object.
     * @return String object.
     */
    public String getRealPathFromURI(Uri contentUri) {
        String [] proj={MediaStore.Images.Media.DATA};
        // managedQuery ties the cursor's lifetime to this activity, so it is not closed here.
        Cursor cursor = managedQuery(contentUri, proj, null, null, null);
        if (cursor == null) {
            // With no cursor from the query, the URI's own path component is used as the file
            // path.
            return contentUri.getPath();
        }
        int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
        if (!cursor.moveToFirst()) {
            // A cursor with no rows yields null, and onCreate then finishes the activity.
            return null;
        }
        return cursor.getString(column_index);
    }
}
