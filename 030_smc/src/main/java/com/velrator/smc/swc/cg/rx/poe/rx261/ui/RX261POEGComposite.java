/*
 * Hosts a JavaFX view inside an SWT composite: the constructor creates the embedding canvas, loads
 * the RX261POEG layout with localized strings, stores the loader's controller in the inherited
 * poegController field, sets the scene, and then hooks zoom handling to the controller's scroll
 * pane and content.
 */
package com.velrator.smc.swc.cg.rx.poe.rx261.ui;

import com.velrator.smc.common.ui.jfx.SMCFXCanvas;
import com.velrator.smc.tools.swcomponent.codegenerator.poe.POEPlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.poe.ip1.IP1POEConstants;
import com.velrator.smc.tools.swcomponent.codegenerator.poe.ip2.ui.AbstractPOEGIP2Controller;
import com.velrator.smc.tools.swcomponent.codegenerator.poe.ip2.ui.POEGIP2Composite;

import java.util.ResourceBundle;

import javafx.fxml.FXMLLoader;
import javafx.scene.Parent;

import org.eclipse.swt.widgets.Composite;

public class RX261POEGComposite extends POEGIP2Composite {
    public RX261POEGComposite(Composite parent, int style) {
        super(parent, style);

        try {
            SMCFXCanvas fxCanvas = IP1POEConstants.initCanvas(this);
            FXMLLoader fxmlLoader = new FXMLLoader(getClass().getResource("RX261POEG.fxml"));
            ResourceBundle bundle = ResourceBundle.getBundle("resource.Locale.fxMessage", locale);
            fxmlLoader.setResources(bundle);
            Parent fxRoot = (Parent)fxmlLoader.load();
            // The controller exists only after load() has run, so this step must follow it; the
            // cast expects the layout to name a subclass of AbstractPOEGIP2Controller.
            poegController = (AbstractPOEGIP2Controller) fxmlLoader.getController();
            fxCanvas.setScene(IP1POEConstants.iniScene(fxRoot, this));
	        poegController.initZoomPaneActions(poegController.getPoegScrollPane(), poegController.getPoegparent(),poegController.getPoegScrollContent(),this);
        } catch (Exception e) {
            // Any failure while loading or wiring is logged and swallowed, so the composite is
            // still constructed but may have no scene.
            POEPlugin.logException(e);
        }
    }


}
