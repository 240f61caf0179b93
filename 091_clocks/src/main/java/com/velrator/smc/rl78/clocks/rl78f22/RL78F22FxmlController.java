/*
 * Binds the RL78F22 clock page's JavaFX controls to the clock options held by settingService. The
 * FXML loader injects each @FXML field. initializeNonSettingUIs first takes pinCount from the
 * project's platform and then runs the base controller's setup. It then looks up options by string
 * id and hands each control to a binding class. These cover combo boxes with their error images,
 * labels tied to an option, radio buttons tied to one item of a switcher option, and output
 * groups. Error images can also receive lists of related options.
 */
package com.velrator.smc.rl78.clocks.rl78f22;

import com.velrator.smc.rl78.clocks.model.Item;
import com.velrator.smc.rl78.clocks.model.Option;
import com.velrator.smc.rl78.clocks.page.ClockFxmlController;
import com.velrator.smc.rl78.clocks.page.ClockPage;
import com.velrator.smc.rl78.clocks.ui.ComboErrorBindingOption;
import com.velrator.smc.rl78.clocks.ui.EditableTextBindingOption;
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

/**
 * RL78F22 FXML Controller for RL78F22.
 */
public class RL78F22FxmlController extends ClockFxmlController {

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

    /**
     * Bound in initializeNonSettingUIs to the lsclock_fslswitcher item of fslswitcher, with
     * xt1Error as its error image.
     */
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
    private RadioButton fmpSourceRD;

    @FXML
    private ComboBox<String> fmpDivider;

    @FXML
    private ImageView fmpDividerError;

    @FXML
    private ImageView adclkCmbError;

    @FXML
    private ComboBox<String> adclkdivider;

    /**
     * Each Group is bound to the option whose id is the name after the grp prefix, for example
     * grpfpll to fpll.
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

    // *********************************** errors ***********************************//

    @FXML
    private ImageView fihError;

    /**
     * Node error images; each goes to one ErrorBindingOption in the block at the end of
     * initializeNonSettingUIs.
     */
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
    private ImageView fpllError;

    @FXML
    private ImageView trdError;

    @FXML
    private ImageView pllSettingError;

    /**
     * Editable frequency field bound to the hssfrequency option together with vddRangeCmb, and
     * also handed to the enablepll error binding.
     */
    @FXML
    private TextField hssfrequency;

    public RL78F22FxmlController(ClockPage p) {
        super(p);
    }

    /**
     * Creates each binding object without keeping a reference to it; options and items are looked
     * up by string id, so every id used here must match one that settingService holds.
     */
    @Override
    protected void initializeNonSettingUIs() {

        // pinCount comes from the project's platform and is set before
        // super.initializeNonSettingUIs(), so the value is already in place while the base setup
        // runs.
        pinCount = Utils.getPlatform(clockAllocator.getModel().getSmcProject()).getPinCount();

        super.initializeNonSettingUIs();

        // The local named fil holds the lsfrequency option; the option whose id is fil is fetched
        // only for filError further down.
        Option fil = settingService.getOption("lsfrequency");
        new LabelEnableBindingOptionEnable(lbllsFreq, fil);
        new LabelEnableBindingOptionEnable(lsTitle, fil);
        new LabelEnableBindingOptionEnable(lbllsUnit, fil);

        Option pll = settingService.getOption("pllfrequency");
        new LabelEnableBindingOptionEnable(lblpllFrequency, pll);
        new LabelEnableBindingOptionEnable(pllFrequencyunit, pll);
        // counterUnit and lblwaitCounter are bound to the pllfrequency option, not
        // lockupwaitcounter; counterUnit also gets a LabelActualBindingItem further down.
        new LabelEnableBindingOptionEnable(counterUnit, pll);
        new LabelEnableBindingOptionEnable(lblwaitCounter, pll);
        Option counter = settingService.getOption("lockupwaitcounter");
        new ComboErrorBindingOption(pllFrequencycmb, pllFrequencyerror, pll);
        new ComboErrorBindingOption(cmbwaitCounter, countererror, counter);

        Option fmpDiviOption = settingService.getOption("fmpdivider");
        new ComboErrorBindingOption(fmpDivider, fmpDividerError, fmpDiviOption);
        new LabelEnableBindingOptionEnable(fmpDividerLbl, fmpDiviOption);

        // Radio buttons bind to one item of a switcher option rather than the whole option:
        // fslTofclkRD to the fslswitcher entry of fclkswitcher, and subEnableButton below to the
        // lsclock entry of fslswitcher.
        Item fsltoFclkItem = settingService.getOption("fclkswitcher").getItem("fslswitcher_fclkswitcher");
        Item filSelectItem = settingService.getOption("fslswitcher").getItem("lsclock_fslswitcher");
        new RadioErrorBindingItem(fslTofclkRD, fclkSwitcherError, fsltoFclkItem);

        //adclk divider
        Option adclkDividerOption = settingService.getOption("adclkdivider");
        new ComboErrorBindingOption(adclkdivider, adclkCmbError, adclkDividerOption);
        new LabelEnableBindingOptionEnable(adclkDividerLbl, adclkDividerOption);

        // hsoco freq
        Option hocoFreqOption = settingService.getOption("hsocofrequency");
        new ComboErrorBindingOption(this.hsocofrequency, hocofrequencyerror, hocoFreqOption);
        new LabelEnableBindingOptionEnable(lblhsocoUnit, hocoFreqOption);

        new RadioErrorBindingItem(subEnableButton, xt1Error, filSelectItem);

        // counter.getSelection() is read once, during setup, and the object it returns at that
        // moment is what counterUnit is bound to.
        new LabelActualBindingItem(counterUnit, counter.getSelection());

        Option hssfrq = settingService.getOption("hssfrequency");
        Option vddRangeOption = settingService.getOption("vddRangeCmb");
        // Unlike the combo bindings, this text binding takes a second option, vddRangeCmb,
        // alongside hssfrequency.
        new EditableTextBindingOption(hssfrequency, hssfrequencyerror, hssfrq, vddRangeOption);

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
        new GroupOutputBindingOptionClock(grpfilRJ, settingService.getOption("filRJ"));

        // These locals are used only to build the related-option lists passed to
        // ErrorBindingOption below.
        Option highSpeedOCOenable = settingService.getOption("highSpeedOCOenable");
        // This local shares its name with the hsocofrequency ComboBox field; from here to the end
        // of the method the bare name means the Option, and the field needs this.
        Option hsocofrequency = settingService.getOption("hsocofrequency");
        Option timerrdswitcher = settingService.getOption("timerrdswitcher");
        Option fclkswitcher = settingService.getOption("fclkswitcher");
        Option baseFreqCmb = settingService.getOption("baseFreqCmb");
        Option pllfrequency = settingService.getOption("pllfrequency");
        Option fmpswitcher = settingService.getOption("fmpswitcher");
        Option hssclockenable = settingService.getOption("hssclockenable");
        Option fmainswitcher = settingService.getOption("fmainswitcher");
        Option fmp = settingService.getOption("fmp");
        Option fmpdivider=  settingService.getOption("fmpdivider");

        // *********************************** binding error images ***********************************//

        new ErrorBindingOption(fihError, settingService.getOption("fih"), null);
        // Most error images pass null as the third argument; only fclk, timerrdclk and enablepll
        // get lists of related options.
        new ErrorBindingOption(fmainError, settingService.getOption("fmain"), null);
        new ErrorBindingOption(fmxError, settingService.getOption("fmx"), null);
        new ErrorBindingOption(filRjError, settingService.getOption("filRJ"), null);
        new ErrorBindingOption(filError, settingService.getOption("fil"), null);
        new ErrorBindingOption(fslError, settingService.getOption("fsl"), null);
        new ErrorBindingOption(fsubError, settingService.getOption("fsub"), null);
        // Compared with the RL78F23 controller, the fclk list here also includes timerrdswitcher,
        // making six options.
        new ErrorBindingOption(fclkError, settingService.getOption("fclk"),
                Arrays.asList(timerrdswitcher, fclkswitcher, fmpswitcher, hsocofrequency, pllfrequency,fmpdivider));
        new ErrorBindingOption(fmpError, settingService.getOption("fmp"), null);
        // lin0Error is bound to enablelin0clk, while grplin0clk above uses lin0clk.
        new ErrorBindingOption(lin0Error, settingService.getOption("enablelin0clk"), null);
        new ErrorBindingOption(fpllError, settingService.getOption("fpll"), null);
        // The timerrdclk list has seven options; beyond the RL78F23 list it adds hsocofrequency
        // and the fmp option.
        new ErrorBindingOption(trdError, settingService.getOption("timerrdclk"),
                Arrays.asList(timerrdswitcher, fclkswitcher, baseFreqCmb, pllfrequency, fmpswitcher, hsocofrequency,fmp));
        // enablepll takes four related options plus the hssfrequency TextField as a fourth
        // argument, so it uses a different ErrorBindingOption constructor from the rest.
        new ErrorBindingOption(pllSettingError, settingService.getOption("enablepll"), Arrays
                .asList(highSpeedOCOenable, hsocofrequency, hssclockenable, fmainswitcher), hssfrequency);
    }
}
