/*
 * Computes an item's actual clock value from the input clock socket and the prescaler option.
 * registerCalculateTriggers fetches the prescaler option, the input clock socket and the operation
 * clock option from the item's peers. It stores them in fields and registers each as a trigger,
 * and the other hooks depend on those fields being set. calculateInput flags an issue on the
 * selected operation clock item, while calculateRegisterValue does nothing.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.frequencydivider.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.IItemIssueChecker;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import java.math.RoundingMode;

public class ClockactualvalueCalculator extends AbstractItemValueCalculator{
	private IInputSocket	inputClock;
	private IOption clockDivision;
	private IOption clockCK;
	
	
	@Override
	protected void registerCalculateTriggers() {
		super.registerCalculateTriggers();
		IAllocatableOptionSource source = getItem().getOption().getPeers();
		clockDivision = source.getOption(IP1Constants.OPTION_PRESCALER);
		registerCalculateTrigger(clockDivision);
		inputClock = source.getInputSocket(IP1Constants.INPUTSOCKET_IPERI1CLOCK);
		registerCalculateTrigger(inputClock);
		
		clockCK = source.getOption(IP1Constants.OPTION_OPERATION);
		registerCalculateTrigger(clockCK);		
		
	}

	@Override
	protected void calculateInput() {
		clockCK.getSelection().getAdapter(IItemIssueChecker.class)
		.setIssue(checkIssue(inputClock));
		
	}

	@Override
	protected void calculateRegisterValue() {
		
	}

	@Override
	protected void calculateActualInput() {
		// The socket value is cast to Double, and the prescaler selection's input is parsed as a
		// number. For example, a clock of 32000000 with divisor 4 gives 32000000 / 4 / 1000 =
		// 8000. That result goes to doubleToString with HALF_UP rounding at three places.
		double clock = (Double) inputClock.getValue();
		double devide =Double.parseDouble(clockDivision.getSelection().getInput());
		double actualInput = clock /devide / 1000d;
		setActualInput(doubleToString(actualInput, RoundingMode.HALF_UP, 3));
		
	}
}
