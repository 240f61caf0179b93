/*
 * Builds this POEG settings panel by creating a JavaFX canvas for the composite and loading an
 * FXML layout with localized text into it. It then hands the loaded controller the zoom controls.
 */
package com.velrator.smc.swc.cg.rx.poe.rx26t.ui;

import com.velrator.smc.common.ui.jfx.SMCFXCanvas;
import com.velrator.smc.tools.swcomponent.codegenerator.poe.POEPlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.poe.ip1.IP1POEConstants;
import com.velrator.smc.tools.swcomponent.codegenerator.poe.ip2.ui.AbstractPOEGIP2Controller;
import com.velrator.smc.tools.swcomponent.codegenerator.poe.ip2.ui.POEGIP2Composite;

import java.util.ResourceBundle;

import javafx.fxml.FXMLLoader;
import javafx.scene.Parent;

import org.eclipse.swt.widgets.Composite;

/**
 * The Class RX26TPOEGComposite.
 */
public class RX26TPOEGComposite extends POEGIP2Composite
{

	/**
	 * Instantiates a new RX26T POEG composite.
	 *
	 * @param parent the parent composite
	 * @param style the style of composite
	 */
	public RX26TPOEGComposite(Composite parent, int style)
	{
		super(parent, style);

		try
		{
			SMCFXCanvas fxCanvas = IP1POEConstants.initCanvas(this);
			
			FXMLLoader fxmlLoader = new FXMLLoader(this.getClass().getResource("RX26TPOEG.fxml"));

			// The text keys in the FXML are resolved from this bundle, so it must be set before
			// load().
			ResourceBundle bundle = ResourceBundle.getBundle("resource.Locale.fxMessage", locale);
			fxmlLoader.setResources(bundle);

			Parent fxRoot = (Parent) fxmlLoader.load();
			// The cast throws if the FXML declares another controller type, and the catch below
			// handles that.
			poegController = (AbstractPOEGIP2Controller) fxmlLoader.getController();
			fxCanvas.setScene(IP1POEConstants.iniScene(fxRoot, this));
			
			// This must run after load(), because only then are the scroll pane and content nodes
			// injected.
			poegController.initZoomPaneActions(poegController.getPoegScrollPane(), poegController.getPoegparent(), poegController.getPoegScrollContent(), this);
		}

		catch (Exception e)
		{
			// The failure is logged and not rethrown, so construction still completes even if no
			// scene was set.
			POEPlugin.logException(e);
		}

	}

}
