/*
 * Home screen of a battery app: it builds the toolbar, side drawer, collapsing app bar and a card
 * list, and shows either a first-run InitializeFragment or a two-second fullscreen splash. When
 * BaseActivity reports the presenter as loaded, afterPresenterLoaded starts an installed-app scan,
 * builds MainAdapter from the presenter's items and the holders prepared in setupRecyclerView, and
 * requests an ad. Results then arrive through callbacks. EventBus events and scan results update
 * the holders, while ad, praise and lock-card callbacks insert or remove list rows by their
 * IntValueHolder type value. The initialized flag gates the back key until the splash or first-run
 * screen is gone.
 */
package com.talvivia.android.solo.batteryapp.main.view.impl;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.NavigationView;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.SparseArray;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.talvivia.android.boostlibrary.model.AppInfo;
import com.talvivia.android.boostlibrary.helper.BoostHelper;
import com.talvivia.android.boostlibrary.helper.BoostLegacyHelper;
import com.talvivia.android.boostlibrary.helper.BoostModernHelper;
import com.talvivia.android.boostlibrary.helper.BoostResultFilter;
import com.talvivia.android.boostlibrary.helper.BoostVersionUtils;
import com.talvivia.android.lib.charging.service.BatteryService;
import com.talvivia.android.lib.charging.util.PreferenceUtil;
import com.talvivia.android.solo.batteryapp.R;
import com.talvivia.android.solo.batteryapp.SoloBatteryApplication;
import com.talvivia.android.solo.batteryapp.analytics.AnalyticsTracker;
import com.talvivia.android.solo.batteryapp.background.event.BatteryConfig;
import com.talvivia.android.solo.batteryapp.background.service.impl.BatteryStatisticsService;
import com.talvivia.android.solo.batteryapp.boost.adapter.SpaceItemDecoration;
import com.talvivia.android.solo.batteryapp.boost.event.BoostCompleteEvent;
import com.talvivia.android.solo.batteryapp.common.e.BaseAdapter;
import com.talvivia.android.solo.batteryapp.common.e.BaseViewHolder;
import com.talvivia.android.solo.batteryapp.common.e.IntValueHolder;
import com.talvivia.android.solo.batteryapp.common.base.b.AppComponent;
import com.talvivia.android.solo.batteryapp.common.base.impl.BaseActivity;
import com.talvivia.android.solo.batteryapp.common.base.c.b.PresenterProvider;
import com.talvivia.android.solo.batteryapp.common.config.ProtectedPackages;
import com.talvivia.android.solo.batteryapp.common.utils.AppUtils;
import com.talvivia.android.solo.batteryapp.common.utils.BatterySettings;
import com.talvivia.android.solo.batteryapp.common.utils.FeedbackUtils;
import com.talvivia.android.solo.batteryapp.common.utils.ResourceUtils;
import com.talvivia.android.solo.batteryapp.common.utils.ScreenUtils;
import com.talvivia.android.solo.batteryapp.main.decorator.MainAdapter;
import com.talvivia.android.solo.batteryapp.main.event.HideGuideEvent;
import com.talvivia.android.solo.batteryapp.main.holder.BatteryInfoHolder;
import com.talvivia.android.solo.batteryapp.main.holder.BatteryStatusHolder;
import com.talvivia.android.solo.batteryapp.main.holder.BatteryTempHolder;
import com.talvivia.android.solo.batteryapp.main.holder.BatteryTimeHolder;
import com.talvivia.android.solo.batteryapp.main.holder.ChargingAdHolder;
import com.talvivia.android.solo.batteryapp.main.holder.MainPraiseHolder;
import com.talvivia.android.solo.batteryapp.main.injection.MainComponentImpl;
import com.talvivia.android.solo.batteryapp.main.injection.MainModule2;
import com.talvivia.android.solo.batteryapp.main.presenter.MainPresenter;
import com.talvivia.android.solo.batteryapp.main.view.PageView;
import com.talvivia.android.solo.batteryapp.notify.view.impl.NotifySettingsActivity;
import com.talvivia.android.solo.batteryapp.powerprotect.view.impl.PowerProtectActivity;
import com.talvivia.android.solo.batteryapp.ranking.view.impl.PowerRankingActivity;
import com.talvivia.android.solo.batteryapp.save.view.impl.PowerSaveActivity;
import com.talvivia.android.solo.batteryapp.settings.view.impl.SettingsActivity;
import com.talvivia.android.solo.batteryapp.station.view.impl.StationActivity;
import com.solo.familylibrary.familyview.FamilyActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

public class MainActivity extends BaseActivity<MainPresenter, PageView> implements AppBarLayout.OnOffsetChangedListener,
        NavigationView.OnNavigationItemSelectedListener, BoostHelper.BoostProgressListener, BaseAdapter.ItemClickListener,
        MainPraiseHolder.PraiseListener, ChargingAdHolder.AdStateListener, PageView {

    /**
     * Builds the launch intent. FLAG_ACTIVITY_NEW_TASK lets a non-activity context such as a
     * service start the screen, and the boolean is stored under EXTRA_IS_NOTIFY.
     */
    public static Intent createIntent(Context context, boolean isFormUmeng) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(EXTRA_IS_NOTIFY, isFormUmeng);
        return intent;
    }

    private static final String EXTRA_IS_NOTIFY = "EXTRA_IS_NOTIFY";

    @Inject
    PresenterProvider<MainPresenter> presenterProvider;
    @Inject
    BatterySettings preferenceHelper;

    @BindView(R.id.common_toolbar)
    Toolbar mToolbar;
    @BindView(R.id.app_name_iv)
    View mAppNameIv;
    @BindView(R.id.root_view)
    View mRootView;
    @BindView(R.id.app_bar)
    AppBarLayout mAppBar;
    @BindView(R.id.main_drawer_layout)
    DrawerLayout mDrawerLayout;
    @BindView(R.id.main_drawer_navigation_view)
    NavigationView mNavigationView;
    @BindView(R.id.main_recyclerview)
    RecyclerView mRecyclerView;
    @BindView(R.id.main_root_view)
    FrameLayout mMainRootView;
    @BindView(R.id.initialize_view)
    FrameLayout mInitializeView;
    @BindView(R.id.foreground)
    View mForeGround;

    @BindView(R.id.iv_shuffle)
    View mShuffle;

    /**
     * Only set on a non-first launch, when showSplash inflates it into mInitializeView.
     */
    View splashView;

    /**
     * App bar scroll distance in pixels (126dp), set in setupAppBar and used as the divisor in
     * onOffsetChanged to fade mForeGround.
     */
    private int headerOffset;

    private InitializeFragment initializeFragment;
    /**
     * Stays false until hideSplash runs or markLaunchDone is called. While it is false,
     * handleBackPress ignores the back key.
     */
    private boolean initialized = false;

    private MainAdapter adapter;

    /**
     * Pre-inflated card holders keyed by item type, handed to MainAdapter in afterPresenterLoaded.
     * Both this array and the holder fields below are filled by setupRecyclerView.
     */
    private SparseArray<BaseViewHolder<IntValueHolder>> holderArray;
    private BatteryStatusHolder statusHolder;
    private BatteryTimeHolder timeHolder;
    private BatteryTempHolder guideHolder;
    private ChargingAdHolder adHolder;
    private BatteryInfoHolder infoHolder;
    private MainPraiseHolder praiseHolder;

    /**
     * Time of the last back press that showed the exit toast. It starts at 0, so the first press
     * always shows the toast.
     */
    private long lastBackPressTime;

    /**
     * Used only for the delayed hideSplash call. onDestroy clears its pending callbacks.
     */
    Handler handler = new Handler();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Registered here and unregistered in onDestroy. Events can arrive before the holders or
        // adapter exist, which is why the subscribers null-check them.
        EventBus.getDefault().register(this);

        // On first launch the fragment goes into initialize_view and the flag is cleared at once,
        // so the next launch shows the splash even if this run is abandoned.
        // commitAllowingStateLoss avoids the exception a plain commit throws once state is saved.
        if (preferenceHelper.isFirstLaunch()) {
            initializeFragment = new InitializeFragment();
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.replace(R.id.initialize_view, initializeFragment);
            transaction.commitAllowingStateLoss();
            preferenceHelper.setFirstLaunchDone();
        } else {
            showSplash();
        }

        // Logs how the screen was opened. onNewIntent repeats this for intents delivered to an
        // existing instance.
        handleLaunchIntent(getIntent());

        // setupRecyclerView must run before afterPresenterLoaded, because the adapter built there
        // takes holderArray and the adHolder listener.
        setupToolbar();
        setupDrawer();
        setupAppBar();
        setupRecyclerView();
    }

    /**
     * 处理跳转打开的界面
     */
    private void handleLaunchIntent(Intent intent) {
        // Returns -1 when the extra is missing, which matches no case and logs notification_click
        // with empty params.
        int openNotificationChannel = intent.getIntExtra("main_activity_open_notification_channel", -1);

        String logEvent = ResourceUtils.getString(R.string.notification_click);

        HashMap<String, Object> params = new HashMap<>();
        // Value 3 changes the event name itself to click_behavior. Values 1, 2 and 4 keep
        // notification_click and only add which notification was tapped.
        switch (openNotificationChannel) {
            case 3:
                logEvent = ResourceUtils.getString(R.string.click_behavior);
                params.put(ResourceUtils.getString(R.string.click_from), ResourceUtils.getString(R.string.resident_notification_to_main));
                break;
            case 1:
                params.put(ResourceUtils.getString(R.string.notification_name), ResourceUtils.getString(R.string.charge_complete));
                break;
            case 2:
                params.put(ResourceUtils.getString(R.string.notification_name), ResourceUtils.getString(R.string.low_power_notice));
                break;
            case 4:
                params.put(ResourceUtils.getString(R.string.notification_name), ResourceUtils.getString(R.string.low_power_notice_40_percent));
                break;
        }
        // Always logs, including for a plain launch, where params is empty.
        AnalyticsTracker.getInstance().logEvent(logEvent, params);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        handleLaunchIntent(intent);
    }

    private void setupAppBar() {
        mAppBar.addOnOffsetChangedListener(this);
        // Converts 126dp to pixels. For example, at a density of 3 this gives 378.
        headerOffset = ScreenUtils.dp2px(getApplicationContext(), 126.0F);
    }

    @Override
    protected void afterPresenterLoaded() {
        assert (presenter != null);
        // The presenter flag expands the bar only once and is then cleared, so later loads start
        // with the bar collapsed.
        if (presenter.isExpandAppBar()) {
            mAppBar.setExpanded(true);
            presenter.setExpandAppBar(false);
        } else {
            mAppBar.setExpanded(false);
        }

        (BoostVersionUtils.isModernVersion()
                ? new BoostModernHelper(getApplicationContext())
                : new BoostLegacyHelper(getApplicationContext())
        ).scan(this, ProtectedPackages.getPackages(), false);

        // The scan started just above reports back through onScanFinished with this activity as
        // listener, using the modern or legacy helper as BoostVersionUtils decides. The presenter
        // is started before its items are read.
        presenter.start();
        presenter.checkUpdate();

        // Row order comes from the presenter. Each item's type value selects a holder from
        // holderArray.
        List<IntValueHolder> items = presenter.getItems();
        adapter = new MainAdapter(items);
        adapter.setExtraHolders(holderArray);
        adapter.setItemClickListener(this);
        mRecyclerView.setAdapter(adapter);
        // Requests the ad. The ad row is added later, in onAdReady, only once the ad has loaded.
        refreshAdHolder();
    }

    /**
     * 设置ToolBar
     */
    private void setupToolbar() {
        // Without the toolbar, getSupportActionBar may return null, which the next check handles.
        if (mToolbar != null) {
            setSupportActionBar(mToolbar);
        }

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            // The title is blanked so the toolbar shows no text, and the toggle from setupDrawer
            // provides the drawer icon.
            actionBar.setTitle("");
        }
    }

    /**
     * 设置侧边栏
     */
    private void setupDrawer() {
        // A null tint list keeps the menu icons in their own colors. For example, on a screen 1080
        // px wide the drawer gets 1080 * 280 / 360 = 840 px.
        mNavigationView.setItemIconTintList(null);
        mNavigationView.setNavigationItemSelectedListener(this);

        // 设置为屏幕宽度的280/360
        mNavigationView.getLayoutParams().width = ScreenUtils.getScreenWidth(getApplicationContext()) * 280 / 360;

        // The toggle ties the toolbar's navigation icon to the drawer. syncState draws it in the
        // matching open or closed state.
        ActionBarDrawerToggle mDrawerToggle = new ActionBarDrawerToggle(this, mDrawerLayout, mToolbar, R.string.app_name, R.string.app_name);
        mDrawerToggle.getDrawerArrowDrawable().setColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
        mDrawerLayout.addDrawerListener(mDrawerToggle);
        mDrawerToggle.syncState();

        // The first header view shows the device model from Build.MODEL.
        View headerView = mNavigationView.getHeaderView(0);
        TextView phoneTextView = headerView.findViewById(R.id.main_drawer_header_phone);
        phoneTextView.setText(Build.MODEL);
    }

    private void setupRecyclerView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.addItemDecoration(new SpaceItemDecoration(ScreenUtils.dp2px(getApplicationContext(), 8.0F)));

        // The holders are inflated with mRecyclerView as parent but not attached, so their layout
        // params fit the list.
        holderArray = new SparseArray<>();

        // holder 按条目类型注册
        statusHolder = new BatteryStatusHolder(
                LayoutInflater.from(this).inflate(R.layout.battery_status_layout, mRecyclerView, false)
        );
        // Keys are item types, matched against IntValueHolder.getValue() when the adapter picks a
        // holder. A key must be unique: a second put with the same key replaces the earlier
        // holder.
        holderArray.put(1, statusHolder);

        timeHolder = new BatteryTimeHolder(
                LayoutInflater.from(this).inflate(R.layout.battery_time_layout, mRecyclerView, false)
        );
        holderArray.put(2, timeHolder);

        // The ad holder owns its row item, a preset IntValueHolder(3). onAdReady and
        // onAdRefreshing insert and remove that same object.
        adHolder = new ChargingAdHolder(
                LayoutInflater.from(this).inflate(R.layout.native_ad_contianer, mRecyclerView, false),
                "NATIVE_AD_PLACEMENT_ID",
                R.layout.native_ad_layout
        );
        adHolder.setListener(this);
        adHolder.setItem(new IntValueHolder(3));
        holderArray.put(3, adHolder);

        // The praise card reports its two buttons to onOk and onCancel.
        praiseHolder = new MainPraiseHolder(
                LayoutInflater.from(this).inflate(R.layout.main_praise_guide_layout, mRecyclerView, false)
        );
        praiseHolder.setListener(this);
        holderArray.put(4, praiseHolder);

        // Registered as type 7. Scan results and HideGuideEvent update it.
        guideHolder = new BatteryTempHolder(
                LayoutInflater.from(this).inflate(R.layout.main_guide_holder_layout, mRecyclerView, false)
        );
        holderArray.put(7, guideHolder);

        infoHolder = new BatteryInfoHolder(
                LayoutInflater.from(this).inflate(R.layout.battery_info_layout, mRecyclerView, false)
        );
        holderArray.put(6, infoHolder);

    }

    /**
     * Skipped when setupRecyclerView has not yet created the holder.
     */
    private void refreshAdHolder() {
        if (adHolder != null) {
            adHolder.loadAd();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Re-checked on every resume, so turning the lock on or off in another screen adds or
        // removes the lock card on return.
        if (preferenceHelper.isBatteryLockEnabled()) {
            removeLockItem();
        } else {
            addLockItem();
        }
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Every drawer click is logged under left_column, with click_from naming the entry.
        String logEvent = ResourceUtils.getString(R.string.left_column);

        HashMap<String, Object> params = new HashMap<>();
        switch (item.getItemId()) {
            case R.id.main_drawer_solo_family_item:
                params.put(ResourceUtils.getString(R.string.click_from),
                                 ResourceUtils.getString(R.string.solo_family));
                BaseActivity.launch(this, FamilyActivity.class);
                break;
            case R.id.main_drawer_notify_manager:
                params.put(ResourceUtils.getString(R.string.click_from),
                                 ResourceUtils.getString(R.string.notification_manager));
                NotifySettingsActivity.start(this, false, false);
                break;
            case R.id.main_drawer_power_information:
                params.put(ResourceUtils.getString(R.string.click_from),
                                 ResourceUtils.getString(R.string.battery_info));
                BaseActivity.launch(this, PowerInfoActivity.class);
                break;
            case R.id.main_drawer_menu_settings:
                params.put(ResourceUtils.getString(R.string.click_from),
                                 ResourceUtils.getString(R.string.setting));
                BaseActivity.launch(this, SettingsActivity.class);
                break;
            case R.id.main_drawer_menu_about:
                params.put(ResourceUtils.getString(R.string.click_from),
                                 ResourceUtils.getString(R.string.about));
                BaseActivity.launch(this, AboutActivity.class);
                break;
            case R.id.main_drawer_menu_feedback:
                params.put(ResourceUtils.getString(R.string.click_from),
                                 ResourceUtils.getString(R.string.feed_back));
                FeedbackUtils.sendFeedback(this);
                break;
            case R.id.main_drawer_menu_mark:
                params.put(ResourceUtils.getString(R.string.click_from),
                                 ResourceUtils.getString(R.string.graded));
                // Opens the store page for the app's own package name.
                AppUtils.jumpToMarket("com.talvivia.android.solo.batteryapp");
                break;
        }
        AnalyticsTracker.getInstance().logEvent(logEvent, params);

        // The drawer is closed for any item, including ids with no case. Returning true marks the
        // item as handled.
        mDrawerLayout.closeDrawer(GravityCompat.START);
        return true;
    }

    /**
     * The splash fills the initialize container. Fullscreen and immersive flags hide the status
     * and navigation bars until hideSplash runs 2000 ms later.
     */
    private void showSplash() {
        splashView = LayoutInflater.from(this).inflate(R.layout.main_splash_layout,
                mInitializeView, false);

        mInitializeView.addView(splashView);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY |
                                                             View.SYSTEM_UI_FLAG_FULLSCREEN |
                                                             View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        handler.postDelayed(this::hideSplash, 2000L);
    }

    /**
     * Restores the system bars and removes the whole initialize container, then lets the back key
     * work.
     */
    final void hideSplash() {
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        mMainRootView.removeView(mInitializeView);
        initialized = true;
    }

    @Override
    protected void onDestroy() {
        // Besides unregistering, removing pending callbacks keeps hideSplash from running on a
        // destroyed activity.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        handler.removeCallbacksAndMessages(null);

        if (adHolder != null) {
            adHolder.release();
        }
    }

    @Subscribe
    public void onEvent(BatteryConfig config) {
        if (timeHolder != null) {
            timeHolder.updateUsage(config);
        }
        if (statusHolder != null) {
            statusHolder.updateStatus(config);
        }
        if (infoHolder != null) {
            infoHolder.updateStatus(config);
        }
    }

    @Subscribe
    public void onEvent(BoostCompleteEvent completeEvent) {
        if (statusHolder != null) {
            statusHolder.showDefaultOptimize();
        }
        onEvent(BatteryStatisticsService.getBatteryInfo());
    }

    @Subscribe
    public void onEvent(HideGuideEvent hideGuideEvent) {
        if (guideHolder != null) {
            guideHolder.showBestStatus();
        }
        onEvent(BatteryStatisticsService.getBatteryInfo());
    }

    @Override
    protected PresenterProvider<MainPresenter> getPresenter() {
        return presenterProvider;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void inject(AppComponent appComponent) {
        // Builds the component with MainModule2 and fills the @Inject fields. preferenceHelper
        // must be set before onCreate reads it.
        MainComponentImpl
                .builder()
                .setAppComponent(appComponent)
                .setMainModule(new MainModule2())
                .build()
                .inject(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the back key is consumed, and returning true blocks the default back behavior,
        // which would otherwise finish the activity. All other keys go to super.
        boolean handled = false;

        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                handleBackPress();
                handled = true;
                break;
        }

        if (!handled) {
            return super.onKeyDown(keyCode, event);
        }

        return handled;
    }

    /**
     * Back press order: ignore it until initialized, then remove the first-run fragment if it is
     * still attached, then close an open drawer, and only then run the double-press exit.
     */
    private void handleBackPress() {
        if (!initialized) {
            return;
        } else if (hideInitializeFragment()) {
            return;
        }
        if (mDrawerLayout.isDrawerOpen(GravityCompat.START)) {
            mDrawerLayout.closeDrawer(GravityCompat.START);
        } else {
            // Example: a press at time T shows the toast and stores T. A second press at T+1500
            // finishes, but at T+2500 it shows the toast again.
            if (System.currentTimeMillis() - lastBackPressTime > 2000) {
                Toast.makeText(
                        getApplicationContext(),
                        R.string.main_exit_confirm, Toast.LENGTH_SHORT
                ).show();
                lastBackPressTime = System.currentTimeMillis();
            } else {
                finish();
            }
        }
    }

    /**
     * Shows the update dialog with the message as its only item. Either button records the prompt
     * time on the presenter, and the update button also opens the store page.
     */
    @Override
    public void showMessage(String message) {


        final UpdateDialogFragment dialog = new UpdateDialogFragment();


        ArrayList<String> list = new ArrayList<>();
        list.add(message);
        dialog.setUpdateItems(list);
        dialog.setOnUpdateClickListener(new UpdateDialogFragment.OnUpdateClickListener() {
            @Override
            public void onCancelClick(View view) {
                dialog.dismiss();
                if (presenter != null) {
                    presenter.setLastUpdatePromptTime(System.currentTimeMillis());
                }
            }

            @Override
            public void onUpdateClick(View view) {
                dialog.dismiss();
                if (presenter != null) {
                    presenter.setLastUpdatePromptTime(System.currentTimeMillis());
                }
                AppUtils.jumpToMarket("com.talvivia.android.solo.batteryapp");
            }
        });
        dialog.show(getSupportFragmentManager());
    }

    @Override
    public void refresh() {
        //do nothing
    }

    /**
     * Lets the back key work while the first-run fragment may still be attached. handleBackPress
     * then removes the fragment on the next press.
     */
    public void markLaunchDone() {
        initialized = true;
    }

    /**
     * The initialize fragment's optimize button: the first run is over, so back works again and the
     * fragment gives way to the home screen.
     */
    public void onOptimizeClick() {
        markLaunchDone();
        hideInitializeFragment();
    }

    /**
     * Returns true only when the fragment was attached and has now been removed along with its
     * container. This tells handleBackPress that the press was used up.
     */
    public boolean hideInitializeFragment() {
        // 隐藏初始化Fragment
        if (initializeFragment != null && initializeFragment.isAdded()) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.remove(initializeFragment);
            transaction.commitAllowingStateLoss();
            mMainRootView.removeView(mInitializeView);
            return true;
        } else {
            return false;
        }
    }

    /**
     * Removes type-9 rows and notifies each removal at the index it had when it was found.
     */
    public void removeLockItem() {

        if (adapter != null) {
            List<IntValueHolder> items = adapter.getItems();
            if (items != null) {
                for (int i = 0; i < items.size(); i++) {
                    IntValueHolder item = items.get(i);
                    // 9: 充电锁屏条目
                    if (item.getValue() == 9) {
                        adapter.removeItem(item);
                        adapter.notifyItemRemoved(i);
                    }
                }
            }
        }
    }

    /**
     * Adds the lock card at position 1, directly under the first row, unless a type-9 row already
     * exists. This keeps repeated resumes from adding it twice.
     */
    public void addLockItem() {
        if (adapter != null && presenter != null) {
            List<IntValueHolder> items = adapter.getItems();
            if (items != null) {
                for (int i = 0; i < items.size(); i++) {
                    IntValueHolder item = items.get(i);
                    if (item.getValue() == 9) {
                        return;
                    }
                }
            }
            IntValueHolder item = presenter.getLockItem();
            adapter.insertItem(1, item);
            adapter.notifyItemInserted(1);
        }
    }

    /**
     * Opens the store page, stops the praise card from being offered again, and removes its row at
     * the holder's current adapter position.
     */
    @Override
    public void onOk() {
        AppUtils.jumpToMarket("com.talvivia.android.solo.batteryapp");
        assert (presenter != null);
        presenter.setShowPraise(false);
        adapter.getItems().remove(praiseHolder.getAdapterPosition());
        adapter.notifyDataSetChanged();
    }

    /**
     * Sends feedback and removes the praise row. It does not call setShowPraise(false), so the
     * presenter setting is left as it was.
     */
    @Override
    public void onCancel() {
        FeedbackUtils.sendFeedback(this);
        adapter.getItems().remove(praiseHolder.getAdapterPosition());
        adapter.notifyDataSetChanged();
    }

    /**
     * Each top-level button handler logs first_page_form with click_from naming the button and
     * then opens its screen. saveMode does the same in the opposite order.
     */
    @OnClick(R.id.iv_shuffle)
    public void onClickShuffle() {

        HashMap<String, Object> params = new HashMap<>();
        params.put(ResourceUtils.getString(R.string.click_from), ResourceUtils.getString(R.string.shuffle));
        AnalyticsTracker.getInstance().logEvent(ResourceUtils.getString(R.string.first_page_form), params);

        BaseActivity.launch(MainActivity.this, ShuffleActivity.class);
    }

    @OnClick(R.id.iv_station)
    public void onClickStation() {

        HashMap<String, Object> params = new HashMap<>();
        params.put(ResourceUtils.getString(R.string.click_from), ResourceUtils.getString(R.string.charge_station));
        AnalyticsTracker.getInstance().logEvent(ResourceUtils.getString(R.string.first_page_form), params);

        BaseActivity.launch(MainActivity.this, StationActivity.class);
    }

    @OnClick(R.id.save_power_tv)
    public void deepSavePower() {

        HashMap<String, Object> params = new HashMap<>();
        params.put(ResourceUtils.getString(R.string.click_from), ResourceUtils.getString(R.string.force_save_power));
        AnalyticsTracker.getInstance().logEvent(ResourceUtils.getString(R.string.first_page_form), params);
        BaseActivity.launch(this, PowerProtectActivity.class);
    }

    @OnClick(R.id.charge_info_tv)
    public void chargeInfo() {

        HashMap<String, Object> params = new HashMap<>();
        params.put(ResourceUtils.getString(R.string.click_from), ResourceUtils.getString(R.string.battery_information));
        AnalyticsTracker.getInstance().logEvent(ResourceUtils.getString(R.string.first_page_form), params);

        BaseActivity.launch(this, ChargeSpeedActivity.class);
    }

    @OnClick(R.id.charging_tv)
    public void saveMode() {
        BaseActivity.launch(this, PowerSaveActivity.class);

        HashMap<String, Object> params = new HashMap<>();
        params.put(ResourceUtils.getString(R.string.click_from), ResourceUtils.getString(R.string.save_power_model));
        AnalyticsTracker.getInstance().logEvent(ResourceUtils.getString(R.string.first_page_form), params);
    }

    @OnClick(R.id.charge_rank_tv)
    public void powerRanking() {

        HashMap<String, Object> params = new HashMap<>();
        params.put(ResourceUtils.getString(R.string.click_from), ResourceUtils.getString(R.string.power_consumption_analyze));
        AnalyticsTracker.getInstance().logEvent(ResourceUtils.getString(R.string.first_page_form), params);

        BaseActivity.launch(this, PowerRankingActivity.class);
    }

    @OnClick(R.id.battery_paper)
    public void manualGuide() {

        HashMap<String, Object> params = new HashMap<>();
        params.put(ResourceUtils.getString(R.string.click_from), ResourceUtils.getString(R.string.note_book_page));
        AnalyticsTracker.getInstance().logEvent(ResourceUtils.getString(R.string.first_page_form), params);

        BaseActivity.launch(this, BatteryNotebookActivity.class);
    }

    /**
     * A type-9 click turns the charging lock on: it sets the preference key, starts
     * BatteryService, toasts and logs. Afterwards the clicked row is removed whatever its type.
     */
    @Override
    public void onItemClick(View view, int position) {

        IntValueHolder item = adapter.getItems().get(position);
        if (item != null && (item.getValue() == 9)) {
            // 设置开启充电锁屏
            PreferenceUtil.putBoolean(
                    SoloBatteryApplication.getInstance(),
                    "settings_battery_lock_key",
                    true);
            BatteryService.startWithSource(SoloBatteryApplication.getInstance(), "BATTERY_LOCK_PLACEMENT_ID");
            Toast.makeText(getApplicationContext(), R.string.charge_lokcer_turned_on, Toast.LENGTH_SHORT).show();
            HashMap<String, Object> params = new HashMap<>();
            params.put(ResourceUtils.getString(R.string.click_from), ResourceUtils.getString(R.string.capacity_charger));
            AnalyticsTracker.getInstance().logEvent(ResourceUtils.getString(R.string.first_page_form), params);
        }
        adapter.removeItem(item);
        adapter.notifyItemRemoved(position);
    }

    /**
     * Puts the ad row at the index of the time card, which pushes that card down one place. For
     * example, with the time card at 1 the ad goes to 1 and the time card moves to 2. Without a
     * time card the ad is not shown.
     */
    @Override
    public void onAdReady() {
        if (adapter == null) {
            return;
        }

        int index = findTimeItemIndex();
        if (index == -1) {
            return;
        }

        adapter.insertItem(index, adHolder.getItem());
        adapter.notifyItemInserted(index);
    }

    /**
     * Takes the ad row out while a new ad loads. onAdReady puts it back.
     */
    @Override
    public void onAdRefreshing() {
        if (adapter == null) {
            return;
        }
        adapter.removeItem(adHolder.getItem());
        adapter.notifyDataSetChanged();
    }

    /**
     * The filtered list drives two cards. A null or empty result changes neither, and a missing
     * presenter stops the update.
     */
    @Override
    public void onScanFinished(List<AppInfo> appInfos) {
        appInfos = BoostResultFilter.filter(appInfos);
        if (appInfos != null && appInfos.size() > 0) {
            if (presenter == null) {
                return;
            }


            int size = appInfos.size();
            // The count is shown only above eight apps. For example, 12 apps with the tip allowed
            // shows 12, while 5 apps leaves the card unchanged.
            if (statusHolder != null && size > 8 && presenter.shouldShowBoostTip()) {
                statusHolder.showOptimizeCount(size);
            }

            if (guideHolder != null) {
                if (presenter.shouldShowGuide()) {
                    guideHolder.updateTemperature(size);
                } else {
                    guideHolder.showBestStatus();
                }
            }
        }
    }

    /**
     * Per-app scan progress is not shown on this screen.
     */
    @Override
    public void onItemScanned(int progress, int max, String packageName) {
        //skip
    }

    @Override
    public void onScanReset() {
        //skip
    }

    /**
     * Returns the index of the first type-2 row, or -1 when there is no adapter, no list or no
     * such row.
     */
    public int findTimeItemIndex() {
        if (adapter != null) {
            List<IntValueHolder> items = adapter.getItems();
            if (items != null) {
                for (int i = 0; i < items.size(); i++) {
                    IntValueHolder item = items.get(i);
                    if (item.getValue() == 2) {
                        return i;
                    }
                }
            }
        }
        return -1;
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        // The scrim fades from 0.4 at rest toward 0 as the bar collapses. For example, with
        // headerOffset 378 an offset of -189 gives 0.4 - 189 * 0.4 / 378 = 0.2. Past 95% of the
        // distance (359.1 px) it is set to 0.
        if (Math.abs(verticalOffset) < headerOffset * 0.95f) {
            float alpha = -Math.abs(verticalOffset) * 0.4f / headerOffset + 0.4f;
            mForeGround.setAlpha(alpha);
        } else {
            mForeGround.setAlpha(0);
        }
    }
}
