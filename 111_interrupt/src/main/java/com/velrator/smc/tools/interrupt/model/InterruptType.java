/*
 * Four interrupt kinds, each carrying a fixed integer code that getValue returns.
 */
package com.velrator.smc.tools.interrupt.model;

/**
  * <p>
  * The Enum InterruptType
  * </p>
  */
public enum InterruptType {
	
	GROUP(0),
	HOST(1),
	NORMAL(2),
	DYNAMIC(3);
	
	private int value ;
	private InterruptType (int value) {
		this.value = value;
	}
	
	public Integer getValue(){
		return value;
	}
}
