/*
 * Loads a doctor's weekly service schedule from the API into eight ServiceTimeItemView rows, one
 * for each weekday plus an every-day row, and saves each change back. initView must have bound the
 * row fields before the fetch result reaches initUiStatus, which writes into them. Change
 * listeners are attached only after the rows are filled, so the first fill happens while no
 * listener exists. A weekday change saves that one day, while an every-day change pushes its state
 * to all seven rows and saves them in one request.
 */
package com.ixrarel.doctor.business.mine.service;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.norravex.entity.ServTimeBean;
import com.norravex.kits.utils.ToastUtil;
import com.norravex.uitls.LogUtils;
import com.ixrarel.doctor.R;
import com.ixrarel.doctor.base.annotation.TitleName;
import com.ixrarel.doctor.base.fragment.BaseFragment;
import com.ixrarel.doctor.business.api.DoctorApiHelper;
import com.ixrarel.doctor.widget.ServiceTimeItemView;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@TitleName("服务时间设置")
public class ServiceTimeFragment extends BaseFragment {
    private static final String TAG = "ServiceTimeFragment";
    ServiceTimeItemView monday, tuesday, wednesday, thursday, friday, saturday, sunday, mEveryday;

    /**
     * The seven weekday rows in Monday-to-Sunday order, without the every-day row; it is used to
     * push every-day changes onto each day.
     */
    private List<ServiceTimeItemView> mWeek = new ArrayList<>();

    @Override
    protected int getViewLayout() {
        return R.layout.activity_service_time2;
    }

    @Override
    protected void initData() {
        getServTime();
    }

    @Override
    protected void initView(View mView) {
        monday = mView.findViewById(R.id.monday);
        tuesday = mView.findViewById(R.id.tuesday);
        wednesday = mView.findViewById(R.id.wednesday);
        thursday = mView.findViewById(R.id.thursday);
        friday = mView.findViewById(R.id.friday);
        saturday = mView.findViewById(R.id.saturday);
        sunday = mView.findViewById(R.id.sunday);
        mEveryday = mView.findViewById(R.id.everyday);
        mWeek.addAll(Arrays.asList(monday, tuesday, wednesday, thursday, friday, saturday, sunday));
    }

    @SuppressLint("CheckResult")
    private void getServTime() {
        // On success the list goes to initUiStatus, which also attaches the listeners. On error
        // only a toast is shown, so in that case click is never reached and no row gets a
        // listener.
        DoctorApiHelper.INSTANCE.getServTime().subscribe(new Consumer<ArrayList<ServTimeBean>>() {
            @Override
            public void accept(ArrayList<ServTimeBean> beans) throws Exception {
                initUiStatus(beans);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                ToastUtil.showMessage(throwable.getMessage());
            }
        });
    }

    /**
     * The every-day row is checked only when every bean has isOR "1". It shows the shared
     * servTimes only if all beans carry the same value, and "9:00-17:00" otherwise. For example,
     * three beans all with "1" and times A, A, B give a checked row showing 9:00-17:00. The loop
     * stops at the first non-"1" bean, so isSame is not fully computed then, but it is unused in
     * that case.
     */
    private void initUiStatus(List<ServTimeBean> beans) {
        LogUtils.e(beans.size() + "");
        // With an empty list the rows keep their layout defaults, and only the listeners are
        // attached.
        if (beans == null || beans.size() == 0) {
            click();
            return;
        }
        //每天
        boolean isMon = true;
        boolean isSame = true;
        String time = beans.get(0).getServTimes();
        for (int i = 0; i < beans.size(); i++) {
            if (!TextUtils.equals(beans.get(i).getIsOR(), "1")) {
                isMon = false;
                break;
            }
            if (!TextUtils.equals(time, beans.get(i).getServTimes())) {
                isSame = false;
            }
        }
        if (isMon) {
            mEveryday.setChecked(true);
            if (isSame) {
                mEveryday.setTime(beans.get(0).getServTimes());
            } else {
                mEveryday.setTime("9:00-17:00");
            }
        } else {
            mEveryday.setChecked(false);
            mEveryday.setTime("9:00-17:00");
        }
        //周一~周日
        for (int i = 0; i < beans.size(); i++) {
            switch (beans.get(i).getWorkTime()) {
                case "1":
                    monday.setChecked(TextUtils.equals(beans.get(i).getIsOR(), "1"));
                    monday.setTime(beans.get(i).getServTimes());
                    break;
                case "2":
                    tuesday.setChecked(TextUtils.equals(beans.get(i).getIsOR(), "1"));
                    tuesday.setTime(beans.get(i).getServTimes());
                    break;
                case "3":
                    wednesday.setChecked(TextUtils.equals(beans.get(i).getIsOR(), "1"));
                    wednesday.setTime(beans.get(i).getServTimes());
                    break;
                case "4":
                    thursday.setChecked(TextUtils.equals(beans.get(i).getIsOR(), "1"));
                    thursday.setTime(beans.get(i).getServTimes());
                    break;
                case "5":
                    friday.setChecked(TextUtils.equals(beans.get(i).getIsOR(), "1"));
                    friday.setTime(beans.get(i).getServTimes());
                    break;
                case "6":
                    saturday.setChecked(TextUtils.equals(beans.get(i).getIsOR(), "1"));
                    saturday.setTime(beans.get(i).getServTimes());
                    break;
                case "7":
                    sunday.setChecked(TextUtils.equals(beans.get(i).getIsOR(), "1"));
                    sunday.setTime(beans.get(i).getServTimes());
                    break;
            }
        }
        // Listeners are attached last, after all rows have been filled from server data.
        click();
    }

    private void click() {
        mEveryday.setOnChangeListener(new OnItemChangeListener(mEveryday, 0));
        clickListener();
    }

    /**
     * The type codes 1 to 7 match the workTime codes read in initUiStatus. This method is also
     * used to reattach the weekday listeners after an every-day save.
     */
    private void clickListener() {
        monday.setOnChangeListener(new OnItemChangeListener(monday, 1));
        tuesday.setOnChangeListener(new OnItemChangeListener(tuesday, 2));
        wednesday.setOnChangeListener(new OnItemChangeListener(wednesday, 3));
        thursday.setOnChangeListener(new OnItemChangeListener(thursday, 4));
        friday.setOnChangeListener(new OnItemChangeListener(friday, 5));
        saturday.setOnChangeListener(new OnItemChangeListener(saturday, 6));
        sunday.setOnChangeListener(new OnItemChangeListener(sunday, 7));
    }

    /**
     * Binds one row to its type code, where 0 marks the every-day row and 1 to 7 mark the days.
     * Every change on the row ends in a save for that code.
     */
    class OnItemChangeListener implements ServiceTimeItemView.OnChangedListener {

        private ServiceTimeItemView itemView;
        private int type;

        public OnItemChangeListener(ServiceTimeItemView itemView, int type) {
            this.itemView = itemView;
            this.type = type;
        }

        @Override
        public void onCheckedChanged(boolean isChecked) {
            // For the every-day row, weekday listeners are detached before all seven rows are
            // checked at once, so no row sends its own save. They are reattached once the
            // combined save finishes, whether it succeeds or fails.
            if (type==0){
                monday.setOnChangeListener(null);
                tuesday.setOnChangeListener(null);
                wednesday.setOnChangeListener(null);
                thursday.setOnChangeListener(null);
                friday.setOnChangeListener(null);
                saturday.setOnChangeListener(null);
                sunday.setOnChangeListener(null);
            }
            // Checks the view id rather than the type; both pick out the same row, because only
            // mEveryday is given type 0.
            if (itemView.getId()==R.id.everyday){
                for (ServiceTimeItemView view: mWeek) {
                    view.setChecked(isChecked);
                }
                if (isChecked) mEveryday.setTime(mEveryday.getTime());
            }
            setServTime(itemView,type);
        }

        @Override
        public void onTimeChanged(String time) {
            // An every-day time change is first copied onto all seven weekday rows, so the
            // combined save below reads the new time for each day.
            if (itemView.getId()==R.id.everyday){
                for (ServiceTimeItemView view: mWeek) {
                    view.setTime(mEveryday.getTime());
                }
            }
            setServTime(itemView,type);
        }
    }


    /**
     * Builds three parallel comma-joined strings. For type 0 with every row checked at 9:00-17:00,
     * time is seven copies of "9:00-17:00", isOR is "1,1,1,1,1,1,1" and servTimes is
     * "1,2,3,4,5,6,7". For a single day such as Friday (type 5), servTimes is "5", with that row's
     * time and a "1" or "0" flag.
     */
    private void setServTime(ServiceTimeItemView itemView, int finalItem) {
        String time = "";
        String servTimes = "";
        String isOR = "";
        servTimes = finalItem + "";
        if (TextUtils.equals(servTimes, "0")) {
            time = monday.getTime() + "," + tuesday.getTime() + "," + wednesday.getTime() + "," + thursday.getTime() + "," + friday.getTime() + "," + saturday.getTime() + "," + sunday.getTime();
            isOR = getCheck(monday.isChecked()) + "," + getCheck(tuesday.isChecked()) + "," + getCheck(wednesday.isChecked()) + "," + getCheck(thursday.isChecked()) + "," + getCheck(friday.isChecked()) + "," + getCheck(saturday.isChecked()) + "," + getCheck(sunday.isChecked());
            servTimes = "1,2,3,4,5,6,7";
        } else {
            time = itemView.getTime();
            isOR = getCheck(itemView.isChecked());
        }
        Log.e(TAG, "workTime = " + servTimes);
        Log.e(TAG, "serviceTime = " + time);
        Log.e(TAG, "openStr = " + isOR);
        // On success a "saved" toast is shown, and on failure the error message is shown. In both
        // cases the rows keep their new state, since nothing here restores the previous values.
        DoctorApiHelper.INSTANCE.setServTime(time, servTimes, isOR).subscribe(beans -> {
            ToastUtil.showMessage("保存成功");
            if (finalItem==0){
                clickListener();
            }
        }, throwable -> {
            ToastUtil.showMessage(throwable.getMessage());
            if (finalItem==0){
                clickListener();
            }
        });
    }


    /**
     * Produces the same "1"/"0" flag format that initUiStatus reads back from getIsOR.
     */
    private String getCheck(boolean checked) {
        return checked ? "1" : "0";
    }

}
