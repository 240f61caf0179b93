/*
 * Refreshes the interrupt page's tree viewer and then marks the page dirty each time the interrupt
 * controller reports an update.
 */
package com.velrator.smc.tools.interrupt.riscv.eventhandler;

import com.velrator.smc.tools.interrupt.riscv.model.ControllerUpdateEvent;
import com.velrator.smc.tools.interrupt.riscv.model.IControllerUpdateListener;
import com.velrator.smc.tools.interrupt.riscv.page.InterruptPage;

public class ControllerUpdateListener implements IControllerUpdateListener {

	private InterruptPage interruptPage;

	public ControllerUpdateListener(InterruptPage interruptPage) {
		this.interruptPage = interruptPage;
	}

	@Override
	public void controllerUpdate(ControllerUpdateEvent event) {
		// The view is rebuilt before the page is flagged as modified.
		interruptPage.updateTreeViewer();
		interruptPage.notifyIsDirty();
	}

}
