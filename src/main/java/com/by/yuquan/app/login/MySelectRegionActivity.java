package com.by.yuquan.app.login;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.by.yuquan.app.R;
import com.by.yuquan.app.base.BaseActivity;

/**
 * Picks the country or region of a phone number: each row is "name +code"; the chosen code's
 * digits come back as extra "before".
 */
public class MySelectRegionActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_region);
        setTitleName("选择国家和地区");
        final String[] regions = getResources().getStringArray(R.array.region_codes);
        ListView list = findViewById(R.id.region_list);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, regions));
        list.setOnItemClickListener((parent, view, position, id) -> {
            String region = regions[position];
            setResult(RESULT_OK, new Intent().putExtra("before", region.substring(region.lastIndexOf('+') + 1)));
            finish();
        });
    }

    @Override
    public void onClick(View v) {
    }
}
