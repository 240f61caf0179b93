/*
 * Contract for interrupt items that can target several CPU cores: it exposes the supported CPU
 * names, an initialize step, and enabled and status flags per CPU for callers to read and change.
 */
package com.velrator.smc.tools.interrupt.model;

public interface IMultiCoreInterruptItem {
	public String[] getCPUSupport();

    public void setCPUSupport(String cpu);
    
    public void initialize();
    
    public boolean getCPUEnable(String cpu);
    
    public boolean getCPUStatus(String cpu);
    
    public void changeCPUEnable(String cpu,boolean enable);
    
    public void changeCPUStatus(String cpu,boolean check);
}
