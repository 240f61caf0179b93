/*
 * Works out the low and high count values for an IICA master clock from the wanted transfer rate.
 * It also gives the allowed rate range and the rate actually reached. Triggers tie recalculation
 * to the counting clock and to the mode, signal-time, rising-time and falling-time options.
 * calculateInput halves the clock when needed, sets the rate limits, checks the input against them
 * and fills dl and dh. The register value and actual rate then read those fields, so they reflect
 * the last calculateInput run.
 */
package com.velrator.smc.tools.swc.cg.riscv.iic.iicmaster.ip1;

import com.velrator.smc.issue.IIssue;
import com.velrator.smc.issue.SeverityType;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.ValidClockRatioIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import java.math.RoundingMode;

public class IICABaudrateValueCalculator extends AbstractItemValueCalculator {

    /** Input clock. */
    private IInputSocket inputClock;

    /**
     * These option and item handles stay null until registerCalculateTriggers has run, and every
     * calculation uses them.
     */
    protected IOption optClockMode;
    protected IOption optOperationMode;
    protected IItem optFallingTime;
    protected IItem optRisingTime;
    protected IOption optSignalTime;
    
    /** Counting clock with unit (Hz). */
    protected double clock;
    /** Low count clock. */
    protected double dl;
    /**  High count clock. */
    protected double dh;
    /** Sum of rising time and falling time. */
    private double sumTrAndTf;
    /** Maximum baud rate calculated using clock. */
    protected double maxBaud;
    /** Minimum baud rate calculated using clock. */
    protected double minBaud;

    /**
     * Each source read later is also registered as a trigger, so a change to any of them reruns
     * the calculation.
     */
    @Override
    protected void registerCalculateTriggers() {
        super.registerCalculateTriggers();
        IAllocatableOptionSource source = getItem().getOption().getPeers();
        inputClock = source.getInputSocket("CountingClock");
        registerCalculateTrigger(inputClock);
        optClockMode = source.getOption("clockMode");
        registerCalculateTrigger(optClockMode);
        optOperationMode = source.getOption("operationMode");
        registerCalculateTrigger(optOperationMode);
        optSignalTime = source.getOption("setSignalTime");
        registerCalculateTrigger(optSignalTime);
        optRisingTime = source.getOption("timeRising").getItem("input");
        registerCalculateTrigger(optRisingTime);
        optFallingTime = source.getOption("timeFalling").getItem("input");
        registerCalculateTrigger(optFallingTime);
    }

    @Override
    protected void calculateInput() {
        
        
        /* Checks input source. */
        if (checkIssue(inputClock) != null) {
            // A fault on the clock socket ends the calculation early. clock, the rate limits, dl
            // and dh then keep the values from the previous run.
            setIssue(new ValidClockRatioIssue());
            return;
        }

        clock = (double) inputClock.getValue();

        // With "fclk2" selected the count base is half the socket clock: 32 MHz becomes 16 MHz.
        if (optClockMode.isActive("fclk2")) {
            clock /= 2.0;
        }

        /* Calculates maximum/minimum of baudrate. */
        calcBaudMargin();

        /* Checks whether baudrate is within range. */
        calculateDoubleInput(getItem().getInput(), doubleToString(maxBaud, RoundingMode.DOWN, 3),
            doubleToString(minBaud, RoundingMode.UP, 3));
        
        getCalculate();

      
    }

    /**
     * Calculates baudrate margin using counting clock.
     */
    private void calcBaudMargin() {
        double limit;
        
        // The upper limit starts at half the clock. The minimum uses a mode-specific divisor, and
        // for "standard" it is the default set here.
        maxBaud = clock / 2.0;
        minBaud = clock / 481.1320754716981;

        if (optOperationMode.isActive("standard")) {
            limit = 100000.0;
        } else if (optOperationMode.isActive("fastPlusmode")) {
            limit = 1000000.0;
            minBaud = clock / 510.0;
        } else {
            limit = 400000.0;
            minBaud = clock / 490.38461538461536;
        }

        // When half the clock reaches the mode limit, the loop looks for the smallest whole
        // divisor from clock/limit up to 255 whose rate does not exceed the limit. Example: clock
        // 10.5 MHz at 400 kHz gives lh = 26; 10.5e6/26 is about 403846, which is too high, and 27
        // gives about 388889, which becomes maxBaud. If lh is above 255, the loop does not run and
        // maxBaud stays clock/2.
        if (maxBaud >= limit) {
            int lh = (int) (clock / limit);
            for (int i = lh; i <= 255; i++) {
                    
                if (clock / i <= limit) {
                    maxBaud = clock / i;
                    break;
                }
            }
        }

    }

    /**
     * Calculates the low and high count values.
     * 
     */
    protected void getCalculate() {
        // The rise plus fall sum is used only when signal time is enabled and both inputs parse. A
        // parse failure on either input resets the sum to 0.
        if (optSignalTime.isActive("enable")) {
            try {
                sumTrAndTf = parseDoubleInput(optRisingTime.getInput());
                sumTrAndTf += parseDoubleInput(optFallingTime.getInput());
            } catch (Exception e) {
                sumTrAndTf = 0.0;
            }
            // The sum is dropped when it exceeds a mode constant divided by the rate. Example: in
            // standard mode at 100000 the bound is 5.3. In this block any mode other than
            // "standard" and "fastmode" uses 500000.
            if (optOperationMode.isActive("standard")) {
                if (530000.0 / getInput() < sumTrAndTf)
                    sumTrAndTf = 0.0;
            } else if (optOperationMode.isActive("fastmode")) {
                if (480000.0 / getInput() < sumTrAndTf)
                    sumTrAndTf = 0.0;
            } else {
                if (500000.0 / getInput() < sumTrAndTf)
                    sumTrAndTf = 0.0;
            }
        } else {
            sumTrAndTf = 0.0;
        }

        // Both counts scale with clock divided by the rate, and only dh loses the signal-time
        // share. Example: standard, clock 10 MHz, rate 100000, sum 0: dl = 47 and dh = 53. Here
        // the else branch covers "fastmode" and any other mode.
        if (optOperationMode.isActive("standard")) {
            dl = clock * 0.47 / getInput();
            dh = clock * 0.53 / getInput() - sumTrAndTf * clock / 1000000.0;
        } else if (optOperationMode.isActive("fastPlusmode")) {
            dl = clock * 0.5 / getInput();
            dh = dl - sumTrAndTf * clock / 1000000.0;
        } else {
            dl = clock * 0.52 / getInput();
            dh = clock * 0.48 / getInput() - sumTrAndTf * clock / 1000000.0;
        }

        // Fractions are rounded up below 255 and cut off at 255 or above. For example 23.5 becomes
        // 24, 254.3 becomes 255, and 300.2 becomes 300. Whole values stay as they are.
        if (dl > (int) dl) {
            if (dl < 255) {
                dl = (int) (dl + 1);
            } else {
                dl = (int) dl;
            }
        }

        if (dh > (int) dh) {
            if (dh < 255) {
                dh = (int) (dh + 1);
            } else {
                dh = (int) dh;
            }
        }
    }

    
    @Override
    protected void calculateRegisterValue() {
        // The register value is the low count only; callers get the high count from
        // getRegisterDhValue.
        setRegisterValue((int) dl);
    }
    
    public int getRegisterDhValue() {
        return (int) dh;
    }
       
    @Override
    protected void calculateActualInput() {
    	// After an error both counts are forced to 0xff, so the rate below is worked out from
    	// those values and not from stale counts.
    	IIssue issue = getIssue();
        if (issue != null && issue.getType() == SeverityType.Error) {
            dl = 0xff;
            dh = 0xff;
        }
        
        double max = Double.parseDouble(doubleToString(maxBaud, RoundingMode.DOWN, 3));
        double min = Double.parseDouble(doubleToString(minBaud, RoundingMode.UP, 3));
        // The period is low count plus high count plus the signal-time share in clock cycles.
        // Example: 10 MHz with dl 47, dh 53 and sum 0 gives 100000. The result is then clamped to
        // the rounded minimum and maximum.
        double actualInput = clock / (dl + dh + clock * sumTrAndTf / 1000000);
        actualInput = actualInput < min ? min : actualInput;
        actualInput = actualInput > max ? max : actualInput;
        setActualInput(doubleToString(actualInput, RoundingMode.HALF_UP, 3));
    }

}
