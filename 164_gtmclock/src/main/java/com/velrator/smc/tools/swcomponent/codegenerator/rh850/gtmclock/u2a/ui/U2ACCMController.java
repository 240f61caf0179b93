/*
 * JavaFX controller for the CCM clock view. When options initialize, it binds sixteen injected
 * GTMVBox nodes (eight clock boxes and eight switchers) to the allocatable and to this controller.
 * Line shapes and the current CCM are not kept here but are delegated to the parent helper, so
 * setParentController must be called before getAllLine or getCurrentCCM.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.gtmclock.u2a.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.rh850.gtmclock.GTMVBox;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.gtmclock.IControllerHelper;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.gtmclock.ip1.ui.AbstractCCMClockController;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;

import java.net.URL;
import java.util.HashMap;
import java.util.Map;
import java.util.ResourceBundle;

import javafx.fxml.FXML;
import javafx.scene.layout.Pane;
import javafx.scene.shape.Shape;

public class U2ACCMController extends AbstractCCMClockController {
	
	/**
	 * Parent controller, set through setParentController; it stays null until then.
	 */
	private IControllerHelper helper;
	
	@Override
	public void initialize(URL location, ResourceBundle resources) {
	}

	public Pane getTitlePane() {
		return this.titlePane;
	}
	
	@FXML
	private GTMVBox ccmClk0Vbox;

	@FXML
	private GTMVBox ccmClk1Vbox;

	@FXML
	private GTMVBox ccmClk2Vbox;

	@FXML
	private GTMVBox ccmClk3Vbox;

	@FXML
	private GTMVBox ccmClk4Vbox;

	@FXML
	private GTMVBox ccmClk5Vbox;

	@FXML
	private GTMVBox ccmClk6Vbox;

	@FXML
	private GTMVBox ccmClk7Vbox;

	@FXML
	private GTMVBox ccmclk7Switcher;

	@FXML
	private GTMVBox ccmclk6Switcher;

	@FXML
	private GTMVBox ccmclk5Switcher;

	@FXML
	private GTMVBox ccmclk4Switcher;

	@FXML
	private GTMVBox ccmclk3Switcher;

	@FXML
	private GTMVBox ccmclk2Switcher;

	@FXML
	private GTMVBox ccmclk1Switcher;

	@FXML
	private GTMVBox ccmclk0Switcher;

	/**
	 * Builds a new array on each call. The clock boxes are listed 0 to 7, followed by the
	 * switchers from 7 down to 0.
	 */
	private GTMVBox[] getAllVBox() {
		return new GTMVBox[] { 
				this.ccmClk0Vbox,this.ccmClk1Vbox,this.ccmClk2Vbox,this.ccmClk3Vbox,
				this.ccmClk4Vbox,this.ccmClk5Vbox,this.ccmClk6Vbox,this.ccmClk7Vbox, 
				this.ccmclk7Switcher,this.ccmclk6Switcher,this.ccmclk5Switcher,this.ccmclk4Switcher,
				this.ccmclk3Switcher,this.ccmclk2Switcher,this.ccmclk1Switcher,this.ccmclk0Switcher,};
	}
	
    @Override
    public void initializeOption(IAllocatableOptionSource parentOptionSource){
    	super.initializeOption(parentOptionSource);
    	for (GTMVBox box : getAllVBox()) {
    		// Each box gets this controller as its helper, so the boxes reach lines and the
    		// current CCM through this class, which forwards those calls to the parent helper.
    		box.setAllocatable(parentOptionSource.getAllocatable());
    		box.setControllerHelper(this);
    	}
    }

	@Override
	public Shape[] getAllLine() {
		return this.helper.getAllLine();
	}

	@Override
	public Map<String, GTMVBox> getAllVbox() {
		// Keyed by each box's id. If two boxes share an id, only the one later in getAllVBox order
		// is kept.
		Map<String, GTMVBox> boxMap = new HashMap<String, GTMVBox>();
		for (GTMVBox box : getAllVBox()) {
			boxMap.put(box.getId(), box);
		}
		return boxMap;
	}

	@Override
	public String getCurrentCCM() {
		return helper.getCurrentCCM();
	}

	@Override
	public void setParentController(IControllerHelper helper) {
		this.helper = helper;
	}
}
