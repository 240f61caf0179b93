/*
 * Builds the RX23EA POE panel by loading RX23EAPOE.fxml, which is resolved relative to this
 * class's package, and taking the controller that the loader created.
 */
package com.velrator.smc.swc.cg.rx.poe.rx23ea.ui;

import com.velrator.smc.swc.cg.rx.poe.ui.AbstractPOEComposite;
import com.velrator.smc.swc.cg.rx.poe.ui.AbstractPOEController;

import javafx.fxml.FXMLLoader;

import org.eclipse.swt.widgets.Composite;

public class RX23EAPOEComposite extends AbstractPOEComposite {

    public RX23EAPOEComposite(Composite parent, int style) {
        super(parent, style);
    }

    @Override
    protected void setLoader() {
        fxmlLoader = new FXMLLoader(getClass().getResource("RX23EAPOE.fxml"));
    }

    @Override
    protected void setController() {
        // FXMLLoader returns a controller only after load, and the cast requires the FXML's
        // controller to be an AbstractPOEController.
        poeController = (AbstractPOEController) fxmlLoader.getController();
    }
}
