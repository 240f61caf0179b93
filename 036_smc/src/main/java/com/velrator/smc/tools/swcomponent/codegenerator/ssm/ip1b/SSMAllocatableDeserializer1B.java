/*
 * Deserializes saved single scan mode settings for this variant by filling recoveryDataList with
 * RecoveryData entries that the abstract base class consumes. needBackwardHandle tells whether a
 * saved memento still has an ANuse item under the ANx00 option.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.ssm.ip1b;

import com.velrator.smc.service.serialize.Memento;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.singlescanmode.AbstractSSMAllocatableDeserializer;
import com.velrator.smc.tools.swcomponent.codegenerator.singlescanmode.RecoveryData;

import java.util.ArrayList;

/**
 * Deserializer for single scan mode on IP1B based S12AD.
 */
public class SSMAllocatableDeserializer1B  extends AbstractSSMAllocatableDeserializer {

	public SSMAllocatableDeserializer1B(Allocatable allocatable) {
		super(allocatable);
	}

	@Override
	protected void intializeRecoveryData() {

		// A new list is built on each call, so repeated initialization replaces the entries rather
		// than appending to them.
		recoveryDataList = new ArrayList<RecoveryData>();

		String[] anUseId = new String[] { "ANuse", "Use"};
		// There are 23 names here: eight ANx channels, AN108 to AN120, and the two internal
		// sources.
		String[] anChannels = { "ANx00", "ANx01", "ANx02", "ANx03", "ANx04", "ANx05", "ANx06", "ANx07", 
								"AN108", "AN109", "AN110", "AN111", "AN112", "AN113", "AN114", "AN115", 
								"AN116", "AN117", "AN118", "AN119", "AN120", "Temperature", "Internal" };
		// Each channel yields three "ItemID" entries (base, "_Add", "_CMPA") that share the
		// ANuse/Use id pair, which gives 69 entries for the 23 names.
		for (int i = 0; i < anChannels.length; i++) {
			recoveryDataList.add(new RecoveryData("ItemID", anChannels[i], anUseId));
			recoveryDataList.add(new RecoveryData("ItemID", anChannels[i] + "_Add", anUseId));
			recoveryDataList.add(new RecoveryData("ItemID", anChannels[i] + "_CMPA", anUseId));
		}

		recoveryDataList.add(new RecoveryData("ItemID", "Autoclean", new String[] { "EnableAutoclean", "EnAutoclean"}));

		// Each "OptionID" entry pairs one option id with a second id, with no item array.
		recoveryDataList.add(new RecoveryData("OptionID", "S12ADIinterruptcheck", "S12ADIchk"));
		recoveryDataList.add(new RecoveryData("OptionID", "S12ADIpriority", "S12ADIPrity"));
		recoveryDataList.add(new RecoveryData("OptionID", "SDFvoltage", "SDFVolt"));
		recoveryDataList.add(new RecoveryData("OptionID", "Dataplacement", "DataAligh"));
		recoveryDataList.add(new RecoveryData("OptionID", "Windowfunction", "WDFuntion"));
		recoveryDataList.add(new RecoveryData("OptionID", "S12CMPAIinterruptcheck", "S12CMPAIchk"));
		recoveryDataList.add(new RecoveryData("OptionID", "S12CMPIpriority", "GBL1Prity"));

		// Only ANx00 to ANx02 get a "both" entry, mapping a DSH check option to an id and carrying
		// the ANuse/Use item pair.
		recoveryDataList.add(new RecoveryData("both", "AN000DSHcheck", "ANx00DSHchk", anUseId));
		recoveryDataList.add(new RecoveryData("both", "AN001DSHcheck", "ANx01DSHchk", anUseId));
		recoveryDataList.add(new RecoveryData("both", "AN002DSHcheck", "ANx02DSHchk", anUseId));

		// Each "both2" entry carries its own item id pair instead of the shared ANuse/Use pair.
		recoveryDataList.add(new RecoveryData("both2", "CompareData0A", "Cmp0A", new String[] { "Data0AValue", "Cmp0A" }));
		recoveryDataList.add(new RecoveryData("both2", "CompareData1A", "Cmp1A", new String[] { "Data1AValue", "Cmp1A" }));
		recoveryDataList.add(new RecoveryData("both2", "ANx00SDF_Sampling", "ANx00_Sampling", new String[] { "ANx00SDF_Sampling", "ANx00_Sampling"}));
	}

	/**
	 * check whether backward handling is needed.
	 */
	@Override
	protected boolean needBackwardHandle(Memento allocatableMemento) {
		// The result is true only when an "option" child named ANx00 exists and that child has an
		// "item" child named ANuse. A missing ANx00 option gives false.
		boolean need = false;
		Memento anx00OptMemento = allocatableMemento.getChild("option", "ANx00");
		if (anx00OptMemento != null) {
			Memento anUseItemMemento = anx00OptMemento.getChild("item", "ANuse");
			need = (anUseItemMemento != null);
		}

		return need;
	}
}
