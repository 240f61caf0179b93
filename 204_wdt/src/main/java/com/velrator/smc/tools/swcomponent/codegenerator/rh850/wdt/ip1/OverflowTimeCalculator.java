/*
 * Computes the displayed overflow time of a WDT item from the WDT clock. When triggers are
 * registered it finds the WDTnCLK input socket among the option's peers and subscribes to it, so a
 * clock change causes recalculation. The item's default input is read as a number n, and the
 * actual input is 2 to the power n, times 1000, divided by the clock value, formatted with at most
 * two decimals. No register value is produced.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.wdt.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;

import java.math.RoundingMode;
import java.text.NumberFormat;
import java.util.Locale;

/**
 * WDT Module Overflow Time Calculator.
 * 
 */
public class OverflowTimeCalculator extends AbstractItemValueCalculator {

    /** The input clock object. */
    protected IInputSocket inputClock;
    
    private static final int NUMBER_OF_2 = 2;
    private static final int NUMBER_OF_1000 = 1000;

    @Override
    protected void registerCalculateTriggers() {
        IAllocatableOptionSource source = getItem().getOption().getPeers();
        // inputClock is assigned here and read in calculateActualInput, so triggers must be
        // registered before any actual-input calculation.
        this.inputClock = source.getInputSocket(IP1Constants.INPUTSOCKET_WDTCLK);
        this.registerCalculateTrigger(this.inputClock);
    }

    @Override
    protected void calculateInput() {
        // Throws NumberFormatException if the default input is not numeric.
        double input = Double.parseDouble(getItem().getDefaultInput());
        this.setInput(input);
    }

    @Override
    protected void calculateRegisterValue() {
        return;
    }

    @Override
    protected void calculateActualInput() {
        // Unboxing throws NullPointerException if the socket has no value, and a non-Double value
        // causes ClassCastException.
        double clock = (Double) this.inputClock.getValue();
        double input = this.getInput();
        // Example: input 9 with a clock value of 240 gives 512 * 1000 / 240 = 2133.333..., shown
        // as 2133.33; a clock of 0 gives infinity, since double division does not throw.
        double actualInput = Math.pow(NUMBER_OF_2, input) * NUMBER_OF_1000 / clock;
        this.setActualInput(this.doubleToString(Double.valueOf(actualInput), 2, RoundingMode.HALF_UP));
    }

    private String doubleToString(Double val, int scale, RoundingMode roundingMode) {
        // The English locale fixes the decimal separator as a dot, and with grouping off 12345.678
        // formats as 12345.68; trailing zeros are dropped, so 2.5 stays 2.5.
        NumberFormat nf = NumberFormat.getInstance(Locale.ENGLISH);
        nf.setRoundingMode(roundingMode);
        nf.setMaximumFractionDigits(scale);
        nf.setGroupingUsed(false);
        return nf.format(val);
    }
}
