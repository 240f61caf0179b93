/*
 * Decides whether the binding is effective for one scan group, chosen by the parameter string, by
 * searching the children of the current allocatable. parseParameter must run first, because both
 * registerConditionTriggers and calculateEffective compare each child's Level1 channel with grpNo.
 * registerConditionTriggers registers as triggers the same options that calculateEffective reads:
 * the group's triggerModeSelect and triggerInputSignalADCJ0_1, plus the parent's usePwmDiag for
 * group "4". The result is true only when the trigger mode is hardTrigger or timerHardTrigger and
 * the input signal is one of six listed values, and it is false for group "4" while usePwmDiag is
 * checked.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.u2c;

import java.util.Iterator;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.AbstractComplexCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

public class U2CFCLABdingCondition extends AbstractComplexCondition {

    /**
     * Scan group number taken verbatim from the parameter; while it is null no child's channel
     * equals it, so nothing is registered and calculateEffective returns false.
     */
    String grpNo;

    @Override
    protected void parseParameter(String parameter) {
        this.grpNo = parameter;
    }

    @Override
    protected void registerConditionTriggers() {
        // Keeps the triggers the base class registers before adding the scan-group options.
        super.registerConditionTriggers();

        Allocatable parentAllocatable = getAllocatalbe();

        Iterator<Allocatable> it = parentAllocatable.getChildren().iterator();
        while (it.hasNext()) {
        	Allocatable allocatable = it.next();
            // Only children whose type is exactly "Scan group" and whose Level1 channel equals
            // grpNo are used; every other child is skipped.
            if (allocatable.getType().equals("Scan group")) {
                if (allocatable.getChannel(ChannelLevel.Level1).equals(grpNo)) {
                    IAllocatableOptionSource optionSource = allocatable.getAdapter(IAllocatableOptionSource.class);
                    IOption optTriggerModeSelect = null;
                    IOption optTriggerInputSignal = null;
                    optTriggerModeSelect = optionSource.getOption("triggerModeSelect");
                    if(null != optTriggerModeSelect) {
                        registerConditionTrigger(optTriggerModeSelect);
                    }
                    optTriggerInputSignal = optionSource.getOption("triggerInputSignalADCJ0_1");
                    if(null != optTriggerInputSignal){
                        registerConditionTrigger(optTriggerInputSignal);
                    }

                    // register usePwmDiag when Scan group4
                    if(allocatable.getChannel(ChannelLevel.Level1).equals("4")){
                    	// usePwmDiag is read from the parent allocatable, not from the scan group
                    	// child.
                    	IAllocatableOptionSource optionSourceParrent  = getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
                    	IOption optUsePWM = optionSourceParrent.getOption("usePwmDiag");
                    	if(null != optUsePWM){
                    		registerConditionTrigger(optUsePWM);
                    	}
                    }
                }
            }
        }
    }

    protected boolean calculateEffective() {
        Allocatable parentAllocatable = getAllocatalbe();
        Iterator<Allocatable> it = parentAllocatable.getChildren().iterator();
        while (it.hasNext()) {
        	Allocatable allocatable = it.next();
            if (allocatable.getType().equals("Scan group")) {
                // If several children match, the loop continues past one that fails and returns
                // true at the first one that passes.
                if (allocatable.getChannel(ChannelLevel.Level1).equals(grpNo)) {
                    // check usePwmDiag when Scan group4
                    if(allocatable.getChannel(ChannelLevel.Level1).equals("4")){
                    	// For group "4", a checked usePwmDiag returns false at once, before the
                    	// trigger options are read, even if a later child would pass.
                    	IAllocatableOptionSource optionSourceParrent  = getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
                    	IOption optUsePWM = optionSourceParrent.getOption("usePwmDiag");
                    	if(null != optUsePWM){
                    		if(optUsePWM.isActive("checked")){
                    			return false;
                    		}
                    	}
                    }
                    
                    IAllocatableOptionSource optionSourceChild = allocatable.getAdapter(IAllocatableOptionSource.class);
                    IOption optTriggerModeSelect = null;
                    IOption optTriggerInputSignal = null;
                    optTriggerModeSelect = optionSourceChild.getOption("triggerModeSelect");
                    optTriggerInputSignal = optionSourceChild.getOption("triggerInputSignalADCJ0_1");
                    // Both options must exist, or this child cannot make the result true. Example:
                    // timerHardTrigger with SEQADTRG returns true, while hardTrigger with any
                    // unlisted signal falls through to the next child.
                    if(null != optTriggerModeSelect && null != optTriggerInputSignal) {
                        if((optTriggerModeSelect.isActive("hardTrigger") || optTriggerModeSelect.isActive("timerHardTrigger"))
                        && (optTriggerInputSignal.isActive("INTTAUD2I7") || optTriggerInputSignal.isActive("INTTAUD2I15")
                        || optTriggerInputSignal.isActive("INTTAUJ2I3") || optTriggerInputSignal.isActive("INTTAUJ3I3")
                        || optTriggerInputSignal.isActive("externalTriggerPin")|| optTriggerInputSignal.isActive("SEQADTRG"))){
                            return true;
                        }
                    }
                }
            }
        }
        return false;
    }
}
