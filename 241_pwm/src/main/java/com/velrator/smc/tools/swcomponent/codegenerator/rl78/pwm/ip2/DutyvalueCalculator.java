/*
 * Checks a slave duty percentage and converts it against the master's cycle. Triggers are
 * registered on the parent's Prescaler, CountingClock, IntervalValue option and item, and
 * IntervalUnit, so any change to the master cycle recomputes the duty. calculateInput validates
 * the master interval and the duty bounds. calculateRegisterValue scales the percentage by the
 * master register plus one, and calculateActualInput maps the register back to a percentage. The
 * master register value is recomputed by getmasterregvalue from the parent's settings rather than
 * read from the parent.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip2;

import com.velrator.smc.issue.IIssue;
import com.velrator.smc.issue.SeverityType;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.ValidClockRatioIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import java.math.RoundingMode;

public class DutyvalueCalculator extends AbstractItemValueCalculator {

	private IOption clockDivision;
	private IOption intervalUnit;
	private IInputSocket inputClockclock;
	private IDynamicItem intervalvalue;
	private IOption opmastercyclevalue;
	@Override
	protected void registerCalculateTriggers() {

		super.registerCalculateTriggers();
		
		// The master cycle settings belong to the parent allocatable, so every trigger and field
		// below comes from the parent's option source.
		IAllocatableOptionSource sourceparent = this.getItem().getOption().getPeers()
				.getAllocatable().getParent().getAdapter(IAllocatableOptionSource.class);
		
		clockDivision = sourceparent.getOption("Prescaler");
	    registerCalculateTrigger(clockDivision);

		inputClockclock = sourceparent.getInputSocket("CountingClock");
		registerCalculateTrigger(inputClockclock);
		intervalvalue =(IDynamicItem) sourceparent.getOption("IntervalValue").getItem("IntervalValue");
		registerCalculateTrigger(intervalvalue);
		opmastercyclevalue= sourceparent.getOption("IntervalValue");
        registerCalculateTrigger(opmastercyclevalue);
		intervalUnit = sourceparent.getOption("IntervalUnit");
		registerCalculateTrigger(intervalUnit);
	}

	protected void calculateInput() {

		IItem item = getItem();
		double maxDuty = 0;
		double minDuty = 0;
		int masterregvalue = getmasterregvalue();
		// With the master at 0xFFFF the cycle is 65536 counts, while the duty register tops out at
		// 65535, so the highest duty is 65535 / 65536 * 100 = 99.99847412109375.
		if (0xFFFF == masterregvalue) {
			minDuty = 0.0;
			maxDuty = 99.99847412109375;
		} else {
			minDuty = 0.0;
			maxDuty = 100;
		}
        
		int registerValue = 0;
		int regmax = 0xFFFF;
		double doubleInput = 0;
		int fractionDigits = 0;
		// The same range issue covers an unparseable interval, a register above 0xFFFF and a cycle
		// shorter than the minimum.
		ClockSourceRangeIssue outIssue = new ClockSourceRangeIssue();
		outIssue.setChannel(com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip1.Messages.pleasecyclevalue);
		double mastermin = 0;
		
		try {
			doubleInput = parseDoubleInput(this.intervalvalue.getInput());
		} catch (Exception e) {
			setIssue(outIssue);
		}

		double divide = Double.parseDouble(this.clockDivision.getSelection().getInput());

		double unit = getUnit();
		
		double clock = ((Double) this.inputClockclock.getValue()).doubleValue();
		
		double input = doubleInput / unit;

		
		// Fraction digits used when rounding the minimum interval: six for ms, three for us, zero
		// for any other unit.
		if (intervalUnit.isActive("ms")) {
			fractionDigits = 6;
		} else if (intervalUnit.isActive("us")) {
			fractionDigits = 3;
		}
		if (intervalUnit.isActive("count")) {
			try {
				mastermin = 1;
				// In count mode the register holds the count minus one, and the shortest allowed
				// cycle is one count.
				registerValue = parseIntInput(this.intervalvalue.getInput()) - 1;
			} catch (Exception e) {
				setIssue(outIssue);
			}

		} else {
			try {
				  // The shortest interval is one prescaled clock period in the chosen unit,
				  // rounded up; a clock of 32000000 with prescaler 1 in ms gives 1 / 32000 =
				  // 0.00003125, rounded up to 0.000032.
				  mastermin=Double.parseDouble(
				  doubleToString(1 / (clock / divide / unit), RoundingMode.UP,fractionDigits));
			} catch (Exception e) {
			}

			// Example: 1 ms at 32000000 with prescaler 1 gives 0.001 * 32000000 - 1 = 31999. The
			// cap at 0x10000 keeps parseInt in range and still exceeds regmax, so an over-long
			// cycle raises the issue.
			registerValue = Integer.parseInt(doubleToString(Math.min((input) * clock / divide - 1, regmax + 1), RoundingMode.HALF_UP, 0));
		}

		
			// Without an effective clock, a ValidClockRatioIssue is set instead of the range
			// checks.
			if (getEffective()) {
				if (registerValue > regmax||doubleInput<mastermin) {
					setIssue(outIssue);
				} else {

					calculateDoubleInput(item.getInput(), maxDuty, RoundingMode.DOWN, minDuty, RoundingMode.UP, 3);

				}

			} else {
				ValidClockRatioIssue issue = new ValidClockRatioIssue();
				setIssue(issue);
			}
		
	}

	protected void calculateRegisterValue() {

		int regmax = 0xFFFF;
		int regmin = 0x0000;
		double doubleInput = getInput();
		int masterregvalue = getmasterregvalue();
		// Example: 50 percent of a master value of 31999 gives 50 * 32000 / 100 = 16000, and the
		// result is then clamped to 0 to 0xFFFF.
		int slaveregvalue = Integer.parseInt(
				doubleToString(doubleInput * (masterregvalue + 1) / 100, RoundingMode.HALF_UP, 0));
		slaveregvalue = slaveregvalue > regmax ? regmax : slaveregvalue;
		slaveregvalue = slaveregvalue < regmin ? regmin : slaveregvalue;
		setRegisterValue(slaveregvalue);
	}

	protected void calculateActualInput() {

		IIssue issue = getIssue();
		if (getEffective()) {
			// After an error the item's default input is shown instead of a value derived from the
			// register.
			if ((issue != null) && (issue.getType() == SeverityType.Error)) {
				String afterdefaultinput = getItem().getDefaultInput();
				setActualInput(afterdefaultinput);
			} else {
				int masterregvalue = getmasterregvalue();
				// Inverse of calculateRegisterValue: 16000 * 100 / 32000 = 50, rounded half up to
				// three digits.
				double actualslavevalue = (getRegisterValue() * 100.00) / (1 + masterregvalue);
				setActualInput(doubleToString(actualslavevalue, RoundingMode.HALF_UP, 3));
			}
		} else {
			setActualInput(doubleToString(0, RoundingMode.HALF_UP, 3));
		}
	}

	private int getmasterregvalue() {

		int registerValue = 0;
		double doubleInput = 0;
		ClockSourceRangeIssue outIssue = new ClockSourceRangeIssue();
		outIssue.setChannel(com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip1.Messages.pleasecyclevalue);

		try {
			doubleInput = parseDoubleInput(this.intervalvalue.getInput());
		} catch (Exception e) {
			// An interval that cannot be parsed falls back to 0xFFFF, which also selects the lower
			// duty ceiling in calculateInput.
			return 65535;
		}

		double divide = Double.parseDouble(this.clockDivision.getSelection().getInput());

		double unit = getUnit();
	
		double clock = ((Double) this.inputClockclock.getValue()).doubleValue();

		double input = doubleInput / unit;
	    int regmax = 0xFFFF;
		if (intervalUnit.isActive("count")) {
			try {

				registerValue = parseIntInput(this.intervalvalue.getInput()) - 1;
			} catch (Exception e) {
				setIssue(outIssue);
			}

		} else {

			registerValue = Integer.parseInt(doubleToString(Math.min((input) * clock / divide - 1, regmax + 1), RoundingMode.HALF_UP, 0));

		}
		// Brings the 0x10000 cap from the time branch down to 0xFFFF; a failed count parse leaves
		// the value at 0.
		registerValue = registerValue > regmax ? regmax : registerValue;
		
		return registerValue;
	}

	private double getUnit() {
		// Scale per interval unit: 1000 for ms, 1000000 for us, 1000000000 for ns, and 1000 for
		// anything else, count included.
		double unit = 1000;

		if (intervalUnit.isActive("ms")) {
			unit = 1000;
		} else if (intervalUnit.isActive("us")) {
			unit = 1000000;
		} else if (intervalUnit.isActive("ns")) {
			unit = 1000000000;
		}
		return unit;
	}

	protected boolean getEffective() {
		// True only when the clock value is non-zero and the selected clock input reports itself
		// effective; an exception while reading that flag leaves it false.
		boolean isEffective = false;
		double clock = ((Double) this.inputClockclock.getValue()).doubleValue();
        if(clock!=0)
        {
        try {
			isEffective = this.inputClockclock.getInput(this.inputClockclock.getSelection()).getEffective();
		} catch (Exception e) {
			
		}
        }
		return isEffective;
	}
}
