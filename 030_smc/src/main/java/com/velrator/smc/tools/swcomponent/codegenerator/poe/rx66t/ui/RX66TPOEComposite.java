/*
 * Builds the SWT composite that shows the RX66T POE diagram. It creates a JavaFX canvas inside
 * itself, loads RX66TPOE.fxml with the localized message bundle, keeps the controller the FXML
 * declares, and then wires up scrolling and zooming. Any exception during this setup is logged
 * through POEPlugin and not rethrown, so the composite is still constructed.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.poe.rx66t.ui;

import com.velrator.smc.common.ui.jfx.SMCFXCanvas;
import com.velrator.smc.tools.swcomponent.codegenerator.poe.POEPlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.poe.ip1.IP1POEConstants;
import com.velrator.smc.tools.swcomponent.codegenerator.poe.ip2.ui.AbstractPOEIP2Controller;
import com.velrator.smc.tools.swcomponent.codegenerator.poe.ip2.ui.POEIP2Composite;

import java.util.ResourceBundle;

import javafx.fxml.FXMLLoader;
import javafx.scene.Parent;

import org.eclipse.swt.widgets.Composite;

public class RX66TPOEComposite extends POEIP2Composite {

    public RX66TPOEComposite( Composite parent, int style ) {
        super( parent, style );

        try {
            SMCFXCanvas fxCanvas = IP1POEConstants.initCanvas( this );
            FXMLLoader fxmlLoader =new FXMLLoader(getClass().getResource("RX66TPOE.fxml"));
            ResourceBundle bundle = ResourceBundle.getBundle("resource.Locale.fxMessage", locale);
            fxmlLoader.setResources(bundle);
            Parent fxRoot = fxmlLoader.load();
            // getController returns the controller only after load has run. A controller that is
            // not an AbstractPOEIP2Controller fails the cast here and ends up in the catch block.
            poeController = (AbstractPOEIP2Controller) fxmlLoader.getController();
            fxCanvas.setScene(IP1POEConstants.iniScene(fxRoot, this));
            poeController.initZoomPaneActions(poeController.getPoeScrollPane(), poeController.getPoeparent(), poeController.getPoeScrollContent(), this);
        } catch (Exception e) {
            POEPlugin.logException(e);
        }
    }
}
