package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm3.ip2.excompwm;

import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.DoubleFormatIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.ValidClockRatioIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import java.math.RoundingMode;

/**
 * Works out the dead-time input range, the register count and the actual time value. It uses the
 * timer clock, the clock source divider, the PWM period and the period and dead-time units.
 */
public class DeadTimeValueCalculator extends AbstractItemValueCalculator {

    /** Input socket for clock */
    protected IInputSocket inputClock;

    /** Option for clock source */
    protected IOption optClockSource;
    
    /** Option for PeriodUnit */
    protected IOption optPeriodUnit;
    
    /**
     * The PWM period input. getMaxValue parses it to bound the dead time.
     */
    protected IItem itemPeriodTime;
    
    protected IItem itemDdtime;

    /** Option for DeadTimeUnit */
    protected IOption optDeadUnit;

    /** Max value */
    protected double maxInput;

    /** Min value */
    protected double minInput;
    
    /** Min Input string value*/
    protected String strMinInput;
    
    /** Max Input string value */
    protected String strMaxInput;
    
    /** DDreg value */
    protected int dDregVal;

    /** Period register value */
    protected int perdRegVal;

    /**
     * Register calculate trigger.
     * 
     * @see com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator#registerCalculateTriggers()
     */
    @Override
    protected void registerCalculateTriggers() {
        // Execute super class method
        super.registerCalculateTriggers();

        // Get allocatable option source
        IAllocatableOptionSource source = getItem().getOption().getPeers();

        // Get clock input socket
        inputClock = source.getInputSocket(ConstantsExComIP2.SOCKET_CLOCK);

        // Register calculation trigger
        registerCalculateTrigger(inputClock);

        // Get clockSource
        optClockSource = source.getOption(ConstantsExComIP2.CLOCKSOURCE);

        // Register calculation trigger
        registerCalculateTrigger(optClockSource);

        // Get pwmPeriod
        IOption optpwmPeriod = source.getOption(ConstantsExComIP2.PWMPERIOD);

        // Get pwmPeriod input
        itemPeriodTime = optpwmPeriod.getItem(ConstantsExComIP2.ITEM_INPUT);

        // Register calculation trigger
        registerCalculateTrigger(itemPeriodTime);

        // Get pwmPeriodUnit
        optPeriodUnit = source.getOption(ConstantsExComIP2.PWMPERIODUNIT);

        // Register calculation trigger
        registerCalculateTrigger(optPeriodUnit);

        // Get deadTimeUnit
        optDeadUnit = source.getOption(ConstantsExComIP2.DEADTIMEUNIT);

        // Register calculation trigger
        registerCalculateTrigger(optDeadUnit);

    }

    /**
     * Calculate input value.
     * 
     * @see com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator#calculateInput()
     */
    @Override
    protected void calculateInput() {
        
        // Get item
        IItem item = getItem();
        // digits stays 0 for ns and count. Six places in ms and three in us both resolve to 1 ns,
        // e.g. 0.000001 ms.
        int digits = 0;

        // Check clock effective
        if (getEffective()) {
            
            // Set  digits
            if (optDeadUnit.isActive(ConstantsExComIP2.ITEM_MS)) {
                digits = 6;
            } else if (optDeadUnit.isActive(ConstantsExComIP2.ITEM_US)){
                digits = 3;
            }
            
            // Calculate min and max input
            maxInput = getMaxValue();
            minInput = getMinValue();

            // Check  calculate input
            if (optDeadUnit.isActive(ConstantsExComIP2.ITEM_COUNT)) {

                // Calculate long value and range input
                this.calculateLongInput(item.getInput(), (int) maxInput, (int) minInput);

            } else {

                // Apply rounding mode to Max-Min 
                strMinInput = doubleToString(minInput, RoundingMode.UP, digits);
                // The minimum rounds up and the maximum rounds down, so the formatted bounds stay
                // inside the computed range. For example, a min of 0.0625 us at 3 digits becomes
                // 0.063.
                strMaxInput = doubleToString(maxInput, RoundingMode.DOWN, digits);                               
                
                // Check max input must be greater than min input
                if (Double.parseDouble(strMaxInput) < Double.parseDouble(strMinInput)) {                                    
                    // Rounding can push the max below the min when the range is narrow. The range
                    // then collapses to the min, and maxInput is kept in step with strMaxInput.
                    strMaxInput = strMinInput;
                    maxInput = Double.parseDouble(strMaxInput);
                }
                
                // Calculate double value and range input 
                this.calculateDoubleInput(item.getInput(), strMaxInput, strMinInput);
            }
        } else {

            // Get clockSource selection
            String clockId = optClockSource.getSelection().getId();

            // Check clockSource selection add setIssue
            if (clockId.equals(ConstantsExComIP2.ITEM_INPUT)) {
                // The clock is not effective here, but the clock source id equals ITEM_INPUT. Any
                // earlier issue is cleared and the input is range-checked as a whole count.
                setIssue(null);

                // Calculate min and max input
                maxInput = getMaxValue();
                minInput = getMinValue();

                // Calculate long value and range input
                this.calculateLongInput(item.getInput(), (int) maxInput, (int) minInput);
            } else {

                // Set  ValidClockRatioIssue
                ValidClockRatioIssue issue = new ValidClockRatioIssue();
                // Any other clock source with an ineffective clock gets a ValidClockRatioIssue,
                // and no range check runs.
                setIssue(issue);
            }
        }
    }

    /**
     * Calculate register value.
     * 
     * @see com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator#calculateRegisterValue()
     */
    @Override
    protected void calculateRegisterValue() {
        
        // Get input value
        double value = getInput();

        // Get period unit
        double period = 1.0;

        // Get  deadTimeUnit
        String unit = optDeadUnit.getSelection().getId();

        // In count units the input already is the register value. The cast truncates any fraction.
        if (unit.equals(ConstantsExComIP2.ITEM_COUNT)) {

            // Set Register value
            this.setRegisterValue((int) value);
        } else {

            // Calculate period unit
            if (optDeadUnit.isActive(ConstantsExComIP2.ITEM_MS)) {
                period = 1.0;
            } else if (optDeadUnit.isActive(ConstantsExComIP2.ITEM_US)) {
                // Register = time × clock / scale, rounded to nearest by adding 0.5 before the
                // cast. For example, 1 us at a clock of 32000 gives 1 × 32000 / 1000 = 32 counts.
                period = 1000.0;
            } else if (optDeadUnit.isActive(ConstantsExComIP2.ITEM_NS)) {
                period = 1000000.0;
            }

            // Calculate Register value
            value = value * getClock() / period;

            // Set Register value
            this.setRegisterValue((int) (value + 0.5));
        }
    }

    /**
     * Calculate actual input.
     * 
     * @see com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator#calculateActualInput()
     */
    @Override
    protected void calculateActualInput() {
        // Get clock value
        double clk = getClock();

        // Get unit value
        double unit = 1.0;

        // Get digits value
        int digits = 0;

        // Get input Actual
        double value = 0;

        // Get Clock effect and Clock source selection
        if (getEffective() || optClockSource.getSelection().getId().equals(ConstantsExComIP2.ITEM_INPUT)) {

            // Set digits and get unit value
            if (optDeadUnit.isActive(ConstantsExComIP2.ITEM_MS)) {
                // These digits and scale factors must match calculateInput and
                // calculateRegisterValue, so the shown actual value round-trips with the input.
                digits = 6;
            } else if (optDeadUnit.isActive(ConstantsExComIP2.ITEM_US)) {
                digits = 3;
                unit = 1000.0;
            } else if (optDeadUnit.isActive(ConstantsExComIP2.ITEM_NS)) {
                unit = 1000000.0;
            }

            // Get Input Actual
            value = getRegisterValue();

            // Check deadTimeUnit selection
            if (!optDeadUnit.isActive(ConstantsExComIP2.ITEM_COUNT)) {

                // Any exception, including parsing the stored bound strings, becomes a
                // DoubleFormatIssue. value then keeps whatever it was last assigned.
                try {
                    // Calculation Input Actual
                    value = value * unit / clk;
                    // This converts counts back to time and rounds to the unit's digits. It then
                    // clamps to the same formatted range the input was checked against.
                    value = Double.parseDouble(doubleToString(value, RoundingMode.HALF_UP, digits));

                    // Clamp to minimum input value
                    value = (value < Double.parseDouble(strMinInput)) ? Double.parseDouble(strMinInput) : value;

                    // Clamp to maximum input value
                    value = (value > Double.parseDouble(strMaxInput)) ? Double.parseDouble(strMaxInput) : value;

                } catch (Exception e) {
                    // Add setIssue to DoubleFormatIssue
                    DoubleFormatIssue issue = new DoubleFormatIssue();
                    setIssue(issue);
                }

            }
        }
        // Set Input Actual
        setActualInput(doubleToString(value, RoundingMode.HALF_UP, digits));
    }

    /**
     * Get clock.
     * 
     * @return clock divided by the selected clock source ratio
     */
    protected double getClock() {
        // Get clock value
        double clk = (Double) inputClock.getValue();
        // After this division, a time in ms times clk gives counts. us and ns values are first
        // divided by 1000 and 1000000.
        clk = clk / 1000;
        String strValue = optClockSource.getSelection().getId();
        // Check clock source
        switch (strValue) {
            case ConstantsExComIP2.ITEM_FTRD32:
                clk = clk / 32;
                break;

            case ConstantsExComIP2.ITEM_FTRD2:
                clk = clk / 2;
                break;

            case ConstantsExComIP2.ITEM_FTRD4:
                clk = clk / 4;
                break;

            case ConstantsExComIP2.ITEM_FTRD8:
                clk = clk / 8;
                break;

            // ITEM_FTRD and any unknown id keep the undivided clock.
            default:
                break;
        }
        return clk;
    }

    /**
     * Calculator Maximum dependInput range.
     * 
     * @return maximum value
     */
    protected double getMaxValue() {
        
        double period = 1.0;
        double unit = 1.0;

        // Get master dependValue input
        String input = itemPeriodTime.getInput();
        
        double value = 0;
        
        try {
            value = this.parseDoubleInput(input);
        } catch (Exception e) { 
            DoubleFormatIssue issue = new DoubleFormatIssue();
            setIssue(issue);
            // On a parse failure, the issue is set and IMAX is returned in counts whatever the
            // dead-time unit.
            return ConstantsExComIP2.IMAX;    
        }
        
        // Get deadTimeUnit 
        if (optDeadUnit.isActive(ConstantsExComIP2.ITEM_MS)) {
            unit = 1.0;
        } else if (optDeadUnit.isActive(ConstantsExComIP2.ITEM_US)) {
            unit = 1000.0;
        } else if (optDeadUnit.isActive(ConstantsExComIP2.ITEM_NS)) {
            unit = 1000000.0;
        } 
               
        // Get period unit selection id
        String strPwmPreiodUnit = optPeriodUnit.getSelection().getId();

        // Check period unit selection id
        if (strPwmPreiodUnit.equals(ConstantsExComIP2.ITEM_COUNT)) {           

            // Calculate PeriodVal
            value = value / 2;

        } else {

            // Get periodUnit
            if (strPwmPreiodUnit.equals(ConstantsExComIP2.ITEM_MS)) {
                period = 1.0;
            } else if (strPwmPreiodUnit.equals(ConstantsExComIP2.ITEM_US)) {
                period = 1000.0;
            } else if (strPwmPreiodUnit.equals(ConstantsExComIP2.ITEM_NS)) {
                period = 1000000.0;
            }

            // Calculate PeriodVal
            value = value * getClock() / 2 / period;
        }

        // Calculate max
        double temp1 = 0.0;
        double temp2 = 0.0;
        double max = 0.0;
        // max = min((65537 − v) / 2, v / 2, v − 2), where v is half the period in counts. For v =
        // 500 this gives min(32518.5, 250, 498) = 250.
        temp1 = 65537.0 - value;
        temp1 = temp1 / 2;

        temp2 = value / 2;

        if (Double.compare(temp2, temp1) < 0) {
            max = temp2;
        } else {
            max = temp1;
        }

        temp1 = max;
        temp2 = value - 2;

        if (Double.compare(temp1, temp2) < 0) {
            max = temp1;
        } else {
            max = temp2;
        }

        // Check deadTimeUnit id
        if (optDeadUnit.isActive(ConstantsExComIP2.ITEM_COUNT)
                ) {
            return max;
        } else {
            // The count bound is converted to the dead-time unit. For example, 250 counts at clock
            // 32000 in us is 250 × 1000 / 32000 = 7.8125 us.
            return max * unit / getClock();
        }
    }

    /**
     * Calculate Minimum dependInput range.
     * 
     * @return minimum value
     */
    protected double getMinValue() {

        // Get deadTimeUnit selection id
        String strDelay = optDeadUnit.getSelection().getId();
        
        double min = 0.0;
        double unit = 1.0;
        
        if (strDelay.equals(ConstantsExComIP2.ITEM_COUNT)) {
            // The minimum dead time is 2 counts in every unit.
            return 2;
        } else {
            // calculator min value
            if (optDeadUnit.isActive(ConstantsExComIP2.ITEM_MS)) {
                unit = 1.0;
            } else if (optDeadUnit.isActive(ConstantsExComIP2.ITEM_US)) {
                unit = 1000.0;
            }  else if (optDeadUnit.isActive(ConstantsExComIP2.ITEM_NS)) {
                unit = 1000000.0;
            }
            // For example, a clock of 32000 in us gives 2 × 1000 / 32000 = 0.0625.
            min = 2 * unit / getClock();
            return min;
        }
    }

    /**
     * Get unit value.
     * 
     * @return period unit factor
     */
    protected double getUnit() {
        double unit = 1.0;

        // Get unit
        if (optPeriodUnit.isActive(ConstantsExComIP2.ITEM_MS)) {
            unit = 1.0;
        } else if (optPeriodUnit.isActive(ConstantsExComIP2.ITEM_US)) {
            unit = 1000.0;
        } else if (optPeriodUnit.isActive(ConstantsExComIP2.ITEM_NS)) {
            unit = 1000000.0;
        }

        return unit;
    }

    /**
     * Get Clock effect.
     * 
     * @return effective.
     */
    protected boolean getEffective() {

        // Get clockEffective
        boolean clockEffective = false;

        // Get Clock
        double clk = (Double) inputClock.getValue();

        // A zero clock counts as not effective, so the callers' divisions by getClock are skipped
        // on the effective paths.
        if (clk != 0) {
            try {
                // A failed lookup of the selected clock input raises a ValidClockRatioIssue and
                // leaves the clock not effective.
                clockEffective = inputClock.getInput(inputClock.getSelection()).getEffective();
            } catch (Exception e) {
                ValidClockRatioIssue issue = new ValidClockRatioIssue();
                setIssue(issue);
            }
        }

        return clockEffective;
    }
}
