/*
 * Makes the condition effective unless the physicalChanSelect option has one of the
 * semicolon-listed channel ids selected; a level-0 channel of "2" is always effective. It also
 * offers operations that change that selection. The false operation selects the first item whose
 * id is listed, and the true operation selects the first item whose id is not listed. Both
 * operations walk the option's items in the order the option returns them.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.ip4;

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

	/**
	 * Each call returns a new operation object that reads optPhyChanSelect and channels only when
	 * used.
	 */
	@Override
	public IFalseOperation getFalseOperation() {
		return new FalseOperation();
	}

	@Override
	public ITrueOperation getTrueOperation() {
		return new TrueOperation();
	}

	/**
	 * Moves the selection onto a listed channel, which makes calculateEffective return false
	 * unless the level-0 channel is "2".
	 */
	private class FalseOperation implements IFalseOperation {

		public String getOptionName() {
			if (optPhyChanSelect == null) {
				return null;
			} else {
				return optPhyChanSelect.getName();
			}
		}

		public String getSelectionName() {
			// Gives the name of the first listed channel among the items, otherwise null.
			for (IItem item : optPhyChanSelect.getItems()) {
				if (Arrays.asList(channels).contains(item.getId())) {
					return item.getName();
				}
			}
			return null;
		}

		/**
		 * Selects only the first listed item; if no item id is listed, the selection stays as it
		 * was.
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

	/**
	 * Moves the selection off every listed channel, which makes calculateEffective return true.
	 */
	private class TrueOperation implements ITrueOperation {

		public String getOptionName() {
			if (optPhyChanSelect == null) {
				return null;
			} else {
				return optPhyChanSelect.getName();
			}
		}

		/**
		 * Returns the first item whose id is not in channels; e.g. items 0, 1, 2 with channels
		 * {"0"} gives item 1's name.
		 */
		public String getSelectionName() {
			for (IItem item : optPhyChanSelect.getItems()) {
				if (!Arrays.asList(channels).contains(item.getId())) {
					return item.getName();
				}
			}
			return null;
		}

		/**
		 * Selects the same first unlisted item, so getSelectionName names what run will choose; if
		 * every item is listed, nothing changes.
		 */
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
