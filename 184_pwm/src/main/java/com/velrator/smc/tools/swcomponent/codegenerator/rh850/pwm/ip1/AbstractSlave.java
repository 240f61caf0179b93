/*
 * Base for the slave allocatables of the rh850 PWM component. It supplies a SlaveCompositeSource
 * as its editor composite, picks a setting id from its parent's id, and fills channel placeholders
 * in strings. To hook peripherals, it reads the parent's slavechannel options 1 to 15. For a
 * channel whose option is present, active on Enable and enabled, it adds the peripheral source's
 * bindings when a TAUB, TAUD or TAUJ unit name ending in that channel number is among the
 * peripherals.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.pwm.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatableeditor.EditorGeneratedAllcatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.peripheral.AllocatableHookedPeripherals;
import com.velrator.smc.tools.swcomponent.codegenerator.peripheral.IAllocatablePeripheralSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.pwm.ip1.ui.SlaveCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;

public abstract class AbstractSlave extends EditorGeneratedAllcatable  {

	/**
	 * Hands this allocatable to the new SlaveCompositeSource, so each call builds a fresh
	 * composite bound to this instance.
	 */
	@Override
	protected AbstractCompositeSource initializeComposite() {
		
		return new SlaveCompositeSource(this);
	}
	
	/**
	 * Adds bindings at most twice per call. The first chain stops at the first match among
	 * channels 1 to 7, and the helper stops at the first match among 8 to 15. Example: with
	 * slavechannel2 and slavechannel9 both enabled and TAUB02 and TAUB09 both present, bindings
	 * are added once from each chain.
	 */
	protected void getHookedPeripherals(
			AllocatableHookedPeripherals hookedPeripherals,
			IAllocatablePeripheralSource peripheralSource,
			IAllocatableOptionSource optionSource) {
		
			// The slave channel options are read from the parent of the option source's
			// allocatable, not from this allocatable's own options.
			IAllocatableOptionSource parentOptionsource =optionSource.getAllocatable().getParent().getAdapter(IAllocatableOptionSource.class);
			// contaionsOption comes first so that, by short-circuit evaluation, getOption is only
			// reached for an option the parent actually has.
			if(parentOptionsource.contaionsOption("slavechannel1") && getOptionSlavEnabled(parentOptionsource,"slavechannel1") && getcontainsPeripheral(peripheralSource,"1")){
				hookedPeripherals.addHookedBinding(peripheralSource.getBindings());
			}
			else if (parentOptionsource.contaionsOption("slavechannel2") && getOptionSlavEnabled(parentOptionsource,"slavechannel2") && getcontainsPeripheral(peripheralSource,"2")){		
				 hookedPeripherals.addHookedBinding(peripheralSource.getBindings());
			}
			else if (parentOptionsource.contaionsOption("slavechannel3") && getOptionSlavEnabled(parentOptionsource,"slavechannel3") && getcontainsPeripheral(peripheralSource,"3")){		
				 hookedPeripherals.addHookedBinding(peripheralSource.getBindings());
			}
			else if (parentOptionsource.contaionsOption("slavechannel4") && getOptionSlavEnabled(parentOptionsource,"slavechannel4") && getcontainsPeripheral(peripheralSource,"4")){		
				 hookedPeripherals.addHookedBinding(peripheralSource.getBindings());
			}
			else if (parentOptionsource.contaionsOption("slavechannel5") && getOptionSlavEnabled(parentOptionsource,"slavechannel5") && getcontainsPeripheral(peripheralSource,"5")){		
				 hookedPeripherals.addHookedBinding(peripheralSource.getBindings());
			}
			else if (parentOptionsource.contaionsOption("slavechannel6") && getOptionSlavEnabled(parentOptionsource,"slavechannel6") && getcontainsPeripheral(peripheralSource,"6")){		
				 hookedPeripherals.addHookedBinding(peripheralSource.getBindings());
			}
			else if (parentOptionsource.contaionsOption("slavechannel7") && getOptionSlavEnabled(parentOptionsource,"slavechannel7") && getcontainsPeripheral(peripheralSource,"7")){		
				 hookedPeripherals.addHookedBinding(peripheralSource.getBindings());
			}
			// Runs whether or not a channel from 1 to 7 matched, so channels 8 to 15 are checked
			// independently of the first chain.
			getHookedPeripheralsslave8to15(hookedPeripherals,peripheralSource,parentOptionsource);
		}
	
	private void getHookedPeripheralsslave8to15(
			AllocatableHookedPeripherals hookedPeripherals,
			IAllocatablePeripheralSource peripheralSource,
			IAllocatableOptionSource parentOptionsource) {
		if (parentOptionsource.contaionsOption("slavechannel8") && getOptionSlavEnabled(parentOptionsource,"slavechannel8") && getcontainsPeripheral(peripheralSource,"8")){
			hookedPeripherals.addHookedBinding(peripheralSource.getBindings());
		}
		else if (parentOptionsource.contaionsOption("slavechannel9") && getOptionSlavEnabled(parentOptionsource,"slavechannel9") && getcontainsPeripheral(peripheralSource,"9")){		
			 hookedPeripherals.addHookedBinding(peripheralSource.getBindings());
		}
		else if (parentOptionsource.contaionsOption("slavechannel10") && getOptionSlavEnabled(parentOptionsource,"slavechannel10") && getcontainsPeripheral(peripheralSource,"10")){		
			 hookedPeripherals.addHookedBinding(peripheralSource.getBindings());
		}
		else if (parentOptionsource.contaionsOption("slavechannel11") && getOptionSlavEnabled(parentOptionsource,"slavechannel11") && getcontainsPeripheral(peripheralSource,"11")){		
			 hookedPeripherals.addHookedBinding(peripheralSource.getBindings());
		}
		else if (parentOptionsource.contaionsOption("slavechannel12") && getOptionSlavEnabled(parentOptionsource,"slavechannel12") && getcontainsPeripheral(peripheralSource,"12")){		
			 hookedPeripherals.addHookedBinding(peripheralSource.getBindings());
		}
		else if (parentOptionsource.contaionsOption("slavechannel13") && getOptionSlavEnabled(parentOptionsource,"slavechannel13") && getcontainsPeripheral(peripheralSource,"13")){		
			 hookedPeripherals.addHookedBinding(peripheralSource.getBindings());
		}
		else if (parentOptionsource.contaionsOption("slavechannel14") && getOptionSlavEnabled(parentOptionsource,"slavechannel14") && getcontainsPeripheral(peripheralSource,"14")){		
			 hookedPeripherals.addHookedBinding(peripheralSource.getBindings());
		}
		else if (parentOptionsource.contaionsOption("slavechannel15") && getOptionSlavEnabled(parentOptionsource,"slavechannel15") && getcontainsPeripheral(peripheralSource,"15")){		
			 hookedPeripherals.addHookedBinding(peripheralSource.getBindings());
		}
	}

	/*the slave channel option of the parent is set to Enable and is enabled*/
    private boolean getOptionSlavEnabled(
			IAllocatableOptionSource parentOptionsource, String slavenum) {
		// An option active on Enable but not enabled yields false. Callers check contaionsOption
		// beforehand, so getOption names an existing option here.
		if (parentOptionsource.getOption(slavenum).isActive("Enable") && parentOptionsource.getOption(slavenum).getEnabled() ){
			return true;
		}
		else {
			return false;
		}

	}
	
    /*checks whether a TAUB/TAUD/TAUJ peripheral of the given channel is contained*/
	private boolean getcontainsPeripheral(
			IAllocatablePeripheralSource peripheralSource,String channelnum) {
		// Names are formed by appending the channel number without padding: channel 1 gives
		// TAUB01, TAUB11 and TAUD01, and channel 12 gives TAUB012. The result is true if any of
		// these, or any TAUJ name from the helper, is present.
		String TAUB0name="TAUB0"+channelnum;
		String TAUB1name="TAUB1"+channelnum;
		String TAUD0name="TAUD0"+channelnum;
		if (!peripheralSource.containsPeripheral(TAUB0name) && !peripheralSource.containsPeripheral(TAUB1name) && !peripheralSource.containsPeripheral(TAUD0name) && !getcontainsPeripheraltauj(peripheralSource,channelnum)){
			return false;
		}
		else {
			return true;
		}

	}
	/**
	 * Same check for TAUJ0 to TAUJ3; for example, channel 3 gives TAUJ03, TAUJ13, TAUJ23 and
	 * TAUJ33.
	 */
	private boolean getcontainsPeripheraltauj(
			IAllocatablePeripheralSource peripheralSource,String channelnum) {
		String TAUJ0name="TAUJ0"+channelnum;
		String TAUJ1name="TAUJ1"+channelnum;
		String TAUJ2name="TAUJ2"+channelnum;
		String TAUJ3name="TAUJ3"+channelnum;
		if (!peripheralSource.containsPeripheral(TAUJ0name) && !peripheralSource.containsPeripheral(TAUJ1name) && !peripheralSource.containsPeripheral(TAUJ2name) && !peripheralSource.containsPeripheral(TAUJ3name) ){
			return false;
		}
		else {
			return true;
		}
	}


	/**
	 * TAUJ is tested before TAUB, so a parent id containing both gets the TAUJ setting id. Any
	 * parent id containing neither falls through to the TAUD id, not only ids that contain TAUD.
	 */
	protected String getSettingId() {
		
		if (getParent().getId().contains("TAUJ")){
		return "com.velrator.smc.tools.swcomponent.codegenerator.rh850.pwm.tauj.slave.ip1";
		}
		else if (getParent().getId().contains("TAUB")){
			return "com.velrator.smc.tools.swcomponent.codegenerator.rh850.pwm.slave.ip1";
		}
		else {
			return "com.velrator.smc.tools.swcomponent.codegenerator.rh850.pwm.taud.slave.ip1";
		}
	}

	protected String parseChannel(String string) {
		// The level-1 channel is parsed as a decimal integer, so a non-numeric value throws
		// NumberFormatException. Above 0, both the level-0 and level-1 placeholders are replaced;
		// at 0 or below, only the level-0 placeholder is replaced and any level-1 placeholder
		// stays in the string.
		if (Integer.parseInt(getChannel(ChannelLevel.Level1))>0){
		return 
				string.replace(ChannelLevel.Level0.subSequence(),getChannel(ChannelLevel.Level0))
				.replace(ChannelLevel.Level1.subSequence(), getChannel(ChannelLevel.Level1))
					;
		}
		else{
			return 
					string.replace(ChannelLevel.Level0.subSequence(),getChannel(ChannelLevel.Level0));
		}
	}
	
}
