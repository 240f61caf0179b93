/*
 * Derives an item's actual clock value from the peer input clock, the Prescaler selection and, in
 * CK3 operation, the baud value. It also sets the baud register value to baud minus one.
 * registerCalculateTriggers stores the peers in fields and subscribes to them, so it must run
 * before the calculate methods that read those fields.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.onepulseoutput.ip2;

import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.IItemIssueChecker;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import java.math.RoundingMode;
import java.text.NumberFormat;

public class ClockactualvalueCalculator extends AbstractItemValueCalculator {

	@Override
	protected void registerCalculateTriggers() {
		super.registerCalculateTriggers();

		IAllocatableOptionSource allocatable = getItem().getOption().getPeers();

		clockDivision = allocatable.getOption(IP2Constants.OPTION_PRESCALER);
		registerCalculateTrigger(clockDivision);

		inputClock = allocatable.getInputSocket(IP2Constants.INPUTSOCKET_IPERI1CLOCK);
		registerCalculateTrigger(inputClock);
		clockCK = allocatable.getOption(IP2Constants.OPTION_OPERATION);
		registerCalculateTrigger(clockCK);

		// The baud option may be absent. Then itembaudvalue stays null, no register value is set,
		// and the actual value skips baud division.
		IOption clockbaud= allocatable.getOption(IP2Constants.OPTION_BAUEVALUE);
		if(clockbaud != null){
			itembaudvalue = (IDynamicItem)clockbaud.getItem(IP2Constants.OPTION_BAUEVALUE);
			registerCalculateTrigger(itembaudvalue);
		}
	}

	/**
	 * Uses the default locale, so the decimal separator may be a comma. It rounds half up to at
	 * most six fraction digits, so 1/3 gives "0.333333".
	 */
	private String doubleToString(Double value) {
		NumberFormat formater = NumberFormat.getInstance();
		formater.setRoundingMode(RoundingMode.HALF_UP);
		formater.setMaximumFractionDigits(6);
		formater.setGroupingUsed(false);
		return formater.format(value);
	}

	protected void calculateInput() {

		// The result of checking the input clock is attached to the selected prescaler item.
		clockDivision.getSelection().getAdapter(IItemIssueChecker.class)
				.setIssue(checkIssue(inputClock));
	}

	/**
	 * Parses the current baud value with checkBuadValueEnable; a zero or unparsable value gives 1,
	 * register value 0.
	 */
	protected void calculateRegisterValue() {

		if(itembaudvalue != null &&clockCK.isActive(IP2Constants.ITEM_CK3)){
			checkBuadValueEnable();
			int value = (int)buadvalue;
			value = value - 1;
			setRegisterValue(value);
		}
	}

	/**
	 * Example: clock 80000000, prescaler input "8", CK3 and baud "4" give 80000000 / 8 / 4 / 1000
	 * = 2500. A prescaler input that is not a number makes parseDouble throw, uncaught here.
	 */
	protected void calculateActualInput() {

		double doubleinput = (double) inputClock.getValue();
		double deviden = Double.parseDouble(clockDivision.getSelection().getInput());
		double actualinput = 0;
		// If the baud value is zero or does not parse, the else branch runs without baud division.
		if(itembaudvalue!=null&&clockCK.isActive(IP2Constants.ITEM_CK3) && checkBuadValueEnable()){
			actualinput =(doubleinput / deviden) / buadvalue/(double) IP2Constants.MSNUM;

		}
		else{
			actualinput = (doubleinput / deviden) / (double) IP2Constants.MSNUM;
		}

		setActualInput(doubleToString(actualinput));
	}

	/**
	 * Writes the parsed value into buadvalue as a side effect and resets it to 1 on zero or any
	 * exception, so a division never uses zero.
	 */
	private boolean checkBuadValueEnable() {
		String baudvalue = itembaudvalue.getInput().trim();
		try {
			buadvalue = parseIntInput(baudvalue);
			if(buadvalue== 0){
				buadvalue = 1;
				return false;
			}
			return true;
		} catch (Exception e) {
			buadvalue = 1;
			return false;
		}
	}

	private IInputSocket inputClock;
	private IOption clockDivision;
	private double buadvalue=1;
	private IDynamicItem itembaudvalue;
	private IOption clockCK;
}
