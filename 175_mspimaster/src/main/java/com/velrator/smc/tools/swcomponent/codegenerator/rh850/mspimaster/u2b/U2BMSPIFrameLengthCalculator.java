/*
 * Registers the inherited frame length triggers first, then overwrites both inherited RAM end
 * offset fields with 4096 and 4607 for this calculator.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.mspimaster.u2b;

import com.velrator.smc.tools.swcomponent.codegenerator.rh850.mspimaster.ip1.MSPIFrameLengthCalculator;

public class 
U2BMSPIFrameLengthCalculator extends MSPIFrameLengthCalculator 
{

@Override
protected void registerCalculateTriggers()
{
super.registerCalculateTriggers();
RAMEndAddreOffsetInit = 4096;
RAMEndAddreOffset = 4607;
}

}
