/*
 * Converts between a user-entered interval and a 16-bit count register. Each calculation divides
 * the counting clock by the prescaler, and also by the baud value when the CK3 operation is
 * active. calculateInput sets the allowed interval range, calculateRegisterValue turns the
 * interval into a count, and calculateActualInput turns the count back into the interval it really
 * gives.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputpulsejudgment.ip2;

import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputpulsejudgment.InputPulseJudgmentPlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import java.math.RoundingMode;

public class IntervalvalueCalculator extends   AbstractItemValueCalculator {

	private IOption 		clockDivision;
	private IOption         intervalUnit;
	private IInputSocket   inputClock;
	private IDynamicItem   itembaudvalue;
	private IOption       clockCK;
	/**
	 * Baud divisor set by checkBuadValueEnable; it is refreshed just before each use.
	 */
	private double buadvalue  = 0;


    @Override
    protected void registerCalculateTriggers() {
        super.registerCalculateTriggers();
        IAllocatableOptionSource source = getItem().getOption().getPeers();

        clockDivision  = source.getOption("Prescaler");
        registerCalculateTrigger(clockDivision);
        
        clockCK = source.getOption("Operation");
        registerCalculateTrigger(clockCK);
        
        intervalUnit  = source.getOption("IntervalUnit");
        registerCalculateTrigger(intervalUnit);

        inputClock  = source.getInputSocket("IPERI1CountingClock");
        registerCalculateTrigger(inputClock);
        
        // The baud item is optional: it is looked up and registered only when a peer option of
        // that name exists.
        IOption clockbaud=source.getOption("Bauevalue");
		if (clockbaud != null) {
			itembaudvalue = (IDynamicItem) clockbaud.getItem("Bauevalue");
			registerCalculateTrigger(itembaudvalue);
		}

    }


    
    /**
     * Bounds are one tick and 65536 ticks in the chosen unit: with clock 80000000, prescaler 8 and
     * unit 1000, min is 0.0001 and max is 6.5536. A prescaler that fails to parse leaves the range
     * unset.
     */
    protected void calculateInput() {
    	double divid;
        IItem item = getItem();
        String stringInput = item.getInput();
        try {
        	divid=Double.parseDouble(clockDivision.getSelection().getInput());
        } catch(Exception e){
        	InputPulseJudgmentPlugin.logException(e);
        	
            return;
        }
        
        double unit= getUnit();
        double clock = (Double)inputClock.getValue();
        double max ;
        double min ;
        // Short-circuit order matters: checkBuadValueEnable runs, setting buadvalue, only when CK3
        // is active and before buadvalue is read.
        if(clockCK.isActive("CK3") && checkBuadValueEnable()){
        	max= 65536 /((clock/divid/buadvalue)/unit) ;
        	min = 1/((clock/divid/buadvalue)/unit) ;
        }else{
        	max= 65536/((clock/divid)/unit) ;
        	min = 1/((clock/divid)/unit) ;
        }    
        calculatorActualValue(stringInput,max,unit,min);
    }
    
    /**
     * Decimals are 6 for ms, 3 for us and 0 otherwise; max rounds down and min rounds up so both
     * bounds stay reachable.
     */
    private void calculatorActualValue(String strInput,Double max,Double unit, Double min){
    	int digit=0;
    	if(unit == (double)1000)digit=6;
    	else if(unit ==(double)1000000)digit=3;
    	this.calculateDoubleInput(strInput, max,RoundingMode.DOWN, min, RoundingMode.UP, digit);
    }

        
    protected void calculateRegisterValue() {   	
    	double divid;
        try {
        	divid=Double.parseDouble(clockDivision.getSelection().getInput());
        } catch(Exception e){
        	InputPulseJudgmentPlugin.logException(e);
        	return;
        }
        double unit= getUnit();
        double clock= (Double)inputClock.getValue();
        double inputvalue=this.getInput();
        inputvalue=inputvalue/unit ;
        // The count is the rounded number of ticks minus one, capped at 65535: 1 ms with the clock
        // and prescaler above gives 10000 ticks, so 9999.
        int regvalue;
        int regmax=65535;
        if(clockCK.isActive("CK3") && checkBuadValueEnable()){
        	regvalue=(int)((inputvalue*clock/(divid*buadvalue))+0.5)-1;
        }else{
        	regvalue=(int)((inputvalue*clock/divid)+0.5)-1;
        }
        if(regvalue>regmax)
        	regvalue=regmax;
        setRegisterValue(regvalue);
    }
    
    private boolean checkBuadValueEnable(){
		 String stringInput =itembaudvalue.getInput(); 
		 try {
	            buadvalue = parseIntInput(stringInput);
	            // A zero baud value becomes 1 so that no division by zero occurs; a parse failure
	            // returns false and the plain clock formula is used.
	            if(buadvalue==0)buadvalue=1;
	            return true;
	        }
	        catch (Exception e) {
	        	InputPulseJudgmentPlugin.logException(e);
	            return false;
	        }
    }
    
    protected void calculateActualInput() {
    	double divid;
        try {
        	divid=Double.parseDouble(clockDivision.getSelection().getInput());
        }  catch(Exception e){
        	// Unlike the other two calculations, a bad prescaler here falls back to 32768 and the
        	// calculation continues.
        	divid=32768;
        	InputPulseJudgmentPlugin.logException(e);
        }
        double unit= getUnit();
        double clock= (Double)inputClock.getValue();
        // Adding back the one removed in calculateRegisterValue turns 9999 back into 1 ms.
        long rawreadcount=getRegisterValue() + 1;
        double actualInput ;
        if(clockCK.isActive("CK3")&& checkBuadValueEnable()){
        	actualInput= ((double)rawreadcount * divid*unit*buadvalue)/ clock;
        }else{
        	actualInput= ((double)rawreadcount * divid*unit)/ clock;
        }
        setActualInput(actualInputToString(actualInput,unit)); 	
    }
    
    private double getUnit(){
        // 1000 is also the default when none of ms, us or ns is active.
        double unit=1000;
        if(intervalUnit.isActive("ms")){
        	 unit=1000;
        }
        else if(intervalUnit.isActive("us")){
           	unit=1000000;  		 		
        }
        else if(intervalUnit.isActive("ns")){
        	unit=1000000000;   		
        }
        return unit;	
    }
    
    private String actualInputToString(Double actualInput,Double unit){
    	int digit=0;
    	if(unit == (double)1000)digit=6;
    	else if(unit ==(double)1000000)digit=3;
    	return doubleToString(actualInput, RoundingMode.HALF_UP,digit);
    }
    
}
