/*
 * Builds one clock-configuration page by wiring FXML-injected sub-controllers (oscillators, PLL,
 * switchers, dividers and output displays) into a single device controller. During setup,
 * `initialize` connects each divider or switcher to the output view it feeds, and `initialUi`
 * registers the upstream controllers in the inherited controller map and sets output titles. The
 * service setters push the shared option, capability, pin and problem services down to the
 * children that need them. `refreshOutPutValue` recomputes every output from the controller map
 * and checks it against fixed or PLL-derived limits. `generateReport` lists the enabled capability
 * options as a two-column table.
 */
package com.velrator.smc.tools.clocks.rh850u2a;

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
 * Each sub-view appears as a Parent plus its controller; FXMLLoader fills the controller field for
 * an included view whose fx:id is the field name without the "Controller" suffix, so renaming one
 * side breaks the injection.
 */
public class RH850U2A6_156PinController extends AbstractDeviceBaseController {

	/**
	 * Feeds taujoutputViewController, which is set as its connected output in initialize.
	 */
	@FXML
	private Parent tauswitcherView;
	@FXML
	private ConnectOutPutSwitcherController tauswitcherViewController;

	/**
	 * Its output frequency, divided by the HSB or LSB divider from rh850u2aService, sets the RLIN
	 * limits and the hsboutput/lsboutput capabilities in refreshOutPutValue.
	 */
	@FXML
	private Parent ppllckswitcherView;
	@FXML
	private ConnectOutPutSwitcherController ppllckswitcherViewController;

	/**
	 * Registered in the controller map only; no output controller is attached to it in this class.
	 */
	@FXML
	private Parent rtcaswitcherView;
	@FXML
	private SwitcherController rtcaswitcherViewController;

	@FXML
	private Parent rlinswitcherView;
	@FXML
	private SwitcherController rlinswitcherViewController;

	/**
	 * Registered in the controller map only; this class attaches no output to it.
	 */
	@FXML
	private Parent exclkswitcherView;
	@FXML
	private ExclkSwitcherController exclkswitcherViewController;

	/**
	 * Connected to mspicoutputViewController in initialize; that output is refreshed from this
	 * switcher's id.
	 */
	@FXML
	private Parent mspicswitcherView;
	@FXML
	private MspiSwitcherController mspicswitcherViewController;
	
	/**
	 * Handed to fout0dividerViewController as its switcher in initialize.
	 */
	@FXML
	private Parent fout0switcherView;
	@FXML
	private SwitcherController fout0switcherViewController;
	
	@FXML
	private Parent fout1switcherView;
	@FXML
	private SwitcherController fout1switcherViewController;
	
	
	@FXML
	private Parent clkwdtoutputView;
	@FXML
	private CommonOutPutController clkwdtoutputViewController;

	/**
	 * Divider controllers are each paired with one output controller in initialize and
	 * range-checked alongside that output in refreshOutPutValue.
	 */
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
	@FXML
	private CommonDividerController clkadcdividerViewController;
	
	

	/**
	 * Output controllers are not put in the controller map (except uhsb, cpu, hbus and sbus), so
	 * each must be listed explicitly in the service setters below.
	 */
	@FXML
	private Parent taujoutputView;
	@FXML
	private CommonOutPutController taujoutputViewController;

	/**
	 * Refreshed with its own id rather than an upstream controller's id, and never range-checked.
	 */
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
	private Parent fout0outputView;
	@FXML
	private CommonOutPutController fout0outputViewController;
	
	@FXML
	private Parent fout1outputView;
	@FXML
	private CommonOutPutController fout1outputViewController;
	
	
	
	/**
	 * The FOUT dividers receive this page as parent plus the pin, pin-information and problem
	 * entries, which no other child receives here.
	 */
	@FXML
	private Parent fout0dividerView;
	@FXML
	private FoutClockController fout0dividerViewController;
	
	@FXML
	private Parent fout1dividerView;
	@FXML
	private FoutClockController fout1dividerViewController;
	
	/**
	 * Not registered in the controller map, so it gets the option service only through the
	 * explicit call in setOptionService.
	 */
	@FXML
	private Parent hvView;
	@FXML
	private HvClockController hvViewController;
	
	/**
	 * Given rh850u2aService as its effective service in initialize.
	 */
	@FXML
	private Parent pllView;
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
	@FXML
	private MainClockController mainViewController;
	
	
	/**
	 * Displays FrequencyModel items through FrequecnyModeConverter; its selection is kept in step
	 * with rh850u2aService in both directions.
	 */
	@FXML
	private ComboBox<FrequencyModel> ckdivmd;

	@FXML
	private Label lblCLKIOSCSelectSignal;

	@FXML
	private Label lblCLKRLINSourceMessage;
	
	/**
	 * Injected from the FXML namespace like the views, so the FXML must declare an object with
	 * this fx:id.
	 */
	@FXML
	private RH850U2AService rh850u2aService;
	
	
	/**
	 * Gives the shared option service to rh850u2aService before registering the listener, because
	 * the listener reads the selection back from that service.
	 */
	@Override
	protected void initializOptions() {

		rh850u2aService.setOptionService(optionService);
		// The combo box's fx:id is the key under which the mode listener is registered.
		rh850u2aService.initialCkdivmdMode(ckdivmd.getId(), ckdivmdModeOptionSelectionListener);
	
	}
	
	/**
	 * Mirrors the service's mode selection into the combo box; if no item id matches, the current
	 * selection is left unchanged, and the loop does not stop early, so with duplicate ids the
	 * last match ends up selected.
	 */
	private IOptionSelectionListener ckdivmdModeOptionSelectionListener = new IOptionSelectionListener() {

		@Override
		public void selectionChanged(OptionSelectionEvent event) {
			for (FrequencyModel ckdivmdSelect : ckdivmd.itemsProperty().getValue()) {
				if (ckdivmdSelect.getId().equals(rh850u2aService.getCkDivmdModeSelection())) {
					ckdivmd.getSelectionModel().select(ckdivmdSelect);
				}
			}
		}
	};
	
	/**
	 * Besides the base class, only the main clock and the two FOUT dividers need the pin service.
	 */
	@Override
	public void setPinserviceEntry(IPinServiceEntry pinServiceEntry) {
		super.setPinserviceEntry(pinServiceEntry);
		mainViewController.setPinserviceEntry(pinServiceEntry);
		fout0dividerViewController.setPinserviceEntry(pinServiceEntry);
		fout1dividerViewController.setPinserviceEntry(pinServiceEntry);
	}
	
	@Override
	public void setPinInformationServiceEntry(IPinInformationServiceEntry pinInformationServiceEntry) {
		super.setPinInformationServiceEntry(pinInformationServiceEntry);
		fout0dividerViewController.setPinInformationServiceEntry(pinInformationServiceEntry);
		fout1dividerViewController.setPinInformationServiceEntry(pinInformationServiceEntry);
	}
	
	/**
	 * Removes this page's capabilities from the dependence service, then empties the map so a
	 * later clearCache or dispose does not remove them again.
	 */
	@Override
	public void clearCache() {
		dependenceServiceEntry.removeCapabilities(capabilityMap.values());
		capabilityMap.clear();
	}

	@Override
	public void setOptionService(OptionService optionService) {
		super.setOptionService(optionService);
		// Reaches only controllers already registered by initializUIData, so this call has to come
		// after initialUi for them to receive the service.
		for (AbstractBaseController baseController : getControllerMap().values()) {
			baseController.setOptionService(optionService);
		}

		// The output controllers and hv are outside the controller map; uhsb, cpu, hbus and sbus
		// are in both places and so receive the service twice.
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
		fout0outputViewController.setOptionService(optionService);
		fout1outputViewController.setOptionService(optionService);
		hvViewController.setOptionService(optionService);
	}

	@Override
	public void setCapabilityBindingService(CapabilityBindingService capabilityBindingService) {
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
		fout0outputViewController.setCapabilityBindingService(capabilityBindingService);
		fout1outputViewController.setCapabilityBindingService(capabilityBindingService);
		// Marks the ecmoutput capability effective with a constant outputValue of 10000000.0; both
		// calls rely on getCapabilityBinding returning the same binding for the same key.
		capabilityBindingService.getCapabilityBinding("ecmoutput", null).setEffective(true);
		capabilityBindingService.getCapabilityBinding("ecmoutput", null).setAttribute("outputValue", 10000000.0D);
	}

	/**
	 * Only the FOUT dividers and a subset of outputs are told; uhsb, cpu, hbus and sbus outputs
	 * are left with their own setting.
	 */
	@Override
	public void setOutputConsole(boolean outputConsole) {
		super.setOutputConsole(outputConsole);
		fout0dividerViewController.setOutputConsole(outputConsole);
		fout1dividerViewController.setOutputConsole(outputConsole);
		taujoutputViewController.setOutputConsole(outputConsole);
		clkwdtoutputViewController.setOutputConsole(outputConsole);
		clkawdtoutputViewController.setOutputConsole(outputConsole);
		clkartcaoutputViewController.setOutputConsole(outputConsole);
		rscanoutputViewController.setOutputConsole(outputConsole);
		mspicoutputViewController.setOutputConsole(outputConsole);
		fout0outputViewController.setOutputConsole(outputConsole);
		fout1outputViewController.setOutputConsole(outputConsole);
		clkarlinoutputViewController.setOutputConsole(outputConsole);
		clkadcoutputViewController.setOutputConsole(outputConsole);
	}
	
	
	/**
	 * The controller map must be filled first, and lineViewController must be a
	 * RH850U2A6_156PinLineController or the casts throw ClassCastException.
	 */
	@Override
	protected void initialUi() {
		initializUIData();
		hvViewController.addAlwaysBindingLine(((RH850U2A6_156PinLineController)lineViewController).getHVBindingLine());
		mainViewController.addAlwaysBindingLines(((RH850U2A6_156PinLineController)lineViewController).getMainAlwaysBindingLine());
		hsViewController.addAlwaysBindingLines(((RH850U2A6_156PinLineController)lineViewController).getHsOscAlwaysBindingLine());
		lsViewController.addAlwaysBindingLines(((RH850U2A6_156PinLineController)lineViewController).getLsAlwaysBindingLine());

		// Each title joins a module label, the localized clock word and the signal name, e.g.
		// "TAUJ " + clockString + "(CLKA_TAUJ)".
		taujoutputViewController.setTitleTxt("TAUJ " + Messages.clockString + "(CLKA_TAUJ)");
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
		fout0outputViewController.setTitleTxt("FOUT0 " + Messages.clockString + "(EXTCLK0O)");
		fout1outputViewController.setTitleTxt("FOUT1 " + Messages.clockString + "(EXTCLK1O)");
		lblCLKIOSCSelectSignal.setText(RH850U2AMessages.CLK_IOSC_Select_Signal);
		lblCLKRLINSourceMessage.setText(RH850U2AMessages.CLK_RLIN_Source_Message);
	}

	/**
	 * Keys are the FXML ids of the views; two views with the same id would leave only the later
	 * controller in the map.
	 */
	private void initializUIData() {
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
		putControllerMap(fout0dividerView.getId(), fout0dividerViewController);
		putControllerMap(fout1dividerView.getId(), fout1dividerViewController);
		putControllerMap(fout0switcherView.getId(), fout0switcherViewController);
		putControllerMap(fout1switcherView.getId(), fout1switcherViewController);
	}
	
	/**
	 * Pushes the chosen mode id to rh850u2aService, which notifies the listener above; it needs a
	 * selected item, since getSelectedItem returns null when nothing is selected.
	 */
	public void changeCkdivmd() {
		rh850u2aService.setCkDivmdModeSelection(ckdivmd.getSelectionModel().getSelectedItem().getId());
	}
  
	@Override
	public void setProblemServiceEntry(IProblemServiceEntry problemServiceEntry) {
		super.setProblemServiceEntry(problemServiceEntry);
		fout0dividerViewController.setProblemServiceEntry(problemServiceEntry);
		fout1dividerViewController.setProblemServiceEntry(problemServiceEntry);
	}
	
	/**
	 * Links every divider or switcher to its output so later refreshes know where results go; the
	 * FOUT dividers instead get both an output and a switcher.
	 */
	@Override
	public void initialize(URL url, ResourceBundle resourceBundle) {
		super.initialize(url, resourceBundle);
		fout0dividerViewController.setParent(this);
		fout1dividerViewController.setParent(this);
		ckdivmd.setConverter(new FrequecnyModeConverter(ckdivmd));
		tauswitcherViewController.setConnectOutput(taujoutputViewController);
		clkwdtdividerViewController.setConnectOutput(clkwdtoutputViewController);
		clkawdtdividerViewController.setConnectOutput(clkawdtoutputViewController);
		clkartcadividerViewController.setConnectOutput(clkartcaoutputViewController);
		clkadcdividerViewController.setConnectOutput(clkadcoutputViewController);
		rscandividerViewController.setConnectOutput(rscanoutputViewController);
		mspicswitcherViewController.setConnectOutput(mspicoutputViewController);
		clkarlindividerViewController.setConnectOutput(clkarlinoutputViewController);
		fout0dividerViewController.setOutPutController(fout0outputViewController);
		fout0dividerViewController.setSwitcherController(fout0switcherViewController);
		fout1dividerViewController.setSwitcherController(fout1switcherViewController);
		fout1dividerViewController.setOutPutController(fout1outputViewController);
		pllViewController.setEffectiveService(rh850u2aService);
	}

	/**
	 * dynamicMarco is cleared after the base refresh so stale entries are not carried into the
	 * next pass.
	 */
	@Override
	public void refreshpage() {
		super.refreshpage();
		dynamicMarco.clear();
	}

	/**
	 * Each block refreshes an output from the upstream controller's id, then checks output and
	 * divider against the same [min, max] pair, so the two limits must be changed together.
	 */
	@Override
	protected void refreshOutPutValue() {
		taujoutputViewController.refreshOutputValue(tauswitcherViewController.getId(), getControllerMap());
		taujoutputViewController.checkValue(0L, 80000L);

		clkwdtoutputViewController.refreshOutputValue(clkwdtdividerViewController.getId(), getControllerMap());
		clkwdtoutputViewController.checkValue(0L, 10000L);
		clkwdtdividerViewController.checkEnableDividerValue(0L, 10000L);
		
		clkawdtoutputViewController.refreshOutputValue(clkawdtdividerViewController.getId(), getControllerMap());
		clkawdtoutputViewController.checkValue(0L, 240L);
		clkawdtdividerViewController.checkEnableDividerValue(0L, 240L);
		
		clkartcaoutputViewController.refreshOutputValue(clkartcadividerViewController.getId(), getControllerMap());
		// Unlike the other pairs, the divider is checked before the output here; both use 240 to
		// 2500.
		clkartcadividerViewController.checkEnableDividerValue(240L, 2500L);
		clkartcaoutputViewController.checkValue(240L, 2500L);
		
		uhsboutputViewController.refreshOutputValue(uhsboutputViewController.getId(), getControllerMap());
		
		cpuoutputViewController.refreshOutputValue(cpuoutputViewController.getId(), getControllerMap());
		
		hbusoutputViewController.refreshOutputValue(hbusoutputViewController.getId(), getControllerMap());
		
		sbusoutputViewController.refreshOutputValue(sbusoutputViewController.getId(), getControllerMap());
		
		clkadcoutputViewController.refreshOutputValue(clkadcdividerViewController.getId(), getControllerMap());
		clkadcoutputViewController.checkValue(20000L, 40000L);
		clkadcdividerViewController.checkEnableDividerValue(20000L, 40000L);
		
		rscanoutputViewController.refreshOutputValue(rscandividerViewController.getId(), getControllerMap());
		rscanoutputViewController.checkValue(0L, 40000L);
		rscandividerViewController.checkEnableDividerValue(0L, 40000L);
		
		mspicoutputViewController.refreshOutputValue(mspicswitcherViewController.getId(), getControllerMap());
		mspicoutputViewController.checkValue(0L, 80000L);
		
		clkarlinoutputViewController.refreshOutputValue(clkarlindividerViewController.getId(), getControllerMap());
		// The cast to long drops the fraction; e.g. 80000 from the switcher with an HSB divider of
		// 3 gives 26666. A divider of 0 makes the double infinite, and the cast then yields
		// Long.MAX_VALUE.
		long outfreq = (long) (ppllckswitcherViewController.getOutPutFrequency()/rh850u2aService.getHSBDivider());
		// With HSB as the RLIN source the value must equal outfreq exactly (min and max are both
		// outfreq); otherwise it may range from 0 to half of it, e.g. 0 to 20000 when outfreq is
		// 40000.
		if(rh850u2aService.getRlincSourceIsHsb()){
			clkarlinoutputViewController.checkValue(outfreq,outfreq );
			clkarlindividerViewController.checkEnableDividerValue(outfreq, outfreq);
		}else{
			clkarlinoutputViewController.checkValue(0L, outfreq/2);
			clkarlindividerViewController.checkEnableDividerValue(0L, outfreq/2);
		}
		fout0outputViewController.refreshOutputValue(fout0dividerViewController.getId(), getControllerMap());
		fout0outputViewController.checkValue(0L, 24000L);
		
		fout1outputViewController.refreshOutputValue(fout1dividerViewController.getId(), getControllerMap());
		fout1outputViewController.checkValue(0L, 24000L);
		// Republishes the HSB and LSB capabilities from the PLL switcher output and the current
		// dividers, so it must run after any divider change.
		capabilityBindingService.refreshCapabilitesValue("hsboutput", ppllckswitcherViewController,rh850u2aService.getHSBDivider());
		capabilityBindingService.refreshCapabilitesValue("lsboutput", ppllckswitcherViewController, rh850u2aService.getLSBDivider());
	}

	/**
	 * Disposes only controllers in the map, then drops this page's capabilities as clearCache
	 * does.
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
	 * Returns a constant 0 because the page has no single output frequency of its own.
	 */
	@Override
	public double getOutPutFrequency() {
		return 0;
	}

	/**
	 * Rows are keyed 0, 1, 2, … in option order and hold the output name and the selected item's
	 * input value; only enabled options tagged CAPABILITY count.
	 */
	@Override
	public void generateReport(SectionItem sectionItem) {
		int rowNum = 0;
		HashMap<Integer, List<CellData>> content = new HashMap<>();
		
		for (OptionItem item : optionService.getOptionItems()) {
			if ("CAPABILITY".equals(item.getTagKey()) && item.getEnable()) {
				// Assumes every CAPABILITY option's selected item is a DynamicItem; any other type
				// throws ClassCastException.
				DynamicItem dItem = (DynamicItem) item.getItem(item.getSelection());
				List<CellData> datas = new ArrayList<>();
				content.put(rowNum, datas);
				datas.add(new CellData(OutPutControlName.outPutName((item.getId()))));
				datas.add(new CellData(String.valueOf(dItem.getInputVaule())));
				rowNum++;
			}
		}
		
		// With no qualifying options only a message is added; otherwise an introductory message
		// and a table with both English and Japanese property files.
		if (rowNum == 0) {
			sectionItem.addStringTextItem(new StringText(com.velrator.smc.tools.clocks.page.Messages.ClockPage_Message));
		} else {
			sectionItem.addStringTextItem(new StringText(com.velrator.smc.tools.clocks.page.Messages.ClockPage_Message1));
			List<Column> headercolumns = new ArrayList<Column>();
			headercolumns
					.add(new Column(com.velrator.smc.tools.clocks.page.Messages.ClockPage_ClockSource));
			headercolumns
					.add(new Column(com.velrator.smc.tools.clocks.page.Messages.ClockPage_SourceFrequency));
			TableX table = new TableX(headercolumns, content,
					com.velrator.smc.tools.clocks.page.Messages.Clock_ClockValueSettings,
					com.velrator.smc.tools.clocks.page.Messages.class
							.getResource("messages.properties"),
					com.velrator.smc.tools.clocks.page.Messages.class
							.getResource("messages_ja.properties"));
			sectionItem.addTableItem(table);
		}
	}
}
