/*
 * Adds PIOR data to the base function info. It holds named FunctionPIORInfo configurations, a flag
 * set once PIOR data exists, and a register id built up across calls. It also keeps two maps
 * linking integer PIOR values to pins and back. Getters return the live maps, so edits through
 * them change this object.
 */
package com.velrator.smc.tools.pins.rl78.model.info.pin;

import com.velrator.smc.service.device.pininformation.IPinFunction;
import com.velrator.smc.tools.pins.model.info.pin.FunInfoBase;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class RL78FunInfoBase extends FunInfoBase {
    
    /**
     * LinkedHashMap keeps insertion order, so dependency checks visit configurations in the order
     * added. Re-adding a name replaces the entry but keeps its position.
     */
    private Map<String, FunctionPIORInfo> piorInfoMap;
    private Map<Integer, String> multiPiorValuePinMap;
    private Map<String, List<Integer>> multiPiorPinValueMap;
    private boolean hasPIORInfo;
    /**
     * Starts empty, not null, so setPIORRegisterId can call isEmpty safely.
     */
    private String piorRegisterId = "";
    
    public RL78FunInfoBase(IPinFunction fun) {
        super(fun);
        piorInfoMap = new LinkedHashMap<String, FunctionPIORInfo>();
        multiPiorValuePinMap = new HashMap<Integer, String>();
        multiPiorPinValueMap = new HashMap<String, List<Integer>>();
        hasPIORInfo = false;
        
    }
    
    public void setHasPIORInfo() {
        this.hasPIORInfo = true;
    }
    
    public boolean hasPIORInfo() {
        return hasPIORInfo;
    }
    
    /**
     * Later ids are joined with "/": calling with "A" and then "B" gives "A/B".
     */
    public void setPIORRegisterId(String piorRegisterId) {
        if (!this.piorRegisterId.isEmpty()) {
            this.piorRegisterId = this.piorRegisterId + "/" + piorRegisterId;
        } else {
            this.piorRegisterId = piorRegisterId;
        }
    }
    
    public String getPIORRegisterId() {
        return this.piorRegisterId;
    }
    
    public void addPIORInfoMap(String piorConfigurationName, FunctionPIORInfo functionPIORInfo) {
        this.piorInfoMap.put(piorConfigurationName, functionPIORInfo);
    }
    
    public Map<String, FunctionPIORInfo> getPIORInfoMap() {
        return this.piorInfoMap;
    }
    
    public java.util.Map<Integer, String> getMultiPIORValuePinMap() {
        return multiPiorValuePinMap;
    }
    
    public java.util.Map<String, List<Integer>> getMultiPIORPinValueMap() {
        return multiPiorPinValueMap;
    }
    
    /**
     * put keeps only the last pin given for each value.
     */
    public void addMultiPIORValuePinMap(Integer twoPIORbitValue, String pin) {
        this.multiPiorValuePinMap.put(twoPIORbitValue, pin);
    }
    
    /**
     * The list appends without checking, so a pin can hold the same value twice.
     */
    public void addMultiPIORPinValueMap(String pinNum, Integer twoPIORbitValue) {
        multiPiorPinValueMap.computeIfAbsent(pinNum, pin -> new ArrayList<Integer>());
        multiPiorPinValueMap.get(pinNum).add(twoPIORbitValue);
    }
    
}
