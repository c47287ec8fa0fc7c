/*
 * Shows a settings screen with one notifications toggle that mirrors whether both the app's
 * notifications and its channel are enabled in system settings. The toggle never changes
 * notification state itself. When the wanted state differs from the system state, it sends the
 * user to the system app or channel notification page; when they agree, it calls
 * checkNotifications. onResume re-reads the system state after the user returns and forces the
 * toggle to match it, then logs a screen analytics event. The helper and analytics manager are set
 * in onCreate and are used by every later callback.
 */
package cubes.b92.screens.settings;

import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.widget.CompoundButton;

import cubes.b92.common.CrashLogger;
import cubes.b92.common.analytics.AnalyticsEvent;
import cubes.b92.common.analytics.AnalyticsManager;
import cubes.b92.common.notifications.NotificationsHelperMain;
import cubes.b92.common.tools.Tools;
import cubes.b92.databinding.ActivitySettingsBinding;
import cubes.b92.screens.common.BaseActivity;
import cubes.b92.screens.common.ViewUtils;

public class SettingsActivity extends BaseActivity {

    private ActivitySettingsBinding mBinding;

    private NotificationsHelperMain mNotificationsHelper;
    private AnalyticsManager mAnalyticsManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mBinding = ActivitySettingsBinding.inflate(LayoutInflater.from(SettingsActivity.this));
        setContentView(mBinding.getRoot());
        ViewUtils.setStatusBarPadding(mBinding.toolbar.getRoot());
        ViewUtils.setNavigationBarPadding(mBinding.getRoot());

        mNotificationsHelper = getCompositionRoot().getNotificationsHelper();

        mBinding.toolbar.back.setOnClickListener(view -> getOnBackPressedDispatcher().onBackPressed());
        mBinding.toolbar.title.setText("Podešavanja");

        boolean areNotificationsEnabled = mNotificationsHelper.areNotificationsEnabled();
        boolean channelEnabledInSettings = mNotificationsHelper.channelEnabledInSettings();
        boolean notificationsEnabled = areNotificationsEnabled && channelEnabledInSettings;
        // The initial state is set before the listener is attached, so building the screen does
        // not trigger onCheckedChanged.
        mBinding.toggleNotification.setChecked(notificationsEnabled);
        mBinding.toggleNotification.setOnCheckedChangeListener(this::onCheckedChanged);

        mAnalyticsManager = getCompositionRoot().getAnalyticsManager();
    }

    /**
     * Receives the toggle's new state and compares it with the live system state, read fresh on
     * each change.
     */
    private void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
        boolean areNotificationsEnabled = mNotificationsHelper.areNotificationsEnabled();
        boolean channelEnabledInSettings = mNotificationsHelper.channelEnabledInSettings();
        Tools.log("areNotificationsEnabled: " + areNotificationsEnabled + ", channelEnabled: " + channelEnabledInSettings);
        boolean notificationsEnabled = areNotificationsEnabled && channelEnabledInSettings;
        Tools.log("setOnCheckedChangeListener() checked: " + checked + ", notificationsEnabled: " + notificationsEnabled);

        // Example: the user turns the toggle on while app notifications are on but the channel is
        // off; the system state is false, so the states differ, and because app notifications are
        // on the channel page opens. Turning it off while both are on opens the app page, where
        // the user must disable them.
        if (checked != notificationsEnabled) {
            if (checked) {
                if (!areNotificationsEnabled) {
                    openNotificationsSettings();
                } else {
                    openChannelSettings();
                }
            } else {
                openNotificationsSettings();
            }
        } else {
            // Reached when the toggle already matches the system, e.g. when onResume's setChecked
            // changes the toggle to the real state.
            mNotificationsHelper.checkNotifications();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        boolean checked = mBinding.toggleNotification.isChecked();

        boolean areNotificationsEnabled = mNotificationsHelper.areNotificationsEnabled();
        boolean channelEnabledInSettings = mNotificationsHelper.channelEnabledInSettings();
        Tools.log("areNotificationsEnabled: " + areNotificationsEnabled + ", channelEnabled: " + channelEnabledInSettings);
        boolean notificationsEnabled = areNotificationsEnabled && channelEnabledInSettings;
        Tools.log("onResume() checked: " + checked + ", notificationsEnabled: " + notificationsEnabled);

        // CompoundButton calls its listener only when the value actually changes. When the toggle
        // already matches, setChecked below fires nothing, so checkNotifications is called here.
        // Otherwise the listener calls it, which makes each resume reach checkNotifications
        // exactly once.
        if (checked == notificationsEnabled) {
            mNotificationsHelper.checkNotifications();
        }

        mBinding.toggleNotification.setChecked(notificationsEnabled);

        mAnalyticsManager.logEvent(AnalyticsEvent.other("Podešavanja"));
    }

    private void openChannelSettings() {
        Intent intent = new Intent(Settings.ACTION_CHANNEL_NOTIFICATION_SETTINGS);

        intent.putExtra(Settings.EXTRA_APP_PACKAGE, getPackageName());
        intent.putExtra(Settings.EXTRA_CHANNEL_ID, "channel_id");

        // A failure to open the channel page is recorded instead of crashing the screen.
        try {
            startActivity(intent);
        } catch (Exception e) {
            CrashLogger.recordException(e);
        }
    }

    private void openNotificationsSettings() {
        Intent intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
        intent.putExtra(Settings.EXTRA_APP_PACKAGE, getPackageName());
        startActivity(intent);
    }
}
