/*
 * Extends the RX111 controller with USB PLL controls, a USB clock source switch and LPT and LCD
 * clock output groups. After all RX111 bindings are made, each USB PLL combo gets an error binding
 * and its labels follow the enabled state of the matching option. The two USB source radio buttons
 * are tied to usbswitcher items with their own error icons, and the LPT and LCD groups are bound
 * to their clock options.
 */
package com.velrator.smc.rx.clocks.rx113;

import com.velrator.smc.rx.clocks.page.ClockPage;
import com.velrator.smc.rx.clocks.rx111.RX111FxmlController;
import com.velrator.smc.rx.clocks.ui.ComboErrorBindingOption;
import com.velrator.smc.rx.clocks.ui.GroupOutputBindingOptionClock;
import com.velrator.smc.rx.clocks.ui.LabelEnableBindingOptionEnable;
import com.velrator.smc.rx.clocks.ui.RadioErrorBindingItem;

import javafx.fxml.FXML;
import javafx.scene.Group;
import javafx.scene.control.ComboBox;
import javafx.scene.control.Label;
import javafx.scene.control.RadioButton;
import javafx.scene.image.ImageView;

public class RX113FxmlController
	extends RX111FxmlController
{
	@FXML
	protected Label lblusbpll;
	@FXML
	protected Label lblusbplldiv;
	@FXML
	protected Label lblusbpllmul;
	@FXML
	protected ComboBox<String> usbplldivider;
	@FXML
	protected ComboBox<String> usbpllmul;
	@FXML
	protected ImageView usbplldiverror;
	@FXML
	protected ImageView usbpllmulerror;

	@FXML
	protected RadioButton usbupll;
	@FXML
	protected RadioButton usbsck;
	@FXML
	protected ImageView eusbupll;
	@FXML
	protected ImageView eusbsck;

	// lptclk and lcdclk group
	@FXML
	protected Group grplptclk;
	@FXML
	protected Group grplcdclk;

	public RX113FxmlController(ClockPage clockAllocator)
	{
		super(clockAllocator);
	}

	@Override
	protected void initializeNonSettingUIs()
	{
		// Calling the parent first keeps every RX111 binding, including the CKO, main wait and
		// HOCO ones.
		super.initializeNonSettingUIs();

		// UsbPll
		new ComboErrorBindingOption(usbplldivider, usbplldiverror,
			settingService.getOption("usbplldivider"));

		new ComboErrorBindingOption(usbpllmul, usbpllmulerror,
			settingService.getOption("usbpllmul"));

		// lblusbpll and lblusbplldiv both follow the usbplldivider option; only lblusbpllmul
		// follows usbpllmul.
		new LabelEnableBindingOptionEnable(lblusbpll, settingService.getOption("usbplldivider"));
		new LabelEnableBindingOptionEnable(lblusbplldiv, settingService.getOption("usbplldivider"));
		new LabelEnableBindingOptionEnable(lblusbpllmul, settingService.getOption("usbpllmul"));

		// Usbswitcher
		new RadioErrorBindingItem(usbupll, eusbupll,
			settingService.getOption("usbswitcher").getItem("usbupll"));

		// Each USB source button pairs with its own error icon and the usbswitcher item of the
		// same name.
		new RadioErrorBindingItem(usbsck, eusbsck,
				settingService.getOption("usbswitcher").getItem("usbsck"));
		// LPT and LCD
		new GroupOutputBindingOptionClock(grplptclk, settingService.getOption("lptclk"));
		new GroupOutputBindingOptionClock(grplcdclk, settingService.getOption("lcdclk"));
	}
}
