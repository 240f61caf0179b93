/*
 * Binds the RL78/G16 clock page's JavaFX controls to clock setting options. The pin count is read
 * from the project platform first, and on any package other than 10 pins the high-speed system
 * clock fields and the subsystem clock checkbox are bound as well, matching the options that
 * RL78G16ClockSetting masks on 10-pin parts. The base implementation is not called, so this method
 * alone decides which bindings exist.
 */
package com.velrator.smc.rl78.clocks.rl78g16;

import com.velrator.smc.rl78.clocks.model.Option;
import com.velrator.smc.rl78.clocks.page.ClockFxmlController;
import com.velrator.smc.rl78.clocks.page.ClockPage;
import com.velrator.smc.rl78.clocks.ui.CheckBoxErrorBindingItem;
import com.velrator.smc.rl78.clocks.ui.ComboErrorBindingOption;
import com.velrator.smc.rl78.clocks.ui.EditableTextBindingOption;
import com.velrator.smc.rl78.clocks.ui.ErrorBindingOption;
import com.velrator.smc.rl78.clocks.ui.GroupOutputBindingOptionClock;
import com.velrator.smc.rl78.clocks.ui.LabelActualBindingItem;
import com.velrator.smc.rl78.clocks.ui.LabelEnableBindingOptionEnable;
import com.velrator.smc.rl78.clocks.utils.Utils;

import javafx.fxml.FXML;
import javafx.scene.control.CheckBox;
import javafx.scene.image.ImageView;

public class RL78G16FxmlController extends ClockFxmlController {
	/**
	 * Error icon paired with the enablesubClock checkbox; both are bound only when the package is
	 * not 10 pins.
	 */
	@FXML protected ImageView subClkerrMsg;

	@FXML protected CheckBox enablesubClock;
	
	@FXML protected ImageView fmainError;

	@FXML protected ImageView fclkError;
	
	/**
	 * Error icons for the fsub and fsxl outputs; fsxpError is bound to the fsxl option, not to one
	 * named fsxp.
	 */
	@FXML protected ImageView fsubError;
	
	@FXML protected ImageView fsxpError;
	
	public RL78G16FxmlController(ClockPage clockAllocator) {
		super(clockAllocator);
	}
	
	@Override
	protected void initializeNonSettingUIs() {
		
		// The pin count must be set before the branch below, since it decides whether the
		// high-speed and subsystem clock controls are bound.
		pinCount = Utils.getPlatform(clockAllocator.getModel().getSmcProject()).getPinCount();
		
		Option hssfrq = settingService.getOption("hssfrequency");
		Option hocofrq = settingService.getOption("hsocofrequency");
		
		Option hssstabletime = settingService.getOption("cmbhsstabletime");
		Option cmbhssoperation = settingService.getOption("cmbhssoperation");
		
		// The high-speed system clock and the subsystem clock are not available on 10 pin packages
		if(pinCount != 10) {
			new EditableTextBindingOption(
					hssfrequency, 
					hssfrequencyerror,
					hssfrq, 
					cmbhssoperation);
			
			new LabelEnableBindingOptionEnable(lblhssoperation, hssfrq);
			new LabelEnableBindingOptionEnable(lblhssrequency, hssfrq);
			new LabelEnableBindingOptionEnable(lblhssfrequencyunit, hssfrq);
			
			new LabelEnableBindingOptionEnable(lblhsstabletime, hssstabletime);
			new LabelEnableBindingOptionEnable(lblhsstabletimeunit, hssstabletime);
			new LabelActualBindingItem(lblhsstabletimeunit, hssstabletime.getSelection());
			
			Option enableSubClockOption = settingService.getOption("enablesubClock");
			Option subXtmode = settingService.getOption("lblsubmode");
			
			// The checkbox binds to the check item inside the enablesubClock option rather than to
			// the option itself.
			new CheckBoxErrorBindingItem(enablesubClock, subClkerrMsg, enableSubClockOption.getItem("check"));
			new LabelEnableBindingOptionEnable(lblsubmodesetting, subXtmode);
		}		
		
		new ComboErrorBindingOption(
				hsocofrequency, 
				hococmberror,
				hocofrq);
		new LabelEnableBindingOptionEnable(lblhsocofrequency, hocofrq);
		new LabelEnableBindingOptionEnable(lblhsocofrequencyunit, hocofrq);

		new GroupOutputBindingOptionClock(grpfmain, settingService.getOption("fmain"));
		new GroupOutputBindingOptionClock(grpfclk, settingService.getOption("fclk"));
		new GroupOutputBindingOptionClock(grpfil, settingService.getOption("fil"));
		
		new ErrorBindingOption(fmainError, settingService.getOption("fmain"), null);
		new ErrorBindingOption(fclkError, settingService.getOption("fclk"), null);
		// These two error bindings run on every package, including 10-pin ones where the subclock
		// items are masked.
		new ErrorBindingOption(fsxpError, settingService.getOption("fsxl"), null);
		new ErrorBindingOption(fsubError, settingService.getOption("fsub"), null);
	}	
}
