/*
 * Unmarshals a small interruptdefault document with JAXB and checks the default vector looked up
 * by function name. A name listed twice keeps its first entry, and an unknown name gives null.
 */
package com.velrator.smc.tools.interrupt.model;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.io.StringReader;

import javax.xml.bind.JAXBContext;

import org.junit.jupiter.api.Test;

class InterruptDynamicDefaultTest {

	@Test
	void defaultVectorOfADynamicInterruptIsTheFirstEntryForItsFunction() throws Exception {
		String xml = "<interruptdefault>" //$NON-NLS-1$
				+ "<interrupt name=\"CMT2_CMI2\" defaultVect=\"128\"/>" //$NON-NLS-1$
				+ "<interrupt name=\"SCI0_RXI0\" defaultVect=\"170\"/>" //$NON-NLS-1$
				+ "<interrupt name=\"CMT2_CMI2\" defaultVect=\"129\"/>" //$NON-NLS-1$
				+ "</interruptdefault>"; //$NON-NLS-1$
		// The context is created for the root class and reads straight from the string, so no file
		// is needed.
		InterruptDynamicDefault defaults = (InterruptDynamicDefault) JAXBContext
				.newInstance(InterruptDynamicDefault.class).createUnmarshaller().unmarshal(new StringReader(xml));

		// CMT2_CMI2 appears first with 128 and later with 129, and the lookup returns the first,
		// 128.
		assertEquals("128", defaults.getDefaultVectNumByFunctId("CMT2_CMI2")); //$NON-NLS-1$ //$NON-NLS-2$
		assertEquals("170", defaults.getDefaultVectNumByFunctId("SCI0_RXI0")); //$NON-NLS-1$ //$NON-NLS-2$
		// A name absent from the document gives null rather than an empty string.
		assertNull(defaults.getDefaultVectNumByFunctId("TPU0_TGI0A")); //$NON-NLS-1$
	}
}
