/*
 * Condition whose parameter takes one of two forms. A plain option id is effective while the
 * allocatable is in use and that option is enabled; the form "key:value" also needs the option's
 * selection id to equal value. initialize parses the parameter and must come before attachTo,
 * which finds the option and subscribes to its selection and enable changes and to the
 * allocatable's in-use changes. Each of those events is forwarded to the effective listeners.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rtc.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.AllocatableInuseEvent;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.IAllocatableInuseListener;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.ConditionEffectiveEvent;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.IComplexCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.ICondition;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.IConditionEffectiveListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOptionEnableListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOptionSelectionListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.OptionEnableEvent;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.OptionSelectionEvent;

import java.util.HashSet;
import java.util.Set;

public class SimpleComboBoxCondition implements IComplexCondition {

    private IOption optMonitor;

    private Allocatable allocatable;

    private Set<IConditionEffectiveListener> effectiveListeners;

    /**
     * Option id to monitor; it stays null until initialize runs, and until then attachTo does
     * nothing.
     */
    private String optKey;

    /**
     * Selection id to match; only the key:value form uses it.
     */
    private String optValue;
    
    /**
     * Stays true for a plain parameter and becomes false once a colon is seen.
     */
    private boolean isSimpleCondtion = true;

    @Override
    public boolean getEffective() {
        if (!allocatable.getInuse() || optMonitor == null)
            return false;
        else {
            // Trace for "countmode:binary": an enabled option with selection binary gives true,
            // one with calendar gives false, and a disabled option gives false whatever its
            // selection. In the plain form the selection is never read.
            if(isSimpleCondtion == true && optMonitor.getEnabled())
                return true; 
            else if(isSimpleCondtion == false && optMonitor.getEnabled() && optMonitor.getSelection().getId().equals(optValue))
                return true;
            else
                return false;
            
        }

    }

    /**
     * parameter must be non-null, since contains is called on it directly.
     */
    @Override
    public void initialize(String parameter) {
        // For example, "countmode:binary" gives optKey "countmode" and optValue "binary". With
        // "a:b:c" only a and b are used. For "a:", the trailing empty string is kept, so
        // optValue is the empty string.
        if (parameter.contains(":"))
        {             
            // A bare ":" yields an empty optKey and an empty optValue, so attachTo still runs and
            // looks up an option with the empty id.
            String[] splits = parameter.split(":", -1);
            optKey = splits[0];
            optValue = splits[1];
            isSimpleCondtion = false;
        }
        else
        {
            isSimpleCondtion = true;
            optKey = parameter;
            
        }
    }

    @Override
    public void attachTo(Allocatable allocatable) {
        // Without initialize, allocatable is never set, so a later getEffective call throws
        // NullPointerException.
        if (optKey == null)
            return;
        this.allocatable = allocatable;
        this.allocatable.addInuseListener(new AllocatableInuseListener());

        IAllocatableOptionSource options = allocatable
                .getAdapter(IAllocatableOptionSource.class);
        // A missing option leaves optMonitor null, and the condition then stays ineffective.
        optMonitor = options
                .getOption(optKey);
        if (optMonitor != null) {
            OptMonitorSelectionListener optMonitorSelectionListener = new OptMonitorSelectionListener();
            optMonitor.addSelectionListener(optMonitorSelectionListener);
            OptMonitorEnableListener optMonitorEnableListener = new OptMonitorEnableListener();
            optMonitor.addEnableListener(optMonitorEnableListener);

        }

    }

    private class OptMonitorEnableListener implements IOptionEnableListener {

        @Override
        public void enableChanged(OptionEnableEvent event) {
            notifyEffectiveChanged();

        }

    }

    private class AllocatableInuseListener implements
            IAllocatableInuseListener {

        @Override
        public void inuseChanged(AllocatableInuseEvent event) {
            notifyEffectiveChanged();

        }

    }

    @Override
    public <T> T getAdapter(Class<T> adapter) {

        // Returns null for every adapter type.
        return null;
    }

    @Override
    public void addEffectiveListener(IConditionEffectiveListener listener) {
        if (effectiveListeners == null)
            effectiveListeners = new HashSet<IConditionEffectiveListener>();
        effectiveListeners.add(listener);

    }

    @Override
    public void removeEffectiveListener(IConditionEffectiveListener listener) {
        if (effectiveListeners == null)
            return;
        effectiveListeners.remove(listener);

    }

    /**
     * Fires on every event without checking whether the effective value changed; it does nothing
     * until a listener has been added.
     */
    private void notifyEffectiveChanged() {
        if (effectiveListeners != null) {
            ConditionEffectiveEvent conditionEvent = new ConditionEffectiveEvent(
                    this);
            for (IConditionEffectiveListener listener : effectiveListeners) {
                listener.effectiveChanged(conditionEvent);
            }
        }

    }

    @Override
    public void setParent(ICondition parent) {

    }

    @Override
    public boolean getMasked() {

        // Never masked.
        return false;
    }

    private class OptMonitorSelectionListener implements
            IOptionSelectionListener {

        @Override
        public void selectionChanged(OptionSelectionEvent event) {
            notifyEffectiveChanged();

        }
    }

}
