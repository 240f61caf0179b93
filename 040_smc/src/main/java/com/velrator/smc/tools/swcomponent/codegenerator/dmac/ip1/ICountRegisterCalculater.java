/*
 * Validates a count option, given by its id, and stores its value.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.dmac.ip1;

public interface ICountRegisterCalculater {
	void caculate(String optId);
}
