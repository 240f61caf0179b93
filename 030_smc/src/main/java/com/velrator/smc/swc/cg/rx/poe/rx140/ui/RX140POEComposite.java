/*
 * Builds the RX140 POE panel by loading RX140POE.fxml, which is resolved relative to this class's
 * package, and taking the controller that the loader created.
 */
package com.velrator.smc.swc.cg.rx.poe.rx140.ui;

import com.velrator.smc.swc.cg.rx.poe.ui.AbstractPOEComposite;
import com.velrator.smc.swc.cg.rx.poe.ui.AbstractPOEController;

import javafx.fxml.FXMLLoader;

import org.eclipse.swt.widgets.Composite;

public class RX140POEComposite extends AbstractPOEComposite {

    public RX140POEComposite(Composite parent, int style) {
        super(parent, style);
    }

    @Override
    protected void setLoader() {
        fxmlLoader = new FXMLLoader(getClass().getResource("RX140POE.fxml"));
    }

    @Override
    protected void setController() {
        // FXMLLoader returns a controller only after load, and the cast requires the FXML's
        // controller to be an AbstractPOEController.
        poeController = (AbstractPOEController) fxmlLoader.getController();
    }
}
