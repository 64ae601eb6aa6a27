/*
 * Holds a person's lifestyle answers as string codes and turns them into one display line.
 * getContentStr checks smoking, drinking frequency, sleep quality, sport types and diet
 * preferences in that order. It skips empty fields and any code outside its tables, and joins the
 * labels with a five-space separator. sportTime and drinking are only stored and read back;
 * getContentStr never uses them.
 */
package com.ixrarel.doctor.bean;

import com.ixrarel.doctor.utils.MyUtil;

public class LifeStyleBean {
    /**
     * smoking 是否抽烟
     * 0:不吸烟，1:吸烟 2:戒烟
     */
    private String smoking;
    /**
     * drinkingFrequency
     * 饮酒:1:偶尔、2:经常 3:每天 4:酗酒
     */
    private String drinkingFrequency;
    /**
     * sleepQuality  睡眠
     * 1：良好，2：一般，3：较差
     */
    private String sleepQuality;

    private String sportTime;//运动时间
    private String sportType;//运动类型，可多种

    private String dietPreference;//饮食偏好
    private String drinking;//饮酒
    /**
     * The separator placed between labels in getContentStr: five ordinary spaces.
     */
    private final static String SPACE="     ";

    /**
     * Builds the summary from the code fields. For example, smoking "1", drinkingFrequency "2" and
     * sleepQuality "0" give "吸烟", then the separator, then "经常饮酒". Sleep quality "0" adds nothing.
     */
    public String getContentStr(){
        StringBuilder builder = new StringBuilder();
        // A code outside 0–2 matches no case and appends nothing, so the smoking part is simply
        // missing.
        if(!MyUtil.isEmpty(smoking)){
            switch (smoking){
                case "0"://不吸烟
                    builder.append("不吸烟");
                    break;
                case "1"://吸烟
                    builder.append("吸烟");
                    break;
                case "2"://戒烟
                    builder.append("已戒烟");
                    break;
            }
        }
        // parseInt runs before the switch, so a non-numeric value such as "a" throws
        // NumberFormatException out of getContentStr. A value of "0" is skipped before any
        // separator is added.
        if(!MyUtil.isEmpty(drinkingFrequency)&&Integer.parseInt(drinkingFrequency)!=0){
            // Adds the separator only when something is already written, so a drinking label at
            // the start of the line has no leading spaces.
            if(builder.length()>0)builder.append(SPACE);
            switch (drinkingFrequency){
                case "1"://偶尔饮酒
                    builder.append("偶尔饮酒");
                    break;
                case "2"://经常饮酒
                    builder.append("经常饮酒");
                    break;
                case "3"://每天饮酒
                    builder.append("每天饮酒");
                    break;
                case "4"://酗酒
                    builder.append("酗酒");
                    break;
            }
        }
        // Follows the same rule as drinking frequency: a non-numeric value throws
        // NumberFormatException, and "0" contributes nothing.
        if(!MyUtil.isEmpty(sleepQuality)&&Integer.parseInt(sleepQuality)!=0){
            if(builder.length()>0)builder.append(SPACE);
            switch (sleepQuality){
                case "1"://睡眠良好
                    builder.append("睡眠良好");
                    break;
                case "2"://睡眠一般
                    builder.append("睡眠一般");
                    break;
                case "3"://睡眠较差
                    builder.append("睡眠较差");
                    break;
            }
        }
        // sportType may hold several codes joined by commas, such as "3,4". Each code adds its own
        // label.
        if(!MyUtil.isEmpty(sportType)){
            String[] split=sportType.split(",");
            for (int i = 0; i < split.length; i++) {
                String s = split[i];
                // The separator is added before every entry, even when nothing was written yet or
                // the code is unknown. With only sportType "3,4" set, the result begins with five
                // spaces, then "跑步", five spaces, "游泳".
                builder.append(SPACE);
                switch (s){
                    case "1"://散打
                        builder.append("散打");
                        break;
                    case "2"://快跑
                        builder.append("快跑");
                        break;
                    case "3"://跑步
                        builder.append("跑步");
                        break;
                    case "4"://游泳
                        builder.append("游泳");
                        break;
                    case "5"://打球
                        builder.append("打球");
                        break;
                    case "6"://骑车
                        builder.append("骑自行车");
                        break;
                    case "7"://跳舞
                        builder.append("跳舞");
                        break;
                    case "8"://打拳
                        builder.append("打拳");
                        break;
                }
            }
        }

        // Diet preferences follow the same comma-split pattern as sport types. Each entry first
        // appends the separator, and codes outside 1–6 leave only that separator.
        if(!MyUtil.isEmpty(dietPreference)){
            String[] split=dietPreference.split(",");
            for (int i = 0; i < split.length; i++) {
                String s = split[i];
                builder.append(SPACE);
                switch (s){
                    case "1"://饮食均衡
                        builder.append("饮食均衡");
                        break;
                    case "2"://偏油
                        builder.append("偏油");
                        break;
                    case "3"://偏咸
                        builder.append("偏咸");
                        break;
                    case "4"://偏淡
                        builder.append("偏淡");
                        break;
                    case "5"://偏甜
                        builder.append("偏甜");
                        break;
                    case "6"://偏辣
                        builder.append("偏辣");
                        break;
                }
            }
        }

        return builder.toString();
    }


    public String getDietPreference() {
        return dietPreference;
    }

    public String getDrinking() {
        return drinking;
    }

    public String getDrinkingFrequency() {
        return drinkingFrequency;
    }

    public String getSleepQuality() {
        return sleepQuality;
    }

    public String getSmoking() {
        return smoking;
    }

    public String getSportTime() {
        return sportTime;
    }

    public String getSportType() {
        return sportType;
    }

    public void setDietPreference(String dietPreference) {
        this.dietPreference = dietPreference;
    }

    public void setDrinking(String drinking) {
        this.drinking = drinking;
    }

    public void setDrinkingFrequency(String drinkingFrequency) {
        this.drinkingFrequency = drinkingFrequency;
    }

    public void setSleepQuality(String sleepQuality) {
        this.sleepQuality = sleepQuality;
    }

    public void setSmoking(String smoking) {
        this.smoking = smoking;
    }

    public void setSportTime(String sportTime) {
        this.sportTime = sportTime;
    }

    public void setSportType(String sportType) {
        this.sportType = sportType;
    }


}
