/*
 * Extends test deserialization so that, for each index 0 to 5, the three older entries
 * TH{i}Enable, th{i}A and th{i}B become one "th{i}" option memento whose selection is Disable,
 * gprA or gprB. Each built memento is checked against the allocatable's option source, and the
 * results go into the same tracker the base class returned.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.c1m;

import com.velrator.smc.service.serialize.Memento;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.serialize.AbstractAllocatableDeserializer;
import com.velrator.smc.tools.swcomponent.codegenerator.serialize.IAllocatableSerializeTracker;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;

/**
 * C1M AD type deserializer.
 * 
 */
public class C1MADCAllocatableDeserializer extends AbstractAllocatableDeserializer{
	
	private Allocatable allocatable;
	
	/**
	 * The C1M AD type custom constructor
	 * @param allocatableToDeserialize
	 */
	public C1MADCAllocatableDeserializer(Allocatable allocatableToDeserialize) {
		super(allocatableToDeserialize);
		// A reference is kept here because the option source is later fetched from this
		// allocatable.
		this.allocatable = allocatableToDeserialize;
	}
	
	/**
	 * The deserializer for C1M, which add support to deserialize the old TH slected project file.
	 */
	@Override
	public IAllocatableSerializeTracker testDeserialize(Memento allocatableMemento) {
		
		IAllocatableSerializeTracker allocatableTracker = super.testDeserialize(allocatableMemento);
		
		for (int i = 0; i < 6; i++){
			
			String thIdx = Integer.toString(i);
			
			Memento memThEnable = allocatableMemento.getChild("option" , "TH[#m]Enable".replace("[#m]", thIdx));
			Memento memThA = allocatableMemento.getChild("option" , "th[#m]A".replace("[#m]", thIdx));
			Memento memThB = allocatableMemento.getChild("option" , "th[#m]B".replace("[#m]", thIdx));
			
			// An index that lacks any of the three older entries is skipped, so files without them
			// pass through unchanged.
			if (memThEnable == null || memThA == null || memThB == null){
				continue;
			}
			
			Memento memThSetting = createMementoTHSetting(memThEnable, memThA, memThB, thIdx);
			
			IAllocatableOptionSource optionSource = allocatable.getAdapter(IAllocatableOptionSource.class);
			testOptionDeserialize(memThSetting, optionSource, allocatableTracker);
		}
		
		return allocatableTracker;
	}
	
	
	private Memento createMementoTHSetting(Memento memThEnable, Memento memThA, Memento memThB, String thIdx) {
		
		Memento memTh = new Memento("option", "th[#m]".replace("[#m]", thIdx));
		
		String thEnableSelection = memThEnable.getString("selection");
		String thASelection = memThA.getString("selection");
		String thBSelection = memThB.getString("selection");
		
		String thSelection = "Disable";
		
		// Precedence: an unchecked enable gives Disable, otherwise A checked gives gprA, otherwise
		// B checked gives gprB, and otherwise the value stays Disable; for example enable checked,
		// A unchecked and B checked gives "gprB".
		if(thEnableSelection.equals("unchecked")){
			thSelection = "Disable";
		}
		else if(thASelection.equals("checked")){
			thSelection = "gprA";
		}
		else if(thBSelection.equals("checked")){
			thSelection = "gprB";
		}
		
		memTh.putString("selection", thSelection);
		
		return memTh;
	}
}
