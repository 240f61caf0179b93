/*
 * Condition for attaching to children that supplies the option "optIntg" with the item "Enable" to
 * the inherited AbstractAttachToChildrenCondition logic.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ecm.u2c;

import com.velrator.smc.tools.swcomponent.codegenerator.binding.AbstractAttachToChildrenCondition;

public class InterruptTagCondition extends AbstractAttachToChildrenCondition
{

	@Override
	protected String getOption()
	{
		return "optIntg";
	}

	@Override
	protected String getItem()
	{
		return "Enable";
	}

}
