/*
 * Controller for the RX72M POEG FXML view; on option setup it passes four rectangle pairs, A to D,
 * to drawLinesBaseonR within poegparent.
 */
package com.velrator.smc.swc.cg.rx.poe.rx72m.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.poe.ip2.ui.AbstractPOEGIP2Controller;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;

import javafx.fxml.FXML;
import javafx.scene.shape.Rectangle;

/**
 * The FXMLLoader injects each rectangle by matching its field name to an fx:id, so renaming a
 * field also requires renaming it in the FXML, otherwise it stays null.
 */
public class RX72MPOEGController extends AbstractPOEGIP2Controller {

    @FXML
    protected Rectangle rpoegA;
    @FXML
    protected Rectangle rPOEGGAI;
    @FXML
    protected Rectangle rpoegB;
    @FXML
    protected Rectangle rPOEGGBI;
    @FXML
    protected Rectangle rpoegC;
    @FXML
    protected Rectangle rPOEGGCI;
    @FXML
    protected Rectangle rpoegD;
    @FXML
    protected Rectangle rPOEGGDI;

    @Override
    public void initializeOption(final IAllocatableOptionSource options) {

        // The options argument is not read; the same four pairs are drawn for every configuration.
        drawLinesBaseonR(poegparent, rpoegA, rPOEGGAI);
        drawLinesBaseonR(poegparent, rpoegB, rPOEGGBI);
        drawLinesBaseonR(poegparent, rpoegC, rPOEGGCI);
        drawLinesBaseonR(poegparent, rpoegD, rPOEGGDI);
    }
}
