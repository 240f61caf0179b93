/*
 * Slave allocatable added under an F22 TAU root and identified by its Level2 channel number, for
 * example Slave3. initialize attaches a ParentAllocatableSlaveCondition built from that number.
 * The option source masks SlaveSlowMd except for a fixed set of master/slave pairs. The Level2
 * channel must be set before initialize, as addSlaveChild does, because Integer.parseInt throws on
 * null or non-numeric text.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pulseoutput.f22;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pulseoutput.f22.ui.F22TAUSlaveCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pulseoutput.ip2.AbstractSlave;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pulseoutput.ip3.ParentAllocatableSlaveCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;

/**
 * This class is implement allocatable interface. It is the slave allocatable of a TAU allocatable.
 * It has AbstractCompositeSource.<br>
 * 
 */
public class F22TAUSlave extends AbstractSlave {
    /**
     * {@inheritDoc}
     */
    @Override
    protected AbstractCompositeSource initializeComposite() {
        return new F22TAUSlaveCompositeSource(this);
    }

    /**
     * {@inheritDoc}
     */
    protected String getBindingId() {
        return F22PulseOutputConstants.IP2SLAVEID;
    }


    @Override
    public String getId() {
        // The ID and the name are the same string, both built from the Level2 channel.
        return "Slave" + this.getChannel(ChannelLevel.Level2);
    }

    /**
     * {@inheritDoc}
     */
    public String getName() {
        return "Slave" + this.getChannel(ChannelLevel.Level2);
    }


    /**
     * {@inheritDoc}
     */
    @Override
    public void initialize(final Allocatable parent, final Allocator allocator) {
        super.initialize(parent, allocator);
        // Level2 channel "3" gives a condition built with 3; a null or non-numeric channel throws
        // NumberFormatException.
        this.setCondition(new ParentAllocatableSlaveCondition(Integer.parseInt(getChannel(ChannelLevel.Level2))));
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String getType() {
        return "Slave";
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void initializeOptionSource(AllocatableOptionSource optionSource) {
        super.initializeOptionSource(optionSource);
        // Both channels are read from the allocatable held by the option source, Level0 as the
        // master and Level2 as the slave.
        String selMaster = optionSource.getAllocatable().getChannel(ChannelLevel.Level0);
        String selSlave = optionSource.getAllocatable().getChannel(ChannelLevel.Level2);
        // SlaveSlowMd stays available for slave 1 on any master, for slaves 6 and 7 on master 0,
        // and for slave 3 on master 1. Example: master 0 with slave 2 masks it.
        if (("1".equals(selSlave))
                || ("0".equals(selMaster) && "6".equals(selSlave))
                || ("0".equals(selMaster) && "7".equals(selSlave))
                || ("1".equals(selMaster) && "3".equals(selSlave))) {
            // slow mode option stays available for these slaves
        } else {
            optionSource.getOption("SlaveSlowMd").setMasked(true);
        }
    }
}
