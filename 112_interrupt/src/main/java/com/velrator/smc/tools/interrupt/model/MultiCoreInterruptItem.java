/*
 * Single interrupt item with per-CPU enable and check flags, built like the group variant but also
 * persisted. serializeCurrentItem and deserializeCurrentItem extend the base item memento with one
 * "Item" child per supported CPU. They do this only when the controller supports multi-core, and
 * otherwise the base memento stands alone. The expected call order is setCPUSupport, then
 * initialize, then deserialization, so that loaded values have map entries to land in.
 */
package com.velrator.smc.tools.interrupt.model;

import com.velrator.smc.service.device.interruptinformation.IInterruptInformation;
import com.velrator.smc.service.serialize.Memento;

import java.util.HashMap;
import java.util.Map;

public class MultiCoreInterruptItem extends InterruptItem implements IMultiCoreInterruptItem, ICPUMultiInterruptItem {
    public MultiCoreInterruptItem(InterruptController interruptController, IInterruptInformation information) {
        super(interruptController, information);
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
    public Memento serializeCurrentItem() {
        Memento currentItem = super.serializeCurrentItem();
        if (!super.getController().isSupportMultiCore()) {
            return currentItem;
        }
        // Each child is keyed by CPU name and holds the "Enabled" and "checked" booleans. For
        // example, "CPU0,CPU1" adds two children. Every listed CPU must already have an entry from
        // initialize.
        for (String cpu : getCPUSupport()) {
            Memento subChilditem = new Memento("Item", cpu);
            subChilditem.putBoolean("Enabled", cpuDataMap.get(cpu).isEnable());
            subChilditem.putBoolean("checked", cpuDataMap.get(cpu).isCheck());
            currentItem.putChild(subChilditem);
        }
        return currentItem;
    }
    
    @Override
    public void initialize() {
        // Starts every CPU with fresh flags and disables the first one listed, for example CPU0 in
        // "CPU0,CPU1".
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
    
    @Override
    public void deserializeCurrentItem(Memento memento) {
        super.deserializeCurrentItem(memento);
        if (!super.getController().isSupportMultiCore()) {
            return;
        }
        // A CPU with no saved child or no map entry keeps its initialize defaults. Saved children
        // for CPUs no longer in the support string are ignored.
        for (String cpu : getCPUSupport()) {
            Memento child = memento.getChild("Item", cpu);
            if (null != child) {
                if (cpuDataMap.containsKey(cpu)) {
                    cpuDataMap.get(cpu).setCheck(child.getBoolean("checked"));
                    cpuDataMap.get(cpu).setEnable(child.getBoolean("Enabled"));
                }
            }
        }
    }
}
