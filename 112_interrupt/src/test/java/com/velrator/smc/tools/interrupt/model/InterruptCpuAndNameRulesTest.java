/*
 * Checks the per-CPU rules of interrupt items and the handler name checks of InterruptStatus.
 * CPUSingleData keeps exactly one checked CPU among the enabled ones. A MultiCoreInterruptItem
 * starts with its first CPU disabled and none checked. Handler names are tested for invalid forms
 * before reserved ones.
 */
package com.velrator.smc.tools.interrupt.model;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class InterruptCpuAndNameRulesTest {

	@Test
	void singleCpuItemKeepsExactlyOneEnabledCpuChecked() {
		// A new CPUSingleData starts with PE0 checked and PE1 disabled.
		CPUSingleData data = new CPUSingleData(new String[] { "PE0", "PE1" });
		assertTrue(data.getDataValue("PE0"));
		// A disabled CPU cannot be chosen.
		data.changeDataValue("PE1", true);
		assertFalse(data.getDataValue("PE1"));

		data.changeEnableValue("PE0", true);
		data.changeEnableValue("PE1", true);
		// Once both CPUs are enabled, choosing PE1 unchecks PE0, so exactly one stays chosen.
		data.changeDataValue("PE1", true);
		assertTrue(data.getDataValue("PE1"));
		assertFalse(data.getDataValue("PE0"));

		// Disabling the chosen CPU hands the choice back to the first one.
		data.changeEnableValue("PE1", false);
		assertTrue(data.getDataValue("PE0"));
		assertFalse(data.getDataValue("PE1"));
	}

	@Test
	void multiCoreItemStartsWithFirstCpuDisabledAndNoneChecked() {
		MultiCoreInterruptItem item = new MultiCoreInterruptItem(null, null);
		item.setCPUSupport("PE0,PE1");
		// initialize runs after setCPUSupport, which gives the CPU list as a comma-separated
		// string.
		item.initialize();
		assertFalse(item.getCPUEnable("PE0"));
		assertTrue(item.getCPUEnable("PE1"));
		assertFalse(item.getCPUStatus("PE1"));
		item.changeCPUStatus("PE1", true);
		assertTrue(item.getMultiData("PE1").isCheck());
	}

	@Test
	void handlerNameIsCheckedForInvalidThenReservedNames() {
		// A name starting with a digit gives "Number", a hyphen gives "Invalid", and the
		// placeholder prompt text counts as "Empty".
		assertEquals("Number", InterruptStatus.getInterruptStatus(true, "1isr", null, "1", 32, null));
		assertEquals("Invalid", InterruptStatus.getInterruptStatus(true, "my-isr", null, "1", 32, null));
		assertEquals("Empty", InterruptStatus.judgeInvalid(true, "Type your interrupt handler name"));
		// eiint12 passes the syntax checks but is treated as reserved, which is reported as
		// "eiintm".
		assertEquals("eiintm", InterruptStatus.getInterruptStatus(true, "eiint12", null, "1", 32, null));
		// judgeDefault returns an empty string for eiint32 and for eiint1a with 32 given, so
		// neither name counts as reserved.
		assertEquals("", InterruptStatus.judgeDefault(true, "eiint32", 32));
		assertEquals("", InterruptStatus.judgeDefault(true, "eiint1a", 32));
	}
}
