package com.velrator.smc.rx.clocks.model;

/**
 * Binding and Condition implement this so formula bindings can call them back.
 */
public interface ICallable {

	/**
	 * Called from a formula binding when a value it refers to has changed.
	 */
	 void optionStatusChange();
}
