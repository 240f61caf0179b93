/*
 * Holds the binding ids that SAP5Port, SAP5PortnCheckbox, SAP5PortChan and SAP5PortItem return
 * from getBindingId, one for each level of the port tree.
 */
package com.velrator.smc.tools.swc.cg.riscv.port.sap5;

public final class SAP5Constants
{
    /**
     * Keeps the holder from ever being instantiated.
     */
    private SAP5Constants()
    {
        //private constructor
    }
    
    public static final String PORT_BINDINGID =  "com.velrator.smc.tools.swcomponent.codegenerator.riscv.port.sap5";
    public static final String PORTCHECK_BINDINGID = "com.velrator.smc.tools.swcomponent.codegenerator.riscv.portcheck.sap5";
    public static final String PORTCHAN_BINDINGID = "com.velrator.smc.tools.swcomponent.codegenerator.riscv.portchan.sap5";
    public static final String PORTITEM_BINDINGID = "com.velrator.smc.tools.swcomponent.codegenerator.riscv.portitem.sap5";
    
}
