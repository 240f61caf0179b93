/*
 * Tests RX113I2C's filtering of bitrate items and BitrateValueCalculatorI2C's maximum. bitrates
 * builds an option source with Bitrate items 100, 400 and 1000 and a Mode option. It selects a
 * mode, calls updateBitrateOptItem and reads back the item ids that remain. The test expects 100
 * and 400 in I2C mode, only 100 in SMBS mode, and 1000 in neither.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.i2cmastermode.ip1b1;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.velrator.smc.tools.swcomponent.codegenerator.i2cmastermode.rx113.RX113I2C;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.InputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.StaticItem;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

/**
 * The simple I2C master never offers 1 Mbps, and offers 400 kbps only in I2C mode, not in SMBus
 * mode.
 */
class BitrateItemsByModeTest {

	@Test
	void bitratesOfferedPerMode() {
		assertEquals(List.of("100", "400"), bitrates("I2C"));
		assertEquals(List.of("100"), bitrates("SMBS"));
	}

	@Test
	void zeroClockTakesTheMaximumBitrateFromTheDefaultClock() {
		InputSocket clock = new InputSocket();
		// The current clock value is 0.0 while the default is 32 MHz, which is the zero-clock case
		// named in the test.
		clock.setDefaultValue(32000000.0);
		clock.setValue(0.0);
		BitrateValueCalculatorI2C calculator = new BitrateValueCalculatorI2C();
		calculator.inputPclk = clock;
		calculator.isI2C = true;

		calculator.updateBitrateRange();

		// With isI2C true, the expected maximum is 400.0, the same top rate that I2C mode keeps
		// among the items.
		assertEquals(400.0, calculator.max);
	}

	private static List<String> bitrates(String mode) {
		RX113I2C i2c = new RX113I2C();
		AllocatableOptionSource options = new AllocatableOptionSource(i2c);
		// 1000 is listed so the test can show that it is removed in both modes.
		options.addOption(option("Bitrate", "100", "400", "1000"));
		Option optMode = option("Mode", "I2C", "SMBS");
		optMode.setSelection(mode);
		options.addOption(optMode);

		i2c.updateBitrateOptItem(options, optMode);

		List<String> offered = new ArrayList<String>();
		options.getOption("Bitrate").getItems().forEach(item -> offered.add(item.getId()));
		return offered;
	}

	private static Option option(String id, String... items) {
		Option option = new Option();
		option.setId(id);
		for (String itemId : items) {
			StaticItem item = new StaticItem();
			item.setId(itemId);
			option.addValue(item);
		}
		return option;
	}
}
