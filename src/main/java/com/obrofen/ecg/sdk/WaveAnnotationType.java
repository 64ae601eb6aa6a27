package com.obrofen.ecg.sdk;

/**
 * How WaveView marks beat annotations: not at all, as the annotation's character, or as a dot.
 */
public enum WaveAnnotationType {
    NONE,
    TEXT,
    DOT
}
