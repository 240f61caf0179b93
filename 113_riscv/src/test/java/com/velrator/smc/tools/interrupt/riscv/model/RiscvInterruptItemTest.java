/*
 * Tests the RISC-V interrupt items, using dynamic proxies for the device and binding interfaces.
 * It covers which information becomes a GroupInterruptItem, how a priority is written to and read
 * from bindings, and how removing a function's bindings resets its item. Each proxy answers by
 * method name from a lambda, so the tests control every value the items read.
 */
package com.velrator.smc.tools.interrupt.riscv.model;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.velrator.smc.device.riscvtokyo5.interrupt.IRISCVInterruptInformation;
import com.velrator.smc.service.device.interruptinformation.IInterruptFunction;
import com.velrator.smc.service.device.interruptinformation.IInterruptInformation;
import com.velrator.smc.service.interrupt.IInterruptBinding;
import com.velrator.smc.service.interrupt.IInterruptPriority;

import java.lang.reflect.Proxy;
import java.util.Arrays;
import java.util.HashSet;

import org.junit.jupiter.api.Test;

class RiscvInterruptItemTest {

	/**
	 * Object's equals and hashCode are answered by identity, so the proxies behave as distinct
	 * elements in a HashSet. Interface methods go to the answer function, by name, with their
	 * arguments.
	 */
	@SuppressWarnings("unchecked")
	private static <T> T proxy(Class<T> type, java.util.function.BiFunction<String, Object[], Object> answer) {
		return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] { type },
				(p, method, args) -> method.getDeclaringClass() == Object.class
						? (Object) (method.getName().equals("equals") ? p == args[0] : System.identityHashCode(p))
						: answer.apply(method.getName(), args));
	}

	/**
	 * The one-element array is a priority store shared with the test. getPriority reads it, and
	 * any other call stores its first argument there, so the test can see what was written and
	 * change what is read.
	 */
	private static IInterruptPriority priority(int[] level) {
		return proxy(IInterruptPriority.class, (name, args) -> {
			if (name.equals("getPriority")) {
				return level[0];
			}
			level[0] = (Integer) args[0];
			return null;
		});
	}

	/**
	 * The binding answers getEffective with the given flag and every other method with the
	 * priority proxy, which may be null.
	 */
	private static IInterruptBinding binding(boolean effective, IInterruptPriority priority) {
		return proxy(IInterruptBinding.class,
				(name, args) -> name.equals("getEffective") ? (Object) effective : priority);
	}

	@Test
	void onlyRiscvInformationBecomesAGroupItemNumberedByItsVector() {
		// getNumber returns the short 45, and any other method returns "GROUP0".
		IRISCVInterruptInformation info = proxy(IRISCVInterruptInformation.class,
				(name, args) -> name.equals("getNumber") ? (Object) (short) 45 : "GROUP0");
		IInterruptItem item = IInterruptItem.createInterruptItem(info);
		assertTrue(item instanceof GroupInterruptItem);
		assertEquals("45", item.getNumber());
		assertEquals("GROUP0", ((GroupInterruptItem) item).getGroup());
		// Information that does not implement the RISC-V interface gives no item.
		assertNull(IInterruptItem.createInterruptItem(proxy(IInterruptInformation.class, (name, args) -> null)));
	}

	@Test
	void priorityIsWrittenToEffectiveBindingsOnlyAndReadBackFromThem() {
		GroupInterruptItem item = new GroupInterruptItem(proxy(IRISCVInterruptInformation.class,
				(name, args) -> name.equals("getNumber") ? (Object) (short) 1 : null));
		int[] effectiveLevel = { 15 };
		int[] idleLevel = { 15 };
		// Both stores start at 15; the first binding is effective and the second is not.
		item.setInterruptBindings(new HashSet<IInterruptBinding>(Arrays.asList(
				binding(true, priority(effectiveLevel)), binding(false, priority(idleLevel)))));
		// Only the effective binding's store changes, to 4.
		item.setPriority(4);
		assertEquals(4, effectiveLevel[0]);
		assertEquals(15, idleLevel[0]);
		// Changing the store directly shows that getPriority reads the effective binding rather
		// than a value kept in the item.
		effectiveLevel[0] = 7;
		assertEquals(7, item.getPriority().intValue());
	}

	@Test
	void removingAFunctionsBindingsOneByOneResetsItsItem() {
		InterruptController controller = new InterruptController(null);
		InterruptModel model = controller.getInterruptModel();
		IRISCVInterruptInformation info = proxy(IRISCVInterruptInformation.class,
				(name, args) -> name.equals("getNumber") ? (Object) (short) 1 : name.equals("getId") ? "V" : null);
		GroupInterruptItem item = new GroupInterruptItem(info);
		IInterruptFunction function = proxy(IInterruptFunction.class,
				(name, args) -> name.equals("getId") ? "A" : name.equals("getAllocate") ? info : null);
		// The item and function are registered under V and A, the ids the proxies return, so the
		// helper can reach the item from function A.
		model.getOriginalInterruptByVectNumList().put("V", item);
		model.getOriginalInterruptFuncList().put("A", function);
		item.setSelection(FunctionItem.create(function, item));
		// Two effective bindings with no priority object.
		IInterruptBinding[] bindings = { binding(true, null), binding(true, null) };
		for (IInterruptBinding one : bindings) {
			// Each binding goes through the helper for function A with both flags false, and again
			// below with both flags true. After the second pass the item holds no bindings.
			controller.getInterruptBindingHelper().updateInterruptBinding("A", one, false, false);
		}
		item.setPriority(3);
		for (IInterruptBinding one : bindings) {
			controller.getInterruptBindingHelper().updateInterruptBinding("A", one, true, true);
		}
		assertTrue(item.getInterruptBindings().isEmpty());
		// After the last binding is gone, the priority is 15, the starting level used above, not
		// the 3 set before removal.
		assertEquals(15, item.getPriority().intValue());
	}
}
