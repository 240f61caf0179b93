/*
 * Decides whether an offset-direction setting applies: the condition is effective when the source
 * or destination address mode option has "OffsetMode" active and the offset option has the
 * direction chosen by initialize active. The options are looked up in attachTo, which must run
 * before getEffective. Changes to the owner's in-use state and to any of the three options all
 * call notifyEffectiveChanged. That method sends an event to every registered listener without
 * comparing the old and new results.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.dmac.rx64m;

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

public class OffsetComplexCondition implements IComplexCondition {
    /**
     * Created on the first addEffectiveListener call, so it stays null until then. Being a set, it
     * ignores a listener that is already registered.
     */
    private Set<IConditionEffectiveListener> effectiveListeners;
    private IOption optionSrcMode;
    private String optionSrcModeId = "SrcAddressMode";
    private IOption optionDesMode;
    private String optionDesModeId = "DesAddressMode";
    private IOption optionOffset;
    private String optionOffsetId = "OffsetAmountDir";
    /**
     * Set by initialize. It defaults to false, so before initialize the condition checks for
     * "Decrease".
     */
    private boolean isIncrease;

    private Allocatable allocatable;

    public OffsetComplexCondition() {}

    @Override
    public void setParent(ICondition condition) {}

    @Override
    public boolean getEffective() {
        boolean srcOffsetEn, desOffsetEn, offsetIncEn;

        // Throws NullPointerException if attachTo has not run, since both mode options are used
        // without null checks.
        srcOffsetEn = optionSrcMode.isActive("OffsetMode");
        desOffsetEn = optionDesMode.isActive("OffsetMode");

        if (isIncrease) {
            // A missing offset option makes the result false. Example: source OffsetMode active,
            // destination not, "Increase" selected: true when isIncrease is true, false when it is
            // false.
            offsetIncEn = (optionOffset != null) && optionOffset.isActive("Increase");
            if ((srcOffsetEn || desOffsetEn) && offsetIncEn)
                return true;
            else
                return false;
        } else {
            offsetIncEn = (optionOffset != null) && optionOffset.isActive("Decrease");
            if ((srcOffsetEn || desOffsetEn) && offsetIncEn)
                return true;
            else
                return false;
        }
    }

    @Override
    public boolean getMasked() {
        // The condition is never masked.
        return false;
    }

    @Override
    public void initialize(String label) {
        // Any label other than exactly "Increase" selects the decrease check. A null label throws
        // NullPointerException.
        if (label.equals("Increase")) {
            isIncrease = true;
        } else {
            isIncrease = false;
        }
    }

    public void attachTo(Allocatable owner) {
        this.allocatable = owner;
        
        this.allocatable.addInuseListener(new IAllocatableInuseListener() {
            @Override
            public void inuseChanged(AllocatableInuseEvent event) {
                notifyEffectiveChanged();
            }
        });

        // Options are found by id through the owner's option-source adapter. The offset option may
        // be absent, in which case no listener is added for it.
        IAllocatableOptionSource ops = owner.getAdapter(IAllocatableOptionSource.class);
        optionSrcMode = ops.getOption(optionSrcModeId);
        optionSrcMode.addSelectionListener(optSrcModeSelectionListener);
        optionDesMode = ops.getOption(optionDesModeId);
        optionDesMode.addSelectionListener(optDesModeSelectionListener);
        optionOffset = ops.getOption(optionOffsetId);
        if (optionOffset != null) {
            optionOffset.addSelectionListener(optOffsetSelectionListener);
        }
    }

    @Override
    public void addEffectiveListener(IConditionEffectiveListener listener) {
        if (effectiveListeners == null) {
            effectiveListeners = new HashSet<IConditionEffectiveListener>();
        }
        effectiveListeners.add(listener);
    }

    @Override
    public void removeEffectiveListener(IConditionEffectiveListener listener) {
        // Removing a listener before any has been added does nothing.
        if (effectiveListeners == null) {
            return;
        }
        effectiveListeners.remove(listener);
    }

    private void notifyEffectiveChanged() {
        if (effectiveListeners != null) {
            // All listeners share one event object. They are called in HashSet iteration order,
            // not in the order they were registered.
            ConditionEffectiveEvent event = new ConditionEffectiveEvent(this);
            for (IConditionEffectiveListener listener : effectiveListeners) {
                listener.effectiveChanged(event);
            }
        }
    }

    @Override
    public <T> T getAdapter(Class<T> clazz) {
        // No adapters are offered, so every requested type yields null.
        return null;
    }

    /**
     * Instance field initializers run during construction, so this listener exists before attachTo
     * registers it.
     */
    private IOptionSelectionListener optSrcModeSelectionListener = new IOptionSelectionListener() {
        @Override
        public void selectionChanged(OptionSelectionEvent event) {
            notifyEffectiveChanged();
        }
    };

    private IOptionSelectionListener optDesModeSelectionListener = new IOptionSelectionListener() {
        @Override
        public void selectionChanged(OptionSelectionEvent event) {
            notifyEffectiveChanged();
        }
    };

    private IOptionSelectionListener optOffsetSelectionListener = new IOptionSelectionListener() {
        @Override
        public void selectionChanged(OptionSelectionEvent event) {
            notifyEffectiveChanged();
        }
    };

}
