/*
 * Connects the FXML-injected clock diagram of one device family to its setting options, extending
 * the shared ClockFxmlController. Package pin count and ROM size first hide the RTC sub-clock path
 * or relabel CACMCLK, matching what RX140ClockSetting masks or renames. Non-setting UI setup then
 * binds the CKO source radio buttons, the CKO divider, the LPT clock and clock-out groups, and the
 * sub-clock info icon to their options. Divider error setup gives FCLK, ICLK, PCLKB and PCLKD
 * fixed option error bindings, and gives the CKO divider a voltage-dependent limit.
 */
package com.velrator.smc.rx.clocks.rx140;

import com.velrator.smc.rx.clocks.model.Option;
import com.velrator.smc.rx.clocks.page.ClockFxmlController;
import com.velrator.smc.rx.clocks.page.ClockPage;
import com.velrator.smc.rx.clocks.ui.ComboErrorBindingOption;
import com.velrator.smc.rx.clocks.ui.GroupOutputBindingOptionClock;
import com.velrator.smc.rx.clocks.ui.IconBindingOptionSelection;
import com.velrator.smc.rx.clocks.ui.LabelEnableBindingOptionEnable;
import com.velrator.smc.rx.clocks.ui.NodeEnableBindingItem;
import com.velrator.smc.rx.clocks.ui.NodeVisibleBindingItem;
import com.velrator.smc.rx.clocks.ui.OptionSelectionBinding;
import com.velrator.smc.rx.clocks.ui.RadioErrorBindingItem;
import com.velrator.smc.rx.clocks.utils.Utils;

import javafx.fxml.FXML;
import javafx.scene.Group;
import javafx.scene.control.ComboBox;
import javafx.scene.control.Label;
import javafx.scene.control.RadioButton;
import javafx.scene.image.ImageView;
import javafx.scene.shape.Circle;
import javafx.scene.shape.Line;

public class RX140FxmlController extends ClockFxmlController {

    /**
     * Hidden on packages with more than 48 pins, which still draw the RTC sub-clock path instead.
     */
    @FXML
    protected Label    lblsubNA;

    @FXML
    protected Line     grpsubclock_hub_2_2_2_2;

    @FXML
    protected Line     grpsubclock_hub_2_2_2_2_grprtcsclk;

    @FXML
    protected Circle   dotrtcsclk;

    @FXML
    protected Label    lblcacmclk;

    @FXML
    protected Group    grplptclk;

    @FXML
    protected RadioButton ckopll;

    @FXML
    protected RadioButton ckomain;

    @FXML
    protected RadioButton ckosub;

    @FXML
    protected RadioButton ckohoco;

    @FXML
    protected RadioButton ckoloco;

    @FXML
    protected ImageView eckopll;

    @FXML
    protected ImageView eckomain;

    @FXML
    protected ImageView eckosub;

    @FXML
    protected ImageView eckohoco;

    @FXML
    protected ImageView eckoloco;

    @FXML
    protected Label    lblckodivider;

    @FXML
    protected ComboBox<String> ckodivider;

    @FXML
    protected ImageView ckodividererror;

    @FXML
    protected Group    grpclkout;

    @FXML
    protected ImageView subclockinfo;

    @FXML
    protected Label    lblctsuclock;

    @FXML
    protected Label    htkclkoutCtsu;

    public RX140FxmlController(ClockPage clockAllocator) {
        super(clockAllocator);
    }

    @Override
    protected void initPinPackages() {

        // At 48 pins or fewer, the diagram hides the same RTC sub-clock path whose options
        // RX140ClockSetting masks; grprtcsclk is inherited from the base controller.
        if (pinCount <= 48) {

            hideViewNodes(grprtcsclk, grpsubclock_hub_2_2_2_2,
                    grpsubclock_hub_2_2_2_2_grprtcsclk, dotrtcsclk);
        } else {
            lblsubNA.setVisible(false);
        }

        // Keeps the label text in step with the option renamed to CACMCLK in RX140ClockSetting for
        // ROM below 128.
        if (romSize < 128) {
            lblcacmclk.setText("CACMCLK");
        }
    }

    @Override
    protected void initializeNonSettingUIs() {
        super.initializeNonSettingUIs();

        new OptionSelectionBinding(settingService.getOption("mainsourcebox")
                .getItem("srcEOI"), settingService.getOption("mainwaitcycle")
                .getItem("sBox2"));

        new GroupOutputBindingOptionClock(grplptclk, settingService.getOption("lptclk"));

        // The whole block is skipped when the ckoswitcher option is absent. Otherwise each source
        // radio button and its error icon follow the ckoswitcher item with the same name.
        Option ckoSel = settingService.getOption("ckoswitcher");
        if (ckoSel != null) {
            new RadioErrorBindingItem(ckopll, eckopll, ckoSel.getItem("ckopll"));
            new RadioErrorBindingItem(ckomain, eckomain, ckoSel.getItem("ckomain"));
            new RadioErrorBindingItem(ckosub, eckosub, ckoSel.getItem("ckosub"));
            new RadioErrorBindingItem(ckohoco, eckohoco, ckoSel.getItem("ckohoco"));
            new RadioErrorBindingItem(ckoloco, eckoloco, ckoSel.getItem("ckoloco"));

            // The CTSU clock label and its output follow the ckoctsu item
            new NodeEnableBindingItem(lblctsuclock, ckoSel.getItem("ckoctsu"));
            // The CTSU label is enabled and the CTSU clock output is shown according to the same
            // ckoctsu item.
            new NodeVisibleBindingItem(htkclkoutCtsu, ckoSel.getItem("ckoctsu"));
        }

        new LabelEnableBindingOptionEnable(lblckodivider,
                settingService.getOption("ckodivider"));

        // This plain option error binding on ckodivider is in addition to the CKO-specific binding
        // made in initDividerError, so the combo and its error icon get both.
        new ComboErrorBindingOption(ckodivider, ckodividererror,
                settingService.getOption("ckodivider"));

        new GroupOutputBindingOptionClock(grpclkout, settingService.getOption("clkout"));

        // The info icon is positioned against the inherited subclockenable control before it is
        // bound to that option's selection with the "check" key.
        Utils.repositionIcontoNode(subclockinfo, subclockenable, true, false);

        new IconBindingOptionSelection(subclockinfo, settingService.getOption("subclockenable"), "check");

    }

    @Override
    protected void initDividerError() {
        // These dividers get fixed option error checks, with no per-voltage limits like those used
        // by the RX230 controller.
        new ComboErrorBindingOption(fclkdivider, fclkdividererror,
                settingService.getOption("fclkdivider"));

        new ComboErrorBindingOption(iclkdivider, iclkdividererror,
                settingService.getOption("iclkdivider"));

        new ComboErrorBindingOption(pclkbdivider, pclkbdividererror,
                settingService.getOption("pclkbdivider"));

        new ComboErrorBindingOption(pclkddivider, pclkddividererror,
                settingService.getOption("pclkddivider"));

        // The CKO divider's maximum comes from the voltage: 16 at 2.7 or more, otherwise 8.
        new ComboErrorBindingDynamicCKO(ckodivider, ckodividererror,
                settingService.getOption("ckodivider"));
    }
}
