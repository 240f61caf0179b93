package com.velrator.smc.rx.clocks.rx71m;

import com.velrator.smc.rx.clocks.page.ClockPage;
import com.velrator.smc.rx.clocks.rx64m.RX64MFxmlController;

/**
 * RX71M clock pane controller that reuses the RX64M controller unchanged.
 */
public class RX71MFxmlController extends RX64MFxmlController {

	/**
	 * Instantiates a new RX 71M FXML Controller.
	 *
	 * @param clockAllocator the clock allocator
	 */
	public RX71MFxmlController(ClockPage clockAllocator) {
		super(clockAllocator);
	}

}
