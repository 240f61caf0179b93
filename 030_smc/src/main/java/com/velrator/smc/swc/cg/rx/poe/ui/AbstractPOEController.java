/*
 * Base controller for POE FXML views: it holds the injected scroll pane and scrolled group,
 * exposes them with the inherited poeparent for zoom setup, and requires subclasses to fill in
 * option and UI setup.
 */
package com.velrator.smc.swc.cg.rx.poe.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.poe.ip2.ui.AbstractPOEPOEGController;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;

import javafx.fxml.FXML;
import javafx.scene.Group;
import javafx.scene.control.ScrollPane;
import javafx.scene.layout.AnchorPane;

public abstract class AbstractPOEController extends AbstractPOEPOEGController {

    @FXML
    protected ScrollPane poeScrollPane;
    @FXML
    protected Group poeScrollContent;

    /**
     * Empty by default; subclasses override it when they have listeners or state to release.
     */
    protected void deinitializeOption() {}

    protected void deinitializeUI() {}

    /**
     * @return ScrollPane
     */
    public ScrollPane getPoeScrollPane() {
        return poeScrollPane;
    }

    /**
     * Returns the pane inherited from AbstractPOEPOEGController, not a field injected by this
     * class.
     */
    public AnchorPane getPoeparent() {
        return poeparent;
    }

    public Group getPoeScrollContent() {
        return poeScrollContent;
    }

    protected abstract void initializeOption();

    protected abstract void initializeUI(final IAllocatableOptionSource optionSource);
}
