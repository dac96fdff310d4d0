/*
 * Runs the timing screen. It shows a grid of timing items stored through ItemBeanSqlUtil and a
 * start button that records a new running WorksBean for the selected item. Below is a list of
 * running records whose elapsed time refreshes every second, plus a hidden panel for adding items
 * with an icon picked from a fixed set. Click handlers change the shared selection fields (Title,
 * AddName, TypeIcon, Del) and then call onStart, which rebuilds all three adapters from the
 * database. Outside review mode it also looks up a notice file through YYOSSSDK, downloads the
 * first match, and shows its text when its target differs from the one stored through
 * NoticeBeanSqlUtil.
 */
package com.rensalia.timer.Fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.rensalia.timer.AD.ADSDK;
import com.rensalia.timer.AD.MyApp;
import com.rensalia.timer.Activity.TimerHistoryActivity;
import com.rensalia.timer.Bean.SQL.ItemBean;
import com.rensalia.timer.Bean.SQL.ItemBeanSqlUtil;
import com.rensalia.timer.Bean.SQL.NoticeBean;
import com.rensalia.timer.Bean.SQL.NoticeBeanSqlUtil;
import com.rensalia.timer.Bean.SQL.WorksBean;
import com.rensalia.timer.Bean.SQL.WorksBeanSqlUtil;
import com.rensalia.timer.Bean.bean.TypeBean;
import com.rensalia.timer.R;
import com.rensalia.timer.Util.HandlerUtil;
import com.rensalia.timer.Util.TimeUtils;
import com.rensalia.timer.wxapi.YYPaySDK;
import com.youyi.yyosssdklibrary.SDK.YYOSSSDK;
import com.youyi.yyviewsdklibrary.ArrayGson;
import com.youyi.yyviewsdklibrary.Dialog.core.XDialog;
import com.youyi.yyviewsdklibrary.Dialog.interfaces.OnCancelListener;
import com.youyi.yyviewsdklibrary.Dialog.interfaces.OnConfirmListener;
import com.youyi.yyviewsdklibrary.Dialog.interfaces.OnViewBack;
import com.youyi.yyviewsdklibrary.View.TitleBarView;
import com.youyi.yyviewsdklibrary.YYSDK;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.FileCallBack;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.Call;

/**
 * 记时的页面
 * A simple {@link Fragment} subclass.
 */
public class TimerFragment extends Fragment implements View.OnClickListener {

    /**
     * View references filled by initView. onClick and the item grid toggle mIdPartAdd against
     * mIdGridview, mIdListview and mIdStart, so either the add panel or the timing screen is
     * visible, not both.
     */
    private TitleBarView mIdTitleBar;
    private ListView mIdListview;
    private GridView mIdGridview;
    private TextView mIdStart;
    private GridView mIdGridviewItem;
    private EditText mIdName;
    private TextView mIdAdd;
    private LinearLayout mIdPartAdd;
    private ImageView mIdIcon;
    private TextView mIdOut;

    private Context mContext;
    
    /**
     * Kept separately from mContext so that getMyActivity can hand it to the per-row timer tasks;
     * it stays null until onAttach runs.
     */
    private Activity mActivity;

    private Timer timer;
    private TimerTask timerTask;

    /**
     * Shared by every running row of the current records list. showWorks replaces it on each
     * refresh and onDestroyView cancels it.
     */
    private Timer timer_works;
    private TimerTask timerTask_works ;

    //类型，目前只有一种类型“专项计时”
    private String Type = "专项计时";

    //标题 每次记时的标题
    private String Title = "";

    //添加类型时选中的样式，默认为空
    private String AddName = "空";
    //选择的图标
    private int TypeIcon = R.drawable.img;

    //点击删除时的样式
    private boolean Del = false;

    /**
     * Leaves mContext and mActivity unset; onAttach fills both, and the framework calls it before
     * onCreateView.
     */
    public TimerFragment() {
        // Required empty public constructor
    }

    /**
     * Views, adapters and dialogs all use mContext; onAttach sets it too, for a fragment the
     * system rebuilds with the empty constructor. searchList casts it to Activity, so an Activity
     * must be passed.
     */
    public TimerFragment(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * Builds the view once per view lifecycle. The grids and the list are filled later by onStart,
     * not here, and the notice lookup runs only when ADSDK.mIsInReview is false.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // With a null parent, the root's layout_ attributes from the XML are not resolved against
        // container.
        View view = inflater.inflate(R.layout.fragment_timer, null);
        //初始化
        initView(view);
        //隐藏添加界面
        mIdPartAdd.setVisibility(View.GONE);
        
        //请求公告服务
        if (!ADSDK.mIsInReview) {
            searchList(YYOSSSDK.FileEnum.File);
        }
        return view;
    }

    /**
     * Also serves as the screen's refresh routine. Handlers call it directly after changing the
     * database or the selection fields, and each call rebuilds all three adapters. That way the
     * highlight, the delete marks and the running list follow the current field values.
     */
    @Override
    public void onStart() {
        super.onStart();
        //分类图标显示
        showType();
        //计时中的项目名称显示
        showWorks();
        //添加项目里的图标
        showAddType();
    }

    /**
     * Cancelling timer_works stops the per-row tasks, which would otherwise keep posting text
     * updates to rows of the destroyed view every second.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (timer_works != null) {
            timer_works.cancel();
        }
    }

    /**
     * Handles the three buttons registered in initView: start, leaving the add panel, and
     * confirming a new item.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.id_start:
                //添加项目
                AddWorks();
                break;
            // Leaving the add panel restores the timing screen and clears the pending icon choice
            // and name. Reopening the panel then starts from the placeholder icon, with AddName
            // back at the sentinel "空".
            case R.id.id_out:
                //隐藏添加输入框
                mIdPartAdd.setVisibility(View.GONE);
                mIdGridview.setVisibility(View.VISIBLE);
                mIdListview.setVisibility(View.VISIBLE);
                mIdStart.setVisibility(View.VISIBLE);

                //重置参数
                //添加类型时选中的样式，默认为空
                AddName = "空";
                //选择的图标
                TypeIcon = R.drawable.img;
                mIdIcon.setImageResource(R.drawable.img);
                mIdName.setText("");
                mIdName.setHint("请输入项目名称");
                break;
            // Checks run in order: empty name, then a name already stored (searchOne non-null),
            // then no icon chosen (AddName still "空"). The first failing check shows a toast and
            // nothing is stored. For example, a new name with an icon picked stores ItemBean(null,
            // name, TypeIcon).
            case R.id.id_add:
                //添加项目类型
                String name = mIdName.getText().toString();
                if (TextUtils.isEmpty(name)) {
                    YYSDK.toast(YYSDK.YToastEnum.err, "请输入项目名称");
                } else {
                    //判断是否存在
                    ItemBean storedItemBean = ItemBeanSqlUtil.getInstance().searchOne(name);
                    if (storedItemBean != null) {
                        YYSDK.toast(YYSDK.YToastEnum.err, "该项目已存在，请重新输入！");
                    } else {
                        //判断是否选择图标
                        if (AddName.equals("空")) {
                            YYSDK.toast(YYSDK.YToastEnum.err, "请选择图标");
                        } else {
                            //添加
                            ItemBean itemBean = new ItemBean(null, name, TypeIcon);
                            ItemBeanSqlUtil.getInstance().add(itemBean);

                            //隐藏添加界面
                            mIdPartAdd.setVisibility(View.GONE);
                            mIdGridview.setVisibility(View.VISIBLE);
                            mIdListview.setVisibility(View.VISIBLE);
                            mIdStart.setVisibility(View.VISIBLE);

                            //重置参数，刷新界面
                            //添加类型时选中的样式，默认为空
                            AddName = "空";
                            //选择的图标
                            TypeIcon = R.drawable.img;
                            mIdIcon.setImageResource(R.drawable.img);
                            mIdName.setText("");
                            mIdName.setHint("请输入项目名称");
                            // The same reset as the leave button, followed by a rebuild so the new
                            // item appears in the grid, ahead of the appended 添加 and 删除 tiles.
                            onStart();
                        }
                    }
                }
                break;
        }
    }


    /**
     * Shows only records whose done value is "计时中", so finished records never reach this list. The
     * filtered list is reversed from the order searchAll returns before it goes to a new
     * WorksAdapter.
     */
    private void showWorks() {
        //获取所有数据
        List<WorksBean> worksBeans = WorksBeanSqlUtil.getInstance().searchAll();

        List<WorksBean>  worksBeanList = new ArrayList<>();
        //正在计时的
        for (WorksBean bean : worksBeans) {
            // getDone must be non-null for each stored record, since equals is called on it.
            if (bean.getDone().equals("计时中")) {
                worksBeanList.add(bean);
            }
        }
        Collections.reverse(worksBeanList);
        // One timer serves the running rows of this list; the old list's rows stop with it.
        if (timer_works != null) {
            timer_works.cancel();
        }
        // The new timer must exist before setAdapter, because the adapter's getView schedules
        // running rows on timer_works.
        timer_works = new Timer();
        WorksAdapter worksAdapter = new WorksAdapter(worksBeanList);
        mIdListview.setAdapter(worksAdapter);
    }

    /**
     * 添加项目
     */
    private void AddWorks() {
        //判断是否选择
        if (TextUtils.isEmpty(Title)) {
            // Title stays empty until a grid item is selected, so until then the start button only
            // warns.
            YYSDK.toast(YYSDK.YToastEnum.err, "请选择计时项目");
        } else {
            //添加
            String currentTime = TimeUtils.getCurrentTime();
            // The record gets the current time as start, a null end time, the selected title, the
            // icon of the stored item with that name, and the state "计时中" that showWorks filters
            // on. Clearing Title and the button background afterwards means each start needs a
            // fresh selection.
            WorksBean worksBean = new WorksBean(null, currentTime, null, Title, ItemBeanSqlUtil.getInstance().searchOne(Title).getImg(), "计时中");
            WorksBeanSqlUtil.getInstance().add(worksBean);
            //初始化参数
            Title = "";
            mIdStart.setBackgroundResource(R.drawable.bg3);
            onStart();
        }
    }


    /**
     * 分类图标中的图标
     */
    private void showAddType() {
        //添加类型里的图标
        List<TypeBean> typeBeanList = new ArrayList<>();
        // Builds the fixed icon palette for the add panel: thirty-six numbered icons followed by
        // the eighteen default item icons. The names only serve to match AddName for the
        // highlight, since TypeAdapter hides the name text.
        typeBeanList.add(new TypeBean("1", R.drawable.pt1));
        typeBeanList.add(new TypeBean("2", R.drawable.pt2));
        typeBeanList.add(new TypeBean("3", R.drawable.pt3));
        typeBeanList.add(new TypeBean("4", R.drawable.pt4));
        typeBeanList.add(new TypeBean("5", R.drawable.pt5));
        typeBeanList.add(new TypeBean("6", R.drawable.pt6));
        typeBeanList.add(new TypeBean("7", R.drawable.pt7));
        typeBeanList.add(new TypeBean("8", R.drawable.pt8));
        typeBeanList.add(new TypeBean("9", R.drawable.pt9));
        typeBeanList.add(new TypeBean("10", R.drawable.pt10));
        typeBeanList.add(new TypeBean("11", R.drawable.pt11));
        typeBeanList.add(new TypeBean("12", R.drawable.pt12));
        typeBeanList.add(new TypeBean("13", R.drawable.pt13));
        typeBeanList.add(new TypeBean("14", R.drawable.pt14));
        typeBeanList.add(new TypeBean("15", R.drawable.pt15));
        typeBeanList.add(new TypeBean("16", R.drawable.pt16));
        typeBeanList.add(new TypeBean("17", R.drawable.pt17));
        typeBeanList.add(new TypeBean("18", R.drawable.pt18));
        typeBeanList.add(new TypeBean("19", R.drawable.pt19));
        typeBeanList.add(new TypeBean("20", R.drawable.pt20));
        typeBeanList.add(new TypeBean("21", R.drawable.pt21));
        typeBeanList.add(new TypeBean("22", R.drawable.pt22));
        typeBeanList.add(new TypeBean("23", R.drawable.pt23));
        typeBeanList.add(new TypeBean("24", R.drawable.pt24));
        typeBeanList.add(new TypeBean("25", R.drawable.pt25));
        typeBeanList.add(new TypeBean("26", R.drawable.pt26));
        typeBeanList.add(new TypeBean("27", R.drawable.pt27));
        typeBeanList.add(new TypeBean("28", R.drawable.pt28));
        typeBeanList.add(new TypeBean("29", R.drawable.pt29));
        typeBeanList.add(new TypeBean("30", R.drawable.pt30));
        typeBeanList.add(new TypeBean("31", R.drawable.pt31));
        typeBeanList.add(new TypeBean("32", R.drawable.pt32));
        typeBeanList.add(new TypeBean("33", R.drawable.pt33));
        typeBeanList.add(new TypeBean("34", R.drawable.pt34));
        typeBeanList.add(new TypeBean("35", R.drawable.pt35));
        typeBeanList.add(new TypeBean("36", R.drawable.pt36));

        // These eighteen reuse the names and icons that showType seeds into an empty database.
        typeBeanList.add(new TypeBean("停车", R.drawable.stop));
        typeBeanList.add(new TypeBean("开车", R.drawable.car));
        typeBeanList.add(new TypeBean("学习", R.drawable.study));
        typeBeanList.add(new TypeBean("工作", R.drawable.work));
        typeBeanList.add(new TypeBean("会议", R.drawable.meeting));
        typeBeanList.add(new TypeBean("运动", R.drawable.sport));
        typeBeanList.add(new TypeBean("游戏", R.drawable.game));
        typeBeanList.add(new TypeBean("看书", R.drawable.read));
        typeBeanList.add(new TypeBean("写作", R.drawable.write));
        typeBeanList.add(new TypeBean("日记", R.drawable.diary));
        typeBeanList.add(new TypeBean("画画", R.drawable.draw));
        typeBeanList.add(new TypeBean("跑步", R.drawable.run));
        typeBeanList.add(new TypeBean("瑜伽", R.drawable.yuga));
        typeBeanList.add(new TypeBean("篮球", R.drawable.basketball));
        typeBeanList.add(new TypeBean("足球", R.drawable.football));
        typeBeanList.add(new TypeBean("跳绳", R.drawable.jump));
        typeBeanList.add(new TypeBean("爬山", R.drawable.mountain));
        typeBeanList.add(new TypeBean("做饭", R.drawable.cook));


        //获取适配器
        TypeAdapter typeAdapter = new TypeAdapter(typeBeanList);
        //加载数据
        mIdGridviewItem.setAdapter(typeAdapter);
    }

    /**
     * 分类图标
     */
    private void showType() {
        //从数据库中查询
        List<ItemBean> itemBeans = ItemBeanSqlUtil.getInstance().searchAll();
        //判断是否为空
        if (itemBeans.size() == 0) {
            // With no stored items, the eighteen defaults are written and onStart runs again. On
            // that second pass searchAll returns them, so the else branch fills the grid.
            List<ItemBean> itemBeanList = new ArrayList<>();
            itemBeanList.add(new ItemBean(null, "停车", R.drawable.stop));
            itemBeanList.add(new ItemBean(null, "开车", R.drawable.car));
            itemBeanList.add(new ItemBean(null, "学习", R.drawable.study));
            itemBeanList.add(new ItemBean(null, "工作", R.drawable.work));
            itemBeanList.add(new ItemBean(null, "会议", R.drawable.meeting));
            itemBeanList.add(new ItemBean(null, "运动", R.drawable.sport));
            itemBeanList.add(new ItemBean(null, "游戏", R.drawable.game));
            itemBeanList.add(new ItemBean(null, "看书", R.drawable.read));
            itemBeanList.add(new ItemBean(null, "写作", R.drawable.write));
            itemBeanList.add(new ItemBean(null, "日记", R.drawable.diary));
            itemBeanList.add(new ItemBean(null, "画画", R.drawable.draw));
            itemBeanList.add(new ItemBean(null, "跑步", R.drawable.run));
            itemBeanList.add(new ItemBean(null, "瑜伽", R.drawable.yuga));
            itemBeanList.add(new ItemBean(null, "篮球", R.drawable.basketball));
            itemBeanList.add(new ItemBean(null, "足球", R.drawable.football));
            itemBeanList.add(new ItemBean(null, "跳绳", R.drawable.jump));
            itemBeanList.add(new ItemBean(null, "爬山", R.drawable.mountain));
            itemBeanList.add(new ItemBean(null, "做饭", R.drawable.cook));
            ItemBeanSqlUtil.getInstance().addList(itemBeanList);
            //刷新界面
            onStart();
        } else {
            //添加添加图标
            itemBeans.add(new ItemBean(null, "添加", R.drawable.add2));
            // The 添加 and 删除 tiles are appended only to the in-memory list, never stored, and
            // ItemAdapter recognises them by name. They always sit after the stored items.
            itemBeans.add(new ItemBean(null, "删除", R.drawable.del));
            //创建适配器
            ItemAdapter itemAdapter = new ItemAdapter(itemBeans);
            //加载数据
            mIdGridview.setAdapter(itemAdapter);
        }

    }
    

     /**
     * 计时的记录列表
     */
    private class WorksAdapter extends BaseAdapter {

        List<WorksBean> worksBeanList;

        public WorksAdapter(List<WorksBean> worksBeanList) {
            this.worksBeanList = worksBeanList;
        }

        @Override
        public int getCount() {
            return worksBeanList.size();
        }

        /**
         * getItem returns null and getItemId returns 0 for every position. Rows read worksBeanList
         * directly, so nothing in this file uses either value.
         */
        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        /**
         * A new row view is inflated on every call and convertView is not used, so each call
         * builds fresh listeners and, for a running row, a fresh task.
         */
        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            View view = View.inflate(mContext, R.layout.item_works, null);

            final WorksBean bean = worksBeanList.get(position);

            //初始化控件
            ImageView idImg = view.findViewById(R.id.id_img);
            TextView idName = view.findViewById(R.id.id_name);
            final TextView idTime = view.findViewById(R.id.id_time);
            TextView idDate = view.findViewById(R.id.id_date);
            final TextView idDone = view.findViewById(R.id.id_done);

            final String StartTime = bean.getStartTime();
            // EndTime is null for a running record, since AddWorks stores it that way; only the
            // finished branch parses it.
            final String EndTime = bean.getEndTime();
            final String Title = bean.getTitle();
            final String Done = bean.getDone();
            final int img = bean.getImg();

            //把数据绑定到控件上
            idName.setText(Title);
            // The first 16 characters of a "yyyy-MM-dd HH:mm:ss" start time keep everything up to
            // the minutes and drop ":ss". The start time must therefore be at least 16 characters
            // long.
            idDate.setText(StartTime.substring(0, 16));
            idImg.setImageResource(img);
            // A running row schedules its task on the list's timer. The first tick runs at once,
            // then one every 1000 ms, so the elapsed time shows without waiting a second.
            if (Done.equals("计时中")) {
                //计时中
                //启动定时器每秒刷新已计时长,显示在“idTime”上面
                timerTask_works = new TimerTask() {
                    @Override
                    public void run() {
                        //主线程进行显示
                        getMyActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                //获取当前时间，并格式化
                                String currentTime = TimeUtils.getCurrentTime();
                                //先把两个字符串通过SimpleDateFormat转换成Date类型，
                                // 然后再把Date类型通过getTime()转换成long类型，
                                // 相减就可以获得两个时间相差的毫秒数，
                                // 然后在把这个毫秒值换算成天、时、分、秒即可。
                                DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                                try {
                                    Date d1 = df.parse(currentTime);
                                    Date d2 = df.parse(StartTime);
                                    long diff = d1.getTime() - d2.getTime();//这样得到的差值是毫秒级别
                                    // Each unit subtracts the larger units already counted. For a
                                    // difference of 93,784,000 ms: days = 1; hours = 26 − 24 = 2;
                                    // minutes = 1563 − 1440 − 120 = 3; seconds = 93784 − 86400 −
                                    // 7200 − 180 = 4. That gives "1天2时3分4秒".
                                    Long days = diff / (1000 * 60 * 60 * 24);
                                    Long hours = (diff / (1000 * 60 * 60) - days * 24);
                                    Long minutes = (diff / (1000 * 60) - days * 24 * 60 - hours * 60);
                                    Long seconds = (diff / 1000 - days * 24 * 60 * 60 - hours * 60 * 60 - minutes * 60);

                                    // Zero units are dropped only from the left: days, then hours,
                                    // then minutes. Inner zeros still show, so 3,600,000 ms gives
                                    // "1时0分0秒" while 59,000 ms gives "59秒".
                                    if (days.toString().equals("0")) {
                                        //没有天
                                        if (hours.toString().equals("0")) {
                                            //没有小时
                                            if ((minutes + "").equals("0")) {
                                                //有秒
                                                idTime.setText("计时中：" + seconds + "秒");
                                            } else {
                                                //有分
                                                idTime.setText("计时中：" + minutes + "分" + seconds + "秒");
                                            }
                                        } else {
                                            //有小时
                                            idTime.setText("计时中：" + hours + "时" + minutes + "分" + seconds + "秒");
                                        }
                                    } else {
                                        //有天
                                        idTime.setText("计时中：" + days + "天" + hours + "时" + minutes + "分" + seconds + "秒");
                                    }
                                } catch (ParseException e) {
                                    e.printStackTrace();
                                }
                            }
                        });
                    }
                };
                timer_works.schedule(timerTask_works, 0, 1000);
            } else {
                //完成
                //隐藏完成
                idDone.setVisibility(View.GONE);
                //显示时间
                DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                try {
                    // Same unit layout as the running case, but with the prefix "时长：" and the
                    // stored end time in place of the current time.
                    Date d1 = df.parse(EndTime);
                    Date d2 = df.parse(StartTime);
                    long diff = d1.getTime() - d2.getTime();//这样得到的差值是毫秒级别
                    Long days = diff / (1000 * 60 * 60 * 24);
                    Long hours = (diff / (1000 * 60 * 60) - days * 24);
                    Long minutes = (diff / (1000 * 60) - days * 24 * 60 - hours * 60);
                    Long seconds = (diff / 1000 - days * 24 * 60 * 60 - hours * 60 * 60 - minutes * 60);

                    if ((days + "").equals("0")) {
                        //没有天
                        if ((hours + "").equals("0")) {
                            //没有小时
                            if ((minutes + "").equals("0")) {
                                //有秒
                                idTime.setText("时长：" + seconds + "秒");
                            } else {
                                //有分
                                idTime.setText("时长：" + minutes + "分" + seconds + "秒");
                            }
                        } else {
                            //有小时
                            idTime.setText("时长：" + hours + "时" + minutes + "分" + seconds + "秒");
                        }
                    } else {
                        //有天
                        idTime.setText("时长：" + days + "天" + hours + "时" + minutes + "分" + seconds + "秒");
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
            //设置点击事件
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    /*
                     * 1、完成时：显示对话框，开始时间跟结束时间
                     * 2、计时中：提示正在计时中
                     * 3、完成时对话框中有一个删除选项
                     * */
                    //判断当前状态
                    String text = idTime.getText().toString();
                    checkWorks(text, Done, Title, StartTime, EndTime);

                }
            });
            //点击完成
            idDone.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //完成
                    String currentTime = TimeUtils.getCurrentTime();
                    // Reuses the record's id, start time, title and icon, with the current time as
                    // end and the state "完成". onStart then drops it from the running list, since
                    // showWorks keeps only "计时中" records.
                    WorksBean worksBean = new WorksBean(bean.getId(), bean.getStartTime(), currentTime, Title, bean.getImg(), "完成");
                    WorksBeanSqlUtil.getInstance().add(worksBean);
                    //刷新界面
                    onStart();

                    if (!ADSDK.mIsInReview) {
                        //非审核渠道才可以随机广告
                        if (!YYPaySDK.getVip(MyApp.getContext())) {
                            //不是vip
                            int i = (int) (Math.random() * 4 + 1);
                            if (i == 1) {
                                //随机广告
                                YYSDK.toast(YYSDK.YToastEnum.warn, "随机广告，马上回来！");
                                //延迟1000毫秒进行调用
                                HandlerUtil.start(1000, new HandlerUtil.OnTimeResult() {
                                    @Override
                                    public void result(boolean b) {
                                        //开始广告
                                        ADSDK.getInstance().showAD(mContext, false, new ADSDK.OnADFinishListener() {
                                            @Override
                                            public void result(boolean b) {

                                            }
                                        });
                                    }
                                });
                            }
                        }
                    }
                }
            });
            return view;
        }
    }


    /**
     * 把毫秒数格式化
     * @param mss 毫秒数
     * @return 第一项为 时:分:秒，第二项为两位的百分之一秒
     */
    public  StringBuilder[] getTimeFormat(long mss) {
        // Hours are not wrapped at 24 and take as many digits as needed. For 3,723,456 ms: seconds
        // = 3723 % 60 = 3, minutes = 62 % 60 = 2, hours = 1 and hundredths = 372345 % 100 = 45.
        // That gives "01:02:03" and "45".
        int seconds = (int) (mss / 1000 % 60);

        int minutes = (int) (mss / (1000 * 60)) % 60;
        int hours = (int) ((mss / (1000 * 60 * 60)));
        // Hundredths come from whole 10 ms steps, so the last digit of the millisecond count is
        // dropped.
        int wh = (int) ((mss / (10)) % 100);

        StringBuilder sb = new StringBuilder();
        StringBuilder wb = new StringBuilder();

        if (hours < 10) {
            sb.append('0');
            sb.append(String.valueOf(hours));
        } else sb.append(String.valueOf(hours));

        sb.append(':');

        if (minutes < 10) {
            sb.append('0');
            sb.append(String.valueOf(minutes));
        } else sb.append(String.valueOf(minutes));

        sb.append(':');

        if (seconds < 10) {
            sb.append('0');
            sb.append(String.valueOf(seconds));
        } else sb.append(String.valueOf(seconds));

        if (wh < 10) {
            wb.append('0');
            wb.append(wh);
        } else wb.append(wh);

        return new StringBuilder[]{sb, wb};
    }



    /**
     * 显示具体项目对话框
     */
    private void checkWorks(final String timeText, final String done, final String title, final String startTime, final String endTime) {
        // A running record gets only a toast. For a finished one, the first dialog lists the start
        // and end times. Its cancel callback opens a second confirmation, and only that one's
        // confirm deletes, passing the start time to delByID and refreshing through onStart.
        if (done.equals("计时中")) {
            //正在计时中
            YYSDK.toast(YYSDK.YToastEnum.warn, "正在计时中");
        } else {
            //完成时，显示所有
            YYSDK.getInstance().showSure(mContext,
                    "【" + title + "】" + timeText.substring(2),
                    "1.开始计时：" + startTime +"\n\n2.结束计时：" + endTime,
                    "删除记录", "确定", true, true, new OnConfirmListener() {
                        @Override
                        public void onConfirm() {

                        }
                    }, new OnCancelListener() {
                        @Override
                        public void onCancel() {
                            //删除记录
                            YYSDK.getInstance().showSure(mContext,
                                    "确定要删除这条记录吗？",
                                    "",
                                    "取消", "确定", true, true,
                                    new OnConfirmListener() {
                                        @Override
                                        public void onConfirm() {
                                            //确定删除
                                            WorksBeanSqlUtil.getInstance().delByID(startTime);

                                            //刷新界面
                                            onStart();
                                        }
                                    }, new OnCancelListener() {
                                        @Override
                                        public void onCancel() {
                                            //什么都不做
                                        }
                                    });

                        }
                    });
        }
    }

    /**
     * 类型
     */
    private class TypeAdapter extends BaseAdapter {

        List<TypeBean> typeBeanList;

        public TypeAdapter(List<TypeBean> typeBeanList) {
            this.typeBeanList = typeBeanList;
        }

        @Override
        public int getCount() {
            return typeBeanList.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        /**
         * Shows the icon only; the name and the delete mark are hidden. The tile whose name equals
         * AddName gets the selected background. A click records the name and icon, previews it in
         * mIdIcon, and calls onStart so the highlight moves to this tile.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View view = View.inflate(mContext, R.layout.item_type, null);
            //初始化控件
            TypeBean typeBean = typeBeanList.get(position);
            LinearLayout idItem = view.findViewById(R.id.id_item);
            TextView idName = view.findViewById(R.id.id_name);
            ImageView idImg = view.findViewById(R.id.id_img);
            RelativeLayout idDel = view.findViewById(R.id.id_del);

            //绑定
            final String Name = typeBean.getName();
            final int Img = typeBean.getImg();

            //设置
            idName.setVisibility(View.GONE);
            idDel.setVisibility(View.GONE);
            idImg.setImageResource(Img);
            //点击时名字等于对应的类型
            if (AddName.equals(Name)) {
                //点击状态
                idItem.setBackgroundResource(R.drawable.broke2);
            }
            //设置点击事件
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AddName = Name;
                    TypeIcon = Img;
                    mIdIcon.setImageResource(Img);

                    //保存后需要刷新界面
                    onStart();
                }
            });
            return view;
        }
    }

    /**
     * 类型
     */
    private class ItemAdapter extends BaseAdapter {

        List<ItemBean> itemBeanList;

        public ItemAdapter(List<ItemBean> itemBeanList) {
            this.itemBeanList = itemBeanList;
        }

        @Override
        public int getCount() {
            return itemBeanList.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        /**
         * Each tile shows its name and icon, and the tile whose name equals Title is highlighted.
         * In delete mode, every tile except 添加 and 删除 shows its delete mark.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View view = View.inflate(mContext, R.layout.item_type, null);
            //初始化控件
            ItemBean itemBean = itemBeanList.get(position);
            LinearLayout idItem = view.findViewById(R.id.id_item);
            TextView idName = view.findViewById(R.id.id_name);
            ImageView idImg = view.findViewById(R.id.id_img);
            RelativeLayout idDel = view.findViewById(R.id.id_del);

            //绑定
            final String Name = itemBean.getName();
            final int Img = itemBean.getImg();

            //设置
            idName.setText(Name);
            idImg.setImageResource(Img);
            //点击时名字等于对应的类型
            if (Title.equals(Name)) {
                //点击状态
                idItem.setBackgroundResource(R.drawable.broke2);
            }
            //判断是否要显示删除按钮
            if (Del) {
                if (Name.equals("添加") || Name.equals("删除")) {
                    idDel.setVisibility(View.GONE);
                } else {
                    idDel.setVisibility(View.VISIBLE);
                }
            } else {
                idDel.setVisibility(View.GONE);
            }
            //设置点击事件
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // In delete mode, any tile click, 添加 included, only leaves delete mode and
                    // refreshes. Outside it, 添加 opens the add panel, 删除 enters delete mode, and
                    // any other tile becomes the selection.
                    if (Name.equals("添加")) {
                        //添加
                        if (Del) {
                            //点击直接消失
                            Del = false;
                            onStart();
                        } else {
                            //显示添加界面
                            mIdPartAdd.setVisibility(View.VISIBLE);
                            mIdGridview.setVisibility(View.GONE);
                            mIdListview.setVisibility(View.GONE);
                            mIdStart.setVisibility(View.GONE);
                        }
                    } else if (Name.equals("删除")) {
                        //删除
                        if (Del) {
                            Del = false;
                            onStart();
                        } else {
                            // Entering delete mode also clears Title, AddName and TypeIcon and
                            // resets the start button background, so AddWorks warns until a tile
                            // is selected again.
                            Del = true;
                            //重置已经选择状态
                            //重置选择的图片及文字
                            AddName = "空";
                            TypeIcon = R.drawable.img;
                            Title = "";
                            mIdStart.setBackgroundResource(R.drawable.bg3);
                            onStart();
                        }
                    } else {
                        if (Del) {
                            Del = false;
                            onStart();
                        } else {
                            // Selecting a type sets Title (and TypeIcon); AddWorks stores the
                            // stored type's icon with the new record. The blue background marks
                            // the start button as usable.
                            Title = Name;
                            TypeIcon = Img;
                            mIdStart.setBackgroundResource(R.drawable.bg_blue);
                            onStart();
                        }
                    }
                }
            });
            //点击删除图标
            idDel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //删除该项目
                    YYSDK.getInstance().showSure(mContext,
                            "温馨提示：",
                            "确定要删除《" + Name + "》项目吗？",
                            "取消", "确定", true, true, new OnConfirmListener() {
                                @Override
                                public void onConfirm() {
                                    //确定删除
                                    ItemBeanSqlUtil.getInstance().delByID(Name);

                                    Del = false;
                                    onStart();
                                }
                            }, new OnCancelListener() {
                                @Override
                                public void onCancel() {
                                    Del = false;
                                    onStart();
                                }
                            });
                    Del = false;
                    onStart();
                }
            });
            return view;
        }
    }

    /**
     * Wires the start, leave and add buttons to this fragment's onClick. The title bar's menu
     * opens TimerHistoryActivity only when searchAll returns at least one record and otherwise
     * shows "暂无数据".
     */
    private void initView(View view) {
        mIdTitleBar = view.findViewById(R.id.id_title_bar);
        mIdListview = view.findViewById(R.id.id_listview);
        mIdGridview = view.findViewById(R.id.id_gridview);
        mIdStart = view.findViewById(R.id.id_start);
        mIdStart.setOnClickListener(this);
        mIdGridviewItem = view.findViewById(R.id.id_gridview_item);
        mIdName = view.findViewById(R.id.id_name);
        mIdAdd = view.findViewById(R.id.id_add);
        mIdPartAdd = view.findViewById(R.id.id_part_add);
        mIdIcon = view.findViewById(R.id.id_icon);
        mIdOut = view.findViewById(R.id.id_out);
        mIdOut.setOnClickListener(this);
        mIdAdd.setOnClickListener(this);
        mIdTitleBar.setOnItemClickListener(new TitleBarView.onItemClickListener() {
            @Override
            public void onBackClick(View v) {

            }

            @Override
            public void onMenuClick(View v) {
                //跳到计时的历史记录中
                if (WorksBeanSqlUtil.getInstance().searchAll().size() == 0) {
                    YYSDK.toast(YYSDK.YToastEnum.err, "暂无数据");
                } else {
                    Intent intent = new Intent();
                    intent.setClass(mContext, TimerHistoryActivity.class);
                    startActivity(intent);
                }
            }

            @Override
            public void onTitleClick(View v) {

            }
        });
    }

    /**
     * mActivity and mContext are set here, and getMyActivity returns mActivity for the running-row
     * timers.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        mActivity = activity;
        mContext = activity;
    }

    /**
     * Returns null before onAttach has run.
     */
    public Activity getMyActivity() {
        return mActivity;
    }

    /**
     * 请求列表
     */
    private void searchList(YYOSSSDK.FileEnum fileEnum) {
        // Queries the folder "notice_timer". On success only the first returned file is
        // downloaded, an empty result shows a warning, and a failure shows a network error toast.
        // The handling is posted to the UI thread because the toasts and the later dialog work
        // with views.
        YYOSSSDK.getInstance().searchList(fileEnum, "notice_timer", new YYOSSSDK.OnOssSearchListener() {
            @Override
            public void result(final boolean b, String s, final List<YYOSSSDK.FileBean> list) {
                //在主线程中更新界面
                ((Activity) mContext).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (b) {
                            //查询成功
                            //判断数量是否为0
                            if (list.size() == 0) {
                                //没有数组
                                YYSDK.toast(YYSDK.YToastEnum.warn, "当前没有查询到数据");
                            } else {
                                //下载数据
                                //获取第一条数据
                                YYOSSSDK.FileBean fileBean = list.get(0);
                                //获取访问地址
                                String downUrl = fileBean.getUrl();
                                //下载
                                downloadNotice(fileBean.getFileName(), downUrl);
                            }
                        } else {
                            //搜索失败
                            YYSDK.toast(YYSDK.YToastEnum.err, "搜索失败,请检查网络是否连接");
                        }
                    }
                });
            }
        });
    }

    /**
     * 下载公告文件
     */
    private void downloadNotice(String fileName, String url) {
        //根据url下载文件
        File externalFilesDir = mContext.getExternalFilesDir(null);
        // The file is saved under the app's external files directory with the name reported by the
        // search, then read back in onResponse.
        OkHttpUtils.get()
                .url(url)
                .build()
                .execute(new FileCallBack(externalFilesDir.getAbsolutePath(), fileName) {

                    @Override
                    public void onError(Call call, Exception e) {
                        YYSDK.toast(YYSDK.YToastEnum.err, "下载错误！");
                    }

                    @Override
                    public void onResponse(File response) {
                        //读取下载的文件内容
                        String json = readFile(response.getAbsolutePath());
                        //解析
                        ArrayGson arrayGson = new ArrayGson();
                        // The downloaded JSON is parsed as a list of NoticeBean; only its first
                        // entry is compared and shown.
                        final List<NoticeBean> noticeBeanList = arrayGson.fromJsonList(json, NoticeBean.class);
                        
                        //获取本地保存的公告
                        final List<NoticeBean> noticeBeans = NoticeBeanSqlUtil.getInstance().searchAll();
                        // With no stored notice the dialog is shown. Otherwise it shows only when
                        // the first stored target differs from the first downloaded target, so a
                        // notice whose target has already been stored is not shown again.
                        if (noticeBeans.size() == 0) {
                            noticeDialog(noticeBeanList, noticeBeans);
                        } else {
                            if (!noticeBeans.get(0).target.equals(noticeBeanList.get(0).target)) {
                                //版本号与上次不相同
                                noticeDialog(noticeBeanList, noticeBeans);
                            }
                        }
                    }

                    @Override
                    public void inProgress(float progress, long total) {

                    }
                });
    }
    /**
     * Lines are joined with no separator, so "a\nb" comes back as "ab", and bytes are decoded with
     * the platform default charset. A missing file yields an empty string, while an open or read
     * failure yields null.
     */
    public static String readFile(String filePath) {
        StringBuilder fileContent = new StringBuilder();
        File file = new File(filePath);

        // 以行为单位，一行一行的读出，拼接后返回；读取失败返回null
        if (file.exists()) {
            FileInputStream inputStream = null;
            try {
                inputStream = new FileInputStream(file);
                BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));
                String line ="";
                while ((line = reader.readLine()) != null) {
                    fileContent.append(line);
                }
                reader.close();
            } catch (FileNotFoundException e) {
                e.printStackTrace();
                return null;
            } catch (IOException e) {
                e.printStackTrace();
                return null;
            }
        }
        return fileContent.toString();
    }

    /**
     * 显示公告对话框
     *
     * @param noticeBeanList
     * @param noticeBeans
     */
    private void noticeDialog(final List<NoticeBean> noticeBeanList, final List<NoticeBean> noticeBeans) {
        // Fills the dialog's text with the first downloaded notice's detail. Pressing the sure
        // button stores that notice's target, which is what downloadNotice compares against the
        // next time a notice is downloaded.
        YYSDK.getInstance().showDefine(mContext, true, false, R.layout.dialog_notice, new OnViewBack() {
            @Override
            public void result(final XDialog xDialog, View view) {
                TextView id_detail = view.findViewById(R.id.id_detail);
                TextView id_sure = view.findViewById(R.id.id_sure);
                //更新界面
                //设置值
                id_detail.setText(noticeBeanList.get(0).detail);
                //监听事件
                id_sure.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // With nothing stored, a row with a null id is added. Otherwise the new
                        // bean reuses the first stored row's id, so that row carries the new
                        // target.
                        if (noticeBeans.size() == 0) {
                            //添加一条
                            NoticeBean noticeBean = new NoticeBean(null, noticeBeanList.get(0).target, "告示");
                            NoticeBeanSqlUtil.getInstance().add(noticeBean);
                        } else {
                            NoticeBean noticeBean = new NoticeBean(noticeBeans.get(0).getId(), noticeBeanList.get(0).target, "告示");
                            //更新
                            NoticeBeanSqlUtil.getInstance().add(noticeBean);
                        }
                        //关闭对话框
                        xDialog.dismiss();
                    }
                });
            }
        });
    }

}
