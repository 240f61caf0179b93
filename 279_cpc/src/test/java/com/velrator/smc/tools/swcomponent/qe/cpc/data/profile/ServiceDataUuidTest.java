/*
 * Checks which UUID strings ServiceData accepts and which message it reports for the others.
 */
package com.velrator.smc.tools.swcomponent.qe.cpc.data.profile;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.velrator.smc.tools.swcomponent.qe.cpc.message.Messages;

import org.junit.jupiter.api.Test;

class ServiceDataUuidTest {

	private static String errorFor(String uuid) {
		ServiceData service = new ServiceData(null, false);
		service.setUuid(uuid);
		return service.getErrorMessageForUuid();
	}

	@Test
	void only16And128BitHexUuidsAreAccepted() {
		// Accepted forms are 0x with four hex digits, or 32 hex digits in 8-4-4-4-12 groups.
		assertNull(errorFor("0x180D"));
		assertNull(errorFor("00112233-4455-6677-8899-AABBCCDDEEFF"));
		// Too few digits or a non-hex G give E_QE002_0003; a blank string gives E_QE002_0002.
		assertEquals(Messages.E_QE002_0003, errorFor("0x18"));
		assertEquals(Messages.E_QE002_0003, errorFor("0x18G0"));
		assertEquals(Messages.E_QE002_0002, errorFor(" "));
	}
}
