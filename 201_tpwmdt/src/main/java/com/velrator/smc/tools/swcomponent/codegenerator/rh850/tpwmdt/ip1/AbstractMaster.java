/*
 * Hooks the timer peripherals of a master channel onto this allocatable. getHookedPeripherals
 * reads the parent allocatable's options. When the masterchannelsel selection names an even
 * channel from channel0 to channel14, and the peripheral source holds a matching TAUB or TAUD unit
 * for that number, all of the source's bindings are added. getcontainsPeripheral and
 * getcontainsPeripheralTAUD build the unit names from the channel number, and the class also
 * supplies the master composite and the setting id.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.tpwmdt.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatableeditor.EditorGeneratedAllcatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.peripheral.AllocatableHookedPeripherals;
import com.velrator.smc.tools.swcomponent.codegenerator.peripheral.IAllocatablePeripheralSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.tpwmdt.ip1.ui.MasterCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;

public abstract class AbstractMaster extends EditorGeneratedAllcatable {

	@Override
	protected void getHookedPeripherals(
			AllocatableHookedPeripherals hookedPeripherals,
			IAllocatablePeripheralSource peripheralSource,
			IAllocatableOptionSource optionSource) {

		// The options come from the parent, so this allocatable must have a parent that adapts to
		// IAllocatableOptionSource.
		IAllocatableOptionSource parentOptionsource = (optionSource
				.getAllocatable().getParent()
				.getAdapter(IAllocatableOptionSource.class));

		// Each branch calls contaionsOption first, so getOption is reached only when
		// masterchannelsel exists, and because the selection has one id, at most one branch
		// matches. For example, selection channel4 with TAUD14 in the source adds the bindings,
		// while an odd channel adds nothing.
		if (parentOptionsource.contaionsOption("masterchannelsel")
				&& parentOptionsource.getOption("masterchannelsel")
						.getSelection().getId().equals("channel0")
				&& getcontainsPeripheral(peripheralSource, "0")) {

			hookedPeripherals.addHookedBinding(peripheralSource.getBindings());

		} else if (parentOptionsource.contaionsOption("masterchannelsel")
				&& parentOptionsource.getOption("masterchannelsel")
						.getSelection().getId().equals("channel2")
				&& getcontainsPeripheral(peripheralSource, "2")) {

			hookedPeripherals.addHookedBinding(peripheralSource.getBindings());

		} else if (parentOptionsource.contaionsOption("masterchannelsel")
				&& parentOptionsource.getOption("masterchannelsel")
						.getSelection().getId().equals("channel4")
				&& getcontainsPeripheral(peripheralSource, "4")) {

			hookedPeripherals.addHookedBinding(peripheralSource.getBindings());

		} else if (parentOptionsource.contaionsOption("masterchannelsel")
				&& parentOptionsource.getOption("masterchannelsel")
						.getSelection().getId().equals("channel6")
				&& getcontainsPeripheral(peripheralSource, "6")) {

			hookedPeripherals.addHookedBinding(peripheralSource.getBindings());

		} else if (parentOptionsource.contaionsOption("masterchannelsel")
				&& parentOptionsource.getOption("masterchannelsel")
						.getSelection().getId().equals("channel8")
				&& getcontainsPeripheral(peripheralSource, "8")) {

			hookedPeripherals.addHookedBinding(peripheralSource.getBindings());

		} else if (parentOptionsource.contaionsOption("masterchannelsel")
				&& parentOptionsource.getOption("masterchannelsel")
						.getSelection().getId().equals("channel10")
				&& getcontainsPeripheral(peripheralSource, "10")) {

			hookedPeripherals.addHookedBinding(peripheralSource.getBindings());

		} else if (parentOptionsource.contaionsOption("masterchannelsel")
				&& parentOptionsource.getOption("masterchannelsel")
						.getSelection().getId().equals("channel12")
				&& getcontainsPeripheral(peripheralSource, "12")) {

			hookedPeripherals.addHookedBinding(peripheralSource.getBindings());

		} else if (parentOptionsource.contaionsOption("masterchannelsel")
				&& parentOptionsource.getOption("masterchannelsel")
						.getSelection().getId().equals("channel14")
				&& getcontainsPeripheral(peripheralSource, "14")) {

			hookedPeripherals.addHookedBinding(peripheralSource.getBindings());

		}

	}

	/**
	 * True when any of TAUB0n, TAUB1n or, through getcontainsPeripheralTAUD, TAUD0n to TAUD2n is
	 * in the source, where n is the channel text.
	 */
	private boolean getcontainsPeripheral(
			IAllocatablePeripheralSource peripheralSource, String channelnum) {

		// The prefix digit and the channel text are joined without padding, so channel 10 gives
		// TAUB010 and TAUB110.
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
	 * Because this method is protected, a subclass override also changes what
	 * getcontainsPeripheral accepts, since that method calls it.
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
		// Builds the composite from MasterCompositeSource, passing this master.
		return new MasterCompositeSource(this);
	}

	/**
	 * 
	 * Get the setting id.
	 * 
	 * @return setting id
	 */
	protected String getSettingId() {
		return "com.velrator.smc.tools.swcomponent.codegenerator.rh850.trianglepwmdt.master1";
	}

}
