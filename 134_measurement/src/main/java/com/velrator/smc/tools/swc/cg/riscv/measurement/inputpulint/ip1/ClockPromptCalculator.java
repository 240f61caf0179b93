/*
 * Computes the prompt figures for the operation clock option: the actual counting clock frequency
 * and the shortest and longest measurable interval. It watches the fclk input socket and the
 * operation and counting clock options. On recalculation it divides the fclk value by the divisor
 * parsed from the selected counting clock item's input. It then stores rounded text for min, max
 * and actual, which LabelTextBindingToRange reads.
 */
package com.velrator.smc.tools.swc.cg.riscv.measurement.inputpulint.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import java.math.RoundingMode;

/**
 * The calculate actual value class for OperationClock option
 */

public class ClockPromptCalculator extends AbstractItemValueCalculator {
    private IInputSocket inputClock;
    private IOption clockDivision;
    private String minValue;
    private String maxValue;
    /**
     * Register limits for the range formulas; the int products stay small, 1000000 for min and
     * (0xFFFF+1)*2*1000 = 131072000 for max.
     */
    private int regMinValue = 0;
    private int regMaxValue = 0xFFFF;

    /**
     * register trigger source
     */
    @Override
    protected void registerCalculateTriggers() {
        super.registerCalculateTriggers();
        IAllocatableOptionSource optionSource = getItem().getOption().getPeers();
        inputClock = optionSource.getInputSocket(IP1Constants.INPUTSOCKET_FCLK);// fclk
        registerCalculateTrigger(inputClock);

        IOption operationClock = optionSource.getOption(IP1Constants.OPTION_OPERATION_CLOCK);
        registerCalculateTrigger(operationClock);

        clockDivision = optionSource.getOption(IP1Constants.OPTION_COUNTING_CLOCK);
        registerCalculateTrigger(clockDivision);
    }

    @Override
    protected void calculateInput() {
    }

    /**
     * calculate register value
     */
    @Override
    protected void calculateRegisterValue() {
    }

    /**
     * calculate actual value
     */
    @Override
    protected void calculateActualInput() {
        double min = 0.0;
        double max = 0.0;
        double clock = (Double) inputClock.getValue();
        double divide = Double.parseDouble(clockDivision.getSelection().getInput());
        double value = 0.0;
        if (getEffective()) {
            // Example: fclk 32000 with divisor 1 gives min 1000000/32000 = 31.25, max
            // 65536*2*1000/32000 = 4096 and actual 32. When the clock is not effective, all three
            // stay 0.
            min = (regMinValue + 1) * 1000000 / (clock / divide); //1000000 khz to ns resolution
            max = (regMaxValue + 1) * 2 * 1000 / (clock / divide);//1000 khz to us resolution
            value = (clock / divide) / 1000; //value to M, 1000 khz to mhz
         }
        setMinValue(doubleToString(min, RoundingMode.UP, 3));
        setMaxValue(doubleToString(max, RoundingMode.DOWN, 6));
        setActualInput(doubleToString(value, RoundingMode.HALF_UP, 3));
    }

    /**
     * True only for a nonzero fclk whose selected input reports itself effective; any exception
     * while reading that input counts as not effective.
     */
    protected boolean getEffective() {
        boolean isEffective  = false;
        double clock = (Double) inputClock.getValue();
        if (clock != 0) {
            try {
                isEffective = inputClock.getInput(inputClock.getSelection()).getEffective();
            } catch (Exception e) {

            }
        }
        return isEffective;
    }

    /**
     * A null result is ignored and the earlier value stays; minValue and maxValue are null until
     * the first calculation.
     */
    private void setMinValue(String min) {
        if (min == null) {
            return;
        }

        if (min.equals(minValue)) {
            return;
        }

        this.minValue = min;
    }

    private void setMaxValue(String max) {
        if (max == null) {
            return;
        }

        if (max.equals(maxValue)) {
            return;
        }

        this.maxValue = max;
    }

    public String getMinValue() {
        return minValue;
    }

    public String getMaxValue() {
        return maxValue;
    }
}
