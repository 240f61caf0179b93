/*
 * Adds nothing to the inherited motor setting; it is this package's own type.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.motor.rx23t;

import com.velrator.smc.tools.swcomponent.codegenerator.motor.ip1.MOTORMotorIP1;

public class RX23T_MOTORMotorIP1 extends MOTORMotorIP1 {
}
