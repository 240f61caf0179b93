/*
 * Base class for a PWM slave child. It supplies the slave UI composite and the slave setting id.
 * It also decides whether this slave's peripheral bindings are hooked, based on which slave
 * channel options are enabled on its parent master.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip3;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatableeditor.EditorGeneratedAllcatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.peripheral.AllocatableHookedPeripherals;
import com.velrator.smc.tools.swcomponent.codegenerator.peripheral.IAllocatablePeripheralSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip3.ui.SlaveCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;

public abstract class AbstractSlave extends EditorGeneratedAllcatable {
	
	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new SlaveCompositeSource(this);	}

	@Override
	protected String getSettingId() {
		return IP3Constants.IP3SLAVEID;
	}
	
	 /**
	  * Checks slavechannel1 to slavechannel7 on the parent, in that order. A branch fires only
	  * when its option exists, its Enable item is active, and this peripheral source contains the
	  * matching timer of unit 0 or 1, that is TAU0n or TAU1n for slave n. Only the first branch
	  * that fires adds all of peripheralSource's bindings; if none fires, nothing is hooked.
	  * Example: slavechannel3 is enabled and the source contains TAU13, so the bindings are added.
	  */
	 @Override
	    protected void getHookedPeripherals(AllocatableHookedPeripherals hookedPeripherals, IAllocatablePeripheralSource peripheralSource, IAllocatableOptionSource optionSource) {
	        // The chain dereferences the parent and its adapter without null checks, so this
	        // method needs a slave that has a parent exposing an IAllocatableOptionSource.
	        IAllocatableOptionSource parentOptionsource = optionSource.getAllocatable().getParent().getAdapter(IAllocatableOptionSource.class);
	        // contaionsOption comes first so that the short-circuiting && skips getOption for an
	        // option the parent does not have.
	        if (parentOptionsource.contaionsOption(IP3Constants.OPTION_SLAVE1) && parentOptionsource.getOption(IP3Constants.OPTION_SLAVE1).isActive(IP3Constants.ITEM_ENABLE) && (peripheralSource.containsPeripheral("TAU01") || peripheralSource.containsPeripheral("TAU11"))) {
	            hookedPeripherals.addHookedBinding(peripheralSource.getBindings());
	        } else if (parentOptionsource.contaionsOption(IP3Constants.OPTION_SLAVE2) && parentOptionsource.getOption(IP3Constants.OPTION_SLAVE2).isActive(IP3Constants.ITEM_ENABLE) && (peripheralSource.containsPeripheral("TAU02") || peripheralSource.containsPeripheral("TAU12"))) {
	            hookedPeripherals.addHookedBinding(peripheralSource.getBindings());
	        } else if (parentOptionsource.contaionsOption(IP3Constants.OPTION_SLAVE3) && parentOptionsource.getOption(IP3Constants.OPTION_SLAVE3).isActive(IP3Constants.ITEM_ENABLE) && (peripheralSource.containsPeripheral("TAU03") || peripheralSource.containsPeripheral("TAU13"))) {
	            hookedPeripherals.addHookedBinding(peripheralSource.getBindings());
	        } else if (parentOptionsource.contaionsOption(IP3Constants.OPTION_SLAVE4) && parentOptionsource.getOption(IP3Constants.OPTION_SLAVE4).isActive(IP3Constants.ITEM_ENABLE) && (peripheralSource.containsPeripheral("TAU04") || peripheralSource.containsPeripheral("TAU14"))) {
	            hookedPeripherals.addHookedBinding(peripheralSource.getBindings());
	        } else if (parentOptionsource.contaionsOption(IP3Constants.OPTION_SLAVE5) && parentOptionsource.getOption(IP3Constants.OPTION_SLAVE5).isActive(IP3Constants.ITEM_ENABLE) && (peripheralSource.containsPeripheral("TAU05") || peripheralSource.containsPeripheral("TAU15"))) {
	            hookedPeripherals.addHookedBinding(peripheralSource.getBindings());
	        } else if (parentOptionsource.contaionsOption(IP3Constants.OPTION_SLAVE6) && parentOptionsource.getOption(IP3Constants.OPTION_SLAVE6).isActive(IP3Constants.ITEM_ENABLE) && (peripheralSource.containsPeripheral("TAU06") || peripheralSource.containsPeripheral("TAU16"))) {
	            hookedPeripherals.addHookedBinding(peripheralSource.getBindings());
	        } else if (parentOptionsource.contaionsOption(IP3Constants.OPTION_SLAVE7) && parentOptionsource.getOption(IP3Constants.OPTION_SLAVE7).isActive(IP3Constants.ITEM_ENABLE) && (peripheralSource.containsPeripheral("TAU07") || peripheralSource.containsPeripheral("TAU17"))) {
	            hookedPeripherals.addHookedBinding(peripheralSource.getBindings());
	        }

	    }






}
