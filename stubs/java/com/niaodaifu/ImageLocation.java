// Stand-in for the urine analyser SDK's ImageLocation: the kinds of test strip.
package com.niaodaifu;

public class ImageLocation {
    public enum PaperType {
        Type_11i(11), Type_14i(14), Type_Ovulation_Green(2), Type_Early_Pregnancy(2), Type_Mau(1);

        public final int pads;

        PaperType(int pads) {
            this.pads = pads;
        }
    }
}
