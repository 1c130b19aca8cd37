/*
 * Withdrawal screen. initData fetches the balance, the withdrawable and in-progress amounts, and
 * the Alipay name and account; setData shows them and keeps the withdrawable amount and the
 * account in fields. submit checks the typed amount against those fields before it calls withdraw,
 * and a success refreshes the figures from the reply's data. Changing the account goes through a
 * dialog and changeUserInfo, then initData runs again. Network replies reach the views through a
 * handler on the main looper.
 */
package com.by.yuquan.app.myselft.extract.jifenbao;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.by.yuquan.app.R;
import com.by.yuquan.app.base.BaseFragment;
import com.by.yuquan.app.base.utils.ToastUtils;
import com.by.yuquan.app.service.MySelfService;
import com.by.yuquan.app.webview.AutoWebViewActivity1;
import com.by.yuquan.base.Url;
import com.by.yuquan.base.liftful.OnLoadLifefulListener;
import com.by.yuquan.base.liftful.OnLoadListener;

import java.math.BigDecimal;
import java.util.HashMap;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

/**
 * 提现: balance, withdrawable and in-progress amounts, the Alipay account the money goes to
 * (changed here, which edits the profile), and the amount asked for: empty, zero and over the
 * withdrawable amount are refused.
 */
public class ExtractCashFragment extends BaseFragment {

    @BindView(R.id.right_text_layout)
    LinearLayout right_text_layout;
    @BindView(R.id.right_text)
    TextView right_text;
    @BindView(R.id.jifenbaoNum)
    TextView jifenbaoNum;
    @BindView(R.id.ketixian)
    TextView ketixian;
    @BindView(R.id.tixianzhong)
    TextView tixianzhong;
    @BindView(R.id.zhifubao_logo)
    ImageView zhifubao_logo;
    @BindView(R.id.zhifuName)
    TextView zhifuName;
    @BindView(R.id.changedZhiFuType)
    TextView changedZhiFuType;
    @BindView(R.id.tixian_guize)
    TextView tixian_guize;
    @BindView(R.id.tishi_guize)
    TextView tishi_guize;
    @BindView(R.id.zhanghao)
    TextView zhanghao;
    @BindView(R.id.tixian_edt)
    EditText tixian_edt;
    @BindView(R.id.jifenbaoNum_txt)
    TextView jifenbaoNum_txt;
    @BindView(R.id.ketixian_txt)
    TextView ketixian_txt;
    @BindView(R.id.tixianzhong_txt)
    TextView tixianzhong_txt;

    /**
     * Posts reply handling onto the main thread, where the bound views may be changed.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Zero until the info arrives, so before then any positive amount is refused as over the
     * limit.
     */
    private BigDecimal withdrawable = BigDecimal.ZERO;
    /**
     * Empty until setData runs; submit treats an empty account as not set and opens the dialog
     * instead of withdrawing.
     */
    private String alipayName = "";
    private String alipayAccount = "";

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.extractcashfragment_layout, container, false);
        // ButterKnife's unbind sets the bound fields to null, which is why setData checks
        // jifenbaoNum first.
        unbinder = ButterKnife.bind(this, mView);
        setTitleName("提现");
        right_text.setText("提现记录");
        right_text_layout.setVisibility(View.VISIBLE);
        mView.findViewById(R.id.titleBar_back).setOnClickListener(v -> getActivity().finish());
        initData();
        return mView;
    }

    private void initData() {
        MySelfService.getInstance(getContext()).getWithdrawInfo(new OnLoadLifefulListener<>(new OnLoadListener<HashMap>() {
            @Override
            public void success(HashMap result) {
                final HashMap data = (HashMap) result.get("data");
                handler.post(() -> setData(data));
            }

            @Override
            public void fail(HashMap result) {
                ToastUtils.showCenter(getContext(), String.valueOf(result.get("msg")));
            }
        }, this));
    }

    private void setData(HashMap data) {
        // A reply that arrives after the views were unbound is ignored.
        if (jifenbaoNum == null) {
            return;
        }
        jifenbaoNum.setText(String.valueOf(data.get("balance")));
        ketixian.setText(String.valueOf(data.get("withdraw")));
        tixianzhong.setText(String.valueOf(data.get("withdrawing")));
        // Parsed from the same text shown in ketixian, so "withdraw all" and the limit check use
        // the exact figure shown; "12.50" stays 12.50, with no binary rounding.
        withdrawable = new BigDecimal(String.valueOf(data.get("withdraw")));
        alipayName = String.valueOf(data.get("alipay_name"));
        alipayAccount = String.valueOf(data.get("alipay_account"));
        // With no account set, the name line shows a prompt and the button reads 去设置 (set up);
        // otherwise it shows the name and 修改 (change).
        zhifuName.setText(TextUtils.isEmpty(alipayAccount) ? "未设置支付宝账号" : alipayName);
        zhanghao.setText(alipayAccount);
        changedZhiFuType.setText(TextUtils.isEmpty(alipayAccount) ? "去设置" : "修改");
    }

    /** 提现记录. */
    @OnClick(R.id.right_text_layout)
    void right_text_layout() {
        Intent intent = new Intent(getContext(), AutoWebViewActivity1.class);
        intent.putExtra("url", Url.getInstance().BASEURL + "/yun/credit_list.html?type=credit3");
        startActivity(intent);
    }

    @OnClick(R.id.changedZhiFuType)
    void changedZhiFuType() {
        showAccountDialog();
    }

    @OnClick(R.id.zhifu_layout)
    void zhifuLayoutClick() {
        showAccountDialog();
    }

    @OnClick(R.id.tiquAll_layout)
    void onAllClick() {
        // toPlainString never uses exponent notation, so a limit of 1E+2 is written as 100; the
        // cursor is then moved to the end.
        tixian_edt.setText(withdrawable.toPlainString());
        tixian_edt.setSelection(tixian_edt.length());
    }

    @OnClick(R.id.submit)
    void submit() {
        String amount = tixian_edt.getText().toString().trim();
        BigDecimal value;
        try {
            // The BigDecimal constructor rejects empty text and anything that is not a decimal
            // number, so "" gets 请输入提现金额 and "12.a" gets 请输入正确的提现金额.
            value = new BigDecimal(amount);
        } catch (NumberFormatException e) {
            ToastUtils.showCenter(getContext(), TextUtils.isEmpty(amount) ? "请输入提现金额" : "请输入正确的提现金额");
            return;
        }
        // Refuses 0, 0.00 and any negative amount such as -5.
        if (value.signum() <= 0) {
            ToastUtils.showCenter(getContext(), "提现金额必须大于0");
            return;
        }
        // compareTo ignores scale, so 12.5 against a limit of 12.50 passes while 12.51 is refused.
        if (value.compareTo(withdrawable) > 0) {
            ToastUtils.showCenter(getContext(), "提现金额超出可提现金额");
            return;
        }
        // The account is checked only after the amount is valid, and then the dialog opens instead
        // of the request.
        if (TextUtils.isEmpty(alipayAccount)) {
            ToastUtils.showCenter(getContext(), "请先设置支付宝账号");
            showAccountDialog();
            return;
        }
        // The trimmed text is sent as typed, not the parsed value.
        MySelfService.getInstance(getContext()).withdraw(amount, new OnLoadLifefulListener<>(new OnLoadListener<HashMap>() {
            @Override
            public void success(HashMap result) {
                ToastUtils.showCenter(getContext(), "提现申请已提交");
                final HashMap data = (HashMap) result.get("data");
                // The reply's data refreshes the figures, which lowers the withdrawable limit; the
                // input is cleared only while the view is still bound.
                handler.post(() -> {
                    if (tixian_edt != null) {
                        tixian_edt.setText("");
                    }
                    setData(data);
                });
            }

            @Override
            public void fail(HashMap result) {
                ToastUtils.showCenter(getContext(), String.valueOf(result.get("msg")));
            }
        }, this));
    }

    /** Asks for the Alipay name and account, then stores them in the profile. */
    private void showAccountDialog() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_alipay_account, null);
        final EditText name = view.findViewById(R.id.alipay_name_edt);
        final EditText account = view.findViewById(R.id.alipay_account_edt);
        // The fields are pre-filled with the current values, so the user can change just one of
        // them.
        name.setText(alipayName);
        account.setText(alipayAccount);
        new AlertDialog.Builder(getContext()).setTitle("支付宝账号").setView(view)
                .setNegativeButton("取消", null)
                .setPositiveButton("保存", (dialog, which) -> saveAccount(name.getText().toString().trim(), account.getText().toString().trim()))
                .show();
    }

    private void saveAccount(String name, String account) {
        // Both fields are required; if either is empty, nothing is sent.
        if (TextUtils.isEmpty(name) || TextUtils.isEmpty(account)) {
            ToastUtils.showCenter(getContext(), "请填写支付宝姓名和账号");
            return;
        }
        // Only the fourth and fifth arguments, the account and then the name, carry values here;
        // every other argument is an empty string.
        MySelfService.getInstance(getContext()).changeUserInfo("", "", "", account, name, "", new OnLoadLifefulListener<>(new OnLoadListener<HashMap>() {
            @Override
            public void success(HashMap result) {
                ToastUtils.showCenter(getContext(), "保存成功");
                // Fetches again so the screen shows the account as stored rather than as typed.
                initData();
            }

            @Override
            public void fail(HashMap result) {
                ToastUtils.showCenter(getContext(), String.valueOf(result.get("msg")));
            }
        }, this));
    }
}
