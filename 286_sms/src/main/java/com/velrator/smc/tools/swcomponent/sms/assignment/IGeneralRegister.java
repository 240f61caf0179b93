/*
 * Read side of one general register: its number, name, value, source, value type and linked assign
 * groups.
 */
package com.velrator.smc.tools.swcomponent.sms.assignment;

import java.util.Collection;

public interface IGeneralRegister {

    int getRegisterNum();
    
	String getRegisterName();	

	String getRegisterValue();	
	
	String getSource();	

	RegisterValueType getRegisterValueType();
	
	Collection<IAssignGroup> getAssignGroups();
}
