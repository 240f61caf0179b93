package com.velrator.smc.rx.clocks.rx72n;

import com.velrator.smc.rx.clocks.page.ClockPage;
import com.velrator.smc.rx.clocks.rx66n.RX66NFxmlController;

/**
 * RX72N clock pane controller that reuses the RX66N controller unchanged.
 */
public class RX72NFxmlController extends RX66NFxmlController {

	/**
	 * Instantiates a new RX 72N FXML Controller.
	 *
	 * @param clockAllocator the clock allocator
	 */
	public RX72NFxmlController(ClockPage clockAllocator) {
		super(clockAllocator);			
	}

}
