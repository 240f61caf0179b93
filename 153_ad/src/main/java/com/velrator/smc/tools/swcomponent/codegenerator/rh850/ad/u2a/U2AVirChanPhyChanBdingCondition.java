/*
 * Decides, for the physical channel given as the parameter, whether some enabled
 * ADCJ_VIRTUAL_CHANNEL child selects it with a conversion type other than self-diagnosis or data
 * diagnosis. It reuses the 64 per-channel enable conditions its parent creates. Besides the
 * parent's triggers, it registers each virtual channel's conversionTypeSelect option.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.u2a;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.ip2.AbstractVirChanEnableBdingCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

public class U2AVirChanPhyChanBdingCondition extends U2AVirChanPhyChanSelectBdingCondition {
	@Override
	protected void registerConditionTriggers() {
		// The parent's triggers are kept, and the loop below only adds each virtual channel's
		// conversion type option.
		super.registerConditionTriggers();

		// With no parameter nothing more is registered; calculateEffective then always returns
		// false.
		if ((getParameter() == null) || (getParameter().isEmpty())) {
			return;
		}

		for (Allocatable child : getAllocatalbe().getChildren()) {
			if(!child.getType().equals("ADCJ_VIRTUAL_CHANNEL")) {
				continue;
			}

			IAllocatableOptionSource optionSource = child.getAdapter(IAllocatableOptionSource.class);
			IOption optConversionTypeSelect = optionSource.getOption("conversionTypeSelect");

			if (optConversionTypeSelect != null) {
				registerConditionTrigger(optConversionTypeSelect);
			}
		}
	}

	@Override
	protected boolean calculateEffective() {
		if ((getParameter() == null) || (getParameter().isEmpty())) {
			return false;
		}

		for (Allocatable child : getAllocatalbe().getChildren()) {
			if(!child.getType().equals("ADCJ_VIRTUAL_CHANNEL")) {
				continue;
			}

			String channel = child.getChannel(ChannelLevel.Level1);
			// The Level1 channel selects the matching child enable condition, and a null result
			// means this child cannot count.
			AbstractVirChanEnableBdingCondition virChanEnableBdingCondition = getVirChanEnableCondition(channel);
			IAllocatableOptionSource optionSource = child.getAdapter(IAllocatableOptionSource.class);
			IOption option = optionSource.getOption("physicalChanSelect");
			IOption optConversionType = optionSource.getOption("conversionTypeSelect");

			// For example, a child that is enabled and set to the parameter's physical channel but
			// uses dataDiagADConverType is skipped, and the loop tries the next child. The first
			// child passing every test returns true.
			if (virChanEnableBdingCondition != null && virChanEnableBdingCondition.getEffective() && option != null
					&& option.isActive(getParameter())
					&& optConversionType != null && !optConversionType.isActive("adCoreSelfDiagADConverType")
					&& !optConversionType.isActive("dataDiagADConverType")) {
				return true;
			}
		}

		return false;
	}
}
