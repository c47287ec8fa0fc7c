/*
 * Startup screen that asks a use case whether an app update is needed before it moves on to
 * MainActivity. The activity registers as the use case's listener in onStart and unregisters in
 * onStop, and each onStart starts a fresh check with a progress bar. The use case answers through
 * one of three callbacks: show an update dialog, go straight to main, or report a failure, which
 * shows a refresh button that retries. Going to main always finishes the splash, and it forwards
 * the notification extras when they are present.
 */
package cubes.b92.screens.splash;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;

import cubes.b92.R;
import cubes.b92.databinding.ActivitySplashBinding;
import cubes.b92.databinding.LayoutUpdateInfoBinding;
import cubes.b92.domain.GetUpdateInfoUseCase;
import cubes.b92.domain.model.UpdateAppInfo;
import cubes.b92.screens.common.BaseActivity;
import cubes.b92.screens.common.screen_navigator.ScreenNavigator;
import cubes.b92.screens.main.MainActivity;

public class SplashActivity extends BaseActivity implements GetUpdateInfoUseCase.Listener {

    private GetUpdateInfoUseCase mGetUpdateInfoUseCase;
    private ActivitySplashBinding mBinding;
    private ScreenNavigator mScreenNavigator;
    /**
     * Kept so that a new result replaces an update dialog that is already open instead of stacking
     * a second one on top.
     */
    private AlertDialog mUpdateDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = ActivitySplashBinding.inflate(LayoutInflater.from(this));
        setContentView(mBinding.getRoot());
        mGetUpdateInfoUseCase = getCompositionRoot().getUpdateInfoUseCase();
        mScreenNavigator = getCompositionRoot().getScreenNavigator();
        mBinding.refresh.setOnClickListener(view -> loadUpdateInfo());
    }

    /**
     * Refresh is hidden while loading, so the user cannot start another request until a failure
     * callback shows it again.
     */
    private void loadUpdateInfo() {
        mBinding.progressBar.setVisibility(View.VISIBLE);
        mBinding.refresh.setVisibility(View.GONE);
        mGetUpdateInfoUseCase.getUpdateInfo();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The listener is registered before the request so that a result delivered right away
        // still reaches this activity.
        mGetUpdateInfoUseCase.registerListener(this);
        loadUpdateInfo();
    }

    @Override
    protected void onStop() {
        // Pairs with onStart, which reloads, so the check runs again every time the screen comes
        // back.
        mGetUpdateInfoUseCase.unregisterListener(this);
        super.onStop();
    }

    private void goToMain() {
        boolean fromNotification = getIntent().getBooleanExtra("from_notification", false);
        String url = getIntent().getStringExtra("url");
        Intent intent = new Intent(this, MainActivity.class);
        // The extras are forwarded only when the flag is set; in that case the url may still be
        // null if the launching intent never supplied it.
        if (fromNotification) {
            intent.putExtra("from_notification", true);
            intent.putExtra("url", url);
        }
        startActivity(intent);
        // Splash leaves the back stack, so Back from MainActivity leaves the app.
        finish();
    }

    @Override
    public void showUpdateAppDialog(UpdateAppInfo updateInfo) {
        mBinding.progressBar.setVisibility(View.GONE);
        mBinding.refresh.setVisibility(View.GONE);
        showUpdateDialog(updateInfo);
    }

    private void showUpdateDialog(UpdateAppInfo updateInfo) {
        if (mUpdateDialog != null)
            mUpdateDialog.dismiss();
        LayoutUpdateInfoBinding updateAppInfoBinding = LayoutUpdateInfoBinding.inflate(LayoutInflater.from(this));
        updateAppInfoBinding.title.setText(updateInfo.title());
        // LinkMovementMethod makes the links in the HTML message tappable.
        updateAppInfoBinding.message.setMovementMethod(LinkMovementMethod.getInstance());
        updateAppInfoBinding.message.setText(Html.fromHtml(updateInfo.message()));
        // A required update makes the dialog non-cancelable; otherwise cancelling it, for example
        // with Back, continues to main.
        AlertDialog alertDialog = new AlertDialog.Builder(this, R.style.UpdateAppDialogStyle)
                .setView(updateAppInfoBinding.getRoot())
                .setCancelable(!updateInfo.required())
                .setOnCancelListener(dialogInterface -> goToMain())
                .show();
        mUpdateDialog = alertDialog;
        // Update only opens the store link and leaves both the dialog and the splash screen in
        // place.
        updateAppInfoBinding.buttonUpdate.setOnClickListener(view -> mScreenNavigator.openUrl(updateInfo.storeLink()));
        updateAppInfoBinding.buttonLater.setOnClickListener(view -> {
            alertDialog.dismiss();
            goToMain();
        });
        // With a required update, the store link is the only way forward, because Later is hidden
        // and cancelling is off.
        if (updateInfo.required())
            updateAppInfoBinding.buttonLater.setVisibility(View.GONE);
    }

    @Override
    public void skipUpdateAppDialog() {
        mBinding.progressBar.setVisibility(View.GONE);
        mBinding.refresh.setVisibility(View.GONE);
        goToMain();
    }

    @Override
    public void loadUpdateInfoFailed() {
        mBinding.progressBar.setVisibility(View.GONE);
        mBinding.refresh.setVisibility(View.VISIBLE);
    }
}
