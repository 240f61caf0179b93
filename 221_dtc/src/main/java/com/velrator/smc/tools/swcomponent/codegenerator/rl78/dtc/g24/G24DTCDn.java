/*
 * One DTC channel allocatable for G24, created by G24DTC for each channel. Its id and name are
 * both "DTCD" followed by the Level2 channel, such as "DTCD5", and its panel comes from
 * G24DTCDnCompositeSource.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.dtc.g24;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.dtc.g24.ui.G24DTCDnCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.dtc.ip1.AbstractDTCDn;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.dtc.ip1.ParentAllocatableDTCDnCondition;

/**
 * This class is allocatable G24 DTCDn
 *
 */
public class G24DTCDn extends AbstractDTCDn {

    /**
     * {@inheritDoc}
     */
    @Override
    protected AbstractCompositeSource initializeComposite() {
        return new G24DTCDnCompositeSource(this);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String getId() {
        return "DTCD" + getChannel(ChannelLevel.Level2);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected String getBindingId() {
        return G24DTCConstants.BINDINGDTCDNID;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String getName() {
        return "DTCD" + getChannel(ChannelLevel.Level2);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void initialize(Allocatable parent, Allocator allocator) {
        // The Level2 channel must be set before this call and hold a decimal string, or parseInt
        // throws NumberFormatException; the parsed number ties the ParentAllocatableDTCDnCondition
        // to this channel.
        super.initialize(parent, allocator);
        setCondition(new ParentAllocatableDTCDnCondition(Integer
                .parseInt(getChannel(ChannelLevel.Level2))));

    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String getType() {
        // The type is the fixed "DTCD" without the channel, unlike the id and name.
        return "DTCD";
    }

}
