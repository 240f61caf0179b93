/*
 * Read-only access to general registers by number, plus the count of registers in use.
 */
package com.velrator.smc.tools.swcomponent.sms.assignment;

import java.util.Collection;

public interface IGeneralRegSource {

    int getGeneralRegisterUsedCount();
	
	IGeneralRegister getGeneralRegister(int regNum);	
	
	Collection<IGeneralRegister> getGeneralRegisters();
}
