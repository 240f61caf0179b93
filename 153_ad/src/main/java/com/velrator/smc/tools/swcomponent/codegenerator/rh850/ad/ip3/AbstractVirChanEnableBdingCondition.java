/*
 * Decides whether one virtual channel is effective. It is effective when the channel falls inside
 * the inclusive start..end pointer range of a scan group, indexed 0 to scanGrpCount-1, that is not
 * marked "unchecked" and whose pointers pass the bound checks. A subclass sets the count, channel
 * and pointer bounds in initParams, which the constructor calls. registerConditionTriggers watches
 * each group's pointer items and use option, and calculateEffective re-reads the current inputs on
 * every call.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.ip3;

import com.velrator.smc.tools.swcomponent.codegenerator.binding.AbstractComplexCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.ADCAUtility;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import java.util.HashMap;
import java.util.Map;

public abstract class AbstractVirChanEnableBdingCondition extends
		AbstractComplexCondition {

	protected int scanGrpCount;

	protected int channel;

	/**
	 * Together with maxDefaultValue, this gives the inclusive bounds that every pointer must lie
	 * within.
	 */
	protected int minDefaultValue;

	protected int maxDefaultValue;

	// Used scan group to its valid start pointer
	private Map<Integer, Integer> startVirChannels = new HashMap<Integer, Integer>();

	// Used scan group to its valid end pointer
	private Map<Integer, Integer> endVirChannels = new HashMap<Integer, Integer>();

	public AbstractVirChanEnableBdingCondition() {
		// initParams runs before any subclass field initializers, so it should assign the fields
		// declared here and must not rely on subclass fields.
		initParams();
	}

	public int getChannel() {
		return channel;
	}

	protected abstract void initParams();

	@Override
	protected void registerConditionTriggers() {
		super.registerConditionTriggers();
		IAllocatableOptionSource optionSource = this
				.getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
		// A group is watched only when both pointer items exist. With no option source, every
		// lookup returns null and nothing is registered here.
		for (int scanGrpChan = 0; scanGrpChan < scanGrpCount; ++scanGrpChan) {
			IDynamicItem startPointerItem = getDynamicItem(optionSource,
					scanGrpChan, true);
			IDynamicItem endPointerItem = getDynamicItem(optionSource,
					scanGrpChan, false);

			if ((startPointerItem != null) && (endPointerItem != null)) {
				registerConditionTrigger(startPointerItem);
				registerConditionTrigger(endPointerItem);

				IOption usedScanGrpOpt = getUsedScanGrpOpt(optionSource,
						scanGrpChan);

				if (usedScanGrpOpt != null) {
					registerConditionTrigger(usedScanGrpOpt);
				}
			}
		}

		if (optionSource == null) {
			return;
		}
	}

	private int getValue(IDynamicItem item) {
		if (item == null) {
			// Integer.MIN_VALUE marks a missing item and is also given to convertToInt as its
			// second argument. checkVirChanPointerValid rejects any pointer equal to it.
			return Integer.MIN_VALUE;
		}

		return ADCAUtility.convertToInt(item.getInput(), Integer.MIN_VALUE);
	}

	private boolean checkVirChanPointerValid(int startPointer, int endPointer) {
		if ((startPointer == Integer.MIN_VALUE)
				|| (endPointer == Integer.MIN_VALUE)) {
			return false;
		}

		// check the correctness of pointers
		if ((startPointer < minDefaultValue)
				|| (startPointer > endPointer)
				|| (endPointer > maxDefaultValue)) {
			return false;
		}

		return true;
	}

	private void getVirChanPointerInfo() {
		startVirChannels.clear();
		endVirChannels.clear();

		IAllocatableOptionSource optionSource = this
				.getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
		for (int scanGrpChan = 0; scanGrpChan < scanGrpCount; ++scanGrpChan) {
			IOption usedScanGrpOpt = getUsedScanGrpOpt(optionSource,
					scanGrpChan);
			if (usedScanGrpOpt != null) {
				// A group whose use option is "unchecked" is skipped, while a group with no use
				// option at all is still read.
				if (usedScanGrpOpt.isActive("unchecked")) {
					continue;
				}
			}
			IDynamicItem startPointerItem = getDynamicItem(optionSource,
					scanGrpChan, true);
			IDynamicItem endPointerItem = getDynamicItem(optionSource,
					scanGrpChan, false);

			int startPointer = getValue(startPointerItem);
			int endPointer = getValue(endPointerItem);

			// Only valid pairs are stored, under the same group key in both maps.
			if (checkVirChanPointerValid(startPointer, endPointer)) {
				startVirChannels.put(scanGrpChan, startPointer);
				endVirChannels.put(scanGrpChan, endPointer);
			}
		}
	}

	protected boolean calculateEffective() {
		getVirChanPointerInfo();

		for (Map.Entry<Integer, Integer> startPointerChan : startVirChannels
				.entrySet()) {
			if (!endVirChannels.containsKey(startPointerChan.getKey())) {
				continue;
			}

			int startVirChan = startPointerChan.getValue();
			int endVirChan = endVirChannels.get(startPointerChan.getKey());

			// Example: channel 5 with stored groups 2..4 and 5..9 returns true on the second
			// group. Map order does not matter, since any match returns true.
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

	private IDynamicItem getDynamicItem(IAllocatableOptionSource optionSource,
			int scanGrpChan, boolean isStartItem) {
		if (optionSource == null) {
			return null;
		}
		String strChan = Integer.toString(scanGrpChan);

		String optId;
		String itemId;

		if (isStartItem) {
			// For group 2, this reads item "grp2StartPointerValue" of option "grp2StartPointer".
			optId = "grp[#m]StartPointer".replace("[#m]", strChan);
			itemId = "grp[#m]StartPointerValue".replace("[#m]", strChan);
		} else {
			optId = "grp[#m]EndPointer".replace("[#m]", strChan);
			itemId = "grp[#m]EndPointerValue".replace("[#m]", strChan);
		}

		return (IDynamicItem) optionSource.getOption(optId).getItem(itemId);
	}

	private IOption getUsedScanGrpOpt(IAllocatableOptionSource optionSource,
			int scanGrpChan) {
		if (optionSource == null) {
			return null;
		}
		String strChan = Integer.toString(scanGrpChan);
		String optId = "useScanGroup[#m]".replace("[#m]", strChan);
		return optionSource.getOption(optId);
	}
}
