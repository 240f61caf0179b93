/*
 * Item calculator for the IPERI1 counting clock actually in effect. It registers the prescaler
 * option, the IPERI1 clock socket and the operation option as triggers. Each input pass flags the
 * prescaler selection with the clock socket's issue and reloads the baud divider when CK3 is
 * active. The actual value is clock divided by prescaler and by 1000, and also by the divider
 * under CK3. The register value is the divider minus one.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.onepulseoutput.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.IItemIssueChecker;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import java.math.RoundingMode;
import java.text.NumberFormat;

public class IPERI1ClockactualvalueCalculator extends AbstractItemValueCalculator {
	private IInputSocket inputClock;
	private IOption clockDivision;
	/**
	 * getck resets this to 0. It becomes at least 1 only when the Bauevalue option exists and CK3
	 * is active, the only case where it is read.
	 */
	private int buadvalue=1;
	/**
	 * Set the first time getck sees CK3 and never cleared, so it stays non-null after CK3 is
	 * turned off. The CK3 checks below still gate its use.
	 */
	private IDynamicItem itembaudvalue;
	private IOption clockCK;

	@Override
	protected void registerCalculateTriggers() {
		super.registerCalculateTriggers();
		IAllocatableOptionSource source = this.getItem().getOption().getPeers();
		this.clockDivision = source.getOption(IP1Constants.OPTION_PRESCALER); 
		this.registerCalculateTrigger(clockDivision);
		this.inputClock = source.getInputSocket(IP1Constants.INPUTSOCKET_IPERI1CLOCK);
		this.registerCalculateTrigger(inputClock);
		this.clockCK = source.getOption(IP1Constants.OPTION_OPERATION);
		this.registerCalculateTrigger(clockCK);
	}

	private String doubleToString(Double value) {
		// Rounds half up to six fraction digits with no grouping, so 1234.5678915 gives
		// 1234.567892. getInstance uses the default locale, so the decimal separator may be a
		// comma.
		NumberFormat nf = NumberFormat.getInstance();
		nf.setRoundingMode(RoundingMode.HALF_UP);
		nf.setMaximumFractionDigits(6);
		nf.setGroupingUsed(false);
		return nf.format(value);
	}

	protected void calculateInput() {
		(clockDivision.getSelection().getAdapter(
				IItemIssueChecker.class)).setIssue(checkIssue(inputClock));
		getck();
	}
	
	// Reads the baud divider used when clock CK3 is selected
	private void getck() {
		buadvalue=0;
		IAllocatableOptionSource source = this.getItem().getOption().getPeers();	
		IOption clockbaud = source.getOption(IP1Constants.OPTION_BAUEVALUE);
		if(clockbaud==null)
		{
			return;
		}
		if(this.clockCK.isActive(IP1Constants.ITEM_CK3))
		{
			itembaudvalue = (IDynamicItem) source.getOption(IP1Constants.OPTION_BAUEVALUE).getItem(IP1Constants.OPTION_BAUEVALUE);
			// Registered on every pass where CK3 is active, so edits to the divider cause a
			// recalculation.
			registerCalculateTrigger(itembaudvalue);
			String stringInput = this.itembaudvalue.getInput().trim();
			try {
				buadvalue = super.parseIntInput(stringInput);
				// A zero or unparsable entry becomes 1, so the CK3 division below never divides by
				// zero.
				if(buadvalue==0)
				{
					buadvalue=1;
				}
			} catch (Exception e) {
				buadvalue = 1;
			}
		}
	}

	protected void calculateRegisterValue() {
        if(this.itembaudvalue!=null)
        {
        	 if(this.clockCK.isActive(IP1Constants.ITEM_CK3))
        	 {
        		 int doubleInput = this.buadvalue-1;
                 setRegisterValue(doubleInput);
        	 }
        }
    }

	protected void calculateActualInput() {
		// The cast requires the socket value to be a Double. The prescaler selection's input text
		// is parsed as the divisor.
		double clock = (Double) this.inputClock.getValue();
		double devide = Double.parseDouble(clockDivision.getSelection()
				.getInput());
		double actualInput;
		if(this.itembaudvalue!=null)
        {
			if(this.clockCK.isActive(IP1Constants.ITEM_CK3))
			{
				// Example: a clock of 80000000, prescaler 4 and divider 5 give 80000000 / 4 / 5 /
				// 1000 = 4000.
				actualInput = clock / devide/buadvalue/(double)1000;
			}
			else
			{
				actualInput = clock / devide/(double)1000;
			}
        }
		else
		{
			actualInput = clock / devide/(double)1000;
		}
		this.setActualInput(doubleToString(actualInput));
	}

}
