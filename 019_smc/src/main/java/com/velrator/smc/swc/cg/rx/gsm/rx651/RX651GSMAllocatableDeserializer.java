/*
 * Defines the rename rules used when loading saved settings whose channel ids still use the "AN1"
 * prefix. intializeRecoveryData fills the inherited recoveryDataList with these rules.
 * needBackwardHandle reports that handling is needed only when the saved allocatable has an
 * "option" child with id "AN108".
 */
package com.velrator.smc.swc.cg.rx.gsm.rx651;

import com.velrator.smc.service.serialize.Memento;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.groupscanmode.AbstractGSMAllocatableDeserializer;
import com.velrator.smc.tools.swcomponent.codegenerator.groupscanmode.RecoveryData;

import java.util.ArrayList;

public class RX651GSMAllocatableDeserializer extends AbstractGSMAllocatableDeserializer{
	/**
	 * Old option ids that are renamed from "AN1.." to "ANx.." on load.
	 */
	private String[] 		oldchanId  = {"AN108","AN109","AN110","AN111","AN112","AN113","AN114",
										  "AN115","AN116","AN117","AN118","AN119","AN120"};
	/**
	 * Covers only AN108 to AN115, eight of the thirteen ids above.
	 */
	private String[] 		oldchanSamplingId = {"AN108_Sampling","AN109_Sampling","AN110_Sampling","AN111_Sampling",
			  						   			 "AN112_Sampling","AN113_Sampling","AN114_Sampling","AN115_Sampling"};

	
	public RX651GSMAllocatableDeserializer(Allocatable allocatable) {
		super(allocatable);
	}

	@Override
	protected void intializeRecoveryData() {
		recoveryDataList = new ArrayList<RecoveryData>();
		// Adds four OptionID rules for each of the thirteen ids, for example "AN112" to "ANx12"
		// and "AN112_CMPA" to "ANx12_CMPA"; "AN1" occurs only as the prefix, so only it changes.
		for(int i = 0 ; i < oldchanId.length ; i++){
			recoveryDataList.add(new RecoveryData("OptionID",oldchanId[i],oldchanId[i].replace("AN1", "ANx")));
			recoveryDataList.add(new RecoveryData("OptionID",oldchanId[i]+"_Add",oldchanId[i].replace("AN1", "ANx")+"_Add"));
			recoveryDataList.add(new RecoveryData("OptionID",oldchanId[i]+"_CMPA",oldchanId[i].replace("AN1", "ANx")+"_CMPA"));
			recoveryDataList.add(new RecoveryData("OptionID",oldchanId[i]+"_CMPALEVEL",oldchanId[i].replace("AN1", "ANx")+"_CMPALEVEL"));
		}
		for(int i = 0 ; i < oldchanSamplingId.length ; i++){
			recoveryDataList.add(new RecoveryData("both2",oldchanSamplingId[i],oldchanSamplingId[i].replace("AN1", "ANx"),new String[]{oldchanSamplingId[i],oldchanSamplingId[i].replace("AN1", "ANx")}));
		}
		recoveryDataList.add(new RecoveryData("ItemID_Part", "ComparisionBchannel", new String[]{"AN1","ANx"}));
	}
	
	@Override
	protected boolean needBackwardHandle(Memento allocatableMemento) {
		boolean need = false;
		// "AN108" serves as the marker, so a saved file without it skips all renaming even if
		// other old ids are present.
		Memento an108OptMemento = allocatableMemento.getChild("option", "AN108");
		if(an108OptMemento!=null){
			need = true;
		}
		return need;
	}
}
