/*
 * Decides whether a setting is effective from three inputs: a semicolon-separated list of physical
 * channel IDs passed as the parameter, the current selection of the physicalChanSelect option, and
 * the allocatable's Level0 channel. registerConditionTriggers registers that option as a trigger.
 * The false and true operation classes move the option's selection onto or off the listed IDs, so
 * that either outcome can be reached.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.ip5;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractComplexCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IFalseOperation;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.ITrueOperation;

import java.util.Arrays;

public class WiringBreakTHStingCondition extends AbstractComplexCondition {
	private String[] channels;
	private IOption optPhyChanSelect;
	protected void parseParameter(String parameter) {
		super.parseParameter(parameter);
		if ((parameter == null) || (parameter.isEmpty()))
			return;
		
		// Example: parameter " 0;1 " trims to "0;1" and splits into {"0", "1"}; a trailing ";"
		// adds no empty entry because split drops trailing empty strings.
		channels = parameter.trim().split(";");
	}
	
	protected void registerConditionTriggers() {
		super.registerConditionTriggers();
		IAllocatableOptionSource optionSource = getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
		// The option may be absent for this allocatable, so it is registered only when found; the
		// same null check gates calculateEffective and getOptionName.
		optPhyChanSelect = optionSource.getOption("physicalChanSelect");
		if (optPhyChanSelect != null)
			registerConditionTrigger(optPhyChanSelect);
	}
	
	/**
	 * With a non-empty list and the option present, a Level0 channel of "2" is effective outright;
	 * otherwise the result is false only when the selected item ID is in the list. Example: list
	 * {"0","1"}, channel "5" and selection "1" give false, while selection "3" gives true. An
	 * empty list or a missing option gives true.
	 */
	protected boolean calculateEffective() {
		String channel = getAllocatalbe().getChannel(ChannelLevel.Level0);
		if ((channels.length != 0) && (optPhyChanSelect != null)) {
			if (channel.equals("2"))
				return true;
		}
		else {
			return true;
		}
		
		String phyChan = optPhyChanSelect.getSelection().getId();
		for (String phyChanId : channels) {
			if (phyChanId.equals(phyChan))
				return false;
		}
		
		return true;
	}

	public IFalseOperation getFalseOperation() {
		return new FalseOperation();
	}
	
	/**
	 * getOptionName returns null without the option. getSelectionName names the first item whose ID
	 * is listed.
	 */
	private class FalseOperation implements IFalseOperation {
		public String getOptionName() {
			if (optPhyChanSelect == null)
				return null;
			return optPhyChanSelect.getName();
		}

		public String getSelectionName() {
			for (IItem item : optPhyChanSelect.getItems()) {
				if (Arrays.asList(channels).contains(item.getId()))
					return item.getName();
			}
			return null;
		}

		public void run() {
			for (IItem item : optPhyChanSelect.getItems()) {
				if (Arrays.asList(channels).contains(item.getId())) {
					optPhyChanSelect.setSelection(item.getId());
					break;
				}
			}
		}
	}
	
	public ITrueOperation getTrueOperation() {
		return new TrueOperation();
	}
	
	/**
	 * getSelectionName names the first item whose ID is not listed. It returns null when every item
	 * is listed.
	 */
	private class TrueOperation implements ITrueOperation {
		public String getOptionName() {
			if (optPhyChanSelect == null)
				return null;
			return optPhyChanSelect.getName();
		}

		public String getSelectionName() {
			for (IItem item : optPhyChanSelect.getItems()) {
				if (!Arrays.asList(channels).contains(item.getId()))
					return item.getName();
			}
			return null;
		}

		public void run() {
			for (IItem item : optPhyChanSelect.getItems()) {
				if (!Arrays.asList(channels).contains(item.getId())) {
					optPhyChanSelect.setSelection(item.getId());
					break;
				}
			}
		}
	}
}
