/*
 * Slave channel child of an F1KH TAUB one-shot pulse output unit. The level-1 channel, set by
 * addslaveildRH850F1KH in the TAUB unit class, gives its id and tab name and is parsed for the
 * ParentAllocatableCondition installed after the base initialize; unlike the master it keeps the
 * default pin setup.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.oneshotpulseoutput.f1kh;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.oneshotpulseoutput.f1kh.ui.F1KHSlaveComositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.oneshotpulseoutput.ip1.AbstractSlave;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.oneshotpulseoutput.ip1.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.oneshotpulseoutput.ip1.ParentAllocatableCondition;

/**
 * タイマ・アレイ・ユニットコンポーネントクラス
 * 
 * @see AbstractSlave
 */
public class F1KHTAUBSlave extends AbstractSlave {

    @Override
    protected AbstractCompositeSource initializeComposite() {
        return new F1KHSlaveComositeSource(this);
    }

    protected String getBindingId() {

        return F1KHOneShotPulseOutputConstants.BINDINGTAUBSLAVEID;
    }

    @Override
    public String getId() {
        // The id has the form SLAVE plus the level-1 channel, e.g. "3" gives "SLAVE3".
        return "SLAVE" + getChannel(ChannelLevel.Level1);
    }

    public String getName() {
        // The name is the slave message text with the channel appended, not substituted.
        return Messages.messagesSlave + getChannel(ChannelLevel.Level1);
    }

    @Override
    public String getType() {
        return "SLAVE";
    }

    @Override
    public void initialize(Allocatable parent, Allocator allocator) {
        super.initialize(parent, allocator);

        // A non-numeric level-1 channel makes parseInt throw NumberFormatException here.
        setCondition(new ParentAllocatableCondition(Integer.parseInt(getChannel(ChannelLevel.Level1))));

    }
}
