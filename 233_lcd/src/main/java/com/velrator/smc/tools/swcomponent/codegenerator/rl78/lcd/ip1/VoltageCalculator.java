/*
 * Derives the VL4 voltage value from three peer options of this item's own option: the VL1 and VL2
 * voltage choices and the SlicesBias count. registerCalculateTriggers looks the peers up and
 * registers them as triggers. calculateInput computes the value and rounds it into
 * voltageVL4Value. calculateActualInput formats that field, so it relies on calculateInput having
 * run first.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.lcd.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import java.util.Locale;

public class VoltageCalculator  extends AbstractItemValueCalculator {	
	protected IOption optVoltageVL1;
	protected IOption optVoltageVL2;
	protected IOption optTimeSlice;
	/**
	 * Holds the last VL4 result from calculateInput, rounded to two decimals, until
	 * calculateActualInput formats it.
	 */
	protected Double voltageVL4Value;
	
	@Override
	protected void registerCalculateTriggers() {
		super.registerCalculateTriggers();

		IAllocatableOptionSource optionSource = getItem().getOption().getPeers();
		optVoltageVL1 = optionSource.getOption("VL1Voltage");
		registerCalculateTrigger(optVoltageVL1);

		optVoltageVL2 = optionSource.getOption("VL2Voltage");
		registerCalculateTrigger(optVoltageVL2);

		optTimeSlice = optionSource.getOption("SlicesBias");
		registerCalculateTrigger(optTimeSlice);
	}

	@Override
	protected void calculateInput() 
	{
		double biasNum = Double.parseDouble(optTimeSlice.getSelection().getInput());
		
		// Keeps only the digits of the selected item id and divides by 100, so an id whose only
		// digits are 300 gives 3.00; an id with no digits makes parseDouble throw
		// NumberFormatException.
		double valuevl1 = Double.parseDouble(optVoltageVL1.getSelection().getId().replaceAll("[^0-9]","")) / 100;
		double valuevl2 = Double.parseDouble(optVoltageVL2.getSelection().getId().replaceAll("[^0-9]","")) / 100;
		
		// With VL2 enabled, VL4 is VL2 times 1.5, so 3.00 gives 4.50; otherwise it is VL1 times
		// the slice count, so 1.00 with 3 gives 3.00.
		if (optVoltageVL2.getEnabled())
		{
			voltageVL4Value = valuevl2 * 1.5;
		}
		else
		{
			voltageVL4Value = valuevl1 * biasNum;
		}
		
		// Round a double to 2 decimal places
		voltageVL4Value = Math.round(voltageVL4Value * 100.0) / 100.0;
	}	

	@Override
	protected void calculateRegisterValue()
	{		
	}	

	@Override
	protected void calculateActualInput() 
	{	
		// set value VL4Voltage output
		setActualInput(String.format(Locale.ENGLISH, "%.2f",voltageVL4Value));
	}
}
