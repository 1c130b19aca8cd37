/*
 * Lets the user edit the WeChat number stored in the locally saved user profile and sends it to
 * the server. initView loads the profile JSON from shared preferences, fills the field, and shows
 * the clear button only while there is text. submit rejects empty input and calls the profile
 * service. On success the service posts to a handler, which saves the trimmed number back into the
 * stored profile and finishes. finish always returns result code 2, carrying the saved number or
 * an empty string.
 */
package com.by.yuquan.app.myselft.setting;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.by.yuquan.app.R;
import com.by.yuquan.app.base.BaseActivity;
import com.by.yuquan.app.base.utils.ToastUtils;
import com.by.yuquan.app.service.MySelfService;
import com.by.yuquan.base.SharedPreferencesUtils;
import com.by.yuquan.base.liftful.OnLoadLifefulListener;
import com.by.yuquan.base.liftful.OnLoadListener;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.HashMap;

public class WeixNumberActivity extends BaseActivity {


    @BindView(R.id.weixNumber)
    public EditText weixNumber;

    @BindView(R.id.clearEdit)
    public LinearLayout clearEdit;

    /**
     * In-memory copy of the stored profile, read in initView and written back whole when the save
     * succeeds.
     */
    private JsonObject USERINFO;

    private Handler handler;

    /**
     * Holds the value that finish returns to the caller. It stays empty unless the handler has
     * recorded a successful save.
     */
    private String backWeiXinNumber="";

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.weixnumberactivity_layout);
        unbinder = ButterKnife.bind(this);
        initView();
        // The handler is created on the UI thread, so the success path runs its toast, preference
        // write and finish there.
        handler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                ToastUtils.showCenter(WeixNumberActivity.this,"微信号修改成功");
                USERINFO.remove("wx_number");
                // Stores the trimmed text, while submit sent the untrimmed text to the server.
                USERINFO.addProperty("wx_number", weixNumber.getText().toString().trim());
                // Serializes the whole object again, so other profile keys are kept as they were
                // loaded.
                SharedPreferencesUtils.put(WeixNumberActivity.this,"USERINFO",new Gson().toJson(USERINFO));
                backWeiXinNumber = weixNumber.getText().toString().trim();
                finish();
                return false;
            }
        });
    }

    @Override
    public void onClick(View v) {

    }

    private void initView(){
        // A missing preference defaults to an empty string before it is parsed.
        String USERINFOStr = String.valueOf(SharedPreferencesUtils.get(this,"USERINFO",""));
        try{
            USERINFO = new Gson().fromJson(USERINFOStr,JsonObject.class);
            if (USERINFO == null) USERINFO = new JsonObject(); // signed out: no USERINFO
        }catch (Exception e){
            // On a parse failure the method returns before the title, the prefill and the text
            // watcher are set up.
            return;
        }
        setTitleName("微信号");
        // A string value prints with quotes, so "abc" becomes \"abc\" and is then stripped back to
        // abc. An absent key or a JSON null gives the text null, which the next check skips.
        String wx_number = String.valueOf(USERINFO.get("wx_number")).replace("\"","");
        if(!"null".equals(wx_number)){
            weixNumber.setText(wx_number);
        }
        // The watcher is added after the prefill, so the stored number does not change the clear
        // button's visibility.
        weixNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if(s.length() > 0){
                    clearEdit.setVisibility(View.VISIBLE);
                }else{
                    clearEdit.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @OnClick(R.id.clearEdit)
    public void clearEdit(){
        weixNumber.setText("");
    }

    @OnClick(R.id.submit)
    public void submit(){
        // The emptiness check uses the raw text, so only a zero-length field is rejected here.
        String weixNumberStr = weixNumber.getText().toString();
        if(TextUtils.isEmpty(weixNumberStr)){
            Toast.makeText(WeixNumberActivity.this,"微信号不能为空",Toast.LENGTH_SHORT).show();
            return;
        }
        // The callbacks are wrapped together with this activity in an OnLoadLifefulListener before
        // they are passed to the service.
        MySelfService.getInstance(WeixNumberActivity.this).changeUserInfo("","","","","",weixNumberStr,
                new OnLoadLifefulListener<>(new OnLoadListener<HashMap>() {
                    @Override
                    public void success(HashMap obj) {
                        handler.sendEmptyMessage(0);
                    }

                    @Override
                    public void fail(HashMap code) {
                        // Shows the server's msg entry. If there is none, String.valueOf displays
                        // the text null.
                        ToastUtils.showCenter(WeixNumberActivity.this, String.valueOf(code.get("msg")));
                    }
                },WeixNumberActivity.this));
    }

    @Override
    public void finish() {
        // Because this override replaces finish, leaving the screen any other way also returns
        // code 2, with an empty number unless a save succeeded.
        Intent intent = new Intent();
        intent.putExtra("wx_number",backWeiXinNumber);
        setResult(2,intent);
        super.finish();
    }
}
