/*
 * Decides whether a chosen analog channel is both assigned to a scan group and has its DSH option
 * set to "Use". initialize stores which channel key ("ANx00", "ANx01" or "ANx02") is examined.
 * attachTo fetches the three channel options and three DSH options and registers one shared
 * selection listener on all six. getEffective evaluates the chosen pair and records the channel
 * option's name, which the returned operations use to build their text. A selection change
 * notifies effective listeners, then check listeners, but only when effective listeners are
 * registered.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.gsm.ip4;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.groupscanmode.Messages;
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

public class AnalogInputCondition implements IComplexCondition {

    /**
     * Channel key from initialize. It must be set before getEffective, because a switch on a null
     * String throws NullPointerException.
     */
    private String chan;
    /**
     * Set as a side effect of getEffective and read by both operation classes. It stays null for a
     * channel key outside the three cases.
     */
    private String activeOptionId;
    private IOption optANx00;
    private IOption optANx01;
    private IOption optANx02;
    private IOption optANx00DSH;
    private IOption optANx01DSH;
    private IOption optANx02DSH;

    private Set<IConditionEffectiveListener> effectiveListeners;
    private Set<IConditionCheckListener> checkListeners;

    /**
     * A single listener instance is shared by all six options.
     */
    protected OptListener optionSelectionListener = new OptListener();

    @Override
    public void attachTo(Allocatable allocatable) {

        // get the option through key option
        IAllocatableOptionSource options = allocatable.getAdapter(IAllocatableOptionSource.class);

        // All six options are fetched whatever channel was chosen, so a change on any of them
        // notifies listeners.
        this.optANx00 = options.getOption("ANx00");
        this.optANx01 = options.getOption("ANx01");
        this.optANx02 = options.getOption("ANx02");
        // The DSH options use fixed names and are paired by position with ANx00, ANx01 and ANx02
        // in getEffective.
        this.optANx00DSH = options.getOption("AN000DSHcheck");
        this.optANx01DSH = options.getOption("AN001DSHcheck");
        this.optANx02DSH = options.getOption("AN002DSHcheck");

        this.optANx00.addSelectionListener(this.optionSelectionListener);
        this.optANx01.addSelectionListener(this.optionSelectionListener);
        this.optANx02.addSelectionListener(this.optionSelectionListener);
        this.optANx00DSH.addSelectionListener(this.optionSelectionListener);
        this.optANx01DSH.addSelectionListener(this.optionSelectionListener);
        this.optANx02DSH.addSelectionListener(this.optionSelectionListener);

    }

    @Override
    public boolean getEffective() {
        boolean enable = false;

        // Example: chan "ANx01" with ANx01 active in "GroupB" and AN001DSHcheck active in "Use"
        // gives true. If ANx01 is in none of the groups, the DSH option is not consulted and the
        // result is false.
        switch (this.chan) {
        case "ANx00":
            enable = this.isChanInUse(this.optANx00) && this.optANx00DSH.isActive("Use");
            this.activeOptionId = this.optANx00.getName();
            break;
        case "ANx01":
            enable = this.isChanInUse(this.optANx01) && this.optANx01DSH.isActive("Use");
            this.activeOptionId = this.optANx01.getName();
            break;
        case "ANx02":
            enable = this.isChanInUse(this.optANx02) && this.optANx02DSH.isActive("Use");
            this.activeOptionId = this.optANx02.getName();
            break;
        // An unknown key yields false and leaves activeOptionId as it was.
        default:
            break;

        }

        return enable;
    }

    /**
     * A channel is in use when its option is active in GroupA, GroupB or GroupC; a null option
     * counts as not in use.
     */
    private boolean isChanInUse(IOption optChan) {
        boolean result = false;
        if (optChan != null) {
            result = optChan.isActive("GroupA") || optChan.isActive("GroupB") || optChan.isActive("GroupC");
        }

        return result;
    }

    @Override
    public void setParent(ICondition parent) {

    }

    @Override
    public boolean getMasked() {

        return false;
    }

    @Override
    public IFalseOperation getFalseOperation() {

        // Calling getEffective here also refreshes activeOptionId before the operation is built.
        // The result is non-null only while the condition holds, the reverse of getTrueOperation.
        if (!this.getEffective()) {
            return null;
        } else {
            return new FalseOperation();
        }
    }

    @Override
    public ITrueOperation getTrueOperation() {

        if (this.getEffective()) {
            return null;
        } else {
            return new TrueOperation();
        }
    }

    /**
     * Both operations produce the same text: the channel option name, a space, and the DSH
     * message. They differ only in which state returns them, and run does nothing.
     */
    private class FalseOperation implements IFalseOperation {
        @Override
        public String getOptionName() {
            return AnalogInputCondition.this.activeOptionId + " " + Messages.optAN00xDSH;
        }

        @Override
        public String getSelectionName() {
            return null;
        }

        @Override
        public void run() {

        }

    }

    private class TrueOperation implements ITrueOperation {

        @Override
        public String getOptionName() {
            return AnalogInputCondition.this.activeOptionId + " " + Messages.optAN00xDSH;
        }

        @Override
        public String getSelectionName() {
            return null;
        }

        @Override
        public void run() {

        }

    }

    private class OptListener implements IOptionSelectionListener {

        @Override
        public void selectionChanged(OptionSelectionEvent event) {
            // Check listeners are notified inside this branch, so when no effective listener is
            // registered, no check event is sent either.
            if (AnalogInputCondition.this.effectiveListeners != null) {
                ConditionEffectiveEvent enanbleEvent = new ConditionEffectiveEvent(AnalogInputCondition.this);
                for (IConditionEffectiveListener listener : AnalogInputCondition.this.effectiveListeners) {
                    listener.effectiveChanged(enanbleEvent);
                }

                AnalogInputCondition.this.notifyChecked();

            }
        }
    };

    protected void notifyChecked() {
        // Does nothing when no check listener was ever added.
        if (this.checkListeners != null) {

            ConditionCheckEvent event = new ConditionCheckEvent(this);
            for (IConditionCheckListener listener : this.checkListeners) {
                listener.checked(event);
            }
            return;
        }
    }

    @Override
    public void addEffectiveListener(IConditionEffectiveListener listener) {
        // The set is created on the first add; a HashSet keeps a listener added twice only once.
        if (this.effectiveListeners == null) {
            this.effectiveListeners = new HashSet<IConditionEffectiveListener>();
        }
        this.effectiveListeners.add(listener);
    }

    @Override
    public void removeEffectiveListener(IConditionEffectiveListener listener) {
        if (this.effectiveListeners == null) {
            return;
        }
        this.effectiveListeners.remove(listener);

    }

    @Override
    public void addCheckListener(IConditionCheckListener listener) {
        if (null == this.checkListeners) {
            this.checkListeners = new HashSet<IConditionCheckListener>();
        }
        this.checkListeners.add(listener);
    }

    @Override
    public void removeCheckListener(IConditionCheckListener listener) {

        if (null == this.checkListeners) {
            return;
        }
        this.checkListeners.remove(listener);
    }

    @Override
    public <T> T getAdapter(Class<T> adapter) {

        return null;
    }

    @Override
    public void initialize(String parameter) {
        this.chan = parameter;
    }

}
