package com.velrator.smc.swc.cg.rx.lpc.rx23eb;

import com.velrator.smc.swc.cg.rx.lpc.ip2.PowerControlCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.lpc.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;

import java.util.ArrayList;
import java.util.List;

/**
 * "PowerControl" item exiting sleep condition.
 * 
 */
public class RX23EBPowerControlCondition extends PowerControlCondition
{
	protected IInputSocket inputPowerVol;
	protected IInputSocket inputPCLKA, inputPCLKC;
	/**
	 * Filled by initDeviceClocks each time registerConditionTriggers runs. It holds the clocks
	 * compared against maxFreq.
	 */
	protected List<IInputSocket> clockInputs = new ArrayList<IInputSocket>();

	public RX23EBPowerControlCondition()
	{
		super();
	}

	public RX23EBPowerControlCondition(String parameter)
	{
		param = parameter;
	}

	/**
	 * <ul>
	 * <b>Register trigger of condition.</b><br>
	 * <li>InputSocket "CountingClockIclk"</li> <li>InputSocket
	 * "CountingClockFclk"</li> <li>InputSocket "CountingClockPclka" to
	 * "CountingClockPclkd"</li>
	 * <li>InputSocket "MainClock"</li> <li>InputSocket "HocoClock"</li>
	 * <li>InputSocket "LocoClock"</li> <li>InputSocket "VCCSel"</li>
	 * </ul>
	 */
	@Override
	protected void registerConditionTriggers()
	{
		IAllocatableOptionSource options = getAllocatalbe()
				.getAdapter(IAllocatableOptionSource.class);

		inputICLK = options.getInputSocket("CountingClockIclk");
		inputFCLK = options.getInputSocket("CountingClockFclk");
		inputPCLKA = options.getInputSocket("CountingClockPclka");
		inputPCLKB = options.getInputSocket("CountingClockPclkb");
		inputPCLKC = options.getInputSocket("CountingClockPclkc");
		inputPCLKD = options.getInputSocket("CountingClockPclkd");

		inputMainClk = options.getInputSocket("MainClock");
		inputHocoClk = options.getInputSocket("HocoClock");
		inputLocoClk = options.getInputSocket("LocoClock");

		inputPowerVol = options.getInputSocket("VCCSel");

		registerConditionTrigger(inputICLK);
		registerConditionTrigger(inputFCLK);
		registerConditionTrigger(inputPCLKA);
		registerConditionTrigger(inputPCLKB);
		registerConditionTrigger(inputPCLKC);
		registerConditionTrigger(inputPCLKD);
		registerConditionTrigger(inputMainClk);
		registerConditionTrigger(inputHocoClk);
		registerConditionTrigger(inputLocoClk);
		registerConditionTrigger(inputPowerVol);

		// Must run after the lookups above, because the list stores the socket fields as they are
		// at this point.
		initDeviceClocks();
	}

	/**
	 * Set the maxFreq according to the power control mode and the VCC voltage.
	 */
	@Override
	protected void updateMaxFreq()
	{
		// Low mode is capped at 0.032768 MHz (32.768 kHz) whatever the VCC value.
		if (param.equals("Low"))
		{
			maxFreq = 0.032768;
		} else
		{
			// When VCC is null or outside 1.8–5.5 V, maxFreq keeps its previous value.
			if (null != inputPowerVol.getValue())
			{
				// VCCSel holds millivolts as a string. For example, "3300" gives 3.3 V, which
				// allows 32.0 MHz in High mode and 12.0 MHz in Mdl mode. A non-numeric string
				// throws NumberFormatException.
				Double vcc = Double.valueOf((String) inputPowerVol.getValue()) / 1000.0;
				if (param.equals("High"))
				{
					if (1.8 <= vcc && vcc < 2.4)
					{
						maxFreq = 8.0;
					} else if (2.4 <= vcc && vcc < 2.7)
					{
						maxFreq = 16.0;
					} else if (2.7 <= vcc && vcc <= 5.5)
					{
						maxFreq = 32.0;
					}
				} else if (param.equals("Mdl"))
				{
					if (1.8 <= vcc && vcc < 2.4)
					{
						maxFreq = 8.0;
					} else if (2.4 <= vcc && vcc <= 5.5)
					{
						maxFreq = 12.0;
					}
				}
			}
		}
	}

	/**
	 * <ul>
	 * <b>Make sure that <p>
	 * 1. each clock must be less than or eaqual to maximum of clock <p>
	 * 2. main clock, HOCO and LOCO are unused, in case of low speed mode</b>
	 * </ul>
	 */
	@Override
	protected boolean calculateEffective()
	{
		// update max frequency
		updateMaxFreq();

		// The first clock above maxFreq fails the condition and ends the scan.
		for (int i = 0; i < clockInputs.size(); i++)
		{
			if (getClockValue(clockInputs.get(i)) > maxFreq)
			{
				updateErrMessage();
				return false;
			}
		}

		// The oscillators count as unused only when main, HOCO and LOCO are all exactly 0.
		boolean oscUnused = (Double.compare(((Double) inputMainClk.getValue()).doubleValue(), 0) == 0)
				&& (Double.compare(((Double) inputHocoClk.getValue()).doubleValue(), 0) == 0)
				&& (Double.compare(((Double) inputLocoClk.getValue()).doubleValue(), 0) == 0);

		// Low speed mode is not allowed while main clock, HOCO or LOCO is used
		if (param.equals("Low") && !oscUnused)
		{
			updateErrMessage();
			return false;
		}

		return true;
	}

	protected void updateErrMessage()
	{
		// The template's "32.768" is replaced with maxFreq converted to kHz. "PCLKB" is widened to
		// list PCLKA, PCLKB and PCLKC.
		if (param.equals("Low"))
		{
			errMessage = Messages.errLow.replace(
					"32.768", String.valueOf(maxFreq * 1000.0)).replace(
					"PCLKB", "PCLKA, PCLKB, PCLKC");
		} else
		{
			// Every "8" in the template is replaced with maxFreq in MHz, e.g. 12.0 for Mdl mode at
			// 3.3 V.
			errMessage = Messages.errHM2d4les.replace("8", String.valueOf(maxFreq)).replace(
					"PCLKB", "PCLKA, PCLKB, PCLKC");
		}
	}

	/**
	 * Collect the clock inputs that are checked against the maximum frequency.
	 */
	protected void initDeviceClocks()
	{
		// Main, HOCO and LOCO are not in this list. They are only tested for zero when the mode is
		// Low.
		clockInputs.add(inputICLK);
		clockInputs.add(inputFCLK);
		clockInputs.add(inputPCLKA);
		clockInputs.add(inputPCLKB);
		clockInputs.add(inputPCLKC);
		clockInputs.add(inputPCLKD);
	}
}
