/*
 * calculateInput recomputes the times and takes timeSCANB as input; actual input reports timeSCANB
 * as text.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.gsm.ip4;

public class ConvertTimeCalculatorGrpB extends AbstractConvertTimeCalculator4
{

	@Override
	protected void calculateInput()
	{
		calculateConvertTime();
		setInput(this.timeSCANB);

	}

	@Override
	protected void calculateActualInput()
	{
		setActualInput(Double.toString(this.timeSCANB));
	}

}
