/*
 * Becomes effective when any channel-indexed copy of an option is enabled and has a given item
 * active. The parameter gives the channel count. Subclasses set optId, a pattern whose "[#m]" is
 * replaced by each channel index, and itemId. attachTo adds selection and enable listeners to
 * every channel option it finds, and each event recomputes the result and stores it through
 * setEffective.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.ip5;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.ADCAPlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractComplexCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOptionEnableListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOptionSelectionListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.OptionEnableEvent;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.OptionSelectionEvent;

public class THScanGrpStingCondition extends AbstractComplexCondition {

	protected String optId;
	protected String itemId;

	/**
	 * Overwritten on each lookup, it holds only the option that a loop visited last.
	 */
	protected IOption optTemp;
	protected IAllocatableOptionSource optionSource;

	protected int channelCount;

	public THScanGrpStingCondition() {

	}

	@Override
	protected void parseParameter(String parameter) {
		try {
			// A non-numeric parameter is logged and leaves channelCount unchanged, zero by
			// default. The condition then evaluates false, and attachTo skips its setup.
			this.channelCount = Integer.parseInt(parameter.trim());
		} catch (NumberFormatException e) {
			ADCAPlugin.logException(e);
		}
	}

	@Override
	protected boolean calculateEffective() {

		if (this.channelCount > 0 && this.optId != null) {
			if (optionSource == null) {
				optionSource = getAllocatalbe()
						.getAdapter(IAllocatableOptionSource.class);
			}

			// For channelCount 3 and optId "th[#m]", options th0, th1 and th2 are checked, and the
			// first match returns true.
			for (int channel = 0; channel < this.channelCount; channel++) {
				optTemp = optionSource.getOption(optId.replace("[#m]",
						Integer.toString(channel)));

				if (optTemp != null && optTemp.getEnabled()
						&& optTemp.isActive(this.itemId)) {
					return true;
				}
			}
		} else {
			return false;
		}

		return false;
	}

	@Override
	public void attachTo(Allocatable allocatable) {
		// optId must be set before attachTo runs. Otherwise no listeners are attached, and the
		// superclass attach is skipped as well.
		if (allocatable == null || this.channelCount <= 0 || this.optId == null) {
			return;
		}
		super.attachTo(allocatable);

		if (optionSource == null) {
			optionSource = allocatable
					.getAdapter(IAllocatableOptionSource.class);
		}

		for (int channel = 0; channel < this.channelCount; channel++) {
			optTemp = optionSource.getOption(optId.replace("[#m]",
					Integer.toString(channel)));

			if (optTemp != null) {
				optTemp.addSelectionListener(new OptSelectionListener());
				optTemp.addEnableListener(new OptEnableListener());
			}
		}
	}

	protected class OptSelectionListener implements
			IOptionSelectionListener {

		@Override
		public void selectionChanged(OptionSelectionEvent event) {
			setEffective(calculateEffective());
		}

	}
	protected class OptEnableListener implements
	IOptionEnableListener {

@Override
public void enableChanged(OptionEnableEvent event) {
	setEffective(calculateEffective());
}

}


}
