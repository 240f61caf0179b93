/*
 * Group interrupt item that also tracks per-CPU enable and check flags, keyed by CPU names taken
 * from a comma-separated support string. setCPUSupport must be called before initialize or
 * getCPUSupport, because both split the stored string. initialize creates one CPUMultiData per CPU
 * and disables the first one. The two getters require a known CPU, while the change methods and
 * getMultiData ignore unknown names.
 */
package com.velrator.smc.tools.interrupt.model;

import com.velrator.smc.service.device.interruptinformation.IInterruptInformation;

import java.util.HashMap;
import java.util.Map;

public class MultiCoreGroupInterruptItem extends GroupInterruptItem implements IMultiCoreInterruptItem, ICPUMultiInterruptItem {
    
    public MultiCoreGroupInterruptItem(InterruptController interruptController,
            IInterruptInformation interruptInformation) {
        super(interruptController, interruptInformation);
        
    }
    
    private String cpuSupport;
    
    private Map<String, CPUMultiData> cpuDataMap = new HashMap<String, CPUMultiData>();
    
    @Override
    public String[] getCPUSupport() {
        return cpuSupport.split(",");
    }
    
    @Override
    public void setCPUSupport(String cpuSupport) {
        this.cpuSupport = cpuSupport;
    }
    
    @Override
    public void initialize() {
        // For example, "CPU0,CPU1" yields two entries with CPU0 disabled. Because the comparison
        // is by value, a repeated first name is replaced by a fresh entry and is also disabled.
        String[] cpus = cpuSupport.split(",");
        for (String cpu : cpus) {
            cpuDataMap.put(cpu, new CPUMultiData());
            if (cpu.equals(cpus[0])) {
                cpuDataMap.get(cpu).setEnable(false);
            }
        }
        
    }
    
    @Override
    public boolean getCPUEnable(String cpu) {
        // Expects a CPU created by initialize; an unknown name has no map entry to read.
        return cpuDataMap.get(cpu).isEnable();
    }
    
    @Override
    public boolean getCPUStatus(String cpu) {
        return cpuDataMap.get(cpu).isCheck();
    }
    
    @Override
    public void changeCPUEnable(String cpu, boolean value) {
        if (cpuDataMap.containsKey(cpu)) {
            cpuDataMap.get(cpu).setEnable(value);
        }
    }
    
    @Override
    public void changeCPUStatus(String cpu, boolean value) {
        if (cpuDataMap.containsKey(cpu)) {
            cpuDataMap.get(cpu).setCheck(value);
        }
    }
    
    @Override
    public CPUMultiData getMultiData(String cpu) {
        if (cpuDataMap.containsKey(cpu)) {
            return cpuDataMap.get(cpu);
        }
        return null;
    }
}
