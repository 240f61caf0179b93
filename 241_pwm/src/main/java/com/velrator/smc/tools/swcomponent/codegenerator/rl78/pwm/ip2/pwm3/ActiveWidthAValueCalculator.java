/*
 * Validates the pin A active width against the PWM period: the width may range from register 0 up
 * to the period's register value, so regMax follows whatever the period entry converts to. The
 * calculator listens to the period item's issue checker, so a new issue there re-runs
 * refreshCalculate. While the period has an error other than a clock-ratio issue, this item
 * reports a range issue, and for any period error it shows zero.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip2.pwm3;

import com.velrator.smc.issue.IIssue;
import com.velrator.smc.issue.SeverityType;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.IItemIssueChecker;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.ValidClockRatioIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.DynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import java.math.RoundingMode;

public class ActiveWidthAValueCalculator extends AbstractInputValueCalculator {
	protected DynamicItem itmPWMInput;
	protected IOption pwmUnit;
	
	@Override
	protected void registerCalculateTriggers() {
		super.registerCalculateTriggers();
		// Count entries map straight to register values, with no offset.
		adjustValue = 0;
		IAllocatableOptionSource optionSource = getItem().getOption().getPeers();
		intervalUnit = optionSource.getOption("pinAPeriodUnit");//pinAPeriodUnit				
		registerCalculateTrigger(intervalUnit);
		// The listener below is only added when the period item offers an issue checker.
		itmPWMInput = (DynamicItem)optionSource.getOption("pwmPeriod").getSelection();//PWMperiod				
		registerCalculateTrigger(itmPWMInput);
		IItemIssueChecker checker = itmPWMInput.getAdapter(IItemIssueChecker.class);
		if (checker != null){
			checker.addIssueListener(itemIssueListener);
		}//if..
		pwmUnit = optionSource.getOption("pwmPeriodUnit");//pwmPeriodUnit
		registerCalculateTrigger(pwmUnit);			
	}
	
	@Override
	protected void calculateRegisterRange(){
		// The period is converted with an adjustment of 1 and clamped to 0..0xFFFF, so a period of
		// 1000 counts gives regMax 999 and a width of at most 999.
		long regPWM = calculateOtherRegisterValue(itmPWMInput, pwmUnit, 1, 0, 0xFFFF);
		regMin = 0;
		regMax = regPWM;
	}
	
	@Override
	protected void calculateInput() {
		IItemIssueChecker checker = itmPWMInput.getAdapter(IItemIssueChecker.class);
		IIssue issue = checker.getIssue();
		// A clock-ratio issue on the period falls through to the normal path, which checks the
		// clock itself.
		if (issue != null && issue.getType() == SeverityType.Error && !(issue instanceof ValidClockRatioIssue)){
			DependInputRangeIssue pwmIssue = new DependInputRangeIssue();
			pwmIssue.setParam(PWM3Messages.ePWMRangeIssue);
			setIssue(pwmIssue);
		}else{			
			super.calculateInput();
		}//if..
	}
	
	@Override
	protected void calculateActualInput() {
		IItemIssueChecker checker = itmPWMInput.getAdapter(IItemIssueChecker.class);
		IIssue issue = checker.getIssue();
		if (issue != null && issue.getType() == SeverityType.Error){
			setActualInput(doubleToString(0, RoundingMode.HALF_UP, getFractionDigits()));
		}else{
			super.calculateActualInput();
		}//if..
	}
}
