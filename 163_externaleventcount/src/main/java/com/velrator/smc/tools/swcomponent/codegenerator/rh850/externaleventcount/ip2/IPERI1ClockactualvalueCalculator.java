/*
 * Computes the displayed actual clock of the IPERI1 counter from the input clock socket, the
 * prescaler selection and, under operation CK3, the baud value. The prescaler, the clock socket,
 * the operation option and the baud item are registered as calculation triggers. calculateInput
 * passes any issue on the clock socket to the prescaler selection, and calculateActualInput
 * divides the clock and formats the result.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.externaleventcount.ip2;

import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.IItemIssueChecker;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import java.math.RoundingMode;
import java.text.NumberFormat;

import static com.velrator.smc.tools.swcomponent.codegenerator.rh850.externaleventcount.ip2.IP2Constants.*;

public class IPERI1ClockactualvalueCalculator extends AbstractItemValueCalculator {

	/** Calculation trigger for actual input. */
	private IInputSocket inputClock;

	/** Calculation trigger for the prescaler. */
	private IOption clockDivision;
	/**
	 * Baud divisor; it is reset to 1 whenever the baud input is zero or cannot be parsed, so the
	 * division never uses zero.
	 */
	private double buadvalue = 1;

	/** Calculate Input trigger */
	private IDynamicItem itembaudvalue;
	private IOption clockCK;

	@Override
	protected void registerCalculateTriggers() {
		
		super.registerCalculateTriggers();
		IAllocatableOptionSource source = getItem().getOption().getPeers();
		clockDivision = source.getOption(OPTION_PRESCALER);
		registerCalculateTrigger(clockDivision);

		inputClock = source.getInputSocket(INPUTSOCKET_IPERI1CLOCK);
		registerCalculateTrigger(inputClock);
		
		clockCK= source.getOption(OPTION_OPERATION);
		registerCalculateTrigger(clockCK);
		
		IOption clockbaud = source.getOption(OPTION_BAUEVALUE);

		// The baud option may be absent; itembaudvalue then stays null and calculateActualInput
		// skips the baud step.
		if (null != clockbaud) {
			itembaudvalue = (IDynamicItem) clockbaud.getItem(OPTION_BAUEVALUE);
			registerCalculateTrigger(itembaudvalue);
		}
	}

	
	private String doubleToString(Double value) {
		String convertedValue = "";
		// Uses the default locale, so the decimal separator may be a comma; the output has at most
		// six fraction digits, rounded half up, with no grouping: 2.6666666 gives 2.666667.
		NumberFormat format = NumberFormat.getInstance();
		format.setRoundingMode(RoundingMode.HALF_UP);
		format.setMaximumFractionDigits(6);
		format.setGroupingUsed(false);
		convertedValue = format.format(value);
		return convertedValue;
	}

	protected void calculateInput() {
		clockDivision.getSelection().getAdapter(IItemIssueChecker.class).setIssue(
                checkIssue(inputClock));
		
	}
	
	protected void calculateRegisterValue() {
		return;
	}

	protected void calculateActualInput() {
		double clock = (Double) inputClock.getValue();

		double devide = Double.parseDouble(clockDivision.getSelection().getInput());
		double actualInput;
		// The order of the checks matters: checkBuadValueEnable runs only after the null and CK3
		// checks pass, and it sets buadvalue before the next line uses it. Example: a clock of
		// 80000000 with prescaler 4 gives 80000000 / 4 / 10 / 1000 = 2000 under CK3 with baud 10,
		// and 20000 otherwise.
		if (itembaudvalue != null && clockCK.isActive(ITEM_CK3) && checkBuadValueEnable()) {
			actualInput = clock / devide / buadvalue / 1000;
		} else {
			actualInput = clock / devide / 1000;
		}
		setActualInput(doubleToString(actualInput));
	}
	
	private boolean checkBuadValueEnable() {
		String stringInput = itembaudvalue.getInput().trim();
		
		try {
			buadvalue = parseIntInput(stringInput);
			if (buadvalue != 0) {
				return true;
			} else {
				buadvalue = 1;
                return false;
			}
		} catch (Exception e) {
			buadvalue = 1;
		}
		return false;
	}
}
