/*
 * Decides whether the conversion type select condition holds, from the parent allocatable's
 * startEndPointer, suspendSelect and diagScanGrp options. These are registered as triggers and
 * read again in calculateEffective. The condition holds when startEndPointer is "i0to0" or
 * "i0to2", suspendSelect is "asynSuspend" and diagScanGrp is "checked". Unlike the binding
 * condition, it takes no channel into account.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.u2b;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractComplexCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

/**
 *  This class provides the sting condition for ConversionTypeSelect item.
 */
public class U2BConversionTypeSelectStingCondition extends AbstractComplexCondition {

    //register related option for the calculate
    @Override
    protected void registerConditionTriggers() {
        super.registerConditionTriggers();
        IAllocatableOptionSource optionSource = getAllocatalbe().getParent().getAdapter(IAllocatableOptionSource.class);
        IOption opt = optionSource.getOption("startEndPointer");
        if (opt != null) {
            registerConditionTrigger(opt);
        }

        IOption suspendSelectOpt = optionSource.getOption("suspendSelect");
        if (suspendSelectOpt != null) {
            registerConditionTrigger(suspendSelectOpt);
        }

        IOption diagScanGrpSelectOpt = optionSource.getOption("diagScanGrp");
        if (diagScanGrpSelectOpt != null) {
            registerConditionTrigger(diagScanGrpSelectOpt);
        }
    }

    protected boolean calculateEffective() {
        IAllocatableOptionSource optionSource = getAllocatalbe().getParent().getAdapter(IAllocatableOptionSource.class);
        IOption option = optionSource.getOption("startEndPointer");
        IOption suspendSelectOpt = optionSource.getOption("suspendSelect");
        IOption diagScanGrpSelectOpt = optionSource.getOption("diagScanGrp");

        // A missing option gives false; for example, "i0to2" with "asynSuspend" but diagScanGrp
        // not "checked" gives false.
        if (option != null && (option.isActive("i0to0") || option.isActive("i0to2")) && suspendSelectOpt != null
                && suspendSelectOpt.isActive("asynSuspend") && diagScanGrpSelectOpt != null && diagScanGrpSelectOpt.isActive("checked")) {
            return true;
        }
        return false;
    }
}
