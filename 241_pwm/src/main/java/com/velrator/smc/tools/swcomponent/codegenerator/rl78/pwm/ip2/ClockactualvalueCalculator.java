/*
 * Computes the shown counting-clock value for a PWM item from its peer options. It recalculates
 * when Prescaler, the CountingClock input socket or Operation changes. It reports clock problems
 * on the selected Operation entry and shows the clock divided by the prescaler and by 1000.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip2;

import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.IItemIssueChecker;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import java.math.RoundingMode;

public class ClockactualvalueCalculator extends AbstractItemValueCalculator {

	private IInputSocket inputClock;
	private IOption clockCK;
	private IOption clockDivision;
	
	/* (non-Javadoc)
	 * @see com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator#registerCalculateTriggers()
	 */
	@Override
	protected void registerCalculateTriggers() {
		super.registerCalculateTriggers();
		// Peers are the options of the same allocatable; the three fields are assigned only here,
		// so the calculate methods depend on this having run first.
		IAllocatableOptionSource source = this.getItem().getOption().getPeers();
		clockDivision=source.getOption("Prescaler");
		registerCalculateTrigger(clockDivision);
		
		
        this.inputClock = source.getInputSocket("CountingClock");
        registerCalculateTrigger(inputClock);
        
        this.clockCK = source.getOption("Operation");
        registerCalculateTrigger(clockCK);
       
		
	}

	/**
	 * The clock check result is set on the issue checker of whichever Operation choice is
	 * selected, not on this item.
	 */
	protected void calculateInput() {
		(clockCK
                .getSelection().getAdapter(IItemIssueChecker.class)).setIssue(checkIssue(inputClock));
	}

	protected void calculateRegisterValue() {
		
	}

	protected void calculateActualInput() {
		
		double clock = ((Double)this.inputClock.getValue()).doubleValue();
		
		double divide = Double.parseDouble(this.clockDivision.getSelection().getInput());
		
		// Example: a clock of 32000000 with prescaler 8 gives 32000000 / 8 / 1000 = 4000, rounded
		// half up to three fraction digits; a prescaler input that does not parse as a number
		// throws NumberFormatException.
		double actualInput = clock/divide/1000;
		this.setActualInput(doubleToString(actualInput, RoundingMode.HALF_UP,3));
	}
}
