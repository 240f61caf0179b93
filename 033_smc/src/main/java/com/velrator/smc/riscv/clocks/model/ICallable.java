package com.velrator.smc.riscv.clocks.model;

/** Description: 
 * Interface for element that want to interact with others.
 * 
 * ICallable.java
 */
public interface ICallable {
	
	/**
	 * The method call when option status change.
	 */
	void optionStatusChange();
}
