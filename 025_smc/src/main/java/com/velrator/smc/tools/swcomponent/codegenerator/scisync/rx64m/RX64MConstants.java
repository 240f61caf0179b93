package com.velrator.smc.tools.swcomponent.codegenerator.scisync.rx64m;

/****************************
 * Defines  RX64m constants.
 *****************************/
public final class RX64MConstants {

    /** 
     * RX64M SCI without FIFO ID.
     */
    public static final String SCISYNCBINDINGID = "com.velrator.smc.tools.swcomponent.codegenerator.scisync.ip1.rx64m";
 
 // RX64M SCIF with FIFO ID.
public static final String SCIFSYNCBINDINGID = "com.velrator.smc.tools.swcomponent.codegenerator.scisync.ip2.rx64m";
   
    /**
     * constructor
     */
    private RX64MConstants() {
    }

}
