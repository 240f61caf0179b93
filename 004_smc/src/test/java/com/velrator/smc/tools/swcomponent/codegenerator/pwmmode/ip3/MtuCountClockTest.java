package com.velrator.smc.tools.swcomponent.codegenerator.pwmmode.ip3;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.velrator.smc.tools.swcomponent.codegenerator.pin.PinBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.pwmmode.rx231.RX231MTU;
import com.velrator.smc.tools.swcomponent.codegenerator.pwmmode.rx66t.RX66TMTU;
import com.velrator.smc.tools.swcomponent.codegenerator.pwmmode.rx71m.RX71MMTU;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.StaticItem;

import java.util.Set;
import java.util.TreeSet;

import org.junit.jupiter.api.Test;

/**
 * The count clock option of an MTU channel in PWM mode offers only the clocks that channel has: the
 * MTU3a table of the RX71M family, or the table of a device that brings its own.
 */
class MtuCountClockTest {

	private static final String[] CLOCKS = { "Div1", "Div256", "Div4096", "ExtC", "ExtD", "Pin1A", "CasMtu2" };

	@Test
	void channelKeepsOnlyItsClocks() {
		assertEquals(Set.of("Div1", "Div256", "ExtC", "ExtD", "Pin1A"), offered(new RX71MMTU(), "0"));
		assertEquals(Set.of("Div1", "Div256", "CasMtu2"), offered(new RX71MMTU(), "1"));
		assertEquals(Set.of("Div1", "Div256", "ExtC", "ExtD"), offered(new RX71MMTU(), "9"));
	}

	@Test
	void deviceTableReplacesTheMtu3aOne() {
		// On RX231, channel 0 has neither PCLK/256 nor the MTIOC1A clock.
		assertEquals(Set.of("Div1", "ExtC", "ExtD"), offered(new RX231MTU(), "0"));
	}

	@Test
	void missingDPinCutsOnlyTheDBinding() {
		// The package has MTIOCnC but not MTIOCnD.
		var mtu = new RX66TMTU() {
			{
				noMTIOCnDpin = true;
			}

			boolean cuts(String bindingId) {
				PinBinding binding = new PinBinding();
				binding.setId(bindingId);
				return cutNoExistPinBinding(binding);
			}
		};
		assertTrue(mtu.cuts("IOD"));
		assertFalse(mtu.cuts("IOC"));
	}

	/** Runs the option setup of the channel and returns the clock items left unmasked. */
	private static Set<String> offered(AbstractIP3MTU mtu, String chanNo) {
		mtu.chanNo = chanNo;
		mtu.resource = "MTU" + chanNo;
		mtu.pinCount = "144";
		Option option = new Option();
		option.setId("CntClk");
		option.setName("Counter clock");
		for (String id : CLOCKS) {
			StaticItem item = new StaticItem();
			item.setId(id);
			item.setName(id);
			option.addValue(item);
		}
		mtu.initializeOption(option);
		Set<String> offered = new TreeSet<String>();
		option.getItems().forEach(item -> offered.add(item.getId()));
		return offered;
	}
}
