/*
 * Shows one of two panels chosen by the Type field: a countdown list of RememberBean records from
 * RememberBeanSqlUtil, or a grid of TomatoBean timer presets from TomatoBeanSqlUtil. onStart
 * redraws the title, the panel switch and both lists from the database, and onClick and the delete
 * dialog call it directly to refresh after a change. showRememberList orders records by how soon
 * their month and day next come round. RememberAdapter uses countDays to show the days since each
 * record's date and the days until its next yearly date. Taps open TomatoActivity,
 * RememberActivity or AddRememberActivity with the row's values as extras.
 */
package com.rensalia.timer.Fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.rensalia.timer.AD.ADSDK;
import com.rensalia.timer.Activity.AddRememberActivity;
import com.rensalia.timer.Activity.RememberActivity;
import com.rensalia.timer.Activity.TomatoActivity;
import com.rensalia.timer.Bean.SQL.RememberBean;
import com.rensalia.timer.Bean.SQL.RememberBeanSqlUtil;
import com.rensalia.timer.Bean.SQL.TomatoBean;
import com.rensalia.timer.Bean.SQL.TomatoBeanSqlUtil;
import com.rensalia.timer.Bean.bean.DayBean;
import com.rensalia.timer.R;
import com.rensalia.timer.Util.ActivityUtil;
import com.rensalia.timer.Util.HandlerUtil;
import com.rensalia.timer.Util.TimeUtils;
import com.rensalia.timer.wxapi.PayVIPActivity;
import com.rensalia.timer.wxapi.YYPaySDK;
import com.youyi.yyviewsdklibrary.Dialog.interfaces.OnCancelListener;
import com.youyi.yyviewsdklibrary.Dialog.interfaces.OnConfirmListener;
import com.youyi.yyviewsdklibrary.View.TitleBarView;
import com.youyi.yyviewsdklibrary.YYSDK;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.GregorianCalendar;
import java.util.List;

public class CutDownFragment extends Fragment implements View.OnClickListener {
    /**
     * Selected tab label: showType shows the timer panel only when this equals "番茄时钟", and any
     * other value, including this starting one, shows the countdown panel.
     */
    private String Type = "日期倒数";
    private Context mContext;
    /**
     * Set only in onAttach and returned by getMyActivity.
     */
    private Activity mActivity;
    private TitleBarView mIdTitleBar;
    private LinearLayout mIdPartTomato;
    private GridView mIdGridviewTomato;
    private RelativeLayout mIdAddCountdown;
    private ListView mIdListviewCountdown;
    private LinearLayout mIdAddCountdownImg;
    private LinearLayout mIdPartCountdown;
    private TextView mIdCountdown;
    private TextView mIdTomato;

    public CutDownFragment() {

    }

    /**
     * mContext is used by the adapters, dialogs, network check and navigation; onAttach sets it
     * too, for a fragment the system rebuilds with the empty constructor.
     */
    public CutDownFragment(Context context) {
        this.mContext = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        // initView must run here, before onStart, because onStart and every list method use the
        // views it caches.
        View view = inflater.inflate(R.layout.fragment_cutdown, null);
        initView(view);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Order matters little for correctness, but all four steps re-read state: both lists are
        // queried from the database again on every call, so any caller that changes data can
        // refresh by calling onStart.
        mIdTitleBar.setTitle(Type);
        showType();
        showTomatoList();
        showRememberList();
    }

    @Override
    public void onClick(View v) {
        // Tab clicks change Type and redraw through onStart, and both add controls (the header row
        // and the image shown when the list is empty) open the same add screen.
        switch (v.getId()) {
            case R.id.id_countdown:
                Type = "日期倒数";
                onStart();
                break;
            case R.id.id_tomato:
                Type = "番茄时钟";
                onStart();
                break;
            case R.id.id_add_countdown:
                addRemember();
                break;
            case R.id.id_add_countdown_img:
                addRemember();
                break;
        }
    }

    private void noVIP() {
        // In this SDK dialog the fourth argument labels the cancel button and the fifth the
        // confirm button, as in the delete dialog below, so "开通会员" leads to onConfirm and "广告获取"
        // leads to onCancel.
        YYSDK.getInstance().showSure(mContext, "温馨提示：", "您还不是会员，免费新建倒数日事件次数已用完！是否获取更多次数？", "广告获取", "开通会员", true, true, new OnConfirmListener() {
            @Override
            public void onConfirm() {
                // When checkLogin returns true the handler stops here and PayVIPActivity is not
                // opened.
                if (YYPaySDK.getInstance().checkLogin(mContext))
                    return;
                ActivityUtil.skipActivity(mContext, PayVIPActivity.class);
            }
        }, new OnCancelListener() {
            @Override
            public void onCancel() {
                if (isNetworkConnected(mContext)) {
                    ADSDK.getInstance().showAD(mContext, false, new ADSDK.OnADFinishListener() {
                        @Override
                        public void result(boolean isPlayFinish) {
                            // The add screen opens after the ad callback whether or not
                            // isPlayFinish is true.
                            addRemember();
                        }
                    });
                } else {
                    YYSDK.toast(YYSDK.YToastEnum.err, "请检查网络是否连接！");
                }
            }
        });
    }

    /**
     * Returns false for a null context or when there is no active network, otherwise the active
     * network's isAvailable flag.
     */
    public boolean isNetworkConnected(Context context) {
        if (context != null) {
            ConnectivityManager mConnectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo mNetworkInfo = mConnectivityManager.getActiveNetworkInfo();
            if (mNetworkInfo != null) {
                return mNetworkInfo.isAvailable();
            }
        }
        return false;
    }

    /**
     * Returns date2 minus date1 in whole days, both given as yyyyMMdd. With date1 20240101 and
     * date2 20240301 the result is 60, since 2024 has a 29 February. Parsing is lenient by
     * default, so 0229 in a non-leap year rolls over to 1 March.
     */
    private double countDays(String date1, String date2) {
        double ddays;
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
        java.util.Date d1 = null;
        try {
            d1 = format.parse(date1);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        java.util.Date d2 = null;
        try {
            d2 = format.parse(date2);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        GregorianCalendar calendar1 = new GregorianCalendar();
        calendar1.setTime(d1);
        GregorianCalendar calendar2 = new GregorianCalendar();
        calendar2.setTime(d2);
        long diff = calendar2.getTimeInMillis() - calendar1.getTimeInMillis();
        // The long division truncates toward zero before the value becomes a double, so the result
        // never has a fraction.
        ddays = diff / (1000 * 60 * 60 * 24);
        return ddays;
    }

    /**
     * Splits a millisecond count into "HH:mm:ss" and a two-digit hundredths string. Hours are not
     * wrapped at 24 and can grow past two digits. For 3723450 ms: 3723 s gives hour 1, minute 2,
     * second 3, and 372345 % 100 gives 45, so the result is "01:02:03" and "45".
     */
    public StringBuilder[] getTimeFormat(long runtime) {
        StringBuilder sb = new StringBuilder();
        StringBuilder sb2 = new StringBuilder();

        int second = (int) ((runtime / 1000) % 60);
        int currentMinute = (int) ((runtime / 1000) / 60) % 60;
        int currentHour = (int) ((runtime / 1000) / 3600);
        int msSecond = (int) ((runtime / 10) % 100);
        StringBuilder[] formattedTimes = new StringBuilder[]{sb, sb2};
        if (currentHour < 10) {
            sb.append('0');
            sb.append(String.valueOf(currentHour));
        } else {
            sb.append(String.valueOf(currentHour));
        }
        sb.append(':');
        if (currentMinute < 10) {
            sb.append('0');
            sb.append(String.valueOf(currentMinute));
        } else {
            sb.append(String.valueOf(currentMinute));
        }
        sb.append(':');
        if (second < 10) {
            sb.append('0');
            sb.append(String.valueOf(second));
        } else {
            sb.append(String.valueOf(second));
        }
        if (msSecond < 10) {
            sb2.append('0');
            sb2.append(msSecond);
        } else {
            sb2.append(msSecond);
        }
        return formattedTimes;
    }

    /**
     * An empty table hides the list and shows the add image instead. With a single record there is
     * nothing to order, so sorting runs only for two or more.
     */
    @SuppressLint("SetTextI18n")
    private void showRememberList() {
        List<RememberBean> rememberBeanList = RememberBeanSqlUtil.getInstance().searchAll();
        if (rememberBeanList.size() == 0) {
            mIdListviewCountdown.setVisibility(View.GONE);
            mIdAddCountdownImg.setVisibility(View.VISIBLE);
        } else {
            mIdListviewCountdown.setVisibility(View.VISIBLE);
            mIdAddCountdownImg.setVisibility(View.GONE);
        }
        if (rememberBeanList.size() > 1) {
            DayBean[] dayBean = new DayBean[rememberBeanList.size()];
            for (int i = 0; i < rememberBeanList.size(); i++) {
                String day = rememberBeanList.get(i).day;
                // The month and day between 年, 月 and 日, with or without a leading zero, give an
                // MMdd integer.
                String[] part = day.split("[年月日]");
                // For "2024年6月5日" the parts are "2024", "6" and "5", so monthDay is 6 * 100 + 5 =
                // 605, and part[0], the year, is not used.
                String monthDay = "" + (Integer.parseInt(part[1]) * 100 + Integer.parseInt(part[2]));
                dayBean[i] = new DayBean(monthDay, rememberBeanList.get(i).title);
            }
            // Each outer pass moves the highest score to the end of the unsorted range, so n - 1
            // passes order n items. Equal scores are never swapped, so ties keep the database
            // order.
            for (int i = 0; i < rememberBeanList.size() - 1; i++) {
                for (int j = 0; j < rememberBeanList.size() - 1 - i; j++) {
                    int day1 = Integer.parseInt(dayBean[j].getDay());
                    int day2 = Integer.parseInt(dayBean[j + 1].getDay());
                    String todayText = TimeUtils.getTime();
                    // Indexes 5–6 and 8–9 are read as month and day, so this relies on
                    // TimeUtils.getTime returning those digits at those positions. Today is read
                    // again on every comparison.
                    int today = Integer.parseInt(todayText.substring(5, 7) + todayText.substring(8, 10));
                    // Bubble sort on MMdd integers, which are not day counts. Dates on or after
                    // today sort by distance ahead, and earlier ones by their distance to next
                    // year's date (plus 1200), which puts them after every later date. With today
                    // 615, 620 scores 5 and 601 scores 1186.
                    if ((day1 >= today ? day1 - today : day1 + 1200 - today) > (day2 >= today ? day2 - today : day2 + 1200 - today)) {
                        DayBean temp = dayBean[j];
                        dayBean[j] = dayBean[j + 1];
                        dayBean[j + 1] = temp;
                    }
                }
            }
            // Records are fetched again one by one using the title kept in each DayBean, in sorted
            // order.
            List<RememberBean> sortedList = new ArrayList<>();
            for (int i = 0; i < rememberBeanList.size(); i++) {
                // Records that share a title use the same lookup key, so each of their slots gets
                // the result of the same searchOne call.
                sortedList.add(RememberBeanSqlUtil.getInstance().searchOne(dayBean[i].getTitle()));
            }
            rememberBeanList = sortedList;
        }
        // A new adapter is attached on every refresh, and it replaces the previous one.
        RememberAdapter rememberAdapter = new RememberAdapter(rememberBeanList);
        mIdListviewCountdown.setAdapter(rememberAdapter);
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    private static void showImg(String Title, ImageView id_img) {
        if (Title.equals("冥想")) {
            id_img.setImageResource(R.drawable.sleep);
        } else if (Title.equals("小憩")) {
            id_img.setImageResource(R.drawable.rest);
        } else if (Title.equals("休闲")) {
            id_img.setImageResource(R.drawable.game);
        } else if (Title.equals("运动")) {
            id_img.setImageResource(R.drawable.sport);
        } else if (Title.equals("阅读")) {
            id_img.setImageResource(R.drawable.study);
        } else if (Title.equals("工作")) {
            id_img.setImageResource(R.drawable.work);
        } else if (Title.equals("自定义")) {
            id_img.setImageResource(R.drawable.other);
        } else if (Title.equals("瑜伽")) {
            id_img.setImageResource(R.drawable.yuga);
        } else if (Title.equals("画画")) {
            id_img.setImageResource(R.drawable.draw);
        } else if (Title.equals("写作")) {
            id_img.setImageResource(R.drawable.write);
        } else if (Title.equals("篮球")) {
            id_img.setImageResource(R.drawable.basketball);
        } else if (Title.equals("足球")) {
            id_img.setImageResource(R.drawable.football);
        } else if (Title.equals("练字")) {
            id_img.setImageResource(R.drawable.word);
        } else if (Title.equals("会议")) {
            id_img.setImageResource(R.drawable.meeting);
        } else if (Title.equals("作业")) {
            id_img.setImageResource(R.drawable.homework);
        } else if (Title.equals("单词")) {
            id_img.setImageResource(R.drawable.abc);
        }
    }

    /**
     * On an empty table, fifteen presets are saved through addList. The grid then shows the
     * in-memory list, whose ids are null, and later calls read the stored rows instead.
     */
    private void showTomatoList() {
        List<TomatoBean> tomatoBeanList = TomatoBeanSqlUtil.getInstance().searchAll();
        if (tomatoBeanList.size() == 0) {
            //未添加
            List<TomatoBean> tomatoBeans = new ArrayList<>();
            // The third argument is the time string that TomatoAdapter passes on unchanged as the
            // "time" extra.
            tomatoBeans.add(new TomatoBean(null, "冥想", "3"));
            tomatoBeans.add(new TomatoBean(null, "小憩", "10"));
            tomatoBeans.add(new TomatoBean(null, "休闲", "30"));
            tomatoBeans.add(new TomatoBean(null, "阅读", "45"));
            tomatoBeans.add(new TomatoBean(null, "作业", "45"));
            tomatoBeans.add(new TomatoBean(null, "单词", "45"));
            tomatoBeans.add(new TomatoBean(null, "画画", "45"));
            tomatoBeans.add(new TomatoBean(null, "写作", "45"));
            tomatoBeans.add(new TomatoBean(null, "练字", "45"));
            tomatoBeans.add(new TomatoBean(null, "会议", "45"));
            tomatoBeans.add(new TomatoBean(null, "篮球", "60"));
            tomatoBeans.add(new TomatoBean(null, "足球", "60"));
            tomatoBeans.add(new TomatoBean(null, "运动", "45"));
            tomatoBeans.add(new TomatoBean(null, "瑜伽", "45"));
            tomatoBeans.add(new TomatoBean(null, "工作", "60"));
            TomatoBeanSqlUtil.getInstance().addList(tomatoBeans);
            TomatoAdapter tomatoAdapter = new TomatoAdapter(tomatoBeans);
            mIdGridviewTomato.setAdapter(tomatoAdapter);
        } else {
            //已添加
            TomatoAdapter tomatoAdapter = new TomatoAdapter(tomatoBeanList);
            mIdGridviewTomato.setAdapter(tomatoAdapter);
        }
    }

    @SuppressLint("ResourceAsColor")
    private void showType() {
        if (Type.equals("番茄时钟")) {
            mIdCountdown.setTextColor(0xFF8A8A8A);
            mIdTomato.setTextColor(Color.WHITE);
            mIdCountdown.setBackgroundResource(R.drawable.emty);
            mIdTomato.setBackgroundResource(R.drawable.bg1);
            mIdPartTomato.setVisibility(View.VISIBLE);
            mIdPartCountdown.setVisibility(View.GONE);
        } else {
            mIdCountdown.setTextColor(Color.WHITE);
            mIdTomato.setTextColor(0xFF8A8A8A);
            mIdCountdown.setBackgroundResource(R.drawable.bg1);
            mIdTomato.setBackgroundResource(R.drawable.emty);
            mIdPartTomato.setVisibility(View.GONE);
            mIdPartCountdown.setVisibility(View.VISIBLE);
        }
    }

    private void addRemember() {
        Intent intent = new Intent();
        // mContext is only the Intent's source, and the fragment's own startActivity launches the
        // screen.
        intent.setClass(mContext, AddRememberActivity.class);
        startActivity(intent);
    }

    @SuppressLint("ClickableViewAccessibility")
    private void initView(View view) {
        // These fields are read by showType and the list methods, so every lookup must succeed
        // before onStart runs.
        mIdTitleBar = view.findViewById(R.id.id_title_bar);
        mIdGridviewTomato = view.findViewById(R.id.id_gridview_tomato);
        mIdPartTomato = view.findViewById(R.id.id_part_tomato);
        mIdAddCountdown = view.findViewById(R.id.id_add_countdown);
        mIdListviewCountdown = view.findViewById(R.id.id_listview_countdown);
        mIdAddCountdownImg = view.findViewById(R.id.id_add_countdown_img);
        mIdPartCountdown = view.findViewById(R.id.id_part_countdown);
        mIdCountdown = view.findViewById(R.id.id_countdown);
        mIdTomato = view.findViewById(R.id.id_tomato);
        mIdCountdown.setOnClickListener(this);
        mIdTomato.setOnClickListener(this);
        mIdAddCountdown.setOnClickListener(this);
        mIdAddCountdownImg.setOnClickListener(this);
        // All three title bar callbacks are empty, so taps on it have no effect.
        mIdTitleBar.setOnItemClickListener(new TitleBarView.onItemClickListener() {
            @Override
            public void onBackClick(View view) {

            }

            @Override
            public void onTitleClick(View view) {

            }

            @Override
            public void onMenuClick(View view) {

            }
        });
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.mActivity = activity;
        // Replaces any context passed to the constructor with the attached activity.
        this.mContext = activity;
    }

    public Activity getMyActivity() {
        return this.mActivity;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Called each time the view is torn down. The fragment keeps its fields and rebuilds the
        // views in the next onCreateView.
        HandlerUtil.stop();
    }

    /**
     * getItem always returns null and getItemId always returns 0, so rows are reachable only
     * through the list passed in. getView inflates a new row every time and ignores the recycled
     * view.
     */
    private class TomatoAdapter extends BaseAdapter {
        List<TomatoBean> tomatoBeanList;

        public TomatoAdapter(List<TomatoBean> tomatoBeanList) {
            this.tomatoBeanList = tomatoBeanList;
        }

        @Override
        public int getCount() {
            return tomatoBeanList.size();
        }

        @Override
        public Object getItem(int i) {
            return null;
        }

        @Override
        public long getItemId(int i) {
            return 0;
        }

        @SuppressLint({"InflateParams", "WrongViewCast"})
        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            view = View.inflate(mContext, R.layout.item_tomato2, null);
            TomatoBean tomatoBean = tomatoBeanList.get(i);
            TextView id_title = view.findViewById(R.id.id_title);
            ImageView id_img = view.findViewById(R.id.id_img);
            String Title = tomatoBean.getTitle();
            String Time = tomatoBean.getTime();
            id_title.setText(Title);
            showImg(Title, id_img);
            // The click handler captures this row's Title and Time and sends them as the "title"
            // and "time" extras.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, TomatoActivity.class);
                    intent.putExtra("time", Time);
                    intent.putExtra("title", Title);
                    startActivity(intent);
                }
            });


            return view;
        }
    }

    /**
     * Same adapter shape as TomatoAdapter. Each row works out its two day counts from the stored
     * date text when it is drawn.
     */
    private class RememberAdapter extends BaseAdapter {
        List<RememberBean> rememberBeanList;

        public RememberAdapter(List<RememberBean> rememberBeanList) {
            this.rememberBeanList = rememberBeanList;
        }

        @Override
        public int getCount() {
            return rememberBeanList.size();
        }

        @Override
        public Object getItem(int i) {
            return null;
        }

        @Override
        public long getItemId(int i) {
            return 0;
        }

        @SuppressLint("InflateParams")
        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            view = View.inflate(mContext, R.layout.item_event, null);
            RememberBean rememberBean = rememberBeanList.get(i);
            TextView id_title = view.findViewById(R.id.id_title);
            TextView id_allday = view.findViewById(R.id.id_allday);
            TextView id_nextday = view.findViewById(R.id.id_nextday);
            TextView id_arily = view.findViewById(R.id.id_arily);
            View id_del = view.findViewById(R.id.id_del);
            String Title = rememberBean.getTitle();
            String day = rememberBean.getDay();
            id_title.setText(Title);
            // todayDigits is assumed to start with yyyyMMdd, because countDays parses it with that
            // pattern.
            String todayDigits = TimeUtils.createID().substring(0, 8);
            String dayDigits;
            // The positions of "月" and "日" tell one-digit from two-digit months and days. Each
            // branch builds a zero-padded yyyyMMdd string in dayDigits.
            String monthAt6 = day.substring(6, 7);
            String dayAt8 = day.substring(8, 9);
            String dayAt9 = day.length() > 9 ? day.substring(9, 10) : "";
            String monthAt7 = day.substring(7, 8);
            String dayAt10 = day.length() > 10 ? day.substring(10, 11) : "";
            // For "2024年6月5日", 月 is at index 6 and 日 at 8, giving "20240605". For "2024年12月25日", 月
            // is at 7 and 日 at 10, giving "20241225". The shortest form has length 9, which the
            // unconditional substrings at 6, 7 and 8 require.
            if (monthAt6.equals("月") && dayAt8.equals("日")) {
                dayDigits = day.substring(0, 4) + "0" + day.substring(5, 6) + "0" + day.substring(7, 8);
            } else if (monthAt6.equals("月") && dayAt9.equals("日")) {
                dayDigits = day.substring(0, 4) + "0" + day.substring(5, 6) + day.substring(7, 9);
            } else if (monthAt7.equals("月") && dayAt9.equals("日")) {
                dayDigits = day.substring(0, 4) + day.substring(5, 7) + "0" + day.substring(8, 9);
            } else if (monthAt7.equals("月") && dayAt10.equals("日")) {
                dayDigits = day.substring(0, 4) + day.substring(5, 7) + day.substring(8, 10);
            } else {
                dayDigits = null;
            }

            String nextDate;
            // This is the number of days from the record's date to today. A positive value, a past
            // date, is shown with "天". Today or a future date clears the text and hides id_arily.
            double allDays = countDays(dayDigits, todayDigits);
            if (allDays > 0) {
                id_allday.setText((int) allDays + "天");
            } else {
                id_allday.setText("");
                id_arily.setVisibility(View.GONE);
            }

            String todayMonthDay = todayDigits.substring(4, 8);
            String dayMonthDay = dayDigits.substring(4, 8);
            // A month and day already past this year move to next year, and the other two branches
            // keep this year. With today 20240615 and a record on 0601, nextDate is 20250601, so
            // nextDays is 351. A record on today's month and day gives 0.
            if (Integer.parseInt(todayMonthDay) > Integer.parseInt(dayMonthDay)) {
                nextDate = "" + (Integer.parseInt(todayDigits.substring(0, 4)) + 1);
                nextDate = nextDate + dayDigits.substring(4, 8);
            } else if (Integer.parseInt(todayMonthDay) == Integer.parseInt(dayMonthDay)) {
                nextDate = todayDigits.substring(0, 4) + dayDigits.substring(4, 8);
            } else {
                nextDate = todayDigits.substring(0, 4) + dayDigits.substring(4, 8);
            }
            double nextDays = countDays(todayDigits, nextDate);
            id_nextday.setText((int) nextDays + "天");
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String nextday = id_nextday.getText().toString();
                    Intent intent = new Intent(mContext, RememberActivity.class);
                    intent.putExtra("title", Title);
                    intent.putExtra("day", day);
                    // Drops the trailing "天" from the shown text, so the extra holds only the
                    // number, such as "351".
                    intent.putExtra("nextday", nextday.substring(0, nextday.length() - 1));
                    startActivity(intent);
                }
            });
            id_del.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    YYSDK.getInstance().showSure(mContext, "确定要删除这条记录吗？", "", "取消", "确定", true, true, new OnConfirmListener() {
                        @Override
                        public void onConfirm() {
                            // delByID is given the title, not a numeric id. onStart then
                            // re-queries and rebuilds both lists, so the deleted row disappears.
                            RememberBeanSqlUtil.getInstance().delByID(Title);
                            onStart();
                        }
                    }, new OnCancelListener() {
                        @Override
                        public void onCancel() {

                        }
                    });

                }
            });
            return view;
        }
    }
}
