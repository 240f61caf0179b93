/*
 * Extends the generated C body globals with GroupAL0 group-interrupt handler entries for the RSPI
 * channel. The SPII idle handler is added in the four master modes. The SPEI error handler is
 * added when the mode is not MasterTx and the EriSpi option is active at "Enable".
 */
package com.velrator.smc.tools.swcomponent.codegenerator.spimode.rx651;

import com.velrator.smc.content.Global;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import java.util.Collection;
import java.util.LinkedList;

public class RX651SPIModeConfigCBodyCode extends ConfigurationCBodyCode
{

	/**
	 * Rebuilt on each getGlobal call; addGroupIntIsrTag writes into it, so it must run only after
	 * getGlobal has reset it.
	 */
	protected Collection<Global> globles;

	public RX651SPIModeConfigCBodyCode(Allocatable allocatable)
	{
		super(allocatable);
	}

	@Override
	public Collection<Global> getGlobal()
	{
		// A fresh list on each call keeps repeated calls from adding the entries again.
		globles = new LinkedList<Global>();

		globles.addAll(super.getGlobal());
		IAllocatableOptionSource options =  this.getAllocatable().getAdapter(IAllocatableOptionSource.class);;
		IOption opt = options.getOption("Mode");
		if(opt.isActive("MasterFull") ||opt.isActive("MultiMasterFull") 
				||opt.isActive("MultiMasterTx")||opt.isActive("MasterTx") )
		{
			addGroupIntIsrTag("SPII", "idle_interrupt");
		}
		if(speiEnable(opt))
		{
			addGroupIntIsrTag("SPEI", "error_interrupt");
		}
		
		return globles;
	}


	protected void addGroupIntIsrTag(String intName, String isrName)
	{
		// Adds a "Type" entry on every call, so when both SPII and SPEI are added the list holds
		// two identical Type entries.
		String namespace = "GroupAL0";
		String key = "Type";
		String value = "GroupAL0";

		globles.add(new Global(namespace, key, value));

		String chanNo = getAllocatable().getChannel(ChannelLevel.Level0);

		// Example: channel "1", intName "SPII", configuration "Config_RSPI1" gives key
		// "GroupAL0_RSPI1_SPII1_ISR" and value "r_Config_RSPI1_idle_interrupt".
		key = "GroupAL0_RSPI" + chanNo + "_" + intName + chanNo + "_ISR";
		value = "r_" + getAllocatable().getConfiguration().getName() + "_" + isrName;
		globles.add(new Global(namespace, key, value));

	}
	/**
	 * The SPEI handler is needed outside master transmit mode when the error interrupt option is enabled.
	 */
	private boolean speiEnable(IOption opt)
	{
		boolean enable = false;
		if (!opt.isActive("MasterTx"))
		{ 
			IAllocatableOptionSource options =  this.getAllocatable().getAdapter(IAllocatableOptionSource.class);;
			IOption optS12CMPAIinterrupt = options.getOption("EriSpi");
	
			if (optS12CMPAIinterrupt.isActive("Enable"))
			{
				enable=true;
			}
		}
		return enable;
	}
}
