/*
 * Calculates the IPERI1 baud divisor item. The item's input is passed to calculateIntInput with
 * bounds 1 and 256, and the register value is that input minus one. Changes to the Prescaler
 * option or to the IPERI1 counting clock socket trigger recalculation; both are found among the
 * peers of this item's option. No actual-input text is produced, because calculateActualInput is
 * empty.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputperdetect.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

/**
 * @Title: IPERI1BandactualvalueCalculator
 * 
 * @Description: 用于IPERI1结果计算
 */
public class IPERI1BandactualvalueCalculator extends AbstractItemValueCalculator {

	/********************************************************************************/
	// IPERI1波特率计算器  
	/********************************************************************************/	
	/**
	 * the clockDivision
	 */
	private IOption clockDivision;

	/**
	 * the inputClock
	 */
	private IInputSocket inputClock;
	

	/**
	 * @see com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator#registerCalculateTriggers
	 *      ()
	 */
	@Override
	protected void registerCalculateTriggers() {

		// Register parent trigger.
		super.registerCalculateTriggers();

		// bind option value source
		IAllocatableOptionSource source = getItem().getOption().getPeers();

		// bind option trigger
		this.clockDivision = source.getOption("Prescaler");
		// The literal matches IP1Constants.OPTION_PRESCALER. The division value is never read
		// here; only its changes matter, as a recalculation trigger.
		registerCalculateTrigger(this.clockDivision);

		// The literal matches IP1Constants.INPUTSOCKET_IPERI1CLOCK. Like the Prescaler, this
		// socket only serves as a trigger.
		this.inputClock = source.getInputSocket("IPERI1CountingClock");
		registerCalculateTrigger(this.inputClock);
	}

	protected void calculateInput() {
		
		// The item's raw input text is handed to calculateIntInput with maximum 256 and minimum 1,
		// matching the 1..256 range in the comment below.
		IItem item = getItem();

		//输出1-256
		this.calculateIntInput(item.getInput(), IP1Constants.NUMBERMAX255, IP1Constants.NUMBERMIN1);	
		
	}
	
	
	/**
	 * Left empty, so this item shows no derived actual value.
	 */
	protected void calculateActualInput() {
		
	}
	
	/**
	 * The stored input is truncated to int and reduced by one for the register. For example, input
	 * 256 gives 255 and input 1 gives 0.
	 */
	protected void calculateRegisterValue() {
		
		//第一个值减一
		int doubleToStr = (int)getInput()-1;
		setRegisterValue(doubleToStr);
	}

}
