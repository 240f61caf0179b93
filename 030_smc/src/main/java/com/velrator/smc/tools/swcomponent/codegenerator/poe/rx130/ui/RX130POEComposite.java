/*
 * Builds the SWT page for the RX130 POE by embedding a JavaFX view. The constructor first lets
 * POEComposite run, then loads RX130.fxml with localized messages into a canvas from
 * IP1POEConstants. It stores the FXML controller as poeController, so RX130POEController drives
 * the page. Loading happens once per composite.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.poe.rx130.ui;

import com.velrator.smc.common.ui.jfx.SMCFXCanvas;
import com.velrator.smc.tools.swcomponent.codegenerator.poe.POEPlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.poe.ip1.IP1POEConstants;
import com.velrator.smc.tools.swcomponent.codegenerator.poe.ip1.ui.AbstractPoeController;
import com.velrator.smc.tools.swcomponent.codegenerator.poe.ip1.ui.POEComposite;

import java.util.ResourceBundle;

import javafx.fxml.FXMLLoader;
import javafx.scene.Parent;

import org.eclipse.swt.widgets.Composite;

public class RX130POEComposite extends POEComposite {
	
	
	
	public RX130POEComposite(Composite parent, int style) {
		super(parent, style);
		setRX130UIController();
	}

	protected void setRX130UIController()
	{
		try {
			// The canvas is created before loading, so the scene built from the loaded root has
			// somewhere to go.
			SMCFXCanvas fxCanvas = IP1POEConstants.initCanvas(this);	
			// Load RX130.fxml
			FXMLLoader fxmlLoader = new FXMLLoader(
					getClass().getResource("RX130.fxml"));
			// The view names this bundle's controller; the thread's loader does not see it.
			fxmlLoader.setClassLoader(getClass().getClassLoader());
			// Messages come from resource.Locale.fxMessage for the inherited locale, which fills
			// the %key texts in the FXML.
			ResourceBundle bundle= ResourceBundle.getBundle("resource.Locale.fxMessage", locale);
			fxmlLoader.setResources(bundle);
			Parent fxRoot = (Parent) fxmlLoader.load();
			
			// The cast needs the FXML's controller to extend AbstractPoeController, as
			// RX130POEController does.
			poeController = (AbstractPoeController) fxmlLoader.getController();
			fxCanvas.setScene(IP1POEConstants.iniScene(fxRoot, this));
			} catch (Exception e) {
				// Any load or cast failure is only logged; the constructor still returns, and
				// poeController and the scene are then not set by this method.
				POEPlugin.logException(e);
			}
			
	}

}
