/*
 * Makes the clock edge setting apply only when the count clock is an edge-driven source: the base
 * condition must hold, CntClk must be neither Div1 nor any source whose id starts with Cas, and
 * the ClkEdg selection must match the parameter.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.pwmmode.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.binding.ICondition;
import com.velrator.smc.tools.swcomponent.codegenerator.pwmmode.AbstractPWMCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

/**
 * Condition for the clock edge option of MTU.
 */
public class ClkEdgMtuCondition extends AbstractPWMCondition
{
	private String idClk = "CntClk";
	private String idEdg = "ClkEdg";
	private IOption optClk;
	private IOption optEdg;
	
	/**
	 * Instantiates a new clk edg mtu condition.
	 */
	public ClkEdgMtuCondition()
	{
		super();

		this.optIds.add(idClk);
		this.optIds.add(idEdg);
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
		optClk = this.options.get(this.idClk);
		optEdg = this.options.get(this.idEdg);
				
		// For example, CntClk ExtA with ClkEdg Rise and param Rise gives true, while CntClk
		// CasMtu2 or Div1 gives false whatever the edge.
		if (!optClk.isActive("Div1") 
				&& !optClk.getSelection().getId().startsWith("Cas")
				&& optEdg.isActive(param))
		{
			return true;
		}
		else
		{
			return false;
		}
	}

	/* (non-Javadoc)
	 * @see com.velrator.smc.tools.swcomponent.codegenerator.binding.ICondition#setParent(com.velrator.smc.tools.swcomponent.codegenerator.binding.ICondition)
	 */
	public void setParent(ICondition parent)
	{
		// Not used by this condition.
	}

}
