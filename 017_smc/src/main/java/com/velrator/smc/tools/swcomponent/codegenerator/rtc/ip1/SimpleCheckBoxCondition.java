/*
 * Condition that is effective only while its allocatable is in use and the option named by its
 * parameter is enabled with selection id "check". initialize must run before attachTo, because
 * attachTo looks up that option by the stored parameter. attachTo also subscribes to the option's
 * selection and enable changes and to the allocatable's in-use changes. Each such event is
 * forwarded to the registered effective listeners as a ConditionEffectiveEvent.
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

public class SimpleCheckBoxCondition implements IComplexCondition {

    /**
     * Null when the parameter names no option; getEffective then always returns false.
     */
    private IOption optMonitor;

    private Allocatable allocatable;

    /**
     * Created on the first add; as a HashSet it ignores a listener added twice and notifies
     * listeners in no set order.
     */
    private Set<IConditionEffectiveListener> effectiveListeners;

    private String parameter;

    /**
     * allocatable is dereferenced first, so this throws NullPointerException if attachTo has not
     * run. Example: an enabled option with selection "uncheck" gives false, and an enabled option
     * with "check" gives true.
     */
    public boolean getEffective() {
        if (!allocatable.getInuse() || optMonitor == null)
            return false;
        else {
            if(optMonitor.getEnabled() && optMonitor.getSelection().getId().equals(RTCConstants.ITEMCHECK))
            	return true;
            else
            	return false;
            
            
        }
    }

    @Override
    public void initialize(String parameter) {
        this.parameter = parameter;

    }

    @Override
    public void attachTo(Allocatable allocatable) {
        this.allocatable = allocatable;
        // The in-use listener is added even when the option is missing, so in-use changes still
        // notify listeners.
        this.allocatable.addInuseListener(new AllocatableInuseListener());

        IAllocatableOptionSource options = allocatable
                .getAdapter(IAllocatableOptionSource.class);
        optMonitor = options.getOption(parameter);
        if (optMonitor != null) {
            OptMonitorSelectionListener optMonitorSelectionListener = new OptMonitorSelectionListener();
            OptMonitorEnableListener optMonitorEnableListener = new OptMonitorEnableListener();
            optMonitor.addSelectionListener(optMonitorSelectionListener);
            optMonitor.addEnableListener(optMonitorEnableListener);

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
    @SuppressWarnings("rawtypes")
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
     * Fires on every event without comparing the old and new effective values; nothing happens if
     * no listener has been added.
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

        return false;
    }

    private class OptMonitorSelectionListener implements
            IOptionSelectionListener {

        @Override
        public void selectionChanged(OptionSelectionEvent event) {
            notifyEffectiveChanged();

        }

    }

    private class OptMonitorEnableListener implements IOptionEnableListener {

        @Override
        public void enableChanged(OptionEnableEvent event) {
            notifyEffectiveChanged();

        }

    }

}
