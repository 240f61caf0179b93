/*
 * Models a G16 UART that splits into G16Function children, one for each direction chosen by the
 * filter mode. After the base setup, initialize records the Level0 channel, and the child creation
 * and tag setup read that value. The class fills the enable and disable tags with SAU channel
 * numbers and masks, picks the peripherals from the channel, and registers the header, body and
 * user C templates.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.uart.g16;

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
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.uart.g16.ui.G16UARTCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.uart.ip1.AbstractUart;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;

import java.util.Locale;

public class G16UART extends AbstractUart {
	/**
	 * Holds the Level0 channel, set in initialize; children and the enable/disable tags take their
	 * values from it.
	 */
	private String uartChannel;

	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new G16UARTCompositeSource(this);
	}

	@Override
	public void initialize(Allocatable parent, Allocator allocator) {
		super.initialize(parent, allocator);
		this.uartChannel = this.getChannel(ChannelLevel.Level0);
		// Runs after uartChannel is set, because each child copies it as its own Level0 channel.
		this.addFunctionChildren();
	}

	protected void addFunctionChildren() {
		String mode = this.getfiltermode();
		// Mode "both" passes both checks and adds two children, transmit at Level1 "0" and receive
		// at Level1 "1"; any other mode adds none.
		if ("transmit".equals(mode) || "both".equals(mode)) {
			G16Function child = new G16Function("transmit");
			child.setChannel(ChannelLevel.Level0, uartChannel);
			child.setChannel(ChannelLevel.Level1, "0");
			this.addChild(child);
		}
		if ("receive".equals(mode) || "both".equals(mode)) {
			G16Function child = new G16Function("receive");
			child.setChannel(ChannelLevel.Level0, uartChannel);
			child.setChannel(ChannelLevel.Level1, "1");
			this.addChild(child);
		}
	}

	@Override
	protected void initializeTagSource(AllocatableTagSource tagSource) {
		// This replaces the superclass tag setup, since no super call is made.
		this.initSendTagValue(tagSource.getTag(G16Constants.TAG_SEND_ENABLE),
				tagSource.getTag(G16Constants.TAG_SEND_DISABLE));
		this.initReceiveTagValue(
				tagSource.getTag(G16Constants.TAG_RECV_ENABLE),
				tagSource.getTag(G16Constants.TAG_RECV_DISABLE));
	}

	private void initSendTagValue(TagBinding... bindings) {
		for (TagBinding binding : bindings) {
			// A uartChannel of "1" maps to SAU channels 2 and 3; every other value maps to
			// channels 0 and 1.
			if ("1".equals(uartChannel)) {
				this.initTagValue(binding, "2");
			} else {
				this.initTagValue(binding, "0");
			}
		}
	}

	private void initReceiveTagValue(TagBinding... bindings) {
		for (TagBinding binding : bindings) {
			if ("1".equals(uartChannel)) {
				this.initTagValue(binding, "3");
			} else {
				this.initTagValue(binding, "1");
			}
		}
	}

	/**
	 * For sauChannel "3", "#k" becomes "3" and "xxx" becomes 2^3 = 8, written as "0008".
	 */
	private void initTagValue(TagBinding binding, String sauChannel) {
		String hexValueChanNo = String.format(Locale.ENGLISH, "%04X",
				(int) Math.pow(2, Integer.parseInt(sauChannel)));
		binding.setValue(binding.getValue().replace("#k", sauChannel));
		binding.setValue(binding.getValue().replace("xxx", hexValueChanNo));
	}

	protected String getBindingId() {
		return G16Constants.UART_BINDING;
	}

	@Override
	protected void initializePeripheral(
			AllocatablePeripheralSource peripheralSource,
			PeripheralBinding binding) {
		// Channel 3 gives unit 3/2 = 1, send channel (3%2)*2 = 2 and receive channel 3, so the ids
		// are "SAU12" and "SAU13"; channel 0 gives "SAU00" and "SAU01".
		int sauUnit = Integer.parseInt(this.getChannel(ChannelLevel.Level0))/2;
		int sauSendChannel = (Integer.parseInt(this.getChannel(ChannelLevel.Level0))%2)*2;
		int sauReceiveChannel = sauSendChannel+1;
		if("transmitSau".equals(binding.getId())){
			binding.setPeripheralId("SAU"+sauUnit+sauSendChannel);
		}else{
			binding.setPeripheralId("SAU"+sauUnit+sauReceiveChannel);
		}
		peripheralSource.addBinding(binding);
	}

	@Override
	protected void initializeCode(AllocatableCodeSource codeSource) {
		// Three codes are added after the superclass ones: header, body, then user file, each with
		// its own template from the bundle.
		super.initializeCode(codeSource);
		ICode code = new G16UARTConfigCHeadCode(this);
		code.setTempleate(UartUtility.getBundle().getEntry("resource/template/RL78G16/uart.h"));
		codeSource.addCode(code);

		code = new G16UARTConfigCBodyCode(this);
		code.setTempleate(UartUtility.getBundle().getEntry("resource/template/RL78G16/uart.c"));
		codeSource.addCode(code);

		code = new ConfigurationCUserCode(this);
		code.setTempleate(UartUtility.getBundle().getEntry("resource/template/RL78G16/uart_user.c"));
		codeSource.addCode(code);

	}

	public String getType() {
		return G16Constants.UART;
	}

}
