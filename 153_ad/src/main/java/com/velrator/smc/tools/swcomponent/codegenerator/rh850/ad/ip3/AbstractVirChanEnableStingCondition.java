/*
 * Decides whether one virtual channel is effective. It checks the channel against the inclusive
 * start..end pointer range of each scan group, indexed 0 to scanGrpCount-1. A subclass fills in
 * the group count, the channel and the lowest and highest allowed pointer through initParams,
 * which the constructor runs. registerConditionTriggers watches the inputs that feed the result,
 * and calculateEffective rebuilds both pointer maps from those inputs every time it is called.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.ip3;

import com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.ADCAUtility;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractComplexCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import java.util.HashMap;
import java.util.Map;

/**
 * Effective when this channel lies between the start and end pointers of a used scan group.
 */
public abstract class AbstractVirChanEnableStingCondition extends AbstractComplexCondition {

	protected int scanGrpCount;

	protected int channel;

	protected int minDefaultValue;

	/**
	 * Together with minDefaultValue, this gives the inclusive range that both pointers of a group
	 * must fall in.
	 */
	protected int maxDefaultValue;

	// Used scan group to its valid start pointer
	private Map<Integer, Integer> startVirChannels = new HashMap<Integer, Integer>();

	// Used scan group to its valid end pointer
	private Map<Integer, Integer> endVirChannels = new HashMap<Integer, Integer>();

	public AbstractVirChanEnableStingCondition() {
		// This hook runs from the superclass constructor, before any subclass field initializers,
		// so it may only assign these fields and cannot depend on subclass state.
		initParams();
	}

	public int getChannel() {
		return channel;
	}

	protected abstract void initParams();

	@Override
	protected void registerConditionTriggers() {
		super.registerConditionTriggers();
		IAllocatableOptionSource optionSource = this.getAllocatalbe()
				.getAdapter(IAllocatableOptionSource.class);
		// With no option source, nothing beyond what the superclass registers is watched.
		if (optionSource == null) {
			return;
		}
		for (int scanGrpChan = 0; scanGrpChan < scanGrpCount; ++scanGrpChan) {
			IDynamicItem startPointerItem = getDynamicItem(optionSource, scanGrpChan, true);
			IDynamicItem endPointerItem = getDynamicItem(optionSource, scanGrpChan, false);

			// A group's use option is registered only if both of its pointer items exist.
			if ((startPointerItem != null) && (endPointerItem != null)) {
				registerConditionTrigger(startPointerItem);
				registerConditionTrigger(endPointerItem);

				IOption usedScanGrpOpt = getUsedScanGrpOpt(optionSource, scanGrpChan);

				if (usedScanGrpOpt != null) {
					registerConditionTrigger(usedScanGrpOpt);
				}
			}
		}
	}

	private int getValue(IDynamicItem item) {
		if (item == null) {
			return Integer.MIN_VALUE;
		}

		// Integer.MIN_VALUE marks a missing item and is also the second argument to convertToInt.
		// Any pointer with that value is later rejected.
		return ADCAUtility.convertToInt(item.getInput(), Integer.MIN_VALUE);
	}

	private boolean checkVirChanPointerValid(int startPointer, int endPointer) {
		if ((startPointer == Integer.MIN_VALUE) || (endPointer == Integer.MIN_VALUE)) {
			return false;
		}

		// check the correctness of pointers
		if ((startPointer < minDefaultValue) || (startPointer > endPointer)
				|| (endPointer > maxDefaultValue)) {
			return false;
		}

		return true;
	}

	private void getVirChanPointerInfo() {
		startVirChannels.clear();
		endVirChannels.clear();

		IAllocatableOptionSource optionSource = this.getAllocatalbe()
				.getAdapter(IAllocatableOptionSource.class);
		for (int scanGrpChan = 0; scanGrpChan < scanGrpCount; ++scanGrpChan) {
			IOption usedScanGrpOpt = getUsedScanGrpOpt(optionSource, scanGrpChan);
			if (usedScanGrpOpt != null) {
				// Groups switched to "unchecked" are skipped, but a group with no use option is
				// still checked.
				if (usedScanGrpOpt.isActive("unchecked")) {
					continue;
				}
			}
			IDynamicItem startPointerItem = getDynamicItem(optionSource, scanGrpChan, true);
			IDynamicItem endPointerItem = getDynamicItem(optionSource, scanGrpChan, false);

			int startPointer = getValue(startPointerItem);
			int endPointer = getValue(endPointerItem);

			// Both maps are cleared first and receive the same key together, so groups that fail
			// the check leave no trace from earlier calls.
			if (checkVirChanPointerValid(startPointer, endPointer)) {
				startVirChannels.put(scanGrpChan, startPointer);
				endVirChannels.put(scanGrpChan, endPointer);
			}
		}
	}

	protected boolean calculateEffective() {
		getVirChanPointerInfo();

		for (Map.Entry<Integer, Integer> startPointerChan : startVirChannels.entrySet()) {
			if (!endVirChannels.containsKey(startPointerChan.getKey())) {
				continue;
			}

			int startVirChan = startPointerChan.getValue();
			int endVirChan = endVirChannels.get(startPointerChan.getKey());

			// Example: channel 12 against stored ranges 0..7 and 8..15 matches the second range.
			// Both ends are inclusive, so 8 and 15 would also match.
			if (checkChanEffective(startVirChan, endVirChan)) {
				return true;
			}
		}

		return false;
	}

	private boolean checkChanEffective(int startVirChan, int endVirChan) {
		// check the channel effective or not.
		if ((channel >= startVirChan) && (channel <= endVirChan)) {
			return true;
		}
		return false;
	}

	private IDynamicItem getDynamicItem(IAllocatableOptionSource optionSource, int scanGrpChan,
			boolean isStartItem) {
		if (optionSource == null) {
			return null;
		}
		String strChan = Integer.toString(scanGrpChan);

		String optId;
		String itemId;

		if (isStartItem) {
			// For group 1, this reads item "grp1StartPointerValue" of option "grp1StartPointer",
			// and the end pointer follows the same pattern.
			optId = "grp[#m]StartPointer".replace("[#m]", strChan);
			itemId = "grp[#m]StartPointerValue".replace("[#m]", strChan);
		} else {
			optId = "grp[#m]EndPointer".replace("[#m]", strChan);
			itemId = "grp[#m]EndPointerValue".replace("[#m]", strChan);
		}

		return (IDynamicItem) optionSource.getOption(optId).getItem(itemId);
	}

	private IOption getUsedScanGrpOpt(IAllocatableOptionSource optionSource, int scanGrpChan) {
		if (optionSource == null) {
			return null;
		}
		String strChan = Integer.toString(scanGrpChan);
		// Group 4 gives option id "useScanGroup4".
		String optId = "useScanGroup[#m]".replace("[#m]", strChan);
		return optionSource.getOption(optId);
	}

}
