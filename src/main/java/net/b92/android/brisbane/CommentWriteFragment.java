/*
 * A form for posting a comment on the news item whose id ViewNewsActivity holds. Name and email
 * are prefilled from the comments preferences and saved back on each send. On submit, the user
 * must accept a disclaimer once; after that, input is checked and a CommentSubmitter thread is
 * started. Its result comes back to the handler as a Message, and cmtSubmitted then shows a toast
 * and switches to the comments, or shows an error dialog. The fragment must sit in a
 * ViewNewsActivity, because sendComment casts its activity to that type.
 */
package net.b92.android.brisbane;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import java.lang.ref.WeakReference;

import net.b92.android.brisbane.workers.CommentSubmitter;

public class CommentWriteFragment extends Fragment {

	private EditText txtEditComment, txtEditName, txtEditEmail;
	private Button btnCommentsSubmit;
	/**
	 * The handler holds the fragment through a weak reference, so a pending result does not keep a
	 * destroyed fragment alive.
	 */
	private final commentWriteHandler cwHandler = new commentWriteHandler(this);

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		View rootView = inflater.inflate(R.layout.news_view_comment, container, false);

		// All the visual components have been set through XML files. Here we just initialize them.
		txtEditComment = (EditText) rootView.findViewById(R.id.txtEditComment);
		txtEditName = (EditText) rootView.findViewById(R.id.txtEditName);
		txtEditEmail = (EditText) rootView.findViewById(R.id.txtEditEmail);

		SharedPreferences prefs = getActivity().getSharedPreferences("comments", Context.MODE_PRIVATE);
		txtEditName.setText(prefs.getString("name", ""));
		txtEditEmail.setText(prefs.getString("email", ""));

		btnCommentsSubmit = (Button) rootView.findViewById(R.id.btnCommentsSubmit);
		btnCommentsSubmit.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				btnCommentsSubmit_onClick(v);
			}
		});

		return rootView;
	}

	// Called with the result of the comment submission.
	private void cmtSubmitted(boolean result) {
		// Nothing to show if the fragment is no longer attached.
		if (getActivity() == null)
			return;
		// On success only the comment text is cleared; name and email stay, and the button
		// disabled in sendComment is enabled again.
		if (result) {
			Toast.makeText(this.getActivity().getApplicationContext(), R.string.comment_sent,
					Toast.LENGTH_SHORT).show();
			txtEditComment.setText("");
			btnCommentsSubmit.setEnabled(true);
			// The user sent a comment, let's show him/her the comments.
			ViewNewsActivity mainActivity = (ViewNewsActivity) getActivity();
			if (mainActivity != null)
				mainActivity.goToComments();
		} 
		else {
			// The failure path also enables the button again so the user can retry; the dialog's
			// OK button only closes it.
			btnCommentsSubmit.setEnabled(true);
			Log.e("CWA", "submit ERROR");
			AlertDialog.Builder adb = new AlertDialog.Builder(getActivity());
			adb.setMessage(R.string.comment_send_error);
			adb.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {

				@Override
				public void onClick(DialogInterface dialog, int which) {

				}
			});
			adb.show();
		}
	}

	/**
	 * The disclaimer is shown until it is accepted once. Accepting stores disclaimer=true, so
	 * later clicks go straight to sendComment. Denying closes the dialog without sending.
	 */
	private void btnCommentsSubmit_onClick(View v) {
		SharedPreferences prefs = getActivity().getSharedPreferences("comments", Context.MODE_PRIVATE);
		boolean disclaimer = prefs.getBoolean("disclaimer", false);

		if (disclaimer) {
			sendComment();
		} else {
			AlertDialog.Builder adb = new AlertDialog.Builder(getActivity());
			adb.setMessage(R.string.comments_disclaimer);
			adb.setPositiveButton(R.string.accept, new DialogInterface.OnClickListener() {

				@Override
				public void onClick(DialogInterface dialog, int which) {
					SharedPreferences prefs = getActivity().getSharedPreferences("comments", Context.MODE_PRIVATE);
					SharedPreferences.Editor editor = prefs.edit();
					editor.putBoolean("disclaimer", true);
					editor.apply();

					sendComment();
				}
			});
			adb.setNegativeButton(R.string.deny, new DialogInterface.OnClickListener() {

				@Override
				public void onClick(DialogInterface dialog, int which) {

				}
			});
			adb.show();
		}
	}

	/**
	 * Checks the name and then the comment, each trimmed, and stops at the first empty one, so
	 * only one alert shows and focus moves to that field. Email is not checked. Example: a name of
	 * two spaces and an empty comment gives only the name alert.
	 */
	private boolean isUserUnputValid() {
		boolean valid = true;

		if (txtEditName.getText().toString().trim().length() == 0) {
			valid = false;
			showAlertDialog(R.string.comment_error_name);
			txtEditName.requestFocus();
		}

		if (valid && txtEditComment.getText().toString().trim().length() == 0) {
			valid = false;
			showAlertDialog(R.string.comment_error_comment);
			txtEditComment.requestFocus();
		}

		return valid;
	}

	private void sendComment() {
		// Validate user input and then proceed...
		if (!isUserUnputValid())
			return;

		// disable button to prevent double submitting
		btnCommentsSubmit.setEnabled(false);

		// Name and email are saved before the request starts, so they are prefilled next time even
		// if sending fails.
		SharedPreferences prefs = getActivity().getSharedPreferences("comments", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = prefs.edit();
		editor.putString("name", txtEditName.getText().toString());
		editor.putString("email", txtEditEmail.getText().toString());
		editor.apply();

		// get id
		int id = ((ViewNewsActivity) getActivity()).id;
		// The submitter runs on its own thread and reports back through cwHandler.
		CommentSubmitter cs = new CommentSubmitter(this.getString(R.string.url_comments_submitter), id, txtEditName
				.getText().toString(), txtEditEmail.getText().toString(), txtEditComment.getText().toString(),
				cwHandler);
		cs.start();
	}

	// Show an alert dialog
	private void showAlertDialog(int messgeID) {
		AlertDialog.Builder alert = new AlertDialog.Builder(this.getActivity());
		alert.setMessage(messgeID);

		alert.setIcon(android.R.drawable.ic_dialog_alert);
		alert.setNegativeButton(R.string.ok, null);
		alert.create().show();
	}

	/**
	 * Counts a submission as successful only when arg2 is 1; any other value is a failure. Does
	 * nothing if the fragment has already been collected.
	 */
	private static class commentWriteHandler extends Handler {
		private final WeakReference<CommentWriteFragment> mTarget;

		commentWriteHandler(CommentWriteFragment target) {
			mTarget = new WeakReference<>(target);
		}

		@Override
		public void handleMessage(Message message) {
			CommentWriteFragment target = mTarget.get();
			if (target != null) {
				boolean commentSubmitted = (message.arg2 == 1);
				target.cmtSubmitted(commentSubmitted);
			}
		}
	}
}
