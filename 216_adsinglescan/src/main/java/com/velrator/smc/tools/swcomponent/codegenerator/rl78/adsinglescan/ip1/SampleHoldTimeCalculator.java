package com.velrator.smc.tools.swcomponent.codegenerator.rl78.adsinglescan.ip1;

import com.velrator.smc.issue.IIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.DoubleFormatIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.OutRangeIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.RangeInformation;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.adgroupscan.ip1.ADCLKClockRangeIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.adsinglescan.ADSingleScanUtility;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

/**
 * Setting calculator of option Sample Hold Time in Single Scan AD Converter
 * component
 * 
 */
public class SampleHoldTimeCalculator extends AbstractItemValueCalculator {

    // clock source
    private IInputSocket inputSocket;

    private IOption clockSource;

    // the value limit for the Sample Hold Time
    private static final double SAMPLE_TIME_MIN = 0.4;

    /**
     * Both limits are in microseconds, because input times are compared in µs.
     */
    private static final double SAMPLE_TIME_MAX = 10;

    // count limit for the ADCR register
    private static final int SAMPLE_TIME_COUNT_MIN = 0x01 << 2;

    private static final int SAMPLE_TIME_COUNT_MAX = 0xFF;

    // min value of ADCLK
    private static final int ADCLK_MIN = 2000000;

    // min value of the current Sample Hold Time
    double minValue;

    // max value of the current Sample Hold Time
    double maxValue;

    /**
     * {@inheritDoc}
     */
    @Override
    protected void registerCalculateTriggers() {
        super.registerCalculateTriggers();

        IAllocatableOptionSource optionSource = getItem().getOption()
                .getPeers();

        // get option
        clockSource = optionSource.getOption(IP1Constants.OPT_CLOCK_SOURCE);

        // get the closest input socket
        inputSocket = optionSource.getInputSocket(IP1Constants.INPUT_SOCKET_FCLK);
        // Without an fCLK socket, no trigger is added for it, and every calculate method below
        // returns at once.
        if (inputSocket != null) {
            registerCalculateTrigger(inputSocket);
        }

        // register calculate trigger
        registerCalculateTrigger(clockSource);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void calculateInput() {
        if (inputSocket == null) {
            return;
        }

        // get value to check
        double value;
        // get error message which currently active
        IIssue inputSocketIssue = checkIssue(inputSocket);
        // A socket issue takes priority, so an input is never checked against a clock in error.
        if (inputSocketIssue != null) {
            setIssue(inputSocketIssue);
            return;
        }
        
    	try {
    		value = parseDoubleInput(getItem().getInput());
    	} catch (Exception e) {
    		setIssue(new DoubleFormatIssue());
    		return;
    	}
        

        // get clock divider
        double divide = parseDoubleInput(clockSource.getSelection().getInput());

        // calculate current ADCLK
        double coreFrequency = (Double)inputSocket.getValue() / divide;

        // coreFrequency is in Hz. Below 2 MHz this returns before minValue and maxValue are set,
        // so they keep their previous values.
        if (coreFrequency < ADCLK_MIN)
        {
            ADCLKClockRangeIssue issue = new ADCLKClockRangeIssue();
            issue.setParameter(Messages.SingleScanAD_ADCLKErrMessage);
            setIssue(issue);
            return;
        }

        // calculate the current min value
        double curMinValue = 4 / coreFrequency * 1000000;

        // the min value is the max of {curMinValue, SAMPLE_TIME_MIN}
        minValue = Math.max(curMinValue, SAMPLE_TIME_MIN);
        // the max value is the min of {SAMPLE_TIME_MAX, curMaxValue}
        maxValue = Math.min(0xFF * 1000000 / coreFrequency, SAMPLE_TIME_MAX);

        // check the value range
        if (value < minValue || value > maxValue) {
            // Example: fCLK 32 MHz with divider 2 gives 16 MHz. The minimum is max(4/16 = 0.25,
            // 0.4) = 0.4 µs. The maximum is min(255/16 ≈ 15.9, 10) = 10 µs.
            OutRangeIssue issue = new OutRangeIssue();
            // setRange takes the maximum first and the minimum second.
            issue.setRange(ADSingleScanUtility.maxToString(maxValue, 1000000L),
                    ADSingleScanUtility.minToString(minValue, 1000000L));
            setIssue(issue);
            return;
        }

        // The input is stored only once it passes the range check, so calculateRegisterValue uses
        // the last valid value.
        setInput(value);
        RangeInformation issue = new RangeInformation();
        issue.setRange(ADSingleScanUtility.maxToString(maxValue, 1000000L),
                ADSingleScanUtility.minToString(minValue, 1000000L));
        setIssue(issue);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void calculateRegisterValue() {

        if (inputSocket == null) {
            return;
        }
        // get the input
        double input = getInput();

        // This relies on minValue and maxValue from the last calculateInput.
        double divide = parseDoubleInput(clockSource.getSelection().getInput());

        // calculate current ADCLK
        double adckl = (Double)inputSocket.getValue() / divide;
        // calculate the cycle
        double cycle = 1000000 / adckl;

        // get ADCR value
        // round to the near value
        if (input - minValue < cycle) {
            // Near the minimum the count is rounded up; near the maximum it is rounded down.
            // Example at 16 MHz: 0.4 µs is 6.4 counts. Plain rounding gives 6, which is 0.375 µs
            // and below the minimum, while ceil gives 7.
            setRegisterValue((long)Math.ceil(input * adckl / 1000000));
        } else if (maxValue - input < cycle) {
            setRegisterValue((long)Math.floor(input * adckl / 1000000));
        } else {
            setRegisterValue(Math.round(input * adckl / 1000000));
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void calculateActualInput() {
        if (inputSocket == null) {
            return;
        }

        // error case.
        IIssue inputSocketIssue = checkIssue(inputSocket);
        if (inputSocketIssue != null) {
            // "0" is shown while the clock socket has an issue.
            setActualInput("0");
            return;
        }

        long sampleCount = getRegisterValue();

        // divide
        double divide = parseDoubleInput(clockSource.getSelection().getInput());

        // calculate adclk
        double adclk = (Double)inputSocket.getValue() / divide;

        // calculate acutal sample time
        double result = sampleCount * 1000000L / adclk;

        // Example: 7 counts at 16 MHz give 7 × 1000000 / 16000000 = 0.4375 µs.
        setActualInput(ADSingleScanUtility.actualInputToString(result,
                1000000L));
    }
}
