/*
 * Shows a row of four sort controls and reports each choice to a single OnsortClickLister as a
 * (type, position) pair. Two controls, search_result_zongzhuan_layout and
 * search_result_ddsl_layout, flip a "0"/"1" tag on their layout on each tap, swap arrow images and
 * send a fixed code. The other two open AutoPopupCheckboxView popups whose options come from
 * setSortAll and setSortLevels, and they send the picked position. Those setters need an attached
 * activity, because they read the screen size through getActivity(). Until a setter has run,
 * tapping its control does nothing.
 */
package com.by.yuquan.app.myselft.fans.v3;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.by.yuquan.app.R;
import com.by.yuquan.app.base.BaseFragment;
import com.by.yuquan.app.home.search.AutoPopupCheckboxView;
import com.by.yuquan.app.home.search.SortModel;
import com.by.yuquan.base.ColorUtil;

import java.util.LinkedList;

/**
 * 搜索筛选外层view
 */
public class SearchFansViewFragment extends BaseFragment {


    @BindView(R.id.search_result_zh_img)
    ImageView search_result_zh_img;//综合箭头
    @BindView(R.id.yongjin_1)
    ImageView yongjin_1;//佣金按钮箭头
    @BindView(R.id.yongjin_2)
    ImageView yongjin_2;
    @BindView(R.id.xiaoliang_1)
    ImageView xiaoliang_1;
    @BindView(R.id.xiaoliang_2)
    ImageView xiaoliang_2;
    @BindView(R.id.yhdj_1)
    ImageView yhdj_1;//等级按钮箭头


    @BindView(R.id.search_result_zh_text)
    TextView search_result_zh_text;//综合标题
    @BindView(R.id.search_result_yjbl_txt)
    TextView search_result_yjbl_txt;
    @BindView(R.id.search_result_ddsl_txt)
    TextView search_result_ddsl_txt;
    @BindView(R.id.search_result_yhdj_txt)
    TextView search_result_yhdj_txt;

    @BindView(R.id.search_result_zh_layout)
    LinearLayout search_result_zh_layout;

    @BindView(R.id.sort_layout)
    LinearLayout sort_layout;
    @BindView(R.id.search_result_zongzhuan_layout)
    LinearLayout search_result_zongzhuan_layout;
    @BindView(R.id.search_result_ddsl_layout)
    LinearLayout search_result_ddsl_layout;
    @BindView(R.id.search_result_yhdj_layout)
    LinearLayout search_result_yhdj_layout;

    /**
     * Built by setSortAll; while it is null, onSortClick ignores taps on search_result_zh_layout.
     */
    private AutoPopupCheckboxView zonghe_MiddlePopup;


    /**
     * Built by setSortLevels; while it is null, taps on search_result_yhdj_layout are ignored.
     */
    private AutoPopupCheckboxView dengji_MiddlePopup;


    /**
     * These empty defaults are replaced, not filled, by the setters, and each popup is built from
     * the list passed to its setter.
     */
    LinkedList<SortModel>sortAll=new LinkedList<>();
    LinkedList<SortModel>sortLevels=new LinkedList<SortModel>();

    /**
     * May be null; every call site checks it before reporting.
     */
    private OnsortClickLister onsortClickLister;//传值回调给外界



    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflating with a null parent means the root's XML layout params are not resolved against
        // container; the view is kept in the inherited mView.
        mView = LayoutInflater.from(getContext()).inflate(R.layout.searchfansviewfragment_layout, null);
        // Binding fills every @BindView field and hooks onSortClick, so no bound field may be
        // touched before onCreateView returns; the inherited unbinder is what later undoes this.
        unbinder = ButterKnife.bind(this, mView);
        return mView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * 设置综合排序的
     */
    public void setSortAll(LinkedList<SortModel> sortAll) {
        // Each call builds a new popup sized to the full screen in pixels and replaces the old one
        // with fresh listeners. Called before the fragment is attached, getActivity() returns null
        // and the next line throws.
        this.sortAll = sortAll;
        //初始化数据准备
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        int width = dm.widthPixels;// 屏幕宽度（像素）
        int height = dm.heightPixels;// 屏幕高度（像素）
        zonghe_MiddlePopup = new AutoPopupCheckboxView(getContext(), width, height, sortAll);

        // Fires on any dismissal, whether after a pick or an outside tap, and turns
        // search_result_zh_img back to the up-orange arrow that onSortClick swapped to down-orange
        // on opening.
        zonghe_MiddlePopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                search_result_zh_img.setBackgroundResource(R.mipmap.searchresultctrl_uporange);
            }
        });
        zonghe_MiddlePopup.setClickListener(new AutoPopupCheckboxView.OnpopupWindowClick() {
            @Override
            public void click(int position) {
                // Reports type 1 with the popup's position passed through unchanged.
                if(onsortClickLister!=null){
                    //传值给外界
                    onsortClickLister.onclick(1,position);
                }
                // Here the popup is dismissed after the callback, while setSortLevels dismisses
                // before it; either way the dismiss listener restores the arrow.
                zonghe_MiddlePopup.dismiss();
            }
        });

    }

    public void setSortLevels(LinkedList<SortModel> sortLevels) {
        // Same setup as setSortAll, but for the level popup: a pick reports type 4, and dismissal
        // resets yhdj_1.
        this.sortLevels = sortLevels;
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        int width = dm.widthPixels;// 屏幕宽度（像素）
        int height = dm.heightPixels;// 屏幕高度（像素）
        dengji_MiddlePopup = new AutoPopupCheckboxView(getContext(), width, height, sortLevels);

        dengji_MiddlePopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                yhdj_1.setBackgroundResource(R.mipmap.searchresultctrl_uporange);
            }
        });
        dengji_MiddlePopup.setClickListener(new AutoPopupCheckboxView.OnpopupWindowClick() {
            @Override
            public void click(int position) {
                dengji_MiddlePopup.dismiss();
                if(onsortClickLister!=null){
                    //传值给外界
                    onsortClickLister.onclick(4,position);
                }

            }
        });
    }

    public void setOnsortClickLister(OnsortClickLister onsortClickLister) {
        // Replaces any earlier listener; passing null stops all reports.
        this.onsortClickLister = onsortClickLister;
    }

    @OnClick({R.id.search_result_zongzhuan_layout, R.id.search_result_ddsl_layout, R.id.search_result_yhdj_layout, R.id.search_result_zh_layout})
    public void onSortClick(View view) {
        switch (view.getId()) {
        case R.id.search_result_zongzhuan_layout:// 佣金
            // The tag starts out null, so the first tap takes the else branch, stores "1" and
            // sends (2,1). The second tap sees "1", stores "0" and sends (2,2), and later taps
            // keep alternating.
            if ("1".equals(search_result_zongzhuan_layout.getTag())) {
                search_result_zongzhuan_layout.setTag("0");
                yongjin_1.setBackgroundResource(R.mipmap.searchresultctrl_uporange);
                yongjin_2.setBackgroundResource(R.mipmap.searchresultctrl_downgray);
                if(onsortClickLister!=null){
                    //传值给外界
                    onsortClickLister.onclick(2,2);
                }
            } else {
                yongjin_1.setBackgroundResource(R.mipmap.searchresultctrl_upgray);
                yongjin_2.setBackgroundResource(R.mipmap.searchresultctrl_downorange);
                search_result_zongzhuan_layout.setTag("1");

                if(onsortClickLister!=null){
                    //传值给外界
                    onsortClickLister.onclick(2,1);
                }
            }
            // Marks this control's title as active and resets the sales control's arrows and
            // title. That control's tag is left alone, so going back to it resumes its alternation
            // where it stopped.
            search_result_yjbl_txt.setTextColor(ColorUtil.formtColor("#D92121"));
            search_result_ddsl_txt.setTextColor(ColorUtil.formtColor("#FF666666"));
            xiaoliang_1.setBackgroundResource(R.mipmap.searchresultctrl_upgray);
            xiaoliang_2.setBackgroundResource(R.mipmap.searchresultctrl_downgray);

            break;
        case R.id.search_result_ddsl_layout:// 销量
            // Same scheme with codes 3 and 4: the first tap, on a null tag, sends (3,3), the next
            // sends (3,4), and so on.
            if ("1".equals(search_result_ddsl_layout.getTag())) {
                search_result_ddsl_layout.setTag("0");
                xiaoliang_1.setBackgroundResource(R.mipmap.searchresultctrl_uporange);
                xiaoliang_2.setBackgroundResource(R.mipmap.searchresultctrl_downgray);
                if(onsortClickLister!=null){
                    //传值给外界
                    onsortClickLister.onclick(3,4);
                }
            } else {
                xiaoliang_1.setBackgroundResource(R.mipmap.searchresultctrl_upgray);
                xiaoliang_2.setBackgroundResource(R.mipmap.searchresultctrl_downorange);
                search_result_ddsl_layout.setTag("1");
                if(onsortClickLister!=null){
                    //传值给外界
                    onsortClickLister.onclick(3,3);
                }
            }
            // Mirrors the reset in the other branch, leaving only this toggle highlighted.
            yongjin_1.setBackgroundResource(R.mipmap.searchresultctrl_upgray);
            yongjin_2.setBackgroundResource(R.mipmap.searchresultctrl_downgray);
            search_result_yjbl_txt.setTextColor(ColorUtil.formtColor("#FF666666"));
            search_result_ddsl_txt.setTextColor(ColorUtil.formtColor("#D92121"));

            break;
        case R.id.search_result_yhdj_layout:// 等级 (需弹窗提示)
            // Opens only if setSortLevels has run and the popup is not already showing. isSwitch()
            // is an extra gate decided by AutoPopupCheckboxView, and the popup is anchored to
            // sort_layout.
            if (dengji_MiddlePopup != null && !dengji_MiddlePopup.isShowing()) {
                if(dengji_MiddlePopup.isSwitch()) {
                    yhdj_1.setBackgroundResource(R.mipmap.searchresultctrl_downorange);
                    search_result_yhdj_txt.setTextColor(ColorUtil.formtColor("#D92121"));
                    dengji_MiddlePopup.show(sort_layout);
                }
            }

            break;
        case R.id.search_result_zh_layout://综合
            // Same gating as the level popup; its arrow is flipped before show and restored by the
            // dismiss listener.
            if(zonghe_MiddlePopup != null && !zonghe_MiddlePopup.isShowing()) {
                if(zonghe_MiddlePopup.isSwitch()) {
                    search_result_zh_img.setBackgroundResource(R.mipmap.searchresultctrl_downorange);//箭头向下
                    zonghe_MiddlePopup.show(sort_layout);
                }
            }

            break;
        default:
            break;
    }
}
    /**
     * For types 2 and 3 the position is a fixed code from a toggle; for types 1 and 4 it is
     * whatever position the popup passed.
     */
    public  interface OnsortClickLister{
        //type:1综合，2佣金，3销量，4等级
        void onclick( int type,int position);
    }
}
