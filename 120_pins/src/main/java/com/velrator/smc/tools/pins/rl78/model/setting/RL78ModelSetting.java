package com.velrator.smc.tools.pins.rl78.model.setting;

import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.pins.allocator.IPinAllocator;
import com.velrator.smc.tools.pins.model.PinFactory;
import com.velrator.smc.tools.pins.model.info.pin.FunInfoBase;
import com.velrator.smc.tools.pins.model.setting.ModelSetting;
import com.velrator.smc.tools.pins.rl78.model.info.pin.FunctionPIORInfo;
import com.velrator.smc.tools.pins.rl78.model.info.pin.RL78FunInfoBase;

import java.util.HashMap;
import java.util.Map;

/**
 * RL78 Model Setting
 */
public class RL78ModelSetting extends ModelSetting {

    /** PIOR Setting Map which is Key:PIOR ID,Value:PIOR Setting Value. */
    private Map<String, String> piorRegisterValueMap;
    /** RL78 Allocator */
    private IPinAllocator allocator;

    /**
     * RL78 Model Setting Constructor
     * 
     * @param ismcProject
     *            ISMC Project
     * @param pinFactory
     *            Pin Factory
     */
    public RL78ModelSetting(ISMCProject ismcProject, PinFactory pinFactory) {
        super(ismcProject, pinFactory);
        // The allocator must be set before the map is built, because createPIORSettingMap reads
        // its model info.
        allocator = pinFactory.getAllocator();
        piorRegisterValueMap = new HashMap<String, String>();
        createPIORSettingMap();
    }

    /**
     * Creates a PIOR setting Map
     */
    private void createPIORSettingMap() {
        // Every function info is cast to RL78FunInfoBase, so a model holding any other kind fails
        // here with ClassCastException.
        for (FunInfoBase oneFunInfo : allocator.getModelInfo().getFunInfoIdMap().values()) {
            RL78FunInfoBase functionInfo = (RL78FunInfoBase) oneFunInfo;
            // If has PIOR in the device
            if (functionInfo.hasPIORInfo()) {
                // Get PIOR Register ID of Function Info
                // is one or more.
                String[] registerIds = functionInfo.getPIORRegisterId().split("/");
                // The register ID may list several registers split by "/", e.g. "A/B" adds entries
                // for both A and B.
                for (String registerId : registerIds) {
                    // A register shared by several functions gets only one entry; the first
                    // default is never overwritten.
                    createPIORSettingMap(registerId);
                }
            }
        }
    }

    /**
     * Creates a PIOR setting Map
     * 
     * @param registerId
     *            PIOR register ID
     */
    private void createPIORSettingMap(String registerId) {
        // If RL78 Model Setting not has PIOR Register, Put PIOR Register to
        // Map.
        if (piorRegisterValueMap.get(registerId) == null) {
            // default value
            piorRegisterValueMap.put(registerId, "00000000");
        }
    }

    /**
     * @param registerId
     *            PIOR register ID
     * @return PIOR register value
     */
    public String getPIORRegisterValue(String registerId) {
        // Returns null for an ID that no function info listed.
        return piorRegisterValueMap.get(registerId);
    }

    /**
     * Set PIOR value
     * 
     * @param registerId
     *            PIOR register ID
     * @param functionPIORInfo
     *            RL78 Function PIOR Information
     * @param value
     *            PIOR Value
     */
    public void setPIORValue(String registerId, FunctionPIORInfo functionPIORInfo, String value) {
        // The value is decimal text and is written as binary without leading zeros, e.g. "2"
        // becomes "10" and "1" becomes "1".
        String valueString = Integer.toBinaryString(Integer.parseInt(value));
        String piorbitRange = functionPIORInfo.getBitRange();
        // The bit range has the form "start_end", e.g. "3_2" gives bitStart 3 and bitEnd 2.
        int bitStart = Integer.parseInt(piorbitRange.split("_")[0]);
        int bitEnd = Integer.parseInt(piorbitRange.split("_")[1]);
        setPIORRegisterValue(registerId, valueString, bitStart, bitEnd);
    }

    /**
     * Set PIOR value Function
     * 
     * @param registerId
     *            PIOR register ID
     * @param value
     *            PIOR Value
     * @param bitStart
     *            PIOR Bit of Function start
     * @param bitEnd
     *            PIOR Bit of Function end
     */
    private void setPIORRegisterValue(String registerId, String value, int bitStart, int bitEnd) {
        // The register string holds bit 7 first and bit 0 last. An ID missing from the map makes
        // this constructor throw NullPointerException.
        StringBuilder oldValue = new StringBuilder(piorRegisterValueMap.get(registerId));
        if (bitStart == bitEnd) {
            // For a single bit, bit n is at string index 7 - n, e.g. bit 3 replaces index 4 only.
            oldValue.replace(8 - bitStart - 1, 8 - bitEnd, value);
        } else {
            oldValue.replace(8 - bitStart - 1, 8 - bitEnd - 1, value);
        }
        // Only existing keys are updated; replace never adds a register.
        piorRegisterValueMap.replace(registerId, oldValue.toString());
    }
}
