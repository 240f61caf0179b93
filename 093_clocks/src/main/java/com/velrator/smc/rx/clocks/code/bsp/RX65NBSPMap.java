package com.velrator.smc.rx.clocks.code.bsp;

/** This class is for RX65N BSP custom mapping */
public class RX65NBSPMap extends RX651BSPMap {
	
    
}
