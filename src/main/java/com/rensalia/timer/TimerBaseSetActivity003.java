/*
 * Shows a scrolling list of forty numbered icon rows, with a back button that closes the screen
 * and a settings button that opens TimerBaseSetActivity002. onCreate inflates the layout and wires
 * the two buttons through initView. Every onResume rebuilds the icon list in mImgList and attaches
 * a fresh adapter to the ListView. The inner adapter reads mImgList directly, so the list must be
 * filled before setAdapter runs, and initView's view lookups must happen before the first
 * onResume.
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

/**
 * Acts as its own click listener for both header buttons, so onClick tells them apart by view id.
 */
public class TimerBaseSetActivity003 extends Activity implements View.OnClickListener {

    private ListView mIdListview;
    private ImageView mIdBack;
    private ImageView mIdSetting;
    /**
     * Drawable resource ids in row order; it is replaced with a new list on each resume and read
     * by the adapter for both the count and the images.
     */
    private List<Integer> mImgList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_timer_yy_user_003);

        // Must run after setContentView, because findViewById only finds views in the inflated
        // layout; onResume later relies on mIdListview being set here.
        initView();
    }

    @Override
    public void onResume() {
        super.onResume();

        showListView();  //显示List列表
    }

    /**
     * Rebuilds the forty ids from timer_icon161 to timer_icon200, and a new adapter, every time
     * the screen resumes, so coming back from the settings screen redraws the list from scratch.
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
        mImgList.add(R.drawable.timer_icon175);
        mImgList.add(R.drawable.timer_icon176);
        mImgList.add(R.drawable.timer_icon177);
        mImgList.add(R.drawable.timer_icon178);
        mImgList.add(R.drawable.timer_icon179);
        mImgList.add(R.drawable.timer_icon180);
        mImgList.add(R.drawable.timer_icon181);
        mImgList.add(R.drawable.timer_icon182);
        mImgList.add(R.drawable.timer_icon183);
        mImgList.add(R.drawable.timer_icon184);
        mImgList.add(R.drawable.timer_icon185);
        mImgList.add(R.drawable.timer_icon186);
        mImgList.add(R.drawable.timer_icon187);
        mImgList.add(R.drawable.timer_icon188);
        mImgList.add(R.drawable.timer_icon189);
        mImgList.add(R.drawable.timer_icon190);
        mImgList.add(R.drawable.timer_icon191);
        mImgList.add(R.drawable.timer_icon192);
        mImgList.add(R.drawable.timer_icon193);
        mImgList.add(R.drawable.timer_icon194);
        mImgList.add(R.drawable.timer_icon195);
        mImgList.add(R.drawable.timer_icon196);
        mImgList.add(R.drawable.timer_icon197);
        mImgList.add(R.drawable.timer_icon198);
        mImgList.add(R.drawable.timer_icon199);
        mImgList.add(R.drawable.timer_icon200);

        // Attached only after the list is filled, because getCount and getView read mImgList as
        // soon as the ListView asks for rows.
        mIdListview.setAdapter(new TimerAdapter());
    }

    private void initView() {
        mIdBack = findViewById(R.id.id_back);
        mIdSetting = findViewById(R.id.id_setting);
        mIdListview = findViewById(R.id.id_listview);

        mIdBack.setOnClickListener(TimerBaseSetActivity003.this);
        mIdSetting.setOnClickListener(TimerBaseSetActivity003.this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.id_back:
                finish();
                break;
            case R.id.id_setting:
                startActivity(new Intent(TimerBaseSetActivity003.this, TimerBaseSetActivity002.class));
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
            // Inflates a new row view on every call and ignores convertView, so each row is built
            // fresh.
            convertView = View.inflate(TimerBaseSetActivity003.this, R.layout.item_timer_user_003, null);
            TextView textView = convertView.findViewById(R.id.tv_name);
            ImageView imageView = convertView.findViewById(R.id.id_img);

            imageView.setImageResource(mImgList.get(position));
            // The label is the 1-based row number between two fixed text pieces; position 0 shows
            // 1 beside timer_icon161, and position 39 shows 40 beside timer_icon200.
            textView.setText("\ufffd?" + (position + 1) + "\ufffd?");
            return convertView;
        }
    }
}
