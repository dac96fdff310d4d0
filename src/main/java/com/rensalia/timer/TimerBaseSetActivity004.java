/*
 * Shows fourteen numbered icon rows, timer_icon161 through timer_icon174, each drawn from the row
 * layout item_timer_user_004, with a back button that finishes the screen and a settings button
 * that opens TimerBaseSetActivity002. onCreate inflates the layout and hooks up both buttons
 * through initView. Each onResume refills mImgList and sets a new adapter, which reads that list
 * for its count and images.
 */
package com.rensalia.timer;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class TimerBaseSetActivity004 extends Activity implements View.OnClickListener {

    private ListView mIdListview;
    private ImageView mIdBack;
    private ImageView mIdSetting;
    private List<Integer> mImgList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_timer_yy_user_004);

        initView();
    }

    @Override
    public void onResume() {
        super.onResume();

        showListView();  //显示List列表
    }

    /**
     * The row count comes only from this list, so adding or removing an add call changes how many
     * rows appear; here it yields 14.
     */
    private void showListView() {
        mImgList = new ArrayList<>();
        mImgList.add(R.drawable.timer_icon161);
        mImgList.add(R.drawable.timer_icon162);
        mImgList.add(R.drawable.timer_icon163);
        mImgList.add(R.drawable.timer_icon164);
        mImgList.add(R.drawable.timer_icon165);
        mImgList.add(R.drawable.timer_icon166);
        mImgList.add(R.drawable.timer_icon167);
        mImgList.add(R.drawable.timer_icon168);
        mImgList.add(R.drawable.timer_icon169);
        mImgList.add(R.drawable.timer_icon170);
        mImgList.add(R.drawable.timer_icon171);
        mImgList.add(R.drawable.timer_icon172);
        mImgList.add(R.drawable.timer_icon173);
        mImgList.add(R.drawable.timer_icon174);


        // Set after the list is filled, because the adapter reads mImgList as soon as rows are
        // requested.
        mIdListview.setAdapter(new TimerAdapter());
    }

    private void initView() {
        mIdBack = findViewById(R.id.id_back);
        mIdSetting = findViewById(R.id.id_setting);
        mIdListview = findViewById(R.id.id_listview);

        mIdBack.setOnClickListener(TimerBaseSetActivity004.this);
        mIdSetting.setOnClickListener(TimerBaseSetActivity004.this);
    }

    @Override
    public void onClick(View v) {
        // Clicks on any view other than the two buttons match no case and do nothing.
        switch (v.getId()) {
            case R.id.id_back:
                finish();
                break;
            case R.id.id_setting:
                startActivity(new Intent(TimerBaseSetActivity004.this, TimerBaseSetActivity002.class));
                break;
        }
    }

    private class TimerAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return mImgList.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            convertView = View.inflate(TimerBaseSetActivity004.this, R.layout.item_timer_user_004, null);
            TextView textView = convertView.findViewById(R.id.tv_name);
            ImageView imageView = convertView.findViewById(R.id.id_img);

            imageView.setImageResource(mImgList.get(position));
            // Rows are numbered from 1, so the last position, 13, shows 14 next to timer_icon174.
            textView.setText("\ufffd?" + (position + 1) + "\ufffd?");
            return convertView;
        }
    }
}
