/*
 * Form screen that saves a named anniversary, with its date and details, to two SQL tables and
 * then closes, sometimes after an ad. initView binds the views and wires the date row to onClick.
 * onClick opens a date picker and writes a zero-padded date string into mIdTime. The title bar's
 * menu button reads the title, date and detail fields, checks them, and stores one RememberBean
 * and one RememberDetailBean that share title, time and detail. What happens after saving depends
 * on ADSDK's review flag, VIP status and a random draw.
 */
package com.rensalia.timer.Activity;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.rensalia.timer.AD.ADSDK;
import com.rensalia.timer.AD.MyApp;
import com.rensalia.timer.Bean.SQL.RememberBean;
import com.rensalia.timer.Bean.SQL.RememberBeanSqlUtil;
import com.rensalia.timer.Bean.SQL.RememberDetailBean;
import com.rensalia.timer.Bean.SQL.RememberDetailBeanSqlUtil;
import com.rensalia.timer.R;
import com.rensalia.timer.Util.HandlerUtil;
import com.rensalia.timer.Util.TimeUtils;
import com.rensalia.timer.wxapi.YYPaySDK;
import com.youyi.yyviewsdklibrary.View.TitleBarView;
import com.youyi.yyviewsdklibrary.YYSDK;

import java.text.DateFormat;
import java.util.Calendar;
import java.util.Locale;

public class AddRememberActivity extends AppCompatActivity implements View.OnClickListener {

    private TitleBarView mIdTitleBar;
    private EditText mIdTitle;
    private TextView mIdTime;
    private RelativeLayout mIdChosetime;
    private TextView mIdDetail;
    private LinearLayout mIdEvent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_remember);
        initView();
        // The menu item acts as the save button. Its handler below does all the checking and
        // storing.
        mIdTitleBar.setMenu("保存");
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
                String title = mIdTitle.getText().toString();
                String detail = mIdDetail.getText().toString();
                String time = mIdTime.getText().toString();
                if (TextUtils.isEmpty(title)) {
                    YYSDK.toast(YYSDK.YToastEnum.warn, "请输入标题");
                    return;
                }
                // Titles must be unique. A stored record with the same title blocks the save
                // before the date is even checked.
                RememberBean storedBean = RememberBeanSqlUtil.getInstance().searchOne(title);
                if (storedBean != null) {
                    YYSDK.toast(YYSDK.YToastEnum.warn, "该纪念日已存在，请重新输入！");
                    return;
                }
                // mIdTime is only filled by the date picker, so empty means no date was picked or
                // the picked date did not match any layout.
                if (TextUtils.isEmpty(time)) {
                    YYSDK.toast(YYSDK.YToastEnum.warn, "请选择日期");
                    return;
                }
                if (TextUtils.isEmpty(detail)) {
                    detail = "未添加详情记录，是否补充？";
                }
                // Both rows are written before any of the exit branches below, so the data is
                // saved whether or not an ad follows.
                RememberBean rememberBean = new RememberBean(null, title, time, detail);
                RememberBeanSqlUtil.getInstance().add(rememberBean);
                String id = TimeUtils.createID();
                RememberDetailBean rememberDetailBean = new RememberDetailBean(null, id, title, time, detail);
                RememberDetailBeanSqlUtil.getInstance().add(rememberDetailBean);
                // A channel in review and VIP users close right after saving, with no ad.
                if (ADSDK.mIsInReview) {
                    finish();
                    return;
                }
                if (YYPaySDK.getVip(MyApp.getContext())) {
                    finish();
                    return;
                }
                // Math.random()*3 lies in [0,3), so ran is 1, 2 or 3. An ad shows about one save
                // in three, 1.5 s after the toast. The screen closes when the ad finishes. For 2
                // and 3 it closes at once.
                int ran = (int) (Math.random() * 3) + 1;
                if (ran == 1) {
                    YYSDK.toast(YYSDK.YToastEnum.warn, "随机广告，马上回来！");
                    HandlerUtil.start(1500, new HandlerUtil.OnTimeResult() {
                        @Override
                        public void result(boolean isSuccess) {
                            ADSDK.getInstance().showAD(AddRememberActivity.this, false, new ADSDK.OnADFinishListener() {
                                @Override
                                public void result(boolean isSuccess) {
                                    finish();
                                }
                            });
                        }
                    });
                } else {
                    finish();
                }
            }
        });
    }

    @Override
    public void onClick(View view) {
        // Locale.CHINA on every device: the parsing below needs output that starts like
        // "2016年6月4日" and is at least 11 characters long.
        final DateFormat format = DateFormat.getDateTimeInstance(DateFormat.DEFAULT, DateFormat.DEFAULT, Locale.CHINA);
        // The calendar starts at the current date, so the picker opens on today. onDateSet then
        // overwrites its year, month and day.
        final Calendar calendar = Calendar.getInstance(Locale.CHINA);
        new DatePickerDialog(
                this, new DatePickerDialog.OnDateSetListener() {
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                calendar.set(Calendar.YEAR, year);
                calendar.set(Calendar.MONTH, monthOfYear);
                calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);

                String temp = format.format(calendar.getTime());
                // The character positions below assume a four-digit year, so the year and 年 fill
                // indices 0 to 4.
                temp = temp.substring(0, 11); //"2016年6月4日"
                String monthAt6 = temp.substring(6, 7);  //"月"
                String dayAt8 = temp.substring(8, 9);  //"日"

                String dayAt9 = temp.substring(9, 10);
                String monthAt7 = temp.substring(7, 8);  //"月"
                String dayAt10 = temp.substring(10, 11);

                // Branch order matters. 2016年1月14日 has 月 at 6 but 日 at 9, not 8, so it skips this
                // branch and the next one turns it into 2016年01月14日.
                if (monthAt6.equals("月") && dayAt8.equals("日")) {  //例如2016年6月4日时，对应的情况就是此段代码

                    StringBuilder buffer = new StringBuilder();
                    String yearPart = temp.substring(0, 5);   //2016年
                    String monthPart = temp.substring(5, 7);   //6月
                    String dayPart = temp.substring(7, 9);  //4日

                    buffer.append(yearPart);
                    buffer.append('0');
                    buffer.append(monthPart);
                    buffer.append('0');
                    buffer.append(dayPart);
                    temp = buffer.toString();  //temp是2016年06月04日

                } else if (monthAt6.equals("月") && dayAt9.equals("日")) {  //例如2016年1月14日的情况

                    StringBuilder buffer = new StringBuilder();
                    String yearPart = temp.substring(0, 5);  //2016年
                    String monthDayPart = temp.substring(5, 10);  //1月14日

                    buffer.append(yearPart);
                    buffer.append('0');  //在月份之前拼接进去的0
                    buffer.append(monthDayPart);  //拼接1月14日
                    temp = buffer.toString();

                } else if (monthAt7.equals("月") && dayAt9.equals("日")) {  //例如2016年11月6日

                    StringBuilder buffer = new StringBuilder();
                    String yearMonthPart = temp.substring(0, 8);  //2016年11月
                    String dayPart = temp.substring(8, 10);  //6日

                    buffer.append(yearMonthPart);
                    buffer.append('0');
                    buffer.append(dayPart);
                    temp = buffer.toString();

                } else if (monthAt7.equals("月") && dayAt10.equals("日")) {  //例如属于2016年11月25日

                    // Month and day already have two digits, so the first 11 characters are kept
                    // unchanged.
                    temp = temp.substring(0, 11);  //代表的就是2016年11月25日
                } else {
                    // Any other layout gives null, and setText(null) leaves the field empty, so
                    // saving then asks for a date again.
                    temp = null;
                }

                // Every branch that matches produces exactly 11 characters, such as 2016年06月04日,
                // so all stored times have one fixed width.
                mIdTime.setText(temp);

            }
        }
                , calendar.get(Calendar.YEAR)        //dialog上显示的当前年
                , calendar.get(Calendar.MONTH)    //dialog上显示的当前月
                , calendar.get(Calendar.DAY_OF_MONTH)      //dialog上显示的当前日
        ).show();
    }

    private void initView() {
        mIdTitleBar = findViewById(R.id.id_title_bar);
        mIdTitle = findViewById(R.id.id_title);
        mIdTime = findViewById(R.id.id_time);
        mIdChosetime = findViewById(R.id.id_chosetime);
        mIdDetail = findViewById(R.id.id_detail);
        mIdEvent = findViewById(R.id.id_event);
        // Only the date row gets this listener, so onClick never needs to check which view was
        // tapped.
        mIdChosetime.setOnClickListener(this);
    }
}
