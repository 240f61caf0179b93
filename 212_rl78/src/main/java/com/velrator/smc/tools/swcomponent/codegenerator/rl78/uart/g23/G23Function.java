/*
 * Configures one transmit or receive function of a G23 UART channel by adjusting the tag, option
 * and interrupt bindings that the inherited AbstractFunction prepares. It fixes the mode tags for
 * receive and picks a trigger value by mode. It writes the channel number and a channel bit mask
 * into tag templates and puts the unit into clock names and interrupt ids. Baud items get G23
 * conditions and a calculator, and the 9-bit length and TxD0 options are masked by channel and
 * mode. Interrupt bindings are filtered by mode before the base handles them.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.uart.g23;

import com.velrator.smc.service.platform.IPlatform;
import com.velrator.smc.service.platform.IPlatformService;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.FalseCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.TrueCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.interrupt.AllocatableInterruptSource;
import com.velrator.smc.tools.swcomponent.codegenerator.interrupt.InterruptBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.uart.g23.ui.G23UartFunctionLayoutSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.uart.ip1.AbstractFunction;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Item;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;
import com.velrator.smc.tools.swcomponent.utility.ServiceReader;

import java.util.Locale;

/**
 * G23 UART Function of a channel
 */
public class G23Function extends AbstractFunction {
	/**
	 * Creates an instance
	 *
	 * @param mode
	 *            mode of a Function, can be "transmit" or "receive".
	 */
	public G23Function(String mode) {
		super(mode);
	}

	@Override
	protected String getSettingId() {
		return "com.velrator.smc.tools.swcomponent.codegenerator.rl78.function.ip1child";
	}

	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new G23UartFunctionLayoutSource(this);
	}
	@Override
	protected void initializeTagSource(AllocatableTagSource tagSource) {
		// The base tags are set up first so that every tag read below already holds its template
		// value.
		super.initializeTagSource(tagSource);
		// For receive, the singlemode and 1bit tags always hold and continuousmode and 2bits never
		// hold, whatever the user selects. The mode check ignores case.
		if ("receive".equalsIgnoreCase(getMode())) {
			tagSource.getTag("singlemode").setCondition(new TrueCondition());
			tagSource.getTag("continuousmode").setCondition(new FalseCondition());
			tagSource.getTag("1bit").setCondition(new TrueCondition());
			tagSource.getTag("2bits").setCondition(new FalseCondition());
		}

		if ("receive".equalsIgnoreCase(getMode())) { //uart trigger mode
			// Receive uses the RxD trigger value, and every other mode uses the software trigger
			// value.
			tagSource.getTag("triggermode").setValue("_0100_SAU_TRIGGER_RXD");
		} else {
			tagSource.getTag("triggermode").setValue("_0000_SAU_TRIGGER_SOFTWARE");
		}

		TagBinding tagBinding = tagSource.getTag("outputValue1");
		// Replaces the #k placeholder in the template with the channel number string.
		tagBinding.setValue(tagBinding.getValue().replace("#k", this.channel));

		// The channel bit mask is 2 raised to the channel number. For example, channel "3" gives
		// 8, which %04X writes as "0008". A channel string that is not a decimal number makes
		// parseInt throw NumberFormatException.
		int ch = (int)Math.pow(2, Integer.parseInt(this.channel));
		tagBinding.setValue(tagBinding.getValue().replace("xxx", String.format(Locale.ENGLISH, "%04X", ch)));

		tagBinding = tagSource.getTag("outputEnable");
		tagBinding.setValue(tagBinding.getValue().replace("#k", this.channel));
		tagBinding.setValue(tagBinding.getValue().replace("xxx", String.format(Locale.ENGLISH, "%04X", ch)));

		// The normal tag gets only the channel number, while the reverse tag also gets the bit
		// mask.
		tagBinding = tagSource.getTag("normal");
		tagBinding.setValue(tagBinding.getValue().replace("#k", this.channel));
		tagBinding = tagSource.getTag("reverse");
		tagBinding.setValue(tagBinding.getValue().replace("#k", this.channel));
		tagBinding.setValue(tagBinding.getValue().replace("xxx", String.format(Locale.ENGLISH, "%04X", ch)));

	}

	@Override
	protected void initializeOptionSource(final AllocatableOptionSource optionSource) {
		super.initializeOptionSource(optionSource);

		//Baudrate
		Option option = optionSource.getOption("baudrateSetting");
		// Each fixed baud rate item gets a G23 condition keyed by its own rate, and the free input
		// item instead gets a calculator for its value.
		option.getItem("9600").setCondition(new G23UartBaudItemCondition("9600"));
		option.getItem("19200").setCondition(new G23UartBaudItemCondition("19200"));
		option.getItem("31250").setCondition(new G23UartBaudItemCondition("31250"));
		option.getItem("38400").setCondition(new G23UartBaudItemCondition("38400"));
		option.getItem("76800").setCondition(new G23UartBaudItemCondition("76800"));
		option.getItem("153600").setCondition(new G23UartBaudItemCondition("153600"));
		option.getItem("312500").setCondition(new G23UartBaudItemCondition("312500"));
		optionSource.getOption("baudrateSetting").getItem("input")
        .setValueCalculator(new G23UartBaudCalculator());

		//Operation clock
		Item item = optionSource.getOption("Operation").getItem("CK0");
		// Replaces #m in the CK0 and CK1 item names with the inherited unit value.
		item.setName(item.getName().replace("#m", unit));
		item = optionSource.getOption("Operation").getItem("CK1");
		item.setName(item.getName().replace("#m", unit));

		item = optionSource.getOption("dataLength").getItem("9bits");
		// The 9-bit data length item stays selectable only when get9BitEnable returns true.
		item.setMasked(!get9BitEnable());

		// TxD0 setting only applies to transmit on channel 0
		if ("receive".equals(getMode()) ||!"0".equals(getChannel(ChannelLevel.Level0))) {
			optionSource.getOption("TxD0Setting").setMasked(true);
		}
	}

	@Override
	protected void initializeInt(AllocatableInterruptSource interruptSource, InterruptBinding binding) {

		// A transmit function keeps only the interruptTransmit binding, and any other mode keeps
		// every binding except that one. A skipped binding returns before the base is called, so
		// nothing is set up for it here.
		if ("transmit".equals(getMode())) {
			if (!"interruptTransmit".equals(binding.getId())) {
				return;
			}
		} else {
			if ("interruptTransmit".equals(binding.getId())) {
				return;
			}
		}

		// #m in the function id becomes the unit before the base processes the binding.
		binding.setFunctionId(binding.getFunctionId().replace("#m", unit));
		super.initializeInt(interruptSource, binding);
	}

	/**
	 * gets binding Id.
	 * @return id
	 */
	protected String getBindingId() {
		return G23Constants.FUNCTION_BINDING;
	}

	/**
	 * Allows 9-bit data on channel 0 at any pin count, and on channel 2 only when the platform has
	 * 80 or more pins. For example, channel 2 on a 64-pin platform gives false, and channel 1
	 * always gives false.
	 */
	private boolean get9BitEnable() {

		boolean result = false;
		final String channel = getChannel(ChannelLevel.Level0);

		// The anonymous ServiceReader asks the IPlatformService for this function's project entry
		// and yields its platform. The lookup runs even when the channel alone decides the result.
		ServiceReader<IPlatformService, IPlatform> getPlatform =

				new ServiceReader<IPlatformService, IPlatform>(IPlatformService.class) {
			@Override
			protected IPlatform operation(IPlatformService service) {

				return service.getServiceEntry(G23Function.this.getProject()).getPlatform();
			}

		};
		IPlatform platform = getPlatform.run();

		if ("0".equals(channel)) {
			result = true;
		} else if ("2".equals(channel) && platform.getPinCount() >= 80) {
			result = true;
		}
		return result;
	}

	public String getType() {
		return G23Constants.FUNCTION;
	}
}
