package com.velrator.smc.rx.clocks.code.bsp;

/** This class is for RX260 BSP custom mapping */
public class RX260BSPMap extends RX261BSPMap {
	
    
}
