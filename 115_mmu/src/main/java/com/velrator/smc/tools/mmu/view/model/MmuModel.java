/*
 * Holds one physical memory and one virtual memory together, so both sides of the display travel
 * as one model.
 */
package com.velrator.smc.tools.mmu.view.model;

public class MmuModel {
	private PhysicalMemory physicalMemory;
	private VirtualMemory virtualMemory;

	public MmuModel(PhysicalMemory physicalMemory, VirtualMemory virtualMemory) {
		this.physicalMemory = physicalMemory;
		this.virtualMemory = virtualMemory;
	}

	public PhysicalMemory getPhysicalMemory() {
		return physicalMemory;
	}

	public VirtualMemory getVirtualMemory() {
		return virtualMemory;
	}
	
	
}
