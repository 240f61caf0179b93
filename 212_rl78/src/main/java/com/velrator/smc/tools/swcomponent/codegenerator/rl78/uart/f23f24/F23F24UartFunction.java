/*
 * Adapts the inherited UART function for one direction, chosen by the mode string ("transmit" or
 * "receive"), to the SAU unit and channel it is allocated to. initializeOptionSource stores the
 * unit and channel from channel levels 0 and 1, then masks, unmasks and extends option items.
 * initializeTagSource reads those fields, so it needs initializeOptionSource to have run first;
 * otherwise parsing a null channel throws. initializeInt drops the interrupt binding of the
 * opposite direction. initializeComposite supplies F23F24UartFunctionLayoutSource, whose layout
 * binds to the "16bits" and "SlowMode" options set up here.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.uart.f23f24;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.FalseCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.TrueCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.interrupt.AllocatableInterruptSource;
import com.velrator.smc.tools.swcomponent.codegenerator.interrupt.InterruptBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.uart.f23f24.ui.F23F24UartFunctionLayoutSource;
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

/**
 * 
 * Instruments the logic functions of UART interface.
 * 
 *
 */

public class F23F24UartFunction extends AbstractFunction {

	public F23F24UartFunction(final String mode) {
		super(mode);
	}

	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new F23F24UartFunctionLayoutSource(this);
	}
	
	@Override
	protected void initializeTagSource(final AllocatableTagSource tagSource) {
		super.initializeTagSource(tagSource);
		// In receive mode, matched case-insensitively, the "singlemode" and "1bit" tags are forced
		// true and "continuousmode" and "2bits" are forced false, whatever their inherited
		// conditions were.
		if ("receive".equalsIgnoreCase(getMode())) {
			tagSource.getTag("singlemode").setCondition(new TrueCondition());
			tagSource.getTag("continuousmode")
					.setCondition(new FalseCondition());
			tagSource.getTag("1bit").setCondition(new TrueCondition());
			tagSource.getTag("2bits").setCondition(new FalseCondition());
		}
		
		if ("receive".equalsIgnoreCase(getMode())) {
			tagSource.getTag("triggermode").setValue("_0100_SAU_TRIGGER_RXD");
		} else {
			tagSource.getTag("triggermode").setValue("_0000_SAU_TRIGGER_SOFTWARE");
		}
		
		// Calculate hex value according to channel number
		final String hexValueChanNo = String.format(Locale.ENGLISH, "%04X", 
				(int)Math.pow(2, Integer.parseInt(channel)));		
		
		// Each listed tag has its "xxx" placeholder replaced by 2 to the power of the channel,
		// written as four uppercase hex digits; for example, channel "2" gives 4, so "0004". Tags
		// without "xxx" keep their value.
		final String[] tagIDs = {
								 "outputValue1", 
								 "outputEnable", 
								 "normal", 
								 "reverse"};

		for (String id : Arrays.asList(tagIDs)) {
			final TagBinding tagBinding = tagSource.getTag(id);
			tagBinding.setValue(tagBinding.getValue().replace("xxx", hexValueChanNo));
		}		
		
		tagSource.getTag("Unit").setValue(unit);
		tagSource.getTag("Channel").setValue(channel);
	}

	@Override
	protected void initializeOptionSource(final AllocatableOptionSource optionSource) {	
		// These fields are assigned before anything else in this method, so the "#m" replacement
		// and the SlowMode check below, and later initializeTagSource, can read them.
		unit = getChannel(ChannelLevel.Level0);
		channel = getChannel(ChannelLevel.Level1);
		
		super.initializeOptionSource(optionSource);
		
		Option option;
		
		option = optionSource.getAnyOption("baudrateSetting");
		
		// Static items get a condition keyed on their own id, and dynamic items get the baud rate
		// calculator. Items of any other type are left unchanged.
		for (Item item : option.getAnyItems()) {		
			if (item instanceof StaticItem) {
				item.setCondition(new F23F24UartBaudItemCondition(item.getId()));
			} else if(item instanceof DynamicItem) {				
				item.setValueCalculator(new F23F24UartBaudrateCalc());
			}
		}
		
		option = optionSource.getAnyOption("Operation");
		
		for (Item item : option.getAnyItems()) {
			// The "#m" placeholder in each Operation item name becomes the unit number; for
			// example, unit "1" turns "#m" into "1".
			item.setName(item.getName().replace("#m", unit));
		}
		
		// Mask the FCLK12 to FCLK15 prescaler items
		option = optionSource.getAnyOption("Prescaler");
		// Only these four prescaler items are masked, so FCLK11 and below stay selectable.
		final String[] maskItems = {"FCLK15", "FCLK14", "FCLK13", "FCLK12"};
		for (String item : Arrays.asList(maskItems)) {
			option.getAnyItem(item).setMasked(true);
		}
		
		// Add the 16 bit data length item
		option = optionSource.getAnyOption("dataLength");
		// The added "16bits" item is the one F23F24UartFunctionLayout binds its 16-bit radio
		// button to, by id.
		option.addValue(get16bitItem());
		
		// Mask the rx error options
	    optionSource.getAnyOption("rxErrorFunction").setMasked(true);
	    optionSource.getAnyOption("rxErrorPriority").setMasked(true);

	    // SlowMode is unmasked only for unit "1", channel "0"; every other channel keeps whatever
	    // masking the superclass gave it.
	    if ("1".equals(unit) && "0".equals(channel)) {			
			optionSource.getAnyOption("SlowMode").setMasked(false);				
		} 	
	}
	
	@Override
	protected void initializeInt(final AllocatableInterruptSource interruptSource, 
							         final InterruptBinding binding) {
		// A transmit function skips "interruptReceive" and a receive function skips
		// "interruptTransmit". These mode checks are case-sensitive, and all other bindings and
		// modes go to the superclass.
		if (("transmit".equals(getMode()) && "interruptReceive".equals(binding.getId()))
				|| ("receive".equals(getMode()) && "interruptTransmit".equals(binding.getId()))) {
			// Skip the interrupt of the other direction
			return;
		}	
		super.initializeInt(interruptSource, binding);
	}
	
	protected String getBindingId() {
		return "com.velrator.smc.tools.swcomponent.codegenerator.rl78.function.f23f24";
	}

	public String getType() {
		return "Function";
	}
	
	/**
	 * Builds an enabled static item with id "16bits" and its label from Messages.
	 */
	private StaticItem get16bitItem() {		
		final StaticItem item = new StaticItem();
		item.setId("16bits");
		item.setName(Messages.item16bits);
		item.setEnabled(true);
		return item;
	}
}
