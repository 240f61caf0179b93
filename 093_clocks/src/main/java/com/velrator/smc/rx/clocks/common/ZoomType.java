package com.velrator.smc.rx.clocks.common;

/***********************************************************************************************************************
* File Name        : ZoomType.java
* Description      : This class defines the kinds of zoom operations
***********************************************************************************************************************/
public enum ZoomType {
    ORIGINAL(0), TOHEIGHT(1), TOWIDTH(2), ZOOMIN(3), ZOOMOUT(4);

    private int value;

    ZoomType(int value) {
        this.value = value;
    }

    /**
     * The value is returned boxed as an Integer. Values 0 to 4 follow declaration order, so they
     * equal ordinal().
     */
    public Integer getValue() {
        return value;
    }
}
