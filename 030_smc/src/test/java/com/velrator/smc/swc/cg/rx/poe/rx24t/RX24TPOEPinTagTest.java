package com.velrator.smc.swc.cg.rx.poe.rx24t;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.velrator.smc.tools.swcomponent.codegenerator.poe.PinTagInfo;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

import org.junit.jupiter.api.Test;

/**
 * When code is generated, each POE pin-enable tag takes the value of the first pin entry of the pin
 * tag file whose pins are allocated to the listed ports; with none, it takes the no-pin value and
 * its MTU key is switched off.
 */
class RX24TPOEPinTagTest {

	/** Pin function to allocated port, as the pin service reports it. */
	private final Map<String, String> allocated = new HashMap<>();

	private final TagBinding tag = new TagBinding();

	/** The pin tag file's entries for one tag: the MTIOC3B/MTIOC3D pair, then MTIOC4A alone. */
	private final RX24TPOE poe = new RX24TPOE() {
		{
			tag.setId("POE0_MTU34");
			tag.setKey("POE0_MTU34");
			AllocatableTagSource tags = new AllocatableTagSource(this);
			tags.addBinding(tag);
			poeTags = tags;
			pinTagInfor = new TreeMap<>();
			pinTagInfor.put("POE0_MTU34", Arrays.asList(pin("P71/P74", "MTIOC3B/MTIOC3D", "_0001_POE_P71_P74"),
					pin("P95", "MTIOC4A", "_0002_POE_P95")));
		}

		@Override
		protected String getAllocatedPinNum(String functId) {
			return allocated.get(functId);
		}
	};

	@Test
	void tagTakesValueOfAllocatedPin() {
		allocated.put("MTIOC4A", "P95");

		poe.setPOEEnableTags();

		assertEquals("_0002_POE_P95", tag.getValue());
		assertEquals("POE0_MTU34", tag.getKey());
	}

	@Test
	void pairNeedsBothPinsOnTheirPortsElseNoPinValueAndKeyOff() {
		allocated.put("MTIOC3B", "P71");
		allocated.put("MTIOC3D", "P75");

		poe.setPOEEnableTags();

		assertEquals("_0000_POE_NOPIN_SET", tag.getValue());
		assertEquals("POE0_MTU34false", tag.getKey());

		allocated.put("MTIOC3D", "P74");
		poe.setPOEEnableTags();

		assertEquals("_0001_POE_P71_P74", tag.getValue());
		assertEquals("POE0_MTU34", tag.getKey());
	}

	private static PinTagInfo pin(String pinNo, String pinName, String tagValue) {
		PinTagInfo pin = new PinTagInfo();
		pin.setPinNo(pinNo);
		pin.setPinName(pinName);
		pin.setTagValue(tagValue);
		return pin;
	}
}
