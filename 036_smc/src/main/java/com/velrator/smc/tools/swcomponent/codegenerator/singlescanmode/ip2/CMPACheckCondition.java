/*
 * Decides whether a generated setting is in effect from three options of one allocatable: the
 * fixed compare-window option "CMPAChk" and two options whose ids are built from the initialize
 * parameter. initialize must run before attachTo, because attachTo looks the options up by the ids
 * it stored. attachTo must run before getEffective, which reads the options attachTo fetched. A
 * selection change on any of the three options reaches one shared OptListener, which only asks
 * every registered listener to call getEffective again.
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

public class CMPACheckCondition implements IComplexCondition {
    private IOption optWindowA;
    private IOption optANcheck;
    private IOption optANCMPAcheck;
    /**
     * Value the CMPA option must hold, taken from the text after the first underscore of the
     * parameter.
     */
    private String valueCMPA;
    private String optionIdANcheck;
    private String optionIdANCMPAcheck;
    
    /**
     * Created lazily by addEffectiveListener and null until then; as a HashSet it keeps a listener
     * added twice only once, so it is notified once.
     */
    private Set<IConditionEffectiveListener> effectiveListeners;
    private OptListener optionSelectionListener = new OptListener();
    
    
    @Override
    public boolean getEffective() {  
        // All three checks must pass; with parameter "X_Y" the result is true only when CMPAChk
        // and X are "Use" and X_CMPA is "Y".
        boolean condWDFA = optWindowA.isActive("Use");
        boolean condANcheck = optANcheck.isActive("Use");
        boolean condCMPAcheck = optANCMPAcheck.isActive(valueCMPA);
        if(condWDFA && condANcheck && condCMPAcheck){
            return true;
        }
        return false;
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
        IAllocatableOptionSource options = allocatable.getAdapter(IAllocatableOptionSource.class);
        optWindowA = options.getOption("CMPAChk");
        optANcheck = options.getOption(optionIdANcheck);
        optANCMPAcheck = options.getOption(optionIdANCMPAcheck);
        // The same listener instance is registered on all three options, so a change on any of
        // them takes the same notification path.
        optWindowA.addSelectionListener(optionSelectionListener);
        optANcheck.addSelectionListener(optionSelectionListener);
        optANCMPAcheck.addSelectionListener(optionSelectionListener);
    }

    private class OptListener implements IOptionSelectionListener{
        @Override
        public void selectionChanged(OptionSelectionEvent event) {
            // No event is built while no listener has ever been added.
            if(effectiveListeners != null){
                ConditionEffectiveEvent enanbleEvent = new ConditionEffectiveEvent(CMPACheckCondition.this);
                for(IConditionEffectiveListener listener : effectiveListeners){
                    listener.effectiveChanged(enanbleEvent);
                }
            }
        }
    }
    
    @Override
    public void addEffectiveListener(IConditionEffectiveListener listener) {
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
        // The parameter needs an underscore or index 1 below throws
        // ArrayIndexOutOfBoundsException; "X_Y" gives ids "X" and "X_CMPA" and value "Y", and text
        // after a second underscore is dropped.
        optionIdANcheck = parameter.split("_")[0];
        optionIdANCMPAcheck = optionIdANcheck + "_CMPA";
        valueCMPA = parameter.split("_")[1];
    }

    @Override
    public void setParent(ICondition parent) {
    }

}
