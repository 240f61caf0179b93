/*
 * Builds the hint text for a hardware trigger source item. It watches the peer option
 * hwTriggerSource, and on each recalculation sets the item's actual input to a hint message that
 * names the selected source.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.ad.g22;

import com.velrator.smc.tools.swcomponent.codegenerator.rl78.ad.ip1.ui.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

/**
 * Calculates trigger hint info of AD hardware for RL78/G22 project.
 */
public class ADHWTiggerHintInfoCalculater extends AbstractItemValueCalculator {

	private IOption triggerSource;

	@Override
	protected void registerCalculateTriggers() {
		IAllocatableOptionSource source = this.getItem().getOption().getPeers();
		triggerSource = source.getOption("hwTriggerSource");//$NON-NLS-1$
		registerCalculateTrigger(triggerSource);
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
		actualInput = Messages.ADComposite_lblTriggerHintInfo.replace("xxx",
				triggerSource.getSelection().getName());
		
		// A selected name that contains ELC switches to the SNOOZE variant of the hint; replace
		// puts that name in place of every xxx in the message.
		if(triggerSource.getSelection().getName().contains("ELC"))
		{
			actualInput = Messages.ADComposite_lblTriggerHintInfo_SNOOZE.replace("xxx",
					triggerSource.getSelection().getName());
		}
		setActualInput(actualInput);
	}

}
