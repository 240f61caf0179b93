/*
 * Extends the RX23T controller for RX24T. After the inherited HOCO label and main wait bindings,
 * hocofrequency items frq32 and frq64 are paired with hocowaitcycle items sBox142 and sBox270. On
 * chip version A, the cacmclk label reads CACMCLK, matching the rename done in RX24TClockSetting.
 */
package com.velrator.smc.rx.clocks.rx24t;

import com.velrator.smc.rx.clocks.page.ClockPage;
import com.velrator.smc.rx.clocks.rx23t.RX23TFxmlController;
import com.velrator.smc.rx.clocks.ui.OptionSelectionBinding;

import javafx.fxml.FXML;
import javafx.scene.control.ComboBox;
import javafx.scene.control.Label;

public class RX24TFxmlController extends RX23TFxmlController{
	@FXML protected ComboBox<String> hocofrequency;
	@FXML protected Label lblcacmclk;
	
	public RX24TFxmlController(ClockPage clockAllocator) {
		super(clockAllocator);
	}
	
	@Override
	protected void initializeNonSettingUIs(){
		super.initializeNonSettingUIs();
		//for hocowaitcycle enabling
		new OptionSelectionBinding(settingService.getOption("hocofrequency").getItem("frq32"), settingService.getOption("hocowaitcycle").getItem("sBox142"));
		new OptionSelectionBinding(settingService.getOption("hocofrequency").getItem("frq64"), settingService.getOption("hocowaitcycle").getItem("sBox270"));		
		
		if("A".equals(getChipVersion(deviceId))) {
			lblcacmclk.setText("CACMCLK");;
		}
	}
	
	private String getChipVersion(String deviceId) {
		String chipVersion = "";
		// Uses the same mapping as RX24TClockSetting: the character at index 7 decides the
		// version, so a deviceId shorter than 8 characters throws.
		String key = deviceId.substring(7,8);
		if("A".equals(key) || "8".equals(key)) {
			chipVersion = "A";
		}else if("E".equals(key) || "B".equals(key) || "C".equals(key)) {
			chipVersion = "B";
		}
		return chipVersion;
	}
}
