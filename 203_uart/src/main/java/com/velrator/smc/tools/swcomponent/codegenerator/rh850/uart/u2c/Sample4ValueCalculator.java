/*
 * Keeps the input of the 4-sample baud rate item equal to the PCLK clock divided by 4, truncated
 * to a whole number. U2CUART attaches it to the cmBaudrate_4sample item.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.uart.u2c;

import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;

/**
 * Sets the 4-sample baudrate item input to PCLK / 4.
 */
public class Sample4ValueCalculator extends AbstractItemValueCalculator
{
	protected IInputSocket inputPclk;

	@Override	
	protected void  registerCalculateTriggers()
	{
		super.registerCalculateTriggers();
		
		IAllocatableOptionSource source = this.getItem().getOption().getPeers();

		// Registering the PCLK socket makes the item recompute whenever the clock changes.
		inputPclk = source.getInputSocket("PCLK");
		this.registerCalculateTrigger(inputPclk);
	}

	@Override
	protected void calculateInput() {
		IItem item = this.getItem();	
		IAllocatableOptionSource source = this.getItem().getOption().getPeers();
		inputPclk = source.getInputSocket("PCLK");		

		// The socket value must be a Double for this cast. The int cast truncates, so a clock of
		// 10,000,002 gives 2,500,000.5 and then "2500000".
		double clovalue = (Double) inputPclk.getValue()/4;		
		int input = (int)clovalue;
		item.setInput(String.valueOf(input));
	}
	
	@Override
	protected void calculateActualInput() {
		
	}
	
	@Override
	protected void calculateRegisterValue() {
		
	}

}
