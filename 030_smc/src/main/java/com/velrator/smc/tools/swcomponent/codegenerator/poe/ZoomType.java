/*
 * Zoom actions, each carrying a fixed int code that getValue returns boxed as an Integer.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.poe;

/**
 * Zoom function type
 *
 */
public enum ZoomType {
    ORIGINAL(0),
    ZOOMIN(3),
    ZOOMOUT(4);

    private int value;

    ZoomType(int value) {
        this.value = value;
    }

    /**
     * Boxes the stored int on each call, so compare results with equals rather than ==.
     */
    public Integer getValue() {
        return value;
    }
}
