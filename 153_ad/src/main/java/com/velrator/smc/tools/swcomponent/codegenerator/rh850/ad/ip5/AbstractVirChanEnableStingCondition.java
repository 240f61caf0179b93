/*
 * Decides whether one virtual channel number lies inside the start/end pointer range of any scan
 * group in use. Subclasses fill in scanGrpCount, channel and the two bounds through initParams,
 * which the constructor calls first. registerConditionTriggers subscribes to every option and item
 * that calculateEffective reads, so any change to them causes the condition to be evaluated again.
 * On each evaluation, getVirChanPointerInfo rebuilds the two pointer maps from the current
 * settings, and calculateEffective then tests the channel against each stored range.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.ip5;

import com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.ADCAUtility;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractComplexCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Base for conditions that are true when the channel set in initParams is covered by an active
 * scan group's pointer range.
 */
public abstract class AbstractVirChanEnableStingCondition extends AbstractComplexCondition {

	/**
	 * Scan group count
	 */
	protected int scanGrpCount;

	/**
	 * Channel
	 */
	protected int channel;

	/**
	 * Default minimum value.
	 */
	protected int minDefaultValue;

	/**
	 * Default maximum value.
	 */
	protected int maxDefaultValue;

	/**
	 * Start point of virtual channels
	 */
	private Map<Integer, Integer> startVirChannels = new HashMap<Integer, Integer>();

	/**
	 * End point of virtual channels
	 */
	private Map<Integer, Integer> endVirChannels = new HashMap<Integer, Integer>();

	public AbstractVirChanEnableStingCondition() {
		// This runs inside the superclass constructor, before any field initializers of a
		// subclass, so initParams must not depend on them.
		initParams();
	}

	public int getChannel() {
		return channel;
	}

	protected abstract void initParams();

	@Override
	protected void registerConditionTriggers() {
		super.registerConditionTriggers();

		IAllocatableOptionSource optionSource = getAllocatalbe()
				.getAdapter(IAllocatableOptionSource.class);

		if (optionSource == null) {
			return;
		}

		// The use-scan-group option is registered only when both pointer items exist for that
		// group.
		for (int scanGrpChan = 0; scanGrpChan < scanGrpCount; scanGrpChan++) {
			IDynamicItem startPointerItem = getDynamicItem(optionSource, scanGrpChan, true);
			IDynamicItem endPointerItem = getDynamicItem(optionSource, scanGrpChan, false);

			if (startPointerItem != null && endPointerItem != null) {
				registerConditionTrigger(startPointerItem);
				registerConditionTrigger(endPointerItem);

				IOption usedScanGrpOpt = getUsedScanGrpOpt(optionSource, scanGrpChan);
				if (usedScanGrpOpt != null) {
					registerConditionTrigger(usedScanGrpOpt);
				}
			}
		}

		// register trigger for Use PWM/Diag mode
		IOption optPWMDiag = optionSource.getOption("usePwmDiag");
		if (optPWMDiag != null) {
			registerConditionTrigger(optPWMDiag);
		}
	}

	private int getValue(IDynamicItem item) {
		if (item == null) {
			// Integer.MIN_VALUE marks a missing item, and it is also the fallback handed to
			// convertToInt for input it cannot convert.
			return Integer.MIN_VALUE;
		}
		return ADCAUtility.convertToInt(item.getInput(), Integer.MIN_VALUE);
	}

	private boolean checkVirChanPointerValid(int startPointer, int endPointer) {
		// Either pointer equal to the sentinel means the range cannot be used.
		if (startPointer == Integer.MIN_VALUE || endPointer == Integer.MIN_VALUE) {
			return false;
		}

		// With bounds 0 and 31, start 3 and end 2 is rejected, as is end 40; start 5 and end 5 is
		// accepted as a one-channel range.
		if (startPointer < minDefaultValue || startPointer > endPointer || endPointer > maxDefaultValue) {
			return false;
		}

		return true;
	}

	private void getVirChanPointerInfo() {
		// Both maps are cleared on each call, so groups that were removed or became invalid since
		// the last evaluation drop out.
		startVirChannels.clear();
		endVirChannels.clear();

		IAllocatableOptionSource optionSource = getAllocatalbe()
				.getAdapter(IAllocatableOptionSource.class);
		IOption optPWMDiag = optionSource.getOption("usePwmDiag");

		for (int scanGrpChan = 0; scanGrpChan < scanGrpCount; scanGrpChan++) {
			IOption usedScanGrpOpt = getUsedScanGrpOpt(optionSource, scanGrpChan);

			// unused scan group?
			if ((usedScanGrpOpt != null) && (usedScanGrpOpt.isActive("unchecked"))) {
				continue;
			}

			// Group 4 is counted only when usePwmDiag is absent or has "unchecked" active;
			// otherwise it is skipped like an unused group.
			if (scanGrpChan == 4) {
				// if use PWM/Diag mode?
				if (optPWMDiag != null) {
					if (!optPWMDiag.isActive("unchecked")) {
						continue;
					}
				}
			}

			IDynamicItem startPointerItem = getDynamicItem(optionSource, scanGrpChan, true);
			IDynamicItem endPointerItem = getDynamicItem(optionSource, scanGrpChan, false);

			int startPointer = getValue(startPointerItem);
			int endPointer = getValue(endPointerItem);

			if (checkVirChanPointerValid(startPointer, endPointer)) {
				startVirChannels.put(scanGrpChan, startPointer);
				endVirChannels.put(scanGrpChan, endPointer);
			}
		}
	}

	protected boolean calculateEffective() {
		getVirChanPointerInfo();

		// Returns on the first range that covers the channel. For example, channel 5 with ranges
		// 0–3 and 4–7 matches the second range.
		for (Iterator iterator = startVirChannels.entrySet().iterator(); iterator.hasNext();) {
			Map.Entry<Integer, Integer> startPointerChan = (Map.Entry<Integer, Integer>) iterator.next();

			// A guard only; the two maps are filled together, so this lookup does not fail with
			// the current code.
			if (!endVirChannels.containsKey(startPointerChan.getKey())) {
				continue;
			}

			int startVirChan = startPointerChan.getValue();
			int endVirChan = endVirChannels.get(startPointerChan.getKey());

			if (checkChanEffective(startVirChan, endVirChan)) {
				return true;
			}
		}

		return false;
	}

	private boolean checkChanEffective(int startVirChan, int endVirChan) {
		// Both ends are inclusive, so a channel equal to the start or end pointer counts as
		// covered.
		if (channel < startVirChan || channel > endVirChan) {
			return false;
		}

		return true;
	}

	/**
	 * Get IDynamic option according to the specified scan group and pointer type.
	 *
	 * @param optionSource allocatable for get the option or item
	 * @param scanGrpChan  scan group channel
	 * @param isStartItem  indicate is start pointer or end pointer
	 */
	private IDynamicItem getDynamicItem(IAllocatableOptionSource optionSource, int scanGrpChan, boolean isStartItem) {
		if (optionSource == null) {
			return null;
		}

		String optId;
		String itemId;
		String strChan = Integer.toString(scanGrpChan);

		if (isStartItem) {
			// For scan group 2, this builds the option id "grp2StartPointer" and the item id
			// "grp2StartPointerValue".
			optId = "grp[#m]StartPointer".replace("[#m]", strChan); //$NON-NLS-1$ //$NON-NLS-2$
			itemId = "grp[#m]StartPointerValue".replace("[#m]", strChan); //$NON-NLS-1$ //$NON-NLS-2$
		} else {
			optId = "grp[#m]EndPointer".replace("[#m]", strChan); //$NON-NLS-1$ //$NON-NLS-2$
			itemId = "grp[#m]EndPointerValue".replace("[#m]", strChan); //$NON-NLS-1$ //$NON-NLS-2$
		}

		return ((IDynamicItem) optionSource.getOption(optId).getItem(itemId));
	}

	/**
	 * Get use scan group option
	 */
	private IOption getUsedScanGrpOpt(IAllocatableOptionSource optionSource, int scanGrpChan) {
		if (optionSource == null) {
			return null;
		}

		String optId;
		String strChan = Integer.toString(scanGrpChan);

		// For scan group 3, this yields "useScanGroup3".
		optId = "useScanGroup[#m]".replace("[#m]", strChan); //$NON-NLS-1$ //$NON-NLS-2$

		return optionSource.getOption(optId);
	}
}
