package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip2.extpwm;

import com.velrator.smc.issue.IIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import java.math.BigInteger;
import java.math.RoundingMode;

/**
 * @brief Actual duty value calculator
 *
 */
public class PWMDutyCalculator extends AbstractItemValueCalculator {

	// Parameter socket
    private IInputSocket	inputSocket;
	
	private IOption			optClockDivision;
	private IOption			optPeriodUnit;
	private IOption			optPeriod;
	private IItem			itmPeriodValue;

	/**
	 * Period register value. It is set by calculateInput and read by calculateRegisterValue and
	 * calculateActualInput, so those give stale or zero results until calculateInput has run.
	 */
	private long TRDGRAnValue;

	private static final int	PERIOD_COUNT_MIN		= 0;
	private static final int	PERIOD_COUNT_MAX		= 65535;
	
	// value for Register
	private static final int	REGISTER_COUNT_MIN		= 0;
	private static final int	REGISTER_COUNT_MAX		= 65535;

	/**
	 * registers InputSockets and Options 
	 */
	@Override
	protected void registerCalculateTriggers() {
		super.registerCalculateTriggers();

		IAllocatableOptionSource options = getItem().getOption().getPeers();

		//get timer RD clock input socket
		this.inputSocket = options.getInputSocket(IP2ExtPWMMConstants.INSOCKET_FTRD);
		if(this.inputSocket != null) {
			registerCalculateTrigger(this.inputSocket);
		} 

		this.optClockDivision = options.getOption(IP2ExtPWMMConstants.OPT_CLOCK_SOURCE);
		if(this.optClockDivision != null){
			registerCalculateTrigger(this.optClockDivision);
		} 
		
		this.optPeriodUnit = options.getOption(IP2ExtPWMMConstants.OPT_PWM_PERIOD_UNIT);
		if(this.optPeriodUnit != null ) {
			registerCalculateTrigger(this.optPeriodUnit);
		} 
		
		this.optPeriod = options.getOption(IP2ExtPWMMConstants.OPT_PWM_PERIOD);
		// optPeriod is used without a null check, so the pwmPeriod option must exist among the
		// peers.
		this.itmPeriodValue = optPeriod.getItem(IP2ExtPWMMConstants.ITM_PWM_PERIOD_VALUE);
		if(this.itmPeriodValue != null){
			registerCalculateTrigger(this.itmPeriodValue);
		} 
	}

	/**
	 * Calculates duty value limit from period register and initializes widget's limit property 
	 */
	protected void calculateInput() {
		// must call this method to calculate registerValue because we don't calculate duty in other calculator 
		// and registerValue of TRDGRAn that is used in the calculateActualInput() method is set in this method
		if (optPeriodUnit.isActive(IP2ExtPWMMConstants.ITM_COUNT) || optClockDivision.isActive(IP2ExtPWMMConstants.ITM_CLOCK_SOURCE_TRDCLK)) {
			// no timer clock needed when the period is a count or the clock is external
		} else if (this.inputSocket == null) {			
			// nothing todo if there is no valid timer clock input value 
			return;
		} else {
			// clock input socket issue
			IIssue issue = checkIssue(this.inputSocket);
			if (issue != null) {
				setIssue(issue);
				return;
			}
		}

		this.TRDGRAnValue = calculateTRDGRAnRegisterValue(PERIOD_COUNT_MIN, REGISTER_COUNT_MIN, REGISTER_COUNT_MAX);
		// Limits keep the duty register inside 0..65535. With TRDGRAn 999 the maximum is 100 * 999
		// / 1000 = 99.9, and the minimum stays 0 unless TRDGRAn exceeds 65535.
		double min = Math.max(100.0 * (this.TRDGRAnValue - REGISTER_COUNT_MAX) / (this.TRDGRAnValue + 1), 0);
		double max = 100.0 * (this.TRDGRAnValue - 0) / (this.TRDGRAnValue + 1);

		//initializing limit property
		calculateDoubleInput(this.getItem().getInput(), max, RoundingMode.DOWN, min, RoundingMode.UP, IP2ExtPWMMConstants.SCALE_3);
	}

	/**
	 * Calculates TRDGRAn register value. 
	 * @return the TRDGRAn register value. 
	 */
	private long calculateTRDGRAnRegisterValue(int offset, long min, long max) {
		long result;
		// Count or TRDCLK: the register is the entered count minus one minus offset, with no
		// clamping to min and max.
		if (optPeriodUnit.isActive(IP2ExtPWMMConstants.ITM_COUNT) || optClockDivision.isActive(IP2ExtPWMMConstants.ITM_CLOCK_SOURCE_TRDCLK)) {
			//case ITM_COUNT

			BigInteger Period;
			try{
				// An unparsable count yields register 0, which gives duty limits of 0..0.
				Period = parseBigIntegerInput(itmPeriodValue.getInput());
			} catch (Exception e) {
				return 0;
			}
			// short interval timer
			result = Period.longValue() - 1 - offset;
		} else {
			//case ITM_MS, ITM_US, ITM_NS
			
			double Period;
			
			try{
				Period = parseDoubleInput(itmPeriodValue.getInput());
			} catch (Exception e) {
				return 0;
			}
			
			// The socket value must be a non-null Double; unboxing null throws.
			double iTCnTClk =( Double ) this.inputSocket.getValue();
			// Counts = period * clock / (division * scale), rounded, less offset and one; 1000
			// counts give 999.
			result = Math.round((Period * iTCnTClk / (CalculatorUtility.getDivision(optClockDivision) * CalculatorUtility.getScale(optPeriodUnit))) - offset) - 1;
			// Clamp to min..max, which is 0..65535 when called from calculateInput.
			result = Math.min(result, max);
			result = Math.max(result, min);
			
		}
		
		return result;
	}



	/**
	 * calculate register value from duty value
	 */
	protected void calculateRegisterValue() {
		// Only the count unit lets this run without a clock socket; a TRDCLK clock with a time
		// unit still needs the socket here.
		if (!optPeriodUnit.isActive(IP2ExtPWMMConstants.ITM_COUNT) && this.inputSocket == null) {
			// nothing todo if pwm period is not "Count" and there is no valid timer clock input value
		} else {
			double duty = getInput();
			// Duty counts down from the top. With TRDGRAn 999 and duty 25, the register is 999 -
			// round(1000 * 25 / 100) = 749.
			this.setRegisterValue(TRDGRAnValue - Math.round((TRDGRAnValue + 1) * duty / 100.0));
		}
	}

	/**
	 * calculate actual duty value from register value
	 */
	protected void calculateActualInput() {
		// must call this method to calculate actualInput because we don't calculate PWM period in other calculator and TRDGRAn value that is used here is set in the calculateInput 
		if (!(optPeriodUnit.isActive(IP2ExtPWMMConstants.ITM_COUNT))) {
			// get actual timer clock frequency on pwm period is not "Count"
			if (this.inputSocket == null) {
				// nothing todo if pwm period is not "Count" and there is no valid timer clock input value
				return;
			} else {
				IIssue issue = checkIssue(this.inputSocket);
				if (issue != null) {
					// A clock issue reports actual duty as 0.
					setActualInput("0");
					return;
				}
			}
		} 

		long TRDGRAn = getRegisterValue();
		// Inverse of calculateRegisterValue: (999 - 749) / 1000 * 100 = 25.
		double actualDuty = 100.0 * (this.TRDGRAnValue - TRDGRAn)/ (this.TRDGRAnValue + 1);
		
		// set precision 3 for duty actualInput
		this.setActualInput(this.doubleToString(actualDuty, RoundingMode.UP, IP2ExtPWMMConstants.SCALE_3));
	}

}
