/*
 * Hooks the timer peripherals of slave channels onto this allocatable. getHookedPeripherals reads
 * the parent allocatable's options and runs two chains: first one for even channels 2 to 14, then,
 * through getHookedPeripheralsslaveodd, one for odd channels 1 to 15. A channel counts as used
 * when either slavechannelsel or slave3channelsel selects schannelN. Its bindings are added when
 * the peripheral source holds a TAUB or TAUD unit for N. The name checks follow the same pattern
 * as the master class, and the class also supplies the slave composite and the setting id.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.tpwmdt.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatableeditor.EditorGeneratedAllcatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.peripheral.AllocatableHookedPeripherals;
import com.velrator.smc.tools.swcomponent.codegenerator.peripheral.IAllocatablePeripheralSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.tpwmdt.ip1.ui.SlaveCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;

public abstract class AbstractSlave extends EditorGeneratedAllcatable {

	@Override
	protected void getHookedPeripherals(
			AllocatableHookedPeripherals hookedPeripherals,
			IAllocatablePeripheralSource peripheralSource,
			IAllocatableOptionSource optionSource) {

		// The allocatable must have a parent that adapts to IAllocatableOptionSource, because the
		// channel selections are read from there.
		IAllocatableOptionSource parentOptionsource = (optionSource
				.getAllocatable().getParent()
				.getAdapter(IAllocatableOptionSource.class));

		// contaionsOption comes first, so getSlaveUsed, which calls getOption on slavechannelsel,
		// runs only when that option exists; within this chain at most one branch adds bindings.
		// For example, slavechannelsel set to schannel6 with TAUB16 in the source adds them in the
		// third branch.
		if (parentOptionsource.contaionsOption("slavechannelsel")
				&& getSlaveUsed(parentOptionsource, "schannel2")
				&& getcontainsPeripheral(peripheralSource, "2")) {

			hookedPeripherals.addHookedBinding(peripheralSource.getBindings());

		} else if (parentOptionsource.contaionsOption("slavechannelsel")
				&& getSlaveUsed(parentOptionsource, "schannel4")
				&& getcontainsPeripheral(peripheralSource, "4")) {

			hookedPeripherals.addHookedBinding(peripheralSource.getBindings());

		} else if (parentOptionsource.contaionsOption("slavechannelsel")
				&& getSlaveUsed(parentOptionsource, "schannel6")
				&& getcontainsPeripheral(peripheralSource, "6")) {

			hookedPeripherals.addHookedBinding(peripheralSource.getBindings());

		} else if (parentOptionsource.contaionsOption("slavechannelsel")
				&& getSlaveUsed(parentOptionsource, "schannel8")
				&& getcontainsPeripheral(peripheralSource, "8")) {

			hookedPeripherals.addHookedBinding(peripheralSource.getBindings());

		} else if (parentOptionsource.contaionsOption("slavechannelsel")
				&& getSlaveUsed(parentOptionsource, "schannel10")
				&& getcontainsPeripheral(peripheralSource, "10")) {

			hookedPeripherals.addHookedBinding(peripheralSource.getBindings());

		} else if (parentOptionsource.contaionsOption("slavechannelsel")
				&& getSlaveUsed(parentOptionsource, "schannel12")
				&& getcontainsPeripheral(peripheralSource, "12")) {

			hookedPeripherals.addHookedBinding(peripheralSource.getBindings());

		} else if (parentOptionsource.contaionsOption("slavechannelsel")
				&& getSlaveUsed(parentOptionsource, "schannel14")
				&& getcontainsPeripheral(peripheralSource, "14")) {

			hookedPeripherals.addHookedBinding(peripheralSource.getBindings());

		}

		// This runs whatever the even chain did, so when the two selections name one even and one
		// odd channel and both have units in the source, addHookedBinding is called twice with the
		// same bindings.
		getHookedPeripheralsslaveodd(hookedPeripherals, peripheralSource,
				parentOptionsource);

	}

	/**
	 * Follows the even chain's pattern for odd channels schannel1 to schannel15; neither chain
	 * checks schannel0.
	 */
	private void getHookedPeripheralsslaveodd(
			AllocatableHookedPeripherals hookedPeripherals,
			IAllocatablePeripheralSource peripheralSource,
			IAllocatableOptionSource parentOptionsource) {

		if (parentOptionsource.contaionsOption("slavechannelsel")
				&& getSlaveUsed(parentOptionsource, "schannel1")
				&& getcontainsPeripheral(peripheralSource, "1")) {

			hookedPeripherals.addHookedBinding(peripheralSource.getBindings());

		} else if (parentOptionsource.contaionsOption("slavechannelsel")
				&& getSlaveUsed(parentOptionsource, "schannel3")
				&& getcontainsPeripheral(peripheralSource, "3")) {

			hookedPeripherals.addHookedBinding(peripheralSource.getBindings());

		} else if (parentOptionsource.contaionsOption("slavechannelsel")
				&& getSlaveUsed(parentOptionsource, "schannel5")
				&& getcontainsPeripheral(peripheralSource, "5")) {

			hookedPeripherals.addHookedBinding(peripheralSource.getBindings());

		} else if (parentOptionsource.contaionsOption("slavechannelsel")
				&& getSlaveUsed(parentOptionsource, "schannel7")
				&& getcontainsPeripheral(peripheralSource, "7")) {

			hookedPeripherals.addHookedBinding(peripheralSource.getBindings());

		} else if (parentOptionsource.contaionsOption("slavechannelsel")
				&& getSlaveUsed(parentOptionsource, "schannel9")
				&& getcontainsPeripheral(peripheralSource, "9")) {

			hookedPeripherals.addHookedBinding(peripheralSource.getBindings());

		} else if (parentOptionsource.contaionsOption("slavechannelsel")
				&& getSlaveUsed(parentOptionsource, "schannel11")
				&& getcontainsPeripheral(peripheralSource, "11")) {

			hookedPeripherals.addHookedBinding(peripheralSource.getBindings());

		} else if (parentOptionsource.contaionsOption("slavechannelsel")
				&& getSlaveUsed(parentOptionsource, "schannel13")
				&& getcontainsPeripheral(peripheralSource, "13")) {

			hookedPeripherals.addHookedBinding(peripheralSource.getBindings());

		} else if (parentOptionsource.contaionsOption("slavechannelsel")
				&& getSlaveUsed(parentOptionsource, "schannel15")
				&& getcontainsPeripheral(peripheralSource, "15")) {

			hookedPeripherals.addHookedBinding(peripheralSource.getBindings());

		}

	}

	/**
	 * True when the selection id of slavechannelsel or of slave3channelsel equals the given id, so
	 * a match on slave3channelsel alone is enough.
	 */
	private boolean getSlaveUsed(IAllocatableOptionSource parentOptionsource,
			String channelnum) {

		// slave3channelsel is read only when slavechannelsel does not match, because &&
		// short-circuits.
		if (!parentOptionsource.getOption("slavechannelsel").getSelection()
				.getId().equals(channelnum)
				&& !parentOptionsource.getOption("slave3channelsel")
						.getSelection().getId().equals(channelnum)) {
			return false;
		}

		return true;
	}

	/**
	 * True when TAUB0n, TAUB1n or any unit found by getcontainsPeripheralTAUD exists for channel
	 * text n; for example, channel 11 gives TAUB011 and TAUB111.
	 */
	private boolean getcontainsPeripheral(
			IAllocatablePeripheralSource peripheralSource, String channelnum) {

		String TAUB0name = "TAUB" + "0" + channelnum;
		String TAUB1name = "TAUB" + "1" + channelnum;

		if (!peripheralSource.containsPeripheral(TAUB0name)
				&& !peripheralSource.containsPeripheral(TAUB1name)
				&& !getcontainsPeripheralTAUD(peripheralSource, channelnum)) {

			return false;
		}

		return true;
	}

	/**
	 * Checks TAUD0n, TAUD1n and TAUD2n, and because this method is protected, an override also
	 * changes getcontainsPeripheral.
	 */
	protected boolean getcontainsPeripheralTAUD(
			IAllocatablePeripheralSource peripheralSource, String channelnum) {

		String TAUD0name = "TAUD" + "0" + channelnum;
		String TAUD1name = "TAUD" + "1" + channelnum;
		String TAUD2name = "TAUD" + "2" + channelnum;

		if (!peripheralSource.containsPeripheral(TAUD0name)
				&& !peripheralSource.containsPeripheral(TAUD1name)
				&& !peripheralSource.containsPeripheral(TAUD2name)) {

			return false;
		}

		return true;
	}

	protected AbstractCompositeSource initializeComposite() {
		// Builds the composite from SlaveCompositeSource, passing this slave.
		return new SlaveCompositeSource(this);
	}

	/**
	 * 
	 * Get the setting id.
	 * 
	 * @return setting id
	 */
	protected String getSettingId() {
		return "com.velrator.smc.tools.swcomponent.codegenerator.rh850.trianglepwmdt.slave1";
	}
}
