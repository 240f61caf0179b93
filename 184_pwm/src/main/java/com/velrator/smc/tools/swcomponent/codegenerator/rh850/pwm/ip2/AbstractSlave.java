/*
 * Supplies the per-channel allocatable for a PWM slave, with a SlaveCompositeSource UI, a setting
 * id and a masked "interruptNumber" option. It hooks peripheral bindings from the parent's options
 * "slavechannel1" to "slavechannel15". An option counts only when it exists, has "Enable" active
 * and is enabled, and the peripheral source must also hold a TAUD or TAUJ name ending in that
 * channel number. Channels 1 to 7 and 8 to 15 are tested in two separate chains, so up to two
 * bindings can be added in one call. parseChannel substitutes this allocatable's channel numbers
 * into text templates.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.pwm.ip2;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatableeditor.EditorGeneratedAllcatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.peripheral.AllocatableHookedPeripherals;
import com.velrator.smc.tools.swcomponent.codegenerator.peripheral.IAllocatablePeripheralSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.pwm.ip2.ui.SlaveCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;

public abstract class AbstractSlave extends EditorGeneratedAllcatable
{
	@Override
	protected AbstractCompositeSource initializeComposite() 
	{
		return new SlaveCompositeSource(this);		
	}
	
	protected void getHookedPeripherals(AllocatableHookedPeripherals hookedPeripherals, IAllocatablePeripheralSource peripheralSource, IAllocatableOptionSource optionSource)
	{
		// Reads the parent's options, so the slave must have a parent that adapts to
		// IAllocatableOptionSource.
		IAllocatableOptionSource parentOptionsource = optionSource.getAllocatable().getParent().getAdapter(IAllocatableOptionSource.class);
		// Only the first match among channels 1 to 7 adds the bindings. The contaionsOption test
		// comes first so getOptionSlavEnabled never asks for a missing option.
		if(parentOptionsource.contaionsOption("slavechannel1") && getOptionSlavEnabled(parentOptionsource,"slavechannel1") && getcontainsPeripheral(peripheralSource,"1"))
		{
			hookedPeripherals.addHookedBinding(peripheralSource.getBindings());
		}
		else if(parentOptionsource.contaionsOption("slavechannel2") && getOptionSlavEnabled(parentOptionsource,"slavechannel2") && getcontainsPeripheral(peripheralSource,"2"))
		{
			hookedPeripherals.addHookedBinding(peripheralSource.getBindings());
		}
		else if(parentOptionsource.contaionsOption("slavechannel3") && getOptionSlavEnabled(parentOptionsource,"slavechannel3") && getcontainsPeripheral(peripheralSource,"3"))
		{
			hookedPeripherals.addHookedBinding(peripheralSource.getBindings());
		}
		else if(parentOptionsource.contaionsOption("slavechannel4") && getOptionSlavEnabled(parentOptionsource,"slavechannel4") && getcontainsPeripheral(peripheralSource,"4"))
		{
			hookedPeripherals.addHookedBinding(peripheralSource.getBindings());
		}
		else if(parentOptionsource.contaionsOption("slavechannel5") && getOptionSlavEnabled(parentOptionsource,"slavechannel5") && getcontainsPeripheral(peripheralSource,"5"))
		{
			hookedPeripherals.addHookedBinding(peripheralSource.getBindings());
		}
		else if(parentOptionsource.contaionsOption("slavechannel6") && getOptionSlavEnabled(parentOptionsource,"slavechannel6") && getcontainsPeripheral(peripheralSource,"6"))
		{
			hookedPeripherals.addHookedBinding(peripheralSource.getBindings());
		}
		else if(parentOptionsource.contaionsOption("slavechannel7") && getOptionSlavEnabled(parentOptionsource,"slavechannel7") && getcontainsPeripheral(peripheralSource,"7"))
		{
			hookedPeripherals.addHookedBinding(peripheralSource.getBindings());
		}
		
		// Runs whether or not a branch above matched, so a match in 1 to 7 and another in 8 to 15
		// each add the same peripheralSource bindings.
		getHookedPeripheralsslave8to15(hookedPeripherals,peripheralSource,parentOptionsource);
	}
	
	/**
	 * Same first-match chain for channels 8 to 15; at most one binding is added here.
	 */
	private void getHookedPeripheralsslave8to15(AllocatableHookedPeripherals hookedPeripherals, IAllocatablePeripheralSource peripheralSource, IAllocatableOptionSource parentOptionsource)
	{
		if(parentOptionsource.contaionsOption("slavechannel8") && getOptionSlavEnabled(parentOptionsource,"slavechannel8") && getcontainsPeripheral(peripheralSource,"8"))
		{
			hookedPeripherals.addHookedBinding(peripheralSource.getBindings());
		}
		else if(parentOptionsource.contaionsOption("slavechannel9") && getOptionSlavEnabled(parentOptionsource,"slavechannel9") && getcontainsPeripheral(peripheralSource,"9"))
		{
			hookedPeripherals.addHookedBinding(peripheralSource.getBindings());
		}
		else if(parentOptionsource.contaionsOption("slavechannel10") && getOptionSlavEnabled(parentOptionsource,"slavechannel10") && getcontainsPeripheral(peripheralSource,"10"))
		{
			hookedPeripherals.addHookedBinding(peripheralSource.getBindings());
		}
		else if(parentOptionsource.contaionsOption("slavechannel11") && getOptionSlavEnabled(parentOptionsource,"slavechannel11") && getcontainsPeripheral(peripheralSource,"11"))
		{
			hookedPeripherals.addHookedBinding(peripheralSource.getBindings());
		}
		else if(parentOptionsource.contaionsOption("slavechannel12") && getOptionSlavEnabled(parentOptionsource,"slavechannel12") && getcontainsPeripheral(peripheralSource,"12"))
		{
			hookedPeripherals.addHookedBinding(peripheralSource.getBindings());
		}
		else if(parentOptionsource.contaionsOption("slavechannel13") && getOptionSlavEnabled(parentOptionsource,"slavechannel13") && getcontainsPeripheral(peripheralSource,"13"))
		{
			hookedPeripherals.addHookedBinding(peripheralSource.getBindings());
		}
		else if(parentOptionsource.contaionsOption("slavechannel14") && getOptionSlavEnabled(parentOptionsource,"slavechannel14") && getcontainsPeripheral(peripheralSource,"14"))
		{
			hookedPeripherals.addHookedBinding(peripheralSource.getBindings());
		}
		else if(parentOptionsource.contaionsOption("slavechannel15") && getOptionSlavEnabled(parentOptionsource,"slavechannel15") && getcontainsPeripheral(peripheralSource,"15"))
		{
			hookedPeripherals.addHookedBinding(peripheralSource.getBindings());
		}
	}
	
	/**
	 * Both conditions must hold: the option's "Enable" value is active and the option itself is
	 * enabled. If "Enable" is active on a disabled option, this returns false.
	 */
	private boolean getOptionSlavEnabled(IAllocatableOptionSource parentOptionsource, String slavenum)
	{
		if(parentOptionsource.getOption(slavenum).isActive("Enable") && parentOptionsource.getOption(slavenum).getEnabled())
		{
			return true;
		}
		else
		{
			return false;
		}
	}
	
	/**
	 * Appends the number as text, so "5" tests "TAUD05" to "TAUD35" and "12" tests "TAUD012" to
	 * "TAUD312". TAUJ names are tried only if no TAUD name is present.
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
	 * Checks the four TAUJ prefixes in the same way, e.g. "9" tests "TAUJ09" through "TAUJ39".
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
		return "com.velrator.smc.tools.swcomponent.codegenerator.rh850.pwm.slave2";
	}
	
	/**
	 * The level-1 channel must parse as an integer, or Integer.parseInt throws. If it is above
	 * zero, the placeholders for both levels are replaced. Otherwise only the level-0 placeholder
	 * is replaced and the level-1 placeholder stays in the returned text.
	 */
	protected String parseChannel(String string)
	{
		if(Integer.parseInt(getChannel(ChannelLevel.Level1))>0 )
		{
			return string.replace(ChannelLevel.Level0.subSequence(), getChannel(ChannelLevel.Level0))
						 .replace(ChannelLevel.Level1.subSequence(), getChannel(ChannelLevel.Level1));
		}
		else
		{
			return string.replace(ChannelLevel.Level0.subSequence(), getChannel(ChannelLevel.Level0));
		}
	}
	
	/**
	 * Same masking as the master: the interrupt number option is hidden for slaves.
	 */
	protected void initializeOptionSource(AllocatableOptionSource optionSource)
	{
		optionSource.getAnyOption("interruptNumber").setMasked(true);
	}
}
