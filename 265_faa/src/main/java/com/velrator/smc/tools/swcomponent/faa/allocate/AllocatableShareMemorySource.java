/*
 * Keeps a fixed pool of eight CWDWRegister slots, numbered 0 to 7, and reports which of them no
 * FeatureService currently holds.
 */
package com.velrator.smc.tools.swcomponent.faa.allocate;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class AllocatableShareMemorySource {
	private List<CWDWRegister> shareMemorys; 

	public AllocatableShareMemorySource() {
		shareMemorys = new LinkedList<CWDWRegister>();
		for (int i = 0; i < 8; i++) {
			shareMemorys.add(new CWDWRegister(i));
		}
	}
	
	public List<CWDWRegister> getAvailableShareMemorys() {
		// Builds a new list on each call, in bit order. It holds the pool's own registers, so
		// calling setAllocate on one marks it as taken in the pool too.
		List<CWDWRegister> availableCwdwRegisters = new ArrayList<CWDWRegister>();
		for (CWDWRegister cwdwRegister : shareMemorys) {
			if (!cwdwRegister.hasAllocated()){
				availableCwdwRegisters.add(cwdwRegister);
			}
		}
		return availableCwdwRegisters;
	}
}
