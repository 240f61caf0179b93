/*
 * Decides whether a pin's high-speed drive setting applies and tells listeners whenever a related
 * option changes. initialize stores the parameter ("On" or "Off"), attachTo looks up and listens
 * to the pin's UseStatus and HighdriveSelect options and the PortnEnable option of the port's
 * checkbox, and getEffective combines their current selections. Each selection change on any of
 * the three options makes optionSelectionListener send a new event to every registered listener,
 * which can then call getEffective again. Both initialize and attachTo must run before
 * getEffective, since it dereferences the parameter and all three options.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.port.rx651;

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

import java.util.HashSet;
import java.util.Set;

public class RX651HighSpeeddriveCondition implements IComplexCondition {

    private IOption optionOut;
    private IOption optionHighdrive;
    private IOption optionPortEnable;
    /**
     * Set by initialize; only "On" and "Off" choose a HighdriveSelect test, and any other value
     * keeps getEffective false.
     */
    private String higdriveCondition;

    /**
     * Created lazily by addEffectiveListener; while it is null, option changes notify nobody. A
     * HashSet keeps one entry per listener.
     */
    private Set<IConditionEffectiveListener> effectiveListeners;

    @Override
    public boolean getEffective() {
        // Out and Unuse both pass; any other UseStatus makes the result false.
        boolean condOut = optionOut.isActive("Out") || optionOut.isActive("Unuse");
        boolean condPortenable = optionPortEnable.isActive("Enable");
        boolean condHighdrive = false;

        // Example: "On" with UseStatus Out, PortnEnable Enable and HighdriveSelect
        // HighdriveHispeed gives true; HighdriveNormal there gives false. "Off" accepts
        // HighdriveNormal or HighdriveOut.
        if (higdriveCondition.equals("On")) {
            condHighdrive = optionHighdrive.isActive("HighdriveHispeed");
        } else if (higdriveCondition.equals("Off")) {
            condHighdrive = optionHighdrive.isActive("HighdriveNormal") || optionHighdrive.isActive("HighdriveOut");
        }

        if (condOut && condHighdrive && condPortenable) {
            return true;
        }

        return false;
    }

    @Override
    public boolean getMasked() {
        return false;
    }

    @Override
    public void attachTo(Allocatable allocatable) {
        IAllocatableOptionSource options =
                allocatable.getAdapter(IAllocatableOptionSource.class);

        // Listen option "UseStatus"
        optionOut = options.getOption("UseStatus");
        optionOut.addSelectionListener(e -> optionSelectionListener());
        // listen option "HighdriveSelect"
        optionHighdrive = options.getOption("HighdriveSelect");
        optionHighdrive.addSelectionListener(e -> optionSelectionListener());

        if (allocatable instanceof AbstractPortItem) {
            AbstractPortItem tempPortitem = (AbstractPortItem) allocatable;
            String portno = tempPortitem.getParent().getChannel(ChannelLevel.Level1);

            // The checkbox is the grandparent's child named from the port number, e.g. "0" gives
            // "PORT0_Check"; if it is absent or of another type, optionPortEnable stays unset.
            if (tempPortitem.getParent().getParent().getChild("PORT" + portno + "_Check") instanceof AbstractPortnCheckbox) {
            	
            	AbstractPortnCheckbox tempPortcheck = (AbstractPortnCheckbox)tempPortitem.getParent().getParent().getChild("PORT" + portno + "_Check");
 

                IAllocatableOptionSource optionsPortcheck =
                        tempPortcheck.getAdapter(IAllocatableOptionSource.class);

                // listen option "PortnEnable"
                optionPortEnable = optionsPortcheck.getOption("PortnEnable");
                optionPortEnable.addSelectionListener(e -> optionSelectionListener());
            }
        }

    }

    /**
     * Notifies on every selection change without comparing with the previous result, so an event
     * does not mean getEffective changed.
     */
    private void optionSelectionListener() {
        if (effectiveListeners != null) {
            ConditionEffectiveEvent enanbleEvent =
                    new ConditionEffectiveEvent(this);

            for (IConditionEffectiveListener listener : effectiveListeners) {
                listener.effectiveChanged(enanbleEvent);
            }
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
        if (effectiveListeners == null) return;

        effectiveListeners.remove(listener);
    }

    @Override
    public void setParent(ICondition parent) {

    }

    @Override
    public void initialize(String parameter) {
        higdriveCondition = parameter;
    }

    @Override
    public <T> T getAdapter(Class<T> adapter) {
        return null;
    }

}
