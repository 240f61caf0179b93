/*
 * Works out which of two older saved layouts a memento holds and builds the matching list of
 * RecoveryData entries for the inherited deserializer. needBackwardHandle inspects the memento and
 * stores the chosen case in reloadCase. intializeRecoveryData then reads that field to rebuild
 * recoveryDataList, so the check must run first; otherwise neither branch runs and the list is
 * left untouched. Case one adds three entries per analog channel plus a fixed set, and case two
 * adds only the two SDFVolt entries.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.singlescanmode.ip2;

import com.velrator.smc.service.serialize.Memento;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.singlescanmode.AbstractSSMAllocatableDeserializer;
import com.velrator.smc.tools.swcomponent.codegenerator.singlescanmode.RecoveryData;

import java.util.ArrayList;

public class SSMAllocatableDeserializer2 extends AbstractSSMAllocatableDeserializer {


	/**
	 * Channel names used only by case one; the array must be set before that list is built,
	 * because its length drives the loop.
	 */
	protected String[] anChannels;
	/**
	 * Stays empty until needBackwardHandle picks a case; with no case matched,
	 * intializeRecoveryData adds nothing.
	 */
	protected String reloadCase = "";

	public SSMAllocatableDeserializer2(Allocatable allocatable) {
		super(allocatable);
	}

	@Override
	protected void intializeRecoveryData() {
		if("case1".equals(reloadCase)){
			intializeRecoveryDataSC21();
		}else if("case2".equals(reloadCase)){
			intializeRecoveryDataSC22();
		}
	}
	/**
	 * Builds a fresh list with the per-channel entries first and then 23 fixed entries in order;
	 * with two channels the list holds 3*2+23 = 29 entries.
	 */
	private void intializeRecoveryDataSC21() {
		recoveryDataList = new ArrayList<RecoveryData>();
		String[] anUseId = new String[]{"ANuse","Use"};
		intializeAnChannelsRecoveryData();
		recoveryDataList.add(new RecoveryData("ItemID", "Autoclean", new String[]{"EnableAutoclean","EnAutoclean"}));
		recoveryDataList.add(new RecoveryData("OptionID", "S12ADIinterruptcheck", "S12ADIchk"));
		recoveryDataList.add(new RecoveryData("OptionID", "S12ADIpriority", "S12ADIPrity"));
		recoveryDataList.add(new RecoveryData("OptionID", "SDFvoltage", "SDFVolt"));
		// This and the next entry share the SDFVolt key with different value pairs; both are kept
		// because the list does not merge duplicates.
		recoveryDataList.add(new RecoveryData("ItemID", "SDFVolt", new String[]{"AVCC11_2","VREFH01_2"}));
		recoveryDataList.add(new RecoveryData("ItemID", "SDFVolt", new String[]{"AVCC1","VREFH0"}));
		recoveryDataList.add(new RecoveryData("OptionID", "Dataplacement", "DataAligh"));
		recoveryDataList.add(new RecoveryData("OptionID", "Windowfunction", "WDFuntion"));
		recoveryDataList.add(new RecoveryData("OptionID", "WindowfunctionA", "CMPAChk"));
		recoveryDataList.add(new RecoveryData("OptionID", "WindowfunctionB", "CMPBChk"));
		recoveryDataList.add(new RecoveryData("OptionID", "S12CMPAIinterruptcheck", "S12CMPAIchk"));
		recoveryDataList.add(new RecoveryData("OptionID", "S12CMPBIinterruptcheck", "S12CMPBIchk"));
		recoveryDataList.add(new RecoveryData("OptionID", "GBL1priority", "GBL1Prity"));
		recoveryDataList.add(new RecoveryData("OptionID", "ComparisionBchannel", "CMPBChan"));
		recoveryDataList.add(new RecoveryData("OptionID", "ComparisionBLevel", "CMPBLevel"));
		recoveryDataList.add(new RecoveryData("both", "AN000DSHcheck", "ANx00DSHchk",anUseId));
		recoveryDataList.add(new RecoveryData("both", "AN001DSHcheck", "ANx01DSHchk",anUseId));
		recoveryDataList.add(new RecoveryData("both", "AN002DSHcheck", "ANx02DSHchk",anUseId));
		recoveryDataList.add(new RecoveryData("both2", "CompareData0A", "Cmp0A", new String[]{"Data0AValue","Cmp0A"}));
		recoveryDataList.add(new RecoveryData("both2", "CompareData0B", "Cmp0B", new String[]{"Data0BValue","Cmp0B"}));
		recoveryDataList.add(new RecoveryData("both2", "CompareData1A", "Cmp1A", new String[]{"Data1AValue","Cmp1A"}));
		recoveryDataList.add(new RecoveryData("both2", "CompareData1B", "Cmp1B", new String[]{"Data1BValue","Cmp1B"}));
		recoveryDataList.add(new RecoveryData("both2", "ANx00SDF_Sampling", "ANx00_Sampling", new String[]{"ANx00SDF_Sampling","ANx00_Sampling"}));

	}
	private void intializeRecoveryDataSC22(){
		recoveryDataList = new ArrayList<RecoveryData>();
		recoveryDataList.add(new RecoveryData("ItemID", "SDFVolt", new String[]{"AVCC11_2","VREFH01_2"}));
		recoveryDataList.add(new RecoveryData("ItemID", "SDFVolt", new String[]{"AVCC1","VREFH0"}));
	}
	@Override
	protected boolean needBackwardHandle(Memento allocatableMemento) {
		boolean need = false;
		// Case one is chosen when an ANx00 option holds an ANuse item.
		Memento checkMemento = allocatableMemento.getChild("option", "ANx00");
		if(checkMemento!=null){
			Memento anUseItemMemento = checkMemento.getChild("item","ANuse");
			if(anUseItemMemento!=null){
				need = true;
				reloadCase = "case1";
			}
		}

		// SDFVolt is checked only when case one did not match, so case one wins when both apply.
		if(!need){
			checkMemento = allocatableMemento.getChild("option", "SDFVolt");
			if(checkMemento!=null){
				String selectedId = checkMemento.getString("selection");
				// For example, a selection of "AVCC1" matches, while "VREFH0" leaves need false
				// and reloadCase unchanged.
				if (selectedId .startsWith("AVCC")) {
					need = true;
					reloadCase = "case2";
				}
			}
		}
		return need;
	}
	private void intializeAnChannelsRecoveryData(){
		String[] anUseId = new String[]{"ANuse","Use"};
		// Each channel name yields three entries, the name itself and its "_Add" and "_CMPA"
		// forms, all with the same id pair.
		for (int i = 0; i < anChannels.length; i++) {
			recoveryDataList.add(new RecoveryData("ItemID", anChannels[i], anUseId));
			recoveryDataList.add(new RecoveryData("ItemID", anChannels[i]+"_Add", anUseId));
			recoveryDataList.add(new RecoveryData("ItemID", anChannels[i]+"_CMPA", anUseId));
		}

	}



}
