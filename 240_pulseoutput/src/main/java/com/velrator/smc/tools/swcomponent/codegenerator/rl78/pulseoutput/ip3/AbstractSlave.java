/*
 * Base class for slave allocatables. It supplies the slave composite source and setting id. It
 * also decides from the parent's slave-selection option whether this peripheral source's bindings
 * are hooked.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pulseoutput.ip3;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatableeditor.EditorGeneratedAllcatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.peripheral.AllocatableHookedPeripherals;
import com.velrator.smc.tools.swcomponent.codegenerator.peripheral.IAllocatablePeripheralSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pulseoutput.ip3.ui.SlaveCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;

public abstract class AbstractSlave extends EditorGeneratedAllcatable {

	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new SlaveCompositeSource(this);
	}

	/**
	 * Reads the SelSlave option of the parent allocatable, not of this one, so a slave's hooks
	 * follow the choice made on its parent.
	 */
	protected void getHookedPeripherals(
			AllocatableHookedPeripherals hookedPeripherals,
			IAllocatablePeripheralSource peripheralSource,
			IAllocatableOptionSource optionSource) {

		// slave channel 1
		IAllocatableOptionSource parentOptionsource = optionSource.getAllocatable().getParent()
				.getAdapter(IAllocatableOptionSource.class);
		// Only the branch whose selected item matches the peripheral name adds bindings:
		// slavechannel1 with TAU01, slavechannel2 with TAU02 and slavechannel3 with TAU03. For
		// example, with slavechannel2 active, a source holding TAU02 is hooked and a source
		// holding only TAU01 is not. If the parent has no SelSlave option, nothing is hooked, and
		// the else-if chain calls addHookedBinding at most once.
		if (parentOptionsource.contaionsOption(IP3Constants.OPTION_SELSLAVE)
				&& (parentOptionsource.getOption(IP3Constants.OPTION_SELSLAVE)
						.isActive(IP3Constants.ITEM_SLAVE1))
				&& peripheralSource.containsPeripheral("TAU01")) {
			hookedPeripherals.addHookedBinding(peripheralSource.getBindings());
		}
		// slave channel 2
		else if (parentOptionsource
				.contaionsOption(IP3Constants.OPTION_SELSLAVE)
				&& (parentOptionsource.getOption(IP3Constants.OPTION_SELSLAVE)
						.isActive(IP3Constants.ITEM_SLAVE2))
				&& peripheralSource.containsPeripheral("TAU02")) {
			hookedPeripherals.addHookedBinding(peripheralSource.getBindings());
		}
		// slave channel 3
		else if (parentOptionsource
				.contaionsOption(IP3Constants.OPTION_SELSLAVE)
				&& (parentOptionsource.getOption(IP3Constants.OPTION_SELSLAVE)
						.isActive(IP3Constants.ITEM_SLAVE3))
				&& peripheralSource.containsPeripheral("TAU03")) {
			hookedPeripherals.addHookedBinding(peripheralSource.getBindings());
		}

	}

	/**
	 * Differs from the parent's IP3INPUTIT, so slave settings are looked up under their own id.
	 */
	protected String getSettingId() {

		return IP3Constants.IP3SLAVEINPUTIT;
	}
}
