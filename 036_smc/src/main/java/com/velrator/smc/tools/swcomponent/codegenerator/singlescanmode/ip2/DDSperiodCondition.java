/*
 * Decides whether a setting tied to one DD period applies by combining up to seven options of one
 * allocatable. DD charge must be in use and the DD period option must equal the initialize
 * parameter. Other mode and check options must be off, and the SDF mode requirement depends on the
 * double-trigger mode. Four options are required, while Extendmode, Temperature and Internal may
 * come back null from getOption and are then skipped. One shared OptListener registered on every
 * option found turns any selection change into an effective-changed event for each registered
 * listener.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.singlescanmode.ip2;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.ConditionEffectiveEvent;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.IComplexCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.ICondition;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.IConditionEffectiveListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOptionSelectionListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.OptionSelectionEvent;

import java.util.HashSet;
import java.util.Set;

//condition on the selected DD period
public class DDSperiodCondition implements IComplexCondition {
    private IOption optDoublemode;
    private IOption optExtendmode;
    private IOption optSDFmode;
    private IOption optDDcharge;
    private IOption optDDperiod;
    private IOption optTempcheck;
    private IOption optInternalcheck;
    
    private Set<IConditionEffectiveListener> effectiveListeners;
    private OptListener optionSelectionListener = new OptListener();
    /**
     * DD period value the "DDperiod" option must hold, taken whole from the parameter; initialize
     * must run before getEffective.
     */
    private String ddSPeriod;
    
    
    @Override
    public boolean getEffective() {
        // Base requirement: DDcharge holds anything but "Unused" and DDperiod equals ddSPeriod.
        boolean result = !optDDcharge.isActive("Unused") && optDDperiod.isActive(ddSPeriod);
        boolean condSDFmode = optSDFmode.isActive("Unused");
        // Both flags start true, so an option that attachTo could not find never blocks the
        // result.
        boolean condExtmode = true;
        boolean condTempIRT = true;
        if(optExtendmode != null){
            // When present, Extendmode must be "Unuse" for the condition to hold.
            condExtmode = optExtendmode.isActive("Unuse");
        }
        // This check applies only when both options exist; if just one was found, neither is
        // checked here.
        if(optTempcheck != null && optInternalcheck != null){
            condTempIRT = (!optTempcheck.isActive("Use")) && (!optInternalcheck.isActive("Use"));
        }     
        // SDFmode has to be "Unused" only while DoubleTriggermode is "Unuse". For example, with
        // DoubleTriggermode in any other state, an active SDF mode still allows true if the other
        // checks pass.
        if(optDoublemode.isActive("Unuse")){
            result = result && condExtmode && condSDFmode && condTempIRT;
        }else{
            result = result && condExtmode && condTempIRT;
        }
        return result;
    }

    @Override
    public boolean getMasked() {
        return false;
    }

    @Override
    public <T> T getAdapter(Class<T> adapter) {
        return null;
    }

    @Override
    public void attachTo(Allocatable allocatable) {       
        // DoubleTriggermode, SDFmode, DDcharge and DDperiod get listeners and are read without
        // null checks, so they must exist; the other three are guarded.
        IAllocatableOptionSource options = allocatable.getAdapter(IAllocatableOptionSource.class);
        optDoublemode = options.getOption("DoubleTriggermode");
        optExtendmode = options.getOption("Extendmode");
        optSDFmode = options.getOption("SDFmode");
        optDDcharge = options.getOption("DDcharge");
        optDDperiod = options.getOption("DDperiod");
        optTempcheck = options.getOption("Temperature");
        optInternalcheck = options.getOption("Internal");
        optDoublemode.addSelectionListener(optionSelectionListener);
        optDDcharge.addSelectionListener(optionSelectionListener);
        optDDperiod.addSelectionListener(optionSelectionListener);
        optSDFmode.addSelectionListener(optionSelectionListener);
        // Listeners are added only to the optional options that were found, matching the null
        // checks in getEffective.
        if(optExtendmode != null){
            optExtendmode.addSelectionListener(optionSelectionListener);
        }
        if(optTempcheck != null){
            optTempcheck.addSelectionListener(optionSelectionListener);
        }
        if(optInternalcheck != null){
            optInternalcheck.addSelectionListener(optionSelectionListener);
        }
    }

    
    
    private class OptListener implements IOptionSelectionListener{
        @Override
        public void selectionChanged(OptionSelectionEvent event) {
            // No event is built until addEffectiveListener has created the set.
            if(effectiveListeners != null){
                ConditionEffectiveEvent enanbleEvent = new ConditionEffectiveEvent(DDSperiodCondition.this);
                for(IConditionEffectiveListener listener : effectiveListeners){
                    listener.effectiveChanged(enanbleEvent);
                }
            }
        }
    }
    
    @Override
    public void addEffectiveListener(IConditionEffectiveListener listener) {
        // The set is created on first use; HashSet keeps one entry per listener, so a repeated add
        // does not cause double notifications.
        if(effectiveListeners == null){
            effectiveListeners = new HashSet<IConditionEffectiveListener>();
        }
        effectiveListeners.add(listener);
    }

    @Override
    public void removeEffectiveListener(IConditionEffectiveListener listener) {
        if(effectiveListeners == null){
            return;
        }
        effectiveListeners.remove(listener);
    }

    @Override
    public void initialize(String parameter) {
        ddSPeriod = parameter;
    }

    @Override
    public void setParent(ICondition parent) {
    }

}
