/*
 * calculateInput recomputes the times and takes timeSCANA as input; actual input reports timeSCANA
 * as text.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.gsm.ip4;

public class ConvertTimeCalculatorGrpA extends AbstractConvertTimeCalculator4
{

	@Override
	protected void calculateInput()
	{
		calculateConvertTime();
		setInput(this.timeSCANA);

	}

	@Override
	protected void calculateActualInput()
	{
		setActualInput(Double.toString(this.timeSCANA));
	}

}
