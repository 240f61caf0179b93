package com.velrator.smc.tools.swcomponent.codegenerator.rh850.rtc.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.binding.AbstractComplexCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

public class OptMode32768TagCondition extends AbstractComplexCondition{
	
	/**
	 * Boolean value to check whether RTCATCKI is 32768Hz
	 */
	private boolean check32768Value = true;
	/**
	 * Boolean value to check whether ErrorCorrectionSelection disable/enable
	 */
	private boolean checkErrorSelValue = false;
	/**
	 * the condition to check the 32768 value or error correction function
	 */
	private boolean checkErrorSel = false;
	
	/**
	 * Compare the Double 
	 */
	private static final double DOUBLE_OF_0000001 = 0.0000001;
	
	private static final String KEYVALUESPLITOR = ",";
	
	/**
	 * Effective only when both the RTCATCKI frequency and the error correction selection match the
	 * values given to initialize. Without the ErrorCorrectionSelection option, the result is the
	 * inverse of the expected 32768 flag.
	 */
	@Override
	public boolean calculateEffective(){
		// Get Allocatable Object
		IAllocatableOptionSource allocSource = getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
		// Get the option of the error correction function
		IOption errorOption = allocSource.getOption("ErrorCorrectionSelection");
		// Whether is has the error correction
		if (errorOption != null){
			
			// Get the input socket
			double inputValue = (double) allocSource.getInputSocket("RTCATCKI").getValue();
			// Check 32768 clock frequency
			boolean is32768 = Math.abs(inputValue - 32768) < DOUBLE_OF_0000001?true:false;
			// Get the option of error correction selection
			boolean isEnable = errorOption.getSelection() == errorOption.getItem("Enable");
			
			// With two configured values, both the frequency test and the Enable test must match.
			// For example, "true,false" means 32768Hz with error correction not enabled.
			if(checkErrorSel){
				if(isEnable == checkErrorSelValue && is32768 == check32768Value){
					return true;
				}else{
					return false;
				}
			}else{
				// With one configured value, the error correction selection is ignored and only
				// the frequency is tested.
				if(is32768 == check32768Value){
					return true;
				}else{
					return false;
				}
			}
			
		} else {
			// if does not has, only verified the first condition
			return !check32768Value;
		}
	}
		
	
	/**
	 * The triggers must cover exactly the inputs that calculateEffective reads. Nothing is
	 * registered without the ErrorCorrectionSelection option, since the result is then fixed.
	 */
	@Override
	protected void registerConditionTriggers() {
		// Get Allocatable Object
		IAllocatableOptionSource allocSource = getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
		// Get the option of the error correction function
		IOption errorOption = allocSource.getOption("ErrorCorrectionSelection");
		// Whether is has the error correction
		if (errorOption != null){
			IInputSocket iskt = allocSource.getInputSocket("RTCATCKI");
			registerConditionTrigger(iskt);
			// The selection only affects the result when the two-value form was configured.
			if(checkErrorSel){
				registerConditionTrigger(errorOption);
			}
		}
	}

	@Override
	public void initialize(String pProperty) {
		// "true,false" sets both expected values. Any other count of parts, including three, uses
		// only the first part. Boolean.parseBoolean gives false for anything but "true" in any
		// case.
		String[] keyValues = pProperty.split(KEYVALUESPLITOR);
		if (keyValues.length == 2){
			this.check32768Value = Boolean.parseBoolean(keyValues[0].trim());
			this.checkErrorSelValue = Boolean.parseBoolean(keyValues[1].trim());
			this.checkErrorSel = true;
		}else {
			this.check32768Value = Boolean.parseBoolean(keyValues[0].trim());
			this.checkErrorSel = false;
		}
	}
}
