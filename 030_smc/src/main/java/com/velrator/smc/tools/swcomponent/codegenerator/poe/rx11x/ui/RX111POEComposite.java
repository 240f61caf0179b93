/*
 * Builds the RX111 POE settings panel as a JavaFX scene inside an SWT composite, choosing one of
 * two FXML layouts from the platform's pin count. initializeOption reads PinCount and loads the
 * layout. It then gives the composite and the allocatable's option source to the controller that
 * the FXML created. Finally it looks up the message service.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.poe.rx11x.ui;

import com.velrator.smc.common.ui.jfx.SMCFXCanvas;
import com.velrator.smc.service.message.IMessageService;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.codegenerator.poe.POEPlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.poe.ip1.IP1POEConstants;
import com.velrator.smc.tools.swcomponent.codegenerator.poe.ip1.ui.AbstractPoeController;
import com.velrator.smc.tools.swcomponent.codegenerator.poe.rx130.ui.RX130POEComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.ui.Activator;

import java.util.ResourceBundle;

import javafx.fxml.FXMLLoader;
import javafx.scene.Parent;

import org.eclipse.swt.widgets.Composite;

public class RX111POEComposite extends RX130POEComposite{

	/**
	 * PinCount property string read in initializeOption; it selects the FXML file.
	 */
	protected String pinCount;
	public RX111POEComposite(Composite parent, int style) {
		super(parent, style);
	}
	
	@Override
	protected void setRX130UIController() {
		//kept empty, so that it will not call super's rx130 method.
	}
	
	@Override
	protected void initializeOption() {
		ISMCProject smcProject = getAllocatable().getAllocator().getContext().getProject();
		platform = getPlatform(smcProject);
		pinCount = platform.getProperty("PinCount");
		
		// The layout has to be loaded first, because poeController is assigned only from the FXML
		// loader, and the next two lines call it.
		setRX111UIController();
		poeController.setParentComposite(this);
		poeController.initializeOption(this.getAllocatable().getAdapter(
				IAllocatableOptionSource.class));

		messageService = Activator.getInstance().getService(IMessageService.class);
	}
	
	protected void setRX111UIController() {
		try {
			SMCFXCanvas fxCanvas = IP1POEConstants.initCanvas(this);
			FXMLLoader fxmlLoader;
			// Only "64" and "48" select the 64/48-pin layout; every other value, null included,
			// loads the 40/36-pin file.
			if("64".equals(pinCount) || "48".equals(pinCount) )
				fxmlLoader = new FXMLLoader(this.getClass().getResource(
						"RX111_64_48pin.fxml"));
			else 
				fxmlLoader = new FXMLLoader(this.getClass().getResource(
						"RX111_40_36pin.fxml"));

			// load label
			ResourceBundle bundle = ResourceBundle.getBundle(
					"resource.Locale.fxMessage", locale);
			// Labels referenced in the FXML are resolved from the resource.Locale.fxMessage bundle
			// for the composite's locale.
			fxmlLoader.setResources(bundle);

			Parent fxRoot = (Parent) fxmlLoader.load();
			// The controller class is whichever one the chosen FXML declares, and the cast
			// requires it to be an AbstractPoeController.
			poeController = (AbstractPoeController) fxmlLoader.getController();
			fxCanvas.setScene(IP1POEConstants.iniScene(fxRoot, this));
		} catch (Exception e) {
			// Any failure while loading is logged and not rethrown, and poeController keeps
			// whatever value it had before.
			POEPlugin.logException(e);
		}
	}

}
