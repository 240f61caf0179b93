/*
 * Defines the U2A master channel component. It supplies the master UI composite, its binding id
 * and an id, name and type built from the Level1 channel number. initialize adds a parent-based
 * master condition for that channel.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.tpwmdt.u2a;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.tpwmdt.ip1.AbstractMaster;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.tpwmdt.ip1.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.tpwmdt.ip1.ParentAllocatableMasterCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.tpwmdt.u2a.ui.U2AMasterComositeSource;

/**
 * U2ATAUDMaster provides using master's UI and implement attribute, this
 * component's binding id is "com.velrator.smc.tools.swcomponent.codegenerator.
 * rh850.trianglepwmdt.u2a.taudmaster"
 * 
 */
public class U2ATAUDMaster extends AbstractMaster {
    @Override
    protected AbstractCompositeSource initializeComposite() {
        return new U2AMasterComositeSource(this);
    }

    @Override
    protected String getBindingId() {
        return "com.velrator.smc.tools.swcomponent.codegenerator.rh850.trianglepwmdt.u2a.taudmaster";
    }

    @Override
    public String getId() {
        // The upper-case "MASTER" prefix is what the case-insensitive "master" tests and the
        // substring(6) channel extraction elsewhere rely on. Channel 3 gives "MASTER3".
        return "MASTER" + this.getChannel(ChannelLevel.Level1);
    }

    @Override
    public void initialize(Allocatable parent, Allocator allocator) {
        // The channel is read only after the base initialisation. A non-numeric Level1 channel
        // makes parseInt throw.
        super.initialize(parent, allocator);
        setCondition(new ParentAllocatableMasterCondition(Integer
                .parseInt(this.getChannel(ChannelLevel.Level1))));
    }

    @Override
    public String getName() {
        // Replaces the "#n" placeholder in the message with the channel number, for example "3".
        return Messages.tabmaster.replace("#n",
                this.getChannel(ChannelLevel.Level1));
    }

    @Override
    public String getType() {
        return "MASTER";
    }

}
