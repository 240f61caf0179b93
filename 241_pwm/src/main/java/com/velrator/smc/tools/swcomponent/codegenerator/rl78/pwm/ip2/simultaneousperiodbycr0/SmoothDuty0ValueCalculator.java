/*
 * Validates the smooth duty 0 setting of a PWM channel and derives its 16-bit register value and
 * its displayed actual percentage. registerCalculateTriggers finds the clock, period, period unit
 * and duty 0 settings and the two timer clock sockets among the peers, and registers each one as a
 * recalculation trigger. calculateInput checks the period and the pwmDuty0 percentage, stores
 * periodRegValue and doubledutyInput, and then checks the smooth duty against getSmoothMax.
 * calculateRegisterValue and calculateActualInput read those two fields, so until calculateInput
 * reaches that step they work from the initial zeros.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip2.simultaneousperiodbycr0;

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

/**
 * for Duty0 Smooth ValueCalculator
 */
public class SmoothDuty0ValueCalculator extends AbstractItemValueCalculator {

	protected IOption optClock;
	protected IItem itemPeriod;
	protected IItem itemDuty0;
	protected IOption optPeriodUnit;
	/**
	 * getClock reads this socket's value as a Double; getEffective requires checkIssue on it to
	 * return null.
	 */
	protected IInputSocket fTRD;
	/**
	 * getEffective compares this socket's value with "fHOCO".
	 */
	protected IInputSocket fCLKfTRD;

    /**
     * Level0 channel name, put in place of "#n" in the DelayWarning text.
     */
    protected String channel;
	/**
	 * pwmDuty0 percentage that calculateInput parsed last; getDuty0RegisterValue scales it.
	 */
	protected double doubledutyInput = 0;
	/**
	 * Period register count; only getPeriodRegisterValue writes it. Every percentage conversion in
	 * this class divides by periodRegValue + 1.
	 */
	protected int periodRegValue = 0;


    @Override
    protected void registerCalculateTriggers() {
    	super.registerCalculateTriggers();

        // Every option and socket is looked up by a fixed id on the same peer source, so a change
        // to any of them recalculates this item.
        IAllocatableOptionSource opt = getItem().getOption().getPeers();
        channel = opt.getAllocatable().getChannel(ChannelLevel.Level0);

        optClock = opt.getOption("clockSource");
        registerCalculateTrigger(optClock);

        itemPeriod = opt.getOption("pwmPeriod").getItem("input");
        registerCalculateTrigger(itemPeriod);

        optPeriodUnit = opt.getOption("pwmPeriodUnit");
        registerCalculateTrigger(optPeriodUnit);

        itemDuty0 = opt.getOption("pwmDuty0").getItem("input");
        registerCalculateTrigger(itemDuty0);

        fTRD = opt.getInputSocket("timerClockValue");
        registerCalculateTrigger(fTRD);

        fCLKfTRD = opt.getInputSocket("timerClockSource");
        registerCalculateTrigger(fCLKfTRD);

    }

    /**
     * calculate input
     */
    protected void calculateInput() {
    	IItem item = getItem();
        int registerValue = 0;
        double doubleInput = 0;
        int regmax = 65535;  // 16 bit

    	// One issue object serves every failure; duty failures change its text to DelayWarning
    	// before it is set.
    	ClockSourceRangeIssue outIssue = new ClockSourceRangeIssue();
	    outIssue.setChannel(TKBPWMMessages.DutyWarning);

        try {
            doubleInput = parseDoubleInput(itemPeriod.getInput());
        } catch (Exception e) {
            setIssue(outIssue);
            return;
        }

        // A time period is divided by the unit divisor, so 1000 in "us" becomes 1.0.
        double unit = getUnit();
        double input = doubleInput / unit;

        // These are the fraction digits used to round mastermin; "count", "ns" and any other unit
        // keep 0.
        int fractionDigits = 0;
        if (optPeriodUnit.isActive("ms")) {
        	fractionDigits = 6;
        } else if (optPeriodUnit.isActive("us")) {
        	fractionDigits = 3;
        }

        double mastermin = 0 ;
        // In counts the register is the count minus one, so 1000 gives 999. A parse failure sets
        // regmax + 1, so the range check below reports it. For a time period, with getClock 32 and
        // 1000 us, the register is 1.0 * 32 - 1 = 31, and Math.min caps it at regmax + 1.
        if (optPeriodUnit.isActive("count")) {
            // Period value --> mastermin
            // mastermin = 1count
            // Period value --> Register
            try {
                mastermin = 1;
                registerValue = (parseIntInput(itemPeriod.getInput()) - 1);
            } catch (Exception e) {
                setIssue(outIssue);
                registerValue = regmax + 1;
            }
        } else {
            // Period value --> mastermin
            // for mastermin range check min
            try {
                // This is one clock count expressed in the period unit, rounded up. With clock 32
                // in "us" it is 1 / (32 / 1000) = 31.25, and a period below that is rejected.
                mastermin = (Double.parseDouble(doubleToString((1 / (getClock() / unit)), RoundingMode.UP, fractionDigits)));
            } catch (Exception e) {
            }
            // Period value --> Register
            registerValue = (Integer.parseInt(doubleToString(Math.min(input * getClock() - 1, regmax + 1), RoundingMode.HALF_UP, 0)));
        }

        // Range checks run only for a valid clock setup; otherwise a ValidClockRatioIssue is set.
        if (getEffective()) {
        	// mastermin range conversion
            if (registerValue > regmax || (doubleInput < mastermin) ) {
                setIssue(outIssue);
            } else {
                try {
                	// An unparseable duty sets DelayWarning and stops before periodRegValue is
                	// refreshed.
                	doubledutyInput = parseDoubleInput(itemDuty0.getInput());
	            } catch (Exception e) {
	                outIssue.setChannel(TKBPWMMessages.DelayWarning.replace("#n", channel));
	                setIssue(outIssue);
	                return;
	            }

	            // get ChannelPeriod setting
	            getPeriodRegisterValue();
	            // At the full 16-bit period, 100% would give (65536 * 100 / 100 + 0.5) = 65536,
	            // which does not fit, while 99.998 gives 65535.19, truncated to 65535.
	            if (65535 == periodRegValue) {
		            if (doubledutyInput < 0 || doubledutyInput > 99.998) {
		                outIssue.setChannel(TKBPWMMessages.DelayWarning.replace("#n", channel));
		                setIssue(outIssue);
		                return;
		            }
	            } else {
		            if (doubledutyInput < 0 || doubledutyInput > 100) {
		                outIssue.setChannel(TKBPWMMessages.DelayWarning.replace("#n", channel));
		                setIssue(outIssue);
		                return;
		            }
	            }

                // check the smooth duty input against the range 0 .. getSmoothMax()
                try {
                	// getSmoothMax depends on periodRegValue and doubledutyInput, which the steps
                	// just above set, so this check must come after them.
                	calculateDoubleInput(item.getInput(), getSmoothMax(), RoundingMode.DOWN, 0, RoundingMode.UP, 3);
		        } catch (Exception e) {
		        }
            }
       } else {
        	// Invalid setting for fRATIO and CKS(3:0)settings
            ValidClockRatioIssue issue = new ValidClockRatioIssue();
            setIssue(issue);
        }
    }

    /**
     * get PeriodRegValue
     */
    private void getPeriodRegisterValue() {
        // Parse failure here leaves periodRegValue at 0 without an issue; the caller already
        // parsed the same input successfully.
        double doubleInput = 0;
        int regmax = 65535; // 16bit

    	ClockSourceRangeIssue outIssue = new ClockSourceRangeIssue();
	    outIssue.setChannel(TKBPWMMessages.DutyWarning);

        try {
            doubleInput = parseDoubleInput(itemPeriod.getInput());
        } catch (Exception e) {
            periodRegValue = 0;
            return;
        }

        double unit = getUnit();

        if (optPeriodUnit.isActive("count")) {
            // Period value --> Register
            try {
                // Count units give count minus one, as in calculateInput.
                periodRegValue = (parseIntInput(itemPeriod.getInput()) - 1);
            } catch (Exception e) {
                setIssue(outIssue);
            }
        } else {
        	// Adding 0.5 before the int cast rounds positive results half up: 1000 us at clock 32
        	// gives 1000 * 32 / 1000 - 1 + 0.5 = 31.5, which becomes 31.
        	periodRegValue = (int) ((doubleInput) * getClock() / unit - 1 + 0.5);
        }

        // clamp to the 16 bit register maximum
        periodRegValue = ((periodRegValue > regmax) ? regmax : periodRegValue);
    }

    /**
     * PWMDuty register Value
     * @return registerValue
     */
    protected int getDuty0RegisterValue() {
        // Duty count rounded half up: with periodRegValue 999 and 25%, 1000 * 25 / 100 + 0.5 =
        // 250.5 gives 250.
        int registerValue = (int)((periodRegValue + 1) * doubledutyInput / 100 + 0.5);
        return registerValue;
    }

    /**
     * calculate Smooth register Value
     */
    protected double getSmoothMax() {
    	// The maximum is the percentage one count below the duty register: with duty register 250
    	// and period 999, 249 * 100 / 1000 = 24.9. A zero duty register gives 0.
    	int dutyValue = getDuty0RegisterValue();
    	if ( dutyValue >= 1) {
        	return (double)(dutyValue - 1) * 100 / (periodRegValue + 1);
    	} else {
    		return (double)dutyValue * 100 / (periodRegValue + 1);
    	}
	 }

    /**
     * caclute register value
     */
    protected void calculateRegisterValue() {
        // The smooth percentage becomes counts, rounded half up: 12.3% with periodRegValue 999
        // gives 123.5, which becomes 123.
        int result = (int)((periodRegValue + 1) * this.getInput() / 100+0.5);
        setRegisterValue(result);
    }

    /**
     * calculate actual value
     */
    protected void calculateActualInput() {
        // An Error issue shows the default input. Otherwise the register value is turned back into
        // a percentage (123 gives 12.3), rounded to 3 digits and capped at getSmoothMax rounded
        // down. An invalid clock setup shows zero with three fraction digits.
        IIssue issue = this.getIssue();

        if (getEffective()) {
            if (issue != null && issue.getType() == SeverityType.Error) {
                setActualInput(getItem().getDefaultInput());
            } else {
            	// calculate Actual value
                double actualslavevalue = ((double)getRegisterValue() * 100 / (periodRegValue + 1));
                double value = Double.parseDouble(doubleToString(actualslavevalue, RoundingMode.HALF_UP, 3));
                // range conversion for Actual value
                double valueMax = Double.parseDouble(doubleToString(getSmoothMax(), RoundingMode.DOWN, 3));
                if (value > valueMax) { value = valueMax; }

                setActualInput(doubleToString(value, RoundingMode.HALF_UP, 3));
            }
        } else {
            setActualInput(doubleToString(0.0, RoundingMode.HALF_UP, 3));
        }
    }

    /**
     * get PWM Clock
     * @return clock
     */
    protected double getClock() {
        // The socket value is divided by 1000 and then by the selected divider, so 64000 with
        // "clk2" gives 32. "clk" and any other id leave it undivided.
        double clock = (Double)fTRD.getValue() / 1000;

        switch(optClock.getSelection().getId()) {
        case "clk2":
        	clock = clock / 2;
        	break;
        case "clk4":
        	clock = clock / 4;
        	break;
        case "clk8":
        	clock = clock / 8;
        	break;
        case "clk16":
        	clock = clock / 16;
        	break;
        case "clk32":
        	clock = clock / 32;
        	break;
        default:
        	break;
        }
        return clock;
    }

    /**
     * get period unit divisor
     */
    protected double getUnit() {
        // "ms" and any unit not listed, such as "count", give 1.0; "us" gives 1000 and "ns" gives
        // 1,000,000.
        double unit = 1.0;

        if (optPeriodUnit.isActive("ms")) {
        	unit = 1.0;
        } else if (optPeriodUnit.isActive("us")) {
            unit = 1000.0;
        } else if (optPeriodUnit.isActive("ns")) {
            unit = 1000000.0;
        }
        return unit;
    }

    /**
     * get validity flag
     */
    protected boolean getEffective() {
    	// Valid only when the timer clock socket has no issue and either clockSource is "clk" or
    	// the timer clock source is not "fHOCO".
    	if((checkIssue(fTRD) == null)) {
    		if(optClock.getSelection().getId().equals("clk")
    				|| (! "fHOCO".equals(fCLKfTRD.getValue()))) {
    			return true;
    		}
        }
        return false;
    }
}
