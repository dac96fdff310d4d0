/*
 * Lists 100 image rows, each showing one drawable and its 1-based row number, under a header with
 * back and settings buttons. onCreate sets the layout and wires the buttons through initView. Each
 * onResume refills mImgList and installs a new TimerAdapter, which takes its row count and per-row
 * image from that list. The list is filled before setAdapter is called, so the adapter always has
 * data when the ListView first asks for rows. Back finishes the activity and settings starts
 * TimerBaseSetActivity002.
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
 * Implements the click listener itself, so both header buttons are handled in one onClick and
 * distinguished by view id.
 */
public class TimerBaseSetActivity007 extends Activity implements View.OnClickListener {
    private ImageView mIdBack;
    private ImageView mIdSetting;
    private ListView mIdListview;
    /**
     * Drawable ids in the order rows appear, with index i drawn in row i; a new list is created on
     * every resume.
     */
    private List<Integer> mImgList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_timer_yy_user_007);
        // Has to follow setContentView, since the views it looks up exist only after the layout is
        // inflated.
        initView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rebuilding on resume instead of in onCreate refreshes the list and adapter whenever the
        // screen becomes visible again, such as after coming back from settings.
        showListView();
    }

    /**
     * Adds timer_icon101 up to timer_icon200 in ascending order, 100 ids in total, then attaches a
     * fresh adapter over that list.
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
        // Called after the list is complete so getCount returns 100 from the first layout pass;
        // this replaces the adapter from any earlier resume.
        mIdListview.setAdapter(new TimerAdapter());
    }

    /**
     * Finds the back button, settings button and list in the layout from onCreate; the list
     * reference is kept for showListView.
     */
    private void initView() {
        mIdBack = findViewById(R.id.id_back);
        mIdSetting = findViewById(R.id.id_setting);
        mIdListview = findViewById(R.id.id_listview);
        mIdBack.setOnClickListener(this);
        mIdSetting.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Any id besides the two header buttons matches no case and is ignored.
        switch (v.getId()){
            case R.id.id_back:
                // Ends this activity and goes back to the one that launched it.
                finish();
                break;
            // Starts TimerBaseSetActivity002 above this screen; this activity remains on the back
            // stack, so returning triggers onResume and a rebuilt list.
            case R.id.id_setting:
                //设置按钮
                startActivity(new Intent(TimerBaseSetActivity007.this,TimerBaseSetActivity002.class));
                break;
        }
    }

    /**
     * Inner class so it reads mImgList directly; both the number of rows and each row's image come
     * from it.
     */
    private class TimerAdapter extends BaseAdapter{

        @Override
        public int getCount() {
            // 100 after showListView runs, giving positions 0 through 99.
            return mImgList.size();
        }

        @Override
        public Object getItem(int position) {
            // Returns null at every position; getView looks up mImgList by position rather than
            // through this method.
            return null;
        }

        @Override
        public long getItemId(int position) {
            // Returns 0 at every position, so every row reports the same id.
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Inflates a fresh row from item_timer_user_007 without a parent; the text and image
            // views are then found inside it.
            View view = View.inflate(TimerBaseSetActivity007.this,R.layout.item_timer_user_007,null);
            TextView tv_name = view.findViewById(R.id.tv_name);
            ImageView id_img = view.findViewById(R.id.id_img);
            //背景图
            id_img.setImageResource(mImgList.get(position));
            // Shows position+1 between two fixed text pieces: position 0 yields 1 beside
            // timer_icon101, and position 99 yields 100 beside timer_icon200.
            tv_name.setText("\ufffd?"+(position+1)+"\ufffd?");
            return view;
        }
    }
}
