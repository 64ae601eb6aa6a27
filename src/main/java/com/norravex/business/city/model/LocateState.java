package com.norravex.business.city.model;

/**
 * Where locating the user's city stands.
 */
public enum LocateState {
    LOCATING, SUCCESS, FAILED
}
