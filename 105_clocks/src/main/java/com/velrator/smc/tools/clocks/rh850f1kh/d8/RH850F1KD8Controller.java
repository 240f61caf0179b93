/*
 * Acts as the JavaFX device controller for one clock-tree page, built from FXML-injected
 * oscillator, PLL, switcher, divider and output sub-controllers. initialize wires each divider to
 * its switcher, output and this controller, and initialUi registers the sub-controllers in the
 * inherited controller map by view id. The service entries, option service and console flag are
 * handed on to the sub-controllers as they arrive. Each refreshpage clears the dynamic macro map,
 * recomputes PLL division-ratio macros and combo errors, checks the ADCA1 ratio and enables one
 * CPU divider option. refreshOutPutValue range-checks every output and publishes its frequency as
 * a CapabilityBinding keyed by view id, filling capabilityMap and outPutMap, which generateReport
 * reads and clearCache or dispose unregister.
 */
package com.velrator.smc.tools.clocks.rh850f1kh.d8;

import com.velrator.smc.report.common.CellData;
import com.velrator.smc.report.common.Column;
import com.velrator.smc.report.common.SectionItem;
import com.velrator.smc.report.common.StringText;
import com.velrator.smc.report.common.TableX;
import com.velrator.smc.service.device.pininformation.IPinInformationServiceEntry;
import com.velrator.smc.service.pin.IPinServiceEntry;
import com.velrator.smc.service.platform.IPlatformServiceEntry;
import com.velrator.smc.service.problem.IProblemServiceEntry;
import com.velrator.smc.tools.clocks.common.controller.AbstractBaseController;
import com.velrator.smc.tools.clocks.common.controller.AbstractDeviceBaseController;
import com.velrator.smc.tools.clocks.common.controller.CommonDividerController;
import com.velrator.smc.tools.clocks.common.controller.CommonOutPutController;
import com.velrator.smc.tools.clocks.common.controller.SwitcherController;
import com.velrator.smc.tools.clocks.common.model.paser.OptionItem;
import com.velrator.smc.tools.clocks.common.model.service.OptionService;
import com.velrator.smc.tools.clocks.common.model.service.listener.IOptionSelectionListener;
import com.velrator.smc.tools.clocks.common.model.service.listener.OptionSelectionEvent;
import com.velrator.smc.tools.clocks.common.utility.CapabilityBinding;
import com.velrator.smc.tools.clocks.rh850f1km.common.Messages;
import com.velrator.smc.tools.clocks.rh850f1km.common.RH850F1KMLineController;
import com.velrator.smc.tools.clocks.rh850f1km.common.divider.DividerController;
import com.velrator.smc.tools.clocks.rh850f1km.common.divider.ICANDeviderController;
import com.velrator.smc.tools.clocks.rh850f1km.common.divider.RSCANISODeviderController;
import com.velrator.smc.tools.clocks.rh850f1km.common.model.FrequecnyModeConverter;
import com.velrator.smc.tools.clocks.rh850f1km.common.model.FrequencyModel;
import com.velrator.smc.tools.clocks.rh850f1km.common.oscillator.HsClockController;
import com.velrator.smc.tools.clocks.rh850f1km.common.oscillator.LsClockController;
import com.velrator.smc.tools.clocks.rh850f1km.common.oscillator.MainClockController;
import com.velrator.smc.tools.clocks.rh850f1km.common.oscillator.SubClockController;
import com.velrator.smc.tools.clocks.rh850f1km.common.output.CSIOutputController;
import com.velrator.smc.tools.clocks.rh850f1km.common.output.Per1OutputController;
import com.velrator.smc.tools.clocks.rh850f1km.common.output.Per2OutputController;
import com.velrator.smc.tools.clocks.rh850f1km.s4.Adca1DividerController;
import com.velrator.smc.tools.clocks.rh850f1km.s4.LineController;
import com.velrator.smc.tools.clocks.service.RH850F1KHD8;

import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.ResourceBundle;

import javafx.fxml.FXML;
import javafx.scene.Parent;
import javafx.scene.control.ComboBox;
import javafx.scene.control.Tooltip;
import javafx.scene.image.ImageView;

/**
 * Relies on inherited state that is used here but not declared: controllerMap access, outPutMap,
 * capabilityMap, dynamicMarco, page, optionService, lineViewController and the service entries.
 */
public class RH850F1KD8Controller extends AbstractDeviceBaseController {

    /**
     * Each Parent and controller pair follows the FXML include convention: the loader injects the
     * included root under its fx:id and that include's controller under the same id plus
     * "Controller". The Parent's id is the key later used in controllerMap, outPutMap and
     * capabilityMap.
     */
    @FXML
    private Parent pll1View;
    @FXML
    private Pll1D8Controller pll1ViewController;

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
    private  Parent rscanswitcherView;
    @FXML
    private  SwitcherController rscanswitcherViewController;
    
    @FXML
    protected Parent fountswitcherView;
	@FXML
	protected SwitcherController fountswitcherViewController;
	
    @FXML
    private  Parent cpllckswithcerView;
    @FXML
    protected  SwitcherController cpllckswithcerViewController;
        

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
	
	@FXML
	private Parent subClockView;
	@FXML
	private SubClockController subClockViewController;
	
	@FXML
	private Parent adca1swithcerView;
	@FXML
	private SwitcherController adca1swithcerViewController;
	
	@FXML
	private Parent  adca1DividerView;
	@FXML
	private Adca1DividerController  adca1DividerViewController;
	
    /**
     * Its selected item's display text picks the ADCA1 ratio window in checkAdca1OutputStatus and
     * is passed as optionByte to both PLL0 checks. Its id names the option item it mirrors.
     */
    @FXML
    private ComboBox<FrequencyModel> ckdivmd;

    @FXML
    private Parent pll0View;
    @FXML
    private Pll0Controller pll0ViewController;
    
    @FXML
    private Parent pll0switcherView;
    @FXML
    private SwitcherController pll0switcherViewController;
    
    /**
     * Option item found by ckdivmd's id in setOptionService. It stays null until then, so
     * changeCkdivmd and dispose depend on setOptionService having run first.
     */
    private OptionItem optionItem;
    
    @FXML
	private Parent adca1OutputView;
	@FXML
	private CommonOutPutController adca1OutputViewController;
	
	/**
	 * Warning icon for the ADCA1 ratio check, shown or hidden by checkAdca1OutputStatus.
	 */
	@FXML
	private ImageView imageView;
	
	/**
	 * Installed on imageView in initialUi; its text holds the current ADCA1 range message, or ""
	 * when no warning shows.
	 */
	private Tooltip tooltip = new Tooltip();
	

    /**
     * Key in dynamicMarco for the PLL0 division ratio; refreshpage clears it before each
     * recompute.
     */
    private static String PLL0_DIVISION_RATIO = "CGC_PLL0_DIVISION_RATIO";
    /**
     * Prefix for each binding's namespace; the view id "tauOutPutView", for example, ends up as
     * this prefix followed by "tauOutPutView".
     */
    private static String NameSpace = "com.velrator.smc.tools.swcomponent.codegenerator.io.";
    private static final String PLL1_DIVISION_RATIO = "CGC_PLL1_DIVISION_RATIO";

    /**
     * Option ids of the two CPU clock dividers that refreshCpuClockDivision enables and disables.
     */
    private static String cll0clkDivider = "cll0clk_divider";
    private static String cllclkDivider = "cllclk_divider";

    /**
     * Filled in initialUi; refreshOutputUnusedValue walks it to mark outputs that are absent from
     * outPutMap.
     */
    private List<CommonOutPutController>allOutPutControllers;
    
    /**
     * Intentionally empty: this device sets up no extra options at this level.
     */
    @Override
	protected void initializOptions() {
    	
    }
    
    /**
     * Unregisters every binding from the dependence service and empties the map, so the next
     * getCapabilityBinding call builds and registers fresh bindings.
     */
    @Override
	public void clearCache() {
		dependenceServiceEntry.removeCapabilities(capabilityMap.values());
		capabilityMap.clear();
	}
    
    /**
     * Passes the service to every controller registered so far, then directly to five controllers.
     */
    @Override
    public void setOptionService(OptionService optionService) {
    	super.setOptionService(optionService);
    	for (AbstractBaseController abstractBaseController : getControllerMap().values()) {
			abstractBaseController.setOptionService(optionService);
		}
    	csiOutPutViewController.setOptionService(optionService);
    	per2OutPutViewController.setOptionService(optionService);
    	perOutPutViewController.setOptionService(optionService);
    	iicOutPutViewController.setOptionService(optionService);
    	pll0ViewController.setOptionService(optionService);
    	// optionItem must be assigned before the listener runs, because the listener reads it.
    	optionItem = this.optionService.getOptionItem(ckdivmd.getId());
    	// Called once by hand so the combo shows the stored selection at once, then registered for
    	// later changes.
    	ckdivmdSelectionListener.selectionChanged(null);
    	optionItem.addSelectionListener(ckdivmdSelectionListener);
    }
    
    
    /**
     * Ignores the event, so the null passed at setup is fine. Selects the combo entry whose id
     * equals the option's current selection; if no entry matches, the combo selection is left
     * unchanged.
     */
    private IOptionSelectionListener ckdivmdSelectionListener = new IOptionSelectionListener(){
		@Override
	    public void 	selectionChanged(OptionSelectionEvent event){
			for (FrequencyModel frequencyModel : ckdivmd.itemsProperty().getValue()) {
				if (frequencyModel.getId().equals(optionItem.getSelection())) {
					ckdivmd.getSelectionModel().select(frequencyModel);
				}
			}
		}
    };
    
    
    /**
     * PLL0 also receives the platform entry, in addition to what the base class does with it.
     */
    @Override
    public void setPlatformServiceEntry(IPlatformServiceEntry platformServiceEntry) {
    	super.setPlatformServiceEntry(platformServiceEntry);
    	pll0ViewController.setPlatformServiceEntry(platformServiceEntry);
    }
    
    /**
     * Forwards the console flag to the oscillator, FOUT setting and output sub-controllers listed
     * here, after the base class.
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
     * The ADCA1, PLL0 and sub clock controllers go into the map first, and initializUIData adds
     * the rest. Always-on lines are then bound, titles set and the output list built.
     */
    protected void initialUi() {
    	putControllerMap(subClockView.getId(), subClockViewController);
    	putControllerMap(pll0View.getId(), pll0ViewController);
    	putControllerMap(pll0switcherView.getId(), pll0switcherViewController);
    	putControllerMap(adca1swithcerView.getId(), adca1swithcerViewController);
		putControllerMap(adca1DividerView.getId(), adca1DividerViewController);
		putControllerMap(adca1OutputView.getId(), adca1OutputViewController);
		initializUIData();
		// lineViewController is cast to RH850F1KMLineController here and to LineController further
		// down, so it must be an instance of both or a ClassCastException ends setup.
		mainClockViewController.addAlwaysBindingLines(((RH850F1KMLineController) lineViewController).getMainAlwaysBindingLine());
        hsClockViewController.addAlwaysBindingLines(((RH850F1KMLineController) lineViewController).getHsOscAlwaysBindingLine());
        lsClockViewController.addAlwaysBindingLines(((RH850F1KMLineController) lineViewController).getLsAlwaysBindingLine());
        perOutPutViewController.addAlwaysBindingLines(((RH850F1KMLineController) lineViewController).getPer1AlwaysBindingLine());
        per2OutPutViewController.addAlwaysBindingLine(((RH850F1KMLineController) lineViewController).getPer2AlwaysLine());
        // Each title is a name, the localized clock word and a tag in parentheses. The title
        // becomes the binding's "name" attribute and the first column of a report row.
        tauOutPutViewController.setTitleTxt("TAUJ " + Messages.clockString + "(C_AWO_TAUJ)");
        wdtaOutPutViewController.setTitleTxt("WDTA0 " + Messages.clockString + "(C_AWO_WDTA)");
        cpuOutPutViewController.setTitleTxt("CPU " + Messages.clockString + "(C_ISO_CPUCLK)");
		adcaOutPutViewController.setTitleTxt("ADCA0 " + Messages.clockString + "(C_AWO_ADCA)");
		rtcaOutPutViewController.setTitleTxt("RTCA " + Messages.clockString + "(C_AWO_RTCA)");
		rlinOutPutViewController.setTitleTxt("RLIN " + Messages.clockString + "(C_ISO_LIN)");
        rascanOutPutViewController.setTitleTxt("RS-CANFD " + Messages.clockString + "(C_ISO_CAN)");
        rscanOSCOutPutViewController.setTitleTxt("RS-CANFD " + Messages.clockString + "(C_ISO_CANOSC)");
        foutOutPutViewController.setTitleTxt("FOUT " + Messages.clockString + "(C_AWO_FOUT)");
        adca1OutputViewController.setTitleTxt("ADCA1 " + Messages.clockString + "(C_ISO_ADCA)");
        subClockViewController.addAlwaysBindingLines(((LineController) lineViewController).getSubAlwaysBindingLine());
        // Installed once; later checks only change the tooltip's text and the icon's visibility.
        Tooltip.install(imageView, tooltip);
        allOutPutControllers = new ArrayList<>();
        allOutPutControllers.add(tauOutPutViewController);
        allOutPutControllers.add(wdtaOutPutViewController);
        allOutPutControllers.add(cpuOutPutViewController);
        allOutPutControllers.add(adcaOutPutViewController);
        allOutPutControllers.add(rtcaOutPutViewController);
        allOutPutControllers.add(rlinOutPutViewController);
        allOutPutControllers.add(rascanOutPutViewController);
        allOutPutControllers.add(foutOutPutViewController);
        allOutPutControllers.add(adca1OutputViewController);
        allOutPutControllers.add(rtcaOutPutViewController);
        allOutPutControllers.add(per2OutPutViewController);
        allOutPutControllers.add(perOutPutViewController);
        allOutPutControllers.add(csiOutPutViewController);
        allOutPutControllers.add(iicOutPutViewController);
        allOutPutControllers.add(rscanOSCOutPutViewController);
    }


    /**
     * Registers each sub-controller under its included view's id so that refreshOutputValue
     * lookups and setOptionService can reach it.
     */
    private void initializUIData() {
        putControllerMap(mainClockView.getId(), mainClockViewController);
        putControllerMap(hsClockView.getId(), hsClockViewController);
        putControllerMap(lsClockView.getId(), lsClockViewController);
        putControllerMap(foutSettingView.getId(), foutSettingViewController);
        // pll1ViewController stays null when the FXML has no PLL1 include; in that case it is not
        // registered, and every PLL1 check returns early.
        if (pll1ViewController != null) {
            putControllerMap(pll1View.getId(), pll1ViewController);
        }
        //switch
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
        //diveder
        putControllerMap(rscanMDividerView.getId(),rscanMDividerViewController);
        putControllerMap(rlinDividerView.getId(), rlinDividerViewController);
        putControllerMap(cpuDividerView.getId(), cpuDividerViewController);
        putControllerMap(rscanDividerView.getId(), rscanDividerViewController);
        putControllerMap(tauDividerView.getId(), tauDividerViewController);
        putControllerMap(wdtaDividerView.getId(), wdtaDividerViewController);
        putControllerMap(rtcaDividerView.getId(), rtcaDividerViewController);
        //output
        putControllerMap(csiOutPutView.getId(), csiOutPutViewController);
        putControllerMap(per2OutPutView.getId(), per2OutPutViewController);
        putControllerMap(perOutPutView.getId(), perOutPutViewController);
        putControllerMap(iicOutPutView.getId(), iicOutPutViewController);
    }

    /**
     * Forwards the pin service to the three sub-controllers that use pins, after the base class.
     */
    public void setPinserviceEntry(IPinServiceEntry pinserviceEntry) {
        super.setPinserviceEntry(pinserviceEntry);
        foutSettingViewController.setPinserviceEntry(pinserviceEntry);
        mainClockViewController.setPinserviceEntry(pinserviceEntry);
        subClockViewController.setPinserviceEntry(pinserviceEntry);;
    }
   
    /**
     * Only the FOUT setting controller needs pin information beyond the base class.
     */
    public void setPinInformationServiceEntry(IPinInformationServiceEntry pinInformationServiceEntry) {
		super.setPinInformationServiceEntry(pinInformationServiceEntry);
		foutSettingViewController.setPinInformationServiceEntry(pinInformationServiceEntry);
	}
    
    /**
     * Runs only when the PLL0 switcher is enabled and its selected input id contains "main". In
     * that case the main clock frequency picks the ratio macro. The value is truncated to int, so
     * 16000.7 matches 16000; any value other than the four listed leaves the macro unset, because
     * refreshpage has just cleared it.
     */
    private void checkPll0ViewMainError(String optionByte) {
    	if (pll0ViewController == null) {
			return;
		}
        if (pll0switcherViewController.getSelectInput().contains("main") && !pll0switcherViewController.getDisable()) {

            int value = (int) mainClockViewController.getOutPutFrequency();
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

            // A combo value of "80" is flagged as an error with a main-clock source, but only
            // while the PLL0 view is enabled. Any other value clears the error.
            if (pll0ViewController.getCllClkComboValue().equals("80")) {
                if (!pll0ViewController.getDisable())
                    pll0ViewController.setCllclkComboError(true, optionByte);
            } else {
                pll0ViewController.setCllclkComboError(false, optionByte);
            }
        }
        // A disabled switcher always clears the error, whatever the input.
        if (pll0switcherViewController.getDisable()) {
            pll0ViewController.setCllclkComboError(false, optionByte);
        }
    }
    
    /**
     * Mirrors the main-clock check but with the rule reversed: with the HS input on an enabled
     * switcher, any combo value other than "80" is an error while the PLL0 view is enabled. The
     * macro always gets the single HS value.
     */
    private void checkPll0ViewHsError(String optionByte) {
    	if (pll0ViewController == null) {
			return;
		}
    	if (pll0switcherViewController.getSelectInput().contains("hs") && !pll0switcherViewController.getDisable()) {
    		if (!pll0ViewController.getCllClkComboValue().equals("80")) {
    			if (!pll0ViewController.getDisable())
    				pll0ViewController.setCllclkComboError(true, optionByte);
    		} else {
    			pll0ViewController.setCllclkComboError(false, optionByte);
    		}
    		
    		dynamicMarco.put(PLL0_DIVISION_RATIO, "0000003B");
    	}
    	if (pll0switcherViewController.getDisable()) {
    		pll0ViewController.setCllclkComboError(false, optionByte);
    	}
    }
    
	/**
	 * Divides the CPU output frequency by the ADCA1 output frequency and checks the quotient
	 * against a window chosen by ckdivmd. Display "1" needs 4 to 9.6, and anything else needs 2 to
	 * 4.8. For example, 240000 / 40000 = 6 passes with "1" but fails otherwise. An ADCA1 frequency
	 * of 0 gives an infinite double, which always fails.
	 */
	private void checkAdca1OutputStatus() {
		double value = cpuOutPutViewController.getOutPutFrequency() / adca1OutputViewController.getOutPutFrequency();
		if ("1".equals(ckdivmd.getSelectionModel().getSelectedItem().getDisplay())) {
			// The range message is a template whose "xxx" and "yyy" are replaced with the window
			// bounds.
			String string = com.velrator.smc.tools.clocks.page.Messages.ClockPage_Value_Range.replace("xxx", "4")
					.replace("yyy", "9.6");
			if (!(4<= value && value <= 9.6)) {
				// An out-of-range ratio raises the warning only while the ADCA1 divider is
				// enabled; with the divider disabled, the warning is cleared instead.
				if (adca1DividerViewController.isEnabled()) {
					imageView.setVisible(true);
					adca1OutputViewController.setFrequencyStatus(true);
					// The text is rewritten only when it differs, so repeated refreshes leave the
					// tooltip alone.
					if (!string.equals(tooltip.getText())) {
						tooltip.setText(string);
					}
				}else{
					imageView.setVisible(false);
					adca1OutputViewController.setFrequencyStatus(false);
					tooltip.setText("");
				}
			}else {
				// In range, the warning is cleared only if ADCA1 is at least 8000. Below that, the
				// icon and status keep whatever the previous refresh set.
				if (adca1OutputViewController.getOutPutFrequency() >= 8000) {
					imageView.setVisible(false);
					adca1OutputViewController.setFrequencyStatus(false);
					tooltip.setText("");
				}
			}
		}else {
			// Same logic as the "1" branch, with the narrower 2 to 4.8 window.
			String string = com.velrator.smc.tools.clocks.page.Messages.ClockPage_Value_Range.replace("xxx", "2")
					.replace("yyy", "4.8");
			if (!(2<= value && value <= 4.8)) {
				if (adca1DividerViewController.isEnabled()) {
					imageView.setVisible(true);
					adca1OutputViewController.setFrequencyStatus(true);
					if (!string.equals(tooltip.getText())) {
						tooltip.setText(string);
					}
				}else{
					imageView.setVisible(false);
					adca1OutputViewController.setFrequencyStatus(false);
					tooltip.setText("");
				}
			}else {
				if (adca1OutputViewController.getOutPutFrequency() >= 8000) {
					imageView.setVisible(false);
					adca1OutputViewController.setFrequencyStatus(false);
					tooltip.setText("");
				}
			}
		}
		
	}
	
	@Override
	public void initialize(URL location, ResourceBundle resources) {
		super.initialize(location, resources);
		// Each divider learns the switcher that feeds it and the output it drives, plus this
		// controller; the CPU divider and the CAN clock divider get only some of these links.
		tauDividerViewController.setConnectSwitcher(TAUswitcherViewController);
		tauDividerViewController.setConnectOutput(tauOutPutViewController);
		tauDividerViewController.setDeviceController(this);
        adcaDividerViewController.setConnectSwitcher(adcaswithcerViewController);
        adcaDividerViewController.setConnectOutput(adcaOutPutViewController);
        adcaDividerViewController.setDeviceController(this);
        rlinDividerViewController.setConnectSwitcher(rlinswithcerViewController);
        rlinDividerViewController.setConnectOutput(rlinOutPutViewController);
        rlinDividerViewController.setDeviceController(this);
		
        // The main and HS oscillators point at each other as effective controllers, and the sub
        // clock also points at HS below.
        mainClockViewController.setEffectiveController(hsClockViewController);
        hsClockViewController.setEffectiveController(mainClockViewController);

        rtcaDividerViewController.setConnectSwitcher(rtcaswitcherViewController);
        rtcaDividerViewController.setConnectOutput(rtcaOutPutViewController);
        rtcaDividerViewController.setDeviceController(this);

        rscanDividerViewController.setConnectSwitcher(rscanswitcherViewController);
        rscanDividerViewController.setConnectOutput(rascanOutPutViewController);
        rscanDividerViewController.setDeviceController(this);

        rscanMDividerViewController.setConnectOutput(rscanOSCOutPutViewController);
        rscanMDividerViewController.setDeviceController(this);
        
        cpuDividerViewController.setConnectOutput(cpuOutPutViewController);

        wdtaDividerViewController.setConnectOutput(wdtaOutPutViewController);
        wdtaDividerViewController.setDeviceController(this);
        
        csiOutPutViewController.setConnectSwitcherController(csiswithcerViewController);
        
        foutSettingViewController.setSwitcherController(fountswitcherViewController);
        if(pll1ViewController !=null){
        	pll1ViewController.setSourceSwitcher(switcherViewController);
        }
        foutSettingViewController.setParent(this);
        foutSettingViewController.setOutPutController(foutOutPutViewController);
        // The converter turns FrequencyModel items into combo text; ckdivmd's display text is what
        // later checks compare against "1".
        ckdivmd.setConverter(new FrequecnyModeConverter(ckdivmd));
        
        subClockViewController.setEffectiveController(hsClockViewController);
        hsClockViewController.setSubclockController(subClockViewController);
        
        pll0ViewController.setSourceSwitcher(pll0switcherViewController);

        adca1DividerViewController.setConnectOutput(adca1OutputViewController);
		adca1DividerViewController.setSwitcherController(adca1swithcerViewController);
    }
    
    /**
     * Calls the base refresh twice so that the second pass sees the EMCLK switcher state adjusted
     * in between.
     */
    @Override
    protected void refreshOutPutLine() {
    	super.refreshOutPutLine();
    	// Skipped while the page is loading saved data, so the loaded EMCLK choice is not
    	// overridden.
    	if (page.getIsDeserialing() == false) {
    		if (hsClockViewController.justOutputEmclkSwitcher()) {
    			exclkswitcherViewController.getRbTwo().setDisable(false);
    		}else {
    			// When HS cannot feed EMCLK, the second choice is disabled and the selection falls
    			// back to the first choice.
    			exclkswitcherViewController.getRbTwo().setDisable(true);
    			exclkswitcherViewController.setEMCLK(exclkswitcherViewController.getRbOne());
    		}
		}
    	super.refreshOutPutLine();
    	// The main clock view is disabled whenever the CAN clock divider's select box is
    	// unchecked.
    	if (!rscanMDividerViewController.getSelectBox().isSelected()) {
    		mainClockViewController.setDisabled(true);
		}else {
			mainClockViewController.setDisabled(false);
		}
    	checkRSCAN2Value();
    }

    
    /**
     * Order matters: macros are cleared first so stale ratios cannot survive, then the PLL1
     * checks, ckdivmd, the ADCA1 ratio and the PLL0 checks run. The CPU divider options and unused
     * outputs come last.
     */
    @Override
    public void refreshpage() {
        super.refreshpage();
        dynamicMarco.clear();
        checkPllViewMainError();
        checkPllViewHsError();
        checkCkdivmd();
        if (!page.getIsDeserialing()) {
			// The ADCA1 ratio check is skipped on a 100-pin platform and while the page is loading
			// saved data.
			if (!(platformServiceEntry.getPlatform().getPinCount() == 100)) {
				checkAdca1OutputStatus();
			}
		}
        // This requires an item to be selected in ckdivmd, because the selected model is read
        // without a null check.
        checkPll0ViewMainError(ckdivmd.getSelectionModel().getSelectedItem()
				.getDisplay());
        // Runs after the main check, so when both write the ratio macro, the HS value is the one
        // kept.
        checkPll0ViewHsError(ckdivmd.getSelectionModel().getSelectedItem()
				.getDisplay());
        refreshCpuClockDivision();
        refreshOutputUnusedValue();
    }
    
    /**
     * Outputs that are missing from outPutMap, either never enabled or removed when disabled, get
     * their invalid UI state.
     */
    private void refreshOutputUnusedValue() {
    	for (CommonOutPutController outputController : allOutPutControllers) {
    		if (!outPutMap.containsValue(outputController)) {
    			outputController.setInvaildOutputUI();
			}
		}
	}

	/**
	 * Enables at most one CPU divider option: the PLL1 input enables the first id in the pair
	 * below, the PLL0 input enables the other, and any other input disables both.
	 */
	private void refreshCpuClockDivision() {
    	OptionItem item = optionService.getOptionItem(cpllckswithcerViewController.getId());
    	if (item.isActive("pll1_cpllckswitcher")) {
			optionService.getOptionItem(cll0clkDivider).setEnable(false);
			optionService.getOptionItem(cllclkDivider).setEnable(true);
		}else if (item.isActive("pll0_cpllckswitcher")) {
			optionService.getOptionItem(cll0clkDivider).setEnable(true);
			optionService.getOptionItem(cllclkDivider).setEnable(false);
		}else {
			optionService.getOptionItem(cll0clkDivider).setEnable(false);
			optionService.getOptionItem(cllclkDivider).setEnable(false);
		}
	}

	/**
	 * Same macro table as the PLL0 check, written under the PLL1 key. With a main-clock source on
	 * an enabled switcher, the PLL1 combo error is always cleared; any other input leaves it
	 * untouched.
	 */
	private void checkPllViewMainError() {
		if (pll1ViewController == null) {
			return;
		}
        if (switcherViewController.getSelectInput().contains("main") && !switcherViewController.getDisable()) {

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
     * With the HS input on an enabled switcher, the PLL1 combo error is raised, unless the combo
     * is not "80" and the PLL1 view is disabled, and the macro gets the HS value. Any other state
     * clears the error.
     */
    private void checkPllViewHsError() {
    	if (pll1ViewController == null) {
			return;
		}
    	if (switcherViewController.getSelectInput().contains("hs") && !switcherViewController.getDisable()) {
    		if (!pll1ViewController.getCllClkComboValue().equals("80")) {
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
     * Writes the combo's selected id back to the option item. It needs a selected item and a prior
     * setOptionService call.
     */
    public void changeCkdivmd() {
        optionItem.setSelection(ckdivmd.getSelectionModel().getSelectedItem().getId());
	}
    
    /**
     * The combo is simply re-enabled on every refresh.
     */
    private void checkCkdivmd() {
    	ckdivmd.setDisable(false);
    }
    
	/**
	 * Each output block follows the same steps. It recomputes the output from its source
	 * controller's id through the controller map, range-checks the output, range-checks its
	 * divider with the same bounds and publishes a binding. TAUJ, for example, must stay within 0
	 * to 40000.
	 */
	@Override
	protected void refreshOutPutValue() {
		// TAUJ
		tauOutPutViewController.refreshOutputValue(tauDividerViewController.getId(), getControllerMap());
		tauOutPutViewController.checkValue(0, 40000);
		tauDividerViewController.checkEnableDividerValue(0, 40000);
		refreshCapabilitesValue(tauOutPutView, tauOutPutViewController);

		// WDTA
		wdtaOutPutViewController.refreshOutputValue(wdtaDividerViewController.getId(), getControllerMap());
		wdtaOutPutViewController.checkValue(0,240);
		wdtaDividerViewController.checkEnableDividerValue(0,240);
		refreshCapabilitesValue(wdtaOutPutView, wdtaOutPutViewController);

		// ADCA
		adcaOutPutViewController.refreshOutputValue(adcaDividerViewController.getId(), getControllerMap());
		adcaOutPutViewController.checkValue(8000, 40000);
		adcaDividerViewController.checkEnableDividerValue(8000, 40000);
		refreshCapabilitesValue(adcaOutPutView, adcaOutPutViewController);

		// RTCA
		rtcaOutPutViewController.refreshOutputValue(rtcaDividerViewController.getId(), getControllerMap());
		rtcaOutPutViewController.checkValue(32,4000);
		rtcaDividerViewController.checkEnableDividerValue(32,4000);
		refreshCapabilitesValue(rtcaOutPutView, rtcaOutPutViewController);

		// cpu
		cpuOutPutViewController.refreshOutputValue(cpuDividerViewController.getId(), getControllerMap());
		cpuDividerViewController.checkEnableDividerValue(0,240000);
		refreshCapabilitesValue(cpuOutPutView, cpuOutPutViewController);
		
		// rlin0
		rlinOutPutViewController.refreshOutputValue(rlinDividerViewController.getId(), getControllerMap());
		rlinOutPutViewController.checkValue(4000, 40000);
		rlinDividerViewController.checkEnableDividerValue(4000, 40000);
		refreshCapabilitesValue(rlinOutPutView, rlinOutPutViewController);
		
		// rs-canfd
		rascanOutPutViewController.refreshOutputValue(rscanDividerViewController.getId(), getControllerMap());
		rascanOutPutViewController.checkValue(0, 80000);
		rscanDividerViewController.checkEnableDividerValue(0, 80000);
		refreshCapabilitesValue(rascanOutPutView, rascanOutPutViewController);
		
		// The CAN clock divider's range check is done in the next block, with the same 0 to 24000
		// bounds as this output.
		rscanOSCOutPutViewController.refreshOutputValue(rscanMDividerViewController.getId(), getControllerMap());
		rscanOSCOutPutViewController.checkValue(0,24000);
		refreshCapabilitesValue(rscanOSCOutPutView, rscanOSCOutPutViewController);

		// CSI, peripheral 1, peripheral 2 and IIC read their source from a switcher id rather than
		// a divider id.
		csiOutPutViewController.refreshOutputValue(csiswithcerViewController.getId(), getControllerMap());
		csiOutPutViewController.checkValue(0, 80000);
		rscanMDividerViewController.checkEnableDividerValue(0, 24000);
		refreshCapabilitesValue(csiOutPutView, csiOutPutViewController);
		
		perOutPutViewController.refreshOutputValue(ppllckswithcerViewController.getId(), getControllerMap());
		perOutPutViewController.checkValue(0,80000);
		refreshCapabilitesValue(perOutPutView, perOutPutViewController);
		
		per2OutPutViewController.refreshOutputValue(ppllckswithcerViewController.getId(), getControllerMap());
		per2OutPutViewController.checkValue(0, 40000);
		refreshCapabilitesValue(per2OutPutView, per2OutPutViewController);

		foutOutPutViewController.refreshOutputValue(foutSettingViewController.getId(), getControllerMap());
		foutOutPutViewController.checkValue(0,24000);
		refreshCapabilitesValue(foutOutPutView, foutOutPutViewController);
		
		iicOutPutViewController.refreshOutputValue(ppllckswithcerViewController.getId(), getControllerMap());
		iicOutPutViewController.checkValue(0,40000);
		refreshCapabilitesValue(iicOutPutView, iicOutPutViewController);
		
		// Publishes the RLIN frequency again under a fixed id, multiplied by 1000 and by the
		// divide value. For example, 20000 with divide 4 gives a rate of 0.25 and a value of
		// 80,000,000. This binding never enters outPutMap, so it is not in the report.
		refreshCapabilitesValue("rlinoutputorigin", rlinOutPutViewController,1.0/rlinDividerViewController.getDivide());
        
		adca1OutputViewController.refreshOutputValue(adca1DividerViewController.getId(), getControllerMap());
		adca1OutputViewController.checkValue(8000, 40000);
		adca1DividerViewController.checkEnableDividerValue(8000,40000);
		refreshCapabilitesValue(adca1OutputView, adca1OutputViewController);
	}
    
	/**
	 * Exposes the FOUT output root to callers such as the FOUT setting controller, which gets this
	 * controller as parent.
	 */
	public Parent getFoutOutView() {
		return foutOutPutView;
	}
	
	/**
	 * getModel must return an RH850F1KHD8, or the cast fails; the model's conflict result is shown
	 * on the CAN clock divider.
	 */
	private void checkRSCAN2Value() {
		rscanMDividerViewController.showConflictError(((RH850F1KHD8) getModel()).checkRSCAN2Value());
	}
	
	/**
	 * Works like the Parent variant but divides by portRate and never touches outPutMap. With
	 * portRate infinite, for example 1.0/0, the published value is 0.
	 */
	public void refreshCapabilitesValue(String id, CommonOutPutController controller, double portRate) {
		CapabilityBinding binding = getCapabilityBinding(id);
		binding.setAttribute("name", controller.getTitle());
		if (!controller.getDisable()) {
			double outputValuetmp = 0;
			// When the controller cannot output, the binding keeps its last outputValue but is
			// still marked effective.
			if (controller.getCanOutPut()) {
				outputValuetmp = controller.getOutPutFrequency() * 1000 / portRate;
				if (outPutValueChange(binding, outputValuetmp)) {
					binding.setAttribute("outputValue", controller.getOutPutFrequency() * 1000 / portRate);
				}
			}
			binding.setEffective(true);
		} else {
			binding.setEffective(false);
		}
	}

	/**
	 * Registers the output in outPutMap the first time its id is seen and removes it when the
	 * controller is disabled, so the report lists only enabled outputs. Values are multiplied by
	 * 1000 and written only when they differ from the stored one.
	 */
	public void refreshCapabilitesValue(Parent parent, CommonOutPutController controller) {
		CapabilityBinding binding = getCapabilityBinding(parent.getId());
		setEffectiveOutPutController(parent, controller);
		binding.setAttribute("name", controller.getTitle());
		if (!controller.getDisable()) {
			double outputValuetmp = 0;
			if (controller.getCanOutPut()) {
				outputValuetmp = controller.getOutPutFrequency() * 1000;
				if (outPutValueChange(binding, outputValuetmp)) {
					binding.setAttribute("outputValue", controller.getOutPutFrequency() * 1000);
				}
			}
			binding.setEffective(true);
		} else {
			outPutMap.remove(parent.getId());
			binding.setEffective(false);
		}
	}
	/**
	 * The stored value is a boxed double, so equals matches only an identical double value: a
	 * stored 4.0E7 against a new 4.0E7 returns false and no write happens. A missing attribute
	 * always counts as changed.
	 */
	private boolean outPutValueChange(CapabilityBinding binding,double outFrequecy) {
		if (binding.getAttribute("outputValue") == null) {
			return true;
		}
		if (binding.getAttribute("outputValue").equals(outFrequecy)) {
			return false;
		}
		return true;
	}
	/**
	 * Keeps the first controller stored under an id; later calls with the same id do not replace
	 * it.
	 */
	private void setEffectiveOutPutController(Parent parent, CommonOutPutController controller) {
		if (!outPutMap.containsKey(parent.getId())) {
			outPutMap.put(parent.getId(), controller);
		}
	}

	/**
	 * Creates a binding lazily on the first request for an id, gives it the namespace prefix plus
	 * id, and registers it with the dependence service once. clearCache and dispose undo the
	 * registration.
	 */
	private CapabilityBinding getCapabilityBinding(String id) {
		if (!capabilityMap.containsKey(id)) {
			CapabilityBinding binding = new CapabilityBinding();
			binding.setNamespace(NameSpace + id);
			binding.setId(id);
			capabilityMap.put(id, binding);
			dependenceServiceEntry.addCapability(binding);
		}
		return (CapabilityBinding) capabilityMap.get(id);
	}

	

	/**
	 * Forwards the problem service to the FOUT setting and main clock controllers, after the base
	 * class.
	 */
	public void setProblemServiceEntry(IProblemServiceEntry problemServiceEntry) {
		super.setProblemServiceEntry(problemServiceEntry);
		foutSettingViewController.setProblemServiceEntry(problemServiceEntry);
		mainClockViewController.setProblemServiceEntry(problemServiceEntry);
	}

	

	/**
	 * Disposes every registered sub-controller, unregisters the bindings and detaches the ckdivmd
	 * listener. The listener step needs optionItem, so setOptionService must have run.
	 */
	public void dispose() {
		for (AbstractBaseController baseController : getControllerMap().values()) {
			baseController.dispose();
		}
		dependenceServiceEntry.removeCapabilities(capabilityMap.values());
		capabilityMap.clear();
		optionItem.removeSelectionListener(ckdivmdSelectionListener);
		capabilityBindingService.clearCache();
	}
	
	/**
	 * Always returns 0; the device page itself has no output frequency.
	 */
	public double getOutPutFrequency() {
		return 0;
	}

	/**
	 * Reads a binding's stored outputValue as text; an id with no binding yields an empty string.
	 */
	private String getOutputValue(String key) {
		CapabilityBinding cBinding = (CapabilityBinding) capabilityMap.get(key);
		if (cBinding != null) {
			return String.valueOf(cBinding.getAttribute("outputValue"));
		}

		return "";
	}
	
	/**
	 * With at least one effective output, adds an intro message and a two-column table of title
	 * and published frequency, one row per outPutMap entry, numbered from 0 in the map's iteration
	 * order. With none, it adds only the other message.
	 */
	public void generateReport(SectionItem item) {

		if (!outPutMap.isEmpty()) {
			item.addStringTextItem(new StringText(com.velrator.smc.tools.clocks.page.Messages.ClockPage_Message1));
			List<Column> headercolumns = new ArrayList<Column>();
			headercolumns.add(new Column(com.velrator.smc.tools.clocks.page.Messages.ClockPage_ClockSource));
			headercolumns.add(new Column(com.velrator.smc.tools.clocks.page.Messages.ClockPage_SourceFrequency));

			int rowNum = 0;
			HashMap<Integer, List<CellData>> content = new HashMap<>();
			for (Map.Entry<String, CommonOutPutController> output : outPutMap.entrySet()) {
				List<CellData> datas = new ArrayList<>();
				content.put(rowNum, datas);
				datas.add(new CellData(output.getValue().getTitle()));
				datas.add(new CellData(getOutputValue(output.getKey())));
				rowNum++;
			}
			// The table carries its caption plus the English and Japanese message resources,
			// located next to the page Messages class.
			TableX table = new TableX(headercolumns, content,
					com.velrator.smc.tools.clocks.page.Messages.Clock_ClockValueSettings,
					com.velrator.smc.tools.clocks.page.Messages.class.getResource("messages.properties"),
					com.velrator.smc.tools.clocks.page.Messages.class.getResource("messages_ja.properties"));
			item.addTableItem(table);

		} else {
			item.addStringTextItem(new StringText(com.velrator.smc.tools.clocks.page.Messages.ClockPage_Message));
		}
	}

	
}
