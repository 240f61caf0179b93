/*
 * Callback implemented by Condition and Item to re-evaluate formula-driven state.
 */
package com.velrator.smc.tools.clocks.model;

public interface ICallable
{
	void optionStatusChange();
}
