/*
 * Decides whether to offer an app update: it fetches update info remotely, compares its version
 * code with the installed one, and tells listeners either to show an update dialog or to skip it.
 * A dialog is forced when the installed version is listed as critical or the update is required.
 * Otherwise it appears only if no dialog is recorded for that version, or the reminder interval
 * since the recorded one has passed. Each shown dialog is saved to the local source first, and
 * later checks read that record back.
 */
package cubes.b92.domain;

import cubes.b92.common.BaseObservable;
import cubes.b92.data.source.local.LocalDataSource;
import cubes.b92.data.source.local.model.UpdateAppDialogShown;
import cubes.b92.data.source.remote.RemoteDataSource;
import cubes.b92.data.source.remote.networking.response.ResponseUpdateInfo;
import cubes.b92.domain.model.UpdateAppInfo;
import cubes.b92.domain.model.UpdateInfo;

import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class GetUpdateInfoUseCase extends BaseObservable<GetUpdateInfoUseCase.Listener> {

    private final RemoteDataSource mRemoteDataSource;
    private final LocalDataSource mLocalDataSource;
    private final AppInfoUtils mAppInfoUtils;

    public GetUpdateInfoUseCase(RemoteDataSource remoteDataSource, LocalDataSource localDataSource,
                                AppInfoUtils appInfoUtils) {
        mRemoteDataSource = remoteDataSource;
        mLocalDataSource = localDataSource;
        mAppInfoUtils = appInfoUtils;
    }

    public void getUpdateInfo() {
        mRemoteDataSource.getUpdateInfo(new RemoteDataSource.GetUpdateInfoListener() {
            @Override
            public void onSuccess(ResponseUpdateInfo.UpdateInfoDataApi data) {
                UpdateInfo updateInfo = transform(data);

                // Only a strictly higher remote version code counts as an update; equal or lower
                // codes, e.g. installed 120 against remote 120, lead to skip.
                if (getVersionCode() < updateInfo.versionCode()) {
                    updateAvailable(updateInfo);
                } else {
                    skipUpdateAppDialog();
                }
            }

            @Override
            public void onFail() {
                for (Listener listener: getListeners()) {
                    listener.loadUpdateInfoFailed();
                }
            }
        });
    }

    private int getVersionCode() {
        return mAppInfoUtils.getVersionCode();
    }

    private void updateAvailable(UpdateInfo updateInfo) {
        int currentVersionCodeApp = getVersionCode();

        // Critical status depends on the installed version code being in the list, e.g. installed
        // 110 with critical versions [105, 110] gives true.
        boolean criticalVersion = updateInfo.criticalVersions().contains(currentVersionCodeApp);
        boolean showForcedDialog = criticalVersion || updateInfo.required();

        // Critical installs get the critical title and message; all others get the regular texts.
        String title = criticalVersion ? updateInfo.criticalTitle() : updateInfo.title();
        String message = criticalVersion ? updateInfo.criticalMessage() : updateInfo.message();
        // Builds whose flavor name contains "huawei" in any letter case get the AppGallery link;
        // every other flavor gets the Google Play link.
        String gMobileStoreLink = mAppInfoUtils.getBuildFlavor().toLowerCase(Locale.ROOT).contains("huawei")
                ? updateInfo.huaweiAppGalleryLink() : updateInfo.googlePlayLink();

        UpdateAppInfo updateAppInfo = new UpdateAppInfo(showForcedDialog, title, message,
            updateInfo.buttonOk(), updateInfo.buttonLater(),
            gMobileStoreLink);

        // Forced dialogs bypass the stored-record and reminder checks, so they appear on every
        // check.
        if (showForcedDialog) {
            showUpdateDialog(updateAppInfo, updateInfo.versionCode());
        } else {
            UpdateAppDialogShown updateAppDialogShown = getUpdateAppDialogShown(updateInfo.versionCode());
            if (updateAppDialogShown == null) {
                showUpdateDialog(updateAppInfo, updateInfo.versionCode());
            } else {
                if (shouldShowDialogAgain(updateAppDialogShown, updateInfo.reminderAfterDays())) {
                    showUpdateDialog(updateAppInfo, updateInfo.versionCode());
                } else {
                    skipUpdateAppDialog();
                }
            }
        }
    }

    private void showUpdateDialog(UpdateAppInfo updateAppInfo, int versionCode) {
        // Saving before notifying makes this dialog the stored record, which restarts the reminder
        // interval for this version.
        mLocalDataSource.saveUpdateAppDialogShown(versionCode);
        for (Listener listener: getListeners()) {
            listener.showUpdateAppDialog(updateAppInfo);
        }
    }

    private boolean shouldShowDialogAgain(UpdateAppDialogShown updateAppDialogShown, int reminderAfterDays) {
        // A reminder interval of zero means an optional dialog already shown for this version is
        // never shown again.
        if (reminderAfterDays == 0) { return false; }

        Date reminderDate = getReminderDate(updateAppDialogShown, reminderAfterDays);
        Date now = new Date();
        // E.g. with a record from day 1 and reminderAfterDays 3, this turns true once the current
        // time passes the same time of day on day 4.
        return now.after(reminderDate);
    }

    private UpdateAppDialogShown getUpdateAppDialogShown(int versionCode) {
        UpdateAppDialogShown updateAppDialogShown = mLocalDataSource.getUpdateAppDialogShown();
        // A record for a different version counts as none, so a newer optional update shows its
        // dialog right away.
        if (updateAppDialogShown == null || updateAppDialogShown.version() != versionCode) {
            return null;
        }
        return updateAppDialogShown;
    }

    private Date getReminderDate(UpdateAppDialogShown updateAppDialogShown, int reminderAfterDays) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(updateAppDialogShown.date());
        // Adding to DAY_OF_MONTH in a lenient Calendar rolls over into the next month when the sum
        // passes the month's last day.
        calendar.add(Calendar.DAY_OF_MONTH, reminderAfterDays);
        return calendar.getTime();
    }

    private void skipUpdateAppDialog() {
        for (Listener listener: getListeners()) {
            listener.skipUpdateAppDialog();
        }
    }

    private UpdateInfo transform(ResponseUpdateInfo.UpdateInfoDataApi data) {
        return new UpdateInfo(data.versionName, data.versionCode, data.googlePlayLink,
            data.huaweiAppGalleryLink, data.required, data.title, data.message, data.button_ok, data.button_later,
            data.criticalVersions, data.reminderAfterDays, data.criticalTitle, data.criticalMessage);
    }

    public interface Listener {
        void showUpdateAppDialog(UpdateAppInfo updateAppInfo);
        void skipUpdateAppDialog();
        void loadUpdateInfoFailed();
    }
}
