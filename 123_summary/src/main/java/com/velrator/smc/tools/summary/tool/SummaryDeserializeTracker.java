/*
 * Reports a fixed result for the Summary tool when a saved model is tested. Id, name and
 * description all return TOOL_ID, getMatch and getTransfer always return true, and no adapter is
 * ever returned.
 */
package com.velrator.smc.tools.summary.tool;

import com.velrator.smc.service.project.IToolDeserializeTracker;

public class SummaryDeserializeTracker implements IToolDeserializeTracker {

    @SuppressWarnings("unchecked")
    @Override
    public <T> T getAdapter(Class<T> adapter) {
        return null;
    }

    @Override
    public String getId() {
        return SummaryTool.TOOL_ID;
    }

    @Override
    public String getName() {
        return SummaryTool.TOOL_ID;
    }

    @Override
    public String getDescription() {
        return SummaryTool.TOOL_ID;
    }

    @Override
    public boolean getMatch() {
        return true;
    }

    @Override
    public boolean getTransfer() {
        return true;
    }

    @Override
    public void setTransfer(boolean transfer) {}

}
