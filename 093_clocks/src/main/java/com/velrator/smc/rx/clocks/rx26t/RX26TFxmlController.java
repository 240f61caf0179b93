/*
 * RX26T clock page controller. It binds the CAN FD divider combo to its error icon, the CAN FD
 * clock output group to canfdclk, and both CAN FD warning icons to canfdclk together with the
 * cacmclk, pclka and pclkb keys. On a 32-pin package without a canfdclk option, initPinPackages
 * hides the whole CAN FD path and relabels the CAC clock. That is the same 32-pin case in which
 * RX26TClockSetting masks canfdclk.
 */
package com.velrator.smc.rx.clocks.rx26t;

import com.velrator.smc.rx.clocks.page.ClockFxmlController;
import com.velrator.smc.rx.clocks.page.ClockPage;
import com.velrator.smc.rx.clocks.rx660.CANFDWarningBindingClocks;
import com.velrator.smc.rx.clocks.ui.ComboErrorBindingOption;
import com.velrator.smc.rx.clocks.ui.GroupOutputBindingOptionClock;

import javafx.fxml.FXML;
import javafx.scene.Group;
import javafx.scene.control.ComboBox;
import javafx.scene.control.Label;
import javafx.scene.image.ImageView;
import javafx.scene.shape.Circle;
import javafx.scene.shape.Line;

public class RX26TFxmlController extends ClockFxmlController {

   /* CAN FD Clock */
   @FXML
   protected ComboBox<String> cfdckdivider;

   @FXML
   protected ImageView cfdckdividererror;

   @FXML
   protected ImageView canfdwarning;

   @FXML
   protected ImageView canfdmclkwarning;

   @FXML
   protected Group grpcfdckdivider;

   @FXML
   protected Group grpcanfdclk;

   /**
    * Hidden when option "canfdclk" is absent.
    */
   @FXML
   protected Line sckswitcher_hub_2_1_1;

   /**
    * Hidden when option "canfdclk" is absent.
    */
   @FXML
   protected Line sckswitcher_hub_2_1_1_grpcfdckdivider;

   /**
    * Hidden when option "canfdclk" is absent.
    */
   @FXML
   protected Line grpcfdckdivider_grpcanfdclk;

   /**
    * Hidden when option "canfdclk" is absent.
    */
   @FXML
   protected Circle dotcanfd;

   @FXML
   protected Label lblcacmclk;

   @FXML
   protected Label lblcanfdclk;

   public RX26TFxmlController(ClockPage clockAllocator) {
      super(clockAllocator);
   }

   @Override
   protected void initializeNonSettingUIs() {
      // Shared bindings come first; the CAN FD bindings below are specific to this device.
      super.initializeNonSettingUIs();

      new ComboErrorBindingOption(cfdckdivider, cfdckdividererror, settingService.getOption("cfdckdivider"));

      new GroupOutputBindingOptionClock(grpcanfdclk, settingService.getOption("canfdclk"));

      new CANFDWarningBindingClocks(canfdwarning, canfdmclkwarning, settingService.getOption("canfdclk"), "cacmclk",
            "pclka", "pclkb");
   }

   @Override
   protected void initPinPackages() {
      // Both conditions are needed: a 32-pin part that still has canfdclk keeps its CAN FD path,
      // and a larger part without it is left untouched.
      if (this.pinCount == 32 && settingService.getOption("canfdclk") == null) {
         /* Hide canfdclk selector */
         hideViewNodes(dotcanfd);
         hideViewNodes(grpcfdckdivider, grpcanfdclk, sckswitcher_hub_2_1_1, sckswitcher_hub_2_1_1_grpcfdckdivider,
               grpcfdckdivider_grpcanfdclk, canfdwarning, lblcanfdclk);

         // Uses the same CACMCLK name that RX26TClockSetting gives the cacmclk option on 32-pin
         // packages.
         lblcacmclk.setText("CACMCLK");
      }
   }

}
