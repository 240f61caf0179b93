/*
 * Decides which peripheral bindings a slave node hooks, based on the parent's per-channel options
 * "slavechannel1" to "slavechannel15". A channel qualifies when its option exists, is active on
 * "Enable" and is enabled, and the peripheral source holds a TAUD0 to TAUD3 peripheral for that
 * channel number. Channels 1 to 7 are tested in one else-if chain and channels 8 to 15 in a second
 * one. Each chain adds bindings for its first qualifying channel only, so one call can reach
 * addHookedBinding at most twice.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.multipwm.ip2;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatableeditor.EditorGeneratedAllcatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.peripheral.AllocatableHookedPeripherals;
import com.velrator.smc.tools.swcomponent.codegenerator.peripheral.IAllocatablePeripheralSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.multipwm.ip2.ui.SlaveCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;

public abstract class AbstractMultiSlave extends EditorGeneratedAllcatable {

	@Override
	protected void getHookedPeripherals(AllocatableHookedPeripherals hookedPeripherals,
			IAllocatablePeripheralSource peripheralSource, IAllocatableOptionSource optionSource) {

		// The settings are read from the parent node, so this node must have a parent that adapts
		// to IAllocatableOptionSource.
		IAllocatableOptionSource parentOptionsource = optionSource.getAllocatable().getParent()
				.getAdapter(IAllocatableOptionSource.class);

		// The checks run in ascending channel order. Because of &&, contaionsOption guards the
		// getOption calls inside getOptionSlavEnabled, and the peripheral lookup runs only for a
		// channel that is enabled.
		if (parentOptionsource.contaionsOption("slavechannel1") && 
				getOptionSlavEnabled(parentOptionsource , "slavechannel1") &&
				getcontainsPeripheral(peripheralSource, "1")) {
			hookedPeripherals.addHookedBinding(peripheralSource.getBindings());

		} else if (parentOptionsource.contaionsOption("slavechannel2") &&
				getOptionSlavEnabled(parentOptionsource , "slavechannel2") &&
				getcontainsPeripheral(peripheralSource, "2")) {
			hookedPeripherals.addHookedBinding(peripheralSource.getBindings());

		} else if (parentOptionsource.contaionsOption("slavechannel3") &&
				getOptionSlavEnabled(parentOptionsource , "slavechannel3") &&
				getcontainsPeripheral(peripheralSource, "3")) {
			hookedPeripherals.addHookedBinding(peripheralSource.getBindings());

		} else if (parentOptionsource.contaionsOption("slavechannel4") &&
				getOptionSlavEnabled(parentOptionsource , "slavechannel4") &&
				getcontainsPeripheral(peripheralSource, "4")) {
			hookedPeripherals.addHookedBinding(peripheralSource.getBindings());

		} else if (parentOptionsource.contaionsOption("slavechannel5") &&
				getOptionSlavEnabled(parentOptionsource , "slavechannel5") &&
				getcontainsPeripheral(peripheralSource, "5")) {
			hookedPeripherals.addHookedBinding(peripheralSource.getBindings());

		} else if (parentOptionsource.contaionsOption("slavechannel6") &&
				getOptionSlavEnabled(parentOptionsource , "slavechannel6") &&
				getcontainsPeripheral(peripheralSource, "6")) {
			hookedPeripherals.addHookedBinding(peripheralSource.getBindings());

		} else if (parentOptionsource.contaionsOption("slavechannel7") &&
				getOptionSlavEnabled(parentOptionsource , "slavechannel7") &&
				getcontainsPeripheral(peripheralSource, "7")) {
			hookedPeripherals.addHookedBinding(peripheralSource.getBindings());
		}
		// This runs whatever the chain above did. A call can therefore add bindings once for a
		// channel in 1 to 7 and again for one in 8 to 15.
		getHookedPeripheralsslave8to15(hookedPeripherals ,peripheralSource ,parentOptionsource );
		
	}
	

	/**
	 * Tests channels 8 to 15 with the same three conditions as the first chain. Only the lowest
	 * qualifying channel in this range adds bindings.
	 */
	private void getHookedPeripheralsslave8to15(AllocatableHookedPeripherals hookedPeripherals,
			IAllocatablePeripheralSource peripheralSource, IAllocatableOptionSource parentOptionsource) {

		if (parentOptionsource.contaionsOption("slavechannel8") &&
				getOptionSlavEnabled(parentOptionsource , "slavechannel8") &&
				getcontainsPeripheral(peripheralSource, "8")) {
			hookedPeripherals.addHookedBinding(peripheralSource.getBindings());
			
		} else if (parentOptionsource.contaionsOption("slavechannel9") &&
				getOptionSlavEnabled(parentOptionsource , "slavechannel9") &&
				getcontainsPeripheral(peripheralSource, "9")) {
			hookedPeripherals.addHookedBinding(peripheralSource.getBindings());
			
		} else if (parentOptionsource.contaionsOption("slavechannel10") &&
				getOptionSlavEnabled(parentOptionsource , "slavechannel10") &&
				getcontainsPeripheral(peripheralSource, "10")) {
			hookedPeripherals.addHookedBinding(peripheralSource.getBindings());
			
		} else if (parentOptionsource.contaionsOption("slavechannel11") &&
				getOptionSlavEnabled(parentOptionsource , "slavechannel11") &&
				getcontainsPeripheral(peripheralSource, "11")) {
			hookedPeripherals.addHookedBinding(peripheralSource.getBindings());
			
		} else if (parentOptionsource.contaionsOption("slavechannel12") &&
				getOptionSlavEnabled(parentOptionsource , "slavechannel12") &&
				getcontainsPeripheral(peripheralSource, "12")) {
			hookedPeripherals.addHookedBinding(peripheralSource.getBindings());
			
		} else if (parentOptionsource.contaionsOption("slavechannel13") &&
				getOptionSlavEnabled(parentOptionsource , "slavechannel13") &&
				getcontainsPeripheral(peripheralSource, "13")) {
			hookedPeripherals.addHookedBinding(peripheralSource.getBindings());
			
		} else if (parentOptionsource.contaionsOption("slavechannel14") &&
				getOptionSlavEnabled(parentOptionsource , "slavechannel14") &&
				getcontainsPeripheral(peripheralSource, "14")) {
			hookedPeripherals.addHookedBinding(peripheralSource.getBindings());
			
		} else if (parentOptionsource.contaionsOption("slavechannel15") &&
				getOptionSlavEnabled(parentOptionsource , "slavechannel15") &&
				getcontainsPeripheral(peripheralSource, "15")) {
			hookedPeripherals.addHookedBinding(peripheralSource.getBindings());
			
		}
		
	}
	/**
	 * Both conditions must hold: the option's "Enable" choice is active and the option itself
	 * reports enabled. The caller must already have confirmed the option exists, because getOption
	 * is used directly here.
	 */
	private boolean getOptionSlavEnabled(IAllocatableOptionSource parentOptionsource  , String slavenum){
		
		if(parentOptionsource.getOption(slavenum).isActive("Enable") && parentOptionsource.getOption(slavenum).getEnabled()){
			return true;
		}
		return false;
	}
		
	/**
	 * Appends the channel number to each of the four TAUD prefixes. For "9" it looks for TAUD09,
	 * TAUD19, TAUD29 or TAUD39 and returns true on the first one found.
	 */
	private boolean getcontainsPeripheral(IAllocatablePeripheralSource peripheralSource, String channelnum) {

		String TAUD0name = "TAUD0" + channelnum;
		String TAUD1name = "TAUD1" + channelnum;
		String TAUD2name = "TAUD2" + channelnum;
		String TAUD3name = "TAUD3" + channelnum;

		if (peripheralSource.containsPeripheral(TAUD0name) || peripheralSource.containsPeripheral(TAUD1name)
				|| peripheralSource.containsPeripheral(TAUD2name) || peripheralSource.containsPeripheral(TAUD3name)) {
			return true;
		}

		return false;
	}

	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new SlaveCompositeSource(this);
	}

	/**
	 * This id is separate from the master id and from the multi-PWM parent id.
	 */
	protected String getSettingId() {
		return "com.velrator.smc.tools.swcomponent.codegenerator.rh850.multipwm.slave2";
	}
}
