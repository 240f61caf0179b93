/*
 * Base for a PWM slave allocatable that supplies the slave editor page through
 * SlaveCompositeSource, a slave setting id and the rule deciding whether this slave's peripheral
 * bindings are hooked. That rule reads the slave switches from the parent allocatable, not from
 * the slave, and checks slavechannel1 to slavechannel7 in that order.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip2;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatableeditor.EditorGeneratedAllcatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.peripheral.AllocatableHookedPeripherals;
import com.velrator.smc.tools.swcomponent.codegenerator.peripheral.IAllocatablePeripheralSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip2.ui.SlaveCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;

public abstract class AbstractSlave extends EditorGeneratedAllcatable {

	
	
	/* (non-Javadoc)
	 * @see com.velrator.smc.tools.swcomponent.codegenerator.allocatableeditor.EditorGeneratedAllcatable#initializeComposite()
	 */
	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new SlaveCompositeSource(this);
	}
	
	
	// Hooks the bindings of the first enabled slave channel whose TAU peripheral is present
	protected void getHookedPeripherals(    AllocatableHookedPeripherals hookedPeripherals,
			                                 IAllocatablePeripheralSource peripheralSource,
			                                 IAllocatableOptionSource optionSource)
	{
	
		// The slavechannel options live on the parent, so the option source is taken from the
		// parent of the allocatable behind optionSource; the parent must expose
		// IAllocatableOptionSource for the checks below to run.
		IAllocatableOptionSource  parentOptionsource=optionSource.getAllocatable().getParent().getAdapter(IAllocatableOptionSource.class);
		// Each block requires three things: the option exists, its Enable choice is active, and
		// the peripheral source holds the channel's pair, TAU0N or TAU1N for channel N. For
		// example, with slavechannel1 disabled and slavechannel2 enabled, a source holding TAU12
		// is hooked by the second block.
		if(parentOptionsource.contaionsOption("slavechannel1"))
		{
		   if(parentOptionsource.getOption("slavechannel1").isActive("Enable"))
		   {
			    if(peripheralSource.containsPeripheral("TAU01")||peripheralSource.containsPeripheral("TAU11"))
			    {
			    	  hookedPeripherals.addHookedBinding(peripheralSource.getBindings());
			    	  // Returning here keeps the same bindings from being added again when a later
			    	  // channel would also match.
			    	  return;
			    }
		   }
		}
		
		if(parentOptionsource.contaionsOption("slavechannel2"))
		{
		   if(parentOptionsource.getOption("slavechannel2").isActive("Enable"))
		   {
			    if(peripheralSource.containsPeripheral("TAU02")|| peripheralSource.containsPeripheral("TAU12"))
			    {
			    	  hookedPeripherals.addHookedBinding(peripheralSource.getBindings());
			    	  return;
			    }
		   }
		}	
		
		if(parentOptionsource.contaionsOption("slavechannel3"))
		{
		   if(parentOptionsource.getOption("slavechannel3").isActive("Enable"))
		   {
			    if(peripheralSource.containsPeripheral("TAU03")||peripheralSource.containsPeripheral("TAU13"))
			    {
			    	  hookedPeripherals.addHookedBinding(peripheralSource.getBindings());
			    	  return;
			    }
		   }
		}		
		
		if(parentOptionsource.contaionsOption("slavechannel4"))
		{
		   if(parentOptionsource.getOption("slavechannel4").isActive("Enable"))
		   {
			    if(peripheralSource.containsPeripheral("TAU04")||peripheralSource.containsPeripheral("TAU14"))
			    {
			    	  hookedPeripherals.addHookedBinding(peripheralSource.getBindings());
			    	  return;
			    }
		   }
		}	
		
		
		if(parentOptionsource.contaionsOption("slavechannel5"))
		{
		   if(parentOptionsource.getOption("slavechannel5").isActive("Enable"))
		   {
			    if(peripheralSource.containsPeripheral("TAU05")||peripheralSource.containsPeripheral("TAU15"))
			    {
			    	  hookedPeripherals.addHookedBinding(peripheralSource.getBindings());
			    	  return;
			    }
		   }
		}	
		
		if(parentOptionsource.contaionsOption("slavechannel6"))
		{
		   if(parentOptionsource.getOption("slavechannel6").isActive("Enable"))
		   {
			    if(peripheralSource.containsPeripheral("TAU06")||peripheralSource.containsPeripheral("TAU16"))
			    {
			    	  hookedPeripherals.addHookedBinding(peripheralSource.getBindings());
			    	  return;
			    }
		   }
		}	
		
		
		// If no block matches, including when none of the seven options exist, nothing is hooked.
		if(parentOptionsource.contaionsOption("slavechannel7"))
		{
		   if(parentOptionsource.getOption("slavechannel7").isActive("Enable"))
		   {
			    if(peripheralSource.containsPeripheral("TAU07")||peripheralSource.containsPeripheral("TAU17"))
			    {
			    	  hookedPeripherals.addHookedBinding(peripheralSource.getBindings());
			    	  return;
			    }
		   }
		}	
	}

	/**
	 * Differs from the master's setting id only by the trailing slave segment.
	 */
	protected String getSettingId() {
		return "com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip2.slave";
	}
	
}
