/*
 * Turns a clock channel's count setting into a divided frequency and publishes it on that
 * channel's output socket. Trigger registration looks up peer sockets and the channel's switcher
 * option and keeps them in fields, so it must run before calculateActualInput reads them. The
 * switcher selection picks the source clock, GLB_Clock or eclk1. For the ccm0clk7 choice, the
 * ccm0clk7 socket's value is forwarded as is.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.gtmclock.ip1.caculator;

import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IOutputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.gtmclock.GTMClockUtility;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import java.math.RoundingMode;

public class ClkCntValueCalculator extends AbstractItemValueCalculator {
	protected IInputSocket inputEclkSocket;
	protected IOutputSocket outputClock;
	protected IOption switcherOption;
	protected IInputSocket inputGlbSocket;
	protected IInputSocket ccm0Clk7Socket;
	@Override
	protected void registerCalculateTriggers() {
		super.registerCalculateTriggers();
		registerCalculateTriggersSub();
	}
	
	protected void registerCalculateTriggersSub(){
        // Strips every "cnt" from the item id to get the channel name. For example, "clk3cnt"
        // gives "clk3", which then finds the "clk3Switcher" option and the "clk3" output socket.
        String clockChannel = getItem().getId().replace("cnt", "");
        IAllocatableOptionSource source = getItem().getOption().getPeers();
        inputEclkSocket = source.getInputSocket("eclk1");
        registerCalculateTrigger(inputEclkSocket);
        inputGlbSocket = source.getInputSocket("GLB_Clock");
        registerCalculateTrigger(inputGlbSocket);
		switcherOption = source.getOption(clockChannel + "Switcher");
		registerCalculateTrigger(switcherOption);
		// The output socket is only written here, so it is not registered as a trigger.
		outputClock = source.getOutputSocket(clockChannel);
		ccm0Clk7Socket = source.getInputSocket("ccm0clk7");
		registerCalculateTrigger(ccm0Clk7Socket);
	}
	
	
	protected void calculateInput() {
		IItem item = getItem();
		String stringInput = item.getInput().trim();
		calculateIntInput(stringInput, 0x00ffffff, 0);
	}

	protected void calculateActualInput() {
		double cnt = 0;
		try{
       		cnt = parseDoubleInput(getItem().getInput());
        }
        catch (Exception e) {
        	// Unparsable input counts as 0, so the source clock passes through divided by 1.
        	cnt = 0;
		}
		double clock;
		if(switcherOption.getSelection().getId().contains("clbClk_")) {
			clock = (double)inputGlbSocket.getValue();
		}else{
			clock = (double)inputEclkSocket.getValue();
		}
		// The ccm0clk7 selection skips the division. The raw value goes to the output socket, and
		// the actual input shows it formatted as a frequency if it is numeric, otherwise verbatim.
		if(switcherOption.getSelection().getId().contains("ccm0clk7out_clk6Switcher")){
			try{
				String source = (String) ccm0Clk7Socket.getValue();
				outputClock.setValue(source);
				double value = Double.parseDouble(source);
	    		setActualInput(GTMClockUtility.doubleToStringForFrequency(value));
	       }
			catch (Exception e) {
				String source = (String) ccm0Clk7Socket.getValue();
	    		setActualInput(source);
			}
			return ;
        }
		// The divider is the count plus one, e.g. a clock of 80 with count 3 gives 20.
		double actualInput = clock / (cnt + 1);
		
		setActualInput(GTMClockUtility.doubleToStringForFrequency(actualInput));
		// Only the clk6 output gets a string rounded half-up to three decimals; the other channels
		// get the raw double.
		if("clk6".equals(outputClock.getKey())){
			outputClock.setValue(doubleToString(actualInput,RoundingMode.HALF_UP,3));
		}else{
			outputClock.setValue(actualInput);
		}
	}

	
	protected void calculateRegisterValue() {
		int doubleInput=(int)(getInput());
		setRegisterValue(doubleInput);
	}

}
