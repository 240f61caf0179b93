/*
 * Works out the delay setting, as a percentage of the PWM period, for output 0 of a slave timer
 * channel that starts and clears in step with the TKB0 master. registerCalculateTriggers binds the
 * master's clock, period and period-unit options, this channel's pwmDuty0 item and two clock
 * sockets, so any change to them triggers a recalculation. calculateInput checks the master
 * period, reads the duty, stores periodRegValue and doubledutyInput, and then checks the delay
 * against 100% minus the achieved duty. calculateRegisterValue and calculateActualInput then reuse
 * those stored fields, so they depend on calculateInput having run first.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip2.synchronstartclear;

import com.velrator.smc.issue.IIssue;
import com.velrator.smc.issue.SeverityType;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.ValidClockRatioIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import java.math.RoundingMode;

public class Delay0ValueCalculator extends AbstractItemValueCalculator {

    /**
     * Option and items taken from the master TKB0 (clock, period input, period unit), plus this
     * channel's own pwmDuty0 input.
     */
    protected IOption optClock;
    protected IItem itemPeriod;
    protected IItem itemDuty0;
    protected IOption optPeriodUnit;

    /**
     * fTRD supplies the timer clock value used by getClock, and fCLKfTRD names the clock source
     * tested in getEffective.
     */
    protected IInputSocket fTRD;
    protected IInputSocket fCLKfTRD;

    /**
     * Level-0 channel name; with "0" appended it replaces "#n#m" in the delay warning text.
     */
    protected String channel;

    /**
     * Written by calculateInput and read by getDuty1RegisterValue, so the duty figures are only
     * current after calculateInput has passed its range checks.
     */
    protected double doubledutyInput = 0;
    /**
     * Master period register value, capped at 65535; calculateRegisterValue and
     * calculateActualInput divide by periodRegValue+1.
     */
    protected int periodRegValue = 0;

    @Override
    protected void registerCalculateTriggers() {
        super.registerCalculateTriggers();

        // Peer options of this item's option; the master is found as the sibling allocatable named
        // "TKB0" under the same parent.
        IAllocatableOptionSource optionSource = this.getItem().getOption().getPeers();

        IAllocatableOptionSource masterSource = optionSource
                .getAllocatable()
                .getParent()
                .getChild("TKB0")
                .getAdapter(IAllocatableOptionSource.class);

        // Read once at registration, so a later channel change is not reflected until the triggers
        // are registered again.
        channel = optionSource.getAllocatable().getChannel(ChannelLevel.Level0);

        // Get master clock, period, duty
        optClock = masterSource.getOption("clockSource");
        registerCalculateTrigger(optClock);

        itemPeriod = masterSource.<IOption>getOption("pwmPeriod").getItem("input");
        registerCalculateTrigger(itemPeriod);

        optPeriodUnit = masterSource.<IOption>getOption("pwmPeriodUnit");
        registerCalculateTrigger(optPeriodUnit);

        itemDuty0 = optionSource.<IOption>getOption("pwmDuty0").getItem("input");
        registerCalculateTrigger(itemDuty0);

        fTRD = optionSource.getInputSocket("timerClockValue");
        registerCalculateTrigger(fTRD);

        fCLKfTRD = optionSource.getInputSocket("timerClockSource");
        registerCalculateTrigger(fCLKfTRD);
    }

    protected void calculateInput() {

        IItem item = this.getItem();

        int registerValue = 0;

        double doubleInput = 0;

        // A single issue object is shared by every failure path; delay failures replace its text
        // with DelayWarning before it is raised.
        ClockSourceRangeIssue outIssue = new ClockSourceRangeIssue();
        outIssue.setChannel(TKBPWMMessages.DutyWarning);

        try {
            // A period that cannot be parsed raises DutyWarning and stops, so the duty and delay
            // are never checked.
            doubleInput = parseDoubleInput(itemPeriod.getInput());
        }
        catch (Exception ex) {
            setIssue(outIssue);
            return;
        }

        double unit = getUnit();
        // Converts the period to milliseconds: for example, 100 in "us" becomes 100/1000 = 0.1.
        double input = doubleInput/unit;

        int regmax = 65535;
        int fractionDigits = 0;

        // Number of decimal places used for the minimum period; it stays 0 for "ns", so that
        // minimum is rounded up to a whole number.
        if (optPeriodUnit.isActive("ms"))
        {
            fractionDigits = 6;
        }
        else if (optPeriodUnit.isActive("us"))
        {
            fractionDigits = 3;
        }

        // With a count unit the minimum period is one count
        double mastermin = 0;
        if(optPeriodUnit.isActive("count")){
            try {
                mastermin=1;
                // Count mode: N counts load N-1 into the register, so 256 counts gives 255, and
                // mastermin = 1 forbids periods below one count.
                registerValue = parseIntInput(itemPeriod.getInput())-1;
            }
            catch (Exception ex) {
                setIssue(outIssue);
                // 65536 is one above regmax, which makes the range check below fail on purpose.
                registerValue = regmax + 1;
            }
        }
        else {

            // The minimum period is one clock tick in the chosen unit, rounded up: at clock 32.0
            // in "us" it is 1/(32/1000) = 31.25.
            try {
                // Find the min period
                mastermin = Double.parseDouble(doubleToString(1/(getClock()/unit), RoundingMode.UP, fractionDigits));
            }
            catch (Exception ex) {
            }

            // Find the register value
            try {
                // Ticks per period minus one, rounded half up: 1 ms at clock 32.0 gives 32-1 = 31.
                registerValue = Integer.parseInt(doubleToString(input*getClock()-1, RoundingMode.HALF_UP, 0));
            }
            catch (NumberFormatException ex) {
                // A result too large for an int cannot be parsed, so it is mapped to 65536 and
                // marked out of range.
                registerValue = regmax + 1;
            }
        }

        // When the clock setup is not usable, ValidClockRatioIssue is raised and no range checks
        // run.
        if (getEffective()) {

            // The master period must fit in 16 bits and be at least one tick (or one count) before
            // the delay can be checked.
            if( registerValue > regmax || doubleInput < mastermin)
            {
                setIssue(outIssue);
            }
            else{

                try
                {
                    // The duty comes from this channel's pwmDuty0 item; if it cannot be parsed,
                    // the delay warning for channel+"0" is raised.
                    doubledutyInput = parseDoubleInput(itemDuty0.getInput());
                }
                catch (Exception ex) {

                    // set Warning
                    outIssue.setChannel(TKBPWMMessages.DelayWarning.replace("#n#m", channel+"0"));
                    setIssue(outIssue);
                    return;
                }

                // Must run before the duty checks, because they and getDuty1Actual read the
                // periodRegValue that this call refreshes.
                this.getPeriodRegisterValue();

                double master = 0;
                double min = 0;

                // At register value 65535 the duty may not exceed 99.998%, because 100% would need
                // 65536 counts.
                if(65535==periodRegValue){
                    if(doubledutyInput<0 || doubledutyInput >99.998){

                        // set Warning
                        outIssue.setChannel(TKBPWMMessages.DelayWarning.replace("#n#m", channel+"0"));
                        setIssue(outIssue);
                        return;
                    }
                }else{

                    if(doubledutyInput<0 || doubledutyInput >100){

                        // set Warning
                        outIssue.setChannel(TKBPWMMessages.DelayWarning.replace("#n#m", channel+"0"));
                        setIssue(outIssue);
                        return;
                    }
                }

                // The upper limit for the delay is what is left of the period after the achieved
                // duty; 99.99847412109375 equals 100*65535/65536. For example, period 31 with duty
                // 25% gives 100-25 = 75.
                if(65535==periodRegValue)
                {
                    master = 99.99847412109375 - getDuty1Actual();
                    min = 0;

                }
                else
                {
                    master = 100 - getDuty1Actual();
                    min = 0;
                }

                try {
                    // master and min are the limits given to calculateDoubleInput, rounded DOWN
                    // and UP respectively, to 3 decimal places.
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
     * Recomputes periodRegValue from the master period in the same way as calculateInput, but
     * raises no range issue and only caps the value.
     */
    private void getPeriodRegisterValue() {

        // first calculate register value of TKBOm
        ClockSourceRangeIssue outIssue = new ClockSourceRangeIssue();
        outIssue.setChannel(TKBPWMMessages.DutyWarning);

        double doubleInput;
        try {
            doubleInput = parseDoubleInput(itemPeriod.getInput());
        }
        catch (Exception ex) {

            // An unparseable period resets the stored value to 0, so later divisions use 0+1.
            periodRegValue = 0;
            return;
        }

        double unit = getUnit();

        int regmax = 65535;

        // The try/catch is the whole body of the if, and the else belongs to the if; in count mode
        // a parse failure leaves periodRegValue as it was.
        if(optPeriodUnit.isActive("count"))
            try {
                periodRegValue = parseIntInput(itemPeriod.getInput())-1;
            }
            catch (Exception ex) {
                setIssue(outIssue);
            }
            else
                periodRegValue = (int) ((((doubleInput * getClock())/ unit)-1)+0.5);


        // Values above 65535 are clamped to 65535, which is what selects the 99.998 limits in
        // calculateInput.
        periodRegValue = periodRegValue>regmax?regmax:periodRegValue;
    }

    /**
     * Counts for the duty read from itemDuty0, rounded half up: period 31 with 25% gives
     * 32*25/100+0.5 = 8.5, truncated to 8.
     */
    protected int getDuty1RegisterValue()
    {
        return (int) (((periodRegValue+1)*doubledutyInput/100)+0.5);
    }
    /**
     * Achieved duty percentage after rounding to whole counts: 8*100/32 = 25.0.
     */
    protected double getDuty1Actual()
    {
        return (getDuty1RegisterValue() * 100.0) / (periodRegValue+1);
    }

    protected void calculateRegisterValue() {
        // Converts the delay percentage into counts of the period: 75% of 32 counts gives
        // 24.0+0.5, truncated to 24.
        int result = (int) (((periodRegValue+1)*getInput()/100)+0.5);

        setRegisterValue(result);
    }

    protected void calculateActualInput() {
        IIssue issue = this.getIssue();

        if (getEffective()) {
            // An Error-level issue shows the item's default input instead of a computed value.
            if (issue != null && issue.getType() == SeverityType.Error) {
                this.setActualInput(this.getItem().getDefaultInput());
            } else {
                // Converts the register counts back into a percentage with 3 decimal places: 24 of
                // 32 counts gives "75.000".
                double actualslavevalue = (getRegisterValue() * 100.0) / (periodRegValue+1);
                this.setActualInput(doubleToString(actualslavevalue, RoundingMode.HALF_UP, 3));
            }
        } else {
            // When the clock setup is not effective, the shown value is 0 formatted to 3 decimal
            // places.
            this.setActualInput(doubleToString(0.0, RoundingMode.HALF_UP, 3));
        }
    }

    protected double getClock() {
        // The socket value is divided by 1000 and then by the selected prescaler: 32000 with
        // "clk4" gives 8.0; "clk" and unknown ids leave it undivided.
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
        // Divisor that turns the period input into milliseconds; "count" and any other unit keep
        // 1.0.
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
            // Any prescaled clock selection is treated as not effective when the timer clock
            // source is "fHOCO"; so is a clock-value socket that has an issue.
            if (!optClock.getSelection().getId().equals("clk") && "fHOCO".equals(fCLKfTRD.getValue())) {
                return false;
            }
            return true;
        }
        return false;
    }
}
