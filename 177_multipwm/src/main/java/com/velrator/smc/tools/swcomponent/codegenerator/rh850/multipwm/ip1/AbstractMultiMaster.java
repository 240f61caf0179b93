/*
 * Base for the master-channel allocatables of the multi-PWM component. When the parent's
 * "masterchannelsel" option selects an even channel from 0 to 14 and getcontainsPeripheral finds a
 * matching peripheral name, it hooks the peripheral source's bindings. It also chooses a setting
 * id from the parent's id. It fills channel placeholders in strings with this allocatable's
 * channel numbers.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.multipwm.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatableeditor.EditorGeneratedAllcatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.peripheral.AllocatableHookedPeripherals;
import com.velrator.smc.tools.swcomponent.codegenerator.peripheral.IAllocatablePeripheralSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.multipwm.ip1.ui.MasterCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;

public abstract class AbstractMultiMaster extends EditorGeneratedAllcatable {

	/**
	 * Builds the base MasterCompositeSource around this allocatable.
	 */
	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new MasterCompositeSource(this);
	}

	/**
	 * The options read here belong to the parent allocatable, not this one, so the master-channel
	 * choice made on the parent decides the hook. Each branch needs the selected id "channelN" and
	 * peripheral N to be present, and the first true branch adds all bindings from
	 * AllocatablePeripheralSource. For example, "channel6" with "TAUD06" present hooks the
	 * bindings. "channel6" with only "TAUB04" present, an odd selection such as "channel3", or a
	 * parent without the option adds nothing.
	 */
	protected void getHookedPeripherals(AllocatableHookedPeripherals hookedPeripherals, IAllocatablePeripheralSource AllocatablePeripheralSource,
			IAllocatableOptionSource allocatableOptionSource) {
		IAllocatableOptionSource parentOptionsource = allocatableOptionSource.getAllocatable().getParent()
				.getAdapter(IAllocatableOptionSource.class);
		// contaionsOption is tested before getOption in every branch, so a parent lacking the
		// option never reaches the selection lookup.
		if (parentOptionsource.contaionsOption("masterchannelsel")
				&& parentOptionsource.getOption("masterchannelsel").getSelection().getId().equals("channel0") && getcontainsPeripheral(AllocatablePeripheralSource,"0")) {
			hookedPeripherals.addHookedBinding(AllocatablePeripheralSource.getBindings()
					);
		} else if (parentOptionsource.contaionsOption("masterchannelsel")
				&& parentOptionsource.getOption("masterchannelsel").getSelection().getId().equals("channel2") && getcontainsPeripheral(AllocatablePeripheralSource,"2")) {
			hookedPeripherals.addHookedBinding(AllocatablePeripheralSource.getBindings()
					);
		} else if (parentOptionsource.contaionsOption("masterchannelsel")
				&& parentOptionsource.getOption("masterchannelsel").getSelection().getId().equals("channel4") && getcontainsPeripheral(AllocatablePeripheralSource,"4")) {
			hookedPeripherals.addHookedBinding(AllocatablePeripheralSource.getBindings()
					);
		} else if (parentOptionsource.contaionsOption("masterchannelsel")
				&& parentOptionsource.getOption("masterchannelsel").getSelection().getId().equals("channel6") && getcontainsPeripheral(AllocatablePeripheralSource,"6")) {
			hookedPeripherals.addHookedBinding(AllocatablePeripheralSource.getBindings()
					);
		} else if (parentOptionsource.contaionsOption("masterchannelsel")
				&& parentOptionsource.getOption("masterchannelsel").getSelection().getId().equals("channel8") && getcontainsPeripheral(AllocatablePeripheralSource,"8")) {
			hookedPeripherals.addHookedBinding(AllocatablePeripheralSource.getBindings()
					);
		} else if (parentOptionsource.contaionsOption("masterchannelsel")
				&& parentOptionsource.getOption("masterchannelsel").getSelection().getId().equals("channel10") && getcontainsPeripheral(AllocatablePeripheralSource,"10")) {
			hookedPeripherals.addHookedBinding(AllocatablePeripheralSource.getBindings()
					);
		} else if (parentOptionsource.contaionsOption("masterchannelsel")
				&& parentOptionsource.getOption("masterchannelsel").getSelection().getId().equals("channel12") && getcontainsPeripheral(AllocatablePeripheralSource,"12")) {
			hookedPeripherals.addHookedBinding(AllocatablePeripheralSource.getBindings()
					);
		} else if (parentOptionsource.contaionsOption("masterchannelsel")
				&& parentOptionsource.getOption("masterchannelsel").getSelection().getId().equals("channel14") && getcontainsPeripheral(AllocatablePeripheralSource,"14")) {
			hookedPeripherals.addHookedBinding(AllocatablePeripheralSource.getBindings()
					);
		} 
	}
	
	/**
	 * Appends the number, unpadded, to three fixed prefixes and returns true if the source
	 * contains any of the resulting names. For "2" it checks "TAUB02", "TAUB12" and "TAUD02", and
	 * for "10" it checks "TAUB010", "TAUB110" and "TAUD010".
	 */
	private boolean getcontainsPeripheral(IAllocatablePeripheralSource AllocatablePeripheralSource, String number) {
		String TAUB0name="TAUB0"+number;
		String TAUB1name="TAUB1"+number;
		String TAUD0name="TAUD0"+number;
		if (AllocatablePeripheralSource.containsPeripheral(TAUB0name)||AllocatablePeripheralSource.containsPeripheral(TAUB1name)||AllocatablePeripheralSource.containsPeripheral(TAUD0name)) {
			return true;
		}else {
			return false;
		}
	}

	/**
	 * Decided by the parent's id: a parent containing "TAUB" gets the multipwm master setting id,
	 * and every other parent gets the taud master setting id.
	 */
	protected String getSettingId() {
		if(getParent().getId().contains("TAUB")) {
			return "com.velrator.smc.tools.swcomponent.codegenerator.rh850.multipwm.master.ip1";
		} 
		return "com.velrator.smc.tools.swcomponent.codegenerator.rh850.multipwm.taud.master.ip1";
		
	}
	
	/**
	 * Replaces the Level0 placeholder with this allocatable's Level0 channel and then the Level1
	 * placeholder with its Level1 channel. Text without placeholders comes back unchanged.
	 */
	protected String parseChannel(String srcString) {
		return srcString.replace(ChannelLevel.Level0.subSequence(), getChannel(ChannelLevel.Level0))
				.replace(ChannelLevel.Level1.subSequence(), getChannel(ChannelLevel.Level1));
	}
	
	
}
