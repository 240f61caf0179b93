/*
 * Controller for the RX261 clock page. It ties FXML-injected labels, combo boxes, radio buttons
 * and icons to setting options that are looked up by key in settingService.
 * initializeNonSettingUIs runs the shared setup and then adds the RX261 bindings: enable state,
 * error icon or visibility, each driven by an Option or one of its items. initDividerError
 * attaches range-aware error bindings to the divider combos. initPinPackages hides the RTC
 * subclock path on small packages and sets whether the no-subclock label shows.
 */
package com.velrator.smc.rx.clocks.rx261;

import com.velrator.smc.rx.clocks.model.Option;
import com.velrator.smc.rx.clocks.page.ClockFxmlController;
import com.velrator.smc.rx.clocks.page.ClockPage;
import com.velrator.smc.rx.clocks.rx140.ComboErrorBindingDynamicCKO;
import com.velrator.smc.rx.clocks.rx660.CANFDWarningBindingClocks;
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

public class RX261FxmlController extends ClockFxmlController {

   /**
    * Bound to the enable state of the subfrequency option, and only when that option exists.
    */
   @FXML
   protected Label lblsubsourcebox;

   /* PLL2 */
   @FXML
   protected Label lblpll2;

   /* PLL2 Divider */
   @FXML
   protected Label lblpll2div;

   @FXML
   protected Label lblpll2mul;

   @FXML
   protected ComboBox<String> pll2divider;

   @FXML
   protected ComboBox<String> pll2mul;

   /**
    * Paired with pll2divider in a ComboErrorBindingOption; pll2mulerror plays the same role for
    * pll2mul.
    */
   @FXML
   protected ImageView pll2diverror;

   @FXML
   protected ImageView pll2mulerror;

   @FXML
   protected Label lblnosclk;

   @FXML
   protected ImageView subclockinfo;

   /* CKO */
   @FXML
   protected RadioButton ckopll;

   @FXML
   protected ImageView eckoselpll;

   @FXML
   protected RadioButton ckomain;

   @FXML
   protected ImageView eckoselmain;

   @FXML
   protected RadioButton ckosub;

   @FXML
   protected ImageView eckoselsub;

   @FXML
   protected RadioButton ckohoco;

   @FXML
   protected ImageView eckoselhoco;

   @FXML
   protected RadioButton ckoloco;

   @FXML
   protected ImageView eckoselloco;

   @FXML
   protected Label lblckodivider;

   @FXML
   protected ComboBox<String> ckodivider;

   @FXML
   protected ImageView ckodividererror;

   /* CANFD Clock */
   @FXML
   protected RadioButton canpll1;

   @FXML
   protected ImageView ecanselpll1;

   @FXML
   protected RadioButton canpll2;

   @FXML
   protected ImageView ecanselpll2;

   @FXML
   protected RadioButton canloco;

   @FXML
   protected ImageView ecanselloco;


   @FXML
   protected Label lblcandivider;

   @FXML
   protected ComboBox<String> cfdckdivider;

   @FXML
   protected ImageView cfdckdividererror;

   /* USB Clock */
   @FXML
   protected RadioButton usbpll1;

   @FXML
   protected ImageView eusbselpll1;
   @FXML
   protected RadioButton usbpll2;

   @FXML
   protected ImageView eusbselpll2;

   @FXML
   protected RadioButton usbhoco;

   @FXML
   protected ImageView eusbselhoco;

   @FXML
   protected RadioButton usbloco;

   @FXML
   protected ImageView eusbselloco;

   @FXML
   protected Label lblctsuclock;

   /**
    * Shown or hidden by the ckoctsu item of ckoswitcher; lblctsuclock's enablement follows the
    * same item.
    */
   @FXML
   protected Label htkclkoutCtsu;

   @FXML
   protected Group grpclkout;

   @FXML
   protected Group grpcanfdclk;

   @FXML
   protected ImageView canfdwarning;

   @FXML
   protected ImageView canfdmclkwarning;

   /* LPT Clock */
   @FXML
   protected Group grplptclk;

   /**
    * Together with grprtcsclk, grpsubclock_hub_2_0_0_1 and dotrtcsclk, this line is hidden on
    * packages of 48 pins or fewer.
    */
   @FXML
   protected Line grpsubclock_hub_2_0_0_1_grprtcsclk;


   @FXML
   protected Line grpsubclock_hub_2_0_0_1;

   @FXML
   protected Circle dotrtcsclk;



   /**
    * The base class keeps the page as clockAllocator, and initPinPackages later reads the project
    * from it.
    */
   public RX261FxmlController(ClockPage clockAllocator) {
      super(clockAllocator);
   }

   @Override
   protected void initializeNonSettingUIs() {
      // Runs the shared bindings first, so the RX261-specific ones below are added on top of them.
      super.initializeNonSettingUIs();

      Option optSubFreq = settingService.getOption("subfrequency");

      // The subfrequency option may be absent, so its label is bound only when the lookup returns
      // non-null.
      if (optSubFreq != null) {
         new LabelEnableBindingOptionEnable(lblsubsourcebox, optSubFreq);
      }

      // Unlike subfrequency, pll2divider and pll2mul are used here without a null check, so this
      // page expects both options to exist.
      new ComboErrorBindingOption(pll2divider, pll2diverror, settingService.getOption("pll2divider"));

      new ComboErrorBindingOption(pll2mul, pll2mulerror, settingService.getOption("pll2mul"));

      // The PLL2 heading takes its enable state from the pll2divider option, the same one that
      // drives the divider label.
      new LabelEnableBindingOptionEnable(lblpll2, settingService.getOption("pll2divider"));

      new LabelEnableBindingOptionEnable(lblpll2div, settingService.getOption("pll2divider"));

      new LabelEnableBindingOptionEnable(lblpll2mul, settingService.getOption("pll2mul"));

      // Links the srcEOI item of mainsourcebox to the sBox2 item of mainwaitcycle; the chained
      // getItem calls require both options to exist.
      new OptionSelectionBinding(settingService.getOption("mainsourcebox").getItem("srcEOI"),
            settingService.getOption("mainwaitcycle").getItem("sBox2"));

      new GroupOutputBindingOptionClock(grplptclk, settingService.getOption("lptclk"));

      /* CANFD Select */
      Option canSel = settingService.getOption("canswitcher");
      // With no canswitcher option, the three CAN FD radio buttons get no error binding at all.
      if (canSel != null) {

         new RadioErrorBindingItem(canpll1, ecanselpll1, canSel.getItem("canpll1"));
         new RadioErrorBindingItem(canpll2, ecanselpll2, canSel.getItem("canpll2"));
         new RadioErrorBindingItem(canloco, ecanselloco, canSel.getItem("canloco"));
      }
      new LabelEnableBindingOptionEnable(lblcandivider, settingService.getOption("cfdckdivider"));

      Option ckoSel = settingService.getOption("ckoswitcher");

      if (ckoSel != null) {

         new RadioErrorBindingItem(ckopll, eckoselpll, ckoSel.getItem("ckopll"));

         new RadioErrorBindingItem(ckomain, eckoselmain, ckoSel.getItem("ckomain"));

         new RadioErrorBindingItem(ckosub, eckoselsub, ckoSel.getItem("ckosub"));

         new RadioErrorBindingItem(ckohoco, eckoselhoco, ckoSel.getItem("ckohoco"));

         new RadioErrorBindingItem(ckoloco, eckoselloco, ckoSel.getItem("ckoloco"));

         // A single item, ckoctsu, drives both the enablement of the CTSU clock label and the
         // visibility of its output hint.
         new NodeEnableBindingItem(lblctsuclock, ckoSel.getItem("ckoctsu"));

         new NodeVisibleBindingItem(htkclkoutCtsu, ckoSel.getItem("ckoctsu"));
      }

      new LabelEnableBindingOptionEnable(lblckodivider, settingService.getOption("ckodivider"));

      Option usbSel = settingService.getOption("usbswitcher");

      if (usbSel != null) {
         new RadioErrorBindingItem(usbpll1, eusbselpll1, usbSel.getItem("usbpll1"));
         new RadioErrorBindingItem(usbpll2, eusbselpll2, usbSel.getItem("usbpll2"));
         new RadioErrorBindingItem(usbhoco, eusbselhoco, usbSel.getItem("usbhoco"));
         new RadioErrorBindingItem(usbloco, eusbselloco, usbSel.getItem("usbloco"));
      }

      new LabelEnableBindingOptionEnable(lblcandivider, settingService.getOption("cfdckdivider"));

      new GroupOutputBindingOptionClock(grpclkout, settingService.getOption("clkout"));

      new GroupOutputBindingOptionClock(grpcanfdclk, settingService.getOption("canfdclk"));
      // Gives both CAN FD warning icons the canfdclk option plus the cacmclk, pclka and pclkb
      // option keys.
      new CANFDWarningBindingClocks(canfdwarning, canfdmclkwarning, settingService.getOption("canfdclk"), "cacmclk",
            "pclka", "pclkb");

      // Places the info icon relative to the subclockenable node before binding its display to
      // that option's "check" selection.
      Utils.repositionIcontoNode(subclockinfo, subclockenable, true, false);
      new IconBindingOptionSelection(subclockinfo, settingService.getOption("subclockenable"), "check");

   }

   /**
    * FCLK, ICLK, PCLKA and PCLKD share the three-value range binding with "64", "48" and "4".
    * PCLKB and the CAN FD divider use the PCLKB-specific binding, and CKO uses its own.
    */
   @Override
   protected void initDividerError() {
      new ComboErrorBindingDynamic3Range(fclkdivider, fclkdividererror, settingService.getOption("fclkdivider"), "64", "48", "4");
      new ComboErrorBindingDynamic3Range(iclkdivider, iclkdividererror, settingService.getOption("iclkdivider"), "64", "48", "4");
      new ComboErrorBindingDynamic3Range(pclkadivider, pclkadividererror, settingService.getOption("pclkadivider"), "64", "48", "4");
      new ComboErrorBindingDynamicDivPCLKB(pclkbdivider, pclkbdividererror, settingService.getOption("pclkbdivider"));
      new ComboErrorBindingDynamic3Range(pclkddivider, pclkddividererror, settingService.getOption("pclkddivider"), "64", "48", "4");

      new ComboErrorBindingDynamicCKO(ckodivider, ckodividererror, settingService.getOption("ckodivider"));

      // The CAN FD clock divider is checked with the same binding type as pclkbdivider.
      new ComboErrorBindingDynamicDivPCLKB(cfdckdivider, cfdckdividererror, settingService.getOption("cfdckdivider"));
   }

   @Override
   protected void initPinPackages() {
      // For example, a 48-pin package hides the RTC subclock group, its two hub lines and its dot,
      // while a 64-pin package keeps them. Separately from this, the no-subclock label is shown
      // exactly when Utils.noSubclock reports the project has no subclock.
      if (pinCount <= 48) {
            hideViewNodes(grprtcsclk, grpsubclock_hub_2_0_0_1_grprtcsclk,
                  grpsubclock_hub_2_0_0_1, dotrtcsclk);
         
      }
      /* Show the no-subclock label if the device has no subclock */ 
      lblnosclk.setVisible(Utils.noSubclock(this.clockAllocator.getSmcProject()));   
   }
}
