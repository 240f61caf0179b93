/*
 * Shows the A/D conversion time implied by the item's cycle count and the fCLK input socket.
 * registerCalculateTriggers registers the socket, so a clock change recalculates the time.
 * calculateActualInput divides the cycle count by the scaled clock and formats the result. No
 * input check and no register value are computed.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.ad.ip2.adv;

import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;

import java.math.RoundingMode;

public class ConversionTimeCalculator extends AbstractItemValueCalculator{

	protected IInputSocket fCLK;
	protected int totalfCLKCycles;
	protected double actualConvertTime;
	
	/* (non-Javadoc)
	 * @see com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator#registerCalculateTriggers()
	 */
	@Override
	protected void registerCalculateTriggers() {
		super.registerCalculateTriggers();
		IAllocatableOptionSource optionSource = getItem().getOption().getPeers();
		fCLK = optionSource.getInputSocket("fCLK");
		this.registerCalculateTrigger(fCLK);	
	}
	
	/* (non-Javadoc)
	 * @see com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator#calculateRegisterValue()
	 */
	protected void calculateRegisterValue() {
		//no need to calculate
	}

	/* (non-Javadoc)
	 * @see com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator#calculateInput()
	 */
	protected void calculateInput() {
		//not implemented
	}

	/* (non-Javadoc)
	 * @see com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator#calculateActualInput()
	 */
	protected void calculateActualInput() {
		if(getFLCKValue()!=0){
			totalfCLKCycles = (int) getItem().getValue();
			// The socket value is divided by 1000 in getFLCKValue and again here; e.g. 32000000.0
			// gives 32, so 64 cycles give 2.0. The divisor is a double, so the int cycle count is
			// not truncated.
			actualConvertTime = totalfCLKCycles/(getFLCKValue()/1000);
		}
		else{
			// A zero clock skips the division and shows 0.
			actualConvertTime = 0;
		}
		// Smaller times get a larger precision argument: 4 below 10, 3 above 10 and below 100, and
		// 2 otherwise, which includes exactly 10.
		if(actualConvertTime<10){
			setActualInput(doubleToString(actualConvertTime, RoundingMode.HALF_UP, 4));
		}
		else if(actualConvertTime>10 && actualConvertTime<100){
			setActualInput(doubleToString(actualConvertTime, RoundingMode.HALF_UP, 3));
		}
		else {
			setActualInput(doubleToString(actualConvertTime, RoundingMode.HALF_UP, 2));
		}
	}

	protected double getFLCKValue(){
		// The socket value must be a Double or the cast fails.
		return (Double)fCLK.getValue()/1000;
	}
}
