/*
 * Decides whether a setting applies to one channel of compare window B. It holds only while the
 * "CMPBChk" option is "Use" and the "CMPBChan" option is set to the value given to initialize.
 * Both option ids are fixed, so attachTo does not depend on initialize, but getEffective needs
 * both to have run. One shared OptListener turns a selection change on either option into an
 * effective-changed event for every registered listener.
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

//CMPB channel condition
public class CMPBChanCondition implements IComplexCondition {
    private IOption optWindowB;
    private IOption optCMPB;
    /**
     * The whole initialize parameter, used as is with no underscore split.
     */
    private String valueCMPB;
    
    /**
     * Created on the first addEffectiveListener call; while null, selection changes notify no one.
     */
    private Set<IConditionEffectiveListener> effectiveListeners;
    private OptListener optionSelectionListener = new OptListener();
    
    
    @Override
    public boolean getEffective() {
        // With parameter "Z" the result is true only when CMPBChk is "Use" and CMPBChan is "Z";
        // any other channel value gives false.
        if( optWindowB.isActive("Use") &&  optCMPB.isActive(valueCMPB)){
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
        optWindowB = options.getOption("CMPBChk");
        optCMPB = options.getOption("CMPBChan");
        // The same listener is registered on both options, so a change to either one runs one
        // round of notifications.
        optWindowB.addSelectionListener(optionSelectionListener);
        optCMPB.addSelectionListener(optionSelectionListener);
    }

    private class OptListener implements IOptionSelectionListener{
        @Override
        public void selectionChanged(OptionSelectionEvent event) {
            if(effectiveListeners != null){
                ConditionEffectiveEvent enanbleEvent = new ConditionEffectiveEvent(CMPBChanCondition.this);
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
        // Removing a listener before any has been added does nothing.
        if(effectiveListeners == null){
            return;
        }
        effectiveListeners.remove(listener);
    }

    @Override
    public void initialize(String parameter) {
        valueCMPB = parameter;
    }

    @Override
    public void setParent(ICondition parent) {
    }
}
