/*
 * Narrows the inherited physical-channel select binding: it holds when an ADCJ_VIRTUAL_CHANNEL
 * child is enabled, has the parameter selected as its physical channel, and uses a conversion type
 * other than the two diag types. Each such child's conversion type option is registered as a
 * trigger, alongside the triggers the parent registers.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.u2b;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.ip4.AbstractVirChanEnableBdingCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

public class U2BVirChanPhyChanBdingCondition extends U2BVirChanPhyChanSelectBdingCondition {

	@Override
	protected void registerConditionTriggers() {
		super.registerConditionTriggers();

		// Checked after super, so the inherited triggers are still registered when no parameter is
		// set; an empty parameter also makes calculateEffective return false.
		if (getParameter() == null || getParameter().isEmpty()) {
			return;
		}

		for (Allocatable child : getAllocatalbe().getChildren()) {
			if (!child.getType().equals("ADCJ_VIRTUAL_CHANNEL")) {
				continue;
			}

			IAllocatableOptionSource optionSource = child
					.getAdapter(IAllocatableOptionSource.class);

			IOption optConversionTypeSelect = optionSource.getOption("conversionTypeSelect");

			if (optConversionTypeSelect != null) {
				registerConditionTrigger(optConversionTypeSelect);
			}
		}
	}

	@Override
	protected boolean calculateEffective() {
		if (getParameter() == null || getParameter().isEmpty()) {
			return false;
		}

		for (Allocatable child : getAllocatalbe().getChildren()) {
			if (!child.getType().equals("ADCJ_VIRTUAL_CHANNEL")) {
				continue;
			}
			
			String channel = child.getChannel(ChannelLevel.Level1);
			// Looks up the enable condition for the child's Level1 channel; a null result skips
			// the child.
			AbstractVirChanEnableBdingCondition virChanEnableBdingCondition = getVirChanEnableCondition(channel);
			
			IAllocatableOptionSource optionSource = child
					.getAdapter(IAllocatableOptionSource.class);
			IOption option = optionSource.getOption("physicalChanSelect");
			
			IOption optConversionType = optionSource.getOption("conversionTypeSelect");

			// One qualifying child is enough; a child with no physicalChanSelect or
			// conversionTypeSelect option never qualifies.
			if (virChanEnableBdingCondition != null && virChanEnableBdingCondition.getEffective() && option != null
					&& option.isActive(getParameter()) 
					&& optConversionType !=null 
					&& !optConversionType.isActive("adCoreSelfDiagADConverType") && !optConversionType.isActive("dataDiagADConverType") ) {
				return true;
			}

		}

		return false;
	}

}
