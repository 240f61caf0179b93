package com.velrator.smc.tools.swcomponent.codegenerator.pwmmode.ip3;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.AllocatableInuseEvent;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.IAllocatableInuseListener;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.ConditionEffectiveEvent;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.IComplexCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.ICondition;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.IConditionEffectiveListener;
import com.velrator.smc.tools.swcomponent.codegenerator.pwmmode.Constants;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOptionEnableListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOptionSelectionListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.OptionEnableEvent;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.OptionSelectionEvent;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

/**
 * This class is used to enable the IOC tag according to the IOC pin option.
 */
public class IOCPinTagCondition implements IComplexCondition {

    /*######################################################################*//*
                                DECLARE MEMBERS
    *//*######################################################################*/
    
    /**
     * @par Description:
     * The allocatable associated with the condition object.
     */
    protected Allocatable allocatable;
    
    /**
     * @par Description:
     * The set of listeners for the event that the effective of the condition
     * is changed.
     */
    private Set<IConditionEffectiveListener> effectiveListeners;
    
    /**
     * @par Description:
     * The IOCpin option object.
     */
    private IOption optIOC;
    
    /**
     * @par Description:
     * Parameters.
     */
    private String[] param;
    
    /**
     * @par Description:
     * {@inheritDoc}
     */
    public void initialize(String parameter) {
        // A null or empty parameter gives an empty array, which switches getEffective to the "not
        // OutDis" rule. Otherwise each ';'-separated entry is a selection id that makes the tag
        // effective.
        if (parameter != null && !parameter.isEmpty())
            param = parameter.split(";");
        else
            param = new String[0];
    }

    /**
     * @par Description:
     * {@inheritDoc}
     */
    @Override
    public boolean getMasked() {
        // This condition never masks; it only reports whether it is effective.
        return false;
    }

    /**
     * @par Description:
     * {@inheritDoc}
     */
    public boolean getEffective() {
        // An allocatable that is not in use never enables the tag, whatever the IOC option says.
        if (!allocatable.getInuse()) {
            return false;
        }
        
        // With parameters, the tag is effective only while IOC is enabled and its selected id is
        // one of them. Without parameters, any enabled selection except OutDis qualifies. A
        // missing IOC option always gives false.
        if (param.length > 0) {
            if ((optIOC != null && optIOC.getEnabled()
                    && Arrays.asList(param).contains(optIOC.getSelection().getId()))) {
                return true;
            }
            return false;
        } else {
            if ((optIOC != null && optIOC.getEnabled()
                    && !optIOC.isActive("OutDis"))) {
                return true;
            }
            return false;
        }
    }

    /**
     * @par Description:
     * {@inheritDoc}
     */
    public void setParent(ICondition parent) {
        // Nothing to do
    }

    /**
     * @par Description:
     * {@inheritDoc}
     */
    @Override
    public void attachTo(Allocatable allocatable) {
        this.allocatable = allocatable;

        // Add inuse listener
        this.allocatable.addInuseListener(new CondAllocatableInuse());
        
        // The allocatable must adapt to IAllocatableOptionSource; a null result fails at the next
        // line.
        IAllocatableOptionSource options = allocatable
                .getAdapter(IAllocatableOptionSource.class);
        
        // This may be null when there is no "IOC" option; getEffective checks for that before use.
        this.optIOC = options.getOption("IOC");
        
        // This condition is based on the specified option, so this class is
        // interested in changing of them.
        Constants.addOptionSelectionListener(this.optIOC, new CondOptionSelection());
        // Enabling or disabling IOC changes the result as much as a new selection does, so both
        // events are listened to.
        Constants.addOptionEnableListener(this.optIOC, new CondOptionEnable());
    }

    /**
     * The listener for inuse-changed events.
     */
    private class CondAllocatableInuse implements IAllocatableInuseListener {

        public CondAllocatableInuse() {}
        
        public void inuseChanged(AllocatableInuseEvent event) {
            // Listeners are notified on every event without comparing old and new results, so they
            // must query getEffective again.
            notifyEffectiveChanged();
        }
    }

    /**
     * The listener for option-selected events.
     */
    private class CondOptionSelection implements IOptionSelectionListener {

        public CondOptionSelection() {}

        /**
         * @par Description:
         * {@inheritDoc}
         */
        @Override
        public void selectionChanged(OptionSelectionEvent event) {
            notifyEffectiveChanged();
        }
    }

    /**
     * The listener for option-enabled events.
     */
    private class CondOptionEnable implements IOptionEnableListener {

        public CondOptionEnable() {}
        
        public void enableChanged(OptionEnableEvent event) {
            notifyEffectiveChanged();
        }
    }

    /**
     * The method that distributes event that the effective of this condition
     * is changed to the registered listeners.
     */
    private void notifyEffectiveChanged() {
        // The set is created lazily, so before the first listener is added this does nothing.
        if (effectiveListeners != null) {
            ConditionEffectiveEvent conditionEvent = new ConditionEffectiveEvent(
                    this);
            Iterator<IConditionEffectiveListener> lstIter = effectiveListeners.iterator();
            while (lstIter.hasNext()) {
                IConditionEffectiveListener listener = lstIter.next();
                // Listeners must not add or remove listeners here, because the HashSet iterator is
                // fail-fast.
                listener.effectiveChanged(conditionEvent);
            }
        }
    }

    /**
     * @par Description:
     * {@inheritDoc}
     */
    public void addEffectiveListener(IConditionEffectiveListener listener) {
        if (effectiveListeners == null) {
            // As a HashSet, a listener added twice is called once, and the notification order is
            // unspecified.
            effectiveListeners = new HashSet<IConditionEffectiveListener>();
        }
        effectiveListeners.add(listener);
    }

    /**
     * @par Description:
     * {@inheritDoc}
     */
    public void removeEffectiveListener(IConditionEffectiveListener listener) {
        if (effectiveListeners == null) {
            return;
        }
        effectiveListeners.remove(listener);
    }

    /**
     * @par Description:
     * {@inheritDoc}
     */
    public <T> T getAdapter(Class<T> adapter) {
        return null;
    }

}
