/*
 * Decides whether one virtual channel lies inside the range of any scan group in use. For each
 * index below scanGrpCount, it reads the start and end pointer values from the allocatable's
 * option source. It skips groups whose useScanGroup option is unchecked, and skips group 4 while a
 * usePwmDiag option exists and is not unchecked. Valid ranges are cached in two maps, and
 * calculateEffective tests channel against them. registerConditionTriggers registers the same
 * pointer, use and usePwmDiag options as triggers. Subclasses set the four int fields in
 * initParams.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.ip2;

import com.velrator.smc.tools.swcomponent.codegenerator.binding.AbstractComplexCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.ADCAUtility;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import java.util.HashMap;
import java.util.Map;

public abstract class AbstractVirChanEnableBdingCondition extends AbstractComplexCondition {
	/* must init the values in initParams() of the child class */
	protected int scanGrpCount;
	
	/**
	 * Virtual channel index tested against each range, with both ends inclusive.
	 */
	protected int channel;
	
	/**
	 * A start pointer below this value invalidates that group's range.
	 */
	protected int minDefaultValue;
	
	/**
	 * An end pointer above this value invalidates that group's range.
	 */
	protected int maxDefaultValue;
	
	/**
	 * Maps scan group index to the start and end pointer of each group that passed validation.
	 * Both maps are cleared and refilled on every calculateEffective call.
	 */
	private Map<Integer, Integer> startVirChannels = new HashMap<Integer, Integer>();
	private Map<Integer, Integer> endVirChannels = new HashMap<Integer, Integer>();
	
	public AbstractVirChanEnableBdingCondition() {
		// Called after this class's maps exist but before subclass field initializers run, so
		// initParams must assign the fields itself.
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
		// getDynamicItem calls getItem on the looked-up option, so each grpNStartPointer and
		// grpNEndPointer option must exist for every index below scanGrpCount.
		for (int scanGrpChan = 0; scanGrpChan < this.scanGrpCount; scanGrpChan++) {
			IDynamicItem startPointerItem = getDynamicItem(optionSource, scanGrpChan, true);
			IDynamicItem endPointerItem = getDynamicItem(optionSource, scanGrpChan, false);
			// A missing item for either end leaves that group with no triggers, including its
			// useScanGroup option.
			if (startPointerItem == null || endPointerItem == null)
				continue;
			
			registerConditionTrigger(startPointerItem);
			registerConditionTrigger(endPointerItem);
			
			IOption usedScanGrpOpt = getUsedScanGrpOpt(optionSource, scanGrpChan);
			if (usedScanGrpOpt != null)
				registerConditionTrigger(usedScanGrpOpt);
			
		}
		
		// A null source already produced null items and skipped every index above; this check only
		// guards the usePwmDiag lookup.
		if (optionSource == null)
			return;
		IOption optPWMDiag = optionSource.getOption("usePwmDiag");
		if (optPWMDiag != null)
			registerConditionTrigger(optPWMDiag);
	}
	
	/**
	 * Integer.MIN_VALUE marks a missing item, and it is also passed to convertToInt as the
	 * fallback.
	 */
	private int getValue(IDynamicItem item) {
		if (item == null)
			return Integer.MIN_VALUE;
		
		return ADCAUtility.convertToInt(item.getInput(), Integer.MIN_VALUE);
	}
	
	/**
	 * Worked example with minDefaultValue 0 and maxDefaultValue 63: (2, 5) and (4, 4) are valid.
	 * (5, 2) fails the order check, and (-1, 5) and (2, 64) fail the bounds.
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
	 * optionSource is used without a null check here, so the adapter must be present whenever the
	 * condition is evaluated.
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
				// So group 4 counts only while usePwmDiag is unchecked. With no usePwmDiag option,
				// group 4 is treated like any other group.
				if (!optPWMDiag.isActive("unchecked"))
					continue;
			}

			IDynamicItem startPointerItem = getDynamicItem(optionSource, scanGrpChan, true);
			IDynamicItem endPointerItem = getDynamicItem(optionSource, scanGrpChan, false);
			int startPointer = getValue(startPointerItem);
			int endPointer = getValue(endPointerItem);
			
			// only valid pointer to valid
			if (checkVirChanPointerValid(startPointer, endPointer)) {
				// Start and end are stored under the same key together, so the two maps always
				// hold the same keys.
				startVirChannels.put(scanGrpChan, startPointer);
				endVirChannels.put(scanGrpChan, endPointer);
			}
		}
	}
	
	/**
	 * Returns true at the first cached range containing channel. Example: channel 7 with ranges
	 * {0: 0..3, 1: 5..9} fails on group 0 and succeeds on group 1. Empty maps give false.
	 */
	protected boolean calculateEffective() {
		getVirChanPointerInfo();
		
		for (Map.Entry<Integer, Integer> startPointerChan : startVirChannels.entrySet()) {
			// Guards the unboxing of the end value below against a missing key.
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
		if (this.channel < startVirChan)
			return false;
		
		if (this.channel > endVirChan)
			return false;
		
		return true;
	}

	/**
	 * Ids are built by replacing [#m] with the index. For example, index 3 with isStartItem true
	 * gives option grp3StartPointer and item grp3StartPointerValue. A null item is returned
	 * unchanged.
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
	 * Index 2 gives useScanGroup2. A null result makes callers treat the group as in use and
	 * register no trigger for it.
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
