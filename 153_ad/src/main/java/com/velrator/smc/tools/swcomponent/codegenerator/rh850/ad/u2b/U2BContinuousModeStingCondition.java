/*
 * Decides whether continuous mode applies to one scan group, using the parent allocatable's
 * settings. registerConditionTriggers subscribes to a wider set of inputs than the result reads.
 * These are suspendSelect, the group A/B scan-group selectors, the "th" options for 0 to 5, scan
 * groups 0 to 4 with their pointer items, and each virtual-channel sibling's conversionTypeSelect
 * and physicalChanSelect. calculateEffective reads only the two selectors and this allocatable's
 * Level1 channel. It returns false only when both selectors exist, both are enabled, and either
 * one selects this scan group.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.u2b;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractComplexCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

/**
 *  This class provides the sting condition for Continuous mode.
 */
public class U2BContinuousModeStingCondition extends AbstractComplexCondition {

    @Override
    protected void registerConditionTriggers() {
        // All options live on the parent allocatable, not on this one.
        IAllocatableOptionSource optionSource = getAllocatalbe().getParent().getAdapter(IAllocatableOptionSource.class);

        //Option check "suspendSelect" 
        IOption optSuspend = optionSource.getOption("suspendSelect");
        //Option check "grpAScanGroupSelect" "grpBScanGroupSelect"
        IOption optTHASelect = optionSource.getOption("grpAScanGroupSelect");
        IOption optTHBSelect = optionSource.getOption("grpBScanGroupSelect");

        if (optSuspend != null) {
            registerConditionTrigger(optSuspend);
        }
        if (optTHASelect != null) {
            registerConditionTrigger(optTHASelect);
        }
        if (optTHBSelect != null) {
            registerConditionTrigger(optTHBSelect);
        }
        //Option check "th[#m]" "th[#m]A" "th[#m]B"
        for (int idx = 0; idx <= 5; idx++) {
            // The "[#m]" placeholder takes 0 to 5, giving names such as "th3", "th3A" and "th3B";
            // missing options are skipped by the null checks.
            IOption optThm = optionSource.getOption("th[#m]".replace("[#m]", String.valueOf(idx)));
            IOption optTham = optionSource.getOption("th[#m]A".replace("[#m]", String.valueOf(idx)));
            IOption optThbm = optionSource.getOption("th[#m]B".replace("[#m]", String.valueOf(idx)));
            if (optThm != null) {
                registerConditionTrigger(optThm);
            }

            if (optTham != null) {
                registerConditionTrigger(optTham);
            }

            if (optThbm != null) {
                registerConditionTrigger(optThbm);
            }
        }

        //Option check "useScanGroup[#m]", "grp[#m]StartPointer" ,"grp[#m]EndPointer"
        //Item check "grp[#m]StartPointerValue","grp[#m]EndPointerValue"
        for (int scanGrpIdx = 0; scanGrpIdx <= 4; scanGrpIdx++) {
            // Scan groups 0 to 4, with their start and end pointer value items.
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

        // Option check "conversionTypeSelect" "physicalChanSelect"
        for (Allocatable child : getAllocatalbe().getParent().getChildren()) {
            // Iterates the parent's children, so this allocatable's virtual-channel siblings
            // contribute conversion-type and physical-channel triggers.
            if (child.getType().equals("ADCJ_VIRTUAL_CHANNEL")) {
                IAllocatableOptionSource optionSourceChild = child.getAdapter(IAllocatableOptionSource.class);
                IOption optionConversionType = optionSourceChild.getOption("conversionTypeSelect");
                IOption optionPhysicalChan = optionSourceChild.getOption("physicalChanSelect");

                if (optionConversionType != null) {
                    registerConditionTrigger(optionConversionType);
                }

                if (optionPhysicalChan != null) {
                    registerConditionTrigger(optionPhysicalChan);
                }
            }
        }
    }

    protected boolean calculateEffective() {
        boolean enableFlag;
        //Option check "grpAScanGroupSelect" "grpBScanGroupSelect"
        IAllocatableOptionSource optionSource = getAllocatalbe().getParent().getAdapter(IAllocatableOptionSource.class);
        IOption optTHASelect = optionSource.getOption("grpAScanGroupSelect");
        IOption optTHBSelect = optionSource.getOption("grpBScanGroupSelect");
        String channel = getAllocatalbe().getChannel(ChannelLevel.Level1);
        // Builds the selector value for this group; for example, Level1 channel "2" gives
        // "scanGroup2".
        String scanGroupN = "scanGroup[#n]".replace("[#n]", channel);

        // A missing or disabled A selector makes the result true without consulting B.
        if (optTHASelect != null && optTHASelect.getEnabled()) {
            if (optTHBSelect != null && optTHBSelect.getEnabled()) {
                // Both selectors are enabled here, so either one choosing this group is enough to
                // return false; for example, A choosing "scanGroup2" and B choosing "scanGroup0"
                // gives false for group 2.
                if (optTHASelect.isActive(scanGroupN) || optTHBSelect.isActive(scanGroupN)) {
                    enableFlag = false;
                } else {
                    enableFlag = true;
                }
            } else {
                // If B is missing or disabled, the result is true even when A selects this group.
                enableFlag = true;
            }
        } else {
            enableFlag = true;
        }
        return enableFlag;
    }
}
