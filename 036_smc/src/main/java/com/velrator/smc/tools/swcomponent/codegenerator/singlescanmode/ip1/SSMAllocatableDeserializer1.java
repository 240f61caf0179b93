/*
 * Supplies the base single-scan-mode deserializer with two kinds of backward-compatibility data
 * for one allocatable. The first is a test of whether a saved memento needs backward handling,
 * which looks for an ANuse item under the ANx00 option. The second is a fixed table of
 * RecoveryData entries. The table covers item, option and combined identifiers, each with the
 * strings or string arrays it is paired with. How the entries are applied is up to the base class.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.singlescanmode.ip1;

import com.velrator.smc.service.serialize.Memento;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.singlescanmode.AbstractSSMAllocatableDeserializer;
import com.velrator.smc.tools.swcomponent.codegenerator.singlescanmode.RecoveryData;

import java.util.ArrayList;

public class SSMAllocatableDeserializer1 extends AbstractSSMAllocatableDeserializer {
	/**
	 * Constructor.
	 * 
	 * @param allocatable an allocatable
	 */
	public SSMAllocatableDeserializer1(Allocatable allocatable) {
		super(allocatable);
	}
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	protected boolean needBackwardHandle(Memento allocatableMemento) {
		// Returns true only when both child lookups succeed; a missing ANx00 option gives false
		// without looking for the item.
		boolean need = false;
		//case like ANx00-Use
		Memento anx00OptMemento = allocatableMemento.getChild(
				"option", "ANx00");
		if (anx00OptMemento != null) {
			Memento anUseItemMemento = anx00OptMemento.getChild(
					"item", "ANuse");
			need = (anUseItemMemento != null);
		}
		return need;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected void intializeRecoveryData() {
		// Builds a fresh list on each call, so calling it again replaces the table rather than
		// appending to it.
		recoveryDataList = new ArrayList<RecoveryData>();
		// This one array instance is shared by every channel entry and by the three "both"
		// entries.
		String[] anUseId = {"ANuse", "Use"};
		
		String[] anChannels = { "ANx00", "ANx01", "ANx02", "ANx03",
				"ANx04", "ANx05", "ANx06", "ANx07", "AN108", "AN109", "AN110",
				"AN111", "AN112", "AN113", "AN114", "AN115", "AN116", "AN117",
				"AN118", "AN119", "AN120", "Temperature", "Internal" };
		
		// Adds three entries per channel name, so the 23 names give 69 entries. For ANx03 they are
		// ANx03, ANx03_Add and ANx03_CMPA, in that order.
		for(int i = 0; i < anChannels.length; ++i) {
			recoveryDataList.add(new RecoveryData(
					"ItemID", anChannels[i], anUseId));
			recoveryDataList.add(new RecoveryData(
					"ItemID", anChannels[i] + "_Add", anUseId));
			recoveryDataList.add(new RecoveryData(
					"ItemID", anChannels[i] + "_CMPA", anUseId));
		}
		
		// After the channel entries come one Autoclean entry, twelve OptionID entries, three
		// "both" entries and five "both2" entries, 90 entries in all.
		recoveryDataList.add(new RecoveryData("ItemID", "Autoclean",
				new String[]{"EnableAutoclean", "EnAutoclean"}));
		recoveryDataList.add(new RecoveryData(
				"OptionID", "S12ADIinterruptcheck", "S12ADIchk"));
		recoveryDataList.add(new RecoveryData(
				"OptionID", "S12ADIpriority", "S12ADIPrity"));
		recoveryDataList.add(new RecoveryData(
				"OptionID", "SDFvoltage", "SDFVolt"));
		recoveryDataList.add(new RecoveryData(
				"OptionID", "Dataplacement", "DataAligh"));
		recoveryDataList.add(new RecoveryData(
				"OptionID", "Windowfunction", "WDFuntion"));
		recoveryDataList.add(new RecoveryData(
				"OptionID", "WindowfunctionA", "CMPAChk"));
		recoveryDataList.add(new RecoveryData(
				"OptionID", "WindowfunctionB", "CMPBChk"));
		recoveryDataList.add(new RecoveryData(
				"OptionID", "S12CMPAIinterruptcheck", "S12CMPAIchk"));
		recoveryDataList.add(new RecoveryData(
				"OptionID", "S12CMPBIinterruptcheck", "S12CMPBIchk"));
		recoveryDataList.add(new RecoveryData(
				"OptionID", "S12CMPIpriority", "GBL1Prity"));
		recoveryDataList.add(new RecoveryData(
				"OptionID", "ComparisionBchannel", "CMPBChan"));
		recoveryDataList.add(new RecoveryData(
				"OptionID", "ComparisionBLevel", "CMPBLevel"));
        recoveryDataList.add(new RecoveryData("both",
		        "AN000DSHcheck", "ANx00DSHchk", anUseId));
        recoveryDataList.add(new RecoveryData("both",
		        "AN001DSHcheck", "ANx01DSHchk", anUseId));
        recoveryDataList.add(new RecoveryData("both",
		        "AN002DSHcheck", "ANx02DSHchk", anUseId));
        // In each "both2" entry, the last element of the array repeats the third argument, Cmp0A
        // here.
        recoveryDataList.add(new RecoveryData(
    			"both2", "CompareData0A", "Cmp0A",
    			new String[]{"Data0AValue", "Cmp0A"}));
        recoveryDataList.add(new RecoveryData(
    			"both2", "CompareData0B", "Cmp0B",
    			new String[]{"Data0BValue", "Cmp0B"}));
        recoveryDataList.add(new RecoveryData(
    			"both2", "CompareData1A", "Cmp1A",
    			new String[]{"Data1AValue", "Cmp1A"}));
        recoveryDataList.add(new RecoveryData(
    			"both2", "CompareData1B", "Cmp1B",
    			new String[]{"Data1BValue", "Cmp1B"}));
        recoveryDataList.add(new RecoveryData(
    			"both2", "ANx00SDF_Sampling", "ANx00_Sampling",
    			new String[]{"ANx00SDF_Sampling", "ANx00_Sampling"}));
	}
}
