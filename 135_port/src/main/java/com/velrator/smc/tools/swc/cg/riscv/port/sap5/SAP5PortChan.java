/*
 * A port channel for the SAP5 device. It carries the pin list of one port, creates SAP5PortItem
 * children, and links to its SAP5 composite and channel binding id.
 */
package com.velrator.smc.tools.swc.cg.riscv.port.sap5;

import com.velrator.smc.tools.swc.cg.riscv.port.ip1.PortChan;
import com.velrator.smc.tools.swc.cg.riscv.port.ip1.PortItem;
import com.velrator.smc.tools.swc.cg.riscv.port.ip1.ui.PortPin;
import com.velrator.smc.tools.swc.cg.riscv.port.sap5.ui.SAP5PortChanCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import java.util.List;

public class SAP5PortChan extends PortChan
{
    public SAP5PortChan()
    {
        super();
    }

    /**
     * Stores the given list reference in portninfor; the list is not copied.
     */
    public SAP5PortChan(List<PortPin> portnInfor)
    {
        super();
        portninfor = portnInfor;
    }

    @Override
    protected AbstractCompositeSource initializeComposite()
    {
        return new SAP5PortChanCompositeSource(this);
    }

    /**
     * Items created here get SAP5PortItem's Pullup default handling.
     */
    @Override
    protected PortItem addNewPortItem()
    {
        return new SAP5PortItem();
    }

    @Override
    protected String getBindingId()
    {
        return SAP5Constants.PORTCHAN_BINDINGID;
    }
}
