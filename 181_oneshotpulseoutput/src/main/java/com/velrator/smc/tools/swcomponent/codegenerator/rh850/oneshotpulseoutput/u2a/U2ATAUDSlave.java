/*
 * Represents the slave channel of a TAUD one-shot pulse output on U2A. It is created by
 * U2ATAUDOneShotPulseOutput with its level-1 channel already set. Its id is "SLAVE" plus that
 * channel, and its name is the slave message text followed by the channel. After base
 * initialization, a ParentAllocatableCondition is attached, built from the channel parsed as an
 * integer.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.oneshotpulseoutput.u2a;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.oneshotpulseoutput.ip2.AbstractSlave;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.oneshotpulseoutput.ip2.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.oneshotpulseoutput.ip2.ParentAllocatableCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.oneshotpulseoutput.u2a.ui.U2ASlaveComositeSource;

public class U2ATAUDSlave extends AbstractSlave{

    @Override
    protected AbstractCompositeSource initializeComposite()
    {

        return new U2ASlaveComositeSource(this);

    }

    protected String getBindingId()
    {

        return "com.velrator.smc.tools.swcomponent.codegenerator.rh850.oneshotpulseoutput.u2a.taudslave";

    }

    @Override
    public String getId() {

        return "SLAVE" + getChannel(ChannelLevel.Level1);

    }

    public String getName() {

        // The message is used as a prefix, with no placeholder replacement, unlike the master's
        // name.
        return Messages.messagesSlave + getChannel(ChannelLevel.Level1);

    }

    @Override
    public void initialize(Allocatable parent, Allocator allocator) {

        super.initialize(parent, allocator);

        // parseInt throws NumberFormatException if the level-1 channel is not a decimal integer.
        setCondition(new ParentAllocatableCondition(Integer.parseInt(getChannel(ChannelLevel.Level1))));

    }

    @Override
    public String getType() {

        return "SLAVE";

    }

}
