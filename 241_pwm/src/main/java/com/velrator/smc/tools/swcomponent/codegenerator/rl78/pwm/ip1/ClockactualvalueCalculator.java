/*
 * Works out the actual counting rate shown for a PWM channel. It watches the Prescaler option, the
 * CountingClock input and the Operation option, recomputing when any of them changes. It divides
 * the clock by the prescaler and then by 1000. Any clock issue is attached to the item behind the
 * selected Operation entry.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.IItemIssueChecker;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import java.math.RoundingMode;

public class ClockactualvalueCalculator extends AbstractItemValueCalculator {
	
    private IInputSocket inputClock;
    private IOption clockDivision;
    private IOption clockCK;
	
	@Override
	protected void registerCalculateTriggers() {
        super.registerCalculateTriggers();
		
        // All three sources are looked up on the peers of this item's own option, so they belong
        // to the same allocatable.
        IAllocatableOptionSource source = this.getItem().getOption().getPeers();
        this.clockDivision = source.getOption("Prescaler");
        this.registerCalculateTrigger(this.clockDivision);
        
        this.inputClock = source.getInputSocket("CountingClock");
		this.registerCalculateTrigger(this.inputClock);
        
        this.clockCK =  source.getOption("Operation");
        this.registerCalculateTrigger(this.clockCK);
	}
	
	/**
	 * The clock's issue lands on the selected Operation entry's issue checker rather than on this
	 * item.
	 */
	protected void calculateInput() {
		(this.clockCK.getSelection()
				.getAdapter(IItemIssueChecker.class))
				.setIssue(this.checkIssue(this.inputClock));
	}
	
	protected void calculateRegisterValue() {//Not Impl calculateRegisterValue().
	}

	protected void calculateActualInput() {
		double clock;
		double divide;
		
		clock = (Double)this.inputClock.getValue();
		divide = Double.parseDouble(this.clockDivision.getSelection().getInput());
		
		// For example, a clock of 32000000 with prescaler "4" gives 32000000 / 4 / 1000 = 8000,
		// stored as "8000.000" after HALF_UP rounding to three digits.
		double actualInput = clock / divide /1000;
		this.setActualInput(doubleToString(actualInput,  RoundingMode.HALF_UP, 3));
	}
}
