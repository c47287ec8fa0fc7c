/*
 * Lets the user submit a shared image with name, email, time-and-place and description fields to
 * an upload endpoint. onCreate sets up three trackers, the layout, the result handler and the form
 * fields, then takes the image URI from the launching intent. It re-encodes that image into a
 * private JPEG file and shows a scaled preview. On submit, the fields are checked and a one-time
 * disclaimer may be shown. An ImageUploader worker then sends the file while a progress dialog
 * blocks the screen. The worker reports back through the handler, which closes the screen on
 * success or shows a toast on failure.
 */
package net.b92.android.brisbane;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import net.b92.android.brisbane.utils.AppTracker;
import net.b92.android.brisbane.utils.Category;
import net.b92.android.brisbane.utils.FirebaseAppTracker;
import net.b92.android.brisbane.utils.GemiusTracker;
import net.b92.android.brisbane.workers.ImageUploader;

public class GalleryShareActivity extends AppCompatActivity {
	private static final String TEMP_IMAGE_NAME = "b92-4upload.jpg";
	/**
	 * Id for the managed progress dialog, shared by showDialog, dismissDialog and onCreateDialog.
	 */
	private static final int DIALOG_IMAGE_UPLOADING = 1;
	
	// tracking
	private AppTracker appTracker;
	private FirebaseAppTracker firebaseAppTracker;
	private GemiusTracker gemiusTracker;
	
	private EditText txtEditName;
	private EditText txtEditEmail;
	private EditText txtEditDatumMesto;
	private EditText txtEditComment;
	
	// temp image
	private File fileImage;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		
		appTracker = new AppTracker(Category.IMAGES, this);
		firebaseAppTracker = new FirebaseAppTracker(Category.IMAGES, this);
		gemiusTracker = new GemiusTracker(Category.IMAGES, this);
		
		appTracker.track("-SHARE-", "", "");
		gemiusTracker.pageViewEvent("-SHARE", "", "");
		firebaseAppTracker.pageViewEvent("-SHARE", "", "");
		
		setContentView(R.layout.gallery_share);
		
		// handler
		handler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				switch(msg.arg1) {
					case WORKER_IMAGE_SUBMIT:
						imageSubmitted(msg.arg2 == 1);
						break;
				}
			}
		};
		
		// Must come before any validation or upload, because those read the EditText fields set
		// here.
		initUI();
		
		Uri fileUri = fetchContenetURI();
		loadImageData(fileUri);
		
		// openFileOutput writes into getFilesDir(), so this points at the same JPEG that
		// loadImageData just saved and that sendPhoto uploads.
		fileImage = new File(getFilesDir(), TEMP_IMAGE_NAME);
	}
	
	/**
	 * Decodes the source image and saves it as JPEG at quality 80 for upload. It then shows a copy
	 * whose longer side is 500 px. If the URI cannot be opened or decoded, bitmap is null and
	 * compress throws, which reaches the catch and closes the activity before any scaling runs.
	 */
	private void loadImageData(Uri imageUri) {
		InputStream inputStream = null;
		try {
			inputStream = getContentResolver().openInputStream(imageUri);
		}
		catch (FileNotFoundException fnfe) {
		
		}
		
		// original bitmap
		Bitmap bitmap = BitmapFactory.decodeStream(inputStream);
		if (inputStream != null) {
			try {
				inputStream.close();
			}
			catch (IOException ioe) {
			
			}
		}
		
		// saveImage
		FileOutputStream fileOutputStream = null;
		try {
			// MODE_PRIVATE overwrites any earlier temp image, so only one pending upload file
			// exists.
			fileOutputStream = openFileOutput(TEMP_IMAGE_NAME, MODE_PRIVATE);
			bitmap.compress(Bitmap.CompressFormat.JPEG, 80, fileOutputStream);
		}
		catch (Exception ex) {
			Toast.makeText(getApplicationContext(), 
					getString(R.string.error_loading_image), 
					Toast.LENGTH_LONG).show();
			finish();
			
			return;
		}
		finally {
			if (fileOutputStream != null) {
				try {
					fileOutputStream.close();
				}
				catch (IOException ioe) {
				
				}
			}
		}
		
		// create a matrix for the manipulation
		int iBmpWidth = bitmap.getWidth();
		int iBmpHeight = bitmap.getHeight();
		
		float scaleWidth = 1;
		float scaleHeight = 1;
		
		// longer side is scaled to 500 px, keeping the aspect ratio
		float ratio = iBmpWidth / (float)iBmpHeight;
		
		// Example: 1000x800 gives ratio 1.25, so scaleWidth is 0.5 and scaleHeight is
		// round(400)/800 = 0.5, giving 500x400. A square image takes the else branch and becomes
		// 500x500.
		if (ratio > 1) {
			scaleWidth = 500 / (float)iBmpWidth;
			scaleHeight = Math.round(500 / ratio)/ (float)iBmpHeight;
		}
		else {
			scaleHeight = 500 / (float)iBmpHeight;
			// Example: 600x1200 gives ratio 0.5, so scaleHeight is 500/1200 and scaleWidth is
			// round(250)/600, giving 250x500.
			scaleWidth = Math.round(500 * ratio)/ (float)iBmpWidth;
		}
		
		Matrix matrix = new Matrix();
		matrix.postScale(scaleWidth, scaleHeight);
		
		Bitmap resizedBmp = Bitmap.createBitmap(bitmap, 0, 0, iBmpWidth, iBmpHeight, matrix, true);
		BitmapDrawable bmd = new BitmapDrawable(resizedBmp);
		
		ImageView imageView = (ImageView)findViewById(R.id.imgView);
		imageView.setImageDrawable(bmd);
	}
	
	/**
	 * Fields are checked in form order, and retValue stops later checks once one fails. The user
	 * therefore sees one alert at a time, and focus moves to the first blank field. Input made
	 * only of whitespace counts as blank.
	 */
	private boolean isUserInputValid() {
		boolean retValue = true;
		
		if (retValue && txtEditName.getText().toString().trim().length() == 0) {
			showAlertDialog(R.string.msg_you_have_to_enter_your_name);
			txtEditName.requestFocus();
			retValue = false;
		}
		
		if (retValue && txtEditEmail.getText().toString().trim().length() == 0) {
			showAlertDialog(R.string.msg_you_have_to_enter_your_email);
			txtEditEmail.requestFocus();
			retValue = false;
		}
		
		if (retValue && txtEditDatumMesto.getText().toString().trim().length() == 0) {
			showAlertDialog(R.string.msg_you_have_to_enter_time_and_place);
			txtEditDatumMesto.requestFocus();
			retValue = false;
		}
		
		if (retValue && txtEditComment.getText().toString().trim().length() == 0) {
			showAlertDialog(R.string.msg_you_have_to_enter_description);
			txtEditComment.requestFocus();
			retValue = false;
		}
		
		return retValue;
	}
	
	private void showAlertDialog(int msgRes) {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setMessage(msgRes);
		builder.setIcon(android.R.drawable.ic_dialog_alert);
		builder.setNegativeButton(R.string.ok, null);
		
		AlertDialog alertDialog = builder.create();
		alertDialog.show();
	}
	
	/**
	 * The progress dialog is dismissed first in both cases. On failure the activity stays open, so
	 * the user can submit again with the same form.
	 */
	private void imageSubmitted(boolean success) {
		dismissDialog(DIALOG_IMAGE_UPLOADING);
		
		if (success) {
			finish();
		}
		else {
			Toast.makeText(getApplicationContext(), R.string.uploading_image_failed,
					Toast.LENGTH_LONG).show();
		}
	}
	
	/**
	 * Prefers the standard share extra EXTRA_STREAM and falls back to a "selectedImagePath" string
	 * extra when the stream extra is absent.
	 */
	private Uri fetchContenetURI() {
		Intent intent = getIntent();
		Bundle bundle = intent.getExtras();
		
		Uri ret = (Uri) bundle.get(Intent.EXTRA_STREAM);
		
		if (ret == null)
			ret = Uri.parse(intent.getStringExtra("selectedImagePath"));
		
		return ret;
	}
	
	// workers
	private static final int WORKER_IMAGE_SUBMIT = 1;
	

	private Handler handler;
	
	@Override
	protected void onPause() {
		super.onPause();

		appTracker.dispatch();
	}
	
	private void initUI() {
		txtEditName = (EditText)findViewById(R.id.txtEditName);
		txtEditEmail = (EditText)findViewById(R.id.txtEditEmail);
		txtEditDatumMesto = (EditText)findViewById(R.id.txtEditDatumMesto);
		txtEditComment = (EditText)findViewById(R.id.txtEditComment);
	}
	
	@Override
	protected Dialog onCreateDialog(int id) {
		Dialog dialog;
		
		switch(id) {
			case DIALOG_IMAGE_UPLOADING:
				dialog = new ProgressDialog(this);
				// Not cancelable, so the user cannot leave the blocking dialog while the worker is
				// still running. Only imageSubmitted dismisses it.
				dialog.setCancelable(false);
				dialog.setTitle(R.string.please_wait);
				((ProgressDialog)dialog).setMessage(this.getResources().
						getString(R.string.image_upload_in_progress));
				
				break;
			default:
				dialog = null;
		}
		return dialog;
	}
	
	/**
	 * The upload carries the current field text as typed, not trimmed, plus the temp file.
	 * WORKER_IMAGE_SUBMIT is passed so the handler can tell this worker's reply apart.
	 */
	private void sendPhoto() {
		showDialog(DIALOG_IMAGE_UPLOADING);
		
		// upload image
		ImageUploader imgUp = new ImageUploader(
				getString(R.string.url_image_uploader),
				txtEditName.getText().toString(), 
				txtEditEmail.getText().toString(), 
				txtEditDatumMesto.getText().toString(), 
				txtEditComment.getText().toString(), 
				fileImage, 
				WORKER_IMAGE_SUBMIT, 
				handler);
		
		imgUp.start();
	}
	
	public void btnPhotoSubmit_onClick(View view) {
		if (!isUserInputValid()) 
			return;
		
		// The "disclaimer" flag in the "gallery" preferences is set only after the user accepts.
		// From then on, submitting skips the dialog and uploads directly.
		if (getSharedPreferences("gallery", MODE_PRIVATE).getBoolean("disclaimer", false) == true) {
			sendPhoto();
			return;
		}
		
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setMessage(R.string.image_disclaimer);
		builder.setPositiveButton(R.string.accept, new DialogInterface.OnClickListener() {        
			@Override        
			public void onClick(DialogInterface dialog, int which) {            
				SharedPreferences.Editor edit = getSharedPreferences("gallery", MODE_PRIVATE).edit();            
				
				edit.putBoolean("disclaimer", true);            
				// apply() saves in the background. The flag is already in memory, so a quick
				// second submit still sees it.
				edit.apply();
				
				// send photo
				sendPhoto();        
			}    
		});
		
		// Denying just closes the dialog. No upload is sent and the flag stays unset, so the
		// disclaimer is shown again next time.
		builder.setNegativeButton(R.string.deny, new DialogInterface.OnClickListener() {
			@Override        
			public void onClick(DialogInterface dialog, int which) {
				// do nothing
			}    
		});
		
		builder.show();
	}
}
