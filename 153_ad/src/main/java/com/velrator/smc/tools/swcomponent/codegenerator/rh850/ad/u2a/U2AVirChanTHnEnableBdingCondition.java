/*
 * Decides, for the physical channel given as the parameter, whether some enabled
 * ADCJ_VIRTUAL_CHANNEL child selects it with an ordinary conversion type. It reuses the 64 enable
 * child conditions from its parent. Besides the parent's triggers, it registers each virtual
 * channel's conversionTypeSelect option. Five conversion types disqualify a child: the three
 * wiring-break types, self-diagnosis and data diagnosis.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.u2a;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.ip2.AbstractVirChanEnableBdingCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

public class U2AVirChanTHnEnableBdingCondition extends U2AVirChanPhyChanSelectBdingCondition {


	@Override
	protected void registerConditionTriggers() {
		// The parent registers its own triggers first, and this override only appends the
		// conversion type options.
		super.registerConditionTriggers();

		// A null or empty parameter stops here, and calculateEffective returns false in the same
		// case.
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

			// The Level1 channel picks the child's enable condition, and a missing condition
			// excludes the child.
			String channel = child.getChannel(ChannelLevel.Level1);
			AbstractVirChanEnableBdingCondition virChanEnableBdingCondition = getVirChanEnableCondition(channel);
			IAllocatableOptionSource optionSource = child.getAdapter(IAllocatableOptionSource.class);
			IOption option = optionSource.getOption("physicalChanSelect");
			IOption optConversionType = optionSource.getOption("conversionTypeSelect");

			// For example, an enabled child on the parameter's physical channel with
			// wiringBreak2PullUpADConverType is excluded. The first child passing all tests
			// returns true, and if none passes the result is false.
			if (virChanEnableBdingCondition != null && virChanEnableBdingCondition.getEffective() && option != null
					&& option.isActive(getParameter())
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
