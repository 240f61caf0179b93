package com.velrator.smc.tools.pins.ui.view.hugetop;

import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.util.Arrays;

import org.junit.jupiter.api.Test;

/**
 * The pin under the pointer of the BGA grid view, which hover selection, tooltips and the pin menu
 * act on.
 */
class BgaContentTest {

	private final Pin a1 = new Pin(0, 0, "A1");
	private final Pin b2 = new Pin(1, 1, "B2");
	private final BgaContent content = new BgaContent();

	BgaContentTest() {
		content.setModel(new PinGridModel("RZ", "R7S9210", Arrays.asList("A", "B"), Arrays.asList("1", "2"),
				Arrays.asList(a1, b2), null));
	}

	@Test
	void pointerFindsTheBallOfItsCellThroughZoomAndScroll() {
		// The grid starts 40 right of and 80 below the content origin; a cell is 63 wide.
		assertSame(a1, content.findPinByCoordinates(41, 81));
		assertSame(b2, content.findPinByCoordinates(40 + 63 + 5, 80 + 63 + 5));

		content.setScale(2);
		content.setHorizontalOffset(100);
		content.setVerticalOffset(200);
		assertSame(b2, content.findPinByCoordinates(2 * (40 + 63 + 5) - 100, 2 * (80 + 63 + 5) - 200));
	}

	@Test
	void noPinOutsideTheGridOrOnAnEmptyCell() {
		assertNull(content.findPinByCoordinates(10, 10));
		assertNull(content.findPinByCoordinates(40 + 63 + 5, 81));
	}
}
