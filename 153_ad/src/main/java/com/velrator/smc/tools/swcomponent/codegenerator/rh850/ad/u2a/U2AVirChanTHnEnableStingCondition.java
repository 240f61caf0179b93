/*
 * String-variant check of whether the physical channel given to the constructor is selected by
 * some enabled ADCJ_VIRTUAL_CHANNEL child whose conversion type is ordinary. The phyChan field
 * takes the place of a parameter, and the 64 enable child conditions come from the parent. Beyond
 * the parent's triggers, each virtual channel's conversionTypeSelect option is registered. The
 * wiring-break, self-diagnosis and data-diagnosis conversion types disqualify a child.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.u2a;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.ip2.AbstractVirChanEnableStingCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

public class U2AVirChanTHnEnableStingCondition extends U2AVirChanPhyChanSelectStingCondition {



	public U2AVirChanTHnEnableStingCondition(String phyChan) {
		super(phyChan);
	}


	@Override
	protected void registerConditionTriggers() {
		// Parent triggers are registered first, and the conversion type options are added after
		// them.
		super.registerConditionTriggers();

		// Without a physical channel nothing more is registered, and calculateEffective likewise
		// returns false.
		if ((phyChan == null) || (phyChan.isEmpty())) {
			return;
		}

		for (Allocatable child : getAllocatalbe().getChildren()) {
			if(!child.getType().equals("ADCJ_VIRTUAL_CHANNEL")) {
				continue;
			}

			IAllocatableOptionSource optionSource = child.getAdapter(IAllocatableOptionSource.class);
			IOption optPhyChanSelect = optionSource.getOption("conversionTypeSelect");

			if (optPhyChanSelect != null) {
				registerConditionTrigger(optPhyChanSelect);
			}
		}
	}

	@Override
	protected boolean calculateEffective() {
		if ((phyChan == null) || (phyChan.isEmpty())) {
			return false;
		}

		for (Allocatable child : getAllocatalbe().getChildren()) {
			if(!child.getType().equals("ADCJ_VIRTUAL_CHANNEL")) {
				continue;
			}

			String channel = child.getChannel(ChannelLevel.Level1);
			// The child's Level1 channel looks up its enable condition, and a null condition
			// excludes the child.
			AbstractVirChanEnableStingCondition virChanEnableStingCondition = getVirChanEnableCondition(channel);
			IAllocatableOptionSource optionSource = child.getAdapter(IAllocatableOptionSource.class);
			IOption optVirChanPhyChan = optionSource.getOption("physicalChanSelect");
			IOption optConversionType = optionSource.getOption("conversionTypeSelect");

			// For example, an enabled child selecting phyChan with adCoreSelfDiagADConverType is
			// excluded. The first child passing all checks returns true, and if none passes the
			// result is false.
			if (virChanEnableStingCondition != null && virChanEnableStingCondition.getEffective() && optVirChanPhyChan != null
					&& optVirChanPhyChan.isActive(phyChan)
					&& optConversionType != null && !optConversionType.isActive("wiringBreak1ADConverType")
					&& !optConversionType.isActive("wiringBreak2PullDownADConverType")
					&& !optConversionType.isActive("wiringBreak2PullUpADConverType")
					&& !optConversionType.isActive("adCoreSelfDiagADConverType")
					&& !optConversionType.isActive("dataDiagADConverType")) {
				return true;
			}
		}

		return false;
	}

}
