/*
 * Builds the global section settings for the generated DTC C body. It first copies the parent's
 * globals. It then adds a name and a five-digit hex address for the vector table section and for
 * each control data slot in use. All addresses come from the BaseValue item of the child
 * allocatable "DTCD": the table sits at the base, and slot j sits at base + 0x40 + 8 * j.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.dtc.f23f24;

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
	 * Prefix shared by every section key; the control data key also gets the slot number appended,
	 * e.g. "DTCComponent.dtc_sections.dtc_controldata5".
	 */
	private static String dtcSectionNameSpace = "DTCComponent.dtc_sections";
	private static String dtcVectTableSetion = dtcSectionNameSpace + ".dtc_vectortable";
	private static String dtcControlDataSetion = dtcSectionNameSpace + ".dtc_controldata";

	public DTCConfigCBodyCode(Allocatable allocatable) {
		super(allocatable);
	}

	@Override
	public Collection<Global> getGlobal() {
		final Collection<Global> globles = new LinkedList<Global>();
		globles.addAll(super.getGlobal());

		final IAllocatableOptionSource source = getAllocatable().getChild(
				"DTCD").getAdapter(IAllocatableOptionSource.class);
		//VectTable
		final IOption optBaseValue = source.getOption("BaseValue");
		final IDynamicItem itemBaseValue = (IDynamicItem) optBaseValue.getItem("BaseValue");
		// Zero-padded uppercase hex, e.g. a base of 0xFCF00 gives "FCF00".
		final String vecAdr = String.format(Locale.ENGLISH, "%05X", Long.valueOf(itemBaseValue.getValue()));
		globles.add(new Global(dtcVectTableSetion, "name", ".dtc_vectortable"));
		globles.add(new Global(dtcVectTableSetion, "address", vecAdr));

		final int vect16 = 0x40;
		int vect = 0;
		String dataAdr = "";
		//master control data
		if (source.getOption("slavechannel0").getEnabled() == true
				&& source.getOption("slavechannel0").isActive("Enable") == true) {
			// Slot 0 depends only on slavechannel0; with base 0xFCF00 it lands at 0xFCF40.
			vect = (int) itemBaseValue.getValue() + vect16 + 8 * 0;
			dataAdr = String.format(Locale.ENGLISH, "%05X", Integer.valueOf(vect));
			globles.add(new Global(dtcControlDataSetion + "0", "name", ".dtc_controldata_" + 0));
			globles.add(new Global(dtcControlDataSetion + "0", "address", dataAdr));
		}

		//slave control data
		for (int j = 1; j < 24; j++) {
			// Slot j, for 1 to 23, is emitted when chain j-1 or slavechannel j is both enabled and
			// active "Enable"; e.g. j = 23 with base 0xFCF00 gives 0xFCF00 + 0x40 + 0xB8 =
			// 0xFCFF8.
			if ((source.getOption("chain" + (j - 1)).getEnabled() == true && source.getOption(
					"chain" + (j - 1)).isActive("Enable") == true)
					|| (source.getOption("slavechannel" + (j - 0)).getEnabled() == true && source
							.getOption("slavechannel" + (j - 0)).isActive("Enable") == true)) {
				vect = (int) itemBaseValue.getValue() + vect16 + 8 * j;
				dataAdr = String.format(Locale.ENGLISH, "%05X", Integer.valueOf(vect));
				globles.add(new Global(dtcControlDataSetion + j, "name", ".dtc_controldata_" + j));
				globles.add(new Global(dtcControlDataSetion + j, "address", dataAdr));
			}
		}

		return globles;
	}

}
