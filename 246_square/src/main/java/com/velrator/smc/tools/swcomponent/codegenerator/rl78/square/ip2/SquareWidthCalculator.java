/*
 * Converts a square-wave width, typed as a time or as a count, into a 16-bit counter register
 * value, and converts that register value back into the width the timer can actually produce. The
 * count clock is fCLK divided by the selected counting-clock divider, and the unit option supplies
 * a units-per-second factor. calculateInput bounds the typed value and, as a side effect, sets
 * regMin. calculateRegisterValue turns the width into a count minus one, and calculateActualInput
 * rebuilds the width from that register value. The later steps therefore read regMin as
 * calculateInput left it.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.square.ip2;

import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.ValidClockRatioIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import java.math.RoundingMode;

/**
 * This is a calculator class for IP-2 Square (output side).
 */
public class SquareWidthCalculator extends AbstractItemValueCalculator {

    /**
     * A register value v produces v+1 clock counts, so widths range from regMin+1 counts up to
     * 65536 counts.
     */
    protected int regMin = 0;
    protected int regMax = 65535;

    // Input value/opiton
    protected IInputSocket operationClock;
    protected IOption clockDivision;
    protected IOption squareUnit;

    @Override
    protected void registerCalculateTriggers() {
        super.registerCalculateTriggers();

        // Input socket and option
        final IAllocatableOptionSource source = getItem().getOption().getPeers();
        operationClock = source.getInputSocket(IP2Constants.INPUTSOCKET_FCLK);
        registerCalculateTrigger(operationClock);
        clockDivision = source.getOption(IP2Constants.OPTION_COUNTING_CLOCK);
        registerCalculateTrigger(clockDivision);
        squareUnit = source.getOption(IP2Constants.OPTION_UNIT);
        registerCalculateTrigger(squareUnit);
    }

    @Override
    protected void calculateInput() {
        // variables
        IItem item = getItem();
        double fCLK = getClock();
        double unit = getUnit();
        double min, max;
        // Fraction digits for a time input: 6 for ms, 3 for us, and 0 for ns or count.
        int scale = 0;

        boolean effective = getEffective();
        if (effective) {
            // fCLKの値が有効な場合
            if (squareUnit.isActive(IP2Constants.ITEM_MS)) {
                scale = 6;
            } else if (squareUnit.isActive(IP2Constants.ITEM_US)) {
                scale = 3;
            }

            // FCLK1を選択している場合はレジスタの下限値を1にする
            getRegMin();
            // Calculate min and max of each item
            if (squareUnit.isActive(IP2Constants.ITEM_COUNT)) {
                // In count mode the typed value is a plain count, bounded from 1 (2 when FCLK1 is
                // selected) up to 65536.
                calculateLongInput(item.getInput(), regMax + 1, regMin + 1);
            }else{
                // Example: fCLK 32000000 Hz divided by 32 gives 1000000 Hz. In us (unit 1000000),
                // max = 65536*1000000/1000000 = 65536 us and min = 1 us. max is rounded down and
                // min rounded up at 3 digits, so neither bound lies outside the exact range.
                max = (regMax + 1) * unit / fCLK;
                min = (regMin + 1) * unit / fCLK;
                calculateDoubleInput(item.getInput(), max, RoundingMode.DOWN, min, RoundingMode.UP, scale);
            }
            
        } else {
            // fCLKの値が無効な場合
            ValidClockRatioIssue tmpIssue = new ValidClockRatioIssue();
            setIssue(tmpIssue);
        }
    }

    @Override
    protected void calculateRegisterValue() {
        // variables
        double input = getInput();
        double fCLK = getClock();
        double unit = getUnit();
        int val;

        if (squareUnit.isActive(IP2Constants.ITEM_COUNT)) {
            // In count mode the register holds the count minus one, and this branch applies no
            // clamp.
            val = (int)input - 1;
        }else{
            // Width times clock frequency gives the number of counts. Example: 100 us at 1000000
            // Hz gives 100/1000000*1000000-1 = 99, rounded half up to an integer and then clamped
            // to regMin..regMax.
            val = Integer.parseInt(doubleToString(input / unit * fCLK - 1, RoundingMode.HALF_UP, 0));
            // regMin is the value that the last calculateInput set through getRegMin.
            val = val < regMin ? regMin : val;
            val = val > regMax ? regMax : val;
        }

        // set register value
        setRegisterValue(val);
    }

    @Override
    protected void calculateActualInput() {
        // variables
        long val = getRegisterValue() + 1L;
        double fCLK = getClock();
        double unit = getUnit();
        double min, max;
        int scale = 0;

        boolean effective = getEffective();
        double actualInput;
        if (effective) {
            // fCLKの値が有効な場合
            if (unit == 1000) {
                scale = 6;
            } else if (unit == 1000000) {
                scale = 3;
            }

            if(squareUnit.isActive(IP2Constants.ITEM_COUNT)){
                // input value is same as actual value
                actualInput = getInput();
            }else{
                // Calculate min and max once to set the limit for actual value (double)
                max = Double.parseDouble(doubleToString((regMax + 1) * unit / fCLK, RoundingMode.DOWN, scale));
                // Both bounds are rounded the same way calculateInput rounds them, and the rebuilt
                // width is clamped into them.
                min = Double.parseDouble(doubleToString((regMin + 1) * unit / fCLK, RoundingMode.UP, scale));

                // calculate actual value
                actualInput = val * unit / fCLK;
                // Example: register 99 at 1000000 Hz in us gives 100*1000000/1000000 = 100 us,
                // shown as "100.000".
                actualInput = actualInput < min ? min : actualInput;
                actualInput = actualInput > max ? max : actualInput;
            }
            
        } else {
            // fCLKの値が無効な場合
            actualInput = 0;
        }

        // When the clock is invalid, scale stays 0 and the value shown is "0".
        setActualInput(doubleToString(actualInput, RoundingMode.HALF_UP, scale));
    }

    protected void getRegMin() {
        // Selecting FCLK1 raises the lowest register value to 1, so the shortest width becomes 2
        // counts.
        regMin = clockDivision.isActive(IP2Constants.ITEM_FCLK0) ? 1 : 0;
    }

    protected double getClock() {
        double fCLK = (double) operationClock.getValue();
        // The divider is the selected counting-clock item's input text parsed as a number.
        double divide = Double.parseDouble(clockDivision.getSelection().getInput());
        return fCLK / divide;
    }

    /**
     * Returns units per second for the selected unit: ms 1000, us 1000000, ns 1000000000, and
     * 1000000 when none of these is active, e.g. count.
     */
    protected double getUnit() {
        // units(write access in m second order)
        double unit = 1000000;
        if (squareUnit.isActive(IP2Constants.ITEM_MS)) {
            unit = 1000;
        } else if (squareUnit.isActive(IP2Constants.ITEM_US)) {
            unit = 1000000;
        } else if (squareUnit.isActive(IP2Constants.ITEM_NS)) {
            unit = 1000000000;
        }
        return unit;
    }
    

    protected boolean getEffective() {
        // Is fCLK (ClockSource) valid?
        boolean effective = false;
        // Uses the undivided fCLK; a 0 Hz value is treated as invalid without asking the socket.
        double fCLK = (double) operationClock.getValue();
        if (fCLK != 0) {
            // fCLKが0Hzでない場合は入力の有効性を確認
            try {
                // Any exception while reading the selection's effective flag leaves the result
                // false.
                effective = operationClock.getInput(operationClock.getSelection()).getEffective();
            }catch (Exception e) {}
        }
        return effective;
    }

}
