/*
 * Reuses the RX651 diagram controller unchanged for RX65N, including its pin-package node hiding.
 */
package com.velrator.smc.rx.clocks.rx65n;

import com.velrator.smc.rx.clocks.page.ClockPage;
import com.velrator.smc.rx.clocks.rx651.RX651FxmlController;

public class RX65NFxmlController extends RX651FxmlController{

	public RX65NFxmlController(ClockPage clockAllocator) {
		super(clockAllocator);
	}

}
