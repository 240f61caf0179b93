/*
 * Base for a PWM slave allocatable whose hooked peripherals depend on its parent's slave-channel
 * options. getHookedPeripherals reads the parent's option source and hooks this peripheral
 * source's bindings only when an enabled slavechannelN option lines up with a TAU0N peripheral of
 * the same number. The slave edits through SlaveCompositeSource and uses IP1SLAVEINPUTIT as its
 * setting id.
 */
package com.velrator.smc.tools.swc.cg.riscv.pwm.ip1;

import com.velrator.smc.tools.swc.cg.riscv.pwm.ip1.ui.SlaveCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatableeditor.EditorGeneratedAllcatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.peripheral.AllocatableHookedPeripherals;
import com.velrator.smc.tools.swcomponent.codegenerator.peripheral.IAllocatablePeripheralSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;

public abstract class AbstractSlave extends EditorGeneratedAllcatable {

	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new SlaveCompositeSource(this);
	}

	/**
	 * Tests slave channels 1 to 7 in order and stops at the first whose parent option exists, is
	 * set to Enable and whose number matches a TAU0N peripheral in this source, so the bindings
	 * are added at most once and nothing is hooked when no channel matches. For example, with
	 * slavechannel1 disabled, slavechannel2 enabled and TAU02 present, the second branch adds the
	 * bindings.
	 */
	protected void getHookedPeripherals(AllocatableHookedPeripherals hookedPeripherals, IAllocatablePeripheralSource peripheralSource,
			IAllocatableOptionSource optionSource) {

		// The options live on the parent PWM allocatable, not on the slave, so the slave needs a
		// parent that adapts to IAllocatableOptionSource.
		IAllocatableOptionSource parentOptionsource = optionSource.getAllocatable().getParent()
				.getAdapter(IAllocatableOptionSource.class);
		// tau01--7
		if (parentOptionsource.contaionsOption(IP1Constants.OPTION_SLAVE1) && parentOptionsource.getOption(IP1Constants.OPTION_SLAVE1).isActive(IP1Constants.ITEM_ENABLE)
				&& peripheralSource.containsPeripheral("TAU01")) {
			hookedPeripherals.addHookedBinding(peripheralSource.getBindings());
		} else if (parentOptionsource.contaionsOption(IP1Constants.OPTION_SLAVE2)
				&& parentOptionsource.getOption(IP1Constants.OPTION_SLAVE2).isActive(IP1Constants.ITEM_ENABLE) && peripheralSource.containsPeripheral("TAU02")) {
			hookedPeripherals.addHookedBinding(peripheralSource.getBindings());
		} else if (parentOptionsource.contaionsOption(IP1Constants.OPTION_SLAVE3)
				&& parentOptionsource.getOption(IP1Constants.OPTION_SLAVE3).isActive(IP1Constants.ITEM_ENABLE) && peripheralSource.containsPeripheral("TAU03")) {
			hookedPeripherals.addHookedBinding(peripheralSource.getBindings());
		} else if (parentOptionsource.contaionsOption(IP1Constants.OPTION_SLAVE4)
				&& parentOptionsource.getOption(IP1Constants.OPTION_SLAVE4).isActive(IP1Constants.ITEM_ENABLE) && peripheralSource.containsPeripheral("TAU04")) {
			hookedPeripherals.addHookedBinding(peripheralSource.getBindings());
		} else if (parentOptionsource.contaionsOption(IP1Constants.OPTION_SLAVE5)
				&& parentOptionsource.getOption(IP1Constants.OPTION_SLAVE5).isActive(IP1Constants.ITEM_ENABLE) && peripheralSource.containsPeripheral("TAU05")) {
			hookedPeripherals.addHookedBinding(peripheralSource.getBindings());
		} else if (parentOptionsource.contaionsOption(IP1Constants.OPTION_SLAVE6)
				&& parentOptionsource.getOption(IP1Constants.OPTION_SLAVE6).isActive(IP1Constants.ITEM_ENABLE) && peripheralSource.containsPeripheral("TAU06")) {
			hookedPeripherals.addHookedBinding(peripheralSource.getBindings());
		} else if (parentOptionsource.contaionsOption(IP1Constants.OPTION_SLAVE7)
				&& parentOptionsource.getOption(IP1Constants.OPTION_SLAVE7).isActive(IP1Constants.ITEM_ENABLE) && peripheralSource.containsPeripheral("TAU07")) {
			hookedPeripherals.addHookedBinding(peripheralSource.getBindings());
		}
	}

	protected String getSettingId() {
		return IP1Constants.IP1SLAVEINPUTIT;
	}

}
