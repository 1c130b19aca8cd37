/*
 * Shows an about screen with the installed version, an update check and entries that open the
 * agreement screen. onCreateView inflates and binds the layout, builds the handler, and then asks
 * UpdateAppUtil to check for updates, passing that handler. The handler turns reply code 0 or 201
 * into the status label's text. That label is shared state: updateApp starts a real update only
 * when the label holds the new-version text that code 0 writes.
 */
package com.by.yuquan.app.myselft;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.by.yuquan.app.R;
import com.by.yuquan.app.base.BaseFragment;
import com.by.yuquan.app.base.appupdate.UpdateAppUtil;
import com.by.yuquan.app.base.dialog.CommomDialog;
import com.by.yuquan.base.AppUtils;
import com.by.yuquan.base.ClickUtils;

public class AboutFragment extends BaseFragment {

    @BindView(R.id.version)
    public TextView version;
    /**
     * Created in initHandler and given to the startup update check; if initHandler throws, it
     * stays null and the check receives null.
     */
    private Handler handler;

    @BindView(R.id.rl_version)
    public RelativeLayout rl_version;

    @BindView(R.id.isupdate_app_txt)
    public TextView isupdate_app_txt;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.aboutfragment_layout, null);
        unbinder = ButterKnife.bind(this, mView);
        initView();
        try{
            // Must run before the update check below, or the check would be handed a null handler.
            initHandler();
        }catch (Exception e){
            e.printStackTrace();
        }
        UpdateAppUtil.getInstance(getContext()).updateApp(false,handler);
        return mView;
    }

    private void initHandler() throws Exception{
        handler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                try{
                    // Only code 0 (new version found) and code 201 (no update yet) change the
                    // label; any other code leaves the layout's text. Returning false leaves the
                    // message unconsumed by this callback.
                    switch (msg.what){
                        case 0:
                            isupdate_app_txt.setText("发现新版本");
                            break;
                        case 201:
                            isupdate_app_txt.setText("暂无更新");
                            break;
                    }
                }catch (Exception e){

                }
                return false;
            }
        });
    }

    private void initView() {
        setTitleName("关于我们");
        version.setText(AppUtils.getVerName(getContext()));
        rl_version.setOnClickListener(v->{
            // Html.fromHtml turns the <br/> into a line break, so the dialog shows the app version
            // and the interface version on two lines; String.valueOf turns the result into plain
            // text.
            CommomDialog commomDialog = new CommomDialog(getContext(), R.style.dialog, String.valueOf(Html.fromHtml("App版本：" + AppUtils.getVerName(getContext()) + "<br/>"
                    + "接口版本：" + AppUtils.getAppVersion())), (dialog, confirm) -> {
                if (confirm) {

                    dialog.dismiss();
                } else {
                    dialog.dismiss();
                }
            }).setTitle("");
            commomDialog.isShowCancel(View.GONE);
            commomDialog.show();
        });

    }

    @OnClick(R.id.jiaoyixieyi)
    public void jiaoyixieyi(){
       // When ClickUtils.isFastClick() returns false the tap is dropped; each click method in this
       // class opens with the same guard.
       if (!ClickUtils.isFastClick()){
           return;
       }
       Intent aboutAgreementIntent = new Intent(getContext(),AboutAgreementActivity.class);
       // Type "3" here, "2" in userxieyi and "1" in yinsizhengce tell AboutAgreementActivity which
       // agreement to show.
       aboutAgreementIntent.putExtra("type","3");
       startActivity(aboutAgreementIntent);
    }


    @OnClick(R.id.userxieyi)
    public void userxieyi(){
        if (!ClickUtils.isFastClick()){
            return;
        }
        Intent aboutAgreementIntent = new Intent(getContext(),AboutAgreementActivity.class);
        aboutAgreementIntent.putExtra("type","2");
        startActivity(aboutAgreementIntent);
    }


    @OnClick(R.id.yinsizhengce)
    public void yinsizhengce(){
        if (!ClickUtils.isFastClick()){
            return;
        }
        Intent aboutAgreementIntent = new Intent(getContext(),AboutAgreementActivity.class);
        aboutAgreementIntent.putExtra("type","1");
        startActivity(aboutAgreementIntent);
    }

    @OnClick(R.id.updateApp)
    public void updateApp(){
        if (!ClickUtils.isFastClick()){
            return;
        }
        // The label is the only record of the startup check's result. A tap does nothing until
        // code 0 has set the new-version text, and then it starts the update with true and no
        // handler.
        if ("发现新版本".equals(String.valueOf(isupdate_app_txt.getText()))){
            UpdateAppUtil.getInstance(getContext()).updateApp(true,null);
        }
    }
}
