/*
 * Wraps one raw interrupt vector read from the device file and links it with the shared function
 * objects that request it. readInterrupts walks every raw vector in file order and registers a
 * wrapper in the service entry. For each raw function, it reuses the function already registered
 * under the same id, or creates and registers one. It then links vector and function in both
 * directions. Getters read straight from the raw record, and the collection getters hand out new
 * lists, so callers cannot change normalFunctions.
 */
package com.velrator.smc.device.rl78.internal.interrupt;

import com.velrator.smc.device.rl78.internal.interrupt.parser.RawInterruptInformationParser;
import com.velrator.smc.device.rl78.internal.interrupt.parser.RawInterruptInformationParser.RawInterruptFunction;
import com.velrator.smc.device.rl78.internal.interrupt.parser.RawInterruptInformationParser.RawInterruptInformation;
import com.velrator.smc.device.rl78.interrupt.IRL78InterruptFunction;
import com.velrator.smc.device.rl78.interrupt.IRL78InterruptInformation;
import com.velrator.smc.service.device.interruptinformation.IInterruptFunction;
import com.velrator.smc.service.device.interruptinformation.IInterruptInformationServiceEntry;

import java.util.Collection;
import java.util.LinkedList;

/**
 * One RL78 interrupt vector from the device's interrupt information, with the functions that
 * request it in reading order.
 */
public class InterruptInformation implements IRL78InterruptInformation {
	/**
	 * Holds every attribute value; nothing is cached here, so each getter reflects the raw record.
	 */
	private RawInterruptInformation rawInterruptInfo;
	/**
	 * Filled only by readInterrupts, in the order the functions appear under the vector. An id
	 * listed twice under one vector is added twice.
	 */
	private Collection<IRL78InterruptFunction> normalFunctions = new LinkedList<>();

	public InterruptInformation(RawInterruptInformation rawInterruptInfo) {
		this.rawInterruptInfo = rawInterruptInfo;
	}

	/**
	 * Registers each vector and its functions in the entry. A function listed under several
	 * vectors is one function object that knows each of them.
	 */
	public static void readInterrupts(IInterruptInformationServiceEntry interruptEntry, RawInterruptInformationParser rawParser) {
		for (RawInterruptInformation interrupt : rawParser.getInterrupt()) {
			InterruptInformation interruptInfo = new InterruptInformation(interrupt);
			interruptEntry.registerInterrupt(interruptInfo);
			for (RawInterruptFunction function : interrupt.getFunction()) {
				// Lookup by id is what shares one object across vectors: if INTP0 appears under
				// two vectors, the second vector finds the first vector's object and adds itself
				// to it. The cast requires that whatever the entry holds under the id is an
				// InterruptFunction.
				InterruptFunction interruptFunc = (InterruptFunction) interruptEntry.getFunction(function.getId());
				if (interruptFunc == null) {
					interruptFunc = new InterruptFunction(function);
					interruptEntry.registerFuntion(interruptFunc);
				}
				interruptFunc.addInterrupt(interruptInfo);
				interruptInfo.normalFunctions.add(interruptFunc);
			}
		}
	}

	@Override
	public String getId() {
		return rawInterruptInfo.getId();
	}

	@Override
	public short getNumber() {
		// Unboxes the Short attribute, so a vector without an InterruptNumber attribute throws
		// NullPointerException here.
		return rawInterruptInfo.getInterruptNumber();
	}

	@Override
	public String getVectorAddress() {
		return rawInterruptInfo.getVectorTableAddress();
	}

	@Override
	public String getExceptionSourceCode() {
		return rawInterruptInfo.getExceptionSourceCode();
	}

	@Override
	public Collection<IInterruptFunction> getFunctions() {
		return new LinkedList<IInterruptFunction>(normalFunctions);
	}

	/**
	 * The functions whose allocated vector is this one.
	 */
	@Override
	public Collection<IInterruptFunction> getAllocatedFunctions() {
		Collection<IInterruptFunction> allocated = new LinkedList<>();
		for (IInterruptFunction function : normalFunctions) {
			// Identity comparison, so only a function whose allocated vector is this very object
			// counts, not one that merely has the same id.
			if (function.getAllocate() == this) {
				allocated.add(function);
			}
		}
		return allocated;
	}

	@Override
	public Collection<IRL78InterruptFunction> getNormalFunctions() {
		return new LinkedList<>(normalFunctions);
	}
}
