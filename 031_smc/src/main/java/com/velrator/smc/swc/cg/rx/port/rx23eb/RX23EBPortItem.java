package com.velrator.smc.swc.cg.rx.port.rx23eb;

import com.velrator.smc.tools.swcomponent.codegenerator.port.Constants;
import com.velrator.smc.tools.swcomponent.codegenerator.port.ip1b.PortItem;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AllocatableTagSource;

/**
 * Represents a node on the Port component tree representing the configurations
 * for a given port. Provides mechanisms to record configuration settings, store
 * data, manage user interface elements and a method to retrieve the SFR tag
 * binding array of the configuration, which will be used by the code generator
 * to modify the registries based on user choices.
 * 
 */
public class RX23EBPortItem extends PortItem
{

    protected void initializeTagSource(AllocatableTagSource iAllocatableTagSource)
    {
        int pinc = Constants.getPinCount(this.getProject());
        // Only 80 and 64 pin packages get the PSEL1 pair: 00 for PB1 and 0x02 (bit 1) for PC2.
        // Other pin counts add no PSEL tags.
        if (80 == pinc || 64 == pinc)
        {
            addPSRtag(iAllocatableTagSource, "_00_PORT_PSEL1_PB1");
            addPSRtag(iAllocatableTagSource, "_02_PORT_PSEL1_PC2");
        }

    }

}
