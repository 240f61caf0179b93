/*
 * Answers resource queries for a component context. Only the peripheral id "ELCL" is claimed, pin,
 * interrupt and register queries always return false, and the constructor ignores its context.
 */
package com.velrator.smc.tools.swcomponent.pfg.component;

import com.velrator.smc.tools.swcomponent.component.IComponentContext;
import com.velrator.smc.tools.swcomponent.component.IResourceQuery;

public class PFGResourceQuery implements IResourceQuery
{
	public PFGResourceQuery(IComponentContext context)
	{

	}

	public boolean queryPin(String functionId)
	{
		return false;
	}

	public boolean queryInterrupt(String functionId)
	{
		return false;
	}

	public boolean queryPeripheral(String peripheralId)
	{
		String ELCL = "ELCL";
		if(ELCL.equals(peripheralId)) {
			return true;
		}
		return false;
	}

	public boolean queryRegister(String registerId)
	{
		return false;
	}
}
