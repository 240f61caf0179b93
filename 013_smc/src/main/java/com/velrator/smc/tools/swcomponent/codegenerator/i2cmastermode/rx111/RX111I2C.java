package com.velrator.smc.tools.swcomponent.codegenerator.i2cmastermode.rx111;

import com.velrator.smc.tools.swcomponent.codegenerator.i2cmastermode.rx113.RX113I2C;

/**
 * 
 * This class contains RCID element for RX111 MCU support.
 * 
 */
public class RX111I2C extends RX113I2C {
  // please don't put anything here, use method to override to extend.
}
