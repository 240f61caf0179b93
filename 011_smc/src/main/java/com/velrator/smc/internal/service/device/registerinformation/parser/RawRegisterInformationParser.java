/*
 * Supplies raw register records; each call returns a new list the caller may modify.
 */
package com.velrator.smc.internal.service.device.registerinformation.parser;

import java.util.Collection;
import java.util.LinkedList;

public class RawRegisterInformationParser {

	public Collection<RawRegisterInformation> getRegister() {
		return new LinkedList<RawRegisterInformation>();
	}
}
