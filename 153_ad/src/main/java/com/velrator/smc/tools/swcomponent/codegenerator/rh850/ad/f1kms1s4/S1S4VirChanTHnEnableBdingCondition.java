/*
 * Decides whether a binding condition holds. It holds when some ADCA_VIRTUAL_CHANNEL child of the
 * allocatable lies inside the start/end pointer range of an enabled scan group (groups 1 to 3) and
 * has the item named by the parameter active on its physicalChanSelect option.
 * registerConditionTriggers adds as triggers the options that calculateEffective reads: each
 * group's start pointer, end pointer and useScanGroup options, plus each virtual channel's
 * physicalChanSelect. Both methods stop early when parseParameter has left no parameter. Option
 * ids are built by putting the group number into fixed id templates.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.f1kms1s4;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.AbstractComplexCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

public class S1S4VirChanTHnEnableBdingCondition extends
        AbstractComplexCondition {
    /**
     * Item name tested on each virtual channel's physicalChanSelect option. It is null until
     * parseParameter stores it. A null or empty value means no extra triggers are registered and
     * the condition evaluates to false.
     */
    private String parameter;

    @Override
    protected void parseParameter(String parameter) {
        this.parameter = parameter;
    }

    /**
     * @return the parameter
     */
    protected String getParameter() {
        return parameter;
    }

    @Override
    protected void registerConditionTriggers() {
        // The base triggers are kept, and the ones below are added on top of them.
        super.registerConditionTriggers();
        if (getParameter() == null || getParameter().isEmpty()) {
            return;
        }

        // The parent's option source holds the scan group options. If it is null, both helpers
        // return null, so every group is skipped.
        IAllocatableOptionSource optionSource = (this
                .getAllocatalbe()
                .getAdapter(IAllocatableOptionSource.class));

        // Scan groups 1, 2 and 3 are visited. A group missing either pointer item adds no triggers
        // at all, not even its useScanGroup option.
        for (int scanGrpChan = 1; scanGrpChan < 4; scanGrpChan++) {
            IDynamicItem startPointerItem = getDynamicItem(optionSource,
                    scanGrpChan, true);
            IDynamicItem endPointerItem = getDynamicItem(optionSource,
                    scanGrpChan, false);
            if (null == startPointerItem || null == endPointerItem) {
                continue;
            }

            registerConditionTrigger(startPointerItem);
            registerConditionTrigger(endPointerItem);

            IOption usedScanGrpOpt = getUsedScanGrpOpt(optionSource,
                    scanGrpChan);
            if (null != usedScanGrpOpt) {
                registerConditionTrigger(usedScanGrpOpt);
            }
        }

        // Only virtual channel children are considered. Each one's physicalChanSelect option
        // becomes a trigger when that child has the option.
        for (Allocatable child : this.getAllocatalbe().getChildren()) {
            if (!child.getType().equals("ADCA_VIRTUAL_CHANNEL")) {
                continue;
            }

            IAllocatableOptionSource childOoptionSource = (child
                    .getAdapter(IAllocatableOptionSource.class));
            IOption optPhyChannelSelect = childOoptionSource
                    .getOption("physicalChanSelect");
            if (optPhyChannelSelect != null) {
                registerConditionTrigger(optPhyChannelSelect);
            }
        }
    }

    /**
     * Returns true at the first virtual channel that lies inside the inclusive range of a checked
     * scan group and has the parameter item active on physicalChanSelect. It returns false
     * otherwise, which includes the case where there are no virtual channel children.
     */
    protected boolean calculateEffective() {
        if (this.getParameter() == null || this.getParameter().isEmpty()) {
            return false;
        }

        for (Allocatable child : this.getAllocatalbe().getChildren()) {
            if (!child.getType().equals("ADCA_VIRTUAL_CHANNEL")) {
                continue;
            }

            IAllocatableOptionSource optionSource = (this
                    .getAllocatalbe()
                    .getAdapter(IAllocatableOptionSource.class));

            for (int scanGrpChan = 1; scanGrpChan < 4; scanGrpChan++) {

                IOption usedScanGrpOpt = getUsedScanGrpOpt(optionSource,
                        scanGrpChan);
                // A group counts only when its useScanGroup option exists and its checked item is
                // active. An unused group is skipped even if its range covers the channel.
                if (null != usedScanGrpOpt && usedScanGrpOpt.isActive("checked")) {
                    IDynamicItem startPointerItem = getDynamicItem(
                            optionSource, scanGrpChan, true);
                    IDynamicItem endPointerItem = getDynamicItem(optionSource,
                            scanGrpChan, false);
                    if (null == startPointerItem || null == endPointerItem) {
                        continue;
                    }

                    // The channel's Level1 number is parsed as a long and checked against both
                    // ends of the range, inclusive. For example, with start 2 and end 5, channel 5
                    // matches and channel 6 does not.
                    if (startPointerItem.getValue() <= Long.parseLong(child.getChannel(ChannelLevel.Level1)) 
                        && endPointerItem.getValue() >= Long.parseLong(child.getChannel(ChannelLevel.Level1))) {
                        IAllocatableOptionSource childOptionSource = (child
                                .getAdapter(IAllocatableOptionSource.class));
                        IOption option = childOptionSource
                                .getOption("physicalChanSelect");

                        // if this virtual channel have the option then check if
                        // this option is selected
                        if (option != null && option.isActive(getParameter())) {
                            return true;
                        }
                    }
                }
            }
        }

        return false;
    }

    /**
     * Looks up a scan group's pointer value item. For group 2 with isStartItem true it reads
     * option grp2StartPointer and item grp2StartPointerValue; with false it reads grp2EndPointer
     * and grp2EndPointerValue. The item is cast to IDynamicItem. It returns null when the option
     * source is null.
     */
    private IDynamicItem getDynamicItem(IAllocatableOptionSource optionSource,
            int scanGrpChan, boolean isStartItem) {
        if (optionSource == null) {
            return null;
        }

        String strChan = Integer.toString(scanGrpChan);
        String optId, itemId;

        if (isStartItem) {
            optId = "grp[#m]StartPointer".replace("[#m]",
                    strChan);
            itemId = "grp[#m]StartPointerValue".replace(
                    "[#m]", strChan);
        } else {
            optId = "grp[#m]EndPointer".replace("[#m]",
                    strChan);
            itemId = "grp[#m]EndPointerValue".replace(
                    "[#m]", strChan);
        }

        return (IDynamicItem) optionSource.getOption(optId).getItem(itemId);
    }

    /**
     * Builds the option id from useScanGroup plus the group number, so group 3 gives
     * useScanGroup3. It returns that option, or null for a null source.
     */
    private IOption getUsedScanGrpOpt(IAllocatableOptionSource optionSource,
            int scanGrpChan) {
        if (optionSource == null) {
            return null;
        }

        String strChan = Integer.toString(scanGrpChan);
        String optId = "useScanGroup[#m]".replace(
                "[#m]", strChan);
        return optionSource.getOption(optId);
    }
}
