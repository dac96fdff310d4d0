/*
 * onCreate binds the views first, because the title bar and text views are written right after.
 * The date and next-anniversary lines are built by string concatenation, so a missing extra
 * appears as the text null. The back button of the title bar finishes the screen; title and menu
 * clicks do nothing.
 */
package com.rensalia.timer.Activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import com.rensalia.timer.Bean.SQL.RememberDetailBean;
import com.rensalia.timer.Bean.SQL.RememberDetailBeanSqlUtil;
import com.rensalia.timer.R;
import com.youyi.yyviewsdklibrary.View.TitleBarView;

/**
 * A memorial day: its title, date, the days to its next anniversary (the extras CutDownFragment
 * puts: title, day, nextday) and the detail stored under its title.
 */
public class RememberActivity extends AppCompatActivity {

    private TitleBarView mIdTitleBar;
    private TextView mIdDay;
    private TextView mIdNextday;
    private TextView mIdDetail;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_remember);
        // initView must come first, since the view fields are null until findViewById assigns
        // them.
        initView();
        String title = getIntent().getStringExtra("title");
        mIdTitleBar.setTitle(title);
        mIdDay.setText("日期：" + getIntent().getStringExtra("day"));
        mIdNextday.setText("距下一个纪念日还有" + getIntent().getStringExtra("nextday") + "天");
        // The lookup uses the title extra as its key. With no match, the detail view is left as
        // the layout set it.
        RememberDetailBean rememberDetailBean = RememberDetailBeanSqlUtil.getInstance().searchOne(title);
        if (rememberDetailBean != null) {
            mIdDetail.setText(rememberDetailBean.getDetail());
        }
        mIdTitleBar.setOnItemClickListener(new TitleBarView.onItemClickListener() {
            @Override
            public void onBackClick(View view) {
                finish();
            }

            @Override
            public void onTitleClick(View view) {

            }

            @Override
            public void onMenuClick(View view) {

            }
        });
    }

    private void initView() {
        mIdTitleBar = findViewById(R.id.id_title_bar);
        mIdDay = findViewById(R.id.id_day);
        mIdNextday = findViewById(R.id.id_nextday);
        mIdDetail = findViewById(R.id.id_detail);
    }
}
