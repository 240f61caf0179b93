package com.velrator.smc.riscv.clocks.common;

public enum ZoomType {
    /**
     * Original image size.
     */
	ORIGINAL(0),
    /**
     * All image fit display area.
     */
	TOHEIGHT(1),
    /**
     * All image fit display area.
     */
	TOWIDTH(2),
    /**
     * Big image size.
     */
	ZOOMIN(3),
    /**
     * Small image size.
     */
	ZOOMOUT(4);
	
	private int value;
	
	private ZoomType(int value){
		this.value = value;
	}
	
	/**
	 * Codes 0 to 4 follow declaration order, so they equal ordinal().
	 */
	public Integer getValue(){
		return this.value;
	}

}
