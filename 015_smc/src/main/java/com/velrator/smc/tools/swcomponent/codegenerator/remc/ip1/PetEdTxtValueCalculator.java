package com.velrator.smc.tools.swcomponent.codegenerator.remc.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.IntegerFormatIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.OutRangeIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.RangeInformation;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;

import java.math.RoundingMode;
import java.text.NumberFormat;

/**
 * Register Calculator PatEndValue Text that corresponds to PatEndValue option
 */
public class PetEdTxtValueCalculator extends AbstractItemValueCalculator
{
	/**
	 * Value of the peer socket "CountingClock"; it is the divisor when converting the register
	 * count to seconds.
	 */
	protected IDynamicItem valPetEd;
	private IInputSocket inputClock; 

	@Override
	protected void registerCalculateTriggers()
	{
		super.registerCalculateTriggers();
		         
        IAllocatableOptionSource source = getItem()
            .getOption().getPeers();
        
        inputClock = source.getInputSocket("CountingClock");
        // Registered as a trigger so the actual input is recalculated whenever the counting clock
        // changes.
        registerCalculateTrigger(inputClock);	
	}
    	
	/**
	 * New input.
	 */
	protected void calculateInput(){

		IItem item = getItem();
		// Trimmed, so surrounding spaces are accepted. Only a lowercase "0x" prefix selects hex,
		// so "0X1F" goes to the decimal parse and ends as a format issue.
		String strPetEd = item.getInput().trim();
		int numPetEd = 0;
		
		// Empty text, a bare sign, or a value beyond int range throws NumberFormatException. That
		// is reported as a format issue and no input is stored.
		try{
			if( strPetEd.startsWith("0x")){
				numPetEd = Integer.parseInt(strPetEd.substring(2),16);
			}else{
				numPetEd = Integer.parseInt(strPetEd);
			}
		}catch( NumberFormatException e ){
			IntegerFormatIssue  formatIssue = new IntegerFormatIssue();			
			setIssue(formatIssue);
			return;
		}
	
		// Accepts 3..2047 inclusive: 2 and 2048 are rejected, 3 and 2047 are accepted. setRange
		// takes the maximum first, then the minimum.
		if( 2 >= numPetEd || 2047 < numPetEd ){
			OutRangeIssue rangeIssue = new OutRangeIssue();
			rangeIssue.setRange(Integer.toString(2047), Integer.toString(3));
			setIssue(rangeIssue);
			return;
		}
		
		// A valid value still gets an issue, RangeInformation, which shows the allowed range
		// instead of an error.
		setInput(numPetEd);
		RangeInformation rangeInfo = new RangeInformation();
		rangeInfo.setRange(Integer.toString(2047), Integer.toString(3));			
		setIssue(rangeInfo);
	}
	
	// ---------------------------------------------------------------------------
	// [Function]
	// Calculate RegisterValue.
	// ---------------------------------------------------------------------------
	protected void calculateRegisterValue()
	{
		// Input stored by calculateInput is within 3..2047, so the narrowing cast loses nothing.
		int registervalue = (int) getInput();
		setRegisterValue(registervalue);
	}	
	
	// ---------------------------------------------------------------------------
	// [Function]
	// Calculate PatternEnd(actual input)
	// ---------------------------------------------------------------------------
	protected void calculateActualInput()
	{				
        // Get double clock value
		double clock = (Double)inputClock.getValue();
		// clock             : clock[Hz]  [unit]
		// RegisterValue     : N   [times] 
		// Pattern end       : N / clock[Hz]  [sec]
        double val = 0;
        long registerValue = getRegisterValue();
		// Floating-point division: a register of 2000 at 1,000,000 Hz gives 0.002 s. A zero clock
		// yields infinity, not an exception.
		val = registerValue / clock;	
			
		//set ActualInput
		setActualInput(this.actualInputToString(val, 1.0E+3));
	}
	
	/**
	 * double to string
	 * 
	 * @param target
	 *            value of prescription originally set
	 * @param unit
	 *            unit of the value
	 * @return string
	 */
	private String actualInputToString(Double target, Double unit) {

        // Only units 1.0E+3 and 1.0E+6 raise the fraction digits. With unit 1.0 it stays 0, so
        // 0.002 rounds HALF_UP to "0".
        int threshold = 0; // threshold

        if (unit.doubleValue() == 1.0E+3) {
            // sec -> msec
            threshold = 6;
        } else if (unit.doubleValue() == 1.0E+6) {
            // msec -> usec 
            threshold = 3;
        }

        // change double valye to string value
        return this.doubleToString(target, threshold, RoundingMode.HALF_UP);
	}
	
    /**
     * double to string
     * 
     * @param num number
     * @param digit maxdigit
     * @param roundingMode RoundingMode
     * @return string
     */
    private String doubleToString(Double num, int digit, RoundingMode roundingMode) {

        // Uses the default locale, so the decimal separator follows the platform. With grouping
        // off, 12345 prints as "12345".
        NumberFormat nf = NumberFormat.getInstance();
        // set RoundingMode
        nf.setRoundingMode(roundingMode);
        // set max digit
        nf.setMaximumFractionDigits(digit);
        // no use "," punctuation
        nf.setGroupingUsed(false);
        // change double value to string
        return nf.format(num);
    }	
}
