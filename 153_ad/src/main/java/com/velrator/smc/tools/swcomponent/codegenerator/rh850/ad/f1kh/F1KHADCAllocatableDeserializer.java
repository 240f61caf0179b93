/*
 * Extends the base deserializer check for an ADCA allocatable. It folds three stored check options
 * per index into one three-way "th" option. For each index 0 to 5, it reads th{i}Enable, th{i}A
 * and th{i}B from the memento. When all three are present, it builds a single th{i} memento whose
 * selection is "Disable", "gprA" or "gprB". It then runs the base option check on that memento
 * against the allocatable's option source, adding results to the same tracker.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.f1kh;

import com.velrator.smc.service.serialize.Memento;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.serialize.AbstractAllocatableDeserializer;
import com.velrator.smc.tools.swcomponent.codegenerator.serialize.IAllocatableSerializeTracker;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;

/**
 * Overrides testDeserialize of AbstractAllocatableDeserializer
 */
public class F1KHADCAllocatableDeserializer extends AbstractAllocatableDeserializer {


	private Allocatable allocatable;

	/**
	 * Constructor
	 * 
	 * @param allocatable
	 */
	public F1KHADCAllocatableDeserializer(Allocatable allocatable) {
		super(allocatable);
		this.allocatable = allocatable;
	}


	@Override
	public IAllocatableSerializeTracker testDeserialize(Memento allocatableMemento) {
		IAllocatableSerializeTracker allocatableTracker = super.testDeserialize(allocatableMemento);
		// Indexes 0 through 5 are checked; an index missing any one of its three options is
		// skipped.
		for (int i = 0; i < 6; i++) {
			String thIdx = Integer.toString(i);
			Memento memThEnable = allocatableMemento.getChild("option", "th[#m]Enable".replace("[#m]", thIdx));
			Memento memThA = allocatableMemento.getChild("option", "th[#m]A".replace("[#m]", thIdx));
			Memento memThB = allocatableMemento.getChild("option", "th[#m]B".replace("[#m]", thIdx));
			if (memThEnable == null || memThA == null || memThB == null)
				continue;
			Memento memThSetting = createMementoTHSetting(memThEnable, memThA, memThB, thIdx);
			// The option source is fetched on every pass where all three options exist.
			IAllocatableOptionSource optionSource = allocatable.getAdapter(IAllocatableOptionSource.class);
			testOptionDeserialize(memThSetting, optionSource, allocatableTracker);
		}

		return allocatableTracker;
	}

	private Memento createMementoTHSetting(Memento memThEnable,
                Memento memThA, Memento memThB, String thIdx) {
		// The new memento is named "th" plus the index, so index 2 yields option "th2".
		Memento memTh = new Memento("option", "th[#m]".replace("[#m]", thIdx));
		String thEnableSelection = memThEnable.getString("selection");
		String thASelection = memThA.getString("selection");
		String thBSelection = memThB.getString("selection");
		String thSelection = "Disable";
		// An unchecked enable wins over A and B; otherwise A is tested before B, so enable and B
		// checked with A unchecked gives "gprB", and neither checked stays "Disable".
		if (thEnableSelection.equals("unchecked")) {
			thSelection = "Disable";
		} else if (thASelection.equals("checked")) {
			thSelection = "gprA";
		}else if (thBSelection.equals("checked")) {
			thSelection = "gprB";
		}
		memTh.putString("selection", thSelection);
		return memTh;
	}
}
