/*
 * Builds the clock-tree page for one microcontroller by wiring many FXML-injected sub-controllers
 * (oscillators, source switchers, dividers and outputs) into one device controller. initialize
 * links each divider to its switcher and its output view, and initialUi registers the
 * sub-controllers by view id and sets output titles. On each refresh, refreshOutPutValue asks each
 * output view to compute its frequency from the registered controllers, range-checks it, and
 * publishes it as a CapabilityBinding through dependenceServiceEntry. refreshpage fills
 * dynamicMarco with a PLL1 ratio string that depends on the selected PLL source. The shared
 * outPutMap of enabled outputs and the capabilityMap of published bindings later feed
 * generateReport.
 */
package com.velrator.smc.tools.clocks.rh850f1km.common;

import com.velrator.smc.report.common.CellData;
import com.velrator.smc.report.common.Column;
import com.velrator.smc.report.common.SectionItem;
import com.velrator.smc.report.common.StringText;
import com.velrator.smc.report.common.TableX;
import com.velrator.smc.service.device.pininformation.IPinInformationServiceEntry;
import com.velrator.smc.service.pin.IPinServiceEntry;
import com.velrator.smc.service.problem.IProblemServiceEntry;
import com.velrator.smc.tools.clocks.common.controller.AbstractBaseController;
import com.velrator.smc.tools.clocks.common.controller.AbstractDeviceBaseController;
import com.velrator.smc.tools.clocks.common.controller.CommonDividerController;
import com.velrator.smc.tools.clocks.common.controller.CommonOutPutController;
import com.velrator.smc.tools.clocks.common.controller.SwitcherController;
import com.velrator.smc.tools.clocks.common.model.service.OptionService;
import com.velrator.smc.tools.clocks.common.utility.CapabilityBinding;
import com.velrator.smc.tools.clocks.rh850f1km.common.divider.DividerController;
import com.velrator.smc.tools.clocks.rh850f1km.common.divider.ICANDeviderController;
import com.velrator.smc.tools.clocks.rh850f1km.common.divider.RSCANISODeviderController;
import com.velrator.smc.tools.clocks.rh850f1km.common.oscillator.FoutClockController;
import com.velrator.smc.tools.clocks.rh850f1km.common.oscillator.HsClockController;
import com.velrator.smc.tools.clocks.rh850f1km.common.oscillator.LsClockController;
import com.velrator.smc.tools.clocks.rh850f1km.common.oscillator.MainClockController;
import com.velrator.smc.tools.clocks.rh850f1km.common.output.CSIOutputController;
import com.velrator.smc.tools.clocks.rh850f1km.common.output.Per1OutputController;
import com.velrator.smc.tools.clocks.rh850f1km.common.output.Per2OutputController;
import com.velrator.smc.tools.clocks.rh850f1km.s1.Pll1S1Controller;

import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.ResourceBundle;

import javafx.fxml.FXML;
import javafx.scene.Parent;

/**
 * Device-level controller that owns no clock of its own; it coordinates the included views and
 * publishes their output frequencies as capabilities.
 */
public class RH850F1KMController extends AbstractDeviceBaseController {
  /**
   * Each view/controller pair follows the JavaFX fx:include convention: the included root is
   * injected into the field named after its fx:id, and its controller into the same name plus
   * Controller.
   */
  @FXML
  private Parent pll1View;

  /**
   * Can be null when the loaded layout has no PLL1 include, which is why initializUIData,
   * initialize and both PLL checks test it before use.
   */
  @FXML
  private Pll1S1Controller pll1ViewController;

  @FXML
  private Parent mainClockView;

  @FXML
  protected MainClockController mainClockViewController;

  @FXML
  private Parent hsClockView;

  @FXML
  protected HsClockController hsClockViewController;

  @FXML
  private Parent lsClockView;

  @FXML
  private LsClockController lsClockViewController;

  @FXML
  private Parent switcherView;

  @FXML
  private SwitcherController switcherViewController;

  @FXML
  private Parent TAUswitcherView;

  @FXML
  private SwitcherController TAUswitcherViewController;

  @FXML
  private Parent exclkswitcherView;

  @FXML
  private SwitcherController exclkswitcherViewController;

  @FXML
  private Parent adcaswithcerView;

  @FXML
  private SwitcherController adcaswithcerViewController;

  @FXML
  protected Parent rtcaswitcherView;

  @FXML
  protected SwitcherController rtcaswitcherViewController;

  @FXML
  private Parent csiswithcerView;

  @FXML
  private SwitcherController csiswithcerViewController;

  @FXML
  private Parent ppllckswithcerView;

  @FXML
  private SwitcherController ppllckswithcerViewController;

  @FXML
  private Parent rlinswithcerView;

  @FXML
  private SwitcherController rlinswithcerViewController;

  @FXML
  private Parent rscanswitcherView;

  @FXML
  private SwitcherController rscanswitcherViewController;

  @FXML
  protected Parent fountswitcherView;

  @FXML
  protected SwitcherController fountswitcherViewController;

  @FXML
  private Parent cpllckswithcerView;

  @FXML
  protected SwitcherController cpllckswithcerViewController;

  @FXML
  private Parent csiOutPutView;

  @FXML
  private CSIOutputController csiOutPutViewController;

  @FXML
  private Parent per2OutPutView;

  @FXML
  private Per2OutputController per2OutPutViewController;

  @FXML
  private Parent perOutPutView;

  @FXML
  private Per1OutputController perOutPutViewController;

  @FXML
  private Parent tauOutPutView;

  @FXML
  private CommonOutPutController tauOutPutViewController;

  @FXML
  private Parent wdtaOutPutView;

  @FXML
  private CommonOutPutController wdtaOutPutViewController;

  @FXML
  private Parent adcaOutPutView;

  @FXML
  private CommonOutPutController adcaOutPutViewController;

  @FXML
  private Parent rtcaOutPutView;

  @FXML
  private CommonOutPutController rtcaOutPutViewController;

  @FXML
  protected Parent cpuOutPutView;

  @FXML
  protected CommonOutPutController cpuOutPutViewController;

  @FXML
  private Parent rlinOutPutView;

  @FXML
  private CommonOutPutController rlinOutPutViewController;

  @FXML
  private Parent foutOutPutView;

  @FXML
  private CommonOutPutController foutOutPutViewController;

  @FXML
  private Parent rscanOSCOutPutView;

  @FXML
  private CommonOutPutController rscanOSCOutPutViewController;

  @FXML
  private Parent rascanOutPutView;

  @FXML
  private CommonOutPutController rascanOutPutViewController;

  @FXML
  private Parent rscanMDividerView;

  @FXML
  private ICANDeviderController rscanMDividerViewController;

  @FXML
  private Parent rscanDividerView;

  @FXML
  private RSCANISODeviderController rscanDividerViewController;

  @FXML
  private Parent cpuDividerView;

  @FXML
  protected CommonDividerController cpuDividerViewController;

  @FXML
  private Parent foutSettingView;

  @FXML
  private FoutClockController foutSettingViewController;

  @FXML
  private Parent rlinDividerView;

  @FXML
  private DividerController rlinDividerViewController;

  @FXML
  private Parent adcaDividerView;

  @FXML
  private DividerController adcaDividerViewController;

  @FXML
  private Parent tauDividerView;

  @FXML
  private DividerController tauDividerViewController;

  @FXML
  private Parent wdtaDividerView;

  @FXML
  private DividerController wdtaDividerViewController;

  @FXML
  private Parent rtcaDividerView;

  @FXML
  private DividerController rtcaDividerViewController;

  @FXML
  private Parent iicOutPutView;

  @FXML
  private CommonOutPutController iicOutPutViewController;

  /**
   * Prefix for every capability namespace; getCapabilityBinding appends the binding id, so id
   * "rlinoutputorigin" gets namespace NameSpace + "rlinoutputorigin".
   */
  private static String NameSpace = "com.velrator.smc.tools.swcomponent.codegenerator.io.";

  /**
   * Key under which refreshpage stores the PLL1 ratio string in dynamicMarco.
   */
  private static final String PLL1_DIVISION_RATIO = "CGC_PLL1_DIVISION_RATIO";

  /**
   * Intentionally empty for this device; options are pushed in through setOptionService instead.
   */
  @Override
  protected void initializOptions() {
  }

  /**
   * Unregisters every published binding from the dependence service and empties the local cache,
   * so the next refresh recreates and re-adds them through getCapabilityBinding.
   */
  @Override
  public void clearCache() {
    dependenceServiceEntry.removeCapabilities(capabilityMap.values());
    capabilityMap.clear();
  }

  /**
   * Propagates the option service to every controller registered by view id, and then again to the
   * four peripheral output controllers handled here explicitly.
   */
  @Override
  public void setOptionService(OptionService optionService) {
    super.setOptionService(optionService);
    for (AbstractBaseController baseController : getControllerMap().values()) {
      baseController.setOptionService(optionService);
    }
    csiOutPutViewController.setOptionService(optionService);
    per2OutPutViewController.setOptionService(optionService);
    perOutPutViewController.setOptionService(optionService);
    iicOutPutViewController.setOptionService(optionService);
  }

  /**
   * Passes the console flag down only to the controllers listed here; controllers not named keep
   * whatever setting they already had.
   */
  @Override
  public void setOutputConsole(boolean outputConsole) {
    super.setOutputConsole(outputConsole);
    mainClockViewController.setOutputConsole(outputConsole);
    foutSettingViewController.setOutputConsole(outputConsole);
    adcaOutPutViewController.setOutputConsole(outputConsole);
    rtcaOutPutViewController.setOutputConsole(outputConsole);
    csiOutPutViewController.setOutputConsole(outputConsole);
    tauOutPutViewController.setOutputConsole(outputConsole);
    wdtaOutPutViewController.setOutputConsole(outputConsole);
    rascanOutPutViewController.setOutputConsole(outputConsole);
    rlinOutPutViewController.setOutputConsole(outputConsole);
    per2OutPutViewController.setOutputConsole(outputConsole);
    perOutPutViewController.setOutputConsole(outputConsole);
    cpuOutPutViewController.setOutputConsole(outputConsole);
    iicOutPutViewController.setOutputConsole(outputConsole);
  }

  /**
   * Registration must run first so that the controller map is filled before any refresh looks
   * controllers up by view id.
   */
  @Override
  protected void initialUi() {
    // 初始化数据
    initializUIData();
    // The cast requires lineViewController to be an RH850F1KMLineController; any other line
    // controller type throws ClassCastException here. Each oscillator and peripheral output gets
    // the lines that stay drawn regardless of selection.
    mainClockViewController.addAlwaysBindingLines(((RH850F1KMLineController) lineViewController).getMainAlwaysBindingLine());
    hsClockViewController.addAlwaysBindingLines(((RH850F1KMLineController) lineViewController).getHsOscAlwaysBindingLine());
    lsClockViewController.addAlwaysBindingLines(((RH850F1KMLineController) lineViewController).getLsAlwaysBindingLine());
    perOutPutViewController.addAlwaysBindingLines(((RH850F1KMLineController) lineViewController).getPer1AlwaysBindingLine());
    per2OutPutViewController.addAlwaysBindingLine(((RH850F1KMLineController) lineViewController).getPer2AlwaysLine());

    // Titles combine a module name, the localized clock word and the clock signal name; getTitle
    // later returns them for capability names and report rows.
    tauOutPutViewController.setTitleTxt("TAUJ " + Messages.clockString + "(C_AWO_TAUJ)");
    wdtaOutPutViewController.setTitleTxt("WDTA0 " + Messages.clockString + "(C_AWO_WDTA)");
    cpuOutPutViewController.setTitleTxt("CPU " + Messages.clockString + "(C_ISO_CPUCLK)");
    adcaOutPutViewController.setTitleTxt("ADCA0 " + Messages.clockString + "(C_AWO_ADCA)");
    rtcaOutPutViewController.setTitleTxt("RTCA " + Messages.clockString + "(C_AWO_RTCA)");
    rlinOutPutViewController.setTitleTxt("RLIN " + Messages.clockString + "(C_ISO_LIN)");

    rascanOutPutViewController.setTitleTxt("RS-CANFD " + Messages.clockString + "(C_ISO_CAN)");
    rscanOSCOutPutViewController.setTitleTxt("RS-CANFD " + Messages.clockString + "(C_ISO_CANOSC)");

    foutOutPutViewController.setTitleTxt("FOUT " + Messages.clockString + "(C_AWO_FOUT)");
  }

  /**
   * Maps each included view's id to its controller; refreshOutputValue calls resolve upstream
   * controllers through this map by id, and setOptionService and dispose walk its values.
   */
  private void initializUIData() {

    putControllerMap(mainClockView.getId(), mainClockViewController);

    putControllerMap(hsClockView.getId(), hsClockViewController);

    putControllerMap(lsClockView.getId(), lsClockViewController);

    putControllerMap(foutSettingView.getId(), foutSettingViewController);

    // Registered only when the PLL1 include was loaded, so the map has no PLL1 entry on layouts
    // without it.
    if (null != pll1ViewController) {
      putControllerMap(pll1View.getId(), pll1ViewController);
    }

    putControllerMap(switcherView.getId(), switcherViewController);

    putControllerMap(TAUswitcherView.getId(), TAUswitcherViewController);

    putControllerMap(exclkswitcherView.getId(), exclkswitcherViewController);

    putControllerMap(adcaswithcerView.getId(), adcaswithcerViewController);
    putControllerMap(adcaDividerView.getId(), adcaDividerViewController);

    putControllerMap(rtcaswitcherView.getId(), rtcaswitcherViewController);

    putControllerMap(csiswithcerView.getId(), csiswithcerViewController);

    putControllerMap(ppllckswithcerView.getId(), ppllckswithcerViewController);

    putControllerMap(rlinswithcerView.getId(), rlinswithcerViewController);

    putControllerMap(rscanswitcherView.getId(), rscanswitcherViewController);

    putControllerMap(fountswitcherView.getId(), fountswitcherViewController);

    putControllerMap(cpllckswithcerView.getId(), cpllckswithcerViewController);

    putControllerMap(rscanMDividerView.getId(), rscanMDividerViewController);

    putControllerMap(rlinDividerView.getId(), rlinDividerViewController);

    putControllerMap(cpuDividerView.getId(), cpuDividerViewController);

    putControllerMap(rscanDividerView.getId(), rscanDividerViewController);

    putControllerMap(tauDividerView.getId(), tauDividerViewController);

    putControllerMap(wdtaDividerView.getId(), wdtaDividerViewController);

    putControllerMap(rtcaDividerView.getId(), rtcaDividerViewController);

    putControllerMap(csiOutPutView.getId(), csiOutPutViewController);
    putControllerMap(per2OutPutView.getId(), per2OutPutViewController);
    putControllerMap(perOutPutView.getId(), perOutPutViewController);

    putControllerMap(iicOutPutView.getId(), iicOutPutViewController);

  }

  /**
   * Besides the base class, only the FOUT settings and main oscillator controllers receive the pin
   * service here.
   */
  @Override
  public void setPinserviceEntry(IPinServiceEntry pinServiceEntry) {
    super.setPinserviceEntry(pinServiceEntry);
    foutSettingViewController.setPinserviceEntry(pinServiceEntry);
    mainClockViewController.setPinserviceEntry(pinServiceEntry);
  }

  /**
   * Only the FOUT settings controller receives pin information beyond the base class.
   */
  @Override
  public void setPinInformationServiceEntry(IPinInformationServiceEntry pinInformationServiceEntry) {
    super.setPinInformationServiceEntry(pinInformationServiceEntry);
    foutSettingViewController.setPinInformationServiceEntry(pinInformationServiceEntry);
  }

  /**
   * Runs after FXML injection; each divider is given its input switcher, the output it feeds and
   * this device controller, which lets it reach the page when it recalculates.
   */
  @Override
  public void initialize(URL arg0, ResourceBundle arg1) {
    super.initialize(arg0, arg1);
    // TAU, ADCA and RLIN dividers follow the same three-step wiring: source switcher, target
    // output, owning device.
    tauDividerViewController.setConnectSwitcher(TAUswitcherViewController);
    tauDividerViewController.setConnectOutput(tauOutPutViewController);
    tauDividerViewController.setDeviceController(this);

    adcaDividerViewController.setConnectSwitcher(adcaswithcerViewController);
    adcaDividerViewController.setConnectOutput(adcaOutPutViewController);
    adcaDividerViewController.setDeviceController(this);

    rlinDividerViewController.setConnectSwitcher(rlinswithcerViewController);
    rlinDividerViewController.setConnectOutput(rlinOutPutViewController);
    rlinDividerViewController.setDeviceController(this);

    // HSCLks
    mainClockViewController.setEffectiveController(hsClockViewController);
    hsClockViewController.setEffectiveController(mainClockViewController);

    // rtca
    rtcaDividerViewController.setConnectSwitcher(rtcaswitcherViewController);
    rtcaDividerViewController.setConnectOutput(rtcaOutPutViewController);
    rtcaDividerViewController.setDeviceController(this);

    // rscan
    rscanDividerViewController.setConnectSwitcher(rscanswitcherViewController);
    rscanDividerViewController.setConnectOutput(rascanOutPutViewController);
    rscanDividerViewController.setDeviceController(this);

    // The CAN oscillator divider gets an output and the device but no switcher, unlike the other
    // CAN divider above.
    rscanMDividerViewController.setConnectOutput(rscanOSCOutPutViewController);
    rscanMDividerViewController.setDeviceController(this);

    // cpu
    cpuDividerViewController.setConnectOutput(cpuOutPutViewController);
    // wdt
    wdtaDividerViewController.setConnectOutput(wdtaOutPutViewController);
    wdtaDividerViewController.setDeviceController(this);

    // csi
    csiOutPutViewController.setConnectSwitcherController(csiswithcerViewController);

    // fout switcher
    foutSettingViewController.setSwitcherController(fountswitcherViewController);

    // pll1
    if (pll1ViewController != null) {
      pll1ViewController.setSourceSwitcher(switcherViewController);
    }

    // fout physics bindings
    foutSettingViewController.setParent(this);
    foutSettingViewController.setOutPutController(foutOutPutViewController);
  }

  /**
   * Recomputes connection lines, then adjusts switcher options that depend on the HS oscillator
   * and the CAN oscillator divider, then recomputes again.
   */
  @Override
  protected void refreshOutPutLine() {
    super.refreshOutPutLine();

    // EMCLK input is only selectable when the HS oscillator feeds it
    if (!page.getIsDeserialing()) {
      // When the HS oscillator does not feed EMCLK, the second radio option is disabled and the
      // first one is selected, so the switcher never stays on an unavailable source.
      if (hsClockViewController.justOutputEmclkSwitcher()) {
        exclkswitcherViewController.getRbTwo().setDisable(false);
      } else {
        exclkswitcherViewController.getRbTwo().setDisable(true);
        exclkswitcherViewController.setEMCLK(exclkswitcherViewController.getRbOne());
      }
    }

    // Called again after the EMCLK switcher may have changed, so lines reflect the new selection.
    super.refreshOutPutLine();

    // OSC select
    if (rscanMDividerViewController.getSelectBox().isSelected()) {
      mainClockViewController.setDisabled(false);
    } else {
      mainClockViewController.setDisabled(true);
    }
  }

  /**
   * dynamicMarco is cleared first so a ratio from an earlier pass cannot survive when the current
   * selection no longer produces one.
   */
  @Override
  public void refreshpage() {
    super.refreshpage();
    dynamicMarco.clear();
    checkPllViewMainError();
    // Runs after the main check, so when both checks match the selection text, the HS ratio
    // replaces the main one.
    checkPllViewHsError();
    checkRSCAN2Value();
  }

  /**
   * Applies only when the PLL source switcher is enabled and its selected input text contains
   * main.
   */
  private void checkPllViewMainError() {
    if (pll1ViewController == null)
      return;

    if (switcherViewController.getSelectInput().contains("main") && !switcherViewController.getDisable()) {

      // The frequency is truncated to int, so only exact values match: 16000.0 becomes 16000 and
      // stores 0000083B, while 12000 stores nothing but still clears the combo error.
      int value = (int) mainClockViewController.getOutPutFrequency();
      if (value == 8000) {
        dynamicMarco.put(PLL1_DIVISION_RATIO, "0000003B");
      }
      if (value == 16000) {
        dynamicMarco.put(PLL1_DIVISION_RATIO, "0000083B");
      }
      if (value == 20000) {
        dynamicMarco.put(PLL1_DIVISION_RATIO, "0000082F");
      }
      if (value == 24000) {
        dynamicMarco.put(PLL1_DIVISION_RATIO, "00000827");
      }
      pll1ViewController.setCllclkComboError(false);
    }
  }

  /**
   * With an enabled switcher whose selected input contains hs, the combo error flag is set and a
   * fixed ratio string is stored; otherwise the flag is cleared.
   */
  private void checkPllViewHsError() {
    if (pll1ViewController == null)
      return;

    if (switcherViewController.getSelectInput().contains("hs") && !switcherViewController.getDisable()) {
      if (!pll1ViewController.getCllClkComboValue().equals("80")) {
        // For a combo value other than 80, the error is set only while the PLL1 view is enabled.
        if (!pll1ViewController.getDisable())
          pll1ViewController.setCllclkComboError(true);
      } else {
        pll1ViewController.setCllclkComboError(true);
      }
      dynamicMarco.put(PLL1_DIVISION_RATIO, "0000003B");
    } else {
      pll1ViewController.setCllclkComboError(false);
    }
  }

  /**
   * The model must be an RH850F1KMService; its conflict result is shown directly on the CAN
   * oscillator divider.
   */
  private void checkRSCAN2Value() {
    rscanMDividerViewController.showConflictError(((RH850F1KMService) getModel()).checkRSCAN2Value());
  }

  /**
   * Each block follows one order: compute the output from its upstream controller id via the
   * controller map, check the output range, check the divider's enabling range, then publish the
   * capability.
   */
  @Override
  protected void refreshOutPutValue() {
    // TAU
    tauOutPutViewController.refreshOutputValue(tauDividerViewController.getId(), getControllerMap());
    // TAUJ and its divider share the range 0 to 40000, in the same frequency unit
    // getOutPutFrequency returns.
    tauOutPutViewController.checkValue(0, 40000);
    tauDividerViewController.checkEnableDividerValue(0, 40000);
    refreshCapabilitesValue(tauOutPutView, tauOutPutViewController);

    // WDT
    wdtaOutPutViewController.refreshOutputValue(wdtaDividerViewController.getId(), getControllerMap());
    wdtaOutPutViewController.checkValue(0, 240);
    wdtaDividerViewController.checkEnableDividerValue(0, 240);
    refreshCapabilitesValue(wdtaOutPutView, wdtaOutPutViewController);

    // ADCA
    adcaOutPutViewController.refreshOutputValue(adcaDividerViewController.getId(), getControllerMap());
    // ADCA has a nonzero lower bound of 8000; RTCA below has 32 to 4000 and RLIN 4000 to 40000.
    adcaOutPutViewController.checkValue(8000, 40000);
    adcaDividerViewController.checkEnableDividerValue(8000, 40000);
    refreshCapabilitesValue(adcaOutPutView, adcaOutPutViewController);
    // RTC
    rtcaOutPutViewController.refreshOutputValue(rtcaDividerViewController.getId(), getControllerMap());
    rtcaOutPutViewController.checkValue(32, 4000);
    rtcaDividerViewController.checkEnableDividerValue(32, 4000);
    refreshCapabilitesValue(rtcaOutPutView, rtcaOutPutViewController);

    // CPU
    cpuOutPutViewController.refreshOutputValue(cpuDividerViewController.getId(), getControllerMap());
    cpuDividerViewController.checkEnableDividerValue(0, 120000);
    refreshCapabilitesValue(cpuOutPutView, cpuOutPutViewController);

    // LIN
    rlinOutPutViewController.refreshOutputValue(rlinDividerViewController.getId(), getControllerMap());
    rlinOutPutViewController.checkValue(4000, 40000);
    rlinDividerViewController.checkEnableDividerValue(4000, 40000);
    refreshCapabilitesValue(rlinOutPutView, rlinOutPutViewController);
    // RS-CAN-FD
    rascanOutPutViewController.refreshOutputValue(rscanDividerViewController.getId(), getControllerMap());
    rascanOutPutViewController.checkValue(0, 80000);
    rscanDividerViewController.checkEnableDividerValue(0, 80000);
    refreshCapabilitesValue(rascanOutPutView, rascanOutPutViewController);

    // The CAN oscillator output is computed from the CAN oscillator divider and limited to 0 to
    // 24000.
    rscanOSCOutPutViewController.refreshOutputValue(rscanMDividerViewController.getId(), getControllerMap());
    rscanOSCOutPutViewController.checkValue(0, 24000);
    refreshCapabilitesValue(rscanOSCOutPutView, rscanOSCOutPutViewController);

    // CSI
    csiOutPutViewController.refreshOutputValue(csiswithcerViewController.getId(), getControllerMap());
    csiOutPutViewController.checkValue(0, 80000);
    // The CAN oscillator divider's enabling range is checked inside the CSI block, with the same 0
    // to 24000 limit as its output.
    rscanMDividerViewController.checkEnableDividerValue(0, 24000);
    refreshCapabilitesValue(csiOutPutView, csiOutPutViewController);

    // Per1OutputController
    perOutPutViewController.refreshOutputValue(ppllckswithcerViewController.getId(), getControllerMap());
    perOutPutViewController.checkValue(0, 80000);
    refreshCapabilitesValue(perOutPutView, perOutPutViewController);

    // Per2OutputController
    per2OutPutViewController.refreshOutputValue(ppllckswithcerViewController.getId(), getControllerMap());
    per2OutPutViewController.checkValue(0, 40000);
    refreshCapabilitesValue(per2OutPutView, per2OutPutViewController);

    // FOUT
    foutOutPutViewController.refreshOutputValue(foutSettingViewController.getId(), getControllerMap());
    foutOutPutViewController.checkValue(0, 24000);
    refreshCapabilitesValue(foutOutPutView, foutOutPutViewController);

    // IIC
    iicOutPutViewController.refreshOutputValue(ppllckswithcerViewController.getId(), getControllerMap());
    iicOutPutViewController.checkValue(0, 40000);
    refreshCapabilitesValue(iicOutPutView, iicOutPutViewController);

    // refresh Depend Capabilities
    refreshCapabilitesValue("rlinoutputorigin", rlinOutPutViewController, 1d / rlinDividerViewController.getDivide());
  }

  /**
   * Exposes the FOUT output root, for example to the FOUT settings controller wired in initialize.
   */
  public Parent getFoutOutView() {
    return foutOutPutView;
  }

  /**
   * Publishes a derived value under a free-form key instead of a view id; unlike the view overload
   * it never touches outPutMap, so this value does not appear in the report.
   */
  public void refreshCapabilitesValue(String key, CommonOutPutController relocateController, double dividor) {

    CapabilityBinding capabilityBinding = getCapabilityBinding(key);
    capabilityBinding.setAttribute("name", relocateController.getTitle());
    // A disabled output keeps its last outputValue but is marked not effective, so dependants can
    // ignore it.
    if (!relocateController.getDisable()) {
      // multiply units
      if (relocateController.getCanOutPut() && outPutValueChange(capabilityBinding, (relocateController.getOutPutFrequency() * 1000) / dividor)) {
        capabilityBinding.setAttribute("outputValue", (relocateController.getOutPutFrequency() * 1000) / dividor);
      }
      capabilityBinding.setEffective(true);
    } else {
      capabilityBinding.setEffective(false);
    }
  }

  /**
   * Publishes the output frequency of an output view as a capability.
   * 
   * @param outPutView
   * @param outPutController
   */
  public void refreshCapabilitesValue(Parent outPutView, CommonOutPutController outPutController) {
    // Binding id is the view's fx:id, so each output view maps to exactly one capability.
    CapabilityBinding capabilityBinding = getCapabilityBinding(outPutView.getId());
    // Adds the output to the report map on first sight; the else branch removes it again while
    // disabled, so the report lists only enabled outputs.
    setEffectiveOutPutController(outPutView, outPutController);
    capabilityBinding.setAttribute("name", outPutController.getTitle());
    if (!outPutController.getDisable()) {
      // Frequency is scaled by 1000 before publishing, and the attribute is written only when it
      // differs from the stored value, which avoids redundant updates.
      if (outPutController.getCanOutPut() && outPutValueChange(capabilityBinding, outPutController.getOutPutFrequency() * 1000)) {
        capabilityBinding.setAttribute("outputValue", outPutController.getOutPutFrequency() * 1000);
      }
      capabilityBinding.setEffective(true);
    } else {
      outPutMap.remove(outPutView.getId());
      capabilityBinding.setEffective(false);
    }
  }

  /**
   * Returns true when no value has been stored yet or the stored one is not equal to the new
   * double; equal values give false, so the caller skips the write.
   */
  private boolean outPutValueChange(CapabilityBinding capabilityBinding, double outFrequecy) {
    if (capabilityBinding.getAttribute("outputValue") != null && capabilityBinding.getAttribute("outputValue").equals(outFrequecy)) {
      return false;
    }
    return true;
  }

  /**
   * Keeps the first controller registered for an id; later calls for the same id leave the entry
   * unchanged.
   */
  private void setEffectiveOutPutController(Parent outPutView, CommonOutPutController outPutController) {
    if (!outPutMap.containsKey(outPutView.getId())) {
      outPutMap.put(outPutView.getId(), outPutController);
    }
  }

  /**
   * Lazily creates one binding per id and adds it to the dependence service once; later calls
   * return the cached instance until clearCache or dispose empties the map.
   */
  private CapabilityBinding getCapabilityBinding(String id) {
    if (!capabilityMap.containsKey(id)) {
      CapabilityBinding capabilityBinding = new CapabilityBinding();
      capabilityBinding.setNamespace(NameSpace + id);
      capabilityBinding.setId(id);

      capabilityMap.put(id, capabilityBinding);
      dependenceServiceEntry.addCapability(capabilityBinding);
    }
    return (CapabilityBinding) capabilityMap.get(id);
  }

  /**
   * Beyond the base class, only FOUT settings and the main oscillator get the problem service.
   */
  @Override
  public void setProblemServiceEntry(IProblemServiceEntry problemServiceEntry) {
    super.setProblemServiceEntry(problemServiceEntry);
    foutSettingViewController.setProblemServiceEntry(problemServiceEntry);
    mainClockViewController.setProblemServiceEntry(problemServiceEntry);
  }

  /**
   * Disposes every controller registered in initializUIData, then unregisters and forgets all
   * published capabilities.
   */
  @Override
  public void dispose() {
    for (AbstractBaseController baseController : getControllerMap().values()) {
      baseController.dispose();
    }
    dependenceServiceEntry.removeCapabilities(capabilityMap.values());
    capabilityMap.clear();
  }

  /**
   * The device controller has no single frequency of its own and always reports 0.
   */
  @Override
  public double getOutPutFrequency() {
    return 0;
  }

  /**
   * Returns an empty string when no binding exists for the id; if a binding exists without
   * outputValue, String.valueOf turns the null attribute into the text null.
   */
  private String getOutputValue(String id) {
    CapabilityBinding cBinding = (CapabilityBinding) capabilityMap.get(id);
    if (null != cBinding) {
      return String.valueOf(cBinding.getAttribute("outputValue"));
    }

    return "";
  }

  /**
   * Produces a two-column table of title and published frequency for each output in outPutMap, or
   * a single message when no output is enabled.
   */
  @Override
  public void generateReport(SectionItem sectionItem) {
    // When outPutMap is not empty
    if (!outPutMap.isEmpty()) {
      sectionItem.addStringTextItem(new StringText(com.velrator.smc.tools.clocks.page.Messages.ClockPage_Message1));

      // Table header
      List<Column> headercolumns = new ArrayList<>();
      headercolumns.add(new Column(com.velrator.smc.tools.clocks.page.Messages.ClockPage_ClockSource));
      headercolumns.add(new Column(com.velrator.smc.tools.clocks.page.Messages.ClockPage_SourceFrequency));

      // Table item
      int rowNum = 0;
      HashMap<Integer, List<CellData>> content = new HashMap<>();
      for (Map.Entry<String, CommonOutPutController> output : outPutMap.entrySet()) {
        List<CellData> datas = new ArrayList<>();
        content.put(rowNum, datas);
        datas.add(new CellData(output.getValue().getTitle()));
        // The second cell shows the scaled value published by refreshCapabilitesValue, looked up
        // by the same view id.
        datas.add(new CellData(getOutputValue(output.getKey())));
        rowNum++;
      }

      // Add To SectionItem
      TableX table = new TableX(headercolumns, content, com.velrator.smc.tools.clocks.page.Messages.Clock_ClockValueSettings, com.velrator.smc.tools.clocks.page.Messages.class.getResource("messages.properties"),
              com.velrator.smc.tools.clocks.page.Messages.class.getResource("messages_ja.properties"));
      sectionItem.addTableItem(table);
    } else {
      // Used when no enabled output has been published yet.
      sectionItem.addStringTextItem(new StringText(com.velrator.smc.tools.clocks.page.Messages.ClockPage_Message));
    }
  }
}
