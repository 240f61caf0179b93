/*
 * Computes the duty-percentage range, the compare register value and the shown actual duty for one
 * PWM output width. It works from the period, dead time, asymmetric offset and PWM action peers,
 * which registerCalculateTriggers must store first. getTRDRegisterValue turns the dead time into
 * counts, and getTRDGRAValue derives a half-period count from it. getMaxValue, getMinValue,
 * calculateRegisterValue and calculateActualInput all build on these two counts, re-parsing the
 * inputs on each call instead of sharing stored results.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm3.ip1.excompwm;

import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.DoubleFormatIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.ValidClockRatioIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import java.math.RoundingMode;

public class PWM1WidthValueCalculator extends AbstractItemValueCalculator {

    private static final String INPUT_CLOCK                         = "timerRDClock";

    private static final String OPT_CANDIDATE_CLOCK_SOURCE_NAME    = "clockSource";
    private static final String OPT_CANDIDATE_PERIOD_UNIT_NAME      = "pwmPeriodUnit";
    private static final String ITEM_CANDIDATE_PERIOD_NAME          = "input";
    private static final String OPT_CANDIDATE_DEAD_UNIT_NAME        = "deadTimeUnit";

    private static final String OPT_UNIT_MS                         = "ms";
    private static final String OPT_UNIT_US                         = "us";

    protected IInputSocket  inputClock;
    protected IOption       optClockSource;
    protected IOption       optPeriodUnit;
    protected IItem         itemPeriodTime;
    protected IItem         itemDeadTime;
    protected IOption       optDeadUnit;
    protected IItem         itemCMPB0;
    protected IOption       optPWMAct;

    @Override
    protected void registerCalculateTriggers()
    {
        super.registerCalculateTriggers();

        // Get the other information which is necessary for calculation
        IAllocatableOptionSource source = getItem().getOption().getPeers();

        // timerRD input.
        inputClock = source.getInputSocket( INPUT_CLOCK );
        // Every peer read below is registered as a trigger, and the fields must be set before any
        // calculate method runs, because they are used without null checks.
        registerCalculateTrigger( inputClock );

        // Get option for clock source
        optClockSource = source.getOption(OPT_CANDIDATE_CLOCK_SOURCE_NAME);
        registerCalculateTrigger( optClockSource );

        // Get period time option for set value
        itemPeriodTime = source.getOption( "pwmPeriod" ).getItem( ITEM_CANDIDATE_PERIOD_NAME );
        registerCalculateTrigger( itemPeriodTime );

        // Get option for period unit
        optPeriodUnit = source.getOption( OPT_CANDIDATE_PERIOD_UNIT_NAME );
        registerCalculateTrigger( optPeriodUnit );

        // Get dead time option for dead time unit
        itemDeadTime = source.getOption( "deadTime" ).getItem( "input" );
        registerCalculateTrigger( itemDeadTime );
        optDeadUnit = source.getOption( OPT_CANDIDATE_DEAD_UNIT_NAME );
        registerCalculateTrigger( optDeadUnit );

        //PWM3- cmp
        itemCMPB0 = source.getOption("AsyOfset1").getItem("input");
        // The AsyOfset1 input affects results only when pwmAct is Asym.
        registerCalculateTrigger(itemCMPB0);

        //PWM3- PwmAction
        optPWMAct = source.getOption("pwmAct");
        registerCalculateTrigger( optPWMAct );
    }

     /**
     * (non Javadoc)
     * @see com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator#calculateInput()
     */
     protected void calculateInput() {
        IItem item = getItem();
        double min,max;

        // Calculation goes ahead only with an effective clock or the independent input source;
        // otherwise a ValidClockRatioIssue is set.
        if ((getEffective()) || ((optClockSource.getSelection().getId().equals("input")) == true) ) {
            try {
                // Period and dead time are parsed only to check their format; the first failure
                // records a DoubleFormatIssue and returns without setting a range.
                parseDoubleInput(itemPeriodTime.getInput());
            }
            catch (Exception e) {
                DoubleFormatIssue issue = new DoubleFormatIssue();
                setIssue(issue);
                return;
            }
            try {
                parseDoubleInput(itemDeadTime.getInput());
            }
            catch (Exception e) {
                DoubleFormatIssue issue = new DoubleFormatIssue();
                setIssue(issue);
                return;
            }
            max = getMaxValue();
            min = getMinValue();

            // The range is applied only when max >= min and min is non-negative; otherwise neither
            // a range nor an issue is set here.
            if (max >= min && min >= 0.0) {
                String minStr = "";
                // When TRDGRA - 2 × dead count equals 2, min and max are equal before rounding, so
                // min uses HALF_EVEN; rounding it UP could land it above the max that is rounded
                // DOWN.
                if (getTRDGRAValue() - 2 * getTRDRegisterValue() == 2)
                    minStr = doubleToString(getMinValue(), RoundingMode.HALF_EVEN, 3);
                else
                    minStr = doubleToString(getMinValue(), RoundingMode.UP, 3);
                String maxStr = doubleToString(getMaxValue(), RoundingMode.DOWN, 3);
                max = Double.parseDouble(maxStr);
                min = Double.parseDouble(minStr);
                // If rounding still crosses the bounds, max is lifted to min.
                if ((max < min)) {
                    maxStr = minStr;
                    max = Double.parseDouble(maxStr);
                }
                // Bounds are applied with 3 decimals, with max rounded down and min rounded up.
                calculateDoubleInput(item.getInput(), max, RoundingMode.DOWN, min, RoundingMode.UP, 3);
            }
        }else {
            ValidClockRatioIssue issue = new ValidClockRatioIssue();
            setIssue(issue);
            return;
        }
    }

    /**
     * Returns the offset, truncated to int, only for the Asym action; otherwise, or on a parse
     * failure, it returns 0.
     */
    protected int getCMPxRegisterValue() {
        double value = 0.0;
        String numstr = itemCMPB0.getInput();
        try {
            value = parseDoubleInput( numstr );
        }
        catch (Exception e) {
            return 0;
        }
        String keynow = optPWMAct.getSelection().getId();
        if (keynow.equals("Asym")) {
            return (int)value;
        }else {
            return 0;
        }
    }

    protected int getTRDRegisterValue() {
        double ms = 1, value = 0.0;
        String numstr = itemDeadTime.getInput();
        try {
            value = parseDoubleInput( numstr );
        }
        catch (Exception e) {
            // On a parse failure the dead time counts as 2.
            return 2;
        }
        String keynow = optDeadUnit.getSelection().getId();
        // Count input is truncated, while time units convert as value × clock / scale rounded half
        // up; for example 0.5 us at clock 20000 gives 0.5*20000/1000 = 10.
        if (keynow.equals("count")){
            return (int)value;
        }
        if(optDeadUnit.isActive(OPT_UNIT_MS)) {
            ms = 1;
        } else if(optDeadUnit.isActive(OPT_UNIT_US)) {
            ms = 1E3;
        } else if(optDeadUnit.isActive("ns")) {
            ms = 1E6;
        }
        return (int)(value*getClock()/ms+0.5);
    }

    protected int getTRDGRAValue( ){
        double period = 0.0, clock = getClock(), unit = getUnit();
        int deadlen = getTRDRegisterValue();
        String numstr = itemPeriodTime.getInput();
        try {
            period = parseDoubleInput( numstr );
        }
        catch (Exception e) {
            // A period parse failure returns 4, the lower clamp.
            return 4;
        }
        int value;
        if(optPeriodUnit.isActive("count")){
            // Half the period in counts, minus 2, plus the dead-time counts; for example 1000
            // counts with dead time 10 gives (int)(500 - 2 + 10 + 0.5) = 508.
            value = (int)(period/2-2+deadlen + 0.5);
        }
        else {
            // For time units, 50 us at clock 20000 with unit 1000 gives 25*20000/1000 - 2 + 10 =
            // 508.
            value = (int)((period / 2) * clock / unit - 2 + deadlen + 0.5);
        }
        // The result is clamped to the range 4..65533.
        if (value < 4)   value = 4;
        if (value > 65533)   value = 65533;
        return value;
    }

    protected void calculateRegisterValue() {
        int deadlen = getTRDRegisterValue();
        int trdgra = getTRDGRAValue();
        // The duty percent maps linearly onto the count span trdgra - dead + 2; for example trdgra
        // 508, dead 10 and input 50 give (int)(499 - 500*50/100 + 0.5) = 249.
        int trdgrb = (int)(trdgra - deadlen + 1.0 - (trdgra - deadlen + 2.0) * getInput() / 100.0 + 0.5);
        setRegisterValue(trdgrb);
    }

    protected void calculateActualInput() {
        double proportion = 0;
        int scale = 3;

        double dedlen = getTRDRegisterValue(), trdgra = getTRDGRAValue(), dutylen = getRegisterValue();
        String pwmact = optPWMAct.getSelection().getId();

        if (pwmact.equals("Asym")) {
            // Asym combines the duty register with the offset register over twice the span; for
            // example trdgra 508, dead 10, register 249 and offset 249 give (1016 - 20 + 2 -
            // 498)/1000*100 = 50.
            proportion = (2.0 * trdgra - 2.0 * dedlen + 2 - dutylen - getCMPxRegisterValue()) / (2.0 * (trdgra - dedlen + 2)) * 100;
        }else {
            // Inverts calculateRegisterValue: (508 - 10 + 1 - 249)/500*100 = 50.
            proportion = (trdgra - dedlen + 1.0 - dutylen) / (trdgra - dedlen +2) * 100;
        }
        setActualInput(doubleToString(proportion,RoundingMode.HALF_UP,scale));
    }

    /**
     * Get clock from clock condition.
     */
    protected double getClock(){
        double  clks = 0;
        // The socket value is divided by 1000 and then by the divider named by the clock-source
        // id; ids not listed keep the undivided value.
        clks = ((Double)inputClock.getValue()) / 1000;
        String strClockSource = optClockSource.getSelection().getId();
        switch( strClockSource ) {
        case "clk32":
            clks /= 32;
            break;
        case "clk8":
            clks /= 8;
            break;
        case "clk4":
            clks /= 4;
            break;
        case "clk2":
            clks /= 2;
            break;
        }
        return clks;
    }

    protected double getMaxValue() {
        // The upper bound in percent is (trdgra - 2 × dead)/(trdgra - dead + 2) × 100; for example
        // (508 - 20)/500 × 100 = 97.6.
        return ((getTRDGRAValue() - 2.0*getTRDRegisterValue()) / (getTRDGRAValue() - getTRDRegisterValue() + 2.0)*100);
    }

    protected double getMinValue() {
        // The lower bound is two counts of the same span, for example 2/500 × 100 = 0.4.
        return (2.0 / (getTRDGRAValue() - getTRDRegisterValue() + 2.0) * 100);
    }

    protected double getUnit() {
        // Maps the period unit id to its ms scale, returning 1 when none of ms, us or ns is
        // active.
        double ms = 1;
        if(optPeriodUnit.isActive(OPT_UNIT_MS)) {
            ms = 1;
        } else if(optPeriodUnit.isActive(OPT_UNIT_US)) {
            ms = 1E3;
        } else if(optPeriodUnit.isActive("ns")) {
            ms = 1E6;
        }
        return ms;
    }

    protected boolean getEffective() {
        boolean effective = false;
        double  clks = ((Double)inputClock.getValue());
        // A zero clock counts as not effective without asking the socket; a lookup exception
        // records a ValidClockRatioIssue and leaves the result false.
        if( clks != 0 ){
            try {
                effective = inputClock.getInput( inputClock.getSelection() ).getEffective();
            }
            catch (Exception e) {
                ValidClockRatioIssue issue = new ValidClockRatioIssue();
                setIssue(issue);
            }

        }
        return effective ;
    }
}
