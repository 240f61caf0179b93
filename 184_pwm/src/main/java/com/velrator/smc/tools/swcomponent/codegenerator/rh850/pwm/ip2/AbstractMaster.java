/*
 * Supplies the per-channel allocatable for a PWM master, giving it a MasterCompositeSource UI and
 * a setting id, and masking its "interruptNumber" option. Peripheral bindings are hooked by
 * reading the parent's "masterchannelsel" selection, which must be one of the even channels
 * "channel0" to "channel14". The matching number is passed to getcontainsPeripheral, which checks
 * the peripheral source for a TAUD or TAUJ name ending in that number. Bindings are added only
 * when both the selection and such a peripheral match.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.pwm.ip2;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatableeditor.EditorGeneratedAllcatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.peripheral.AllocatableHookedPeripherals;
import com.velrator.smc.tools.swcomponent.codegenerator.peripheral.IAllocatablePeripheralSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.pwm.ip2.ui.MasterCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;

public abstract class AbstractMaster extends EditorGeneratedAllcatable
{
	@Override
	protected AbstractCompositeSource initializeComposite() 
	{
		return new MasterCompositeSource(this);		
	}		 
	
	protected void getHookedPeripherals(AllocatableHookedPeripherals hookedPeripherals, IAllocatablePeripheralSource peripheralSource, IAllocatableOptionSource optionSource)
	{
		// Options come from the parent allocatable, not from this one, so a parent that adapts to
		// IAllocatableOptionSource is required.
		IAllocatableOptionSource parentOptionsource = optionSource.getAllocatable().getParent().getAdapter(IAllocatableOptionSource.class);
		// The else-if chain adds the bindings at most once; contaionsOption is tested first so
		// getOption is not reached for a missing option. A selection such as "channel4" with a
		// peripheral "TAUD14" present adds them, while an odd or unknown selection id adds
		// nothing.
		if(parentOptionsource.contaionsOption("masterchannelsel") && parentOptionsource.getOption("masterchannelsel").getSelection().getId().equals("channel0") && getcontainsPeripheral(peripheralSource,"0"))
		{
			hookedPeripherals.addHookedBinding(peripheralSource.getBindings());
		}
		else if(parentOptionsource.contaionsOption("masterchannelsel") && parentOptionsource.getOption("masterchannelsel").getSelection().getId().equals("channel2") && getcontainsPeripheral(peripheralSource,"2"))
		{
			hookedPeripherals.addHookedBinding(peripheralSource.getBindings());
		}
		else if(parentOptionsource.contaionsOption("masterchannelsel") && parentOptionsource.getOption("masterchannelsel").getSelection().getId().equals("channel4") && getcontainsPeripheral(peripheralSource,"4"))
		{
			hookedPeripherals.addHookedBinding(peripheralSource.getBindings());
		}
		else if(parentOptionsource.contaionsOption("masterchannelsel") && parentOptionsource.getOption("masterchannelsel").getSelection().getId().equals("channel6") && getcontainsPeripheral(peripheralSource,"6"))
		{
			hookedPeripherals.addHookedBinding(peripheralSource.getBindings());
		}
		else if(parentOptionsource.contaionsOption("masterchannelsel") && parentOptionsource.getOption("masterchannelsel").getSelection().getId().equals("channel8") && getcontainsPeripheral(peripheralSource,"8"))
		{
			hookedPeripherals.addHookedBinding(peripheralSource.getBindings());
		}
		else if(parentOptionsource.contaionsOption("masterchannelsel") && parentOptionsource.getOption("masterchannelsel").getSelection().getId().equals("channel10") && getcontainsPeripheral(peripheralSource,"10"))
		{
			hookedPeripherals.addHookedBinding(peripheralSource.getBindings());
		}
		else if(parentOptionsource.contaionsOption("masterchannelsel") && parentOptionsource.getOption("masterchannelsel").getSelection().getId().equals("channel12") && getcontainsPeripheral(peripheralSource,"12"))
		{
			hookedPeripherals.addHookedBinding(peripheralSource.getBindings());
		}
		else if(parentOptionsource.contaionsOption("masterchannelsel") && parentOptionsource.getOption("masterchannelsel").getSelection().getId().equals("channel14") && getcontainsPeripheral(peripheralSource,"14"))
		{
			hookedPeripherals.addHookedBinding(peripheralSource.getBindings());
		}
	}
	
	/**
	 * Builds four names by plain string concatenation, so "6" gives "TAUD06" through "TAUD36" and
	 * "10" gives "TAUD010". Any hit returns true; otherwise the same check is run for the TAUJ
	 * names.
	 */
	private boolean getcontainsPeripheral(IAllocatablePeripheralSource peripheralSource,String channelnum)
	{
		String TAUD0name = "TAUD0"+channelnum;
		String TAUD1name = "TAUD1"+channelnum;
		String TAUD2name = "TAUD2"+channelnum;
		String TAUD3name = "TAUD3"+channelnum;
		if(peripheralSource.containsPeripheral(TAUD0name) || peripheralSource.containsPeripheral(TAUD1name) || peripheralSource.containsPeripheral(TAUD2name) || peripheralSource.containsPeripheral(TAUD3name) || getcontainsPeripheraltauj(peripheralSource,channelnum))
		{
			return true;
		}
		return false;
	}
	
	/**
	 * Same check with the TAUJ prefixes, e.g. "8" tests "TAUJ08", "TAUJ18", "TAUJ28" and "TAUJ38".
	 */
	private boolean getcontainsPeripheraltauj(IAllocatablePeripheralSource peripheralSource,String channelnum)
	{
		String TAUJ0name = "TAUJ0"+channelnum;
		String TAUJ1name = "TAUJ1"+channelnum;
		String TAUJ2name = "TAUJ2"+channelnum;
		String TAUJ3name = "TAUJ3"+channelnum;
		if(peripheralSource.containsPeripheral(TAUJ0name) || peripheralSource.containsPeripheral(TAUJ1name) || peripheralSource.containsPeripheral(TAUJ2name) || peripheralSource.containsPeripheral(TAUJ3name))
		{
			return true;
		}
		return false;
	}
	
	protected String getSettingId() 
	{
		return "com.velrator.smc.tools.swcomponent.codegenerator.rh850.pwm.master2";
	}

	/**
	 * Hides the interrupt number option from the master's settings; getAnyOption is used to look
	 * it up.
	 */
	protected void initializeOptionSource(AllocatableOptionSource optionSource)
	{
		optionSource.getAnyOption("interruptNumber").setMasked(true);
	}
}
