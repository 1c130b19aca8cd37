package com.by.yuquan.app.view;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Turns the short link of a scanned invite QR code into its invite code: the link is followed to
 * its long address, whose "invite_code" parameter is the code. Text that is no link is taken as
 * the code itself. The answer comes on the main thread; "" when there is none.
 */
public class InvitecodeView extends View {

    private final Handler handler = new Handler(Looper.getMainLooper());

    public InvitecodeView(Context context) {
        super(context);
        setVisibility(GONE);
    }

    public void getLongUrlFormShort(String shortUrl, final OnUrlChangedLister listener) {
        if (!shortUrl.startsWith("http")) {
            listener.onChanged(shortUrl.trim());
            return;
        }
        new OkHttpClient().newCall(new Request.Builder().url(shortUrl).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                answer(listener, "");
            }

            @Override
            public void onResponse(Call call, Response response) {
                String code = Uri.parse(response.request().url().toString()).getQueryParameter("invite_code");
                response.close();
                answer(listener, code == null ? "" : code);
            }
        });
    }

    private void answer(final OnUrlChangedLister listener, final String code) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onChanged(code);
            }
        });
    }

    public interface OnUrlChangedLister {
        void onChanged(String inviteCode);
    }
}
