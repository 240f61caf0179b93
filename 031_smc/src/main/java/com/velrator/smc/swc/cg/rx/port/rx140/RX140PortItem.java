package com.velrator.smc.swc.cg.rx.port.rx140;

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
public class RX140PortItem extends PortItem
{

    /**
     * Each PSEL bit gets a pair of tags: 00 for the PB pin and the bit's weight for the PC pin,
     * for example PSEL6 gives 0x40 (1 << 6). Pin counts other than 80, 64 and 48 add no PSEL tags.
     */
    protected void initializeTagSource(AllocatableTagSource iAllocatableTagSource)
    {
        int pinc = Constants.getPinCount(this.getProject());
        if (80 == pinc || 64 == pinc)
        {
            addPSRtag(iAllocatableTagSource, "_00_PORT_PSEL6_PB6");
            addPSRtag(iAllocatableTagSource, "_40_PORT_PSEL6_PC0");
            addPSRtag(iAllocatableTagSource, "_00_PORT_PSEL7_PB7");
            addPSRtag(iAllocatableTagSource, "_80_PORT_PSEL7_PC1");
        }
        if (48 == pinc)
        {
            // On 48 pins, PC0 to PC3 use bits 0, 1, 3 and 5, with weights 01, 02, 08 and 20.
            addPSRtag(iAllocatableTagSource, "_00_PORT_PSEL0_PB0");
            addPSRtag(iAllocatableTagSource, "_01_PORT_PSEL0_PC0");

            addPSRtag(iAllocatableTagSource, "_00_PORT_PSEL1_PB1");
            addPSRtag(iAllocatableTagSource, "_02_PORT_PSEL1_PC1");

            addPSRtag(iAllocatableTagSource, "_00_PORT_PSEL3_PB3");
            addPSRtag(iAllocatableTagSource, "_08_PORT_PSEL3_PC2");

            addPSRtag(iAllocatableTagSource, "_00_PORT_PSEL5_PB5");
            addPSRtag(iAllocatableTagSource, "_20_PORT_PSEL5_PC3");
        }

    }

}
