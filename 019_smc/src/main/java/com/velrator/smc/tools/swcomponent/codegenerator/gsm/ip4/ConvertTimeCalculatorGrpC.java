/*
 * calculateInput recomputes the times and takes timeSCANC as input; actual input reports timeSCANC
 * as text.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.gsm.ip4;

public class ConvertTimeCalculatorGrpC extends AbstractConvertTimeCalculator4
{

	@Override
	protected void calculateInput()
	{

		calculateConvertTime();
		setInput(this.timeSCANC);

	}

	@Override
	protected void calculateActualInput()
	{
		setActualInput(Double.toString(this.timeSCANC));
	}

}
