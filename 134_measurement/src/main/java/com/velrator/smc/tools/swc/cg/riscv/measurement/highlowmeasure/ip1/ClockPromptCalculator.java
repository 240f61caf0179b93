/*
 * Derives the range prompt for the chosen counting clock. registerCalculateTriggers looks up the
 * PCLKB input socket and the operation-clock and clock-source options, and registers each one so
 * that a change re-runs the calculation. calculateActualInput divides the socket clock by the
 * clock-source item's numeric input, computes minimum, maximum and actual values, and stores them
 * as strings. LabelTextBindingToRange reads them through getMinValue, getMaxValue and
 * getActualInput. Only the actual-input step does work; the input and register steps are empty.
 */
package com.velrator.smc.tools.swc.cg.riscv.measurement.highlowmeasure.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import java.math.RoundingMode;

/**
 * This class calculates actual clock frequency.
 *
 */
public class ClockPromptCalculator extends AbstractItemValueCalculator {

    private IOption clockDivision;
    private IInputSocket inputClock;

    /**
     * These register bounds feed the range formula, each plus one.
     */
    private int regMinValue = 0;
    private int regMaxValue = 65535;

    private String minValue;
    private String maxValue;

    @Override
    protected void registerCalculateTriggers() {
        super.registerCalculateTriggers();

        IAllocatableOptionSource optionSource = getItem().getOption().getPeers();

        // Register trigger for clock source.
        inputClock = optionSource.getInputSocket(IP1Constants.INPUTSOCKET_PCLKB);
        registerCalculateTrigger(inputClock);

        IOption operationClock = optionSource.getOption(IP1Constants.OPTION_OPERATION_CLOCK);
        // Registered only so that a change triggers recalculation; its value is not read in this
        // class.
        registerCalculateTrigger(operationClock);
        
        clockDivision = optionSource.getOption(IP1Constants.OPTION_COUNTING_CLOCK);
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

        // The socket value must be a non-null Double and the selected clock-source item's input a
        // numeric string; otherwise the cast, the unboxing or parseDouble throws.
        double clock = (Double) inputClock.getValue();
        double divide = Double.parseDouble(clockDivision.getSelection().getInput());
        double minValue = 0;
        double maxValue = 0;
        double actualInput = 0;

        // When the clock is not effective, all three values stay 0, so the prompt shows zeros
        // instead of dividing by a zero clock.
        if (getEffective()) {

            minValue = (regMinValue + 1) * 1000000 / (clock / divide);
            // The integer arithmetic comes before the division: (65535 + 1) * 2 * 1000 =
            // 131072000. With clock 32000000 and divide 1: min = 1000000 / 32000000 = 0.03125, max
            // = 131072000 / 32000000 = 4.096, and actual = 32000. A regMaxValue above 1073740
            // would overflow int here.
            maxValue = ((regMaxValue + 1) * 2) * 1000 / (clock / divide);
            actualInput = (clock / divide) / 1000;
        }

        // The minimum rounds up at 3 places, the maximum rounds down at 6 and the actual value
        // rounds half-up at 3, so rounding narrows the shown range rather than widening it.
        setMinValue(doubleToString(minValue, RoundingMode.UP, 3));
        setMaxValue(doubleToString(maxValue, RoundingMode.DOWN, 6));
        setActualInput(doubleToString(actualInput, RoundingMode.HALF_UP, 3));
    }

    /**
     * Return effective status of the selected input of the clock socket
     *
     * @return effective status
     */
    protected boolean getEffective() {

        boolean isEffective = false;
        // This is the same unboxing as in calculateActualInput. A zero clock returns false without
        // consulting the socket's selected input.
        double clock = (Double) inputClock.getValue();

        if (clock != 0) {

            try {
                isEffective =  inputClock.getInput(inputClock.getSelection()).getEffective();
            } catch (Exception e) {
                // Return false when the exception occurs
            }
        }
        return isEffective;
    }

    /**
     * Set a fraction calculated
     *
     * @param currentMin registerMinValue
     */
    private void setMinValue(String currentMin) {

        // A null is ignored and the previous value is kept. Both fields are null until the first
        // calculation, so the getters return null before then.
        if (currentMin == null) {
            return;
        }

        if (currentMin.equals(minValue)) {
            return;
        }

        minValue = currentMin;
    }

    /**
     * Set a fraction calculated
     *
     * @param currentMax registerMaxValue
     */
    private void setMaxValue(String currentMax) {

        if (currentMax == null) {
            return;
        }

        if (currentMax.equals(maxValue)) {
            return;
        }

        maxValue = currentMax;
    }

    /**
     * Get value of minimum calculated
     *
     */
    public String getMinValue() {
        return minValue;
    }

    /**
     * Get value of maximum calculated
     *
     */
    public String getMaxValue() {
        return maxValue;
    }

}
