/*
 * Wraps one IInterruptFunction together with the GroupInterruptItem that owns it. It exposes the
 * function's id, name, trigger description and peripheral name for display and serialization.
 * InterruptModelAdapter produces the description and peripheral values. Instances come only from
 * create, which GroupInterruptItem calls for each function that has an allocation.
 */
package com.velrator.smc.tools.interrupt.model;

import com.velrator.smc.service.device.interruptinformation.IInterruptFunction;

public class FunctionsItem {
	private IInterruptFunction function;
	
	private GroupInterruptItem parent;
	
	private FunctionsItem(IInterruptFunction function, GroupInterruptItem parent){
		this.function = function;
		this.parent = parent;
	}
	
	public static FunctionsItem create(IInterruptFunction function,
			GroupInterruptItem parent){
		return new FunctionsItem(function,parent);
	}
	
	/**
	 * GroupInterruptItem uses this id as the key of each Item child it writes into a memento.
	 */
	public String getFunctionId(){
		return this.function.getId();
	}
	
	/**
	 * @return the parent
	 */
	public GroupInterruptItem getParent() {
		return parent;
	}
	
	public String getDiscription(){
		return InterruptModelAdapter.getTriggerDescription(this.function);
	 }
	
	public String getPeripheral(){
		return InterruptModelAdapter.getPeripheralName(this.function);
	}
	
	public String getFunctionName(){
		return this.function.getName();
	}
}
