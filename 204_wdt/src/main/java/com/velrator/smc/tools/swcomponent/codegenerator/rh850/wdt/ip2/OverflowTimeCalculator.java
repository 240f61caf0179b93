package com.velrator.smc.tools.swcomponent.codegenerator.rh850.wdt.ip2;

import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;

import java.math.RoundingMode;
import java.text.NumberFormat;
import java.util.Locale;

/**
 * This class is to calculate the default overflow interval time item.
 */
public class OverflowTimeCalculator extends AbstractItemValueCalculator {
    /** The input socket WDTCLK. */
    private IInputSocket inputClock;
    /**
     * The number 2
     */
    private static final int NUMBER_OF_2 = 2;
    /**
     * The number 1000.
     */
    private static final int NUMBER_OF_1000 = 1000;
    @Override
    protected void registerCalculateTriggers() {
        super.registerCalculateTriggers();
        //add the socket WDTCLK to the Trigger when the item's peers change;
        IAllocatableOptionSource source = getItem().getOption().getPeers();
        
        // The WDTCLK socket is kept so calculateActualInput can read the clock. Registering it as
        // a trigger recalculates the time whenever the clock changes.
        inputClock = source.getInputSocket(IP2Constants.INPUTSOCKET_WDTCLK);
        registerCalculateTrigger(inputClock);
    }
    
    @Override
    protected void calculateInput() {
        // The input is the power-of-two exponent taken from the default input, not from user
        // entry. Unparseable text throws NumberFormatException here.
        double input = Double.parseDouble(getItem().getDefaultInput());
        setInput(input);
    }

    @Override
    protected void calculateRegisterValue() {
        return; // because it is the overflow status, so this is no register for this item.
    }

    @Override
    protected void calculateActualInput() {
        // The socket value must be a Double. A null value throws on unboxing.
        double clock = (Double) inputClock.getValue();
        double input = getInput();
        // For example, input 9 with clock 240 gives 512 * 1000 / 240, shown as "2133.33". A zero
        // clock yields infinity rather than an exception.
        double actualInput = Math.pow(NUMBER_OF_2, input) * NUMBER_OF_1000 / clock;
        setActualInput(doubleToString(actualInput, NUMBER_OF_2, RoundingMode.HALF_UP));
    }
    /**
     * Returns a formatted string of a double value.
     * @param value
     *            duble value.
     * @param scale
     *            how many digits after the period.
     * @param roundingMode
     *            Calculation strategy.
     * @return String value.
     */
    private String doubleToString(Double value, int scale,
            RoundingMode roundingMode) {
        // The English locale fixes '.' as the separator, and grouping is off so the result is
        // never "2,133.33". Trailing zeros are dropped, so 8.0 prints as "8".
        NumberFormat format = NumberFormat.getInstance(Locale.ENGLISH);
        format.setRoundingMode(roundingMode);
        format.setMaximumFractionDigits(scale);
        format.setGroupingUsed(false);
        return format.format(value);
    }
}
