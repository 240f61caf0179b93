package com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputswm.ip2;

import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.IItemIssueChecker;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputswm.InputSignalWidthMeasurementPlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import java.math.RoundingMode;
import java.text.NumberFormat;
import java.util.Locale;

/**
 * Computes the "Actual" value as the source clock divided by the prescaler input, divided again by
 * the baud value in CK3 mode, then divided by 1000.
 */
public class ClockactualvalueCalculator extends AbstractItemValueCalculator {

	private IOption clockDivision; // The "Prescaler" option
	private IInputSocket inputClock; // Referenced socket to the source clock of the peripheral interface
	/**
	 * Starts at 1 so the division stays neutral until a baud value has been parsed.
	 */
	private double buadvalue=1; // The value of the "Bauevalue" item
	private IDynamicItem itembaudvalue; // The item of the option "Bauevalue" which is in "CK3" selects
	private IOption clockCK;
	protected void registerCalculateTriggers() // When the prescaler, clock, operation or baud value changes, the number is recalculated.
	{
		super.registerCalculateTriggers();
		IAllocatableOptionSource source = getItem().getOption().getPeers(); // Get the peer options of this item's option
		clockDivision = source.getOption(IP2Constants.OPTION_PRESCALER);
		registerCalculateTrigger(clockDivision);
		inputClock = source.getInputSocket(IP2Constants.INPUTSOCKET_IPERI1CLOCK); // Obtain the "IPERI1CountingClock" input socket
		registerCalculateTrigger(inputClock);
		clockCK = source.getOption(IP2Constants.OPTION_OPERATION);
		registerCalculateTrigger(clockCK);
		IOption clockbaud =  source.getOption(IP2Constants.OPTION_BAUEVALUE);
		// When the "Bauevalue" option is absent, itembaudvalue stays null and the CK3 branch is
		// never taken.
		if(clockbaud !=null)
		{
			itembaudvalue = (IDynamicItem) clockbaud
					.getItem(IP2Constants.ITEM_BAUEVALUE);
		 	registerCalculateTrigger(itembaudvalue);
		}
	}
	/**
	 * Always uses '.' as the decimal point, with no grouping and at most six fraction digits
	 * rounded half up. 1234.5678915 gives "1234.567892" and 2.5 gives "2.5".
	 */
	private String doubleToString(Double value)
	{
        NumberFormat numberFormat;   
        numberFormat=NumberFormat.getInstance(Locale.ENGLISH);   
        numberFormat.setRoundingMode(RoundingMode.HALF_UP); 
        numberFormat.setMaximumFractionDigits(6); 
        numberFormat.setGroupingUsed(false); 
        return numberFormat.format(value);
	}
	protected void calculateInput() {
		(clockDivision.getSelection().getAdapter(
				IItemIssueChecker.class)).setIssue(checkIssue(inputClock)); // when the parent item of " Actual" item changes, the error message is calculated and displayed on the interface
	}

	protected void calculateActualInput() {
		
		double clock = (Double) inputClock.getValue(); 
		double devide = IP2Constants.DEVIDENUM0;
	    double actualInput=IP2Constants.MAXNUM0;
		try{
			devide = Double.parseDouble(getItem().getInput().trim());
			}catch(Exception e){
				// Prescaler input that cannot be parsed falls back to 32768, and the exception is
				// logged.
				devide = IP2Constants.DEVIDENUM15;
				InputSignalWidthMeasurementPlugin.logException(e);
	    	}
		// checkBuadValueEnable runs last and refreshes buadvalue as a side effect, so buadvalue is
		// only updated when the first two conditions hold.
		if(itembaudvalue !=null && clockCK.isActive(IP2Constants.ITEM_CK3) && checkBuadValueEnable())
		{
			// A 40000000 clock with divider 4 and baud value 10 gives 40000000 / 4 / 10 / 1000 =
			// 1000.
			actualInput = (clock / devide / buadvalue ) / IP2Constants.MSNUM;
		}else{
			actualInput = (clock / devide ) / IP2Constants.MSNUM;
		}
		setActualInput(doubleToString(actualInput));
	}
	private boolean checkBuadValueEnable() {
		String stringInput = itembaudvalue.getInput();
		try {
			buadvalue = parseIntInput(stringInput);
			// A baud value of 0 is replaced by 1 so the division never uses zero.
			if (buadvalue == IP2Constants.MAXNUM0)
				buadvalue = IP2Constants.NUMBERMIN1;
			return true;
		} catch (Exception e) {
			InputSignalWidthMeasurementPlugin.logException(e);
			return false;
		}
	}

	protected void calculateRegisterValue() {

	}

}
