/*
 * Decides whether a tag tied to an allocatable is effective, based on the allocatable's in-use
 * flag and on the options "IOD" and "IODtgrd". initialize and attachTo must both run before
 * getEffective, because it reads the parameter array and the allocatable without null checks.
 * attachTo looks up both options through the allocatable's option-source adapter. It then
 * registers inner listeners on the allocatable and on each option, and every one of them just
 * calls notifyEffectiveChanged. Registered effective listeners receive an event naming this
 * condition, so they can ask getEffective again.
 */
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
 * This class is used to enable the IOD tag according to the IOD pin options.
 */
public class IODPinTagCondition implements IComplexCondition {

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
     * The IODpin option object.
     */
    private IOption optIOD;
    
    /**
     * @par Description:
     * The IODtgrd option object.
     */
    private IOption optIOD1;
    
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
        // Semicolons separate the accepted selection ids, so "A;B" gives {"A", "B"}; null or empty
        // gives a zero-length array, which selects the fallback branch in getEffective.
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
        // Never masked, whatever the option state.
        return false;
    }

    /**
     * @par Description:
     * {@inheritDoc}
     */
    public boolean getEffective() {
        // An allocatable that is not in use makes the condition ineffective, whatever the options
        // say.
        if (!allocatable.getInuse()) {
            return false;
        }
        
        // With parameters, the result is true when either option is enabled and its selected id is
        // one of the parameters. For example, with {"X"}, IOD disabled and IODtgrd enabled with
        // "X" selected, the result is true.
        if (param.length > 0) {
            // A missing option counts as not matching instead of throwing.
            boolean enPWM1 = (optIOD1 != null && optIOD1.getEnabled()
                    && Arrays.asList(param).contains(optIOD1.getSelection()
                            .getId()));
            boolean enPWM2 = (optIOD != null && optIOD.getEnabled()
                    && Arrays.asList(param).contains(optIOD.getSelection().getId()));
            
            // Both checks false is the only way to get false here, so the two options are combined
            // with OR.
            if (!enPWM1 && !enPWM2) {
                return false;
            }
            return true;
        } else {
            // Without parameters only IOD is consulted and IODtgrd is ignored; the tag is
            // effective while IOD is enabled and its "OutDis" selection is not active.
            if ((optIOD != null && optIOD.getEnabled()
                    && !optIOD.isActive("OutDis"))) {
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
        
        // The allocatable must provide this adapter, since the result is dereferenced directly
        // below.
        IAllocatableOptionSource options = allocatable
                .getAdapter(IAllocatableOptionSource.class);
        
        this.optIOD = options.getOption("IOD");
        // Each option gets its own listener instances, so a change to either option re-notifies.
        Constants.addOptionSelectionListener(this.optIOD,
                new CondOptionSelection());
        Constants.addOptionEnableListener(this.optIOD, new CondOptionEnable());

        // The same registration as above, repeated for the second option that the parameter branch
        // of getEffective reads.
        this.optIOD1 = options.getOption("IODtgrd");
        Constants.addOptionSelectionListener(this.optIOD1,
                new CondOptionSelection());
        Constants.addOptionEnableListener(this.optIOD1, new CondOptionEnable());
        
    }

    /**
     * The listener for inuse-changed events.
     */
    private class CondAllocatableInuse implements IAllocatableInuseListener {

        public CondAllocatableInuse() {}
        
        public void inuseChanged(AllocatableInuseEvent event) {
            // The event is forwarded even when the effective result has not actually changed, so
            // receivers must recompute it.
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
        // The set is created lazily by addEffectiveListener, so null simply means no one has
        // registered yet; one event object is shared by every listener.
        if (effectiveListeners != null) {
            ConditionEffectiveEvent conditionEvent = new ConditionEffectiveEvent(
                    this);
            Iterator<IConditionEffectiveListener> lstIter = effectiveListeners.iterator();
            while (lstIter.hasNext()) {
                IConditionEffectiveListener listener = lstIter.next();
                // A listener must not add or remove effective listeners during this callback,
                // because the HashSet iterator would then throw ConcurrentModificationException.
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
            effectiveListeners = new HashSet<IConditionEffectiveListener>();
        }
        // Because this is a HashSet, adding the same listener twice registers it once, and
        // notification order is unspecified.
        effectiveListeners.add(listener);
    }

    /**
     * @par Description:
     * {@inheritDoc}
     */
    public void removeEffectiveListener(IConditionEffectiveListener listener) {
        // Removing before any add is a no-op.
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
        // No adapters are offered; callers always get null.
        return null;
    }

}
