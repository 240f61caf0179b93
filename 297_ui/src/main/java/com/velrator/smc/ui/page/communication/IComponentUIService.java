package com.velrator.smc.ui.page.communication;

public interface IComponentUIService {
    /**
     * Show Add components Dialog
     */
    abstract void showAddComponentDialog();

    /**
     * Shows the component with the given id; no result is returned to report failure.
     */
    void showComponent(String id);
}
