/*
 * Derives a slave channel's duty count as a percentage of a selected master channel's period. Each
 * calculation first refreshes buadvalue through getck. Then getmasterregvalue finds the master
 * through getmastervalue and getchannleNumUsed and converts its interval into a period count, and
 * the duty percentage is scaled against that count plus one. registerCalculateTriggers binds
 * clockDivision, inputClockclock, clockCK and intervalUnit, so it must run before any calculation.
 * getmastervalue rebinds intervalUnit to the chosen master before getUnit reads it.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.pwm.ip1;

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

public class TAUJDutyvalueCalculator extends AbstractItemValueCalculator {
	private IOption clockDivision;
	private IInputSocket inputClockclock;
    private IOption intervalUnit;
    private IOption clockCK;
    /**
     * Divider read from the Bauevalue item, where 0 means no extra division; only getck sets it,
     * and getmasterregvalue reads it in every calculation that follows.
     */
    private int buadvalue = 0;
	@Override
	protected void registerCalculateTriggers() {
		super.registerCalculateTriggers();
		// The parent allocatable's option source holds the shared prescaler, clocks, master
		// selection and Operation mode; registering each of them makes this item recalculate when
		// any of them changes.
		IAllocatableOptionSource sourceparent = (getItem().getOption()
				.getPeers().getAllocatable().getParent()
				.getAdapter(IAllocatableOptionSource.class));	
		clockDivision = sourceparent.getOption("Prescaler");
		registerCalculateTrigger(clockDivision);
	    inputClockclock = sourceparent.getInputSocket("CountingClock");
		registerCalculateTrigger(inputClockclock);
		
		IInputSocket inputClockclocks = sourceparent.getInputSocket("slaveClock");
		registerCalculateTrigger(inputClockclocks);
		
	    IOption channelnumsel = sourceparent.getOption("masterchannelsel");
	    registerCalculateTrigger(channelnumsel);
	           
	    clockCK = sourceparent.getOption("Operation");
	    registerCalculateTrigger(clockCK);
		// Scans MASTER0 to MASTER15 and registers the IntervalValue item and IntervalUnit option
		// of each child that is present, so a change to any master period recalculates the duty;
		// intervalUnit ends up bound to the highest-numbered master present.
		for (int i = 0; i <= 15; i++) { 
		String cmdKey = "MASTER" + Integer.toString(i);
		if ((getItem()
				.getOption().getPeers().getAllocatable().getParent()
				.getAdapter(IAllocatableOptionSource.class)).getAllocatable()
				.containsChild(cmdKey) == true) {
			Allocatable cmd = (getItem()
					.getOption().getPeers().getAllocatable().getParent()
					.getAdapter(IAllocatableOptionSource.class)).getAllocatable()
					.getChild(cmdKey);
			IAllocatableOptionSource ap =
					cmd.getAdapter(IAllocatableOptionSource.class)
					.getAllocatable().getAdapter(IAllocatableOptionSource.class);
			registerCalculateTrigger(ap.getOption("IntervalValue").getItem("IntervalValue"));
			this.intervalUnit=ap.getOption("IntervalUnit");
			registerCalculateTrigger(intervalUnit);
		}
		}
	}
	protected void calculateRegisterValue() {
		// getck must run first so buadvalue matches the current Operation mode before the master
		// count is derived.
		getck();
		double doubleInput = getInput();
		// Adding one turns the register value back into counts per period; master register 999 and
		// input 25 give 1000*25/100+0.5 = 250.5, which the cast truncates to 250.
		double mastervalue = getmasterregvalue()+1.0;
		// duty in percent of the master period, rounded to the nearest count
		double slavevalue = mastervalue*doubleInput/100+0.5;
		// Clamped to the largest 32-bit unsigned value before the cast to long.
		slavevalue = slavevalue>4294967295L?4294967295L:slavevalue;
		setRegisterValue((long)slavevalue);
	}
	protected void calculateActualInput() {
		IIssue issue = getIssue();
		// When the input check has raised an error, the default input is shown instead of a value
		// derived from the invalid input.
		if (issue != null && issue.getType() == SeverityType.Error) {
			setActualInput(getItem().getDefaultInput());
		} else {
			double doubleInput = getInput();
			double   mastervalue = getmasterregvalue()+1.0;
			// Repeats the register rounding and then shows the duty that count really gives:
			// 250/1000 rounded half-up to three decimals is 0.25, and times 100 that is 25
			// percent. This path does not call getck, so it uses the buadvalue left by the last
			// getck call.
			long slavevalue = (long) (mastervalue * doubleInput / 100+0.5);
			doubleInput = (parseDoubleInput(doubleToString(slavevalue/mastervalue,RoundingMode.HALF_UP, 3)))*100;
			setActualInput(doubleToString(doubleInput,RoundingMode.HALF_UP, 3));
		}
	}
	protected void calculateInput() {
		IItem item = getItem();
		double dUPPER_BOUND = 0;
		double dLOWER_BOUND = 0;
		getck();
	    long mastervalue = (long)getmasterregvalue();
		double slavevalue =mastervalue+1.0;
	    long taujmastervalue = 4294967295L;
		// When the master count sits at 4294967295 the duty cannot reach 100 percent, so the upper
		// bound becomes mastervalue*100/(mastervalue+1), just under 100; any other master count
		// allows the full 0 to 100 range.
		if (taujmastervalue == mastervalue) {
			dUPPER_BOUND = (mastervalue*100L)/slavevalue;
			dLOWER_BOUND = 0;
		} else {
		    dUPPER_BOUND = 100;
			dLOWER_BOUND = 0;
		}
		
		int SkipDigit = 3;
		calculateDoubleInput(item.getInput(), dUPPER_BOUND, RoundingMode.DOWN,
				dLOWER_BOUND, RoundingMode.UP, SkipDigit);
	}
	
	/**
	 * Converts the selected master's interval into a period count: interval divided by unit, times
	 * the counting clock, divided by the prescaler (and by buadvalue when it is positive),
	 * rounded, minus one. For example, 1 ms with unit 1000, clock value 80000000 and prescaler 1
	 * gives (long)80000.5 - 1 = 79999. The result is clamped to 0 through 4294967295.
	 */
	private double getmasterregvalue() {
		double doubleInput = 65535.0;
		// If the interval text cannot be parsed, 65535.0 is used so that a count is still
		// produced.
		try {
			String stringInput = getmastervalue();
			doubleInput = parseDoubleInput(stringInput);		
		} catch (Exception e) {
			doubleInput = 65535.0;
		}
		// Parsed from the prescaler selection's input text, so a non-numeric selection throws
		// NumberFormatException here.
		double devide = Double.parseDouble(clockDivision.getSelection()
				.getInput());
		// Must come after getmastervalue, which points intervalUnit at the selected master's unit.
		double unit = getUnit();
		double clock = (Double) inputClockclock.getValue();
	    double value = doubleInput / unit;
		long regmax = 4294967295L;
		long registerValue;
		if(buadvalue>0)
			{ 
			  registerValue = (long) ((value* clock / (devide * buadvalue))+0.5)-1;
			}
			else
			{ 
			registerValue = (long) ((value* clock / devide)+0.5)-1;
			}
			
		registerValue = registerValue>regmax?regmax:registerValue;
		registerValue = registerValue<0?0:registerValue;
		return registerValue;
	}
	
	/**
	 * Returns the interval text of the MASTERn child whose index equals the selected master
	 * channel, and points intervalUnit at that child's unit; if no child matches, it returns
	 * "10000" and leaves intervalUnit as it was.
	 */
	private String getmastervalue() {
		String mastervalue = "10000";
		IAllocatableOptionSource sourceparent = (getItem().getOption()
				.getPeers().getAllocatable().getParent()
				.getAdapter(IAllocatableOptionSource.class));
		// In CK3 mode the Bauevalue item is registered as a trigger here as well; getck reads the
		// value itself.
		if (clockCK.isActive("CK3"))
		{
			IOption clockbaud = sourceparent
					.getOption("Bauevalue");
			if (clockbaud != null) 
			{
				IDynamicItem itembaudvalue = (IDynamicItem) sourceparent
						.getOption("Bauevalue").getItem(
								"Bauevalue");
				registerCalculateTrigger(itembaudvalue);
			}
		}
		int channleusenum = getchannleNumUsed();
		for(int i=0;i<=15;i++)
		{
		 String cmdKey = "MASTER" + Integer.toString(i);
		 if((getItem()
				.getOption().getPeers().getAllocatable().getParent()
				.getAdapter(IAllocatableOptionSource.class)).getAllocatable()
				.containsChild(cmdKey) == true) {
			if(channleusenum == i)
			{
				Allocatable cmd = (getItem()
						.getOption().getPeers().getAllocatable().getParent()
						.getAdapter(IAllocatableOptionSource.class)).getAllocatable()
						.getChild(cmdKey);
				IAllocatableOptionSource ap =
						cmd.getAdapter(IAllocatableOptionSource.class)
						.getAllocatable().getAdapter(IAllocatableOptionSource.class);
				mastervalue = ap.getOption("IntervalValue").getItem("IntervalValue").getInput();
				this.intervalUnit=ap.getOption("IntervalUnit");
				break;
			}
		 }
		}
		return mastervalue;
	}
	
	/**
	 * Maps the active masterchannelsel choice to its even channel number from 0 to 14; if none of
	 * the listed choices is active, channel 0 is returned.
	 */
	private int getchannleNumUsed() {
		int devide = 0;
		IAllocatableOptionSource sourceparent = (getItem().getOption()
				.getPeers().getAllocatable().getParent()
				.getAdapter(IAllocatableOptionSource.class));
		IOption channelNum = sourceparent
				.getOption("masterchannelsel"); // selected master channel

		if (channelNum.isActive("channel0")) {
			devide = 0;
		} else if (channelNum.isActive("channel2")) {
			devide = 2;
		} else if (channelNum.isActive("channel4")) {
			devide = 4;
		}else if (channelNum.isActive("channel6")) {
			devide = 6;
		} else if (channelNum.isActive("channel8")) {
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
	 * Divisor applied to the interval input: 1000 for ms, 1000000 for us, 1000000000 for ns, and
	 * 1000 when none of these is active.
	 */
	private double getUnit() {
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
	 * Resets buadvalue, then in CK3 mode with a Bauevalue option present parses that item as an
	 * integer, falling back to 1 when parsing fails. In any other case buadvalue stays 0, so the
	 * count formulas skip the extra division. The Bauevalue item is registered as a trigger on
	 * every call.
	 */
	private void getck() {		
		buadvalue = 0;
		IAllocatableOptionSource sourceparent = (getItem().getOption()
				.getPeers().getAllocatable().getParent()
				.getAdapter(IAllocatableOptionSource.class));
		if (clockCK.isActive("CK3"))
		{
			IOption clockbaud = sourceparent
					.getOption("Bauevalue");
			if (clockbaud != null) 
			{
				IDynamicItem itembaudvalue = (IDynamicItem) sourceparent
						.getOption("Bauevalue").getItem(
								"Bauevalue");
				registerCalculateTrigger(itembaudvalue);
				String stringInput = itembaudvalue.getInput().trim();
				try
				{
					buadvalue = parseIntInput(stringInput);
				}
				catch (Exception e1)
				{
					buadvalue = 1;
				}
			}
		}
		else
		{
		buadvalue = 0;
		}
	}
}
