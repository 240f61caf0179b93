/*
 * Calculates the hint text for a hardware-trigger item by putting the currently selected
 * "hwTriggerSource" item's name into a message template. It recalculates whenever that option
 * changes.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.ad.g24.normal;

import com.velrator.smc.tools.swcomponent.codegenerator.rl78.ad.ip1.ui.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

public class ADHWTiggerHintInfoCalculater extends AbstractItemValueCalculator {

	private IOption triggerSource;
	/**
	 * This must run before calculateActualInput, since it is the only place triggerSource is set.
	 */
	protected void registerCalculateTriggers() {
		IAllocatableOptionSource source = getItem().getOption().getPeers();
		triggerSource = source.getOption("hwTriggerSource");
		this.registerCalculateTrigger(triggerSource);
	}

	@Override
	protected void calculateInput() {

	}

	@Override
	protected void calculateRegisterValue() {

	}

	@Override
	protected void calculateActualInput() {
		String actualInput = "";

		// The "xxx" placeholder in the message is swapped for the selected trigger's display name.
		actualInput = Messages.ADComposite_lblTriggerHintInfo.replace("xxx", triggerSource.getSelection().getName());

		this.setActualInput(actualInput);
	}

}
