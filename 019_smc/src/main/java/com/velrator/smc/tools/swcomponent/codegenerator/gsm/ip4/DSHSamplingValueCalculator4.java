/*
 * Computes the DSH sampling range and register value from adclk. The register value is the input
 * times adclk, rounded, and the actual input converts it back using the clock socket value divided
 * by one million.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.gsm.ip4;

import com.velrator.smc.tools.swcomponent.codegenerator.groupscanmode.InSampleValueCalculator;

public class DSHSamplingValueCalculator4 extends InSampleValueCalculator
{
	@Override
	protected void setRange()
	{

		min = 0.4;

		int m = (int) (0.4 * adclk);
		m = checkMin(m);

		if ((m / adclk) > min)
		{
			min = Double.valueOf(df.format(m / adclk));
		}
		if (min < Double.valueOf(df.format(12 / adclk)))
		{
			min = Double.valueOf(df.format(12 / adclk)); // min DSH value = 12 of ADCLK
		}
		max = Double.valueOf(df.format(252 / adclk)); // max DSH value = 252 of ADCLK

	}

	protected int checkMin(int m)
	{

		if (m * (1 / adclk) < 0.4)
		{
			m++;
			checkMin(m);
		}

		return m;
	}

	@Override
	protected void calculateRegisterValue()
	{
		double doubleInput = getInput();
		// Example: input 0.5 with adclk 60 gives round(30.0) = 30.
		long registerValue = Math.round(doubleInput * adclk);
		setRegisterValue(registerValue);

	}

	@Override
	protected void calculateActualInput()
	{

		double clock;
		// A zero clock value falls back to the socket's default. If the frequency is still zero,
		// the actual input is left unchanged. Example: register 30 with clock 60000000 gives
		// frequency 60, so 30 / 60 = 0.5.
		if(Double.compare((Double) this.inputADClock.getValue(),0.0) != 0)
		{
			clock = (Double) this.inputADClock.getValue();
		}
		else
		{
			clock = (Double) this.inputADClock.getDefaultValue();
		}

		double frequency = clock / 1000000;
		if(Double.compare(frequency, 0) != 0)
		{
			long registerValue = getRegisterValue();
			double actualInput = registerValue / frequency;
			setActualInput(String.format(this.df.format(actualInput)));
		}
		
	}

}
