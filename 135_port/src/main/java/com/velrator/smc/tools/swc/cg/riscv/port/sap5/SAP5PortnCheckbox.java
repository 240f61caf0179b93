/*
 * A per-port enable checkbox for the SAP5 device, created by SAP5Port ahead of each channel; it
 * only links its SAP5 composite and checkbox binding id.
 */
package com.velrator.smc.tools.swc.cg.riscv.port.sap5;

import com.velrator.smc.tools.swc.cg.riscv.port.ip1.PortnCheckbox;
import com.velrator.smc.tools.swc.cg.riscv.port.sap5.ui.SAP5PortnCheckboxCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

public class SAP5PortnCheckbox extends PortnCheckbox
{
    @Override
    protected AbstractCompositeSource initializeComposite()
    {
        return new SAP5PortnCheckboxCompositeSource(this);
    }

    @Override
    protected String getBindingId()
    {
        return SAP5Constants.PORTCHECK_BINDINGID;
    }
}
