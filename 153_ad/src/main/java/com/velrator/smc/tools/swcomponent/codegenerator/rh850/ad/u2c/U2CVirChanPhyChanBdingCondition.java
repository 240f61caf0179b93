/*
 * Decides whether the physical channel named by the parameter is selected by an enabled U2C
 * virtual channel that does a normal conversion. It builds on the select condition, which supplies
 * the per-channel enable conditions, by also registering each virtual channel's
 * conversionTypeSelect option as a trigger and by rejecting virtual channels set to the
 * self-diagnosis or data-diagnosis conversion types.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.u2c;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.ip5.AbstractVirChanEnableBdingCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

public class U2CVirChanPhyChanBdingCondition extends U2CVirChanPhyChanSelectBdingCondition {

	
	protected void registerConditionTriggers()
	{
		// Base triggers stay registered, and the extra ones are added only when a parameter is
		// set, which is the only case in which calculateEffective can return true.
		super.registerConditionTriggers();
		
		// check parameter
		if (this.getParameter() == null || this.getParameter().isEmpty())
			return; 
		
		// register condition trigger: option[conversionTypeSelect]
		for (Allocatable child : this.getAllocatalbe().getChildren())
		{
			if (!child.getType().equals("ADCJ_VIRTUAL_CHANNEL"))
				continue;

			IAllocatableOptionSource optionSource = child.getAdapter(IAllocatableOptionSource.class);
	        IOption optConversionTypeSelect = optionSource.getOption("conversionTypeSelect");
	        if (optConversionTypeSelect != null)
	            this.registerConditionTrigger(optConversionTypeSelect);
		}
	}
	
	protected boolean calculateEffective()
	{
		// check parameter
		if (this.getParameter() == null || this.getParameter().isEmpty())
			return false;
		
		// check condition
		for (Allocatable child : this.getAllocatalbe().getChildren())
		{
			if (!child.getType().equals("ADCJ_VIRTUAL_CHANNEL"))
				continue;
			// The child's Level1 channel picks the matching enable condition, and a null result
			// means this child does not count.
			String channel = child.getChannel(ChannelLevel.Level1);
			
			 AbstractVirChanEnableBdingCondition virChanEnableBdingCondition = getVirChanEnableCondition(channel);

			IAllocatableOptionSource optionSource = child.getAdapter(IAllocatableOptionSource.class);
			IOption option = optionSource.getOption("physicalChanSelect");
			IOption optConversionType = optionSource.getOption("conversionTypeSelect");
	        // Returns true at the first virtual channel that is enabled, has physicalChanSelect
	        // active for the parameter and uses neither diagnosis type; a child with
	        // conversionTypeSelect on dataDiagADConverType is skipped.
	        if (virChanEnableBdingCondition != null && 
	        		virChanEnableBdingCondition.getEffective() &&
	        		option != null && 
	        		option.isActive(this.getParameter()) &&
	        		optConversionType != null &&
	        		!optConversionType.isActive("adCoreSelfDiagADConverType") && !optConversionType.isActive("dataDiagADConverType"))
				return true;
		}
		
		return false;
	}
}
