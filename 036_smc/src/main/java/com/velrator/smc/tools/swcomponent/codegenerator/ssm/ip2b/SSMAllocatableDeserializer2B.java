/*
 * Supplies the id pairs the parent single-scan-mode deserializer uses when restoring this
 * variant's saved settings. Each call to intializeRecoveryData rebuilds recoveryDataList. For
 * every AN channel, plus Temperature and Internal, it pairs the item ids "ANuse" and "Use" for the
 * channel option and its _Add and _CMPA options. It then adds fixed option and item pairs.
 * needBackwardHandle reports whether a saved memento still uses "ANuse" under ANx00.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.ssm.ip2b;

import com.velrator.smc.service.serialize.Memento;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.singlescanmode.AbstractSSMAllocatableDeserializer;
import com.velrator.smc.tools.swcomponent.codegenerator.singlescanmode.RecoveryData;

import java.util.ArrayList;

public class SSMAllocatableDeserializer2B extends AbstractSSMAllocatableDeserializer {

	public SSMAllocatableDeserializer2B(Allocatable allocatable) {
		super(allocatable);
	}

	@Override
	protected void intializeRecoveryData() {
		// A fresh list replaces any earlier entries, so repeated calls do not duplicate them.
		recoveryDataList = new ArrayList<>();

		// Each channel use option pairs these two item ids.
		String[] anUseId = { "ANuse", "Use" };
		String[] anChannels = { "ANx00", "ANx01",
				"ANx02", "ANx03", "ANx04",
				"ANx05", "ANx06", "ANx07",
				"AN016", "AN017", "AN018",
				"AN019", "AN020", "AN021",
				"AN022", "AN023", "AN024",
				"AN025", "AN026", "AN027",
				"AN028", "AN029", "AN030",
				"AN031", "Temperature",
				"Internal" };
		// 26 channels with 3 entries each give 78 item entries.
		for (int i = 0; i < anChannels.length; ++i) {
			recoveryDataList.add(new RecoveryData("ItemID",
					anChannels[i], anUseId));
			recoveryDataList.add(new RecoveryData("ItemID",
					anChannels[i] + "_Add", anUseId));
			recoveryDataList.add(new RecoveryData("ItemID",
					anChannels[i] + "_CMPA", anUseId));
		}
		recoveryDataList.add(new RecoveryData("ItemID",
				"Autoclean", new String[] {
						"EnableAutoclean", "EnAutoclean" }));
		// "OptionID" entries pair a long option id with a short one; e.g. ComparisionBchannel with
		// CMPBChan, the option AbstractSSM2B masks by pin count.
		recoveryDataList.add(new RecoveryData("OptionID",
				"S12ADIinterruptcheck", "S12ADIchk"));
		recoveryDataList.add(new RecoveryData("OptionID",
				"S12ADIpriority", "S12ADIPrity"));
		recoveryDataList.add(new RecoveryData("OptionID",
				"SDFvoltage", "SDFVolt"));
		recoveryDataList.add(new RecoveryData("OptionID",
				"Dataplacement", "DataAligh"));
		recoveryDataList.add(new RecoveryData("OptionID",
				"Windowfunction", "WDFuntion"));
		recoveryDataList.add(new RecoveryData("OptionID",
				"WindowfunctionA", "CMPAChk"));
		recoveryDataList.add(new RecoveryData("OptionID",
				"WindowfunctionB", "CMPBChk"));
		recoveryDataList.add(new RecoveryData("OptionID",
				"ComparisionBchannel", "CMPBChan"));
		recoveryDataList.add(new RecoveryData("OptionID",
				"ComparisionBLevel", "CMPBLevel"));
		// "both2" entries carry two option ids and an item id pair, e.g. CompareData0A and Cmp0A
		// with Data0AValue and Cmp0A.
		recoveryDataList.add(new RecoveryData("both2",
				"CompareData0A", "Cmp0A", new String[] {
						"Data0AValue",
						"Cmp0A" }));
		recoveryDataList.add(new RecoveryData("both2",
				"CompareData0B", "Cmp0B", new String[] {
						"Data0BValue",
						"Cmp0B" }));
		recoveryDataList.add(new RecoveryData("both2",
				"CompareData1A", "Cmp1A", new String[] {
						"Data1AValue",
						"Cmp1A" }));
		recoveryDataList.add(new RecoveryData("both2",
				"CompareData1B", "Cmp1B", new String[] {
						"Data1BValue",
						"Cmp1B" }));
		recoveryDataList.add(new RecoveryData("both2",
				"ANx00SDF_Sampling", "ANx00_Sampling",
				new String[] { "ANx00SDF_Sampling",
						"ANx00_Sampling" }));
	}
	/**
	 * True only when the ANx00 option memento exists and has an item child "ANuse"; a missing
	 * option or item gives false.
	 */
	protected boolean needBackwardHandle(Memento allocatablememento) {
		boolean need = false;
		Memento anx00OptMemento = allocatablememento.getChild("option",
				"ANx00");
		if (anx00OptMemento != null) {
			Memento anUseItemMemento = anx00OptMemento
					.getChild("item", "ANuse");
			if (anUseItemMemento != null) {
				need = true;
			}
		}
		return need;
	}

}
