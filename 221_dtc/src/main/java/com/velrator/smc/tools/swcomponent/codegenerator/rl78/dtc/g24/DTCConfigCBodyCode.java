/*
 * Adds linker section placements to the generated DTC C body for G24. getGlobal keeps every global
 * from the parent class, then adds a vector-table section at the BaseValue address and one
 * control-data section for each DTC channel in use. Each section is added as a name/address pair
 * of Global entries keyed by the same section id, with the address written as at least five
 * uppercase hex digits.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.dtc.g24;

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
 * This class is ConfigurationBodyCode for G24
 *
 */
public class DTCConfigCBodyCode extends ConfigurationCBodyCode {

    /**
     * Prefix shared by all section ids, so channel 3's control data is keyed
     * "DTCComponent.dtc_sections.dtc_controldata3".
     */
    private static String dtcSectionNameSpace = "DTCComponent.dtc_sections";

    /**
     * Section
     */
    private static String dtcVectTableSetion = dtcSectionNameSpace + ".dtc_vectortable";

    private static String dtcControlDataSetion = dtcSectionNameSpace + ".dtc_controldata";

    /**
     * Attribute
     */
    private static String address = "address";

    /**
     * Default constructor.
     * 
     * @param allocatable
     *            Allocatable.
     */
    public DTCConfigCBodyCode(Allocatable allocatable) {

        super(allocatable);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Collection<Global> getGlobal() {

        Collection<Global> globles = new LinkedList<Global>();
        globles.addAll(super.getGlobal());

        // vector table address
        IAllocatableOptionSource source = getAllocatable().getAdapter(
                IAllocatableOptionSource.class);
        IOption optBaseValue = source.getOption("BaseValue");
        IDynamicItem itemBaseValue = (IDynamicItem) optBaseValue.getItem("BaseValue");
        // No prefix is added; for example a base of 0xFD000 becomes "FD000".
        String vecAdr = String.format(Locale.ENGLISH, "%05X", itemBaseValue.getValue());

        globles.add(new Global(dtcVectTableSetion, "name", ".dtc_vectortable"));
        globles.add(new Global(dtcVectTableSetion, address, vecAdr));

        // Control data starts 0x40 above the vector table base; channel 0 depends only on its own
        // slavechannel option, because the loop below checks a previous channel's chain option and
        // channel 0 has none.
        if (source.getOption("slavechannel0").getEnabled()
                && source.getOption("slavechannel0").isActive("Enable")) {
            int vect = (int) itemBaseValue.getValue() + (0x40) + 0;
            String dataAdr = String.format(Locale.ENGLISH, "%05X", vect);
            globles.add(new Global(dtcControlDataSetion + "0", "name", ".dtc_controldata_0"));
            globles.add(new Global(dtcControlDataSetion + "0", address, dataAdr));
        }

        for (int j = 1; j < 24; j++) {
            // Channel j is emitted when the previous channel's chain option or its own
            // slavechannel option is enabled and set to Enable; each block is 8 bytes, so with
            // base 0xFD000 channel 3 lands at 0xFD000 + 0x40 + 0x18 = "FD058".
            if ((source.getOption("chain" + (j - 1)).getEnabled() && source.getOption(
                    "chain" + (j - 1)).isActive("Enable"))
                    || (source.getOption("slavechannel" + j).getEnabled() && source.getOption(
                            "slavechannel" + j).isActive("Enable"))) {
                int vect = (int) itemBaseValue.getValue() + (0x40) + (0x8 * j);
                String dataAdr = String.format(Locale.ENGLISH, "%05X", vect);
                globles.add(new Global(dtcControlDataSetion + j, "name", ".dtc_controldata_" + j));
                globles.add(new Global(dtcControlDataSetion + j, address, dataAdr));
            }
        }

        return globles;

    }
}
