/*
 * Sets the inherited calculator's range to 2 through 4096 on construction.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.buses.rx65n;

public class RX65NRequestIntervalCalculator extends ActualvalueCalculator
{
	public RX65NRequestIntervalCalculator()
	{
		setRange(2, 4096);
	}
}
