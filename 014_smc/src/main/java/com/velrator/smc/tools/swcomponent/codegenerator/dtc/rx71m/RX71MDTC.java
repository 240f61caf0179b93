/*
 * Reuses the RX64M DTC model for the RX71M and changes only the classes it creates: RX71MDTCItem
 * children, an RX71MDTCDeserializer for loading, and the RX71M settings panel.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.dtc.rx71m;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.dtc.rx64m.RX64MDTC;
import com.velrator.smc.tools.swcomponent.codegenerator.dtc.rx71m.ui.RX71MDTCCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.serialize.IAllocatableDeserializer;

/**
 * <p>
 * DTC class for RX71M.
 * </p>
 * 
 * 
 */
public class RX71MDTC extends RX64MDTC {
	@Override
	public void addOneChild(int index) {
		RX71MDTCItem item = new RX71MDTCItem();
		// The index becomes the level-one channel, so addOneChild(2) gives an item on channel "2".
		item.setChannel(ChannelLevel.Level1, String.valueOf(index));
		addChild(item);
	}
	@Override
	public <T> T getAdapter(Class<T> adapterType) {
		// A new deserializer is made per request; every other adapter type is left to the
		// superclass.
		if (adapterType == IAllocatableDeserializer.class) {
			return (T) (new RX71MDTCDeserializer(this));
		} else {
			return super.getAdapter(adapterType);
		}
	}
	
	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new RX71MDTCCompositeSource(this);
	}

}
