/*
 * Holds an attachment record: a numeric id and count, a single image string and a list of image
 * strings. It is a plain holder with no logic. id and totalNum are doubles, so cast them to int or
 * long before turning them into text; otherwise 5 prints as "5.0".
 */
package com.ixrarel.doctor.bean;

import java.util.List;

public class ImgfujianBean {

   private double id;
   private double totalNum;
   private String anneximage;
  private List<String> annexImageArr;

    public List<String> getAnnexImageArr() {
        return annexImageArr;
    }

    public String getAnneximage() {
        return anneximage;
    }

    public double getId() {
        return id;
    }

    public double getTotalNum() {
        return totalNum;
    }

    /**
     * Stores the caller's list reference directly, so later changes the caller makes to that list
     * show through getAnnexImageArr.
     */
    public void setAnnexImageArr(List<String> annexImageArr) {
        this.annexImageArr = annexImageArr;
    }

    public void setAnneximage(String anneximage) {
        this.anneximage = anneximage;
    }

    public void setId(double id) {
        this.id = id;
    }

    public void setTotalNum(double totalNum) {
        this.totalNum = totalNum;
    }
}
