/*
 * Decides whether one scan group is enabled and hardware triggered. Unmasked sub-conditions must
 * all be effective, and the group's "triggerModeSelect" must be "hardTrigger" or
 * "timerHardTrigger". The constructor builds the sub-condition: "useScanGroup<n>" checked, plus
 * "usePwmDiag" unchecked for group "4". registerConditionTriggers finds the child allocatable
 * "Scan group <n>" and registers its trigger mode option.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.ip2;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.AbstractComplexCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.AndCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.ICondition;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.SelectionCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

public class ScanGrpHWTriggerBdingCondition extends AbstractComplexCondition {
    private String scanGrpChan;

    private IOption optTriggerModeSelect;

    public ScanGrpHWTriggerBdingCondition(final String scanGrpChan) {
        this.scanGrpChan = scanGrpChan;

        // initCondition reads scanGrpChan, so the field must be set first.
        initCondition();
    }

    @Override
    protected void registerConditionTriggers() {
        super.registerConditionTriggers();

        registerOptTriggerModeSelect();

    }

    private void initCondition() {

        String optScanGrpUsedId = "useScanGroup[#m]".replace("[#m]",
                scanGrpChan);
        // Group "4" additionally requires "usePwmDiag" to be unchecked. Every other group needs
        // only its own use option checked.
        if (!scanGrpChan.equals("4")) {
            addChild(new SelectionCondition(optScanGrpUsedId, "checked"));
        }

        else {
        	AndCondition scanGrpTriggerModeEnableCondition = new AndCondition(
                     optScanGrpUsedId, "checked", "usePwmDiag",
                     "unchecked");

            addChild(scanGrpTriggerModeEnableCondition);

        }
    }

    private void registerOptTriggerModeSelect() {

        // With channel "1" the child looked up is "Scan group 1". If it is absent, the option
        // field stays null and calculateEffective returns false.
        Allocatable scanGrpAllocatable = getAllocatalbe().getChild(
                "Scan group [#m]".replace("[#m]", scanGrpChan));

        if (scanGrpAllocatable == null) {
            return;
        }

        IAllocatableOptionSource optionSource = scanGrpAllocatable
                .getAdapter(IAllocatableOptionSource.class);

        optTriggerModeSelect = optionSource.getOption("triggerModeSelect");

        if (optTriggerModeSelect != null) {
            registerConditionTrigger(optTriggerModeSelect);
        }

    }

    @Override
    protected boolean calculateEffective() {

        // Masked children are ignored. Any unmasked child that is not effective makes the result
        // false. If every child is masked, only the trigger mode decides.
        for (ICondition subCondition : getChildren()) {

            if (subCondition.getMasked()) {
                continue;
            }

            if (subCondition.getEffective()) {
                continue;
            }

            return false;
        }

        if (optTriggerModeSelect != null
                && (optTriggerModeSelect.isActive("hardTrigger") || optTriggerModeSelect
                        .isActive("timerHardTrigger"))) {
            return true;
        }

        return false;
    }

    /**
     * ScanGrpHWPinSelectBdingCondition uses this to match the condition to a scan group's Level1
     * channel.
     */
    public String getScanGrpChan() {
        return scanGrpChan;
    }

}
