package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip2.extpwm;

import com.velrator.smc.issue.IIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.ValidClockRatioIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import java.math.RoundingMode;

/**
 * @brief PWM period value calculator
 *
 */
public class PWMPeriodCalculator extends AbstractItemValueCalculator {

	// Parameter socket
    private IInputSocket	inputSocket;
	private IOption			optClockDivision;
	private IOption			optPeriodUnit;

	// value for Register
	private static final int	PERIOD_COUNT_MIN		= 0;
	private static final int	PERIOD_COUNT_MAX		= 65535;
	
	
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
		
	}

	/**
	 * Calculates period value limit and initializes widget's limit property 
	 */
	protected void calculateInput() {
		if (optPeriodUnit.isActive(IP2ExtPWMMConstants.ITM_COUNT) || optClockDivision.isActive(IP2ExtPWMMConstants.ITM_CLOCK_SOURCE_TRDCLK)) {
			// Short interval timer

			double min = 1.0;
			// Counts run from one to 65536, the register holding the count minus one (0..65535).
			double max = 65536.0;

			//initializing limit property
			if(max >= min && min >= 0){
				calculateDoubleInput(this.getItem().getInput(), max, RoundingMode.DOWN, min, RoundingMode.UP, CalculatorUtility.getFractionDigits(optPeriodUnit));
			}
		} else {
			// Long interval timer
			
			// nothing todo if there is no valid timer clock input value
			if (this.inputSocket != null) {
				// The socket value must be a non-null Double.
				double iTCnTClk = (Double) this.inputSocket.getValue();
				// A zero clock would divide by zero, so it raises ValidClockRatioIssue instead of
				// setting limits.
				if (iTCnTClk != 0.0) {
					// clock input socket issue
					IIssue issue = checkIssue(this.inputSocket);
					if (issue != null) {
						setIssue(issue);
						return;
					}

					// Limits are one and 65536 clock counts expressed in the selected unit: the
					// count times division times scale, divided by the clock.
					double min = 1.0 / iTCnTClk * CalculatorUtility.getDivision(optClockDivision) * CalculatorUtility.getScale(optPeriodUnit);
					double max = 65536.0 / iTCnTClk * CalculatorUtility.getDivision(optClockDivision) * CalculatorUtility.getScale(optPeriodUnit);
					
					//initializing limit property
					if(max >= min && min >= 0){
						calculateDoubleInput(this.getItem().getInput(), max, RoundingMode.DOWN, min, RoundingMode.UP, CalculatorUtility.getFractionDigits(optPeriodUnit));
					}

				} else {
					// set issue
					IIssue issue = new ValidClockRatioIssue();
					setIssue(issue);
				}
			}
		}	
	}

	/**
	 * calculate register value from period value
	 */
	protected void calculateRegisterValue() {
		double input = getInput();
		// The count unit and the TRDCLK source take the raw path here, as in calculateInput.
		if (optPeriodUnit.isActive(IP2ExtPWMMConstants.ITM_COUNT) || optClockDivision.isActive(IP2ExtPWMMConstants.ITM_CLOCK_SOURCE_TRDCLK)) {
			// short interval timer
			this.setRegisterValue((long)(input - 1));
		} else {
			// long interval timer

			if (this.inputSocket != null) {
				double iTCnTClk =( Double ) this.inputSocket.getValue();
				// Rounded counts minus one, not clamped; an input of exactly 1000 counts gives
				// register 999.
				long registerValue = (Math.round(input * iTCnTClk / (CalculatorUtility.getDivision(optClockDivision) * CalculatorUtility.getScale(optPeriodUnit))) - 1);
				
				this.setRegisterValue(registerValue);
			}
		}
	}

	/**
	 * calculate actual period value from register value
	 */
	protected void calculateActualInput() {
		long registerValue = getRegisterValue();

		if (optPeriodUnit.isActive(IP2ExtPWMMConstants.ITM_COUNT) || optClockDivision.isActive(IP2ExtPWMMConstants.ITM_CLOCK_SOURCE_TRDCLK)) {
			// short interval timer
			
			this.setActualInput(this.longToString(registerValue+ 1));
		} else {
			// long interval timer

			if (this.inputSocket != null) {
				IIssue issue = checkIssue(this.inputSocket);
				if (issue != null) {
					// A clock issue reports actual period as 0.
					setActualInput("0");
					return;
				}
				
				double iTCnTClk =( Double ) this.inputSocket.getValue();
			
				// Inverse of the register formula: (register + 1) counts times scale and division,
				// over the clock.
				double actualPeriod = ((registerValue + 1)  * CalculatorUtility.getScale(optPeriodUnit)) * CalculatorUtility.getDivision(optClockDivision) / iTCnTClk;
				
				this.setActualInput(this.doubleToString(actualPeriod, RoundingMode.UP, CalculatorUtility.getFractionDigits(optPeriodUnit)));
			}
		}
	}
}
