// Stand-in for the Creative (PC-60F oximeter) SDK's BaseDate: one wave sample.
package com.creative.base;

public class BaseDate {
    public static class Wave {
        public int data, flag;

        public Wave(int data, int flag) {
            this.data = data;
            this.flag = flag;
        }
    }
}
