/*
 * Base for master-channel allocatables: it masks several options and input items, hooks
 * peripherals according to the channel chosen on the parent allocatable, and supplies its panel,
 * setting id and pin-setting problem checker. getHookedPeripherals reads the parent's
 * "masterchannelsel" selection and maps its id to a channel number. It adds all peripheral
 * bindings only when one of the three TAUD peripheral names for that number is present in the
 * peripheral source.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.oneshotpulseoutput.ip2;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatableeditor.EditorGeneratedAllcatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.peripheral.AllocatableHookedPeripherals;
import com.velrator.smc.tools.swcomponent.codegenerator.peripheral.IAllocatablePeripheralSource;
import com.velrator.smc.tools.swcomponent.codegenerator.problem.AbstractAllocatableProblemChecker;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.oneshotpulseoutput.ip2.ui.MasterCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Item;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;

public abstract class AbstractMaster extends EditorGeneratedAllcatable {
	/**
	 * These item ids are masked under the "taudinputsel" option; any id not found there is
	 * skipped.
	 */
	private String[] maskedItems = {"PortTAUD","TAUD0ch1","TAUD0ch0","TAUD1ch0","TSG30ch1","PortRSENT0RX"};
	@Override
	protected void initializeOptionSource(AllocatableOptionSource optionSource) {
		// These three options are masked unconditionally, before the check for "taudinputsel".
		optionSource.getAnyOption("inputSignal").setMasked(true);
		optionSource.getAnyOption("inputSource").setMasked(true);
		optionSource.getAnyOption("interruptNumber").setMasked(true);
		Option optTarget = optionSource.getAnyOption("taudinputsel");
		// Without the input-select option there are no items to mask, so the method stops after
		// masking the three options above.
		if (optTarget == null){
			return;
		}
		for (String maskedItem :maskedItems){
			Item item = optTarget.getAnyItem(maskedItem);
			if (item != null){
				item.setMasked(true);
			}
		}
	}
	
	@Override
	protected void getHookedPeripherals(AllocatableHookedPeripherals hookedPeripherals,
			IAllocatablePeripheralSource peripheralSource, IAllocatableOptionSource optionSource) {
		// The channel selection is read from the parent allocatable's option source, not from this
		// one's.
		IAllocatableOptionSource parentOptionsource = optionSource.getAllocatable().getParent().getAdapter(
				IAllocatableOptionSource.class);
		// Each branch checks that the parent has "masterchannelsel" and compares its selected id.
		// Only the even ids channel0 to channel14 are handled, so any other id or a missing option
		// hooks nothing. For example, a selection of "channel2" calls getcontainsPeripheral with
		// "2", and if that returns true every binding of the peripheral source is added at once.
		if (parentOptionsource.contaionsOption("masterchannelsel")
				&& (parentOptionsource.getOption("masterchannelsel").getSelection().getId().equals("channel0"))) {

			if (getcontainsPeripheral(peripheralSource, "0")) {
				hookedPeripherals.addHookedBinding(peripheralSource.getBindings());
			}
		} else if (parentOptionsource.contaionsOption("masterchannelsel")
				&& (parentOptionsource.getOption("masterchannelsel").getSelection().getId().equals("channel2"))) {

			if (getcontainsPeripheral(peripheralSource, "2")) {
				hookedPeripherals.addHookedBinding(peripheralSource.getBindings());
			}
		} else if (parentOptionsource.contaionsOption("masterchannelsel")
				&& (parentOptionsource.getOption("masterchannelsel").getSelection().getId().equals("channel4"))) {

			if (getcontainsPeripheral(peripheralSource, "4")) {
				hookedPeripherals.addHookedBinding(peripheralSource.getBindings());
			}
		} else if (parentOptionsource.contaionsOption("masterchannelsel")
				&& (parentOptionsource.getOption("masterchannelsel").getSelection().getId().equals("channel6"))) {

			if (getcontainsPeripheral(peripheralSource, "6")) {
				hookedPeripherals.addHookedBinding(peripheralSource.getBindings());
			}
		} else if (parentOptionsource.contaionsOption("masterchannelsel")
				&& (parentOptionsource.getOption("masterchannelsel").getSelection().getId().equals("channel8"))) {

			if (getcontainsPeripheral(peripheralSource, "8")) {
				hookedPeripherals.addHookedBinding(peripheralSource.getBindings());
			}
		} else if (parentOptionsource.contaionsOption("masterchannelsel")
				&& (parentOptionsource.getOption("masterchannelsel").getSelection().getId().equals("channel10"))) {

			if (getcontainsPeripheral(peripheralSource, "10")) {
				hookedPeripherals.addHookedBinding(peripheralSource.getBindings());
			}
		} else if (parentOptionsource.contaionsOption("masterchannelsel")
				&& (parentOptionsource.getOption("masterchannelsel").getSelection().getId().equals("channel12"))) {

			if (getcontainsPeripheral(peripheralSource, "12")) {
				hookedPeripherals.addHookedBinding(peripheralSource.getBindings());
			}
		} else if (parentOptionsource.contaionsOption("masterchannelsel")
				&& (parentOptionsource.getOption("masterchannelsel").getSelection().getId().equals("channel14"))) {

			if (getcontainsPeripheral(peripheralSource, "14")) {
				hookedPeripherals.addHookedBinding(peripheralSource.getBindings());
			}
		}
	}
	
	protected boolean getcontainsPeripheral(IAllocatablePeripheralSource peripheralSource, String channelnum) {

		// Names are built by appending the channel number with no separator. For "2" they are
		// "TAUD02", "TAUD12" and "TAUD22"; for "10" they are "TAUD010", "TAUD110" and "TAUD210".
		String TAUD0name = "TAUD0" + channelnum;
		String TAUD1name = "TAUD1" + channelnum;
		String TAUD2name = "TAUD2" + channelnum;

		// Returns true if the source contains at least one of the three names, and false if it
		// contains none.
		if (peripheralSource.containsPeripheral(TAUD0name) || peripheralSource.containsPeripheral(TAUD1name)
				|| peripheralSource.containsPeripheral(TAUD2name)) {
			return true;
		} else {
			return false;
		}

	}
	
	@Override
	protected AbstractCompositeSource initializeComposite() {
		
		return new MasterCompositeSource(this);
	}

	
	
	@Override
	protected String getSettingId() {
		// Setting id returned to the base class for this master.
		return "com.velrator.smc.tools.swcomponent.codegenerator.rh850.oneshotpulseoutput.master2";
	}
	@Override
	protected AbstractAllocatableProblemChecker initializeProblemChecker() {
		// Problems for this allocatable are checked by a PinSettingProblemChecker created for it.
		return new PinSettingProblemChecker(this);
	}

}
