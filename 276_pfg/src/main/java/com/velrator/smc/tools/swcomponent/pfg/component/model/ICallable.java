/*
 * Declares the callback implementers use to re-evaluate their state after option changes.
 */
package com.velrator.smc.tools.swcomponent.pfg.component.model;

public interface ICallable {

	public void optionStatusChange();
}
