/*
 * Decides whether any of a run of per-channel options is active for "checked", and registers those
 * options as triggers. parseParameter reads the channel count from the condition parameter.
 * Subclasses set optId, a template in which "[#m]" is replaced by each index from 0 to
 * channelCount-1 to form option ids. Both methods fetch the option source lazily from the
 * allocatable's adapter and cache it in a shared field.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.u2b;

import com.velrator.smc.tools.swcomponent.codegenerator.binding.AbstractComplexCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.ADCAPlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

public class THScanGrpBdingCondition extends AbstractComplexCondition {
	protected String optId;
	protected IOption optTemp;
	protected IAllocatableOptionSource optionSource;
	protected int channelCount;

	@Override
	protected void parseParameter(String parameter) {
		try {
			// A non-numeric parameter is logged and leaves channelCount as it was, which is 0 if
			// it was never set; with 0, calculateEffective returns false.
			this.channelCount = Integer.parseInt(parameter.trim());
		} catch (NumberFormatException e) {
			ADCAPlugin.logException(e);
		}
	}

	protected boolean calculateEffective() {
		if (this.channelCount > 0 && this.optId != null) {
			if (null == this.optionSource)
				this.optionSource = (this
						.getAllocatalbe().getAdapter(IAllocatableOptionSource.class));
			// Example: with optId "th[#m]A" and channelCount 3, the ids th0A, th1A and th2A are
			// looked up. The result is true at the first one that is active for "checked".
			for (int channel = 0; channel < this.channelCount; channel++) {
				optTemp = this.optionSource.getOption(this.optId.replace("[#m]",
						Integer.toString(channel)));
				if (null != optTemp && this.optTemp.isActive("checked")) {
					return true;

				}
			}
		} else {
			return false;
		}
		return false;
	}

	@Override
	protected void registerConditionTriggers() {
		super.registerConditionTriggers();
		if (getAllocatalbe() != null && this.optId != null) {
			if (null == this.optionSource)
				this.optionSource = (this
						.getAllocatalbe()
						.getAdapter(IAllocatableOptionSource.class));
			for (int channel = 0; channel < this.channelCount; channel++) {
				optTemp = this.optionSource.getOption(this.optId.replace("[#m]",
						Integer.toString(channel)));
				if (null != this.optTemp) {
					registerConditionTrigger(this.optTemp);
				}
			}
		} else {
			return;
		}

	}
}
