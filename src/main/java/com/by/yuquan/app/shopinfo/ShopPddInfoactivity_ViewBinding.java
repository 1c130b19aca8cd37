/*
 * Finds the views of a ShopPddInfoactivity screen inside a given root view, stores each one in a
 * field of that activity, and attaches click handlers that forward to the activity's methods. The
 * constructor does all of the lookups and listener wiring in one pass, in layout-id order. unbind
 * later reverses it. The views that receive a listener are also kept in this object's own fields,
 * because unbind needs them to detach the listeners. The two methods share the target reference:
 * it is set once in the constructor and cleared on the first unbind, and any later unbind call
 * fails.
 */
package com.by.yuquan.app.shopinfo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.TabLayout;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.by.yuquan.app.R;
import com.by.yuquan.app.base.banner.Banner;

/**
 * Implements the ButterKnife Unbinder contract, so the owner can keep this object and call unbind
 * once, when the activity's views should be released.
 */
public class ShopPddInfoactivity_ViewBinding implements Unbinder {
    /**
     * The activity being filled in. It is non-null from construction until the first unbind, and
     * unbind uses its null state to detect a second call.
     */
    private ShopPddInfoactivity target;

    /**
     * Each of these nine fields holds one clicked view, paired with exactly one listener set up in
     * the constructor. They exist only so unbind can remove those listeners; the numeric names
     * carry no other meaning here.
     */
    private View view2131297354;
    private View view2131297880;
    private View view2131296551;
    private View view2131297876;
    private View view2131296774;
    private View view2131296777;
    private View view2131296280;
    private View view2131296820;
    private View view2131296344;

    /**
     * Must run on the UI thread, after the activity has set its content view. Otherwise the decor
     * view has no children with these ids and the first required lookup throws.
     */
    @UiThread
    public ShopPddInfoactivity_ViewBinding(ShopPddInfoactivity target) {
        // Uses the window's decor view as the search root, so any view anywhere in the activity
        // window can match.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Takes an explicit root, so the same bindings can be applied to any view tree that contains
     * these ids.
     */
    @UiThread
    public ShopPddInfoactivity_ViewBinding(final ShopPddInfoactivity target, View source) {
        this.target = target;

        // A reusable local used only for the views that get a click handler; each is held long
        // enough to cast it, store it and attach its listener.
        View view;
        // findRequiredViewAsType looks up the id under source and casts it to the given class. If
        // the id is absent it throws, and the quoted text names the field in that error, so one
        // missing view stops the whole binding.
        target.good_from_logo = Utils.findRequiredViewAsType(source, R.id.good_from_logo, "field 'good_from_logo'", ImageView.class);
        target.shopcomment_from_logo = Utils.findRequiredViewAsType(source, R.id.shopcomment_from_logo, "field 'shopcomment_from_logo'", ImageView.class);
        target.shopinfo_tablayout = Utils.findRequiredViewAsType(source, R.id.shopinfo_tablayout, "field 'shopinfo_tablayout'", TabLayout.class);
        target.shopinfo_banner = Utils.findRequiredViewAsType(source, R.id.shopinfo_banner, "field 'shopinfo_banner'", Banner.class);
        target.back_icon = Utils.findRequiredViewAsType(source, R.id.back_icon, "field 'back_icon'", ImageView.class);
        target.superTitleLayout = Utils.findRequiredViewAsType(source, R.id.superTitleLayout, "field 'superTitleLayout'", RelativeLayout.class);
        target.shopinfo_scrollView = Utils.findRequiredViewAsType(source, R.id.shopinfo_scrollView, "field 'shopinfo_scrollView'", NestedScrollView.class);
        target.gotoTop_btn = Utils.findRequiredViewAsType(source, R.id.gotoTop_btn, "field 'gotoTop_btn'", FloatingActionButton.class);
        target.volume = Utils.findRequiredViewAsType(source, R.id.volume, "field 'volume'", TextView.class);
        target.shopinfo_jiage_x = Utils.findRequiredViewAsType(source, R.id.shopinfo_jiage_x, "field 'shopinfo_jiage_x'", TextView.class);
        target.yujishouyi = Utils.findRequiredViewAsType(source, R.id.yujishouyi, "field 'yujishouyi'", TextView.class);
        target.shopinfo_jiage_y = Utils.findRequiredViewAsType(source, R.id.shopinfo_jiage_y, "field 'shopinfo_jiage_y'", TextView.class);
        target.shopinfo_yhq_num = Utils.findRequiredViewAsType(source, R.id.shopinfo_yhq_num, "field 'shopinfo_yhq_num'", TextView.class);
        target.coupon_at_time = Utils.findRequiredViewAsType(source, R.id.coupon_at_time, "field 'coupon_at_time'", TextView.class);
        target.coupon_at_time_1 = Utils.findRequiredViewAsType(source, R.id.coupon_at_time_1, "field 'coupon_at_time_1'", TextView.class);
        target.description = Utils.findRequiredViewAsType(source, R.id.description, "field 'description'", TextView.class);
        target.share_zhuan = Utils.findRequiredViewAsType(source, R.id.share_zhuan, "field 'share_zhuan'", TextView.class);
        target.zigou_zhuan = Utils.findRequiredViewAsType(source, R.id.zigou_zhuan, "field 'zigou_zhuan'", TextView.class);
        target.noquna_txt = Utils.findRequiredViewAsType(source, R.id.noquna_txt, "field 'noquna_txt'", TextView.class);
        target.shengjizhuan = Utils.findRequiredViewAsType(source, R.id.shengjizhuan, "field 'shengjizhuan'", TextView.class);
        target.shengjizhuan_zhuan = Utils.findRequiredViewAsType(source, R.id.shengjizhuan_zhuan, "field 'shengjizhuan_zhuan'", TextView.class);
        target.shopName = Utils.findRequiredViewAsType(source, R.id.shopName, "field 'shopName'", TextView.class);
        target.shopIcon = Utils.findRequiredViewAsType(source, R.id.shopIcon, "field 'shopIcon'", ImageView.class);
        target.score_1 = Utils.findRequiredViewAsType(source, R.id.score_1, "field 'score_1'", TextView.class);
        target.score_2 = Utils.findRequiredViewAsType(source, R.id.score_2, "field 'score_2'", TextView.class);
        target.score_3 = Utils.findRequiredViewAsType(source, R.id.score_3, "field 'score_3'", TextView.class);
        target.score_1_txt = Utils.findRequiredViewAsType(source, R.id.score_1_txt, "field 'score_1_txt'", TextView.class);
        target.rl_score1 = Utils.findRequiredViewAsType(source, R.id.rl_score1, "field 'rl_score1'", RelativeLayout.class);
        target.rl_score2 = Utils.findRequiredViewAsType(source, R.id.rl_score2, "field 'rl_score2'", RelativeLayout.class);
        target.rl_score3 = Utils.findRequiredViewAsType(source, R.id.rl_score3, "field 'rl_score3'", RelativeLayout.class);
        target.score_2_txt = Utils.findRequiredViewAsType(source, R.id.score_2_txt, "field 'score_2_txt'", TextView.class);
        target.score_3_txt = Utils.findRequiredViewAsType(source, R.id.score_3_txt, "field 'score_3_txt'", TextView.class);
        target.goodName = Utils.findRequiredViewAsType(source, R.id.goodName, "field 'goodName'", TextView.class);
        target.purchase_btn = Utils.findRequiredViewAsType(source, R.id.purchase_btn, "field 'purchase_btn'", LinearLayout.class);
        target._colletion_img = Utils.findRequiredViewAsType(source, R.id._colletion_img, "field '_colletion_img'", ImageView.class);
        target._colletion_txt = Utils.findRequiredViewAsType(source, R.id._colletion_txt, "field '_colletion_txt'", TextView.class);
        // This is a two-step lookup because this view is needed both as a typed field and as a
        // listener host. The description names both the field and the method, so an error message
        // covers both uses.
        view = Utils.findRequiredView(source, R.id.onGetYhqLayout, "field 'ongetyhqlayout' and method 'startApp'");
        target.ongetyhqlayout = Utils.castView(view, R.id.onGetYhqLayout, "field 'ongetyhqlayout'", LinearLayout.class);
        // Kept so unbind can later call setOnClickListener(null) on this exact view.
        view2131297354 = view;
        // The anonymous listener captures the final target parameter, not this.target. Clicks
        // therefore still reach the activity even after unbind has nulled this.target, until the
        // listener itself is removed. DebouncingOnClickListener skips a click that arrives in
        // quick succession after one it has just handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // startApp takes no arguments, so the clicked view is not passed on.
                target.startApp();
            }
        });
        target.rl_shengji = Utils.findRequiredViewAsType(source, R.id.rl_shengji, "field 'rl_shengji'", RelativeLayout.class);
        target.shops_down_layout = Utils.findRequiredViewAsType(source, R.id.shops_down_layout, "field 'shops_down_layout'", LinearLayout.class);
        target.yugushouyi_layout = Utils.findRequiredViewAsType(source, R.id.yugushouyi_layout, "field 'yugushouyi_layout'", RelativeLayout.class);
        // Same pattern as onGetYhqLayout: the view is found once, cast to a TextView for the
        // field, and given a click handler. The handler calls shegnjiyunyingshang on the activity.
        view = Utils.findRequiredView(source, R.id.shegnjiyunyingshang, "field 'shegnjiyunyingshang' and method 'shegnjiyunyingshang'");
        target.shegnjiyunyingshang = Utils.castView(view, R.id.shegnjiyunyingshang, "field 'shegnjiyunyingshang'", TextView.class);
        view2131297880 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.shegnjiyunyingshang();
            }
        });
        // copy_bu is both a field and the click source for copyDes. A missing id or a view that is
        // not a TextView throws here.
        view = Utils.findRequiredView(source, R.id.copy_bu, "field 'copy_bu' and method 'copyDes'");
        target.copy_bu = Utils.castView(view, R.id.copy_bu, "field 'copy_bu'", TextView.class);
        view2131296551 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.copyDes();
            }
        });
        target.form_shop_icon_img = Utils.findRequiredViewAsType(source, R.id.form_shop_icon_img, "field 'form_shop_icon_img'", ImageView.class);
        target.youhuaquan_layout_1 = Utils.findRequiredViewAsType(source, R.id.youhuaquan_layout_1, "field 'youhuaquan_layout_1'", LinearLayout.class);
        target.youhuaquan_layout = Utils.findRequiredViewAsType(source, R.id.youhuaquan_layout, "field 'youhuaquan_layout'", LinearLayout.class);
        target.shopinfo_jiage_x_yang = Utils.findRequiredViewAsType(source, R.id.shopinfo_jiage_x_yang, "field 'shopinfo_jiage_x_yang'", TextView.class);
        target.shengjizhuan_icon_img = Utils.findRequiredViewAsType(source, R.id.shengjizhuan_icon_img, "field 'shengjizhuan_icon_img'", ImageView.class);
        target.righ_row_shengji = Utils.findRequiredViewAsType(source, R.id.righ_row_shengji, "field 'righ_row_shengji'", ImageView.class);
        // share_layout must be a LinearLayout. The cast step throws if the layout declares a
        // different type under this id.
        view = Utils.findRequiredView(source, R.id.share_layout, "field 'share_layout' and method 'shareOnClick'");
        target.share_layout = Utils.castView(view, R.id.share_layout, "field 'share_layout'", LinearLayout.class);
        view2131297876 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.shareOnClick();
            }
        });
        target.new_share_zhuan_layout = Utils.findRequiredViewAsType(source, R.id.new_share_zhuan_layout, "field 'new_share_zhuan_layout'", LinearLayout.class);
        target.share_zhuan_new = Utils.findRequiredViewAsType(source, R.id.share_zhuan_new, "field 'share_zhuan_new'", TextView.class);
        target.momeny_txt_1_yang = Utils.findRequiredViewAsType(source, R.id.momeny_txt_1_yang, "field 'momeny_txt_1_yang'", TextView.class);
        target.momeny_txt_1 = Utils.findRequiredViewAsType(source, R.id.momeny_txt_1, "field 'momeny_txt_1'", TextView.class);
        target.momeny_jia = Utils.findRequiredViewAsType(source, R.id.momeny_jia, "field 'momeny_jia'", TextView.class);
        target.momeny_txt_2_yang = Utils.findRequiredViewAsType(source, R.id.momeny_txt_2_yang, "field 'momeny_txt_2_yang'", TextView.class);
        target.momeny_txt_2 = Utils.findRequiredViewAsType(source, R.id.momeny_txt_2, "field 'momeny_txt_2'", TextView.class);
        target.description_title_txt = Utils.findRequiredViewAsType(source, R.id.description_title_txt, "field 'description_title_txt'", TextView.class);
        target.pinlun_layout = Utils.findRequiredViewAsType(source, R.id.pinlun_layout, "field 'pinlun_layout'", RelativeLayout.class);
        target.sale_num_layout = Utils.findRequiredViewAsType(source, R.id.sale_num_layout, "field 'sale_num_layout'", LinearLayout.class);
        target.sale_num_txt = Utils.findRequiredViewAsType(source, R.id.sale_num_txt, "field 'sale_num_txt'", TextView.class);
        target.goods_name_layout = Utils.findRequiredViewAsType(source, R.id.goods_name_layout, "field 'goods_name_layout'", LinearLayout.class);
        target.quanhou_tishi_txt = Utils.findRequiredViewAsType(source, R.id.quanhou_tishi_txt, "field 'quanhou_tishi_txt'", TextView.class);
        target.shopinfo_yhq_num_1 = Utils.findRequiredViewAsType(source, R.id.shopinfo_yhq_num_1, "field 'shopinfo_yhq_num_1'", TextView.class);
        target.noquna_txt_1 = Utils.findRequiredViewAsType(source, R.id.noquna_txt_1, "field 'noquna_txt_1'", TextView.class);
        // The field and the method share the name gotoShop. This is the first handler here that
        // receives the clicked view.
        view = Utils.findRequiredView(source, R.id.gotoShop, "field 'gotoShop' and method 'gotoShop'");
        target.gotoShop = Utils.castView(view, R.id.gotoShop, "field 'gotoShop'", TextView.class);
        view2131296774 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The clicked view v is passed through, so gotoShop can inspect which view fired.
                target.gotoShop(v);
            }
        });
        target.left_row_layout = Utils.findRequiredViewAsType(source, R.id.left_row_layout, "field 'left_row_layout'", LinearLayout.class);
        target.yujishouyi_layout_bg = Utils.findRequiredViewAsType(source, R.id.yujishouyi_layout_bg, "field 'yujishouyi_layout_bg'", LinearLayout.class);
        target.yujishouyi_gone = Utils.findRequiredViewAsType(source, R.id.yujishouyi_gone, "field 'yujishouyi_gone'", TextView.class);
        // This id is bound only to a method, not to a field: the activity gets no reference to the
        // view. Only view2131296777 keeps it, for unbind. The view must still exist, or
        // findRequiredView throws.
        view = Utils.findRequiredView(source, R.id.gotoshopgoods_list, "method 'gotoShopGoods'");
        view2131296777 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // gotoShopGoods also gets the clicked view.
                target.gotoShopGoods(v);
            }
        });
        // Like gotoshopgoods_list, this is a method-only binding. The only reference to the layout
        // is view2131296280.
        view = Utils.findRequiredView(source, R.id._colletion_layout, "method '_colletion_layout'");
        view2131296280 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target._colletion_layout();
            }
        });
        // home_layout is method-only. It is kept in view2131296820 so its listener can be
        // detached.
        view = Utils.findRequiredView(source, R.id.home_layout, "method 'gohome'");
        view2131296820 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.gohome();
            }
        });
        // back_layout is the last binding, also method-only. If any earlier lookup threw, this
        // listener and all the others after the failure are never set.
        view = Utils.findRequiredView(source, R.id.back_layout, "method 'onBackClick'");
        view2131296344 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBackClick();
            }
        });
    }

    /**
     * Annotated CallSuper, so an overriding class must call this method to release these bindings.
     */
    @Override
    @CallSuper
    public void unbind() {
        // Copied to a local first, so the field can be cleared before the long list of assignments
        // runs.
        ShopPddInfoactivity target = this.target;
        // A second unbind reaches here with a null target and throws instead of silently doing
        // nothing. Calling it twice is a programming error.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the field assignments below, so the null check above catches any repeated
        // call.
        this.target = null;

        // Every field the constructor assigned is set back to null. After unbind, activity code
        // that touches these fields gets null instead of a stale view.
        target.good_from_logo = null;
        target.shopcomment_from_logo = null;
        target.shopinfo_tablayout = null;
        target.shopinfo_banner = null;
        target.back_icon = null;
        target.superTitleLayout = null;
        target.shopinfo_scrollView = null;
        target.gotoTop_btn = null;
        target.volume = null;
        target.shopinfo_jiage_x = null;
        target.yujishouyi = null;
        target.shopinfo_jiage_y = null;
        target.shopinfo_yhq_num = null;
        target.coupon_at_time = null;
        target.coupon_at_time_1 = null;
        target.description = null;
        target.share_zhuan = null;
        target.zigou_zhuan = null;
        target.noquna_txt = null;
        target.shengjizhuan = null;
        target.shengjizhuan_zhuan = null;
        target.shopName = null;
        target.shopIcon = null;
        target.score_1 = null;
        target.score_2 = null;
        target.score_3 = null;
        target.score_1_txt = null;
        target.rl_score1 = null;
        target.rl_score2 = null;
        target.rl_score3 = null;
        target.score_2_txt = null;
        target.score_3_txt = null;
        target.goodName = null;
        target.purchase_btn = null;
        target._colletion_img = null;
        target._colletion_txt = null;
        // The view-plus-method fields are nulled here on the activity. Their listeners are removed
        // separately below, through this object's own copies.
        target.ongetyhqlayout = null;
        target.rl_shengji = null;
        target.shops_down_layout = null;
        target.yugushouyi_layout = null;
        target.shegnjiyunyingshang = null;
        target.copy_bu = null;
        target.form_shop_icon_img = null;
        target.youhuaquan_layout_1 = null;
        target.youhuaquan_layout = null;
        target.shopinfo_jiage_x_yang = null;
        target.shengjizhuan_icon_img = null;
        target.righ_row_shengji = null;
        target.share_layout = null;
        target.new_share_zhuan_layout = null;
        target.share_zhuan_new = null;
        target.momeny_txt_1_yang = null;
        target.momeny_txt_1 = null;
        target.momeny_jia = null;
        target.momeny_txt_2_yang = null;
        target.momeny_txt_2 = null;
        target.description_title_txt = null;
        target.pinlun_layout = null;
        target.sale_num_layout = null;
        target.sale_num_txt = null;
        target.goods_name_layout = null;
        target.quanhou_tishi_txt = null;
        target.shopinfo_yhq_num_1 = null;
        target.noquna_txt_1 = null;
        target.gotoShop = null;
        target.left_row_layout = null;
        target.yujishouyi_layout_bg = null;
        // This is the last activity field the constructor set. The five method-only views have no
        // activity field to clear.
        target.yujishouyi_gone = null;

        // Removing the listener drops the view's reference to the anonymous listener, and through
        // it to the captured activity. Nulling the field then releases this object's own hold on
        // the view.
        view2131297354.setOnClickListener(null);
        view2131297354 = null;
        view2131297880.setOnClickListener(null);
        view2131297880 = null;
        view2131296551.setOnClickListener(null);
        view2131296551 = null;
        view2131297876.setOnClickListener(null);
        view2131297876 = null;
        view2131296774.setOnClickListener(null);
        view2131296774 = null;
        // The method-only views are handled the same way. The stored reference is the only way to
        // reach their listeners from here.
        view2131296777.setOnClickListener(null);
        view2131296777 = null;
        view2131296280.setOnClickListener(null);
        view2131296280 = null;
        view2131296820.setOnClickListener(null);
        view2131296820 = null;
        view2131296344.setOnClickListener(null);
        // After this line the object holds no views and no target, and unbind cannot be called
        // again.
        view2131296344 = null;
    }
}
