/*
 * A condition that holds when a port pin is input or unused (UseStatus In or Unuse), its Pullup
 * option is PullupUse and its port's PortnEnable is Enable. It differs from PullupOffCondition
 * only in the first two tests. attachTo reads UseStatus and Pullup from the allocatable itself and
 * PortnEnable from the PORT<n>_Check allocatable two levels up. It attaches a listener to each
 * that forwards any selection change to the registered effective listeners. getEffective
 * dereferences all three options, so it needs attachTo to have run.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.port;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.ConditionEffectiveEvent;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.IComplexCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.ICondition;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.IConditionEffectiveListener;
import com.velrator.smc.tools.swcomponent.codegenerator.port.ip1.AbstractPortItem;
import com.velrator.smc.tools.swcomponent.codegenerator.port.ip1.AbstractPortnCheckbox;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOptionSelectionListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.OptionSelectionEvent;

import java.util.HashSet;
import java.util.Set;

public class PullupOnCondition implements IComplexCondition {

    private IOption option1;
    private IOption option2;
    private IOption option3;
    private String optionId1 = "UseStatus";
    private String optionId2 = "Pullup";
    private String optionId3 = "PortnEnable";
    /**
     * Null until the first addEffectiveListener call; a HashSet, so each listener is held and
     * notified once however often it is added.
     */
    private Set<IConditionEffectiveListener> EffectiveListeners;

    public boolean getEffective() {

        // Either input or unused pin status qualifies, so switching UseStatus between In and Unuse
        // leaves this test true.
        boolean cond1 = option1.isActive("In")
                || option1.isActive("Unuse");
        boolean cond2 = option2.isActive("PullupUse");
        boolean cond3 = option3.isActive("Enable");
        if (cond1 && cond2 && cond3) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public boolean getMasked() {
        // Never masked. The three methods below do nothing: initialize ignores its parameter,
        // setParent ignores the parent, and getAdapter offers no adapter.
        return false;
    }

    @Override
    public void initialize(String parameter) {

    }

    @Override
    public void setParent(ICondition parent) {

    }

    @Override
    public <T> T getAdapter(Class<T> adapter) {
        return null;
    }

    @Override
    public void attachTo(Allocatable allocatable) {
        IAllocatableOptionSource options = allocatable
                .getAdapter(IAllocatableOptionSource.class);

        this.option1 = options.getOption(optionId1);
        // Fires for any selection change, whether or not the effective value flips, so listeners
        // re-query getEffective.
        this.option1.addSelectionListener(new IOptionSelectionListener() {
            @Override
            public void selectionChanged(OptionSelectionEvent event) {
                if (EffectiveListeners != null) {
                    // The event names this condition as its source and is reused for all listeners
                    // of one change.
                    ConditionEffectiveEvent enanbleEvent = new ConditionEffectiveEvent(PullupOnCondition.this);
                    for (IConditionEffectiveListener listener : EffectiveListeners) {
                        listener.effectiveChanged(enanbleEvent);
                    }
                }
            }
        });

        this.option2 = options.getOption(optionId2);
        this.option2.addSelectionListener(new IOptionSelectionListener() {
            @Override
            public void selectionChanged(OptionSelectionEvent event) {
                if (EffectiveListeners != null) {
                    ConditionEffectiveEvent enanbleEvent = new ConditionEffectiveEvent(PullupOnCondition.this);
                    for (IConditionEffectiveListener listener : EffectiveListeners) {
                        listener.effectiveChanged(enanbleEvent);
                    }
                }
            }
        });

        if (allocatable instanceof AbstractPortItem) {
            AbstractPortItem tempPortitem = (AbstractPortItem) allocatable;

            // The port number is the parent channel's Level1 channel and is used to find
            // PORT<n>_Check under the grandparent. Only an AbstractPortItem whose check child is
            // an AbstractPortnCheckbox gets option3 and its listener.
            String portno = tempPortitem.getParent().getChannel(ChannelLevel.Level1);
            if (tempPortitem.getParent().getParent()
                    .getChild("PORT" + portno + "_Check") instanceof AbstractPortnCheckbox) {
                AbstractPortnCheckbox tempPortcheck = (AbstractPortnCheckbox) tempPortitem
                        .getParent().getParent().getChild("PORT" + portno + "_Check");

                IAllocatableOptionSource optionsPortcheck = tempPortcheck
                        .getAdapter(IAllocatableOptionSource.class);

                this.option3 = optionsPortcheck.getOption(optionId3);
                // Port-level enable changes reach this item's listeners through the same
                // notification.
                this.option3.addSelectionListener(new IOptionSelectionListener() {
                    @Override
                    public void selectionChanged(OptionSelectionEvent event) {
                        if (EffectiveListeners != null) {
                            ConditionEffectiveEvent enanbleEvent = new ConditionEffectiveEvent(
                                    PullupOnCondition.this);
                            for (IConditionEffectiveListener listener : EffectiveListeners) {
                                listener.effectiveChanged(enanbleEvent);
                            }
                        }
                    }
                });
            }

        }
    }

    @Override
    public void addEffectiveListener(IConditionEffectiveListener listener) {
        if (this.EffectiveListeners == null) {
            this.EffectiveListeners = new HashSet<IConditionEffectiveListener>();
        }
        this.EffectiveListeners.add(listener);
    }

    @Override
    public void removeEffectiveListener(IConditionEffectiveListener listener) {
        if (this.EffectiveListeners == null) {
            return;
        }
        // Removing an absent listener, or removing before any listener was added, is ignored.
        this.EffectiveListeners.remove(listener);

    }
}
