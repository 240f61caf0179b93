package com.velrator.smc.tools.swcomponent.codegenerator.groupscanmode;

import com.velrator.smc.tools.swcomponent.codegenerator.groupscanmode.ip1.ui.IP1GRPSConstants;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.DoubleFormatIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.OutRangeIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.RangeInformation;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
* InSampleValueCalculator
*/
public class InSampleValueCalculator extends AbstractItemValueCalculator {
	protected IInputSocket inputADClock;						/**< input socket of AD clock */
	/**
	 * English symbols keep '.' as the decimal separator, which Double.valueOf in setRange needs in
	 * order to parse the formatted text.
	 */
	protected DecimalFormat df = new DecimalFormat("0.000", new DecimalFormatSymbols(Locale.ENGLISH));
	protected double adclk;
	protected double min;
	protected double max;
	
	/**
	 * @brief @_en  register calculate trigger
	 */
    @Override
    protected void registerCalculateTriggers() {
        super.registerCalculateTriggers();
        IAllocatableOptionSource peersOption = getItem().getOption().getPeers();
        inputADClock = peersOption.getInputSocket("CountingClockAD");
        // Changing the AD clock recalculates the sampling time.
        registerCalculateTrigger(inputADClock);
    }

	/**
	* @brief @_en Triggered when sampling time for channel changed.
	*/
	protected void calculateInput() {
		IItem item = getItem();
		double doubleInput = IP1GRPSConstants.parseDoubleValue(item.getInput());
		
		// A parsed value of -1 is treated as unparsable input, so -1 itself can never be entered.
		if(doubleInput == -1){
		    DoubleFormatIssue tissue = new DoubleFormatIssue();
		    setIssue(tissue);
		    return ;
		}
		double frequency = (double) inputADClock.getValue();
		
		// With a zero clock there is no range check, the input is not stored, and no issue is set.
		if(Double.compare(frequency, 0) != 0){
		    // For example, 40000000 Hz gives adclk 40.
		    adclk = frequency / 1000000;					//the unit is MHz
		    setRange();						//calculate min and max value
			
			// This only happens when adclk is negative, since 5/adclk > 255/adclk then.
			if(min > max){
				setInvalidRangeIssue();
				return;
			}
			
    		if((doubleInput < min || doubleInput > max) ){
                OutRangeIssue tissue = new OutRangeIssue();
                // The maximum is passed first, then the minimum.
                tissue.setRange(Double.toString(max), Double.toString(min));
                setIssue(tissue);
                return ;
            }
    
            setInput(doubleInput);
            RangeInformation tissue = new RangeInformation();
            tissue.setRange(Double.toString(max), Double.toString(min));
            setIssue(tissue);
		}
	}
	
	//if min > max, set invalid error 
    protected void setInvalidRangeIssue() {
        OutRangeIssue tissue = new OutRangeIssue();
        tissue.setRange(Messages.Invalid,Messages.Invalid);
        setIssue(tissue);
    }
	
	//sampling time = AD register value / AD clock
	protected void setRange(){
		//AD register value must be in a range from 5 to 255 cycles
		min = Double.valueOf(df.format(5/adclk));
		// For example, with adclk 40: min = 5/40 = 0.125 and max = 255/40 = 6.375, each rounded to
		// three decimals.
		max = Double.valueOf(df.format(255/adclk));
	}

	/**
	* @brief @_en Calculate register value corresponding to the sampling time
	*/
	protected void calculateRegisterValue() {
		double doubleInput = this.getInput();
		
		// This uses the adclk from the last calculateInput. For example, an input of 1.0 at adclk
		// 40 gives 40.
		long registerValue = Math.round(doubleInput * adclk);
		
		setRegisterValue(registerValue);
	}

	/**
	* @brief @_en Calculate actual sampling time corresponding to the register value
	*/
	protected void calculateActualInput() {	
		double DIV2clk;
		
		// Unlike calculateInput, a zero clock falls back to the socket's default value.
		if(Double.compare((double)inputADClock.getValue(),0) != 0){
			DIV2clk = (double)inputADClock.getValue();
		}else{
			DIV2clk = (double)inputADClock.getDefaultValue();
		}
		
		double frequency = DIV2clk / 1000000;							//the unit is MHz
		
		if(Double.compare(frequency, 0) != 0){
			long registerValue = this.getRegisterValue();
			
			// For example, a register value of 40 at 40 MHz gives 1.000.
			double actualInput = registerValue / frequency;
			setActualInput(String.format(df.format(actualInput)));
		}
	}
}
