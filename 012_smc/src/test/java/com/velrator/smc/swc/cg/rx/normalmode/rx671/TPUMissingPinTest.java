package com.velrator.smc.swc.cg.rx.normalmode.rx671;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.StaticItem;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

/**
 * When the package lacks a TPU channel's TIOCA pin, the A pin settings go, and so do the inputs of
 * IOB that capture on TIOCA; TGRA keeps its input item only while the channel has another input
 * for it (channel 1: InTINA1RA).
 */
class TPUMissingPinTest {

	@Test
	void missingTiocaMasksItsSettingsAndTheInputsThatUseIt() {
		AllocatableOptionSource options = maskTioca("2");

		assertEquals(List.of(), offered(options, "IOA"));
		assertEquals(List.of("Out00"), offered(options, "IOB"));
		assertTrue(options.getAnyOption("NoiseA").getMasked());
		assertEquals(List.of("Output"), offered(options, "Tgra"));
	}

	@Test
	void tgraKeepsItsInputWhileTheChannelHasAnotherOne() {
		assertEquals(List.of("Input", "Output"), offered(maskTioca("1"), "Tgra"));
	}

	private static AllocatableOptionSource maskTioca(String channel) {
		RX671TPU tpu = new RX671TPU() {
			{
				chanNo = channel;
			}
		};
		AllocatableOptionSource options = new AllocatableOptionSource(tpu);
		options.addOption(option("IOA", "Out00", "InR"));
		options.addOption(option("IOB", "Out00", "InAR", "InAF", "InAB"));
		options.addOption(option("NoiseA"));
		options.addOption(option("Tgra", "Input", "Output"));
		tpu.initValidIOitems();
		tpu.maskNApin(options, "A");
		return options;
	}

	private static List<String> offered(AllocatableOptionSource options, String optionId) {
		List<String> offered = new ArrayList<String>();
		options.getAnyOption(optionId).getItems().forEach(item -> offered.add(item.getId()));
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
