/*
 * Turns a goods-list reply into messages for a HomeIndex_listFrament's handler. A nonempty
 * goodsList is cached under the given key and posted as message 0, with the list in obj and min_id
 * in arg1. An empty or missing list posts -1, and a failed request posts 400.
 */
package com.by.yuquan.app.home;

import android.os.Message;

import com.by.yuquan.app.base.utils.CacheUtils;
import com.by.yuquan.base.liftful.OnLoadListener;

import java.util.ArrayList;
import java.util.HashMap;

class HomeIndexLoadListener  implements OnLoadListener<HashMap> {

    private final HomeIndex_listFrament fragment;
    private final String key;

    HomeIndexLoadListener(HomeIndex_listFrament fragment, String key){
        this.fragment = fragment;

        this.key = key;
    }

    @Override
    public void success(HashMap result) {
        HashMap data = (HashMap) result.get("data");
        if (data != null) {
            ArrayList list = (ArrayList) data.get("goodsList");
            // min_id is the next page marker; the handler copies a nonzero arg1 into the
            // fragment's page.
            final int min_id = Integer.valueOf(String.valueOf(data.get("min_id")));
            if (list != null && list.size() > 0) {
                if (list.size() > 0) {
                    CacheUtils.getInstance().setData(fragment.getContext(), key, data);
                }
                // With miaosha_cache set, the page is only cached and no message is posted.
                if (!fragment.miaosha_cache) {
                    Message message = new Message();
                    message.what = 0;
                    message.arg1 = min_id;
                    message.obj = list;
                    fragment.handler.sendMessage(message);
                }
            } else {
                // The handler has no case for -1, but it still clears loading and hides the
                // progress bar before its switch.
                Message message = new Message();
                message.what = -1;
                fragment.handler.sendMessage(message);
            }
        } else {
            Message message = new Message();
            message.what = -1;
            fragment.handler.sendMessage(message);
        }
    }

    @Override
    public void fail(HashMap result) {
        fragment.handler.sendEmptyMessage(400);
    }

}
