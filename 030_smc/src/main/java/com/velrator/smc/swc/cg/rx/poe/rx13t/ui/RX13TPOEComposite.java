/*
 * Hosts a JavaFX view inside an SWT composite. initializeOption reads the pin count from the
 * allocatable when it is an AbstractPOEPOEG, then calls setRX13TUIController to load RX13TPOE.fxml
 * and get its controller. It then gives that controller the pin count and the allocatable's option
 * source. The FXML load must come first, because the controller it creates is the one that
 * receives the later calls.
 */
package com.velrator.smc.swc.cg.rx.poe.rx13t.ui;

import com.velrator.smc.common.ui.jfx.SMCFXCanvas;
import com.velrator.smc.service.message.IMessageService;
import com.velrator.smc.tools.swcomponent.codegenerator.poe.POEPlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.poe.ip1.IP1POEConstants;
import com.velrator.smc.tools.swcomponent.codegenerator.poe.ip2.AbstractPOEPOEG;
import com.velrator.smc.tools.swcomponent.codegenerator.poe.ip3.ui.AbstractPOEIP3Controller;
import com.velrator.smc.tools.swcomponent.codegenerator.poe.ip3.ui.POEIP3Composite;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.ui.Activator;

import java.util.ResourceBundle;

import javafx.fxml.FXMLLoader;
import javafx.scene.Parent;

import org.eclipse.swt.widgets.Composite;

public class RX13TPOEComposite extends POEIP3Composite {
	public RX13TPOEComposite(Composite parent, int style) {
		super(parent, style);
	}

	@Override
	protected void initializeOption() {
		IAllocatableOptionSource options = getAllocatable()
				.getAdapter(IAllocatableOptionSource.class);

		// When the allocatable is not an AbstractPOEPOEG, pinCount keeps whatever value the
		// inherited field already holds.
		if (getAllocatable() instanceof AbstractPOEPOEG) {
			AbstractPOEPOEG poeIp3 = (AbstractPOEPOEG) getAllocatable();
			pinCount = poeIp3.getPincount();
		}

		// A failed load is only logged, so poeController keeps the value it had before this call.
		setRX13TUIController();
		
		// The pin count is handed over before initializeOption, because the controller's bindings
		// check pinCount against "32".
		poeController.setPincount(pinCount);
		messageService = Activator.getInstance().getService(IMessageService.class);
		poeController.initializeOption(options);
		
	}
	

	// initialize user interface
	protected void setRX13TUIController() {
		try {
			// load fxml component
			SMCFXCanvas fxCanvas = IP1POEConstants.initCanvas(this);
			// The FXML resource is resolved relative to this class's package, and its text comes
			// from the fxMessage bundle for the composite's locale.
			FXMLLoader fxmlLoader = new FXMLLoader(getClass().getResource("RX13TPOE.fxml"));
			ResourceBundle bundle = ResourceBundle.getBundle("resource.Locale.fxMessage", locale);
			fxmlLoader.setResources(bundle);
			Parent fxRoot = (Parent) fxmlLoader.load();
			// The FXML loader creates the controller, so this cast depends on the controller class
			// that RX13TPOE.fxml names.
			poeController = (AbstractPOEIP3Controller) fxmlLoader.getController();
			fxCanvas.setScene(IP1POEConstants.iniScene(fxRoot, this));
			// initialize zoom ui action
			poeController.initZoomPaneActions(poeController.getPoeScrollPane(), poeController.getPoeparent(),
					poeController.getPoeScrollContent(), this);
		} catch (Exception e) {
			POEPlugin.logException(e);
		}

	}
}
