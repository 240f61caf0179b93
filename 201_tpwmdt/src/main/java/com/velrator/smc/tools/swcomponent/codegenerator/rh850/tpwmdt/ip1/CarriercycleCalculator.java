/*
 * Computes the displayed actual value of a carrier-cycle item from the selected master channel's
 * interval, the prescaler, the counting clock and, in CK3 mode, a baud divisor.
 * registerCalculateTriggers looks up these peer options and any MASTER0 to MASTER15 children once,
 * and registers them so that a change causes recalculation. calculateActualInput converts the
 * master interval to a 16-bit count through getmasterregvalue, turns that count back into time,
 * and doubles it. buadvalue and intervalUnit are shared fields that checkBuadValueEnable and
 * getmastervalue rewrite during each calculation.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.tpwmdt.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import java.math.RoundingMode;

public class CarriercycleCalculator extends AbstractItemValueCalculator {
	private IInputSocket inputClock;
	private int buadvalue = 0;
	private IOption clockDivision;
	private IDynamicItem itembaudvalue;
	private IOption intervalUnit;
	private IOption channelNum;
	private IOption clockCK;
	private IDynamicItem interval;
	
	@Override
	protected void registerCalculateTriggers() {
		super.registerCalculateTriggers();
		
		// All options, the counting clock socket and the MASTER children are read from the item's
		// peers, so the names used here must exist in that option source.
		IAllocatableOptionSource sourceparent = getItem().getOption().getPeers();
		channelNum=sourceparent.getOption("masterchannelsel");
	
		clockDivision = sourceparent.getOption("Prescaler");
		registerCalculateTrigger(clockDivision);
		
		inputClock = sourceparent.getInputSocket("CountingClock");
		registerCalculateTrigger(inputClock);
		
		IOption channelnumsel;
		channelnumsel = sourceparent.getOption("masterchannelsel");
		registerCalculateTrigger(channelnumsel);
		
		IInputSocket inputClockclock;
		inputClockclock = sourceparent.getInputSocket("CountingClock");
		registerCalculateTrigger(inputClockclock);
				
		clockCK = sourceparent.getOption("Operation");
		registerCalculateTrigger(clockCK);
		
		IOption clockbaud;
		clockbaud = sourceparent.getOption("Bauevalue");
		if(clockbaud != null){
			itembaudvalue = (IDynamicItem)clockbaud.getItem("Bauevalue");
			registerCalculateTrigger(itembaudvalue);
		}
		
		// Only MASTER children that exist are registered, and each adds its interval value and
		// unit as triggers. The fields interval and intervalUnit end up holding the values of the
		// last existing child.
		for (int i=0;i<=15;i++)
		{
			String cmdKey = "MASTER";
			cmdKey += Integer.toString(i);
			
			if(getItem().getOption().getPeers().getAllocatable().containsChild(cmdKey)){
				Allocatable cmd = getItem().getOption().getPeers().getAllocatable().getChild(cmdKey);
				IAllocatableOptionSource ap = 
				cmd.getAdapter(IAllocatableOptionSource.class).
				getAllocatable().getAdapter(IAllocatableOptionSource.class);

				interval =(IDynamicItem) ap.getOption("IntervalValue").getItem("IntervalValue");
				registerCalculateTrigger(interval);
				
				intervalUnit = ap.getOption("IntervalUnit");
				registerCalculateTrigger(intervalUnit);
			}
		}
	}
	
	
	protected void calculateInput() {
	}
	protected void calculateRegisterValue() {
	}
	
	
	protected void calculateActualInput() {
		
		double devide = 1,unit = 1,clock = 1,actualInput = 0;
		devide = Double.parseDouble(clockDivision.getSelection().getInput());
		// The unit is fixed at 1000000.0, so actualInputToString formats the result with 3
		// fraction digits.
		unit=1000000.0;
		clock = (Double) inputClock.getValue();
		long regValue = getmasterregvalue();
		// Evaluation short-circuits, so checkBuadValueEnable refreshes buadvalue only when CK3 is
		// active, and it does so before the multiplication uses it.
		if (clockCK.isActive("CK3") && checkBuadValueEnable()){
			// Example: regValue 8000, devide 1, unit 1000000 and clock 80000000 give 8000 * 1 *
			// 1000000 / 80000000 = 100, which the doubling below turns into 200.
			actualInput = regValue * devide * unit * buadvalue / clock;
		}else{
			actualInput = regValue * devide * unit / clock;
		}
		actualInput *= 2;
		setActualInput(actualInputToString(actualInput, unit));
	}
	
    /**
     * Converts the master interval into a count as interval / unit * clock / (devide * buadvalue),
     * rounded half up. The count minus one is capped at 65535, and the count itself is returned.
     */
    private int getmasterregvalue(){
    	double doubleInput = 0;
    	try{
    		// getmastervalue must run first because it also sets intervalUnit, which getMasterUnit
    		// reads next. An interval that cannot be parsed falls back to 65535.
    		doubleInput = parseDoubleInput(getmastervalue());
    	}catch(Exception e){
    		doubleInput = 65535;
    	}
    	
    	double devide = 1,unit = 1,clock = 1;
		devide = Double.parseDouble(clockDivision.getSelection().getInput());
		unit = getMasterUnit();
		clock = (Double) inputClock.getValue();
		doubleInput = doubleInput / unit;
		int registerValue = 0;
		int regmax=65535;
		if (clockCK.isActive("CK3") && checkBuadValueEnable()){
			registerValue = (int)(doubleInput * clock / (devide * buadvalue) + 0.5) - 1;
		}else{
			// Example without CK3: an interval of 100 in us gives 100 / 1000000 * 80000000 / 1 =
			// 8000. Adding 0.5 and truncating keeps 8000, minus 1 gives 7999, and 8000 is
			// returned.
			registerValue = (int)(doubleInput * clock / devide + 0.5) - 1;
		}
		registerValue = registerValue > regmax ? regmax :registerValue;

		return (registerValue+1);
	}
    
    
    
    /**
     * Returns the IntervalValue input of MASTERn, where n is the masterchannelsel selection, or
     * "10000" when no such child exists. The matched child's IntervalUnit replaces intervalUnit.
     */
    private String getmastervalue(){
    	String mastervalue ="10000";
    	
    	int channleusenum;
		// Throws NumberFormatException if the selection input is not an integer.
		channleusenum=Integer.parseInt(channelNum.getSelection().getInput());
    	
		for (int i=0;i<=15;i++)
		{
			String cmdKey = "MASTER";
			cmdKey += Integer.toString(i);
			
			if(getItem().getOption().getPeers().getAllocatable().containsChild(cmdKey)){
				if(channleusenum==i){
					Allocatable cmd = getItem().getOption().getPeers().getAllocatable().getChild(cmdKey);
					IAllocatableOptionSource ap = 
					cmd.getAdapter(IAllocatableOptionSource.class).
					getAllocatable().getAdapter(IAllocatableOptionSource.class);

					mastervalue = ap.getOption("IntervalValue").getItem("IntervalValue").getInput();
					
					intervalUnit = ap.getOption("IntervalUnit");
					break;
				}
			}
		}
		return mastervalue;
	}
    
    /**
     * Maps ms, us and ns to 1000, 1000000 and 1000000000; any other selection keeps 1000000.
     */
    private double getMasterUnit(){
    	double unit;
    	unit = 1000000.0;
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
     * A unit of 1000 gets 6 fraction digits, 1000000 gets 3, and any other unit gets 0. The text
     * appended is the name of the us item of intervalUnit, whatever unit is passed in.
     */
    private String actualInputToString(Double actualInput, Double unit){
		int lastDigits = 0;
		if(unit == 1000.0){
			lastDigits = 6;
		}else if(unit == 1000000.0){
			lastDigits = 3;
		}
		return doubleToString(actualInput,RoundingMode.HALF_UP,lastDigits)+intervalUnit.getItem("us").getName();
    }
	
	/**
	 * Returns false only when no Bauevalue item exists. Otherwise buadvalue is set from the input,
	 * or to 1 if it is zero or parsing fails.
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
