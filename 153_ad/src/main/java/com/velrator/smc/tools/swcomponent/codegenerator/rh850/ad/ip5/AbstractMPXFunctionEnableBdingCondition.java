/*
 * A binding condition that is effective once at least one child virtual channel of the allocatable
 * is both enabled and set to an MPX conversion type. Subclasses add one virChanEnable
 * sub-condition per channel from the constructor. registerConditionTriggers listens to the
 * conversionTypeSelect option of each ADCJ_VIRTUAL_CHANNEL child. calculateEffective walks those
 * same children and pairs each with its sub-condition by its Level2 channel number.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.ip5;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.AbstractComplexCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.ICondition;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

/**
 * This class is for item binding that is effective when any enabled virtual channel uses an MPX conversion type.
 */
public abstract class AbstractMPXFunctionEnableBdingCondition extends AbstractComplexCondition
{
	
	public AbstractMPXFunctionEnableBdingCondition()
	{
		// This runs from the constructor, so subclass instance fields are not yet initialised when
		// the sub-conditions are added.
		addVirChanEnableConditions();
	}
	
	protected abstract void addVirChanEnableConditions();
	
	@Override
	protected void registerConditionTriggers()
	{
		super.registerConditionTriggers();
		for (Allocatable virChan: getAllocatalbe().getChildren())
		{
			// Only children of type ADCJ_VIRTUAL_CHANNEL are watched; other child allocatables are
			// skipped.
			if (! (virChan.getType().equals("ADCJ_VIRTUAL_CHANNEL")))
            {
                continue;
            }
			
			IAllocatableOptionSource optionSource = virChan
					.getAdapter(IAllocatableOptionSource.class);
			
			IOption optConverType = optionSource.getOption("conversionTypeSelect");
			if (optConverType != null)
			{
				registerConditionTrigger(optConverType);
			}
		}

	}
	
	@Override
	protected boolean calculateEffective()
	{
		for (Allocatable virChan: getAllocatalbe().getChildren())
		{
			// This uses the same type filter as trigger registration, so each channel that is
			// evaluated is one that retriggers on a conversion type change.
			if (! (virChan.getType().equals("ADCJ_VIRTUAL_CHANNEL")))
			{
				continue;
			}

			// The Level2 channel picks the matching sub-condition; for example, "3" matches a
			// child whose getChannel() is 3.
			String channel = virChan.getChannel(ChannelLevel.Level2);
			
			IAllocatableOptionSource optionSource = virChan
					.getAdapter(IAllocatableOptionSource.class);
			IOption optConverType = optionSource.getOption("conversionTypeSelect");

			AbstractVirChanEnableBdingCondition virChanEnableCondition = 
			                        getVirChanEnableCondition(channel);
			
			// Returns at the first qualifying channel, and gives false when there are no children
			// or none of them qualifies.
			if (checkEffective(optConverType, virChanEnableCondition) == true)
			{
				return true;
			}
		}
		
		return false;
	}

	private boolean checkEffective(IOption optConverType,
			AbstractVirChanEnableBdingCondition virChanEnableCondition)
	{
		// A channel without a conversion type option or without a matching sub-condition never
		// counts.
		if ((optConverType == null) || (virChanEnableCondition == null))
		{
			return false;
		}
		
		if (!virChanEnableCondition.calculateEffective())
		{
			return false;
		}
		
		// Either mpxNormalADConverType or mpxAddModeADConverType counts as MPX use.
		if (!(optConverType.isActive("mpxNormalADConverType") ||
				optConverType.isActive("mpxAddModeADConverType")))
		{
			return false;
		}
		return true;
		
	}
	
    private AbstractVirChanEnableBdingCondition getVirChanEnableCondition(String channel)
    {
        if ((channel == null) || (channel.isEmpty()))
        {
            return null;
        }
        
        for (ICondition subCondition: getChildren())
        {
        	// Every child is cast to AbstractVirChanEnableBdingCondition, so subclasses must add
        	// only that type of child.
        	AbstractVirChanEnableBdingCondition virChanEnableCondition = (AbstractVirChanEnableBdingCondition)subCondition;
            
            if (virChanEnableCondition == null)
            {
                continue;
            }
            
            // The number is formatted in plain decimal, so a channel string such as "03" never
            // matches 3.
            if (Integer.toString(virChanEnableCondition.getChannel()).equals(channel))
            {
                return virChanEnableCondition;
            }
        }
        
        return null;
    }
    
}
