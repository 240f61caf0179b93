/*
 * Builds the RX72M POEG view as soon as the composite is constructed. It creates the canvas, loads
 * RX72MPOEG.fxml with the bundle's class loader and localized messages, keeps the controller the
 * FXML names, sets the scene, and wires zooming. Any failure is logged and leaves the composite
 * without a scene.
 */
package com.velrator.smc.swc.cg.rx.poe.rx72m.ui;

import com.velrator.smc.common.ui.jfx.SMCFXCanvas;
import com.velrator.smc.tools.swcomponent.codegenerator.poe.POEPlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.poe.ip1.IP1POEConstants;
import com.velrator.smc.tools.swcomponent.codegenerator.poe.ip2.ui.AbstractPOEGIP2Controller;
import com.velrator.smc.tools.swcomponent.codegenerator.poe.ip2.ui.POEGIP2Composite;

import java.util.ResourceBundle;

import javafx.fxml.FXMLLoader;
import javafx.scene.Parent;

import org.eclipse.swt.widgets.Composite;

public class RX72MPOEGComposite extends POEGIP2Composite {
    /**
     * Create the composite.
     * 
     * @param parent
     *            parent of this composite
     * @param style
     *            style of this composite
     */
    public RX72MPOEGComposite(final Composite parent, final int style) {
        super(parent, style);
        try {
            // The canvas must exist before the scene built below can be set on it.
            SMCFXCanvas jfxPanel = IP1POEConstants.initCanvas(this);
            FXMLLoader fxmlLoader = new FXMLLoader(getClass().getResource("RX72MPOEG.fxml"));
            // The view names this bundle's controller; the thread's loader does not see it.
            fxmlLoader.setClassLoader(getClass().getClassLoader());
            // Uses the inherited locale, so labels follow the tool's language rather than the JVM
            // default.
            ResourceBundle resources = ResourceBundle.getBundle("resource.Locale.fxMessage", locale);
            fxmlLoader.setResources(resources);
            Parent root = fxmlLoader.load();
            // The controller exists only after load; a controller of another type throws
            // ClassCastException here, which the catch below logs.
            poegController = (AbstractPOEGIP2Controller) fxmlLoader.getController();
            jfxPanel.setScene(IP1POEConstants.iniScene(root, this));
            // Zoom handling needs the scroll pane, the pane holding the drawing, the scrolled
            // group and this composite, all filled by the load above.
            poegController.initZoomPaneActions(poegController.getPoegScrollPane(), poegController.getPoegparent(),
                    poegController.getPoegScrollContent(), this);
        } catch (Exception e) {
            // Catches every exception so a broken view never stops the editor from opening.
            POEPlugin.logException(e);
        }
    }
}
