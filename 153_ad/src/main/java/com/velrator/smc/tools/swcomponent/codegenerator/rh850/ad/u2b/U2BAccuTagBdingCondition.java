/*
 * Decides whether a binding condition holds for the current allocatable when the unit is "0". It
 * looks for a virtual child that lies inside an enabled scan group and has DEFEnable checked,
 * while the allocatable's dataFormatSelect is not 12bitSignedInteger. No channel text is compared,
 * so registerConditionTriggers registers the format option, scan-group options and items, and each
 * child's DEFEnable, but no GTMTagTxt item. checkChildEnable performs the scan-group range test on
 * each child's Level2 channel.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.u2b;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.AbstractComplexCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

public class U2BAccuTagBdingCondition extends AbstractComplexCondition
{
	@Override
	protected void registerConditionTriggers()
	{
		super.registerConditionTriggers();
		// Options come from this allocatable, whose children are the virtual channels examined
		// below.
		IAllocatableOptionSource optionSource = getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
		IOption optCheck = optionSource.getOption("dataFormatSelect");
		if (null != optCheck){
			registerConditionTrigger(optCheck);
		}
			for (int m = 0;m <= 4;m++){//scan groups 0 to 4
				// The "[#m]" marker takes the group index, so m = 3 reads "useScanGroup3" and
				// "grp3StartPointerValue".
				IOption optScan = optionSource.getOption("useScanGroup[#m]".replace("[#m]", String.valueOf(m)));
				IItem itmStart = optionSource.getOption("grp[#m]StartPointer".replace("[#m]", String.valueOf(m))).getItem("grp[#m]StartPointerValue".replace("[#m]", String.valueOf(m)));
				IItem itmEnd = optionSource.getOption("grp[#m]EndPointer".replace("[#m]", String.valueOf(m))).getItem("grp[#m]EndPointerValue".replace("[#m]", String.valueOf(m)));
				if (null != optScan){
					registerConditionTrigger(optScan);
				}
				if (null != itmStart){
					registerConditionTrigger(itmStart);
				}
				if (null != itmEnd){
					registerConditionTrigger(itmEnd);
				}
			}
			// Only DEFEnable of ADCJ_VIRTUAL_CHANNEL children becomes a trigger, since it is the
			// only child setting calculateEffective reads.
			for (Allocatable child : getAllocatalbe().getChildren()){
				if (!child.getType().equals("ADCJ_VIRTUAL_CHANNEL")){
					continue;
				}
				IAllocatableOptionSource optionSourceChild = child.getAdapter(IAllocatableOptionSource.class);
				IOption optionChildChecked = optionSourceChild.getOption("DEFEnable");
				if(null != optionChildChecked){
					registerConditionTrigger(optionChildChecked);
				}
			}
	}

	protected boolean calculateEffective()
	{
		// Any Level0 channel other than "0" gives false immediately.
		String unit = getAllocatalbe().getChannel(ChannelLevel.Level0);
		if(!unit.equals("0"))
			return false;
		// Returns true for the first qualifying child; no children or none qualifying give false.
		for (Allocatable child : getAllocatalbe().getChildren()){
			if (!child.getType().equals("ADCJ_VIRTUAL_CHANNEL")){
				continue;
			}
			//skip virtual channels outside every enabled scan group
			if (!checkChildEnable(child.getChannel(ChannelLevel.Level2))){
				continue;
			}
			// These lookups happen only for children that pass the scan-group test.
			IAllocatableOptionSource optionSource = getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
			IOption optionChecked = optionSource.getOption("dataFormatSelect");
			IAllocatableOptionSource optionSourceChild = child.getAdapter(IAllocatableOptionSource.class);
			IOption optionChildChecked = optionSourceChild.getOption("DEFEnable");
			// The format test is the same for every child, so the outcome turns on whether any
			// in-range child has DEFEnable checked.
			if(!optionChecked.isActive("12bitSignedInteger")&&optionChildChecked.isActive("checked")){
				return true;
			}
 		}
		return false;
	}

	/**
	 * Skips groups marked "unchecked" among groups 0 to 4, and tests start <= channel <= end. For
	 * example, start 2 and end 2 accept only "2".
	 */
	private boolean checkChildEnable(String channel) {
		IAllocatableOptionSource optionSource = getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
		for (int m = 0;m <= 4;m++){
			
			IOption optScan = optionSource.getOption("useScanGroup[#m]".replace("[#m]", String.valueOf(m)));
			if (optScan.isActive("unchecked")){
				continue;
			}
			IDynamicItem itmStart = ((IDynamicItem)optionSource.getOption("grp[#m]StartPointer".replace("[#m]", String.valueOf(m))).getItem("grp[#m]StartPointerValue".replace("[#m]", String.valueOf(m))));
			IDynamicItem itmEnd = ((IDynamicItem)optionSource.getOption("grp[#m]EndPointer".replace("[#m]", String.valueOf(m))).getItem("grp[#m]EndPointerValue".replace("[#m]", String.valueOf(m))));
			// Non-numeric channel text makes Long.parseLong throw NumberFormatException.
			if (itmStart.getValue() <= Long.parseLong(channel) && itmEnd.getValue() >= Long.parseLong(channel)){
				return true;
			}
			
		}
		return false;
	}
}
