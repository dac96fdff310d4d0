/*
 * Shows one hundred numbered icon rows, timer_icon101 through timer_icon200, each drawn from the
 * row layout item_timer_user_005. A back button finishes the screen and a settings button opens
 * TimerBaseSetActivity002. onCreate sets the layout and lets initView look up the views and
 * register the activity as the listener for both buttons. Every onResume builds a new mImgList and
 * hands a new adapter to the ListView. The adapter keeps no copy and reads the activity's list for
 * its count and images, so the list has to be assigned before setAdapter.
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
 * Implements the click listener itself; onClick matches the clicked view's id against the two
 * header buttons.
 */
public class TimerBaseSetActivity005 extends Activity implements View.OnClickListener {

    private ListView mIdListview;
    private ImageView mIdBack;
    private ImageView mIdSetting;
    /**
     * Holds drawable ids in display order; its size is the row count the adapter reports, 100
     * after showListView runs.
     */
    private List<Integer> mImgList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_timer_yy_user_005);

        // Finds and wires the views once per creation; showListView, called from onResume,
        // dereferences mIdListview, so this must come first.
        initView();
    }

    @Override
    public void onResume() {
        super.onResume();

        showListView();  //显示List列表
    }

    /**
     * Allocates a fresh list on each call rather than clearing the old one, so the adapter built
     * at the end sees exactly these 100 ids in order, even after several resumes.
     */
    private void showListView() {
        mImgList = new ArrayList<>();
        mImgList.add(R.drawable.timer_icon101);
        mImgList.add(R.drawable.timer_icon102);
        mImgList.add(R.drawable.timer_icon103);
        mImgList.add(R.drawable.timer_icon104);
        mImgList.add(R.drawable.timer_icon105);
        mImgList.add(R.drawable.timer_icon106);
        mImgList.add(R.drawable.timer_icon107);
        mImgList.add(R.drawable.timer_icon108);
        mImgList.add(R.drawable.timer_icon109);
        mImgList.add(R.drawable.timer_icon110);
        mImgList.add(R.drawable.timer_icon111);
        mImgList.add(R.drawable.timer_icon112);
        mImgList.add(R.drawable.timer_icon113);
        mImgList.add(R.drawable.timer_icon114);
        mImgList.add(R.drawable.timer_icon115);
        mImgList.add(R.drawable.timer_icon116);
        mImgList.add(R.drawable.timer_icon117);
        mImgList.add(R.drawable.timer_icon118);
        mImgList.add(R.drawable.timer_icon119);
        mImgList.add(R.drawable.timer_icon120);
        mImgList.add(R.drawable.timer_icon121);
        mImgList.add(R.drawable.timer_icon122);
        mImgList.add(R.drawable.timer_icon123);
        mImgList.add(R.drawable.timer_icon124);
        mImgList.add(R.drawable.timer_icon125);
        mImgList.add(R.drawable.timer_icon126);
        mImgList.add(R.drawable.timer_icon127);
        mImgList.add(R.drawable.timer_icon128);
        mImgList.add(R.drawable.timer_icon129);
        mImgList.add(R.drawable.timer_icon130);
        mImgList.add(R.drawable.timer_icon131);
        mImgList.add(R.drawable.timer_icon132);
        mImgList.add(R.drawable.timer_icon133);
        mImgList.add(R.drawable.timer_icon134);
        mImgList.add(R.drawable.timer_icon135);
        mImgList.add(R.drawable.timer_icon136);
        mImgList.add(R.drawable.timer_icon137);
        mImgList.add(R.drawable.timer_icon138);
        mImgList.add(R.drawable.timer_icon139);
        mImgList.add(R.drawable.timer_icon140);
        mImgList.add(R.drawable.timer_icon141);
        mImgList.add(R.drawable.timer_icon142);
        mImgList.add(R.drawable.timer_icon143);
        mImgList.add(R.drawable.timer_icon144);
        mImgList.add(R.drawable.timer_icon145);
        mImgList.add(R.drawable.timer_icon146);
        mImgList.add(R.drawable.timer_icon147);
        mImgList.add(R.drawable.timer_icon148);
        mImgList.add(R.drawable.timer_icon149);
        mImgList.add(R.drawable.timer_icon150);
        mImgList.add(R.drawable.timer_icon151);
        mImgList.add(R.drawable.timer_icon152);
        mImgList.add(R.drawable.timer_icon153);
        mImgList.add(R.drawable.timer_icon154);
        mImgList.add(R.drawable.timer_icon155);
        mImgList.add(R.drawable.timer_icon156);
        mImgList.add(R.drawable.timer_icon157);
        mImgList.add(R.drawable.timer_icon158);
        mImgList.add(R.drawable.timer_icon159);
        mImgList.add(R.drawable.timer_icon160);
        // From here on the ids repeat the timer_icon161 to timer_icon200 run listed by
        // TimerBaseSetActivity003, which makes them the last 40 rows here, positions 60 to 99.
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

        // A new adapter is made on each resume; the ListView then asks it for getCount and getView
        // against the list just built.
        mIdListview.setAdapter(new TimerAdapter());
    }

    private void initView() {
        mIdBack = findViewById(R.id.id_back);
        mIdSetting = findViewById(R.id.id_setting);
        mIdListview = findViewById(R.id.id_listview);

        mIdBack.setOnClickListener(TimerBaseSetActivity005.this);
        mIdSetting.setOnClickListener(TimerBaseSetActivity005.this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.id_back:
                // Ends this activity without setting any result.
                finish();
                break;
            case R.id.id_setting:
                // Starts the settings screen on top; this activity stays, and its onResume
                // rebuilds the list when the user comes back.
                startActivity(new Intent(TimerBaseSetActivity005.this, TimerBaseSetActivity002.class));
                break;
        }
    }

    private class TimerAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            // Reads the outer list live, so the count matches whichever list showListView assigned
            // last.
            return mImgList.size();
        }

        @Override
        public Object getItem(int position) {
            // The ListView gets no data object per row; getView reads mImgList by position
            // instead.
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Builds a new row from item_timer_user_005 on every call and does not reuse
            // convertView.
            convertView = View.inflate(TimerBaseSetActivity005.this, R.layout.item_timer_user_005, null);
            TextView textView = convertView.findViewById(R.id.tv_name);
            ImageView imageView = convertView.findViewById(R.id.id_img);

            imageView.setImageResource(mImgList.get(position));
            // The number shown is the position plus one, between two fixed text pieces; position 0
            // gives 1 with timer_icon101, and position 99 gives 100 with timer_icon200.
            textView.setText("\ufffd?" + (position + 1) + "\ufffd?");
            return convertView;
        }
    }
}
