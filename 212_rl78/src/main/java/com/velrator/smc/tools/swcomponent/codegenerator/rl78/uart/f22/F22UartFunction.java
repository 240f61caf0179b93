/*
 * Configures one UART function channel for code generation and the settings screen, shaped by its
 * mode string. initializeOptionSource reads unit and channel from the allocation levels, then
 * adjusts the baud rate, operation, prescaler, data length, error and SlowMode options.
 * initializeTagSource fills mode-dependent tags and a channel bit mask, initializeInt skips the
 * interrupt the mode does not use, and initializeComposite supplies the F22 layout.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.uart.f22;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.FalseCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.TrueCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.interrupt.AllocatableInterruptSource;
import com.velrator.smc.tools.swcomponent.codegenerator.interrupt.InterruptBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.uart.f22.ui.F22UartFunctionLayoutSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.uart.ip1.AbstractFunction;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.uart.ip1.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.DynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Item;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.StaticItem;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;

import java.util.Arrays;
import java.util.Locale;

public class F22UartFunction extends AbstractFunction {
	public F22UartFunction(String mode) {
		super(mode);
	}

	@Override
	protected AbstractCompositeSource initializeComposite() {
		// Passes this function as the allocatable, so the layout reads its options through it.
		return new F22UartFunctionLayoutSource(this);
	}
	@Override
	protected void initializeTagSource(AllocatableTagSource tagSource) {
		super.initializeTagSource(tagSource);
		// The mode test ignores case here, so "Receive" also matches. Receive mode forces the
		// singlemode and 1bit tags true and their alternatives false.
		if ("receive".equalsIgnoreCase(this.getMode())) {
			tagSource.getTag("singlemode").setCondition(new TrueCondition());
			tagSource.getTag("continuousmode").setCondition(new FalseCondition());
			tagSource.getTag("1bit").setCondition(new TrueCondition());
			tagSource.getTag("2bits").setCondition(new FalseCondition());
		}
		
		if ("receive".equalsIgnoreCase(this.getMode())) {
			tagSource.getTag("triggermode").setValue("_0100_SAU_TRIGGER_RXD");
		}else{
			tagSource.getTag("triggermode").setValue("_0000_SAU_TRIGGER_SOFTWARE");
		}
		
		
		// Uses the channel field set in initializeOptionSource, and a null or non-decimal channel
		// makes parseInt throw. The mask is 2 to the channel's power, written as four uppercase
		// hex digits: channel 3 gives "0008" and channel 0 gives "0001". It replaces each "xxx" in
		// the four tags below.
		String hexValueChanNo = String.format(Locale.ENGLISH, "%04X",(int)(Math.pow(2, Integer.parseInt(channel))));
		String[] tagIDs = {"outputValue1", "outputEnable", "normal", "reverse"};
		for(String id : Arrays.asList(tagIDs)){
			TagBinding tagBinding = tagSource.getTag(id);
			tagBinding.setValue(tagBinding.getValue().replace("xxx", hexValueChanNo));
		}
		
		tagSource.getTag("Unit").setValue(unit);
		tagSource.getTag("Channel").setValue(channel);
		
	}
	@Override
	protected void initializeOptionSource(AllocatableOptionSource optionSource) {
		// Set before the parent call so that unit and channel are filled for it, for the steps
		// below and for initializeTagSource later.
		unit = getChannel(ChannelLevel.Level0);
		channel = getChannel(ChannelLevel.Level1);
		super.initializeOptionSource(optionSource);
		
		Option option = optionSource.getAnyOption("baudrateSetting");
		for (Item item : option.getAnyItems()) {
			if (item instanceof StaticItem) {
				// Static baud rate items get a condition keyed by their id; dynamic items get a
				// calculator instead.
				item.setCondition(new F22UartBaudItemCondition(item.getId()));
			}else if((Object) item instanceof DynamicItem){
				item.setValueCalculator(new F22UartBaudrateCalc());
			}
		}
		option = optionSource.getAnyOption("Operation");
		for (Item item : option.getAnyItems()) {
			item.setName(item.getName().replace("#m", unit));
		}
		//Disable the prescaler items fCLK/15 to fCLK/12
		option = optionSource.getAnyOption("Prescaler");
		String[] maskItems = {"FCLK15", "FCLK14", "FCLK13","FCLK12"};
		for(String item : Arrays.asList(maskItems)){
			option.getAnyItem(item).setMasked(true);
		}
		option = optionSource.getAnyOption("dataLength");
		// Adds the 16bits item that F22UartFunctionLayout binds to its 16 bits radio button.
		option.addValue(get16bitItem());
		//Disable Error Function
		optionSource.getAnyOption("rxErrorFunction").setMasked(true);
		optionSource.getAnyOption("rxErrorPriority").setMasked(true);	
		
		//The Slow Mode option is only available in channel 0 of unit 1.
		if("1".equals(unit) && "0".equals(channel)){
			optionSource.getAnyOption("SlowMode").setMasked(false);
		}
	}
	/**
	 * Skips the receive interrupt in transmit mode and the transmit interrupt in receive mode.
	 */
	@Override
	protected void initializeInt(AllocatableInterruptSource interruptSource, InterruptBinding binding) {
		// These comparisons are case-sensitive. Returning early skips the parent's setup for that
		// binding, and every other binding reaches the parent.
		if ("transmit".equals(this.getMode()) && "interruptReceive".equals(binding.getId())) {
			return;
		}
		else if("receive".equals(this.getMode()) && "interruptTransmit".equals(binding.getId())){
			return;
		}
		super.initializeInt(interruptSource, binding);
	}	
	
	protected String getBindingId() {
		return "com.velrator.smc.tools.swcomponent.codegenerator.rl78.function.f22";
	}

	public String getType() {
		return "Function";
	}
	/**
	 * Generate the 16 bit item.
	 * 
	 * @return StaticItem
	 */
	private StaticItem get16bitItem() {
		StaticItem item = new StaticItem();
		item.setId("16bits");
		item.setName(Messages.item16bits);
		item.setEnabled(true);
		return item;
	}
}
