/*
 * Embeds a JavaFX view for the RX64M POE settings in an SWT composite. The constructor prepares an
 * SMCFXCanvas, loads RX64M.fxml from next to this class with the resource bundle for locale, and
 * stores the view's controller in poeController. It then sets a scene built from the loaded root
 * on the canvas.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.poe.rx64m.ui;

import com.velrator.smc.common.ui.jfx.SMCFXCanvas;
import com.velrator.smc.tools.swcomponent.codegenerator.poe.POEPlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.poe.ip1.IP1POEConstants;
import com.velrator.smc.tools.swcomponent.codegenerator.poe.ip1.ui.AbstractPoeController;
import com.velrator.smc.tools.swcomponent.codegenerator.poe.ip1.ui.POEComposite;

import java.util.ResourceBundle;

import javafx.fxml.FXMLLoader;
import javafx.scene.Parent;

import org.eclipse.swt.widgets.Composite;

public class RX64MPOEComposite extends POEComposite {

	public RX64MPOEComposite(Composite parent, int style) {
		super(parent, style);
		try {
			SMCFXCanvas fxCanvas = IP1POEConstants.initCanvas(this);

			FXMLLoader fxmlLoader = new FXMLLoader(
					this.getClass().getResource("RX64M.fxml"));
			// The view names this bundle's controller; the thread's loader does not see it.
			fxmlLoader.setClassLoader(getClass().getClassLoader());
			ResourceBundle bundle = ResourceBundle.getBundle(
					"resource.Locale.fxMessage", locale);
			fxmlLoader.setResources(bundle);
			Parent fxRoot = (Parent) fxmlLoader.load();
			poeController = (AbstractPoeController) fxmlLoader.getController();
			fxCanvas.setScene(IP1POEConstants.iniScene(fxRoot, this));
		} catch (Exception e) {
			POEPlugin.logException(e);
		}
	}
}
