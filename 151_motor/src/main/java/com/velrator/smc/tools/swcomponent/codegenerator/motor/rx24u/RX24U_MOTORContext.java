/*
 * Declares an RX24U context type that inherits all behaviour from the motor context unchanged.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.motor.rx24u;

import com.velrator.smc.tools.swcomponent.codegenerator.motor.ip1.MOTORContext;

public class RX24U_MOTORContext extends MOTORContext
{

}
