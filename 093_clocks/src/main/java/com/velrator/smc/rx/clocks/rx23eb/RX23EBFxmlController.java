/*
 * Adapts the RX111 clock page for RX23EB: adds the PLL clock-output radio, lptclk and lcdclk
 * output groups, two more divider error bindings and a CKO-specific divider binding. Pin-package
 * setup is replaced so subclock and LCD parts show only when the project's device has them.
 */
package com.velrator.smc.rx.clocks.rx23eb;

import com.velrator.smc.rx.clocks.page.ClockPage;
import com.velrator.smc.rx.clocks.rx111.RX111FxmlController;
import com.velrator.smc.rx.clocks.rx140.ComboErrorBindingDynamicCKO;
import com.velrator.smc.rx.clocks.ui.ComboErrorBindingDynamic;
import com.velrator.smc.rx.clocks.ui.GroupOutputBindingOptionClock;
import com.velrator.smc.rx.clocks.ui.RadioErrorBindingItem;
import com.velrator.smc.rx.clocks.utils.Utils;

import javafx.fxml.FXML;
import javafx.scene.Group;
import javafx.scene.control.RadioButton;
import javafx.scene.image.ImageView;

public class RX23EBFxmlController extends RX111FxmlController{
	@FXML protected RadioButton ckopll;
	@FXML protected ImageView eckopll;

	@FXML protected Group grplptclk, grplcdclk;
	

	public RX23EBFxmlController(ClockPage clockAllocator) {
		super(clockAllocator);
	}

	@Override
	protected void initializeNonSettingUIs() {
		super.initializeNonSettingUIs();

		new RadioErrorBindingItem(ckopll, eckopll, settingService.getOption("ckoswitcher").getItem("ckopll"));
		//lptclk
		new GroupOutputBindingOptionClock(grplptclk, settingService.getOption("lptclk"));
		//lcdclk
		new GroupOutputBindingOptionClock(grplcdclk, settingService.getOption("lcdclk"));
		
	}

	@Override
	protected void initDividerError() {
		// Keeps the inherited divider bindings and adds pclka and pclkc, which RX23EBClockSetting
		// gives maxRange formulas.
		super.initDividerError();
		new ComboErrorBindingDynamic(pclkadivider, pclkadividererror, settingService.getOption("pclkadivider"));
		new ComboErrorBindingDynamic(pclkcdivider, pclkcdividererror, settingService.getOption("pclkcdivider"));
	}

	@Override
	protected void BindCkodeviderError() {
		// Replaces the inherited ckodivider binding with ComboErrorBindingDynamicCKO.
		new ComboErrorBindingDynamicCKO(ckodivider, ckodividererror, settingService.getOption("ckodivider"));
	}

	@Override
	protected void initPinPackages() {
		// No super call: the not-available label shows exactly when Utils.noSubclock is true.
		lblsubNA.setVisible(Utils.noSubclock(clockAllocator.getSmcProject()));

		//if not LCD supported, hide all LCD
		if (Utils.noLcd(clockAllocator.getSmcProject())) {
			hideViewNodes("lcd");
		}
	}
	
}
