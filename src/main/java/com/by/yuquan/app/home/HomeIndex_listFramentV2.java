/*
 * Home tab that stacks a header list and a title bar in an AppBarLayout above a one-page ViewPager
 * holding a ScoreGoodsListFragment, with a single tab in llCato. Pull-to-refresh is enabled only
 * while the app bar is fully expanded; a refresh is forwarded to the child, and the IHomeParent
 * callbacks end the refresh and show or hide the go-to-top button. The child is saved and restored
 * through the child FragmentManager so the pager reuses the same instance after re-creation.
 * initTimeLayout has to run before any code that reads titleBarLayout.
 */
package com.by.yuquan.app.home;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.by.yuquan.app.R;
import com.by.yuquan.app.adapter.HomeIndexFragmentAdapter2;
import com.by.yuquan.app.base.BaseFragment;
import com.by.yuquan.app.base.RecyclerViewNoBugLinearLayoutManager;
import com.by.yuquan.app.view.IndicatorView;
import com.by.yuquan.base.DpPxUtils;
import com.by.yuquan.base.view.SuperSwipeRefreshLayout;
import com.by.yuquan.base.view.SwipeRefreshLayoutHorizontal;

import java.util.ArrayList;

public class HomeIndex_listFramentV2 extends BaseFragment implements IHomeParent {

    HomeIndexFragmentAdapter2 adapter2;
    private String channelID = "501";
    private RecyclerView rv_view_head;
    private AppBarLayout titleBarLayout;
    private FloatingActionButton gotoTop_btn;
    View contentView;

    private ViewPager viewPager;
    private SwipeRefreshLayoutHorizontal swiperefreshlayout;
    /**
     * The only pager page; restored in onCreateView before initView so getItem returns it instead
     * of making a new one.
     */
    private ScoreGoodsListFragment scoreGoodsListFragment;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // Read under the same key that onSaveInstanceState writes.
        if (savedInstanceState != null) {


            scoreGoodsListFragment = (ScoreGoodsListFragment) getChildFragmentManager().getFragment(savedInstanceState, "scoreGoodsListFragment");

        }

        // contentView is kept across view re-creation, so views and listeners are set up once per
        // fragment instance.
        if (contentView == null) {
            contentView = inflater.inflate(R.layout.homeindex_listframent_v2, null);
            initView();
        }

        return contentView;
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);


        // putFragment needs a fragment that this manager holds, hence the isAdded check.
        if (scoreGoodsListFragment != null && scoreGoodsListFragment.isAdded()) {
            FragmentManager fragmentManager = getChildFragmentManager();
            fragmentManager.putFragment(outState, "scoreGoodsListFragment", scoreGoodsListFragment);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    private void initTimeLayout() {

        if (titleBarLayout == null) {
            titleBarLayout = contentView.findViewById(R.id.titleBarLayout);
        }
        if (gotoTop_btn == null) {
            gotoTop_btn = contentView.findViewById(R.id.gotoTop_btn);
            gotoTop_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    scrollToTop();
                }
            });
        }
    }


    /**
     * 初始化view
     */
    private void initView() {

        initHeaderView();

        initListView();


        viewPager = (ViewPager) contentView.findViewById(R.id.viewPager);
        // FragmentPagerAdapter calls getItem only when the manager has no fragment for that
        // position, so after a restore the restored child is shown.
        viewPager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public int getCount() {
                return 1;
            }

            @Override
            public Fragment getItem(int i) {

                // With a count of 1, only position 0 is ever requested.
                if (i == 0) {
                    if (scoreGoodsListFragment == null) {
                        scoreGoodsListFragment = new ScoreGoodsListFragment();
                    }
                    return scoreGoodsListFragment;
                }
                return null;
            }
        });


        LinearLayout llCato = (LinearLayout) contentView.findViewById(R.id.llCato);
        // Cleared so the one tab built below is the only child.
        llCato.removeAllViews();

        Context context = getContext();
        final IndicatorView tabIndicator = new IndicatorView(getContext());
        tabIndicator.setPadding(DpPxUtils.dip2px(context, 20), 0, DpPxUtils.dip2px(context, 20), 0);
        tabIndicator.setText("示例商城");
        tabIndicator.setTextSize(13);

        tabIndicator.setSelected(true);
        tabIndicator.setGravity(Gravity.CENTER);
        tabIndicator.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, DpPxUtils.dip2px(context, 45)));
        llCato.addView(tabIndicator);
        llCato.setVisibility(View.VISIBLE);
        tabIndicator.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tab starts selected and only onPageSelected can clear it, so a click
                // normally returns here.
                if (tabIndicator.isSelected()) {
                    return;
                }
                tabIndicator.setSelected(true);
                viewPager.setCurrentItem(0);
            }
        });


        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                tabIndicator.setSelected(position == 0);
                // Lets the child check its scroll offset whenever page 0 is selected.
                if (position == 0) {
                    scoreGoodsListFragment.checkOffset();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }


    private void initHeaderView() {
        // Must run first: titleBarLayout is read below and in initListView.
        initTimeLayout();
        ArrayList list = new ArrayList();
        list.add("1");
        rv_view_head = (RecyclerView) contentView.findViewById(R.id.rv_view_head);
        adapter2 = new HomeIndexFragmentAdapter2(getActivity(), list);
        rv_view_head.setLayoutManager(new RecyclerViewNoBugLinearLayoutManager(getActivity()));
        rv_view_head.setAdapter(adapter2);


        CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) titleBarLayout.getLayoutParams();


        // canDrag returning true lets touches on the app bar itself drag it open or closed.
        AppBarLayout.Behavior navigationbehavior = (AppBarLayout.Behavior) layoutParams.getBehavior();
        navigationbehavior.setDragCallback(new AppBarLayout.Behavior.DragCallback() {
            @Override
            public boolean canDrag(@NonNull AppBarLayout appBarLayout) {
                return true;
            }
        });

    }

    private void initListView() {


        swiperefreshlayout = (SwipeRefreshLayoutHorizontal) contentView.findViewById(R.id.swiperefreshlayout);

        swiperefreshlayout.setHeaderView(createHeaderView(swiperefreshlayout));  // add headerView
        swiperefreshlayout.setFooterView(createFooterView(swiperefreshlayout));

        swiperefreshlayout.setTargetScrollWithLayout(true);
        swiperefreshlayout.setRefreshing(false);
        // Starts disabled; the offset listener below turns it on only while the app bar is fully
        // expanded.
        swiperefreshlayout.setEnabled(false);
        swiperefreshlayout.setOnPullRefreshListener(new SuperSwipeRefreshLayout.OnPullRefreshListener() {
            @Override
            public void onRefresh() {
                // Shows the busy state and hands the refresh to the child; onLoadDataOver ends it.
                refresh_textview.setText("正在刷新");
                refresh_imageview.setVisibility(View.GONE);
                progressBar.setVisibility(View.VISIBLE);
                // The child exists and is current only at item 0, the single page.
                if (viewPager.getCurrentItem() == 0) {
                    scoreGoodsListFragment.onRefreshEvent();
                }
            }

            @Override
            public void onPullEnable(boolean enable) {
                // enable tells whether releasing now would refresh; the label and arrow follow it.
                refresh_textview.setText(enable ? "松开刷新" : "下拉刷新");
                refresh_imageview.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPullDistance(int distance) {

            }
        });


        // pull-to-refresh is only enabled while the app bar is fully expanded
        titleBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {

                // verticalOffset is 0 when the bar is fully expanded and negative while it is
                // collapsed, e.g. -120 after 120 px of collapse turns refresh off.
                if (verticalOffset >= 0) {
                    if (swiperefreshlayout == null) {
                        return;
                    }
                    swiperefreshlayout.setEnabled(true);
                } else {
                    if (swiperefreshlayout == null) {
                        return;
                    }
                    swiperefreshlayout.setEnabled(false);
                }


            }
        });

    }

    @Override
    public void scrollToTop() {
        super.scrollToTop();

        // Resets the header, then the child list, then the app bar, so the whole page returns to
        // its top.
        rv_view_head.scrollToPosition(0);

        if (viewPager.getCurrentItem() == 0) {
            scoreGoodsListFragment.scrollToTop();
        }


        CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) titleBarLayout.getLayoutParams();
        CoordinatorLayout.Behavior behavior = layoutParams.getBehavior();
        if (behavior instanceof AppBarLayout.Behavior) {
            AppBarLayout.Behavior navigationbehavior = (AppBarLayout.Behavior) behavior;
            // Sets the app bar offset to minus the header's y, e.g. y 200 gives offset -200,
            // moving the bar up by the space above rv_view_head.
            navigationbehavior.setTopAndBottomOffset((int) -rv_view_head.getY());
        }
        // Hidden here; showTopBtn shows it again when the child calls it.
        gotoTop_btn.setVisibility(View.GONE);
    }

    @Override
    public void onLoadDataOver() {
        // Undoes onRefresh: stops the refresh spinner and hides its progress bar.
        swiperefreshlayout.setRefreshing(false);
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void showTopBtn() {
        // The child decides when the button shows. scrollToTop hides it again.
        gotoTop_btn.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideTopBtn() {
        gotoTop_btn.setVisibility(View.GONE);
    }
}
