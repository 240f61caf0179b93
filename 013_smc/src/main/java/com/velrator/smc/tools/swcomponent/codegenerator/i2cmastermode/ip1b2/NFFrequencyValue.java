/*
 * Derives the noise filter clock frequency by dividing the CountingClockB socket value by a factor
 * chosen from the selected NFClock item, and recalculates when either one changes. calculateInput
 * stores the result as the item's input, and calculateActualInput shows the same value as text; no
 * register value is computed. For example, a 32000000 clock with a selection whose name contains
 * "4" gives 8000000.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.i2cmastermode.ip1b2;

import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import java.util.Locale;

public class NFFrequencyValue extends AbstractItemValueCalculator {

	protected IInputSocket inputPCLKBClock;
	
	protected IOption optNFClock;
	
	protected double fCLkValue;
	
	
	@Override
	protected void registerCalculateTriggers() 
	{
		super.registerCalculateTriggers();
		
		IAllocatableOptionSource source = getItem()
		.getOption().getPeers();
		inputPCLKBClock = source.getInputSocket("CountingClockB");
		registerCalculateTrigger(inputPCLKBClock);
		optNFClock = source.getOption("NFClock");
		registerCalculateTrigger(optNFClock);
	}
	
	protected void updateClockSourceFre()
	{
		// The value is unboxed directly, so a null socket value throws NullPointerException.
		double frequency = (Double)inputPCLKBClock.getValue();
		IItem item = optNFClock.getSelection();
		String itemName = item.getName();
		int div = 1;
		// Digits are tested by substring in the order 1, 2, 4, 8, so the first match wins, and a
		// name containing none of them keeps a divisor of 1.
		if (itemName.contains("1"))
		{
			div = 1;
		}else if(itemName.contains("2"))
		{
			div = 2;
		}else if(itemName.contains("4"))
		{
			div = 4;
		}else if(itemName.contains("8"))
		{
			div = 8;
		}
		// The cast applies to frequency before the division, so the long division truncates; for
		// example, 1000001 / 2 gives 500000.
		String nfCLkValue = String.format(Locale.ENGLISH,"%d",(long)frequency/div );
		fCLkValue = Double.valueOf(nfCLkValue);
	}
	

	@Override
	protected void calculateInput() 
	{
		updateClockSourceFre();
		setInput(fCLkValue);
	}
	
	

	@Override
	protected void calculateRegisterValue() {
	
	}
	

	@Override
	protected void calculateActualInput() {
	  setActualInput(Double.toString(fCLkValue));
	}

}
