/*
 * Each zoom action carries a fixed integer code, returned boxed by getValue.
 */
package com.velrator.smc.tools.pins.ui.pinmodel;

public enum ZoomType {

	ORIGINAL(2), FIT(1), ZOOMIN(0), ZOOMOUT(3);

	private int value;

	private ZoomType(int value){
		this.value = value;
	}
	public Integer getValue(){
		return this.value;
	}
}
