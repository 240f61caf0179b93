/*
 * Computes a clock item's displayed value from the "CountingClock" input socket, the selected
 * "Prescaler" divisor and, when the "Operation" option has CK3 active, the "Bauevalue" item.
 * registerCalculateTriggers wires these sources so that a change in any of them triggers a
 * recalculation. When CK3 is active, the register value is the baud value minus one. The field
 * buadvalue is shared between the steps: checkBuadValueEnable rewrites it on every call and resets
 * it to 1 when the input is zero or cannot be parsed.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.multipwm.ip2;

import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.IItemIssueChecker;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

public class ClockactualvalueCalculator extends AbstractItemValueCalculator{
	private IOption clockDivision ;
	private IInputSocket inputClock ;
	private IOption clockCK ;
	/**
	 * Holds the baud divisor last parsed by checkBuadValueEnable. A value of 1 means no extra
	 * division is applied.
	 */
	private double buadvalue = 1;
	private IDynamicItem itembaudvalue ;

	@Override
	protected void registerCalculateTriggers() {
		super.registerCalculateTriggers();
		
		IAllocatableOptionSource source = getItem().getOption().getPeers();
		
		clockDivision = source.getOption("Prescaler");
		registerCalculateTrigger(clockDivision);
		
		inputClock = source.getInputSocket("CountingClock");
		registerCalculateTrigger(inputClock);
		
		clockCK = source.getOption("Operation");
		registerCalculateTrigger(clockCK);
		IOption clockbaud = source.getOption("Bauevalue");
			// The "Bauevalue" option may be absent. In that case itembaudvalue stays null, and
			// both calculateRegisterValue and calculateActualInput skip the baud divisor.
			if(clockbaud != null){
			itembaudvalue = ( IDynamicItem )(clockbaud.getItem("Bauevalue"));
		   registerCalculateTrigger(itembaudvalue);
		  }
	}
	
	/**
	 * Rounds half up to at most six fraction digits, drops trailing zeros and leaves out grouping
	 * separators, so 2500.0 becomes "2500". The decimal separator follows the default locale.
	 */
	private String doubleToString(Double value) {
	   java.text.NumberFormat format = java.text.NumberFormat.getInstance();
	   format.setRoundingMode(java.math.RoundingMode.HALF_UP);
	   format.setMaximumFractionDigits(6);
	   format.setGroupingUsed(false);
	   return format.format(value);
	}

	@Override
    protected void calculateInput() {
		// The issue found by checkIssue on the counting clock is attached to the prescaler's
		// currently selected item, not to this item.
		IItemIssueChecker optionSelectionIssueChecker = ((clockDivision.getSelection()
				.getAdapter(IItemIssueChecker.class)));
		optionSelectionIssueChecker.setIssue(checkIssue(inputClock));	
    }
	@Override
    protected void calculateRegisterValue() {
		// buadvalue is parsed here from the current Bauevalue. When CK3 is inactive, no register
		// value is set here.
		if(itembaudvalue != null && clockCK.isActive("CK3")) {
			// Called here to refresh buadvalue. If the input is zero or cannot be parsed,
			// buadvalue is 1 and the register becomes 0; for an input of "16" the register becomes
			// 15.
			checkBuadValueEnable();
			int doubleInput = (int)buadvalue;
			doubleInput = doubleInput - 1;
			setRegisterValue(doubleInput);
	    }
    }

	@Override
	protected void calculateActualInput() {
		
		Double clock = (Double) inputClock.getValue();
		// The selected prescaler's input text is parsed as a number, so a non-numeric selection
		// makes parseDouble throw NumberFormatException.
		Double devide = Double.parseDouble(clockDivision.getSelection().getInput());
		double actualInput;
		// Because of &&, checkBuadValueEnable runs only when CK3 is active and the item exists. It
		// refreshes buadvalue before the division below.
		if(itembaudvalue != null &&  clockCK.isActive("CK3") && checkBuadValueEnable()){
			// A clock of 80000000 with a prescaler of 4 and a baud value of 10 gives 80000000 / 4
			// / 10 / 1000 = 2000. Without the baud divisor, the else branch gives 20000.
			actualInput = clock / devide / buadvalue/ 1000;
		} else {
			actualInput = clock / devide / 1000;
		}
		setActualInput(doubleToString(actualInput));			
	}
	
	/**
	 * Returns true only for a parsed nonzero value and leaves it in buadvalue. A zero or an
	 * exception sets buadvalue back to 1 and returns false.
	 */
	private boolean checkBuadValueEnable(){
		
		String stringInput = itembaudvalue.getInput().trim();

		try {
			buadvalue = parseIntInput(stringInput);
			if(buadvalue != 0 ){
				return true;
			} else {
				buadvalue = 1;
				return false;
			}		
		}catch(Exception e){
			buadvalue = 1;
			return false;
		}			
	}		
}
