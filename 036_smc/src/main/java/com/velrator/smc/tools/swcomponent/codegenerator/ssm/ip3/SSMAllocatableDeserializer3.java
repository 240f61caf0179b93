/*
 * Builds the recovery data used to read older saved settings of IP3 single scan mode. It gives
 * each AN channel and its "_Add" twin an item entry pairing "ANuse" with "Use". Fixed entries
 * follow for Autoclean, StartTrigger, the interrupt options, data placement and ANx00 sampling.
 * Backward handling is needed only when the saved ANx00 option still has an "ANuse" item.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.ssm.ip3;

import com.velrator.smc.service.serialize.Memento;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.singlescanmode.AbstractSSMAllocatableDeserializer;
import com.velrator.smc.tools.swcomponent.codegenerator.singlescanmode.RecoveryData;

import java.util.ArrayList;

public class SSMAllocatableDeserializer3 extends AbstractSSMAllocatableDeserializer {
	
	/**
	 * Must be non-null when intializeRecoveryData runs, since the channel loop reads its length.
	 */
	protected String[] anChannels;
	
	public SSMAllocatableDeserializer3(Allocatable allocatable) {
		super(allocatable);
	}
	/**
	 * Initialize backward recovery data
	 */
	protected void intializeRecoveryData() {
		
		// A fresh list on each call, so repeated initialization does not duplicate entries.
		recoveryDataList = new ArrayList<RecoveryData>();
		
		intializeAnChannelsRecoveryData();
		//add backward item
		recoveryDataList.add(new RecoveryData("ItemID", "Autoclean", 
				new String[]{"EnableAutoclean", "EnAutoclean"}));
		recoveryDataList.add(new RecoveryData("ItemID", "StartTrigger", new String[]{"TRG0AN", "TRGA0N"}));
		recoveryDataList.add(new RecoveryData("OptionID", "S12ADIinterruptcheck", "S12ADIchk"));
		recoveryDataList.add(new RecoveryData("OptionID", "S12ADIpriority", "S12ADIPrity"));
		
		recoveryDataList.add(new RecoveryData("OptionID", "Dataplacement", "DataAligh"));
		
		recoveryDataList.add(new RecoveryData("both2", "ANx00SDF_Sampling", "ANx00_Sampling", new String[]{"ANx00SDF_Sampling", "ANx00_Sampling"}));
		
	}
	
	protected boolean needBackwardHandle(Memento memento) {
		boolean needBackward = false;
		// Get ANx00 Option's memento
		Memento childOptMemento = memento.getChild("option", "ANx00");
		// Example: a memento with option "ANx00" holding item "ANuse" returns true; if either
		// child is missing, it returns false.
		if (childOptMemento != null) {
			// Get ANx00_ANuse item's memento
			Memento childItemMemento = childOptMemento.getChild("item",
					"ANuse");
			if (childItemMemento != null) {
				needBackward = true;
			}
		}
		return needBackward;
	}

	private void intializeAnChannelsRecoveryData(){
		String[] anUseId = new String[]{"ANuse", "Use"};
		for (int i = 0; i < anChannels.length; i++) {
			// Two entries per channel, so n channels add 2n entries before the fixed ones.
			recoveryDataList.add(new RecoveryData("ItemID", anChannels[i], anUseId));	
			recoveryDataList.add(new RecoveryData("ItemID", anChannels[i] + "_Add", anUseId));	
		}
		
	}
}
