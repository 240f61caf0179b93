/*
 * Decides whether any scan group under this allocatable is hardware triggered and has the
 * parameter's item active in its "triggerInputSignalADCJ0_1" option. The constructor adds one
 * ScanGrpHWTriggerBdingCondition child per scan group "0" to "4". registerConditionTriggers
 * registers each scan group's trigger input option. calculateEffective walks the "Scan group"
 * children and matches each one to its child condition by Level1 channel. It returns true at the
 * first group whose condition is effective and whose trigger input has the parameter item active.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.ip2;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.AbstractComplexCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.ICondition;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

public class ScanGrpHWPinSelectBdingCondition extends AbstractComplexCondition {
    /**
     * Stored unchanged by parseParameter. It is used as the item id tested with isActive on each
     * group's trigger input option.
     */
    private String parameter;

    public ScanGrpHWPinSelectBdingCondition() {
        initCondition();
    }

    @Override
    protected void parseParameter(String parameter) {

        this.parameter = parameter;
    }

    private String getParameter() {

        return this.parameter;
    }

    @Override
    protected void registerConditionTriggers() {
        super.registerConditionTriggers();

        for (Allocatable child : getAllocatalbe().getChildren()) {

            // Only children whose type is exactly "Scan group" are considered.
            if (!child.getType().equals("Scan group")) {
                continue;
            }
            IAllocatableOptionSource optionSource = child
                    .getAdapter(IAllocatableOptionSource.class);

            IOption optTriggerInputSignal = optionSource
                    .getOption("triggerInputSignalADCJ0_1");

            if (optTriggerInputSignal != null) {
                registerConditionTrigger(optTriggerInputSignal);
            }
        }
    }

    /**
     * Runs from the constructor, so the five children exist before any lookup. A scan group
     * channel outside "0" to "4" finds no condition and is skipped.
     */
    private void initCondition() {
        addChild(new ScanGrpHWTriggerBdingCondition("0"));
        addChild(new ScanGrpHWTriggerBdingCondition("1"));
        addChild(new ScanGrpHWTriggerBdingCondition("2"));
        addChild(new ScanGrpHWTriggerBdingCondition("3"));
        addChild(new ScanGrpHWTriggerBdingCondition("4"));
    }

    /**
     * Linear search of the children by channel string. It returns null for a null channel or no
     * match. The cast relies on every child being a ScanGrpHWTriggerBdingCondition, as
     * initCondition adds them.
     */
    private ICondition getScanGrpHWTriggerCondition(final String scanGrpChan) {

        if (scanGrpChan == null) {
            return null;
        }
        for (ICondition child : getChildren()) {

        	ScanGrpHWTriggerBdingCondition condition = (ScanGrpHWTriggerBdingCondition) child;

            if ((condition != null)
                    && (condition.getScanGrpChan().equals(scanGrpChan))) {
                return child;
            }
        }

        return null;
    }

    @Override
    protected boolean calculateEffective() {

        // never effective for unit channel 2
        if (getAllocatalbe().getChannel(ChannelLevel.Level0).equals("2")) {
            return false;
        }
        for (Allocatable child : getAllocatalbe().getChildren()) {
            if (!child.getType().equals("Scan group")) {
                continue;
            }
            // For example, a group on Level1 channel "3" is matched to the child built with "3".
            String scanGrpChan = child.getChannel(ChannelLevel.Level1);

            ICondition scanGrpHWTriggerCondition = getScanGrpHWTriggerCondition(scanGrpChan);

            // A group with no matching condition, or whose condition is not effective, is skipped
            // and the search continues.
            if (scanGrpHWTriggerCondition != null
                    && scanGrpHWTriggerCondition.getEffective() ) {
                IAllocatableOptionSource optionSource = child
                        .getAdapter(IAllocatableOptionSource.class);

                IOption optTriggerInputSignal = optionSource
                        .getOption("triggerInputSignalADCJ0_1");

                if (optTriggerInputSignal != null
                        && optTriggerInputSignal.isActive(getParameter())) {
                    return true;
                }
            }

        }

        return false;
    }

}
