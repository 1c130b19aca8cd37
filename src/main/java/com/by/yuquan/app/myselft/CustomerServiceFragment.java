/*
 * Shows customer service contact details loaded from the server, and lets the user copy the
 * contact id and open a messaging app. onViewCreated builds the handler first, then sets the title
 * and requests the data, so the handler exists before any reply is posted to it. A successful
 * reply with a non-null "data" entry is posted as message 0, and the handler writes the service
 * hours and the contact id into the two text views. Both copy paths read the id from
 * service_weixin at tap time.
 */
package com.by.yuquan.app.myselft;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.by.yuquan.app.R;
import com.by.yuquan.app.base.BaseFragment;
import com.by.yuquan.app.base.RoundImageView;
import com.by.yuquan.app.base.utils.ToastUtils;
import com.by.yuquan.app.service.MySelfService;
import com.by.yuquan.base.ClickUtils;
import com.by.yuquan.base.liftful.OnLoadLifefulListener;
import com.by.yuquan.base.liftful.OnLoadListener;

import java.util.HashMap;

public class CustomerServiceFragment extends BaseFragment {

    /**
     * A panel hidden by both the close icon and the go-add button; no code here shows it again.
     */
    @BindView(R.id.rl_partA)
    RelativeLayout rlPartA;

    @BindView(R.id.service_time)
    public TextView service_time;

    @BindView(R.id.service_weixin)
    public TextView service_weixin;

    @BindView(R.id.riv_imageview)
    RoundImageView rivImageview;
    @BindView(R.id.iv_closeWin)
    ImageView ivCloseWin;
    @BindView(R.id.btn_goAdd)
    Button btnGoAdd;

    private Handler handler;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.customerservicefragment_layout,null);
        unbinder = ButterKnife.bind(this, mView);
        return mView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Order matters: initData's callback posts to handler, so handler must exist first.
        initHandler();
        initView();
        initData();
    }


    private void initView() {
        setTitleName("联系客服");
    }

    @OnClick(R.id.fuzhi)
    public void fuzhi(){
       if (!ClickUtils.isFastClick()){
           return;
       }
       copyAndGoWx();
    }

    @OnClick(R.id.iv_closeWin)
    public void onIvCloseWinClicked() {
       rlPartA.setVisibility(View.GONE);
    }

    @OnClick(R.id.btn_goAdd)
    public void onBtnGoAddClicked() {
        if (!ClickUtils.isFastClick()) {
            return;
        }
        copyAndGoWx();
        // Copies the id and tries to launch the app before hiding the panel, so the panel is
        // hidden even when the launch fails.
        rlPartA.setVisibility(View.GONE);
    }

    private void copyAndGoWx(){
        ClipboardManager cmb = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
        // Copies the text as it is shown right now, which is the layout's default until message 0
        // has arrived.
        cmb.setPrimaryClip(ClipData.newPlainText("text", service_weixin.getText().toString()));
        final Intent intent = new Intent();
        // Names the messaging app's launcher activity as an explicit component; the MAIN action
        // and LAUNCHER category match how a home screen starts that app.
        final ComponentName cn = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
        intent.setAction("android.intent.action.MAIN");
        intent.addCategory("android.intent.category.LAUNCHER");
        // NEW_TASK starts the other app in its own task. Without WeChat no activity matches the
        // component, and the copied id is all the user gets.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setComponent(cn);
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            ToastUtils.showCenter(getContext(), "已复制，请先安装微信");
        }
    }

    private void initHandler(){
        handler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                switch (msg.what){
                    case 0:
                        // msg.obj carries the reply's "data" value, cast to a map. String.valueOf
                        // turns a missing key into the text "null"; for example, a reply without
                        // "wechat" shows null as the contact id.
                        HashMap<String,Object> oriData = (HashMap<String, Object>) msg.obj;
                        String openday = String.valueOf(oriData.get("openday"));
                        String opentime = String.valueOf(oriData.get("opentime"));
                        String wechat = String.valueOf(oriData.get("wechat"));
                        service_time.setText("服务时间："+openday+" "+opentime);
                        service_weixin.setText(wechat);
                        break;
                }
                return false;
            }
        });
    }

    private void  initData(){
        MySelfService.getInstance(getContext()).user_service_qrcode(new OnLoadLifefulListener<>(new OnLoadListener<HashMap>() {
            @Override
            public void success(HashMap oriData) {
                // Only a reply with a non-null "data" reaches the handler. fail() has an empty
                // body, so on failure the texts keep their layout defaults.
                if (oriData.get("data")!=null){
                    // Posting through handler moves the view update to the looper of the thread
                    // that ran onViewCreated.
                    Message message  = new Message();
                    message.what =0;
                    message.obj = oriData.get("data");
                    handler.sendMessage(message);
                }
            }

            @Override
            public void fail(HashMap oriData) {

            }
        }, this));
    }
}
