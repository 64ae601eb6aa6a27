package com.norravex.router;

/**
 * Common parent of the ARouter path constant sets of each side.
 */
public interface RouterConstant {
}
