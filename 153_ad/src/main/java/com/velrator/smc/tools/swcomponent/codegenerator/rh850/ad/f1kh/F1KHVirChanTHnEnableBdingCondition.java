/*
 * Condition that holds when a virtual-channel child of the allocatable lies within an enabled scan
 * group's start..end pointer range and has the parameter value active in its physicalChanSelect
 * option. Scan groups 1 to 3 are checked. Triggers are the pointer items and useScanGroup options
 * of each group, plus every virtual channel's physicalChanSelect option, so a change to any of
 * them causes re-evaluation. A null or empty parameter registers no extra triggers and always
 * evaluates to false.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.f1kh;

import java.util.Collection;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.AbstractComplexCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

public class F1KHVirChanTHnEnableBdingCondition extends AbstractComplexCondition {

	/**
	 * The raw parameter text, compared against the active values of each physicalChanSelect
	 * option.
	 */
	private String parameter;

	@Override
	protected void parseParameter(String parameter) {
		this.parameter = parameter;
	}
	
	protected String getParameter() {
		return parameter;
	}

	@Override
	protected void registerConditionTriggers() {
		super.registerConditionTriggers();
		if (getParameter() == null || getParameter().isEmpty()) {
			return;
		}
		IAllocatableOptionSource optionSource = getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
		//register for option
		// Scan Group Restriction
		for (int scanGrpChan = 1; scanGrpChan < 4; scanGrpChan++) {
			IDynamicItem startPointerItem = getDynamicItem(optionSource, scanGrpChan, true);
			IDynamicItem endPointerItem = getDynamicItem(optionSource, scanGrpChan, false);
			// A group's use option is registered only when both of its pointer items exist.
			if (null != startPointerItem && null != endPointerItem) {
				registerConditionTrigger(startPointerItem);
				registerConditionTrigger(endPointerItem);
				
				IOption usedScanGrpOpt = getUsedScanGrpOpt(optionSource, scanGrpChan);
				if (null != usedScanGrpOpt) {
					registerConditionTrigger(usedScanGrpOpt);
				}
			}
		}
		//register for allocatable
		Collection<Allocatable> allocatables = getAllocatalbe().getChildren();
		for(Allocatable allocatable:allocatables) {
			// Only children of type ADCA_VIRTUAL_CHANNEL take part; all other children are
			// skipped.
			if (!allocatable.getType().equals("ADCA_VIRTUAL_CHANNEL")) {
				continue;
			}
			IAllocatableOptionSource optionSourceChild = allocatable.getAdapter(IAllocatableOptionSource.class);
			IOption optPhyChannelSelect = optionSourceChild.getOption("physicalChanSelect");
			if (optPhyChannelSelect != null) {
				registerConditionTrigger(optPhyChannelSelect);
			}
			
		}
	}

	/**
	 * Returns true at the first matching channel. For example, if group 2 is checked with start 4
	 * and end 9, a virtual channel whose level-1 channel is "6" and whose physicalChanSelect has
	 * the parameter active makes the result true. The level-1 channel text is parsed with
	 * Long.parseLong, which throws on non-numeric text.
	 */
	protected boolean calculateEffective() {
		if (getParameter() == null || getParameter().isEmpty()) {
			return false;
		}
		Collection<Allocatable> allocatables = getAllocatalbe().getChildren();
		for(Allocatable allocatable:allocatables) {
			if (!allocatable.getType().equals("ADCA_VIRTUAL_CHANNEL")) {
				continue;
			}

			// This is the parent's option source, so the groups and pointers read are the same for
			// every child.
			IAllocatableOptionSource optionSource = getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
			for (int scanGrpChan = 1; scanGrpChan < 4; scanGrpChan++) {
				IOption usedScanGrpOpt = getUsedScanGrpOpt(optionSource, scanGrpChan);
				if (null != usedScanGrpOpt && usedScanGrpOpt.isActive("checked")) {
					IDynamicItem startPointerItem = getDynamicItem(optionSource, scanGrpChan, true);
					IDynamicItem endPointerItem = getDynamicItem(optionSource, scanGrpChan, false);
					if (null != startPointerItem && null != endPointerItem) {
						// Both bounds are inclusive, so a channel equal to the start or end
						// pointer counts as inside the group.
						if (startPointerItem.getValue() <= Long.parseLong(allocatable.getChannel(ChannelLevel.Level1))
								&& endPointerItem.getValue() >= Long.parseLong(allocatable.getChannel(ChannelLevel.Level1))) {
							IAllocatableOptionSource optionSourceChild = allocatable.getAdapter(IAllocatableOptionSource.class);
							IOption option = optionSourceChild.getOption("physicalChanSelect");
							if (option != null && option.isActive(getParameter())) {
								return true;
							}
						}
					}
				}
			}
		}
		return false;
	}

	/**
	 * Builds the ids for group N, for example grp2StartPointer and grp2StartPointerValue, and
	 * casts the looked-up item to IDynamicItem. It returns null only when optionSource is null,
	 * since the option lookup result is used without a check.
	 */
	private IDynamicItem getDynamicItem(IAllocatableOptionSource optionSource, int scanGrpChan, boolean isStartItem) {
		if (null == optionSource) {
			return null;
		}
		String optId;
        String itemId;
        String strChan = Integer.toString(scanGrpChan);
		if (isStartItem) {
			optId = "grp[#m]StartPointer".replace("[#m]", strChan);
            itemId = "grp[#m]StartPointerValue".replace("[#m]", strChan);
		} else {
			optId = "grp[#m]EndPointer".replace("[#m]", strChan);
            itemId = "grp[#m]EndPointerValue".replace("[#m]", strChan);
		}
		return (IDynamicItem) optionSource.getOption(optId).getItem(itemId);
	}
	
	/**
	 * Returns the useScanGroupN option for group N, or null when there is no option source.
	 */
	private IOption getUsedScanGrpOpt(IAllocatableOptionSource optionSource, int scanGrpChan) {
		if (null == optionSource) {
			return null;
		}
        String strChan = Integer.toString(scanGrpChan);
        String optId = "useScanGroup[#m]".replace("[#m]", strChan);
		return optionSource.getOption(optId);
	}
}
