/*
 * Base for a pulse slave allocatable: it names the slave setting id, builds the slave editor
 * composite, and decides whether a peripheral's bindings are hooked. That decision reads the
 * parent's slave-select option and pairs each selected slave item N, from 1 to 7, with the
 * peripherals TAU0N and TAU1N.
 */
package com.velrator.smc.tools.swc.cg.riscv.pulse.ip1;

import com.velrator.smc.tools.swc.cg.riscv.pulse.ip1.ui.SlaveCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatableeditor.EditorGeneratedAllcatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ICompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.peripheral.AllocatableHookedPeripherals;
import com.velrator.smc.tools.swcomponent.codegenerator.peripheral.IAllocatablePeripheralSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;

public abstract class AbstractSlave extends EditorGeneratedAllcatable {

	protected AbstractSlave() {
	}

	protected String getSettingId() {
		return IP1Constants.IP1PULSESLAVE;
	}

	@Override
	protected ICompositeSource initializeComposite() {
		return new SlaveCompositeSource(this);
	}

	/**
	 * Adds all of the peripheral source's bindings when the parent's SelSlave option exists and
	 * one of its slave items is active together with its matching TAU pair; otherwise nothing is
	 * added. Every branch adds the same bindings, so only whether some pair matches matters.
	 * Several active slave items cannot add the bindings twice, because the chain stops at the
	 * first match.
	 */
	protected void getHookedPeripherals(AllocatableHookedPeripherals hookedPeripherals,
			IAllocatablePeripheralSource peripheralSource, IAllocatableOptionSource optionSource) {

		// Assumes the slave has a parent whose adapter yields an option source; the options read
		// here belong to that parent output, not to this slave.
		IAllocatableOptionSource parentOptionsource = optionSource.getAllocatable().getParent()
				.getAdapter(IAllocatableOptionSource.class);

		// Example: with slavechannel3 active and a peripheral source containing TAU13, the first
		// two tests fail and the third branch hooks the bindings; with slavechannel3 active but
		// only TAU01 present, no branch matches.
		if (parentOptionsource.contaionsOption(IP1Constants.OPTION_SELECT_SLAVE) &&
				parentOptionsource.getOption(IP1Constants.OPTION_SELECT_SLAVE).isActive(IP1Constants.ITEM_SLAVE1) &&
				(peripheralSource.containsPeripheral("TAU01") || peripheralSource.containsPeripheral("TAU11"))) {
			hookedPeripherals.addHookedBinding(peripheralSource.getBindings());
		} else if (parentOptionsource.contaionsOption(IP1Constants.OPTION_SELECT_SLAVE) &&
				parentOptionsource.getOption(IP1Constants.OPTION_SELECT_SLAVE).isActive(IP1Constants.ITEM_SLAVE2) &&
				(peripheralSource.containsPeripheral("TAU02") || peripheralSource.containsPeripheral("TAU12"))) {
			hookedPeripherals.addHookedBinding(peripheralSource.getBindings());
		} else if (parentOptionsource.contaionsOption(IP1Constants.OPTION_SELECT_SLAVE) &&
				parentOptionsource.getOption(IP1Constants.OPTION_SELECT_SLAVE).isActive(IP1Constants.ITEM_SLAVE3) &&
				(peripheralSource.containsPeripheral("TAU03") ||peripheralSource.containsPeripheral("TAU13"))) {
			hookedPeripherals.addHookedBinding(peripheralSource.getBindings());
		} else if (parentOptionsource.contaionsOption(IP1Constants.OPTION_SELECT_SLAVE) &&
				parentOptionsource.getOption(IP1Constants.OPTION_SELECT_SLAVE).isActive(IP1Constants.ITEM_SLAVE4) &&
				(peripheralSource.containsPeripheral("TAU04")||peripheralSource.containsPeripheral("TAU14"))) {
			hookedPeripherals.addHookedBinding(peripheralSource.getBindings());
		} else if (parentOptionsource.contaionsOption(IP1Constants.OPTION_SELECT_SLAVE) &&
				parentOptionsource.getOption(IP1Constants.OPTION_SELECT_SLAVE).isActive(IP1Constants.ITEM_SLAVE5) &&
				(peripheralSource.containsPeripheral("TAU05")||peripheralSource.containsPeripheral("TAU15"))) {
			hookedPeripherals.addHookedBinding(peripheralSource.getBindings());
		} else if (parentOptionsource.contaionsOption(IP1Constants.OPTION_SELECT_SLAVE) &&
				parentOptionsource.getOption(IP1Constants.OPTION_SELECT_SLAVE).isActive(IP1Constants.ITEM_SLAVE6) &&
				(peripheralSource.containsPeripheral("TAU06") || peripheralSource.containsPeripheral("TAU16"))) {
			hookedPeripherals.addHookedBinding(peripheralSource.getBindings());
		} else if (parentOptionsource.contaionsOption(IP1Constants.OPTION_SELECT_SLAVE) &&
				parentOptionsource.getOption(IP1Constants.OPTION_SELECT_SLAVE).isActive(IP1Constants.ITEM_SLAVE7) &&
				(peripheralSource.containsPeripheral("TAU07") || peripheralSource.containsPeripheral("TAU17"))) {
			hookedPeripherals.addHookedBinding(peripheralSource.getBindings());
		}
	}
	
}
