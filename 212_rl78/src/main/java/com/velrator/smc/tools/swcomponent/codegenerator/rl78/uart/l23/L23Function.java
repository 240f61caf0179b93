/*
 * Configures one transmit or receive sub-function of an L23 UART channel for code generation. The
 * base class calls the initialize* hooks below, and every branch depends on the mode string passed
 * to the constructor and on the inherited channel and unit values. Tag placeholders are rewritten
 * with the channel number and its bit mask. Baud-rate options get L23-specific conditions and a
 * calculator, and options the channel cannot use are masked. Only the interrupt binding that
 * matches the mode is kept.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.uart.l23;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.FalseCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.TrueCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.interrupt.AllocatableInterruptSource;
import com.velrator.smc.tools.swcomponent.codegenerator.interrupt.InterruptBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.uart.ip1.AbstractFunction;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.uart.l23.ui.L23UartFunctionLayoutSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Item;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;

import java.util.Locale;

public class L23Function extends AbstractFunction {

	/**
	 * Initialize with specified mode
	 * @param mode Specified mode receive/transmit
	 */
	public L23Function(String mode) {
		super(mode);
	}

	@Override
	protected String getSettingId() {
		return "com.velrator.smc.tools.swcomponent.codegenerator.rl78.function.ip1child";
	}

	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new L23UartFunctionLayoutSource(this);
	}
	
	@Override
	protected void initializeTagSource(AllocatableTagSource tagSource) {
		super.initializeTagSource(tagSource);
		//set tag conditions
		if("receive".equalsIgnoreCase(getMode())){
			TagBinding tb = tagSource.getTag("singlemode");
			tb.setCondition(new TrueCondition());
			tb = tagSource.getTag("continuousmode");
			tb.setCondition(new FalseCondition());
			tb = tagSource.getTag("1bit");
			tb.setCondition(new TrueCondition());
			tb = tagSource.getTag("2bits");
			tb.setCondition(new FalseCondition());
		}
		
		//set tag value
		//triggerMode
		if("receive".equalsIgnoreCase(getMode())){
			// Any mode other than "receive" (case-insensitive) selects the software trigger.
			tagSource.getTag("triggermode").setValue("_0100_SAU_TRIGGER_RXD");
		} else {
			tagSource.getTag("triggermode").setValue("_0000_SAU_TRIGGER_SOFTWARE");
		}
		TagBinding tagBinding = tagSource.getTag("outputValue1");
		// "#k" becomes the channel number. The channel must be a decimal integer, or parseInt on
		// the next line throws NumberFormatException.
		tagBinding.setValue(tagBinding.getValue().replace("#k", channel));
		// 2 to the power of the channel gives a one-bit mask that fills "xxx". For example,
		// channel "3" gives 8, which %04X prints as "0008".
		int ch=(int)Math.pow(2, Integer.parseInt(channel));
		tagBinding.setValue(tagBinding.getValue().replace("xxx", String.format(Locale.ENGLISH,"%04X",ch)));
			
		tagBinding = tagSource.getTag("outputEnable");
		tagBinding.setValue(tagBinding.getValue().replace("#k", channel));
		tagBinding.setValue(tagBinding.getValue().replace("xxx", String.format(Locale.ENGLISH,"%04X",ch)));

		// The normal tag gets only its "#k" replaced. The reverse tag below gets both "#k" and the
		// "xxx" mask.
		tagBinding = tagSource.getTag("normal");
		tagBinding.setValue(tagBinding.getValue().replace("#k", channel));
		tagBinding = tagSource.getTag("reverse");
		tagBinding.setValue(tagBinding.getValue().replace("#k", channel));
		tagBinding.setValue(tagBinding.getValue().replace("xxx", String.format(Locale.ENGLISH,"%04X",ch)));
		
	}

	@Override
	protected void initializeOptionSource(AllocatableOptionSource optionSource) {
		super.initializeOptionSource(optionSource);
		Option option = optionSource.getOption("baudrateSetting");
		// Each fixed baud item is shown or hidden by a condition that checks whether the rate is
		// reachable with the L23 SDR range.
		option.getItem("9600").setCondition(new L23UartBaudItemCondition("9600"));
		option.getItem("19200").setCondition(new L23UartBaudItemCondition("19200"));
		option.getItem("31250").setCondition(new L23UartBaudItemCondition("31250"));
		option.getItem("38400").setCondition(new L23UartBaudItemCondition("38400"));
		option.getItem("76800").setCondition(new L23UartBaudItemCondition("76800"));
		option.getItem("153600").setCondition(new L23UartBaudItemCondition("153600"));
		option.getItem("312500").setCondition(new L23UartBaudItemCondition("312500"));
		
		// A user-typed baud rate in the "input" item is bounded by L23UartBaudCalculator.
		optionSource.getOption("baudrateSetting").getItem("input").setValueCalculator(
				new L23UartBaudCalculator());
		Item item = optionSource.getOption("Operation").getItem("CK0");
		// "#m" in the clock item names becomes the unit number.
		item.setName(item.getName().replace("#m", unit));
		item = optionSource.getOption("Operation").getItem("CK1");
		item.setName(item.getName().replace("#m", unit));
		item = optionSource.getOption("dataLength").getItem("9bits");
		// The 9-bit data length stays available only when get9BitEnable allows it.
		item.setMasked(!get9BitEnable());
		// TxD0Setting stays visible only for a non-receive function on Level0 channel "0".
		if ("receive".equals(getMode())||!"0".equals(getChannel(ChannelLevel.Level0))) {
			optionSource.getOption("TxD0Setting").setMasked(true);
		}

	}


	@Override
	protected void initializeInt(AllocatableInterruptSource interruptSource,
			InterruptBinding binding) {
		// A transmit function keeps only interruptTransmit. Every other mode keeps all bindings
		// except interruptTransmit. Skipped bindings return before super.initializeInt and are
		// never initialized.
		if ("transmit".equals(getMode())) {
			if (!"interruptTransmit".equals(binding.getId())) {
				return;
			}
		} else {
			if ("interruptTransmit".equals(binding.getId())) {
				return;
			}
		}
		// "#m" is replaced before the base class uses the function id.
		binding.setFunctionId(binding.getFunctionId().replace("#m",unit));
		super.initializeInt(interruptSource, binding);
	}

	protected String getBindingId() {
		return L23Constants.FUNCTION_BINDING;
	}
	
	/**
	 * Returns true only for Level0 channels "0" and "2". Any other value, including null, gives
	 * false.
	 */
	private boolean get9BitEnable (){
		boolean result = false;
		String channel = getChannel(ChannelLevel.Level0);
		if ("0".equals(channel) || "2".equals(channel)) {
			result = true;
		}
		return result;
				
	}
	
	/**
	 * Matches L23Constants.FUNCTION.
	 */
	public String getType() {
		return "Function";
	}

}
