/*
 * Builds a C1MTAUDMultiPWM unit in memory, with MASTER0 and SLAVE1 children whose options the test
 * declares instead of reading setting files. It then types a period into the master and a duty
 * into the slave and checks the counts they compute. The fields period, duty and operation are
 * filled while build runs, so each test must call build before it uses them.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.multipwm.c1m;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.InputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.DynamicItemIssueChecker;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.multipwm.ip2.DutyvalueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.multipwm.ip2.PulsecycleCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.DynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.StaticItem;

import java.lang.reflect.Proxy;

import org.eclipse.core.runtime.IConfigurationElement;
import org.junit.jupiter.api.Test;

/**
 * A TAUD multiple PWM unit of the RH850C1M: the master channel's period becomes its count register,
 * and a slave's duty becomes the rest of that period after the duty share.
 */
class MultiPwmDutyTest {

	/**
	 * The master's IntervalValue item. It is assigned only in the anonymous master's
	 * initializeOptions, so it stays null until build has made the master's options.
	 */
	private DynamicItem period;
	private DynamicItem duty;
	/**
	 * The unit's Operation option. It starts on CK0 because the option helper selects its first
	 * item.
	 */
	private Option operation;

	@Test
	void periodAndDutyBecomeCounts() {
		build();
		// 80 MHz / 4 = 20000 counts per ms: 0.5 ms is 10000 counts, stored as 9999.
		period.setInput("0.5");
		assertEquals(9999, period.getValue());
		// The slave counts the 75 % of the 10000-count period that follows the 25 % duty.
		duty.setInput("25");
		assertEquals(7500, duty.getValue());
	}

	@Test
	void ck3WithoutDividerOptionCountsTheUndividedClock() {
		build();
		// This unit's setting has no CK3 divider option, so CK3 counts the prescaled clock alone.
		operation.setSelection("CK3");
		period.setInput("0.5");
		// 0.5 ms at 20000 counts per ms is 10000 counts, stored as 10000 - 1 = 9999, the same as
		// with CK0.
		assertEquals(9999, period.getValue());
		duty.setInput("25");
		assertEquals(7500, duty.getValue());
	}

	/** The unit with MASTER0 and SLAVE1, with the options the setting files declare for them. */
	private void build() {
		// The overrides create only channel 0 as master and channel 1 as slave. Any other channel
		// passed to the two add methods adds nothing.
		Allocatable unit = new C1MTAUDMultiPWM() {
			@Override
			protected AllocatableOptionSource initializeOptions() {
				AllocatableOptionSource options = new AllocatableOptionSource(this);
				InputSocket clock = socket("CountingClock");
				options.addInputSocket(clock);
				// 80000000 is 80 MHz. The value is set on the socket after the socket has been
				// added to the options.
				clock.setValue(80000000d);
				options.addInputSocket(socket("slaveClock"));
				// A prescaler input of 4 turns 80 MHz into 20 MHz, which is the 20000 counts per
				// ms the tests trace.
				option(options, "Prescaler", "PCLK4").getAnyItem("PCLK4").setInput("4");
				operation = option(options, "Operation", "CK0", "CK3");
				// Picks channel0, with input "0", as the master channel.
				option(options, "masterchannelsel", "channel0").getAnyItem("channel0").setInput("0");
				return options;
			}

			@Override
			protected void addDefaultChild(Allocatable parent, String channel) {
				if ("0".equals(channel)) {
					parent.addChild(child(new C1MTAUDMaster() {
						@Override
						protected AllocatableOptionSource initializeOptions() {
							AllocatableOptionSource options = new AllocatableOptionSource(this);
							// The default input "1" is read in ms, because IntervalUnit starts on
							// its first item "ms".
							period = dynamic(options, "IntervalValue", "1");
							period.setValueCalculator(new PulsecycleCalculator());
							option(options, "IntervalUnit", "ms", "us");
							options.addInputSocket(socket("slaveClock"));
							return options;
						}
					}, channel));
				}
			}

			@Override
			protected void addDefaultslaveChild(Allocatable parent, String channel) {
				if ("1".equals(channel)) {
					parent.addChild(child(new C1MTAUDSlave() {
						@Override
						protected AllocatableOptionSource initializeOptions() {
							AllocatableOptionSource options = new AllocatableOptionSource(this);
							duty = dynamic(options, "dutyvalue", "50");
							duty.setValueCalculator(new DutyvalueCalculator());
							return options;
						}
					}, channel));
				}
			}
		};
		// The proxy answers getAttribute("channelLevel0") with "0" and every other call with null,
		// so the unit's Level0 channel is "0".
		unit.initialize(null, new Allocator(null, (IConfigurationElement) Proxy.newProxyInstance(
				getClass().getClassLoader(), new Class<?>[] { IConfigurationElement.class },
				(proxy, method, args) -> "getAttribute".equals(method.getName()) && "channelLevel0".equals(args[0]) ? "0" : null)));
		Allocatable master = unit.getChild("MASTER0");
		Allocatable slave = unit.getChild("SLAVE1");
		// The return value is dropped. The calls make the children build their options, which
		// assigns period and duty before attachTo is called on them.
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

	/**
	 * Sets the Level1 channel before addChild, so getId and the slave's Integer.parseInt in
	 * initialize see it.
	 */
	private static Allocatable child(Allocatable child, String channel) {
		child.setChannel(ChannelLevel.Level1, channel);
		return child;
	}

	/**
	 * Each id becomes a StaticItem and the first one is selected. An empty items array makes
	 * items[0] throw ArrayIndexOutOfBoundsException.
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
	 * The caller attaches a value calculator afterwards. Here the item gets only its default input
	 * and an issue checker.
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
		// The input is set after the item is selected; input "1" here repeats its default.
		item.setInput(input);
		return item;
	}
}
