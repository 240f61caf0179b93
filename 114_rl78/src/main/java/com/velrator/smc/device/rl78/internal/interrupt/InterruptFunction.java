/*
 * Represents one RL78 interrupt request source built from raw parser data, with the vectors that
 * list it kept in insertion order. addInterrupt records each vector and makes the first one the
 * allocated vector, and setInterruptAllocate can point the allocation at another id. getAllocate
 * looks that id up among the recorded vectors, so an id never added gives null. isShare compares
 * allocations.
 */
package com.velrator.smc.device.rl78.internal.interrupt;

import com.velrator.smc.device.rl78.internal.interrupt.parser.RawInterruptInformationParser.RawInterruptFunction;
import com.velrator.smc.device.rl78.interrupt.IRL78InterruptFunction;
import com.velrator.smc.device.rl78.interrupt.InterruptType;
import com.velrator.smc.service.device.interruptinformation.IInterruptFunction;
import com.velrator.smc.service.device.interruptinformation.IInterruptInformation;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * One RL78 interrupt request source. Its vector is fixed by the device: it is allocated to the
 * first vector that lists it unless setInterruptAllocate names another of its vectors.
 */
public class InterruptFunction implements IRL78InterruptFunction {
	/**
	 * Raw parser entry that supplies the id, name, type, peripheral name and trigger description.
	 */
	private RawInterruptFunction rawInterruptFunc;
	/**
	 * The insertion order here is the order getInterrupts returns. A repeated id replaces its
	 * value but keeps its original position.
	 */
	private Map<String, IInterruptInformation> interrupts = new LinkedHashMap<>();
	/**
	 * Id of the allocated vector, not the vector itself. It stays null until the first
	 * addInterrupt.
	 */
	private String allocate;

	public InterruptFunction(RawInterruptFunction rawInterruptFunc) {
		this.rawInterruptFunc = rawInterruptFunc;
	}

	void addInterrupt(IInterruptInformation interrupt) {
		// Only the first vector becomes the default. Later vectors leave the allocation alone,
		// including one chosen through setInterruptAllocate.
		if (interrupts.isEmpty()) {
			allocate = interrupt.getId();
		}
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
	 * True when the given function requests the same vector as this one.
	 */
	@Override
	public boolean isShare(String functionId) {
		IInterruptInformation interrupt = getAllocate();
		// An unallocated function shares with nothing, and a function never shares with itself.
		if (interrupt == null || functionId.equals(getId())) {
			return false;
		}
		// Searches the functions listed on this function's allocated vector for the given id.
		for (IInterruptFunction function : interrupt.getFunctions()) {
			if (function.getId().equals(functionId)) {
				// For another RL78 function, the two share only if both are allocated to the same
				// vector id. For example, if both list vectors X and Y but the other was moved to
				// Y while this one stays on X, the answer is false.
				if (function instanceof IRL78InterruptFunction) {
					IInterruptInformation other = ((IRL78InterruptFunction) function).getAllocate();
					return other != null && interrupt.getId().equals(other.getId());
				}
				// A function of any other kind counts as sharing once it is listed on the
				// allocated vector.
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
		// The id is not checked here; if no recorded vector has it, getAllocate returns null.
		this.allocate = interruptId;
	}

	@Override
	public InterruptType getType() {
		// Enum.valueOf throws IllegalArgumentException when the raw type string is not the exact
		// name of an InterruptType constant.
		return InterruptType.valueOf(rawInterruptFunc.getInterruptType());
	}

	@Override
	public String getPeripheralName() {
		return rawInterruptFunc.getPeripheralName();
	}

	@Override
	public String getTriggerDescription() {
		return rawInterruptFunc.getTriggerDescription();
	}
}
