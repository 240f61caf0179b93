/*
 * Converts a slave channel's duty percentage into a compare register value measured against the
 * period of the master channel selected on the parent. Options, clock and sockets are read from
 * the parent allocatable's option source. getmasterregvalue turns the selected MASTERn child's
 * interval, unit, prescaler, clock and optional CK3 baud into a period count from 1 to 65536.
 * calculateRegisterValue and calculateActualInput convert between duty percent and that count.
 * Each calculate method calls getck first so buadvalue matches the current Operation selection.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.multipwm.ip1;

import com.velrator.smc.issue.IIssue;
import com.velrator.smc.issue.SeverityType;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import java.math.RoundingMode;

public class DutyvalueCalculator extends AbstractItemValueCalculator {

    /**
     * Zero means no baud divider is applied in getmasterregvalue.
     */
    private int buadvalue = 0;
    private IOption clockDivision;
    /**
     * Last set by whichever MASTER child was read most recently, so getUnit depends on the call
     * order in getmasterregvalue.
     */
    private IOption intervalUnit;
    private IInputSocket inputClockclock;
    private IOption clockCK;
    protected void registerCalculateTriggers() {
        super.registerCalculateTriggers();
        IAllocatableOptionSource sourceparent = this.getItem().getOption().getPeers()
        		.getAllocatable().getParent().getAdapter(IAllocatableOptionSource.class);
        clockDivision = sourceparent.getOption("Prescaler");
        registerCalculateTrigger(clockDivision);
        inputClockclock = sourceparent.getInputSocket("CountingClock");
        registerCalculateTrigger(inputClockclock);
        IInputSocket inputClockclocks = sourceparent.getInputSocket("slaveClock");
        registerCalculateTrigger(inputClockclocks);
        IOption channelnumsel = sourceparent.getOption("masterchannelsel");
  	  	registerCalculateTrigger(channelnumsel);
  	  	clockCK=sourceparent.getOption("Operation");
        registerCalculateTrigger(clockCK);
	  	// Registers every existing MASTER0 to MASTER15 child's IntervalValue item and IntervalUnit
	  	// option, so a change in any master recalculates this slave.
	  	for (int i = 0; i <= 15; i++) {
            String cmdKey = "MASTER"+Integer.toString(i);
            if((this.getItem()
            		.getOption().getPeers().getAllocatable().getParent()
            		.getAdapter(IAllocatableOptionSource.class)).getAllocatable().containsChild(cmdKey)){
           
                Allocatable cmd = (this.getItem()
                		.getOption().getPeers().getAllocatable().getParent()
                		.getAdapter(IAllocatableOptionSource.class)).getAllocatable()
                        .getChild(cmdKey);
                
                IAllocatableOptionSource ap = (cmd
                        .getAdapter(IAllocatableOptionSource.class)).getAllocatable()
                        .getAdapter(IAllocatableOptionSource.class);
                registerCalculateTrigger(ap.getOption("IntervalValue").getItem("IntervalValue"));
                intervalUnit = ap.getOption("IntervalUnit");
                registerCalculateTrigger(intervalUnit);
            }
        }
        
        

    }

    protected void calculateRegisterValue() {
    	getck();
    	double doubleInput = this.getInput();
    	int mastervalue = getmasterregvalue();
    	// Slave count is the part of the period left after the duty, e.g. master 10000 and duty 25
    	// give round(10000 - 2500) = 7500.
    	long slavevalue  =  Math.round(mastervalue - (mastervalue*doubleInput)/(double)(100));
    	slavevalue = (slavevalue > 65535L)?65535L:slavevalue;
    	setRegisterValue(slavevalue);
    }
    protected void calculateActualInput() {
    	IIssue issue = getIssue();
        if(issue != null && issue.getType() == SeverityType.Error){
        	setActualInput(getItem().getDefaultInput());
        }else{
        	int masterValue = getmasterregvalue();
        	long slaveValue = this.getRegisterValue();
        	// Inverse of calculateRegisterValue, e.g. (10000 - 7500) / 10000 * 100 = 25 shown as
        	// 25.000.
        	double actualValue = ((double)(masterValue - slaveValue)/(double)masterValue)*100;
            setActualInput(doubleToString(actualValue, RoundingMode.HALF_UP, 3));
        }
    }
    protected void calculateInput() {
        IItem item = this.getItem();
        getck();
        // mastervalue is the clamped register count from 0 to 65535, and slavevalue is the period
        // count.
        int mastervalue = getmasterregvalue()-1;
        double slavevalue = 1+mastervalue;
		double max,min;
		// At the largest period the minimum duty is one count of 65536, e.g. 65535 * 100 / 65536
		// truncated to 99.998 gives min about 0.002; otherwise any duty from 0 to 100 is allowed.
		if(65535 == mastervalue){
			max=  100;
			min = 100 - Double.parseDouble(doubleToString((double)(mastervalue)*100/slavevalue, RoundingMode.DOWN, 3));
		}else{
			max=100;
			min=0;
		}
        calculateDoubleInput(item.getInput(),max,RoundingMode.DOWN,min,RoundingMode.UP, 3);
    }
    private int getmasterregvalue(){
    	double doubleInput;
        try {
            // getmastervalue runs before getUnit below and updates intervalUnit for the selected
            // master; an unparsable interval falls back to 65535.
            doubleInput = parseDoubleInput( getmastervalue());
        } catch (Exception e) {
        	doubleInput = 65535;
        }
        
        double devide = Double.parseDouble(this.clockDivision.getSelection()
                .getInput());
        double unit = this.getUnit();
        double  clock = (Double) inputClockclock.getValue();
        double input = doubleInput/unit;
        int regmax = 65535;
        int registervalue;
        if(buadvalue >0){
        	// e.g. interval 100 in us (unit 1000000), clock 80000000, prescaler 1, no baud: 0.0001
        	// * 80000000 + 0.5 = 8000.5, cast to 8000, minus one gives 7999.
        	registervalue =(int)((input*clock /(devide*buadvalue)+0.5))-1;
        }else{
        	 registervalue =(int)((input*clock /devide+0.5))-1;
        }
        registervalue = registervalue > regmax?regmax:registervalue;
        registervalue = registervalue < 0?0:registervalue; 
        // The count is clamped to 0 to 65535 and then one is added back, so callers get a period
        // from 1 to 65536.
        return registervalue+1;
    }
    private String getmastervalue(){
    	String mastervalue ;
    	// Used when no MASTER child matches the selected channel number.
    	mastervalue = "10000"; 
    	IAllocatableOptionSource sourceparent =  this.getItem().getOption().getPeers()
    			.getAllocatable().getParent().getAdapter(IAllocatableOptionSource.class);
    	// In CK3 mode this registers the baud item as a trigger, just as getck does.
    	if(clockCK.isActive("CK3")){
    		IOption clockbaud = sourceparent.getOption("Bauevalue");
    		if(clockbaud!=null){
    			IDynamicItem itembaudvalue = (IDynamicItem) sourceparent
                        .getOption("Bauevalue").getItem("Bauevalue");
    			registerCalculateTrigger(itembaudvalue);
    		}
    	}
    	// Only the MASTER child whose index equals the selected channel number is read, and the
    	// loop stops there.
    	int channleusenum = 	getchannleNumUsed();
    	for (int i = 0; i <= 15; i++) {
            String cmdKey = "MASTER"+Integer.toString(i);
            if((this.getItem()
            		.getOption().getPeers().getAllocatable().getParent()
            		.getAdapter(IAllocatableOptionSource.class)).getAllocatable().containsChild(cmdKey)
            		&& channleusenum == i){ 
                Allocatable cmd = (this.getItem()
                		.getOption().getPeers().getAllocatable().getParent()
                		.getAdapter(IAllocatableOptionSource.class)).getAllocatable()
                        .getChild(cmdKey);
                IAllocatableOptionSource ap = (cmd
                        .getAdapter(IAllocatableOptionSource.class)).getAllocatable()
                        .getAdapter(IAllocatableOptionSource.class);
                mastervalue = ap.getOption("IntervalValue").getItem("IntervalValue").getInput();
                intervalUnit = ap.getOption("IntervalUnit");
                break;
            }
        }
		return  mastervalue;	
    }
    /**
     * Maps the even-numbered channel selections to their numbers; any other selection leaves 0.
     */
    private int getchannleNumUsed(){
    	int devide = 0;
    	IOption channelNum=(this.getItem()
           		.getOption().getPeers().getAllocatable().getParent()
           		.getAdapter(IAllocatableOptionSource.class)).getOption("masterchannelsel");
    	
    	  if (channelNum.isActive("channel0")) {
              devide = 0;
          } else if (channelNum.isActive("channel2")) {
              devide = 2;
          } else if (channelNum.isActive("channel4")) {
              devide = 4;
          } else if (channelNum.isActive("channel6")) {
              devide = 6;
          }else if (channelNum.isActive("channel8")) {
              devide = 8;
          } else if (channelNum.isActive("channel10")) {
              devide = 10;
          } else if (channelNum.isActive("channel12")) {
              devide = 12;
          } else if (channelNum.isActive("channel14")) {
              devide = 14;
          }
		return devide;
    }    
    /**
     * Scale that turns the interval into the clock's time base: ms 1000, us 1000000, ns
     * 1000000000, with 1000 when none is active.
     */
    private double getUnit(){
    	double unit = 1000;
    	  if (intervalUnit.isActive("ms")) {
              unit = 1000;
          } else if (intervalUnit.isActive("us")) {
              unit = 1000000;
          } else if (intervalUnit.isActive("ns")) {
              unit = 1000000000;
          }
		return unit;
    }   
    /**
     * Unlike the clock calculator, a parsed baud of 0 stays 0 here, and getmasterregvalue then
     * skips the baud divider; only a failed parse gives 1.
     */
    private void getck(){
    	buadvalue=0;
    	IAllocatableOptionSource sourceparent =  this.getItem().getOption().getPeers()
    			.getAllocatable().getParent().getAdapter(IAllocatableOptionSource.class);
    	if(clockCK.isActive("CK3")){
    		IOption clockbaud = sourceparent.getOption("Bauevalue");
    		if(clockbaud!=null){
    			IDynamicItem itembaudvalue = (IDynamicItem) sourceparent.getOption("Bauevalue").getItem("Bauevalue");
    			registerCalculateTrigger(itembaudvalue);
    			String stringInput = itembaudvalue.getInput().trim();
    			try {
    				buadvalue = parseIntInput(stringInput);
    			} catch (Exception e) {
    				buadvalue = 1;
    			}
    		}
    	} else {
                buadvalue = 0;
         }
    }
}
