/*
 * Extends the base test deserialization by converting per-index triples of check options into one
 * selection option per index. For each index 0 to 5, it looks for the options TH{i}Enable, th{i}A
 * and th{i}B in the allocatable memento. When all three are present, it builds an option memento
 * "th{i}" whose selection is Disable, gprA or gprB. That memento is passed to
 * testOptionDeserialize together with the allocatable's option source and the tracker returned by
 * the superclass.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.u2b;

import com.velrator.smc.service.serialize.Memento;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.serialize.AbstractAllocatableDeserializer;
import com.velrator.smc.tools.swcomponent.codegenerator.serialize.IAllocatableSerializeTracker;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;

public class U2BADCAllocatableDeserializer extends
		AbstractAllocatableDeserializer {

	/**
	 * Used inside testDeserialize to get the option source that the converted options are checked
	 * against.
	 */
	private Allocatable allocatable;

	public U2BADCAllocatableDeserializer(Allocatable allocatable) {
		super(allocatable);
		this.allocatable = allocatable;
	}

	@Override
	public IAllocatableSerializeTracker testDeserialize(Memento allocatableMemento) {
		IAllocatableSerializeTracker allocatableTracker = super.testDeserialize(allocatableMemento);
		
		for (int i = 0; i < 6; i++) {
			String thIdx = Integer.toString(i);
			Memento memThEnable = allocatableMemento.getChild("option", "TH[#m]Enable".replace("[#m]", thIdx));
			Memento memThA = allocatableMemento.getChild("option", "th[#m]A".replace("[#m]", thIdx));
			Memento memThB = allocatableMemento.getChild("option", "th[#m]B".replace("[#m]", thIdx));
			
			// An index that lacks any one of the three options is skipped, and no th option is
			// produced for it.
			if (memThEnable == null || memThA == null || memThB == null) {
				continue;
			}
			
			Memento memThSetting = createMementoTHSetting(memThEnable, memThA, memThB, thIdx);
			
			IAllocatableOptionSource optionSource = allocatable.getAdapter(IAllocatableOptionSource.class);
			testOptionDeserialize(memThSetting, optionSource, allocatableTracker);
        }
		
		return allocatableTracker;
	}

	private Memento createMementoTHSetting(Memento memThEnable, Memento memThA, Memento memThB, String thIdx) {
		// The new memento has tag "option" and the indexed name; for example, index 3 gives "th3".
		Memento memTh = new Memento("option", "th[#m]".replace("[#m]", thIdx));
		String thEnableSelection = memThEnable.getString("selection");
		String thASelection = memThA.getString("selection");
		String thBSelection = memThB.getString("selection");
		
		// Rules: an unchecked enable gives Disable. Otherwise A checked wins over B, so A and B
		// both checked gives gprA, and an enable with neither checked stays Disable.
		String thSelection = "Disable";
		if (thEnableSelection.equals("unchecked")) {
			thSelection = "Disable";
		} else {
			if (thASelection.equals("checked")) {
				thSelection = "gprA";
			} else if (thBSelection.equals("checked")) {
				thSelection = "gprB";
			}
		}
		
		memTh.putString("selection", thSelection);
		
		return memTh;
	}
}
