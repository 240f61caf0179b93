/*
 * Extends the shared clock page controller for a device with PLL, HOCO divider and timer clock
 * paths, binding FXML-injected controls to clock options looked up by id. After the base setup, it
 * ties the two divider combos to error icons and ties labels to the enable state of their options.
 * It then attaches one error icon per clock output and binds the ftimer and fhoco groups. Options
 * fetched once into locals are shared among many bindings, and no binding object is kept in a
 * field.
 */
package com.velrator.smc.rl78.clocks.rl78g24;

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

public class RL78G24FxmlController extends ClockFxmlController {
	
	@FXML
	protected Group grpftimer;
	@FXML
	protected Group grpfhoco;

	@FXML
	protected Label lblpllfrequency;
	@FXML
	protected Label lblpllfrequencyunit;

	@FXML
	protected Label lblfHOCOdivider;

	@FXML
	protected Label lblfxdivider1;

	@FXML
	protected Label lblfhocostartsetting;
	@FXML
	protected Label lblfhocostartsettingmessage;
	
	@FXML
	protected ImageView fihswitcherError;
	@FXML
	protected ImageView fPLLdividerError;
	
	/**
	 * FXMLLoader fills these fields by matching each name to an fx:id in the loaded FXML, so
	 * renaming one here needs the same change there.
	 */
	@FXML
    private TextField hssfrequency;
	@FXML
	private RadioButton hococlock_fihswitcher;
	@FXML
	private RadioButton fHocoswitcherftimerswitcher;
	@FXML
	private RadioButton fpllswitcherftimerswitcher;
	@FXML
	private RadioButton fclkswitcherftimerswitcher;  
	@FXML
	private RadioButton focoswitcherfpllswitcher;	
	@FXML
	private RadioButton hssclockfpllswitcher;
	
	/**
	 * Each combo gets its error icon through ComboErrorBindingOption below: fHOCOdivider pairs
	 * with fihswitcherError, and plldivider pairs with fPLLdividerError.
	 */
	@FXML
	protected ComboBox<String> fHOCOdivider;
	@FXML
	protected ComboBox<String> plldivider;
	
	@FXML
	protected CheckBox enablesubClock;
	
	@FXML
	protected ImageView PLLError;
	@FXML
	protected CheckBox enablepllClock;
	
	@FXML
	protected Label subClkWarMesg1;
	@FXML
	protected Label subClkWarMesg2;
	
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
	
    public RL78G24FxmlController(ClockPage clockAllocator) {
    	super(clockAllocator);
    }
    
	@Override
	protected void initializeNonSettingUIs() {
		super.initializeNonSettingUIs();
		
		// One PLL divider option drives both the divider label's enable state and the plldivider
		// combo with its error icon.
		final Option fpllDivider = settingService.getOption("plldivider");
		new LabelEnableBindingOptionEnable(lblfxdivider1, fpllDivider);
		new ComboErrorBindingOption(plldivider, fPLLdividerError, fpllDivider);

		final Option fhocoDivider = settingService.getOption("fHOCOdivider");
		new ComboErrorBindingOption(fHOCOdivider, fihswitcherError, fhocoDivider);
		new LabelEnableBindingOptionEnable(lblfHOCOdivider, fhocoDivider);

		final Option fhocostart = settingService.getOption("fhocostartsetting");
		new LabelEnableBindingOptionEnable(lblfhocostartsetting, fhocostart);
		new LabelEnableBindingOptionEnable(lblfhocostartsettingmessage, fhocostart);

		// The frequency label and its unit label follow the same option, so the value and its unit
		// are enabled or disabled as a pair.
		final Option pllfrq = settingService.getOption("pllfrequency");
		new LabelEnableBindingOptionEnable(lblpllfrequency, pllfrq);
		new LabelEnableBindingOptionEnable(lblpllfrequencyunit, pllfrq);
		
		// These options are only passed as related-option lists to the error bindings below.
		// highSpeedOCOFHODivider uses the same fHOCOdivider id as fhocoDivider above.
		final Option enableSubClockOption = settingService.getOption("enablesubClock");
		final Option highSpeedOCOEnable = settingService.getOption("highSpeedOCOenable");
		final Option highSpeedOCOFrequency = settingService.getOption("hsocofrequency");
		final Option highSpeedOCOFHODivider = settingService.getOption("fHOCOdivider");

		final Option pllEnable = settingService.getOption("pllenable");
		final Option hsMainEnable = settingService.getOption("hssclockenable");
		final Option fFoCoSwitcher = settingService.getOption("focoswitcher");
		
		final Option fPLLswitcher = settingService.getOption("fpllswitcher");
		final Option fMainSwitcher = settingService.getOption("fmainswitcher");
		final Option fclkswitcher = settingService.getOption("fclkswitcher");

		final Option ftimerswitcher = settingService.getOption("ftimerswitcher");
		
		// Ten error icons follow, each bound to its clock option, and only PLLError also gets the
		// hssfrequency text field. fTimerError gets ten related options covering the HOCO, PLL,
		// main-clock and switcher settings. fCLKError and fSXLError share the sub clock enable and
		// fsxl switcher pair, and fMAINError gets only fclkswitcher. The fihp, fhoco, fimp, fmxp
		// and fsxr icons pass null.
		final Option fsxlswitcher = settingService.getOption("fsxlswitcher");

		//fPLLError
		new ErrorBindingOption(PLLError, settingService.getOption("pllenable"), 
				Arrays.asList(highSpeedOCOEnable, highSpeedOCOFrequency, highSpeedOCOFHODivider, pllEnable, hsMainEnable,
						fFoCoSwitcher, fPLLswitcher, fclkswitcher),
				hssfrequency);
		//fIHPError
		new ErrorBindingOption(fIHPError, settingService.getOption("fihp"), null);
		//fHOCOError
		new ErrorBindingOption(fHOCOError, settingService.getOption("fhoco"), null);
		//fTimerError
		new ErrorBindingOption(fTimerError, settingService.getOption("ftimer"), 
				Arrays.asList(ftimerswitcher, highSpeedOCOEnable, highSpeedOCOFrequency, highSpeedOCOFHODivider, pllEnable, hsMainEnable,
						fFoCoSwitcher, fPLLswitcher, fclkswitcher, fMainSwitcher));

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

		// The timer and HOCO groups are bound to the same ftimer and fhoco options as the error
		// icons above.
		new GroupOutputBindingOptionClock(grpftimer, settingService.getOption("ftimer"));
		new GroupOutputBindingOptionClock(grpfhoco, settingService.getOption("fhoco"));
	}

}
