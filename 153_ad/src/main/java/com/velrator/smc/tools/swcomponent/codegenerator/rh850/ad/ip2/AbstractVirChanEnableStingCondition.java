/*
 * Decides whether one virtual channel lies inside the range of any scan group in use. For each
 * index below scanGrpCount, it reads the start and end pointer values from the option source. It
 * skips unchecked useScanGroup groups, and skips group 4 unless usePwmDiag is absent or unchecked.
 * Ranges that pass validation fill two maps, and calculateEffective is true when channel falls in
 * any of them. The option set read here is the one registered as triggers. Subclasses set the four
 * int fields in initParams before anything else runs.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.ip2;

import com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.ADCAUtility;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractComplexCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import java.util.HashMap;
import java.util.Map;

public abstract class AbstractVirChanEnableStingCondition extends AbstractComplexCondition {
	/* must init the values in initParams() of the child class */
	protected int scanGrpCount;
	
	/**
	 * Virtual channel index checked against each cached range, inclusive at both ends.
	 */
	protected int channel;
	
	/**
	 * Start pointers below this bound make the group's range invalid.
	 */
	protected int minDefaultValue;
	
	/**
	 * End pointers above this bound make the group's range invalid.
	 */
	protected int maxDefaultValue;
	
	/**
	 * Validated start and end pointers keyed by scan group index, rebuilt on every
	 * calculateEffective call.
	 */
	private Map<Integer, Integer> startVirChannels = new HashMap<Integer, Integer>();
	private Map<Integer, Integer> endVirChannels = new HashMap<Integer, Integer>();
	
	public AbstractVirChanEnableStingCondition() {
		// Runs before subclass field initializers, so initParams must assign scanGrpCount, channel
		// and both bounds directly.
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
		
		// Returning early on a null source registers nothing from this class, usePwmDiag included.
		if (optionSource == null)
			return;
		
		// Every grpNStartPointer and grpNEndPointer option must exist for indices below
		// scanGrpCount, because getItem is called on each lookup.
		for (int scanGrpChan = 0; scanGrpChan < this.scanGrpCount; scanGrpChan++) {
			IDynamicItem startPointerItem = getDynamicItem(optionSource, scanGrpChan, true);
			IDynamicItem endPointerItem = getDynamicItem(optionSource, scanGrpChan, false);
			// A group missing either item gets no triggers, not even its useScanGroup option.
			if (startPointerItem == null || endPointerItem == null)
				continue;
			
			registerConditionTrigger(startPointerItem);
			registerConditionTrigger(endPointerItem);
			
			IOption usedScanGrpOpt = getUsedScanGrpOpt(optionSource, scanGrpChan);
			if (usedScanGrpOpt != null)
				registerConditionTrigger(usedScanGrpOpt);
			
		}

		IOption optPWMDiag = optionSource.getOption("usePwmDiag");
		if (optPWMDiag != null)
			registerConditionTrigger(optPWMDiag);
	}
	
	/**
	 * A missing item and an input that does not convert both come back as Integer.MIN_VALUE.
	 */
	private int getValue(IDynamicItem item) {
		if (item == null)
			return Integer.MIN_VALUE;
		
		return ADCAUtility.convertToInt(item.getInput(), Integer.MIN_VALUE);
	}
	
	/**
	 * Worked example with bounds 0 and 63: (0, 63) and (10, 10) pass. (12, 8) fails on order, and
	 * (-2, 3) and (1, 70) fail on the bounds.
	 */
	private boolean checkVirChanPointerValid(int startPointer, int endPointer) {
		if (startPointer == Integer.MIN_VALUE || endPointer == Integer.MIN_VALUE)
			return false;
		
		// no valid check the start pointer value less than min default value
		if (startPointer < minDefaultValue)
			return false;
		
		// no valid check the start pointer value bigger than end pointer value
		if (startPointer > endPointer)
			return false;
		
		// no valid check the end pointer value bigger than max default value
		if (endPointer > maxDefaultValue)
			return false;
		
		return true;
	}
	
	/**
	 * There is no null check on optionSource here, so evaluation needs the adapter to be present.
	 */
	private void getVirChanPointerInfo() {
		startVirChannels.clear();
		endVirChannels.clear();
		IAllocatableOptionSource optionSource = getAllocatalbe()
				.getAdapter(IAllocatableOptionSource.class);
		IOption optPWMDiag = optionSource.getOption("usePwmDiag");
		for (int scanGrpChan = 0; scanGrpChan < this.scanGrpCount; scanGrpChan++) {
			IOption usedScanGrpOpt = getUsedScanGrpOpt(optionSource, scanGrpChan);
			if (usedScanGrpOpt != null) {
				// not used only continue
				if (usedScanGrpOpt.isActive("unchecked"))
					continue;
			}
			
			// pwm select unchecked, need check scan group4
			if (scanGrpChan == 4 && optPWMDiag != null) {
				// Group 4 is read only while usePwmDiag is unchecked; without that option the
				// check is skipped.
				if (!optPWMDiag.isActive("unchecked"))
					continue;
			}

			IDynamicItem startPointerItem = getDynamicItem(optionSource, scanGrpChan, true);
			IDynamicItem endPointerItem = getDynamicItem(optionSource, scanGrpChan, false);
			int startPointer = getValue(startPointerItem);
			int endPointer = getValue(endPointerItem);
			
			// only valid pointer to valid
			if (checkVirChanPointerValid(startPointer, endPointer)) {
				// Both maps are written together, so every start key has a matching end key.
				startVirChannels.put(scanGrpChan, startPointer);
				endVirChannels.put(scanGrpChan, endPointer);
			}
		}
	}
	
	/**
	 * Rebuilds the cached ranges, then returns on the first range that holds channel. Example:
	 * channel 12 with {0: 0..7, 2: 10..15} is true through group 2. No valid group gives false.
	 */
	protected boolean calculateEffective() {
		getVirChanPointerInfo();
		
		for (Map.Entry<Integer, Integer> startPointerChan : startVirChannels.entrySet()) {
			// Keeps the unboxing of the end value below from meeting a null.
			if (!endVirChannels.containsKey(startPointerChan.getKey()))
				continue;
			
			int startVirChan = startPointerChan.getValue();
			int endVirChan = endVirChannels.get(startPointerChan.getKey());
			if (checkChanEffective(startVirChan, endVirChan))
				return true;
		}
		
		return false;
	}
	
	private boolean checkChanEffective(int startVirChan, int endVirChan) {
		// Both comparisons are inclusive: channel 5 with range 5..5 counts as covered.
		if (channel < startVirChan)
			return false;
		
		if (channel > endVirChan)
			return false;
		
		return true;
	}

	/**
	 * Replaces [#m] with the index. For example, index 0 with isStartItem false yields option
	 * grp0EndPointer and item grp0EndPointerValue. The cast needs the item to be an IDynamicItem.
	 */
	private IDynamicItem getDynamicItem(IAllocatableOptionSource optionSource, int scanGrpChan, boolean isStartItem) {
		if (optionSource == null)
			return null;
		
		String strChan = Integer.toString(scanGrpChan);
		
		String optId, itemId;
		if (isStartItem) {
			optId = "grp[#m]StartPointer".replace("[#m]", strChan);
			itemId = "grp[#m]StartPointerValue".replace("[#m]", strChan);
		} else {
			optId = "grp[#m]EndPointer".replace("[#m]", strChan);
			itemId = "grp[#m]EndPointerValue".replace("[#m]", strChan);
		}
		
		IDynamicItem startPointerItem = (IDynamicItem) optionSource.getOption(optId).getItem(itemId);
		return startPointerItem;
	}
	
	/**
	 * Index 1 gives useScanGroup1. A null result means the group is treated as used and has no use
	 * trigger.
	 */
	private IOption getUsedScanGrpOpt(IAllocatableOptionSource optionSource, int scanGrpChan) {
		if (optionSource == null)
			return null;
		
		String strChan = Integer.toString(scanGrpChan);
		String optId = "useScanGroup[#m]".replace("[#m]", strChan);
		
		IOption scanGrpOpt = optionSource.getOption(optId);
		return scanGrpOpt;
	}
}
