package com.velrator.smc.tools.swcomponent.codegenerator.rl78.highlowmeasure.ip3;

import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import java.math.RoundingMode;

/**
 * High- Low-level width measurement with input pulse interval interface item member values calculator</br>
 * This calculator ties to the option.<br>
 */
public class ClockPromptCalculator extends AbstractItemValueCalculator {

    /** Timer Channel counter size MIN VALUE*/
    private int regMinValue = 0x0000;

    /** Timer Channel counter size MAX VALUE*/
    private int regMaxValue = 0xFFFF;

    /** Operation Clock Frequency*/
    private IInputSocket inputClock;

    /** Timer Channel Counting Clock*/
    private IOption clockDivision;

    /** min time that the timer channel can measure */
    private String minValue;

    /** max time that the timer channel can measure */
    private String maxValue;

    /**
     * Recalculates whenever fCLK, the operation clock or the counting clock changes. The operation
     * clock option is only a trigger here and its value is never read.
     */
    @Override
    protected void registerCalculateTriggers() {
        super.registerCalculateTriggers();

        // monitor data related to this option only
        IAllocatableOptionSource peers = getItem()
                .getOption().getPeers();

        inputClock = peers.getInputSocket(IP3Constants.INPUTSOCKET_FCLK);
        registerCalculateTrigger(inputClock);

        IOption operationClock = peers.getOption(IP3Constants.OPTION_OPERATION_CLOCK);
        registerCalculateTrigger(operationClock);

        clockDivision = peers.getOption(IP3Constants.OPTION_COUNTING_CLOCK);
        registerCalculateTrigger(clockDivision);
    }

    @Override
    protected void calculateInput() {

    }

    @Override
    protected void calculateRegisterValue() {

    }

    @Override
    protected void calculateActualInput() {
        // The cast unboxes, so the socket value must be a non-null Double.
        double clock = (Double) inputClock.getValue();
        // The selected counting clock item's input must be numeric text, or parseDouble throws.
        double divide = Double.parseDouble(clockDivision.getSelection()
                .getInput());
        double minValue = 0.0;
        double maxValue = 0.0;
        double actualInput = 0.0;
        // When not effective, all three values stay 0.0 and are still formatted and shown.
        if (getEffective()) {
            // The int products fit without overflow: 1 * 1000000, and 65536 * 2 * 1000 =
            // 131072000. For example, clock 32 with divide 4 gives min 125000, max 16384000 and
            // actual 0.008.
            minValue = ((regMinValue + 1) * 1000000) / (clock / divide);
            maxValue = ((regMaxValue + 1) * 2 * 1000) / (clock / divide);
            actualInput = (clock / divide) / 1000d;
        }
        // Min rounds up and max rounds down, so the shown range stays inside the computed one.
        setMinValue(doubleToString(minValue, RoundingMode.UP, 3));
        setMaxValue(doubleToString(maxValue, RoundingMode.DOWN, 6));
        setActualInput(doubleToString(actualInput, RoundingMode.HALF_UP, 3));
    }

    /**
     * Returns false for a zero clock, which also keeps the divisions in calculateActualInput from
     * running on it. Any exception while reading the selected input also gives false.
     */
    protected boolean getEffective() {
        boolean isEffective = false;
        double clock = (Double) inputClock.getValue();

        if (clock != 0.0) {
            try {
                isEffective = inputClock.getInput(inputClock.getSelection())
                        .getEffective();
            } catch (Exception e) {
                return isEffective;
            }

        }

        return isEffective;
    }

    /**
     * This method sets the min value.</br>
     * @param minValue
     */
    private void setMinValue(String minValue) {
        // A null keeps the previous value. The field itself stays null until the first
        // calculation.
        if (minValue == null) {
            return;
        }

        if (minValue.equals(this.minValue)) {
            return;
        }

        this.minValue = minValue;
    }

    /**
     * This method sets the max value.</br>
     * @param maxValue
     */
    private void setMaxValue(String maxValue) {
        if (maxValue == null) {
            return;
        }

        if (maxValue.equals(this.maxValue)) {
            return;
        }

        this.maxValue = maxValue;
    }

    /**
     * This method gets Min value.</br>
     * @return min value
     */
    public String getMinValue() {
        return minValue;
    }

    /**
     * This method gets Max value.</br>
     * @return max value
     */
    public String getMaxValue() {
        return maxValue;
    }
}
