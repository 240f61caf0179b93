/*
 * Base allocatable for a PWM slave channel. It supplies the slave settings panel and a setting id,
 * and it decides whether the slave's peripheral bindings are hooked. The hook depends on the
 * parent master's options: a slavechannelN option must exist and have Enable active, and this
 * slave's peripheral source must contain the matching timer channel.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatableeditor.EditorGeneratedAllcatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.peripheral.AllocatableHookedPeripherals;
import com.velrator.smc.tools.swcomponent.codegenerator.peripheral.IAllocatablePeripheralSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip1.ui.SlaveCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;

public abstract class AbstractSlave extends EditorGeneratedAllcatable{
	
	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new SlaveCompositeSource(this);
	}
	
	/**
	 * Checks channels 1 to 7 in order. For channel N it needs the parent's "slavechannelN" option
	 * to exist and be set to Enable, and it needs the peripheral source to hold TAU0N or TAU1N.
	 * For example, if slavechannel3 is enabled and the source contains TAU13, the third branch
	 * adds the bindings. Only the first matching branch runs, so bindings are added at most once
	 * per call. If no channel matches, nothing is hooked.
	 */
	protected void getHookedPeripherals(AllocatableHookedPeripherals hookedPeripherals,
			IAllocatablePeripheralSource peripheralSource, IAllocatableOptionSource optionSource){
		
		//the peripherals should follow up the parent's edited channel pin	
		IAllocatableOptionSource parentOptionsource = optionSource.getAllocatable().getParent().getAdapter(IAllocatableOptionSource.class);
		
		// contaionsOption is checked before getOption on each branch, so getOption is never
		// reached for an option the parent lacks.
		if (parentOptionsource.contaionsOption("slavechannel1") && parentOptionsource.getOption("slavechannel1").isActive("Enable")
		&& (peripheralSource.containsPeripheral("TAU01") || peripheralSource.containsPeripheral("TAU11"))){
			hookedPeripherals.addHookedBinding(peripheralSource.getBindings());
		}
		else if(parentOptionsource.contaionsOption("slavechannel2") && parentOptionsource.getOption("slavechannel2").isActive("Enable")
		&& (peripheralSource.containsPeripheral("TAU02") || peripheralSource.containsPeripheral("TAU12"))){
			hookedPeripherals.addHookedBinding(peripheralSource.getBindings());
		}
		else if(parentOptionsource.contaionsOption("slavechannel3") && parentOptionsource.getOption("slavechannel3").isActive("Enable")
		&& (peripheralSource.containsPeripheral("TAU03") || peripheralSource.containsPeripheral("TAU13"))){
			hookedPeripherals.addHookedBinding(peripheralSource.getBindings());
		}
		else if(parentOptionsource.contaionsOption("slavechannel4") && parentOptionsource.getOption("slavechannel4").isActive("Enable")
		&& (peripheralSource.containsPeripheral("TAU04") || peripheralSource.containsPeripheral("TAU14"))){
			hookedPeripherals.addHookedBinding(peripheralSource.getBindings());
		}
		else if(parentOptionsource.contaionsOption("slavechannel5") && parentOptionsource.getOption("slavechannel5").isActive("Enable")
		&& (peripheralSource.containsPeripheral("TAU05") || peripheralSource.containsPeripheral("TAU15"))){
			hookedPeripherals.addHookedBinding(peripheralSource.getBindings());
		}
		else if(parentOptionsource.contaionsOption("slavechannel6") && parentOptionsource.getOption("slavechannel6").isActive("Enable")
		&& (peripheralSource.containsPeripheral("TAU06") || peripheralSource.containsPeripheral("TAU16"))){
			hookedPeripherals.addHookedBinding(peripheralSource.getBindings());
		}
		else if(parentOptionsource.contaionsOption("slavechannel7") && parentOptionsource.getOption("slavechannel7").isActive("Enable")
		&& (peripheralSource.containsPeripheral("TAU07") || peripheralSource.containsPeripheral("TAU17"))){
			hookedPeripherals.addHookedBinding(peripheralSource.getBindings());
		}		
	}
	
	protected String getSettingId() {
		return "com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip1.slave";
	}	
}
