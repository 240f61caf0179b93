/*
 * Shows a prescaled clock rate as a display string. The source clock from the IPERI1 counting
 * clock socket is divided by this item's divider input and by 1000. When Operation has CK3 active
 * and a Bauevalue item exists and parses, the clock is also divided by that value. Changes to
 * Prescaler, Operation, the socket or Bauevalue are registered as triggers, and calculateInput
 * attaches the checkIssue result for the socket to the selected Prescaler item.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputswjudg.ip2;

import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.IItemIssueChecker;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputswjudg.InputSignalWidthJudgmentPlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import java.math.RoundingMode;
import java.text.NumberFormat;
import java.util.Locale;

/**
 * @brief IPERI1actualValue选项的时钟计算类
 */
public class ClockactualvalueCalculator extends AbstractItemValueCalculator {

	private IInputSocket inputClock;

	private IOption clockDivision;
	/**
	 * Starts at 1 so the divider is never 0, even before checkBuadValueEnable has run. A parsed 0
	 * is also replaced by 1.
	 */
	private double buadvalue = 1;
	private IDynamicItem itembaudvalue;
	private IOption clockCK;

	/**
	 * @brief Register the triggers to trigger calculateInput(). Item value change or peer option
	 *        change should trigger either calculateInput() or calculateActualInput() immediately
	 *        or on demand
	 */
	@Override
	protected void registerCalculateTriggers() {
		super.registerCalculateTriggers();

		IAllocatableOptionSource source = getItem().getOption().getPeers();

		// IP1 Prescaler option
		clockDivision = source.getOption(IP2Constants.OPTION_PRESCALER);
		registerCalculateTrigger(clockDivision);

		// Input Socket:IPERI1CountingClock
		inputClock = source.getInputSocket(IP2Constants.INPUTSOCKET_IPERI1CLOCK);
		registerCalculateTrigger(inputClock);

		// ipcommon:Operation
		clockCK = source.getOption(IP2Constants.OPTION_OPERATION);
		registerCalculateTrigger(clockCK);

		// ipcommon:baudrate
		IOption clockbaud = source.getOption(IP2Constants.OPTION_BAUEVALUE);
		// The Bauevalue option may be absent. In that case itembaudvalue stays null, no trigger is
		// registered, and calculateActualInput skips the extra divider.
		if (clockbaud != null) {
			itembaudvalue = (IDynamicItem) clockbaud.getItem(IP2Constants.ITEM_BAUEVALUE);
			registerCalculateTrigger(itembaudvalue);
		}
	}

	/**
	 * @brief transfer double type to String type.
	 */
	private String doubleToString(Double value) {
		// For example, 1234.5678901 formats as "1234.56789": six fraction digits rounded half up,
		// with the trailing zero dropped. Grouping is off, so 40000 stays "40000" and not
		// "40,000".
		NumberFormat format = NumberFormat.getInstance(Locale.ENGLISH);
		format.setRoundingMode(RoundingMode.HALF_UP);
		format.setMaximumFractionDigits(IP2Constants.MAXNUM6); // 设置小数位数，进行四舍五入
		format.setGroupingUsed(false); // 设置是否使用分组
		return format.format(value);
	}

	/**
	 * @brief calculate item input.
	 */
	protected void calculateInput() {
		// The issue goes to whichever Prescaler item is selected at the time of this call.
		clockDivision.getSelection().getAdapter(IItemIssueChecker.class)
				.setIssue(checkIssue(inputClock));
	}

	/**
	 * @brief calculate item value.
	 */
	protected void calculateRegisterValue() {

	}

	protected void calculateActualInput() {
		// Get prescaler from this item's input.
		double devide;
		double actualClock;
		try {
			// Unlike IntervalvalueCalculator, this takes the divider from this item's own input. A
			// null or unparsable input falls back to 32768 and is logged.
			devide = Double.parseDouble(getItem().getInput().trim());
		} catch (Exception e) {
			devide = IP2Constants.DEVIDENUM15;
			InputSignalWidthJudgmentPlugin.logException(e);
		}
		// Get source clock from input socket.
		double inputvalue = ((Double) inputClock.getValue()).doubleValue();
		// The && short-circuits, so buadvalue is refreshed only when the item exists and CK3 is
		// active. For example, 80000000 / 2 / 1000 gives 40000, and with Bauevalue 4 the result
		// becomes 10000.
		if (itembaudvalue != null && (clockCK.isActive(IP2Constants.ITEM_CK3)) && checkBuadValueEnable()) {
			actualClock = inputvalue / devide / buadvalue / IP2Constants.MSNUM;
		} else {
			actualClock = inputvalue / devide / IP2Constants.MSNUM;
		}
		setActualInput(doubleToString(actualClock));
	}

	private boolean checkBuadValueEnable() {
		String strInput = itembaudvalue.getInput();
		boolean judgeOut = true;

		try {
			buadvalue = parseIntInput(strInput);

			// A Bauevalue of 0 would divide by zero, so it is treated as 1.
			if (buadvalue == 0) {
				buadvalue = 1;
			}
		} catch (Exception e) {
			InputSignalWidthJudgmentPlugin.logException(e);
			// A parse failure keeps the previous buadvalue but returns false, so the caller uses
			// the formula without Bauevalue.
			judgeOut = false;
		}
		return judgeOut;
	}

}
