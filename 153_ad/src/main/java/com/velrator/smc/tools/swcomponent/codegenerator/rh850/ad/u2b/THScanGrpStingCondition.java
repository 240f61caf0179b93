/*
 * Performs the same per-channel lookup as THScanGrpBdingCondition, but an option counts only while
 * it is also enabled, and the condition reacts to enable changes. registerConditionTriggers builds
 * each id by replacing "[#m]" in optId with the indices 0 to channelCount-1. It registers each
 * option it finds as a trigger and attaches a listener that recomputes the state through
 * setEffective(calculateEffective()). optId is never assigned in this class; while it is null,
 * nothing is registered and the condition evaluates to false.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.u2b;

import com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.ADCAPlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractComplexCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOptionEnableListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.OptionEnableEvent;

public class THScanGrpStingCondition extends AbstractComplexCondition {
	protected String optId;
	protected IOption optTemp;
	protected IAllocatableOptionSource optionSource;
	protected int channelCount;

	@Override
	protected void parseParameter(String parameter) {
		try {
			// If the parameter is not a number, the exception is logged and channelCount keeps its
			// previous value, 0 by default, so no channel is ever examined.
			this.channelCount = Integer.parseInt(parameter.trim());
		} catch (NumberFormatException e) {
			ADCAPlugin.logException(e);
		}
	}

	@Override
	protected void registerConditionTriggers() {
		super.registerConditionTriggers();
		// Triggers are registered only when there is an allocatable, a channel count above zero
		// and an optId; otherwise the method returns after the superclass registration.
		if (getAllocatalbe() != null && this.channelCount > 0 && this.optId != null) {
			if (null == this.optionSource)
				this.optionSource = (this
						.getAllocatalbe()
						.getAdapter(IAllocatableOptionSource.class));
			for (int channel = 0; channel < this.channelCount; channel++) {
				optTemp = this.optionSource.getOption(this.optId.replace("[#m]",
						Integer.toString(channel)));
				if (null != this.optTemp) {
					registerConditionTrigger(this.optTemp);
					// Each call attaches one new listener to every option it finds. A change of
					// the option's enabled state then re-evaluates all channels, not just this
					// one.
					this.optTemp.addEnableListener(new IOptionEnableListener() {

						@Override
						public void enableChanged(OptionEnableEvent event) {
							setEffective(calculateEffective());
						}
					});
				}
			}
		} else {
			return;
		}
	}

	protected boolean calculateEffective() {
		if (this.channelCount > 0 && this.optId != null) {
			if (null == this.optionSource)
				this.optionSource = (this.getAllocatalbe()
						.getAdapter(IAllocatableOptionSource.class));
			for (int channel = 0; channel < this.channelCount; channel++) {
				optTemp = this.optionSource.getOption(this.optId.replace("[#m]",
						Integer.toString(channel)));
				// Unlike trigger registration, this check skips disabled options, so a checked but
				// disabled channel does not make the condition effective.
				if (null != optTemp && optTemp.getEnabled() && this.optTemp.isActive("checked")) {
					return true;

				}
			}

		} else {
			return false;
		}
		return false;
	}
}
