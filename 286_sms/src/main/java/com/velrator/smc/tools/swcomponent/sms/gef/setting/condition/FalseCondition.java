/*
 * Leaf whose calculated value is false; it offers no operations.
 */
package com.velrator.smc.tools.swcomponent.sms.gef.setting.condition;

public final class FalseCondition extends AbstractCondition
{
	@Override
	protected boolean calculateEffective()
	{
		return false;
	}
}
