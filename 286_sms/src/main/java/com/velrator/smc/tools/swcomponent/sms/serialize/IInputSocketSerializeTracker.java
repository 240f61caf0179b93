/*
 * Records how one input socket, identified by its socket key, is restored: a match flag plus
 * settable transfer and success flags, attached to a block tracker.
 */
package com.velrator.smc.tools.swcomponent.sms.serialize;

import com.velrator.smc.service.serialize.Memento;

public interface IInputSocketSerializeTracker {

	Memento getMemento();

	String getSocketKey();

	void addTo(IBlockSerializeTracker connectionTracker);

	boolean getMatch();

	boolean getTransfer();

	void setTransfer(boolean transfered);

	boolean getSuccess();

	void setSuccess(boolean success);
}
