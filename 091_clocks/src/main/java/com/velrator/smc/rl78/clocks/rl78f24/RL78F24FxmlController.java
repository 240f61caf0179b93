/*
 * Connects this device family's FXML clock page controls to the options and items held by the
 * setting service. The FXML loader fills the @FXML fields. initializeNonSettingUIs then sets
 * pinCount and runs the superclass setup. After that, it passes each Label, ComboBox, RadioButton,
 * Group, ImageView and TextField, together with an option or item, to a binding class constructor.
 * None of the created binding objects are stored in fields or locals.
 */
package com.velrator.smc.rl78.clocks.rl78f24;

import com.velrator.smc.rl78.clocks.model.Item;
import com.velrator.smc.rl78.clocks.model.Option;
import com.velrator.smc.rl78.clocks.page.ClockFxmlController;
import com.velrator.smc.rl78.clocks.page.ClockPage;
import com.velrator.smc.rl78.clocks.ui.ComboErrorBindingOption;
import com.velrator.smc.rl78.clocks.ui.ErrorBindingOption;
import com.velrator.smc.rl78.clocks.ui.GroupOutputBindingOptionClock;
import com.velrator.smc.rl78.clocks.ui.LabelActualBindingItem;
import com.velrator.smc.rl78.clocks.ui.LabelEnableBindingOptionEnable;
import com.velrator.smc.rl78.clocks.ui.RadioErrorBindingItem;
import com.velrator.smc.rl78.clocks.utils.Utils;

import java.util.Arrays;

import javafx.fxml.FXML;
import javafx.scene.Group;
import javafx.scene.control.CheckBox;
import javafx.scene.control.ComboBox;
import javafx.scene.control.Label;
import javafx.scene.control.RadioButton;
import javafx.scene.control.TextField;
import javafx.scene.image.ImageView;

public class RL78F24FxmlController extends ClockFxmlController {
    
	@FXML
	private CheckBox enableSubChk;

    @FXML
    private Label lblsuboperation;

    @FXML
    private ComboBox<String> cmbsuboperation;

    @FXML
    private Label lblsubfrequency;

    @FXML
    private TextField subfrequency;

    @FXML
    private Label lblsubmodesetting;

    @FXML
    private ComboBox<String> lblsubmode;

    @FXML
    private Label subfrequencyunit;

    @FXML
    private Label fSubLbl;

    @FXML
    private TextField fSubTxt;

    @FXML
    private Label fSubUnit;

    @FXML
    private RadioButton subEnableButton;

	@FXML
	private Label lblpllFrequency;

	@FXML
	private ComboBox<String> pllFrequencycmb;

	@FXML
	private Label pllFrequencyunit;

	@FXML
	private ImageView pllFrequencyerror;

    /**
     * Used only as the fourth argument of the pllSettingError binding at the end of
     * initializeNonSettingUIs.
     */
    @FXML
    private TextField hssfrequency;
    
	@FXML
	private Label lblwaitCounter;

	@FXML
	private ComboBox<String> cmbwaitCounter;

	@FXML
	private Label counterUnit;

	@FXML
	private ImageView countererror;

	@FXML
	private Label lbllsFreq;

	@FXML
	private Label lsTitle;

	@FXML
	private Label lbllsUnit;

	@FXML
	private TextField lsFreqency;

	@FXML
	private ComboBox<String> fmpDivider;

	@FXML
	private ImageView fmpDividerError;

	@FXML
	private Label lblcanMode;
	
    @FXML
    private ImageView adclkCmbError;

    @FXML
    private ComboBox<String> adclkdivider;

    
    /**
     * Each output group is passed to a GroupOutputBindingOptionClock with the option named by its
     * suffix. For example, grpfih goes with "fih" and grpfilRJ with "filRJ".
     */
    @FXML
    private Group grpfih;

    @FXML
    private Group grpfmx;

    @FXML
    private Group grpfmp;

    @FXML
    private Group grplin0clk;
    
    @FXML
    private Group grplin1clk;
    
    @FXML
    private Group grpfpll;

    @FXML
    private Group grpadclk;

    @FXML
    private Group grptimerrdclk;

    @FXML
    private Group grpfsl;
    
    @FXML
    private Group grpfsub;
    
    @FXML
    private Group grpfwdt;
    
    @FXML
    private Group grpfilRJ;

    @FXML
    private Label fmpDividerLbl;

    @FXML
    private Label adclkDividerLbl;

    
    @FXML
    private ImageView hocofrequencyerror;

    /**
     * Inside initializeNonSettingUIs, this name means the ComboBox only until the local Option
     * hsocofrequency is declared. From then on, the same name refers to that Option.
     */
    @FXML
    private ComboBox<String> hsocofrequency;

    @FXML
    private ImageView fclkSwitcherError;

    @FXML
    private RadioButton fslTofclkRD;

    @FXML
    private Label lblhsocoUnit;
    
    @FXML
    private ImageView xt1Error;
    
    /**
     * Each error icon below goes to an ErrorBindingOption. lin0Error and lin1Error are paired with
     * the enablelin0clk and enablelin1clk options, not with the lin0clk and lin1clk outputs.
     */
    @FXML
    private ImageView fihError;
    
    @FXML
    private ImageView fmainError;
    
    @FXML
    private ImageView fmxError;
    
    @FXML
    private ImageView filRjError;
    
    @FXML
    private ImageView filError;
  
    @FXML
    private ImageView fslError;
    
    @FXML
    private ImageView fsubError;
    
    @FXML
    private ImageView fclkError;
    
    @FXML
    private ImageView fmpError;
    
    @FXML
    private ImageView lin0Error;
    
    @FXML
    private ImageView lin1Error;
    
    @FXML
    private ImageView fpllError;
    
    @FXML
    private ImageView trdError;
    
    @FXML
    private ImageView pllSettingError;
    
public RL78F24FxmlController(ClockPage clockAllocator) {
		super(clockAllocator);
	}
	
	@Override
	protected void initializeNonSettingUIs() {
		// pinCount is assigned before the superclass call, so any use of it during that call
		// already sees this platform's pin count.
		pinCount  = Utils.getPlatform(clockAllocator.getModel().getSmcProject()).getPinCount();
		super.initializeNonSettingUIs();
		
		// One lsfrequency option is passed to all three ls labels.
		final Option lsFrq = settingService.getOption("lsfrequency");
		new LabelEnableBindingOptionEnable(lbllsFreq, lsFrq);
		new LabelEnableBindingOptionEnable(lsTitle, lsFrq);
		new LabelEnableBindingOptionEnable(lbllsUnit, lsFrq);
		
		final Option pllFrq = settingService.getOption("pllfrequency");
		// The four PLL and wait counter labels are all bound to pllfrequency. Even counterUnit and
		// lblwaitCounter take pllFrq here, not lockupwaitcounter.
		new LabelEnableBindingOptionEnable(lblpllFrequency, pllFrq);
		new LabelEnableBindingOptionEnable(pllFrequencyunit, pllFrq);

		new LabelEnableBindingOptionEnable(counterUnit,pllFrq);
		new LabelEnableBindingOptionEnable(lblwaitCounter,pllFrq);
		
		final Option pllCounter = settingService.getOption("lockupwaitcounter");
		// Each combo is paired with its own error icon and option. pllFrequencycmb goes with
		// pllfrequency, and cmbwaitCounter with lockupwaitcounter.
		new ComboErrorBindingOption(pllFrequencycmb,pllFrequencyerror, pllFrq);
		new ComboErrorBindingOption(cmbwaitCounter,countererror, pllCounter);
		
		
		final Option fmpDiviOption = settingService.getOption("fmpdivider");
		new ComboErrorBindingOption(fmpDivider, fmpDividerError, fmpDiviOption);
		new LabelEnableBindingOptionEnable(fmpDividerLbl,fmpDiviOption);
		
		// These look up single items, not whole options, by their item ids inside fclkswitcher and
		// fslswitcher. The id strings must match the option model.
		final Item fsltoFclkItem = settingService.getOption("fclkswitcher")
			.getItem("fslswitcher_fclkswitcher");
		final Item filSelectItem = settingService.getOption("fslswitcher")
			.getItem("lsclock_fslswitcher");
		
		// The fsl-to-fclk radio button and fclkSwitcherError are tied to one item of fclkswitcher
		// rather than to the whole option.
		new RadioErrorBindingItem(fslTofclkRD,fclkSwitcherError,fsltoFclkItem);

		final Option adclkDividerOption = settingService.getOption("adclkdivider");
		new ComboErrorBindingOption(adclkdivider, adclkCmbError, adclkDividerOption);
		new LabelEnableBindingOptionEnable(adclkDividerLbl, adclkDividerOption);
		
		final Option hocoFreqOption = settingService.getOption("hsocofrequency");
		new ComboErrorBindingOption(hsocofrequency, hocofrequencyerror, hocoFreqOption);
		new LabelEnableBindingOptionEnable(lblhsocoUnit, hocoFreqOption);
	
	    // subEnableButton and xt1Error are tied to the lsclock_fslswitcher item fetched above, not
	    // to a sub clock option.
	    new RadioErrorBindingItem(subEnableButton, xt1Error, filSelectItem);
		// counterUnit gets a second binding here. pllCounter.getSelection() is evaluated once, so
		// this passes the item selected at setup time.
		new LabelActualBindingItem(counterUnit,pllCounter.getSelection());
		
		final Option hssfrq = settingService.getOption("hssfrequency");
		// The hssfrequency option drives only lblcanMode in this class. The hssfrequency text
		// field appears only in the last call.
		new LabelEnableBindingOptionEnable(lblcanMode, hssfrq);
		
	       // Groups and error icons cover different nodes. fmain, fil and fclk have an error icon
	       // below but no group, while adclk and fwdt have a group but no error icon.
	       new GroupOutputBindingOptionClock(grpfih, settingService.getOption("fih"));
	        new GroupOutputBindingOptionClock(grpfmx, settingService.getOption("fmx"));
	        new GroupOutputBindingOptionClock(grpfmp, settingService.getOption("fmp"));
	        new GroupOutputBindingOptionClock(grplin0clk, settingService.getOption("lin0clk"));
	        new GroupOutputBindingOptionClock(grpfpll, settingService.getOption("fpll"));
	        new GroupOutputBindingOptionClock(grpadclk, settingService.getOption("adclk"));
	        new GroupOutputBindingOptionClock(grptimerrdclk, settingService.getOption("timerrdclk"));
	        new GroupOutputBindingOptionClock(grpfsl, settingService.getOption("fsl"));
	        new GroupOutputBindingOptionClock(grpfsub, settingService.getOption("fsub"));
	        new GroupOutputBindingOptionClock(grpfwdt, settingService.getOption("fwdt"));
	        new GroupOutputBindingOptionClock(grplin1clk, settingService.getOption("lin1clk"));
	        new GroupOutputBindingOptionClock(grpfilRJ, settingService.getOption("filRJ"));
	       
	      // These options exist only to build the dependency lists below. hsocofrequency and
	      // pllfrequency use the same keys as hocoFreqOption and pllFrq.
	      final Option highSpeedOCOenable = settingService.getOption("highSpeedOCOenable");
	      final Option hsocofrequency = settingService.getOption("hsocofrequency");
	      final Option timerrdswitcher = settingService.getOption("timerrdswitcher");
	      final Option fclkswitcher = settingService.getOption("fclkswitcher");
	      final Option baseFreqCmb = settingService.getOption("baseFreqCmb");
	      final Option pllfrequency = settingService.getOption("pllfrequency");
	      final Option fmpswitcher = settingService.getOption("fmpswitcher");	      
	      final Option hssclockenable = settingService.getOption("hssclockenable");
	      final Option fmainswitcher = settingService.getOption("fmainswitcher");
	      final Option fmpdivider = settingService.getOption("fmpdivider");

	      // allocation of option into the UI
	      new ErrorBindingOption(fihError, settingService.getOption("fih"), null);
	      new ErrorBindingOption(fmainError, settingService.getOption("fmain"),null);
	      new ErrorBindingOption(fmxError, settingService.getOption("fmx"), null);
	      new ErrorBindingOption(filRjError, settingService.getOption("filRJ"), null);
	      new ErrorBindingOption(filError, settingService.getOption("fil"), null);
	      new ErrorBindingOption(fslError, settingService.getOption("fsl"), null);
	      new ErrorBindingOption(fsubError, settingService.getOption("fsub"), null);
	      // The third argument is null for single-option icons and a fixed-size Arrays.asList list
	      // for fclk, timerrdclk and enablepll. Here fclk gets fclkswitcher, fmpswitcher,
	      // pllfrequency, fmpdivider and hsocofrequency.
	      new ErrorBindingOption(fclkError, settingService.getOption("fclk"), Arrays.asList(fclkswitcher, fmpswitcher, pllfrequency, fmpdivider, hsocofrequency));
	      new ErrorBindingOption(fmpError, settingService.getOption("fmp"), null);
	      new ErrorBindingOption(lin0Error, settingService.getOption("enablelin0clk"), null);
	      new ErrorBindingOption(lin1Error, settingService.getOption("enablelin1clk"), null);
	      new ErrorBindingOption(fpllError, settingService.getOption("fpll"), null);
	      // timerrdclk's list covers timerrdswitcher, fclkswitcher, baseFreqCmb, pllfrequency and
	      // fmpswitcher.
	      new ErrorBindingOption(trdError, settingService.getOption("timerrdclk"), Arrays.asList(timerrdswitcher, fclkswitcher, baseFreqCmb, pllfrequency, fmpswitcher));
	     
		  // This is the only call with a fourth argument. enablepll gets four source options plus
		  // the hssfrequency text field.
		  new ErrorBindingOption(pllSettingError, settingService.getOption("enablepll"), Arrays.asList(highSpeedOCOenable, hsocofrequency, hssclockenable, fmainswitcher), hssfrequency);

	
	}

}
