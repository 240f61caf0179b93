/*
 * Wraps one parsed RH850 interrupt function and collects the channels that list it, keyed by
 * channel id, in the order of addInterrupt calls. The first channel added becomes the allocated
 * one. setInterruptAllocate can point elsewhere, and getAllocate resolves the stored id against
 * the collected channels. isShare looks at the functions listed on the allocated channel.
 */
package com.velrator.smc.device.rh850.internal.interrupt;

import com.velrator.smc.device.rh850.internal.interrupt.parser.RawInterruptInformationParser.RawInterruptFunction;
import com.velrator.smc.device.rh850.interrupt.IRH850InterruptFunction;
import com.velrator.smc.device.rh850.interrupt.InterruptFunctionType;
import com.velrator.smc.service.device.interruptinformation.IInterruptFunction;
import com.velrator.smc.service.device.interruptinformation.IInterruptInformation;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * One RH850 interrupt request source. Its channel is fixed by the device: it is allocated to the
 * first channel that lists it unless setInterruptAllocate names another of its channels.
 */
public class InterruptFunction implements IRH850InterruptFunction {
	private RawInterruptFunction rawInterruptFunc;
	private Map<String, IInterruptInformation> interrupts = new LinkedHashMap<>();
	/**
	 * Channel id, not a channel object; getAllocate yields null when it matches no collected
	 * channel, for example before any addInterrupt.
	 */
	private String allocate;

	public InterruptFunction(RawInterruptFunction rawInterruptFunc) {
		this.rawInterruptFunc = rawInterruptFunc;
	}

	void addInterrupt(IInterruptInformation interrupt) {
		if (interrupts.isEmpty()) {
			allocate = interrupt.getId();
		}
		// A repeated channel id replaces the stored channel but keeps its first position and
		// leaves the allocation unchanged.
		interrupts.put(interrupt.getId(), interrupt);
	}

	@Override
	public String getId() {
		return rawInterruptFunc.getId();
	}

	@Override
	public String getName() {
		return rawInterruptFunc.getInterruptName();
	}

	/**
	 * True when the given function requests the same channel as this one.
	 */
	@Override
	public boolean isShare(String functionId) {
		IInterruptInformation interrupt = getAllocate();
		// A function never shares with itself, and nothing is shared without an allocated channel.
		if (interrupt == null || functionId.equals(getId())) {
			return false;
		}
		// Every function listing the channel counts, even one allocated to a different channel.
		for (IInterruptFunction function : interrupt.getFunctions()) {
			if (function.getId().equals(functionId)) {
				return true;
			}
		}
		return false;
	}

	@Override
	public IInterruptInformation getAllocate() {
		return interrupts.get(allocate);
	}

	@Override
	public Collection<IInterruptInformation> getInterrupts() {
		return interrupts.values();
	}

	@Override
	public void setInterruptAllocate(String interruptId) {
		// There is no check that the id is one of this function's channels.
		this.allocate = interruptId;
	}

	@Override
	public InterruptFunctionType getType() {
		return InterruptFunctionType.NORMAL;
	}

	@Override
	public String getNo() {
		return rawInterruptFunc.getNo();
	}

	@Override
	public String getPeripheralName() {
		return rawInterruptFunc.getPeripheralName();
	}

	@Override
	public boolean getDTCTrigger() {
		return rawInterruptFunc.getDTCTrigger();
	}

	@Override
	public boolean getDMACTrigger() {
		return rawInterruptFunc.getDMACTrigger();
	}

	@Override
	public String getTriggerDescription() {
		return rawInterruptFunc.getTriggerDescription();
	}
}
