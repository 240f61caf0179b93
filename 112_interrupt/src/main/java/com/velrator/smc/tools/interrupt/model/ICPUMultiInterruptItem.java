/*
 * Contract for interrupt items that keep separate CPUMultiData per CPU, read through getMultiData
 * and changed through the enable and status setters.
 */
package com.velrator.smc.tools.interrupt.model;

public interface ICPUMultiInterruptItem {
	public InterruptController getController();
	
	public CPUMultiData getMultiData(String cpu);
	
	public void changeCPUEnable(String cpu,boolean enable);
	
	public void changeCPUStatus(String cpu, boolean check);
}
