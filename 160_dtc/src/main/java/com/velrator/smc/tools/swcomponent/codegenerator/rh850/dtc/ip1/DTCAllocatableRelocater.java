/*
 * Places each child of an old configuration under a target allocatable during relocation. A source
 * child whose Level0 and Level1 channels match is mapped to the target's existing child, named
 * from the target's Level0 channel. Other children get a new U2ADTCn carrying their Level1
 * channel, until one child's Level1 equals the target's Level0. From then on the reloadEnd flag
 * makes this instance return null for every remaining non-matching child.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.dtc.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.relocate.AbstractAllocatableRelocater;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.dtc.u2a.U2ADTCn;

	public class DTCAllocatableRelocater extends AbstractAllocatableRelocater {
	
		/**
		 * Once set it stays true for the life of this relocater.
		 */
		private boolean reloadEnd = false;
		
		public DTCAllocatableRelocater( Allocatable oldConfig ){
			super(oldConfig);
		}
		
		@Override
		protected Allocatable getTargetChild( Allocatable targetAllocatable, Allocatable childSourceAllocatable ){
			// A target whose Level0 channel is "3" gives "DTC channel3".
			String childID = "DTC channel[#n1]".replace("[#n1]", targetAllocatable.getChannel(ChannelLevel.Level0));
			if (childSourceAllocatable.getChannel(ChannelLevel.Level0).equals(childSourceAllocatable.getChannel(ChannelLevel.Level1))) {
				return targetAllocatable.getChild(childID);
			}
			if (!targetAllocatable.getChannel(ChannelLevel.Level0).equals(childSourceAllocatable.getChannel(ChannelLevel.Level1))
				&& !reloadEnd) {
				Allocatable child = new U2ADTCn();
				child.setChannel(ChannelLevel.Level1, childSourceAllocatable.getChannel(ChannelLevel.Level1));
				targetAllocatable.addChild( child );
				return child;
			}
			reloadEnd = true;
			return null;
		}
	}
