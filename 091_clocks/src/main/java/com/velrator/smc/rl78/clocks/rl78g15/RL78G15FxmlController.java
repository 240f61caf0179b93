/*
 * Binds the RL78/G15 clock page's JavaFX controls to clock setting options, adding the high-speed
 * system clock bindings only when the package has that clock. The override reads the pin count
 * from the project platform, looks up options from the setting service, and creates binding
 * objects that link each control to its option; the binding instances are not kept in fields. The
 * base implementation is not called, so only the bindings made here exist for this device.
 */
package com.velrator.smc.rl78.clocks.rl78g15;

import com.velrator.smc.rl78.clocks.model.Option;
import com.velrator.smc.rl78.clocks.page.ClockFxmlController;
import com.velrator.smc.rl78.clocks.page.ClockPage;
import com.velrator.smc.rl78.clocks.ui.ComboErrorBindingOption;
import com.velrator.smc.rl78.clocks.ui.EditableTextBindingOption;
import com.velrator.smc.rl78.clocks.ui.ErrorBindingOption;
import com.velrator.smc.rl78.clocks.ui.GroupOutputBindingOptionClock;
import com.velrator.smc.rl78.clocks.ui.LabelActualBindingItem;
import com.velrator.smc.rl78.clocks.ui.LabelEnableBindingOptionEnable;
import com.velrator.smc.rl78.clocks.utils.Utils;

import javafx.fxml.FXML;
import javafx.scene.image.ImageView;

public class RL78G15FxmlController extends ClockFxmlController {
	
	/**
	 * Error icons injected by the FXML loader and bound below to the fmain and fclk options.
	 */
	@FXML private ImageView fmainError;

	@FXML private ImageView fclkError;
	
	public RL78G15FxmlController(ClockPage clockAllocator) {
		super(clockAllocator);
	}
	
	@Override
	protected void initializeNonSettingUIs() {
		
		// The pin count is assigned here before it is tested, so the branch below follows the
		// project's current device package.
		pinCount = Utils.getPlatform(clockAllocator.getModel().getSmcProject()).getPinCount();
		
		Option hssfrq = settingService.getOption("hssfrequency");
		Option hocofrq = settingService.getOption("hsocofrequency");
		
		Option hssstabletime = settingService.getOption("cmbhsstabletime");
		Option cmbhssoperation = settingService.getOption("cmbhssoperation");
		
		// The high-speed system clock is not available on 8 and 10 pin packages
		if(pinCount != 8 && pinCount != 10) {
			// The editable frequency field takes the cmbhssoperation option as well as its own
			// frequency option.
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
			// The stable-time unit label gets a second binding, to the option's current selection
			// item, besides its enable binding.
			new LabelActualBindingItem(lblhsstabletimeunit, hssstabletime.getSelection());		
		}
		
		// The hsocofrequency combo and its labels are bound on every package size.
		new ComboErrorBindingOption(
				hsocofrequency, 
				hococmberror,
				hocofrq);
		new LabelEnableBindingOptionEnable(lblhsocofrequency, hocofrq);
		new LabelEnableBindingOptionEnable(lblhsocofrequencyunit, hocofrq);

		new GroupOutputBindingOptionClock(grpfmain, settingService.getOption("fmain"));
		new GroupOutputBindingOptionClock(grpfclk, settingService.getOption("fclk"));
		new GroupOutputBindingOptionClock(grpfil, settingService.getOption("fil"));
		
		// Unlike the G22 fsxl error binding, no extra options are passed to these error bindings.
		new ErrorBindingOption(fmainError, settingService.getOption("fmain"), null);
		new ErrorBindingOption(fclkError, settingService.getOption("fclk"), null);
	}	
}
