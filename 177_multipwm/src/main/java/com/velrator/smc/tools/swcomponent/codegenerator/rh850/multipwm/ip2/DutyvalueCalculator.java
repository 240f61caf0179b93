/*
 * Computes the duty register value of a multi-PWM slave channel from a percentage. It also maps
 * that register value back to an actual percentage and sets the allowed input range. Every result
 * is taken relative to the period register of the master channel chosen by the masterchannelsel
 * option. getmasterregvalue derives that period from the master's interval and unit, the
 * prescaler, the counting clock and, in CK3 operation, a baud divisor. registerCalculateTriggers
 * must run first, because it fills the option and socket fields that the calculations read.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.multipwm.ip2;

import com.velrator.smc.issue.IIssue;
import com.velrator.smc.issue.SeverityType;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import java.math.RoundingMode;

public class DutyvalueCalculator extends AbstractItemValueCalculator {

	/**
	 * Interval unit option of a master channel. registerCalculateTriggers sets it to the last
	 * MASTER child it finds, and getmastervalue resets it to the selected master's option, so
	 * getUnit must run after getmastervalue.
	 */
	private IOption intervalUnit;
	private IInputSocket inputClockclock;
	private IOption clockDivision;
	/**
	 * Baud divisor. Only checkBuadValueEnable writes it, right before it is used, and it becomes 1
	 * when the baud item is zero or cannot be parsed.
	 */
	private int buadvalue = 0;
	/**
	 * Null when the parent has no Bauevalue option, which turns off the CK3 baud division.
	 */
	private IDynamicItem itembaudvalue;
	private IOption channelNum;
	private IOption clockCK;

	@Override
	protected void registerCalculateTriggers() {
		super.registerCalculateTriggers();

	    // Every option and socket below comes from the parent allocatable of this item's option,
	    // not from the channel itself.
	    IAllocatableOptionSource	sourceparent = getItem().
				getOption().getPeers().getAllocatable().getParent().
				getAdapter(IAllocatableOptionSource.class);

        this.clockDivision = sourceparent.getOption(IP2Constants.OPTION_PRESCALER);
		registerCalculateTrigger(clockDivision);

		// Same option as channelnumsel below; it is kept as a field so getmastervalue can read the
		// selected master number.
		channelNum = (getItem().getOption().getPeers()
				.getAllocatable().getParent().getAdapter(IAllocatableOptionSource.class))
				.getOption(IP2Constants.OPTION_CHANNELNUM);

		this.inputClockclock = sourceparent.getInputSocket(IP2Constants.INPUTSOCKET_CLOCK);
		registerCalculateTrigger(inputClockclock);

		IInputSocket inputClockclocks = sourceparent.getInputSocket(IP2Constants.INPUTSOCKET_SLAVECK);
		registerCalculateTrigger(inputClockclocks);

		IOption channelnumsel = sourceparent.getOption(IP2Constants.OPTION_CHANNELNUM);
		registerCalculateTrigger(channelnumsel);

		this.clockCK = sourceparent.getOption(IP2Constants.OPTION_OPERATION);
		registerCalculateTrigger(clockCK);
		IOption clockbaud = sourceparent.getOption(IP2Constants.OPTION_BAUEVALUE);
        // Bauevalue is optional; without it itembaudvalue stays null and checkBuadValueEnable
        // returns false.
        if(clockbaud != null) {
		this.itembaudvalue = (IDynamicItem) clockbaud.getItem(IP2Constants.ITEM_BAUEVALUE);
		registerCalculateTrigger(itembaudvalue);
        }

		// Subscribes to the interval value and unit of every existing MASTER0 to MASTER15 child. A
		// change to any master's period therefore reruns this calculation, not only a change to
		// the selected master.
		for (int i = IP2Constants.MAXNUM0; i <= 15; i++) {
			String cmdKey = IP2Constants.PWM_MASTER + Integer.toString(i);
			if ((getItem().getOption().
					getPeers().getAllocatable().getParent()
					.getAdapter(IAllocatableOptionSource.class)).
					getAllocatable().containsChild(cmdKey)) {
				Allocatable cmd = (getItem().getOption().
						getPeers().getAllocatable().getParent().
						getAdapter(IAllocatableOptionSource.class)).getAllocatable().getChild(cmdKey);
        	IAllocatableOptionSource ap = (cmd.
        			getAdapter(IAllocatableOptionSource.class)).getAllocatable().getAdapter(
							IAllocatableOptionSource.class);
        	registerCalculateTrigger(ap.getOption(IP2Constants.OPTION_INTERALVALUE)
        			.getItem(IP2Constants.ITEM_INTERALVALUE));

        	intervalUnit = ap.getOption(IP2Constants.OPTION_INTERVALUIT);
    		registerCalculateTrigger(intervalUnit);
    		}
    	}
	}

	@Override
	protected void calculateRegisterValue() {
		double doubleInput = getInput();
		int mastervalue=getmasterregvalue();
		// The slave count is the master period minus the duty share, rounded. For example, master
		// 1000 at 25 percent gives round(1000 - 250) = 750.
		long slavevalue = Math.round(mastervalue - (mastervalue * doubleInput)/100.0);
        // Capped at 65535 so the value fits in 16 bits.
        slavevalue = slavevalue > 65535L ? 65535L : slavevalue;
        setRegisterValue(slavevalue);
	}

	@Override
	protected void calculateActualInput() {
		IIssue issue = getIssue();

		if (issue != null && issue.getType() == SeverityType.Error) {
			// Reset the actual value to the default
			setActualInput(getItem().getDefaultInput());
		} else {
			// Calculate the actual value
			int  masterValue = this.getmasterregvalue();
			long slaveValue = this.getRegisterValue();

			// Inverse of calculateRegisterValue: master 1000 and slave 750 give (1000 - 750) /
			// 1000 * 100 = 25.000 after rounding half up to three places. masterValue is at least
			// 1, so this never divides by zero.
			double actualValue = (((double) (masterValue - slaveValue)) / masterValue) * 100.0;

			setActualInput(doubleToString(actualValue, RoundingMode.HALF_UP, IP2Constants.MAXNUM3));
		}
	}

	@Override
	protected void calculateInput() {
		IItem item = getItem();
		// mastervalue holds the raw period register (0 to 65535), and slavevalue holds the period
		// count, which is one more.
		int mastervalue = getmasterregvalue()-1;
		double min;
		double max;
		double slavevalue =mastervalue + 1;
		 // At the full 65535 period the minimum is 100 - 99.998, where 99.998 is 6553500 / 65536
		 // truncated to three places, giving 0.002. Otherwise any value from 0 to 100 is accepted.
		 if (65535 == mastervalue) {
			max = 100.0;
			min = 100.0 - Double.parseDouble(maxToString((mastervalue * 100) / slavevalue));
		} else {
			max = 100.0;
			min = 0.0;
		}
		calculateDoubleInput(item.getInput(), max, RoundingMode.DOWN, min, RoundingMode.UP, IP2Constants.MAXNUM3);
	}

	/**
	 * Returns the master period count, from 1 to 65536, as the register value clamped to 0..65535
	 * plus one. For example, interval 100 in us (unit 1,000,000), clock 80,000,000 and prescaler 1
	 * give 0.0001 * 80,000,000 + 0.5 = 8000.5, truncated to 8000, minus 1 is 7999, returned as
	 * 8000.
	 */
	private int getmasterregvalue() {

		double doubleInput; // master interval value
		// Any exception while finding or parsing the master interval falls back to 65535,
		// including a non-numeric channel selection inside getmastervalue.
		try {
			doubleInput = parseDoubleInput(getmastervalue());
		} catch (Exception e) {
			doubleInput = 65535.0;
		}
		double devide = Double.parseDouble(clockDivision.getSelection().getInput());
		// getmastervalue has just pointed intervalUnit at the selected master's unit, and getUnit
		// relies on that.
		double unit =getUnit();
		double clock = (Double) inputClockclock.getValue();
		double input = doubleInput / unit;

		int regmax = 65535;
		int registerValue;
		// checkBuadValueEnable runs only when CK3 is active, and it assigns buadvalue before the
		// division reads it. The + 0.5 before the int cast rounds positive values to the nearest
		// integer.
		if ((clockCK.isActive(IP2Constants.ITEM_CK3)) &&
				checkBuadValueEnable()) {
			registerValue = (int) ((input * clock) / (devide *buadvalue)+0.5) - 1;
		} else {
			registerValue = (int) ((input * clock) / devide +0.5) - 1;
		}
        registerValue = registerValue > regmax ? regmax : registerValue;
        registerValue = registerValue < IP2Constants.MAXNUM0 ? IP2Constants.MAXNUM0 : registerValue;
		return registerValue+1;
    }

	 /**
	  * Returns the IntervalValue input of the MASTER child whose number equals the channel
	  * selection, or "10000" if none matches. When it finds a match it also points intervalUnit at
	  * that master's unit option.
	  */
	 private String getmastervalue() {
		 String mastervalue;
		 mastervalue = "10000";
		  // Integer.parseInt throws on non-numeric input, and getmasterregvalue catches it.
		  int channleusenum=Integer.parseInt(channelNum.getSelection().getInput());
		 for (int i = IP2Constants.MAXNUM0; i <= 15; i++) {
		    String cmdKey = IP2Constants.PWM_MASTER + Integer.toString(i);
		      if (((getItem()
				.getOption().getPeers().getAllocatable().getParent()
				.getAdapter(IAllocatableOptionSource.class)).getAllocatable().
				containsChild(cmdKey)) && (channleusenum == i)) {
				Allocatable cmd = (getItem().getOption().
						getPeers().getAllocatable().getParent().getAdapter(
								IAllocatableOptionSource.class)).getAllocatable().getChild(cmdKey);
				IAllocatableOptionSource ap = (cmd.
						getAdapter(IAllocatableOptionSource.class)).getAllocatable().
						getAdapter(IAllocatableOptionSource.class);

				mastervalue=ap.getOption(IP2Constants.OPTION_INTERALVALUE).
						getItem(IP2Constants.ITEM_INTERALVALUE).getInput();
				intervalUnit = ap.getOption(IP2Constants.OPTION_INTERVALUIT);

				break;
			     }
		 }
	     return mastervalue;
     }
	 /**
	  * Divisor applied to the interval: 1,000 for ms, 1,000,000 for us, 1,000,000,000 for ns, and
	  * 1,000 when none of these is active.
	  */
	 private double getUnit() {
		 double unit=IP2Constants.MSNUM;
		 if(intervalUnit.isActive(IP2Constants.ITEM_MS)) {
				unit = IP2Constants.MSNUM;
		 }else if(intervalUnit.isActive(IP2Constants.ITEM_US)) {
				unit = IP2Constants.USNUM;
		 } else if(intervalUnit.isActive(IP2Constants.ITEM_NS)) {
				unit = IP2Constants.NSNUM;
		 }

		return unit;
	}
	 /**
	  * Truncates toward zero at three decimal places and returns the result as text.
	  */
	 private String maxToString(Double max) {
		return doubleToString(max, RoundingMode.DOWN, IP2Constants.MAXNUM3);
	}
	 /**
	  * Parses the baud item into buadvalue. Zero or input that cannot be parsed sets it to 1 and
	  * returns false. Without a Bauevalue option it returns false.
	  */
	 private  boolean checkBuadValueEnable() {
		 if (itembaudvalue == null) {
			 return false;
		 }
		 String stringInput = itembaudvalue.getInput().trim();
		 try {
	        buadvalue = parseIntInput(stringInput);
	        if (buadvalue != 0) {
	        	return true;
			} else {
				buadvalue = IP2Constants.NUMBERMIN1;
				return false;
	        }
		} catch (Exception e) {
			    buadvalue = IP2Constants.NUMBERMIN1;
			    return false;
		}
	}
}
