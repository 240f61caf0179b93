/*
 * Converts the delay-timer input, given in ms, us or ns, into a count of PCLK cycles and back
 * again. registerCalculateTriggers looks up the PCLK socket and the opdelaytmUnit option and
 * registers both as triggers. calculateInput then bounds the input to counts 0 to 65535,
 * calculateRegisterValue turns input/unit*clock into a count, and calculateActualInput converts
 * that count back into text.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ecm.c1m;

import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import java.math.RoundingMode;

/**
 * 
 * 	opdelaytmvalue option value, register value 0 - 65535 counts of PCLK
 * 
 */
public class TimerValueCalculator extends AbstractItemValueCalculator {
	/**
	 * Both fields are assigned only in registerCalculateTriggers, so the calculate methods depend
	 * on it having run first.
	 */
	private IOption delaytmUnit;
	private IInputSocket inputClock;


	@Override
	protected void registerCalculateTriggers() {
		super.registerCalculateTriggers();

		IAllocatableOptionSource source= this.getItem().getOption().getPeers() ;
	
		inputClock = source.getInputSocket("PCLK");
		 registerCalculateTrigger(inputClock);
		delaytmUnit = source.getOption("opdelaytmUnit");
		registerCalculateTrigger(delaytmUnit);
	}
	
	@Override
	protected void calculateInput() {
		IItem item = getItem();
		double unit = getUnit();
		double clock = (Double) inputClock.getValue();
		// With unit 1000 (ms) and clock 40000000, max = 65535*1000/40000000 = 1.638375; rounding
		// DOWN keeps the bound within the count range.
		double max = 65535.0*unit/clock;
		double min = 0.0*unit/clock;
		int fractionDigits = 0;
		// Input fraction digits are 6 for ms, 3 for us, and stay 0 for ns or any other unit.
		if(delaytmUnit.isActive("ms"))
		{
			fractionDigits = 6;
		}else if(delaytmUnit.isActive("us"))
		{
			fractionDigits = 3;
		}
		calculateDoubleInput(item.getInput(), max, RoundingMode.DOWN, min, RoundingMode.UP, fractionDigits);
	}
	
	@Override
	protected void calculateRegisterValue() {
		double doubleInput = getInput();
		
		double unit = getUnit();
		
		double clock = (Double) inputClock.getValue();
		
		double input = doubleInput/unit;
		
		// Adding 0.5 before the cast rounds a non-negative value to the nearest count: 1 ms at
		// clock 40000000 gives 0.001*40000000 = 40000.
		long registerValue = (long)(input*clock+0.5) ;
		
		setRegisterValue(registerValue);
	}
	
	@Override
	protected void calculateActualInput() {
		double clock = (Double) inputClock.getValue();
		double registerValue = getRegisterValue();
		double unit = getUnit();
		double actualInput = registerValue*unit/clock;
		setActualInput(actualInputToString(actualInput, unit));
	}
	
	private String actualInputToString(Double actualInput, Double unit) {
		int scale = 0;
		
		// Only the exact ms and us units get a scale; ns (1E09) keeps scale 0.
		if (unit == 1000.0) {

			scale = 6;

		} else if (unit == 1E06) {

			scale = 3;

		} 
		
		return doubleToString(actualInput,RoundingMode.HALF_UP, scale);
	}
	
	private double getUnit(){
		// Falls back to the ms unit, 1000, when none of the listed units is active.
		double unit = 1000.0;
		 if(delaytmUnit.isActive("ms"))
			{
				unit = 1000.0;
			}else if(delaytmUnit.isActive("us"))
			{
				unit = 1E06;
			}else if(delaytmUnit.isActive("ns"))
			{
				unit = 1E09;
			}
		
		return unit;
	}
	
}
