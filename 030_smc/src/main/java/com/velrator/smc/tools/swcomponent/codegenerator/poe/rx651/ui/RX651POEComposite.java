/*
 * Builds the RX651 POE settings page by hosting a JavaFX scene inside an SWT composite. The
 * constructor sets up the canvas, loads the RX651.fxml layout with a localized bundle, keeps the
 * controller the loader creates as poeController, and then installs the scene. Any exception is
 * logged and not rethrown.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.poe.rx651.ui;

import com.velrator.smc.common.ui.jfx.SMCFXCanvas;
import com.velrator.smc.tools.swcomponent.codegenerator.poe.POEPlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.poe.ip1.IP1POEConstants;
import com.velrator.smc.tools.swcomponent.codegenerator.poe.ip1.ui.AbstractPoeController;
import com.velrator.smc.tools.swcomponent.codegenerator.poe.ip1.ui.POEComposite;

import java.util.ResourceBundle;

import javafx.fxml.FXMLLoader;
import javafx.scene.Parent;

import org.eclipse.swt.widgets.Composite;

public class RX651POEComposite extends POEComposite{

	public RX651POEComposite(Composite parent, int style) {
		super(parent, style);
		try {
			SMCFXCanvas fxCanvas = IP1POEConstants.initCanvas( this );
			FXMLLoader fxmlLoader = new FXMLLoader(getClass().getResource("RX651.fxml"));	
			// locale is inherited from the superclass, so the bundle follows whatever locale it
			// was given.
			ResourceBundle bundle = ResourceBundle.getBundle("resource.Locale.fxMessage",locale);
			fxmlLoader.setResources(bundle);
			Parent fxRoot = fxmlLoader.load();
			
			// The controller type is declared in the FXML; if it is not an AbstractPoeController,
			// the cast throws and the catch below handles it.
			poeController = (AbstractPoeController) fxmlLoader.getController();

			fxCanvas.setScene( IP1POEConstants.iniScene(fxRoot,this) );
			
			
		} catch (Exception e2) {
			POEPlugin.logException(e2);
		}
	}

}
