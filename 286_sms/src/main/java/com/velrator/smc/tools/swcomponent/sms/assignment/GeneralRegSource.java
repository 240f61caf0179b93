/*
 * Holds general registers keyed by register number, plus a separate counter of registers in use.
 * Package-private methods fill it and the public interface methods only read it; clear resets both
 * the map and the counter.
 */
package com.velrator.smc.tools.swcomponent.sms.assignment;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

final class GeneralRegSource implements IGeneralRegSource {
    
    private int generalRegUsedCount = 0;
	/**
	 * A register added under a number that is already present replaces the old one but keeps the
	 * original place in iteration order.
	 */
	private Map<Integer,IGeneralRegister> generalRegsMap = new LinkedHashMap<Integer,IGeneralRegister>();
	
	/**
	 * Add general register
	 * @param generalRegister
	 */
	void addGeneralRegister(IGeneralRegister generalRegister) {
		if(generalRegister == null || generalRegister.getRegisterNum() < 0) {
			return;
		}
		
		generalRegsMap.put(generalRegister.getRegisterNum(), generalRegister);
	}
	
	/**
	 * Add default value general register
	 * @param regNum
	 * @param regValue
	 */
	void addDefaultGeneralRegister(int regNum, String regValue) {
	    // Builds a DEFAULT-typed register; negative numbers and null or empty values are skipped.
	    if(regNum < 0 || regValue == null || regValue.isEmpty()) {
	        return;
	    }

	    GeneralRegister generalReg = new GeneralRegister();
	    generalReg.setRegNum(regNum);
	    generalReg.setRegValue(regValue);
	    generalReg.setValueType(RegisterValueType.DEFAULT);

	    addGeneralRegister(generalReg);	    
	}
	
	/**
	 * The counter is independent of the map: only this call raises it and only clear resets it.
	 */
	void addGeneralRegisterUsed() {
	    generalRegUsedCount++;
	}
	
	/**
	 * Clear all data.
	 */
	void clear() {
	    generalRegUsedCount = 0;
		generalRegsMap.clear();
	}
	
    /** 
     * {@inheritDoc} <br> 
     * @see com.velrator.smc.tools.swcomponent.sms.assignment.IGeneralRegSource#getGeneralRegisterUsedCount()
     */
    @Override
    public int getGeneralRegisterUsedCount() {
        return generalRegUsedCount;
    }
    
    @Override
    public IGeneralRegister getGeneralRegister(int regNum) {
        return generalRegsMap.get(regNum);
    }
    
    @Override
    public Collection<IGeneralRegister> getGeneralRegisters() {
        // Returns the map's live values view, so it reflects later adds and clear.
        return generalRegsMap.values();
    }
}
