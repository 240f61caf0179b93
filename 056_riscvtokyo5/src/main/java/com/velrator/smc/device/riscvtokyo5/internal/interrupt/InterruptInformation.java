/*
 * Wraps one parsed interrupt record and gathers the interrupt functions that list it.
 * readInterrupts creates one object per raw interrupt, registers it, then passes it to
 * InterruptFunction.readFunctions, which calls addFunction for each listed function. The type and
 * function list stay null until the first NORMAL function is added. getAllocatedFunctions keeps
 * only the functions whose allocated interrupt is this object.
 */
package com.velrator.smc.device.riscvtokyo5.internal.interrupt;

import com.velrator.smc.device.riscvtokyo5.internal.interrupt.parser.RawInterruptInformationParser;
import com.velrator.smc.device.riscvtokyo5.internal.interrupt.parser.RawInterruptInformationParser.RawInterruptInformation;
import com.velrator.smc.device.riscvtokyo5.interrupt.IRISCVInterruptFunction;
import com.velrator.smc.device.riscvtokyo5.interrupt.IRISCVInterruptInformation;
import com.velrator.smc.device.riscvtokyo5.interrupt.InterruptType;
import com.velrator.smc.service.device.interruptinformation.IInterruptFunction;
import com.velrator.smc.service.device.interruptinformation.IInterruptInformationServiceEntry;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedList;
import java.util.List;

public class InterruptInformation implements IRISCVInterruptInformation {
	private RawInterruptInformation rawInterruptInfo;
	/**
	 * Needs at least one added function before getFunctions or getNormalFunctions can copy it.
	 */
	private Collection<IRISCVInterruptFunction> normalFunctions;
	private InterruptType type;

	public InterruptInformation(RawInterruptInformation rawIntInfo) {
		this.rawInterruptInfo = rawIntInfo;
	}

	/**
	 * Analyze XML and create InterruptInformation objects
	 */
	public static void readInterrupts(IInterruptInformationServiceEntry interruptEntry, RawInterruptInformationParser rawPaser) {
		for (RawInterruptInformation interrupt : rawPaser.getInterrupt()) {
			InterruptInformation interruptInfo = new InterruptInformation(interrupt);

			// The interrupt is registered before its functions are read, so the entry holds it
			// before any links are made.
			interruptEntry.registerInterrupt(interruptInfo);
			InterruptFunction.readFunctions(interruptEntry, interruptInfo, interrupt);
		}
	}

	@Override
	public String getId() {
		return rawInterruptInfo.getId();
	}

	public short getNumber() {
		return rawInterruptInfo.getInterruptNumber();
	}

	@Override
	public String getGroup() {
		return rawInterruptInfo.getGroup();
	}

	public String getVectorAddress() {
		return rawInterruptInfo.getVectorTableAddress();
	}

	@Override
	public String getExceptionSourceCode() {
		return rawInterruptInfo.getExceptionSourceCode();
	}

	public Collection<IInterruptFunction> getFunctions() {
		Collection<IInterruptFunction> functions = new LinkedList<>();
		// Returns a fresh copy, so callers can change it without touching this object.
		functions.addAll(this.normalFunctions);
		return functions;
	}

	public Collection<IInterruptFunction> getAllocatedFunctions() {
		List<IInterruptFunction> allocatdFuncs;
		allocatdFuncs = new ArrayList<>();
		Collection<IInterruptFunction> functions = new LinkedList<>();
		// Switching on type needs at least one function added first, since type starts null.
		switch (type) {
		case NORMAL:
			functions.addAll(this.normalFunctions);
			break;
		default:
			break;
		}
		for (IInterruptFunction intFunc : functions) {
			// A function's allocate can be null when several interrupts are linked and none is
			// picked.
			if (null == intFunc.getAllocate()) {
				// Skip functions without an allocated interrupt.
				continue;
			}
			// Compared by equals, which this class does not override, so identity. Example: F is
			// linked to A and B with allocate B; only B's result includes F.
			if (intFunc.getAllocate().equals(this)) {
				allocatdFuncs.add(intFunc);
			}
		}
		return allocatdFuncs;
	}

	/**
	 * add function information into this information
	 */
	public void addFunction(InterruptFunction function) {
		// InterruptFunction sets NORMAL in its constructor, so each function passed here is
		// stored.
		switch (function.getType()) {
		case NORMAL:
			if (this.normalFunctions == null) {
				this.normalFunctions = new LinkedList<IRISCVInterruptFunction>();
			}
			normalFunctions.add(function);
			this.type = InterruptType.NORMAL;
			break;
		default:
			break;
		}
	}

	@Override
	public InterruptType getType() {
		return this.type;
	}

	@Override
	public Collection<IRISCVInterruptFunction> getNormalFunctions() {
		Collection<IRISCVInterruptFunction> list = new LinkedList<>();
		list.addAll(this.normalFunctions);
		return list;
	}
}
