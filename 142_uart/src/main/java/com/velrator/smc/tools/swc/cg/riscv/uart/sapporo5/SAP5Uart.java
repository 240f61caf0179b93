/*
 * Represents a sap5 UART module as a parent with transmit and receive function children.
 * initialize adds the children after the inherited setup. The tag and peripheral hooks turn the
 * module's level-0 channel into SAU channel numbers, masks and peripheral ids. initializeCode adds
 * header, body and user C file generators built from the bundled Sapporo5 templates.
 */
package com.velrator.smc.tools.swc.cg.riscv.uart.sapporo5;

import com.velrator.smc.tools.swc.cg.riscv.uart.UARTUtility;
import com.velrator.smc.tools.swc.cg.riscv.uart.ip1.AbstractUart;
import com.velrator.smc.tools.swc.cg.riscv.uart.sapporo5.ui.SAP5UartCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.peripheral.AllocatablePeripheralSource;
import com.velrator.smc.tools.swcomponent.codegenerator.peripheral.PeripheralBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;

import java.util.Locale;

/**
 * sap5 uart module
 */
public class SAP5Uart extends AbstractUart {

	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new SAP5UartCompositeSource(this);
	}

	@Override
	public void initialize(Allocatable parent, Allocator allocator) {
		super.initialize(parent, allocator);

		// Children are added only after the inherited initialization has finished, and they copy
		// the module's level-0 channel.
		addFunctionChildren();
	}

	protected void addFunctionChildren() {

		// "transmit" adds only the transmit child, "receive" only the receive child and "both"
		// adds both; any other value adds none. Both children share the module's level-0 channel,
		// with level-1 channel "0" for transmit and "1" for receive.
		String mode = getfiltermode();
		if ("transmit".equals(mode) || "both".equals(mode)) {
			SAP5Function child = new SAP5Function("transmit");
			child.setChannel(ChannelLevel.Level0, getChannel(ChannelLevel.Level0));

			child.setChannel(ChannelLevel.Level1, "0");
			addChild(child);
		}
		if ("receive".equals(mode) || "both".equals(mode)) {
			SAP5Function child = new SAP5Function("receive");
			child.setChannel(ChannelLevel.Level0, getChannel(ChannelLevel.Level0));
			child.setChannel(ChannelLevel.Level1, "1");
			addChild(child);
		}
	}

	@Override
	protected void initializeTag(AllocatableTagSource tagSource,
			TagBinding binding) {
		String sauChannel ;
		
		// Channels "0" and "2" map to SAU channel 0 for bindings whose id contains "send" and to 1
		// for the rest; other channels map to 2 and 3. For example, channel 1 with a "send"
		// binding gives "2" and mask 2^2 = 4, written "0004".
		if ("0".equals(getChannel(ChannelLevel.Level0)) || "2".equals(getChannel(ChannelLevel.Level0))) {
			sauChannel = binding.getId().contains("send") ? "0" : "1";
		}
		else {
			sauChannel = binding.getId().contains("send") ? "2" : "3";
		}
		/*
		 * if the transmit is channel 0, receieve is channel 1; if the transmit
		 * is channel 2, receive is channel 3.
		 */
		if (!"clockDivide".equals(binding.getId()) && !"clockDivideClear".equals(binding.getId())) {
			// The clockDivide and clockDivideClear tags skip this substitution but still reach the
			// inherited hook.
			int ch = (int) Math.pow(2.0, Integer.parseInt(sauChannel));

			binding.setValue(binding.getValue().replace("#k", sauChannel));
			binding.setValue(binding.getValue().replace("xxx", String.format(Locale.ENGLISH, "%04X", ch)));

		}

		super.initializeTag(tagSource, binding);
	}
	

	@Override
	protected String getBindingId() {
		return SAP5Constants.UART_BINDING;
	}

	@Override
	protected void initializePeripheral(AllocatablePeripheralSource peripheralSource, PeripheralBinding binding) {

		// Each SAU unit serves two channels. Channel 3 gives unit 3/2 = 1, and because it is odd
		// its transmit peripheral is "SAU12" and any other binding gets "SAU13". Channel 0 gives
		// "SAU00" and "SAU01".
		int sauUnit = Integer.parseInt(getChannel(ChannelLevel.Level0)) / 2;

		if ("transmitSau".equals(binding.getId())) {
			if (Integer.parseInt(getChannel(ChannelLevel.Level0)) % 2 == 0){
				binding.setPeripheralId("SAU" + sauUnit + "0");
			}else {
				binding.setPeripheralId("SAU" + sauUnit + "2");
			}
		} else {
			if (Integer.parseInt(getChannel(ChannelLevel.Level0)) % 2 == 0){
				binding.setPeripheralId("SAU" + sauUnit + "1");
			}else {
				binding.setPeripheralId("SAU" + sauUnit + "3");
			}
		}

		super.initializePeripheral(peripheralSource, binding);
	}
	
	@Override
	protected void initializeCode(AllocatableCodeSource codeSource) {
		// The inherited codes come first; the header, body and user code generators are then added
		// in that order, each with its own template.
		super.initializeCode(codeSource);
		/*
		 * create head file code
		 */
		ICode code = new SAP5UARTConfigCHeadCode(this);
		code.setTempleate(UARTUtility.getBundle().getEntry("resource/template/Sapporo5/UART/uart.h"));
		codeSource.addCode(code);

		/*
		 * create body file code
		 */
		code = new SAP5UARTConfigCBodyCode(this);
		code.setTempleate(UARTUtility.getBundle().getEntry("resource/template/Sapporo5/UART/uart.c"));
		codeSource.addCode(code);
		
		/*
		 * create user code file
		 */
		code = new ConfigurationCUserCode(this);
		code.setTempleate(UARTUtility.getBundle().getEntry("resource/template/Sapporo5/UART/uart_user.c"));
		codeSource.addCode(code);
	}
	
	@Override
	public String getType() {
		return SAP5Constants.UART;
	}
}
