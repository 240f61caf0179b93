/*
 * Contract for interrupt items whose CPU selection lives in one CPUSingleData, which keeps a
 * single checked CPU among enabled ones, exposed together with the owning controller.
 */
package com.velrator.smc.tools.interrupt.model;

public interface ICPUSingleInterruptItem {
	public void changeDataValue(String cpu, boolean value); 
	
	public void changeCPUEnable(String cpu,boolean enable);
	
	public CPUSingleData getCPUSingleData(); 
	
	public void changeCPUStatus(String cpu,boolean check);

	public InterruptController getController();
}
