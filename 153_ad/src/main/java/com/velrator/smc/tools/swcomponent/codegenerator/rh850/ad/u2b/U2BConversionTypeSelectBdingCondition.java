/*
 * Decides whether the conversion type select binding is available for one channel, based on three
 * options of the parent allocatable. registerConditionTriggers subscribes to startEndPointer,
 * suspendSelect and diagScanGrp, the same options calculateEffective reads. The result is true
 * only when suspendSelect is "asynSuspend" and diagScanGrp is "checked". In addition,
 * startEndPointer must be either "i0to2", or "i0to0" with this allocatable's Level3 channel equal
 * to "0".
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.u2b;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.AbstractComplexCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

/**
 * This class used to decide the availability of the conversion type select binding,
 * depending on "startEndPointer", "suspendSelect" and "diagScanGrp" of the parent.
 */
public class U2BConversionTypeSelectBdingCondition extends AbstractComplexCondition {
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
        // The Level3 channel matters only for the "i0to0" case.
        String channel = getAllocatalbe().getChannel(ChannelLevel.Level3);
        IOption opt = optionSource.getOption("startEndPointer");
        IOption suspendSelectOpt = optionSource.getOption("suspendSelect");
        IOption diagScanGrpSelectOpt = optionSource.getOption("diagScanGrp");
        // For example, with "i0to0" active, channel "1" is rejected but channel "0" passes, while
        // "i0to2" accepts any channel; any missing option gives false.
        if (opt != null && ((opt.isActive("i0to0") && channel.equals("0")) || opt.isActive("i0to2"))
                && suspendSelectOpt != null && suspendSelectOpt.isActive("asynSuspend") && diagScanGrpSelectOpt != null
                && diagScanGrpSelectOpt.isActive("checked")) {
            return true;
        }
        return false;
    }
}
