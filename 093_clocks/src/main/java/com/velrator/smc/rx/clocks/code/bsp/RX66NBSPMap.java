package com.velrator.smc.rx.clocks.code.bsp;

/** This class is for RX66N BSP custom mapping */
public class RX66NBSPMap extends RX72MBSPMap {
	
    
}
