/*
 * Searches the user's team by a typed nickname or phone number, then asks the pager to reload.
 * Each page is fetched through MySelfService.userTeamInfo with the keyword field as it stands at
 * that moment. Tapping a row starts MyFanDetailActivity with that fan's uid as an int. The keyword
 * field is the only state shared by the click handler and the pager's source, so it must be
 * written before reload is called.
 */
package com.by.yuquan.app.myselft.fans.v2;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.by.yuquan.app.R;
import com.by.yuquan.app.adapter.FansAdapter;
import com.by.yuquan.app.base.BaseActivity;
import com.by.yuquan.app.myselft.fans.FansPager;
import com.by.yuquan.app.service.MySelfService;
import com.by.yuquan.base.liftful.OnLoadListener;

import java.util.HashMap;

/**
 * Searches the whole team by nickname or phone; the found fans are paged and a row opens that
 * fan's detail.
 */
public class SearchFansActivity extends BaseActivity {

    private EditText searchEdit;
    private FansPager pager;
    /**
     * Starts empty, so any page requested before the first search is sent with an empty keyword.
     */
    private String keyword = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_fans);
        setTitleName("搜索粉丝");
        searchEdit = findViewById(R.id.search_edit);
        findViewById(R.id.search_submit_text).setOnClickListener(this);
        pager = new FansPager((RecyclerView) findViewById(R.id.fans_list), findViewById(R.id.nomessage_txt), this, new FansPager.Source() {
            @Override
            public void load(int page, OnLoadListener<HashMap> listener) {
                // The keyword is read when each page is requested, not captured once, so a new
                // search only has to update the field and reload.
                MySelfService.getInstance(SearchFansActivity.this).userTeamInfo(page, 1, keyword, listener);
            }

            @Override
            public void onPage(int page, HashMap data) {
            }
        });
        pager.adapter.setOnItemClickListener(new FansAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(HashMap<String, String> fan) {
                Intent intent = new Intent(SearchFansActivity.this, MyFanDetailActivity.class);
                // String.valueOf turns whatever the map holds into text before parsing, so the
                // detail screen gets an int extra; for example "1024" becomes 1024.
                intent.putExtra("uid", Integer.parseInt(String.valueOf(fan.get("uid"))));
                startActivity(intent);
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.search_submit_text) {
            // Trimmed, so "  138 " searches for "138" and a blank entry becomes an empty keyword.
            keyword = searchEdit.getText().toString().trim();
            pager.reload();
        }
    }
}
