/*
 * Fixed LED settings: colour, brightness, and on and off time per blink. Only the colour has a
 * getter.
 */
package com.obrofen.ecg.sdk;

/**
 * Colour, brightness and blink timing of a device LED.
 */
public class LedConfig {
    public final int color;
    public final int brightness;
    public final int onTime;
    public final int offTime;

    public LedConfig(int color, int brightness, int onTime, int offTime) {
        this.color = color;
        this.brightness = brightness;
        this.onTime = onTime;
        this.offTime = offTime;
    }

    public int getColor() {
        return color;
    }
}
