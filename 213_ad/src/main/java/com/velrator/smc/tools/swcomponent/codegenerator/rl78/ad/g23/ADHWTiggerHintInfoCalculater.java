/*
 * Builds a hint text for hardware-trigger items from the selected "hwTriggerSource" option.
 * registerCalculateTriggers finds that option among the item's peers and registers it. A change of
 * trigger source therefore reruns calculateActualInput, which puts the selection's name into the
 * message's "xxx" slot.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.ad.g23;

import com.velrator.smc.tools.swcomponent.codegenerator.rl78.ad.ip1.ui.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

public class ADHWTiggerHintInfoCalculater extends AbstractItemValueCalculator {
	private IOption triggerSource;
	
	protected void registerCalculateTriggers() {
		IAllocatableOptionSource source = getItem().getOption().getPeers();
		triggerSource = source.getOption("hwTriggerSource");
		registerCalculateTrigger(triggerSource);
	}
	
	/**
	 * Left empty because these items compute no input or register value, only the actual-input
	 * text.
	 */
	protected void calculateInput() {
		
	}
	
	protected void calculateRegisterValue() {
		
	}

	@Override
	protected void calculateActualInput() {
		String actualInput = "";
		
		actualInput = Messages.ADComposite_lblTriggerHintInfo.replace("xxx", triggerSource.getSelection().getName());

		setActualInput(actualInput);
	}
	
}
