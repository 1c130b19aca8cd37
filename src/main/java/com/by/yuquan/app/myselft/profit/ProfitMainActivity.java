/*
 * Shows the user's earnings and fetches them again in every onResume, so the figures update each
 * time the screen is shown, including when the user comes back to it. type holds the platform code
 * ("tb", "jd" or "pdd") passed to getProfit. Tapping a platform row sets it, moves the check mark
 * and fetches again. setData applies replies on the UI thread, and each remind icon opens a dialog
 * with the matching REMINDS text. layoutId lets a subclass use a different layout that has the
 * same view ids.
 */
package com.by.yuquan.app.myselft.profit;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.by.yuquan.app.ActivityManager;
import com.by.yuquan.app.R;
import com.by.yuquan.app.base.BaseActivity;
import com.by.yuquan.app.base.dialog.NoTransactionPwdDialog;
import com.by.yuquan.app.base.utils.ToastUtils;
import com.by.yuquan.app.service.MySelfService;
import com.by.yuquan.app.webview.AutoWebViewActivity1;
import com.by.yuquan.base.Url;
import com.by.yuquan.base.liftful.OnLoadLifefulListener;
import com.by.yuquan.base.liftful.OnLoadListener;
import com.google.gson.internal.LinkedTreeMap;

import java.util.HashMap;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

/**
 * 我的收益: totals, each platform's total, and the periods of the platform row picked (Taobao
 * first); withdraw opens the withdrawal, 明细 the earnings detail page. Refreshed whenever shown.
 */
public class ProfitMainActivity extends BaseActivity {

    /** What each remind icon explains, remind1 to remind7. */
    private static final String[] REMINDS = {
            "累计收益：淘宝、京东、拼多多所有有效订单的预估佣金之和",
            "可提现：已结算的佣金，扣除已申请提现的金额",
            "未结算：已付款、尚未确认收货结算的订单佣金",
            "提现中：已申请提现、尚未到账的金额",
            "今日：今天付款的订单笔数和预估佣金",
            "昨日：昨天付款的订单笔数和预估佣金",
            "上月预估：上月付款订单的预估佣金；本月结算、上月结算：本月、上月确认收货结算的佣金"};

    @BindView(R.id.right_text_layout)
    LinearLayout right_text_layout;
    @BindView(R.id.right_text)
    TextView right_text;
    @BindView(R.id.credit3)
    TextView credit3;
    @BindView(R.id.sum_price)
    TextView sum_price;
    @BindView(R.id.withdraw)
    TextView withdraw;
    @BindView(R.id.unliquidated)
    TextView unliquidated;
    @BindView(R.id.tb_sum_price)
    TextView tb_sum_price;
    @BindView(R.id.jd_sum_price)
    TextView jd_sum_price;
    @BindView(R.id.pdd_sum_price)
    TextView pdd_sum_price;
    @BindView(R.id.last_month_Settlement)
    TextView last_month_Settlement;
    @BindView(R.id.thismonth_settlement)
    TextView thismonth_settlement;
    @BindView(R.id.last_month_payment)
    TextView last_month_payment;
    @BindView(R.id.today_payment)
    TextView today_payment;
    @BindView(R.id.today_payment_share)
    TextView today_payment_share;
    @BindView(R.id.yesterday_payment)
    TextView yesterday_payment;
    @BindView(R.id.yesterday_share)
    TextView yesterday_share;
    @BindView(R.id.tb_checked)
    LinearLayout tb_checked;
    @BindView(R.id.jd_checked)
    LinearLayout jd_checked;
    @BindView(R.id.pdd_checked)
    LinearLayout pdd_checked;

    /**
     * Starts as "tb", so the first fetch is for Taobao.
     */
    private String type = "tb";

    /**
     * Overridable so a subclass can supply another layout; that layout must contain every view
     * bound here and every clicked id.
     */
    protected int layoutId() {
        return R.layout.activity_profit_main;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(layoutId());
        // Binding must follow setContentView because ButterKnife looks up the ids in the inflated
        // layout.
        unbinder = ButterKnife.bind(this);
        setTitleName("我的收益");
        right_text.setText("明细");
        right_text_layout.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetching here instead of in onCreate refreshes the screen on every return to it,
        // including the first time it is shown.
        initData();
    }

    private void initData() {
        MySelfService.getInstance(this).getProfit(type, new OnLoadLifefulListener<>(new OnLoadListener<HashMap>() {
            @Override
            public void success(HashMap result) {
                final HashMap data = (HashMap) result.get("data");
                // The views are updated through runOnUiThread, whatever thread the callback
                // arrives on.
                runOnUiThread(() -> setData(data));
            }

            @Override
            public void fail(HashMap result) {
                // The server's msg is shown as it is; a reply without one shows "null".
                ToastUtils.showCenter(mContext, String.valueOf(result.get("msg")));
            }
        }, this));
    }

    private void setData(HashMap data) {
        // ButterKnife's unbind nulls the bound fields, so a null here means the screen's views are
        // gone before the reply arrived, and nothing is set.
        if (sum_price == null) {
            return;
        }
        // Each value is shown as the server sent it; a missing key shows "null".
        sum_price.setText(String.valueOf(data.get("sum_price")));
        withdraw.setText(String.valueOf(data.get("withdraw")));
        unliquidated.setText(String.valueOf(data.get("unliquidated")));
        credit3.setText(String.valueOf(data.get("credit3")));
        tb_sum_price.setText(String.valueOf(data.get("tb_sum_price")));
        jd_sum_price.setText(String.valueOf(data.get("jd_sum_price")));
        pdd_sum_price.setText(String.valueOf(data.get("pdd_sum_price")));
        today_payment.setText(String.valueOf(data.get("today_payment")));
        today_payment_share.setText(String.valueOf(data.get("today_payment_share")));
        yesterday_payment.setText(String.valueOf(data.get("yesterday_payment")));
        yesterday_share.setText(String.valueOf(data.get("yesterday_share")));
        last_month_payment.setText(String.valueOf(data.get("last_month_payment")));
        thismonth_settlement.setText(String.valueOf(data.get("thismonth_settlement")));
        last_month_Settlement.setText(String.valueOf(data.get("last_month_Settlement")));
    }

    @OnClick(R.id.right_text_layout)
    void onMingxiBtnClick() {
        Intent intent = new Intent(this, AutoWebViewActivity1.class);
        // The detail list is a web page under the configured base URL, opened with type=credit2.
        intent.putExtra("url", Url.getInstance().BASEURL + "/yun/credit_list.html?type=credit2");
        startActivity(intent);
    }

    @OnClick(R.id.tixianBtn)
    void onTixianClick() {
        // The withdrawal screen is reached through ActivityManager by its link "/extract_cash" and
        // its name.
        LinkedTreeMap<String, String> map = new LinkedTreeMap<>();
        map.put("name", "提现");
        map.put("link", "/extract_cash");
        ActivityManager.getInstance().startActivity(this, map);
    }

    @OnClick({R.id.tb_layout, R.id.jd_layout, R.id.pdd_layout})
    void onTbJdPddClick(View view) {
        switch (view.getId()) {
            case R.id.tb_layout:
                type = "tb";
                break;
            case R.id.jd_layout:
                type = "jd";
                break;
            case R.id.pdd_layout:
                type = "pdd";
                break;
        }
        // Only the picked platform shows its check mark; INVISIBLE keeps the space of the other
        // marks.
        tb_checked.setVisibility("tb".equals(type) ? View.VISIBLE : View.INVISIBLE);
        jd_checked.setVisibility("jd".equals(type) ? View.VISIBLE : View.INVISIBLE);
        pdd_checked.setVisibility("pdd".equals(type) ? View.VISIBLE : View.INVISIBLE);
        // The fetch uses the new type, and the old figures stay until the reply arrives.
        initData();
    }

    @OnClick({R.id.remind1, R.id.remind2, R.id.remind3, R.id.remind4, R.id.remind5, R.id.remind6, R.id.remind7})
    void onRemindClick(View view) {
        // Must list the ids in the same order as REMINDS, so that index i of each refers to the
        // same icon.
        int[] ids = {R.id.remind1, R.id.remind2, R.id.remind3, R.id.remind4, R.id.remind5, R.id.remind6, R.id.remind7};
        for (int i = 0; i < ids.length; i++) {
            // Matches the tapped icon to its index: remind3 gives i = 2 and so REMINDS[2].
            if (ids[i] == view.getId()) {
                new NoTransactionPwdDialog(this, R.style.common_dialog, REMINDS[i], "确定", false,
                        new NoTransactionPwdDialog.OnCloseListener() {
                            @Override
                            public void onClick(Dialog dialog, boolean confirm) {
                                // Whatever confirm is, the dialog is only dismissed.
                                dialog.dismiss();
                            }
                        }).show();
            }
        }
    }

    @Override
    public void onClick(View v) {
    }
}
