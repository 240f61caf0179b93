/*
 * Builds the RX23T POE settings view by embedding a JavaFX scene in an SWT composite. The
 * constructor runs the base setup and then loads RX23TPOE.fxml with localized messages. It keeps
 * the FXML controller in the inherited poeController field and wires the controller's zoom
 * actions.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.poe.rx23t.ui;

import com.velrator.smc.common.ui.jfx.SMCFXCanvas;
import com.velrator.smc.tools.swcomponent.codegenerator.poe.POEPlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.poe.ip1.IP1POEConstants;
import com.velrator.smc.tools.swcomponent.codegenerator.poe.ip3.ui.AbstractPOEIP3Controller;
import com.velrator.smc.tools.swcomponent.codegenerator.poe.ip3.ui.POEIP3Composite;

import java.util.ResourceBundle;

import javafx.fxml.FXMLLoader;
import javafx.scene.Parent;

import org.eclipse.swt.widgets.Composite;

/**
 * 
 * Composite of POE component
 */
public class RX23TPOEComposite extends POEIP3Composite
{
	public RX23TPOEComposite(Composite parent, int style)
	{
		super(parent, style);
		setRX23TUIController();
	}

	/**
	 * Any failure is logged, not thrown, so construction still succeeds; this includes a
	 * controller that is not an AbstractPOEIP3Controller.
	 */
	protected void setRX23TUIController() {
		try {
			/* create javafx canvas */
			SMCFXCanvas fxCanvas = IP1POEConstants.initCanvas(this);
			/* load FXML file */
			FXMLLoader fxmlLoader = new FXMLLoader(getClass().getResource("RX23TPOE.fxml"));
			/* Internalization of FXML */
			ResourceBundle root = ResourceBundle.getBundle("resource.Locale.fxMessage", locale);
			// The resources must be attached before load so that the FXML message keys resolve
			// against the bundle for the inherited locale.
			fxmlLoader.setResources(root);
			/* get scence graph from FXML file */
			Parent fxRoot = (Parent) fxmlLoader.load();
			poeController = (AbstractPOEIP3Controller) fxmlLoader.getController();
			/* register scence graph */
			fxCanvas.setScene(IP1POEConstants.iniScene(fxRoot, this));
			// This runs after load, because the scroll pane and content nodes it passes are
			// injected into the controller during loading.
			poeController.initZoomPaneActions(poeController.getPoeScrollPane(), poeController.getPoeparent(), poeController.getPoeScrollContent(), this);
		} catch (Exception e) {
			POEPlugin.logException(e);
		}
	}
}
