/*
 * Forwards IO changes of one bound function to the allocator, keyed by the function id given at
 * construction.
 */
package com.velrator.smc.tools.pins.eventhandler;

import com.velrator.smc.service.pin.IIOListener;
import com.velrator.smc.service.pin.IOChangedEvent;
import com.velrator.smc.service.pin.IPinIO;
import com.velrator.smc.tools.pins.allocator.IPinAllocator;

public class PinIOChangeHandler implements IIOListener {
	private final IPinAllocator allocator;
	private String functionId;

	public PinIOChangeHandler(IPinAllocator allocator, String functionId) {
		this.allocator = allocator;
		this.functionId = functionId;
	}

	@Override
	public void ioChanged(IOChangedEvent event) {
		IPinIO io = event.getIO();
		// Only the new IO value is passed on; the rest of the event is not used.
		allocator.updatePinIO(functionId, io.getIO());
	}
}
