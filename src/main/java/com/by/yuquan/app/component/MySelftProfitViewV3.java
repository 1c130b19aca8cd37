/*
 * Shows a user's profit figures and order counts on a profile screen, and opens detail pages or a
 * help dialog when its rows are tapped. Each time the window becomes visible, setProfit and
 * getOrders refresh the data. Both use the "USERINFO" and "TOKEN" preferences to decide whether
 * the user is logged in. Network results arrive through OnLoadListener callbacks and are posted
 * through the shared handler before they touch any views. setProfit also writes the fetched user
 * map back into "USERINFO", and other code reads that same key.
 */
package com.by.yuquan.app.component;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.by.yuquan.app.AppApplication;
import com.by.yuquan.app.R;
import com.by.yuquan.app.base.dialog.NoTransactionPwdDialog;
import com.by.yuquan.app.login.MyLoginSelectActivity;
import com.by.yuquan.app.service.LoginService;
import com.by.yuquan.app.service.MySelfService;
import com.by.yuquan.app.webview.AutoTitleWebViewActivity_forApi;
import com.by.yuquan.base.ClickUtils;
import com.by.yuquan.base.SharedPreferencesUtils;
import com.by.yuquan.base.Url;
import com.by.yuquan.base.liftful.OnLoadListener;
import com.google.gson.Gson;

import java.util.HashMap;

public class MySelftProfitViewV3 extends LinearLayout {

    @BindView(R.id.tv_ljygsy)
    TextView tvLjygsy;// 累计付款额
    /**
     * Within this class only the *_numer fields get values, all of them in setProfit; the *_txt
     * fields are bound but never written here.
     */
    @BindView(R.id.one_txt)
    TextView one_txt;
    @BindView(R.id.one_numer)
    TextView one_numer;
    @BindView(R.id.two_txt)
    TextView two_txt;
    @BindView(R.id.two_numer)
    TextView two_numer;
    @BindView(R.id.three_txt)
    TextView three_txt;
    @BindView(R.id.three_numer)
    TextView three_numer;
    @BindView(R.id.three_txt2)
    TextView three_txt2;

    /**
     * Filled from the "huigou_credit" entry of the user info map, or set to "0.00" when no user
     * info is stored.
     */
    @BindView(R.id.huigoou_numer)
    TextView huigoou_numer;
    /**
     * getOrders, setOrderData and hideOrderLayout all set this container's visibility, so
     * whichever of them runs last decides whether the order counts show.
     */
    @BindView(R.id.order_content_layout)
    LinearLayout order_content_layout;
    @BindView(R.id.benyue_order_num)
    TextView benyue_order_num;
    @BindView(R.id.all_order_num)
    TextView all_order_num;
    /**
     * Kept from the constructor and used for preferences and for starting activities.
     */
    private Context mContxt;
    /**
     * Created in initView on the thread that builds the view, and used to move network callback
     * work onto that thread's looper before views are updated.
     */
    private Handler handler;

    public MySelftProfitViewV3(Context context) {
        super(context);
        mContxt = context;
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.myselft_profit_layout_v3, this);
        ButterKnife.bind(this, view);
        initView();

    }

    private void initView() {
        handler = new Handler();
    }


    /**
     * One handler serves five rows, and the clicked view's id picks which credit_list page type is
     * opened.
     */
    @OnClick({R.id.lookDetails, R.id.llConsume, R.id.llContribution, R.id.llShoppingPoints, R.id.llPreference})
    public void viewDetails(View view) {
        // The method continues only when ClickUtils.isFastClick() returns true; otherwise the tap
        // is dropped.
        if (!ClickUtils.isFastClick()) {
            return;
        }
        Object userInfo = SharedPreferencesUtils.get(mContxt, "USERINFO", "");
        // String.valueOf turns the stored object into text, so only an empty stored value, such as
        // the "" default, sends the user to the login screen.
        if (TextUtils.isEmpty(String.valueOf(userInfo))) {
            Intent intent = new Intent(mContxt, MyLoginSelectActivity.class);
            mContxt.startActivity(intent);
        } else {
            // Every id bound to this method has a case below, so the intent always carries a "url"
            // extra built from BASEURL plus the path and query for that row.
            Intent intent = new Intent(getContext(), AutoTitleWebViewActivity_forApi.class);
            switch (view.getId()) {
                case R.id.lookDetails:
                    intent.putExtra("url", Url.getInstance().BASEURL + "/yun/credit_list.html?type=credit2");
                    break;
                case R.id.llContribution:
                    intent.putExtra("url", Url.getInstance().BASEURL + "/yun/credit_list.html?type=vouchers");
                    break;
                case R.id.llConsume:
                    intent.putExtra("url", Url.getInstance().BASEURL + "/yun/credit_list.html?type=credit5");
                    break;
                case R.id.llShoppingPoints:
                    intent.putExtra("url", Url.getInstance().BASEURL + "/yun/credit_list.html?type=credit1");
                    break;
                case R.id.llPreference:
                    intent.putExtra("url", Url.getInstance().BASEURL + "/yun/credit_list.html?type=credit6");
                    break;
            }
            mContxt.startActivity(intent);
        }
    }

    /**
     * Shows an information dialog for the commission figure, and uses the same isFastClick gate as
     * viewDetails.
     */
    @OnClick(R.id.helf_layout)
    public void onHelfLayoutClick() {
        //点击在平台赚钱的佣金金额
        if (!ClickUtils.isFastClick()) {
            return;
        }
        // The confirm flag is not checked, so either button only dismisses the dialog.
        new NoTransactionPwdDialog(getContext(), R.style.common_dialog, "在平台累计赚取的佣金金额",
                "确定", new NoTransactionPwdDialog.OnCloseListener() {
            @Override
            public void onClick(Dialog dialog, boolean confirm) {
                dialog.dismiss();
            }
        }).show();
    }


    @Override
    protected void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        Log.i("YYF", "=====YYF=======onWindowVisibilityChanged======");
        // Refreshes on every change to VISIBLE, so each return to this screen starts new user info
        // and order requests.
        if (visibility == VISIBLE) {
            setProfit();
            getOrders();
        }
    }

    /**
     * The map comes from a network callback, so the updates are posted to the handler. A missing
     * "monthtotal" or "total" key shows as the text "null", because String.valueOf(null) returns
     * "null".
     */
    private void setOrderData(final HashMap data) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                String monthtotal = String.valueOf(data.get("monthtotal"));
                String total = String.valueOf(data.get("total"));
                all_order_num.setText(total);
                benyue_order_num.setText(monthtotal);
                order_content_layout.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Posted through the handler for the same reason as setOrderData, since every caller is a
     * network callback.
     */
    private void hideOrderLayout() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                order_content_layout.setVisibility(GONE);
            }
        });
    }

    /**
     * Runs on the thread that calls onWindowVisibilityChanged, so it sets visibility directly and
     * only posts through the handler inside the listener callbacks.
     */
    private void getOrders() {
        // When AppApplication.USER_CONFIG is null, the order block stays hidden and no request is
        // sent.
        if (AppApplication.USER_CONFIG != null) {
            String isOrder = String.valueOf(AppApplication.USER_CONFIG.get("IS_ORDER"));
            // An "IS_ORDER" value of "0" hides the order block. Any other value, including the
            // "null" text for a missing key, shows it.
            if ("0".equals(isOrder)) {
                order_content_layout.setVisibility(GONE);
            } else {
                order_content_layout.setVisibility(VISIBLE);
                Object token = SharedPreferencesUtils.get(getContext(), "TOKEN", "");
                // With no stored token both counts show "0" and no request is made; otherwise the
                // service is asked for the counts.
                if (TextUtils.isEmpty(String.valueOf(token))) {
                    all_order_num.setText("0");
                    benyue_order_num.setText("0");
                } else
                    MySelfService.getInstance(getContext()).getOrders(new OnLoadListener<HashMap>() {
                        @Override
                        public void success(HashMap msg) {
                            // Only a non-null reply with code "0" and a non-null "data" map shows
                            // the counts; every other result, including fail, hides the block.
                            if (msg != null) {
                                String codestr = String.valueOf(msg.get("code"));
                                if ("0".equals(codestr)) {
                                    HashMap data = (HashMap) msg.get("data");
                                    if (data != null)
                                        setOrderData(data);
                                    else
                                        hideOrderLayout();
                                } else
                                    hideOrderLayout();
                            } else
                                hideOrderLayout();
                        }

                        @Override
                        public void fail(HashMap error) {
                            hideOrderLayout();
                        }
                    });
            }
        } else
            order_content_layout.setVisibility(GONE);
    }

    //         获取 最新数据
    public void setProfit() {

        // With no stored user info, all five figures are reset to "0.00" and nothing is fetched.
        Object userInfo = SharedPreferencesUtils.get(mContxt, "USERINFO", "");
        if (TextUtils.isEmpty(String.valueOf(userInfo))) {
            tvLjygsy.setText("0.00");
            one_numer.setText("0.00");
            two_numer.setText("0.00");
            three_numer.setText("0.00");
            huigoou_numer.setText("0.00");
        } else {
            // fail leaves the figures as they are, so the screen keeps whatever was shown last.
            LoginService.getInstance(getContext()).getUserInfo(new OnLoadListener<HashMap>() {
                @Override
                public void success(final HashMap msg) {
                    // Posted because the service callback may arrive off the thread that owns the
                    // views.
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            // The try block catches errors such as a "data" value that is not a
                            // HashMap, so a bad reply leaves the figures as they were.
                            try {
                                HashMap data = (HashMap) msg.get("data");
                                if (data != null) {
                                    // Writes the fresh map back to "USERINFO" as JSON before the
                                    // figures are shown, so the next login check and other readers
                                    // of that key see the updated record.
                                    SharedPreferencesUtils.put(mContxt, "USERINFO", new Gson().toJson(data));
                                    tvLjygsy.setText(String.valueOf(data.get("sum_payment")));
                                    one_numer.setText(String.valueOf(data.get("today_payment_share")));
                                    two_numer.setText(String.valueOf(data.get("thismonth_payment")));
                                    three_numer.setText(String.valueOf(data.get("last_month_Settlement")));
                                    huigoou_numer.setText(String.valueOf(data.get("huigou_credit")));
                                }

                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });

                }

                @Override
                public void fail(HashMap msg) {

                }
            });
        }

    }
}
