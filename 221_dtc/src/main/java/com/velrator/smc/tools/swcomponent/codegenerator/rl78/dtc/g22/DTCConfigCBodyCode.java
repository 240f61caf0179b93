/*
 * Adds linker section entries for the DTC to the inherited C body globals. One section holds the
 * vector table at the BaseValue address. Each active channel gets its own control-data section.
 * Every section adds two Global entries, a name and a five-digit uppercase hex address. Channel
 * j's control data sits at base + 0x40 + 8*j. Channel 0 qualifies only through its own slave
 * channel option, while channels 1-23 also qualify when the previous channel's chain option is
 * enabled and active.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.dtc.g22;

import com.velrator.smc.content.Global;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import java.util.Collection;
import java.util.LinkedList;
import java.util.Locale;

/**
 * DTCConfigCBodyCode
 * 
 *  <!-- begin-UOML-doc -->global define<!-- end-UOML-doc -->
 *
 */
public class DTCConfigCBodyCode extends ConfigurationCBodyCode{
    /**
     * Section keys are this prefix plus a suffix. Control-data keys also get the channel number
     * appended, e.g. "DTCComponent.dtc_sections.dtc_controldata5".
     */
    private static String dtcSectionNameSpace = "DTCComponent.dtc_sections";
	private static String dtcVectTableSetion = dtcSectionNameSpace + ".dtc_vectortable";
    private static String dtcControlDataSetion = dtcSectionNameSpace + ".dtc_controldata";
	private static String address = "address";

	/**
	 * 
	 * DTCConfigCBodyCode
	 * 
	 * @param allocatable
	 */
	public DTCConfigCBodyCode(Allocatable allocatable) {
		super(allocatable);
	}

	/**
	 * replace address
	 */
	@Override
	public Collection<Global> getGlobal() {
		// Copies the parent's globals first, so the DTC section entries come after them in a new
		// list.
		Collection<Global> globles = new LinkedList<Global>();
		globles.addAll(super.getGlobal());
		
		IAllocatableOptionSource source = getAllocatable().getAdapter(IAllocatableOptionSource.class);
		IOption optBaseValue = source.getOption("BaseValue");
		IDynamicItem itemBaseValue = (IDynamicItem) optBaseValue.getItem("BaseValue");
		// Formats as five zero-padded uppercase hex digits; a base of 0xFF000 gives "FF000". %X
		// needs an integral value.
		String vecAdr = String.format(Locale.ENGLISH, "%05X", itemBaseValue.getValue());

		globles.add(new Global(dtcVectTableSetion,"name",".dtc_vectortable"));
		globles.add(new Global(dtcVectTableSetion,address,vecAdr));	
		
		//Setting of slave channel 0
		if(source.getOption("slavechannel0").getEnabled()&&source.getOption("slavechannel0").isActive("Enable")){
			//Control data of channel 0 starts 0x40 after the base address
			int vect = (int)itemBaseValue.getValue()+64+0;	
			String dataAdr = String.format(Locale.ENGLISH, "%05X", vect);
			
			globles.add(new Global(dtcControlDataSetion+0,"name",".dtc_controldata_0"));
			globles.add(new Global(dtcControlDataSetion+0,address,dataAdr));	
		}
		//Setting of slave channel 1-23
		for (int j = 1; j < 24; j++) {
			if((source.getOption("chain"+(j-1)).getEnabled()&&
					source.getOption("chain"+(j-1)).isActive("Enable"))
				||(source.getOption("slavechannel"+j).getEnabled()&&
						source.getOption("slavechannel"+j).isActive("Enable"))){
				// Example: base 0xFF000 with j=3 gives 0xFF000+0x40+0x18 = 0xFF058, written
				// "FF058".
				int vect = (int)itemBaseValue.getValue()+64+8*j;
				String dataAdr = String.format(Locale.ENGLISH, "%05X", vect);
				
				globles.add(new Global(dtcControlDataSetion+j,"name",".dtc_controldata_"+j));
				globles.add(new Global(dtcControlDataSetion+j,address,dataAdr));
			}
		}
		return globles;
	}
	
}
