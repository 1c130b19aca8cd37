/*
 * Shows the review and shop block for one goods map passed in the arguments. onCreateView binds
 * the views, reads "good", and draws at once from the still-empty evaluate map, which shows a
 * count of 0 and both "none" blocks. It then asks GoodService for the goods' evaluations. On
 * success the update is posted to the view, evaluate is replaced by the result's "data", and the
 * block is drawn again; a failure leaves the empty state. The two links come from evaluate and
 * open through the host activity's openUrl, so the host must be a ShopInfoBaseActivity.
 */
package com.by.yuquan.app.shopinfo;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.by.yuquan.app.R;
import com.by.yuquan.app.base.BaseFragment;
import com.by.yuquan.app.base.ninegrid.MyNineGridLayout;
import com.by.yuquan.app.service.GoodService;
import com.by.yuquan.base.liftful.OnLoadLifefulListener;
import com.by.yuquan.base.liftful.OnLoadListener;

import java.util.ArrayList;
import java.util.HashMap;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

/**
 * The reviews and shop block of the Taobao detail page for the goods of argument "good": the
 * number of reviews and the first one with its pictures, and the shop with its three scores;
 * each part says so when there is none.
 */
public class ShopTaoBaoCommentFragment extends BaseFragment {
    @BindView(R.id.shopcomment_layout_nine_grid)
    MyNineGridLayout shopcomment_layout_nine_grid;
    @BindView(R.id.totalCount)
    TextView totalCount;
    @BindView(R.id.user_logo)
    ImageView user_logo;
    @BindView(R.id.time_goodinfo)
    TextView time_goodinfo;
    @BindView(R.id.userName)
    TextView userName;
    @BindView(R.id.pinglun_content)
    TextView pinglun_content;
    @BindView(R.id.shopName)
    TextView shopName;
    @BindView(R.id.shopIcon)
    ImageView shopIcon;
    @BindView(R.id.score_1)
    TextView score_1;
    @BindView(R.id.score_2)
    TextView score_2;
    @BindView(R.id.score_3)
    TextView score_3;
    @BindView(R.id.rl_score1)
    RelativeLayout rl_score1;
    @BindView(R.id.rl_score2)
    RelativeLayout rl_score2;
    @BindView(R.id.rl_score3)
    RelativeLayout rl_score3;
    @BindView(R.id.score_1_txt)
    TextView score_1_txt;
    @BindView(R.id.score_2_txt)
    TextView score_2_txt;
    @BindView(R.id.score_3_txt)
    TextView score_3_txt;
    @BindView(R.id.gotoShop)
    TextView gotoShop;
    @BindView(R.id.shopcomment_from_logo)
    ImageView shopcomment_from_logo;
    @BindView(R.id.ll_no_pl_detail)
    LinearLayout ll_no_pl_detail;
    @BindView(R.id.ll_ok_pl_detail)
    LinearLayout ll_ok_pl_detail;
    @BindView(R.id.ll_no_dp_detail)
    LinearLayout ll_no_dp_detail;
    @BindView(R.id.ll_ok_dp_detail)
    LinearLayout ll_ok_dp_detail;
    @BindView(R.id.form_shop_icon_img)
    ImageView form_shop_icon_img;
    /**
     * Read from the arguments in onCreateView. Supplies goods_id for the request and from_id for
     * the shop card.
     */
    private HashMap good;
    /**
     * Starts as an empty map, not null, so showEvaluate and both click handlers work before any
     * response arrives.
     */
    private HashMap evaluate = new HashMap();

    /**
     * A HashMap is Serializable, so the goods map can travel in the argument Bundle and is still
     * there when the fragment is recreated.
     */
    public static ShopTaoBaoCommentFragment newInstance(HashMap good) {
        ShopTaoBaoCommentFragment fragment = new ShopTaoBaoCommentFragment();
        Bundle arguments = new Bundle();
        arguments.putSerializable("good", good);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.shoptaobaocomment_fragment_layout, container, false);
        unbinder = ButterKnife.bind(this, mView);
        good = (HashMap) getArguments().getSerializable("good");
        shopcomment_layout_nine_grid.setIsShowAll(false);
        // First draw with no data, so the block is never blank while the request runs.
        showEvaluate();
        loadData();
        return mView;
    }

    private void loadData() {
        // String.valueOf makes a missing goods_id the text "null", which is then sent as the id.
        GoodService.getInstance(getContext()).getGoodsEvaluate(String.valueOf(good.get("goods_id")), new OnLoadLifefulListener<HashMap>(new OnLoadListener<HashMap>() {
            @Override
            public void success(final HashMap result) {
                // post runs the update on the UI thread that owns mView, whatever thread the
                // service calls back on.
                mView.post(new Runnable() {
                    @Override
                    public void run() {
                        // Skips the redraw when unbinder is null, so the bound views are not
                        // touched without a binding.
                        if (unbinder != null) {
                            evaluate = (HashMap) result.get("data");
                            showEvaluate();
                        }
                    }
                });
            }

            @Override
            public void fail(HashMap result) {
            }
        }, this));
    }

    private void showEvaluate() {
        // A missing or non-list "list" is treated as no reviews.
        ArrayList list = evaluate.get("list") instanceof ArrayList ? (ArrayList) evaluate.get("list") : new ArrayList();
        // A missing total shows as 0. For example, total 12 gives "宝贝评价(12)".
        totalCount.setText("宝贝评价(" + (evaluate.get("total") == null ? 0 : evaluate.get("total")) + ")");
        // Exactly one of the two review blocks is visible: the filled one when the list has
        // entries, the "none" one otherwise.
        ll_ok_pl_detail.setVisibility(list.isEmpty() ? View.GONE : View.VISIBLE);
        ll_no_pl_detail.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
        if (!list.isEmpty()) {
            // Only the first review is shown. The rest are reached through lookcomment.
            HashMap comment = (HashMap) list.get(0);
            Glide.with(this).load(String.valueOf(comment.get("head_img"))).placeholder(R.mipmap.default_img)
                    .error(R.mipmap.default_img).into(user_logo);
            userName.setText(String.valueOf(comment.get("nick")));
            // Time and spec are joined with two spaces. A missing key prints as "null".
            time_goodinfo.setText(comment.get("time") + "  " + comment.get("spec"));
            pinglun_content.setText(String.valueOf(comment.get("content")));
            ArrayList<String> images = new ArrayList<>();
            // Each picture entry is turned into its string form. When "images" is not a list, the
            // grid receives an empty list and shows no pictures.
            if (comment.get("images") instanceof ArrayList) {
                for (Object image : (ArrayList) comment.get("images")) {
                    images.add(String.valueOf(image));
                }
            }
            shopcomment_layout_nine_grid.setUrlList(images);
        }
        // The shop must be a map; anything else counts as no shop and shows the "none" block.
        HashMap shop = evaluate.get("shop") instanceof HashMap ? (HashMap) evaluate.get("shop") : null;
        ll_ok_dp_detail.setVisibility(shop == null ? View.GONE : View.VISIBLE);
        ll_no_dp_detail.setVisibility(shop == null ? View.VISIBLE : View.GONE);
        if (shop != null) {
            // The fragment's whole root view is passed, so the shop card is drawn from views
            // inside this fragment.
            ShopInfoBaseActivity.showShop(getContext(), mView, shop, good.get("from_id"));
        }
    }

    private void openUrl(Object url) {
        // The cast requires the host to be a ShopInfoBaseActivity. In the Taobao page this reaches
        // its overridden openUrl, which goes through the trade SDK.
        ShopInfoBaseActivity host = (ShopInfoBaseActivity) getActivity();
        // A null url becomes "", which the Taobao openUrl refuses with its "暂无链接" toast.
        host.openUrl(url == null ? "" : String.valueOf(url));
    }

    @OnClick(R.id.gotoShop)
    public void gotoShop() {
        // Before the shop data arrives the empty map yields a null url, so the tap ends in the
        // no-link toast.
        HashMap shop = evaluate.get("shop") instanceof HashMap ? (HashMap) evaluate.get("shop") : new HashMap();
        openUrl(shop.get("url"));
    }

    /** All the reviews, on their page. */
    @OnClick(R.id.lookcomment)
    public void lookcomment() {
        // Also null until the evaluations load, so an early tap gets the no-link toast.
        openUrl(evaluate.get("url"));
    }
}
