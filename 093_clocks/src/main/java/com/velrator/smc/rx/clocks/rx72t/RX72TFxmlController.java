package com.velrator.smc.rx.clocks.rx72t;

import com.velrator.smc.rx.clocks.page.ClockPage;
import com.velrator.smc.rx.clocks.rx66t.RX66TFxmlController;

/**
 * RX72T clock pane controller that reuses the RX66T controller unchanged.
 */
public class RX72TFxmlController extends RX66TFxmlController {

	/**
	 * Instantiates a new RX 72T FXML controller.
	 *
	 * @param clockAllocator the clock allocator
	 */
	public RX72TFxmlController(ClockPage clockAllocator) {
		super(clockAllocator);
	}

}
