/*
 * Evaluates the same sibling test as the binding variant, for use as a setting condition. For the
 * current allocatable it reads the data format and scan groups 0 to 4 from the parent. It returns
 * true when the unit is "0" and a sibling virtual channel meets three tests: it lies within an
 * enabled group, it has DEFEnable checked, and its GTMTagTxt input equals this allocatable's
 * Level3 channel, while the format is not 12bitSignedInteger. registerConditionTriggers registers
 * every parent and sibling setting that calculateEffective reads.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.u2b;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractComplexCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

public class U2BAccuChanEnableStingCondition extends AbstractComplexCondition
{
	@Override
	protected void registerConditionTriggers()
	{
		super.registerConditionTriggers();
		// The parent supplies both the format option and the scan-group options and items.
		IAllocatableOptionSource optionSource = getAllocatalbe().getParent().getAdapter(IAllocatableOptionSource.class);
		IOption optCheck = optionSource.getOption("dataFormatSelect");
		if (null != optCheck){
			registerConditionTrigger(optCheck);
		}
			for (int m = 0;m <= 4;m++){//scan groups 0 to 4
				// With m = 1 the names become "useScanGroup1", "grp1StartPointer" and
				// "grp1StartPointerValue".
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
			// Only ADCJ_VIRTUAL_CHANNEL siblings register their DEFEnable option and GTMTagTxt
			// item, mirroring the filter in calculateEffective.
			for (Allocatable child :getAllocatalbe().getParent().getChildren()){
				if (!child.getType().equals("ADCJ_VIRTUAL_CHANNEL")){
					continue;
				}
				IAllocatableOptionSource optionSourceChild = child.getAdapter(IAllocatableOptionSource.class);
				IOption optionDefEnable = optionSourceChild.getOption("DEFEnable");
				if (optionDefEnable != null){
					registerConditionTrigger(optionDefEnable);
				}
				IItem itmDefSetting = optionSourceChild.getOption("DEFSetting").getItem("GTMTagTxt");
	        	if(itmDefSetting != null){
					registerConditionTrigger(itmDefSetting);
	        	}
			}
	}

	protected boolean calculateEffective()
	{
		// When the Level0 channel is not "0", the method returns false without reading any option.
		String unit = getAllocatalbe().getChannel(ChannelLevel.Level0);
		if(!unit.equals("0"))
			return false;
		IAllocatableOptionSource optionSource = getAllocatalbe().getParent().getAdapter(IAllocatableOptionSource.class);
		// The Level3 channel of this allocatable is the value each sibling's GTMTagTxt input must
		// equal.
		String channel = getAllocatalbe().getChannel(ChannelLevel.Level3);
		IOption optCheck = optionSource.getOption("dataFormatSelect");
		// The first qualifying sibling returns true; an empty or non-matching child list gives
		// false.
		for (Allocatable child : getAllocatalbe().getParent().getChildren()){
			if (!child.getType().equals("ADCJ_VIRTUAL_CHANNEL")){
				continue;
			}
			//skip virtual channels outside every enabled scan group
			if (!checkChildEnable(child.getChannel(ChannelLevel.Level2))){
				continue;
			}
			IAllocatableOptionSource optionSourceChild = child.getAdapter(IAllocatableOptionSource.class);
			IOption optionDefEnable = optionSourceChild.getOption("DEFEnable");
			IDynamicItem defsetting = ((IDynamicItem)optionSourceChild.getOption("DEFSetting").getItem("GTMTagTxt"));
			// Null checks precede their uses in the && chain, so a missing option or item makes
			// the test false rather than calling through it.
			if (optCheck != null && !optCheck.isActive("12bitSignedInteger")&&
					optionDefEnable != null&&optionDefEnable.isActive("checked")&&
					defsetting != null&&defsetting.getInput().equals(channel)
				){
				return true;
			}
		}
		return false;
	}

	/**
	 * Bounds are inclusive, and groups whose enable option is "unchecked" are skipped. For
	 * example, with group 0 covering 0 to 3 and group 1 covering 4 to 9, channel "6" passes
	 * through group 1.
	 */
	private boolean checkChildEnable(String channel) {
		IAllocatableOptionSource optionSource = getAllocatalbe().getParent().getAdapter(IAllocatableOptionSource.class);
		for (int m = 0;m <= 4;m++){
			
			IOption optScan = optionSource.getOption("useScanGroup[#m]".replace("[#m]", String.valueOf(m)));
			if (optScan.isActive("unchecked")){
				continue;
			}
			IDynamicItem itmStart = ((IDynamicItem)optionSource.getOption("grp[#m]StartPointer".replace("[#m]", String.valueOf(m))).getItem("grp[#m]StartPointerValue".replace("[#m]", String.valueOf(m))));
			IDynamicItem itmEnd = ((IDynamicItem)optionSource.getOption("grp[#m]EndPointer".replace("[#m]", String.valueOf(m))).getItem("grp[#m]EndPointerValue".replace("[#m]", String.valueOf(m))));
			// Long.parseLong throws NumberFormatException for channel text that is not a decimal
			// number.
			if (itmStart.getValue() <= Long.parseLong(channel) && itmEnd.getValue() >= Long.parseLong(channel)){
				return true;
			}
			
		}
		return false;
	}
}
