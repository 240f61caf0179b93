/*
 * Defines one channel item of the SAP5 DTC, created by SAP5DTC.addOneChild or SAP5DTCDeserializer
 * with its Level1 channel set from the index or child id; it supplies its own binding id and UI
 * composite.
 */
package com.velrator.smc.tools.swc.cg.riscv.dma.sap5;

import com.velrator.smc.tools.swc.cg.riscv.dma.ip1.AbstractDTCItem;
import com.velrator.smc.tools.swc.cg.riscv.dma.sap5.ui.SAP5DTCItemCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

/**
 * The class is used to manage each DTC component item.
 */
public class SAP5DTCItem extends AbstractDTCItem
{
    /*
     * (non-Javadoc)
     *
     * @see com.velrator.smc.tools.swc.cg.riscv.dma.ip1.AbstractDTCItem#getBindingId()
     */
    protected String getBindingId()
    {
        // Item binding id, separate from the parent DTC's Constants.BINDID.
        return Constants.ITEMBINDID;
    }

    /*
     * (non-Javadoc)
     *
     * @see com.velrator.smc.tools.swcomponent.codegenerator.allocatable.AbstractAllocatable#initializeComposite()
     */
    @Override
    protected AbstractCompositeSource initializeComposite()
    {
        // Builds the per-item composite, not the parent's SAP5DTCCompositeSource.
        return new SAP5DTCItemCompositeSource(this);
    }
}
