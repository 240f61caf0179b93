/*
 * Builds the JavaFX view for the POE settings inside SWT. The constructor embeds an FX canvas,
 * loads the RX26TPOE.fxml layout with localized messages, keeps the controller the loader created
 * and wires up zooming.
 */
package com.velrator.smc.swc.cg.rx.poe.rx26t.ui;

import com.velrator.smc.common.ui.jfx.SMCFXCanvas;
import com.velrator.smc.tools.swcomponent.codegenerator.poe.POEPlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.poe.ip1.IP1POEConstants;
import com.velrator.smc.tools.swcomponent.codegenerator.poe.ip2.ui.AbstractPOEIP2Controller;
import com.velrator.smc.tools.swcomponent.codegenerator.poe.ip2.ui.POEIP2Composite;

import java.util.ResourceBundle;

import javafx.fxml.FXMLLoader;
import javafx.scene.Parent;

import org.eclipse.swt.widgets.Composite;

/**
 * RX26T POE composite.
 * 
 */
public class RX26TPOEComposite extends POEIP2Composite {

	public RX26TPOEComposite(Composite parent, int style){
		super(parent, style);
		//Initialize canvas.
		try {
			SMCFXCanvas fxCanvas =IP1POEConstants.initCanvas(this);
			// The FXML is resolved relative to this class's package, so the file must sit beside
			// the class.
			FXMLLoader fxmlLoader = new FXMLLoader(getClass().getResource("RX26TPOE.fxml"));
			ResourceBundle bundle = ResourceBundle.getBundle("resource.Locale.fxMessage", locale);
			fxmlLoader.setResources(bundle);
			Parent fxRoot = (Parent) fxmlLoader.load();
			// The controller exists only after load(), so this line must follow it; the cast fails
			// if the FXML names a controller of another type.
			poeController = (AbstractPOEIP2Controller) fxmlLoader.getController();

			fxCanvas.setScene(IP1POEConstants.iniScene(fxRoot,this));
			poeController.initZoomPaneActions(poeController.getPoeScrollPane(),
					  poeController.getPoeparent(),
					  poeController.getPoeScrollContent(),
					  this);
		} catch (Exception e) {
			// Any failure is logged and not rethrown, so the composite is still built but may have
			// no scene or zoom handling.
			POEPlugin.logException(e);
		}

	}
}
