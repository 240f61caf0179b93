package com.velrator.smc.device.rh850.internal.interrupt;

import com.velrator.smc.device.rh850.internal.interrupt.parser.RawInterruptInformationParser;
import com.velrator.smc.device.rh850.internal.interrupt.parser.RawInterruptInformationParser.RawInterruptFunction;
import com.velrator.smc.device.rh850.internal.interrupt.parser.RawInterruptInformationParser.RawInterruptInformation;
import com.velrator.smc.device.rh850.interrupt.IRH850InterruptFunction;
import com.velrator.smc.device.rh850.interrupt.IRH850InterruptInformation;
import com.velrator.smc.device.rh850.interrupt.InterruptType;
import com.velrator.smc.service.device.interruptinformation.IInterruptFunction;
import com.velrator.smc.service.device.interruptinformation.IInterruptInformationServiceEntry;

import java.util.Collection;
import java.util.LinkedList;

/**
 * One RH850 EIINT channel from the device's interrupt information, with the functions that request
 * it in reading order.
 */
public class InterruptInformation implements IRH850InterruptInformation {
	private RawInterruptInformation rawInterruptInfo;
	private Collection<IRH850InterruptFunction> normalFunctions = new LinkedList<>();

	public InterruptInformation(RawInterruptInformation rawInterruptInfo) {
		this.rawInterruptInfo = rawInterruptInfo;
	}

	/**
	 * Registers each channel and its functions in the entry. A function listed under several
	 * channels is one function object that knows each of them.
	 */
	public static void readInterrupts(IInterruptInformationServiceEntry interruptEntry, RawInterruptInformationParser rawParser) {
		for (RawInterruptInformation interrupt : rawParser.getInterrupt()) {
			InterruptInformation interruptInfo = new InterruptInformation(interrupt);
			interruptEntry.registerInterrupt(interruptInfo);
			for (RawInterruptFunction function : interrupt.getFunction()) {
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
		return rawInterruptInfo.getInterruptNumber();
	}

	@Override
	public String getVectorAddress() {
		return rawInterruptInfo.getVectorTableAddress();
	}

	@Override
	public InterruptType getType() {
		return InterruptType.NORMAL;
	}

	@Override
	public String getExceptionSourceCode() {
		return rawInterruptInfo.getExceptionSourceCode();
	}

	/**
	 * The PEs the channel can be bound to, e.g. "PE0,PE1,PE2,PE3"; null for a device with one PE.
	 */
	@Override
	public String getCPUSupport() {
		return rawInterruptInfo.getCPUSupport();
	}

	/**
	 * "Multi" when each PE of getCPUSupport may take the channel, else one PE of them takes it.
	 */
	@Override
	public String getSupportFunction() {
		return rawInterruptInfo.getSupportFunction();
	}

	@Override
	public Collection<IInterruptFunction> getFunctions() {
		return new LinkedList<IInterruptFunction>(normalFunctions);
	}

	/**
	 * The functions whose allocated channel is this one.
	 */
	@Override
	public Collection<IInterruptFunction> getAllocatedFunctions() {
		Collection<IInterruptFunction> allocated = new LinkedList<>();
		for (IInterruptFunction function : normalFunctions) {
			if (function.getAllocate() == this) {
				allocated.add(function);
			}
		}
		return allocated;
	}

	@Override
	public Collection<IRH850InterruptFunction> getNormalFunctions() {
		return new LinkedList<>(normalFunctions);
	}
}
