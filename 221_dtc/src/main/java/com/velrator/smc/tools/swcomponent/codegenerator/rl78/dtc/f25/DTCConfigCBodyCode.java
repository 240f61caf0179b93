/*
 * Extends the inherited C body globals with linker section entries for the DTC vector table and
 * per-channel control data. getGlobal reads the DTCD child's option source and turns its BaseValue
 * into a hex address for the vector table. It then adds a name and address pair for each of
 * channels 0 to 23 whose slave or chain option is both enabled and active.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.dtc.f25;

import com.velrator.smc.content.Global;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import java.util.Collection;
import java.util.LinkedList;
import java.util.Locale;

public class DTCConfigCBodyCode extends ConfigurationCBodyCode
{
	/**
	 * Section keys are built from this prefix, and the channel number is appended to the
	 * control-data key.
	 */
	private static String dtcSectionNameSpace = "DTCComponent.dtc_sections";
	private static String dtcVectTableSetion = dtcSectionNameSpace + ".dtc_vectortable";
	private static String dtcControlDataSetion = dtcSectionNameSpace + ".dtc_controldata"; 

	public DTCConfigCBodyCode(Allocatable allocatable)
	{
		super(allocatable);
	}

	@Override
	public Collection<Global> getGlobal()
	{
		Collection<Global> globles = new LinkedList<Global>();
			
		globles.addAll(super.getGlobal());
		IAllocatableOptionSource source = ((getAllocatable().
				getChild("DTCD")).getAdapter(IAllocatableOptionSource.class));
		IOption optBaseValue = source.getOption("BaseValue");
		
		IDynamicItem itemBaseValue = (IDynamicItem)optBaseValue.getItem("BaseValue");
		// The address is five uppercase hex digits, zero-padded, so a base of 0xF5F00 gives
		// "F5F00".
		String vecAdr = String.format(Locale.ENGLISH, "%05X", itemBaseValue.getValue());
		//DTC Vector Table
		globles.add(new Global(dtcVectTableSetion,"name", ".dtc_vectortable"));
		globles.add(new Global(dtcVectTableSetion,"address",vecAdr));
		//DTC Control Data
		if(source.getOption("slavechannel0").getEnabled() && 
				source.getOption("slavechannel0").isActive("Enable"))
		{
			int vect = (int)itemBaseValue.getValue() + 0x40 + 0x0;
			String dataAdr = String.format(Locale.ENGLISH, "%05X", vect);
			globles.add(new Global(dtcControlDataSetion+"0","name",".dtc_controldata_0"));
			globles.add(new Global(dtcControlDataSetion+"0","address",dataAdr));
		}
		//Channel 1-23 is controlled by chain settings and slaved settings.
		for(int j=1;j<24;j++)
		{

			// Channel j is emitted when the previous channel's chain option is on or its own slave
			// option is on, and chain23 is never read.
			if((source.getOption("chain"+(j-1)).getEnabled() && 
					source.getOption("chain"+(j-1)).isActive("Enable")) ||
					(source.getOption("slavechannel"+j).getEnabled() &&
							source.getOption("slavechannel"+j).isActive("Enable")))
			{
				// Control data starts 0x40 past the base, at eight bytes per channel: a base of
				// 0xF5F00 with j=3 gives 0xF5F58.
				int vect = (int)itemBaseValue.getValue() + 0x40 + 0x08*j;
				String dataAdr = String.format(Locale.ENGLISH, "%05X", vect);
				globles.add(new Global(dtcControlDataSetion+j,"name",".dtc_controldata_"+j));
				globles.add(new Global(dtcControlDataSetion+j,"address",dataAdr));
			}
		}
		return globles;
	}
}
