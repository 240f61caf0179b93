/*
 * Implemented by Binding and Condition; optionStatusChange recomputes dependent state.
 */
package com.velrator.smc.rl78.clocks.model;

public interface ICallable {

	public void optionStatusChange();
}
