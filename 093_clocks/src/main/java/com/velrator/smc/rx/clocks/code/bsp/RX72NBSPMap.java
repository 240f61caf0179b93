package com.velrator.smc.rx.clocks.code.bsp;

/** This class is for RX72N BSP custom mapping */
public class RX72NBSPMap extends RX72MBSPMap {
	
    
}
