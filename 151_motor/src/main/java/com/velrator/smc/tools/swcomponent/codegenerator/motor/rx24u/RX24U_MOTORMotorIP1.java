/*
 * Gives the RX24U its own motor-setting type, inheriting all behaviour unchanged.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.motor.rx24u;

import com.velrator.smc.tools.swcomponent.codegenerator.motor.ip1.MOTORMotorIP1;

public class RX24U_MOTORMotorIP1 extends MOTORMotorIP1
{
    ;
}
