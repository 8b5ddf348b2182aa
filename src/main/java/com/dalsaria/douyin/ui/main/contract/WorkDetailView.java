/*
 * One page of a paged video feed: it plays a work's video and shows the author's profile, a
 * horizontal list of their works and a vertical list of the selected video's comments. bindWork
 * starts the page, and the presenter calls back showUser and showCommentList. Those callbacks
 * drive paging through worksPage/commentPage counters, which are post-incremented on each request,
 * plus loading and has-more flags. Playback starts only on the page whose index matches the shared
 * DouYinApplication.currentPageIndex, after an 800 ms delay. D-pad keys, focus changes and touch
 * clicks toggle pause, spinning disc animation and bubble effect together.
 */
package com.dalsaria.douyin.ui.main.contract;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;

import com.TVvideo.douyin.R;
import com.bumptech.glide.Glide;
import com.dalsaria.douyin.application.DouYinApplication;
import com.dalsaria.douyin.bll.model.TextHolder;
import com.dalsaria.douyin.control.layout.FitLinearLayout;
import com.dalsaria.douyin.control.layout.FitRelativeLayout;
import com.dalsaria.douyin.control.view.DouYinVideoView;
import com.dalsaria.douyin.control.view.FitHorizontalRecyclerView;
import com.dalsaria.douyin.control.view.FitImageView;
import com.dalsaria.douyin.control.view.FitTextView;
import com.dalsaria.douyin.control.view.FitVerticalRecyclerView;
import com.dalsaria.douyin.control.view.FitView;
import com.dalsaria.douyin.dal.http.response.CommentListResponse;
import com.dalsaria.douyin.dal.http.response.UserResponse;
import com.dalsaria.douyin.ui.base.BaseDetailView;
import com.dalsaria.douyin.ui.base.adapter.RecyclerAdapterWrapper;
import com.dalsaria.douyin.ui.main.comment.CommentAdapter;
import com.dalsaria.douyin.ui.main.adapter.WorksAdapter;
import com.dalsaria.douyin.util.BubbingLayout;
import com.dalsaria.douyin.util.ViewAnimations;
import com.dalsaria.gonzalez.GonScreenAdapter;
import com.dalsaria.gonzalez.view.GonProgressBar;
import com.dalsaria.hqplayer.constant.HqPlayerState;
import com.dalsaria.palaemon.leanback.GridLayoutManager;
import com.dalsaria.xlog.XLog;
import com.dalsaria.yoga.support.bus.MessageBus;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class WorkDetailView extends BaseDetailView
        implements View.OnClickListener
        , View.OnFocusChangeListener
        , View.OnKeyListener
        , DouYinVideoView.VideoViewListener
        , CommentContract.CommentDataView
        , CommentAdapter.CommentListener
        , WorksAdapter.WorksListener {
    private static final String TAG = "MainView";
    /**
     * Armed when progress falls below 1000 (playback near its start), and cleared once a duration
     * report is sent, so each play-through reports at most once.
     */
    private boolean hasReportedProgress;

    private View upLayout;
    FitRelativeLayout videoLayout;
    public static final String extraMainTabId = "extra_main_tab_id";
    FitLinearLayout tagsLayout;
    GonProgressBar progressBar;
    FitImageView playIcon;
    @Inject
    WorkDetailPresenter presenter;
    FitImageView panImage;
    Animation rotateAnimation;
    FitHorizontalRecyclerView worksRecycler;
    FitVerticalRecyclerView commentRecycler;
    private BubbingLayout bubbleLayout;
    DouYinVideoView videoView;
    /**
     * Index of this page in the feed, compared against DouYinApplication.currentPageIndex to
     * decide whether this page may play.
     */
    int currentPosition;
    FitTextView titleText;
    boolean hasVideoFocus;
    private FitImageView coverImage;
    private FitView loadingView;
    //用户信息显示
    FitImageView avatarImage;
    FitTextView nameText;
    FitTextView constellationText;
    FitTextView locationText;
    FitImageView sexImage;
    FitLinearLayout fansLayout;
    FitTextView fansText;
    FitTextView worksText;
    FitTextView tagsText;
    private FitRelativeLayout panLayout;
    WorksAdapter worksAdapter;
    CommentAdapter commentAdapter;
    List<UserResponse.WorksBean> works = new ArrayList<>();
    boolean isWorksLoading;
    /**
     * Number of the next works page to request; bindUser treats the value 2 as meaning the first
     * page has just arrived.
     */
    int worksPage = 1;
    boolean hasMoreWorks = true;
    boolean isCommentLoading;
    boolean hasMoreComments = true;
    int commentPage = 1;
    /**
     * Index of the last selected comment, used to prefetch the next comment page before the end is
     * reached.
     */
    int commentPosition = 0;
    List<CommentListResponse.CommentBean> comments = new ArrayList<>();
    String userId;
    String videoId;
    UserResponse.WorksBean currentWork;
    /**
     * Empty until onWorkClick builds it from userId and videoId, so delayPlay posts an empty key
     * for a freshly bound page.
     */
    String playStatKey = "";

    public WorkDetailView(Context context) {
        super(context);
        init(context);
    }

    public WorkDetailView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public WorkDetailView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Order matters: the layout must be inflated before findViews, and injection must happen
     * before presenter.bind, or presenter is still null.
     */
    public void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.adapter_page, this, true);
        getViewerComponent().inject(this);
        presenter.bind(this);
        findViews(this);
    }

    public void pausePlayback() {
        // Only a clearly playing player is paused; other states such as buffering are left alone.
        if (videoView.getPlayerState() == HqPlayerState.PLAYER_STATE_PLAYING_CLEAR) {
            videoView.pause();
        }
    }

    public void resumePlayback() {
        if (videoView.getPlayerState() == HqPlayerState.PLAYER_STATE_PAUSED) {
            videoView.resume();
        }
        // If the paused overlay icon is showing, it is hidden and the bubble and disc spin
        // restart, so the visuals match playback again.
        if (playIcon.getVisibility() == View.VISIBLE) {
            playIcon.setVisibility(View.GONE);
            bubbleLayout.start();
            panLayout.startAnimation(rotateAnimation);
        }
    }

    public void reloadVideo() {
        // videoView becomes null after release(), so this is a no-op on a released page. Otherwise
        // it restarts the same URL from the beginning.
        if (videoView != null) {
            String vurl = videoView.getVideoUrl();
            videoView.stop();
            videoView.play(vurl);
            videoLayout.requestFocus();
        }
    }

    /**
     * Resets all paging state for a new work. isWorksLoading is set to true because page 1 is
     * requested below; showUser clears the flag. Playback is scheduled only if this page is the
     * current one.
     */
    public void bindWork(String userId, int position, UserResponse.WorksBean currentWork) {
        this.userId = userId;
        this.currentPosition = position;
        this.currentWork = currentWork;
        videoId = "" + currentWork.getVid();
        worksPage = 1;
        hasMoreWorks = true;
        isWorksLoading = true;
        commentPage = 1;
        hasMoreComments = true;
        commentPosition = 0;
        coverImage.setVisibility(View.VISIBLE);

        if (DouYinApplication.currentPageIndex == position) {
            delayPlay(position);
            videoLayout.requestFocus();
        }
        Glide.with(getContext()).asGif().load(currentWork.getVdynamiccover()).into(coverImage);
        coverImage.setVisibility(View.VISIBLE);
        loadingView.setVisibility(VISIBLE);
        if (rotateAnimation == null) {
            rotateAnimation = ViewAnimations.createSpinAnimation();
        }
        panLayout.startAnimation(rotateAnimation);
        XLog.d(TAG,"加载页面：workPage:" + worksPage + ",vid:" + videoId + ",uid:" + userId);
        // Post-increment sends page 1 and leaves worksPage at 2, which bindUser uses to replace
        // the works list instead of appending to it.
        presenter.loadUserDetail(worksPage++, userId);
        titleText.setText(currentWork.getTitle());
        ViewAnimations.zoomIn(loadingView);
        // The first page has nothing above it, so the upward hint is hidden there.
        if (position == 0 && upLayout != null) {
            upLayout.setVisibility(GONE);
        } else if (upLayout != null) {
            upLayout.setVisibility(VISIBLE);
        }
    }

    /**
     * Binds child views from the inflated layout and wires listeners. It also installs both
     * adapters; the comment adapter shares the comments list that showCommentList later fills.
     */
    private void findViews(View v) {
        upLayout = v.findViewById(R.id.activity_main_up_frl);
        videoLayout = v.findViewById(R.id.activity_main_video_frl);
        titleText = v.findViewById(R.id.activity_main_video_detail_ftv);
        progressBar = v.findViewById(R.id.activity_main_video_pb);
        avatarImage = v.findViewById(R.id.activity_main__wei_xin_head_iv);
        nameText = v.findViewById(R.id.activity_main_name_ftv);
        locationText = v.findViewById(R.id.activity_main_loc_ftv);
        tagsText = v.findViewById(R.id.activity_main_tags_ftv);
        constellationText = v.findViewById(R.id.activity_main_constellation_ftv);
        sexImage = v.findViewById(R.id.activity_main_sex_fiv);
        fansLayout = v.findViewById(R.id.activity_main_fans_fll);
        fansText = v.findViewById(R.id.activity_main_fans_ftv);
        worksText = v.findViewById(R.id.activity_main_works_ftv);
        worksRecycler = v.findViewById(R.id.activity_main_works_rv);
        commentRecycler = v.findViewById(R.id.activity_main_comment_rv);
        tagsLayout = v.findViewById(R.id.activity_main_tags_fll);
        playIcon = v.findViewById(R.id.activity_main_video_player_fiv);
        coverImage = v.findViewById(R.id.activity_main_cover_fiv);
        coverImage.setVisibility(VISIBLE);
        videoLayout.setOnKeyListener(this);
        videoLayout.setOnFocusChangeListener(this);
        videoView = v.findViewById(R.id.activity_main_vv);
        videoView.setOnClickListener(this);
        videoView.setOnFocusChangeListener(this);
        videoView.setOnFitVideoViewListener(this);
        videoView.setNextFocusRightId(R.id.activity_main_works_rv);

        worksAdapter = new WorksAdapter();
        worksAdapter.setListener(this);
        worksRecycler.setAdapter(RecyclerAdapterWrapper.wrap(worksAdapter));
        worksRecycler.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                // The first works card gets a wide leading gap (82 design units scaled to the
                // screen), and each later card a 2-unit gap.
                if (parent.getChildAdapterPosition(view) == 0) {
                    outRect.left = GonScreenAdapter.getInstance().scaleX(82);
                } else {
                    outRect.left = GonScreenAdapter.getInstance().scaleX(2);
                }
            }
        });
        worksRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                if (layoutManager instanceof GridLayoutManager) {
                    GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
                    int lastVisibleItemPosition = gridLayoutManager.findLastVisibleItemPosition();
                    int firstVisibleItemPosition = gridLayoutManager.findFirstVisibleItemPosition();
                    // Prefetch threshold: with 20 works loaded, a last visible position of 11
                    // gives 21 > 20 and triggers loading. In non-touch (D-pad) mode this path is
                    // skipped; the adapter's right-edge callback is the only trigger there.
                    if (lastVisibleItemPosition + 10 > works.size()) {
                        if (recyclerView.isInTouchMode()) {
                            onRightEdge();
                        }
                    }
                    System.out.println(lastVisibleItemPosition + "   " + firstVisibleItemPosition);
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });

        commentAdapter = new CommentAdapter();
        commentAdapter.setListener(this);
        commentRecycler.setAdapter(RecyclerAdapterWrapper.wrap(commentAdapter));
        commentAdapter.setList(comments);
        commentAdapter.notifyDataSetChanged();
        bubbleLayout = v.findViewById(R.id.activity_main_video_lotte);
        panLayout = v.findViewById(R.id.activity_main_video_pan);
        panImage = v.findViewById(R.id.activity_main_video_pan_fiv);
        loadingView = v.findViewById(R.id.activity_main_video_loading_view);
    }

    @Override
    public void release() {
        if (videoView != null) {
            videoView.stop();
            videoView = null;
        }
        super.release();
    }

    @Override
    public void onClick(View v) {
        // Only touch clicks toggle here; D-pad confirm is handled in onKey. The paused state is
        // shown by the visible playIcon, together with a stopped bubble and disc animation.
        if (v.isInTouchMode()) {
            if (playIcon.getVisibility() != View.VISIBLE) {
                if (videoView.getPlayerState() == HqPlayerState.PLAYER_STATE_PLAYING_CLEAR) {
                    videoView.pause();

                }
                playIcon.setVisibility(View.VISIBLE);
                bubbleLayout.stop();
                panLayout.clearAnimation();
            } else {
                if (videoView.getPlayerState() == HqPlayerState.PLAYER_STATE_PAUSED) {
                    videoView.resume();
                }
                playIcon.setVisibility(View.GONE);
                bubbleLayout.start();
                panLayout.startAnimation(rotateAnimation);
            }
        }
    }

    /**
     * Right moves focus to the comments, or to the works if no comments are shown. Enter and
     * center toggle pause, without touching the bubble. Up and down stop playback and return
     * false, so a parent can switch pages. Left is consumed so focus cannot leave leftward.
     */
    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {
            // Right changes the shared flag from -1 to -2; up and down set it back to -1.
            if (DouYinApplication.keyDirectionFlag == -1) {
                DouYinApplication.keyDirectionFlag = -2;
            }
            if (commentRecycler.getVisibility() == View.VISIBLE) {
                commentRecycler.requestFocus();
                commentRecycler.scrollToPosition(0);
            } else {
                worksRecycler.requestFocus();
            }
            return true;
        } else if (event.getAction() == KeyEvent.ACTION_DOWN && (keyCode == KeyEvent.KEYCODE_ENTER || keyCode == KeyEvent
                .KEYCODE_DPAD_CENTER)) {
            if (playIcon.getVisibility() != View.VISIBLE) {
                if (videoView.getPlayerState() == HqPlayerState.PLAYER_STATE_PLAYING_CLEAR) {
                    videoView.pause();
                }
                playIcon.setVisibility(View.VISIBLE);
                panLayout.clearAnimation();
            } else {
                if (videoView.getPlayerState() == HqPlayerState.PLAYER_STATE_PAUSED) {
                    videoView.resume();
                }
                playIcon.setVisibility(View.GONE);
                panLayout.startAnimation(rotateAnimation);
            }
            return true;
        } else if (event.getAction() == KeyEvent.ACTION_DOWN && (keyCode == KeyEvent.KEYCODE_DPAD_UP)) {
            DouYinApplication.keyDirectionFlag = -1;
            // Page switches are throttled to one per 500 ms. Up on the first page, or any key
            // inside the window, is consumed, so no switch happens and playback continues.
            if ((System.currentTimeMillis() - DouYinApplication.lastPageSwitchTime) > 500 && currentPosition != 0) {
                videoView.stop();
                panLayout.clearAnimation();
                DouYinApplication.lastPageSwitchTime = System.currentTimeMillis();
            } else {
                return true;
            }
            return false;
        }

        else if (event.getAction() == KeyEvent.ACTION_DOWN && (keyCode == KeyEvent.KEYCODE_DPAD_DOWN)) {
            DouYinApplication.keyDirectionFlag = -1;
            // Same 500 ms throttle as up, but with no first-page check, so down is allowed from
            // position 0.
            if ((System.currentTimeMillis() - DouYinApplication.lastPageSwitchTime) > 500) {
                videoView.stop();
                panLayout.clearAnimation();
                DouYinApplication.lastPageSwitchTime = System.currentTimeMillis();
            } else {
                return true;
            }
            return false;
        } else if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_DPAD_LEFT) {
            return true;
        }
        return false;
    }

    @Override
    public void onWorkClick(UserResponse.WorksBean item) {
        commentPage = 1;
        commentPosition = 0;
        currentWork = item;
        titleText.setText(item.getTitle());
        videoId = "" + item.getVid();
        // Key built from user and video id, for example "sp_12_345", and posted on the message bus
        // along with the fixed tags.
        playStatKey = "sp_" + userId + "_" + videoId;
        videoView.stop();
        videoView.play(item.getVurl());
        MessageBus.getInstance().post(new TextHolder("spbf_cs"));
        MessageBus.getInstance().post(new TextHolder("zpj_dj"));
        MessageBus.getInstance().post(new TextHolder(playStatKey));
        loadingView.setVisibility(VISIBLE);
        progressBar.setVisibility(View.INVISIBLE);
        ViewAnimations.zoomIn(loadingView);
        XLog.d(TAG, "加载页面：commentPage:" + commentPage + ",vid:" + videoId + ",uid:" + userId);
        presenter.loadUserComments(commentPage++, userId, videoId);
    }

    @Override
    public void onWorkFocused(UserResponse.WorksBean item) {
        onWorkClick(item);

    }
    @Override
    public void onLeftEdge() {
        videoLayout.requestFocus();
    }

    @Override
    public void onRightEdge() {
        // Guards against duplicate requests while a page is in flight, and stops once a short page
        // showed there are no more works.
        if (hasMoreWorks && !isWorksLoading) {
            isWorksLoading = true;
            XLog.d(TAG, "加载页面：workPage:" + worksPage + ",vid:" + videoId + ",uid:" + userId);
            presenter.loadUserDetail(worksPage++, userId);
        }
    }

    @Override
    public void onCommentSelected(int pos, CommentListResponse.CommentBean item) {
        MessageBus.getInstance().post(new TextHolder("pl_dj"));
        commentPosition = pos;
        // Prefetches when the selection is within 10 of the end. For example, with 20 comments
        // loaded, selecting position 11 gives 20 < 21 and loads the next page.
        if (comments.size() < commentPosition + 10 && hasMoreComments && !isCommentLoading) {
            XLog.d(TAG, "加载页面：commentPage:" + commentPage + ",vid:" + videoId + ",uid:" + userId);
            isCommentLoading = true;
            presenter.loadUserComments(commentPage++, userId, videoId);
        }
    }

    @Override
    public void onFirstItemUp() {
        if (worksRecycler != null) {
            worksRecycler.requestFocus();
        }
    }

    public boolean ensureVideoFocus() {
        // Returns false and requests focus when the video area is not focused, so callers can tell
        // whether focus was already there.
        if (!hasVideoFocus) {
            videoLayout.requestFocus();
            return false;
        }
        return true;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Gaining video focus makes this page the current one and starts the delayed play. The
        // check skips this when the page is already current, to avoid restarting playback.
        if (v == videoLayout && hasFocus) {
            if (DouYinApplication.currentPageIndex != currentPosition) {
                DouYinApplication.currentPageIndex = currentPosition;
                delayPlay(currentPosition);
                coverImage.setVisibility(VISIBLE);
                progressBar.setVisibility(View.INVISIBLE);
                loadingView.setVisibility(VISIBLE);
                ViewAnimations.zoomIn(loadingView);
            }
        }
        hasVideoFocus = hasFocus;
        // Resource 0 removes the focus outline when focus leaves.
        videoLayout.setBackgroundResource(hasFocus ? R.drawable.video_focus_shape : 0);
    }

    private void showBubble() {
        bubbleLayout.start();
        bubbleLayout.setVisibility(View.VISIBLE);
    }

    private void hideBubble() {
        if (bubbleLayout.isRunning()) {
            bubbleLayout.stop();
        }
        bubbleLayout.setVisibility(View.GONE);
    }

    @Override
    public void showLoading() {
        showBubble();
        playIcon.setVisibility(View.GONE);
        if (getHandler() != null) {
            getHandler().postDelayed(() -> {
                if (coverImage != null) {
                    coverImage.setVisibility(View.GONE);
                }
            },100);
        }
        loadingView.clearAnimation();
        loadingView.setVisibility(View.GONE);
    }

    @Override
    public void hideLoading() {
        hideBubble();
    }

    @Override
    public void onPlayStart() {

    }
    @Override
    public void onProgress(int max, int progress) {
        if (progress < 1000) {
            hasReportedProgress = true;
        }
        // For example, with max 30000, the report fires once progress reaches 27000 and sends 30
        // (max/1000).
        if ((progress >= max * 0.9) && hasReportedProgress) {
            presenter.reportPlayDuration(userId, videoId,max/1000);
            hasReportedProgress = false;
        }
        if (progressBar != null) {
            progressBar.setVisibility(VISIBLE);
            progressBar.setMax(max);
            progressBar.setProgress(progress);
        }
    }

    @Override
    public void showUser(UserResponse data) {
        isWorksLoading = false;
        hasMoreWorks = data.getItems().size() == 20;
        if (currentWork != null && commentPage == 1) {
            loadComments(currentWork);
        }
        bindUser(data.getInfo(), data.getItems());
    }

    /**
     * After 800 ms, playback starts only if this page is still the current one, so quick page
     * switching does not start several players. play is posted to the player's queue after stop,
     * so it runs after the stop call.
     */
    public void delayPlay(int currentPosition) {
        this.currentPosition = currentPosition;
        postDelayed(() -> {
            if (DouYinApplication.currentPageIndex == this.currentPosition) {
                MessageBus.getInstance().post(new TextHolder("spbf_cs"));
                MessageBus.getInstance().post(new TextHolder(playStatKey));
                XLog.i("dbg", "DouYinApplication:PageFragment-----" + this.currentPosition);
                // Re-checked because release() may have nulled the player during the delay.
                if (videoView != null && currentWork != null) {
                    videoView.stop();
                    videoView.post(() -> {
                        if (videoView != null) {
                            videoView.play(currentWork.getVurl());
                        }
                    });
                }
                if (rotateAnimation == null) {
                    rotateAnimation = ViewAnimations.createSpinAnimation();
                }
                panLayout.startAnimation(rotateAnimation);
            }
        },800);
    }

    private void loadComments(UserResponse.WorksBean item) {
        // Sets videoId from the work and post-increments commentPage, so the first response
        // arrives while commentPage is 2.
        videoId = "" + item.getVid();
        XLog.d(TAG, " ：commentPage:" + commentPage + ",vid:" + videoId + ",uid:" + userId);
        presenter.loadUserComments(commentPage++, userId, videoId);

    }

    private void bindUser(UserResponse.UserBean item, List<UserResponse.WorksBean> items) {
        // Fills the profile header. Location, constellation and tags are hidden when blank after
        // trimming. The works list is replaced on the first page and appended to on later ones.
        userId = "" + item.getUid();
        Glide.with(getContext()).load(item.getHeadimg())
                .apply(com.bumptech.glide.request.RequestOptions.circleCropTransform())
                .transition(com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade(1000)).into(avatarImage);
        nameText.setText(item.getNickname());
        if (!TextUtils.isEmpty(item.getLocation().trim())) {
            locationText.setText(item.getLocation());
            locationText.setVisibility(VISIBLE);
        } else {
            locationText.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(item.getConstellation().trim())) {
            constellationText.setText(item.getConstellation());
            constellationText.setVisibility(VISIBLE);
        } else {
            constellationText.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(item.getTags().trim())) {
            tagsText.setText(item.getTags());
            tagsText.setVisibility(VISIBLE);
        } else {
            tagsText.setVisibility(View.GONE);
        }

        // Sex "1" shows the male icon; any other value, including null, shows the female icon.
        sexImage.setBackgroundResource("1".equals(item.getSex()) ? R.drawable.icon_male : R.drawable.icon_female);
        int fans = item.getFans();
        // Counts of 10000 or more are shown in units of ten thousand with one truncated decimal.
        // For example, 12345 becomes "1.2W+", 10500 becomes "1W+" (the decimal is 0 and dropped),
        // and 9999 stays "9999".
        if (fans / 10000 > 0) {
            if (fans / 1000 % 10 > 0) {
                fansText.setText(fans / 10000 + "." + fans / 1000 % 10 + "W+");
            } else {
                fansText.setText(fans / 10000 + "W+");
            }
        } else {
            fansText.setText(fans + "");
        }
        // Caps the tags row at 350 design units of width.
        if (tagsLayout.getGonWidth() > 350) {
            tagsLayout.setGonWidth(350);
        }
        worksText.setText(item.getWorks() + "");

        // worksPage is 2 only right after the first page was requested, so this response replaces
        // the previous user's works.
        if (worksPage == 2) {
            works.clear();
        }
        works.addAll(items);
        worksAdapter.setList(works);
        worksAdapter.notifyDataSetChanged();

        Glide.with(panImage.getContext()).load(item.getHeadimg()).apply(com.bumptech.glide.request.RequestOptions.circleCropTransform()).into(panImage);
    }

    @Override
    public void showCommentList(CommentListResponse data) {
        isCommentLoading = false;
        hasMoreComments = data.getData().size() == 20;
        // commentPage is 2 right after page 1 was requested, so the list is replaced and selection
        // returns to the top. Later pages are appended.
        if (commentPage == 2) {
            comments.clear();
            comments.addAll(data.getData());
            commentAdapter.setList(comments);
            commentAdapter.notifyDataSetChanged();
            commentRecycler.setSelectedPosition(0);

        } else {
            comments.addAll(data.getData());
            commentAdapter.setList(comments);
            commentAdapter.notifyDataSetChanged();
        }
        // When the list is empty, the comment list is swapped for the placeholder text view, which
        // also makes the right key in onKey go to the works list.
        if (comments.size() > 0) {
            commentRecycler.setVisibility(View.VISIBLE);
            findViewById(R.id.activity_main_comment_ftv).setVisibility(GONE);
        } else {
            commentRecycler.setVisibility(GONE);
            findViewById(R.id.activity_main_comment_ftv).setVisibility(View.VISIBLE);
        }
    }
}
