/*
 * Adds the USB PLL controls to the RX230 clock page: FXML-injected combo boxes, labels, radio
 * buttons and error icons are each tied to a setting option or item, and the CACMCLK label text
 * follows the same device-ID rule as RX231ClockSetting.
 */
package com.velrator.smc.rx.clocks.rx231;

import com.velrator.smc.rx.clocks.page.ClockPage;
import com.velrator.smc.rx.clocks.rx230.RX230FxmlController;
import com.velrator.smc.rx.clocks.ui.ComboErrorBindingOption;
import com.velrator.smc.rx.clocks.ui.LabelEnableBindingOptionEnable;
import com.velrator.smc.rx.clocks.ui.RadioErrorBindingItem;

import javafx.fxml.FXML;
import javafx.scene.control.ComboBox;
import javafx.scene.control.Label;
import javafx.scene.control.RadioButton;
import javafx.scene.image.ImageView;

public class RX231FxmlController extends RX230FxmlController{
	@FXML protected ComboBox<String> usbplldivider;
	@FXML protected ComboBox<String> usbpllmul;
	@FXML protected ImageView usbplldiverror, usbpllmulerror;
	@FXML protected ImageView eckselusbpll, eckselusbsck;
	@FXML protected Label lblusbpll, lblusbplldiv, lblusbpllmul;
	@FXML protected RadioButton usbupll, usbsck;
	@FXML protected Label lblcacmclk;

	public RX231FxmlController(ClockPage clockAllocator) {
		super(clockAllocator);
	}

	@Override
	protected void initPinPackages() {
		super.initPinPackages();
		// Set after the inherited setup runs, so this visibility takes effect last.
		this.sckswitcher_hub_0_0_0_0.setVisible(true);
	}

	@Override
	protected void initializeNonSettingUIs() {
		super.initializeNonSettingUIs();

		// Same ninth-character test as the option rename, so label and option name agree; the
		// device ID needs at least nine characters.
		if ('B' != this.deviceId.charAt(8) && 'A' != this.deviceId.charAt(8)) {
			lblcacmclk.setText("CACMCLK/SSISCK");
		} 
		new ComboErrorBindingOption(usbplldivider, usbplldiverror, settingService.getOption("usbplldivider"));
		new ComboErrorBindingOption(usbpllmul, usbpllmulerror, settingService.getOption("usbpllmul"));

		// lblusbpll and lblusbplldiv both follow the enable state of usbplldivider; only
		// lblusbpllmul follows usbpllmul.
		new LabelEnableBindingOptionEnable(lblusbpll, settingService.getOption("usbplldivider"));
		new LabelEnableBindingOptionEnable(lblusbplldiv, settingService.getOption("usbplldivider"));
		new LabelEnableBindingOptionEnable(lblusbpllmul, settingService.getOption("usbpllmul"));
		// Each usbswitcher item gets its own radio button and error icon.
		new RadioErrorBindingItem(usbupll, eckselusbpll, settingService.getOption("usbswitcher").getItem("usbupll"));
		new RadioErrorBindingItem(usbsck, eckselusbsck, settingService.getOption("usbswitcher").getItem("usbsck"));
	}
}
