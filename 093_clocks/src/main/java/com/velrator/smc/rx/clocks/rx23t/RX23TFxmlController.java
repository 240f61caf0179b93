/*
 * Wires RX23T-specific controls on the clock page to setting options after the base controller's
 * own setup. Both HOCO wait labels are bound to the hocowaittime option, and item srcEOI of
 * mainsourcebox is paired with item sBox2 of mainwaitcycle.
 */
package com.velrator.smc.rx.clocks.rx23t;

import com.velrator.smc.rx.clocks.page.ClockFxmlController;
import com.velrator.smc.rx.clocks.page.ClockPage;
import com.velrator.smc.rx.clocks.ui.LabelEnableBindingOptionEnable;
import com.velrator.smc.rx.clocks.ui.OptionSelectionBinding;

import javafx.fxml.FXML;
import javafx.scene.control.ComboBox;
import javafx.scene.control.Label;

public class RX23TFxmlController extends ClockFxmlController{
	@FXML protected ComboBox<String> mainsourcebox;
	@FXML protected ComboBox<String> mainwaitcycle;
	@FXML protected ComboBox<String> hocowaitcycle;
	@FXML protected Label lblhocowait;
	@FXML protected Label lblhocowaitunit;
	
	public RX23TFxmlController(ClockPage clockAllocator) {
		super(clockAllocator);
	}
	
	@Override
	protected void initializeNonSettingUIs(){
		// Base bindings come first. RX24TFxmlController extends this class and reaches this method
		// through super, so every binding here also applies to RX24T pages.
		super.initializeNonSettingUIs();
		
		//for label enabling on HOCO panel	
		new LabelEnableBindingOptionEnable(lblhocowait, settingService.getOption("hocowaittime"));
		new LabelEnableBindingOptionEnable(lblhocowaitunit, settingService.getOption("hocowaittime"));
		//for mainwaitcycle enabling
		new OptionSelectionBinding(settingService.getOption("mainsourcebox").getItem("srcEOI"), settingService.getOption("mainwaitcycle").getItem("sBox2"));
	}
}
