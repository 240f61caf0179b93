/*
 * Makes the condition effective unless the physicalChanSelect option has one of a listed set of
 * physical channels selected. The parameter gives those channel ids, separated by semicolons.
 * registerConditionTriggers looks up the option on the allocatable itself and registers it, so a
 * new selection recomputes the result.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.ip4;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.AbstractComplexCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

public class WiringBreakTHBdingCondition extends AbstractComplexCondition {

	private String[] channels;
	private IOption optPhyChanSelect;

	@Override
	protected void parseParameter(String parameter) {
		super.parseParameter(parameter);
		// A null or empty parameter leaves channels null; otherwise "1;3" gives channels
		// {"1","3"}.
		if (parameter == null || parameter.isEmpty()) {
			return;
		} else {
			this.channels = parameter.trim().split(";");
		}
	}

	@Override
	protected void registerConditionTriggers() {
		super.registerConditionTriggers();
		IAllocatableOptionSource optionSource = this.getAllocatalbe()
				.getAdapter(IAllocatableOptionSource.class);
		optPhyChanSelect = optionSource.getOption("physicalChanSelect");
		if (optPhyChanSelect != null) {
			registerConditionTrigger(optPhyChanSelect);
		}
	}

	protected boolean calculateEffective() {
		String channel = this.getAllocatalbe().getChannel(ChannelLevel.Level0);
		// No listed channels, no option, or a level-0 channel of "2" each make the condition
		// effective without reading the selection.
		if (channels.length == 0 || optPhyChanSelect == null || channel.equals("2")) {
			return true;
		}
		String phyChan = optPhyChanSelect.getSelection().getId();
		// With channels {"1","3"}, selection "3" gives false and selection "2" gives true.
		for (String phyChanId : channels) {
			if (phyChanId.equals(phyChan)) {
				return false;
			}
		}
		return true;
	}
}
