package com.velrator.smc.tools.swcomponent.codegenerator.gpt.ip2;

import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

public class PCLK12CYCLECalculator extends AbstractTagValueCalculator
{
	protected int pclkCycle = 12;

	public PCLK12CYCLECalculator()
	{
		super();
	}

	public PCLK12CYCLECalculator(int pclkCycle)
	{
		super();
		this.pclkCycle = pclkCycle;
	}

	public String getValue()
	{
		IAllocatableOptionSource source = getTag().getPeers().getAllocatalbe()
				.getAdapter(IAllocatableOptionSource.class);

		IInputSocket inputSocketClockI = source.getInputSocket("CountClockI");
		IInputSocket inputSocketClockC = source.getInputSocket("CountClockC");

		/* Default clock values used when a socket value is unset or zero */
		double iclk = 32.0, clkc = 32.0;

		/* Get clock value */
		if (inputSocketClockI.getValue() != null)
		{
			// The socket value must be a Double here, otherwise the cast throws
			// ClassCastException.
			Double frequency = (Double) inputSocketClockI.getValue();
			if (Double.compare(frequency, 0.0) != 0)
			{
				iclk = frequency / 1000000.0d;
			}
		}

		/* Get clock value */
		if (inputSocketClockC.getValue() != null)
		{
			Double frequency = (Double) inputSocketClockC.getValue();
			if (Double.compare(frequency, 0.0) != 0)
			{
				clkc = frequency / 1000000.0d;
			}
		}

		// count = ceil(((pclkCycle / CLKC) * CLKI + 1) / 5)
		int pclkc12Count = Double.valueOf(Math.ceil((pclkCycle / clkc * iclk + 1) / 5)).intValue();
		return String.format(Locale.ENGLISH, "%04X", pclkc12Count);
	}
}
