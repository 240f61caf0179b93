/*
 * Builds and drives the clock configuration model for one device family. It owns oscillator, PLL1,
 * switcher, divider and output sub-services, registers most of them in the inherited controller
 * map, and recomputes their enable states, frequencies and range checks from the option items held
 * by the OptionService. Each checked output is published as a CapabilityBinding, which is created
 * once per id, registered with the project's dependence service, cached in capabilityMap and
 * recorded in outPutMap for the report. setOptionService reaches only services already in the
 * controller map plus a few outputs named directly, so it depends on initialize having filled that
 * map first.
 */
package com.velrator.smc.tools.clocks.rh850f1km.common;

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
import com.velrator.smc.tools.clocks.rh850f1km.common.output.service.Adca0OutputService;
import com.velrator.smc.tools.clocks.rh850f1km.common.output.service.CsiOutputService;
import com.velrator.smc.tools.clocks.rh850f1km.common.output.service.PERI1OutputService;
import com.velrator.smc.tools.clocks.rh850f1km.common.output.service.PERI2OutputService;
import com.velrator.smc.tools.clocks.rh850f1km.common.output.service.RIICOutputService;
import com.velrator.smc.tools.clocks.rh850f1km.common.output.service.RlinOutputService;
import com.velrator.smc.tools.clocks.rh850f1km.common.output.service.RscanfdIsoOutputService;
import com.velrator.smc.tools.clocks.rh850f1km.common.output.service.RscanfdOutputService;
import com.velrator.smc.tools.clocks.rh850f1km.common.output.service.RtcaOutputService;
import com.velrator.smc.tools.clocks.rh850f1km.common.output.service.TaujOutputService;
import com.velrator.smc.tools.clocks.rh850f1km.s1.Pll1S1Service;
import com.velrator.smc.tools.clocks.service.AbstractBaseService;
import com.velrator.smc.tools.clocks.service.CommonOutputService;
import com.velrator.smc.tools.clocks.service.SwitcherService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Works on state inherited from the base service: optionService, capabilityMap, outPutMap and
 * dynamicMarco. The sub-service fields below are created at construction and are not reassigned by
 * this class.
 */
public class RH850F1KMService extends AbstractDeviceBaseService {
    protected RH850F1KMLineService lineViewService = new RH850F1KMLineService();


    private Pll1S1Service pll1ViewService = new Pll1S1Service();
    /**
     * The main clock service gets a back-reference to this device service; the FOUT setting
     * service below is built the same way.
     */
    protected MainClockService mainClockViewService = new MainClockService(this);

    protected HsClockService hsClockViewService = new HsClockService();
    private LsClockService lsClockViewService = new LsClockService();


    /**
     * Each switcher is bound to the option id passed to it; "pll1sourceswitcher" is also the id
     * that initializOptions reads into pll1Switcher.
     */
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

    /**
     * Output services take an id, an output id and the display title; the title is written as the
     * capability "name" and shown in the report's source column.
     */
    private CommonOutputService csiOutPutViewService = new CsiOutputService("csioutput", "csioutput","CSI"+" "+Messages.clockString+"(C_ISO_CSI)");

    private CommonOutputService per2OutPutViewService = new PERI2OutputService("per2output", "per2output",Messages.PeripheralString+" "+Messages.clockString+"(C_ISO_PERI2)");

    private CommonOutputService perOutPutViewService = new PERI1OutputService("per1output", "per1output",Messages.PeripheralString+" "+Messages.clockString+"(C_ISO_PERI1)");
    private CommonOutputService tauOutPutViewService = new TaujOutputService("tauoutput", "tauoutput","TAUJ"+" "+Messages.clockString+"(C_AWO_TAUJ)");
    private CommonOutputService wdtaOutPutViewService = new CommonOutputService("wdtaoutput", "wdtaoutput","WDTA0"+" "+Messages.clockString+"(C_AWO_WDTA)");
    private CommonOutputService adcaOutPutViewService = new Adca0OutputService("adca0output", "adca0output","ADCA0"+" "+Messages.clockString+"(C_AWO_ADCA)");

    private CommonOutputService rtcaOutPutViewService = new RtcaOutputService("rtcaoutput", "rtcaoutput","RTCA"+" "+Messages.clockString+"(C_AWO_RTCA)");



    protected CommonOutputService cpuOutPutViewService = new CommonOutputService("cpuoutput", "cpuoutput","CPU"+" "+Messages.clockString+"(C_ISO_CPUCLK)");

    private CommonOutputService rlinOutPutViewService = new RlinOutputService("rlinoutput", "rlinoutput","RLIN"+" "+Messages.clockString+"(C_ISO_LIN)");

    private CommonOutputService foutOutPutViewService = new CommonOutputService("foutoutput", "foutoutput","FOUT"+" "+Messages.clockString+"(C_AWO_FOUT)");

    private CommonOutputService rscanOSCOutPutViewService = new RscanfdOutputService("rcanoutput", "rcanoutput", "RS-CANFD"+" "+Messages.clockString+"(C_ISO_CANOSC)");
    private CommonOutputService rascanOutPutViewService = new RscanfdIsoOutputService("rcanisooutput", "rcanisooutput","RS-CANFD"+" "+Messages.clockString+"(C_ISO_CAN)");

    private ICANDividerService rscanMDividerViewService = new ICANDividerService();
    private RSCANISODividerService rscanDividerViewService = new RSCANISODividerService();
    protected CpuDividerService cpuDividerViewService = new CpuDividerService();
    private FoutClockService foutSettingViewService = new FoutClockService(this);




    private RlinDividerService rlinDividerViewService = new RlinDividerService();

    private  Adca0DividerService adcaDividerViewService = new Adca0DividerService();

    private TauDividerService tauDividerViewService = new TauDividerService();
    private WdtDividerService wdtaDividerViewService = new WdtDividerService();

    private RtcaDividerService rtcaDividerViewService = new RtcaDividerService();

    private CommonOutputService iicOutPutViewService = new RIICOutputService("iicoutput","iicoutput", "RIIC"+" "+Messages.clockString+"(C_ISO_IIC)");

    /**
     * Filled in the constructor with 13 outputs; calculateCurrentlyState walks this list in this
     * order to refresh each output's enable status.
     */
    protected List<CommonOutputService> allCommonOutputServices;

    /**
     * Read in initializOptions and used by both PLL1 error checks, so those checks need
     * initializOptions to have run first.
     */
    private OptionItem pll1Switcher;

    /**
     * Written only by checkRSCAN2Value and reported by checkValueError.
     */
    private boolean hasConflict;



    public RH850F1KMService() {
        allCommonOutputServices = new ArrayList<CommonOutputService>();
        allCommonOutputServices.add(csiOutPutViewService);
        allCommonOutputServices.add(per2OutPutViewService);
        allCommonOutputServices.add(perOutPutViewService);
        allCommonOutputServices.add(tauOutPutViewService);
        allCommonOutputServices.add(wdtaOutPutViewService);
        allCommonOutputServices.add(adcaOutPutViewService);
        // The funId is copied into the CapabilityBinding only when the binding is first created,
        // so it has to be set before the first refreshOutPutValue call.
        adcaOutPutViewService.setFunId("ADCA_CLOCK");
        allCommonOutputServices.add(rtcaOutPutViewService);
        allCommonOutputServices.add(cpuOutPutViewService);
        allCommonOutputServices.add(rlinOutPutViewService);
        allCommonOutputServices.add(foutOutPutViewService);
        allCommonOutputServices.add(rscanOSCOutPutViewService);
        allCommonOutputServices.add(rascanOutPutViewService);
        allCommonOutputServices.add(iicOutPutViewService);


    }

    @Override
    protected void initializOptions() {
        // Caches the same option item that switcherViewService controls, so the PLL1 checks read
        // the current source selection without a lookup.
        pll1Switcher = optionService.getOptionItem("pll1sourceswitcher");

    }

    @Override
    public void clearCache() {
        // Unregisters every cached capability and empties the cache, so the next refresh creates
        // and registers fresh bindings. outPutMap is left as it is.
        ClockPlugin.getDependenceServiceEntry(optionService.getProject()).removeCapabilities(capabilityMap.values());
        capabilityMap.clear();

    }

    @Override
    public void setOptionService(OptionService optionService) {
        super.setOptionService(optionService);
        // Every registered controller gets the option service and is then initialized. Outputs
        // that are not in the controller map are handled one by one below.
        for (AbstractBaseService baseService : getControllerMap().values()) {
            baseService.setOptionService(optionService);
            baseService.initialize();
        }
        csiOutPutViewService.setOptionService(optionService);
        csiOutPutViewService.initialize();
        per2OutPutViewService.setOptionService(optionService);
        per2OutPutViewService.initialize();

        perOutPutViewService.setOptionService(optionService);
        perOutPutViewService.initialize();

        iicOutPutViewService.setOptionService(optionService);
        iicOutPutViewService.initialize();

        // The RS-CANFD, TAUJ, ADCA0, RTCA and RLIN outputs only receive the option service here;
        // initialize is not called on them.
        rascanOutPutViewService.setOptionService(optionService);


        rscanOSCOutPutViewService.setOptionService(optionService);

        tauOutPutViewService.setOptionService(optionService);
        adcaOutPutViewService.setOptionService(optionService);
        rtcaOutPutViewService.setOptionService(optionService);
        rlinOutPutViewService.setOptionService(optionService);


    }

    @Override
    public void initialize() {


        // The controller map must be filled before the always-binding lines are attached. PERI2
        // takes a single line through addAlwaysBindingLine, while the others take collections.
        initializUIData();

        mainClockViewService.addAlwaysBindingLines(lineViewService.getMainAlwaysBindingLine());
        hsClockViewService.addAlwaysBindingLines(lineViewService.getHsOscAlwaysBindingLine());
        lsClockViewService.addAlwaysBindingLines(lineViewService.getLsAlwaysBindingLine());
        perOutPutViewService.addAlwaysBindingLines(lineViewService.getPer1AlwaysBindingLine());
        per2OutPutViewService.addAlwaysBindingLine(lineViewService.getPer2AlwaysLine());
    }

    private void initializUIData() {

        // Each service is keyed by its own getId. Divider and switcher ids stored here are later
        // passed to refreshOutputValue, which looks up the source controller in this map.
        putControllerMap(mainClockViewService.getId(), mainClockViewService);

        putControllerMap(hsClockViewService.getId(), hsClockViewService);

        putControllerMap(lsClockViewService.getId(), lsClockViewService);

        putControllerMap(foutSettingViewService.getId(), foutSettingViewService);

        if (pll1ViewService != null){
            putControllerMap(pll1ViewService.getId(), pll1ViewService);

        }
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
        putControllerMap(rscanDividerViewService.getId(),rscanDividerViewService);
        putControllerMap(tauDividerViewService.getId(),tauDividerViewService);
        putControllerMap(wdtaDividerViewService.getId(),wdtaDividerViewService);
        putControllerMap(rtcaDividerViewService.getId(), rtcaDividerViewService);

        // Only these four outputs go into the controller map; the other outputs are reached
        // through their fields and allCommonOutputServices.
        putControllerMap(csiOutPutViewService.getId(), csiOutPutViewService);
        putControllerMap(per2OutPutViewService.getId(), per2OutPutViewService);
        putControllerMap(perOutPutViewService.getId(), perOutPutViewService);
        putControllerMap(iicOutPutViewService.getId(),iicOutPutViewService);




    }


    /**
     * Adds nothing to the base behaviour; it only delegates.
     */
    @Override
    protected void refreshOutPutLine() {

        super.refreshOutPutLine();
    }

    @Override
    protected void calculateModelStatus() {
        // Clearing first means a PLL1 ratio entry exists only if this pass sets one. The HS check
        // runs before the main check, so if both matched, the main check's ratio and its cleared
        // combo error would win. The base calculation then sees the macros already in place.
        dynamicMarco.clear();
        checkPllViewHsError();
        checkPllViewMainError();
        super.calculateModelStatus();

    }

    /**
     * Picks a PLL1 division-ratio macro from the main oscillator output frequency when PLL1 takes
     * its source from the main clock and that switcher is enabled.
     */
    private void checkPllViewMainError() {
        if (pll1ViewService == null){
            return;
        }

        // The frequency is truncated to int before the exact compares. For example, 16000.0 gives
        // "0000083B". Any value other than the four listed leaves no ratio entry, because
        // dynamicMarco was cleared just before.
        if (pll1Switcher.getSelection().contains("main") && pll1Switcher.getEnable() == true) {
            int value = (int) mainClockViewService.getOutPutFrequency();
            if (value == (8000)) {
                dynamicMarco.put(PLL1_DIVISION_RATIO, "0000003B");
            }
            if (value == (16000)) {
                dynamicMarco.put(PLL1_DIVISION_RATIO, "0000083B");
            }
            if (value == (20000)) {
                dynamicMarco.put(PLL1_DIVISION_RATIO, "0000082F");
            }
            if (value == (24000)) {
                dynamicMarco.put(PLL1_DIVISION_RATIO, "00000827");
            }

            // A main source clears the combo error even when no ratio matched.
            pll1ViewService.setCllclkComboError(false);

        }

    }

    /**
     * Order: main oscillator enable, PLL1 enable, FOUT enable, then the status of each listed
     * output that isEffectiveOutput accepts, and last the RS-CAN conflict flag. The boolean from
     * checkRSCAN2Value is dropped here; only hasConflict keeps it.
     */
    @Override
    public void calculateCurrentlyState() {

        // determine whether main is enabled or not
        checkMainStatus();
        checkPll1Status();
        foutSettingViewService.checkEnablestatus();

        for(CommonOutputService outputViewService : allCommonOutputServices){
            if (isEffectiveOutput(outputViewService.getOutPutId())) {
                outputViewService.checkEnableStatus();
            }
        }
        checkRSCAN2Value();
    }

    /**
     * if the output can be enable by some other condition, override this method
     */
    protected boolean isEffectiveOutput(String outputId) {
        return true;
    }

    /**
     * A conflict is set when the RS-CAN ISO switcher selects main_rscanisoswitcher while
     * ican_divider is at any choice other than ican_divider_2. For example, main with
     * ican_divider_disable gives true. Both option items must exist, because the lookups are
     * dereferenced directly.
     */
    public boolean checkRSCAN2Value(){

        if(optionService.getOptionItem("rscanisoswitcher").isActive("main_rscanisoswitcher")&&
                ! optionService.getOptionItem("ican_divider").isActive("ican_divider_2")) {
            hasConflict = true;
        }else{
            hasConflict = false;
        }
        return hasConflict;

    }

    /**
     * Main runs whenever the ICAN divider is not disabled. When it is disabled, main stays on only
     * if some enabled option's selection contains both "main_" and "switcher", such as
     * "main_rscanisoswitcher". The first match ends the scan, and no match turns main off.
     */
    private void checkMainStatus() {

        if(!optionService.getOptionItem("ican_divider").isActive("ican_divider_disable")){
            mainClockViewService.setOperationEnable(true);
        }else{
            for (OptionItem optionItem : optionService.getOptionItems()) {
                // make sure main output source is not power down
                if (optionItem.getSelection().contains("main_")&&optionItem.getSelection().contains("switcher")&&optionItem.getEnable()) {
                    mainClockViewService.setOperationEnable(true);
                    return;
                }
            }
            mainClockViewService.setOperationEnable(false);
        }

    }

    private void checkPll1Status() {
        // PLL1 is enabled only when the peripheral or the CPU PLL clock switcher selects it. This
        // method does not guard against a null pll1ViewService, unlike the error checks.
        if (optionService.getOptionItem("ppllckswitcher").isActive("pll1_ppllckswitcher") ||
                optionService.getOptionItem("cpllckswitcher").isActive("pll1_cpllckswitcher")) {
            pll1ViewService.setOperationEnable(true);
        }else{
            pll1ViewService.setOperationEnable(false);
        }
    }

    /**
     * With an enabled HS source, the ratio macro is set to a fixed value and the PLL1 combo is
     * flagged as an error. Any other source clears the flag, and the main check may then set a
     * ratio.
     */
    private void checkPllViewHsError() {
        if (pll1ViewService == null){
            return;
        }
        if (pll1Switcher.getSelection().contains("hs") && pll1Switcher.getEnable() == true) {
            dynamicMarco.put(PLL1_DIVISION_RATIO, "0000003B");
            pll1ViewService.setCllclkComboError(true);

        } else {

            pll1ViewService.setCllclkComboError(false);
        }
    }

    /**
     * Key under which the PLL1 ratio is placed in dynamicMarco.
     */
    private static final String PLL1_DIVISION_RATIO = "CGC_PLL1_DIVISION_RATIO";

    /**
     * Prefix joined with a capability id to form its namespace, e.g. NameSpace + "tauoutput".
     */
    private static String NameSpace = "com.velrator.smc.tools.swcomponent.codegenerator.io.";


    /**
     * For each output, this refreshes its frequency from a source controller in the map,
     * range-checks the output and its divider with the same bounds (in getOutPutFrequency units),
     * then publishes the capability. The CPU output gets only a divider check. The CSI output
     * reads from the CSI switcher, and PERI1, PERI2 and RIIC read from the peripheral PLL
     * switcher.
     */
    @Override
    protected void refreshOutPutValue() {

        tauOutPutViewService.refreshOutputValue(tauDividerViewService.getId(), getControllerMap());
        tauOutPutViewService.checkValue(0,40000);
        tauDividerViewService.checkEnableDividerValue(0,40000);
        refreshCapabilitesValue(tauOutPutViewService.getOutPutId(),tauOutPutViewService);

        wdtaOutPutViewService.refreshOutputValue(wdtaDividerViewService.getId(), getControllerMap());
        wdtaOutPutViewService.checkValue(0,240);
        wdtaDividerViewService.checkEnableDividerValue(0,240);
        refreshCapabilitesValue(wdtaOutPutViewService.getOutPutId(),wdtaOutPutViewService);


        adcaOutPutViewService.refreshOutputValue(adcaDividerViewService.getId(), getControllerMap());
        adcaOutPutViewService.checkValue(8000, 40000);
        adcaDividerViewService.checkEnableDividerValue(8000, 40000);
        refreshCapabilitesValue(adcaOutPutViewService.getOutPutId(), adcaOutPutViewService);


        rtcaOutPutViewService.refreshOutputValue(rtcaDividerViewService.getId(), getControllerMap());
        rtcaOutPutViewService.checkValue(32, 4000);
        rtcaDividerViewService.checkEnableDividerValue(32, 4000);
        refreshCapabilitesValue(rtcaOutPutViewService.getOutPutId(), rtcaOutPutViewService);

        cpuOutPutViewService.refreshOutputValue(cpuDividerViewService.getId(),getControllerMap());
        cpuDividerViewService.checkEnableDividerValue(0,120000);
        refreshCapabilitesValue(cpuOutPutViewService.getOutPutId(), cpuOutPutViewService);

        rlinOutPutViewService.refreshOutputValue(rlinDividerViewService.getId(), getControllerMap());
        rlinOutPutViewService.checkValue(4000, 40000);
        rlinDividerViewService.checkEnableDividerValue(4000, 40000);
        refreshCapabilitesValue(rlinOutPutViewService.getOutPutId(), rlinOutPutViewService);




        rascanOutPutViewService.refreshOutputValue(rscanDividerViewService.getId(), getControllerMap());
        rascanOutPutViewService.checkValue(0,80000);
        rscanDividerViewService.checkEnableDividerValue(0, 80000);
        refreshCapabilitesValue(rascanOutPutViewService.getOutPutId(), rascanOutPutViewService);

        // The range check for this output's divider runs in the CSI block below, after the CSI
        // refresh, with the same 0 to 24000 bounds.
        rscanOSCOutPutViewService.refreshOutputValue(rscanMDividerViewService.getId(), getControllerMap());
        rscanOSCOutPutViewService.checkValue(0, 24000);
        refreshCapabilitesValue(rscanOSCOutPutViewService.getOutPutId(), rscanOSCOutPutViewService);

        csiOutPutViewService.refreshOutputValue(csiswithcerViewService.getId(), getControllerMap());
        csiOutPutViewService.checkValue(0, 80000);
        rscanMDividerViewService.checkEnableDividerValue(0, 24000);
        refreshCapabilitesValue(csiOutPutViewService.getOutPutId(), csiOutPutViewService);

        perOutPutViewService.refreshOutputValue(ppllckswithcerViewService.getId(), getControllerMap());
        perOutPutViewService.checkValue(0,80000);
        refreshCapabilitesValue(perOutPutViewService.getOutPutId(), perOutPutViewService);

        per2OutPutViewService.refreshOutputValue(ppllckswithcerViewService.getId(), getControllerMap());
        per2OutPutViewService.checkValue(0,40000);
        refreshCapabilitesValue(per2OutPutViewService.getOutPutId(), per2OutPutViewService);

        foutOutPutViewService.refreshOutputValue(foutSettingViewService.getId(), getControllerMap());
        foutOutPutViewService.checkValue(0,24000);
        refreshCapabilitesValue(foutOutPutViewService.getOutPutId(), foutOutPutViewService);

        iicOutPutViewService.refreshOutputValue(ppllckswithcerViewService.getId(), getControllerMap());
        iicOutPutViewService.checkValue(0,40000);
        refreshCapabilitesValue(iicOutPutViewService.getOutPutId(), iicOutPutViewService);

        // Publishes the RLIN frequency before division. Dividing by 1/divide multiplies by divide,
        // so with output 10000 and divide 4 the stored value is 10000*1000*4 = 40,000,000. A
        // divide of 0 makes the dividor Infinity, and the value becomes 0.0.
        refreshCapabilitesValue("rlinoutputorigin", rlinOutPutViewService, 1.0/rlinDividerViewService.getDivide());

    }

    /**
     * Like the two-argument form, except the scaled frequency is divided by dividor. A zero
     * frequency does not clear the effective flag here.
     */
    public void refreshCapabilitesValue(String key, CommonOutputService relocateController, double dividor){
        CapabilityBinding capabilityBinding = getCapabilityBinding(key,relocateController.getFunId());
        setEffectiveOutPutController(key, relocateController);
        capabilityBinding.setAttribute("name",relocateController.getOutputTitle());
        if(!(relocateController.getDisable())) {
            // The stored value changes only when the output can produce one and the new value
            // differs. Otherwise the previous value stays, while the binding is still marked
            // effective.
            if(relocateController.getCanOutPut() && outPutValueChange(capabilityBinding, relocateController.getOutPutFrequency() * 1000 / dividor)) {
                capabilityBinding.setAttribute("outputValue", relocateController.getOutPutFrequency() * 1000 / dividor);
            }
            capabilityBinding.setEffective(true);
        }else{
            capabilityBinding.setEffective(false);
        }
    }

    /**
     * Publishes an output's frequency, scaled by 1000, under outPutId and keeps the binding's name
     * in step with the output title.
     */
    public void refreshCapabilitesValue(String outPutId, CommonOutputService outPutController){
        CapabilityBinding capabilityBinding = getCapabilityBinding(outPutId,outPutController.getFunId());
        setEffectiveOutPutController(outPutId, outPutController);
        capabilityBinding.setAttribute("name",outPutController.getOutputTitle());
        if(!(outPutController.getDisable())) {
            if(outPutController.getCanOutPut() && outPutValueChange(capabilityBinding, outPutController.getOutPutFrequency() * 1000)) {
                capabilityBinding.setAttribute("outputValue", outPutController.getOutPutFrequency() * 1000);
            }
            capabilityBinding.setEffective(true);
        }else{
            capabilityBinding.setEffective(false);

        }
        // Runs after the update above, so a zero frequency turns the binding off even when it is
        // enabled. Any older nonzero outputValue is left stored, but getOutputValue then reports
        // "-".
        if(outPutController.getOutPutFrequency() == 0){
            capabilityBinding.setEffective(false);

        }
    }

    /**
     * Returns true when nothing has been stored yet or the stored value differs. outFrequecy is
     * boxed to Double for the equals comparison.
     */
    private boolean outPutValueChange(CapabilityBinding capabilityBinding, double outFrequecy){
        if (capabilityBinding.getAttribute("outputValue") != null && capabilityBinding.getAttribute("outputValue").equals(outFrequecy)) {
            return false;
        }else{
            return true;
        }
    }

    private void setEffectiveOutPutController(String outPutId, CommonOutputService outPutController) {
        // The first controller stored for an id is kept. "cpuoutputl" and "rlinoutputorigin" are
        // kept out of outPutMap, so they get capability bindings but no report rows.
        if (!outPutMap.containsKey(outPutId) && !outPutId.equals("cpuoutputl") && !outPutId.equals("rlinoutputorigin")) {
            outPutMap.put(outPutId, outPutController);
        }
    }

    /**
     * Bindings are created lazily, once per id, and registered with the project's dependence
     * service at creation. A later call with a different funId does not change the funId stored on
     * an existing binding.
     */
    private CapabilityBinding getCapabilityBinding(String id,String funId){
        if(!capabilityMap.containsKey(id)){
            CapabilityBinding capabilityBinding = new CapabilityBinding();
            capabilityBinding.setNamespace(NameSpace + id);
            capabilityBinding.setId(id);
            capabilityBinding.setFunId(funId);
            capabilityMap.put(id,capabilityBinding);
            ClockPlugin.getDependenceServiceEntry(optionService.getProject()).addCapability(capabilityBinding);
        }

        return (CapabilityBinding) capabilityMap.get(id);
    }

    /**
     * Disposes the base service, then each service in the controller map; outputs held only in
     * fields are not disposed here. Capabilities are then unregistered and the cache emptied, as
     * in clearCache.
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
    @Override
    public double getOutPutFrequency() {
        // The device service itself reports no frequency; frequencies come from its output
        // services.
        return 0;
    }

    /**
     * Gives "-" when the id has no binding or the binding is not effective. Otherwise
     * String.valueOf renders the stored value, which gives "null" if an effective binding never
     * received an outputValue.
     */
    private String getOutputValue(String id ) {
        CapabilityBinding cBinding = (CapabilityBinding) capabilityMap.get(id);
        if(cBinding != null && cBinding.getEffective()) {
            return String.valueOf(cBinding.getAttribute("outputValue"));
        }else {
            return "-";
        }

    }

    /**
     * Builds one row per outPutMap entry: the output title and its published value. Rows are
     * numbered from 0 in the map's iteration order. The table takes its labels from the page
     * Messages and both properties bundles. With no outputs, only a message is added.
     */
    @Override
    public void generateReport(SectionItem sectionItem) {
        if(!outPutMap.isEmpty()) {

            sectionItem.addStringTextItem(new StringText(com.velrator.smc.tools.clocks.page.Messages.ClockPage_Message1));
            List<Column> headercolumns = new ArrayList<Column>();
            headercolumns.add(new Column(com.velrator.smc.tools.clocks.page.Messages.ClockPage_ClockSource));
            headercolumns.add(new Column(com.velrator.smc.tools.clocks.page.Messages.ClockPage_SourceFrequency));
            HashMap<Integer, List<CellData>> content = new HashMap<Integer, List<CellData>>();
            int rowNum = 0;
            for(Map.Entry<String, CommonOutputService> output : outPutMap.entrySet()) {
                List<CellData> datas = new ArrayList<CellData>();
                content.put(rowNum, datas);
                datas.add(new CellData(output.getValue().getOutputTitle()));
                if(getOutputValue(output.getKey()) == null) {
                    datas.add(new CellData("-"));
                }else {
                    datas.add(new CellData(getOutputValue(output.getKey())));
                }
                rowNum++;
            }
            TableX table = new TableX(headercolumns, content, com.velrator.smc.tools.clocks.page.Messages.Clock_ClockValueSettings, com.velrator.smc.tools.clocks.page.Messages.class.getResource("messages.properties"), com.velrator.smc.tools.clocks.page.Messages.class.getResource("messages_ja.properties"));
            sectionItem.addTableItem(table);

        }else{
            sectionItem.addStringTextItem(new StringText(com.velrator.smc.tools.clocks.page.Messages.ClockPage_Message));
        }
    }
    @Override
    public boolean checkValueError() {
        // Reflects the state as of the last checkRSCAN2Value call, not a fresh check.
        return hasConflict;
    }

    @Override
    public String getLSIntOSCClockValue() {
        // Fixed values; no option is read for the internal oscillators.
        return "240000";
    }

    @Override
    public String getHSIntOSCClockValue() {
        return "8000000";
    }

    @Override
    public String getMainClockValue() {
        // Maps the four main_frequency choices to strings; for example, main_frequency_20 gives
        // "20000000". Null is returned when the option is missing, disabled, or set to any other
        // choice, since mainOSCFrequency then stays null.
        String mainOSCFrequency = null;
        OptionItem optMainOSC = optionService.getOptionItem("main_frequency");
        if(null == optMainOSC){
            return null;
        }
        if(optMainOSC.getEnable()){
            switch(optMainOSC.getSelection()) {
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
            }
            return mainOSCFrequency;
        }else{
            return null;
        }
    }

    @Override
    public String getSubClockValue() {
        // Only the presence of sub_frequency is checked, not its selection. The fixed value is
        // returned only while some consumer actually uses the sub clock.
        OptionItem optSubOSC = optionService.getOptionItem("sub_frequency");
        if((null != optSubOSC) && isSubClockEnable()){
            return "32768";
        }else{
            return null;
        }
    }

    /**
     * The sub clock counts as used when RTCA takes it with its divider not disabled, or when FOUT
     * takes it. If any of the three options is missing, the result is false.
     */
    private boolean isSubClockEnable() {
        OptionItem optCLKRTCASource = optionService.getOptionItem("rtcaswitcher");
        OptionItem optCLKRTCADivider = optionService.getOptionItem("rtca_divider");
        OptionItem optFOUTSource = optionService.getOptionItem("foutswitcher");
        if((null == optCLKRTCASource) || (null == optCLKRTCADivider) || (null == optFOUTSource)){
            return false;
        }else if((optCLKRTCASource.isActive("sub_rtcaswitcher") && !optCLKRTCADivider.isActive("rtca_divider_disable")) || optFOUTSource.isActive("sub_foutswitcher")){
            return true;
        }else{
            return  false;
        }
    }

}
