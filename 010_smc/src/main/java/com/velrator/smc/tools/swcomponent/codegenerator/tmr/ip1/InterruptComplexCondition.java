/*
 * Decides whether a timer interrupt setting applies. It is effective while its allocatable is in
 * use, at least one of the TCORA, TCORB or TCNT enable options has Enable active, and the
 * interrupt priority option has the configured parameter active. attachTo binds the allocatable,
 * looks up the four options by ID and subscribes to in-use and selection changes, each of which
 * re-notifies the registered effective listeners. initialize supplies the parameter; setParent
 * does nothing, getAdapter returns null and getMasked is always false.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.tmr.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.AllocatableInuseEvent;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.IAllocatableInuseListener;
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

public class InterruptComplexCondition implements IComplexCondition
{
    private IOption optionTCORA;
    private IOption optionTCORB;
    private IOption optionTCNT;
    private IOption optionPriority;
    
    private String optionTCORAId;
    private String optionTCORBId;
    private String optionTCNTId;
    private String optionPriorityId;
    private Allocatable allocatable;
    private String parameter;
    
    /**
     * Created on first add; as a set, adding the same listener twice keeps one entry.
     */
    private Set<IConditionEffectiveListener> effectiveListeners; 
    
    /**
     * Shared by all four watched options, so any selection change on them re-notifies listeners.
     */
    private IOptionSelectionListener optSelectionListener = new IOptionSelectionListener() {
        
        @Override
        public void selectionChanged(OptionSelectionEvent event) {
            notifyEffectiveChanged();
        }
    };

    public void setParent(ICondition parent) {
        
    }

    /**
     * Example: in use, TCNTEnable has Enable active and the priority option has the parameter
     * active, so the result is true. If none of the three enable options has Enable active, the
     * result is false regardless of priority.
     */
    public boolean getEffective() {
        
        if(!allocatable.getInuse())
        {
            return false;
        }
        // A missing priority option makes the condition never effective.
        if (optionPriority == null) {
            return false;
        }     
        final boolean conditionMode = optionTCORA.isActive("Enable") || optionTCORB.isActive("Enable") || optionTCNT.isActive("Enable");
        final boolean conditionPolarity = optionPriority.isActive(parameter);
        final boolean effective = conditionMode && conditionPolarity;
        return effective;
    }

    public boolean getMasked() {
        return false;
    }

    /**
     * Must run before getEffective, which reads the allocatable and the option fields set here.
     */
    public void attachTo(Allocatable allocatable) {
        
        this.allocatable = allocatable;
        this.allocatable.addInuseListener(new IAllocatableInuseListener() {
            
            public void inuseChanged(AllocatableInuseEvent event) {
                notifyEffectiveChanged();
            }
        });
        
        
        IAllocatableOptionSource options = allocatable.getAdapter(IAllocatableOptionSource.class);
        optionTCORAId = "TCORAEnable";
        optionTCORBId = "TCORBEnable";
        optionTCNTId = "TCNTEnable";
        optionPriorityId = "130InterruptOption";
        
        optionTCORA = options.getOption(optionTCORAId);
        optionTCORA.addSelectionListener(optSelectionListener);
        optionTCORB = options.getOption(optionTCORBId);
        optionTCORB.addSelectionListener(optSelectionListener);
        optionTCNT = options.getOption(optionTCNTId);
        optionTCNT.addSelectionListener(optSelectionListener);
        optionPriority = options.getOption(optionPriorityId);
        // The priority option may be absent, so it is listened to only when found.
        if (optionPriority != null) {
            optionPriority.addSelectionListener(optSelectionListener);
        }
    }

    public <T> T getAdapter(Class<T> adapter) {
        return null;
    }

    public void addEffectiveListener(IConditionEffectiveListener listener) {
        if (effectiveListeners == null)
        {
            effectiveListeners = new HashSet<>();
        }
        
        effectiveListeners.add(listener);
    }
    
    public void removeEffectiveListener(IConditionEffectiveListener listener) {
        if (effectiveListeners == null)
        {
            return;
        }
        
        effectiveListeners.remove(listener);
    }
    
    /**
     * One event instance is shared by all listeners per notification; if no listener was ever
     * added, nothing happens.
     */
    private void notifyEffectiveChanged() {
        if (effectiveListeners != null) {
            ConditionEffectiveEvent conditionEvent = new ConditionEffectiveEvent(this);
            for (IConditionEffectiveListener listener : effectiveListeners) {
                listener.effectiveChanged(conditionEvent);
            }
        }
    }

    /**
     * Names the selection of the priority option that getEffective tests.
     */
    public void initialize(String parameter) {
        this.parameter = parameter;
        
    }

}
