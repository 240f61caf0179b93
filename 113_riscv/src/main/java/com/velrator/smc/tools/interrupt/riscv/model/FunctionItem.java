/*
 * Pairs one interrupt function with its owning group item and derives display text from the
 * function. Instances come only from create, and setParent also pushes this item's priority onto
 * the new parent.
 */
package com.velrator.smc.tools.interrupt.riscv.model;

import com.velrator.smc.service.device.interruptinformation.IInterruptFunction;

public class FunctionItem {

	private IInterruptFunction function;
	
	private GroupInterruptItem parent = null;
	
	/**
	 * Starts at 15 and has no setter, so setParent always pushes 15 to a non-null parent.
	 */
	private int priority = 15;
	
	private FunctionItem(IInterruptFunction function, GroupInterruptItem parent) {
		this.function = function;
		this.parent = parent;
	}
	
	public static FunctionItem create(IInterruptFunction function,
			GroupInterruptItem parent) {
		return new FunctionItem(function, parent);
	}
	
	public IInterruptFunction getFunc() {
		return function;
	}

	public String getFunctionId() {
		return function.getId();
	}
	
	public GroupInterruptItem getParent() {
		return parent;
	}

	public void setParent(GroupInterruptItem parent) {
		this.parent = parent;
		if(this.parent != null) {
			this.parent.setPriority(priority);
		}
	}

	public String getDiscription() {
		return InterruptModelAdapter.getTriggerDescription(function);
	}

	public String getPeripheral()
	{
		// The peripheral is the text before the first underscore, so an id like "SCI0_RXI" gives
		// "SCI0"; an id without an underscore gives an empty string.
		if(function.getId().indexOf('_')>-1)
		{
			return (function.getId()).split("_")[0];
		}
		else
		{
			return "";
		}
	}
	public String getFunctionName()
	{
		return function.getName();
	}
}
