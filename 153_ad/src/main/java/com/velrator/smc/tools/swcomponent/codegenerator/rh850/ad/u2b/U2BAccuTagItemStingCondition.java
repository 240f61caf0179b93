/*
 * Decides whether a condition holds for one item, identified by the id given at construction, and
 * registers what should trigger its recomputation. registerConditionTriggers subscribes to the
 * unit's "dataFormatSelect" option and to the scan-group enable options and start/end pointer
 * items for indexes 0 to 4. On each "ADCJ_VIRTUAL_CHANNEL" child it also subscribes to "DEFEnable"
 * and the "GTMTagTxt" item. calculateEffective reads those same inputs and is true only on unit
 * "0", when some child inside an enabled scan group has DEFEnable checked, a data format other
 * than "12bitSignedInteger", and a GTMTagTxt input equal to the stored id.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.u2b;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractComplexCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

/**
 *  This class provides the item sting condition for accu tag.
 */
public class U2BAccuTagItemStingCondition extends AbstractComplexCondition {
    /**
     * Compared with equals against each child's GTMTagTxt input, so the match is exact and
     * case-sensitive; a null id never matches.
     */
    private String itemId;

    /**
     * Create a U2BAccuTagItemStingCondition
     * 
     * @param id
     *            the item id
     */
    public U2BAccuTagItemStingCondition(String id) {
        itemId = id;
    }

    @Override
    protected void registerConditionTriggers() {
        // Keeps the triggers registered by the base class before adding the ones this condition
        // depends on.
        super.registerConditionTriggers();

        IAllocatableOptionSource optionSource = getAllocatalbe().getAdapter(IAllocatableOptionSource.class);

        //Option check "dataFormatSelect" 
        IOption optCheck = optionSource.getOption("dataFormatSelect");

        if (optCheck != null) {
            registerConditionTrigger(optCheck);
        }

        //Option check "useScanGroup[#m]", "grp[#m]StartPointer" ,"grp[#m]EndPointer"
        //Item check "grp[#m]StartPointerValue","grp[#m]EndPointerValue"
        for (int scanGrpIdx = 0; scanGrpIdx <= 4; scanGrpIdx++) {
            // The "[#m]" placeholder is replaced by the loop index, so index 2 yields
            // "useScanGroup2", "grp2StartPointer" and "grp2StartPointerValue"; indexes 0 to 4
            // cover five scan groups.
            IOption optScan = optionSource.getOption("useScanGroup[#m]".replace("[#m]", String.valueOf(scanGrpIdx)));
            IItem itmStart = optionSource.getOption("grp[#m]StartPointer".replace("[#m]", String.valueOf(scanGrpIdx))).getItem(
                    "grp[#m]StartPointerValue".replace("[#m]", String.valueOf(scanGrpIdx)));
            IItem itmEnd = optionSource.getOption("grp[#m]EndPointer".replace("[#m]", String.valueOf(scanGrpIdx))).getItem(
                    "grp[#m]EndPointerValue".replace("[#m]", String.valueOf(scanGrpIdx)));

            if (optScan != null) {
                registerConditionTrigger(optScan);
            }

            if (itmStart != null) {
                registerConditionTrigger(itmStart);
            }

            if (itmEnd != null) {
                registerConditionTrigger(itmEnd);
            }
        }

        // Option check "DEFEnable" , "GTMTagTxt"
        for (Allocatable child : getAllocatalbe().getChildren()) {
            // Only virtual-channel children carry the DEF options read by calculateEffective, so
            // other child types add no triggers.
            if (child.getType().equals("ADCJ_VIRTUAL_CHANNEL")) {
                IAllocatableOptionSource optionSourceChild = child.getAdapter(IAllocatableOptionSource.class);
                IOption optionDefEnable = optionSourceChild.getOption("DEFEnable");
                if (optionDefEnable != null) {
                    registerConditionTrigger(optionDefEnable);
                }
                IOption optionDefSetting = optionSourceChild.getOption("DEFSetting");
                // Registering the GTMTagTxt item means that changing which item a channel names
                // re-evaluates the id match below.
                IItem itmDefSetting = optionDefSetting.getItem("GTMTagTxt");
                if (itmDefSetting != null) {
                    registerConditionTrigger(itmDefSetting);
                }
            }
        }
    }

    protected boolean calculateEffective() {
        // Only the allocatable whose Level0 channel is "0" can be effective; for example, unit "1"
        // returns false before any child is inspected.
        String unit = getAllocatalbe().getChannel(ChannelLevel.Level0);
        if (!unit.equals("0")) {
            return false;
        }
        // Returns true at the first qualifying child, so child order only affects how much work is
        // done, not the result.
        for (Allocatable child : getAllocatalbe().getChildren()) {
            if (child.getType().equals("ADCJ_VIRTUAL_CHANNEL")) {
                String channel = child.getChannel(ChannelLevel.Level2);
                // Children whose Level2 channel lies outside every enabled scan-group range are
                // ignored, whatever their DEF settings are.
                if (!checkChildEnable(channel)) {
                    continue;
                }
                // The data format comes from this unit's option source, while DEFEnable and
                // GTMTagTxt come from the child's own source.
                IAllocatableOptionSource optionSource = getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
                IOption optCheck = optionSource.getOption("dataFormatSelect");

                IAllocatableOptionSource optionSourceChild = child.getAdapter(IAllocatableOptionSource.class);
                IOption optionDefEnable = optionSourceChild.getOption("DEFEnable");

                IOption optionDefSetting = optionSourceChild.getOption("DEFSetting");
                // Cast to IDynamicItem so that the typed text can be read with getInput.
                IDynamicItem defsetting = (IDynamicItem) optionDefSetting.getItem("GTMTagTxt");

                //DataFormat except 12bitSignedInteger setting ; DEF Format have item setting ; def enable check;item's itemId is current DAS item
                if (optCheck != null && !optCheck.isActive("12bitSignedInteger") && optionDefEnable != null && optionDefEnable.isActive("checked")
                        && defsetting != null && defsetting.getInput().equals(itemId)) {
                    // For example, with data format not 12bitSignedInteger, DEFEnable "checked"
                    // and a GTMTagTxt input equal to itemId, the result is true.
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * Parses the channel with Long.parseLong, so it must be a decimal string or a
     * NumberFormatException escapes to the caller.
     */
    private boolean checkChildEnable(String channel) {
        IAllocatableOptionSource optionSource = getAllocatalbe().getAdapter(IAllocatableOptionSource.class);

        //check the channel in the active ScanGroup or not..
        for (int scanGrpIdx = 0; scanGrpIdx <= 4; scanGrpIdx++) {
            IOption optScan = optionSource.getOption("useScanGroup[#m]".replace("[#m]", String.valueOf(scanGrpIdx)));
            // Any state other than "unchecked" counts as an enabled scan group.
            if (!optScan.isActive("unchecked")) {
                IDynamicItem itmStart = (IDynamicItem) optionSource.getOption("grp[#m]StartPointer".replace("[#m]", String.valueOf(scanGrpIdx))).getItem(
                        "grp[#m]StartPointerValue".replace("[#m]", String.valueOf(scanGrpIdx)));
                IDynamicItem itmEnd = (IDynamicItem) optionSource.getOption("grp[#m]EndPointer".replace("[#m]", String.valueOf(scanGrpIdx))).getItem(
                        "grp[#m]EndPointerValue".replace("[#m]", String.valueOf(scanGrpIdx)));
                // Both bounds are inclusive: a group with start 2 and end 5 accepts channels "2"
                // through "5" and rejects "6".
                if ((itmStart.getValue() <= Long.parseLong(channel)) && (itmEnd.getValue() >= Long.parseLong(channel))) {
                    return true;
                }
            }
        }
        return false;
    }
}
