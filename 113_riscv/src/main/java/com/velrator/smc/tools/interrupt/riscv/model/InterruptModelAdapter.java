/*
 * Static helpers that read RISC-V-specific data from the generic interrupt-information and
 * interrupt-function interfaces. Most helpers check the runtime type and return null for objects
 * that are not RISC-V, so callers can treat null as "not available".
 * InterruptModel.updateOriginalInterrupt relies on getNormalFunctions returning null to skip an
 * interrupt entirely. getGroup is the exception: it casts without checking, so a non-RISC-V
 * argument raises ClassCastException.
 */
package com.velrator.smc.tools.interrupt.riscv.model;

import com.velrator.smc.device.riscvtokyo5.interrupt.IRISCVInterruptFunction;
import com.velrator.smc.device.riscvtokyo5.interrupt.IRISCVInterruptInformation;
import com.velrator.smc.device.riscvtokyo5.interrupt.InterruptType;
import com.velrator.smc.service.device.interruptinformation.IInterruptFunction;
import com.velrator.smc.service.device.interruptinformation.IInterruptInformation;

import java.util.ArrayList;
import java.util.Collection;

public class InterruptModelAdapter {

	private InterruptModelAdapter() {
	}

	/**
	 * Copies the RISC-V functions into a new list typed as the generic interface; an empty source
	 * gives an empty list, while a null list or non-RISC-V information gives null.
	 */
	public static Collection<IInterruptFunction> getNormalFunctions(IInterruptInformation interruptInfo) {
		if (interruptInfo instanceof IRISCVInterruptInformation) {
			Collection<IInterruptFunction> danamicFunctionList = new ArrayList<IInterruptFunction>();
			IRISCVInterruptInformation riscvInterruptInfo = (IRISCVInterruptInformation) interruptInfo;
			if (riscvInterruptInfo.getNormalFunctions() != null) {
				for (IRISCVInterruptFunction function : riscvInterruptInfo.getNormalFunctions()) {
					danamicFunctionList.add(function);
				}
				return danamicFunctionList;
			}
		}
		return null;
	}

	public static String getVectorTableAdress(IInterruptInformation interruptInfo) {
		if (interruptInfo instanceof IRISCVInterruptInformation) {
			IRISCVInterruptInformation riscvinterrupt = (IRISCVInterruptInformation) interruptInfo;
			return riscvinterrupt.getVectorAddress();
		} else {
			return null;
		}
	}

	public static String getOsExceptionSourceCode(IInterruptInformation interruptInfo) {
		if (interruptInfo instanceof IRISCVInterruptInformation) {
			IRISCVInterruptInformation riscvinterrupt = (IRISCVInterruptInformation) interruptInfo;
			return riscvinterrupt.getExceptionSourceCode();
		} else {
			return null;
		}
	}

	public static String getTriggerDescription(IInterruptFunction function) {
		if (function instanceof IRISCVInterruptFunction) {
			IRISCVInterruptFunction riscvfunction = (IRISCVInterruptFunction) function;
			return riscvfunction.getTriggerDescription();
		} else {
			return null;
		}
	}

	public static String getPeripheralName(IInterruptFunction function) {
		if (function instanceof IRISCVInterruptFunction) {
			IRISCVInterruptFunction riscvfunction = (IRISCVInterruptFunction) function;
			return riscvfunction.getPeripheralName();
		} else {
			return null;
		}
	}

	/**
	 * Casts unconditionally; passing non-RISC-V information throws ClassCastException.
	 */
	public static String getGroup(IInterruptInformation interruptInfo) {
		return ((IRISCVInterruptInformation) interruptInfo).getGroup();
	}

	/**
	 * Converts the function's type through its string form, compared case-insensitively; only
	 * NORMAL is recognised, so any other type, or a non-RISC-V function, gives null.
	 */
	public static InterruptType getType(IInterruptFunction function) {
		String type = null;
		if (function instanceof IRISCVInterruptFunction) {
			IRISCVInterruptFunction riscvfunction = (IRISCVInterruptFunction) function;
			type = riscvfunction.getType().toString();
		}

		if (type == null) {
			return null;
		}
		InterruptType result = null;
		if (type.equalsIgnoreCase(InterruptType.NORMAL.toString())) {
			result = InterruptType.NORMAL;
		}
		return result;
	}
}
