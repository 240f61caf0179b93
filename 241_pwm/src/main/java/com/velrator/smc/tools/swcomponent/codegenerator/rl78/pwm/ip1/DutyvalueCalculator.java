/*
 * Checks and converts a slave channel's duty percentage. It reads the master (parent)
 * allocatable's Prescaler, CountingClock, IntervalValue and IntervalUnit, registering each as a
 * trigger. calculateInput validates the master period and then the duty range.
 * calculateRegisterValue scales the duty onto the master count. calculateActualInput turns the
 * register back into a percentage. getmasterregvalue re-derives the master register from the same
 * inputs, and each of the three methods calls it.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip1;

import com.velrator.smc.issue.IIssue;
import com.velrator.smc.issue.SeverityType;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.ValidClockRatioIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import java.math.RoundingMode;

public class DutyvalueCalculator extends AbstractItemValueCalculator {
	
	private IInputSocket inputClockclock;	
    private IOption intervalUnit;
    private IOption clockDivision;
    private IDynamicItem intervalvalue;
    private IOption opmastercyclevalue;

	@Override
	protected void registerCalculateTriggers() {
		super.registerCalculateTriggers();
		
		// Every source sits on the parent allocatable, so a duty value is only meaningful under a
		// master channel.
		IAllocatableOptionSource sourceparent = this.getItem().getOption().getPeers().getAllocatable().getParent().getAdapter(IAllocatableOptionSource.class);
      this.clockDivision = sourceparent.getOption("Prescaler");
      this.registerCalculateTrigger(this.clockDivision);
      
		this.inputClockclock = sourceparent.getInputSocket("CountingClock");
		this.registerCalculateTrigger(this.inputClockclock);
		
		// The same IntervalValue option is registered twice, once through its item and once as the
		// option, so a change to either triggers a recalculation.
		this.intervalvalue = (IDynamicItem) sourceparent.getOption("IntervalValue").getItem("IntervalValue");
      this.registerCalculateTrigger(this.intervalvalue);
      
      this.opmastercyclevalue = sourceparent.getOption("IntervalValue");
      this.registerCalculateTrigger(this.opmastercyclevalue);
      
		this.intervalUnit = sourceparent.getOption("IntervalUnit");
		this.registerCalculateTrigger(this.intervalUnit);
	}
	
	protected void calculateInput(){
		IItem item = getItem();
		final int masterregvalue = this.getmasterregvalue();
		double max,min;
		// The cap of 99.99847412109375 equals 65535 * 100 / 65536. With a full 65535 master
		// register, the slave register can reach at most 65535 of 65536 counts, so 100% cannot be
		// reached.
		if(65535 == masterregvalue){
			max = 99.99847412109375;
			min = 0;
		}
		else{
			max = 100;
			min = 0;
		}
		double doubleInput = 0;
	    long registerValue = 0;
	    ClockSourceRangeIssue outIssue = new ClockSourceRangeIssue();
	    outIssue.setChannel(Messages.pleasecyclevalue);
        final long regmax = 65535; //regmax
        // If parsing fails, the issue is set, doubleInput stays 0, and the later steps still run.
        try{
        	doubleInput = parseDoubleInput(this.intervalvalue.getInput());
        }  catch(Exception ex){
        	//invalid input for parsing
        	this.setIssue(outIssue);
        }
        		
        final double divide = Double.parseDouble(this.clockDivision.getSelection().getInput());
        double unit = getUnit();
        final double clock = (Double)this.inputClockclock.getValue();
        
        double input = doubleInput / unit;
        double mastermin = 0;	       
        int fractionDigits = 0;
        // Digits kept when rounding mastermin: 6 for ms, 3 for us and 0 for ns.
        if (this.intervalUnit.isActive("ms")) {
	        	fractionDigits = 6;
        } else if (this.intervalUnit.isActive("us")){
	        	fractionDigits = 3;  
	    } //ns
        	
        if (this.intervalUnit.isActive("count")) {
            try{
            	mastermin = 1;
	        	   // Count mode: an entry of N counts maps to register N - 1, and the smallest
	        	   // allowed entry is 1.
	        	   registerValue = parseIntInput(this.intervalvalue.getInput()) - 1;
	        }  catch(Exception ex){
	        	//invalid input for int parsing
	        	this.setIssue(outIssue);
	        }	        	
        }else {//ms us ns
	     	try{
	       	  // mastermin is one clock tick expressed in the chosen unit, rounded up. For example,
	       	  // clock 32000000, prescaler 1 and ms give 1000 / 32000000 = 0.00003125, which
	       	  // becomes 0.000032 at six digits.
	       	  mastermin = Double.parseDouble(doubleToString(1/(clock/divide/unit), RoundingMode.UP, fractionDigits));
	     	}catch(Exception ex){
	     	  //the source is not valid outside
	    		}
	        // For example, 1 ms at clock 32000000 and prescaler 1 gives 0.001 * 32000000 - 1 =
	        // 31999. Math.min caps the value at 65536, so an over-long period still parses and
	        // then trips the regmax check below.
	        registerValue = Integer.parseInt(doubleToString(Math.min(input * clock / divide - 1, regmax + 1), RoundingMode.HALF_UP, 0));
        }
	        
        // An ineffective clock gives a ValidClockRatioIssue instead of range checking. A master
        // register above 65535, or a period shorter than one tick, reports the range issue.
        // Otherwise the duty is checked against min and max to three digits.
        if(this.getEffective()){
	        	if(registerValue > regmax || (doubleInput < mastermin)){
		        	this.setIssue(outIssue);
	        	}
		        else{
			    		this.calculateDoubleInput(item.getInput(), max, RoundingMode.DOWN, min, RoundingMode.UP, 3);
		        }
        }
        else{
            ValidClockRatioIssue issue = new ValidClockRatioIssue();
            this.setIssue(issue);
        }
    }

	protected void calculateRegisterValue() {
	    final int regmax = 65535;
	    final int regmin = 0;
			final double doubleInput = this.getInput();
			final int masterregvalue = this.getmasterregvalue();
			
	        // For example, master register 31999 and duty 25 give 32000 * 25 / 100 = 8000. The
	        // result is then clamped into 0..65535.
	        int slaveregvalue = Integer.parseInt(doubleToString(((masterregvalue + 1) * doubleInput)/ 100, RoundingMode.HALF_UP, 0));
	        slaveregvalue = (slaveregvalue > regmax) ? regmax : slaveregvalue; 	    
	        slaveregvalue = (slaveregvalue < regmin) ? regmin : slaveregvalue;
	        
	        this.setRegisterValue(slaveregvalue);
    }

	protected void calculateActualInput(){		
		final IIssue issue = getIssue();
		
		if(this.getEffective()){
			if (issue != null && issue.getType() == SeverityType.Error) {
				// An error issue resets the shown value to the item's default instead of
				// back-converting a register that may not have been computed.
				setActualInput(getItem().getDefaultInput());
			}  else {
				int masterregvalue = getmasterregvalue();
				// Inverse of the register formula: 8000 * 100 / 32000 = 25.0, shown as "25.000".
				double actualslavevalue = (getRegisterValue() * 100.0/(masterregvalue + 1));
				this.setActualInput(doubleToString(actualslavevalue, RoundingMode.HALF_UP, 3));
			}
		}
		else
			this.setActualInput(doubleToString(0, RoundingMode.HALF_UP, 3));
	}
	    
	/**
	 * Recomputes the master period register the same way calculateInput does, but it returns
	 * rather than reporting. An unparsable period yields 65535, and results above 65535 are
	 * clamped. Nothing clamps the low end, so a count of 0 gives -1.
	 */
	private int getmasterregvalue(){		
      long registerValue = 0;
      ClockSourceRangeIssue outIssue = new ClockSourceRangeIssue();
      outIssue.setChannel(Messages.pleasecyclevalue);
      final long regmax = 65535; //regmax
          double doubleInput;
          try{
          	doubleInput = parseDoubleInput(this.intervalvalue.getInput());
          }  catch(Exception ex){
          	//invalid input for parsing
          	return (int)regmax;
          }
          		
          final double divide = Double.parseDouble(this.clockDivision.getSelection().getInput());
          double unit = getUnit();
          
          final double clock;
          clock = (Double)this.inputClockclock.getValue();

			if (this.intervalUnit.isActive("count")) {
	        	   try{
		        	   registerValue = parseIntInput(this.intervalvalue.getInput()) - 1;
		        }  catch(Exception ex){
		        	//invalid input for int parsing
		        	this.setIssue(outIssue);
		        }	        	
            }else {//ms us ns
	            double input = doubleInput / unit;
	 	        registerValue = Integer.parseInt(doubleToString(Math.min(input * clock / divide - 1, regmax + 1), RoundingMode.HALF_UP, 0));
            }
				 registerValue = (registerValue > regmax) ? regmax : registerValue;
				 
				 return (int)registerValue;
	 	        
    }	
	
	/**
	 * Divisor that converts the entered period into the clock's time base: 1000 for ms, 1000000
	 * for us and 1000000000 for ns. Any other unit, count included, falls back to 1000.
	 */
	private double getUnit(){
		double unit = 1000;
		if (this.intervalUnit.isActive("ms")) {
          	unit = 1000;
			} else if (this.intervalUnit.isActive("us")) {
          	unit = 1000000;
			} else if (this.intervalUnit.isActive("ns")) {
          	unit = 1000000000;
			}
		return unit;
	}
	
	/**
	 * True only when the clock value is non-zero and the selected clock input reports itself
	 * effective. Any exception during that lookup leaves the result false.
	 */
	protected boolean getEffective(){
	    boolean isEffective = false;
		 final double clock = (Double)this.inputClockclock.getValue();
			if (clock != 0) {
				try {
					isEffective = inputClockclock
							.getInput(inputClockclock.getSelection())
							.getEffective();
				} catch (Exception e) {
				}
			}
			return isEffective;
	}
}
