/*
 * Checks that the CC-RH toolchain adapter exposes the selected RTOS and the toolchain name as
 * globals, with dynamic-proxy stubs standing in for the toolchain interfaces.
 */
package com.velrator.smc.toolchain.ccrh.internal;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.lang.reflect.Proxy;
import java.util.Map;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

import com.velrator.smc.content.Global;
import com.velrator.smc.content.IGlobalSource;
import com.velrator.smc.service.toolchain.IItem;
import com.velrator.smc.service.toolchain.IOption;
import com.velrator.smc.service.toolchain.IToolchain;

class CCRHToolchainGlobalSourceTest {

	@SuppressWarnings("unchecked")
	private static <T> T answer(Class<T> type, Map<String, Object> answers) {
		// Each stub answers a call by looking up the method's name in the map, so overloads share
		// one answer and any unlisted method returns null.
		return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] { type },
				(proxy, method, args) -> answers.get(method.getName()));
	}

	@Test
	void selectedRtosBecomesToolchainGlobal() {
		IItem item = answer(IItem.class, Map.of("getValue", "RI850V4"));
		IOption rtos = answer(IOption.class, Map.of("getSelection", "ri850v4", "getItem", item));
		IToolchain toolchain = answer(IToolchain.class,
				Map.of("getOption", rtos, "getName", "CC-RH", "getDisplay", "CC-RH"));

		CCRHToolchainAdapter adapter = new CCRHToolchainAdapter();
		adapter.initialize(toolchain);
		Map<String, String> globals = adapter.getAdapter(IGlobalSource.class).getGlobals(null).stream()
				.collect(Collectors.toMap(Global::getId, Global::getValue));

		// The rtos global takes the item's value "RI850V4", not the option's selection "ri850v4".
		assertEquals("RI850V4", globals.get("Toolchain.rtos"));
		assertEquals("CC-RH", globals.get("Toolchain.Name"));
	}
}
