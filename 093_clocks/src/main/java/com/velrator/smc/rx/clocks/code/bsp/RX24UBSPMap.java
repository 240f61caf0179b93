package com.velrator.smc.rx.clocks.code.bsp;

/** This class is for RX24U BSP custom mapping */
public class RX24UBSPMap extends RX23TBSPMap {
	
    
}
