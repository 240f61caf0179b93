/*
 * Decides whether the compare function is available on an allocatable, from its enable state and
 * the double-trigger, extend-mode and SDF-mode options. attachTo binds the options and registers
 * listeners, so option changes and in-use changes re-fire effective events to the registered
 * listeners. Option changes also fire check events afterwards. attachTo must run before
 * getEffective, which reads the allocatable and the bound options.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.ssm.ip1b;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.AllocatableInuseEvent;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.IAllocatableInuseListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.ConditionCheckEvent;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.ConditionEffectiveEvent;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IComplexCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.ICondition;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IConditionCheckListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IConditionEffectiveListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IFalseOperation;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOptionSelectionListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.ITrueOperation;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.OptionSelectionEvent;

import java.util.HashSet;
import java.util.Set;

public class OptCmpFunCondition implements IComplexCondition{
    
    protected Allocatable allocatable;
    protected IAllocatableOptionSource options;

    //DoubleTrigger mode option
    protected IOption optDoubleMode;
    //Extend mode option
    protected IOption optExtendMode;
    //SDF mode option
    protected IOption optSDFMode;
    //Effective listeners
    protected Set<IConditionEffectiveListener> effectiveListeners;
    //Condition checked listeners
    protected Set<IConditionCheckListener> checkListeners;
    
    protected OptListener optListener = new OptListener();

    public void setParent(ICondition parent) {
        
    }

    /**
     * Example: an enabled allocatable with DoubleTriggermode "Unuse" and Extendmode "Use" gives
     * true whatever the SDF mode is. With Extendmode "Unuse", SDF mode must be "Unused". Double
     * trigger in use always gives false.
     */
    public boolean getEffective() {

        //Allocatable not enabled. Always disable
        if(!allocatable.getEnable()) {
            return false;
        }

        //Extend mode option exists
        if (null != optExtendMode) {
            boolean cond1 = optDoubleMode.isActive("Unuse") &&
                            optExtendMode.isActive("Use");
            boolean cond2 = optDoubleMode.isActive("Unuse") &&
                            optExtendMode.isActive("Unuse") &&
                            optSDFMode.isActive("Unused");
            if ( cond1 || cond2 ) {
                return true;
            }
        }
        //No extend mode option
        else {
            // Without the extend option, the rule reduces to double trigger "Unuse" and SDF mode
            // "Unused".
            if ( optDoubleMode.isActive("Unuse") &&
                 optSDFMode.isActive("Unused") ) {
                return true;
            }
        }
        return false;
    }

    public boolean getMasked() {
        return false;
    }

    public void attachTo(Allocatable allocatable) {
        //Set allocatable and listener
        this.allocatable =  allocatable;
        // Each call adds a new in-use listener, so a change in enable state re-fires effective
        // events; no check event is sent for it.
        this.allocatable.addInuseListener(new CondAllocatableInuse());
        
        options = allocatable.getAdapter(IAllocatableOptionSource.class);

        //Get DoubleTrigger mode
        optDoubleMode = options.getOption("DoubleTriggermode");
        //Get ExtendS12AD mode
        optExtendMode = options.getOption("Extendmode");
        //Get SDF mode option
        optSDFMode = options.getOption("SDFmode");

        //Set listener
        optDoubleMode.addSelectionListener(optListener);

        // Extendmode may be absent on this allocatable, so it gets a listener only when found; the
        // other two options are used without a null check.
        if (null != optExtendMode) {
            optExtendMode.addSelectionListener(optListener);
        }
        optSDFMode.addSelectionListener(optListener);
    }
    
    public <T> T getAdapter(Class<T> adapter) {
        return null;
    }

    /**
     * Reacts to in-use changes by notifying the effective listeners only, and does nothing until
     * one has been added.
     */
    protected class CondAllocatableInuse implements IAllocatableInuseListener {

        public void inuseChanged(AllocatableInuseEvent event) {
            notifyEffectiveChanged();
        }

        private void notifyEffectiveChanged() {
            if (null == effectiveListeners) {
                return;
            }
            ConditionEffectiveEvent conditionEvent = new ConditionEffectiveEvent(OptCmpFunCondition.this);
            for (IConditionEffectiveListener listener : effectiveListeners) {
                listener.effectiveChanged(conditionEvent);
            }
        }
    }
    
	/**
	 * Sends one new effective event to every effective listener and then calls notifyChecked. When
	 * no effective listener exists it returns before the check listeners are told.
	 */
	protected class OptListener implements IOptionSelectionListener {
		@Override
		public void selectionChanged(OptionSelectionEvent event) {
			if (null == effectiveListeners) {
				return;
			}
			ConditionEffectiveEvent enanbleEvent = new ConditionEffectiveEvent(OptCmpFunCondition.this);
			for (IConditionEffectiveListener listener : effectiveListeners) {
				listener.effectiveChanged(enanbleEvent);
			}
			notifyChecked();
		}
	}

    /**
     * Does nothing until a check listener has been added; otherwise each check listener gets the
     * same event.
     */
    protected void notifyChecked() {
        if (null == checkListeners) {
            return;
        }
        ConditionCheckEvent event = new ConditionCheckEvent(this);
        for (IConditionCheckListener listener : checkListeners) {
            listener.checked(event);
        }
    }

    /**
     * The set is created on the first add, a listener already present is not added twice, and
     * removing from a never-created set does nothing.
     */
    public void addEffectiveListener(IConditionEffectiveListener listener) {
        if (null == effectiveListeners) {
            effectiveListeners = new HashSet<IConditionEffectiveListener>();
        }
        effectiveListeners.add(listener);
    }

    public void removeEffectiveListener(IConditionEffectiveListener listener) {
        if (null == effectiveListeners) {
            return;
        }
        effectiveListeners.remove(listener);
    }

    public void initialize(String parameter) {

    }

    public void addCheckListener(IConditionCheckListener listener) {
        if (null == checkListeners) {
            checkListeners = new HashSet<IConditionCheckListener>();
        }
        checkListeners.add(listener);
    }

    public void removeCheckListener(IConditionCheckListener listener) {
        if (null == checkListeners) {
            return;
        }
        checkListeners.remove(listener);
    }

    /**
     * No operation is supplied for either outcome; both getters return null.
     */
    public IFalseOperation getFalseOperation() {
        return null;
    }

    public ITrueOperation getTrueOperation() {
        return null;
    }
}
