/*
 * Reports an issue on the operation clock item based on the state of the fCLK input socket, and
 * produces no register or actual value. Recalculation is triggered by fCLK, the operation clock
 * option and the divisor option, though only fCLK is inspected.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.delaycount.ip3;

import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

public class OperationClockCalculator extends AbstractItemValueCalculator {

	/*
	 * @see com.velrator.smc.tools.swcomponent.codegenerator.setting.
	 * AbstractItemValueCalculator#registerCalculateTriggers()
	 */
	@Override
	protected void registerCalculateTriggers() {
		super.registerCalculateTriggers();

		// Trigger sources are looked up by name on the option source returned by getPeers of this
		// item's option.
		IAllocatableOptionSource opt = getItem().getOption().getPeers();

		inputClock = opt.getInputSocket(IP3Constants.INPUTSOCKET_FCLK);
		registerCalculateTrigger(inputClock);

		operationClock = opt
				.getOption(IP3Constants.OPTION_OPERATION_CLOCK);
		registerCalculateTrigger(operationClock);

		clockDivision = opt.getOption(IP3Constants.OPTION_COUNTING_CLOCK);
		registerCalculateTrigger(clockDivision);

	}

	public OperationClockCalculator() {
	}

	/*
	 * @see com.velrator.smc.tools.swcomponent.codegenerator.setting.
	 * AbstractItemValueCalculator#calculateInput()
	 */
	@Override
	protected void calculateInput() {
		// The issue is recomputed on every trigger from checkIssue on the fCLK socket.
		setIssue(checkIssue(inputClock));
	}

	@Override
	protected void calculateRegisterValue() {

	}

	@Override
	protected void calculateActualInput() {


	}

	private IInputSocket inputClock;

	private IOption operationClock;

	private IOption clockDivision;

}
