/*
 * Decides whether the physical channel named by the parameter is selected by an enabled U2C
 * virtual channel whose conversion type is not excluded. It follows the same steps as
 * U2CVirChanPhyChanBdingCondition, including registering each virtual channel's
 * conversionTypeSelect option as an extra trigger, but it rejects five conversion types: the three
 * wiring-break types as well as the self-diagnosis and data-diagnosis ones.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.u2c;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.ip5.AbstractVirChanEnableBdingCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

public class U2CVirChanTHnEnableBdingCondition extends U2CVirChanPhyChanSelectBdingCondition {

	
	protected void registerConditionTriggers()
	{
		// Extra triggers are registered only for a non-empty parameter, since otherwise
		// calculateEffective always returns false.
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
			// The Level1 channel picks the enable condition for this virtual channel, and a null
			// result means the child does not count.
			String channel = child.getChannel(ChannelLevel.Level1);
			
			 AbstractVirChanEnableBdingCondition virChanEnableBdingCondition = getVirChanEnableCondition(channel);

			IAllocatableOptionSource optionSource = child.getAdapter(IAllocatableOptionSource.class);
			IOption option = optionSource.getOption("physicalChanSelect");
			IOption optConversionType = optionSource.getOption("conversionTypeSelect");
	        // True at the first enabled virtual channel that selects the parameter's physical
	        // channel with none of the five excluded types active; a child on
	        // wiringBreak1ADConverType counts for the physical-channel condition but not here.
	        if (virChanEnableBdingCondition != null && 
	        		virChanEnableBdingCondition.getEffective() &&
	        		option != null && 
	        		option.isActive(this.getParameter()) &&
	        		optConversionType != null &&
                            !optConversionType.isActive("wiringBreak1ADConverType") &&
                            !optConversionType.isActive("wiringBreak2PullDownADConverType") &&
                            !optConversionType.isActive("wiringBreak2PullUpADConverType") &&
	        		!optConversionType.isActive("adCoreSelfDiagADConverType") &&
	        		!optConversionType.isActive("dataDiagADConverType"))
				return true;
		}
		
		// False when no virtual-channel child qualifies or when there are no such children.
		return false;
	}
}
