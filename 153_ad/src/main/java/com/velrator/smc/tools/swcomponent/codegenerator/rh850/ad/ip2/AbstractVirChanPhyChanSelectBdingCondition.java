/*
 * Decides whether any enabled virtual channel of the allocatable has its "physicalChanSelect"
 * option set to the parameter string given to parseParameter. Subclasses fill the children list
 * with per-channel enable sub-conditions in addVirChanEnableConditions, which runs from the
 * constructor. registerConditionTriggers watches each virtual channel's selection option.
 * calculateEffective pairs each virtual channel with its enable sub-condition through
 * getVirChanEnableCondition before checking the selection.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.ip2;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.AbstractComplexCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.ICondition;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import java.util.Locale;

public abstract class AbstractVirChanPhyChanSelectBdingCondition extends AbstractComplexCondition
{
	/**
	 * Holds the value from parseParameter and stays null until that is called; while it is null or
	 * empty, the condition is never effective and no per-channel triggers are added.
	 */
	private String parameter;
	
	public AbstractVirChanPhyChanSelectBdingCondition()
	{
		// Runs inside the constructor, so the enable sub-conditions are present before any trigger
		// registration or evaluation on this object.
		addVirChanEnableConditions();
	}
	
	/**
	 * add virtual channel enable conditions, should always override this method.
	 */
	protected abstract void addVirChanEnableConditions();
	
	/**
	 * parse parameter is bind condition, only one parameter accepted.
	 * @param parameter - the string parameter
	 */
	@Override
	protected void parseParameter(String parameter)
	{
		this.parameter = parameter;
	}
	
	/**
	 * getter of parameter.
	 * @return parameter string.
	 */
	protected String getParameter()
	{
		return parameter;
	}
	
	@Override
	protected void registerConditionTriggers()
	{
		super.registerConditionTriggers();
		
		// Without a parameter there is nothing to match, so only the base-class triggers are kept.
		if (getParameter() == null || getParameter().isEmpty())
		{
			return;
		}
		
		for (Allocatable child : getAllocatalbe().getChildren())
		{
			if (! child.getType().equals("ADCJ_VIRTUAL_CHANNEL"))
			{
				continue;
			}
			
			IAllocatableOptionSource optionSource = 
				child.getAdapter(IAllocatableOptionSource.class);
			IOption optPhyChanSelect = optionSource.getOption("physicalChanSelect");
			if (optPhyChanSelect != null)
			{
				registerConditionTrigger(optPhyChanSelect);
			}
		}
	}
	
	/**
	 * Returns true at the first virtual channel whose enable sub-condition is effective and whose
	 * selection is active for the parameter. A channel with a matching selection is ignored if it
	 * is disabled or has no matching sub-condition.
	 */
	protected boolean calculateEffective()
	{
		if (getParameter() == null || getParameter().isEmpty())
		{
			return false;
		}
		
		for (Allocatable child : getAllocatalbe().getChildren())
		{
			if (! child.getType().equals("ADCJ_VIRTUAL_CHANNEL"))
			{
				continue;
			}
			
			String channel = child.getChannel(ChannelLevel.Level1);
			AbstractVirChanEnableBdingCondition virChanEnableBdingCondition = 
				getVirChanEnableCondition(channel);
			
			IAllocatableOptionSource optionSource = 
				child.getAdapter(IAllocatableOptionSource.class);
			IOption option = optionSource.getOption("physicalChanSelect");
			
			if (virChanEnableBdingCondition == null || ! virChanEnableBdingCondition.getEffective())
			{
				continue;
			}
			
			if (option != null && option.isActive(getParameter()))
			{
				return true;
			}
		}
		
		return false;
	}
	
	/**
	 * get virtual channel enable condition according to specific channel ID.
	 * @param channel - channel ID
	 * @return virtual channel enable condition.
	 */
	protected AbstractVirChanEnableBdingCondition getVirChanEnableCondition(String channel)
	{
		if (channel == null || channel.isEmpty())
		{
			return null;
		}
		
		AbstractVirChanEnableBdingCondition virChanEnableBdingCondition = null;
		for (ICondition subCondition : getChildren())
		{
			virChanEnableBdingCondition = (AbstractVirChanEnableBdingCondition)subCondition;
			if (virChanEnableBdingCondition == null)
			{
				continue;
			}
			
			// Pads the sub-condition's channel number to two digits to compare it with the Level1
			// channel string: channel 3 becomes "03", which matches a child whose Level1 channel
			// is "03" but not "3".
			String conditionChan = String.format(Locale.getDefault(), "%02d", Integer.valueOf(virChanEnableBdingCondition.getChannel()));
			if (conditionChan.equals(channel))
			{
				return virChanEnableBdingCondition;
			}
		}
		
		return null;
	}
}
