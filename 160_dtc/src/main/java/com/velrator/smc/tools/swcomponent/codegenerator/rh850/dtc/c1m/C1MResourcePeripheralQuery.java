package com.velrator.smc.tools.swcomponent.codegenerator.rh850.dtc.c1m;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.peripheral.IResourcePeripheralQuery;

/**
 * The Class C1MResourcePeripheralQuery.
 */
public class C1MResourcePeripheralQuery implements IResourcePeripheralQuery {

	/** The allocatable. */
	private Allocatable allocatable;

	/**
	 * Instantiates a new c1 m resource peripheral query.
	 * 
	 * @param allocatable
	 *            the allocatable
	 */
	public C1MResourcePeripheralQuery(Allocatable allocatable) {
		this.allocatable = allocatable;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.velrator.smc.tools.swcomponent.codegenerator.peripheral.
	 * IResourcePeripheralQuery
	 * #queryResourcePeripheral(java.lang.String)
	 */
	public boolean queryResourcePeripheral(String peripheralId) {
		// Matches only "DTS" followed by the Level0 channel, e.g. Level0 "0" matches "DTS0". The
		// comparison is case-sensitive, and a null peripheralId returns false.
		String id = "DTS" + this.allocatable.getChannel(ChannelLevel.Level0);
		return id.equals(peripheralId);
	}

}
