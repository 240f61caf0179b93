/*
 * Binds the SWT controls of a timer channel page to its device option model, and converts timer
 * register entries between time units and raw counts. initializeUI wires one listener per check
 * box, combo and text field, and deinitializeUI removes the same listener instances. Both skip
 * controls that are disposed or whose option is null. setCntRange derives the counter clock and
 * the valid range for one register's scale. It stores that range per register, then calls
 * updateCntText, which validates the text and writes the register value (count minus one) into a
 * dynamic item and a hex tag. The scratch fields cntMin, cntMax, unitId and isInt are shared
 * between these steps, so each register's range must be computed before its text is checked. The
 * enable methods switch dependent labels, combos and groups on or off from the check box and
 * option states.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.normalmode.ip.ui;

import com.velrator.smc.common.utility.MyControlDecoration;
import com.velrator.smc.service.message.IMessageService;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.normalmode.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.normalmode.NMPlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.IAllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;

import java.util.Locale;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.MouseAdapter;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;
import org.eclipse.wb.swt.SWTResourceManager;

/**
 * Abstract page base that adds listener wiring and value conversion on top of the inherited
 * controls. None of the option, dynamic item or message service fields are assigned in this class.
 * Apart from the few options checked for null, they must be set before initializeUI or any update
 * method runs, because those methods dereference them directly.
 */
public abstract class AbstractNMComposite extends AbstractNMLayout {
    /*-----------------------------------------------------------------------------------------
        VARIABLES
    -----------------------------------------------------------------------------------------*/
    // common
    protected IMessageService messageService;

    // count value character string
    protected double pclk     = 6000.0;      // default PCLK: 6MHz
    /**
     * Counter clock in the same units as pclk; it starts equal to pclk. setCntRange recomputes it
     * for time scales as pclk times the edge factor over the divider. updateCntText converts with
     * whatever value the most recent setCntRange call left, so every register shares one clock
     * value.
     */
    protected double cntClk   = pclk;        // Default counter clock: PCLK
    /**
     * Multiplier from the count/clock ratio to the displayed time unit. setCntRange sets it to 1
     * for "ms", 1000 for "us", 1000000 for "ns" and 0 for any other scale id, such as "cnt".
     */
    protected double unitScale = 1000;        // Display in us
    /**
     * Scratch range for the register being processed. setCntRange, updateCNTMinMax and
     * updateMinMax all overwrite it, so its value only means something right after one of them has
     * run for the register at hand.
     */
    protected double cntMin, cntMax;         // Minimum and maximum counts
    /**
     * Per-register copies of the range, stored by updateActLbl once setCntRange finishes for that
     * register's scale option. They are read back into cntMin and cntMax before validation and
     * before range messages are shown.
     */
    protected double cntAMin, cntAMax;       // Minimum and maximum counts for TGRA
    protected double cntBMin, cntBMax;       // Minimum and maximum counts for TGRB
    protected double cntCMin, cntCMax;       // Minimum and maximum counts for TGRC
    protected double cntDMin, cntDMax;       // Minimum and maximum counts for TGRD
    protected double cntEMin, cntEMax;       // Minimum and maximum counts for TGRE
    protected double cntFMin, cntFMax;       // Minimum and maximum counts for TGRF
    /**
     * Register value (count minus one) last written by updateCntText for an enabled TGR field.
     * Before any such write it holds 100.
     */
    protected long   cycReg       = 100;    // Cycle register value
    
    protected boolean isNm1;
    /**
     * Scale id of the register being processed. setCntRange and updateCNTMinMax set it, and
     * updateCntText passes it to UIConstants.getCntRange to format the out-of-range message.
     */
    private String    unitId;
    /**
     * True when the current register's scale is "cnt". updateCntText then parses decimal input as
     * a whole number and uses it directly as the count, with no time conversion.
     */
    private boolean   isInt;
    /**
     * Per-source interrupt enable flags written by the enablePrio methods. enableInt1 combines A
     * to D, and enableInt2 combines E, F and V, so each flag keeps its last computed value until
     * its own enablePrio method runs again.
     */
    protected boolean enIntA;
    protected boolean enIntB;
    protected boolean enIntC;
    protected boolean enIntD;
    protected boolean enIntE;
    protected boolean enIntF;
    protected boolean enIntV;

    // Device options
    protected IOption optSync;
    protected IOption optClrSrc;
    protected IOption optCntClk;
    protected IOption optClkEdg;
    protected IOption optExtNoiseA;
    protected IOption optExtNoiseB;
    protected IOption optExtNoiseC;
    protected IOption optExtNoiseD;
    protected IOption optExtNoiseClk;
    protected IOption optNoiseA;
    protected IOption optNoiseB;
    protected IOption optNoiseC;
    protected IOption optNoiseD;
    protected IOption optNoiseClk;
    protected IOption optSyn0A;
    protected IOption optSyn0B;
    protected IOption optSyn0C;
    protected IOption optSyn0D;
    protected IOption optSyn1A;
    protected IOption optSyn1B;
    protected IOption optSyn2A;
    protected IOption optSyn2B;
    protected IOption optTgra;
    protected IOption optTgraScale;
    protected IOption optTgrb;
    protected IOption optTgrbScale;
    protected IOption optTgrc;
    protected IOption optTgrcScale;
    protected IOption optTgrd;
    protected IOption optTgrdScale;
    protected IOption optTgre;
    protected IOption optTgreScale;
    protected IOption optTgrf;
    protected IOption optTgrfScale;
    protected IOption optBufA;
    protected IOption optBufB;
    protected IOption optBufE;
    protected IOption optIOA;
    protected IOption optIOB;
    protected IOption optIOC;
    protected IOption optIOD;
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
    protected IOption optTgiaMulti;
    protected IOption optTgibMulti;
    protected IOption optTgicMulti;
    protected IOption optTgidMulti;
    protected IOption optTgieMulti;
    protected IOption optTgifMulti;
    protected IOption optTcivMulti;
    protected IOption optPrioA;
    protected IOption optPrioB;
    protected IOption optPrioC;
    protected IOption optPrioD;
    protected IOption optPrioInt1;
    protected IOption optPrioE;
    protected IOption optPrioF;
    protected IOption optPrioV;
    protected IOption optPrioInt2;

    // Device dynamic items
    protected IDynamicItem valTgra;
    protected IDynamicItem valTgrb;
    protected IDynamicItem valTgrc;
    protected IDynamicItem valTgrd;
    protected IDynamicItem valTgre;
    protected IDynamicItem valTgrf;
    protected IDynamicItem valCycA;
    protected IDynamicItem valCycAb;
    protected IDynamicItem valCycB;
    protected IDynamicItem valCycBb;

    // Input Socket
    protected IInputSocket inputPclk;

    // check box SelectionListener  
    protected SelectionAdapter chkSyncSelectionListener;
    protected SelectionAdapter chkExtNoiseASelectionListener;
    protected SelectionAdapter chkExtNoiseBSelectionListener;
    protected SelectionAdapter chkExtNoiseCSelectionListener;
    protected SelectionAdapter chkExtNoiseDSelectionListener;
    protected SelectionAdapter chkNoiseASelectionListener;
    protected SelectionAdapter chkNoiseBSelectionListener;
    protected SelectionAdapter chkNoiseCSelectionListener;
    protected SelectionAdapter chkNoiseDSelectionListener;
    protected SelectionAdapter chkSyn0ASelectionListener;
    protected SelectionAdapter chkSyn0BSelectionListener;
    protected SelectionAdapter chkSyn0CSelectionListener;
    protected SelectionAdapter chkSyn0DSelectionListener;
    protected SelectionAdapter chkSyn1ASelectionListener;
    protected SelectionAdapter chkSyn1BSelectionListener;
    protected SelectionAdapter chkSyn2ASelectionListener;
    protected SelectionAdapter chkSyn2BSelectionListener;
    protected SelectionAdapter chkTRGANSelectionListener;
    protected SelectionAdapter chkTRG0NSelectionListener;
    protected SelectionAdapter chkTRG4ABNSelectionListener;
    protected SelectionAdapter chkTRG4ANSelectionListener;
    protected SelectionAdapter chkTRG4BNSelectionListener;
    protected SelectionAdapter chkADtfSelectionListener;
    protected SelectionAdapter chkTgiaSelectionListener;
    protected SelectionAdapter chkTgibSelectionListener;
    protected SelectionAdapter chkTgicSelectionListener;
    protected SelectionAdapter chkTgidSelectionListener;
    protected SelectionAdapter chkTgieSelectionListener;
    protected SelectionAdapter chkTgifSelectionListener;
    protected SelectionAdapter chkTcivSelectionListener;

    // combo SelectionListener
    protected SelectionAdapter cmbClrSrcSelectionListener = new SelectionAdapter() {              // ClearSource
        public void widgetSelected(SelectionEvent e) {
            UIConstants.changeComboSelection(optClrSrc, cmbClrSrc, UIConstants.VALS_CLRSRC);
        }
    };

    protected SelectionAdapter cmbCntClkSelectionListener = new SelectionAdapter() {             // Count Clock
        public void widgetSelected(SelectionEvent e) {
            UIConstants.changeComboSelection(optCntClk, cmbCntClk, UIConstants.VALS_CNTCLK);
        }
    };

    protected SelectionAdapter cmbClkEdgSelectionListener = new SelectionAdapter() {             // Clock Edge
        public void widgetSelected(SelectionEvent e) {
            UIConstants.changeComboSelection(optClkEdg, cmbClkEdg, UIConstants.VALS_CLKEDG);
        }
    };

    protected SelectionAdapter cmbExtNoiseClkSelectionListener = new SelectionAdapter() {         // External Noise Filter Clock
        public void widgetSelected(SelectionEvent e) {
            UIConstants.changeComboSelection(optExtNoiseClk, cmbExtNoiseClk, UIConstants.VALS_EXTNFCLK);
        }
    };

    protected SelectionAdapter cmbTgraSelectionListener = new SelectionAdapter() {               // TGRA Function
        public void widgetSelected(SelectionEvent e) {
            UIConstants.changeComboSelection(optTgra, cmbTgra, UIConstants.VALS_TGRINOUT);
        }
    };

    protected SelectionAdapter cmbTgrbSelectionListener = new SelectionAdapter() {               // TGRB Function
        public void widgetSelected(SelectionEvent e) {
            UIConstants.changeComboSelection(optTgrb, cmbTgrb, UIConstants.VALS_TGRINOUT);
        }
    };

    protected SelectionAdapter cmbTgrcSelectionListener = new SelectionAdapter() {               // TGRC Function
        public void widgetSelected(SelectionEvent e) {
            UIConstants.changeComboSelection(optTgrc, cmbTgrc, UIConstants.VALS_TGR);
        }
    };

    protected SelectionAdapter cmbTgrdSelectionListener = new SelectionAdapter() {               // TGRD Function
        public void widgetSelected(SelectionEvent e) {
            UIConstants.changeComboSelection(optTgrd, cmbTgrd, UIConstants.VALS_TGR);
        }
    };

    protected SelectionAdapter cmbTgreSelectionListener = new SelectionAdapter() {               // TGRE Function
        public void widgetSelected(SelectionEvent e) {
            UIConstants.changeComboSelection(optTgre, cmbTgre, UIConstants.VALS_TGROUT);
        }
    };

    protected SelectionAdapter cmbTgrfSelectionListener = new SelectionAdapter() {               // TGRF Function
        public void widgetSelected(SelectionEvent e) {
            UIConstants.changeComboSelection(optTgrf, cmbTgrf, UIConstants.VALS_TGROUTBUF);
        }
    };

    protected SelectionAdapter cmbIOASelectionListener = new SelectionAdapter() {                // IOA
        public void widgetSelected(SelectionEvent e) {
            // Looks for the id whose option item has the same display name as the combo text, and
            // selects that id. Ids with no item in optIOA are skipped, and if no name matches, the
            // option's selection is left as it was. When ip equals "TPU", a different id table is
            // scanned.
            if ("TPU".equals(ip)) {
                for (int i = 0; i < UIConstants.VALS_TPUAPINALL.length; i++) {
                    if (optIOA.getItem(UIConstants.VALS_TPUAPINALL[i]) != null) {
                        String item = optIOA.getItem(UIConstants.VALS_TPUAPINALL[i]).getName();
                        if (cmbIOA.getText().equals(item)) {
                            optIOA.setSelection(UIConstants.VALS_TPUAPINALL[i]);
                            break;
                        }
                    }
                }
            } else {
                // With any other ip the shared pin table is scanned. The loop stops at the first
                // match, so if two ids had the same display name, the earlier one in the table
                // would win.
                for (int i = 0; i < UIConstants.VALS_IOPINALL.length; i++) {
                    if (optIOA.getItem(UIConstants.VALS_IOPINALL[i]) != null) {
                        String item = optIOA.getItem(UIConstants.VALS_IOPINALL[i]).getName();
                        if (cmbIOA.getText().equals(item)) {
                            optIOA.setSelection(UIConstants.VALS_IOPINALL[i]);
                            break;
                        }
                    }
                }
            }
        }
    };

    /**
     * Same name-to-id search as the IOA listener, but for optIOB, with the TPU-specific B table
     * when ip is "TPU".
     */
    protected SelectionAdapter cmbIOBSelectionListener = new SelectionAdapter() {                // IOB
        public void widgetSelected(SelectionEvent e) {
            if ("TPU".equals(ip)) {
                for (int i = 0; i < UIConstants.VALS_TPUBPINALL.length; i++) {
                    if (optIOB.getItem(UIConstants.VALS_TPUBPINALL[i]) != null) {
                        String item = optIOB.getItem(UIConstants.VALS_TPUBPINALL[i]).getName();
                        if (cmbIOB.getText().equals(item)) {
                            optIOB.setSelection(UIConstants.VALS_TPUBPINALL[i]);
                            break;
                        }
                    }
                }
            } else {
                for (int i = 0; i < UIConstants.VALS_IOPINALL.length; i++) {
                    if (optIOB.getItem(UIConstants.VALS_IOPINALL[i]) != null) {
                        String item = optIOB.getItem(UIConstants.VALS_IOPINALL[i]).getName();
                        if (cmbIOB.getText().equals(item)) {
                            optIOB.setSelection(UIConstants.VALS_IOPINALL[i]);
                            break;
                        }
                    }
                }
            }
        }
    };

    /**
     * IOC uses the shared pin table for every ip, so unlike IOA, IOB and IOD it can go through the
     * common helper.
     */
    protected SelectionAdapter cmbIOCSelectionListener = new SelectionAdapter() {                // IOC
        public void widgetSelected(SelectionEvent e) {
            UIConstants.changeComboSelection(optIOC, cmbIOC, UIConstants.VALS_IOPINALL);
        }
    };

    /**
     * Same name-to-id search as IOA, for optIOD, switching to the TPU-specific D table when ip is
     * "TPU".
     */
    protected SelectionAdapter cmbIODSelectionListener = new SelectionAdapter() {                // IOD
        public void widgetSelected(SelectionEvent e) {
            if ("TPU".equals(ip)) {
                for (int i = 0; i < UIConstants.VALS_TPUDPINALL.length; i++) {
                    if (optIOD.getItem(UIConstants.VALS_TPUDPINALL[i]) != null) {
                        String item = optIOD.getItem(UIConstants.VALS_TPUDPINALL[i]).getName();
                        if (cmbIOD.getText().equals(item)) {
                            optIOD.setSelection(UIConstants.VALS_TPUDPINALL[i]);
                            break;
                        }
                    }
                }
            } else {
                for (int i = 0; i < UIConstants.VALS_IOPINALL.length; i++) {
                    if (optIOD.getItem(UIConstants.VALS_IOPINALL[i]) != null) {
                        String item = optIOD.getItem(UIConstants.VALS_IOPINALL[i]).getName();
                        if (cmbIOD.getText().equals(item)) {
                            optIOD.setSelection(UIConstants.VALS_IOPINALL[i]);
                            break;
                        }
                    }
                }
            }
        }
    };

    /**
     * Each count scale combo passes its own unit id table (A to F) to the helper. Which units a
     * register offers therefore depends on which table its listener uses.
     */
    protected SelectionAdapter cmbTgraScaleSelectionListener = new SelectionAdapter() {          // TGRA Count Scale
        public void widgetSelected(SelectionEvent e) {
            UIConstants.changeComboSelection(optTgraScale, cmbTgraScale, UIConstants.VALS_AUNIT);
        }
    };

    protected SelectionAdapter cmbTgrbScaleSelectionListener = new SelectionAdapter() {          // TGRB Count Scale
        public void widgetSelected(SelectionEvent e) {
            UIConstants.changeComboSelection(optTgrbScale, cmbTgrbScale, UIConstants.VALS_BUNIT);
        }
    };

    protected SelectionAdapter cmbTgrcScaleSelectionListener = new SelectionAdapter() {          // TGRC Count Scale
        public void widgetSelected(SelectionEvent e) {
            UIConstants.changeComboSelection(optTgrcScale, cmbTgrcScale, UIConstants.VALS_CUNIT);
        }
    };

    protected SelectionAdapter cmbTgrdScaleSelectionListener = new SelectionAdapter() {          // TGRD Count Scale
        public void widgetSelected(SelectionEvent e) {
            UIConstants.changeComboSelection(optTgrdScale, cmbTgrdScale, UIConstants.VALS_DUNIT);
        }
    };

    protected SelectionAdapter cmbTgreScaleSelectionListener = new SelectionAdapter() {          // TGRE Count Scale
        public void widgetSelected(SelectionEvent e) {
            UIConstants.changeComboSelection(optTgreScale, cmbTgreScale, UIConstants.VALS_EUNIT);
        }
    };

    protected SelectionAdapter cmbTgrfScaleSelectionListener = new SelectionAdapter() {          // TGRF Count Scale
        public void widgetSelected(SelectionEvent e) {
            UIConstants.changeComboSelection(optTgrfScale, cmbTgrfScale, UIConstants.VALS_FUNIT);
        }
    };
    
  /**
   * Stores the pin noise filter clock choice. This listener is only attached when optNoiseClk is
   * not null.
   */
  protected SelectionAdapter cmbNoiseClkSelectionListener = new SelectionAdapter() {     // Pin Noise Filter Clock
        public void widgetSelected(SelectionEvent e) {
            UIConstants.changeComboSelection(optNoiseClk, cmbNoiseClk, UIConstants.VALS_INNFCLK);
        }
    };

    /**
     * All priority combos, including the two shared interrupt combos, take their ids from the same
     * VALS_PRIO table.
     */
    protected SelectionAdapter cmbPrioASelectionListener = new SelectionAdapter() {              // Priority A
        public void widgetSelected(SelectionEvent e) {
            UIConstants.changeComboSelection(optPrioA, cmbPrioA, UIConstants.VALS_PRIO);
        }
    };

    protected SelectionAdapter cmbPrioBSelectionListener = new SelectionAdapter() {              // Priority B
        public void widgetSelected(SelectionEvent e) {
            UIConstants.changeComboSelection(optPrioB, cmbPrioB, UIConstants.VALS_PRIO);
        }
    };

    protected SelectionAdapter cmbPrioCSelectionListener = new SelectionAdapter() {              // Priority C
        public void widgetSelected(SelectionEvent e) {
            UIConstants.changeComboSelection(optPrioC, cmbPrioC, UIConstants.VALS_PRIO);
        }
    };

    protected SelectionAdapter cmbPrioDSelectionListener = new SelectionAdapter() {              // Priority D
        public void widgetSelected(SelectionEvent e) {
            UIConstants.changeComboSelection(optPrioD, cmbPrioD, UIConstants.VALS_PRIO);
        }
    };

    protected SelectionAdapter cmbNMInt1SelectionListener = new SelectionAdapter() {             // Priority Interrupt 1
        public void widgetSelected(SelectionEvent e) {
            UIConstants.changeComboSelection(optPrioInt1, cmbNMInt1, UIConstants.VALS_PRIO);
        }
    };

    protected SelectionAdapter cmbPrioESelectionListener = new SelectionAdapter() {              // Priority E
        public void widgetSelected(SelectionEvent e) {
            UIConstants.changeComboSelection(optPrioE, cmbPrioE, UIConstants.VALS_PRIO);
        }
    };

    protected SelectionAdapter cmbPrioFSelectionListener = new SelectionAdapter() {              // Priority F
        public void widgetSelected(SelectionEvent e) {
            UIConstants.changeComboSelection(optPrioF, cmbPrioF, UIConstants.VALS_PRIO);
        }
    };

    protected SelectionAdapter cmbPrioVSelectionListener = new SelectionAdapter() {              // Priority V
        public void widgetSelected(SelectionEvent e) {
            UIConstants.changeComboSelection(optPrioV, cmbPrioV, UIConstants.VALS_PRIO);
        }
    };

    protected SelectionAdapter cmbNMInt2SelectionListener = new SelectionAdapter() {             // Priority Interrupt 2
        public void widgetSelected(SelectionEvent e) {
            UIConstants.changeComboSelection(optPrioInt2, cmbNMInt2, UIConstants.VALS_PRIO);
        }
    };

    // text MouseListener
    protected MouseAdapter textMouseListener = new MouseAdapter() {         // Double-click the text
        public void mouseDoubleClick(MouseEvent e) {
            // Text control object and selection range
            Text     txt = (Text) e.getSource();
            String[] txtRange;

            // For a TGR field, the range comes from that register's stored bounds together with
            // its current scale id. The bounds are therefore the ones from the last setCntRange
            // for that scale.
            if (txt.equals(txtTgra)) {
                txtRange = UIConstants.getCntRange(optTgraScale.getSelection().getId(), cntAMin, cntAMax);
            } else if (txt.equals(txtTgrb)) {
                txtRange = UIConstants.getCntRange(optTgrbScale.getSelection().getId(), cntBMin, cntBMax);
            } else if (txt.equals(txtTgrc)) {
                txtRange = UIConstants.getCntRange(optTgrcScale.getSelection().getId(), cntCMin, cntCMax);
            } else if (txt.equals(txtTgrd)) {
                txtRange = UIConstants.getCntRange(optTgrdScale.getSelection().getId(), cntDMin, cntDMax);
            } else if (txt.equals(txtTgre)) {
                txtRange = UIConstants.getCntRange(optTgreScale.getSelection().getId(), cntEMin, cntEMax);
            } else if (txt.equals(txtTgrf)) {
                txtRange = UIConstants.getCntRange(optTgrfScale.getSelection().getId(), cntFMin, cntFMax);
            } else {
                // Any other field, such as an A/D cycle register, gets the fixed integer range:
                // the long range when chanNo is "8", otherwise the int range. This matches the
                // limits updateIntText checks.
                txtRange = ("8".equals(chanNo) ? UIConstants.TXT_LRANGE : UIConstants.TXT_IRANGE);
            }

            // Output error message
            messageService.sendMessage(messageService.getErrorMessage("textE_OutOfRange", txtRange));
        }
    };

    // text ModifyListener
    protected ModifyListener txtPeriodModify;
    protected ModifyListener txtTgraModify;
    protected ModifyListener txtTgrbModify;
    protected ModifyListener txtTgrcModify;
    protected ModifyListener txtTgrdModify;
    protected ModifyListener txtTgreModify;
    protected ModifyListener txtTgrfModify;
    protected ModifyListener txtCycAModify;
    protected ModifyListener txtCycAbModify;
    protected ModifyListener txtCycBModify;
    protected ModifyListener txtCycBbModify;
    

    /*------------------------------------------------------------------------------------------
        UI initialize/deinitialize MEMBER FUNCTION
    ------------------------------------------------------------------------------------------*/
    /**
     * The constructor
     * @param parent
     * @param style
     */
    public AbstractNMComposite(Composite parent, int style) {
        // Only the superclass is set up here. No listener is attached until initializeUI is
        // called.
        super(parent, style);
    }

    /**
     * Initialize UI
     */
    protected void initializeUI() {

        // A new check box listener is built on each initializeUI, so the matching deinitializeUI
        // must run before the next initializeUI to avoid leaving the previous instance attached.
        chkSyncSelectionListener = new UIChkSelectionListener(optSync);
        // Whether the group is disposed decides whether chkSync is wired at all; the check box
        // itself is not tested.
        if (!grpSync.isDisposed()) {
            chkSync.addSelectionListener(chkSyncSelectionListener); // Synchronous operation
        }

        // These three combos are wired without any disposal check, so they must exist on every
        // page layout.
        cmbClrSrc.addSelectionListener(cmbClrSrcSelectionListener); // Clear Source
        cmbCntClk.addSelectionListener(cmbCntClkSelectionListener); // Count Clock
        cmbClkEdg.addSelectionListener(cmbClkEdgSelectionListener); // Clock Edge

        // Each load method checks its own optional controls. Their order only affects the order in
        // which listeners are attached.
        loadUISynClr(); // Synchronous Clearing Function
        loadUIExtClk(); // External Clock Input Noise Filter
        loadUITgr();    // TGR	
        loadUIIO();     // I/O
        loadUIADset();  // Set A/D
        loadUIInt();    // Interrupt
    }

    /**
     * De-initialize UI
     */
    protected void deinitializeUI() {

        // Mirrors initializeUI with the same guards, so each listener added there is removed here.
        if (!grpSync.isDisposed()) {
            chkSync.removeSelectionListener(chkSyncSelectionListener); // Synchronous operation
        }

        cmbClrSrc.removeSelectionListener(cmbClrSrcSelectionListener); // Clear Source
        cmbCntClk.removeSelectionListener(cmbCntClkSelectionListener); // Count Clock
        cmbClkEdg.removeSelectionListener(cmbClkEdgSelectionListener); // Clock Edge

        unloadUISynClr(); // end Sync Clear
        unloadUIExtClk(); // External Clock Input Noise Filter
        unloadUITgr();    // TGR	
        unloadUIIO();     // I/O
        unloadUIADset();  // Set A/D
        unloadUIInt();    // Interrupt Setting
    }


    /*-----------------------------------------------------------------------------------------
        load/unload UI
    -----------------------------------------------------------------------------------------*/
    /**
     * 1) Load external clock
     */
    protected void loadUIExtClk() {
        // External clock noise filters A and B and their clock combo are only wired when the
        // external clock group is still live. The clock combo has a further disposal check of its
        // own.
        if (!grpExtClk.isDisposed()) {

            chkExtNoiseASelectionListener = new UIChkSelectionListener(optExtNoiseA);
            chkExtNoiseBSelectionListener = new UIChkSelectionListener(optExtNoiseB);
            chkExtNoiseA.addSelectionListener(chkExtNoiseASelectionListener);
            chkExtNoiseB.addSelectionListener(chkExtNoiseBSelectionListener);

            if (!cmbExtNoiseClk.isDisposed()) {
                cmbExtNoiseClk.addSelectionListener(cmbExtNoiseClkSelectionListener);
            }
        }

        // Noise filters C and D are checked one at a time, independently of the group, so each can
        // be present or missing on its own.
        if (!chkExtNoiseC.isDisposed()) {
            chkExtNoiseCSelectionListener = new UIChkSelectionListener(optExtNoiseC);
            chkExtNoiseC.addSelectionListener(chkExtNoiseCSelectionListener);
        }
        if (!chkExtNoiseD.isDisposed()) {
            chkExtNoiseDSelectionListener = new UIChkSelectionListener(optExtNoiseD);
            chkExtNoiseD.addSelectionListener(chkExtNoiseDSelectionListener);
        }
    }

    /**
     * 2) Load TGR
     */
    protected void loadUITgr() {
        // TGRA and TGRB function combos, scales and text fields are wired without checks. Every
        // layout is assumed to have them.
        cmbTgra.addSelectionListener(cmbTgraSelectionListener);           // TGRA Function
        cmbTgrb.addSelectionListener(cmbTgrbSelectionListener);           // TGRB Function

        // time settings
        cmbTgraScale.addSelectionListener(cmbTgraScaleSelectionListener); // TGRA Count Scale
        cmbTgrbScale.addSelectionListener(cmbTgrbScaleSelectionListener); // TGRB Count Scale
        // The modify listener is built around the register's dynamic item and stored in its field
        // so that unloadUITgr can remove it.
        txtTgraModify = new UITxtModifyListener(valTgra);
        txtTgra.addModifyListener(txtTgraModify);                         // TGRA
        txtTgrbModify = new UITxtModifyListener(valTgrb);
        txtTgrb.addModifyListener(txtTgrbModify);                         // TGRB
        // The shared double-click listener is added here; its source comparison identifies which
        // register was clicked.
        txtTgra.addMouseListener(textMouseListener);
        txtTgrb.addMouseListener(textMouseListener);

        // Whether cmbTgrc is live is the single test for the C/D register pair: scales, functions,
        // text fields and mouse listeners for both.
        if (!cmbTgrc.isDisposed()) {                                      // 4 IO pin 
            cmbTgrcScale.addSelectionListener(cmbTgrcScaleSelectionListener); // TGRC Count Scale
            cmbTgrdScale.addSelectionListener(cmbTgrdScaleSelectionListener); // TGRD Count Scale
            cmbTgrc.addSelectionListener(cmbTgrcSelectionListener);           // TGRC Function
            cmbTgrd.addSelectionListener(cmbTgrdSelectionListener);           // TGRD Function

            txtTgrcModify = new UITxtModifyListener(valTgrc);
            txtTgrc.addModifyListener(txtTgrcModify);
            txtTgrdModify = new UITxtModifyListener(valTgrd);
            txtTgrd.addModifyListener(txtTgrdModify);
            txtTgrc.addMouseListener(textMouseListener);
            txtTgrd.addMouseListener(textMouseListener);
        }

        // The TGRE function combo and the E and F scale combos are wired when cmbTgre is live.
        if (!cmbTgre.isDisposed()) {
            cmbTgre.addSelectionListener(cmbTgreSelectionListener);           // TGRE Function
            cmbTgreScale.addSelectionListener(cmbTgreScaleSelectionListener); // TGRE Count Scale
            cmbTgrfScale.addSelectionListener(cmbTgrfScaleSelectionListener); // TGRF Count Scale
        }
        // The TGRF function combo, and the E and F text fields with their modify and mouse
        // listeners, are wired when cmbTgrf is live.
        if (!cmbTgrf.isDisposed()) {
            cmbTgrf.addSelectionListener(cmbTgrfSelectionListener);           // TGRF Function

            txtTgreModify = new UITxtModifyListener(valTgre);
            txtTgre.addModifyListener(txtTgreModify);
            txtTgrfModify = new UITxtModifyListener(valTgrf);
            txtTgrf.addModifyListener(txtTgrfModify);
            txtTgre.addMouseListener(textMouseListener);
            txtTgrf.addMouseListener(textMouseListener);
        }
    }

    /**
     * 3) Load I/O
     */
    protected void loadUIIO() {
        // IOA is always wired. For IOB and IOD, the option being non-null decides, rather than
        // whether the control is disposed.
        cmbIOA.addSelectionListener(cmbIOASelectionListener);
        if (optIOB != null) {
            cmbIOB.addSelectionListener(cmbIOBSelectionListener);
        }

        // IOD and the C/D noise filters are only considered when the IOC combo is live. Within
        // that, each is wired only if its option exists.
        if (!cmbIOC.isDisposed()) {
            cmbIOC.addSelectionListener(cmbIOCSelectionListener);
            if (optIOD != null) {
                cmbIOD.addSelectionListener(cmbIODSelectionListener);
            }

            // Noise filter C/D
            if (optNoiseC != null) {
                chkNoiseCSelectionListener = new UIChkSelectionListener(optNoiseC);
                chkNoiseC.addSelectionListener(chkNoiseCSelectionListener);
            }
            if (optNoiseD != null) {
                chkNoiseDSelectionListener = new UIChkSelectionListener(optNoiseD);
                chkNoiseD.addSelectionListener(chkNoiseDSelectionListener);
            }
        }

        // Noise filter A/B
        if (optNoiseA != null) {
            chkNoiseASelectionListener = new UIChkSelectionListener(optNoiseA);
            chkNoiseA.addSelectionListener(chkNoiseASelectionListener);
        }
        if (optNoiseB != null) {
            chkNoiseBSelectionListener = new UIChkSelectionListener(optNoiseB);
            chkNoiseB.addSelectionListener(chkNoiseBSelectionListener);
        }
        
        // The noise clock combo is wired only when its option exists. unloadUIIO applies the same
        // test, so add and remove stay paired.
        if (optNoiseClk!= null) {
            cmbNoiseClk.addSelectionListener(cmbNoiseClkSelectionListener); // Noise Clock
        }
    }

    /**
     * 4) Load Set A/D
     */
    protected void loadUIADset() {
        // The ADTRG input check box is wired only when the A/D settings group is live.
        if (!grpADset.isDisposed()) {
            chkTRGANSelectionListener = new UIChkSelectionListener(optTRGAN);
            chkTRGAN.addSelectionListener(chkTRGANSelectionListener); // ADTRG Input enable/disable
        }

        // The TRG4ABN check box is the single test for all the TGRA/TGRB A/D trigger controls.
        // That covers the TRG4AN/TRG4BN boxes, the generation point box and the four cycle and
        // buffer text fields.
        if (!chkTRG4ABN.isDisposed()) {
            chkTRG4ABNSelectionListener = new UIChkSelectionListener(optTRG4ABN);
            chkTRG4ANSelectionListener = new UIChkSelectionListener(optTRG4AN);
            chkTRG4BNSelectionListener = new UIChkSelectionListener(optTRG4BN);
            chkADtfSelectionListener = new UIChkSelectionListener(optADtf);       // A/D Start Request Generation Point Specification
            chkTRG4ABN.addSelectionListener(chkTRG4ABNSelectionListener);         // A/D Start Request Generation Setting to TGRA/TGRB Compare Match
            chkTRG4AN.addSelectionListener(chkTRG4ANSelectionListener);
            chkTRG4BN.addSelectionListener(chkTRG4BNSelectionListener);
            chkADtf.addSelectionListener(chkADtfSelectionListener);
                                                                                  
            // The cycle text fields also get the shared double-click listener. Since they are not
            // TGR fields, a double click there reports the fixed integer range.
            txtCycAModify = new UITxtModifyListener(valCycA);
            txtCycA.addModifyListener(txtCycAModify);
            txtCycA.addMouseListener(textMouseListener);
            txtCycAbModify = new UITxtModifyListener(valCycAb);
            txtCycAb.addModifyListener(txtCycAbModify);
            txtCycAb.addMouseListener(textMouseListener);
            txtCycBModify = new UITxtModifyListener(valCycB);
            txtCycB.addModifyListener(txtCycBModify);
            txtCycB.addMouseListener(textMouseListener);
            txtCycBbModify = new UITxtModifyListener(valCycBb);
            txtCycBb.addModifyListener(txtCycBbModify);
            txtCycBb.addMouseListener(textMouseListener);
        }

        // The TRG0N check box is checked separately, so it can exist without the TRG4 controls.
        if (!chkTRG0N.isDisposed()) {
            chkTRG0NSelectionListener = new UIChkSelectionListener(optTRG0N);
            chkTRG0N.addSelectionListener(chkTRG0NSelectionListener);
        }
    }

    /**
     * 5) Load Interrupt
     */
    protected void loadUIInt() {
        // The TGIA, TGIB and TCIV interrupt check boxes are always wired; their priority combos
        // are optional.
        chkTgiaSelectionListener = new UIChkSelectionListener(optTgia);
        chkTgibSelectionListener = new UIChkSelectionListener(optTgib);
        chkTcivSelectionListener = new UIChkSelectionListener(optTciv);
        chkTgia.addSelectionListener(chkTgiaSelectionListener);           // TGRA	
        chkTgib.addSelectionListener(chkTgibSelectionListener);           // TGRB	
        chkTciv.addSelectionListener(chkTcivSelectionListener);           // OVF	                                  
        // Each per-source priority combo is wired only when live. When it is disposed, the
        // enablePrio methods drive the shared interrupt combo instead.
        if (!cmbPrioA.isDisposed()) {
            cmbPrioA.addSelectionListener(cmbPrioASelectionListener);     // TGIA
        }
        if (!cmbPrioV.isDisposed()) {
            cmbPrioV.addSelectionListener(cmbPrioVSelectionListener);     // TCIV
        }
        if (!cmbPrioB.isDisposed()) {
            cmbPrioB.addSelectionListener(cmbPrioBSelectionListener);     // TGIB
        }

        if (!chkTgic.isDisposed()) {
            chkTgicSelectionListener = new UIChkSelectionListener(optTgic);
            chkTgidSelectionListener = new UIChkSelectionListener(optTgid);
            chkTgic.addSelectionListener(chkTgicSelectionListener);       // TGRC
            chkTgid.addSelectionListener(chkTgidSelectionListener);       // TGRD
        }
        // A single check on cmbPrioC decides the C and D priority combos together, so a layout has
        // either both or neither.
        if (!cmbPrioC.isDisposed()) {
            cmbPrioC.addSelectionListener(cmbPrioCSelectionListener);     // TGIC
            cmbPrioD.addSelectionListener(cmbPrioDSelectionListener);     // TGID
        }

        if (!chkTgie.isDisposed()) {
            chkTgieSelectionListener = new UIChkSelectionListener(optTgie);
            chkTgifSelectionListener = new UIChkSelectionListener(optTgif);
            chkTgie.addSelectionListener(chkTgieSelectionListener);       // TGRE
            chkTgif.addSelectionListener(chkTgifSelectionListener);       // TGRF
        }
        // As with C and D, one check on cmbPrioE covers both the E and F priority combos.
        if (!cmbPrioE.isDisposed()) {
            cmbPrioE.addSelectionListener(cmbPrioESelectionListener);     // TGIE
            cmbPrioF.addSelectionListener(cmbPrioFSelectionListener);     // TGIF
        }

        // The shared interrupt combos are wired only when live. They are the ones enableInt1 and
        // enableInt2 switch on and off.
        if (!cmbNMInt1.isDisposed()) {
            cmbNMInt1.addSelectionListener(cmbNMInt1SelectionListener);   // NMINTA-D,	INTB,	INT No. 1
        }
        if (!cmbNMInt2.isDisposed()) {
            cmbNMInt2.addSelectionListener(cmbNMInt2SelectionListener);   // NMINTE-F,V, INT No. 2
        }
    }

    /**
     * 1.1) Load Sync Clear
     */
    protected void loadUISynClr() {
        // All eight synchronous clearing check boxes are wired as a block when their group is
        // live. Each listener is built around its own option.
        if (!grpSynClr.isDisposed()) {
            chkSyn0ASelectionListener = new UIChkSelectionListener(optSyn0A);
            chkSyn0BSelectionListener = new UIChkSelectionListener(optSyn0B);
            chkSyn0CSelectionListener = new UIChkSelectionListener(optSyn0C);
            chkSyn0DSelectionListener = new UIChkSelectionListener(optSyn0D);
            chkSyn1ASelectionListener = new UIChkSelectionListener(optSyn1A);
            chkSyn1BSelectionListener = new UIChkSelectionListener(optSyn1B);
            chkSyn2ASelectionListener = new UIChkSelectionListener(optSyn2A);
            chkSyn2BSelectionListener = new UIChkSelectionListener(optSyn2B);
            chkSyn0A.addSelectionListener(chkSyn0ASelectionListener); // TGRA 
            chkSyn0B.addSelectionListener(chkSyn0BSelectionListener); // TGRB
            chkSyn0C.addSelectionListener(chkSyn0CSelectionListener); // TGRC 
            chkSyn0D.addSelectionListener(chkSyn0DSelectionListener); // TGRD 
            chkSyn1A.addSelectionListener(chkSyn1ASelectionListener);
            chkSyn1B.addSelectionListener(chkSyn1BSelectionListener);
            chkSyn2A.addSelectionListener(chkSyn2ASelectionListener);
            chkSyn2B.addSelectionListener(chkSyn2BSelectionListener);
        }
    }

    /**
     * 1) End external clock
     */
    protected void unloadUIExtClk() {
        // Uses the same guards as loadUIExtClk, so only listeners actually attached are removed.
        if (!grpExtClk.isDisposed()) {
            chkExtNoiseA.removeSelectionListener(chkExtNoiseASelectionListener);
            chkExtNoiseB.removeSelectionListener(chkExtNoiseBSelectionListener);
            if (!cmbExtNoiseClk.isDisposed()) {
                cmbExtNoiseClk.removeSelectionListener(cmbExtNoiseClkSelectionListener);
            }
        }

        if (!chkExtNoiseC.isDisposed()) {
            chkExtNoiseC.removeSelectionListener(chkExtNoiseCSelectionListener);
        }
        if (!chkExtNoiseD.isDisposed()) {
            chkExtNoiseD.removeSelectionListener(chkExtNoiseDSelectionListener);
        }
    }

    /**
     * 2) End TGR settings
     */
    protected void unloadUITgr() {
        // Undoes loadUITgr. TGRA and TGRB are removed without checks, just as they were added.
        cmbTgra.removeSelectionListener(cmbTgraSelectionListener);        // TGRA Function
        cmbTgrb.removeSelectionListener(cmbTgrbSelectionListener);        // TGRB Function

        // time settings
        txtTgra.removeModifyListener(txtTgraModify);                      // TGRA
        txtTgrb.removeModifyListener(txtTgrbModify);                      // TGRB
        txtTgra.removeMouseListener(textMouseListener);
        txtTgrb.removeMouseListener(textMouseListener);
        cmbTgraScale.removeSelectionListener(cmbTgraScaleSelectionListener);// TGRA Count Scale
        cmbTgrbScale.removeSelectionListener(cmbTgrbScaleSelectionListener);// TGRB Count Scale

        // The C/D register controls are removed under the same cmbTgrc check that guarded their
        // wiring.
        if (!cmbTgrc.isDisposed()) {
            cmbTgrc.removeSelectionListener(cmbTgrcSelectionListener);    // TGRC Function
            cmbTgrd.removeSelectionListener(cmbTgrdSelectionListener);    // TGRD Function
            txtTgrc.removeModifyListener(txtTgrcModify);
            txtTgrd.removeModifyListener(txtTgrdModify);
            txtTgrc.removeMouseListener(textMouseListener);
            txtTgrd.removeMouseListener(textMouseListener);
            cmbTgrcScale.removeSelectionListener(cmbTgrcScaleSelectionListener);// TGRC Count Scale
            cmbTgrdScale.removeSelectionListener(cmbTgrdScaleSelectionListener);// TGRD Count Scale
        }

        // Removes the TGRE function, text and scale listeners while cmbTgre is live.
        if (!cmbTgre.isDisposed()) {
            cmbTgre.removeSelectionListener(cmbTgreSelectionListener);    // TGRE Function
            txtTgre.removeModifyListener(txtTgreModify);
            txtTgre.removeMouseListener(textMouseListener);
            cmbTgreScale.removeSelectionListener(cmbTgreScaleSelectionListener);// TGRE Count Scale
        }

        // Removes the TGRF function, text and scale listeners while cmbTgrf is live.
        if (!cmbTgrf.isDisposed()) {
            cmbTgrf.removeSelectionListener(cmbTgrfSelectionListener);    // TGRF Function
            txtTgrf.removeModifyListener(txtTgrfModify);
            txtTgrf.removeMouseListener(textMouseListener);
            cmbTgrfScale.removeSelectionListener(cmbTgrfScaleSelectionListener);// TGRF Count Scale
        }
    }

    /**
     * 3) End I/O settings
     */
    protected void unloadUIIO() {
        // Undoes loadUIIO with the same option-null and disposal checks.
        cmbIOA.removeSelectionListener(cmbIOASelectionListener);

        if (optIOB != null) {
            cmbIOB.removeSelectionListener(cmbIOBSelectionListener);
        }
        if (!cmbIOC.isDisposed()) {
            cmbIOC.removeSelectionListener(cmbIOCSelectionListener);

            if (optIOD != null) {
                cmbIOD.removeSelectionListener(cmbIODSelectionListener);
            }

            // Noise filter C/D
            if (optNoiseC != null) {
                chkNoiseC.removeSelectionListener(chkNoiseCSelectionListener);
            }
            if (optNoiseD != null) {
                chkNoiseD.removeSelectionListener(chkNoiseDSelectionListener);
            }
        }
        // Noise filter A/B
        if (optNoiseA != null) {
            chkNoiseA.removeSelectionListener(chkNoiseASelectionListener);
        }
        if (optNoiseB != null) {
            chkNoiseB.removeSelectionListener(chkNoiseBSelectionListener);
        }
        
        if (optNoiseClk!= null) {
            cmbNoiseClk.removeSelectionListener(cmbNoiseClkSelectionListener); // Noise Clock
        }
    }

    /**
     * 4) End Set A/D
     */
    protected void unloadUIADset() {
        // Undoes loadUIADset. The cycle text fields lose both their modify and their mouse
        // listeners under the TRG4ABN check.
        if (!grpADset.isDisposed()) {
            chkTRGAN.removeSelectionListener(chkTRGANSelectionListener);
        }

        if (!chkTRG4ABN.isDisposed()) {
            chkTRG4ABN.removeSelectionListener(chkTRG4ABNSelectionListener);
            chkTRG4AN.removeSelectionListener(chkTRG4ANSelectionListener);
            chkTRG4BN.removeSelectionListener(chkTRG4BNSelectionListener);
            chkADtf.removeSelectionListener(chkADtfSelectionListener);    // A/D Start Request Generation Point Specification

            txtCycA.removeModifyListener(txtCycAModify);
            txtCycAb.removeModifyListener(txtCycAbModify);
            txtCycB.removeModifyListener(txtCycBModify);
            txtCycBb.removeModifyListener(txtCycBbModify);

            txtCycA.removeMouseListener(textMouseListener);
            txtCycAb.removeMouseListener(textMouseListener);
            txtCycB.removeMouseListener(textMouseListener);
            txtCycBb.removeMouseListener(textMouseListener);
        }

        if (!chkTRG0N.isDisposed()) {
            chkTRG0N.removeSelectionListener(chkTRG0NSelectionListener);
        }
    }

    /**
     * 5) End Interrupt setting
     */
    protected void unloadUIInt() {
        // Undoes loadUIInt. The three always-present interrupt check boxes are removed without
        // checks.
        chkTgia.removeSelectionListener(chkTgiaSelectionListener);
        chkTgib.removeSelectionListener(chkTgibSelectionListener);
        chkTciv.removeSelectionListener(chkTcivSelectionListener);    // OVF	
        if (!cmbPrioA.isDisposed()) {
            cmbPrioA.removeSelectionListener(cmbPrioASelectionListener);
        }
        if (!cmbPrioV.isDisposed()) {
            cmbPrioV.removeSelectionListener(cmbPrioVSelectionListener);
        }
        if (!cmbPrioB.isDisposed()) {
            cmbPrioB.removeSelectionListener(cmbPrioBSelectionListener);
        }

        if (!chkTgic.isDisposed()) {
            chkTgic.removeSelectionListener(chkTgicSelectionListener);    // TGRC
            chkTgid.removeSelectionListener(chkTgidSelectionListener);    // TGRD
        }
        // A single check on cmbPrioC removes the C and D priority listeners together, matching how
        // they were added.
        if (!cmbPrioC.isDisposed()) {
            cmbPrioC.removeSelectionListener(cmbPrioCSelectionListener);
            cmbPrioD.removeSelectionListener(cmbPrioDSelectionListener);
        }
        if (!cmbNMInt1.isDisposed()) {
            cmbNMInt1.removeSelectionListener(cmbNMInt1SelectionListener); // NMINTA-D, INTB
        }

        if (!chkTgie.isDisposed()) {
            chkTgie.removeSelectionListener(chkTgieSelectionListener);    // TGRE
            chkTgif.removeSelectionListener(chkTgifSelectionListener);    // TGRF
        }
        if (!cmbPrioE.isDisposed()) {
            cmbPrioE.removeSelectionListener(cmbPrioESelectionListener);
            cmbPrioF.removeSelectionListener(cmbPrioFSelectionListener);
        }
        if (!cmbNMInt2.isDisposed()) {
            cmbNMInt2.removeSelectionListener(cmbNMInt2SelectionListener); // NMINTE-F,V, INT No. 2
        }
    }

    /**
     * 1.1)	End Sync Clear
     */
    protected void unloadUISynClr() {
        // Removes the eight synchronous clearing listeners when their group is live.
        if (!grpSynClr.isDisposed()) {
            chkSyn0A.removeSelectionListener(chkSyn0ASelectionListener);
            chkSyn0B.removeSelectionListener(chkSyn0BSelectionListener);
            chkSyn0C.removeSelectionListener(chkSyn0CSelectionListener);
            chkSyn0D.removeSelectionListener(chkSyn0DSelectionListener);
            chkSyn1A.removeSelectionListener(chkSyn1ASelectionListener);
            chkSyn1B.removeSelectionListener(chkSyn1BSelectionListener);
            chkSyn2A.removeSelectionListener(chkSyn2ASelectionListener);
            chkSyn2B.removeSelectionListener(chkSyn2BSelectionListener);
        }
    }


    /*------------------------------------------------------------------------------------------
        <UI control> MEMBER FUNCTION
    ------------------------------------------------------------------------------------------*/
    /**
     * Get count value range
     * @param option Scale option
     */
    protected void setCntRange(IOption option) {
        // With a null option this returns at once, leaving the shared clock, range and unit fields
        // as they were.
        if (option == null) {
            return;
        }
        // The scale id is stored in a field because updateCntText later uses it to format the
        // out-of-range text.
        unitId = option.getSelection().getId();
        // Non-time ids such as "cnt" reach the default and leave unitScale at 0. The count branch
        // below never uses unitScale, so this does no harm there.
        switch (unitId) {
            case "ms":
                unitScale = 1.0;
                break;
            case "us":
                unitScale = 1000.0;
                break;
            case "ns":
                unitScale = 1000000.0;
                break;
            default:
                unitScale = 0;
        }
        // Count unit
        if (unitId.equals("cnt")) {
            cntMin     = 1.0;
            cntMax     = ("8".equals(chanNo) ? 4294967296L : 65536);
            if (optCntClk.getSelection().getId().equals("Div1")) {
                cntMin = 2.0;
            } else {
                cntMin = 1.0;
            }

            updateActLbl(option);
            return;
        }

        // Time unit
        int edge = ((optClkEdg.isActive("Both") && cmbClkEdg.getEnabled()) ? 2 : 1);
        // Keeps only the digits of the count clock id as the divider. For example "Div1" gives
        // "1"; an id with no digits becomes "1" just below.
        String sDiv  = optCntClk.getSelection().getId().replaceAll("\\D+", "");
        try {
            if (sDiv.isEmpty()) {
                sDiv = "1";
            }
            // parseInt can still throw on a digit string too long for an int. The catch below then
            // logs the error and leaves the per-register bounds unchanged.
            int clkDiv = Integer.parseInt(sDiv);
            // For example, pclk 6000 with a digit string of "4" and single-edge counting gives
            // 6000 * 1 / 4 = 1500. With "Both" edges active it would be 3000.
            cntClk = (pclk * edge / clkDiv);  // Counter clock = PCLK / divider, *2 when counting on both edges
            if (optCntClk.getSelection().getId().equals("Div1")) {
                cntMin = 2.0;
            } else {
                cntMin = 1.0;
            }
            // Converts the count limits to the chosen time unit as count times unitScale over
            // cntClk. With pclk 6000 and "Div1" in "us": the minimum 2 becomes 2 * 1000 / 6000 ≈
            // 0.333, and the 16-bit maximum 65536 becomes 65536 * 1000 / 6000 ≈ 10922.67.
            cntMin  = cntMin * unitScale / cntClk;
            if ("8".equals(chanNo)) {
                cntMax  = 4294967296.0 * unitScale / cntClk;
            } else {
                cntMax  = 65536.0 * unitScale / cntClk;
            }

            // The bounds are passed through UIConstants.getCntRange and parsed back, so the stored
            // limits equal the strings that range messages display. Validation then agrees with
            // what the user is shown.
            String[] range = UIConstants.getCntRange(unitId, cntMin, cntMax);
            cntMin  = Double.parseDouble(range[0]);
            cntMax  = Double.parseDouble(range[1]);

            updateActLbl(option);
        } catch (NumberFormatException e) {
            NMPlugin.logException(e);
        }
    }

    /**
     * Store the count range for the given scale option and update its text
     * @param option Scale option
     */
    private void updateActLbl( IOption option) {
        if (option.equals(optTgraScale)) {
            cntAMin = cntMin;
            cntAMax = cntMax;
            updateCntText(txtTgra, elblTgra, lblNMRegActA);
        } else if (option.equals(optTgrbScale)) {
            cntBMin = cntMin;
            cntBMax = cntMax;
            updateCntText(txtTgrb, elblTgrb, lblNMRegActB);                // TGRB
        } else if (option.equals(optTgrcScale) && !cmbTgrc.isDisposed()) {
            cntCMin = cntMin;
            cntCMax = cntMax;
            updateCntText(txtTgrc, elblTgrc, lblNMRegActC);                // TGRC
        } else if (option.equals(optTgrdScale) && !cmbTgrd.isDisposed()) {
            cntDMin = cntMin;
            cntDMax = cntMax;
            updateCntText(txtTgrd, elblTgrd, lblNMRegActD);                // TGRD
        } else if (option.equals(optTgreScale) && !cmbTgre.isDisposed()) {
            cntEMin = cntMin;
            cntEMax = cntMax;
            updateCntText(txtTgre, elblTgre, lblNMRegActE);                // TGRE
        } else if (option.equals(optTgrfScale) && !cmbTgrf.isDisposed()) {
            cntFMin = cntMin;
            cntFMax = cntMax;
            updateCntText(txtTgrf, elblTgrf, lblNMRegActF);                // TGRF
        }
    }

    /**
     * Update period and sync with ui
     */
    protected void updatePeriod() {
        // Recomputes TGRA and TGRB for the current clock, then checks each text once more.
        // updateCntText also runs inside setCntRange through updateActLbl, so each field is
        // validated twice on this path.
        setCntRange(optTgraScale);
        updateCntText(txtTgra, elblTgra, lblNMRegActA);                    // TGRA
        setCntRange(optTgrbScale);
        updateCntText(txtTgrb, elblTgrb, lblNMRegActB);                    // TGRB

        updateTGR();
    }

    /**
     * The C and D registers are recomputed only when is4Pin is set. E and F are recomputed only
     * when, in addition, the TGRE combo is live.
     */
    protected void updateTGR() {
        if (is4Pin) {
            setCntRange(optTgrcScale);
            updateCntText(txtTgrc, elblTgrc, lblNMRegActC);                // TGRC
            setCntRange(optTgrdScale);
            updateCntText(txtTgrd, elblTgrd, lblNMRegActD);                // TGRD

            if (!cmbTgre.isDisposed()) {
                setCntRange(optTgreScale);
                updateCntText(txtTgre, elblTgre, lblNMRegActE);            // TGRE	
                setCntRange(optTgrfScale);
                updateCntText(txtTgrf, elblTgrf, lblNMRegActF);            // TGRF
            }
        }
    }

    /**
     * Update count value string
     * @param txt Count value string
     * @param elbl Error message label
     * @param lbl The value of the count after conversion
     */
    protected void updateCntText(Text txt, MyControlDecoration elbl, Label lbl) {
        // A disposed text field cannot be read, so it is left alone.
        if (txt.isDisposed()) {
            return;
        }

        // Hide old error messages
        if (!txt.isEnabled()) {
            // A disabled field never keeps an error decoration; the error paths below only show
            // one for enabled fields.
            elbl.hide();
        }

        // Register value when changing scale
        updateCNTMinMax(txt);

        // Parse failures of any kind end in the catch below. It shows a message saying a whole
        // number or a decimal was expected, depending on isInt.
        try {
            // 1) Parse input value
            String strInput = txt.getText().trim();
            double input;
            // A "0x" or "0X" prefix is always read as a whole hexadecimal number, even on a time
            // scale. For example "0x10" becomes 16 and is then checked as 16 of the current unit.
            if (strInput.startsWith("0x") || strInput.startsWith("0X")) {
                input = Long.parseLong(strInput.substring(2), 16);
            } else {
                // In count mode "12.5" throws and is reported as not an integer. In time mode
                // Double.parseDouble also accepts forms such as "1e3".
                input = (isInt ? Long.parseLong(strInput) : Double.parseDouble(strInput));
            }

            // 2) Determine whether or not the selection range
            if (!(cntMin <= input && input <= cntMax)) {
                // Both bounds are inclusive. A value outside them replaces the actual value label
                // with the invalid text and stops before anything is written.
                lbl.setText(Messages.errInputInvalid);
                // The range is formatted again from the stored bounds with the current unit id, so
                // the decoration shows the same figures as the double-click message.
                String[] range = UIConstants.getCntRange(unitId, cntMin, cntMax);
                elbl.setDescriptionText(Messages.errOutOfRange.replace("{0}", range[0]).replace("{1}", range[1]));
                showTextError(txt, elbl, lbl);
                return;
            }

            // 3) Count value and actual value in the selected unit
            long value;
            double actualValue;
            String strActual;
            // In count mode the input is the count itself, and the actual value shown is that same
            // number.
            if (isInt) {
                value      = (long) input;
                strActual = Long.toString(value);
            } else {
                // The time is converted to the nearest whole count, then back, to show the time
                // actually reached. For example 10 us with cntClk 6000 gives round(10 * 6000 /
                // 1000) = 60 counts and an actual 60 * 1000 / 6000 = 10. An input of 0.41 us gives
                // round(2.46) = 2 counts and an actual 0.333.
                value      = Math.round(input * cntClk / unitScale);
                actualValue = (double) value * unitScale / cntClk;
                strActual = UIConstants.getCntActual(unitId, actualValue);
            }
            lbl.setText(Messages.textActualValue.replace("xxx", strActual));
            // A disabled field still shows its actual value, but only an enabled one clears the
            // error and writes the register value to the model.
            if (txt.isEnabled()) {
                hideTextError(txt, elbl, lbl);

                // The register holds the count minus one. For example 60 counts is stored as 59.
                cycReg = (value - 1);  // register value

                // Only the six TGR fields have tags. Any other field passed in updates the labels
                // but writes nothing.
                if (txtTgra.equals(txt)) {
                    refreshTagValue(txtTgra, cycReg);
                } else if (txtTgrb.equals(txt)) {
                    refreshTagValue(txtTgrb, cycReg);
                } else if (txtTgrc.equals(txt)) {
                    refreshTagValue(txtTgrc, cycReg);
                } else if (txtTgrd.equals(txt)) {
                    refreshTagValue(txtTgrd, cycReg);
                } else if (txtTgre.equals(txt)) {
                    refreshTagValue(txtTgre, cycReg);
                } else if (txtTgrf.equals(txt)) {
                    refreshTagValue(txtTgrf, cycReg);
                }
            }
        } catch (NumberFormatException e) {
            lbl.setText(Messages.errInputInvalid);
            elbl.setDescriptionText(isInt ? Messages.errInputNotInt : Messages.errInputNotDouble);
            showTextError(txt, elbl, lbl);
        }
    }
    
    /**
     * Refresh tag value
     * @param txt	The value of the count after conversion
     * @param val   Count value
     */
    protected void refreshTagValue(Text txt, long val) {
        // The adapter and each named tag are used directly, each tag after a cast. The
        // allocatable must therefore provide IAllocatableTagSource and the tags "TGRAValue" to
        // "TGRFValue" for the fields in use.
        IAllocatableTagSource tags = getAllocatable().getAdapter(IAllocatableTagSource.class);

        // Each TGR register gets the numeric value in its dynamic item and an uppercase hex string
        // in its tag.
        if (txtTgra.equals(txt)) {
            valTgra.setValue(val);
            TagBinding tag = (TagBinding) tags.getTag("TGRAValue");
            String regValue;
            if ("8".equals(chanNo)) {
                // When chanNo is "8", eight hex digits are written, otherwise four. For example 59
                // becomes "0000003B" or "003B". Locale.ENGLISH keeps the digits independent of the
                // user's locale.
                regValue = String.format(Locale.ENGLISH, "%08X", val);
            } else {
                regValue = String.format(Locale.ENGLISH, "%04X", val);
            }
            tag.setValue(regValue);
        } else if (txtTgrb.equals(txt)) {
            valTgrb.setValue(val);
            TagBinding tag = (TagBinding) tags.getTag("TGRBValue");
            String regValue;
            if ("8".equals(chanNo)) {
                regValue = String.format(Locale.ENGLISH, "%08X", val);
            } else {
                regValue = String.format(Locale.ENGLISH, "%04X", val);
            }
            tag.setValue(regValue);
        } else if (txtTgrc.equals(txt)) {
            valTgrc.setValue(val);
            TagBinding tag = (TagBinding) tags.getTag("TGRCValue");
            String regValue;
            if ("8".equals(chanNo)) {
                regValue = String.format(Locale.ENGLISH, "%08X", val);
            } else {
                regValue = String.format(Locale.ENGLISH, "%04X", val);
            }
            tag.setValue(regValue);
        } else if (txtTgrd.equals(txt)) {
            valTgrd.setValue(val);
            TagBinding tag = (TagBinding) tags.getTag("TGRDValue");
            String regValue;
            if ("8".equals(chanNo)) {
                regValue = String.format(Locale.ENGLISH, "%08X", val);
            } else {
                regValue = String.format(Locale.ENGLISH, "%04X", val);
            }
            tag.setValue(regValue);
        } else if (txtTgre.equals(txt)) {
            valTgre.setValue(val);                   // TGRE
            TagBinding tag = (TagBinding) tags.getTag("TGREValue");
            // TGRE and TGRF are always written as four hex digits, whatever chanNo is.
            String regValue = String.format(Locale.ENGLISH, "%04X", val);
            tag.setValue(regValue);
        } else if (txtTgrf.equals(txt)) {
            valTgrf.setValue(val);                   // TGRF
            TagBinding tag = (TagBinding) tags.getTag("TGRFValue");
            String regValue = String.format(Locale.ENGLISH, "%04X", val);
            tag.setValue(regValue);
        }
    }

    /**
     * Change text display update
     * @param txt User input string
     * @param elbl Error message label
     * @param val
     */
    protected void updateIntText(Text txt, MyControlDecoration elbl, IDynamicItem val) {
        // Hide old error messages
        if (!txt.isEnabled()) {
            // As in updateCntText, a disabled field has its decoration hidden. The error paths
            // below also leave disabled fields undecorated.
            elbl.hide();
        }

        try {
            // 1) Parse input value
            String strInput = txt.getText().trim();
            // The input must be a whole number, decimal or with a "0x"/"0X" hex prefix. For
            // example "0x1F" gives 31, and "1.5" goes to the not-an-integer branch.
            long input = (strInput.startsWith("0x") || strInput.startsWith("0X")
                    ? Long.parseLong(strInput.substring(2), 16) : Long.parseLong(strInput));

            // 2) Determine whether the value is in range
            long iMax = ("8".equals(chanNo) ? 0xFFFFFFFFL : 0xFFFF);
            if (input < 0 || iMax < input) {
                if ("8".equals(chanNo)) {
                    elbl.setDescriptionText(Messages.errOutOfRange.replace("{0}", UIConstants.TXT_LRANGE[0]).replace("{1}", UIConstants.TXT_LRANGE[1]));
                } else {
                    elbl.setDescriptionText(Messages.errOutOfRange.replace("{0}", UIConstants.TXT_IRANGE[0]).replace("{1}", UIConstants.TXT_IRANGE[1]));
                }
                // Passing null for the label sends showTextError down its integer-range branch,
                // which reports the fixed long or int range.
                showTextError(txt, elbl, null);
                return;
            }

            // 3) Input Value
            if (txt.isEnabled()) {
                hideTextError(txt, elbl, null);
                val.setValue(input);
            }
        } catch (NumberFormatException e) {
            elbl.setDescriptionText(Messages.errInputNotInt);
            showTextError(txt, elbl, null);
        }

    }

    /**
     * Display error message
     * @param txt User input string
     * @param elbl Error message label
     * @param lbl The value of the count after conversion
     */
    protected void showTextError(Text txt, MyControlDecoration elbl, Label lbl) {
        // Disabled fields get no colouring or message, so an invalid value in a switched-off field
        // stays silent.
        if (txt.isEnabled()) {
            // Update count range
            updateMinMax(txt);

            // Change the color of strings
            if (lbl != null) {
                lbl.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
            }
            txt.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));

            // Display Error message
            if (!elbl.isVisible()) {
                elbl.show();

                // A non-null label means a TGR field, so its unit-aware range is reported. Integer
                // fields from updateIntText pass null and get the fixed range for the channel.
                if (lbl != null) {
                    updateRange(txt);
                } else {
                    if ("8".equals(chanNo)) {
                        messageService.sendMessage(messageService.getErrorMessage("textE_OutOfRange", UIConstants.TXT_LRANGE));
                    } else {
                        messageService.sendMessage(messageService.getErrorMessage("textE_OutOfRange", UIConstants.TXT_IRANGE));
                    }
                }
            }
        }
    }

    /**
     * Update count range when change scale
     * @param txt	
     */
    private void updateMinMax(Text txt) {
        // Unlike updateCNTMinMax, this only restores the bounds. It leaves isInt and unitId alone
        // and does not check whether the function combo is disposed.
        if ((txt).equals(txtTgra) ) {
            cntMin = cntAMin;
            cntMax = cntAMax;
        } else if ((txt).equals(txtTgrb)) {
            cntMin = cntBMin;
            cntMax = cntBMax;
        } else if ((txt).equals(txtTgrc) ) {
            cntMin = cntCMin;
            cntMax = cntCMax;
        } else if ((txt).equals(txtTgrd)) {
            cntMin = cntDMin;
            cntMax = cntDMax;
        } else if ((txt).equals(txtTgre)) {
            cntMin = cntEMin;
            cntMax = cntEMax;
        } else if ((txt).equals(txtTgrf) ) {
            cntMin = cntFMin;
            cntMax = cntFMax;
        }
    }

    /**
     * Update counter range
     * @param txt User input string
     */
    private void updateCNTMinMax(Text txt) {
        // Prepares all per-register state updateCntText needs: the stored bounds, whether the
        // scale is "cnt", and the scale id. A field that matches none of the six leaves the
        // previous values in place.
        if ((txt).equals(txtTgra)) {
            cntMin = cntAMin;
            cntMax = cntAMax;
            isInt  = optTgraScale.isActive("cnt");
            unitId = optTgraScale.getSelection().getId();
        } else if ((txt).equals(txtTgrb)) {
            cntMin = cntBMin;
            cntMax = cntBMax;
            isInt  = optTgrbScale.isActive("cnt");
            unitId = optTgrbScale.getSelection().getId();
        } else if ((txt).equals(txtTgrc) && !cmbTgrc.isDisposed()) {
            cntMin = cntCMin;
            cntMax = cntCMax;
            isInt  = optTgrcScale.isActive("cnt");
            unitId = optTgrcScale.getSelection().getId();
        } else if ((txt).equals(txtTgrd) && !cmbTgrd.isDisposed()) {
            cntMin = cntDMin;
            cntMax = cntDMax;
            isInt  = optTgrdScale.isActive("cnt");
            unitId = optTgrdScale.getSelection().getId();
        } else if ((txt).equals(txtTgre) && !cmbTgre.isDisposed()) {
            cntMin = cntEMin;
            cntMax = cntEMax;
            isInt  = optTgreScale.isActive("cnt");
            unitId = optTgreScale.getSelection().getId();
        } else if ((txt).equals(txtTgrf) && !cmbTgrf.isDisposed()) {
            cntMin = cntFMin;
            cntMax = cntFMax;
            isInt  = optTgrfScale.isActive("cnt");
            unitId = optTgrfScale.getSelection().getId();
        }
    }

    /**
     * Display input range notification
     * @param txt User input string
     */
    private void updateRange(Text txt) {
        // Sends the out-of-range error with the range formatted for the field's current scale id
        // and the scratch bounds that updateMinMax has just restored.
        if (txt.equals(txtTgra)) {
            messageService.sendMessage(messageService.getErrorMessage("textE_OutOfRange", UIConstants.getCntRange(optTgraScale.getSelection().getId(), cntMin, cntMax)));
        } else if (txt.equals(txtTgrb)) {
            messageService.sendMessage(messageService.getErrorMessage("textE_OutOfRange", UIConstants.getCntRange(optTgrbScale.getSelection().getId(), cntMin, cntMax)));
        } else if (txt.equals(txtTgrc)) {
            messageService.sendMessage(messageService.getErrorMessage("textE_OutOfRange", UIConstants.getCntRange(optTgrcScale.getSelection().getId(), cntMin, cntMax)));
        } else if (txt.equals(txtTgrd)) {
            messageService.sendMessage(messageService.getErrorMessage("textE_OutOfRange", UIConstants.getCntRange(optTgrdScale.getSelection().getId(), cntMin, cntMax)));
        } else if (txt.equals(txtTgre)) {
            messageService.sendMessage(messageService.getErrorMessage("textE_OutOfRange", UIConstants.getCntRange(optTgreScale.getSelection().getId(), cntMin, cntMax)));
        } else if (txt.equals(txtTgrf)) {
            messageService.sendMessage(messageService.getErrorMessage("textE_OutOfRange", UIConstants.getCntRange(optTgrfScale.getSelection().getId(), cntMin, cntMax)));
        }
    }

    /**
     * Hide error notification
     * @param txt User input string
     * @param elbl
     * @param lbl The value of the count after conversion
     */
    protected void hideTextError(Text txt, MyControlDecoration elbl, Label lbl) {
        // Change to normal display color
        if (lbl != null) {
            // Restores the normal colours of the actual value label and the text, then hides the
            // decoration. A later error will show it again and send a new message.
            lbl.setForeground(SWTResourceManager.getColor(SWT.COLOR_LINK_FOREGROUND));
        }
        txt.setForeground(SWTResourceManager.getColor(SWT.COLOR_BLACK));

        // Hide Error message
        elbl.hide();
    }

    /**
     * Fill combo items from the options
     */
    protected void getComboItems() {
        // Fills each combo's item target from its option, using the same id tables as the matching
        // selection listeners, except where a different table is passed here.
        UIConstants.getOptComboItems(optClrSrc, itemsClrSrc, UIConstants.VALS_CLRDIS); // Clear Source
        UIConstants.getOptComboItems(optCntClk, itemsCntClk, UIConstants.VALS_CNTCLK); // Count Clock
        UIConstants.getOptComboItems(optClkEdg, itemsClkEdg, UIConstants.VALS_CLKEDG); // Clock Edge
        getComboExtClkItems();
        UIConstants.getOptComboItems(optTgra, itemsTgra, UIConstants.VALS_TGRINOUT);        // TGRA Function
        UIConstants.getOptComboItems(optTgrb, itemsTgrb, UIConstants.VALS_TGRINOUT);        // TGRB Function
        UIConstants.getOptComboItems(optTgrc, itemsTgrc, UIConstants.VALS_TGR);             // TGRC Function
        UIConstants.getOptComboItems(optTgrd, itemsTgrd, UIConstants.VALS_TGR);             // TGRD Function
        UIConstants.getOptComboItems(optTgre, itemsTgre, UIConstants.VALS_TGROUT);          // TGRE Function
        UIConstants.getOptComboItems(optTgrf, itemsTgrf, UIConstants.VALS_TGROUTBUF);       // TGRF Function
        UIConstants.getOptComboItems(optTgraScale, itemsTgraScale, UIConstants.VALS_AUNIT); // TGRA Count Scale
        UIConstants.getOptComboItems(optTgrbScale, itemsTgrbScale, UIConstants.VALS_BUNIT); // TGRB Count Scale
        UIConstants.getOptComboItems(optTgrcScale, itemsTgrcScale, UIConstants.VALS_CUNIT); // TGRC Count Scale
        UIConstants.getOptComboItems(optTgrdScale, itemsTgrdScale, UIConstants.VALS_DUNIT); // TGRD Count Scale
        UIConstants.getOptComboItems(optTgreScale, itemsTgreScale, UIConstants.VALS_EUNIT); // TGRE Count Scale
        UIConstants.getOptComboItems(optTgrfScale, itemsTgrfScale, UIConstants.VALS_FUNIT); // TGRF Count Scale
        UIConstants.getOptComboItems(optNoiseClk, itemsNoiseClk, UIConstants.VALS_INNFCLK); // Noise Clock
        // All seven per-source priority options, and the two interrupt options when present, fill
        // the same itemsPri target.
        UIConstants.getOptComboItems(optPrioA, itemsPri, UIConstants.VALS_PRIO);            // PriorityA
        UIConstants.getOptComboItems(optPrioB, itemsPri, UIConstants.VALS_PRIO);            // PriorityB
        UIConstants.getOptComboItems(optPrioC, itemsPri, UIConstants.VALS_PRIO);            // PriorityC
        UIConstants.getOptComboItems(optPrioD, itemsPri, UIConstants.VALS_PRIO);            // PriorityD
        UIConstants.getOptComboItems(optPrioE, itemsPri, UIConstants.VALS_PRIO);            // PriorityE
        UIConstants.getOptComboItems(optPrioF, itemsPri, UIConstants.VALS_PRIO);            // PriorityF
        UIConstants.getOptComboItems(optPrioV, itemsPri, UIConstants.VALS_PRIO);            // PriorityV
        // The shared interrupt priority options are checked for null; the per-source ones are not.
        if (optPrioInt1 != null) {
            UIConstants.getOptComboItems(optPrioInt1, itemsPri, UIConstants.VALS_PRIO);     // NM interrupt 1
        }
        if (optPrioInt2 != null) {
            UIConstants.getOptComboItems(optPrioInt2, itemsPri, UIConstants.VALS_PRIO);     // NM interrupt 2
        }
        getComboIOItems();
    }

    /**
     * Update combo ext clk items
     */
    protected void getComboExtClkItems() {
        UIConstants.getOptComboItems(optExtNoiseClk, itemsExtNoiseClk, UIConstants.VALS_EXTNFCLK); // External Noise Clock
    }

    /**
     * Update combo io items
     */
    protected void getComboIOItems() {
        // Item function settings
        if (optTgra.isActive("Input")) {
            // Input pins depend on channel and IP
            if ("0".equals(chanNo)) {
                // Which input pin table IOA uses depends on chanNo and ip. Channel "0" picks one
                // table for "TPU" and another for any other ip, and channel "1" has a table of its
                // own.
                if ("TPU".equals(ip)) {
                    UIConstants.getOptComboItems(optIOA, itemsIOA, UIConstants.VALS_TC0PININ);      // IOA
                } else {
                    UIConstants.getOptComboItems(optIOA, itemsIOA, UIConstants.VALS_MC0PININ);
                }
            } else if ("1".equals(chanNo)) {
                UIConstants.getOptComboItems(optIOA, itemsIOA, UIConstants.VALS_CH1PININ);
            } else if ("3".equals(chanNo)) {
                // For channel "3" only a "TPU" ip fills IOA here; with any other ip this call
                // leaves IOA's items as they were.
                if ("TPU".equals(ip)) {
                    UIConstants.getOptComboItems(optIOA, itemsIOA, UIConstants.VALS_TC0PININ);
                }
            } else {
                UIConstants.getOptComboItems(optIOA, itemsIOA, UIConstants.VALS_IOPININ);
            }
        } else {
            // When TGRA is not set to "Input", IOA is filled with the output pin table regardless
            // of channel.
            UIConstants.getOptComboItems(optIOA, itemsIOA, UIConstants.VALS_IOPINOUT);
        }

        // IOB is filled with the TPU-specific table when ip is "TPU", and otherwise with a table
        // of its own.
        if ("TPU".equals(ip)) {
            UIConstants.getOptComboItems(optIOB, itemsIOB, UIConstants.VALS_TPUBPINALL);        // IOB
        } else {
            UIConstants.getOptComboItems(optIOB, itemsIOB, UIConstants.VALS_IOBNM2);
        }
        // The noIOC and noIOD flags skip filling those combos entirely.
        if (!noIOC) {
            UIConstants.getOptComboItems(optIOC, itemsIOC, UIConstants.VALS_IOPINALL);          // IOC
        }
        if (!noIOD) {
            if ("TPU".equals(ip)) {
                UIConstants.getOptComboItems(optIOD, itemsIOD, UIConstants.VALS_TPUDPINALL);    // IOD
            } else {
                UIConstants.getOptComboItems(optIOD, itemsIOD, UIConstants.VALS_IOPINALL);      // IOD
            }
        }
    }

    /**
     * Update noise ui
     */
    protected void enableNoiseClk() {
        // The noise clock group is enabled when any noise filter check box is both enabled and
        // selected. A selected but disabled box does not count.
        boolean enableAB = (chkNoiseA.getEnabled() && chkNoiseA.getSelection())
                || (chkNoiseB.getEnabled() && chkNoiseB.getSelection()) ;
        // The short-circuit on noIOC and noIOD means chkNoiseC and chkNoiseD are not read at all
        // when those pins are absent.
        boolean enableC = !noIOC && chkNoiseC.getEnabled() && chkNoiseC.getSelection();
        boolean enableD = !noIOD && chkNoiseD.getEnabled() && chkNoiseD.getSelection();
        recursiveSetEnabled(grpNoiseClk, enableAB||enableC||enableD);
    }
    
    /**
     * Recursive set the component enabled
     * @param ctrl
     * @param enabled
     */
    protected void recursiveSetEnabled(final Control ctrl, final boolean enabled) {
        // Only Group controls are searched. Their children are switched, but the group itself is
        // not; any other control, even a composite, is switched directly.
        if (ctrl instanceof Group) {
            final Group comp = (Group) ctrl;
            for (final Control c : comp.getChildren()) {
                recursiveSetEnabled(c, enabled);
            }
        } else {
            ctrl.setEnabled(enabled);
        }
    }

    /**
     * Update UI ad4n
     */
    protected void enableAD4AN() {
        // When the TRG4AN check box is disposed, the A cycle fields are left untouched.
        if (chkTRG4AN.isDisposed()){
            return;        
        }
        boolean enable;
        // The cycle and buffer fields for A are usable only when TRG4AN is both enabled and
        // selected.
        enable = (chkTRG4AN.getEnabled() && chkTRG4AN.getSelection());
        lblCycA.setEnabled(enable);                      // Cycle register
        lblCycAb.setEnabled(enable);                     // Buffer register
        txtCycA.setEnabled(enable);
        txtCycAb.setEnabled(enable);
        // The generation point box is updated first, and then both fields are re-checked. A field
        // that has just been disabled loses its error decoration and stops writing to its dynamic
        // item.
        enableADtf();
        updateIntText(txtCycA, elblCycA, valCycA);       // Cycle register
        updateIntText(txtCycAb, elblCycAb, valCycAb);    // Buffer register
    }

    /**
     * Update UI ad4b
     */
    protected void enableAD4BN() {
        // This is the B-side counterpart of enableAD4AN, driven by TRG4BN and its own cycle and
        // buffer fields.
        if (chkTRG4BN.isDisposed()){
            return;        
        }
        boolean enable;
        enable = (chkTRG4BN.getEnabled() && chkTRG4BN.getSelection());
        lblCycB.setEnabled(enable);                      // Cycle register
        lblCycBb.setEnabled(enable);                     // Buffer register
        txtCycB.setEnabled(enable);
        txtCycBb.setEnabled(enable);
        enableADtf();
        updateIntText(txtCycB, elblCycB, valCycB);       // Cycle register
        updateIntText(txtCycBb, elblCycBb, valCycBb);    // Buffer register
    }

    /**
     * Update UI A/D start request generation point
     */
    protected void enableADtf() {
        // Returns early when either the B trigger box or the generation point box is disposed.
        // chkTRG4AN is read without a disposal check.
        if (chkTRG4BN.isDisposed() || chkADtf.isDisposed()){
            return;        
        }
        boolean enable;
        // The A/D generation point choice is available only while at least one of the A or B
        // triggers is enabled and selected.
        enable = ((chkTRG4AN.getEnabled() && chkTRG4AN.getSelection()) || (chkTRG4BN.getEnabled() && chkTRG4BN.getSelection())); // A/D Start Request Generation Point Specification
        chkADtf.setEnabled(enable);
    }
   
    /**
     * Update UI _ A
     */
    protected void enablePrioA(){
        // The A, B, E and V flags come from their options being "Enable". The C, D and F flags
        // come from their check boxes being enabled and selected.
        enIntA = optTgia.isActive("Enable");
        if (!cmbPrioA.isDisposed()) {
            lblPrioA.setEnabled(enIntA);
            cmbPrioA.setEnabled(enIntA);
        }else {
            // Without a priority combo of its own, source A shares the interrupt 1 combo, which is
            // then refreshed from all four A to D flags.
            enableInt1();
        }
    }

    /**
     * Update UI _ B
    */
    protected void enablePrioB(){
        // The B flag is taken from optTgib. Its own combo is used when live; otherwise the shared
        // interrupt 1 combo is refreshed.
        enIntB = optTgib.isActive("Enable");
        if (!cmbPrioB.isDisposed()) {
            lblPrioB.setEnabled(enIntB);
            cmbPrioB.setEnabled(enIntB);
        }else {
            enableInt1();
        }
    }

    /**
     * Update UI _ V
    */
    protected void enablePrioV(){
        // V shares interrupt 2 with E and F, so when its own combo is disposed, enableInt2 is
        // refreshed.
        enIntV = optTciv.isActive("Enable");
        if (!cmbPrioV.isDisposed()) {
            lblPrioV.setEnabled(enIntV);
            cmbPrioV.setEnabled(enIntV);
        }else {
            enableInt2();
        }
    }

    /**
     * Update UI C
    */
    protected void enablePrioC(){
        // The C flag is taken from the check box state, not from the option.
        enIntC = (chkTgic.getEnabled() && chkTgic.getSelection());
        if (!cmbPrioC.isDisposed()) {
            lblPrioC.setEnabled(enIntC);
            cmbPrioC.setEnabled(enIntC);
        }else {
            enableInt1();
        }
    }

    /**
     * Update UI D
    */
    protected void enablePrioD(){
        // As for C, the D flag is taken from the check box, and D falls back to the shared
        // interrupt 1 combo.
        enIntD = (chkTgid.getEnabled() && chkTgid.getSelection());
        if (!cmbPrioD.isDisposed()) {
            lblPrioD.setEnabled(enIntD);
            cmbPrioD.setEnabled(enIntD);
        }else {
            enableInt1();
        }
    }

    /**
     * Update UI _ E
    */
    protected void enablePrioE(){
        // The E flag is taken from optTgie. E falls back to the shared interrupt 2 combo.
        enIntE = optTgie.isActive("Enable");
        if (!cmbPrioE.isDisposed()) {
            lblPrioE.setEnabled(enIntE);
            cmbPrioE.setEnabled(enIntE);
        }else {
            enableInt2();
        }
    }

    /**
     * Update UI F
    */
    protected void enablePrioF(){
        // The F flag is taken from the check box state. F falls back to the shared interrupt 2
        // combo.
        enIntF = (chkTgif.getEnabled() && chkTgif.getSelection());
        if (!cmbPrioF.isDisposed()) {
            lblPrioF.setEnabled(enIntF);
            cmbPrioF.setEnabled(enIntF);
        }else {
            enableInt2();
        }
    }

    /**
     * Update UI Int1
    */
    private void enableInt1(){
    // The shared interrupt 1 controls are enabled while any of the A to D flags is set. Flags of
    // other sources keep whatever their own enablePrio method last computed, and this method does
    // not check whether the combo is disposed.
    lblNMInt1.setEnabled(enIntA || enIntB||enIntC||enIntD);                                                   // NMINTA-D,	INTB,	INT No. 1
    cmbNMInt1.setEnabled(enIntA || enIntB||enIntC||enIntD);                                                   // NMINTA-D,	INTB,	INT No. 1
    }
 
    /**
     * Update UI Int2
    */
    private void enableInt2(){
        // The shared interrupt 2 controls are enabled while any of the E, F or V flags is set,
        // using each flag's last computed value.
        lblNMInt2.setEnabled(enIntE || enIntF || enIntV);                                                  // NMINTE-F,V,	INT No. 2
        cmbNMInt2.setEnabled(enIntE || enIntF || enIntV);                                                  // NMINTE-F,V,	INT No. 2
    }

}
