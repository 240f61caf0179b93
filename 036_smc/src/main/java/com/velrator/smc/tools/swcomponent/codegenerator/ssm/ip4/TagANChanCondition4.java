/*
 * Decides whether one channel entry is effective, based on an allocatable's in-use state and a set
 * of option selections. initialize splits a parameter into a channel option id and a check kind.
 * attachTo then looks up that channel's options by the id and subscribes to them, and getEffective
 * dispatches on the kind to one of three checks. Any change of a subscribed option, or of the
 * in-use state, is re-broadcast as a ConditionEffectiveEvent to every registered listener, which
 * must call getEffective again to learn the new value.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.ssm.ip4;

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

public class TagANChanCondition4 implements IComplexCondition
{
    /**
     * Set by attachTo; getEffective reads its in-use flag before any option, so attachTo must run
     * before getEffective.
     */
    private Allocatable allocatable;
    /**
     * One shared listener instance is registered on every subscribed option, so a change in any of
     * them leads to the same notification.
     */
    private OptListener optionSelectionListener = new OptListener();
    private IOption optDoubleTrig;
    private IOption optSDFmode;
    private IOption optWDFAChk;
    private IOption optANChan;
    private IOption optANAddChan;
    private IOption optCMPAChan;
    /**
     * Created lazily by the first addEffectiveListener; while it is null, both notifiers do
     * nothing.
     */
    private Set<IConditionEffectiveListener> effectiveListeners;
    //channel option id, the part of the parameter before "_"
    private String adChan;
    //kind of check: "AN", "Add" or "CMPA"
    private String chanSufix;

    public boolean getEffective() {

        boolean result;

        result = false;

        // An allocatable that is not in use is never effective, whatever the options say; the
        // option checks below are skipped entirely.
        if (!allocatable.getInuse())
        {
            return result;
        }

        // Example: parameter "Temperature_CMPA" sets chanSufix to "CMPA" and runs s12adCMPA; any
        // suffix other than the three listed yields false.
        switch (chanSufix) {
            case "AN":
                result = s12adChan();
                break;
            case "Add":
                result = s12adAdd();
                break;
            case "CMPA":
                result = s12adCMPA();
                break;
            default:
                result = false;
        }

        return result;

    }

    /**
     * The channel option must be "Use". For the Temperature and Internal ids, DoubleTriggermode
     * must also be "Unuse", so selecting double trigger mode makes this check false for those two
     * ids.
     */
    private boolean s12adChan() {
        boolean addChan = false;

        if (optANChan.getId().equals("Temperature")
                || optANChan.getId().equals("Internal")) {
            if (optANChan.isActive("Use") && optDoubleTrig.isActive("Unuse")) {
                addChan = true;
            }
        } else {
            addChan = optANChan.isActive("Use");
        }

        return addChan;
    }

    /**
     * Same rule as s12adChan, plus the "_Add" option must be "Use"; when attachTo found no "_Add"
     * option, the result is false.
     */
    private boolean s12adAdd() {
        boolean addChan = false;

        if (optANAddChan != null) {
            if (optANChan.getId().equals("Temperature")
                    || optANChan.getId().equals("Internal")) {
                addChan = optANChan.isActive("Use")
                        && optANAddChan.isActive("Use")
                        && optDoubleTrig.isActive("Unuse");
            } else {
                addChan = optANChan.isActive("Use")
                        && optANAddChan.isActive("Use");
            }
        }

        return addChan;
    }

    /**
     * The channel, CMPAChk and "_CMPA" options must all be "Use", with the same DoubleTriggermode
     * rule for Temperature and Internal; a missing channel or "_CMPA" option gives false.
     */
    private boolean s12adCMPA() {
        boolean addCMPA = false;

        if (optANChan != null && optCMPAChan != null) {
            if (optANChan.getId().equals("Temperature")
                    || optANChan.getId().equals("Internal")) {
                addCMPA = optANChan.isActive("Use")
                        && optWDFAChk.isActive("Use")
                        && optCMPAChan.isActive("Use")
                        && optDoubleTrig.isActive("Unuse");
            } else {
                addCMPA = optANChan.isActive("Use")
                        && optWDFAChk.isActive("Use")
                        && optCMPAChan.isActive("Use");
            }
        }

        // Applied after the branch: unless SDFmode is "Unused", the result is false even when
        // every channel option passes.
        addCMPA = optSDFmode.isActive("Unused") && addCMPA;

        return addCMPA;
    }

    public void attachTo(final Allocatable allocatable)
    {
        this.allocatable = allocatable;
        // Lets an in-use change of the allocatable reach the effective listeners, since
        // getEffective depends on it.
        this.allocatable.addInuseListener(new CondAllocatableInuse());

        /* to get options needed */
        IAllocatableOptionSource options = allocatable.getAdapter(IAllocatableOptionSource.class);

        optDoubleTrig = options.getOption("DoubleTriggermode");
        optSDFmode = options.getOption("SDFmode");
        optWDFAChk = options.getOption("CMPAChk");

        // adChan comes from initialize, which must have been called first; the "_Add" and "_CMPA"
        // options are found by appending to the same id.
        optANChan = options.getOption(this.adChan);

        optANAddChan = options.getOption(this.adChan + "_Add");
        optCMPAChan = options.getOption(this.adChan + "_CMPA");

        // DoubleTriggermode, SDFmode and the channel option are subscribed directly, while the
        // CMPAChk, "_Add" and "_CMPA" options below are subscribed only when the source returns
        // them.
        optDoubleTrig.addSelectionListener(optionSelectionListener);
        optSDFmode.addSelectionListener(optionSelectionListener);

        if (optWDFAChk!=null) {
            optWDFAChk.addSelectionListener(optionSelectionListener);
        }
        optANChan.addSelectionListener(optionSelectionListener);

        if (optANAddChan!=null) {
            optANAddChan.addSelectionListener(optionSelectionListener);
        }

        if (optCMPAChan!=null) {
            optCMPAChan.addSelectionListener(optionSelectionListener);
        }
    }


    /**
     * Turns an in-use change of the allocatable into an effective-change notification; the event
     * carries only this condition, not the new value.
     */
    protected class CondAllocatableInuse implements IAllocatableInuseListener
    {
        public void inuseChanged(final AllocatableInuseEvent event)
        {
            notifyEffectiveChanged();
        }

        private void notifyEffectiveChanged()
        {
            if (effectiveListeners != null)
            {
                final ConditionEffectiveEvent e = new ConditionEffectiveEvent(TagANChanCondition4.this);

                for (final IConditionEffectiveListener l : effectiveListeners)
                {
                    l.effectiveChanged(e);
                }
            }
        }
    }

    /**
     * Does the same fan-out for option selection changes; which option changed is not passed on.
     */
    private class OptListener implements IOptionSelectionListener
    {
        public void selectionChanged(final OptionSelectionEvent event)
        {
            if (effectiveListeners != null)
            {
                final ConditionEffectiveEvent e = new ConditionEffectiveEvent(TagANChanCondition4.this);

                for (final IConditionEffectiveListener l : effectiveListeners)
                {
                    l.effectiveChanged(e);
                }
            }
        }
    }

    /**
     * A HashSet holds the listeners, so adding the same listener twice registers it once, and the
     * notification order is unspecified.
     */
    public void addEffectiveListener(final IConditionEffectiveListener listener)
    {
        if (effectiveListeners == null)
        {
            effectiveListeners = new HashSet<IConditionEffectiveListener>();
        }

        effectiveListeners.add(listener);
    }

    /**
     * Removing before any listener was added is a no-op.
     */
    public void removeEffectiveListener(final IConditionEffectiveListener listener)
    {
        if (effectiveListeners == null)
        {
            return;
        }

        effectiveListeners.remove(listener);
    }


    /**
     * The parameter must hold at least one underscore: "Temperature_AN" gives adChan "Temperature"
     * and chanSufix "AN"; text after a second underscore is ignored.
     */
    public void initialize(String parameter) {
        this.adChan = parameter.split("_")[0];
        this.chanSufix =parameter.split("_")[1];
    }


    /**
     * Never masked; getAdapter returns null for every type, and setParent keeps no parent.
     */
    public boolean getMasked() {

        return false;
    }

    public <T> T getAdapter(Class<T> adapter) {
        return null;
    }

    public void setParent(ICondition parent) {

    }
}
