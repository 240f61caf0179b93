/*
 * Validates a dead-time input, converts it to a 16-bit register count and recomputes the resulting
 * actual time. The prescaler, counting clock, mode, baud and MASTER children come from the parent
 * allocatable of the item's peers, while the dead-time unit comes from the peers themselves.
 * calculateInput bounds the input between one count and the selected master channel's period,
 * calculateRegisterValue turns the time into count minus one, and calculateActualInput turns the
 * stored register back into time. buadvalue and intervalUnit are shared fields refreshed as side
 * effects of checkBuadValueEnable and getmastervalue.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.tpwmdt.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import java.math.RoundingMode;

public class DeadtimeCalculator extends AbstractItemValueCalculator {
	private IOption channelNum;
	private IInputSocket inputClockclock;
	private int buadvalue = 0;
	private IOption clockDivision;
	private IDynamicItem itembaudvalue;
	private IOption intervalUnit;
	private IOption dtUnit;
	private IOption clockCK;
	
	@Override
	protected void registerCalculateTriggers() {
		super.registerCalculateTriggers();
		// Settings shared with the master channel sit on the parent allocatable, which is reached
		// through the peers' allocatable.
		IAllocatableOptionSource sourceparent = 
				getItem().getOption().getPeers().getAllocatable().getParent().getAdapter(IAllocatableOptionSource.class);
	
		clockDivision = sourceparent.getOption("Prescaler");
		registerCalculateTrigger(clockDivision);
		
		IOption channelnum2;
		channelnum2 = 
				getItem().getOption().getPeers().getAllocatable().getParent().getAdapter(IAllocatableOptionSource.class).getOption("masterchannelsel");
		channelNum=channelnum2;
				
		inputClockclock = sourceparent.getInputSocket("CountingClock");
		registerCalculateTrigger(inputClockclock);
		
		IInputSocket inputClockclocks;
		inputClockclocks = sourceparent.getInputSocket("slaveClock");
		// slaveClock is only registered as a trigger; every calculation below reads CountingClock.
		registerCalculateTrigger(inputClockclocks);
		
		IOption channelnumsel;
		channelnumsel = sourceparent.getOption("masterchannelsel");
		registerCalculateTrigger(channelnumsel);
		
		clockCK = sourceparent.getOption("Operation");
		registerCalculateTrigger(clockCK);
		
		IOption clockbaud;
		clockbaud = sourceparent.getOption("Bauevalue");
		IAllocatableOptionSource source = getItem().getOption().getPeers();
		// dtUnit comes from the item's own peers, not from the parent, and gives the unit of the
		// dead-time input.
		dtUnit = source.getOption("dtvalueUnit");
		registerCalculateTrigger(dtUnit);
		
		if(clockbaud != null){
			itembaudvalue = (IDynamicItem)clockbaud.getItem("Bauevalue");
			registerCalculateTrigger(itembaudvalue);
		}
		
		// For each MASTERn child of the parent, with n from 0 to 15, the interval value and unit
		// become triggers. intervalUnit keeps the last existing child's unit until getmastervalue
		// replaces it.
		for (int i=0;i<=15;i++)
		{
			String cmdKey = "MASTER";
			cmdKey += Integer.toString(i);
			
			if((getItem().getOption().getPeers().getAllocatable().
					getParent().getAdapter(IAllocatableOptionSource.class)).getAllocatable().containsChild(cmdKey)){
				Allocatable cmd = (getItem().getOption().getPeers().getAllocatable().
						getParent().getAdapter(IAllocatableOptionSource.class)).getAllocatable().getChild(cmdKey);
				IAllocatableOptionSource ap = (cmd.
						getAdapter(IAllocatableOptionSource.class)).getAllocatable().getAdapter(IAllocatableOptionSource.class);
				
				registerCalculateTrigger(ap.getOption("IntervalValue").getItem("IntervalValue"));
				
				intervalUnit = ap.getOption("IntervalUnit");
				registerCalculateTrigger(intervalUnit);
			}
		}
	}
	
	
	protected void calculateInput() {
		IItem item = getItem();
		double devide = 1, unit = 1, clock = 1, minvalue = 0, maxvalue = 0;
		devide = Double.parseDouble(clockDivision.getSelection().getInput());
		unit=getUnit();
		clock = (Double) inputClockclock.getValue();
		// The master period as a count, used for the upper bound.
		long regValue = getmasterregvalue();

		if(clockCK.isActive("CK3") && checkBuadValueEnable()){
			// The minimum is one count period, devide * buadvalue * unit / clock, written as a
			// reciprocal.
			minvalue = 1 / (clock / devide / buadvalue / unit);
			maxvalue = regValue * devide * unit * buadvalue / clock;
			// If the master period is shorter than one count, the maximum is raised to the minimum
			// so that the range never inverts.
			maxvalue = maxvalue < minvalue ? minvalue : maxvalue;
		}else{
			// Example: regValue 8000, devide 1, unit 1000000 and clock 80000000 give a maximum of
			// 100 and a minimum of 1 / 80 = 0.0125.
			maxvalue = regValue * devide * unit / clock;
			minvalue = 1 / (clock / devide / unit);
			maxvalue = maxvalue < minvalue ? minvalue : maxvalue;
			
		}
		int fractiondigits = 0;
		// ms allows 6 fraction digits, us allows 3, and any other unit allows 0.
		if(dtUnit.isActive("ms")){
			fractiondigits = 6;
		}else if(dtUnit.isActive("us")){
			fractiondigits = 3;
		}
		// The maximum is passed with RoundingMode.DOWN and the minimum with RoundingMode.UP.
		calculateDoubleInput(item.getInput(), maxvalue, RoundingMode.DOWN, minvalue, RoundingMode.UP, fractiondigits);
	}
	
	
	protected void calculateRegisterValue() {
		// getInput returns the value accepted by calculateInput, expressed in dtUnit.
		double doubleInput = getInput();
		double devide = 1, unit = 1, clock = 1;
		devide = Double.parseDouble(clockDivision.getSelection().getInput());
		unit = getUnit();
		clock = (Double) inputClockclock.getValue();
		
		doubleInput = doubleInput / unit; 
		int regmax = 65535;
		
		int registerValue = 0;
		
		if(clockCK.isActive("CK3") && checkBuadValueEnable()){
			// Example: an input of 1 in us with clock 80000000 and devide 1 gives 1 / 1000000 *
			// 80000000 = 80. Adding 0.5 and truncating keeps 80, and minus 1 stores 79.
			registerValue = (int) (doubleInput * clock / (devide * buadvalue) + 0.5) - 1;
		}else{
			registerValue = (int) (doubleInput * clock / devide + 0.5) - 1;
		}
		// Only the upper end is capped, at 65535.
		registerValue = registerValue > regmax ? regmax : registerValue;
		
		
		setRegisterValue(registerValue);
	}
	
	protected void calculateActualInput() {
		double devide = 1,unit = 1,clock = 1,actualInput = 0;
		devide = Double.parseDouble(clockDivision.getSelection().getInput());
		unit=getUnit();
		clock = (Double) inputClockclock.getValue();
		// The register holds count minus one, so 1 is added back. A register of 79 gives 80 * 1 *
		// 1000000 / 80000000 = 1.
		long regValue = getRegisterValue() + 1;


		if(clockCK.isActive("CK3") && checkBuadValueEnable()){
			actualInput = regValue * devide * unit * buadvalue / clock;
		}else{
			actualInput = regValue * devide * unit / clock;
		}
		
		setActualInput(actualInputToString(actualInput, unit));
	}
    /**
     * Applies the same conversion as calculateRegisterValue to the selected master interval in its
     * own unit, but returns the count rather than count minus one. An interval that cannot be
     * parsed counts as 65535.
     */
    private int getmasterregvalue(){
    	double doubleInput = 0;
    	try{
    		doubleInput = parseDoubleInput(getmastervalue());
    	}catch(Exception e){
    		doubleInput = 65535;
    	}
    	
    	double devide = 1,unit = 1,clock = 1;
		devide = Double.parseDouble(clockDivision.getSelection().getInput());
		// getmastervalue has just set intervalUnit to the selected channel's unit, so this call
		// must follow it.
		unit = getMasterUnit();
		clock = (Double) inputClockclock.getValue();
		doubleInput = doubleInput / unit;
		int registerValue = 0;
		int regmax = 65535;
		
		if(clockCK.isActive("CK3") && checkBuadValueEnable()){
			registerValue = (int) (doubleInput * clock / (devide* buadvalue) + 0.5) - 1;
		}else{
			registerValue = (int) (doubleInput * clock / devide + 0.5) - 1;
		}		
		registerValue = registerValue > regmax ? regmax : registerValue;

		return (registerValue+1);
	}
    
    /**
     * Returns the IntervalValue input of the parent's MASTERn, where n is masterchannelsel, or
     * "10000" if no such child exists. It also updates intervalUnit to that child's unit.
     */
    private String getmastervalue(){
    	String mastervalue ="10000";
    	
    	int channleusenum;
		channleusenum = Integer.parseInt(channelNum.getSelection().getInput());
    	
		for (int i=0;i<=15;i++)
		{
			String cmdKey = "MASTER";
			cmdKey += Integer.toString(i);
			
			if((getItem().getOption().getPeers().getAllocatable().getParent().
					getAdapter(IAllocatableOptionSource.class)).getAllocatable().containsChild(cmdKey)){

				if(channleusenum == i){
					Allocatable cmd = (getItem().getOption().getPeers().
							getAllocatable().getParent().getAdapter(IAllocatableOptionSource.class)).getAllocatable().getChild(cmdKey);
					IAllocatableOptionSource ap = 
							cmd.getAdapter(IAllocatableOptionSource.class).getAllocatable().getAdapter(IAllocatableOptionSource.class);
	
					mastervalue = ap.getOption("IntervalValue").getItem("IntervalValue").getInput();
					
					intervalUnit = ap.getOption("IntervalUnit");
					break;
				}
			}
		}
		return mastervalue;
	}
	
	/**
	 * Maps dtUnit ms, us and ns to 1000, 1000000 and 1000000000; other selections default to 1000.
	 */
	private double getUnit(){
    	double unit;
    	unit = 1000.0;
    	if(dtUnit.isActive("ms")){
			unit = 1000.0;
		}else if(dtUnit.isActive("us")){
			unit = 1000000.0;
		}else if(dtUnit.isActive("ns")){
			unit = 1000000000.0;
		}
    	
    	return unit;
    }
    
    /**
     * Applies the same mapping to intervalUnit, also defaulting to 1000.
     */
    private double getMasterUnit(){
    	double unit;
    	unit = 1000.0;
    	if(intervalUnit.isActive("ms")){
			unit = 1000.0;
		}else if(intervalUnit.isActive("us")){
			unit = 1000000.0;
		}else if(intervalUnit.isActive("ns")){
			unit = 1000000000.0;
		}
    	
    	return unit;
    }
    
    /**
     * Fraction digits follow the unit as in calculateInput: 6 for 1000, 3 for 1000000 and 0
     * otherwise. No unit text is appended.
     */
    private String actualInputToString(Double actualInput, Double unit){
		int lastDigits = 0;
		if(unit == 1000.0){
			lastDigits = 6;
		}else if(unit == 1000000.0){
			lastDigits = 3;
		}
		return doubleToString(actualInput,RoundingMode.HALF_UP,lastDigits);	
		}
	
	/**
	 * Returns false only when no Bauevalue item exists. A parse failure or zero sets buadvalue to 1.
	 */
	private boolean checkBuadValueEnable(){
		if(itembaudvalue == null){
			return false;
		}
		String stringInput = itembaudvalue.getInput().trim();
		try {
			buadvalue = parseIntInput(stringInput);
			if (buadvalue == 0) {
				buadvalue = 1;
			}
		} catch (Exception e) {
			buadvalue = 1;
		}

		return true;
	}

}
