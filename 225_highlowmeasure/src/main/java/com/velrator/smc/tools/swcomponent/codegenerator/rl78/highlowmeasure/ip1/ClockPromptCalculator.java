package com.velrator.smc.tools.swcomponent.codegenerator.rl78.highlowmeasure.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import java.math.RoundingMode;

/**
 * Works out the measurable range and the counting clock shown in the prompt label. Results are
 * read back through getMinValue(), getMaxValue() and getActualInput().
 */
public class ClockPromptCalculator extends AbstractItemValueCalculator {

    private IOption clockDivision;

    private String minValue;
    private String maxValue;

    private IInputSocket inputClock;
    /**
     * The range formulas use regMinValue + 1 and regMaxValue + 1, which gives counts of 1 and
     * 65536.
     */
    private int regMinValue = 0;
    private int regMaxValue = 65535;

    @Override
    protected void registerCalculateTriggers() {
        super.registerCalculateTriggers();
        IAllocatableOptionSource optionSource = this.getItem().getOption().getPeers();
        inputClock = optionSource.getInputSocket(IP1Constants.INPUTSOCKET_FCLK);
        this.registerCalculateTrigger(inputClock);
        // The operation clock is only a trigger; its value is not read here.
        IOption operationClock = optionSource.getOption(IP1Constants.OPTION_OPERATION_CLOCK);
        this.registerCalculateTrigger(operationClock);
        clockDivision = optionSource.getOption(IP1Constants.OPTION_COUNTING_CLOCK);
        this.registerCalculateTrigger(clockDivision);
    }

    /*
    * (non-Javadoc)
    * 
    * @see
    * com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator
    * #calculateInput()
    */
    @Override
    protected void calculateInput() {
    }

    /*
    * (non-Javadoc)
    * 
    * @see
    * com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator
    * #calculateRegisterValue()
    */
    @Override
    protected void calculateRegisterValue() {
        // work done in calculateActualInput()
    }

    /*
    * (non-Javadoc)
    * 
    * @see
    * com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator
    * #calculateActualInput()
    */
    @Override
    protected void calculateActualInput() {
        double calcMinValue = 0.0;
        double calcMaxValue = 0.0;

        // get the parent clock, it's an double.
        double clock = ((Double) inputClock.getValue());

        // get the division ratio of the selected clock source.
        double divide = Double.parseDouble(clockDivision.getSelection().getInput());
        double actualInput = 0.0;
        // Example with clock 32 and divide 1: min = 1 * 1000000 / 32 = 31250, max = 65536 * 2 *
        // 1000 / 32 = 4096000, actual = 32 / 1 / 1000 = 0.032. The int products stay below
        // Integer.MAX_VALUE (65536 * 2000 = 131072000) before the double division.
        if (getEffective()) {
            // min value from the minimum register value.
            calcMinValue = ((regMinValue + 1) * 1000000 / (clock / divide));
            // max value from the maximum register value.
            calcMaxValue = ((regMaxValue + 1) * 2 * 1000 / (clock / divide));
            // calculate actual input.
            actualInput = (clock / divide / 1000.00);
        }
        // Min is rounded up and max rounded down, so the shown range never goes beyond the
        // computed one. When not effective, all three values come from 0.0.
        this.setMinValue(doubleToString(calcMinValue, RoundingMode.UP, 3));
        this.setMaxValue(doubleToString(calcMaxValue, RoundingMode.DOWN, 6));
        this.setActualInput(doubleToString(actualInput, RoundingMode.HALF_UP, 3));
    }

    /**
     * Returns false when fCLK is 0, which keeps the divisions above from producing Infinity. Any
     * exception while reading the selected input's state also counts as not effective.
     */
    protected boolean getEffective() {
        boolean isEffective = false;
        // get the parent clock, it's an double.
        double clock = ((Double) inputClock.getValue());
        if (clock != 0) {
            try {
                // effective state of the selected input clock.
                isEffective = inputClock.getInput(inputClock.getSelection()).getEffective();

            } catch (Exception e) {
                isEffective = false;
            }
        }
        return isEffective;
    }

    /**
     * Set min value.
     * 
     * @param currentMin
     *            , new min value.
     */
    private void setMinValue(String currentMin) {

        // A null value keeps the previous minimum, and an equal string is skipped; setMaxValue
        // follows the same rules.
        if (currentMin == null) {
            return;
        }

        if (currentMin.equals(minValue)) {
            return;
        }

        // backup value
        minValue = currentMin;

    }

    /**
     * Set max value.
     * 
     * @param currentMax
     *            , new max value.
     */
    private void setMaxValue(String currentMax) {
        if (currentMax == null) {
            return;
        }

        if (currentMax.equals(maxValue)) {
            return;
        }

        // backup value
        maxValue = currentMax;
    }

    /**
     * Null until calculateActualInput() has stored a value.
     */
    public String getMinValue() {

        return minValue;
    }

    public String getMaxValue() {
        return maxValue;
    }

}
