/*
 * Binds the FXML clock diagram of this device family to its setting options, extending
 * ClockFxmlController. initPinPackages hides the BCK output path for 64- and 48-pin packages and
 * the RTC sub-clock path at 48 pins, mirroring what RX230ClockSetting masks.
 * initializeNonSettingUIs adds the main-source/wait-cycle link, the LPT clock and clock-out
 * groups, a focus-driven wait-cycle info icon, CKO radio error icons and a two-range CKO divider
 * check. initDividerError gives each system divider a three-level error binding whose limits
 * mirror the maxRange functions in RX230ClockSetting.
 */
package com.velrator.smc.rx.clocks.rx230;

import com.velrator.smc.rx.clocks.model.Option;
import com.velrator.smc.rx.clocks.page.ClockFxmlController;
import com.velrator.smc.rx.clocks.page.ClockPage;
import com.velrator.smc.rx.clocks.ui.ComboErrorBindingDynamic;
import com.velrator.smc.rx.clocks.ui.ComboErrorBindingDynamic2Range;
import com.velrator.smc.rx.clocks.ui.GroupOutputBindingOptionClock;
import com.velrator.smc.rx.clocks.ui.LabelEnableBindingOptionEnable;
import com.velrator.smc.rx.clocks.ui.OptionSelectionBinding;
import com.velrator.smc.rx.clocks.ui.RadioErrorBindingItem;

import javafx.beans.value.ObservableValue;
import javafx.fxml.FXML;
import javafx.scene.Group;
import javafx.scene.control.ComboBox;
import javafx.scene.control.Label;
import javafx.scene.control.RadioButton;
import javafx.scene.control.Tooltip;
import javafx.scene.image.ImageView;
import javafx.scene.shape.Circle;
import javafx.scene.shape.Line;

public class RX230FxmlController extends ClockFxmlController {

    /**
     * This field and the Line, Circle and Group fields that follow are diagram pieces of the BCK
     * and RTC sub-clock paths that initPinPackages hides per package.
     */
    @FXML
    protected Line     sckswitcher_hub_0_0_0_0;

    @FXML
    protected Line     sckswitcher_hub_0_0_0_0_bckdivider;

    @FXML
    protected Line     bckdivider_hub;

    @FXML
    protected Line     bckdivider_hub_grpbck;

    @FXML
    protected Line     bckdivider_hub_1;

    @FXML
    protected Line     bckdivider_hub_1_grpbckselector;

    @FXML
    protected Line     grpbckselector_grpbckpin;

    @FXML
    protected Line     grpsubclock_hub_2_2;

    @FXML
    protected Line     grpsubclock_hub_2_2_grprtcsclk;

    @FXML
    protected Circle   dotbck;

    @FXML
    protected Circle   dotbckpin;

    @FXML
    protected Circle   dotrtc;

    @FXML
    protected Group    grpbckselector;

    @FXML
    protected Group    grplptclk;

    @FXML
    protected Group    grpsubclock;

    @FXML
    protected ComboBox<String> mainsourcebox;

    @FXML
    protected ComboBox<String> mainwaitcycle;

    /**
     * Hidden on every package except 48 pins, where the RTC sub-clock path is hidden instead.
     */
    @FXML
    protected Label    lblnosclk;

    /**
     * Visible only while the mainwaitcycle combo has keyboard focus.
     */
    @FXML
    protected ImageView mainwaitinfo;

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

    public RX230FxmlController(ClockPage clockAllocator) {
        super(clockAllocator);
    }

    @Override
    protected void initPinPackages() {

        // Hides every BCK node, including the inherited bckdivider combo, its label and its error
        // icon, so the diagram matches the BCK options masked for these packages.
        if (pinCount == 64 || pinCount == 48) {
            hideViewNodes(dotbckpin, grpbckselector, grpbckpin,
                    bckdivider_hub_1, bckdivider_hub_1_grpbckselector,
                    grpbckselector_grpbckpin, dotbck,
                    sckswitcher_hub_0_0_0_0, sckswitcher_hub_0_0_0_0_bckdivider,
                    bckdivider_hub, bckdivider_hub_grpbck, grpbck,
                    bckdivider, lblbckdivider, bckdividererror);
        }

        if (pinCount == 48) {
            hideViewNodes(dotrtc, grpsubclock_hub_2_2,
                    grpsubclock_hub_2_2_grprtcsclk, grprtcsclk);
        } else {
            hideViewNodes(lblnosclk);
        }
    }

    @Override
    protected void initializeNonSettingUIs() {
        super.initializeNonSettingUIs();

        // The same srcEOI-to-sBox2 link that the other family controllers create.
        new OptionSelectionBinding(settingService.getOption("mainsourcebox")
                .getItem("srcEOI"), settingService.getOption("mainwaitcycle")
                .getItem("sBox2"));

        new GroupOutputBindingOptionClock(grplptclk, settingService.getOption("lptclk"));

        // Skipped when the layout injects no mainwaitinfo node. The icon starts hidden and its
        // tooltip reuses the mainwaitcycle option's tooltip text.
        if (null != mainwaitinfo) {
            mainwaitinfo.setVisible(false);

            // Create tooltip.
            final Tooltip tooltip = new javafx.scene.control.Tooltip();
            Tooltip.install(mainwaitinfo, tooltip);
            tooltip.setText(settingService.getOption("mainwaitcycle").getTooltip());

            // isFocused is the new focus state, so gaining focus shows the icon and losing it
            // hides it again.
            mainwaitcycle.focusedProperty().addListener(
                    (ObservableValue<? extends Boolean> observable,
                            Boolean oldValue, Boolean isFocused) -> {
                        mainwaitinfo.setVisible(isFocused);
            });
        }

        // Each CKO source button and its error icon follow the same-named ckoswitcher item, looked
        // up anew for every pair.
        new RadioErrorBindingItem(ckopll, eckopll, settingService.getOption("ckoswitcher")
                .getItem("ckopll"));
        new RadioErrorBindingItem(ckomain, eckomain, settingService.getOption("ckoswitcher")
                .getItem("ckomain"));
        new RadioErrorBindingItem(ckosub, eckosub, settingService.getOption("ckoswitcher")
                .getItem("ckosub"));
        new RadioErrorBindingItem(ckohoco, eckohoco, settingService.getOption("ckoswitcher")
                .getItem("ckohoco"));
        new RadioErrorBindingItem(ckoloco, eckoloco, settingService.getOption("ckoswitcher")
                .getItem("ckoloco"));

        new LabelEnableBindingOptionEnable(lblckodivider,
                settingService.getOption("ckodivider"));

        // This uses the unmodified two-range binding, so its getRangeMax keeps the inherited
        // behaviour rather than the 16/8 override in ComboErrorBindingDynamicCKO.
        new ComboErrorBindingDynamic2Range( ckodivider, ckodividererror,
                settingService.getOption("ckodivider"));

        new GroupOutputBindingOptionClock(grpclkout, settingService.getOption("clkout"));
    }

    @Override
    protected void initDividerError() {
        // The three strings equal the tiers of the matching maxRange function divided by a
        // million; for FCLK, 32, 16 and 8 correspond to 32000000, 16000000 and 8000000.
        new ComboErrorBindingDynamic(fclkdivider, fclkdividererror,
                settingService.getOption("fclkdivider"),
                "32", "16", "8");

        new ComboErrorBindingDynamic(iclkdivider, iclkdividererror,
                settingService.getOption("iclkdivider"),
                "54", "16", "8");

        new ComboErrorBindingDynamic(pclkadivider, pclkadividererror,
                settingService.getOption("pclkadivider"),
                "54", "16", "8");

        new ComboErrorBindingDynamic(pclkbdivider, pclkbdividererror,
                settingService.getOption("pclkbdivider"),
                "32", "16", "8");

        // PCLKD is the only divider whose middle value is 32, as in its maxRange function.
        new ComboErrorBindingDynamic(pclkddivider, pclkddividererror,
                settingService.getOption("pclkddivider"),
                "54", "32", "8");

        new ComboErrorBindingDynamic(bckdivider, bckdividererror,
                settingService.getOption("bckdivider"),
                "32", "16", "8");

        // The two-range check is attached only when a bckselector option is present; the option is
        // looked up again for the constructor argument.
        final Option bckSelector = settingService.getOption("bckselector");
        if (bckSelector != null) {
            new ComboErrorBindingDynamic2Range(bckselector, bckselectorerror,
                    settingService.getOption("bckselector"));
        }
    }
}
