/*
 * C1M slave channel of a TAUD unit, keyed by its Level1 channel and added as a child of the unit
 * allocatable. It supplies its own composite, binding id, naming and a parent condition built from
 * its channel number. Peripheral checks cover the TAUD units 0 to 3.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.oneshotpulseoutput.c1m;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.peripheral.IAllocatablePeripheralSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.oneshotpulseoutput.c1m.ui.C1MSlaveComositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.oneshotpulseoutput.ip2.AbstractSlave;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.oneshotpulseoutput.ip2.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.oneshotpulseoutput.ip2.ParentAllocatableCondition;

/**
 * RH850 C1M TAUD slave channel allocatable of the one-shot pulse output
 * component.
 *
 */
public class C1MTAUDSlave extends AbstractSlave {

	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new C1MSlaveComositeSource(this);
	}

	@Override
	protected String getBindingId() {
		return C1MOneShotPulseOutputConstants.BINDINGTAUDSLAVEID;
	}

	@Override
	public String getId() {
		// For channel 3 the id is "SLAVE3"; getType returns the bare "SLAVE".
		return "SLAVE" + getChannel(ChannelLevel.Level1); //$NON-NLS-1$
	}

	@Override
	public String getName() {

		// Unlike the master, the channel is appended to the localized label rather than
		// substituted into it.
		return Messages.messagesSlave + getChannel(ChannelLevel.Level1);
	}

	@Override
	public void initialize(Allocatable parent, Allocator allocator) {

		super.initialize(parent, allocator);

		// Needs the Level1 channel set before initialize, since it is parsed here as an integer.
		setCondition(new ParentAllocatableCondition(Integer.parseInt(getChannel(ChannelLevel.Level1))));
	}

	@Override
	protected boolean getcontainsPeripheral(IAllocatablePeripheralSource peripheralSource, String channelnum) {
		// Same check as the master: true when the channel suffix exists on any of the TAUD0 to
		// TAUD3 units.
		String TAUD0name = "TAUD0" + channelnum;
		String TAUD1name = "TAUD1" + channelnum;
		String TAUD2name = "TAUD2" + channelnum;
		String TAUD3name = "TAUD3" + channelnum;
		if (peripheralSource.containsPeripheral(TAUD0name) || peripheralSource.containsPeripheral(TAUD1name)
				|| peripheralSource.containsPeripheral(TAUD2name) || peripheralSource.containsPeripheral(TAUD3name)) {
			return true;
		} else {
			return false;
		}
	}

	@Override
	public String getType() {
		return "SLAVE";
	}
}
