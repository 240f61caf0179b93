/*
 * Builds and checks the clock tree settings for one device. The constructor and initialize()
 * register oscillator, PLL, switcher, divider and output services in the base class's controller
 * map, and setOptionService() gives each of them the shared OptionService and caches the option
 * items this class reads later. On each recalculation, calculateModelStatus() and
 * calculateCurrentlyState() set error flags, put PLL division-ratio entries in dynamicMarco and
 * decide which sources are enabled. refreshOutPutValue() then computes each output frequency from
 * its upstream service, range-checks it and publishes it as a CapabilityBinding in capabilityMap.
 * Those bindings are registered with the project's dependence service entry and feed
 * generateReport(); setOptionService() reaches the registered services only if initialize() ran
 * first.
 */
package com.velrator.smc.tools.clocks.service;

import com.velrator.smc.report.common.CellData;
import com.velrator.smc.report.common.Column;
import com.velrator.smc.report.common.SectionItem;
import com.velrator.smc.report.common.StringText;
import com.velrator.smc.report.common.TableX;
import com.velrator.smc.tools.clocks.ClockPlugin;
import com.velrator.smc.tools.clocks.common.model.paser.OptionItem;
import com.velrator.smc.tools.clocks.common.model.service.OptionService;
import com.velrator.smc.tools.clocks.common.utility.CapabilityBinding;
import com.velrator.smc.tools.clocks.rh850.service.AbstractDeviceBaseService;
import com.velrator.smc.tools.clocks.rh850f1kh.d8.service.Pll0Service;
import com.velrator.smc.tools.clocks.rh850f1kh.d8.service.Pll1D8Service;
import com.velrator.smc.tools.clocks.rh850f1km.common.FoutSwitcherService;
import com.velrator.smc.tools.clocks.rh850f1km.common.Messages;
import com.velrator.smc.tools.clocks.rh850f1km.common.PpllckSwitcherService;
import com.velrator.smc.tools.clocks.rh850f1km.common.RH850F1KMLineService;
import com.velrator.smc.tools.clocks.rh850f1km.common.divider.service.Adca0DividerService;
import com.velrator.smc.tools.clocks.rh850f1km.common.divider.service.CpuDividerService;
import com.velrator.smc.tools.clocks.rh850f1km.common.divider.service.ICANDividerService;
import com.velrator.smc.tools.clocks.rh850f1km.common.divider.service.RSCANISODividerService;
import com.velrator.smc.tools.clocks.rh850f1km.common.divider.service.RlinDividerService;
import com.velrator.smc.tools.clocks.rh850f1km.common.divider.service.RtcaDividerService;
import com.velrator.smc.tools.clocks.rh850f1km.common.divider.service.TauDividerService;
import com.velrator.smc.tools.clocks.rh850f1km.common.divider.service.WdtDividerService;
import com.velrator.smc.tools.clocks.rh850f1km.common.oscillator.service.FoutClockService;
import com.velrator.smc.tools.clocks.rh850f1km.common.oscillator.service.HsClockService;
import com.velrator.smc.tools.clocks.rh850f1km.common.oscillator.service.LsClockService;
import com.velrator.smc.tools.clocks.rh850f1km.common.oscillator.service.MainClockService;
import com.velrator.smc.tools.clocks.rh850f1km.common.oscillator.service.SubClockService;
import com.velrator.smc.tools.clocks.rh850f1km.common.output.service.Adca0OutputService;
import com.velrator.smc.tools.clocks.rh850f1km.common.output.service.Adca1OutputService;
import com.velrator.smc.tools.clocks.rh850f1km.common.output.service.CsiOutputService;
import com.velrator.smc.tools.clocks.rh850f1km.common.output.service.PERI1OutputService;
import com.velrator.smc.tools.clocks.rh850f1km.common.output.service.PERI2OutputService;
import com.velrator.smc.tools.clocks.rh850f1km.common.output.service.RIICOutputService;
import com.velrator.smc.tools.clocks.rh850f1km.common.output.service.RlinOutputService;
import com.velrator.smc.tools.clocks.rh850f1km.common.output.service.RscanfdIsoOutputService;
import com.velrator.smc.tools.clocks.rh850f1km.common.output.service.RscanfdOutputService;
import com.velrator.smc.tools.clocks.rh850f1km.common.output.service.RtcaOutputService;
import com.velrator.smc.tools.clocks.rh850f1km.common.output.service.TaujOutputService;
import com.velrator.smc.tools.clocks.rh850f1km.s4.service.Adca1DividerService;
import com.velrator.smc.tools.clocks.rh850f1km.s4.service.LineService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RH850F1KHD8 extends AbstractDeviceBaseService {
	protected RH850F1KMLineService lineViewService = new RH850F1KMLineService();

	private Pll1D8Service pll1ViewService = new Pll1D8Service();

	protected MainClockService mainClockViewService = new MainClockService(this);

	protected HsClockService hsClockViewService = new HsClockService();
	
	private LsClockService lsClockViewService = new LsClockService();

	private SwitcherService switcherViewService = new SwitcherService("pll1sourceswitcher");

	private SwitcherService tauswitcherViewService = new SwitcherService("tauswitcher");

	private SwitcherService exclkswitcherViewService = new SwitcherService("exclkswitcher");

	private SwitcherService adcaswithcerViewService = new SwitcherService("adca0switcher");

	protected SwitcherService rtcaswitcherViewService = new SwitcherService("rtcaswitcher");

	private SwitcherService csiswithcerViewService = new SwitcherService("csiswitcher");

	private SwitcherService ppllckswithcerViewService = new PpllckSwitcherService("ppllckswitcher");

	private SwitcherService rlinswithcerViewService = new SwitcherService("rlinswitcher");

	private SwitcherService rscanswitcherViewService = new SwitcherService("rscanisoswitcher");

	protected SwitcherService fountswitcherViewService = new FoutSwitcherService("foutswitcher");

	protected SwitcherService cpllckswithcerViewService = new SwitcherService("cpllckswitcher");

	private CommonOutputService csiOutPutViewService = new CsiOutputService("csioutput", "csioutput",
			"CSI " + Messages.clockString + "(C_ISO_CSI)");

	private CommonOutputService per2OutPutViewService = new PERI2OutputService("per2output", "per2output",
			Messages.PeripheralString + " " + Messages.clockString + "(C_ISO_PERI2)");

	private CommonOutputService perOutPutViewService = new PERI1OutputService("per1output", "per1output",
			Messages.PeripheralString + " " + Messages.clockString + "(C_ISO_PERI1)");

	private CommonOutputService tauOutPutViewService = new TaujOutputService("tauoutput", "tauoutput",
			"TAUJ " + Messages.clockString + "(C_AWO_TAUJ)");

	private CommonOutputService wdtaOutPutViewService = new CommonOutputService("wdtaoutput", "wdtaoutput",
			"WDTA0 " + Messages.clockString + "(C_AWO_WDTA)");

	private CommonOutputService adcaOutPutViewService = new Adca0OutputService("adca0output", "adca0output", 
			"ADCA0 " + Messages.clockString + "(C_AWO_ADCA)");

	private CommonOutputService rtcaOutPutViewService = new RtcaOutputService("rtcaoutput", "rtcaoutput",
			"RTCA " + Messages.clockString + "(C_AWO_RTCA)");

	protected CommonOutputService cpuOutPutViewService = new CommonOutputService("cpuoutput", "cpuoutput",
			"CPU " + Messages.clockString + "(C_ISO_CPUCLK)");

	private CommonOutputService rlinOutPutViewService = new RlinOutputService("rlinoutput", "rlinoutput",
			"RLIN " + Messages.clockString + "(C_ISO_LIN)");

	private CommonOutputService foutOutPutViewService = new CommonOutputService("foutoutput", "foutoutput",
			"FOUT " + Messages.clockString + "(C_AWO_FOUT)");
	
	private CommonOutputService rscanOSCOutPutViewService = new RscanfdOutputService("rcanoutput", "rcanoutput",
			"RS-CANFD " + Messages.clockString + "(C_ISO_CANOSC)");


	private CommonOutputService rascanOutPutViewService = new RscanfdIsoOutputService("rcanisooutput", "rcanisooutput",
			"RS-CANFD " + Messages.clockString + "(C_ISO_CAN)");
	

	/**
	 * Output services in the order that calculateCurrentlyState() checks their enable state and
	 * generateReport() emits rows. An output published but missing from this list never gets a
	 * report row.
	 */
	private List<CommonOutputService> allCommonOutputServices = new ArrayList<CommonOutputService>();

	private ICANDividerService rscanMDividerViewService = new ICANDividerService();
	
	private RSCANISODividerService rscanDividerViewService = new RSCANISODividerService();

	protected CpuDividerService cpuDividerViewService = new CpuDividerService();

	private FoutClockService foutSettingViewService = new FoutClockService(this);

	private RlinDividerService rlinDividerViewService = new RlinDividerService();

	private Adca0DividerService adcaDividerViewService = new Adca0DividerService();

	private TauDividerService tauDividerViewService = new TauDividerService();

	private WdtDividerService wdtaDividerViewService = new WdtDividerService();

	private RtcaDividerService rtcaDividerViewService = new RtcaDividerService();

	private CommonOutputService iicOutPutViewService = new RIICOutputService("iicoutput", "iicoutput",
			"RIIC " + Messages.clockString + "(C_ISO_IIC)");

	/**
	 * PLL1 source switcher item, cached by initializOptions(). The PLL1 checks read its selection
	 * and enable flag, so it must be set before calculateModelStatus() runs.
	 */
	private OptionItem pll1Switcher;
	
	private SubClockService subClockViewService = new SubClockService();
	
	private SwitcherService adca1swithcerViewService = new SwitcherService("adca1switcher");
	
	private Adca1DividerService adca1DividerViewService = new Adca1DividerService();
	
	private Pll0Service pll0ViewService = new Pll0Service();

	private SwitcherService pll0switcherViewService = new SwitcherService("pll0switcher");
	
	private CommonOutputService adca1OutputViewService = new Adca1OutputService("adca1Output","adca1Output",
			"ADCA1 " + Messages.clockString + "(C_ISO_ADCA)");
	
	/**
	 * Keys under which the PLL0 and PLL1 checks store a division-ratio string in dynamicMarco for
	 * the current main or HS source frequency.
	 */
	private static String PLL0_DIVISION_RATIO = "CGC_PLL0_DIVISION_RATIO";

	private static final String PLL1_DIVISION_RATIO = "CGC_PLL1_DIVISION_RATIO";
	
	/**
	 * The "ckdivmd" item cached in setOptionService(). Its selection is looked up in ckiv to
	 * choose between the divide-by-4 and divide-by-2 cases.
	 */
	private OptionItem optionItem;
	/**
	 * PLL0 source switcher item, cached in setOptionService() and read by both PLL0 checks.
	 */
	private OptionItem pll0Switcher;
	
	/**
	 * Both flags are recomputed during recalculation and ORed by checkValueError(): adca1Error by
	 * checkAdca1OutputStatus() and hasConflict by checkRSCAN2Value().
	 */
	private boolean adca1Error = false;
	private boolean hasConflict = false;
	
	/**
	 * Maps a "ckdivmd" selection to "1" or "0". Any other selection yields null, which callers
	 * testing with "1".equals(...) handle like "0".
	 */
	private Map<String, String> ckiv = new HashMap<String, String>(); 
	/**
	 * Fills allCommonOutputServices, whose order is the report row order, and ckiv. The ADCA0
	 * output gets fun id "ADCA_CLOCK", which getCapabilityBinding() copies into its binding only
	 * when that binding is first created.
	 */
	public RH850F1KHD8() {
		allCommonOutputServices.add(adca1OutputViewService);
		allCommonOutputServices.add(tauOutPutViewService);
		allCommonOutputServices.add(wdtaOutPutViewService);
		allCommonOutputServices.add(adcaOutPutViewService);
		adcaOutPutViewService.setFunId("ADCA_CLOCK");
		allCommonOutputServices.add(rtcaOutPutViewService);
		allCommonOutputServices.add(cpuOutPutViewService);
		allCommonOutputServices.add(rlinOutPutViewService);
		allCommonOutputServices.add(rascanOutPutViewService);
		allCommonOutputServices.add(csiOutPutViewService);
		allCommonOutputServices.add(per2OutPutViewService);
		allCommonOutputServices.add(perOutPutViewService);
		allCommonOutputServices.add(rscanOSCOutPutViewService);
		allCommonOutputServices.add(iicOutPutViewService);
		allCommonOutputServices.add(foutOutPutViewService);
		
		ckiv.put("ckdivmd_1", "1");
		ckiv.put("ckdivmd_0", "0");
	}
	
	/**
	 * Caches the PLL1 source switcher item that checkPllViewMainError() and checkPllViewHsError()
	 * dereference without a null check.
	 */
	@Override
	protected void initializOptions() {
		pll1Switcher = optionService.getOptionItem("pll1sourceswitcher");
	}

	/**
	 * Unregisters every binding from the project's dependence service entry and empties
	 * capabilityMap. The next getCapabilityBinding() call therefore creates and registers fresh
	 * bindings.
	 */
	@Override
	public void clearCache() {
		ClockPlugin.getDependenceServiceEntry(optionService.getProject()).removeCapabilities(capabilityMap.values());
		capabilityMap.clear();
	}

	/**
	 * Passes the option service down to sub-services. The loop covers only services already in the
	 * controller map, so initialize() must have filled it first.
	 */
	@Override
	public void setOptionService(OptionService optionService) {
		super.setOptionService(optionService);
		
		for (AbstractBaseService baseService : getControllerMap().values()) {
			baseService.setOptionService(optionService);
			baseService.initialize();
		}

		// CSI, PERI2, PERI1 and RIIC outputs get initialize() called here explicitly after
		// receiving the option service.
		csiOutPutViewService.setOptionService(optionService);
		csiOutPutViewService.initialize();

		per2OutPutViewService.setOptionService(optionService);
		per2OutPutViewService.initialize();

		perOutPutViewService.setOptionService(optionService);
		perOutPutViewService.initialize();

		iicOutPutViewService.setOptionService(optionService);
		iicOutPutViewService.initialize();

		// These services receive the option service without an initialize() call from this method.
		rascanOutPutViewService.setOptionService(optionService);
		rscanOSCOutPutViewService.setOptionService(optionService);

		tauOutPutViewService.setOptionService(optionService);
		adcaOutPutViewService.setOptionService(optionService);
		rtcaOutPutViewService.setOptionService(optionService);
		rlinOutPutViewService.setOptionService(optionService);
		pll0ViewService.setOptionService(optionService);
		adca1OutputViewService.setOptionService(optionService);
		// Caches the items read on every later recalculation; calculateModelStatus() and the ADCA1
		// and CPU checks dereference them without null checks.
		optionItem = this.optionService.getOptionItem("ckdivmd");
		pll0Switcher = optionService.getOptionItem("pll0switcher");
		
		// Runs last so the 100-pin restriction applies as soon as an option service is attached.
		setSubClockStatus();
	}

	/**
	 * Registers the services whose ids this class adds to the controller map, then attaches
	 * always-bound lines to oscillator and peripheral services.
	 */
	@Override
	public void initialize() {
		putControllerMap(subClockViewService.getId(), subClockViewService);
		putControllerMap(pll0ViewService.getId(), pll0ViewService);
		putControllerMap(pll0switcherViewService.getId(), pll0switcherViewService);
		putControllerMap(adca1swithcerViewService.getId(), adca1swithcerViewService);
		putControllerMap(adca1DividerViewService.getId(), adca1DividerViewService);
		putControllerMap(adca1OutputViewService.getId(), adca1OutputViewService);
		// Fills the rest of the controller map before any line binding, so every later lookup by
		// id can find its service.
		initializUIData();
		mainClockViewService.addAlwaysBindingLines(lineViewService.getMainAlwaysBindingLine());
		hsClockViewService.addAlwaysBindingLines(lineViewService.getHsOscAlwaysBindingLine());
		lsClockViewService.addAlwaysBindingLines(lineViewService.getLsAlwaysBindingLine());
		perOutPutViewService.addAlwaysBindingLines(lineViewService.getPer1AlwaysBindingLine());
		per2OutPutViewService.addAlwaysBindingLine(lineViewService.getPer2AlwaysLine());
		// lineViewController is replaced with a LineService here; the cast on the next line relies
		// on this assignment coming first.
		lineViewController = new LineService();
		subClockViewService.addAlwaysBindingLines(((LineService)lineViewController).getSubAlwaysBindingLine());
	}

	/**
	 * Adds the remaining oscillator, PLL1, switcher, divider and CSI/PERI/RIIC output services to
	 * the controller map under their getId() values.
	 */
	private void initializUIData() {
		putControllerMap(mainClockViewService.getId(), mainClockViewService);
		putControllerMap(hsClockViewService.getId(), hsClockViewService);
		putControllerMap(lsClockViewService.getId(), lsClockViewService);
		putControllerMap(foutSettingViewService.getId(), foutSettingViewService);
		if (pll1ViewService != null)
			putControllerMap(pll1ViewService.getId(), pll1ViewService);
		putControllerMap(switcherViewService.getId(), switcherViewService);
		putControllerMap(tauswitcherViewService.getId(), tauswitcherViewService);
		putControllerMap(exclkswitcherViewService.getId(), exclkswitcherViewService);
		putControllerMap(adcaswithcerViewService.getId(), adcaswithcerViewService);
		putControllerMap(adcaDividerViewService.getId(), adcaDividerViewService);
		putControllerMap(rtcaswitcherViewService.getId(), rtcaswitcherViewService);
		putControllerMap(csiswithcerViewService.getId(), csiswithcerViewService);
		putControllerMap(ppllckswithcerViewService.getId(), ppllckswithcerViewService);
		putControllerMap(rlinswithcerViewService.getId(), rlinswithcerViewService);
		putControllerMap(rscanswitcherViewService.getId(), rscanswitcherViewService);
		putControllerMap(fountswitcherViewService.getId(), fountswitcherViewService);
		putControllerMap(cpllckswithcerViewService.getId(), cpllckswithcerViewService);
		putControllerMap(rscanMDividerViewService.getId(), rscanMDividerViewService);
		putControllerMap(rlinDividerViewService.getId(), rlinDividerViewService);
		putControllerMap(cpuDividerViewService.getId(), cpuDividerViewService);
		putControllerMap(rscanDividerViewService.getId(), rscanDividerViewService);
		putControllerMap(tauDividerViewService.getId(), tauDividerViewService);
		putControllerMap(wdtaDividerViewService.getId(), wdtaDividerViewService);
		putControllerMap(rtcaDividerViewService.getId(), rtcaDividerViewService);
		putControllerMap(csiOutPutViewService.getId(), csiOutPutViewService);
		putControllerMap(per2OutPutViewService.getId(), per2OutPutViewService);
		putControllerMap(perOutPutViewService.getId(), perOutPutViewService);
		putControllerMap(iicOutPutViewService.getId(), iicOutPutViewService);
	}

	@Override
	protected void refreshOutPutLine() {
		super.refreshOutPutLine();
	}

	/**
	 * Recomputes the model status in a fixed order: PLL1 checks, the base class pass, sub clock
	 * limits, the ADCA1 ratio, PLL0 checks, CPU divider enabling and the sub clock pin binding.
	 */
	@Override
	protected void calculateModelStatus() {
		// Clearing first keeps a division ratio set on an earlier pass from surviving after the
		// PLL source or main frequency changes.
		dynamicMarco.clear();
		checkPllViewHsError();
		checkPllViewMainError();
		super.calculateModelStatus();
		setSubClockStatus();
		checkAdca1OutputStatus();
		// The PLL0 checks get the ckiv value for the current "ckdivmd" selection, which is null
		// when the selection is not in ckiv.
		checkPll0ViewMainError(
				ckiv.get(
				optionItem.getSelection()
				));
		checkPll0ViewHsError(
				ckiv.get(
				optionItem.getSelection()
				));
		refreshCpuClockDivision();
		subClockViewService.refreshSubClockPinBinding();
	}
	/**
	 * When PLL0 takes the enabled main source, stores a division ratio for the main oscillator
	 * frequency and sets the PLL0 combo error. Under main, the error is true only when the combo
	 * value is 80000; a disabled switcher clears it.
	 */
	private void checkPll0ViewMainError(String optionByte) {
		if (pll0ViewService == null)
			return;
		if (pll0Switcher.getSelection().contains("main") && pll0Switcher.getEnable()) {
			// The double frequency is truncated before matching, so 8000.0 picks the first entry
			// while 7999.9 becomes 7999 and stores nothing. Only 8000, 16000, 20000 and 24000 map
			// to a ratio.
			int value = (int) mainClockViewService.getOutPutFrequency();
			if (value == 8000) {
				dynamicMarco.put(PLL0_DIVISION_RATIO, "0000003B");
			}
			if (value == 16000) {
				dynamicMarco.put(PLL0_DIVISION_RATIO, "0000083B");
			}
			if (value == 20000) {
				dynamicMarco.put(PLL0_DIVISION_RATIO, "0000082F");
			}
			if (value == 24000) {
				dynamicMarco.put(PLL0_DIVISION_RATIO, "00000827");
			}
			// Under the main source a combo value of 80000 is flagged as an error;
			// checkPll0ViewHsError() applies the opposite rule for the HS source.
			if (pll0ViewService.getCllClkComboValue() == 80000) {
				pll0ViewService.setCllclkComboError(true, optionByte);
			} else {
				pll0ViewService.setCllclkComboError(false, optionByte);
			}
		}
		// An enabled switcher on neither main nor HS leaves the error as it was; only a disabled
		// switcher clears it here.
		if (!pll0Switcher.getEnable()) {
			pll0ViewService.setCllclkComboError(false, optionByte);
		}
	}
	/**
	 * Same frequency-to-ratio mapping as checkPll0ViewMainError(), stored under the PLL1 key. The
	 * PLL1 combo error is only ever cleared here, never set.
	 */
	private void checkPllViewMainError() {
		if (pll1ViewService == null)
			return;
		if (pll1Switcher.getSelection().contains("main") && pll1Switcher.getEnable()) {
			int value = (int) mainClockViewService.getOutPutFrequency();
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
			pll1ViewService.setCllclkComboError(false);
		}
	}

	/**
	 * Updates which services are operable from the current switcher and divider selections, then
	 * lets each listed output service recheck its own enable state.
	 */
	@Override
	public void calculateCurrentlyState() {
		checkMainStatus();
		checkPll1Status();
		foutSettingViewService.checkEnablestatus();

		for (CommonOutputService outputService : allCommonOutputServices) {
			outputService.checkEnableStatus();
		}
		checkRSCAN2Value();
		// The sub clock is operable only when the RTCA or FOUT switcher selects the sub source.
		if (!optionService.getOptionItem("rtcaswitcher").isActive("sub_rtcaswitcher") && !optionService.getOptionItem("foutswitcher").isActive("sub_foutswitcher")) {
			subClockViewService.setOperationEnable(false);
		} else {
			subClockViewService.setOperationEnable(true);
		}
		// PLL0 is made operable on every pass, whatever the switchers select.
		pll0ViewService.setOperationEnable(true);
	}

	/**
	 * Sets hasConflict when the RS-CANFD ISO switcher selects main while the ICAN divider is
	 * anything but "ican_divider_2". Returns the flag that checkValueError() also reads.
	 */
	public boolean checkRSCAN2Value() {
		if (optionService.getOptionItem("rscanisoswitcher").isActive("main_rscanisoswitcher")&&!optionService.getOptionItem("ican_divider").isActive("ican_divider_2")){
			hasConflict = true;
		}
		else{
			hasConflict = false;
		}
		return hasConflict;
	}

	/**
	 * Main oscillator is operable whenever the ICAN divider is not disabled. Otherwise it needs an
	 * enabled switcher item whose selection names a main input.
	 */
	private void checkMainStatus() {
		if (!optionService.getOptionItem("ican_divider").isActive("ican_divider_disable")) {
			mainClockViewService.setOperationEnable(true);
		} else {
			// For example, an enabled item with selection "main_rscanisoswitcher" contains both
			// "main_" and "switcher", so the scan stops there with main enabled.
			for (OptionItem optionItem : optionService.getOptionItems()) {
				if (optionItem.getSelection().contains("main_") && optionItem.getSelection().contains("switcher")
						&& optionItem.getEnable()) {
					mainClockViewService.setOperationEnable(true);
					return;
				}
			}
			mainClockViewService.setOperationEnable(false);
		}
	}

	/**
	 * PLL1 is operable only while the PPLLCK or CPLLCK switcher selects PLL1 as its source.
	 */
	private void checkPll1Status() {
		if (optionService.getOptionItem("ppllckswitcher").isActive("pll1_ppllckswitcher")
				|| optionService.getOptionItem("cpllckswitcher").isActive("pll1_cpllckswitcher")) {
			pll1ViewService.setOperationEnable(true);
		} else {
			pll1ViewService.setOperationEnable(false);
		}
	}
	/**
	 * With the PLL1 switcher enabled on HS, stores one fixed ratio; in every other state it clears
	 * the PLL1 combo error.
	 */
	private void checkPllViewHsError() {
		if (pll1ViewService == null)
			return;
		if (pll1Switcher.getSelection().contains("hs") && pll1Switcher.getEnable()) {
				dynamicMarco.put(PLL1_DIVISION_RATIO, "0000003B");
		} else {
			pll1ViewService.setCllclkComboError(false);
		}
	}
	/**
	 * With the PLL0 switcher enabled on HS, flags the combo as an error unless its value is 80000
	 * and stores one fixed ratio. A disabled switcher clears the error.
	 */
	private void checkPll0ViewHsError(String optionByte) {
		if (pll0ViewService == null)
			return;
		if (pll0Switcher.getSelection().contains("hs") && pll0Switcher.getEnable()) {
			if (pll0ViewService.getCllClkComboValue() == 80000) {
				pll0ViewService.setCllclkComboError(false, optionByte);
			}
			else{
				pll0ViewService.setCllclkComboError(true, optionByte);
			}
			dynamicMarco.put(PLL0_DIVISION_RATIO, "0000003B");
		} 
		if (!pll0Switcher.getEnable()){
			pll0ViewService.setCllclkComboError(false, optionByte);
		}
	}
	
	/**
	 * Checks the ADCA1 clock against both a ratio to the CPU output and an absolute range. The
	 * ratio window depends on the "ckdivmd" case, and a disabled ADCA1 output never errs.
	 */
	private void checkAdca1OutputStatus() {
		adca1Error = false;
		if (adca1OutputViewService.getDisable()) {
			adca1Error = false;
		} else {
			// Ratio of CPU output to ADCA1 output. For example, 80000 / 20000 = 4.0 passes in both
			// cases, while 240000 / 20000 = 12.0 fails both windows.
			double value = cpuOutPutViewService.getOutPutFrequency()
					/ adca1OutputViewService.getOutPutFrequency();
			if ("1".equals(ckiv.get(
					optionItem.getSelection()
					))) {
					// 1 : 4分周の場合
					if (4. <= value && value <= 9.6) {
						// Even with an acceptable ratio, the ADCA1 frequency must lie within
						// 8000..40000. For example, ratio 4.0 with ADCA1 at 6000 is still an
						// error.
						if (adca1OutputViewService.getOutPutFrequency() < 8000
								|| adca1OutputViewService.getOutPutFrequency() > 40000) {
							adca1OutputViewService.setFrequencyStatus(false);
							adca1Error = true;
						} else {
							adca1OutputViewService.setFrequencyStatus(true);
							adca1Error = false;
						}
					} else {
						adca1OutputViewService.setFrequencyStatus(false);
						adca1Error = true;
					}
				} else {
					// 0 : 2分周の場合
					if (2. <= value && value <= 4.8) {
						if (adca1OutputViewService.getOutPutFrequency() < 8000
								|| adca1OutputViewService.getOutPutFrequency() > 40000) {
							adca1OutputViewService.setFrequencyStatus(false);
							adca1Error = true;
						} else {
							adca1OutputViewService.setFrequencyStatus(true);
							adca1Error = false;
						}
					} else {
						adca1OutputViewService.setFrequencyStatus(false);
						adca1Error = true;
					}
				}
		}
	}

	/**
	 * Prefix for each binding's namespace; getCapabilityBinding() appends the binding id.
	 */
	private static String NameSpace = "com.velrator.smc.tools.swcomponent.codegenerator.io.";

	/**
	 * For each output: derive its frequency from the upstream service id via the controller map,
	 * range-check the output and its divider, then publish the result as a capability. For
	 * example, WDTA must stay within 0..240 and RTCA within 32..4000.
	 */
	@Override
	protected void refreshOutPutValue() {
		adca1OutputViewService.refreshOutputValue(adca1DividerViewService.getId(), getControllerMap());
		adca1OutputViewService.checkValue(8000, 40000);
		adca1DividerViewService.checkEnableDividerValue(8000, 40000);
		refreshCapabilitesValue(adca1OutputViewService.getId(),adca1OutputViewService);
		
		tauOutPutViewService.refreshOutputValue(tauDividerViewService.getId(), getControllerMap());
		tauOutPutViewService.checkValue(0, 40000);
		tauDividerViewService.checkEnableDividerValue(0, 40000);
		refreshCapabilitesValue(tauOutPutViewService.getOutPutId(),tauOutPutViewService);

		wdtaOutPutViewService.refreshOutputValue(wdtaDividerViewService.getId(), getControllerMap());
		wdtaOutPutViewService.checkValue(0, 240);
		wdtaDividerViewService.checkEnableDividerValue(0, 240);
		refreshCapabilitesValue(wdtaOutPutViewService.getOutPutId(), wdtaOutPutViewService);

		adcaOutPutViewService.refreshOutputValue(adcaDividerViewService.getId(), getControllerMap());
		adcaOutPutViewService.checkValue(8000, 40000);
		adcaDividerViewService.checkEnableDividerValue(8000, 40000);
		refreshCapabilitesValue(adcaOutPutViewService.getOutPutId(), adcaOutPutViewService);

		rtcaOutPutViewService.refreshOutputValue(rtcaDividerViewService.getId(), getControllerMap());
		rtcaOutPutViewService.checkValue(32, 4000);
		rtcaDividerViewService.checkEnableDividerValue(32, 4000);
		refreshCapabilitesValue(rtcaOutPutViewService.getOutPutId(), rtcaOutPutViewService);

		cpuOutPutViewService.refreshOutputValue(cpuDividerViewService.getId(), getControllerMap());
		cpuDividerViewService.checkEnableDividerValue(0, 120000);
		refreshCapabilitesValue(cpuOutPutViewService.getOutPutId(), cpuOutPutViewService);

		rlinOutPutViewService.refreshOutputValue(rlinDividerViewService.getId(), getControllerMap());
		rlinOutPutViewService.checkValue(4000, 40000);
		rlinDividerViewService.checkEnableDividerValue(4000, 40000);
		refreshCapabilitesValue(rlinOutPutViewService.getOutPutId(), rlinOutPutViewService);

		rascanOutPutViewService.refreshOutputValue(rscanDividerViewService.getId(), getControllerMap());
		rascanOutPutViewService.checkValue(0, 80000);
		rscanDividerViewService.checkEnableDividerValue(0, 80000);
		refreshCapabilitesValue(rascanOutPutViewService.getOutPutId(), rascanOutPutViewService);

		// CSI takes its input straight from the CSI switcher, and PERI1, PERI2 and RIIC from the
		// PPLLCK switcher, with no divider between them.
		csiOutPutViewService.refreshOutputValue(csiswithcerViewService.getId(), getControllerMap());
		csiOutPutViewService.checkValue(0, 80000);
		rscanMDividerViewService.checkEnableDividerValue(0, 24000);
		refreshCapabilitesValue(csiOutPutViewService.getOutPutId(), csiOutPutViewService);

		per2OutPutViewService.refreshOutputValue(ppllckswithcerViewService.getId(), getControllerMap());
		per2OutPutViewService.checkValue(0, 40000);
		refreshCapabilitesValue(per2OutPutViewService.getOutPutId(), per2OutPutViewService);

		perOutPutViewService.refreshOutputValue(ppllckswithcerViewService.getId(), getControllerMap());
		perOutPutViewService.checkValue(0, 80000);
		refreshCapabilitesValue(perOutPutViewService.getOutPutId(), perOutPutViewService);

		rscanOSCOutPutViewService.refreshOutputValue(rscanMDividerViewService.getId(), getControllerMap());
		rscanOSCOutPutViewService.checkValue(0, 24000);
		refreshCapabilitesValue(rscanOSCOutPutViewService.getOutPutId(), rscanOSCOutPutViewService);

		iicOutPutViewService.refreshOutputValue(ppllckswithcerViewService.getId(), getControllerMap());
		iicOutPutViewService.checkValue(0, 40000);
		refreshCapabilitesValue(iicOutPutViewService.getOutPutId(), iicOutPutViewService);

		foutOutPutViewService.refreshOutputValue(foutSettingViewService.getId(), getControllerMap());
		foutOutPutViewService.checkValue(0, 24000);
		refreshCapabilitesValue(foutOutPutViewService.getOutPutId(), foutOutPutViewService);

		// Publishes the RLIN frequency before its divider by passing the reciprocal divide value.
		// For example, an RLIN output of 10000 with divide 4 gives 10000 * 1000 / 0.25 = 40000000.
		refreshCapabilitesValue("rlinoutputorigin", rlinOutPutViewService, 1. / rlinDividerViewService.getDivide());


		// The CPU range here (0..240000) is wider than the 0..120000 divider check above, and it
		// runs after the CPU output has been published.
		cpuOutPutViewService.checkValue(0, 240000);
		cpuDividerViewService.checkEnableDividerValue(0, 240000);
		// "cpuoutputl" publishes the CPU frequency divided by 4 in the ckdivmd "1" case and by 2
		// otherwise. For example, 240000 gives 60000000 or 120000000.
		if ("1".equals(ckiv.get(
				optionItem.getSelection()
				))){
			refreshCapabilitesValue("cpuoutputl", cpuOutPutViewService, 4.);
		}else{
			refreshCapabilitesValue("cpuoutputl", cpuOutPutViewService, 2.);
		}
	}
	/**
	 * Ids of the two CPU clock divider items whose enable state follows the CPLLCK source.
	 */
	private static String cll0clkDivider="cll0clk_divider";
	private static String cllclkDivider="cllclk_divider";
	/**
	 * Enables at most one CPU divider item: the cllclk divider when CPLLCK selects PLL1, the
	 * cll0clk divider when it selects PLL0, and neither otherwise. It then refreshes the CPU
	 * outputs.
	 */
	private void refreshCpuClockDivision() {
		OptionItem item = optionService.getOptionItem(cpllckswithcerViewService.getId());
		if (item.isActive("pll1_cpllckswitcher")) {
			optionService.getOptionItem(cll0clkDivider).setEnable(false);
			optionService.getOptionItem(cllclkDivider).setEnable(true);
		} else if (item.isActive("pll0_cpllckswitcher")) {
			optionService.getOptionItem(cll0clkDivider).setEnable(true);
			optionService.getOptionItem(cllclkDivider).setEnable(false);
		} else {
			optionService.getOptionItem(cll0clkDivider).setEnable(false);
			optionService.getOptionItem(cllclkDivider).setEnable(false);
		}
		refreshCpuCLKOutput();
	}
	/**
	 * Repeats the CPU range checks and the "cpuoutputl" publication so the published value follows
	 * the divider enabling just applied.
	 */
	private void refreshCpuCLKOutput(){
		cpuOutPutViewService.checkValue(0, 240000);
		cpuDividerViewService.checkEnableDividerValue(0, 240000);
		if ("1".equals(ckiv.get(
				optionItem.getSelection()
				))){
			refreshCapabilitesValue("cpuoutputl", cpuOutPutViewService, 4.);
		}else{
			refreshCapabilitesValue("cpuoutputl", cpuOutPutViewService, 2.);
		}
		
	}
	
	/**
	 * On a 100-pin platform, moves the RTCA and FOUT switchers off the sub source to their disable
	 * selections. Selections of any other pin count are left unchanged.
	 */
	private void setSubClockStatus(){
		if ( ClockPlugin.getPlatform(optionService.getProject()).getPinCount() == 100)
		{
			if ( optionService.getOptionItem(rtcaswitcherViewService.getId()).isActive("sub_rtcaswitcher")) {
				optionService.getOptionItem(rtcaswitcherViewService.getId())
				.setSelection("disable_rtcaswitcher");
			}
			if ( optionService.getOptionItem(fountswitcherViewService.getId()).isActive("sub_foutswitcher")) {
				optionService.getOptionItem(fountswitcherViewService.getId())
				.setSelection("disable_foutswitcher");
			}
		}
	}

	/**
	 * Publishes an output under key with its frequency scaled as frequency * 1000 / dividor. The
	 * attribute is rewritten only when the output can output and the value changed; the binding is
	 * effective exactly while the output is enabled.
	 */
	public void refreshCapabilitesValue(String key, CommonOutputService relocateController, double dividor) {
		CapabilityBinding capabilityBinding = getCapabilityBinding(key, relocateController.getFunId());
		setEffectiveOutPutController(key, relocateController);
		capabilityBinding.setAttribute("name", relocateController.getOutputTitle());
		if (!relocateController.getDisable()) {
			if (relocateController.getCanOutPut()
					&& outPutValueChange(capabilityBinding, relocateController.getOutPutFrequency() * 1000 / dividor))
				capabilityBinding.setAttribute("outputValue", relocateController.getOutPutFrequency() * 1000 / dividor);
			capabilityBinding.setEffective(true);
		} else {
			capabilityBinding.setEffective(false);
		}

	}

	/**
	 * Publishes frequency * 1000 under outPutId. Unlike the divided variant, a zero frequency also
	 * makes the binding ineffective, even for an enabled output.
	 */
	public void refreshCapabilitesValue(String outPutId, CommonOutputService outPutController) {
		CapabilityBinding capabilityBinding = getCapabilityBinding(outPutId, outPutController.getFunId());
		setEffectiveOutPutController(outPutId, outPutController);
		capabilityBinding.setAttribute("name", outPutController.getOutputTitle());
		if (!outPutController.getDisable()) {
			if (outPutController.getCanOutPut()
					&& outPutValueChange(capabilityBinding, outPutController.getOutPutFrequency() * 1000))
				capabilityBinding.setAttribute("outputValue", outPutController.getOutPutFrequency() * 1000);
			capabilityBinding.setEffective(true);
		} else {
			capabilityBinding.setEffective(false);
		}
		// A zero frequency sets effective to false after the branch above, overriding any true set
		// there.
		if (outPutController.getOutPutFrequency() == 0) {
			capabilityBinding.setEffective(false);
		}
		
	}
	
	/**
	 * Returns false only when the stored "outputValue" equals the new value boxed as a Double. A
	 * missing attribute or a value of another type counts as a change.
	 */
	private boolean outPutValueChange(CapabilityBinding capabilityBinding,double outFrequecy){
		if (capabilityBinding.getAttribute("outputValue") != null
				&& capabilityBinding.getAttribute("outputValue").equals(outFrequecy))
			return false;
		return true;
	}

	/**
	 * Records the first controller published under each id for the report, so later calls with the
	 * same id keep the original mapping. "cpuoutputl" is never recorded, so it gets no report row.
	 */
	private void setEffectiveOutPutController(String outPutId, CommonOutputService outPutController) {
		if (!outPutMap.containsKey(outPutId) && !outPutId.equals("cpuoutputl")) {
			outPutMap.put(outPutId, outPutController);
		}
	}

	/**
	 * Creates, names and registers a binding on first use of an id, then returns the cached one. A
	 * funId passed on later calls for the same id is ignored.
	 */
	private CapabilityBinding getCapabilityBinding(String id, String funId) {
		if (!capabilityMap.containsKey(id)) {
			CapabilityBinding capabilityBinding = new CapabilityBinding();
			capabilityBinding.setNamespace(NameSpace + id);
			capabilityBinding.setId(id);
			capabilityBinding.setFunId(funId);
			capabilityMap.put(id, capabilityBinding);
			ClockPlugin.getDependenceServiceEntry(optionService.getProject()).addCapability(capabilityBinding);
		}
		return (CapabilityBinding) capabilityMap.get(id);
	}

	/**
	 * Disposes the base and every registered sub-service, then unregisters all bindings as
	 * clearCache() does.
	 */
	@Override
	public void dispose() {
		super.dispose();
		for (AbstractBaseService baseController : getControllerMap().values()) {
			baseController.dispose();
		}
		ClockPlugin.getDependenceServiceEntry(optionService.getProject()).removeCapabilities(capabilityMap.values());
		capabilityMap.clear();
	}

	/**
	 * Reports 0 for this aggregate; real frequencies come from the individual output services.
	 */
	@Override
	public double getOutPutFrequency() {
		return 0;
	}

	/**
	 * Formats a binding's "outputValue" for the report, or "-" when no binding exists for the id
	 * or the binding is not effective.
	 */
	private String getOutputValue(String id) {
		CapabilityBinding cBinding = (CapabilityBinding) capabilityMap.get(id);
		if (cBinding != null && cBinding.getEffective()) {
			return String.valueOf(cBinding.getAttribute("outputValue"));
		} else {
			return "-";
		}
	}
	/**
	 * Writes a table of clock source and frequency for each published output. Without any
	 * published output it writes only a message.
	 */
	@Override
	public void generateReport(SectionItem sectionItem) {
		if (!outPutMap.isEmpty()) {
			sectionItem.addStringTextItem(new StringText(com.velrator.smc.tools.clocks.page.Messages.ClockPage_Message1));

			/**
			 * Create Header Columns.
			 */
			List<Column> headercolumns = new ArrayList<Column>();
			headercolumns.add(new Column(com.velrator.smc.tools.clocks.page.Messages.ClockPage_ClockSource));
			headercolumns.add(new Column(com.velrator.smc.tools.clocks.page.Messages.ClockPage_SourceFrequency));

			int rowNum = 0;
			// key:rowNum ; value :cell Data
			HashMap<Integer, List<CellData>> content = new HashMap<Integer, List<CellData>>();
			// Rows follow allCommonOutputServices order. A service stored under several keys, such
			// as RLIN under its output id and "rlinoutputorigin", gets one row per key, in HashMap
			// iteration order.
			for (CommonOutputService outputService : allCommonOutputServices) {
				for (Map.Entry<String, CommonOutputService> output : outPutMap.entrySet()) {
					if (output.getValue().equals(outputService)) {
						List<CellData> datas = new ArrayList<CellData>();
						content.put(rowNum, datas);
						datas.add(new CellData(output.getValue().getOutputTitle()));
						if (getOutputValue(output.getKey()) == null) {
							datas.add(new CellData("-"));
						} else {
							datas.add(new CellData(getOutputValue(output.getKey())));
						}
						rowNum++;
					}
				}
			}
			// The table is built with the page's English and Japanese message resources.
			TableX table = new TableX(headercolumns, content,
					com.velrator.smc.tools.clocks.page.Messages.Clock_ClockValueSettings,
					com.velrator.smc.tools.clocks.page.Messages.class.getResource("messages.properties"),
					com.velrator.smc.tools.clocks.page.Messages.class.getResource("messages_ja.properties"));
			sectionItem.addTableItem(table);

		} else {
			sectionItem.addStringTextItem(new StringText(com.velrator.smc.tools.clocks.page.Messages.ClockPage_Message));
		}

	}
	
	/**
	 * True when the last recalculation found an ADCA1 ratio or range error or the RS-CANFD ISO
	 * divider conflict.
	 */
	@Override
	public boolean checkValueError(){
		if(adca1Error||hasConflict){
			return true;
		}
		return false;
	}
	/**
	 * Fixed low-speed internal oscillator value as a string.
	 */
	@Override
	public String getLSIntOSCClockValue() {
		return "240000";
	}

	/**
	 * Fixed high-speed internal oscillator value as a string.
	 */
	@Override
	public String getHSIntOSCClockValue() {
		return "8000000";
	}

	/**
	 * Returns the main oscillator frequency string for the selected option. It returns null when
	 * the item is missing or disabled, or when its selection is none of the four listed ones.
	 */
	@Override
	public String getMainClockValue() {
		// Get main oscillator option item.
		OptionItem optMainOSC = optionService.getOptionItem("main_frequency");

		if (null != optMainOSC && optMainOSC.getEnable()) {
			String mainOSCFrequency = null;
			// For example, "main_frequency_16" yields "16000000"; an unlisted selection falls to
			// default and leaves null.
			switch (optMainOSC.getSelection()) {
			case "main_frequency_8":
				mainOSCFrequency = "8000000";
				break;
			case "main_frequency_16":
				mainOSCFrequency = "16000000";
				break;
			case "main_frequency_20":
				mainOSCFrequency = "20000000";
				break;
			case "main_frequency_24":
				mainOSCFrequency = "24000000";
				break;
			default:
				break;
			}
			return mainOSCFrequency;
		}
		return null;
	}

	/**
	 * Returns the fixed sub oscillator value only when the "sub_frequency" item exists and
	 * isSubClockEnable() holds; otherwise it returns null.
	 */
	@Override
	public String getSubClockValue() {
		// Get sub oscillator option item
		OptionItem optSubOSC = optionService.getOptionItem("sub_frequency");
		if (null != optSubOSC && isSubClockEnable()) {
			// Available only one value.
			return "32768";
		}
		return null;
	}

	/**
	 * Sub clock counts as used when RTCA selects sub with its divider not disabled, or when FOUT
	 * selects sub. If any of the three items is missing, the result is false.
	 */
	private boolean isSubClockEnable() {
		OptionItem optCLKRTCASource = optionService.getOptionItem("rtcaswitcher");
		OptionItem optCLKRTCADivider = optionService.getOptionItem("rtca_divider");
		OptionItem optFOUTSource = optionService.getOptionItem("foutswitcher");
		if ((null == optCLKRTCASource) || (null == optCLKRTCADivider) || (null == optFOUTSource)) {
			return false;
		}

		// && binds tighter than ||, so FOUT on sub is enough by itself; for example, RTCA on sub
		// with its divider disabled still returns true when FOUT selects sub.
		if (optCLKRTCASource.isActive("sub_rtcaswitcher") && (!optCLKRTCADivider.isActive("rtca_divider_disable"))
				|| optFOUTSource.isActive("sub_foutswitcher")) {
			return true;
		}
		return false;
	}

}
