/*
 * Computes the divided timer clock shown as this item's actual input, and attaches clock-source
 * issues to the items of the clockSource option. registerCalculateTriggers looks up that option
 * and the timerRDClock and fclkClock sockets, stores them in fields, and registers each one as a
 * trigger. calculateInput and calculateActualInput read those fields, as do the two effectiveness
 * helpers, so they rely on the trigger registration having run first. calculateInput picks which
 * items get issues cleared or set, based on the selected divider and on whether each clock is
 * nonzero and effective.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip2.pwm;

import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.IItemIssueChecker;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.InputDisabledIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip2.pwm3.PWM3Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import java.math.RoundingMode;

/**
 * Calculate the actual input for the frequency.
 */
public class ClockactualvalueCalculator extends AbstractItemValueCalculator {
	/**
	 * The timerRDClock socket. Its value is the dividend in calculateActualInput, and it is the
	 * socket checked by getinputClockEffective and by checkIssue.
	 */
	private IInputSocket inputClock;

	/**
	 * The clockSource option. Its selected item's id picks the divider case, or the external
	 * input, and that item's input text is parsed as the divisor.
	 */
	private IOption clockDivision;

	/**
	 * The fclkClock socket. It is read only by getEffective, which decides whether the clk2 to
	 * clk32 selections get the invalid clock source issue.
	 */
	private IInputSocket inputClockfclk;

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.velrator.smc.tools.swcomponent.codegenerator.setting.
	 * AbstractItemValueCalculator#registerCalculateTriggers()
	 */
	@Override
	protected void registerCalculateTriggers() {
		// The base-class triggers are kept before the three extra ones are added here.
		super.registerCalculateTriggers();

		IAllocatableOptionSource source = this.getItem().getOption().getPeers();

		this.clockDivision = source.getOption("clockSource");
		this.registerCalculateTrigger(this.clockDivision);

		this.inputClock = source.getInputSocket("timerRDClock");
		this.registerCalculateTrigger(this.inputClock);

		this.inputClockfclk = source.getInputSocket("fclkClock");
		this.registerCalculateTrigger(this.inputClockfclk);

	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.velrator.smc.tools.swcomponent.codegenerator.setting.
	 * AbstractItemValueCalculator#calculateInput()
	 */
	@Override
	protected void calculateInput() {
		// This issue is built on every call, but only the clk2, clk4, clk8 and clk32 branches
		// attach it. It names fclk and the tmrd component text.
		ClockSourceIssue issue = new ClockSourceIssue();
		issue.setClkDescription("fclk", PWMMessages.tmrd);
		
		// With the external input selected, the issues are cleared on all six selectable items,
		// whatever the state of either clock.
		if (clockDivision.getSelection().getId().equals("input")) {
			
			
			IItemIssueChecker clkCheck = clockDivision.getItem("clk").getAdapter(IItemIssueChecker.class);
			clkCheck.setIssue(null);
			
			IItemIssueChecker clkCheck2 = clockDivision.getItem("clk2").getAdapter(IItemIssueChecker.class);
			clkCheck2.setIssue(null);
			
			IItemIssueChecker clkCheck4 = clockDivision.getItem("clk4").getAdapter(IItemIssueChecker.class);
			clkCheck4.setIssue(null);
			
			IItemIssueChecker clkCheck8 = clockDivision.getItem("clk8").getAdapter(IItemIssueChecker.class);
			clkCheck8.setIssue(null);
			
			IItemIssueChecker clkCheck32 = clockDivision.getItem("clk32").getAdapter(IItemIssueChecker.class);
			clkCheck32.setIssue(null);
			
			IItemIssueChecker inputClockCheck = clockDivision.getItem("input").getAdapter(IItemIssueChecker.class);
			inputClockCheck.setIssue(null);
			
		} else if (getinputClockEffective()) {
			 // This point is reached only when the timer clock is nonzero and effective. If fclk
			 // is not effective, clk clears the issues on all six items, while clk2 to clk32 get
			 // the invalid clock source issue.
			 if(!getEffective() && clockDivision.getSelection().getId().equals("clk")){
				IItemIssueChecker clkCheck = clockDivision.getItem("clk").getAdapter(IItemIssueChecker.class);
				clkCheck.setIssue(null);
				
				IItemIssueChecker clkCheck2 = clockDivision.getItem("clk2").getAdapter(IItemIssueChecker.class);
				clkCheck2.setIssue(null);
				
				IItemIssueChecker clkCheck4 = clockDivision.getItem("clk4").getAdapter(IItemIssueChecker.class);
				clkCheck4.setIssue(null);
				
				IItemIssueChecker clkCheck8 = clockDivision.getItem("clk8").getAdapter(IItemIssueChecker.class);
				clkCheck8.setIssue(null);
				
				IItemIssueChecker clkCheck32 = clockDivision.getItem("clk32").getAdapter(IItemIssueChecker.class);
				clkCheck32.setIssue(null);
				
				IItemIssueChecker inputClockCheck = clockDivision.getItem("input").getAdapter(IItemIssueChecker.class);
				inputClockCheck.setIssue(null);
				
			}else if(!getEffective() && clockDivision.getSelection().getId().equals("clk2"))
			 {
				 // Only the selected item receives the issue; issues already set on the other
				 // divider items are left unchanged.
				 clockDivision.getSelection().getAdapter(IItemIssueChecker.class).setIssue(issue);
			 }
			 else if(!getEffective() && clockDivision.getSelection().getId().equals("clk4"))
			 {
				 clockDivision.getSelection().getAdapter(IItemIssueChecker.class).setIssue(issue);
			 }
			 else if(!getEffective() && clockDivision.getSelection().getId().equals("clk8"))
			 {
				 clockDivision.getSelection().getAdapter(IItemIssueChecker.class).setIssue(issue);
			 }
			 else if(!getEffective() && clockDivision.getSelection().getId().equals("clk32"))
			 {
				 clockDivision.getSelection().getAdapter(IItemIssueChecker.class).setIssue(issue);
			 }
			  else {
				// This branch covers an effective fclk with any divider, plus any selection id not
				// matched above. The selection's issue is replaced by whatever checkIssue returns
				// for the timer clock socket.
				clockDivision.getSelection().getAdapter(IItemIssueChecker.class).setIssue(checkIssue(inputClock));
			}
		} else {
			// Here the timer clock is zero or not effective. The issue goes on this item itself,
			// naming the trdClock input and the clock page, and the divider items' issues are not
			// touched.
			InputDisabledIssue issues = new InputDisabledIssue();
			issues.setInput(PWM3Messages.trdClock, PWM3Messages.clockPage);
			this.setIssue(issues);
		}

	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.velrator.smc.tools.swcomponent.codegenerator.setting.
	 * AbstractItemValueCalculator#calculateRegisterValue()
	 */
	@Override
	protected void calculateRegisterValue() {
		// nothing to do
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.velrator.smc.tools.swcomponent.codegenerator.setting.
	 * AbstractItemValueCalculator#calculateActualInput()
	 */
	@Override
	protected void calculateActualInput() {
		// The socket value is cast to Double, and the divisor is parsed from the selection's input
		// text before the input case is tested. That text must parse as a number for every
		// selection, because Double.parseDouble throws otherwise. For example, 32000 divided by 4
		// and then by 1000 gives 8.
		double clock = (Double) this.inputClock.getValue();
		double divide = Double
				.parseDouble(this.clockDivision.getSelection().getInput());
		double actualInput = clock / divide / 1000;

		// The external input divides no internal clock, so the computed quotient is discarded and
		// 0.0 is shown instead.
		if (clockDivision.getSelection().getId().equals("input")) {
			actualInput = 0.0d;
		}

		// The result is formatted by doubleToString with HALF_UP rounding and a scale argument of
		// 3.
		this.setActualInput(doubleToString(actualInput, RoundingMode.HALF_UP, 3));

	}

	/**
	 * Returns true only when the fclk value is nonzero and the input for the socket's current
	 * selection reports itself effective. An exception from that lookup is swallowed, and the
	 * result then stays false.
	 */
	protected boolean getEffective() {

		boolean isEffective = false;

		double clock = (Double) this.inputClockfclk.getValue();
		if (clock != 0.0) {
			try {
				isEffective = this.inputClockfclk.getInput(
						this.inputClockfclk.getSelection()).getEffective();
			} catch (Exception e) {
			}
		}

		return isEffective;
	}

	/**
	 * Does the same as getEffective for the timer clock socket: a zero value or an exception in
	 * the lookup yields false, which sends calculateInput to its input-disabled branch.
	 */
	protected boolean getinputClockEffective() {

		boolean isEffective = false;

		double clock = (Double) this.inputClock.getValue();
		if (clock != 0.0) {
			try {
				isEffective = this.inputClock.getInput(
						this.inputClock.getSelection()).getEffective();
			} catch (Exception e) {
			}
		}

		return isEffective;
	}
}
