package com.velrator.smc.tools.system.model;

import com.velrator.smc.service.dependence.ICapability;
import com.velrator.smc.service.dependence.IDependenceService;
import com.velrator.smc.service.dependence.IDependenceServiceEntry;
import com.velrator.smc.service.platform.IPlatform;
import com.velrator.smc.service.platform.PlatformUtility;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.service.serialize.Memento;
import com.velrator.smc.tools.system.MultiCoreConstants;
import com.velrator.smc.utility.ServiceWriter;

import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;

/**
 * System Model
 */
public class SystemModel {

    /**
     * NAMESPACE
     */
    private static final String NANMSPACE = "com.velrator.smc.tools.swcomponent.codegenerator.io.";

    /**
     * project
     */
    private ISMCProject project;

    /**
     * cpu status data(key: cpu number | value: used true false)
     */
    private Map<String, Boolean> data;

    /**
     * cpu capabilities (key: cpu)
     */
    private Map<String, ICapability> capabilityMap = new HashMap<String, ICapability>();

    /**
     * model update listener
     */
    private Set<IModelUpdateListener> modelUpdateListeners;

    /**
     * common constructor
     * 
     * @param project
     *            project
     */
    public SystemModel(ISMCProject project) {
        this.project = project;
        // Built from the platform before any saved settings are read. loadSetting later overwrites
        // only the cpus listed here.
        this.data = createData(project);
    }

    /**
     * create cpu status data, only the first cpu is used
     * 
     * @return cpu status data
     */
    private Map<String, Boolean> createData(ISMCProject smcProject) {
        IPlatform platform = PlatformUtility.getPlatform(smcProject);
        // Comma-separated cpu list. Throws if the platform lacks CPUInformation, which is why
        // isSupport checks it first. Entries are not trimmed, so "A, B" gives the keys "A" and "
        // B".
        String[] cpuInfo = platform.getProperty("CPUInformation").split(",");
        // LinkedHashMap keeps the listed order. Saved items, and therefore report rows, and the
        // globals all follow it.
        Map<String, Boolean> data = new LinkedHashMap<String, Boolean>();
        for (String cpu : cpuInfo) {
            // Compares names, not positions. "A,B,A" gives {A=true, B=false}: the repeated name
            // collapses into one key and stays used.
            if (cpu.equals(cpuInfo[0])) {
                data.put(cpu, true);
            } else {
                data.put(cpu, false);
            }
        }
        return data;
    }

    /**
     * serialize information
     * 
     * @param toolMemento
     *            is multi core's memento
     */
    public void saveSetting(Memento toolMemento) {
        // clean children
        toolMemento.cleanChildren();
        // loop cpu data
        for (Entry<String, Boolean> cpu : data.entrySet()) {
            // create memento
            Memento childitem = new Memento(MultiCoreConstants.ITEM, cpu
                    .getKey());
            // item used
            childitem.putBoolean(MultiCoreConstants.USED, cpu.getValue());
            // add it to memento
            toolMemento.putChild(childitem);
        }
    }

    /**
     * full serialize information
     * 
     * @param toolMemento
     *            is multi core's memento
     */
    public void saveFullSetting(Memento toolMemento) {
        // full serialize is’nt difference with serialize
        this.saveSetting(toolMemento);
    }

    /**
     * deserialize information
     * 
     * @param toolMemento
     *            is multi core's memento
     */
    public void loadSetting(Memento toolMemento) {
        // if toolMemento not null
        if (toolMemento != null) {
            // loop memento's children
            for (Memento one : toolMemento.getChildren()) {
                // used
                Boolean used = one.getBoolean(MultiCoreConstants.USED);
                // cpu
                String cpu = one.getId();
                // if contains
                if (data.containsKey(cpu)) {
                    // put it
                    data.put(cpu, used);
                }
            }
        }
        // create capabilities
        createCapabilites();
    }

    /**
     * create capabilities
     */
    private void createCapabilites() {
        // loop cpu data
        for (Entry<String, Boolean> cpu : data.entrySet()) {
            // key
            String key = cpu.getKey();
            // value
            boolean value = cpu.getValue();
            // create binding
            CapabilityBinding capabilityBinding = new CapabilityBinding();
            // set binding-namespace
            capabilityBinding.setNamespace(NANMSPACE + key);
            // set binding-id
            capabilityBinding.setId(key);
            // set binding-attribute
            capabilityBinding
                    .setAttribute("cpuinfo", key);
            // set binding-effection
            capabilityBinding.setEffective(value);
            // put binding to capability map
            capabilityMap.put(capabilityBinding.getId(), capabilityBinding);
        }
        // service writer
        ServiceWriter<IDependenceService> registerCapability = new ServiceWriter<IDependenceService>(
                IDependenceService.class) {

            // Hands every binding to the project's dependence entry. capabilityMap is keyed by
            // cpu, so a second loadSetting replaces the bindings instead of adding to them.
            protected void operation(IDependenceService service) {
                // get entry
                IDependenceServiceEntry entry = service.getServiceEntry(project);
                // register capability
                entry.loadCapabilities(capabilityMap.values());
            }
        };
        // run it
        registerCapability.run();
    }

    /**
     * get data
     * 
     * @return cpu status data
     */
    public Map<String, Boolean> getData() {
        // Returns the live map. Changes made through it skip the listeners and the capability
        // refresh that setData performs.
        return data;
    }

    /**
     * get data
     * 
     * @param key
     *            key
     * @return value
     */
    public boolean getData(String key) {
        // Unboxes the stored value, so an unknown key throws. Callers check containsKey first, as
        // SystemReporter does.
        return data.get(key);
    }

    /**
     * set data
     * 
     * @param key
     *            key
     * @param value
     *            value
     */
    public void setData(String key, boolean value) {
        // if data not contains key
        if (!data.containsKey(key)) {
            // Unknown cpus are ignored, so the key set stays the platform's list. The capability
            // lookup below needs loadSetting to have run already.
            return;
        }
        // if data get key's value equal to value
        if (data.get(key) == value) {
            // An unchanged value sends no event and touches no capability.
            return;
        }
        // data change
        data.put(key, value);
        // notify listeners for model change
        notifyModelUpdate();
        // refresh project dependency
        refreshCapabilites(key, value);
    }

    /**
     * refresh capabilities
     * 
     * @param key
     *            key
     * @param value
     *            value
     */
    private void refreshCapabilites(String key, boolean value) {
        // get capability binding
        CapabilityBinding capability = (CapabilityBinding) capabilityMap
                .get(key);
        // set effective
        capability.setEffective(value);
    }

    /**
     * notify listeners for model update
     */
    public void notifyModelUpdate() {
        // if model update listener exists
        if (modelUpdateListeners != null) {
            // create model update's event
            ModelUpdateEvent event = new ModelUpdateEvent(project, this);
            // loop
            for (IModelUpdateListener listener : modelUpdateListeners) {
                // notify
                listener.modelUpdate(event);
            }
        }
    }

    /**
     * add model update listener
     * 
     * @param listener
     *            model update listener
     */
    public void addModelUpdateListener(IModelUpdateListener listener) {
        // Created on first add. As a HashSet, it registers the same listener only once and
        // notifies in no fixed order.
        if (modelUpdateListeners == null) {
            modelUpdateListeners = new HashSet<IModelUpdateListener>();
        }
        modelUpdateListeners.add(listener);
    }

    /**
     * remove model update listener
     * 
     * @param listener
     *            model update listener
     */
    public void removeModelUpdateListener(IModelUpdateListener listener) {
        // Nothing has been registered yet, so there is nothing to remove.
        if (modelUpdateListeners == null) {
            return;
        }
        modelUpdateListeners.remove(listener);
    }
}
