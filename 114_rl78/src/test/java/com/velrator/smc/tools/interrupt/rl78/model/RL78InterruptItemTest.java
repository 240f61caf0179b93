/*
 * Tests three things: how RL78 vectors become interrupt items, how InterruptModelAdapter reads
 * RL78-only data while returning null for other families, and how bindings of two functions
 * sharing one group vector are kept per function. JDK dynamic proxies answer by method name in
 * place of device objects.
 */
package com.velrator.smc.tools.interrupt.rl78.model;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.velrator.smc.device.rl78.interrupt.IRL78InterruptFunction;
import com.velrator.smc.device.rl78.interrupt.IRL78InterruptInformation;
import com.velrator.smc.device.rl78.interrupt.InterruptType;
import com.velrator.smc.service.device.interruptinformation.IInterruptFunction;
import com.velrator.smc.service.device.interruptinformation.IInterruptInformation;
import com.velrator.smc.service.interrupt.IInterruptBinding;
import com.velrator.smc.tools.interrupt.rl78.page.InterruptBindingHelper;

import java.lang.reflect.Proxy;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.jupiter.api.Test;

class RL78InterruptItemTest {

	/**
	 * Every call on the proxy, including hashCode, equals and toString, is answered from the
	 * method name alone. A null answer for a method with a primitive return type throws
	 * NullPointerException.
	 */
	@SuppressWarnings("unchecked")
	private static <T> T proxy(Class<T> type, java.util.function.Function<String, Object> answer) {
		return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] { type },
				(p, method, args) -> answer.apply(method.getName()));
	}

	/**
	 * Stub function with the given id, type NORMAL and peripheral TAU0. All other methods return
	 * null.
	 */
	private static IRL78InterruptFunction function(String id) {
		return proxy(IRL78InterruptFunction.class, name -> {
			switch (name) {
			case "getId":
				return id;
			case "getType":
				return InterruptType.NORMAL;
			case "getPeripheralName":
				return "TAU0";
			default:
				return null;
			}
		});
	}

	/**
	 * Any method other than getNormalFunctions answers the String "0x0004". Only methods whose
	 * return type accepts a String can be called on it; getNumber would fail the cast.
	 */
	private static IRL78InterruptInformation information(List<IRL78InterruptFunction> functions) {
		return proxy(IRL78InterruptInformation.class,
				name -> name.equals("getNormalFunctions") ? functions : "0x0004");
	}

	@Test
	void rl78VectorWithOneFunctionIsAnItemAndWithSeveralAGroup() {
		// One normal function gives a single InterruptItem, while two, as below, give a
		// GroupInterruptItem.
		assertTrue(IInterruptItem.createInterruptItem(
				information(Collections.singletonList(function("INTTM00")))) instanceof InterruptItem);
		assertTrue(IInterruptItem.createInterruptItem(
				information(Arrays.asList(function("INTP0"), function("INTP6")))) instanceof GroupInterruptItem);
		// A vector with no normal functions gives no item, and so does a plain
		// IInterruptInformation that is not an RL78 one.
		assertNull(IInterruptItem.createInterruptItem(information(Collections.emptyList())));
		assertNull(IInterruptItem.createInterruptItem(proxy(IInterruptInformation.class, name -> null)));
	}

	@Test
	void adapterReadsRl78DataAndLeavesOtherFamiliesOut() {
		IRL78InterruptFunction rl78 = function("INTTM00");
		assertEquals(InterruptType.NORMAL, InterruptModelAdapter.getType(rl78));
		assertEquals("TAU0", InterruptModelAdapter.getPeripheralName(rl78));
		// The normal function list comes through unchanged: one function in, size one out.
		assertEquals(1, InterruptModelAdapter.getNormalFunctions(information(Collections.singletonList(rl78))).size());
		// The vector address comes from the proxy's default answer, so the empty function list
		// does not matter here.
		assertEquals("0x0004", InterruptModelAdapter.getVectorTableAdress(information(Collections.emptyList())));

		// A plain IInterruptFunction has no RL78 accessors, so the adapter returns null for type
		// and peripheral.
		IInterruptFunction other = proxy(IInterruptFunction.class, name -> null);
		assertNull(InterruptModelAdapter.getType(other));
		assertNull(InterruptModelAdapter.getPeripheralName(other));
		assertNull(InterruptModelAdapter.getNormalFunctions(proxy(IInterruptInformation.class, name -> null)));
	}

	@Test
	void bindingsOnOneGroupVectorStayWithTheirOwnFunction() {
		IRL78InterruptFunction intp0 = function("INTP0");
		IRL78InterruptFunction intp6 = function("INTP6");
		GroupInterruptItem group = (GroupInterruptItem) IInterruptItem.createInterruptItem(
				information(Arrays.asList(intp0, intp6)));
		// Gives the group its two functions explicitly so that bindings can be matched to them.
		group.setInterruptFuncs(Arrays.asList(intp0, intp6));
		InterruptController controller = new InterruptController(null);
		InterruptModel model = controller.getInterruptModel();
		// Both function ids map to the same group item, as with a shared vector.
		model.getOriginalInterruptMapList().put("INTP0", group);
		model.getOriginalInterruptMapList().put("INTP6", group);
		// Distinct hashCode answers keep the two bindings apart in hash-based collections. Both
		// report getEffective as true.
		IInterruptBinding binding0 = proxy(IInterruptBinding.class, name -> name.equals("hashCode") ? 0 : name.equals("getEffective") ? true : null);
		IInterruptBinding binding6 = proxy(IInterruptBinding.class, name -> name.equals("hashCode") ? 6 : name.equals("getEffective") ? true : null);

		InterruptBindingHelper helper = controller.getInterruptBindingHelper();
		helper.updateInterruptBinding("INTP0", binding0, false, false);
		helper.updateInterruptBinding("INTP6", binding6, false, false);

		// Although the group has two functions, looking up INTP0 yields only the one its binding
		// belongs to, while the group still holds both bindings.
		assertEquals(1, model.getCgUsedFunctionsByKey("INTP0").size());
		assertEquals(2, group.getInterruptBindings().size());
	}
}
