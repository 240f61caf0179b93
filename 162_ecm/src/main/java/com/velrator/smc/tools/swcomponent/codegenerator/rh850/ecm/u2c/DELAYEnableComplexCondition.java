/*
 * Condition for attaching to children that names the option "optDelayt" and its item "Enable". The
 * inherited AbstractAttachToChildrenCondition logic uses these two values.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ecm.u2c;

import com.velrator.smc.tools.swcomponent.codegenerator.binding.AbstractAttachToChildrenCondition;

public class DELAYEnableComplexCondition extends AbstractAttachToChildrenCondition
{

	@Override
	protected String getOption()
	{
		return "optDelayt";
	}

	@Override
	protected String getItem()
	{
		return "Enable";
	}

}
