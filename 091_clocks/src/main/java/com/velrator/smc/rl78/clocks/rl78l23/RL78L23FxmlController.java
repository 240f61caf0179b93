/*
 * Extends the shared clock page controller for a device with HOCO divider and timer clock paths,
 * binding FXML-injected controls to clock options looked up by id. This controller has no PLL
 * divider or PLL frequency controls. After the base setup, it ties the HOCO divider combo to an
 * error icon, ties labels to the enable state of their options, attaches one error icon per clock
 * output and binds the ftimer and fhoco groups. Options fetched once into locals are shared across
 * several bindings.
 */
package com.velrator.smc.rl78.clocks.rl78l23;

import com.velrator.smc.rl78.clocks.model.Option;
import com.velrator.smc.rl78.clocks.page.ClockFxmlController;
import com.velrator.smc.rl78.clocks.page.ClockPage;
import com.velrator.smc.rl78.clocks.ui.ComboErrorBindingOption;
import com.velrator.smc.rl78.clocks.ui.ErrorBindingOption;
import com.velrator.smc.rl78.clocks.ui.GroupOutputBindingOptionClock;
import com.velrator.smc.rl78.clocks.ui.LabelEnableBindingOptionEnable;

import java.util.Arrays;

import javafx.fxml.FXML;
import javafx.scene.Group;
import javafx.scene.control.CheckBox;
import javafx.scene.control.ComboBox;
import javafx.scene.control.Label;
import javafx.scene.control.RadioButton;
import javafx.scene.control.TextField;
import javafx.scene.image.ImageView;

public class RL78L23FxmlController extends ClockFxmlController {
	
	@FXML
	protected Group grpftimer;
	@FXML
	protected Group grpfhoco;

	@FXML
	protected Label lblfHOCOdivider;

	@FXML
	protected Label lblfhocostartsetting;
	@FXML
	protected Label lblfhocostartsettingmessage;
	
	@FXML
	protected ImageView fihswitcherError;
	
	/**
	 * FXMLLoader fills these fields by matching each name to an fx:id in the loaded FXML, so a
	 * rename here needs the same change there.
	 */
	@FXML
    private TextField hssfrequency;
	@FXML
	private RadioButton hococlock_fihswitcher;
	@FXML
	private RadioButton fHocoswitcherftimerswitcher;
	@FXML
	private RadioButton fclkswitcherftimerswitcher;  
	
	@FXML
	protected ComboBox<String> fHOCOdivider;
	
	@FXML
	protected CheckBox enablesubClock;
	
	@FXML
	protected ImageView fIHPError;
	@FXML
	protected ImageView fHOCOError;
	@FXML
	protected ImageView fTimerError;
	@FXML
	protected ImageView fMAINError;
	@FXML
	protected ImageView fCLKError;
	@FXML
	protected ImageView fIMPError;
	@FXML
	protected ImageView fMXPError;
	@FXML
	protected ImageView fSXLError;
	@FXML
	protected ImageView fSXRError;
	
	@FXML
	protected CheckBox highSpeedOCOenable;
	/**
	 * This label is bound below to the enable state of the cmbsuboperation option, not to an
	 * option of its own name.
	 */
	@FXML
	protected Label lblOscMarginCheck;
	
    public RL78L23FxmlController(ClockPage clockAllocator) {
    	super(clockAllocator);
    }
    
	@Override
	protected void initializeNonSettingUIs() {
		super.initializeNonSettingUIs();
		
		// One HOCO divider option drives both the combo with the fihswitcherError icon and the
		// divider label's enable state.
		final Option fhocoDivider = settingService.getOption("fHOCOdivider");
		new ComboErrorBindingOption(fHOCOdivider, fihswitcherError, fhocoDivider);
		new LabelEnableBindingOptionEnable(lblfHOCOdivider, fhocoDivider);

		final Option fhocostart = settingService.getOption("fhocostartsetting");
		new LabelEnableBindingOptionEnable(lblfhocostartsetting, fhocostart);
		new LabelEnableBindingOptionEnable(lblfhocostartsettingmessage, fhocostart);
		
		// The oscillation margin label follows cmbsuboperation, so it is enabled or disabled with
		// the sub clock operation setting.
		final Option subclockmode = settingService.getOption("cmbsuboperation");
		new LabelEnableBindingOptionEnable(lblOscMarginCheck, subclockmode);

		// These options are only passed as related-option lists to the error bindings below.
		// highSpeedOCOFHODivider uses the same fHOCOdivider id as fhocoDivider above.
		final Option enableSubClockOption = settingService.getOption("enablesubClock");
		final Option highSpeedOCOEnable = settingService.getOption("highSpeedOCOenable");
		final Option highSpeedOCOFrequency = settingService.getOption("hsocofrequency");
		final Option highSpeedOCOFHODivider = settingService.getOption("fHOCOdivider");
		
		final Option hsMainEnable = settingService.getOption("hssclockenable");
		final Option fFoCoSwitcher = settingService.getOption("focoswitcher");
		
		final Option fPLLswitcher = settingService.getOption("fpllswitcher");
		final Option fclkswitcher = settingService.getOption("fclkswitcher");

		final Option ftimerswitcher = settingService.getOption("ftimerswitcher");
		
		// Nine error icons follow. fTimerError gets eight related options covering the HOCO,
		// main-clock and switcher settings. fCLKError and fSXLError share the sub clock enable and
		// fsxl switcher pair, and fMAINError gets only fclkswitcher. The fihp, fhoco, fimp, fmxp
		// and fsxr icons pass null.
		final Option fsxlswitcher = settingService.getOption("fsxlswitcher");

		//fIHPError
		new ErrorBindingOption(fIHPError, settingService.getOption("fihp"), null);
		//fHOCOError
		new ErrorBindingOption(fHOCOError, settingService.getOption("fhoco"), null);
		//fTimerError
		new ErrorBindingOption(fTimerError, settingService.getOption("ftimer"), 
				Arrays.asList(ftimerswitcher, highSpeedOCOEnable, highSpeedOCOFrequency, highSpeedOCOFHODivider, hsMainEnable,
						fFoCoSwitcher, fPLLswitcher, fclkswitcher));
        //fMainError
		new ErrorBindingOption(fMAINError, settingService.getOption("fmain"), Arrays.asList(fclkswitcher));
		//fCLKError
		new ErrorBindingOption(fCLKError, settingService.getOption("fclk"), 
				Arrays.asList(enableSubClockOption, fsxlswitcher));
		//fIMPError
		new ErrorBindingOption(fIMPError, settingService.getOption("fimp"), null);
		//fMXPError
		new ErrorBindingOption(fMXPError, settingService.getOption("fmxp"), null);
		//fSXLError
		new ErrorBindingOption(fSXLError, settingService.getOption("fsxl"), 
				Arrays.asList(enableSubClockOption, fsxlswitcher));
		//fSXRError
		new ErrorBindingOption(fSXRError, settingService.getOption("fsxr"), null);

		// The timer and HOCO groups use the same ftimer and fhoco options as the error icons
		// above.
		new GroupOutputBindingOptionClock(grpftimer, settingService.getOption("ftimer"));
		new GroupOutputBindingOptionClock(grpfhoco, settingService.getOption("fhoco"));
	}

}
