package com.velrator.smc.tools.swcomponent.codegenerator.scisync.rx130;

/**
 * The binding file ID
 */
public final class RX130Constants
{
    /**
     * Private so this holder is never instantiated. The RX113 and RX111 classes reach the binding
     * ID through getBindingId.
     */
    private RX130Constants(){
        //do nothing
    }
    /**
     * Binding ID
     */
    public static final String SCISYNCBINDINGID = "com.velrator.smc.tools.swcomponent.codegenerator.scisync.ip1.rx130";
}
