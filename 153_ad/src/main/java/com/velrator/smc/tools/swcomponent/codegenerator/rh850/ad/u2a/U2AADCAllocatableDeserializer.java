/*
 * Checks a stored U2A ADC allocatable by first running the inherited test deserialization and then
 * handling four threshold settings, indices 0 to 3, each of which may be stored as two separate
 * options. When both parts of an index are present, they are merged into one th option memento,
 * which is tested against the allocatable's option source, and the results go into the same
 * tracker.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.u2a;

import com.velrator.smc.service.serialize.Memento;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.serialize.AbstractAllocatableDeserializer;
import com.velrator.smc.tools.swcomponent.codegenerator.serialize.IAllocatableSerializeTracker;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;

/**
 * 
 * The U2AADCAllocatableDeserializer class is the deserializer for  U2AADC allocatable
 *
 */ 
public class U2AADCAllocatableDeserializer extends AbstractAllocatableDeserializer {
	/**
	 * Kept so that the option source adapter can be looked up when the merged options are tested.
	 */
	private Allocatable allocatable;
	
	
	public U2AADCAllocatableDeserializer(Allocatable allocatable) {
		super(allocatable);
		this.allocatable = allocatable;
	}
	
	/**
	 * test deserialize allocatable
	 * 
	 * @param allocatableMemento the allocatable memento
	 * 
	 * @return the IAllocatableSerializeTracker
	 */
	@Override
	public IAllocatableSerializeTracker testDeserialize(Memento allocatableMemento) {
		IAllocatableSerializeTracker allocatableTracker = super.testDeserialize(allocatableMemento);
		
		//options
		for (int i = 0; i < 4; i++)
		{
			String thIdx = Integer.toString(i);
			// For i = 1 this looks up the options TH1Enable and th1A.
			Memento memThEnable = allocatableMemento.getChild("option", "TH[#m]Enable".replace("[#m]", thIdx));
			Memento memThA = allocatableMemento.getChild("option", "th[#m]A".replace("[#m]", thIdx));
			
			// An index with either part missing is skipped, so nothing is tested for it.
			if (memThEnable != null && memThA != null)
			{
				// Combine TH[#m]Enable and th[#m]A into a single th[#m] option
				Memento memThSetting = createMementoTHSetting(memThEnable, memThA,  thIdx);
				
				IAllocatableOptionSource optionSource = allocatable.getAdapter(IAllocatableOptionSource.class);
				testOptionDeserialize(memThSetting, optionSource, allocatableTracker);
			}
		}
		
		return allocatableTracker;
	}

	private Memento createMementoTHSetting(Memento memThEnable,
			Memento memThA, String thIdx) {
		// The merged memento is built in memory only and is not added to allocatableMemento here.
		Memento memTh = new Memento("option", "th[#m]".replace("[#m]", thIdx));
		
		String thEnableSelection = memThEnable.getString("selection");
		String thASelection = memThA.getString("selection");
		// An unchecked enable gives Disable even when A is checked. An enable in any other state
		// with A checked gives gprA, and every other case gives Disable. For example, TH2Enable
		// checked with th2A checked yields th2 = gprA.
		String thSelection = "Disable";
		if (thEnableSelection.equals("unchecked")){
			thSelection = "Disable";
		}else if (thASelection.equals("checked")){
			thSelection = "gprA";
		}
		memTh.putString("selection", thSelection);
		return memTh;
	}	
}
