/*
 * Value holder for one general register: its number, value, optional source text, value type and
 * the assign groups tied to it. The setters are package-private, so only this package fills it in.
 */
package com.velrator.smc.tools.swcomponent.sms.assignment;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

final class GeneralRegister implements IGeneralRegister {
	
	private int regNum;
	private String regValue;
	private String source;
    private RegisterValueType valueType;
    /**
     * Created on the first addAssignGroup call; a group whose id is already present replaces the
     * earlier group.
     */
    private Map<String,IAssignGroup> assignGroups;
	
    /**
     * Set register number.
     * @param regNum
     */
    void setRegNum(int regNum) {
        this.regNum = regNum;
    }

    /**
     * Set register value.
     * @param regValue
     */
    void setRegValue(String regValue) {
        this.regValue = regValue;
    }
    
    void setSource(String source) {
        this.source = source;
    }

    /**
     * Set register value type.
     * @param valueType
     */
    void setValueType(RegisterValueType valueType) {
        this.valueType = valueType;
    }

    void addAssignGroup(IAssignGroup assignGroup) {
    	if(assignGroup == null) {
    		return;
    	}

    	if(assignGroups == null) {
    		assignGroups = new HashMap<String,IAssignGroup>();
    	}
    	
    	assignGroups.put(assignGroup.getId(), assignGroup);
    }

	@Override
	public int getRegisterNum() {
		return regNum;
	}
	
	@Override
	public String getRegisterName() {
		// The name is derived from the number, e.g. register 3 is named "SMSG3".
		return "SMSG" + regNum;
	}

	@Override
	public String getRegisterValue() {
		return regValue;
	}
	
    @Override
    public String getSource() {
        // Falls back to the register value when no source was set.
        return source != null ? source : regValue;
    }
    
    @Override
    public RegisterValueType getRegisterValueType() {
    	return valueType;
    }
    
    @Override
    public Collection<IAssignGroup> getAssignGroups() {
    	// Returns null, not an empty collection, when no group was ever added.
    	return assignGroups == null ? null : assignGroups.values();
    }
}
