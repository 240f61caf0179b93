/*
 * Decides whether a channel's "physicalChanSelect" option is free of a semicolon-separated list of
 * item IDs given as the parameter, and switches that option to match. parseParameter stores the
 * list and registerConditionTriggers looks up the option, so calculateEffective relies on both
 * having run. The condition is effective when the current selection is not listed. The false
 * operation moves the selection onto the first listed item, and the true operation moves it onto
 * the first unlisted one.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.ip2;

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
	protected void parseParameter(String param) {
		super.parseParameter(param);

		if (param == null || param.isEmpty()) {
			return;
		}

		// Only the outer whitespace is trimmed, so "A; B" yields "A" and " B".
		this.channels = param.trim().split(";");
	}

	@Override
	protected void registerConditionTriggers() {
		super.registerConditionTriggers();

		IAllocatableOptionSource optSrc = this.getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
		// The option may not exist for this allocatable; it is then not registered as a trigger,
		// and calculateEffective treats it as effective.
		optPhyChanSelect = optSrc.getOption("physicalChanSelect");

		if (null != optPhyChanSelect) {
			this.registerConditionTrigger(optPhyChanSelect);
		}
	}

	protected boolean calculateEffective() {

		String currentChn = this.getAllocatalbe().getChannel(ChannelLevel.Level0);

		// Any of these three cases returns true without reading the selection, so a Level0 channel
		// of "2" is never restricted.
		if (this.channels.length == 0 || optPhyChanSelect == null || currentChn.equals("2")) {
			return true;
		}

		String phyChan = optPhyChanSelect.getSelection().getId();

		// For example, with channels {"A","B"}, a selection of "B" gives false and a selection of
		// "C" gives true.
		for (String phyChanId : this.channels) {
			if (phyChanId.equals(phyChan)) {
				return false;
			}
		}

		return true;
	}

	@Override
	public IFalseOperation getFalseOperation() {
		return new FalseOperation();
	}

	@Override
	public ITrueOperation getTrueOperation() {
		return new TrueOperation();
	}

	private class FalseOperation implements IFalseOperation {

		@Override
		public void run() {
			// Items are checked in the option's own order; if none is listed, the selection stays
			// as it was.
			for (IItem item : optPhyChanSelect.getItems()) {
				if (Arrays.asList(WiringBreakTHStingCondition.this.channels).contains(item.getId())) {
					optPhyChanSelect.setSelection(item.getId());
					break;
				}
			}
		}

		@Override
		public String getOptionName() {
			return optPhyChanSelect == null ? null : optPhyChanSelect.getName();
		}

		@Override
		public String getSelectionName() {

			for (IItem item : optPhyChanSelect.getItems()) {
				if (Arrays.asList(WiringBreakTHStingCondition.this.channels).contains(item.getId())) {
					// Gives the name of the first item whose ID is in the configured list, otherwise
					// null.
					return item.getName();
				}
			}

			return null;
		}

	}

	private class TrueOperation implements ITrueOperation {
		@Override
		public void run() {
			// If every item is listed, no selection is made.
			for (IItem item : optPhyChanSelect.getItems()) {
				if (!Arrays.asList(WiringBreakTHStingCondition.this.channels).contains(item.getId())) {
					optPhyChanSelect.setSelection(item.getId());
					break;
				}
			}
		}

		@Override
		public String getOptionName() {
			return optPhyChanSelect == null ? null : optPhyChanSelect.getName();
		}

		@Override
		public String getSelectionName() {

			for (IItem item : optPhyChanSelect.getItems()) {
				// Gives the name of the first item whose ID is not in the configured list. Null
				// when every item is listed.
				if (!Arrays.asList(WiringBreakTHStingCondition.this.channels).contains(item.getId())) {
					return item.getName();
				}
			}

			return null;
		}
	}

}
