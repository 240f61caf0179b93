package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.ip4;

import com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.ADCAUtility;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractComplexCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import java.util.HashMap;
import java.util.Map;

/**
 * The condition for "VirChanEnableSting"
 */
public abstract class AbstractVirChanEnableStingCondition extends AbstractComplexCondition {
    /**
     * Scan group count, channel number and the valid pointer range ("Min" and "Max"), set by initParams()
     */
    protected int scanGrpCount;
    /**
     * Compared with each group's start and end pointers, both ends inclusive.
     */
    protected int channel;
    protected int minDefaultValue;
    protected int maxDefaultValue;

    /**
     * For start pointer and end pointer can support multi scan groups, so use map to save start and end pointer for each scan group.
     */
    private Map<Integer, Integer> startVirChannels = new HashMap<Integer, Integer>();
    /**
     * Both maps are keyed by scan group index and are filled together, so a key is in both or in
     * neither.
     */
    private Map<Integer, Integer> endVirChannels = new HashMap<Integer, Integer>();

    /**
     * Constructor
     */
    public AbstractVirChanEnableStingCondition() {
        // initParams() runs before any subclass field initializers. Values it assigns to this
        // class's fields are kept, but a subclass initializer on its own fields would overwrite
        // what initParams() set there.
        initParams();
    }

    public int getChannel() {
        return channel;
    }

    /**
     * Initialize properties
     */
    protected abstract void initParams();

    @Override
    protected void registerConditionTriggers() {
        super.registerConditionTriggers();
        IAllocatableOptionSource optionSource = getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
        // Without an option source no triggers are registered, and the condition is never
        // re-evaluated on pointer changes.
        if (optionSource == null) {
            return;
        }

        // Each group's start pointer, end pointer and use option become triggers. A group missing
        // either pointer item is skipped entirely, and a scanGrpCount of 0 registers nothing.
        for (int index = 0; index < scanGrpCount; ++ index) {
            IDynamicItem startPointerItem = getDynamicItem(optionSource, index, true);
            IDynamicItem endPointerItem = getDynamicItem(optionSource, index, false);
            if (startPointerItem == null || endPointerItem == null) {
                continue;
            }
            registerConditionTrigger(startPointerItem);
            registerConditionTrigger(endPointerItem);
            IOption usedScanGrpOpt = getUsedScanGrpOpt(optionSource, index);
            if (usedScanGrpOpt != null) {
                registerConditionTrigger(usedScanGrpOpt);
            }
        }
    }

    /**
     * Get the value of range related item: Start point, End point#x
     * @param rangeItem the item which contains the begin and end point for each scan group
     * @return the integer value for the input item in string or the min value of the integer
     */
    private int getValue(IDynamicItem rangeItem) {
        // Integer.MIN_VALUE marks a missing or unparsable input. An input that really equals
        // Integer.MIN_VALUE is therefore treated as invalid too.
        if (rangeItem == null) return Integer.MIN_VALUE;
        return ADCAUtility.convertToInt(rangeItem.getInput(), Integer.MIN_VALUE);
    }

    /**
     * Check the input values of range related options is valid or not.
     * @param startPoint range start point
     * @param endPoint range end point
     * @return <ul><li><b>True</b>:  Range is valid</li><li><b>False</b>: Range is invalid</li></ul>
     */
    private boolean checkVirChanPointerValid(int startPoint, int endPoint) {
        if (startPoint == Integer.MIN_VALUE || endPoint == Integer.MIN_VALUE) {
            return false;
        }
        // With Min 0 and Max 7: start 2 and end 5 is valid, start 5 and end 2 is not, and end 8 is
        // not.
        if (startPoint < minDefaultValue || startPoint > endPoint || endPoint > maxDefaultValue) {
            return false;
        }
        return true;
    }

    /**
     * Get the start and end pointer for each scan group if the related scan group is valid.
     */
    private void getVirChanPointerInfo() {
        // Rebuilt on every evaluation, so no stale range from an earlier run survives.
        startVirChannels.clear();
        endVirChannels.clear();

        IAllocatableOptionSource optionSource = getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
        for (int index = 0; index < scanGrpCount; ++ index) {
            IOption usedScanGrpOpt = getUsedScanGrpOpt(optionSource, index);
            // A group is skipped only when its use option exists and "unchecked" is active. A
            // group without that option counts as used.
            if (usedScanGrpOpt != null && usedScanGrpOpt.isActive("unchecked")) {
                continue;
            }
            IDynamicItem startPointerItem = getDynamicItem(optionSource, index, true);
            IDynamicItem endPointerItem = getDynamicItem(optionSource, index, false);

            int startPointer = getValue(startPointerItem);
            int endPointer = getValue(endPointerItem);
            if (checkVirChanPointerValid(startPointer, endPointer)) {
                // The related range is valid.
                startVirChannels.put(index, startPointer);
                endVirChannels.put(index, endPointer);
            }
        }
    }

    protected boolean calculateEffective() {
        // True if the channel lies in the range of any used group with a valid range. For example,
        // with ranges 0..3 and 8..11, channel 9 gives true and channel 5 gives false.
        getVirChanPointerInfo();
        for (Map.Entry<Integer, Integer> entry : startVirChannels.entrySet()) {
            if (!endVirChannels.containsKey(entry.getKey())) {
                continue;
            }
            int startVirChan = entry.getValue();
            int endVirChan = endVirChannels.get(entry.getKey());
            if (checkChanEffective(startVirChan, endVirChan)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Check if this sting can be created by code generator or not
     * @param startVirChan start pointer
     * @param endVirChan end pointer
     * @return <ul><li><b>True</b>:  Channel is valid</li><li><b>False</b>:  Channel is invalid</li></ul>
     */
    private boolean checkChanEffective(int startVirChan, int endVirChan) {
        // Both bounds are inclusive.
        if (channel >= startVirChan && channel <= endVirChan) {
            // Sting function is displayed only if its number is in the range defined by range start, range end#x.
            // If range is invalid, none sting function will be displayed.
            return true;
        } else {
            return false;
        }
    }

    /**
     * Get the dynamic item for each channel
     */
    private IDynamicItem getDynamicItem(IAllocatableOptionSource optionSource, int index, boolean isStartItem) {
        if (optionSource == null) {
            return null;
        }
        // For index 1 this gives option "grp1StartPointer" with item "grp1StartPointerValue", or
        // the EndPointer pair.
        String strChan = Integer.toString(index);
        String optId;
        String itemId;
        if (isStartItem) {
            optId = "grp[#m]StartPointer".replace(
                    "[#m]",
                    strChan);
            itemId = "grp[#m]StartPointerValue".replace(
                    "[#m]",
                    strChan);
        } else {
            optId = "grp[#m]EndPointer".replace(
                    "[#m]",
                    strChan);
            itemId = "grp[#m]EndPointerValue".replace(
                    "[#m]",
                    strChan);
        }
        return (IDynamicItem) optionSource.getOption(optId).getItem(itemId);
    }

    /**
     * Get option to indicate if current scan group is active
     */
    private IOption getUsedScanGrpOpt(IAllocatableOptionSource optionSource, int index) {
        if (optionSource == null) {
            return null;
        }
        String strChan = Integer.toString(index);
        // For index 1 this gives "useScanGroup1".
        String optId = "useScanGroup[#m]".replace("[#m]", strChan);
        return optionSource.getOption(optId);
    }

}
