/*
 * Works out duty 0, as a percentage of the PWM period, for a channel that runs in step with the
 * TKB0 master, using the master's clock, period and period unit. Unlike the delay calculators it
 * keeps no state between calls: getPeriodRegisterValue is recomputed in calculateInput,
 * calculateRegisterValue and calculateActualInput. calculateInput picks the upper duty limit from
 * that period value, checks that the master period fits in 16 bits and is at least one tick, and
 * then passes the item input on with the limits. getEffective blocks every calculation when the
 * clock socket has an issue or a prescaled clock is combined with "fHOCO".
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip2.synchronstartclear;

import com.velrator.smc.issue.IIssue;
import com.velrator.smc.issue.SeverityType;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.ValidClockRatioIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import java.math.RoundingMode;

public class Duty0ValueCalculator extends AbstractItemValueCalculator {

    /**
     * All three come from the TKB0 master's options; this class has no per-channel input other
     * than its own item.
     */
    protected IOption optClock;
    protected IItem itemPeriod;
    protected IOption optPeriodUnit;

    /**
     * fTRD is the clock value scaled by getClock; fCLKfTRD is the clock source name checked by
     * getEffective.
     */
    protected IInputSocket fTRD;
    protected IInputSocket fCLKfTRD;

    @Override
    protected void registerCalculateTriggers() {
        super.registerCalculateTriggers();

        IAllocatableOptionSource optionSource = this.getItem().getOption().getPeers();

        // The master is found as the child named "TKB0" of this allocatable's parent.
        IAllocatableOptionSource masterSource = optionSource
                .getAllocatable()
                .getParent()
                .getChild("TKB0")
                .getAdapter(IAllocatableOptionSource.class);

        // Get master clock, period
        optClock = masterSource.getOption("clockSource");
        registerCalculateTrigger(optClock);

        itemPeriod = masterSource.<IOption>getOption("pwmPeriod").getItem("input");
        registerCalculateTrigger(itemPeriod);

        optPeriodUnit = masterSource.<IOption>getOption("pwmPeriodUnit");
        registerCalculateTrigger(optPeriodUnit);

        fTRD = optionSource.getInputSocket("timerClockValue");
        registerCalculateTrigger(fTRD);

        fCLKfTRD = optionSource.getInputSocket("timerClockSource");
        registerCalculateTrigger(fCLKfTRD);
    }

    protected void calculateInput() {

        IItem item = this.getItem();

        // The limit depends on the capped period register value; an unparseable period also yields
        // 65535 here.
        int masterregvalue = this.getPeriodRegisterValue();

        double master = 0;
        double min = 0;


        // At the 65535 cap the largest duty is 100*65535/65536 = 99.99847412109375; otherwise it
        // is 100.
        if(65535==masterregvalue){

            master = 99.99847412109375;
            min = 0;

        }else{

            master = 100;
            min = 0;
        }

        int registerValue = 0;

        double doubleInput = 0;

        ClockSourceRangeIssue outIssue = new ClockSourceRangeIssue();
        outIssue.setChannel(TKBPWMMessages.DutyWarning);

        // A parse failure is ignored, so doubleInput stays 0 and then fails the minimum-period
        // check whenever mastermin is positive.
        try {
            doubleInput = parseDoubleInput(itemPeriod.getInput());
        }
        catch (Exception ex) {


        }

        double unit = getUnit();
        // Period in milliseconds: 250 in "us" becomes 0.25.
        double input = doubleInput/unit;

        int regmax = 65535;
        int fractionDigits = 0;

        // Number of decimals for the minimum period: 6 for ms, 3 for us, 0 otherwise.
        if (optPeriodUnit.isActive("ms"))
        {
            fractionDigits = 6;
        }
        else if (optPeriodUnit.isActive("us"))
        {
            fractionDigits = 3;
        }

        double mastermin = 0;
        if(optPeriodUnit.isActive("count")){
            // Count mode loads N-1 with a minimum of one count; if the count cannot be parsed,
            // registerValue stays 0.
            try {
                mastermin=1;
                registerValue = parseIntInput(itemPeriod.getInput())-1;
            }
            catch (Exception ex) {
            }
        }
        else {

            // The minimum is one tick, rounded up. The register value is capped at 65536 before it
            // is parsed, so a huge period still parses and then fails the range check. For
            // example, 0.25 ms at clock 32.0 gives 8-1 = 7.
            try {
                // Find the min period
                mastermin = Double.parseDouble(doubleToString(1/(getClock()/unit), RoundingMode.UP, fractionDigits));
            }
            catch (Exception ex) {
            }

            // Find the register value
            registerValue = Integer.parseInt(doubleToString(Math.min(input*getClock()-1, regmax + 1), RoundingMode.HALF_UP, 0));
        }

        // When the clock setup is not effective, ValidClockRatioIssue is raised in place of the
        // range checks.
        if (getEffective()) {

            // The master period must fit in 16 bits and be at least one tick (or one count) before
            // the duty is accepted.
            if( registerValue > regmax || doubleInput < mastermin)
            {
                // set Warning
                setIssue(outIssue);
            }
            else{
                try {
                    // The limit chosen above is rounded DOWN and 0 is rounded UP, both to 3
                    // decimal places.
                    calculateDoubleInput(item.getInput(), master, RoundingMode.DOWN, min, RoundingMode.UP, 3);
                }
                catch (Exception ex) {
                }
            }
        } else {
            ValidClockRatioIssue issue = new ValidClockRatioIssue();
            setIssue(issue);
        }
    }

    /**
     * Master period in register counts, derived from the period and unit and capped at 65535;
     * count-mode parse failures raise DutyWarning and leave 0.
     */
    protected int getPeriodRegisterValue() {

        // first calculate register value of TKBOm
        int registerValue = 0;
        ClockSourceRangeIssue outIssue = new ClockSourceRangeIssue();
        outIssue.setChannel(TKBPWMMessages.DutyWarning);

        double doubleInput;
        try {
            doubleInput = parseDoubleInput(itemPeriod.getInput());
        }
        catch (Exception ex) {

            // 65535 is returned, rather than 0, when the period text cannot be parsed.
            return 65535;
        }

        double unit = getUnit();

        int regmax = 65535;

        // The try/catch is the if body and the else pairs with the if; for time units, +0.5 and
        // the int cast round half up: 0.25 ms at clock 32.0 gives 7.5, truncated to 7.
        if(optPeriodUnit.isActive("count"))
            try {
                registerValue = parseIntInput(itemPeriod.getInput())-1;
            }
            catch (Exception ex) {
                setIssue(outIssue);
            }
            else
                registerValue = (int) ((((doubleInput * getClock())/ unit)-1)+0.5);

        // Only the upper end is clamped.
        registerValue = registerValue>regmax?regmax:registerValue;
        return registerValue;
    }

    protected void calculateRegisterValue() {
        // Duty counts are the percentage of periodRegValue+1, rounded half up: 25% of 8 gives
        // 2.0+0.5, truncated to 2.
        int periodRegValue = getPeriodRegisterValue();
        int result = (int) (((periodRegValue+1)*getInput()/100)+0.5);
        setRegisterValue(result);
    }

    protected void calculateActualInput() {
        IIssue issue = this.getIssue();

        if (getEffective()) {
            // An Error-severity issue shows the default input; otherwise the register counts are
            // turned back into a percentage, so 2 of 8 counts gives "25.000".
            if (issue != null && issue.getType() == SeverityType.Error) {
                this.setActualInput(this.getItem().getDefaultInput());
            } else {
                int regvalue = this.getPeriodRegisterValue();
                double actualslavevalue = (getRegisterValue() * 100.0) / (regvalue+1);
                this.setActualInput(doubleToString(actualslavevalue, RoundingMode.HALF_UP, 3));
            }
        } else {
            // An ineffective clock setup always shows 0 with 3 decimal places.
            this.setActualInput(doubleToString(0.0, RoundingMode.HALF_UP, 3));
        }
    }

    protected double getClock() {
        // The socket value is divided by 1000 and then by the prescaler: 32000 with "clk16" gives
        // 2.0; "clk" and unknown ids leave it undivided.
        double clock = (Double) fTRD.getValue() / 1000.0;
        switch (optClock.getSelection().getId()) {

        case "clk2":
            clock /= 2;
            break;

        case "clk4":
            clock /= 4;
            break;

        case "clk8":
            clock /= 8;
            break;

        case "clk16":
            clock /= 16;
            break;

        case "clk32":
            clock /= 32;
            break;

        default:
            break;
        }

        return clock;
    }

    protected double getUnit() {
        // Divisor to milliseconds: 1 for ms, 1000 for us, 1E06 for ns, and 1.0 for any other unit,
        // including count.
        double unit = 1.0;
        if (optPeriodUnit.isActive("ms")) {
            unit = 1.0;
        } else if (optPeriodUnit.isActive("us")) {
            unit = 1000.0;
        } else if (optPeriodUnit.isActive("ns")) {
            unit = 1E06;
        }

        return unit;
    }

    protected boolean getEffective() {
        if ((checkIssue(fTRD) == null)) {
            // A prescaled clock fed from "fHOCO" is not effective; neither is a clock value socket
            // that reports an issue.
            if (!optClock.getSelection().getId().equals("clk") && "fHOCO".equals(fCLKfTRD.getValue())) {
                return false;
            }
            return true;
        }
        return false;
    }
}
