/*
 * Extends the generic C body code with section placement for the DTC vector table and the control
 * data areas. getGlobal reads the BaseValue option of the DTCD child and emits a name and address
 * pair for the vector table at that base. It then adds a pair for each control data channel that
 * is switched on, placing channel j at base + 64 + 8 × j.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.dtc.f22;

import com.velrator.smc.content.Global;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import java.util.Collection;
import java.util.LinkedList;
import java.util.Locale;

public class DTCConfigCBodyCode extends ConfigurationCBodyCode {
	/**
	 * Common prefix of the section keys; control data keys add the channel number, as in
	 * DTCComponent.dtc_sections.dtc_controldata5.
	 */
	private static String dtcSectionNameSpace =
			"DTCComponent.dtc_sections";
	private static String dtcVectTableSetion =
			DTCConfigCBodyCode.dtcSectionNameSpace + ".dtc_vectortable";
	private static String dtcControlDataSetion =
			DTCConfigCBodyCode.dtcSectionNameSpace + ".dtc_controldata";
	
	public DTCConfigCBodyCode(Allocatable allocatable) {
		super(allocatable);
	}

	@Override
	public Collection<Global> getGlobal() {
		final Collection<Global> globles = new LinkedList<Global>();
		globles.addAll(super.getGlobal());
		
		final IAllocatableOptionSource source
		=
		this.getAllocatable().getChild("DTCD").getAdapter(
			IAllocatableOptionSource.class);
		IOption optBaseValue = source.getOption("BaseValue");
        IDynamicItem itemBaseValue = (IDynamicItem)optBaseValue.getItem("BaseValue");
        // Addresses are written as five uppercase hex digits without a prefix; for example, base
        // 0xFD000 gives FD000.
        String vecAdr = String.format(
                Locale.ENGLISH,
                "%05X",
                itemBaseValue.getValue());

        globles.add(
                new Global(DTCConfigCBodyCode.dtcVectTableSetion, 
                		"name", ".dtc_vectortable"));
        globles.add(
                new Global(DTCConfigCBodyCode.dtcVectTableSetion, 
                		"address", vecAdr));   
        // ----------- Translate vector address to control data address -----------
        if (source.getOption("slavechannel0").getEnabled()
                &&
                source.getOption("slavechannel0").isActive("Enable") ) {
            // Channel 0 depends only on its own slavechannel0 option, because it has no preceding
            // chain option. Its block sits 64 bytes past the base, for example FD040 for base
            // FD000.
            int vect = (int) itemBaseValue.getValue() + 64 + 0;
            String dataAdr = String.format(Locale.ENGLISH, "%05X",vect);
                        
            globles.add(
                new Global(DTCConfigCBodyCode.dtcControlDataSetion + "0", 
                "name", ".dtc_controldata_" + "0"));
            globles.add(
                new Global(DTCConfigCBodyCode.dtcControlDataSetion + "0",
                "address", dataAdr));
        }
        // For channels 1 to 23, && binds tighter than ||. So channel j is placed when chain(j - 1)
        // is enabled and active, or when slavechannel j is enabled and active.
        for (int j = 1; j < 24; j++) {
            if (source.getOption("chain" + (j - 1)).getEnabled()
                    &&
                    source.getOption("chain" + (j - 1)).isActive("Enable") ||
                    source.getOption("slavechannel" + j).getEnabled()
                    &&
                    source.getOption("slavechannel" + j).isActive("Enable")
                    ) {
                // Each channel block is 8 bytes: with base 0xFD000, channel 3 lands at 0xFD000 +
                // 64 + 24 = 0xFD058.
                int vect = (int) itemBaseValue.getValue() + 64 + 8 * j;
                String dataAdr = String.format(Locale.ENGLISH, "%05X",vect);
                            
                globles.add(
                    new Global(DTCConfigCBodyCode.dtcControlDataSetion + j, 
                    "name", ".dtc_controldata_" + j));
                globles.add(
                    new Global(DTCConfigCBodyCode.dtcControlDataSetion + j,
                    "address", dataAdr));
            }
        }
        // ----------------------- End Vector Translation ----------------------
		return globles;
	}
	

}
