/*
 * Decides whether the ADtf setting applies: the base condition must hold, the ADtf option's
 * selection must match the condition parameter, TRG4ABN must be Enable, and at least one of TRG4AN
 * or TRG4BN must be Enable. The four ids are registered in the constructor so that the inherited
 * options map can supply these options.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.pwmmode.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.binding.ICondition;
import com.velrator.smc.tools.swcomponent.codegenerator.pwmmode.AbstractPWMCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

/**
 * The ADtf condition.
 */
public class ADtfCondition extends AbstractPWMCondition
{
	private String idTf = "ADtf";
	private String idABN = "TRG4ABN";
	private String idAN = "TRG4AN";
	private String idBN = "TRG4BN";
	
	/**
	 * Instantiates a new ADtf condition.
	 */
	public ADtfCondition()
	{
		super();
		this.optIds.add(idTf);
		this.optIds.add(idABN);
		this.optIds.add(idAN);
		this.optIds.add(idBN);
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
				
		IOption optTf = this.options.get(this.idTf);
		if (optTf == null) return false;
		IOption optABN = this.options.get(this.idABN);
		IOption optAN = this.options.get(this.idAN);
		IOption optBN = this.options.get(this.idBN);
		
		// For example, ADtf matching param with TRG4ABN Enable, TRG4AN Disable and TRG4BN Enable
		// gives true, while TRG4ABN Disable gives false whatever the other two are.
		if (optTf.isActive(this.param) && optABN.isActive("Enable")	&& (optAN.isActive("Enable") 	|| optBN.isActive("Enable")))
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
