/*
 * Computes the operating clock as a string with three decimals. It takes the "CountClockC" input
 * frequency, scales it down by one million, and divides it by a divider read from the selected
 * "OptClk" item id. Both sources are registered as recalculation triggers. calculateInput stores
 * the string in nCLkValue, and calculateActualInput reuses it, so it needs calculateInput to have
 * run first.
 */
package com.velrator.smc.swc.cg.rx.ssmdsad.rx23eb;

import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import java.math.RoundingMode;
import java.util.Locale;

public class RX23EBOperationClk extends AbstractItemValueCalculator {
	private IInputSocket inputPCLKClock;
	private IOption optOperClock;
	@Override
    protected void registerCalculateTriggers()
    {
    	super.registerCalculateTriggers();
    	IAllocatableOptionSource source=getItem().getOption().getPeers();
    	inputPCLKClock=source.getInputSocket("CountClockC");
        registerCalculateTrigger(inputPCLKClock);
        optOperClock=source.getOption("OptClk");
        registerCalculateTrigger(optOperClock);
    }
	/**
	 * Shared between calculateInput and calculateActualInput; on a parse failure it keeps the
	 * value from the previous call.
	 */
	private String nCLkValue;
	private void updateClockSource()
	{
		double frequency=(Double) inputPCLKClock.getValue();
		if (Double.compare(frequency,0.0) != 0)
		{
			frequency=frequency/1000000;
		}

		IItem item=optOperClock.getSelection();
		String itemID=item.getId();
		String divString ;
		// Plain "PCLKB" means divide by one.
		if(itemID.equals("PCLKB"))
		{
			divString="1";
		}
		else
		{
			// Ids map to dividers, for example "PCLKB_4" gives "4" and "PCLKB_1_5" gives "1.5", so
			// 32 divided by 1.5 gives "21.333".
			divString=itemID.replace("PCLKB_", "");
			divString=divString.replace("_", ".");
		}
		try
		{
			double div=Double.parseDouble(divString);
			nCLkValue=String.format(Locale.ENGLISH, "%.3f", frequency/div);
		}
		catch(NumberFormatException e)
		{
		}

	}

	@Override
	protected void calculateInput() {
		updateClockSource();
		calculateDoubleInput(nCLkValue, 16.0, RoundingMode.FLOOR, 0.5, RoundingMode.FLOOR, 4);
		this.setInput(Double.valueOf(nCLkValue));

	}

	@Override
	protected void calculateRegisterValue() {
	}

	@Override
	protected void calculateActualInput()
	{
		this.setActualInput(nCLkValue);
	}
}
