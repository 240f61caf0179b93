/*
 * Checks the pulse-width value of a U2A one-shot pulse output using options built inside the test
 * rather than read from a setting file. An anonymous unit supplies an 80 MHz counting clock,
 * prescaler and operation options, no masters and a single slave on channel 1. The allocator's
 * configuration element is a proxy that answers only the channelLevel0 attribute. After
 * initialization the test sets microsecond inputs on the slave's width item, then checks the
 * computed count and the range issue.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.oneshotpulseoutput.u2a;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.InputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.DynamicItemIssueChecker;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.IItemIssueChecker;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.OutRangeIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.oneshotpulseoutput.ip2.DutyvalueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.DynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.StaticItem;

import java.lang.reflect.Proxy;

import org.eclipse.core.runtime.IConfigurationElement;
import org.junit.jupiter.api.Test;

/**
 * A one-shot pulse output unit of the RH850U2A: the pulse width set on a slave channel becomes a
 * 16-bit count of the unit's divided counting clock.
 */
class PulseWidthTest {

	/**
	 * Assigned inside the slave's initializeOptions, so it stays null until that slave's options
	 * are created.
	 */
	private DynamicItem width;

	@Test
	void pulseWidthBecomesCountOfTheUnitClock() {
		Allocatable unit = new U2ATAUDOneShotPulseOutput() {
			@Override
			protected AllocatableOptionSource initializeOptions() {
				AllocatableOptionSource options = new AllocatableOptionSource(this);
				InputSocket clock = new InputSocket();
				clock.setKey("CountingClock");
				options.addInputSocket(clock);
				// The clock value is set after the socket has been added to the option source.
				clock.setValue(80000000d);
				// Only the PCLK1 item exists, and it is selected with input "1".
				option(options, "Prescaler", "PCLK1").getAnyItem("PCLK1").setInput("1");
				option(options, "Operation", "CK0");
				return options;
			}

			// Left empty, so the unit gets no master children.
			@Override
			protected void addDefaultChild(Allocatable parent, String channel) {
			}

			@Override
			protected void addDefaultslaveChild(Allocatable parent, String channel) {
				// Only channel "1" gets a child, which makes "SLAVE1" the unit's only child.
				if ("1".equals(channel)) {
					U2ATAUDSlave slave = new U2ATAUDSlave() {
						@Override
						protected AllocatableOptionSource initializeOptions() {
							AllocatableOptionSource options = new AllocatableOptionSource(this);
							// The helper selects the first item, so the width is entered in
							// microseconds.
							option(options, "dutyvalueUnit", "us", "ms");
							// The slave clock socket is added without a value of its own.
							InputSocket slaveClock = new InputSocket();
							slaveClock.setKey("slaveClock");
							options.addInputSocket(slaveClock);
							Option option = new Option();
							option.setId("dutyvalue");
							// The width item starts at input "1". DynamicItemIssueChecker checks
							// its range and DutyvalueCalculator computes its count.
							width = new DynamicItem();
							width.setId("dutyvalue");
							width.setDefaultInput("1");
							width.setIssueChecker(new DynamicItemIssueChecker());
							width.setValueCalculator(new DutyvalueCalculator());
							option.addValue(width);
							options.addOption(option);
							// The selection is made only after the item has been added, and the
							// input is set last.
							option.setSelection("dutyvalue");
							width.setInput("1");
							return options;
						}
					};
					slave.setChannel(ChannelLevel.Level1, channel);
					parent.addChild(slave);
				}
			}
		};
		// The proxy returns "0" for getAttribute("channelLevel0") and null for every other call.
		unit.initialize(null, new Allocator(null, (IConfigurationElement) Proxy.newProxyInstance(
				getClass().getClassLoader(), new Class<?>[] { IConfigurationElement.class },
				(proxy, method, args) -> "getAttribute".equals(method.getName()) && "channelLevel0".equals(args[0]) ? "0" : null)));
		// The result is not used. The test relies on this lookup to have the slave's options
		// built, so that width is assigned before the next line.
		unit.getChild("SLAVE1").getAdapter(IAllocatableOptionSource.class);
		width.attachTo(null);

		// 80 counts per microsecond: 10 us is 800 counts.
		width.setInput("10");
		// At 80 counts per microsecond, 10 us times 80 gives 800.
		assertEquals(800, width.getValue());
		// The longest pulse is 65535 counts, 819.1875 us.
		width.setInput("820");
		// 820 us times 80 is 65600, above 65535, so the checker reports an out-of-range issue.
		// 819.1875 us is exactly 65535 counts.
		assertTrue(width.getAdapter(IItemIssueChecker.class).getIssue() instanceof OutRangeIssue);
	}

	/**
	 * Adds one static item per id in order, registers the option and selects the first id. At
	 * least one id is needed, or items[0] throws ArrayIndexOutOfBoundsException.
	 */
	private static Option option(AllocatableOptionSource options, String id, String... items) {
		Option option = new Option();
		option.setId(id);
		for (String itemId : items) {
			StaticItem item = new StaticItem();
			item.setId(itemId);
			option.addValue(item);
		}
		options.addOption(option);
		option.setSelection(items[0]);
		return option;
	}
}
