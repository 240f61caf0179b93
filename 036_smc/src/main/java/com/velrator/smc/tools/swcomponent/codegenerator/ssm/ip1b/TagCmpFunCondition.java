/*
 * Computes whether the compare function tag applies, based on the double trigger, extend and SDF
 * mode options of an allocatable. attachTo must run first: it resolves those options and
 * subscribes one shared OptListener to each of them. After that, every selection change sends a
 * ConditionEffectiveEvent to each registered effective listener, which can then call getEffective
 * again. It is never masked, adapts to nothing and ignores its initialize parameter and parent.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.ssm.ip1b;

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

public class TagCmpFunCondition implements IComplexCondition {

	protected IAllocatableOptionSource options;

	protected IOption optDoubleMode;

	protected IOption optExtendMode;

	protected IOption optSDFMode;

	/**
	 * One listener instance is attached to all resolved options, so a change in any of them
	 * produces the same notification.
	 */
	protected OptListener optListener = new  OptListener();

	public boolean getMasked() {
		return false;
	}

	public <T> T getAdapter(Class<T> adapter) {
		return null;
	}

	/**
	 * Double trigger mode must be "Unuse" in every case. When "Extendmode" exists, extend "Use"
	 * alone is enough, and SDF mode is checked only when extend is "Unuse". For example, double
	 * "Unuse", extend "Use" and SDF in use gives true. Any other extend value gives false.
	 */
	public boolean getEffective() {
   		boolean result = true;
		if (optExtendMode != null) {
			boolean extendUse  = optDoubleMode.isActive("Unuse") && optExtendMode.isActive("Use");
			boolean extendUnuse = optDoubleMode.isActive("Unuse") && optExtendMode.isActive("Unuse") && optSDFMode.isActive("Unused");
			result = (extendUse || extendUnuse) ;
	   	 } else {
   		 	result = optDoubleMode.isActive("Unuse") && optSDFMode.isActive("Unused");
   	 	}
   		return result;
	}

	public void initialize(String parameter) {
	    //there is no need to use any character of parameter in this tag;

	}

	/**
	 * Must be called before getEffective, which reads optDoubleMode and optSDFMode without a null
	 * check. "DoubleTriggermode" and "SDFmode" are subscribed unconditionally, while "Extendmode"
	 * is optional.
	 */
	public void attachTo(Allocatable allocatable) {
		options =allocatable.getAdapter(IAllocatableOptionSource.class);
	    optDoubleMode = options.getOption("DoubleTriggermode");
	    optExtendMode = options.getOption("Extendmode");
	    optSDFMode = options.getOption("SDFmode");
	    optDoubleMode.addSelectionListener(optListener);
	    if (optExtendMode != null) {
	    	optExtendMode.addSelectionListener(optListener);
	    }
	    optSDFMode.addSelectionListener(optListener);
	}

	public void setParent(ICondition parent) {
		//there is no need to use any parameter of setParent in this tag.
	}

    private class OptListener implements IOptionSelectionListener
    {
        @Override
        public void selectionChanged(OptionSelectionEvent event)
        {
            // Events fire on every selection change, whether or not the effective result actually
            // changed.
            if (effectiveListeners != null)
            {
                ConditionEffectiveEvent enanbleEvent =
                    new ConditionEffectiveEvent(TagCmpFunCondition.this);

                for (IConditionEffectiveListener listnener : effectiveListeners)
                {
                    listnener.effectiveChanged(enanbleEvent);
                }
            }
        }
    }

    /**
     * Created lazily on the first add. Being a set, the same listener is notified only once per
     * event, in no particular order.
     */
    private Set<IConditionEffectiveListener> effectiveListeners;

    public void addEffectiveListener(IConditionEffectiveListener listener)
    {
        if (effectiveListeners == null)
        {
            effectiveListeners = new HashSet<IConditionEffectiveListener>();
        }

        effectiveListeners.add(listener);
    }

    public void removeEffectiveListener(IConditionEffectiveListener listener)
    {
        // Removing before any listener was added does nothing.
        if (effectiveListeners == null)
        {
            return;
        }

        effectiveListeners.remove(listener);
    }
}
