/*
 * Answers resource queries for the component: no pin or register is ever claimed, every interrupt
 * query returns true, and a peripheral matches only when its id is exactly "FAA".
 */
package com.velrator.smc.tools.swcomponent.faa.component;

import com.velrator.smc.tools.swcomponent.component.IResourceQuery;

class FAAResourceQuery implements IResourceQuery{

	private FAAComponentContext componentContext;
	
	public FAAResourceQuery(FAAComponentContext componentContext) {
		this.componentContext = componentContext;
	}

	@Override
	public boolean queryPin(String functionId) {
		return false;
	}

	@Override
	public boolean queryInterrupt(String functionId) {
		return true;
	}

	@Override
	public boolean queryPeripheral(String peripheralId) {
		// The comparison is case-sensitive, and a null id throws NullPointerException here.
		if (peripheralId.equals("FAA")) {
			return true;
		} else {
			return false;
		}
	}

	@Override
	public boolean queryRegister(String registerId) {
		return false;
	}

}
