package com.velrator.smc.tools.pins.rl78.model.info.pin;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * One PinFunction can hit multi FunctionPIORInfo.
 * each FunctionPIORInfo represent one register configuration in PIORInfo page of board design.
 *
 */
public class FunctionPIORInfo {
    
    // Max length of PIOR register bits.
    public static final int piorRegisterBitCount = 8;
    private String piorConfigurationName;
    // Map<piorValue,List<PinNumber>> for PIOR infomation.
    // e.g. 1:P70
    private Map<String, List<String>> piorValuePinNumberMap;
    // Map<PinNumber,List<piorValue>> for Pin lookup.
    // e.g. P70:1
    private Map<String, List<String>> pinNumberPIORValueMap;
    // Bit range in the PIOR register, written as "startBit_endBit".
    private String bitRange;
    private boolean isDependencyPIOR = false;
    
    public FunctionPIORInfo() {
        piorValuePinNumberMap = new HashMap<String, List<String>>();
        pinNumberPIORValueMap = new HashMap<String, List<String>>();
    }
    
    public Map<String, List<String>> getPIORValuePinNumberMap() {
        return piorValuePinNumberMap;
        
    }
    
    public Map<String, List<String>> getPinNumberPIORValueMap() {
        return pinNumberPIORValueMap;
    }
    
    public void setBitRange(String bitRange) {
        this.bitRange = bitRange;
    }
    
    public void setPIORConfigurationName(String piorConfigurationName) {
        this.piorConfigurationName = piorConfigurationName;
    }
    
    public String getPIORConfigurationName() {
        return this.piorConfigurationName;
    }
    
    public void addPinNumberPIORValueMap(String pinNumber, String value) {
        // Values stay unique per pin. The reverse map is updated only through
        // addPIORValuePinNUmberMap.
        pinNumberPIORValueMap.computeIfAbsent(pinNumber, pin -> new ArrayList<String>());
        
        if (!pinNumberPIORValueMap.get(pinNumber).contains(value)) {
            pinNumberPIORValueMap.get(pinNumber).add(value);
        }
    }
    
    public void addPIORValuePinNUmberMap(String value, String pinNumber) {
        // Pin numbers stay unique per value.
        piorValuePinNumberMap.computeIfAbsent(value, val -> new ArrayList<String>());
        
        if (!piorValuePinNumberMap.get(value).contains(pinNumber)) {
            piorValuePinNumberMap.get(value).add(pinNumber);
        }
    }
    
    public List<String> getPIORValueByPinNumber(String pinNumber) {
        return pinNumberPIORValueMap.get(pinNumber);
    }
    
    /**
     * Reads registerValue as bit text with bit 7 first. For bitRange "3_3" it takes substring(4,
     * 5); for "3_1" it takes substring(4, 6). Returns null for an unmapped value.
     */
    public List<String> getPinNumberByPIORRegisterValue(String registerValue) {
        String piorValue;
        // Throws if bitRange was never set or has no "_".
        int startBit = Integer.parseInt(this.bitRange.split("_")[0]);
        int endBit = Integer.parseInt(this.bitRange.split("_")[1]);
        if (startBit == endBit) {
            piorValue = registerValue.substring((piorRegisterBitCount - startBit) - 1,
                    (piorRegisterBitCount - endBit));
        } else {
            piorValue = registerValue.substring((piorRegisterBitCount - startBit) - 1,
                    (piorRegisterBitCount - endBit) - 1);
        }
        
        return piorValuePinNumberMap.get(piorValue);
    }
    
    public String getBitRange() {
        return bitRange;
    }
    
    public boolean isDependencyPIOR() {
        return isDependencyPIOR;
    }
    
    public void setDependencyPIOR(boolean set) {
        isDependencyPIOR = set;
    }
    
    /**
     * Whether this FunctionPIORInfo is valid. PIOR registerValue is satisfied.
     * @param registerValue Value saved in PIOR register.
     * @param rl78FunInfo Function whose other PIOR configurations are checked.
     * @return true if the other PIOR configurations select this configuration.
     */
    public boolean isSatisfyDepencyCondition(String registerValue, RL78FunInfoBase rl78FunInfo) {
        // Stays false when this is the only configuration.
        boolean isSatisfy = false;
        
        // Iteration follows insertion order of the LinkedHashMap. A configuration that does not
        // list this name keeps the previous result, and the loop stops at the first false, so
        // order can change the outcome.
        for (FunctionPIORInfo functionPIORInfo : rl78FunInfo.getPIORInfoMap().values()) {
            if (this.piorConfigurationName.equals(functionPIORInfo.getPIORConfigurationName()))
                continue;
                
            // Configuration names are looked up here as keys of the pin-number map.
            if (functionPIORInfo.getPIORValueByPinNumber(this.piorConfigurationName) != null) {
                isSatisfy = functionPIORInfo.getPinNumberByPIORRegisterValue(registerValue)
                        .contains(this.piorConfigurationName);
            }
            if (!isSatisfy)
                break;
            
        }
        return isSatisfy;
    }
    
}
