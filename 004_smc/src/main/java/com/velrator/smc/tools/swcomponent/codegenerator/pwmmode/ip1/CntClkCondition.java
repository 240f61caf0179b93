/*
 * Makes a count clock setting apply when the CntClk selection equals the parameter, with two
 * exceptions tied to the allocated resource, whose display name is compared: Div256 is refused on
 * MTU0 and MTU2, and Div1024 on MTU0 and MTU1.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.pwmmode.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.binding.ICondition;
import com.velrator.smc.tools.swcomponent.codegenerator.pwmmode.AbstractPWMCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

/**
 * The Class CntClkCondition.For Count Clock option.
 */
public class CntClkCondition extends AbstractPWMCondition
{
	private String resource;
	private String optId1 = "CntClk";
	
	/**
	 * Instantiates a new CntClk condition.
	 */
	public CntClkCondition()
	{
		super();
		this.optIds.add(this.optId1);
	}

	/* (non-Javadoc)
	 * @see com.velrator.smc.tools.swcomponent.codegenerator.pwmmode.AbstractPWMCondition#getEffective()
	 */
	@Override
	public boolean getEffective()
	{
		if (!super.getEffective())
		{
			return false;
		}

		IOption opt1 = this.options.get(this.optId1);					
		this.resource = this.allocatable.getAllocator().getDisplay();
		boolean cond = opt1.isActive(this.param);
		// For example, param Div1024 with Div1024 selected is false on MTU1 but true on MTU3, and
		// any other parameter only needs the selection to match.
		if (this.param.equals("Div256"))
		{
			cond = cond && !"MTU0".equals(this.resource) && !"MTU2".equals(this.resource);
		}
		else if (this.param.equals("Div1024"))
		{
			cond = cond && !"MTU0".equals(this.resource) && !"MTU1".equals(this.resource);
		}
		
		return cond;
	}

	/* (non-Javadoc)
	 * @see com.velrator.smc.tools.swcomponent.codegenerator.binding.ICondition#setParent(com.velrator.smc.tools.swcomponent.codegenerator.binding.ICondition)
	 */
	public void setParent(ICondition parent)
	{
		// Not used by this condition.
	}
}
