/*
 * Edits the user's real name. onCreate loads the cached USERINFO JSON, fills the field from its
 * realname entry and builds a handler. submit sends a non-empty, trimmed name through
 * MySelfService.changeUserInfo. Its success callback messages the handler, which updates realname
 * in USERINFO, saves the profile, records the name for the caller and finishes. finish always
 * returns result code 3 with a realname extra, which is empty unless a save succeeded.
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

public class ChangeRealNameActivity extends BaseActivity{
    @BindView(R.id.userRealName)
    public EditText userRealName;

    @BindView(R.id.clearEdit)//清除
    public LinearLayout clearEdit;


    /**
     * Parsed profile. Its realname entry fills the field and is replaced after a successful save.
     */
    private JsonObject USERINFO = null;

    private Handler handler;

    /**
     * Name handed back in finish. Only the success handler sets it, so leaving without saving
     * returns an empty string.
     */
    private String backRealName = "";

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.changerealnameactivity_layout);
        unbinder = ButterKnife.bind(this);

        String s = String.valueOf(SharedPreferencesUtils.get(this, "USERINFO", ""));
        try {
            USERINFO = new Gson().fromJson(s, JsonObject.class);
            if (USERINFO == null) USERINFO = new JsonObject(); // signed out: no USERINFO
        }catch (Exception e){
            // A parse failure returns before initView runs and before handler exists.
            return;
        }

        initView();
        // Created on the main thread after initView. Any message it receives means the server
        // accepted the name, and the message's contents are ignored.
        handler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                ToastUtils.showCenter(ChangeRealNameActivity.this, "修改成功");

                // remove followed by addProperty replaces the old value with the trimmed field
                // text. The whole profile is then written back as JSON.
                USERINFO.remove("realname");
                USERINFO.addProperty("realname", userRealName.getText().toString().trim());
                SharedPreferencesUtils.put(ChangeRealNameActivity.this, "USERINFO", new Gson().toJson(USERINFO));

                backRealName = userRealName.getText().toString();
                finish();
                return false;
            }
        });
    }

    private void initView() {
        setTitleName("真实姓名");

        // Quotes from the JSON form are stripped. A missing key or a JSON null both come out as
        // the text null, which is shown as an empty field.
        String realname = String.valueOf(USERINFO.get("realname")).replaceAll("\"", "");
        if(!TextUtils.isEmpty(realname)){
            if(!"null".equals(realname)) {
                userRealName.setText(realname);
            }else
                userRealName.setText("");
        }else{
            userRealName.setText("");
        }

        // The watcher is added after the initial setText, so the clear button's starting
        // visibility comes from the layout, not from this watcher.
        userRealName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The clear button is visible only while the field has text.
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
        // Setting empty text fires the watcher, which hides the clear button.
        userRealName.setText("");
    }

    @OnClick(R.id.submit)
    public void submit(){
        // Only a non-empty trimmed name is sent. It fills the third of six arguments, and the
        // other five are empty strings.
        String realname = userRealName.getText().toString().trim();
        if(!TextUtils.isEmpty(realname)){
            MySelfService.getInstance(ChangeRealNameActivity.this).
                    changeUserInfo("", "", realname, "", "", "",
                            new OnLoadLifefulListener<HashMap>(new OnLoadListener<HashMap>() {
                                @Override
                                public void success(HashMap hashMap) {
                                    // Hands the profile update to the main-thread handler.
                                    handler.sendEmptyMessage(0);
                                }

                                @Override
                                public void fail(HashMap hashMap) {
                                    ToastUtils.showCenter(ChangeRealNameActivity.this, String.valueOf(hashMap.get("msg")));
                                }
                            }, ChangeRealNameActivity.this));
        }else{
            ToastUtils.showCenter(ChangeRealNameActivity.this, "真实姓名不能为空");
        }
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Every exit through finish sets result code 3 with the realname extra.
     */
    @Override
    public void finish() {
        Intent intent = new Intent();
        intent.putExtra("realname", backRealName);
        setResult(3, intent);

        super.finish();
    }
}
