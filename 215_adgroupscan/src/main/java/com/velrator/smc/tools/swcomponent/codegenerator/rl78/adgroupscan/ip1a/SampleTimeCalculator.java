package com.velrator.smc.tools.swcomponent.codegenerator.rl78.adgroupscan.ip1a;

import com.velrator.smc.issue.IIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.DoubleFormatIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.OutRangeIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.RangeInformation;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.adgroupscan.ADGroupScanUtility;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

/**
 * sample & hold time setting calculator.
 *
 */

public class SampleTimeCalculator extends AbstractItemValueCalculator {
    // ////////////////////////////////////////////////////////////////////////////////////////////////////////////////
    // Clock information input socket.
    // 
    private IInputSocket inputSocket;

    // ////////////////////////////////////////////////////////////////////////////////////////////////////////////////
    // clock source selection for converter.
    // 
    private IOption clockSource;
    
    // ////////////////////////////////////////////////////////////////////////////////////////////////////////////////
	// VDD wire voltage input value.
	private IInputSocket inputSocketVDD;

    /**
     * <ul>
     * <li>The minimum value of high-speed conversion sampling time in specification</li>
     * </ul>
     */
    private static final double HIGH_SPEED_SAMPLE_TIME_MIN = 0.337;

    /**
     * <ul>
     * <li>The minimum value of normal conversion sampling time</li>
     * </ul>
     */
    private static final double NORMAL_SPEED_SAMPLE_TIME_MIN = 1.012;

    /**
     * <ul>
     * <li>The minimum value of high-speed conversion sampling time in specification with low
     * voltage</li>
     * </ul>
     */
    private static final double HIGH_SPEED_SAMPLE_TIME_MIN_LOWVOLT = 1.6875;

    /**
     * <ul>
     * <li>The minimum value of normal conversion sampling time with low voltage</li>
     * </ul>
     */
    private static final double NORMAL_SPEED_SAMPLE_TIME_MIN_LOWVOLT = 2.5625;

    /**
     * <ul>
     * <li>The minimum value of sampling count(Register value).</li>
     * </ul>
     */
    private static final int SAMPLE_TIME_COUNT_MIN = 0;

    /**
     * <ul>
     * <li>The maximum value of sampling count(Register value).</li>
     * </ul>
     */
    private static final int SAMPLE_TIME_COUNT_MAX = 255;

    /**
     * <ul>
     * <li>Theoretical sampling and holding time minimum value</li>
     * </ul>
     */
    private double minValue;

    /**
     * <ul>
     * <li>Theoretical sampling and holding time maximum value</li>
     * </ul>
     */
    private double maxValue;

    /**
     * <ul>
     * <li>sampling minimum value</li>
     * </ul>
     */
    private double sampleMinValue;

    @Override
    protected void registerCalculateTriggers() {
        super.registerCalculateTriggers();
        // ////////////////////////////////////////////////////////////////////////////////////////////////////////////
        // Current provided get.
        // 
        IAllocatableOptionSource optionSource =
                this.getItem().getOption().getPeers();

        // ////////////////////////////////////////////////////////////////////////////////////////////////////////////
        // Current provided registration.
        // 
        this.clockSource = optionSource.getOption("clkSource");
        this.inputSocket = optionSource.getInputSocket("fCLK");

        if (this.inputSocket != null) {
            // ////////////////////////////////////////////////////////////////////////////////////////////////////////
            // When there is an input line for the required clock
            // set the trigger for clock frequency change to registration.
            // 
            this.registerCalculateTrigger(this.inputSocket);
        }

        // ////////////////////////////////////////////////////////////////////////////////////////////////////////////
        // Required clock.
        // Set the trigger for clock source selection change to registration.
        // 
        this.registerCalculateTrigger(this.clockSource);
        
        // ////////////////////////////////////////////////////////////////////////////////////////////////////////////
        // VDD range.
        // Set the trigger for VDD range change to registration.
        // 
        this.inputSocketVDD = optionSource.getInputSocket("vddRange");

        if (this.inputSocketVDD != null) {
            // ////////////////////////////////////////////////////////////////////////////////////////////////////////
            // When there is an input line for the VDD range
            // set the trigger for VDD range change to registration.
            // 
            this.registerCalculateTrigger(this.inputSocketVDD);
        }

    }

    @Override
    protected void calculateInput() {

        // ////////////////////////////////////////////////////////////////////////////////////////////////////////////
        // If no clock is input, exit processing early.
        // 
        if (this.inputSocket == null) {
            // Returns without touching the issue or the input, so earlier results stay visible.
            return;
        }

        // ////////////////////////////////////////////////////////////////////////////////////////////////////////////
        // Select the minimum sampling time by the option (normal or high-speed)
        // and use the low voltage value when the VDD range is "1.8~5.5".
        // 
        String optSampleTimeId = this.getItem().getOption().getId();
        String inputVDDValue = (String)this.inputSocketVDD.getValue();
        // Only "sampleTimeANI16To30" uses the normal-speed minimums; every other option id gets
        // the high-speed ones. The minimums are in µs, because they are compared with the user
        // input against maxValue, which is in µs.
        if (optSampleTimeId.equals("sampleTimeANI16To30")) {
            if (!"1.8~5.5".equals(inputVDDValue)) {
                sampleMinValue = SampleTimeCalculator.NORMAL_SPEED_SAMPLE_TIME_MIN;
            } else {
                sampleMinValue = SampleTimeCalculator.NORMAL_SPEED_SAMPLE_TIME_MIN_LOWVOLT;
            }
        } else {
            if (!"1.8~5.5".equals(inputVDDValue)) {
                sampleMinValue = SampleTimeCalculator.HIGH_SPEED_SAMPLE_TIME_MIN;
            } else {
                sampleMinValue = SampleTimeCalculator.HIGH_SPEED_SAMPLE_TIME_MIN_LOWVOLT;
            }
        }
        
        // ////////////////////////////////////////////////////////////////////////////////////////////////////////////
        // Input value error.
        // 
        IIssue inputSocketIssue = this.checkIssue(inputSocket);
        // Stops before minValue and maxValue are recomputed, so they keep their previous values,
        // which calculateRegisterValue still reads.
        if (inputSocketIssue != null) {
            this.setIssue(inputSocketIssue);
            return;
        }

        double doubleInput;
        // ////////////////////////////////////////////////////////////////////////////////////////////////////////////
        // Analytic doubles.
        // 
        try {
            // Any parse failure becomes a DoubleFormatIssue, and no input is stored.
            doubleInput = this.parseDoubleInput(this.getItem().getInput());
        } catch (Exception e) {
            this.setIssue(new DoubleFormatIssue());
            return;
        }

        // ////////////////////////////////////////////////////////////////////////////////////////////////////////////
        // Clock source selection frequency.
        // 
        double clockDivider =
                this.parseDoubleInput(this.clockSource.getSelection()
                        .getInput());
        
        
        
        // ////////////////////////////////////////////////////////////////////////////////////////////////////////////
        // Calculate the operating frequency (Hz).
        // 
        double clockValue =
                (Double) this.inputSocket.getValue()
                        / clockDivider;

        // ////////////////////////////////////////////////////////////////////////////////////////////////////////////
        // set the minimum value.
        // 
        // The theoretical minimum register value is 0,
        // so the specified minimum sampling time is used.
        // 
        double normalMinValue = 0 / clockValue;
        // For any positive clock, normalMinValue is 0, so minValue is simply sampleMinValue.
        minValue = Math.max(normalMinValue, sampleMinValue);

        // ////////////////////////////////////////////////////////////////////////////////////////////////////////////
        // Set maximum supported value.
        // The maximum value is 255 converter clock cycles, in us.
        // 
        maxValue =
                SampleTimeCalculator.SAMPLE_TIME_COUNT_MAX
                        * 1000000 / clockValue;

        // Example: 32000000 Hz with divider 1 gives maxValue = 255 × 1000000 / 32000000 = 7.96875
        // µs. 255 × 1000000 is an int product (255000000) and fits an int only while the count
        // stays below about 2147.
        if (doubleInput < minValue || doubleInput > maxValue) {
            // ////////////////////////////////////////////////////////////////////////////////////////////////////////
            // When out of range,
            // the problem of set value out of range and range display.
            // 
            OutRangeIssue issue = new OutRangeIssue();
            // setRange takes the maximum first, then the minimum.
            issue.setRange(ADGroupScanUtility.maxToString(maxValue,
                    1000000L), ADGroupScanUtility
                    .minToString(minValue, 1000000L));

            // setInput is skipped here, so getInput keeps the last accepted value for
            // calculateRegisterValue.
            this.setIssue(issue);
        } else {
            // ////////////////////////////////////////////////////////////////////////////////////////////////////////
            // Set the value that written by user.
            // 
            this.setInput(doubleInput);
            // An accepted value still gets an issue object carrying the allowed range.
            RangeInformation issue = new RangeInformation();
            issue.setRange(ADGroupScanUtility.maxToString(maxValue,
                    1000000L), ADGroupScanUtility
                    .minToString(minValue, 1000000L));

            this.setIssue(issue);
        }
    }

    /**
     * Uses minValue as left by the last calculateInput.
     */
    @Override
    protected void calculateRegisterValue() {
        // ////////////////////////////////////////////////////////////////////////////////////////////////////////////
        // If no clock is input, exit processing early.
        // 
        if (this.inputSocket == null) {
            return;
        }

        // ////////////////////////////////////////////////////////////////////////////////////////////////////////////
        // Analytic doubles.
        // 
        double doubleInput = this.getInput();

        // ////////////////////////////////////////////////////////////////////////////////////////////////////////////
        // Clock source selection frequency.
        // 
        double clockDivider =
                this.parseDoubleInput(this.clockSource.getSelection()
                        .getInput());

        // ////////////////////////////////////////////////////////////////////////////////////////////////////////////
        // Calculate the operating frequency (Hz).
        // 
        double clockValue =
                (Double) this.inputSocket.getValue()
                        / clockDivider;

        // ////////////////////////////////////////////////////////////////////////////////////////////////////////////
        // Calculate the setting register value.
        // Register value = sampling value (us) * operating frequency / 1000000.
        // 
        long registerValue = Math.round((doubleInput * clockValue / 1000000));

        // ////////////////////////////////////////////////////////////////////////////////////////////////////////////
        // Round up when the resulting time is below the minimum value.
        // 
        double actualValue = registerValue * 1000000 / clockValue;
        // Rounding to the nearest count can land below the minimum. Example: 1.012 µs at 16000000
        // Hz gives 16.192, which rounds to 16. That is 1.0 µs, below the minimum, so it is raised
        // to 17 (1.0625 µs).
        if (actualValue < minValue) {
            registerValue++;
        }

        this.setRegisterValue(registerValue);
    }

    /**
     * Derives the time from the stored register count, so it shows what the register really
     * produces. Example: 17 counts at 16000000 Hz gives 1.0625 µs.
     */
    @Override
    protected void calculateActualInput() {
        // ////////////////////////////////////////////////////////////////////////////////////////////////////////////
        // If no clock is input, exit processing early.
        // 
        if (this.inputSocket == null) {
            return;
        }

        // ////////////////////////////////////////////////////////////////////////////////////////////////////////////
        // Actual value input value error.
        // 
        IIssue inputSocketIssue = this.checkIssue(inputSocket);
        // On a clock error the register value is not read, and the display shows 0.
        if (inputSocketIssue != null) {
            // ////////////////////////////////////////////////////////////////////////////////////////////////////////
            // When there is a clock input error, set the theoretical value to 0.
            // 
            this.setActualInput("0");
            return;
        }
        // ////////////////////////////////////////////////////////////////////////////////////////////////////////////
        // Get the register value.
        // 
        long registerValue = this.getRegisterValue();

        // ////////////////////////////////////////////////////////////////////////////////////////////////////////////
        // Clock source selection frequency.
        // 
        double clockDivider =
                this.parseDoubleInput(this.clockSource.getSelection()
                        .getInput());

        // ////////////////////////////////////////////////////////////////////////////////////////////////////////////
        // Calculate the operating frequency (Hz).
        // 
        double clockValue =
                (Double) this.inputSocket.getValue()
                        / clockDivider;

        // ////////////////////////////////////////////////////////////////////////////////////////////////////////////
        // Convert the actual sampling value (us).
        // 
        double actualValue = registerValue * 1000000 / clockValue;

        // ////////////////////////////////////////////////////////////////////////////////////////////////////////////
        // Set the adjusted actual value.
        // 
        this.setActualInput(ADGroupScanUtility.actualInputToString(actualValue,
                1000000L));
    }

}
