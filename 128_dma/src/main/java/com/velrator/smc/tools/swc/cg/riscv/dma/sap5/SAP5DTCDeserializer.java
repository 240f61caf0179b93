package com.velrator.smc.tools.swc.cg.riscv.dma.sap5;

import com.velrator.smc.tools.swc.cg.riscv.dma.ip1.AbstractDTCDeserializer;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;

/**
 * The class inherits from AbstractDTCDeserializer, mainly implements function to create the item obj.
 */
public class SAP5DTCDeserializer extends AbstractDTCDeserializer
{

    /**
     * Constructor
     *
     * @param allocatable Allocatable
     */
    public SAP5DTCDeserializer(Allocatable allocatable)
    {
        super(allocatable);
    }

    /*
     * (non-Javadoc)
     *
     * @see com.velrator.smc.tools.swc.cg.riscv.dma.ip1.AbstractDTCDeserializer#addChildAllocatable(
     * com.velrator.smc.tools.swcomponent.codegenerator.allocatable. Allocatable, java.lang.String)
     */
    @Override
    protected void addChildAllocatable(Allocatable parentAllocatable, String childId)
    {
        // The saved childId becomes the Level1 channel, matching the index string that addOneChild
        // uses.
        SAP5DTCItem cmd = new SAP5DTCItem();
        cmd.setChannel(ChannelLevel.Level1, childId);
        parentAllocatable.addChild(cmd);
    }
}
