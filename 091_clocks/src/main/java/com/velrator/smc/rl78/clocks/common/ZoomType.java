/*
 * Five zoom modes, each mapped to integer code 0 to 4, returned boxed.
 */
package com.velrator.smc.rl78.clocks.common;

public enum ZoomType {
	ORIGINAL(0), TOHEIGHT(1), TOWIDTH(2), ZOOMIN(3), ZOOMOUT(4);
	
	private int value;
	
	private ZoomType(int value) {
		this.value = value;
	}
	
	public Integer getValue() {
		return value;
	}
}
