/*
 * Delay-time calculator variant whose constructor sets inherited min to zero.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.mspislave.ip1;

public class MSPIInterTimeCalculator extends MSPIDelayTimeCalculator
{
	public MSPIInterTimeCalculator()
	{
		min = 0;
	}
}
