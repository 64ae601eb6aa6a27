/*
 * Holds counts for four service categories plus an unReCheckCount, and adds them up on demand
 * rather than storing a total.
 */
package com.ixrarel.doctor.fui.fadater.adBean;

public class MyServerOrdingNumBean {


    public int getOneCount() {
        return oneCount;
    }

    public int getPackageCount() {
        return packageCount;
    }

    public int getSingleCount() {
        return singleCount;
    }

    public int getSolutionCount() {
        return solutionCount;
    }

    /**
     * Adds the four category counts but leaves out unReCheckCount. For example, single 2, one 1,
     * solution 3 and package 4 give 10, recomputed on every call.
     */
    public int getTotalNum() {

        return  singleCount+oneCount+solutionCount+packageCount;
    }

    public int getUnReCheckCount() {
        return unReCheckCount;
    }

    public void setOneCount(int oneCount) {
        this.oneCount = oneCount;
    }

    public void setPackageCount(int packageCount) {
        this.packageCount = packageCount;
    }

    public void setSingleCount(int singleCount) {
        this.singleCount = singleCount;
    }

    public void setSolutionCount(int solutionCount) {
        this.solutionCount = solutionCount;
    }

    public void setUnReCheckCount(int unReCheckCount) {
        this.unReCheckCount = unReCheckCount;
    }

    private int singleCount; //单项

    private int oneCount ; //"单次会诊次数"

    private int solutionCount;//"解决方案总数"

    private int packageCount;
    /**
     * Is never added into getTotalNum, unlike the four counts above it.
     */
    private int unReCheckCount;
}
