/*
 * Decides whether a setting is effective from the allocatable's level-0 channel and the current
 * selection of the "physicalChanSelect" option, checked against a list of ids parsed from the
 * parameter. parseParameter fills the id list, and registerConditionTriggers looks up the option
 * and registers it as a trigger. The condition is false only when the selected id is in the list.
 * FalseOperation and TrueOperation each report and apply the first item of the option whose id is
 * inside the list (false) or outside it (true).
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.ip3;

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

	@Override
	protected void parseParameter(String parameter) {
		super.parseParameter(parameter);
		if (parameter != null && !parameter.isEmpty()) {
			// Only the ends are trimmed, so "a;b" gives {"a","b"} but "a; b" gives {"a"," b"}, and
			// " b" never equals an item id.
			channels = parameter.trim().split(";");
		}
	}

	@Override
	protected void registerConditionTriggers() {
		super.registerConditionTriggers();
		IAllocatableOptionSource optionSource = getAllocatalbe().getAdapter(
		    IAllocatableOptionSource.class);
		// The option can be absent for this allocatable; it then stays null, no trigger is
		// registered and calculateEffective returns true.
		optPhyChanSelect = optionSource.getOption("physicalChanSelect");
		if (optPhyChanSelect != null) {
			registerConditionTrigger(optPhyChanSelect);
		}
	}

	/**
	 * Example: with ids {"A","B"} and level-0 channel "0", a selection of "B" gives false and a
	 * selection of "C" gives true.
	 */
	protected boolean calculateEffective() {
		String channel = getAllocatalbe().getChannel(ChannelLevel.Level0);
		if (channels.length == 0 || optPhyChanSelect == null) {
			return true;
		}
		// A level-0 channel of "2" gives true whatever the selection.
		if (channel.equals("2")) {
			return true;
		}
		String phyChan = optPhyChanSelect.getSelection().getId();
		for (String phyChanId : channels) {
			if (phyChanId.equals(phyChan)) {
				return false;
			}
		}
		return true;
	}

	public IFalseOperation getFalseOperation() {
		return new FalseOperation();
	}

	public ITrueOperation getTrueOperation() {
		return new TrueOperation();
	}

	private class FalseOperation implements IFalseOperation {

		public String getOptionName() {
			if (optPhyChanSelect == null) {
				return null;
			}
			return optPhyChanSelect.getName();
		}

		public String getSelectionName() {
			// Walks the items in the option's own order and takes the first listed id, the same
			// item that run() selects.
			for (IItem item : optPhyChanSelect.getItems()) {
				if (Arrays.asList(channels).contains(item.getId())) {
					return item.getName();
				}
			}
			return null;
		}

		/**
		 * Stops at the first match, so at most one selection change is made; if no item matches,
		 * the selection is left as it was.
		 */
		public void run() {
			for (IItem item : optPhyChanSelect.getItems()) {
				if (Arrays.asList(channels).contains(item.getId())) {
					optPhyChanSelect.setSelection(item.getId());
					break;
				}
			}
		}

	}

	private class TrueOperation implements ITrueOperation {

		public String getOptionName() {
			if (optPhyChanSelect == null) {
				return null;
			}
			return optPhyChanSelect.getName();
		}

		public String getSelectionName() {
			// Mirror of the false case: takes the first item whose id is not in the list.
			for (IItem item : optPhyChanSelect.getItems()) {
				if (!Arrays.asList(channels).contains(item.getId())) {
					return item.getName();
				}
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
