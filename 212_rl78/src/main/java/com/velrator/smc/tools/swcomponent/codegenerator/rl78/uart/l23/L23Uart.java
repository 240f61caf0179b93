/*
 * Represents one L23 UART channel for code generation. After base initialization it creates
 * transmit and/or receive L23Function children according to the filter mode. Tag and peripheral
 * bindings are mapped onto the SAU channel pair implied by the Level0 channel: even channels use
 * 0/1, odd channels use 2/3. Header, body and user C templates are registered as code sources.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.uart.l23;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.peripheral.AllocatablePeripheralSource;
import com.velrator.smc.tools.swcomponent.codegenerator.peripheral.PeripheralBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.uart.UartUtility;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.uart.ip1.AbstractUart;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.uart.l23.ui.L23UartCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;

import java.util.Locale;

public class L23Uart extends AbstractUart {

	/**
	 * Matches L23Constants.UART.
	 */
	public String getType() {
		return "UART";
	}

	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new L23UartCompositeSource(this);
	}

	@Override
	public void initialize(Allocatable parent, Allocator allocator) {
		// Base initialization runs first, so the Level0 channel copied into the children is
		// already set.
		super.initialize(parent, allocator);
		// create the children
		addFunctionChildren();
	}

	/**
	 * add the children according to the mode
	 */
	protected void addFunctionChildren() {
		// "both" creates two children. Any mode other than transmit, receive or both creates none.
		String mode = getfiltermode();
		if ("transmit".equals(mode) || "both".equals(mode)) {
			L23Function child = new L23Function("transmit");
			child.setChannel(ChannelLevel.Level0,
					getChannel(ChannelLevel.Level0));
			// Level1 marks the child: "0" for transmit, "1" for receive.
			child.setChannel(ChannelLevel.Level1, "0");
			addChild(child);
		}
		if ("receive".equals(mode) || "both".equals(mode)) {
			L23Function child = new L23Function("receive");
			child.setChannel(ChannelLevel.Level0,
					getChannel(ChannelLevel.Level0));
			child.setChannel(ChannelLevel.Level1, "1");
			addChild(child);
		}
	}

	@Override
	protected void initializeTag(AllocatableTagSource tagSource,
			TagBinding binding) {
		String sauChannel;
		// Only Level0 "0" and "2" use SAU channels 0/1, and every other value uses 2/3. Tag ids
		// containing "send" take the transmit channel of the pair.
		if ("0".equals(getChannel(ChannelLevel.Level0))
				|| "2".equals(getChannel(ChannelLevel.Level0))) {
			if (binding.getId().contains("send")) {
				sauChannel = "0";
			} else {
				sauChannel = "1";
			}
		} else {
			if (binding.getId().contains("send")) {
				sauChannel = "2";
			} else {
				sauChannel = "3";
			}
		}
		// The clock divide tags are left unchanged. All others get "#k" and a bit mask; for
		// example, sauChannel "3" gives 8, which becomes "0008".
		if (!"clockDivide".equals(binding.getId()) && !"clockDivideClear".equals(binding.getId())) {
			int ch=(int)Math.pow(2, Integer.parseInt(sauChannel));
			binding.setValue(binding.getValue().replace("#k", sauChannel));
			binding.setValue(binding.getValue().replace("xxx", String.format(Locale.ENGLISH,"%04X",ch)));
		}
		super.initializeTag(tagSource, binding);
	}

	
	protected String getBindingId() {
		return L23Constants.UART_BINDING;
	}

	@Override
	protected void initializePeripheral(
			AllocatablePeripheralSource peripheralSource, PeripheralBinding binding) {
		// The unit is the Level0 channel divided by 2. For example, channel 3 gives unit 1, and
		// being odd it binds "SAU12" for transmit and "SAU13" otherwise.
		int sauUnit = Integer.parseInt(getChannel(ChannelLevel.Level0)) / 2;
		// Any binding id other than transmitSau gets the receive-side peripheral.
		if ("transmitSau".equals(binding.getId())) {
			if (Integer.parseInt(getChannel(ChannelLevel.Level0)) % 2 == 0) {
				binding.setPeripheralId("SAU" + sauUnit + "0");
			} else {
				binding.setPeripheralId("SAU" + sauUnit + "2");
			}
		} else {
			if (Integer.parseInt(getChannel(ChannelLevel.Level0)) % 2 == 0) {
				binding.setPeripheralId("SAU" + sauUnit + "1");
			} else {
				binding.setPeripheralId("SAU" + sauUnit + "3");
			}
		}
		super.initializePeripheral(peripheralSource, binding);
	}

	@Override
	protected void initializeCode(AllocatableCodeSource codeSource) {
		// The three templates are added after the base codes, in the order header, body, user.
		super.initializeCode(codeSource);
		ICode code = null;
		code = new L23UARTConfigCHeadCode(this);
		code.setTempleate(UartUtility.getBundle().getEntry(
				"resource/template/RL78L23/uart.h"));
		codeSource.addCode(code);

		code = new L23UARTConfigCBodyCode(this);
		code.setTempleate(UartUtility.getBundle().getEntry(
				"resource/template/RL78L23/uart.c"));
		codeSource.addCode(code);

		code = new ConfigurationCUserCode(this);
		code.setTempleate(UartUtility.getBundle().getEntry(
				"resource/template/RL78L23/uart_user.c"));
		codeSource.addCode(code);
	}

}
