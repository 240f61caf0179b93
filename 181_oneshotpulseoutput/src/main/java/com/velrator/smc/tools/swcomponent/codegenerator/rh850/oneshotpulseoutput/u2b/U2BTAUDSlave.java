/*
 * Slave channel whose id, name and condition all come from its Level1 channel string. The id is
 * "SLAVE" plus that string, and the name is Messages.messagesSlave plus it, with no separator.
 * After the base initialization, a ParentAllocatableCondition is built from the channel read as an
 * integer.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.oneshotpulseoutput.u2b;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.oneshotpulseoutput.ip2.AbstractSlave;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.oneshotpulseoutput.ip2.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.oneshotpulseoutput.ip2.ParentAllocatableCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.oneshotpulseoutput.u2b.ui.U2BSlaveComositeSource;

/**
 * Slave channel of the TAUD one-shot pulse output on U2B devices (binding
 * U2BOneShotPulseOutputConstants.BINDINGTAUDSLAVEID, panel U2BSlaveComositeSource).
 */
public class U2BTAUDSlave extends AbstractSlave {

    @Override
    protected AbstractCompositeSource initializeComposite() {
        return new U2BSlaveComositeSource(this);
    }

    protected String getBindingId() {
        return U2BOneShotPulseOutputConstants.BINDINGTAUDSLAVEID;
    }

    @Override
    public String getId() {
        // For example, a Level1 channel of "3" gives "SLAVE3".
        return "SLAVE" + getChannel(ChannelLevel.Level1);
    }

    public String getName() {
        return Messages.messagesSlave + getChannel(ChannelLevel.Level1);
    }

    @Override
    public void initialize(Allocatable parent, Allocator allocator) {
        // The base initialization runs before the condition is set.
        super.initialize(parent, allocator);
        // The Level1 channel must be set before initialize and must be a decimal integer string.
        // Otherwise parseInt throws NumberFormatException, and a null channel throws as well.
        setCondition(new ParentAllocatableCondition(Integer.parseInt(getChannel(ChannelLevel.Level1))));
    }

    @Override
    public String getType() {
        return "SLAVE";
    }
}
