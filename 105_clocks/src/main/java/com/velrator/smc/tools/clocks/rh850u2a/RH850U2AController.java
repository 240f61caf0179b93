/*
 * Builds and keeps in step a clock-tree configuration page whose panels are JavaFX views included
 * from FXML, each injected with its own controller. initialize links divider and switcher panels
 * to the output panels they feed. initialUi registers most panels in the inherited controller map
 * under their view ids, and the option, pin, problem, console and capability services are then
 * passed down to the child controllers. On each refreshOutPutValue pass, every output reads its
 * value from its source through that map and is checked against a range. The range for the RLIN
 * clock is worked out from the PLL switcher frequency and the HSB divider held by the shared
 * rh850u2aService. generateReport turns the enabled capability options into a two-column report
 * table.
 */
package com.velrator.smc.tools.clocks.rh850u2a;

import com.velrator.smc.report.common.CellData;
import com.velrator.smc.report.common.Column;
import com.velrator.smc.report.common.SectionItem;
import com.velrator.smc.report.common.StringText;
import com.velrator.smc.report.common.TableX;
import com.velrator.smc.service.device.pininformation.IPinInformationServiceEntry;
import com.velrator.smc.service.pin.IPinServiceEntry;
import com.velrator.smc.service.platform.IPlatform;
import com.velrator.smc.service.problem.IProblemServiceEntry;
import com.velrator.smc.tools.clocks.ClockPlugin;
import com.velrator.smc.tools.clocks.common.controller.AbstractBaseController;
import com.velrator.smc.tools.clocks.common.controller.AbstractDeviceBaseController;
import com.velrator.smc.tools.clocks.common.controller.CommonDividerController;
import com.velrator.smc.tools.clocks.common.controller.CommonOutPutController;
import com.velrator.smc.tools.clocks.common.controller.ConnectOutPutSwitcherController;
import com.velrator.smc.tools.clocks.common.controller.SwitcherController;
import com.velrator.smc.tools.clocks.common.model.paser.DynamicItem;
import com.velrator.smc.tools.clocks.common.model.paser.OptionItem;
import com.velrator.smc.tools.clocks.common.model.service.OptionService;
import com.velrator.smc.tools.clocks.common.model.service.listener.IOptionSelectionListener;
import com.velrator.smc.tools.clocks.common.model.service.listener.OptionSelectionEvent;
import com.velrator.smc.tools.clocks.common.utility.CapabilityBindingService;
import com.velrator.smc.tools.clocks.rh850f1km.common.Messages;
import com.velrator.smc.tools.clocks.rh850f1km.common.model.FrequecnyModeConverter;
import com.velrator.smc.tools.clocks.rh850f1km.common.model.FrequencyModel;
import com.velrator.smc.tools.clocks.rh850u2a.oscillator.FoutClockController;
import com.velrator.smc.tools.clocks.rh850u2a.oscillator.HsClockController;
import com.velrator.smc.tools.clocks.rh850u2a.oscillator.HvClockController;
import com.velrator.smc.tools.clocks.rh850u2a.oscillator.LsClockController;
import com.velrator.smc.tools.clocks.rh850u2a.oscillator.MainClockController;
import com.velrator.smc.tools.clocks.rh850u2a.oscillator.PllController;
import com.velrator.smc.tools.clocks.rh850u2a.switcher.ExclkSwitcherController;
import com.velrator.smc.tools.clocks.rh850u2a.switcher.MspiSwitcherController;

import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.ResourceBundle;

import javafx.fxml.FXML;
import javafx.scene.Parent;
import javafx.scene.control.ComboBox;
import javafx.scene.control.Label;

/**
 * Fields such as optionService, lineViewController, capabilityMap, dependenceServiceEntry,
 * capabilityBindingService and dynamicMarco are used here but not declared, so they come from
 * AbstractDeviceBaseController.
 */
public class RH850U2AController extends AbstractDeviceBaseController {
	/**
	 * The FXML loader fills each pair below: the included view node goes into the field named
	 * after its fx:id, and that view's controller goes into the same name with "Controller"
	 * appended.
	 */
	@FXML
	private Parent tauswitcherView;
	/**
	 * Linked to taujoutputViewController in initialize, and its id is the source key for the TAUJ
	 * output refresh.
	 */
	@FXML
	private ConnectOutPutSwitcherController tauswitcherViewController;

	@FXML
	private Parent ppllckswitcherView;
	/**
	 * Its output frequency is the input to the HSB value used for the RLIN range check and to both
	 * the "hsboutput" and "lsboutput" capability refreshes.
	 */
	@FXML
	private ConnectOutPutSwitcherController ppllckswitcherViewController;

	@FXML
	private Parent rtcaswitcherView;
	/**
	 * Registered in the controller map but not linked to an output controller in initialize.
	 */
	@FXML
	private SwitcherController rtcaswitcherViewController;

	@FXML
	private Parent rlinswitcherView;
	@FXML
	private SwitcherController rlinswitcherViewController;

	@FXML
	private Parent exclkswitcherView;
	@FXML
	private ExclkSwitcherController exclkswitcherViewController;

	@FXML
	private Parent clkaadcswitcherView;
	@FXML
	private SwitcherController clkaadcswitcherViewController;

	@FXML
	private Parent mspicswitcherView;
	@FXML
	private MspiSwitcherController mspicswitcherViewController;

	@FXML
	private Parent fout0switcherView;
	/**
	 * The two FOUT switchers are handed to their FOUT divider controllers in initialize as well as
	 * being registered in the controller map.
	 */
	@FXML
	private SwitcherController fout0switcherViewController;

	@FXML
	private Parent fout1switcherView;
	@FXML
	private SwitcherController fout1switcherViewController;

	@FXML
	private Parent clkwdtoutputView;
	/**
	 * The CLK_WDT output is not registered in the controller map; it is reached through the
	 * divider it is connected to in initialize and is refreshed explicitly in refreshOutPutValue.
	 */
	@FXML
	private CommonOutPutController clkwdtoutputViewController;

	@FXML
	private Parent clkwdtdividerView;
	@FXML
	private CommonDividerController clkwdtdividerViewController;

	@FXML
	private Parent clkawdtdividerView;
	@FXML
	private CommonDividerController clkawdtdividerViewController;

	@FXML
	private Parent clkartcadividerView;
	@FXML
	private CommonDividerController clkartcadividerViewController;

	@FXML
	private Parent clkarlindividerView;
	@FXML
	private CommonDividerController clkarlindividerViewController;

	@FXML
	private Parent rscandividerView;
	@FXML
	private CommonDividerController rscandividerViewController;

	@FXML
	private Parent clkadcdividerView;
	/**
	 * The CLKA_ADC switcher and divider views are disabled in initializUIData when
	 * isCLKAADCSupported is false.
	 */
	@FXML
	private CommonDividerController clkadcdividerViewController;

	@FXML
	private Parent clkaadcdividerView;
	@FXML
	private CommonDividerController clkaadcdividerViewController;

	@FXML
	private Parent taujoutputView;
	@FXML
	private CommonOutPutController taujoutputViewController;

	@FXML
	private Parent uhsboutputView;
	@FXML
	private CommonOutPutController uhsboutputViewController;

	@FXML
	private Parent mspicoutputView;
	@FXML
	private CommonOutPutController mspicoutputViewController;

	@FXML
	private Parent clkawdtoutputView;
	@FXML
	private CommonOutPutController clkawdtoutputViewController;

	@FXML
	private Parent clkartcaoutputView;
	@FXML
	private CommonOutPutController clkartcaoutputViewController;

	@FXML
	private Parent rscanoutputView;
	@FXML
	private CommonOutPutController rscanoutputViewController;

	@FXML
	private Parent clkadcoutputView;
	@FXML
	private CommonOutPutController clkadcoutputViewController;

	@FXML
	private Parent cpuoutputView;
	@FXML
	private CommonOutPutController cpuoutputViewController;

	@FXML
	private Parent sbusoutputView;
	@FXML
	private CommonOutPutController sbusoutputViewController;

	@FXML
	private Parent hbusoutputView;
	@FXML
	private CommonOutPutController hbusoutputViewController;

	@FXML
	private Parent clkarlinoutputView;
	@FXML
	private CommonOutPutController clkarlinoutputViewController;

	@FXML
	private Parent clkaadcoutputView;
	@FXML
	private CommonOutPutController clkaadcoutputViewController;
	
	@FXML
	private Parent fout0outputView;
	@FXML
	private CommonOutPutController fout0outputViewController;

	@FXML
	private Parent fout1outputView;
	@FXML
	private CommonOutPutController fout1outputViewController;
	
	@FXML
	private Parent fout0dividerView;
	/**
	 * The FOUT divider controllers get pin, pin-information, problem and console settings
	 * forwarded from this class, and this class as their parent.
	 */
	@FXML
	private FoutClockController fout0dividerViewController;

	@FXML
	private Parent fout1dividerView;
	@FXML
	private FoutClockController fout1dividerViewController;

	@FXML
	private Parent hvView;
	/**
	 * The HV panel is not put in the controller map, so it gets the option service and its
	 * always-binding line through explicit calls.
	 */
	@FXML
	private HvClockController hvViewController;

	@FXML
	private Parent pllView;
	/**
	 * Given rh850u2aService as its effective service in initialize.
	 */
	@FXML
	private PllController pllViewController;

	@FXML
	private Parent hsView;
	@FXML
	private HsClockController hsViewController;

	@FXML
	private Parent lsView;
	@FXML
	private LsClockController lsViewController;

	@FXML
	private Parent mainView;
	/**
	 * Its output frequency is compared with 40000.0 in checkCLKAADCSourceValid.
	 */
	@FXML
	private MainClockController mainViewController;

	/**
	 * Items are FrequencyModel values; a FrequecnyModeConverter is set in initialize, and the
	 * selection is kept in step with rh850u2aService by the listener and changeCkdivmd.
	 */
	@FXML
	private ComboBox<FrequencyModel> ckdivmd;
	@FXML
	private Label lblCLKIOSCSelectSignal;
	@FXML
	private Label lblCLKRLINSourceMessage;
	@FXML
	private Label lblCLKAADCSourceMessage;

	/**
	 * Shared state for this page: the CKDIVMD mode selection, the HSB and LSB dividers, and
	 * whether the RLIN source is HSB.
	 */
	@FXML
	private RH850U2AService rh850u2aService;

	@Override
	protected void initializOptions() {
		// The service needs the option service before initialCkdivmdMode, which registers the
		// combo box id together with the listener below.
		rh850u2aService.setOptionService(optionService);
		rh850u2aService.initialCkdivmdMode(ckdivmd.getId(), ckdivmdModeOptionSelectionListener);
	}

	/**
	 * Pushes a mode change from the service back into the combo box, which is the reverse
	 * direction of changeCkdivmd.
	 */
	private IOptionSelectionListener ckdivmdModeOptionSelectionListener = new IOptionSelectionListener() {
		@Override
		public void selectionChanged(OptionSelectionEvent event) {
			// Selects each item whose id equals the service's selection; if no id matches, the
			// current selection is left as it is.
			for (FrequencyModel ckdivmdSelect : ckdivmd.itemsProperty().getValue()) {
				if (ckdivmdSelect.getId().equals(rh850u2aService.getCkDivmdModeSelection())) {
					ckdivmd.getSelectionModel().select(ckdivmdSelect);
				}
			}
		}
	};

	@Override
	public void setPinserviceEntry(IPinServiceEntry pinServiceEntry) {
		// Only the main clock and the two FOUT divider controllers get the pin service directly;
		// the others rely on whatever the superclass does with it.
		super.setPinserviceEntry(pinServiceEntry);
		mainViewController.setPinserviceEntry(pinServiceEntry);
		fout0dividerViewController.setPinserviceEntry(pinServiceEntry);
		fout1dividerViewController.setPinserviceEntry(pinServiceEntry);
	}

	@Override
	public void setPinInformationServiceEntry(IPinInformationServiceEntry pinInformationServiceEntry) {
		// Forwarded only to the two FOUT divider controllers.
		super.setPinInformationServiceEntry(pinInformationServiceEntry);
		fout0dividerViewController.setPinInformationServiceEntry(pinInformationServiceEntry);
		fout1dividerViewController.setPinInformationServiceEntry(pinInformationServiceEntry);
	}

	@Override
	public void clearCache() {
		// Takes this page's capabilities out of the dependence service and then empties the local
		// map, so a later cache is built from nothing; dispose performs the same two steps.
		dependenceServiceEntry.removeCapabilities(capabilityMap.values());
		capabilityMap.clear();
	}

	@Override
	public void setOptionService(OptionService optionService) {
		super.setOptionService(optionService);

		// Reaches only the controllers already in the controller map at the time of the call, and
		// initializUIData is what fills that map.
		for (AbstractBaseController baseController : getControllerMap().values()) {
			baseController.setOptionService(optionService);
		}

		// Most of these output controllers are not in the controller map, so they need the service
		// explicitly; the UHSB, CPU, HBUS and SBUS outputs are in the map and are set again here.
		taujoutputViewController.setOptionService(optionService);
		clkwdtoutputViewController.setOptionService(optionService);
		clkawdtoutputViewController.setOptionService(optionService);
		clkartcaoutputViewController.setOptionService(optionService);
		uhsboutputViewController.setOptionService(optionService);
		cpuoutputViewController.setOptionService(optionService);

		hbusoutputViewController.setOptionService(optionService);
		sbusoutputViewController.setOptionService(optionService);
		clkadcoutputViewController.setOptionService(optionService);
		rscanoutputViewController.setOptionService(optionService);
		mspicoutputViewController.setOptionService(optionService);
		clkarlinoutputViewController.setOptionService(optionService);
		clkaadcoutputViewController.setOptionService(optionService);
		fout0outputViewController.setOptionService(optionService);
		fout1outputViewController.setOptionService(optionService);

		hvViewController.setOptionService(optionService);
	}

	@Override
	public void setCapabilityBindingService(CapabilityBindingService capabilityBindingService) {
		// The same output controllers as in setOptionService get the binding service, so their
		// capability values can be refreshed.
		super.setCapabilityBindingService(capabilityBindingService);
		taujoutputViewController.setCapabilityBindingService(capabilityBindingService);
		clkwdtoutputViewController.setCapabilityBindingService(capabilityBindingService);
		clkawdtoutputViewController.setCapabilityBindingService(capabilityBindingService);
		clkartcaoutputViewController.setCapabilityBindingService(capabilityBindingService);
		uhsboutputViewController.setCapabilityBindingService(capabilityBindingService);
		cpuoutputViewController.setCapabilityBindingService(capabilityBindingService);

		hbusoutputViewController.setCapabilityBindingService(capabilityBindingService);
		sbusoutputViewController.setCapabilityBindingService(capabilityBindingService);
		clkadcoutputViewController.setCapabilityBindingService(capabilityBindingService);
		rscanoutputViewController.setCapabilityBindingService(capabilityBindingService);
		mspicoutputViewController.setCapabilityBindingService(capabilityBindingService);
		clkarlinoutputViewController.setCapabilityBindingService(capabilityBindingService);
		clkaadcoutputViewController.setCapabilityBindingService(capabilityBindingService);
		fout0outputViewController.setCapabilityBindingService(capabilityBindingService);
		fout1outputViewController.setCapabilityBindingService(capabilityBindingService);

		// Marks the "ecmoutput" binding as effective and gives its "outputValue" attribute a fixed
		// value of 10000000.0; the binding is looked up once for each call.
		capabilityBindingService.getCapabilityBinding("ecmoutput", null).setEffective(true);
		capabilityBindingService.getCapabilityBinding("ecmoutput", null).setAttribute("outputValue", 10000000.0d);
	}

	@Override
	public void setOutputConsole(boolean outputConsole) {
		// Console output is forwarded to the FOUT dividers and to most output controllers, but not
		// to the UHSB, CPU, HBUS or SBUS outputs.
		super.setOutputConsole(outputConsole);
		fout0dividerViewController.setOutputConsole(outputConsole);
		fout1dividerViewController.setOutputConsole(outputConsole);
		taujoutputViewController.setOutputConsole(outputConsole);
		clkwdtoutputViewController.setOutputConsole(outputConsole);
		clkawdtoutputViewController.setOutputConsole(outputConsole);
		clkartcaoutputViewController.setOutputConsole(outputConsole);
		rscanoutputViewController.setOutputConsole(outputConsole);
		mspicoutputViewController.setOutputConsole(outputConsole);
		clkadcoutputViewController.setOutputConsole(outputConsole);
		clkaadcoutputViewController.setOutputConsole(outputConsole);
		fout0outputViewController.setOutputConsole(outputConsole);
		fout1outputViewController.setOutputConsole(outputConsole);
		clkarlinoutputViewController.setOutputConsole(outputConsole);
	}

	@Override
	protected void initialUi() {
		// Registration has to come first, because the always-binding lines and the disabled state
		// below apply to panels that initializUIData has already set up.
		initializUIData();

		// Each cast assumes lineViewController is an RH850U2ALineController; any other type would
		// throw ClassCastException here.
		hvViewController.addAlwaysBindingLine(((RH850U2ALineController) lineViewController).getHVBindingLine());
		mainViewController
				.addAlwaysBindingLines(((RH850U2ALineController) lineViewController).getMainAlwaysBindingLine());
		hsViewController.addAlwaysBindingLines(((RH850U2ALineController) lineViewController).getHsOscAlwaysBindingLine());
		lsViewController.addAlwaysBindingLines(((RH850U2ALineController) lineViewController).getLsAlwaysBindingLine());
		// On a platform without CLKA_ADC, the CLKALPS line is disabled to match the CLKA_ADC
		// panels that are disabled in initializUIData.
		if (!isCLKAADCSupported()) {
			((RH850U2ALineController) lineViewController).setCLKALPSDisabled(true);
		}

		// output label
		taujoutputViewController.setTitleTxt("TAUJ " + Messages.clockString + "(CLKA_TAUJ)");
		// Titles combine a peripheral name, the localized word for clock, and the clock signal
		// name in parentheses.
		clkwdtoutputViewController.setTitleTxt("WDTBn " + Messages.clockString + "(CLK_WDT)");
		clkawdtoutputViewController.setTitleTxt("WDTBA " + Messages.clockString + "(CLKA_WDT)");
		clkartcaoutputViewController.setTitleTxt("RTCA " + Messages.clockString + "(CLKA_RTCA)");
		uhsboutputViewController.setTitleTxt("UHSB " + Messages.clockString + "(CLK_UHSB)");
		cpuoutputViewController.setTitleTxt("CPU " + Messages.clockString + "(CLK_CPU)");

		hbusoutputViewController.setTitleTxt("HBUS " + Messages.clockString + "(CLK_HBUS)");
		sbusoutputViewController.setTitleTxt("SBUS " + Messages.clockString + "(CLK_SBUS)");
		clkadcoutputViewController.setTitleTxt("ADCJn " + Messages.clockString + "(CLK_ADC)");
		rscanoutputViewController.setTitleTxt("RS-CANFD(v4) " + Messages.clockString + "(CLK_RCANOSC)");

		mspicoutputViewController.setTitleTxt("MSPI " + Messages.clockString + "(CLK_MSPI)");
		clkarlinoutputViewController.setTitleTxt("RLIN  " + Messages.clockString + "(CLK_RLIN)");
		clkaadcoutputViewController.setTitleTxt("ADCJ2  " + Messages.clockString + "(CLKA_ADC)");
		// On a platform without CLKA_ADC, the output panel keeps its title but is disabled;
		// refreshOutPutValue then skips it.
		if (!isCLKAADCSupported()) {
			clkaadcoutputViewController.setOutPutDisable(true);

		}

		fout0outputViewController.setTitleTxt("FOUT0 " + Messages.clockString + "(EXTCLK0O)");
		fout1outputViewController.setTitleTxt("FOUT1 " + Messages.clockString + "(EXTCLK1O)");

		// The three hint labels take localized text from RH850U2AMessages.
		lblCLKIOSCSelectSignal.setText(RH850U2AMessages.CLK_IOSC_Select_Signal);
		lblCLKRLINSourceMessage.setText(RH850U2AMessages.CLK_RLIN_Source_Message);
		lblCLKAADCSourceMessage.setText(RH850U2AMessages.CLKA_ADC_Source_Message);
	}

	private void initializUIData() {
		// panel controller register
		putControllerMap(mainView.getId(), mainViewController);
		putControllerMap(hsView.getId(), hsViewController);
		putControllerMap(lsView.getId(), lsViewController);
		putControllerMap(tauswitcherView.getId(), tauswitcherViewController);
		putControllerMap(exclkswitcherView.getId(), exclkswitcherViewController);
		putControllerMap(clkwdtdividerView.getId(), clkwdtdividerViewController);
		putControllerMap(clkawdtdividerView.getId(), clkawdtdividerViewController);
		putControllerMap(rtcaswitcherView.getId(), rtcaswitcherViewController);
		putControllerMap(clkartcadividerView.getId(), clkartcadividerViewController);

		putControllerMap(pllView.getId(), pllViewController);
		putControllerMap(ppllckswitcherView.getId(), ppllckswitcherViewController);
		putControllerMap(uhsboutputView.getId(), uhsboutputViewController);
		putControllerMap(hbusoutputView.getId(), hbusoutputViewController);
		putControllerMap(cpuoutputView.getId(), cpuoutputViewController);
		putControllerMap(sbusoutputView.getId(), sbusoutputViewController);
		putControllerMap(clkadcdividerView.getId(), clkadcdividerViewController);
		putControllerMap(rscandividerView.getId(), rscandividerViewController);
		putControllerMap(mspicswitcherView.getId(), mspicswitcherViewController);
		putControllerMap(rlinswitcherView.getId(), rlinswitcherViewController);
		putControllerMap(clkarlindividerView.getId(), clkarlindividerViewController);
		putControllerMap(clkaadcswitcherView.getId(), clkaadcswitcherViewController);
		putControllerMap(clkaadcdividerView.getId(), clkaadcdividerViewController);

		// The CLKA_ADC switcher and divider are still registered, so map lookups find them, but
		// they are disabled both as views and in their controllers.
		if (!isCLKAADCSupported()) {
			clkaadcswitcherView.setDisable(true);
			clkaadcswitcherViewController.setDisabled(true);
			clkaadcdividerView.setDisable(true);
			clkaadcdividerViewController.setUnused(true);
		}
		// The FOUT panels are registered last; the order of the puts only matters if two keys are
		// the same.
		putControllerMap(fout0dividerView.getId(), fout0dividerViewController);
		putControllerMap(fout1dividerView.getId(), fout1dividerViewController);
		putControllerMap(fout0switcherView.getId(), fout0switcherViewController);
		putControllerMap(fout1switcherView.getId(), fout1switcherViewController);
	}

	private boolean isCLKAADCSupported() {
		// Reads the platform each time it is called, so optionService must already hold a project
		// whenever it runs.
		IPlatform platform = ClockPlugin.getPlatform(optionService.getProject());
		String grpName = platform.getGroup();
		int pinCount = platform.getPinCount();
		// Returns false only for one platform group combined with a pin count of 156; any other
		// group, or that group with any other pin count, counts as supported.
		if (grpName.equals("RH850U2A6") && pinCount == 156) {
			return false;
		}

		return true;

	}

	public void changeCkdivmd() {
		// Writes the id of the selected mode back to the service, so an item must be selected when
		// this is called.
		rh850u2aService.setCkDivmdModeSelection(ckdivmd.getSelectionModel().getSelectedItem().getId());
	}

	@Override
	public void setProblemServiceEntry(IProblemServiceEntry problemServiceEntry) {
		// Forwarded only to the two FOUT divider controllers.
		super.setProblemServiceEntry(problemServiceEntry);
		fout0dividerViewController.setProblemServiceEntry(problemServiceEntry);
		fout1dividerViewController.setProblemServiceEntry(problemServiceEntry);
	}

	@Override
	public void initialize(URL location, ResourceBundle resources) {
		// The FXML fields are injected by this point, so links between child controllers can be
		// set up here before any refresh runs.
		super.initialize(location, resources);
		// The FOUT controllers keep a reference to this page through setParent.
		fout0dividerViewController.setParent(this);
		fout1dividerViewController.setParent(this);
		ckdivmd.setConverter(new FrequecnyModeConverter(ckdivmd));

		// Each divider or switcher is linked to the output panel it drives.
		tauswitcherViewController.setConnectOutput(taujoutputViewController);
		clkwdtdividerViewController.setConnectOutput(clkwdtoutputViewController);
		clkawdtdividerViewController.setConnectOutput(clkawdtoutputViewController);
		clkartcadividerViewController.setConnectOutput(clkartcaoutputViewController);
		clkadcdividerViewController.setConnectOutput(clkadcoutputViewController);
		rscandividerViewController.setConnectOutput(rscanoutputViewController);
		mspicswitcherViewController.setConnectOutput(mspicoutputViewController);
		clkarlindividerViewController.setConnectOutput(clkarlinoutputViewController);
		clkaadcdividerViewController.setConnectOutput(clkaadcoutputViewController);
		// The FOUT dividers get their output and switcher controllers through separate setters
		// rather than setConnectOutput.
		fout0dividerViewController.setOutPutController(fout0outputViewController);
		fout0dividerViewController.setSwitcherController(fout0switcherViewController);
		fout1dividerViewController.setSwitcherController(fout1switcherViewController);
		fout1dividerViewController.setOutPutController(fout1outputViewController);

		// The PLL panel looks up its effective state through the shared device service.
		pllViewController.setEffectiveService(rh850u2aService);
	}

	@Override
	public void refreshpage() {
		// Clears dynamicMarco after the base refresh has run.
		super.refreshpage();
		dynamicMarco.clear();
	}

	private boolean checkCLKAADCSourceValid() {
		// The error is raised only when the CLKA_ADC switcher's input is "main_adca0switcher", the
		// main clock outputs exactly 40000.0, and the output panel is enabled; the comparison uses
		// exact double equality.
		if (clkaadcswitcherViewController.getSelectInput().equals("main_adca0switcher")
				&& mainViewController.getOutPutFrequency() == 40000.0d
				&& !clkaadcoutputViewController.getDisable()) {
			clkaadcoutputViewController.setFrequencyStatus(true);
			clkaadcoutputViewController.setToolTipText(RH850U2AMessages.CLKA_ADC_Source_MainOSC_Message);
			clkaadcoutputViewController.getErrorImage().setVisible(true);
			return false;
		}
		// In every other case, the error flag, tooltip and error image are cleared, so a state
		// that was flagged earlier is reset.
		clkaadcoutputViewController.setFrequencyStatus(false);
		clkaadcoutputViewController.setToolTipText("");
		clkaadcoutputViewController.getErrorImage().setVisible(false);
		return true;
	}

	@Override
	protected void refreshOutPutValue() {
		// tauj
		taujoutputViewController.refreshOutputValue(tauswitcherViewController.getId(), getControllerMap());
		// Each block first refreshes the output from its source controller's id through the
		// controller map, then checks the value against an inclusive-looking minimum and maximum;
		// the meaning of the bounds is up to checkValue.
		taujoutputViewController.checkValue(0l, 80000l);
		// wdt
		clkwdtoutputViewController.refreshOutputValue(clkwdtdividerViewController.getId(), getControllerMap());
		clkwdtoutputViewController.checkValue(0l, 10000l);
		// The divider is checked against the same bounds as its output, so both panels show the
		// same range.
		clkwdtdividerViewController.checkEnableDividerValue(0l, 10000l);

		// awdt
		clkawdtoutputViewController.refreshOutputValue(clkawdtdividerViewController.getId(), getControllerMap());

		clkawdtoutputViewController.checkValue(0l, 240l);
		clkawdtdividerViewController.checkEnableDividerValue(0l, 240l);

		// artca
		clkartcaoutputViewController.refreshOutputValue(clkartcadividerViewController.getId(), getControllerMap());
		// Unlike the other clocks, the RTCA range has a non-zero lower bound of 240.
		clkartcadividerViewController.checkEnableDividerValue(240l, 2500l);
		clkartcaoutputViewController.checkValue(240l, 2500l);

		// uhsb
		uhsboutputViewController.refreshOutputValue(uhsboutputViewController.getId(), getControllerMap());
		// cpu
		cpuoutputViewController.refreshOutputValue(cpuoutputViewController.getId(), getControllerMap());
		// hbus
		hbusoutputViewController.refreshOutputValue(hbusoutputViewController.getId(), getControllerMap());
		// sbus
		sbusoutputViewController.refreshOutputValue(sbusoutputViewController.getId(), getControllerMap());
		// adc_clock output
		clkadcoutputViewController.refreshOutputValue(clkadcdividerViewController.getId(), getControllerMap());
		// The ADC clock has a lower bound of 20000, so an output below it fails even though it is
		// not zero.
		clkadcoutputViewController.checkValue(20000l, 40000l);
		clkadcdividerViewController.checkEnableDividerValue(20000l, 40000l);
		// rs-can fd
		rscanoutputViewController.refreshOutputValue(rscandividerViewController.getId(), getControllerMap());
		rscanoutputViewController.checkValue(0l, 40000l);
		rscandividerViewController.checkEnableDividerValue(0l, 40000l);
		// mspic
		mspicoutputViewController.refreshOutputValue(mspicswitcherViewController.getId(), getControllerMap());
		mspicoutputViewController.checkValue(0l, 80000l);

		// rlin
		clkarlinoutputViewController.refreshOutputValue(clkarlindividerViewController.getId(), getControllerMap());

		// The HSB value is the PLL switcher output divided by the HSB divider, cast to long, which
		// truncates; for example, 160000.0 divided by 2 gives 80000.
		long hsb = (long) (ppllckswitcherViewController.getOutPutFrequency() / rh850u2aService.getHSBDivider());
		// With HSB as the source, both bounds equal hsb, so only that exact value passes; with hsb
		// of 80000, the output must be exactly 80000.
		if (rh850u2aService.getRlincSourceIsHsb()) {
			clkarlinoutputViewController.checkValue(hsb, hsb);
			clkarlindividerViewController.checkEnableDividerValue(hsb, hsb);
		} else {
			// Otherwise the allowed range is from 0 up to half of hsb using integer division; with
			// hsb of 80001, the upper bound is 40000.
			clkarlinoutputViewController.checkValue(0l, hsb / 2);
			clkarlindividerViewController.checkEnableDividerValue(0l, hsb / 2);
		}

		// On a platform without CLKA_ADC, this output is neither refreshed nor checked.
		if (isCLKAADCSupported()) {
			clkaadcoutputViewController.refreshOutputValue(clkaadcdividerViewController.getId(), getControllerMap());
			// The source check runs only after the range check returns true, so an error about a
			// main oscillator source is shown only for a value that is within range.
			if (clkaadcoutputViewController.checkValue(10000l, 40000l)) {
				checkCLKAADCSourceValid();
			}
			clkaadcdividerViewController.checkEnableDividerValue(10000l, 40000l);
		}
	
		fout0outputViewController.refreshOutputValue(fout0dividerViewController.getId(), getControllerMap());
		// Both FOUT outputs share a range of 0 to 24000.
		fout0outputViewController.checkValue(0l, 24000l);
		
		fout1outputViewController.refreshOutputValue(fout1dividerViewController.getId(), getControllerMap());
		fout1outputViewController.checkValue(0l, 24000l);

		// update clock capability
		capabilityBindingService.refreshCapabilitesValue("hsboutput", ppllckswitcherViewController,
				rh850u2aService.getHSBDivider());
		// HSB and LSB capabilities are both taken from the PLL switcher, each with its own divider
		// from the service.
		capabilityBindingService.refreshCapabilitesValue("lsboutput", ppllckswitcherViewController,
				rh850u2aService.getLSBDivider());
	}

	@Override
	public void dispose() {
		// Each registered controller is disposed; controllers that are not in the map, such as
		// most outputs and the HV panel, are not reached by this loop.
		for (AbstractBaseController baseController : getControllerMap().values()) {
			baseController.dispose();
		}
		dependenceServiceEntry.removeCapabilities(capabilityMap.values());
		capabilityMap.clear();
	}

	@Override
	public double getOutPutFrequency() {
		// This page has no output frequency of its own, so it reports 0.0.
		return 0.0f;
	}

	@Override
	public void generateReport(SectionItem sectionItem) {
		// Rows are keyed from 0 upward, following the order of the option items.
		int rowNum = 0;
		HashMap<Integer, List<CellData>> content = new HashMap<>();
		// Only options tagged "CAPABILITY" that are enabled become rows.
		for (OptionItem item : optionService.getOptionItems()) {
			if ("CAPABILITY".equals(item.getTagKey()) && item.getEnable()) {

				// The cast assumes the selected item of a capability option is a DynamicItem.
				DynamicItem dItem = (DynamicItem) item.getItem(item.getSelection());
				List<CellData> datas = new ArrayList<>();
				content.put(rowNum, datas);
				// The first column is the display name that OutPutControlName maps from the option
				// id, and the second is the item's input value as text.
				datas.add(new CellData(OutPutControlName.outPutName(item.getId())));
				datas.add(new CellData(String.valueOf(dItem.getInputVaule())));
				rowNum++;
			}
		}
		// With no rows, only a message is added and no table is built.
		if (rowNum == 0) {
			sectionItem.addStringTextItem(
					new StringText(com.velrator.smc.tools.clocks.page.Messages.ClockPage_Message));
		} else {
			sectionItem.addStringTextItem(
					new StringText(com.velrator.smc.tools.clocks.page.Messages.ClockPage_Message1));
			List<Column> headercolumns = new ArrayList<>();
			headercolumns.add(new Column(com.velrator.smc.tools.clocks.page.Messages.ClockPage_ClockSource));
			headercolumns.add(new Column(com.velrator.smc.tools.clocks.page.Messages.ClockPage_SourceFrequency));
			// The table gets a localized title and the English and Japanese message bundles,
			// looked up as resources next to the page Messages class.
			TableX table = new TableX(headercolumns, content,
					com.velrator.smc.tools.clocks.page.Messages.Clock_ClockValueSettings,
					com.velrator.smc.tools.clocks.page.Messages.class.getResource("messages.properties"),
					com.velrator.smc.tools.clocks.page.Messages.class.getResource("messages_ja.properties"));
			sectionItem.addTableItem(table);
		}
	}
}
