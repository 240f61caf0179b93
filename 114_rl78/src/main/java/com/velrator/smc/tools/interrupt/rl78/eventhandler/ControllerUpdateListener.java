package com.velrator.smc.tools.interrupt.rl78.eventhandler;

import com.velrator.smc.tools.interrupt.rl78.model.ControllerUpdateEvent;
import com.velrator.smc.tools.interrupt.rl78.model.IControllerUpdateListener;
import com.velrator.smc.tools.interrupt.rl78.page.InterruptPage;

/**
 * The class contains logic to handle interrupt controller update.
 * 
 */
public class ControllerUpdateListener implements IControllerUpdateListener {

    /**
     * The interrupt page.
     */
    private InterruptPage interruptPage;

    /**
     * The constructor.
     * 
     * @param interruptPage
     *            The interrupt page to handle
     * 
     */
    public ControllerUpdateListener(InterruptPage interruptPage) {
        // The page is used on every update without a null check, so it must be non-null.
        this.interruptPage = interruptPage;

    }

    /**
     * This method updates the tree viewer and notifies the page's dirtiness
     * status
     * 
     * @see com.velrator.smc.tools.interrupt.rl78.model.IControllerUpdateListener#controllerUpdate(com.velrator.smc.tools.interrupt.rl78.model.ControllerUpdateEvent)
     */
    @Override
    public void controllerUpdate(ControllerUpdateEvent event) {
        // Every controller update counts as an unsaved change: the tree is refreshed from the
        // controller, then the page is marked dirty.
        interruptPage.updateTreeViewer();
        interruptPage.notifyIsDirty();
    }

}
