/*
 * Derives a fixed-clock frequency from a peer input socket and writes it, along with four
 * successively divided copies, to five output sockets. registerCalculateTriggers resolves the GLB
 * and clk0–clk7 input sockets, the switcher option and the five outputs from the item's option
 * peers, and registers the inputs and the option as triggers. It must run before
 * calculateActualInput, which reads those cached fields. calculateActualInput picks the source
 * socket from the current selection's id, publishes the frequency as formatted text for the actual
 * input, and sets the outputs. calculateInput and calculateRegisterValue have empty bodies.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.gtmclock.ip1.caculator;

import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IOutputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import java.math.RoundingMode;
import java.text.NumberFormat;
import java.util.Locale;

public class FixedClockValueCalculator extends AbstractItemValueCalculator {

	private IInputSocket glbInputSocket;
	private IInputSocket clk0InputSocket;
	private IInputSocket clk1InputSocket;
	private IInputSocket clk2InputSocket;
	private IInputSocket clk3InputSocket;
	private IInputSocket clk4InputSocket;
	private IInputSocket clk5InputSocket;
	private IInputSocket clk6InputSocket;
	private IInputSocket clk7InputSocket;
	private IOption fixSwitcher;
	private IOutputSocket fixclk0Output;
	private IOutputSocket fixclk1Output;
	private IOutputSocket fixclk2Output;
	private IOutputSocket fixclk3Output;
	private IOutputSocket fixclk4Output;
	
	@Override
	protected void registerCalculateTriggers() {
		super.registerCalculateTriggers();
		registerCalculateTriggersSub();
	}
	
	protected void registerCalculateTriggersSub(){
        // All sockets and the switcher option are looked up by name from this one peer source and
        // cached in fields for calculateActualInput.
        IAllocatableOptionSource source = getItem().getOption().getPeers();
        
        glbInputSocket = source.getInputSocket("GLB_Clock");
        registerCalculateTrigger(glbInputSocket);

        clk0InputSocket = source.getInputSocket("clk0");
        registerCalculateTrigger(clk0InputSocket);
        
        clk1InputSocket = source.getInputSocket("clk1");
        registerCalculateTrigger(clk1InputSocket);
        
        clk2InputSocket = source.getInputSocket("clk2");
        registerCalculateTrigger(clk2InputSocket);
        
        clk3InputSocket = source.getInputSocket("clk3");
        registerCalculateTrigger(clk3InputSocket);
        
        clk4InputSocket = source.getInputSocket("clk4");
        registerCalculateTrigger(clk4InputSocket);
        
        clk5InputSocket = source.getInputSocket("clk5");
        registerCalculateTrigger(clk5InputSocket);
        
        clk6InputSocket = source.getInputSocket("clk6");
        registerCalculateTrigger(clk6InputSocket);
        
        clk7InputSocket = source.getInputSocket("clk7");
        registerCalculateTrigger(clk7InputSocket);
        
        fixSwitcher = source.getOption(
        		"fixclkswitcher");
        registerCalculateTrigger(fixSwitcher);

        // The outputs are only fetched here and are not registered as triggers;
        // calculateActualInput writes to them.
        fixclk0Output = source.getOutputSocket("fixedclk0");
        fixclk1Output = source.getOutputSocket("fixedclk1");
        fixclk2Output = source.getOutputSocket("fixedclk2");
        fixclk3Output = source.getOutputSocket("fixedclk3");
        fixclk4Output = source.getOutputSocket("fixedclk4");

	}
	
    protected void calculateInput() {
    }

    protected void calculateActualInput() {
	    
		double actualInput = 0;
		
		// The selection id names the source input socket, suffixed with "_fixclkswitcher"
		if (getItem().getOption().getSelection().getId().contains(
    			"clbClk_fixclkswitcher")){
			// The GLB_Clock socket cached at registration supplies the value in this case.
			actualInput = (Double) glbInputSocket.getValue();
		} else {
	        IAllocatableOptionSource source = getItem().getOption().getPeers();
			// In any other case the socket name is the selection id with the suffix removed, so
			// "clk3_fixclkswitcher" becomes "clk3". This lookup goes to the peer source on every
			// call instead of using the cached clk fields.
			actualInput = (Double) source.getInputSocket(getItem().getOption().getSelection().getId().replace(
					"_fixclkswitcher", ""
					)).getValue();
		}
	 
		// The text form comes from doubleToString below, while the outputs receive the raw double.
		setActualInput(doubleToString(actualInput));


        // Each output is 16 times lower than the one before it, so an actual input of 1048576
        // gives 1048576, 65536, 4096, 256 and 16.
        fixclk0Output.setValue(actualInput);
        fixclk1Output.setValue(actualInput/16);
        fixclk2Output.setValue(actualInput/256);
        fixclk3Output.setValue(actualInput/4096);
        fixclk4Output.setValue(actualInput/65536);
        
	 }

    protected void calculateRegisterValue() {
    }
    
	/**
	 * Formats with English digits and a '.' decimal point, no grouping separators, and at most six
	 * fraction digits rounded half up. For example, 1234567.1234567 becomes "1234567.123457" and
	 * 2.5 stays "2.5".
	 */
	protected String doubleToString(Double input) {
		
		NumberFormat nf = NumberFormat.getInstance(Locale.ENGLISH);
		nf.setRoundingMode(RoundingMode.HALF_UP);
		nf.setMaximumFractionDigits(6);
		nf.setGroupingUsed(false);

		return nf.format(input);
	}

}
