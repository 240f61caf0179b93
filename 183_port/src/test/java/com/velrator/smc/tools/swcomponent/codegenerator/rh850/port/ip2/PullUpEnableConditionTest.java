package com.velrator.smc.tools.swcomponent.codegenerator.rh850.port.ip2;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatableeditor.EditorGeneratedAllcatable;
import com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.port.u2c.U2CPortItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.StaticItem;

import java.lang.reflect.Proxy;

import org.eclipse.core.runtime.IConfigurationElement;
import org.junit.jupiter.api.Test;

/**
 * The port-wide pull-up setting of a port applies while one of its pins is set to pull up, or
 * while its non-output pins include both an input and an unused or resistor-free pin and some pin
 * can pull up.
 */
class PullUpEnableConditionTest {

	@Test
	void pullUpFollowsThePinsOfThePort() {
		Allocatable port = new EditorGeneratedAllcatable() {
			public String getId() {
				return "PORT0";
			}

			public String getName() {
				return getId();
			}

			public String getType() {
				return "PORT";
			}

			protected String getSettingId() {
				return null;
			}

			protected String getBindingId() {
				return null;
			}

			@Override
			protected boolean hasSetting() {
				return false;
			}

			@Override
			protected AbstractCompositeSource initializeComposite() {
				return null;
			}
		};
		port.setChannel(ChannelLevel.Level1, "0");
		Option[] use = new Option[2];
		Option[] resistor = new Option[2];
		for (int bit = 0; bit < 2; bit++) {
			U2CPortItem pin = new U2CPortItem("PORT") {
				@Override
				protected boolean hasSetting() {
					return false;
				}
			};
			AllocatableOptionSource options = (AllocatableOptionSource) pin.getAdapter(IAllocatableOptionSource.class);
			use[bit] = option(options, "UseStatus", "Unuse", "In", "Out");
			resistor[bit] = option(options, "resistorstatus", "resistorUnuse", "resistorPullup", "resistorPulldown");
			pin.setChannel(ChannelLevel.Level2, Integer.toString(bit));
			port.addChild(pin);
		}
		port.initialize(null, new Allocator(null, (IConfigurationElement) Proxy.newProxyInstance(
				getClass().getClassLoader(), new Class<?>[] { IConfigurationElement.class }, (proxy, method, args) -> null)));
		PullUpEnableCondition condition = new PullUpEnableCondition();
		condition.attachTo(port.getChildren().iterator().next());

		// Both pins unused: no input to pull up.
		assertFalse(condition.getEffective());
		// One input pin without resistor and one unused pin.
		use[0].setSelection("In");
		assertTrue(condition.getEffective());
		// Output pins are not counted, so the input pin is on its own with another resistor.
		use[1].setSelection("Out");
		resistor[0].setSelection("resistorPulldown");
		assertFalse(condition.getEffective());
		// A pin set to pull up decides on its own.
		resistor[0].setSelection("resistorPullup");
		assertTrue(condition.getEffective());
	}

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
