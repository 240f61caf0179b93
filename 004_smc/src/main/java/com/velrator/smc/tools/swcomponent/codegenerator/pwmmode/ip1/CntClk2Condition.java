/*
 * Picks among count clock variants by channel: the parameter selects a rule (Div1, Div256 or a
 * Div1024-prefixed form), and the channel comes from the allocatable's level 0 channel. Any other
 * parameter yields false. The CntClk option and the channel number are read again on each call
 * into fields that the private helpers use, so those helpers depend on getEffective having run
 * first.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.pwmmode.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.ICondition;
import com.velrator.smc.tools.swcomponent.codegenerator.pwmmode.AbstractPWMCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

/**
 * The Class CntClk2Condition. Condition for CntClk option.
 */
public class CntClk2Condition extends AbstractPWMCondition
{
	private String optId1 = "CntClk";
	private IOption opt1;
	private String chanNo;
	private String[] cntClk2Div1 = {"Div1", "Div4", "Div16", "Div64", "Div256", "Div1024", "ExtA", "ExtB", "ExtC", "ExtD", "CasMtu2"};

	/**
	 * Instantiates a new CntClk2 condition.
	 */
	public CntClk2Condition()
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
		this.opt1 = this.options.get(this.optId1);
		this.chanNo = this.allocatable.getChannel(ChannelLevel.Level0);
		boolean cond = false;
		// Div1 is matched exactly, so a parameter such as Div1024_05 falls through to the
		// startsWith branch.
		if (this.param.equals("Div1"))
		{
			cond = getDiv1Condition();
		}
		else if (this.param.equals("Div256"))
		{
			cond = opt1.isActive("Div256") && ("0".equals(this.chanNo) || "2".equals(this.chanNo));
		}
		else if (this.param.startsWith("Div1024"))
		{
			cond = getDiv1024Condition();	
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
	
	private boolean getDiv1Condition()
	{
		boolean cond = false;
		// True when CntClk is any listed source, but a Div1024 selection is then refused on
		// channels 0 and 1, so Div1024 on channel 2 gives true and on channel 0 gives false.
		for (int i = 0; i < cntClk2Div1.length; i++)
		{
			cond = cond || opt1.isActive(cntClk2Div1[i]);
		}
		
		if (opt1.isActive("Div256"))
		{
			cond = cond && !"0".equals(this.chanNo) && !"2".equals(this.chanNo);
		}
		else if (opt1.isActive("Div1024"))
		{
			cond = cond && !"0".equals(this.chanNo) && !"1".equals(this.chanNo);
		}
		
		return cond;
	}

	private boolean getDiv1024Condition()
	{
		boolean cond = false;
		// Div1024_05 holds only on channel 0 and Div1024_04 only on channel 1, and a bare Div1024
		// parameter stays false.
		if (this.param.contains("_05"))
		{
			cond = opt1.isActive("Div1024") && "0".equals(this.chanNo);
		}
		else if (this.param.contains("_04"))
		{
			cond = opt1.isActive("Div1024") && "1".equals(this.chanNo);
		}
	
		return cond;
	}
}
