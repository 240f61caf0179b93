package com.velrator.smc.rx.clocks.code.bsp;

/** This class is for RX24T BSP custom mapping */
public class RX24TBSPMap extends RX23TBSPMap {
	
    
}
