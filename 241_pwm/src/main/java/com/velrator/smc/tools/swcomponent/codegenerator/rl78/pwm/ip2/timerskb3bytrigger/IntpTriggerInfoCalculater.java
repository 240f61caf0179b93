/*
 * Builds the INTP trigger display text from a message template and the selected intSignal item,
 * and recomputes it whenever that option changes.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip2.timerskb3bytrigger;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

public final class IntpTriggerInfoCalculater extends AbstractItemValueCalculator {

	private IOption triggerSource;

	@Override
	protected void registerCalculateTriggers() {
		// The signal option is found among the peers of this item's option, so it has to live in
		// the same option set.
		IAllocatableOptionSource source = getItem().getOption().getPeers();

		triggerSource = source.getOption(IP2TimersKB3ByTriggerConstants.EX_OPT_INTP_SIGNAL);
		registerCalculateTrigger(triggerSource);
	}

	@Override
	protected void calculateInput() {
	}

	@Override
	protected void calculateActualInput() {
		// strip the "intSignal" prefix from the selected item id
		String source = Messages.TKB3_ex_RestartInfo.replace("xxx", triggerSource.getSelection().getId().substring(9));
		setActualInput(source);
	}

	@Override
	protected void calculateRegisterValue() {
	}

}
