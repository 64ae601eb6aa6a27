/*
 * Builds time choices and shows three picker dialogs from the pickerview library. getDateList and
 * getTimeList supply the two wheels of the option picker, 15 dates and 48 half-hour slots, and
 * getTimeStr picks the nearest upcoming slot as its default. Each picker reports the chosen Date
 * plus a formatted string through ResultListener, and two of them refuse past times with a toast.
 */
package com.ixrarel.doctor.utils;

import android.content.Context;

import com.bigkoo.pickerview.OptionsPickerView;
import com.bigkoo.pickerview.TimePickerView;
import com.bigkoo.pickerview.lib.WheelView;
import com.norravex.kits.utils.ToastUtil;
import com.ixrarel.doctor.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class SelectTimeUtil {
    /**
     *  long====>Date
     * @param date
     * @return
     */
    public static Date getDate(long date){
        Date date1=new Date(date);
        return date1;
    }
    /**
     * Rounds the current time up to the next half-hour slot in HH:mm form: 14:10 gives 14:30,
     * 14:30 and 14:45 give 15:00, 08:40 gives 09:00, and 23:30 or later gives 00:00 with no day
     * change.
     */
    public static String getTimeStr(){
        //这里获取一次时间，只是为了避免计算时间出错，而导致两次获取不一样
        Date currentTime=new Date(System.currentTimeMillis());
        SimpleDateFormat format=new SimpleDateFormat("HH");
        String modeTime1= format.format(currentTime);

        double h=Double.parseDouble(modeTime1);
        int hour=(int)h;
        SimpleDateFormat format1=new SimpleDateFormat("mm");
        String modeTime2=format1.format(currentTime);

        double m=Double.parseDouble(modeTime2);
        int minute=(int)m;
        String hourStr;
        String minuetStr;
            if (minute>=30){//大于30分表示前面的小时已经结束了要从下一个小时选起
                if (hour==23){
                    hourStr="00";
                }else {
                    hour=hour+1;
                    if (hour<10){
                        hourStr="0"+hour;
                    }else {
                        hourStr=hour+"";
                    }
                }
                minuetStr="00";
            }else {
                // The formatted hour string is already zero-padded by the HH pattern, so it is
                // reused directly.
                hourStr=modeTime1;
                minuetStr="30";
            }

        return String.format("%s:%s",hourStr,minuetStr);
    }

    public static List<String> getDateList(){
        List<String>datas=new ArrayList<>();
         //日历时间对象
        Calendar cal = Calendar.getInstance();
        cal.setTime(new Date(System.currentTimeMillis()));
        //逐日推算的日历
        Calendar currentCal = Calendar.getInstance();
        for (int i = 0; i <15; i++) {
                //设置年 月 日
                currentCal.set(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH) + i);
                // Calendar months are zero-based, hence the +1; month and day are not zero-padded.
                String date = String.format("%s年%s月%s日", currentCal.get(Calendar.YEAR), currentCal.get(Calendar.MONTH) + 1, currentCal.get(Calendar.DAY_OF_MONTH));
                datas.add(date);
        }
        return datas;
    }

    /**
     * Produces 48 strings from 00:00 to 23:30 in the same zero-padded form getTimeStr returns, so
     * indexOf can find its result.
     */
    public static List<String> getTimeList() {
        int h = 0;
        List<String> datas=new ArrayList<>();
        while (h < 24) {
        //选择为30分钟为一个时间单元，每天从00～23这24个小时
            if (h >= 10) {
                datas.add(h + ":" + "00");
                datas.add(h + ":" + "30");
            } else {
                datas.add("0" + h + ":" + "00");
                datas.add("0" + h + ":" + "30");
            }
            h++;
        }
        return datas;
    }


    /**
     * 年月日时分
     * @param context
     * @param mResultListener
     */
    public static void initTimePicker(Context context,String formatStr,ResultListener mResultListener) {  // 选中事件回调
        Calendar calendar = Calendar.getInstance();
        // Upper bound of the selectable range is 15 days after now; the lower bound is the current
        // moment.
        calendar.add(Calendar.DAY_OF_MONTH, 15);
        TimePickerView pvTime = new TimePickerView.Builder(context, (date, v) -> {
            // A chosen time earlier than now shows a toast and skips the callback.
            if (date.getTime()<new Date().getTime()){
                ToastUtil.showMessage("选择的时间不能小于当前时间");
                return;
            }
            // The caller's pattern is applied with a fresh SimpleDateFormat in the default locale.
            mResultListener.onResult(date, new SimpleDateFormat(formatStr).format(date));
        })
                .setType(new boolean[]{true, true, true, true, true, false})// 默认全部显示
                .setLabel("年", "月", "日", "时", "分", "秒")
                .isCenterLabel(false)
                .setDividerColor(context.getResources().getColor(R.color.color_999999))
                .setTextColorCenter(context.getResources().getColor(R.color.color_333333))
                .setTextColorOut(context.getResources().getColor(R.color.color_999999))
                .setContentSize(21)
                .setDate(Calendar.getInstance())// 如果不设置的话，默认是系统时间
                .setLineSpacingMultiplier(1.2f)
                .setTextXOffset(-10, 0, 10, 0, 0, 0)

                .setRangDate(Calendar.getInstance(),calendar)
                .setDecorView(null).build();
        pvTime.show();
    }

    public static void initOptionPicker(Context context,ResultListener mResultListener){
        List<String> optionsItems1=SelectTimeUtil.getDateList();//今后15天的日期
        List<String> optionsItems2=SelectTimeUtil.getTimeList();


        OptionsPickerView pvTime = new OptionsPickerView.Builder(context, (options1, options2, options3, v) -> {
                // Joins the two wheel labels, a date label plus for example " 09:30", matching the
                // pattern parsed on the next line.
                String date=optionsItems1.get(options1)+" "+optionsItems2.get(options2);
                long timeLong=MyUtil.getTimeLong(date,"yyyy年MM月dd日 HH:mm");
                // Only a time strictly after now is reported, reformatted as yyyy-MM-dd HH:mm;
                // otherwise a toast is shown.
                if (timeLong>MyUtil.getCurrentTime()){
                    mResultListener.onResult(SelectTimeUtil.getDate(timeLong),MyUtil.getDateTime(timeLong,"yyyy-MM-dd HH:mm"));
                }else {
                    ToastUtil.showMessage("会诊时间不能小于当前时间");
                }
            })
            .setDividerType(WheelView.DividerType.WRAP)
            .setDecorView(null)
            .build();
        pvTime.setNPicker(optionsItems1,optionsItems2, null);
        // Index of the nearest upcoming slot in the time wheel.
        int t=optionsItems2.indexOf(getTimeStr());
        // Defaults to today plus the nearest upcoming slot. After 23:30 this lands on 00:00 of
        // tomorrow.
        pvTime.setSelectOptions(t==0?1:0,t );//设置默认选中的时间为最近
        pvTime.show();
    }
    public static void initDatePicker(Context context,String formatStr,ResultListener mResultListener) {  // 选中事件回调
        Calendar endDate = Calendar.getInstance();
        // Fixed far-future end of the range; the range starts at the current date.
        endDate.set(2100, 0, 1, 0, 0, 0);
        // 时间选择器
        TimePickerView pvTime = new TimePickerView.Builder(context, (date, v) -> {
            // Unlike initTimePicker, no past-time check is made here; the picker's range starts
            // today and the time fields are hidden.
            mResultListener.onResult(date, new SimpleDateFormat(formatStr).format(date));
        })
                .setType(new boolean[]{true, true, true, false, false, false})// 只显示年月日
                .setLabel("年", "月", "日", "时", "分", "秒")
                .isCenterLabel(false)
                .setDividerColor(context.getResources().getColor(R.color.color_999999))
                .setTextColorCenter(context.getResources().getColor(R.color.color_333333))
                .setTextColorOut(context.getResources().getColor(R.color.color_999999))
                .setContentSize(21)
                .setDate(Calendar.getInstance())// 如果不设置的话，默认是系统时间
                .setLineSpacingMultiplier(1.2f)
                .setTextXOffset(-10, 0, 10, 0, 0, 0)
                .setRangDate(Calendar.getInstance(),endDate)
                .setDecorView(null).build();
        pvTime.show();
    }
    public interface ResultListener {
        /**
         * Receives the chosen Date and its text form; the text's pattern depends on which picker
         * reported it.
         */
        void onResult(Date date, String logo);
    }
}
