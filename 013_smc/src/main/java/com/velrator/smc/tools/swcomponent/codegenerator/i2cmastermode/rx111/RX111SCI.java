package com.velrator.smc.tools.swcomponent.codegenerator.i2cmastermode.rx111;

import com.velrator.smc.tools.swcomponent.codegenerator.i2cmastermode.rx113.RX113SCI;

/**
 * 
 * This class contains all elements for SCI element for RX111 MCU support.
 * 
 */
public class RX111SCI extends RX113SCI {

}
