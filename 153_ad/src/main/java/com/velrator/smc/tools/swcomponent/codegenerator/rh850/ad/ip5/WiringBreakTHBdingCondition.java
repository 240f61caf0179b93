/*
 * Keeps a condition effective unless the selected "physicalChanSelect" item is in a
 * semicolon-separated list of ids given as the parameter.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.ip5;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.AbstractComplexCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

public class WiringBreakTHBdingCondition extends AbstractComplexCondition {
	private IOption optPhyChanSelect;
	
	private String[] channels;

	@Override
	protected void parseParameter(String parameter) {
		super.parseParameter(parameter);
		if (parameter == null || parameter.isEmpty()) {
			return;
		}
		parameter = parameter.trim();
		channels = parameter.split(";");
	}

	@Override
	protected void registerConditionTriggers() {
		super.registerConditionTriggers();
		
		IAllocatableOptionSource optionSource = getAllocatalbe()
				.getAdapter(IAllocatableOptionSource.class);
		optPhyChanSelect = optionSource
				.getOption("physicalChanSelect");
		if (optPhyChanSelect != null) {
			registerConditionTrigger(optPhyChanSelect);
		}
	}

	@Override
	protected boolean calculateEffective() {
		// With no list, no option, or a Level0 channel of "2", the result is true.
		String channel = getAllocatalbe().getChannel(ChannelLevel.Level0);
		
		if (channels == null || channels.length == 0 || optPhyChanSelect == null || channel.equals("2")) {
			return true;
		}
		// For parameter "1;3" and selected id "3", the loop finds a match and returns false. A
		// selected id of "2" returns true.
		String phyChan = optPhyChanSelect.getSelection().getId();
		// check if current physical channel is in not support list
		for (String phyChanId : channels) {
			if (phyChanId.equals(phyChan)) {
				return false;
			}
		}
		return true;
	}

}
