/*
 * Defines one entry of the interrupt table: vector number, vector address, priority, bank, enable
 * flag, attached bindings and memento save and restore. The static factory createInterruptItem
 * builds an instance from device interrupt information.
 */
package com.velrator.smc.tools.interrupt.riscv.model;

import com.velrator.smc.device.riscvtokyo5.interrupt.IRISCVInterruptInformation;
import com.velrator.smc.service.device.interruptinformation.IInterruptInformation;
import com.velrator.smc.service.interrupt.IInterruptBinding;
import com.velrator.smc.service.serialize.Memento;

import java.util.Set;

public interface IInterruptItem {

	String getNumber();

	Integer getPriority();

	String getISRFunction();

	String getVectorTableAdress();

	int getBank();

	void setBank(int bank);

	Set<IInterruptBinding> getInterruptBindings();

	void serializeCurrentItem(Memento memento);

	void serializeFullCurrrentItem(Memento memento);
	
	void deserializeCurrentItem(Memento memento);

	void setInterruptBindings(Set<IInterruptBinding> iInterruptBindings);

	void setPriority(int priority);

	void setInUsed(boolean inUsed);

	boolean isInUsed();
	
	static IInterruptItem createInterruptItem(
			IInterruptInformation information) {

		// Only RISC-V interrupt information yields a GroupInterruptItem. Any other information,
		// including null, yields null, so callers must check the result.
		if (information instanceof IRISCVInterruptInformation) {
			return new GroupInterruptItem((IRISCVInterruptInformation) information);
		}

		return null;
	}
}
