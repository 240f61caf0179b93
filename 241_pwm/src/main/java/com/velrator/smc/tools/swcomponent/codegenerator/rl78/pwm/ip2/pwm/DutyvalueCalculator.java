/*
 * Checks a PWM duty percentage against the configured period and converts it to a compare register
 * value from 0 to 65535, then back to the percentage actually achieved. The period is first turned
 * into a tick count, the master value, from the period input, its unit, the input clock and the
 * selected clock divider. getmasterregvalue supplies that value to all three calculation methods.
 * The peer options used are looked up only in registerCalculateTriggers, so it must run before any
 * calculation.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip2.pwm;

import com.velrator.smc.issue.IIssue;
import com.velrator.smc.issue.SeverityType;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.ValidClockRatioIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip2.ClockSourceRangeIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import java.math.RoundingMode;

public class DutyvalueCalculator extends AbstractItemValueCalculator {

    /**
     * Period input item inside the period option; this field and the four after it are assigned
     * only in registerCalculateTriggers.
     */
    private IDynamicItem periodvalue;
    private IOption opperiodvalue;
    private IOption periodUnit;
    private IInputSocket inputClockclock;
    private IOption clockDivision;

    @Override
    protected void registerCalculateTriggers() {
        super.registerCalculateTriggers();

        // All five sources are peers of the option that owns this duty item, and each one is
        // registered so that changing it reruns the duty calculation.
        IAllocatableOptionSource source = getItem().getOption().getPeers();

        clockDivision = source.getOption(IP2PWMConstants.OPCLOCKSOURCE);
        registerCalculateTrigger(clockDivision);

        inputClockclock = source.getInputSocket(IP2PWMConstants.CLOCKINPUT);
        registerCalculateTrigger(inputClockclock);

        periodvalue = (IDynamicItem) source.getOption(IP2PWMConstants.OPPWMPERIOD).getItem(IP2PWMConstants.OPPWMPERIOD);
        registerCalculateTrigger(periodvalue);

        opperiodvalue = source.getOption(IP2PWMConstants.OPPWMPERIOD);
        registerCalculateTrigger(opperiodvalue);
        periodUnit = source.getOption(IP2PWMConstants.OPPWMPERIODUNIT);
        registerCalculateTrigger(periodUnit);
    }

    protected void calculateInput() {
        IItem item = getItem();

        // slave max val
        int masterregvalue = getmasterregvalue();

        // segment max
        double max;
        double min;
        // At 65535 the cap is 100 * 65535 / 65536; at that duty calculateRegisterValue gives 65535
        // - 65536 * 0.9999847412109375 = 0 exactly.
        if (65535 == masterregvalue) {
            max = 99.99847412109375;
            min = 0;
        } else {
            max = 100;
            min = 0;
        }
        // master min
        double mastermin = 0d;

        int periodint = 0;
        double perioddouble = 0;

        ClockSourceRangeIssue outIssue = new ClockSourceRangeIssue();
        outIssue.setChannel(PWMMessages.pleasecyclevalue);

        // If the period does not parse, the range issue is set but the calculation continues with
        // a period of 0.
        try {
            perioddouble = parseDoubleInput(periodvalue.getInput());
        } catch (Exception e) {
            this.setIssue(outIssue);
        }
        // The divider is read from the input text of the selected clock source item.
        double dmediumregvalue = Double.parseDouble(clockDivision.getSelection().getInput());
        double unit = getUnit();

        double periodcount = perioddouble / (unit);

        int mediumregvalue = 65535;

        int accuracy = 0;

        // divided input clock frequency
        double clock = (Double) inputClockclock.getValue();
        double avaliable = clock / dmediumregvalue;
        // Decimal places used when rounding the minimum period: 6 for ms, 3 for us, and 0 for ns
        // or count.
        if (periodUnit.isActive(IP2PWMConstants.ITEMMS)) {
            accuracy = 6;
        } else if (periodUnit.isActive(IP2PWMConstants.ITEMUS)) {
            accuracy = 3;
        }

        // master min
        if (periodUnit.isActive(IP2PWMConstants.ITEMCOUNT)) {
            try {
                mastermin = 1.0;
                periodint = parseIntInput(periodvalue.getInput()) - 1;
            } catch (Exception e) {
                this.setIssue(outIssue);
            }

        } else {
            try {
                // The minimum period is one tick of the divided clock in the chosen unit, rounded
                // up; for example, a divided clock of 1000000 with unit 1000 gives 0.001. On
                // failure the minimum stays 0.
                mastermin = Double.parseDouble(doubleToString(1d / (avaliable / unit), RoundingMode.UP, accuracy));
            } catch (Exception e) {
                // keep the previous minimum
            }
            // Ticks minus one, rounded half up; a 1 ms period with unit 1000, clock 1000000 and
            // divider 1 gives 0.001 * 1000000 - 1 = 999. The cap of 65536 keeps the parse in int
            // range while still failing the 65535 check below.
            periodint = Integer.parseInt(doubleToString(Math.min(periodcount * clock / dmediumregvalue - 1, mediumregvalue + 1), RoundingMode.HALF_UP, 0));
        }

        if (getEffective()) {

            // The duty is only range checked once the period itself fits the register and is not
            // below one tick.
            if ((periodint > mediumregvalue) || (perioddouble < mastermin)) {
                this.setIssue(outIssue);
            } else {
                // The duty is clamped to [min, max], rounding the upper bound down and the lower
                // bound up, to 3 decimals.
                calculateDoubleInput(item.getInput(), max, RoundingMode.DOWN, min, RoundingMode.UP, 3);
            }
        } else {
            // With no effective input clock, only an external input clock source gets the period
            // check; any other source is reported as a clock ratio issue.
            if (clockDivision.getSelection().getId().equals(IP2PWMConstants.ITEMINPUT)) {
                this.setIssue(null);
                if ((periodint > mediumregvalue) || (perioddouble < mastermin)) {
                    this.setIssue(outIssue);
                } else {
                    calculateDoubleInput(item.getInput(), max, RoundingMode.DOWN, min, RoundingMode.UP, 3);
                }

            } else {
                ValidClockRatioIssue issue1 = new ValidClockRatioIssue();
                this.setIssue(issue1);
            }
        }

    }

    protected void calculateRegisterValue() {
        int min = 0;

        int max = 65535;

        double dutyvalue = getInput();
        int masterregvalue = getmasterregvalue();

        // For a master value of 999 and a duty of 25, this gives 999 - 1000 * 25 / 100 = 749.
        int slaveregvalue = Integer.parseInt(doubleToString(masterregvalue - (masterregvalue + 1) * dutyvalue / 100,
                RoundingMode.HALF_UP, 0));

        // Clamped to 0..65535, so a duty of 100 with a master value of 999 gives -1, which is
        // stored as 0.
        slaveregvalue = slaveregvalue > max ? max : slaveregvalue;
        slaveregvalue = slaveregvalue < min ? min : slaveregvalue;

        setRegisterValue(slaveregvalue);
    }

    protected void calculateActualInput() {
        IIssue issue = getIssue();
        if (getEffective()) {
            // Under an error, the default input is reported instead of a value derived from the
            // register.
            if ((issue != null) && (issue.getType() == SeverityType.Error)) {
                setActualInput(getItem().getDefaultInput());
            } else {
                int masterregvalue = getmasterregvalue();
                // Inverse of calculateRegisterValue: (999 - 749) * 100 / 1000 = 25.000.
                double actualslavevalue = (masterregvalue - getRegisterValue()) * 100.0d / (masterregvalue + 1);

                setActualInput(doubleToString(actualslavevalue, RoundingMode.HALF_UP, 3));
            }
        } else {
            if (clockDivision.getSelection().getId().equals(IP2PWMConstants.ITEMINPUT)) {
                if ((issue != null) && (issue.getType() == SeverityType.Error)) {
                    setActualInput(getItem().getDefaultInput());
                } else {
                    int masterregvalue = getmasterregvalue();
                    double actualslavevalue = (masterregvalue - getRegisterValue()) * 100.0d / (masterregvalue + 1);

                    setActualInput(doubleToString(actualslavevalue, RoundingMode.HALF_UP, 3));
                }

            } else {
                // An internal clock source without an effective clock reports 0.000 percent.
                setActualInput(doubleToString(0, RoundingMode.HALF_UP, 3));
            }

        }

    }

    /**
     * Repeats the tick count derivation of calculateInput without the minimum check; in count mode
     * an entry of 1000 gives 999.
     */
    private int getmasterregvalue()
    {
        int periodint = 0;

        ClockSourceRangeIssue outIssue = new ClockSourceRangeIssue();
        outIssue.setChannel(PWMMessages.pleasecyclevalue);

        double perioddouble;
        try {
            perioddouble = parseDoubleInput(periodvalue.getInput());
        } catch (Exception e) {
         // An unparsable period falls back to 65535, which also selects the lower duty cap in
         // calculateInput.
         return 65535;
        }
        double dmediumregvalue = Double.parseDouble(clockDivision.getSelection().getInput());
        double unit = getUnit();

        double clock = (Double) inputClockclock.getValue();

        double periodcount = perioddouble / (unit);

        int mediumregvalue = 65535;

        if (periodUnit.isActive(IP2PWMConstants.ITEMCOUNT)) {
            try {
                periodint = parseIntInput(periodvalue.getInput()) - 1;
            } catch (Exception e) {
                this.setIssue(outIssue);
            }

        } else {
            periodint = Integer.parseInt(doubleToString(Math.min(periodcount * clock / dmediumregvalue - 1, mediumregvalue + 1), RoundingMode.HALF_UP, 0));
        }

         // Only the upper bound is clamped, so the returned value never exceeds 65535.
         periodint = periodint > mediumregvalue ? mediumregvalue : periodint;


        return periodint;
    }
    /**
     * Returns the divisor that turns the entered period into seconds; with count or no unit
     * active, the ms divisor of 1000 is kept.
     */
    private double getUnit()
    {
        // unit
        double unit = IP2PWMConstants.MSUNIT;
        if (periodUnit.isActive(IP2PWMConstants.ITEMMS)) {
            unit = IP2PWMConstants.MSUNIT;
        } else if (periodUnit.isActive(IP2PWMConstants.ITEMUS)) {
            unit = IP2PWMConstants.USUNIT;
        } else if (periodUnit.isActive(IP2PWMConstants.ITEMNS)) {
            unit = IP2PWMConstants.NSUNIT;
        }
         return unit;
    }

    /**
     * A clock value of 0.0 counts as not effective without querying the socket, and any exception
     * from the lookup also gives false.
     */
    protected boolean getEffective() {
        boolean isEffective = false;
        double avaliable = (Double) inputClockclock.getValue();
        if (avaliable != 0.0) {
            try {
                isEffective = inputClockclock.getInput(inputClockclock.getSelection()).getEffective();
            } catch (Exception ex) {
                isEffective = false;
            }
        }
        return isEffective;
    }

}
