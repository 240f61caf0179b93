package com.velrator.smc.tools.swcomponent.codegenerator.motor.rx24t;

import com.velrator.smc.tools.swcomponent.codegenerator.motor.ip1.MOTORMotorIP1;

/**
 * Define The RX24T Pin and <br> 
 * Tag For MTU Pins and Tags
 *
 */
public class RX24T_MOTORMotorIP1 extends MOTORMotorIP1 {
	
}
