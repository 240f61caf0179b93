/*
 * Computes the duty setting of a PWM slave channel. The entered percentage becomes a 16-bit
 * compare count relative to the selected master's period count, and that count is turned back into
 * the duty actually achieved. The master count is rebuilt here from the master's IntervalValue and
 * IntervalUnit and the parent's prescaler, counting clock and, for CK3, baud value, using the same
 * formula as PulsecycleCalculator. registerCalculateTriggers must run first, because it fills the
 * fields that every later calculation dereferences.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.pwm.ip2;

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
	private IOption clockDivision;
	private IInputSocket inputClockclock;
	/**
	 * Points at one master's unit option, and getmastervalue reassigns it to the selected master's
	 * option before each use.
	 */
	private IOption intervalUnit;
	private IOption channelNum;
	private IOption clockCK;
	/**
	 * Valid only right after checkBuadValueEnable returns true, so its 0 start value is never used
	 * as a divisor.
	 */
	private int buadvalue = 0;
	private IDynamicItem itembaudvalue;

	@Override
	protected void registerCalculateTriggers() {
		super.registerCalculateTriggers();
		IAllocatableOptionSource sourceparent = getItem().getOption()
																										.getPeers().getAllocatable().getParent()
																										.getAdapter(IAllocatableOptionSource.class);//TAUD
		clockDivision = sourceparent.getOption("Prescaler");
		channelNum = getItem().getOption().getPeers().getAllocatable()
																			.getParent().getAdapter(IAllocatableOptionSource.class)
																			.getOption("masterchannelsel");
		registerCalculateTrigger(clockDivision); // clock
		inputClockclock = sourceparent.getInputSocket("CountingClock");
		registerCalculateTrigger(inputClockclock); // clock
		clockCK = sourceparent.getOption("Operation");
		registerCalculateTrigger(clockCK);
		IInputSocket inputClockclocks = sourceparent.getInputSocket("slaveClock");
		registerCalculateTrigger(inputClockclocks);
		IOption channelnumsel = sourceparent.getOption("masterchannelsel");
		registerCalculateTrigger(channelnumsel);
		IOption clockbaud = sourceparent.getOption("Bauevalue");
		if(clockbaud != null){
			itembaudvalue=(IDynamicItem) clockbaud.getItem("Bauevalue");
			registerCalculateTrigger(itembaudvalue);
		}
		// Subscribes to every MASTER child present among channels 0 to 15, so a change to any
		// master's interval or unit recomputes the duty. Until getmastervalue runs, intervalUnit
		// holds the unit of the last master found.
		for (int i = 0; i <= 15; i++) {
			String cmdKey = "MASTER" + Integer.toString(i);
			if (getItem().getOption().getPeers().getAllocatable().getParent()
							.getAdapter(IAllocatableOptionSource.class)
							.getAllocatable().containsChild(cmdKey)) {
				Allocatable cmd = getItem().getOption().getPeers().getAllocatable()
						.getParent().getAdapter(IAllocatableOptionSource.class)
						.getAllocatable().getChild(cmdKey);
				IAllocatableOptionSource ap = cmd
						.getAdapter(IAllocatableOptionSource.class)
						.getAllocatable().getAdapter(IAllocatableOptionSource.class);
				registerCalculateTrigger(ap.getOption("IntervalValue")
						.getItem("IntervalValue"));
				intervalUnit = ap.getOption("IntervalUnit");
				registerCalculateTrigger(intervalUnit);
			}
		}

	}

	protected void calculateRegisterValue() {
		double doubleInput = getInput();
		// Adding one undoes the minus one of the period formula and gives the master's count. For
		// example, master 39999 and duty 25 give 40000 * 25 / 100 + 0.5 = 10000.5, which is stored
		// as 10000.
		double mastervalue = getmasterregvalue()+ 1;
		double slavevalue = (mastervalue*doubleInput/100)+0.5;
		slavevalue= (slavevalue>65535.0)?65535.0:slavevalue;
		setRegisterValue((long)(slavevalue));
	}

	protected void calculateActualInput() {
		IIssue issue = getIssue();
		if(issue != null && issue.getType() == SeverityType.Error) {
			setActualInput(getItem().getDefaultInput());
		} else {
			double doubleInput = getInput();
			double mastervalue = getmasterregvalue()+ 1;
			// The achieved duty is the truncated count over the master count. For example, master
			// 39999 and duty 33.3333 give 13333, and 13333 / 40000 = 0.333325 rounds to 0.333,
			// shown as 33.3. Rounding the ratio first limits the result to steps of 0.1 percent.
			int slavevalue = (int)((mastervalue*doubleInput/100)+0.5);
			doubleInput=(slavevalue/mastervalue);
			String strinput=doubleToString(doubleInput,RoundingMode.HALF_UP,3);
			doubleInput=parseDoubleInput(strinput)*100;
			
			String output = doubleToString(doubleInput, RoundingMode.HALF_UP,3);
			setActualInput(output);
		}
	}

	protected void calculateInput() {
		IItem item = getItem();
		long mastervalue = (long) getmasterregvalue();
		double slavevalue = mastervalue + 1;
		double max,min;
		long taudmastervalue = 65535L;
		// The maximum drops below 100 only when the master count is clamped at 65535. It is then
		// 65535 * 100 / 65536 = 99.998474..., rounded down to 99.998.
		if(taudmastervalue == mastervalue){
			max = Double.parseDouble(maxToString(mastervalue*100/slavevalue));
			min = Double.parseDouble("0");
		}else{
			max = 100;
			min = 0;
		}
		double pwmDutyMin = min;
		double pwmDutyMax = max;
		calculateDoubleInput(item.getInput(), pwmDutyMax, RoundingMode.DOWN , pwmDutyMin, RoundingMode.UP, 3);
	}
	/**
	 * Master register = round(interval / unit * clock / prescaler [/ baud]) - 1, clamped to
	 * 0..65535. For example, interval 0.5, unit 1000, clock 80000000 and prescaler 1 give
	 * 39999.
	 */
	private double getmasterregvalue() {
		double doubleInput;
		try {
			// getmastervalue must run before getUnit, because it switches intervalUnit to the
			// selected master's option. An unparsable interval falls back to 65535.
			doubleInput = parseDoubleInput(getmastervalue());
		} catch (Exception e) {
			doubleInput=65535.0 ;
		}
		double devide =Double.parseDouble(clockDivision.getSelection().getInput());
		double unit =getUnit();
		double clock =(Double) inputClockclock.getValue();
		double input = doubleInput/unit;
		long registerValue;
		long regmax=65535L;
		// Because of the && order, checkBuadValueEnable, which refreshes buadvalue, is called only
		// when CK3 is active.
		if(clockCK.isActive("CK3") && checkBuadValueEnable()){
			registerValue =(long)(((input*clock)/(devide * buadvalue))+0.5) - 1;
		}else{
			registerValue = (long) (((input * clock)/(devide))+0.5) - 1;
		}
		registerValue = (registerValue > regmax) ? regmax : registerValue;
		// A zero interval gives 0.5 truncated to 0, minus 1 = -1, which this clamp raises to 0.
		registerValue = (registerValue < 0) ? 0 : registerValue;
		return registerValue;
	}
	private String getmastervalue() {
		String mastervalue="10000";
		// The selection's input is parsed as the master channel number. If no MASTER child has
		// that number, the default 10000 is returned and intervalUnit stays unchanged.
		int channleusenum = Integer.parseInt(channelNum.getSelection().getInput());
		for (int i = 0; i <= 15; i++) {
			String cmdKey = "MASTER" + Integer.toString(i);
			if (getItem().getOption().getPeers().getAllocatable().getParent()
								.getAdapter(IAllocatableOptionSource.class)
								.getAllocatable().containsChild(cmdKey)
								&& (channleusenum == i)) {
				Allocatable cmd = getItem().getOption().getPeers().getAllocatable()
						.getParent().getAdapter(IAllocatableOptionSource.class)
						.getAllocatable().getChild(cmdKey);
				IAllocatableOptionSource ap = cmd
						.getAdapter(IAllocatableOptionSource.class)
						.getAllocatable().getAdapter(IAllocatableOptionSource.class);
				mastervalue = ap.getOption("IntervalValue")
										.getItem("IntervalValue").getInput();
				intervalUnit = ap.getOption("IntervalUnit");
				break;
			}
		}
		return mastervalue;
	}
	/**
	 * Refreshes buadvalue as a side effect. Zero or unparsable input sets it to 1 and returns
	 * false, so it is never used as a zero divisor. Without a Bauevalue option on the parent,
	 * itembaudvalue is null and it returns false.
	 */
	private boolean checkBuadValueEnable() {
		if (itembaudvalue == null) {
			return false;
		}
		String stringInput = itembaudvalue.getInput().trim();
		try {
			this.buadvalue = parseIntInput(stringInput);
			if (this.buadvalue != 0) {
				return true;
			}else{
				this.buadvalue=1;
				return false;
			}
		} catch (Exception e) {
			this.buadvalue=1;
			return false;
		}
	}
	private double getUnit() {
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
	private String maxToString(Double max) {
		return doubleToString(max, RoundingMode.DOWN, 3);
	}
}
