package com.velrator.smc.tools.swcomponent.codegenerator.rh850.dtc.c1m;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.relocate.AbstractAllocatableRelocater;

/**
 * The Class C1MAllocatableRelocater.
 */
public class C1MAllocatableRelocater extends AbstractAllocatableRelocater {

	/**
	 * Once true it stays true for this relocater's lifetime, and every later chained child gets
	 * null.
	 */
	private boolean reloadEnd = false;

	/**
	 * Instantiates a new c1 m allocatable relocater.
	 * 
	 * @param allocatable
	 *            the allocatable
	 */
	public C1MAllocatableRelocater(Allocatable allocatable) {
		super(allocatable);
	}

	/**
	 * Maps a source child to its child under the target. A primary child maps to the existing
	 * target channel. A chained child gets a new C1MDTCn until the first chained child whose
	 * channel equals the target's.
	 */
	@Override
	protected Allocatable getTargetChild(Allocatable targetAllocatable,
			Allocatable childSourceAllocatable) {

		// get target child ID
		String childID = "DTC channel[#n1]";

		// replace DTS Channel
		childID = childID.replace("[#n1]", targetAllocatable
				.getChannel(ChannelLevel.Level0));

		// process primary channel
		if (childSourceAllocatable.getChannel(ChannelLevel.Level0).equals(
				childSourceAllocatable.getChannel(ChannelLevel.Level1))) {
			// Primary child (Level0 equals Level1). With a target Level0 of "3", this looks up
			// "DTC channel3".
			return targetAllocatable.getChild(childID);
		}

		// relocate a chained channel that differs from the target's channel

		if (!targetAllocatable.getChannel(ChannelLevel.Level0).equals(
				childSourceAllocatable.getChannel(ChannelLevel.Level1))
				&& !this.reloadEnd) {

			// Create C1MDTCn allocatable
			Allocatable child = new C1MDTCn();
			child.setChannel(ChannelLevel.Level1, childSourceAllocatable
					.getChannel(ChannelLevel.Level1));
			targetAllocatable.addChild(child);

			return child;

		} else {
			// Stops chained relocation for all remaining children, even those whose channel
			// differs.
			reloadEnd = true;
			return null;
		}

	}
}
