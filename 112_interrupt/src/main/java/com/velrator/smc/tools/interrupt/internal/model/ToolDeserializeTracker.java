/*
 * Describes the Interrupt page to the project deserialization process and supplies its migration
 * report. The page id, name and description are fixed per class, and the tracker always reports no
 * match and no transfer.
 */
package com.velrator.smc.tools.interrupt.internal.model;

import com.velrator.smc.report.IReporter;
import com.velrator.smc.service.project.IToolDeserializeTracker;
import com.velrator.smc.service.serialize.Memento;
import com.velrator.smc.tools.interrupt.international.Messages;
import com.velrator.smc.tools.interrupt.model.InterruptController;

public class ToolDeserializeTracker implements IToolDeserializeTracker {
    private static String pageId = "Interrupt";

    private static String pageName = Messages.InterruptPage_PageName;

    private static String pageDescription = Messages.InterruptPage_PageDesc;

    private InterruptController interruptController;

    private Memento rootMemento;

    public ToolDeserializeTracker(InterruptController interruptController, Memento rootMemento) {
        this.interruptController = interruptController;
        this.rootMemento = rootMemento;
    }

    /**
     * Each IReporter request builds a new InterruptReporter, which reads the saved memento and the
     * controller's current model at that moment; any other adapter type gets null.
     */
    @Override
    public <T> T getAdapter(Class<T> adapter) {
        if (adapter == IReporter.class) {
            return adapter
                    .cast(new InterruptReporter(this.interruptController, this.rootMemento));
        }
        return null;
    }

    @Override
    public String getId() {
        return pageId;
    }

    @Override
    public String getName() {
        return pageName;
    }

    @Override
    public String getDescription() {
        return pageDescription;
    }

    @Override
    public boolean getMatch() {
        return false;
    }

    @Override
    public boolean getTransfer() {
        return false;
    }

    /**
     * Transfer is fixed at false, so the value passed in is ignored.
     */
    @Override
    public void setTransfer(boolean transfer) {

    }
}
