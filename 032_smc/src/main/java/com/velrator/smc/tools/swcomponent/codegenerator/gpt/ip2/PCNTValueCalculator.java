/*
 * Sets the inherited max to 4095, the largest value that fits in 12 bits.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.gpt.ip2;

public class PCNTValueCalculator extends CntInitValueCalculatorIP2
{
	public PCNTValueCalculator()
	{
		max = (long) (Math.pow(2, 12) - 1);
	}
}
