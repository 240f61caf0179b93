/*
 * Builds the settings page for one PWM mode timer channel and binds each widget to its
 * configuration option. initializeOption runs first. It takes the channel name from the
 * allocator's display string and classifies it as a 2-pin or 4-pin channel. It reads the platform
 * and the filter's "Mode" selection, fetches every option into fields, and relabels the pins for
 * PWM1 or PWM2. initializeUI then reads those fields and attaches binding objects. It skips
 * widgets that are already disposed and, in some places, options that came back null, so it relies
 * on initializeOption having filled the fields first.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.pwmmode.ip3.ui;

import com.velrator.smc.service.platform.IPlatform;
import com.velrator.smc.service.platform.IPlatformService;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.CheckButtonBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.CheckButtonSelectionBindingToOptionSelection;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ComboBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelEnableBindingToOptionEnable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelTextBindingToItemActualValue;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.TextBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.filter.FilterOption;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.InputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.pwmmode.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.pwmmode.PWMPlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.pwmmode.ip.ui.AbstractPWMLayout;
import com.velrator.smc.tools.swcomponent.codegenerator.pwmmode.rx64m.RX64MPWMFilter;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import java.util.Arrays;
import java.util.Iterator;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.wb.swt.SWTResourceManager;
import org.osgi.framework.ServiceReference;

/**
 * UI class for PWM Mode module.
 * 
 * 
 */
public class PWMComposite extends AbstractPWMLayout {
    /**
     * Exact display names of channels with four I/O pins; resource must match one entry in full,
     * so "MTU3" sets is4Pin while "MTU3A" would not.
     */
    protected static final String[] channels4Pin = { "MTU0", "MTU3", "MTU4", "MTU6", "MTU7", "MTU9", "TPU0", "TPU3" };
    /**
     * Exact display names of channels with two I/O pins; a name in neither table leaves both
     * is2Pin and is4Pin false.
     */
    protected static final String[] channels2Pin = { "MTU1", "MTU2", "TPU1", "TPU2", "TPU4", "TPU5" };
    
    /**
     * True when the filter's Mode selection id is "Pwm1", or when the filter has no Mode option at
     * all (see getFilterMode); it picks the IOB/IOD option ids and label texts.
     */
    protected boolean isPwm1;
    /**
     * Raw "PinCount" property string of the project's platform, stored by initializeOption.
     */
    protected String pinCount;
    
    // option
    protected IOption optSync;
    protected IOption optClrSrc;
    protected IOption optCntClk;
    protected IOption optClkEdg;
    protected IOption optExtNoiseA;
    protected IOption optExtNoiseB;
    protected IOption optExtNoiseC;
    protected IOption optExtNoiseD;
    protected IOption optExtNoiseClk;
    protected IOption optSyn0A;
    protected IOption optSyn0B;
    protected IOption optSyn0C;
    protected IOption optSyn0D;
    protected IOption optSyn1A;
    protected IOption optSyn1B;
    protected IOption optSyn2A;
    protected IOption optSyn2B;
    protected IOption optTgrc;
    protected IOption optTgrd;
    protected IOption optTgrf;
    protected IOption optBufA;
    protected IOption optBufB;
    protected IOption optBufE;
    protected IOption optIOA;
    protected IOption optIOB;
    protected IOption optIOC;
    protected IOption optIOD;
    protected IOption optUnit;
    protected IOption optTRGAN;
    protected IOption optTRG0N;
    protected IOption optTRG4ABN;
    protected IOption optTRG4AN;
    protected IOption optTRG4BN;
    protected IOption optADtf;
    protected IOption optTgia;
    protected IOption optTgib;
    protected IOption optTgic;
    protected IOption optTgid;
    protected IOption optTgie;
    protected IOption optTgif;
    protected IOption optTciv;
    protected IOption optPrioA;
    protected IOption optPrioB;
    protected IOption optPrioC;
    protected IOption optPrioD;
    protected IOption optPrioE;
    protected IOption optPrioF;
    protected IOption optPrioV;
    protected IOption optMultiIntTgiaEnable;
    protected IOption optMultiIntTgibEnable;
    protected IOption optMultiIntTgicEnable;
    protected IOption optMultiIntTgidEnable;
    protected IOption optMultiIntTgieEnable;
    protected IOption optMultiIntTgifEnable;
    protected IOption optMultiIntTcivEnable;

    // variable
    protected IDynamicItem valPeriod;
    protected IDynamicItem valTgra;
    protected IDynamicItem valTgrb;
    /**
     * valTgrc/valTgrd stay null unless the option source has "TGRCValue"; valTgre/valTgrf likewise
     * depend on "TGREValue".
     */
    protected IDynamicItem valTgrc;
    protected IDynamicItem valTgrd;
    protected IDynamicItem valTgre;
    protected IDynamicItem valTgrf;
    /**
     * The four cycle values are read only when the "TRG4ABN" option exists; otherwise they stay
     * null.
     */
    protected IDynamicItem valCycA;
    protected IDynamicItem valCycAb;
    protected IDynamicItem valCycB;
    protected IDynamicItem valCycBb;
    
    protected InputSocket inputPclk;

    public PWMComposite(Composite parent, int style) {
        super(parent, style);
    }

    // ////////////////////////////////////////// initialize operation
    // ///////////////////////////////////////////
    @Override
    protected void initializeOption() {
        // get channel display name
        resource = getAllocatable().getAllocator().getDisplay();
        // get channel number string
        chanNo = resource.replaceAll("\\D+", "");
        // get IP name
        ip = resource.replaceAll("[0-9]", "");
        
        // The lines above derive two strings from the display name: "\\D+" strips every non-digit
        // run and "[0-9]" strips digits, so "MTU3" gives chanNo "3" and ip "MTU". Here the full
        // name is matched against the pin tables.
        is2Pin = Arrays.asList(channels2Pin).contains(resource);
        is4Pin = Arrays.asList(channels4Pin).contains(resource);
 
        // Looks up the platform service through the plugin's OSGi context, reads the project's
        // platform, and then ungets the service reference once the platform object is in hand.
        ISMCProject smcProject = getAllocatable().getAllocator().getContext().getProject();
        ServiceReference<IPlatformService> refService = PWMPlugin.getContext().getServiceReference(IPlatformService.class);
        IPlatformService platformService = PWMPlugin.getContext().getService(refService);
        IPlatform platform = platformService.getServiceEntry(smcProject).getPlatform();
        PWMPlugin.getContext().ungetService(refService);
       
        // get pin count
        pinCount = platform.getProperty("PinCount");
       
        // Called with the platform before the mode and options are read; getIOOptions later
        // consults the noIOC and noIOD flags.
        setNonexistPin(platform);
  
        // get PWM mode
        isPwm1 = getFilterMode().equals("Pwm1");

        // get options
        getOptions();

        // update UI operation
        updateLayoutbyMode();

        // update UI operation
        updateLayoutbyChan(this);
    }

    /**
     * The B pin label, and the D pin label only on 4-pin channels, switch between the PWM1 and
     * PWM2 texts. This must run after isPwm1 is set.
     */
    @Override
    protected void updateLayoutbyMode() {
        // update UI operation
        if (isPwm1) {
            lblIOB.setText(Messages.textlblBpinPwm1);
            if (is4Pin) {
                lblIOD.setText(Messages.textlblDpinPwm1);
            }
        } else {
            lblIOB.setText(Messages.textlblBpinPwm2);
            if (is4Pin) {
                lblIOD.setText(Messages.textlblDpinPwm2);
            }
        }
    }

    /**
     * Scans the filter's options for the one with id "Mode" and returns the id of its selected
     * entry, or "Pwm1" if none is found. The filter is cast through Object to RX64MPWMFilter, so
     * any other filter type throws ClassCastException.
     */
    protected String getFilterMode() {
        // get filter mode
        RX64MPWMFilter filter = (RX64MPWMFilter) (Object) getAllocatable().getAllocator().getContext().getFilter();
        Iterator iterator = filter.getOptions().iterator();
        while (iterator.hasNext()) {
            FilterOption opt = (FilterOption) iterator.next();
            if (opt.getId().equals("Mode")) {
                return opt.getSelection().getId();
            }
        }
        // return default value
        return "Pwm1";
    }

    /**
     * Fills every option field by string id. Ids absent for this channel are treated as null, as
     * the checks below and in initializeUI show. This must run after isPwm1 is set, because
     * getIOOptions picks ids by mode.
     */
    protected void getOptions() {
        // get option
        IAllocatableOptionSource options = getAllocatable().getAdapter(IAllocatableOptionSource.class);
        // get options
        optSync = options.getOption("Sync");
        optClrSrc = options.getOption("ClrSrc");
        optCntClk = options.getOption("CntClk");
        optClkEdg = options.getOption("ClkEdg");
        getExtClkOptions(options);
        optTgrc = options.getOption("Tgrc");
        optTgrd = options.getOption("Tgrd");
        optTgrf = options.getOption("Tgrf");
        optBufA = options.getOption("BufA");
        optBufB = options.getOption("BufB");
        optBufE = options.getOption("BufE");
        getIOOptions(options);
        optTRGAN = options.getOption("TRGAN");
        optTRG0N = options.getOption("TRG0N");
        optTRG4ABN = options.getOption("TRG4ABN");
        optTRG4AN = options.getOption("TRG4AN");
        optTRG4BN = options.getOption("TRG4BN");
        optADtf = options.getOption("ADtf");
        optTgia = options.getOption("Tgia");
        optTgib = options.getOption("Tgib");
        optTgic = options.getOption("Tgic");
        optTgid = options.getOption("Tgid");
        optTgie = options.getOption("Tgie");
        optTgif = options.getOption("Tgif");
        optTciv = options.getOption("Tciv");
        optPrioA = options.getOption("PrioA");
        optPrioB = options.getOption("PrioB");
        optPrioC = options.getOption("PrioC");
        optPrioD = options.getOption("PrioD");
        optPrioE = options.getOption("PrioE");
        optPrioF = options.getOption("PrioF");
        optPrioV = options.getOption("PrioV");
        getMultiIntOptions(options);
        optUnit = options.getOption("Unit");

        // get variables
        valPeriod = (IDynamicItem) options.getOption("PeriodValue").getSelection();
        // PeriodValue, TGRAValue and TGRBValue are dereferenced without a null check, so every
        // channel must provide them.
        valTgra = (IDynamicItem) options.getOption("TGRAValue").getSelection();
        valTgrb = (IDynamicItem) options.getOption("TGRBValue").getSelection();

        // Presence of TGRCValue alone decides whether TGRDValue is also read, so the two must come
        // as a pair; the same holds for TGREValue and TGRFValue below.
        if (options.getOption("TGRCValue") != null) {
            valTgrc = (IDynamicItem) options.getOption("TGRCValue").getSelection();
            valTgrd = (IDynamicItem) options.getOption("TGRDValue").getSelection();
        }
        if (options.getOption("TGREValue") != null) {
            valTgre = (IDynamicItem) options.getOption("TGREValue").getSelection();
            valTgrf = (IDynamicItem) options.getOption("TGRFValue").getSelection();
        }
        // The cycle values are gated on the TRG4ABN option rather than on the CycAValue options
        // themselves; initializeUI binds them under the matching chkTRG4ABN check.
        if (optTRG4ABN != null) {
            valCycA = (IDynamicItem) options.getOption("CycAValue").getSelection();
            valCycAb = (IDynamicItem) options.getOption("CycAbValue").getSelection();
            valCycB = (IDynamicItem) options.getOption("CycBValue").getSelection();
            valCycBb = (IDynamicItem) options.getOption("CycBbValue").getSelection();
        }
    }

    /**
     * In PWM1 mode the B and D pins use the "IOBtgrb" and "IODtgrd" ids; otherwise they use "IOB"
     * and "IOD". When noIOC or noIOD is set, the matching field is not assigned and keeps any
     * earlier value, null by default.
     */
    protected void getIOOptions(IAllocatableOptionSource options) {
        optIOA = options.getOption("IOA");
        if (isPwm1) {
            optIOB = options.getOption("IOBtgrb");
        } else {
            optIOB = options.getOption("IOB");
        }
        if (!noIOC)
            optIOC = options.getOption("IOC");
        if (!noIOD) {
            if (isPwm1) {
                optIOD = options.getOption("IODtgrd");
            } else {
                optIOD = options.getOption("IOD");
            }
        }
    }
    
    /**
     * Fetches the external-clock noise-filter options and the sync-clear options unconditionally.
     * initializeUI null-checks only the four noise-filter options; the sync-clear ones are bound
     * whenever grpSynClr is alive.
     */
    protected void getExtClkOptions(IAllocatableOptionSource options) {
        optExtNoiseA = options.getOption("ExtNoiseA");
        optExtNoiseB = options.getOption("ExtNoiseB");
        optExtNoiseC = options.getOption("ExtNoiseC");
        optExtNoiseD = options.getOption("ExtNoiseD");
        optExtNoiseClk = options.getOption("ExtNoiseClk");
        optSyn0A = options.getOption("SynClr0A");
        optSyn0B = options.getOption("SynClr0B");
        optSyn0C = options.getOption("SynClr0C");
        optSyn0D = options.getOption("SynClr0D");
        optSyn1A = options.getOption("SynClr1A");
        optSyn1B = options.getOption("SynClr1B");
        optSyn2A = options.getOption("SynClr2A");
        optSyn2B = options.getOption("SynClr2B");
    }

    /**
     * A missing id leaves the field null, and initializeMultiIntUI then leaves that checkbox
     * unbound.
     */
    protected void getMultiIntOptions(IAllocatableOptionSource options) {
        optMultiIntTgiaEnable = options.getOption("MultiIntTgiaEnable");
        optMultiIntTgibEnable = options.getOption("MultiIntTgibEnable");
        optMultiIntTgicEnable = options.getOption("MultiIntTgicEnable");
        optMultiIntTgidEnable = options.getOption("MultiIntTgidEnable");
        optMultiIntTgieEnable = options.getOption("MultiIntTgieEnable");
        optMultiIntTgifEnable = options.getOption("MultiIntTgifEnable");
        optMultiIntTcivEnable = options.getOption("MultiIntTcivEnable");
    }

    // ///////////////////////////////////////////////// de-initialize
    // operations ////////////////////////////
    @Override
    protected void deinitializeOption() {
    }
    
    // ///////////////////////////////////////////////// initialize UI
    // operations ////////////////////////////
    @Override
    protected void initializeUI() {
        // Fetched again here because the cycle labels below bind to the "Cyc...Value" options
        // themselves, while the fields only hold their selected items.
        IAllocatableOptionSource options = getAllocatable().getAdapter(IAllocatableOptionSource.class);
        // Sync
        new CheckButtonBindingItem(chkSync, optSync.getItem("Enable"));
        new LabelVisibleBindingItem(lblSync, optSync.getItem("Enable"));

        // Clr Src
        new ComboBindingOption(cmbClrSrc, optClrSrc);

        // Count Clk
        new ComboBindingOption(cmbCntClk, optCntClk);
        
        // Clk Edge
        new ComboBindingOption(cmbClkEdg, optClkEdg);

        // Cascade
        new LabelVisibleBindingToOption(lblCascade, optCntClk, new String[] { "CasMtu2", "CasTpu2", "CasTpu5" });

        // Ext Clk
        if (!grpExtClk.isDisposed()) {
            // Each noise-filter checkbox is bound only when the widget is alive and its option
            // exists. The clock label and combo below are bound with no such check whenever the
            // group is alive.
            if (!chkExtNoiseA.isDisposed() && optExtNoiseA != null)
                new CheckButtonBindingItem(chkExtNoiseA, optExtNoiseA.getItem("Enable"));
            if (!chkExtNoiseB.isDisposed() && optExtNoiseB != null)
                new CheckButtonBindingItem(chkExtNoiseB, optExtNoiseB.getItem("Enable"));
            if (!chkExtNoiseC.isDisposed() && optExtNoiseC != null)
                new CheckButtonBindingItem(chkExtNoiseC, optExtNoiseC.getItem("Enable"));
            if (!chkExtNoiseD.isDisposed() && optExtNoiseD != null)
                new CheckButtonBindingItem(chkExtNoiseD, optExtNoiseD.getItem("Enable"));
            new LabelEnableBindingToOptionEnable(lblExtNoiseClk, optExtNoiseClk);
            new ComboBindingOption(cmbExtNoiseClk, optExtNoiseClk);
        } 

        // Text Period
        new TextBindingItem(txtPeriod, valPeriod);

        // Combo Unit
        new ComboBindingOption(cmbUnit, optUnit);

        // Label Period Val
        new LabelTextBindingToItemActualValue(lblPeriodVal, valPeriod);
        // Fixed colour applied once; the bindings below then control only the label's text and
        // enabled state, both driven by the Unit option.
        lblPeriodVal.setForeground(SWTResourceManager.getColor(36));
        new LabelEnableBindingToOptionEnable(lblPeriodVal, optUnit);

        // Label Period
        new LabelEnableBindingToOptionEnable(lblPeriod, optUnit);

        // Text TGRA
        new TextBindingItem(txtTgra, valTgra);

        // Text TGRB
        new TextBindingItem(txtTgrb, valTgrb);

        // Text TGRA Disable
        new TGRTextEditableBinding(txtTgra, optClrSrc.getItem("TGRA"), valPeriod);

        // Text TGRB Disable
        new TGRTextEditableBinding(txtTgrb, optClrSrc.getItem("TGRB"), valPeriod);

        // TGRC/TGRD combos, texts and editable bindings are all gated on cmbTgrc alone. As with
        // TGRA/TGRB above, each TGRTextEditableBinding makes its text read-only and fills it with
        // the period value whenever the clear source's matching item is active.
        if (!cmbTgrc.isDisposed()) {
            // Combo TGRC mode
            new ComboBindingOption(cmbTgrc, optTgrc);

            // Combo TGRD mode
            new ComboBindingOption(cmbTgrd, optTgrd);

            // Text TGRC
            new TextBindingItem(txtTgrc, valTgrc);

            // Text TGRD
            new TextBindingItem(txtTgrd, valTgrd);

            // Text TGRC Disable
            new TGRTextEditableBinding(txtTgrc, optClrSrc.getItem("TGRC"), valPeriod);

            // Text TGRD Disable
            new TGRTextEditableBinding(txtTgrd, optClrSrc.getItem("TGRD"), valPeriod);
        }

        // TGRE/TGRF are gated on cmbTgrf and get no TGRTextEditableBinding, so their texts stay
        // editable whatever the clear source is.
        if (!cmbTgrf.isDisposed()) {
            // Combo TGRF mode
            new ComboBindingOption(cmbTgrf, optTgrf);

            // Text TGRE
            new TextBindingItem(txtTgre, valTgre);

            // Text TGRF
            new TextBindingItem(txtTgrf, valTgrf);
        }

        // BufA and BufB are bound together under cmbBufA's state; BufE is checked separately
        // below.
        if (!cmbBufA.isDisposed()) {
            // Combo BufA
            new ComboBindingOption(cmbBufA, optBufA);

            // Combo BufB
            new ComboBindingOption(cmbBufB, optBufB);
        }

        if (!cmbBufE.isDisposed()) {
            // Combo BufE
            new ComboBindingOption(cmbBufE, optBufE);
        }

        // Combo IOA
        new ComboBindingOption(cmbIOA, optIOA);

        // Combo IOB
        if (!cmbIOB.isDisposed()) {
            // optIOB holds whichever id getIOOptions chose for the current mode, so the combo
            // shows the PWM1 or PWM2 variant of the B pin setting.
            new ComboBindingOption(cmbIOB, optIOB);
            // Label IOB
            new LabelEnableBindingToOptionEnable(lblIOB, optIOB);
        }

        // Combo IOC
        if (!cmbIOC.isDisposed()) {
            // Bound only while cmbIOC is alive; optIOC was fetched only when noIOC is false.
            new ComboBindingOption(cmbIOC, optIOC);
            // Label IOC
            new LabelEnableBindingToOptionEnable(lblIOC, optIOC);
        }

        // Combo IOD
        if (!cmbIOD.isDisposed()) {
            // Same pattern for the D pin, with optIOD holding the mode-specific id.
            new ComboBindingOption(cmbIOD, optIOD);
            // Label IOD
            new LabelEnableBindingToOptionEnable(lblIOD, optIOD);
        }

        // Single-interrupt enables and priorities are bound first, then the multi-interrupt
        // checkboxes.
        addIntBindings();
        initializeMultiIntUI();

        // The TRG4AN/TRG4BN checks, cycle labels and texts, and ADtf are bound only when
        // chkTRG4ABN is alive. They rely on valCyc* being non-null, which getOptions guarantees
        // only when optTRG4ABN exists.
        if (!grpADset.isDisposed()) {
            // Check TRGAN
            new CheckButtonSelectionBindingToOptionSelection(chkTRGAN, optTRGAN.getItem("Enable"));
            if (!chkTRG0N.isDisposed())
                new CheckButtonSelectionBindingToOptionSelection(chkTRG0N, optTRG0N.getItem("Enable"));
            if (!chkTRG4ABN.isDisposed()) {
                new CheckButtonSelectionBindingToOptionSelection(chkTRG4ABN, optTRG4ABN.getItem("Enable"));
                // Check TRG4AN
                new CheckButtonBindingItem(chkTRG4AN, optTRG4AN.getItem("Enable"));
                // Check TRG4BN
                new CheckButtonBindingItem(chkTRG4BN, optTRG4BN.getItem("Enable"));
                // Label Cyc A
                new LabelEnableBindingToOptionEnable(lblCycA, options.getOption("CycAValue"));
                // Text Cyc A
                new TextBindingItem(txtCycA, valCycA);

                // Label Cyc Ab
                new LabelEnableBindingToOptionEnable(lblCycAb, options.getOption("CycAbValue"));
                // Text Cyc Ab
                new TextBindingItem(txtCycAb, valCycAb);

                // Label Cyc B
                new LabelEnableBindingToOptionEnable(lblCycB, options.getOption("CycBValue"));
                // Text Cyc B
                new TextBindingItem(txtCycB, valCycB);

                // Label Cyc Bb
                new LabelEnableBindingToOptionEnable(lblCycBb, options.getOption("CycBbValue"));
                // Text Cyc Bb
                new TextBindingItem(txtCycBb, valCycBb);

                // Check ADtf
                new CheckButtonBindingItem(chkADtf, optADtf.getItem("Enable"));
            }
        }

        // No null checks on optSyn*, so whenever grpSynClr is alive all eight SynClr options must
        // exist.
        if (!grpSynClr.isDisposed()) {
            // Synchronous Clear TGRA_0
            new CheckButtonBindingItem(chkSyn0A, optSyn0A.getItem("Enable"));
            // Synchronous Clear TGRB_0
            new CheckButtonBindingItem(chkSyn0B, optSyn0B.getItem("Enable"));
            // Synchronous Clear TGRC_0
            new CheckButtonBindingItem(chkSyn0C, optSyn0C.getItem("Enable"));
            // Synchronous Clear TGRD_0
            new CheckButtonBindingItem(chkSyn0D, optSyn0D.getItem("Enable"));
            // Synchronous Clear TGRA_1
            new CheckButtonBindingItem(chkSyn1A, optSyn1A.getItem("Enable"));
            // Synchronous Clear TGRB_1
            new CheckButtonBindingItem(chkSyn1B, optSyn1B.getItem("Enable"));
            // Synchronous Clear TGRA_2
            new CheckButtonBindingItem(chkSyn2A, optSyn2A.getItem("Enable"));
            // Synchronous Clear TGRB_2
            new CheckButtonBindingItem(chkSyn2B, optSyn2B.getItem("Enable"));
        }
    }

    /**
     * The TGIA, TCIV and TGIB checks and the A and V priorities are always bound. The remaining
     * controls are gated on one widget of each pair: chkTgic covers TGID, chkTgie covers TGIF,
     * cmbPrioC covers D, and cmbPrioE covers F.
     */
    protected void addIntBindings() {
        // Interrupt
        new CheckButtonBindingItem(chkTgia, optTgia.getItem("Enable"));
        new ComboBindingOption(cmbPrioA, optPrioA);
        new LabelEnableBindingToOptionEnable(lblPrioA, optPrioA);
        new CheckButtonBindingItem(chkTciv, optTciv.getItem("Enable"));
        new ComboBindingOption(cmbPrioV, optPrioV);
        new LabelEnableBindingToOptionEnable(lblPrioV, optPrioV);
        new CheckButtonBindingItem(chkTgib, optTgib.getItem("Enable"));
        if (!cmbPrioB.isDisposed()) {
            new ComboBindingOption(cmbPrioB, optPrioB);
            new LabelEnableBindingToOptionEnable(lblPrioB, optPrioB);
        }
        if (!chkTgic.isDisposed()) {
            new CheckButtonBindingItem(chkTgic, optTgic.getItem("Enable"));
            new CheckButtonBindingItem(chkTgid, optTgid.getItem("Enable"));
        }
        if (!chkTgie.isDisposed()) {
            new CheckButtonBindingItem(chkTgie, optTgie.getItem("Enable"));
            new CheckButtonBindingItem(chkTgif, optTgif.getItem("Enable"));
        }
        if (!cmbPrioC.isDisposed()) {
            new ComboBindingOption(cmbPrioC, optPrioC);
            new ComboBindingOption(cmbPrioD, optPrioD);
            new LabelEnableBindingToOptionEnable(lblPrioC, optPrioC);
            new LabelEnableBindingToOptionEnable(lblPrioD, optPrioD);
        }
        if (!cmbPrioE.isDisposed()) {
            new ComboBindingOption(cmbPrioE, optPrioE);
            new ComboBindingOption(cmbPrioF, optPrioF);
            new LabelEnableBindingToOptionEnable(lblPrioE, optPrioE);
            new LabelEnableBindingToOptionEnable(lblPrioF, optPrioF);
        }
    }
    
    /**
     * Multi-interrupt checkboxes bind to each option's "Check" item, unlike the "Enable" item used
     * elsewhere. A null option skips its checkbox, whether or not that widget exists.
     */
    protected void initializeMultiIntUI() { 
        if (optMultiIntTgiaEnable != null) {       
            new CheckButtonBindingItem(chkMultiIntTgia, optMultiIntTgiaEnable.getItem("Check"));
        }
        if (optMultiIntTgibEnable != null) {
            new CheckButtonBindingItem(chkMultiIntTgib, optMultiIntTgibEnable.getItem("Check"));
        }
        if (optMultiIntTgicEnable != null) {
            new CheckButtonBindingItem(chkMultiIntTgic, optMultiIntTgicEnable.getItem("Check"));
        }
        if (optMultiIntTgidEnable != null) { 
            new CheckButtonBindingItem(chkMultiIntTgid, optMultiIntTgidEnable.getItem("Check"));
        }
        if (optMultiIntTgieEnable != null) {
            new CheckButtonBindingItem(chkMultiIntTgie, optMultiIntTgieEnable.getItem("Check"));
        }
        if (optMultiIntTgifEnable != null) {
            new CheckButtonBindingItem(chkMultiIntTgif, optMultiIntTgifEnable.getItem("Check"));
        }
        if (optMultiIntTcivEnable != null) {
            new CheckButtonBindingItem(chkMultiIntTciv, optMultiIntTcivEnable.getItem("Check"));
        } 
    }
     
    // ///////////////////////////////////////////////// de-initializing UI operation ////////////////////////////
    @Override
    protected void deinitializeUI() {
    }

}
