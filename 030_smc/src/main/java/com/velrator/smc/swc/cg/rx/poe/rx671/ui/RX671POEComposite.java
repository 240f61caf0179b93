/*
 * Builds the RX671 POE settings panel by loading a JavaFX scene from RX671POE.fxml, with localized
 * strings, and embedding it in an SWT canvas inside this composite. All setup happens in the
 * initializeOption override. It creates the canvas, loads the FXML, keeps the controller the
 * loader created, and installs the scene. It then wires the zoom actions, fetches the message
 * service and finally lets the controller initialize its own options.
 */
package com.velrator.smc.swc.cg.rx.poe.rx671.ui;

import com.velrator.smc.common.ui.jfx.SMCFXCanvas;
import com.velrator.smc.service.message.IMessageService;
import com.velrator.smc.swc.cg.rx.poe.ip5.ui.AbstractPOEIP5Controller;
import com.velrator.smc.swc.cg.rx.poe.ip5.ui.POEIP5Composite;
import com.velrator.smc.tools.swcomponent.codegenerator.poe.POEPlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.poe.ip1.IP1POEConstants;
import com.velrator.smc.tools.swcomponent.codegenerator.ui.Activator;

import java.util.ResourceBundle;

import javafx.fxml.FXMLLoader;
import javafx.scene.Parent;

import org.eclipse.swt.widgets.Composite;

/**
 * This is POE setting input component. The RX671POEComposite is the child class of
 * POEIP5Composite.
 */
public class RX671POEComposite extends POEIP5Composite {

    /**
     * Constructor to create composite.
     * 
     * @param parent
     *            the parent of the UI components
     * @param style
     *            the style of the UI components
     */
    public RX671POEComposite(Composite parent, int style) {
        super(parent, style);
    }

    @Override
    protected void initializeOption() {
        try {
            // The canvas is created before the scene exists because the scene is only set on it
            // after the FXML has loaded.
            SMCFXCanvas fxCanvas = IP1POEConstants.initCanvas(this);

            FXMLLoader fxmlLoader = new FXMLLoader(this.getClass().getResource("RX671POE.fxml"));
            // The resource bundle is attached before load() so that resource keys referenced in
            // the FXML are resolved in the composite's locale.
            ResourceBundle bundle = ResourceBundle.getBundle("resource.Locale.fxMessage", locale);
            fxmlLoader.setResources(bundle);
            Parent fxRoot = (Parent) fxmlLoader.load();

            // The controller is created by the loader from the FXML, so it is read only after
            // load() has returned.
            poeController = (AbstractPOEIP5Controller) fxmlLoader.getController();
            fxCanvas.setScene(IP1POEConstants.iniScene(fxRoot, this));
            poeController.initZoomPaneActions(poeController.getPoeScrollPane(), poeController.getPoeparent(),
                    poeController.getPoeScrollContent(), this);

        } catch (Exception e) {
            // Any loading failure is logged, and execution continues after the try block.
            POEPlugin.logException(e);
        }

        messageService = Activator.getInstance().getService(IMessageService.class);
        // The controller's option setup runs last, after the scene, the zoom actions and the
        // message service are in place.
        poeController.initializeOption();
    }

}
