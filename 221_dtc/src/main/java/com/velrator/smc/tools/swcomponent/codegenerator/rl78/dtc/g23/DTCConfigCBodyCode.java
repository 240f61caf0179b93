/*
 * Extends the config.c code data with section placement globals for the DTC vector table and for
 * each control data block in use. The BaseValue option's item gives the vector table address, and
 * a name and address pair is added for each block whose slave channel, or the chain of the channel
 * before it, is enabled and active. Addresses are written as five uppercase hex digits.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.dtc.g23;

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
 * Code generated for config.c file of DTC Component.
 *
 */
public class DTCConfigCBodyCode extends ConfigurationCBodyCode {
	private static String dtcSectionNameSpace = "DTCComponent.dtc_sections"; //$NON-NLS-1$

	private static String dtcVectTableSetion =dtcSectionNameSpace +".dtc_vectortable";
	
	private static String dtcControlDataSetion =dtcSectionNameSpace +".dtc_controldata";

	
	public DTCConfigCBodyCode(Allocatable allocatable) {
		super(allocatable);		
	}
	
	@Override
	public Collection<Global> getGlobal() {
		
		Collection<Global> globles = new LinkedList<Global>();
		// Globals from the parent come first, so the section entries follow them in the list.
		globles.addAll(super.getGlobal());
		
		IAllocatableOptionSource source = getAllocatable().getAdapter(IAllocatableOptionSource.class);
		IOption optBaseValue = source.getOption("BaseValue");
		IDynamicItem itemBaseValue   = (IDynamicItem)optBaseValue.getItem("BaseValue");

		String vecAdr = String.format(Locale.ENGLISH,"%05X", itemBaseValue.getValue());
    	globles.add(new Global(dtcVectTableSetion, "name", ".dtc_vectortable"));
    	globles.add(new Global(dtcVectTableSetion, "address", vecAdr));
    	
    	String dataAdr;
    	int vect;
    	if((source.getOption("slavechannel0").getEnabled()
    			&& source.getOption("slavechannel0").isActive("Enable"))) {
    		// Block 0 sits 0x40 past the vector table base, so base 0xFE00 gives 0FE40.
    		vect = (int) itemBaseValue.getValue()+0x40+0;
    		dataAdr = String.format(Locale.ENGLISH,"%05X", vect);
    		globles.add(new Global(dtcControlDataSetion+"0", "name", ".dtc_controldata_0"));
    		globles.add(new Global(dtcControlDataSetion+"0", "address", dataAdr));
    	}
    	for(int j = 1; j < 24; j++) {
    		if((source.getOption("chain"+(j-1)).getEnabled() && source.getOption("chain"+(j-1)).isActive("Enable"))
    		|| (source.getOption("slavechannel"+j).getEnabled() && source.getOption("slavechannel"+j).isActive("Enable"))) {
    			// Blocks 1 to 23 are 8 bytes apart after the 0x40 offset: with base 0xFE00, j = 3
    			// gives 0xFE00 + 0x40 + 24 = 0xFE58, written 0FE58; the block is placed when chain
    			// j-1 links into it or slave channel j itself is enabled.
    			vect = (int)itemBaseValue.getValue() +0x40+j*8;
    			dataAdr = String.format(Locale.ENGLISH,"%05X", vect);
	    		globles.add(new Global(dtcControlDataSetion+j, "name", ".dtc_controldata_"+j));
	    		globles.add(new Global(dtcControlDataSetion+j, "address", dataAdr));
    		}
    	}
		
		return globles;
	}

	

	
}
