package com.ixrarel.doctor.bean.save;

import java.io.Serializable;

public class PreDiabetesBean implements Serializable {
    private int needQuery;

    public int getNeedQuery() {
        return needQuery;
    }

    public void setNeedQuery(int needQuery) {
        this.needQuery = needQuery;
    }

    public static class QuestionsDTO implements Serializable {


    }
}
