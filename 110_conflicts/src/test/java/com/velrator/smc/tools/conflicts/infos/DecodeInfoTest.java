/*
 * Checks how DecodeInfo turns a problem type into marker values. Its severity maps onto the error,
 * warning and info scale, and its type maps onto the module, pin, interrupt, setting and
 * requirement marker types. Problem types are dynamic proxies, so no real problem source is
 * needed.
 */
package com.velrator.smc.tools.conflicts.infos;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.lang.reflect.Proxy;

import org.junit.jupiter.api.Test;

import com.velrator.smc.service.problem.IProblemType;
import com.velrator.smc.service.problem.IProblemType.Severity;
import com.velrator.smc.service.problem.IProblemType.Type;

class DecodeInfoTest {

	/**
	 * The proxy answers getType with the given type and every other method with the severity, so
	 * it only suits code that asks for the type and the severity.
	 */
	private static IProblemType problemType(Type type, Severity severity) {
		return (IProblemType) Proxy.newProxyInstance(IProblemType.class.getClassLoader(),
				new Class<?>[] { IProblemType.class },
				(proxy, method, args) -> "getType".equals(method.getName()) ? type : severity);
	}

	@Test
	void severityMapsOntoMarkerScale() {
		assertEquals(IDisplayInfo.ERROR, DecodeInfo.getSeverity(problemType(Type.Pin, Severity.Error)));
		assertEquals(IDisplayInfo.WARNING, DecodeInfo.getSeverity(problemType(Type.Pin, Severity.Warning)));
		assertEquals(IDisplayInfo.INFO, DecodeInfo.getSeverity(problemType(Type.Pin, Severity.Info)));
		// Ignore has no level of its own on the marker scale and is shown as info.
		assertEquals(IDisplayInfo.INFO, DecodeInfo.getSeverity(problemType(Type.Pin, Severity.Ignore)));
		// a severity outside the scale is shown as an error
		assertEquals(IDisplayInfo.ERROR, new DisplayInfo("d", IDisplayInfo.MARKER_PIN_TYPE, 5, null).getSeverity());
	}

	@Test
	void problemTypeMapsOntoMarkerType() {
		// Peripheral problems map onto the module marker and Dependency problems onto the
		// requirement marker. Pin, Interrupt and Setting keep matching names.
		assertEquals(IDisplayInfo.MARKER_MODULE_TYPE, DecodeInfo.getType(problemType(Type.Peripheral, Severity.Error)));
		assertEquals(IDisplayInfo.MARKER_PIN_TYPE, DecodeInfo.getType(problemType(Type.Pin, Severity.Error)));
		assertEquals(IDisplayInfo.MARKER_INTERRUPT_TYPE, DecodeInfo.getType(problemType(Type.Interrupt, Severity.Error)));
		assertEquals(IDisplayInfo.MARKER_SETTING_TYPE, DecodeInfo.getType(problemType(Type.Setting, Severity.Error)));
		assertEquals(IDisplayInfo.MARKER_REQUIREMENT_TYPE, DecodeInfo.getType(problemType(Type.Dependency, Severity.Error)));
	}
}
