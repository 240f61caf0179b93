/*
 * Supplies RX651-specific child creation to the shared ELC deserializer: each child it requests
 * becomes an RX651ELCLink with the given tab type and a Level1 channel, added to the parent.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.elc.rx651;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.elc.ip1.AbstractELCDeserializer;

/**
 * Deserializer class for ELC driver
 * 
 */
public class RX651ELCDeserializer extends AbstractELCDeserializer {

    /**
     * Constructor.
     * 
     * @param allocatable - allocatable driver
     */
    public RX651ELCDeserializer(final Allocatable allocatable) {
        super(allocatable);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void addChildAllocatable(final Allocatable parentAllocatable, final String childChannel,
            final String tabType) {
        // Delegating keeps link construction in RX651ELC, so any change there also applies to
        // deserialized links.
        RX651ELC.addChildRX651(parentAllocatable, childChannel, tabType);

    }
}
