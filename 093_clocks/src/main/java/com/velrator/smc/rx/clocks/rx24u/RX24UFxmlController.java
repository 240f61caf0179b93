/*
 * Reuses the RX24T clock page controller unchanged for this device, handing the clock page
 * straight to it.
 */
package com.velrator.smc.rx.clocks.rx24u;

import com.velrator.smc.rx.clocks.page.ClockPage;
import com.velrator.smc.rx.clocks.rx24t.RX24TFxmlController;

public class RX24UFxmlController extends RX24TFxmlController {
	public RX24UFxmlController(ClockPage clockAllocator){
		super(clockAllocator);
	}
}
