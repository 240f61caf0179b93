/*
 * Tests function allocation against a device built from dynamic proxies, with one function TXD0
 * (id F_TXD0) and one pin numbered 12. The function proxy records every setPinAllocate argument,
 * so the tests can see what reaches the device data. Boolean methods of the proxies answer false,
 * and other methods not handled in the lambdas answer null.
 */
package com.velrator.smc.tools.pins.model.setting;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.velrator.smc.service.device.pininformation.IPinFunction;
import com.velrator.smc.service.device.pininformation.IPinInformation;
import com.velrator.smc.service.device.pininformation.IPinInformationServiceEntry;
import com.velrator.smc.tools.pins.model.info.PinDir;
import com.velrator.smc.tools.pins.sbd.SbdSupport;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.jupiter.api.Test;

class FunSettingBaseTest {

	/** The pin ids the function was told it is allocated to, in call order. */
	private final List<String> devicePinAllocations = new ArrayList<>();

	/** TXD0 on a device whose only pin is number 12. */
	private FunSettingBase newTxd0Setting() {
		IPinInformation pin12 = proxy(IPinInformation.class, (name, args) -> "getNumber".equals(name) ? "12" : null);
		IPinFunction txd0 = proxy(IPinFunction.class, (name, args) -> {
			if ("setPinAllocate".equals(name)) {
				devicePinAllocations.add((String) args[0]);
			}
			return "getName".equals(name) ? "TXD0" : "getId".equals(name) ? "F_TXD0" : null;
		});
		IPinInformationServiceEntry device = proxy(IPinInformationServiceEntry.class,
				(name, args) -> "getFuns".equals(name) ? Collections.singletonList(txd0)
						: "getPins".equals(name) ? Collections.singletonList(pin12) : null);
		return new FunSettingBase("TXD0", device, null);
	}

	@Test
	void allocationSplitsPinAndGroupAndPassesOnlyDevicePins() {
		FunSettingBase setting = newTxd0Setting();

		// "$" separates pin and group: "12$A" gives pin 12 in group A.
		setting.allocatePin("12$A");
		assertEquals("12", setting.getAllocatedPin());
		assertEquals("A", setting.getAllocatedGroup());
		assertTrue(setting.getEffective());

		// Pin 99 is not a device pin, so the device function is told "" while the setting still
		// stores 99.
		setting.allocatePin("99");
		assertEquals("99", setting.getAllocatedPin());
		// One entry per allocatePin call, in call order.
		assertEquals(List.of("12", ""), devicePinAllocations);
	}

	@Test
	void releasingTheAllocationDisablesTheFunctionAndResetsItsDirection() {
		FunSettingBase setting = newTxd0Setting();
		setting.allocatePin("12");
		setting.setFunIO(PinDir.O);

		// An empty pin releases the allocation.
		setting.allocatePin("");

		assertFalse(setting.getEffective());
		assertEquals(PinDir.None, setting.getFunIO());
	}

	@Test
	void secureImportPortNameOfOneDigitIsKeptAsItIs() {
		// A port name with a single digit passes through unchanged.
		assertEquals("P1", SbdSupport.convertFormat("P1"));
	}

	private interface Answer {
		Object answer(String method, Object[] args);
	}

	private static <T> T proxy(Class<T> type, Answer answer) {
		// Boolean methods are answered before the Answer is asked, because a null returned for a
		// primitive boolean would throw NullPointerException when the proxy unboxes it.
		return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] { type },
				(self, method, args) -> method.getReturnType() == boolean.class ? Boolean.FALSE
						: answer.answer(method.getName(), args)));
	}
}
