package com.norravex.entity;

/**
 * Follow-up doctor order data; SendBean is one doctor's line of an order as sent to the server.
 */
public class FollowUpDoctorBean {

    public static class SendBean {
        private long doctorId;
        private int count;
        private double per_price;

        public void setDoctorId(long doctorId) {
            this.doctorId = doctorId;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public void setPer_price(double per_price) {
            this.per_price = per_price;
        }
    }
}
