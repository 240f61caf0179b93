/*
 * Base for a slave-channel allocatable that decides whether its peripheral bindings are hooked.
 * getHookedPeripherals reads the parent's SelSlave option. It hooks this source's bindings only
 * when the active item slavechannelN matches a peripheral named TAU0N or TAU1N that the source
 * contains, for N from 1 to 7. The branches are tried in order and at most one adds bindings; if
 * none matches, nothing is hooked. It also supplies the slave panel source and setting id.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pulseoutput.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatableeditor.EditorGeneratedAllcatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.peripheral.AllocatableHookedPeripherals;
import com.velrator.smc.tools.swcomponent.codegenerator.peripheral.IAllocatablePeripheralSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pulseoutput.ip1.ui.SlaveCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;

public abstract class AbstractSlave extends EditorGeneratedAllcatable {

	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new SlaveCompositeSource(this);
	}

	/**
	 * Example: with SelSlave active on "slavechannel3" and a source holding "TAU13", the third
	 * branch adds the bindings; with "slavechannel3" active but only "TAU01" present, no branch
	 * matches.
	 */
	protected void getHookedPeripherals(AllocatableHookedPeripherals hookedPeripherals,
			IAllocatablePeripheralSource peripheralSource, IAllocatableOptionSource optionSource) {
		
		// The selection is read from the parent allocatable, not from this one, so the parent must
		// adapt to IAllocatableOptionSource.
		IAllocatableOptionSource parentOptionsource = optionSource.getAllocatable()
				.getParent().getAdapter(IAllocatableOptionSource.class);

		// ITEM_SLAVE + 1 concatenates to "slavechannel1", the same string as ITEM_SLAVE1. Every
		// branch first checks that the parent has SelSlave, so a parent without that option hooks
		// nothing.
		if (parentOptionsource.contaionsOption(IP1Constants.OPTION_SELSLAVE)
				&& parentOptionsource.getOption(IP1Constants.OPTION_SELSLAVE).isActive(
						IP1Constants.ITEM_SLAVE + 1)
				&& (peripheralSource.containsPeripheral("TAU01")
                    ||peripheralSource.containsPeripheral("TAU11"))) {

			// All bindings of the source are added, not only those of the matching TAU peripheral.
			hookedPeripherals.addHookedBinding(peripheralSource.getBindings());

		} else if (parentOptionsource.contaionsOption(IP1Constants.OPTION_SELSLAVE)
				&& parentOptionsource.getOption(IP1Constants.OPTION_SELSLAVE).isActive(
						IP1Constants.ITEM_SLAVE + 2)
						&& (peripheralSource.containsPeripheral("TAU02")
		                                                ||peripheralSource.containsPeripheral("TAU12"))) {

			hookedPeripherals.addHookedBinding(peripheralSource.getBindings());

		} else if (parentOptionsource.contaionsOption(IP1Constants.OPTION_SELSLAVE)
				&& parentOptionsource.getOption(IP1Constants.OPTION_SELSLAVE).isActive(
						IP1Constants.ITEM_SLAVE + 3)
						&& (peripheralSource.containsPeripheral("TAU03")
			                                                ||peripheralSource.containsPeripheral("TAU13"))) {

			hookedPeripherals.addHookedBinding(peripheralSource.getBindings());

		} else if (parentOptionsource.contaionsOption(IP1Constants.OPTION_SELSLAVE)
				&& parentOptionsource.getOption(IP1Constants.OPTION_SELSLAVE).isActive(
						IP1Constants.ITEM_SLAVE + 4)
						&& (peripheralSource.containsPeripheral("TAU04")
				                                                ||peripheralSource.containsPeripheral("TAU14"))) {

			hookedPeripherals.addHookedBinding(peripheralSource.getBindings());

		} else if (parentOptionsource.contaionsOption(IP1Constants.OPTION_SELSLAVE)
				&& parentOptionsource.getOption(IP1Constants.OPTION_SELSLAVE).isActive(
						IP1Constants.ITEM_SLAVE + 5)
						&& (peripheralSource.containsPeripheral("TAU05")
				                                                ||peripheralSource.containsPeripheral("TAU15"))) {

			hookedPeripherals.addHookedBinding(peripheralSource.getBindings());

		}
		else if (parentOptionsource.contaionsOption(IP1Constants.OPTION_SELSLAVE)
				&& parentOptionsource.getOption(IP1Constants.OPTION_SELSLAVE).isActive(
						IP1Constants.ITEM_SLAVE + 6)
						&& (peripheralSource.containsPeripheral("TAU06")
				                                                ||peripheralSource.containsPeripheral("TAU16"))) {

			hookedPeripherals.addHookedBinding(peripheralSource.getBindings());

		}
		else if (parentOptionsource.contaionsOption(IP1Constants.OPTION_SELSLAVE)
				&& parentOptionsource.getOption(IP1Constants.OPTION_SELSLAVE).isActive(
						IP1Constants.ITEM_SLAVE + 7)
						&& (peripheralSource.containsPeripheral("TAU07")
				                                                ||peripheralSource.containsPeripheral("TAU17"))) {

			hookedPeripherals.addHookedBinding(peripheralSource.getBindings());

		}
	}

	/**
	 * The ip1 setting id with ".slave" appended, the same string as IP1Constants.IP1SLAVEINPUTIT.
	 */
	protected String getSettingId() {
		return "com.velrator.smc.tools.swcomponent.codegenerator.rl78.pulseoutput.ip1.slave";
	}
}
