/*
 * Leaf whose calculated value is true; it offers no operations.
 */
package com.velrator.smc.tools.swcomponent.sms.gef.setting.condition;

public final class TrueCondition extends AbstractCondition
{
	@Override
	protected boolean calculateEffective()
	{
		return true;
	}
}
