/*
 * Builds the clock model of the RH850U2A device. It owns one service for each switcher, divider,
 * oscillator and output clock and wires them into the maps kept by AbstractDeviceBaseService.
 * initialize fills outPutMap with the output services and the controller map with the switchers,
 * dividers and oscillators, then attaches line bindings. setOptionService and
 * setCapabilityBindingService push the shared option and capability services into those parts. On
 * each refresh, refreshOutPutValue has each output read its frequency from a source controller by
 * id and check it against fixed or derived bounds; the ckdivmd item loaded in setOptionService
 * scales the PPLL switcher frequency, so setOptionService must run before any divider lookup or
 * refresh.
 */
package com.velrator.smc.tools.clocks.rh850u2a;

import com.velrator.smc.service.platform.IPlatform;
import com.velrator.smc.tools.clocks.ClockPlugin;
import com.velrator.smc.tools.clocks.common.model.paser.OptionItem;
import com.velrator.smc.tools.clocks.common.model.service.OptionService;
import com.velrator.smc.tools.clocks.common.utility.CapabilityBinding;
import com.velrator.smc.tools.clocks.common.utility.CapabilityBindingService;
import com.velrator.smc.tools.clocks.rh850.service.AbstractDeviceBaseService;
import com.velrator.smc.tools.clocks.rh850u2a.divider.service.ClkAdcDividerModelService;
import com.velrator.smc.tools.clocks.rh850u2a.divider.service.ClkAdcaDividerModelService;
import com.velrator.smc.tools.clocks.rh850u2a.divider.service.ClkRlinDividerModelService;
import com.velrator.smc.tools.clocks.rh850u2a.divider.service.ClkRscanDividerModelService;
import com.velrator.smc.tools.clocks.rh850u2a.divider.service.ClkRtcaDividerModelService;
import com.velrator.smc.tools.clocks.rh850u2a.divider.service.ClkWdtDividerModelService;
import com.velrator.smc.tools.clocks.rh850u2a.divider.service.ClkaWdtDividerModelService;
import com.velrator.smc.tools.clocks.rh850u2a.oscillator.service.Fout0ClockModelService;
import com.velrator.smc.tools.clocks.rh850u2a.oscillator.service.Fout1ClockModelService;
import com.velrator.smc.tools.clocks.rh850u2a.oscillator.service.HsClockModelService;
import com.velrator.smc.tools.clocks.rh850u2a.oscillator.service.LsClockModelService;
import com.velrator.smc.tools.clocks.rh850u2a.oscillator.service.MainClockModelService;
import com.velrator.smc.tools.clocks.rh850u2a.oscillator.service.PllModelService;
import com.velrator.smc.tools.clocks.rh850u2a.output.service.CPUOutputModelService;
import com.velrator.smc.tools.clocks.rh850u2a.output.service.Fout0OutputModelService;
import com.velrator.smc.tools.clocks.rh850u2a.output.service.Fout1OutputModelService;
import com.velrator.smc.tools.clocks.rh850u2a.output.service.HBUSOutputModelService;
import com.velrator.smc.tools.clocks.rh850u2a.output.service.SBUSOutputModelService;
import com.velrator.smc.tools.clocks.rh850u2a.output.service.UHSBOutputModelService;
import com.velrator.smc.tools.clocks.rh850u2a.switcher.service.ClkaAdcSwitcherModelService;
import com.velrator.smc.tools.clocks.rh850u2a.switcher.service.ExclkSwitcherModelService;
import com.velrator.smc.tools.clocks.rh850u2a.switcher.service.Fout0SwitcherModelService;
import com.velrator.smc.tools.clocks.rh850u2a.switcher.service.Fout1SwitcherModelService;
import com.velrator.smc.tools.clocks.rh850u2a.switcher.service.MspiSwitcherModelService;
import com.velrator.smc.tools.clocks.rh850u2a.switcher.service.RlinSwitcherModelService;
import com.velrator.smc.tools.clocks.rh850u2a.switcher.service.TaujSwitcherModelService;
import com.velrator.smc.tools.clocks.service.AbstractBaseService;
import com.velrator.smc.tools.clocks.service.AbstractCommonDividerService;
import com.velrator.smc.tools.clocks.service.CommonOutputService;
import com.velrator.smc.tools.clocks.service.SwitcherService;

import java.util.Arrays;
import java.util.Collection;

/**
 * All part services are created once, at construction; later calls only register them in maps and
 * hand them shared services.
 */
public class RH850U2AModelService extends AbstractDeviceBaseService {
	//clock switcher,mspi,rlin,adca
	private TaujSwitcherModelService tauswitcherViewModelService = new TaujSwitcherModelService(
			"tauswitcher");
	/**
	 * Its output frequency is the base for the HSB and LSB clocks and for the RLIN bounds, and its
	 * option item decides in calculateCurrentlyState whether the PLL service is enabled.
	 */
	private SwitcherService ppllckswitcherViewModelService = new SwitcherService(
			"ppllckswitcher");
	private SwitcherService rtcaswitcherViewModelService = new SwitcherService(
			"rtcaswitcher");
	/**
	 * Held as a SwitcherService; its option item, looked up as "rlinswitcher", is what
	 * getRlincSourceIsHsb reads to choose the RLIN bounds.
	 */
	private SwitcherService rlinswitcherViewModelService = new RlinSwitcherModelService(
			"rlinswitcher");
	private ExclkSwitcherModelService exclkswitcherViewModelService = new ExclkSwitcherModelService(
			"exclkswitcher");
	/**
	 * Registered in the controller map in every case, while the matching CLKA_ADC divider and
	 * output are added only when isCLKAADCSupported holds.
	 */
	private SwitcherService clkaadcswitcherViewModelService = new ClkaAdcSwitcherModelService(
			"adca0switcher");
	private MspiSwitcherModelService mspicswitcherViewModelService = new MspiSwitcherModelService(
			"mspicswitcher");
	private SwitcherService fout0switcherViewModelService = new Fout0SwitcherModelService(
			"fout0switcher");
	private SwitcherService fout1switcherViewModelService = new Fout1SwitcherModelService(
			"fout1switcher");
	
	
	// divider
	private CommonOutputService clkwdtoutputViewModelService = new CommonOutputService(
			"clkwdtoutput", "clkwdtoutput",
			"WDTBn " + RH850U2AMessages.clockString + "(CLK_WDT)");
	private ClkWdtDividerModelService clkwdtdividerViewModelService = new ClkWdtDividerModelService();
	private AbstractCommonDividerService clkawdtdividerViewModelService = new ClkaWdtDividerModelService();
	private AbstractCommonDividerService clkartcadividerViewModelService = new ClkRtcaDividerModelService();
	private AbstractCommonDividerService clkarlindividerViewModelService = new ClkRlinDividerModelService();
	private AbstractCommonDividerService rscandividerViewModelService = new ClkRscanDividerModelService();
	private AbstractCommonDividerService clkadcdividerViewModelService = new ClkAdcDividerModelService();
	private AbstractCommonDividerService clkaadcdividerViewModelService = new ClkAdcaDividerModelService();
	// output
	private CommonOutputService taujoutputViewModelService = new CommonOutputService(
			"taujoutput", "taujoutput", "TAUJ "
					+ RH850U2AMessages.clockString + "(CLKA_TAUJ)");
	private CommonOutputService lpsoutputViewModelService = new CommonOutputService(
			"lpsoutput", "lpsoutput", "LPS " + RH850U2AMessages.clockString
					+ "(CLKA_LPS)");
	private CommonOutputService uhsboutputViewModelService = new UHSBOutputModelService(
			"uhsboutput", "uhsboutput", "UHSB "
					+ RH850U2AMessages.clockString + "(CLK_UHSB)");
	//clock mspi
	private CommonOutputService mspicoutputViewModelService = new CommonOutputService(
			"mspicoutput", "mspicoutput", "MSPI "
					+ RH850U2AMessages.clockString + "(CLK_MSPI)");
	private CommonOutputService clkawdtoutputViewModelService = new CommonOutputService(
			"clkawdtoutput", "clkawdtoutput", "WDTBA "
					+ RH850U2AMessages.clockString + "(CLKA_WDT)");
	private CommonOutputService clkartcaoutputViewModelService = new CommonOutputService(
			"clkartcaoutput", "clkartcaoutput", "RTCA "
					+ RH850U2AMessages.clockString + "(CLKA_RTCA)");
	private CommonOutputService rscanoutputViewModelService = new CommonOutputService(
			"rscanoutput", "rscanoutput", "RS-CANFD(v4) "
					+ RH850U2AMessages.clockString + "(CLK_RCANOSC)");
	private CommonOutputService clkadcoutputViewModelService = new CommonOutputService(
			"clkadcoutput", "clkadcoutput", "ADCJn "
					+ RH850U2AMessages.clockString + "(CLK_ADC)");
	private CommonOutputService cpuoutputViewModelService = new CPUOutputModelService(
			"cpuoutput", "cpuoutput", "CPU "
					+ RH850U2AMessages.clockString + "(CLK_CPU)");
	private CommonOutputService sbusoutputViewModelService = new SBUSOutputModelService(
			"sbusoutput", "sbusoutput", "SBUS "
					+ RH850U2AMessages.clockString + "(CLK_SBUS)");
	private CommonOutputService hbusoutputViewModelService = new HBUSOutputModelService(
			"hbusoutput", "hbusoutput", "HBUS "
					+ RH850U2AMessages.clockString + "(CLK_HBUS)");
	// RLIN_CLOCK(CLKA_RLIN)
	private CommonOutputService clkarlinoutputViewModelService = new CommonOutputService(
			"clkarlinoutput", "clkarlinoutput", "RLIN  "
					+ RH850U2AMessages.clockString + "(CLK_RLIN)");
	
	private CommonOutputService clkaadcoutputViewModelService = new CommonOutputService(
			"clkaadcoutput", "clkaadcoutput", "ADCJ2  "
					+ RH850U2AMessages.clockString + "(CLKA_ADC)");

	//CLKFOUT
	private CommonOutputService fout0outputViewModelService = new Fout0OutputModelService(
			"fout0output", "fout0output", "FOUT0 "
					+ RH850U2AMessages.clockString + "(EXTCLK0O)");
	private CommonOutputService fout1outputViewModelService = new Fout1OutputModelService(
			"fout1output", "fout1output", "FOUT1 "
					+ RH850U2AMessages.clockString + "(EXTCLK1O)");
	

	//CLK_ECMCNT
	private CommonOutputService ecmcntViewModelService = new Fout1OutputModelService(
			"ecmoutput", "ecmoutput","CLK_ECMCNT"
					);
	
	//CLK_HVIOSC
	private CommonOutputService hvioscModelService = new CommonOutputService(
			"hvioscoutput", "hvioscoutput","CLK_HVIOSC"
					);

	/**
	 * The HSB and LSB outputs are only registered in outPutMap; their values come from the
	 * refreshCapabilitesValue calls at the end of refreshOutPutValue under the ids "hsboutput" and
	 * "lsboutput", using the PPLL switcher and the ckdivmd divisors.
	 */
	private CommonOutputService clkhsbOutputService = new CommonOutputService(
			"hsboutput", "hsboutput","HSB "
					+ RH850U2AMessages.clockString + "(CLK_HSB)"
					);	
	private CommonOutputService clklsbOutputService = new CommonOutputService(
			"lsboutput", "lsboutput","LSB "
					+ RH850U2AMessages.clockString + "(CLK_LSB)"
					);	

	//CLKFOUT dividers
	private Fout0ClockModelService fout0dividerViewModelService = new Fout0ClockModelService();
	private Fout1ClockModelService fout1dividerViewModelService = new Fout1ClockModelService();
	private PllModelService pllViewModelService = new PllModelService();
	
	// hs,ls clock chain
	private HsClockModelService hsViewModelService = new HsClockModelService();
	private LsClockModelService lsViewModelService = new LsClockModelService();
	private MainClockModelService mainViewModelService = new MainClockModelService();

	/**
	 * Option ids that isSkipOption reports as skipped; Arrays.asList gives a fixed-size list, so
	 * ids cannot be added to it at run time.
	 */
	protected final Collection<String> changeDeviceSkipOptions = Arrays.asList(
			"adca0_divider_count", "taujoutput", "lpsoutput",
			"clkwdtoutput", "clkawdtoutput", "clkartcaoutput", "uhsboutput",
			"cpuoutput", "hbusoutput", "clkadcoutput", "rscanoutput",
			"mspicoutput", "clkarlinoutput", "fout0output", "fout1output",
			"sbusoutput","lsboutput","hsboutput");
	/**
	 * After the base state is calculated, the PLL service is enabled only while
	 * pll1_ppllckswitcher is active on the PPLL switcher option, and both FOUT dividers recheck
	 * their enable status. The option item is looked up by id on every call, so a missing
	 * "ppllckswitcher" item would throw here.
	 */
	@Override
	public void calculateCurrentlyState() {
		super.calculateCurrentlyState();
		OptionItem ppll = optionService.getOptionItem("ppllckswitcher");
		if (ppll.isActive("pll1_ppllckswitcher")) {
			pllViewModelService.setOperationEnable(true);
		} else {
			pllViewModelService.setOperationEnable(false);
		}
		fout0dividerViewModelService.checkEnableStatus();
		fout1dividerViewModelService.checkEnableStatus();
	}

	@Override
	public void clearCache() {
		// Capabilities are removed from the project's dependence entry before the map is cleared,
		// because the removal works from the map's current values; reversing the two steps would
		// remove nothing.
		ClockPlugin.getDependenceServiceEntry(optionService.getProject())
				.removeCapabilities(capabilityMap.values());
		capabilityMap.clear();

	}

	@Override
	public void setOptionService(OptionService optionService) {
		// The base class stores optionService, which initialCkdivmdMode at the end of this method
		// uses to load the ckdivmd item. getHSBDivider, getLSBDivider and the ckdivmd selection
		// accessors dereference that item, so they throw a NullPointerException until this method
		// has run.
		super.setOptionService(optionService);
		// Only controllers already registered by initializUIData are reached here. The output
		// services below are set one by one, and CPU, HBUS, SBUS and UHSB, which are also
		// controllers, get the service twice.
		for (AbstractBaseService baseController : getControllerMap().values()) {
			baseController.setOptionService(optionService);
		}
		taujoutputViewModelService.setOptionService(optionService);
		lpsoutputViewModelService.setOptionService(optionService);
		clkwdtoutputViewModelService.setOptionService(optionService);
		clkawdtoutputViewModelService.setOptionService(optionService);
		clkartcaoutputViewModelService.setOptionService(optionService);
		uhsboutputViewModelService.setOptionService(optionService);
		cpuoutputViewModelService.setOptionService(optionService);
		hbusoutputViewModelService.setOptionService(optionService);
		sbusoutputViewModelService.setOptionService(optionService);
		clkadcoutputViewModelService.setOptionService(optionService);
		rscanoutputViewModelService.setOptionService(optionService);
		mspicoutputViewModelService.setOptionService(optionService);
		clkarlinoutputViewModelService.setOptionService(optionService);
		clkaadcoutputViewModelService.setOptionService(optionService);
		fout0outputViewModelService.setOptionService(optionService);
		fout1outputViewModelService.setOptionService(optionService);
		//clkdivmd
		initialCkdivmdMode("ckdivmd");



	}

	@Override
	public void setCapabilityBindingService(
			CapabilityBindingService capabilityBindingService) {
		super.setCapabilityBindingService(capabilityBindingService);
		taujoutputViewModelService
				.setCapabilityBindingService(capabilityBindingService);
		// The LPS binding is attached only on devices where isCLKALPSSupported holds; on other
		// devices refreshOutPutValue marks its binding not effective.
		if (isCLKALPSSupported()) {
			// supoort CLKA_LPS display
			lpsoutputViewModelService
					.setCapabilityBindingService(capabilityBindingService);
		}

		clkwdtoutputViewModelService
				.setCapabilityBindingService(capabilityBindingService);
		clkawdtoutputViewModelService
				.setCapabilityBindingService(capabilityBindingService);
		clkartcaoutputViewModelService
				.setCapabilityBindingService(capabilityBindingService);
		uhsboutputViewModelService
				.setCapabilityBindingService(capabilityBindingService);
		cpuoutputViewModelService
				.setCapabilityBindingService(capabilityBindingService);
		hbusoutputViewModelService
				.setCapabilityBindingService(capabilityBindingService);
		sbusoutputViewModelService
				.setCapabilityBindingService(capabilityBindingService);
		clkadcoutputViewModelService
				.setCapabilityBindingService(capabilityBindingService);
		rscanoutputViewModelService
				.setCapabilityBindingService(capabilityBindingService);
		mspicoutputViewModelService
				.setCapabilityBindingService(capabilityBindingService);
		clkarlinoutputViewModelService
				.setCapabilityBindingService(capabilityBindingService);
		if(isCLKAADCSupported()){
			clkaadcoutputViewModelService.setCapabilityBindingService(capabilityBindingService);
		}
		fout0outputViewModelService.setCapabilityBindingService(capabilityBindingService);
		fout1outputViewModelService.setCapabilityBindingService(capabilityBindingService);
		// HVIOSC and ECMCNT have no source controller, so their bindings are set once below:
		// effective, with fixed output values of 10000000 for ECMCNT and 16000000 for HVIOSC, the
		// same number getHVIntOSCClockValue returns.
		hvioscModelService
		.setCapabilityBindingService(capabilityBindingService);
		//for ecm
		CapabilityBinding capabilityBinding = capabilityBindingService
			.getCapabilityBinding("ecmoutput",
					ecmcntViewModelService.getFunId());		
		capabilityBinding.setEffective(true);
		capabilityBinding.setAttribute("outputValue", 10000000.00D);
		CapabilityBinding hvioscBinding = capabilityBindingService
		.getCapabilityBinding("hvioscoutput",
				hvioscModelService.getFunId());		
		hvioscBinding.setEffective(true);
		hvioscBinding.setAttribute("outputValue", 16000000.00D);
		// Copies every binding the service holds at this point into capabilityMap, so that
		// clearCache and dispose can later remove them from the project's dependence entry.
		capabilityMap.putAll(capabilityBindingService.getCapabilityMap());
	}

	@Override
	public void initialize() {
		// Outputs are registered before the controllers. The line service is created before the
		// main, HS and LS services receive their always-binding lines.
		initializeOutputData();
		initializUIData();

		// add assosicate line for main,hs,ls model
		lineViewController = new RH850U2ALineModelService();
		// The cast holds because lineViewController is assigned an RH850U2ALineModelService just
		// above.
		mainViewModelService
				.addAlwaysBindingLines(((RH850U2ALineModelService) lineViewController)
						.getMainAlwaysBindingLine());
		hsViewModelService
				.addAlwaysBindingLines(((RH850U2ALineModelService) lineViewController)
						.getHsOscAlwaysBindingLine());
		lsViewModelService
				.addAlwaysBindingLines(((RH850U2ALineModelService) lineViewController)
						.getLsAlwaysBindingLine());
		//clkfout pin binding
		fout0dividerViewModelService.setInitializePinBinding("EXTCLK0O");
		// Each FOUT divider is bound to its own pin, EXTCLK0O or EXTCLK1O, before both are given
		// this service as their parent.
		fout1dividerViewModelService.setInitializePinBinding("EXTCLK1O");
		
		//this service is the parent of the fout dividers
		fout0dividerViewModelService.setParent(this);
		fout1dividerViewModelService.setParent(this);
	}

	/**
	 * Registers the output services in outPutMap under their ids, adding LPS and CLKA_ADC only on
	 * supported devices. Fun ids set right after registration form, together with output ids, the
	 * key under which capability bindings are fetched, as refreshOutPutValue does for LPS and
	 * CLKA_ADC.
	 */
	protected void initializeOutputData() {
		outPutMap.put(taujoutputViewModelService.getId(),
				taujoutputViewModelService);
		if (isCLKALPSSupported()) {
			// supoort CLKA_LPS display
			outPutMap.put(lpsoutputViewModelService.getId(),
					lpsoutputViewModelService);
		}

		outPutMap.put(uhsboutputViewModelService.getId(),
				uhsboutputViewModelService);
		// clock MSPI
		outPutMap.put(mspicoutputViewModelService.getId(),
				mspicoutputViewModelService);
		mspicoutputViewModelService.setFunId("MSPI_CLOCK");
		outPutMap.put(clkawdtoutputViewModelService.getId(),
				clkawdtoutputViewModelService);
		outPutMap.put(clkwdtoutputViewModelService.getId(),
				clkwdtoutputViewModelService);
		clkwdtoutputViewModelService.setFunId("WDTB_CLOCK");

		outPutMap.put(clkartcaoutputViewModelService.getId(),
				clkartcaoutputViewModelService);
		clkartcaoutputViewModelService.setFunId("RTCA_CLOCK");

		outPutMap.put(rscanoutputViewModelService.getId(),
				rscanoutputViewModelService);
		outPutMap.put(clkadcoutputViewModelService.getId(),
				clkadcoutputViewModelService);

		outPutMap
				.put(cpuoutputViewModelService.getId(), cpuoutputViewModelService);
		outPutMap
				.put(hbusoutputViewModelService.getId(), hbusoutputViewModelService);
		outPutMap.put(clkarlinoutputViewModelService.getId(),
				clkarlinoutputViewModelService);
		if(isCLKAADCSupported()){
		outPutMap.put(clkaadcoutputViewModelService.getId(),
				clkaadcoutputViewModelService);
			clkaadcoutputViewModelService.setFunId("ADCA_CLOCK");
		}
		outPutMap.put(fout0outputViewModelService.getId(),
				fout0outputViewModelService);
		fout0outputViewModelService.setFunId("EXTCLK0O_CLOCK");
		outPutMap.put(fout1outputViewModelService.getId(),
				fout1outputViewModelService);
		fout1outputViewModelService.setFunId("EXTCLK1O_CLOCK");
		//for ecm counter
		outPutMap.put(ecmcntViewModelService.getId(),
				ecmcntViewModelService);
		ecmcntViewModelService.setFunId("ECMCNT_CLOCK");
		outPutMap.put(sbusoutputViewModelService.getId(),
				sbusoutputViewModelService);
		outPutMap.put(hvioscModelService.getId(),
				hvioscModelService);
		outPutMap.put(clkhsbOutputService.getId(),
				clkhsbOutputService);
		outPutMap.put(clklsbOutputService.getId(),
				clklsbOutputService);

	}

	/**
	 * initial switcher, divider
	 */
	private void initializUIData() {

		// The main, HS and LS oscillator services go in first, then switchers, dividers and the
		// bus outputs that also act as controllers. setOptionService and dispose walk this map, so
		// a service left out of it gets neither call from those loops.
		putControllerMap(mainViewModelService.getId(), mainViewModelService);

		putControllerMap(hsViewModelService.getId(), hsViewModelService);
		putControllerMap(lsViewModelService.getId(), lsViewModelService);
		
		//switcher
		putControllerMap(tauswitcherViewModelService.getId(),
				tauswitcherViewModelService);
		putControllerMap(exclkswitcherViewModelService.getId(),
				exclkswitcherViewModelService);
		
		//divider
		putControllerMap(clkwdtdividerViewModelService.getId(),
				clkwdtdividerViewModelService);
		putControllerMap(clkawdtdividerViewModelService.getId(),
				clkawdtdividerViewModelService);
		putControllerMap(rtcaswitcherViewModelService.getId(),
				rtcaswitcherViewModelService);
		putControllerMap(clkartcadividerViewModelService.getId(),
				clkartcadividerViewModelService);
		putControllerMap(pllViewModelService.getId(),
				pllViewModelService);		
		
		
		putControllerMap(ppllckswitcherViewModelService.getId(),
				ppllckswitcherViewModelService);

		putControllerMap(uhsboutputViewModelService.getId(),
				uhsboutputViewModelService);

		// hbus,cpu,sbus output
		putControllerMap(hbusoutputViewModelService.getId(),
				hbusoutputViewModelService);
		putControllerMap(cpuoutputViewModelService.getId(),
				cpuoutputViewModelService);
		putControllerMap(sbusoutputViewModelService.getId(),
				sbusoutputViewModelService);

		putControllerMap(clkadcdividerViewModelService.getId(),
				clkadcdividerViewModelService);
		putControllerMap(rscandividerViewModelService.getId(),
				rscandividerViewModelService);

		// MSPI
		putControllerMap(mspicswitcherViewModelService.getId(),
				mspicswitcherViewModelService);

		// RLIN_CLOCK(CLKA_RLIN)
		putControllerMap(rlinswitcherViewModelService.getId(),
				rlinswitcherViewModelService);
		putControllerMap(clkarlindividerViewModelService.getId(),
				clkarlindividerViewModelService);
		putControllerMap(clkaadcswitcherViewModelService.getId(),
				clkaadcswitcherViewModelService);
		// The CLKA_ADC divider is left out on unsupported devices, matching initializeOutputData,
		// while its switcher is registered in every case.
		if(isCLKAADCSupported()){
			putControllerMap(clkaadcdividerViewModelService.getId(),
					clkaadcdividerViewModelService);
		}
		//for fout0
		putControllerMap(fout0dividerViewModelService.getId(),
				fout0dividerViewModelService);

		putControllerMap(fout1dividerViewModelService.getId(),
				fout1dividerViewModelService);
		
		//fout switcher
		
		putControllerMap(fout0switcherViewModelService.getId(),
				fout0switcherViewModelService);
		putControllerMap(fout1switcherViewModelService.getId(),
				fout1switcherViewModelService);
		

	}
	@Override
	public void refreshpage() {
		super.refreshpage();
		// dynamicMarco is cleared after super.refreshpage, not before it, so anything the base
		// refresh puts into it is dropped as well.
		dynamicMarco.clear();

	}

	/**
	 * Each output first refreshes from the controller map using a source id: its switcher, its
	 * divider or, for UHSB, CPU, HBUS and SBUS, its own id. checkValue then tests the result
	 * against a lower and an upper bound, and where a divider feeds the output,
	 * checkEnableDividerValue is called with the same bounds.
	 */
	@Override
	protected void refreshOutPutValue() {
		taujoutputViewModelService.refreshOutputValue(
				tauswitcherViewModelService.getId(), getControllerMap());
		taujoutputViewModelService.checkValue(0, 80000l);
		// When LPS is supported, its input is fixed at 10000000 and its binding gets the resulting
		// output frequency. On other devices the binding is fetched by output id and fun id and
		// switched off instead of refreshed.
		if (isCLKALPSSupported()) {
			lpsoutputViewModelService.setInputValue(10000000);
			capabilityBindingService.refreshCapabilitesValue(
					lpsoutputViewModelService.getOutPutId(),
					lpsoutputViewModelService,
					lpsoutputViewModelService.getOutPutFrequency());

		} else {
			CapabilityBinding capabilityBinding = capabilityBindingService
					.getCapabilityBinding(lpsoutputViewModelService.getOutPutId(),
							lpsoutputViewModelService.getFunId());
			capabilityBinding.setEffective(false);
		}
		clkwdtoutputViewModelService.refreshOutputValue(
				clkwdtdividerViewModelService.getId(), getControllerMap());
		clkwdtoutputViewModelService.checkValue(0, 10000l);
		// The WDT fun id is set again on every refresh, as the MSPI one is below, on top of the
		// values set in initializeOutputData.
		clkwdtoutputViewModelService.setFunId("WDTB_CLOCK");
		clkwdtdividerViewModelService.checkEnableDividerValue(0, 10000l);

		clkawdtoutputViewModelService.refreshOutputValue(
				clkawdtdividerViewModelService.getId(), getControllerMap());
		clkawdtoutputViewModelService.checkValue(0, 240);
		clkawdtdividerViewModelService.checkEnableDividerValue(0, 240);

		clkartcaoutputViewModelService.refreshOutputValue(
				clkartcadividerViewModelService.getId(), getControllerMap());
		// RTCA is bounded from 240 to 2500. Here the divider is checked before the output, the
		// reverse of the order used for WDT and AWDT.
		clkartcadividerViewModelService.checkEnableDividerValue(240, 2500l);
		clkartcaoutputViewModelService.checkValue(240, 2500l);
	
		// UHSB, CPU, HBUS and SBUS pass their own ids as the source and get no checkValue call
		// here.
		uhsboutputViewModelService.refreshOutputValue(
				uhsboutputViewModelService.getId(), getControllerMap());

		cpuoutputViewModelService.refreshOutputValue(
				cpuoutputViewModelService.getId(), getControllerMap());
		hbusoutputViewModelService.refreshOutputValue(
				hbusoutputViewModelService.getId(), getControllerMap());
		sbusoutputViewModelService.refreshOutputValue(
				sbusoutputViewModelService.getId(), getControllerMap());

		// The ADC output is refreshed from its divider with no bounds check.
		clkadcoutputViewModelService.refreshOutputValue(
				clkadcdividerViewModelService.getId(), getControllerMap());
		// RS-CANFD
		rscanoutputViewModelService.refreshOutputValue(
				rscandividerViewModelService.getId(), getControllerMap());
		rscanoutputViewModelService.checkValue(0, 40000l);
		rscandividerViewModelService.checkEnableDividerValue(0, 40000l);

		// MSPI
		mspicoutputViewModelService.refreshOutputValue(
				mspicswitcherViewModelService.getId(), getControllerMap());
		mspicoutputViewModelService.checkValue(0, 80000l);
		mspicoutputViewModelService.setFunId("MSPI_CLOCK");

		// RLIN_CLOCK(CLKA_RLIN)
		clkarlinoutputViewModelService.refreshOutputValue(
				clkarlindividerViewModelService.getId(), getControllerMap());

		// Despite the name, the value is the PPLL switcher frequency divided by getHSBDivider and
		// truncated to long: at 400000000 with ckdivmd_10 it is 400000000 / 8 = 50000000. When no
		// ckdivmd choice matches, the divisor is 0. The double division then gives infinity, which
		// the cast turns into Long.MAX_VALUE, or NaN, which the cast turns into 0 when the
		// frequency is also 0.
		long hsbDivider = (long) (ppllckswitcherViewModelService
				.getOutPutFrequency() / getHSBDivider());
		// When RLIN takes its clock from the PPLL switcher, both output and divider must equal
		// hsbDivider exactly, 50000000 in the example above. Otherwise they may range from 0 to
		// half of it, 25000000.
		if (getRlincSourceIsHsb()) {
			clkarlinoutputViewModelService.checkValue(hsbDivider, hsbDivider);
			clkarlindividerViewModelService.checkEnableDividerValue(
					hsbDivider, hsbDivider);
		} else {
			clkarlinoutputViewModelService.checkValue(0, hsbDivider / 2);
			clkarlindividerViewModelService.checkEnableDividerValue(0,
					hsbDivider / 2);
		}
		
		// CLKA_ADC follows the LPS pattern: it is bounded from 8000 to 80000 when supported, and
		// otherwise its binding is looked up and set not effective.
		if(isCLKAADCSupported()){
			clkaadcoutputViewModelService.refreshOutputValue(
					clkaadcdividerViewModelService.getId(), getControllerMap());
			clkaadcoutputViewModelService.checkValue(8000, 80000);
			clkaadcdividerViewModelService.checkEnableDividerValue(8000, 80000);
		}else {
			CapabilityBinding capabilityBinding = capabilityBindingService
					.getCapabilityBinding(clkaadcoutputViewModelService.getOutPutId(),
							clkaadcoutputViewModelService.getFunId());
			capabilityBinding.setEffective(false);
		}
		fout0outputViewModelService.refreshOutputValue(
						fout0dividerViewModelService.getId(), getControllerMap());
		fout0outputViewModelService.checkValue(0, 40000);

		fout1outputViewModelService.refreshOutputValue(
				fout1dividerViewModelService.getId(), getControllerMap());
		fout1outputViewModelService.checkValue(0, 40000);
	
		// The HSB and LSB bindings are refreshed from the PPLL switcher with the ckdivmd divisors,
		// for example 10 and 20 under ckdivmd_11.
		capabilityBindingService.refreshCapabilitesValue("hsboutput", ppllckswitcherViewModelService, getHSBDivider());
		capabilityBindingService.refreshCapabilitesValue("lsboutput", ppllckswitcherViewModelService, getLSBDivider());						
	}

	/**
	 * The platform for the project is fetched on every call. The result is false only for group
	 * RH850U2A6 with 156 pins, and a null group name would throw from equals.
	 */
	private boolean isCLKAADCSupported() {
		IPlatform platform = ClockPlugin.getPlatform(optionService.getProject());
		String grpName =platform.getGroup();
		int pinCount = platform.getPinCount();
		return !(grpName.equals("RH850U2A6") && pinCount==156);
	}	

	/**
	 * Same test as isCLKAADCSupported, so LPS and CLKA_ADC are supported on exactly the same
	 * devices.
	 */
	private boolean isCLKALPSSupported() {
		IPlatform platform = ClockPlugin.getPlatform(optionService.getProject());
		String grpName =platform.getGroup();
		int pinCount = platform.getPinCount();
		return !(grpName.equals("RH850U2A6") && pinCount==156);
	}

	/**
	 * Base disposal runs first, then each registered controller is disposed, then the capabilities
	 * are removed from the project's dependence entry and capabilityMap is cleared, in the same
	 * order as clearCache.
	 */
	@Override
	public void dispose() {
		super.dispose();

		for (AbstractBaseService baseController : getControllerMap().values()) {
			baseController.dispose();
		}
		ClockPlugin.getDependenceServiceEntry(optionService.getProject())
				.removeCapabilities(capabilityMap.values());
		capabilityMap.clear();

	}

	/**
	 * Always returns 0; the device frequencies come from the output services.
	 */
	@Override
	public double getOutPutFrequency() {
		return 0;
	}
	/**
	 * Loaded by initialCkdivmdMode from setOptionService, and null before that.
	 */
	private OptionItem ckdivmdMode;
	public void initialCkdivmdMode(String id) {
		ckdivmdMode=optionService.getOptionItem(id);		
	}
	/**
	 * These accessors read and write the selection on the loaded ckdivmd item itself, so
	 * setCkDivmdModeSelection changes what getHSBDivider and getLSBDivider return.
	 */
	public String getCkDivmdModeSelection() {
		return ckdivmdMode.getSelection();		
	}
	public void setCkDivmdModeSelection(String id) {
		ckdivmdMode.setSelection(id);		
	}	
	
	/**
	 * Maps the ckdivmd selection to the HSB divisor: ckdivmd_11 gives 10, ckdivmd_10 gives 8 and
	 * ckdivmd_0X gives 6. Any other selection, null included, falls through to 0, because the
	 * constant is on the left of equals.
	 */
	public double getHSBDivider() {
		if("ckdivmd_11".equals(ckdivmdMode.getSelection())){
			return 10;
		}else if("ckdivmd_10".equals(ckdivmdMode.getSelection())){
			return 8;
		}else if("ckdivmd_0X".equals(ckdivmdMode.getSelection())){
			return 6;
		}
		return 0;
	}
	/**
	 * Each LSB divisor is twice the HSB one for the same choice: 20, 16 and 12, with 0 for any
	 * other selection.
	 */
	public double getLSBDivider() {
		if("ckdivmd_11".equals(ckdivmdMode.getSelection())){
			return 20;
		}else if("ckdivmd_10".equals(ckdivmdMode.getSelection())){
			return 16;
		}else if("ckdivmd_0X".equals(ckdivmdMode.getSelection())){
			return 12;
		}
		return 0;
	}	
	/**
	 * True only when the rlinswitcher item selects ppllckswitcher_rlinswitcher. The item is looked
	 * up on every call, and a missing item would throw a NullPointerException.
	 */
	public boolean getRlincSourceIsHsb() {
		OptionItem optionItem = optionService.getOptionItem("rlinswitcher");
		if("ppllckswitcher_rlinswitcher".equals(optionItem.getSelection())){
			return true;
		}
		return false;
		
	}

	@Override
	protected void initializOptions() {
 	}

	@Override
	public boolean checkValueError() {
		return false;
	}

	/**
	 * Returns true for a null id or for any id in changeDeviceSkipOptions, and false otherwise;
	 * List.contains uses String equals, so matching is exact and case-sensitive.
	 */
	@Override
	public boolean isSkipOption(String optionId) {
		if (optionId == null || changeDeviceSkipOptions.contains(optionId)) {
			return true;
		} else {
			return false;
		}
	}



	/**
	 * The fixed internal oscillator values are returned as strings and do not depend on any
	 * option.
	 */
	@Override
	public String getHVIntOSCClockValue() {
		return "16000000";
	}



	@Override
	public String getLSIntOSCClockValue() {
		return "240000";
	}


	@Override
	public String getHSIntOSCClockValue() {
		return "200000000";
	}


	/**
	 * Returns null when the main_frequency item is missing or disabled, and also when its
	 * selection matches none of the four cases; main_frequency_24, for example, gives "24000000".
	 * A null selection would throw from the string switch.
	 */
	@Override
	public String getMainClockValue() {
		OptionItem optMainOSC = optionService.getOptionItem("main_frequency");
		if (optMainOSC == null || (!optMainOSC.getEnable())) {
			return null;
		}
		String clockValue = null;
		OptionItem  optionItem=optMainOSC;
		String selection = optionItem.getSelection();
		switch (selection) {
		case "main_frequency_16":
			clockValue = "16000000";
			break;

		case "main_frequency_20":
			clockValue = "20000000";
			break;

		case "main_frequency_24":
			clockValue = "24000000";
			break;

		case "main_frequency_40":
			clockValue = "40000000";
			break;
		}
		return clockValue;
	}
}
