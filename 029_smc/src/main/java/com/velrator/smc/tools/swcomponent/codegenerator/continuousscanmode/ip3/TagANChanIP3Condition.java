/*
 * Decides whether a tag for one analog channel is effective. The allocatable must be in use; the
 * channel's "Use" selection is then combined with the Extendmode and SDFmode options according to
 * the suffix. initialize splits the parameter into a channel and a suffix, and attachTo then keeps
 * the allocatable, looks up the channel, "_Add", "_CMPA" and mode options, and registers
 * listeners. Changes to the in-use state and to option selections both reach the effective
 * listeners, and getEffective recomputes its answer on each call.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.continuousscanmode.ip3;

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

/**
 * The condition class for the AN channel tags of IP3; effective only while the allocatable is in use.
 */
public class TagANChanIP3Condition  implements IComplexCondition {

    /**
     * Extendmode and the "_Add" and "_CMPA" options are null-checked before use below; SDFmode and
     * the channel option are used without a check.
     */
    private IOption optExtendmode;
    private IOption optSDFmode;
    private IOption optANChan;
    private IOption optANAddChan;
    private IOption optCMPAChan;
    private boolean isAN07;
    /**One allocatable for IP3.*/
    private Allocatable allocatable;
    private String adChan;
    private String chanSufix;
    private String[] chAN07 = { "ANx00", "ANx01", "ANx02", "ANx03", "ANx04", "ANx05",
        "ANx06", "ANx07" };

    private Set<IConditionEffectiveListener> effectiveListeners;
    private OptListener optionSelectionListener = new OptListener();

    /**
     * {@inheritDoc}
     */
    public boolean getEffective() {
        // The in-use test runs first, so a tag whose allocatable is not in use is never effective
        // whatever its options say; attachTo must have set allocatable before this call.
        if(!allocatable.getInuse()) {
            return false;
        }
        isAN07 = false;
        for (String chan : chAN07) {
            if (this.adChan.equals(chan)) {
                isAN07 = true;
                break;
            }
        }
        // Only "AN", "Add" and "CMPA" are handled; any other suffix falls through to false.
        switch (this.chanSufix) {
            case "AN":
                return s12adChan();
            case "Add":
                return s12adAdd();
            case "CMPA":
                return s12adCMPA();
        }
        return false;
    }
    /**
     * Example: ANx10 on "Use" with Extendmode on "Unuse" gives true; if Extendmode is absent, the
     * channel's own selection decides, and base channels ANx00 to ANx07 ignore Extendmode.
     */
    private boolean s12adChan() {
        boolean atneChan = this.optANChan.isActive("Use");
        if(!isAN07 && this.optExtendmode != null) {
            atneChan = atneChan && this.optExtendmode.isActive("Unuse");
        }
        return atneChan;
    }
    private boolean s12adAdd() {
        // Starts false, so a channel with no "_Add" option is never effective here, and the
        // Extendmode rule can only keep it false.
        boolean addChan = false;
        if(this.optANAddChan != null) {
            addChan = this.optANChan.isActive("Use") && this.optANAddChan.isActive("Use");
        }
        
        if(!isAN07 && this.optExtendmode != null) {
            addChan = addChan && this.optExtendmode.isActive("Unuse");
        }
        return addChan;
    }
    
    /**
     * False when there is no _CMPA option. For ANx00 to ANx07, Extendmode on Use or SDFmode on
     * Unused is enough, or SDFmode alone when Extendmode is absent; other channels need Extendmode
     * on Unuse, unless that option does not exist, and SDFmode on Unused.
     */
    private boolean s12adCMPA() {
        // Example: ANx09 and ANx09_CMPA both on "Use", with Extendmode absent and SDFmode on
        // "Unused", gives true.
        boolean addCMPA = false;
        if(this.optCMPAChan != null) {
            addCMPA = this.optANChan.isActive("Use") && this.optCMPAChan.isActive("Use");
        }
        if(isAN07) {
            if (this.optExtendmode == null) {
                addCMPA = this.optSDFmode.isActive("Unused") && addCMPA;
            } else {
                addCMPA = (this.optExtendmode.isActive("Use") || this.optSDFmode
                    .isActive("Unused")) && addCMPA;
            }
        } else {
            addCMPA = (this.optExtendmode == null || this.optExtendmode.isActive("Unuse"))
                && this.optSDFmode.isActive("Unused") && addCMPA;
        }
        return addCMPA;
    }

    /**
     * {@inheritDoc}
     */
    public void attachTo(Allocatable allocatable) {
        // Stored so that getEffective can read its in-use state; each call to attachTo adds
        // another in-use listener.
        this.allocatable = allocatable;
        this.allocatable.addInuseListener(new CondAllocatableInuse());
        IAllocatableOptionSource options = allocatable
        .getAdapter(IAllocatableOptionSource.class);
        this.optExtendmode = options.getOption("Extendmode");
        this.optSDFmode = options.getOption("SDFmode");
        // Names are built from adChan, for example "ANx03", "ANx03_Add" and "ANx03_CMPA", so
        // initialize must run first.
        this.optANChan = options.getOption(this.adChan);
        this.optANAddChan = options.getOption(this.adChan + "_Add");
        this.optCMPAChan = options.getOption(this.adChan + "_CMPA");
        if (this.optExtendmode != null) {
            this.optExtendmode.addSelectionListener(this.optionSelectionListener);
        }
        // SDFmode and the channel option are registered without a null check, so they must exist;
        // the other three options are optional.
        this.optSDFmode.addSelectionListener(this.optionSelectionListener);
        this.optANChan.addSelectionListener(this.optionSelectionListener);
        if(this.optANAddChan != null) {
            this.optANAddChan.addSelectionListener(this.optionSelectionListener);        
        }
        if(this.optCMPAChan != null) {
            this.optCMPAChan.addSelectionListener(this.optionSelectionListener);
        }
    }
    
    /**
     * This class is a allocatable InUse Listener class.
     */
    protected class CondAllocatableInuse implements IAllocatableInuseListener {
        /**
         * {@inheritDoc}
         */
        public void inuseChanged(AllocatableInuseEvent event) {
            // Every in-use change is forwarded, because getEffective's result depends on getInuse.
            notifyEffectiveChanged();
        }

        private void notifyEffectiveChanged() {
            if (effectiveListeners != null) {
                ConditionEffectiveEvent conditionEvent = new ConditionEffectiveEvent(
                        TagANChanIP3Condition.this);

                for (IConditionEffectiveListener listener : effectiveListeners) {
                    listener.effectiveChanged(conditionEvent);
                }
            }
        }
    }

    /**
     * Forwards in the same way as the in-use listener: one new event per selection change, sent
     * whether or not the result changed.
     */
    private class OptListener implements IOptionSelectionListener {
        /**
         * {@inheritDoc}
         */
        public void selectionChanged(OptionSelectionEvent event) {
            if (effectiveListeners != null) {
                ConditionEffectiveEvent enanbleEvent =
                    new ConditionEffectiveEvent(TagANChanIP3Condition.this);
                for (IConditionEffectiveListener listener : effectiveListeners) {
                    listener.effectiveChanged(enanbleEvent);
                }
            }
        }
    }

    /**
     * {@inheritDoc}
     */
    public void addEffectiveListener(IConditionEffectiveListener listener) {
        if (effectiveListeners == null) {
            effectiveListeners = new HashSet<IConditionEffectiveListener>();
        }
        // HashSet storage makes adding the same listener twice a no-op.
        effectiveListeners.add(listener);
    }

    /**
     * {@inheritDoc}
     */
    public void removeEffectiveListener(IConditionEffectiveListener listener) {
        if (effectiveListeners == null) {
            return;
        }
        effectiveListeners.remove(listener);
    }

    /**
     * {@inheritDoc}
     */
    public void initialize(String parameter) {
        this.adChan = parameter.split("_")[0];
        // Example: "ANx05_Add" gives adChan "ANx05" and chanSufix "Add"; a parameter with no
        // underscore throws ArrayIndexOutOfBoundsException.
        this.chanSufix = parameter.split("_")[1];
    }

    /**
     * {@inheritDoc}
     */
    public void setParent(ICondition parent) {

    }

    /**
     * {@inheritDoc}
     */
    public boolean getMasked() {

        // Never masked, and no adapter is offered.
        return false;
    }

    /**
     * {@inheritDoc}
     */
    public <T> T getAdapter(Class<T> adapter) {

        return null;
    }

}
