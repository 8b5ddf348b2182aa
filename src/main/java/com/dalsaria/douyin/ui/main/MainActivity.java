/*
 * Shows a vertically paged feed of user videos, with a loading screen, an error screen and a
 * slide-in menu for picking the video player. onCreate injects the presenter and binds to it,
 * wires the views, then asks for page 1. The presenter answers through onUsersLoaded or
 * onLoadError, which append to the shared users list and switch between the loading, error and
 * content layouts. onPageSelected asks for the next page when fewer than five users remain ahead,
 * and userPage with loadingMore keeps one such request pending at a time. onKeyDown routes BACK,
 * MENU and centre/ENTER between the error screen, the menu and an exit dialog.
 */
package com.dalsaria.douyin.ui.main;

import android.animation.LayoutTransition;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.TVvideo.douyin.R;
import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieComposition;
import com.dalsaria.douyin.application.DouYinApplication;
import com.dalsaria.douyin.application.scheduler.SchedulerProvider;
import com.dalsaria.douyin.bll.model.TextHolder;
import com.dalsaria.douyin.control.layout.FitRelativeLayout;
import com.dalsaria.douyin.control.view.FitImageView;
import com.dalsaria.douyin.control.view.FitTextView;
import com.dalsaria.douyin.control.view.ViewPager;
import com.dalsaria.douyin.dal.http.response.UserListResponse;
import com.dalsaria.douyin.ui.base.BaseActivity;
import com.dalsaria.douyin.ui.main.contract.UserPagerAdapter;
import com.dalsaria.douyin.ui.main.contract.WorkDetailView;
import com.dalsaria.douyin.ui.main.exit.ExitDialog;
import com.dalsaria.douyin.util.PlayerPrefs;
import com.dalsaria.douyin.util.StartupChecker;
import com.dalsaria.douyin.util.ViewAnimations;
import com.dalsaria.gonzalez.ScreenAdapter;
import com.dalsaria.hqplayer.constant.PlayerType;
import com.dalsaria.xlog.XLog;
import com.dalsaria.yoga.support.service.ServiceHolder;
import com.dalsaria.yoga.support.service.ServiceManager;
import com.tendcloud.tenddata.TCAgent;
import com.umeng.analytics.MobclickAgent;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class MainActivity extends BaseActivity implements View.OnClickListener, View.OnKeyListener, MainContract.Viewer, StartupChecker.Listener {

    private static final String TAG = "MainActView";

    //加载
    FitRelativeLayout loadingLayout;
    LottieAnimationView loadingAnimation;

    //错误界面
    FitRelativeLayout     errorLayout;
    LottieAnimationView errorAnimation;

    ViewPager viewPager;

    //适配器
    UserPagerAdapter adapter;
    /**
     * Index of the selected page. It is also the tag used to find that page's WorkDetailView in
     * the pager.
     */
    int              currentPosition;

    /**
     * View of the current page. It can be null before the pager has built it, so every use checks
     * for null first.
     */
    WorkDetailView currentView;

    //侧滑菜单
    FitRelativeLayout menuLayout;
    FitRelativeLayout defaultMenuLayout;
    FitRelativeLayout softMenuLayout;
    FitRelativeLayout hardMenuLayout;
    FitTextView       defaultText;
    FitTextView       softText;
    FitTextView       hardText;
    FitImageView      defaultImage;
    FitImageView      softImage;
    FitImageView      hardImage;
    View              fullMenuLayout;


    //是否显示菜单
    boolean menuVisible;

    //文本服务
    private ServiceHolder<TextHolder> serviceHolder;

    //请求类
    @Inject MainPresenter presenter;

    /**
     * Uid of the user on the selected page, passed to bindWork.
     */
    String currentUid;

    int selectedIndex;


    /**
     * Next page to request. It starts at 1 and is post-incremented on every request, so it always
     * holds the page after the last one asked for. onLoadError steps it back to the failed page.
     */
    int                   userPage     = 1;
    /**
     * Every user loaded so far, in page order. Each load appends to it, and this same list is
     * handed to the adapter.
     */
    List<UserListResponse.UserBean> users = new ArrayList<>();
    /**
     * Set when onPageSelected sends a next-page request and cleared in onUsersLoaded, so scrolling
     * cannot send a second request while one is pending.
     */
    boolean               loadingMore  = false;


    /**
     * Order matters here: injection comes before bind, and both come before initViews and
     * initData, because initData already calls presenter.loadPage and getPlayerType.
     */
    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // 注入Dagger
        getViewerComponent().inject(this);
        presenter.bind(this);
        presenter.reportEvent("APP_qd");

        initViews();
        initData();

        //注册文字服务，并设置回调
        serviceHolder = ServiceManager.getInstance().register(TextHolder.class);
        // Text from the registered TextHolder service is delivered on the observe scheduler and
        // passed to the presenter together with this activity.
        serviceHolder.getObservable().observeOn(SchedulerProvider.observeScheduler())
                .subscribe(serviceHolder.new ServiceListener<TextHolder>() {
                    @Override public void onServiceReady(TextHolder service) {
                        presenter.handleText(MainActivity.this, service.getText());
                    }
                });

    }


    /**
     * Looks up the menu, loading, error and pager views, sets menu focus and listeners, starts the
     * loading animation and installs the page listener. It runs before initData, so the views
     * exist when the first load is sent.
     */
    private void initViews() {
        //初始化侧滑菜单
        menuLayout = findViewById(R.id.menu_frl);
        fullMenuLayout = findViewById(R.id.menu_fll);


        // The menu stays hidden until onUsersLoaded shows it with the first page.
        fullMenuLayout.setVisibility(View.GONE);
        defaultMenuLayout = findViewById(R.id.menu_default_frl);
        defaultText = findViewById(R.id.menu_default_ftv);
        defaultImage = findViewById(R.id.menu_default_fiv);

        softImage = findViewById(R.id.menu_soft_fiv);
        softMenuLayout = findViewById(R.id.menu_soft_frl);
        softText = findViewById(R.id.menu_soft_ftv);

        hardMenuLayout = findViewById(R.id.menu_hard_frl);
        hardImage = findViewById(R.id.menu_hard_fiv);
        hardText = findViewById(R.id.menu_hard_ftv);

        //设置点击
        defaultMenuLayout.setOnClickListener(this);
        softMenuLayout.setOnClickListener(this);
        hardMenuLayout.setOnClickListener(this);

        // The key listener keeps D-pad focus inside the menu column; see onKey.
        defaultMenuLayout.setOnKeyListener(this);
        hardMenuLayout.setOnKeyListener(this);
        softMenuLayout.setOnKeyListener(this);

        //焦点切换
        defaultMenuLayout.setNextFocusDownId(R.id.menu_soft_frl);
        softMenuLayout.setNextFocusDownId(R.id.menu_hard_frl);
        softMenuLayout.setNextFocusUpId(R.id.menu_default_frl);
        hardMenuLayout.setNextFocusUpId(R.id.menu_soft_frl);

        loadingLayout = findViewById(R.id.activity_main_loading_fll);
        loadingAnimation = findViewById(R.id.activity_main_loading_lotte);
        errorLayout = findViewById(R.id.activity_main_error_fll);
        errorAnimation = findViewById(R.id.activity_main_error_lotte);

        // One LayoutParams object, sized 72 by 72 and scaled through ScreenAdapter, is shared by
        // both animation views. A new one is made if the layout supplied none.
        ViewGroup.LayoutParams layoutParams = loadingAnimation.getLayoutParams();
        if (layoutParams == null) {
            layoutParams = new ViewGroup.LayoutParams(ScreenAdapter.getInstance().scaleWidth(72),
                    ScreenAdapter.getInstance().scaleHeight(72));
        }
        layoutParams.width = ScreenAdapter.getInstance().scaleWidth(72);
        layoutParams.height = ScreenAdapter.getInstance().scaleHeight(72);

        loadingAnimation.setLayoutParams(layoutParams);
        errorAnimation.setLayoutParams(layoutParams);

        // The loading animation is read from assets asynchronously and started only if it is not
        // already playing.
        LottieComposition.Factory.fromAssetFileName(this, "loading.json", (composition) -> {
            if (!loadingAnimation.isAnimating()) {
                loadingAnimation.setComposition(composition);
                loadingAnimation.playAnimation();
            }
        });

        //初始化内容控件
        viewPager = findViewById(R.id.vp);
        LayoutTransition layoutTransition = new LayoutTransition();
        viewPager.setLayoutTransition(layoutTransition);
        // Pages scroll vertically, and one page is kept alive on each side of the current one.
        viewPager.setOrientation(LinearLayout.VERTICAL);
        viewPager.setOffscreenPageLimit(1);
        adapter = new UserPagerAdapter(this);
        viewPager.setAdapter(adapter);
        viewPager.setCurrentItem(0);


        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            // Each page view is tagged with its position, so findViewWithTag returns the new
            // page's view, or null if it is not built yet. Binding is then skipped, and
            // onUsersLoaded looks the view up again. The first of the user's items is the one
            // bound.
            @Override public void onPageSelected(final int position) {
                XLog.d(TAG, "onPageSelected:" + position + "----size:" + users.size());
                currentView = viewPager.findViewWithTag(position);
                currentPosition = position;
                currentUid = users.get(currentPosition).getUid();
                DouYinApplication.currentIndex = position;
                if (currentView != null) {
                    currentView.bindWork(currentUid, position, users.get(currentPosition).getItems().get(0));
                }
                //剩余不足5个时自动拉取下一页
                if (currentPosition + 5 > users.size() && !loadingMore) {
                    XLog.i(TAG, "加载页面：userPage:" + userPage + ",upage:" + userPage + ",uid:" + currentUid);
                    loadingMore = true;
                    presenter.loadPage(userPage++);
                }
            }
        });
        //通过反射修改切换的速度
        try {
            // Swaps the private scroller field of the support ViewPager base class for a
            // FixedSpeedScroller, so a page switch takes 300 ms. Any failure is printed and the
            // default scroller stays in place.
            Field field = android.support.v4.view.ViewPager.class.getDeclaredField("mScroller");
            field.setAccessible(true);
            ViewPager.FixedSpeedScroller scroller = new ViewPager.FixedSpeedScroller(viewPager.getContext());
            field.set(viewPager, scroller);
            scroller.setDuration(300);
        } catch (Throwable t) {
            t.printStackTrace();
        }

    }

    /**
     * Sends the first request, moving userPage from 1 to 2. It then schedules StartupChecker.check
     * five seconds later on a Handler created on the thread running onCreate, and marks the
     * currently selected player in the menu.
     */
    private void initData() {

        XLog.i(TAG, "加载页面：userPage:" + userPage + ",upage:" + userPage + ",uid:" + currentUid);
        presenter.loadPage(userPage++);
        new Handler().postDelayed(() -> {
            StartupChecker.check(MainActivity.this, MainActivity.this);
        }, 5000L);

        // Only the image of the current player type becomes visible; the other two are hidden.
        hardImage.setVisibility(presenter.getPlayerType() == PlayerType.IJK_PLAYER_HARD ? View
                .VISIBLE : View.GONE);
        softImage.setVisibility(presenter.getPlayerType() == PlayerType.IJK_PLAYER_SOFT ? View
                .VISIBLE : View.GONE);
        defaultImage.setVisibility(
                presenter.getPlayerType() == PlayerType.EXO_PLAYER ? View.VISIBLE : View.GONE);

    }


    /**
     * Called with a page of users. It hides the loading and error screens, shows the pager and
     * menu, appends the page to users and refreshes the adapter.
     */
    @Override public void onUsersLoaded(UserListResponse body) {
        hideLoading();

        loadingAnimation.cancelAnimation();
        loadingLayout.setVisibility(View.GONE);
        errorAnimation.cancelAnimation();
        errorLayout.setVisibility(View.GONE);
        viewPager.setVisibility(View.VISIBLE);
        fullMenuLayout.setVisibility(View.VISIBLE);
        //设置数据
        loadingMore = false;
        users.addAll(body.getData());
        adapter.setUsers(users);
        adapter.notifyDataSetChanged();
        // Looks up the view for the current position again. This matters on the first load, when
        // no page view existed at selection time.
        currentView = viewPager.findViewWithTag(currentPosition);

    }


    /**
     * userPage steps back to the page that failed, so a retry from the error screen asks for it
     * again.
     */
    @Override public void onLoadError() {
        userPage--;
        // The error animation is loaded and started only if it is not already running.
        LottieComposition.Factory.fromAssetFileName(this, "error.json", (composition) -> {
            if (!errorAnimation.isAnimating()) {
                errorAnimation.setComposition(composition);
                errorAnimation.playAnimation();
            }
        });

        // A visible errorLayout is what makes onKeyDown treat centre or ENTER as a retry and
        // consume every key.
        errorLayout.setVisibility(View.VISIBLE);
        loadingLayout.setVisibility(View.GONE);
        viewPager.setVisibility(View.GONE);
        fullMenuLayout.setVisibility(View.GONE);
    }


    /**
     * Hiding pauses playback through onPause; showing the screen again resumes it through
     * onResume.
     */
    @Override public void onHiddenChanged(boolean hidden) {
        //为 true 时暂停页面
        if (hidden) {
            this.onPause();
        } else {
            this.onResume();
        }
    }

    /**
     * On the error screen, centre/ENTER resends the page held in userPage and BACK opens the exit
     * dialog; all keys are consumed. Example: after page 3 fails, userPage goes back from 4 to 3,
     * so the retry asks for 3 and leaves 4. Elsewhere, BACK closes an open menu and opens an exit
     * dialog if the current page takes video focus, or in touch mode when a page view exists; BACK
     * is always consumed. MENU toggles the menu and still passes on to the superclass.
     */
    @Override public boolean onKeyDown(int keyCode, KeyEvent event) {
        //错误页可见时，执行下列操作
        if (errorLayout.getVisibility() == View.VISIBLE) {
            if (keyCode == KeyEvent.KEYCODE_DPAD_CENTER || keyCode == KeyEvent.KEYCODE_ENTER) {
                presenter.loadPage(userPage++);
            } else if (keyCode == KeyEvent.KEYCODE_BACK) {
                new ExitDialog(this).show();
            }
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (menuVisible) {
                menuVisible = false;
                ViewAnimations.slideLeft(menuLayout);
            }
            if (currentView != null && currentView.ensureVideoFocus()) {
                // While this dialog is shown the current video is paused, and it resumes when the
                // dialog is dismissed.
                ExitDialog exitDialog = new ExitDialog(this);

                // 关闭对话框时恢复播放，显示时暂停
                exitDialog.setOnDismissListener((dialog) -> {
                    currentView.resumePlayback();
                });
                exitDialog.setOnShowListener((dialog) -> {
                    currentView.pausePlayback();
                });

                exitDialog.show();
            } else if (viewPager.isInTouchMode()) {
                if (currentView != null) {
                    ExitDialog exitDialog = new ExitDialog(this);

                    // 关闭对话框时恢复播放，显示时暂停
                    exitDialog.setOnDismissListener((dialog) -> {
                        currentView.resumePlayback();
                    });
                    exitDialog.setOnShowListener((dialog) -> {
                        currentView.pausePlayback();
                    });

                    exitDialog.show();
                }
            }
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_MENU) {
            // Closing the menu returns focus to the video. Opening it focuses the row of the
            // current player.
            if (menuVisible) {
                ViewAnimations.slideLeft(menuLayout);
                if (currentView != null) {
                    currentView.ensureVideoFocus();
                }
            } else {
                ViewAnimations.slideRight(menuLayout);
                PlayerType playerType = presenter.getPlayerType();
                if (playerType == PlayerType.IJK_PLAYER_SOFT) {
                    softMenuLayout.requestFocus();
                } else if (playerType == PlayerType.IJK_PLAYER_HARD) {
                    hardMenuLayout.requestFocus();
                } else if (playerType == PlayerType.EXO_PLAYER) {
                    defaultMenuLayout.requestFocus();
                }
            }
            // Flipped after either branch, so the flag matches the slide that was just started.
            menuVisible = !menuVisible;
        }

        return super.onKeyDown(keyCode, event);
    }

    /**
     * Playback is paused before the superclass call, and the analytics agents are notified after
     * it.
     */
    @Override protected void onPause() {
        if (currentView != null) {
            currentView.pausePlayback();
        }
        super.onPause();
        MobclickAgent.onPause(this);
        TCAgent.onPause(this);

    }

    /**
     * Playback resumes before the superclass call, and the analytics agents are notified after it.
     */
    @Override protected void onResume() {
        if (currentView != null) {
            currentView.resumePlayback();
        }
        super.onResume();
        MobclickAgent.onResume(this);
        TCAgent.onResume(this);

    }

    /**
     * Each menu row runs the same steps for its own player type, and only when that type differs
     * from the current one. It saves the type to the presenter's settings and to PlayerPrefs,
     * moves the check image and bold text to that row, shows a toast, closes the menu with
     * menuVisible reset by hand, and reloads the current page's video.
     */
    @Override public void onClick(View v) {
        if (v == softMenuLayout) {
            //先检测当前的播放器，如果与前播放器一致则不进行切换
            if (presenter.getPlayerType() != PlayerType.IJK_PLAYER_SOFT) {
                presenter.setPlayerType(PlayerType.IJK_PLAYER_SOFT);
                PlayerPrefs.savePlayerType(PlayerType.IJK_PLAYER_SOFT);
                hardImage.setVisibility(View.GONE);
                softImage.setVisibility(View.VISIBLE);
                defaultImage.setVisibility(View.GONE);

                defaultText.getPaint().setFakeBoldText(false);
                softText.getPaint().setFakeBoldText(true);
                hardText.getPaint().setFakeBoldText(false);
                showToast("播放器切换成功");
                menuVisible = false;
                ViewAnimations.slideLeft(menuLayout);
                if (currentView != null) {
                    currentView.reloadVideo();
                }
            }
        } else if (v == hardMenuLayout) {
            if (presenter.getPlayerType() != PlayerType.IJK_PLAYER_HARD) {
                presenter.setPlayerType(PlayerType.IJK_PLAYER_HARD);
                PlayerPrefs.savePlayerType(PlayerType.IJK_PLAYER_HARD);
                hardImage.setVisibility(View.VISIBLE);
                softImage.setVisibility(View.GONE);
                defaultImage.setVisibility(View.GONE);

                defaultText.getPaint().setFakeBoldText(false);
                softText.getPaint().setFakeBoldText(false);
                hardText.getPaint().setFakeBoldText(true);
                showToast("播放器切换成功");
                menuVisible = false;
                ViewAnimations.slideLeft(menuLayout);

                if (currentView != null) {
                    currentView.reloadVideo();
                }
            }
        } else if (v == defaultMenuLayout) {
            if (presenter.getPlayerType() != PlayerType.EXO_PLAYER) {
                presenter.setPlayerType(PlayerType.EXO_PLAYER);
                PlayerPrefs.savePlayerType(PlayerType.EXO_PLAYER);
                hardImage.setVisibility(View.GONE);
                softImage.setVisibility(View.GONE);
                defaultImage.setVisibility(View.VISIBLE);

                defaultText.getPaint().setFakeBoldText(true);
                softText.getPaint().setFakeBoldText(false);
                hardText.getPaint().setFakeBoldText(false);
                showToast("播放器切换成功");
                menuVisible = false;
                ViewAnimations.slideLeft(menuLayout);
                if (currentView != null) {
                    currentView.reloadVideo();
                }
            }
        }
    }


    /**
     * Consumes left and right presses so focus cannot leave the menu sideways. UP is consumed only
     * on the top (default) row and DOWN only on the bottom (hard) row, so focus stops at the ends.
     * Key-up events and every other key go on to normal handling.
     */
    @Override public boolean onKey(View v, int keyCode, KeyEvent event) {
        if (event.getAction()==KeyEvent.ACTION_DOWN) {
            if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT ||
                    keyCode == KeyEvent.KEYCODE_DPAD_LEFT) {
                return true;
            }
        }
        if (event.getAction()==KeyEvent.ACTION_DOWN) {
            if (keyCode == KeyEvent.KEYCODE_DPAD_UP ) {
               return v == defaultMenuLayout;
            }
        }
        if (event.getAction()==KeyEvent.ACTION_DOWN) {
            if ( keyCode == KeyEvent.KEYCODE_DPAD_DOWN){
                return v == hardMenuLayout;
            }
        }
        return false;
    }

}
