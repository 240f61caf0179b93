/*
 * Contract for the calculator AbstractPCM returns from getAdapter; it takes a channel field
 * string.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.phasecountingmode.ip1;

public interface IIntervalRegisterCaculater {
	public void caculate(String fieldChannel);
}
