/*
 * Tests the count calculations of a U2C TAUD PWM unit through the setting model. build() makes a
 * U2CTAUDPWM whose option loading is overridden with hand-built options (80 MHz counting clock,
 * prescaler 4, operation CK0 or CK3, master channel 0), with one master child on channel 0 and one
 * slave child on channel 1. It keeps the master's IntervalValue item in period and the slave's
 * dutyvalue item in duty. The tests set inputs on those items and read back their values or
 * issues. The slave test instead attaches conditions to a bare unit and changes its options.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.pwm.u2c;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.InputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.DynamicItemIssueChecker;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.IItemIssueChecker;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.OutRangeIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.pwm.ip1.ParentAllocatableCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.pwm.ip1.ParentAllocatableMasterCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.pwm.ip2.TAUJDutyvalueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.DynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.StaticItem;

import java.lang.reflect.Proxy;

import org.eclipse.core.runtime.IConfigurationElement;
import org.junit.jupiter.api.Test;

/**
 * A TAUD PWM unit of the RH850U2C: the master channel's period becomes its count register, and a
 * slave's duty becomes a count of that period; both counters are 16 bits.
 */
class PwmDutyTest {

	/**
	 * Assigned inside the master's initializeOptions override during build(), and null until then,
	 * so each test calls build() before using it.
	 */
	private DynamicItem period;
	private DynamicItem duty;
	/**
	 * The unit's Operation option, kept so a test can switch the counting clock source from CK0 to
	 * CK3.
	 */
	private Option operation;

	@Test
	void periodAndDutyBecomeCounts() {
		build();
		// 80 MHz / 4 = 20000 counts per ms: 0.5 ms is 10000 counts, stored as 9999.
		period.setInput("0.5");
		assertEquals(9999, period.getValue());
		// 25 % of the 10000-count period.
		duty.setInput("25");
		// A duty of 25 % is taken of the full 10000 counts, not of the stored 9999, which gives
		// 2500.
		assertEquals(2500, duty.getValue());
	}

	@Test
	void ck3WithoutDividerOptionCountsTheUndividedClock() {
		build();
		// This unit's setting has no CK3 divider option, so CK3 counts the prescaled clock alone.
		operation.setSelection("CK3");
		period.setInput("0.5");
		assertEquals(9999, period.getValue());
		duty.setInput("25");
		assertEquals(2500, duty.getValue());
		// The TAUJ duty calculator reads the same parent options.
		duty.setValueCalculator(new TAUJDutyvalueCalculator());
		// Attached again after the calculator is swapped, as build() does after creating the
		// items, so the value comes from the TAUJ calculator.
		duty.attachTo(null);
		assertEquals(2500, duty.getValue());
	}

	@Test
	void periodBeyondSixteenBitsIsOutOfRangeAndFullDutyNoLongerFits() {
		build();
		// The longest period is 65536 counts, 3.2768 ms.
		period.setInput("4");
		// 4 ms needs 80000 counts, which is above the 65536 limit, so the period item reports an
		// out-of-range issue.
		assertTrue(period.getAdapter(IItemIssueChecker.class).getIssue() instanceof OutRangeIssue);
		// At the saturated period 100 % cannot be reached; 99.998 % of 65536 counts still can.
		duty.setInput("100");
		// 100 % of 65536 counts is 65536, one more than a 16-bit register holds.
		assertTrue(duty.getAdapter(IItemIssueChecker.class).getIssue() instanceof OutRangeIssue);
		duty.setInput("99.998");
		assertFalse(duty.getAdapter(IItemIssueChecker.class).getIssue() instanceof OutRangeIssue);
		assertEquals(65535, duty.getValue());
	}

	@Test
	void slaveIsUsedOnlyAboveTheSelectedMasterWhenEnabled() {
		// Created with no owner. The override below hands this same source to the unit, so options
		// added after construction are the ones the conditions read.
		AllocatableOptionSource options = new AllocatableOptionSource(null);
		Allocatable unit = new U2CTAUDPWM() {
			@Override
			protected AllocatableOptionSource initializeOptions() {
				return options;
			}
		};
		Option master = option(options, "masterchannelsel", "channel0", "channel2");
		Option slave3 = option(options, "slavechannel3", "Disable", "Enable");
		// The condition for slave channel 3 stays false while the slavechannel3 option is set to
		// Disable.
		ParentAllocatableCondition third = new ParentAllocatableCondition(3);
		third.attachTo(unit);
		// 2 is checked against the selected masterchannelsel item, which is channel0 at first, so
		// the condition stays false until channel2 is selected.
		ParentAllocatableMasterCondition masterTwo = new ParentAllocatableMasterCondition(2);
		masterTwo.attachTo(unit);

		assertFalse(third.getEffective());
		slave3.setSelection("Enable");
		assertTrue(third.getEffective());
		assertFalse(masterTwo.getEffective());
		master.setSelection("channel2");
		assertTrue(masterTwo.getEffective());
		// A masked (absent) slave option is never used.
		ParentAllocatableCondition fifth = new ParentAllocatableCondition(5);
		fifth.attachTo(unit);
		assertFalse(fifth.getEffective());
	}

	/** The unit with MASTER0 and SLAVE1, with the options the setting files declare for them. */
	private void build() {
		// The overrides replace option loading and add default children only for master channel 0
		// and slave channel 1. Every other channel gets no child.
		Allocatable unit = new U2CTAUDPWM() {
			@Override
			protected AllocatableOptionSource initializeOptions() {
				AllocatableOptionSource options = new AllocatableOptionSource(this);
				InputSocket clock = socket("CountingClock");
				options.addInputSocket(clock);
				// 80 MHz counting clock. With the prescaler input 4 below this gives 20 MHz, or
				// 20000 counts per ms.
				clock.setValue(80000000d);
				options.addInputSocket(socket("slaveClock"));
				option(options, "Prescaler", "PCLK4").getAnyItem("PCLK4").setInput("4");
				operation = option(options, "Operation", "CK0", "CK3");
				option(options, "masterchannelsel", "channel0").getAnyItem("channel0").setInput("0");
				return options;
			}

			@Override
			protected void addDefaultChild(Allocatable parent, String channel) {
				if ("0".equals(channel)) {
					parent.addChild(child(new U2CTAUDMaster() {
						@Override
						protected AllocatableOptionSource initializeOptions() {
							AllocatableOptionSource options = new AllocatableOptionSource(this);
							period = dynamic(options, "IntervalValue", "1");
							option(options, "IntervalUnit", "ms", "us");
							options.addInputSocket(socket("slaveClock"));
							option(options, "interruptNumber", "INTTAUD0I0");
							// Runs the component's own option setup on the hand-built source,
							// after all of its options have been added.
							initializeOptionSource(options);
							return options;
						}
					}, channel));
				}
			}

			@Override
			protected void addDefaultslaveChild(Allocatable parent, String channel) {
				if ("1".equals(channel)) {
					parent.addChild(child(new U2CTAUDSlave() {
						@Override
						protected AllocatableOptionSource initializeOptions() {
							AllocatableOptionSource options = new AllocatableOptionSource(this);
							duty = dynamic(options, "dutyvalue", "50");
							option(options, "interruptNumber", "INTTAUD0I1");
							initializeOptionSource(options);
							return options;
						}
					}, channel));
				}
			}
		};
		// The proxy answers only getAttribute("channelLevel0"), and answers it with "0"; every
		// other call returns null.
		unit.initialize(null, new Allocator(null, (IConfigurationElement) Proxy.newProxyInstance(
				getClass().getClassLoader(), new Class<?>[] { IConfigurationElement.class },
				(proxy, method, args) -> "getAttribute".equals(method.getName()) && "channelLevel0".equals(args[0]) ? "0" : null)));
		Allocatable master = unit.getChild("MASTER0");
		Allocatable slave = unit.getChild("SLAVE1");
		// These getAdapter calls come before attachTo: period and duty are assigned only inside
		// the initializeOptions overrides, and both must be set before attachTo is called on them.
		master.getAdapter(IAllocatableOptionSource.class);
		slave.getAdapter(IAllocatableOptionSource.class);
		period.attachTo(null);
		duty.attachTo(null);
	}

	private static InputSocket socket(String key) {
		InputSocket socket = new InputSocket();
		socket.setKey(key);
		return socket;
	}

	private static Allocatable child(Allocatable child, String channel) {
		child.setChannel(ChannelLevel.Level1, channel);
		return child;
	}

	/**
	 * Adds static items in the given order and selects the first. At least one item id is
	 * required, otherwise items[0] throws ArrayIndexOutOfBoundsException.
	 */
	private static Option option(AllocatableOptionSource options, String id, String... items) {
		Option option = new Option();
		option.setId(id);
		option.setEnabled(true);
		for (String itemId : items) {
			StaticItem item = new StaticItem();
			item.setId(itemId);
			option.addValue(item);
		}
		options.addOption(option);
		option.setSelection(items[0]);
		return option;
	}

	/**
	 * Builds one option holding one dynamic item with the same id, then selects the item and gives
	 * it its input. The issue checker lets tests read range issues.
	 */
	private static DynamicItem dynamic(AllocatableOptionSource options, String id, String input) {
		Option option = new Option();
		option.setId(id);
		DynamicItem item = new DynamicItem();
		item.setId(id);
		item.setDefaultInput(input);
		item.setIssueChecker(new DynamicItemIssueChecker());
		option.addValue(item);
		options.addOption(option);
		option.setSelection(id);
		item.setInput(input);
		return item;
	}
}
