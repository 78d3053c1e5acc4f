/*
 * Shows the outcome of an optimization. It fills the title, message and type from a ResultItem,
 * plays a scale-in and ring-fade animation, and later switches the root view to an after-ad layout
 * through a scene transition. Three flags gate ad display: showAdDelayed only records a request
 * until f() marks the fragment resumed; a(String) sets noAd so the same request ends in the
 * transition; i_() releases the helper and runs the transition unless the fragment is destroyed.
 * onDestroy cancels pending posts and releases the helper.
 */
package com.talvivia.android.solo.batteryapp.result.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.os.Bundle;
import android.os.Handler;
import android.support.transition.ChangeBounds;
import android.support.transition.Fade;
import android.support.transition.Scene;
import android.support.transition.TransitionManager;
import android.support.transition.TransitionSet;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.OvershootInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.talvivia.android.solo.batteryapp.R;
import com.talvivia.android.solo.batteryapp.SoloBatteryApplication;
import com.talvivia.android.solo.batteryapp.common.base.b.AppComponent;
import com.talvivia.android.solo.batteryapp.common.base.c.b.PresenterProvider;
import com.talvivia.android.solo.batteryapp.common.base.impl.BaseFragment;
import com.talvivia.android.solo.batteryapp.common.utils.StatusBarUtils;
import com.talvivia.android.solo.batteryapp.result.ResultItem;
import com.talvivia.android.solo.batteryapp.result.di.DaggerResultComponent;
import com.talvivia.android.solo.batteryapp.result.di.ResultModule;
import com.talvivia.android.solo.batteryapp.result.delegate.GuideDelegate;

import javax.inject.Inject;

/**
 * The fragment is passed to adHelper in showAd as the listener for the callbacks overridden below.
 */
public class ResultFragment extends BaseFragment<GuideDelegate, Object> implements com.f.a.a.a.b.b.b_2 {
    @BindView(R.id.iv_optimize_result_circle_bg)
    ImageView mResultCircleBg;
    @BindView(R.id.iv_optimize_result)
    ImageView mOptimizeImageView;
    @BindView(R.id.result_root_view)
    ViewGroup mRootView;
    @BindView(R.id.tv_title)
    TextView mTitle;
    @BindView(R.id.title_container)
    View mTitleContainer;
    @BindView(R.id.common_toolbar)
    Toolbar mToolbar;
    @BindView(R.id.tv_inform)
    TextView mTvInform;
    @BindView(R.id.boost_power_time_content)
    TextView mTvResult;
    @BindView(R.id.boost_power_time_content_title)
    TextView mTvResultTitle;
    /**
     * Filled by inject() through the Dagger result component and returned to the base class by
     * getPresenter().
     */
    @Inject
    PresenterProvider<GuideDelegate> presenterProvider;

    /**
     * Tied to the looper of the creating thread and used for the 2000 ms posts in showAdDelayed;
     * onDestroy removes its pending work and sets it to null.
     */
    private Handler handler = new Handler();
    /**
     * Starts as an empty ResultItem so the view can bind even when setResultModel is never called.
     */
    private ResultItem resultModel = new ResultItem();

    /**
     * A new helper is made in each showAd call; releaseAd sets it back to null.
     */
    com.f.a.a.a.b.b.a_2 adHelper;
    /**
     * Set only by f() and never reset afterwards.
     */
    private boolean resumed;
    /**
     * Set by showAdDelayed when it is called before f(); f() and a(String) check it to replay the
     * request, and nothing clears it.
     */
    private boolean pendingAdShow;
    /**
     * Set at the start of onDestroy so that a later i_() skips the layout transition.
     */
    private boolean destroyed;
    /**
     * Set when no ad could be loaded: the page then moves on to its guide card by itself.
     */
    private boolean noAd;

    /**
     * Call this before onViewCreated, because the model is read there once; the after-ad
     * transition reads it again later.
     */
    public void setResultModel(ResultItem resultModel) {
        this.resultModel = resultModel;
    }


    @Override
    protected PresenterProvider<GuideDelegate> getPresenter() {
        return presenterProvider;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The data is bound before the scale-in starts, so the icon already shows the right level
        // while it grows.
        bindResultData();
        setupToolbar();
        animateCircle();
    }

    private void bindResultData() {
        // The result type becomes the drawable's image level, which selects the drawable state
        // shown for that type.
        mOptimizeImageView.setImageLevel(this.resultModel.getType());
        mTitle.setText(this.resultModel.getTitle());
        mTvResultTitle.setText(this.resultModel.getButtonText());
        mTvResult.setText(this.resultModel.getMessage());
        mTvInform.setText(this.resultModel.getUrl());
    }

    /**
     * Scales the icon from 0 to 1 over 450 ms with overshoot. Only when that ends does the
     * background ring appear; then, after a 50 ms delay, it fades to alpha 0 over 600 ms while
     * growing to 1.5 times its size, so it ends invisible.
     */
    private void animateCircle() {
        this.mOptimizeImageView.setScaleX(0.0f);
        this.mOptimizeImageView.setScaleY(0.0f);
        this.mOptimizeImageView.animate()
                .scaleX(1.0f)
                .scaleY(1.0f)
                .setDuration(450)
                .setInterpolator(new OvershootInterpolator())
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        mResultCircleBg.setVisibility(View.VISIBLE);
                        mResultCircleBg.animate()
                                .alpha(0.0f)
                                .scaleX(1.5f)
                                .scaleY(1.5f)
                                .setDuration(600)
                                .setInterpolator(new DecelerateInterpolator())
                                .setStartDelay(50)
                                .start();
                    }
                })
                .start();
    }

    private void setupToolbar() {
        // Pads the title bar for the status bar; the back arrow closes the whole activity, not
        // just this fragment.
        StatusBarUtils.adjustForStatusBar(getContext(), mTitleContainer);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });
    }

    @Override
    public void onDestroy() {
        // Marked first, so an i_() that arrives later skips the transition.
        destroyed = true;
        if (handler != null) {
            // A null token removes every pending callback and message, including the 2000 ms posts
            // from showAdDelayed.
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
        releaseAd();
        super.onDestroy();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.boost_optimize_result;
    }

    @Override
    protected void inject(AppComponent appComponent) {
        DaggerResultComponent.builder()
                .setAppComponent(appComponent)
                .setResultModule(new ResultModule())
                .build()
                .inject(this);
    }

    public void showAd(String activityName, String activityKey, String optimizeTag) {
        adHelper = new com.f.a.a.a.b.b.a_2();
        // The application context is passed instead of the activity, together with this fragment
        // as the listener.
        adHelper.a(SoloBatteryApplication.getInstance(), activityName, activityKey, optimizeTag, this);
    }

    private void animateToResultLayout() {
        // Does nothing once unbind has set mRootView to null.
        if (mRootView != null) {
            ChangeBounds changeBounds = new ChangeBounds();
            Fade fade = new Fade(Fade.IN);
            TransitionSet transitionSet = new TransitionSet();
            // ORDERING_TOGETHER runs the bounds change and the fade at the same time, both over
            // 1000 ms.
            transitionSet.setOrdering(TransitionSet.ORDERING_TOGETHER);
            transitionSet.addTransition(changeBounds)
                    .addTransition(fade)
                    .setDuration(1000L);
            Scene scene = null;
            // A null or empty message selects boost_optimize_result_after_ad_one; any other
            // message selects boost_optimize_result_after_ad.
            if (!TextUtils.isEmpty(resultModel.getMessage())) {
                scene = Scene.getSceneForLayout(mRootView, R.layout.boost_optimize_result_after_ad, getContext());
            } else {
                scene = Scene.getSceneForLayout(mRootView, R.layout.boost_optimize_result_after_ad_one, getContext());
            }
            // The enter action runs after the scene layout has replaced mRootView's children, so
            // the lookups in bindAdViews find the new views and not the ones bound at creation.
            scene.setEnterAction(new Runnable() {
                @Override
                public void run() {
                    bindAdViews(mRootView);
                }
            });

            TransitionManager.go(scene, transitionSet);
        }
    }

    /**
     * The ButterKnife fields still point at the removed views, so this method looks views up again
     * in the swapped-in layout, and the local mTvResult shadows the field.
     */
    private void bindAdViews(ViewGroup viewGroup) {
        TextView title = (TextView) viewGroup.findViewById(R.id.boost_power_time_content_title);
        TextView mTvResult = (TextView) viewGroup.findViewById(R.id.boost_power_time_content);
        ViewGroup root = (ViewGroup) viewGroup.findViewById(R.id.fl_ad_root_view);
        Toolbar toolBar = (Toolbar) viewGroup.findViewById(R.id.common_toolbar);

        // title and toolBar are used without null checks, so both after-ad layouts must contain
        // those ids.
        title.setText(resultModel.getButtonText());
        // The message view is optional: its text is set only when the view exists and the message
        // is non-empty.
        if (mTvResult != null && !TextUtils.isEmpty(resultModel.getMessage())) {
            mTvResult.setText(resultModel.getMessage().toString());
        }
        // presenter.create receives the ad container, and the object it returns gets the result
        // type through onPositionChanged; both calls are skipped when there is no presenter.
        if (presenter != null) {
            presenter.create(root).onPositionChanged(resultModel.getType());
        }
        // The listener is set again because the earlier toolbar left with the replaced layout.
        toolBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });
    }

    /**
     * A second call finds adHelper null and does nothing, so onDestroy, i_() and a(String) can
     * each call it.
     */
    private void releaseAd() {
        if (adHelper != null) {
            adHelper.a();
            adHelper = null;
        }
    }

    @Override
    public void i_() {
        releaseAd();
        if (!destroyed) {
            animateToResultLayout();
        }
    }

    @Override
    public void f() {
        resumed = true;
        if (pendingAdShow) {
            showAdDelayed();
        }
    }

    @Override
    public void a(String message) {
        releaseAd();
        noAd = true;
        if (pendingAdShow) {
            showAdDelayed();
        }
    }

    @Override
    public void b() {
    }

    /**
     * Before f(), this only records the request. After f(), it waits 2000 ms and calls
     * adHelper.b(), provided a helper exists when posting. With no ad it moves on to the guide
     * card after the same 2000 ms.
     */
    public void showAdDelayed() {
        // The runnable checks adHelper again because releaseAd may clear it during the 2000 ms
        // wait.
        if (resumed && adHelper != null) {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (adHelper != null) {
                        adHelper.b();
                    }
                }
            }, 2000L);
        } else if (noAd) {
            // Reached when there is no helper and noAd is set, whether or not the fragment is
            // resumed.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    i_();
                }
            }, 2000L);
        } else if (!resumed) {
            // Only when not resumed; a resumed fragment with no helper and no noAd drops the
            // request.
            pendingAdShow = true;
        }
    }

    public void showIn(FragmentManager fm, int containerId) {
        // isAdded stops the same instance from being added twice; commitAllowingStateLoss lets
        // this run after state is saved, but the change is lost if the activity is restored.
        if (!this.isAdded()) {
            FragmentTransaction transaction = fm.beginTransaction();
            transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
            // replace removes whatever fragment the container held before.
            transaction.replace(containerId, this);
            transaction.commitAllowingStateLoss();
        }
    }
}
