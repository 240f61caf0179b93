/*
 * Decides whether a condition holds for the channel text passed to the constructor, by scanning
 * the virtual-channel children of the current allocatable. registerConditionTriggers registers as
 * triggers the settings that calculateEffective reads: the data format option, the enable options
 * and start and end pointer items of scan groups 0 to 4, and each virtual child's DEFEnable option
 * and GTMTagTxt item. calculateEffective relies on checkChildEnable to keep only children whose
 * Level2 channel lies inside an enabled scan group.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.u2b;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractComplexCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

public class U2BASFEnableStingCondition extends AbstractComplexCondition
{
   /**
    * Text compared with each virtual child's GTMTagTxt input in calculateEffective; set by the
    * constructor.
    */
   String channel;
   public U2BASFEnableStingCondition(String channel){
	   this.channel = channel;

 	}
	@Override
	protected void registerConditionTriggers()
	{
		super.registerConditionTriggers();
		// Options come from the allocatable itself, so one source supplies both the format option
		// and the scan-group settings.
		IAllocatableOptionSource optionSource = getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
		IOption optCheck = optionSource.getOption("dataFormatSelect");
		if (null != optCheck){
			registerConditionTrigger(optCheck);
		}
			for (int m = 0;m <= 4;m++){//scan groups 0 to 4
				// Names are built by replacing the "[#m]" marker with the group index, so m = 2
				// yields "useScanGroup2", "grp2StartPointer" and "grp2StartPointerValue".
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
			// Only ADCJ_VIRTUAL_CHANNEL children add triggers, the same children
			// calculateEffective inspects.
			for (Allocatable child : getAllocatalbe().getChildren()){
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
		// Any Level0 channel other than "0" makes the result false before any option is read.
		String unit = getAllocatalbe().getChannel(ChannelLevel.Level0);
		if(!unit.equals("0"))
			return false;
		IAllocatableOptionSource optionSource = getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
		IOption optCheck = optionSource.getOption("dataFormatSelect");
		// Returns true on the first matching child, and false if there are no children or none
		// match.
		for (Allocatable child : getAllocatalbe().getChildren()){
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
			// Requires a format other than 12bitSignedInteger, DEFEnable checked and GTMTagTxt
			// input equal to the channel field; the && chain short-circuits, so each null check
			// guards the call after it.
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
	 * The parameter shadows the channel field, so the range test uses the child's Level2 channel.
	 * Groups marked "unchecked" are skipped, and bounds are inclusive: start 3 and end 7 accept
	 * "3" to "7" but not "8".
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
			// Long.parseLong throws NumberFormatException if the channel text is not a decimal
			// number.
			if (itmStart.getValue() <= Long.parseLong(channel) && itmEnd.getValue() >= Long.parseLong(channel)){
				return true;
			}
			
		}
		return false;
	}
}
