/*
 * Works out the comparator's digital-filter sampling clock for display. registerCalculateTriggers
 * fetches the fCLK, sampling-frequency and frequency-selector sockets and the sample-clock option
 * from the peer options, and registers each one as a recalculation trigger. calculateInput raises
 * or clears an input-disabled issue based on the sampling-frequency socket, and
 * calculateActualInput divides that socket's value by the chosen divider.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.comparator.ip3;

import com.velrator.smc.issue.IIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.InputDisabledIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import java.math.RoundingMode;

public class SamplingClockCalculator extends AbstractItemValueCalculator
{

	protected IInputSocket inputfCLK;

	protected IInputSocket inputSamplingFreq;

	protected IInputSocket FreqSelector;

	protected IOption optFilterCLK;

	@Override
	protected void registerCalculateTriggers()
	{
		super.registerCalculateTriggers();

		IAllocatableOptionSource options = getItem().getOption().getPeers();

		// These fields are set only here, so the calculate methods depend on this method having
		// run first.
		inputfCLK = options
				.getInputSocket(IP3Constants.OPTION_FCLK_INPUTSOCKET);
		registerCalculateTrigger(inputfCLK);

		inputSamplingFreq = options
				.getInputSocket(IP3Constants.OPTION_SAMPLING_FREQ_INPUTSOCKET);
		registerCalculateTrigger(inputSamplingFreq);
		
		FreqSelector = options
		.getInputSocket(IP3Constants.OPTION_FREQ_SELECTOR_INPUTSOCKET);
        registerCalculateTrigger(FreqSelector);
		
		optFilterCLK = options.getOption(IP3Constants.OPTION_SAMPLING);
		registerCalculateTrigger(optFilterCLK);
	}

	protected void calculateInput()
	{

		IIssue SamplingFreqIssue = checkIssue(inputSamplingFreq);

		// When the socket reports an issue, the timer clock on the clock page is flagged as
		// disabled; setting null clears an earlier issue once the socket is fine again.
		if (SamplingFreqIssue != null) {
			InputDisabledIssue InputDisableIssue = new InputDisabledIssue();
			InputDisableIssue.setInput(Messages.TimerClock, Messages.ClockPage);
			setIssue(InputDisableIssue);
		} else {
			setIssue(null);
		}
	}

	protected void calculateRegisterValue()
	{

	}

	protected void calculateActualInput()
	{
		// The socket value is cast to Double and unboxed, so it must hold a non-null Double.
		double SamplingFreq = (Double) inputSamplingFreq.getValue();

		double valueKUnit = SamplingFreq;
		// For example, 32000000 with FCLK8 gives 4000000, which is shown as 4000 after dividing by
		// 1000 and rounding half up to 3 decimals; any other selection gives 0.
		if (optFilterCLK.getSelection().getId()
				.equals(IP3Constants.ITEM_FCLK))
			valueKUnit /= 1.0;
		else if (optFilterCLK.getSelection().getId()
				.equals(IP3Constants.ITEM_FCLK8)) {
			valueKUnit /= 8.0;
		} else
			valueKUnit = 0.0;
		setActualInput(doubleToString(valueKUnit / 1000, RoundingMode.HALF_UP,
				3));
	}
}
