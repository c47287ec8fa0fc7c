/*
 * Hosts the main screen: a bottom navigation bar whose items swap fragments into one container
 * through the screen navigator, plus a sliding popup that lists the video platforms. The Show*
 * interfaces let child screens change tabs or open a category. Some do it by selecting a bottom
 * item so the same selection listener runs, and others call the navigator directly. The listener
 * reads shared state: the popup flag and a one-shot category id with its type. On a fresh start it
 * also opens a URL passed in a notification intent and asks for notification permission.
 */
package cubes.b92.screens.main;

import android.Manifest;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.google.android.material.bottomnavigation.BottomNavigationItemView;
import com.google.android.material.bottomnavigation.BottomNavigationMenuView;

import cubes.b92.R;
import cubes.b92.common.notifications.NotificationsHelperMain;
import cubes.b92.common.notifications.NotificationsPermissionDialogFragment;
import cubes.b92.common.tools.Tools;
import cubes.b92.databinding.LayoutMainBinding;
import cubes.b92.databinding.LayoutVideoPlatformItemBinding;
import cubes.b92.domain.model.Category;
import cubes.b92.screens.common.BaseActivity;
import cubes.b92.screens.common.screen_navigator.ScreenNavigator;

public class MainActivity extends BaseActivity implements ShowCategoryListener, ShowLatestListener,
        ShowHomeListener, ShowVideoListener, ShowSportListener {

    private LayoutMainBinding mBinding;
    private ScreenNavigator mScreenNavigator;
    private NotificationsHelperMain mNotificationsHelper;
    private Menu mBottomMenu;
    /**
     * True from the moment a show animation starts until a hide starts; each tab action checks it
     * first.
     */
    private boolean mIsVideoPopupOpened;
    private ActivityResultLauncher<String> mRequestPermissionLauncher;
    /**
     * Category id handed to the home screen. It is 0 by default, and showCategory sets it for a
     * single home selection only.
     */
    private int mSelectedCategoryId = 0;
    private Category.Type mType;

    public MainActivity() {
        // Registered in the constructor because result launchers must be registered before the
        // activity is started. The callback ignores isGranted and always checks notifications
        // again. mNotificationsHelper is set in onCreate, before any launch can happen.
        mRequestPermissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestPermission(), isGranted -> {
            mNotificationsHelper.checkNotifications();
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout extends behind the status bar, which is made transparent, so the children
        // handle the insets themselves.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        getWindow().setStatusBarColor(Color.TRANSPARENT);

        mBinding = LayoutMainBinding.inflate(LayoutInflater.from(this));
        setContentView(mBinding.getRoot());

        setUpBottomNavigation();

        mScreenNavigator = getCompositionRoot().getScreenNavigator();

        mNotificationsHelper = getCompositionRoot().getNotificationsHelper();

        mBinding.videoPopup.setOnClickListener(v -> hideVideoPopup());

        // Passes the same insets to every child instead of stopping at the first child that
        // consumes them, so each stacked fragment view gets the full system insets. The insets
        // count as consumed if any child consumed them.
        mBinding.fragmentContainer.setOnApplyWindowInsetsListener((v, insets) -> {
            ViewGroup vg = (ViewGroup) v;
            boolean consumed = false;
            for (int i = 0, n = vg.getChildCount(); i < n; i++) {
                consumed |= vg.getChildAt(i).dispatchApplyWindowInsets(insets).isConsumed();
            }
            return consumed ? insets.consumeSystemWindowInsets() : insets;
        });

        // One item is inflated into the popup's container for each VideoPlatform value, in enum
        // order, and each item opens its own platform.
        for (VideoPlatform platform : VideoPlatform.values()) {
            LayoutVideoPlatformItemBinding platformBinding =
                    LayoutVideoPlatformItemBinding.inflate(getLayoutInflater(), mBinding.platformsContainer, true);
            platformBinding.getRoot().setText(platform.name);
            platformBinding.getRoot().setOnClickListener(v -> {
                showVideoCategory(platform);
            });
        }

        mBottomMenu = mBinding.bottomNavigation.getMenu();

        // On a fresh start only, selecting home runs the listener and shows the home screen, then
        // a notification URL and the permission flow are handled. After recreation the fragment
        // manager restores the permission dialog but not its listener, so the listener is attached
        // again by the same tag the dialog was shown with.
        if (savedInstanceState == null) {
            mBinding.bottomNavigation.setSelectedItemId(R.id.home);
            checkFromNotificationStarted();
            askForNotificationsPermission();
        } else {
            Fragment fragment = getSupportFragmentManager().findFragmentByTag("Tag_N");
            if (fragment != null) {
                Tools.log("onCreate() savedInstanceState, setListener");
                setListener((NotificationsPermissionDialogFragment) fragment);
            }
        }
    }

    private void checkFromNotificationStarted() {
        boolean fromNotification = getIntent().getBooleanExtra("from_notification", false);
        if (fromNotification) {
            String url = getIntent().getStringExtra("url");
            mScreenNavigator.openUrl(url);
        }
    }

    private void setUpBottomNavigation() {
        BottomNavigationMenuView bottomNavigationMenuView = (BottomNavigationMenuView) mBinding.bottomNavigation.getChildAt(0);
        // Index 2 is the third item's view in the menu view's child order; its default content is
        // replaced by a custom home icon layout.
        BottomNavigationItemView homeButton = (BottomNavigationItemView) bottomNavigationMenuView.getChildAt(2);
        homeButton.removeAllViews();
        homeButton.addView(LayoutInflater.from(this).inflate(R.layout.layout_home_bottom_icon, bottomNavigationMenuView, false));
        mBinding.bottomNavigation.setOnItemSelectedListener(item -> {
            FrameLayout container = mBinding.fragmentContainer;
            // Every tab closes an open video popup first, so the popup does not cover the new
            // screen.
            switch (item.getItemId()) {
                case R.id.home:
                    if (mIsVideoPopupOpened) hideVideoPopup();
                    mScreenNavigator.showHome(container, mSelectedCategoryId, mType);
                    return true;
                case R.id.latest:
                    if (mIsVideoPopupOpened) hideVideoPopup();
                    mScreenNavigator.showLatest(container);
                    return true;
                case R.id.sport:
                    if (mIsVideoPopupOpened) hideVideoPopup();
                    mScreenNavigator.showSport(container);
                    return true;
                // The video tab only toggles the popup and returns false, so the bar does not
                // select it. The video item is checked directly when a platform is picked.
                case R.id.video:
                    if (mIsVideoPopupOpened) {
                        hideVideoPopup();
                    } else showVideoPopup();
                    return false;
                case R.id.menu:
                    if (mIsVideoPopupOpened) hideVideoPopup();
                    mScreenNavigator.showMenu(container);
                    return true;
            }
            return true;
        });
    }

    @Override
    public void showCategory(Category category) {
        // After a 300 ms delay, the id and type are set, home is selected, and the id is reset to
        // 0. The reset works because setSelectedItemId runs the selection listener synchronously,
        // and that listener passes the id to showHome first. Later home taps then pass 0. Only the
        // id is reset, not the type.
        mBinding.getRoot().postDelayed(() -> {
            mSelectedCategoryId = category.id();
            mType = category.type();
            mBinding.bottomNavigation.setSelectedItemId(R.id.home);
            mSelectedCategoryId = 0;
        }, 300);
    }

    @Override
    public void onBackPressed() {
        // Back closes an open popup first. Next, with no back stack entries and a tab other than
        // home selected, back returns to home instead of leaving. Only in other cases does the
        // default handling run.
        if (mIsVideoPopupOpened) {
            hideVideoPopup();
            return;
        }
        if (getSupportFragmentManager().getBackStackEntryCount() == 0) {
            if (mBinding.bottomNavigation.getSelectedItemId() != R.id.home) {
                mBinding.bottomNavigation.setSelectedItemId(R.id.home);
                return;
            }
        }
        super.onBackPressed();
    }

    private void showVideoCategory(VideoPlatform platform) {
        // Checked by hand because the video tab's listener returns false and never selects the
        // item.
        mBottomMenu.findItem(R.id.video).setChecked(true);
        mScreenNavigator.showVideo(mBinding.fragmentContainer, platform);
        hideVideoPopup();
    }

    private void askForNotificationsPermission() {
        // POST_NOTIFICATIONS is a runtime permission only from API 33. If it is already granted,
        // notifications are checked directly. If the system suggests a rationale, a dialog is
        // shown whose OK button starts the request. Otherwise the request starts at once. Below
        // API 33 no request is needed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED) {
                Tools.log("**** Notifications already granted.");
                mNotificationsHelper.checkNotifications();
            } else if (shouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS)) {
                Tools.log("**** Show notifications dialog.");
                NotificationsPermissionDialogFragment fragment = new NotificationsPermissionDialogFragment();
                setListener(fragment);
                fragment.show(getSupportFragmentManager(), "Tag_N");
            } else {
                mRequestPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS);
            }
        } else mNotificationsHelper.checkNotifications();
    }

    private void setListener(NotificationsPermissionDialogFragment fragment) {
        fragment.setListener(new NotificationsPermissionDialogFragment.Listener() {
            @Override
            public void onOkClick() {
                mRequestPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS);
            }
        });
    }

    @Override
    public void showLatest() {
        mBinding.bottomNavigation.setSelectedItemId(R.id.latest);
    }

    @Override
    public void showHome() {
        mBinding.bottomNavigation.setSelectedItemId(R.id.home);
    }

    private void showVideoPopup() {
        // Slides up from one popup height below into place over 300 ms. The flag is set at once,
        // not when the animation ends, and a popup with no height yet appears without moving.
        TranslateAnimation animation = new TranslateAnimation(0, 0, mBinding.videoPopup.getHeight(), 0);
        animation.setDuration(300);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                mBinding.videoPopup.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                mBinding.videoPopup.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        mBinding.videoPopup.startAnimation(animation);
        mIsVideoPopupOpened = true;
    }

    private void hideVideoPopup() {
        // Mirror of the show animation; the popup becomes GONE only when the slide ends, so it
        // stays visible while moving.
        TranslateAnimation animation = new TranslateAnimation(0, 0, 0, mBinding.videoPopup.getHeight());
        animation.setDuration(300);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                mBinding.videoPopup.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                mBinding.videoPopup.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        mBinding.videoPopup.startAnimation(animation);
        mIsVideoPopupOpened = false;
    }

    @Override
    public void showVideoPlatform(VideoPlatform platform) {
        // Unlike showVideoCategory, this leaves the popup as it is and checks the video item after
        // showing the screen.
        mScreenNavigator.showVideo(mBinding.fragmentContainer, platform);
        mBottomMenu.findItem(R.id.video).setChecked(true);
    }

    @Override
    public void showSportCategory(String categoryName, Category.Type type, String apiUrl) {
        // The sport item is checked directly rather than selected, so the listener's showSport
        // call does not run and only the category screen is shown.
        mBottomMenu.findItem(R.id.sport).setChecked(true);
        mScreenNavigator.showSportCategory(categoryName, apiUrl, type, mBinding.fragmentContainer);
    }

    @Override
    public void showSport() {
        // Goes through selection, so the listener closes the popup and shows the sport screen.
        mBinding.bottomNavigation.setSelectedItemId(R.id.sport);
    }
}
