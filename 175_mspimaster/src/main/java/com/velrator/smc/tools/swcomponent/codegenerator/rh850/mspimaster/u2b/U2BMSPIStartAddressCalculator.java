/*
 * Uses the inherited start address calculation. The RAM end offset fields are set to 4096 and 4607
 * only after the base triggers are registered.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.mspimaster.u2b;

import com.velrator.smc.tools.swcomponent.codegenerator.rh850.mspimaster.ip1.MSPIStartAddressCalculator;

public class 
U2BMSPIStartAddressCalculator extends MSPIStartAddressCalculator 
{

@Override
protected void registerCalculateTriggers()
{
super.registerCalculateTriggers();
RAMEndAddreOffsetInit = 4096;
RAMEndAddreOffset = 4607;
}

}
