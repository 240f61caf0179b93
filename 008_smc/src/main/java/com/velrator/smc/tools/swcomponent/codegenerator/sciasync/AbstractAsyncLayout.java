/*
 * Builds an SWT panel of grouped settings for an asynchronous serial channel and keeps each widget
 * in two-way step with an IOption model value. Widget listeners turn a user choice into an option
 * selection, mapping display labels to stored values through parallel arrays. The Opt*Listener
 * inner classes push option changes back into the widgets and trigger dependent refreshes such as
 * enabling, notes and validation. Clock input sockets supply a peripheral clock frequency that
 * drives the allowed bit-rate range and the actual-rate and error display, with bitrateMin,
 * bitrateMax and inputBitrateValue carrying state between those steps. The constructor creates
 * widgets only; the option, socket and service fields must be assigned before the listeners run.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.sciasync;

import com.velrator.smc.common.utility.MyControlDecoration;
import com.velrator.smc.service.message.IMessageService;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocketInputListener;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocketValueListener;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.InputSockectInputEvent;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.InputSockectValueEvent;
import com.velrator.smc.tools.swcomponent.codegenerator.sciasync.ip1.ui.BitrateCalculation;
import com.velrator.smc.tools.swcomponent.codegenerator.sciasync.ip1.ui.BitrateInfo;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItemInputListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOptionSelectionListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.ItemInputEvent;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.OptionSelectionEvent;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.StaticItem;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.IAllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;
import com.velrator.smc.tools.swcomponent.component.IComponentService;
import com.velrator.smc.tools.swcomponent.component.IComponentServiceEntry;
import com.velrator.smc.tools.swcomponent.component.IConfiguration;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Collection;
import java.util.Locale;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.MouseAdapter;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;
import org.eclipse.wb.swt.ResourceManager;
import org.eclipse.wb.swt.SWTResourceManager;

/**
 * abstract UI layout class for Async configuration
 */
public abstract class AbstractAsyncLayout extends AbstractComposite {

    protected Group grpEdgDetectSetting;
    protected Button btnLowLvl;
    protected Button btnFallEdg;

    protected Group grpDataLengthSetting;
    protected Button btn9Bits;
    protected Button btn8Bits;
    protected Button btn7Bits;

    protected Group grpStopBitSetting;
    protected Button btn1Bit;
    protected Button btn2Bits;

    protected Group grpTransDirSetting;
    protected Button btnLsbfirst;
    protected Button btnMsbfirst;

    protected Group grpTransRateSetting;
    protected Label lblTransClock;
    protected Combo cmbClock;
    protected Label lblTMRNote;
    protected Label lblBaseClk;
    protected Combo cmbBaseClk;
    protected Label lblBitRate;
    protected Combo cmbBitrate;
    protected MyControlDecoration bitRateErr;
    protected Label lblbps;
    protected Label lblActualValue;
    protected Button btnMdlDuty;
    protected Label lblSCKPinFun;
    protected Combo cmbSCKPinFun;

    protected Group grpNoiseFiltSetting;
    protected Button btnNoiseFltEnable;
    protected Label lblNoiseFiltClk;
    protected Combo cmbNoiseFilt;
    protected Text txtClkFreq;
    protected Label lblHz;

    protected Group grpHWFlowCtrlSetting;
    protected Button btnHWNone;
    protected Button btnHWCts;
    protected Button btnHWRtsx;

    protected Group grpDataHandleSetting;
    protected Label lblTransDataHandling;
    protected Combo cmbTransHandle;
    protected Label lblDmacTransCfg;
    protected Combo cmbDmacTransCfg;
    protected MyControlDecoration dmacTransCfgErr;
    protected Label lblRecvDataHandling;
    protected Combo cmbRecvHandle;
    protected Label lblDmacRecvCfg;
    protected Combo cmbDmacRecvCfg;
    protected MyControlDecoration dmacRecvCfgErr;
    protected Label lblNoteTxConfig;
    protected Label lblNoteRvConfig;

    protected Group grpInterruptSetting;

    protected Label lblTXIPriority;
    protected Combo cmbTXIPriority;
    protected Label lblRXIPriority;
    protected Combo cmbRXIPriority;
    protected Button btnERIInterrupt;
    protected Label lblTeixErixPriority;
    protected Combo cmbERIPriority;

    protected Group grpCallbackFuncSetting;
    protected Button btnTransEnd;
    protected Button btnRecvEnd;
    protected Button btnRecvError;

    protected Group grpMultipleInterruptsSetting;
    protected Button btnMultiIntTXI;
    protected Button btnMultiIntTEI;
    protected Button btnMultiIntRXI;
    protected Button btnMultiIntERI;

    protected Group grpMultiIDSetting;
    protected Label lblMultiID;
    protected Text txtMultiID;
    protected MyControlDecoration ctlMultiID;

    protected Group grpParitySetting;
    protected Button btnNone;
    protected Button btnEven;
    protected Button btnOdd;
    /**
     * Model options, one per setting. Widget listeners write them through setSelection, and the
     * matching option listeners read them back with isActive or getSelection. None of these fields
     * is assigned by the constructor.
     */
    protected IOption optEdgDetect;
    protected IOption optDataLnth;
    protected IOption optStopBit;
    protected IOption optTransDir;
    protected IOption optTransClk;
    protected IOption optBaseClk;
    protected IOption optBitrate;
    /**
     * Dynamic item backing a typed bit rate. Its input holds the raw combo text, which is used
     * while optBitrate has its FreeValue item selected.
     */
    protected IDynamicItem itemBitrate;
    protected IOption optDuty;
    protected IOption optSCKPinFun;
    protected IOption optNoiseFltEnable;
    protected IOption optNoiseFltClk;
    protected IOption optHWFlow;
    protected IOption optTransHdl;
    protected IOption optTransConfig;
    protected IOption optRvHdl;
    protected IOption optRvConfig;
    protected IOption optTXIPriority;
    protected IOption optRXIPriority;
    protected IOption optERIEnable;
    protected IOption optERIPriority;
    protected IOption optTransEnd;
    protected IOption optRvEnd;
    protected IOption optRvErr;
    protected IOption optMultiIntTXI;
    protected IOption optMultiIntRXI;
    protected IOption optMultiIntTEI;
    protected IOption optMultiIntERI;
    /**
     * Each option listener is created once per layout and held in a field, so the same instance
     * can be handed wherever an option is observed. optERIPriorityListener is an
     * OptAL0PriorityListener, which syncs cmbERIPriority.
     */
    protected IOptionSelectionListener optEdgDetectListener = new OptEdgDetectListener();
    protected IOptionSelectionListener optDataLnthListener = new OptDataLnthListener();
    protected IOptionSelectionListener optStopBitListener = new OptStopBitListener();
    protected IOptionSelectionListener optTransDirListener = new OptTransDirListener();
    protected IOptionSelectionListener optTransClkListener = new OptTransClkListener();
    protected IOptionSelectionListener optBaseClkListener = new OptBaseClkListener();
    protected IOptionSelectionListener optBitrateListener = new OptBitrateListener();
    protected IOptionSelectionListener optDutyListener = new OptDutyListener();
    protected IOptionSelectionListener optSCKPinFunListener = new OptSCKPinFunListener();
    protected IOptionSelectionListener optNoiseFltEnableListener = new OptNoiseFltEnableListener();
    protected IOptionSelectionListener optNoiseFltClkListener = new OptNoiseFltClkListener();
    protected IOptionSelectionListener optHWFlowListener = new OptHWFlowListener();
    protected IOptionSelectionListener optTransHdlListener = new OptTransHdlListener();
    protected IOptionSelectionListener optTransConfigListener = new OptTransConfigListener();
    protected IOptionSelectionListener optRvHdlListener = new OptRvHdlListener();
    protected IOptionSelectionListener optRvConfigListener = new OptRvConfigListener();
    protected IOptionSelectionListener optTXIPriorityListener = new OptTXIPriorityListener();
    protected IOptionSelectionListener optRXIPriorityListener = new OptRXIPriorityListener();
    protected IOptionSelectionListener optERIPriorityListener = new OptAL0PriorityListener();
    protected IOptionSelectionListener optERIEnableListener = new OptERIEnableListener();
    protected IOptionSelectionListener optTransEndListener = new OptTransEndListener();
    protected IOptionSelectionListener optRvEndListener = new OptRvEndListener();
    protected IOptionSelectionListener optRvErrListener = new OptRvErrListener();
    protected IItemInputListener bitrateItemInputListener = new BitrateItemInputListener();
    protected ModifyListener cmbBitrateModifyListener = new CmbBitrateModifyListener();
    protected CmbBitrateDoubleClickListener cmbBitrateDoubleClickListener = new CmbBitrateDoubleClickListener();
    /**
     * Input sockets for two clocks. The ClockB listeners update pclkBValue, which feeds the
     * bit-rate range, the actual rate and the noise-filter frequency. The ClockI listeners only
     * store iclkValue.
     */
    protected IInputSocket inputSocketClockI;
    protected IInputSocket inputSocketClockB;
    protected IInputSocketInputListener inputSocketClockBInputListener = new InputSocketClockBInputListener();
    protected IInputSocketValueListener inputSocketClockBValueListener = new InputSocketClockBValueListener();
    protected IInputSocketInputListener inputSocketClockIInputListener = new InputSocketClockIInputListener();
    protected IInputSocketValueListener inputSocketClockIValueListener = new InputSocketClockIValueListener();
    /**
     * Output holder reused across calls. calculateValuesForBitRate fills it, and
     * refreshBitrateActualValue then reads the resulting frequency from it.
     */
    protected BitrateInfo bitrateInfo = new BitrateInfo();
    protected IDynamicItem itemMultiID;
    protected IOption optParity;
    /**
     * English symbols force '.' as the decimal separator. This matters because
     * calculateBitrateRange parses the formatted text back with Double.valueOf. df rounds to three
     * decimals, and clkdf rounds to a whole number for the Hz field.
     */
    protected DecimalFormat df = new DecimalFormat("0.000", new DecimalFormatSymbols(Locale.ENGLISH)); //$NON-NLS-1$
    protected DecimalFormat clkdf = new DecimalFormat("0", new DecimalFormatSymbols(Locale.ENGLISH)); //$NON-NLS-1$
    /**
     * Last non-zero frequencies received from the clock sockets. pclkBValue stays 0.0 until the
     * first value or input event arrives.
     */
    protected double iclkValue;
    protected double pclkBValue;
    /**
     * Inclusive bit-rate bounds, set by calculateBitrateRange and checked by refreshBitrateValue.
     * They must be recomputed before validating whenever the clock or the duty setting changes.
     */
    protected double bitrateMin;
    protected double bitrateMax;
    /**
     * Side-effect output of refreshBitrateValue, read afterwards by refreshBitrateActualValue. A
     * failed parse leaves the previous value in place.
     */
    protected double inputBitrateValue;
    protected String actualValueStr = Messages.ACTUALVALSTR;
    protected IMessageService messageService;
    /**
     * Measured in the constructor and used as widthHint for first-column labels and for combos, so
     * the columns line up across all groups.
     */
    protected int firstColumWidth;
    protected int comboItemWidth;
    protected String firstColumStr = Messages.DUTY;
    protected String comboItemStr = Messages.ISR;
    protected String chanNo;
    protected String mode;
    protected boolean isTx;
    protected boolean isRv;
    protected boolean isMultiProcessor;
    protected String pinCount;

    /**
     * Result of validating a text entry. NOTVALID means the text does not parse as a number, and
     * NOTINRANGE means it parses but falls outside the allowed bounds.
     */
    protected enum TextErrorType {
        NOERROR, NOTVALID, NOTINRANGE
    }

    /**
     * Bounds and last parsed value of the multiprocessor ID. checkRefreshMultiID moves maxID to
     * 511, 255 or 127 according to the data length.
     */
    protected Integer minID = 0;
    protected Integer maxID = 255;
    protected Integer multiID = 0;
    protected String[] valTransClk = { "Internal", "External" }; //$NON-NLS-1$ //$NON-NLS-2$
    protected String[] itemsTransClk = { Messages.INTERNALCLK,
            Messages.EXTERNALCLK };
    protected String[] valBaseClk = { "16Cyl", "8Cyl" }; //$NON-NLS-1$ //$NON-NLS-2$
    protected String[] itemsBaseClk = { Messages.CYCLE16, Messages.CYCLE8 };
    /**
     * The bit-rate presets use the same strings for display and for value. A preset id can
     * therefore be looked up directly in cmbBitrate with indexOf.
     */
    protected String[] valBitRate = { "9600", "19200", "31250", "38400", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
            "75000", "150000", "325000", "375000" }; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
    protected String[] itemsBitRate = { "9600", "19200", "31250", "38400", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
            "75000", "150000", "325000", "375000" }; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
    protected String[] valSCKPinFun = { "SckUnuse", "ClkOut" }; //$NON-NLS-1$ //$NON-NLS-2$
    protected String[] itemsSCKPinFun = { Messages.SCKUSE, Messages.CLKOUT };
    protected String[] valNoiseFlt = { "Div1" }; //$NON-NLS-1$
    protected String[] itemsNoiseFlt = { Messages.FLTCLKDID1 };
    protected String[] valDataHdl = { "ISR", "DMAC", "DTC" }; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
    protected String[] itemsDataHdl = { Messages.ISR, Messages.DMAC,
            Messages.DTC };
    /**
     * Sixteen stored priority values, Level0 to Level15. The TXI, RXI and ERI priority combos
     * share them, paired by index with itemsPRITY.
     */
    protected String[] valPRITY = { "Level0", "Level1", "Level2", "Level3", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
            "Level4", "Level5", "Level6", "Level7", "Level8", "Level9", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$
            "Level10", "Level11", "Level12", "Level13", "Level14", "Level15" }; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$
    protected String[] itemsPRITY = { Messages.LEVEL0, Messages.LEVEL1,
            Messages.LEVEL2, Messages.LEVEL3, Messages.LEVEL4,
            Messages.LEVEL5, Messages.LEVEL6, Messages.LEVEL7,
            Messages.LEVEL8, Messages.LEVEL9, Messages.LEVEL10,
            Messages.LEVEL11, Messages.LEVEL12, Messages.LEVEL13,
            Messages.LEVEL14, Messages.LEVEL15 };

    /**
     * SWT radio buttons raise a selection event on both the button being cleared and the one being
     * set. Each radio handler therefore asks which button is now selected instead of using the
     * event source. If no button reports selection, the option is left unchanged.
     */
    protected SelectionAdapter btnEdgDetectListener = new SelectionAdapter() {

        public void widgetSelected(SelectionEvent e) {
            if (btnLowLvl.getSelection()) {
                optEdgDetect.setSelection("LowLevel"); //$NON-NLS-1$
            } else if (btnFallEdg.getSelection()) {
                optEdgDetect.setSelection("FallEdge"); //$NON-NLS-1$
            }
        }
    };
    protected SelectionAdapter btnDataLnthListener = new SelectionAdapter() {

        public void widgetSelected(SelectionEvent e) {
            if (btn9Bits.getSelection()) {
                optDataLnth.setSelection("9Bits"); //$NON-NLS-1$
            } else if (btn8Bits.getSelection()) {
                optDataLnth.setSelection("8Bits"); //$NON-NLS-1$
            } else if (btn7Bits.getSelection()) {
                optDataLnth.setSelection("7Bits"); //$NON-NLS-1$
            }
        }
    };
    protected SelectionAdapter btnStopBitListener = new SelectionAdapter() {

        public void widgetSelected(SelectionEvent e) {
            if (btn1Bit.getSelection()) {
                optStopBit.setSelection("1Bit"); //$NON-NLS-1$
            } else if (btn2Bits.getSelection()) {
                optStopBit.setSelection("2Bits"); //$NON-NLS-1$
            }
        }
    };
    protected SelectionAdapter btnTranDirectListener = new SelectionAdapter() {

        public void widgetSelected(SelectionEvent e) {
            if (btnLsbfirst.getSelection()) {
                optTransDir.setSelection("LSB"); //$NON-NLS-1$
            } else if (btnMsbfirst.getSelection()) {
                optTransDir.setSelection("MSB"); //$NON-NLS-1$
            }
        }
    };
    /**
     * Combo handlers delegate to setComboOptionValue, which converts the shown label into the
     * stored value by its position in the parallel arrays.
     */
    protected SelectionAdapter cmbTransClockListener = new SelectionAdapter() {

        public void widgetSelected(SelectionEvent e) {
            setComboOptionValue(cmbClock, optTransClk, itemsTransClk,
                    valTransClk);
        }
    };

    /**
     * the class of ItemInputListener
     */
    private class BitrateItemInputListener implements IItemInputListener {

        @Override
        public void inputChanged(ItemInputEvent event) {
            // Setting combo text raises SWT modify events. Comparing first, ignoring case, avoids
            // rewriting identical text and the events that would follow. The actual-rate display
            // is refreshed in every case.
            if (!cmbBitrate.getText().equalsIgnoreCase(
                    itemBitrate.getInput())) {
                cmbBitrate.setText(itemBitrate.getInput());
            }
            refreshBitrateActualValue();
        }
    }

    /**
     * the class of ModifyListener
     */
    protected class CmbBitrateModifyListener implements ModifyListener {

        @Override
        public void modifyText(ModifyEvent e) {
            // Any edit, including picking a preset from the list, stores the raw text in the
            // dynamic item and switches the option to FreeValue. cmbBitrateListener can afterwards
            // move the selection to a matching preset id.
            itemBitrate.setInput(cmbBitrate.getText());
            optBitrate.setSelection("FreeValue"); //$NON-NLS-1$
        }
    }

    protected SelectionAdapter cmbBitrateListener = new SelectionAdapter() {

        public void widgetSelected(SelectionEvent e) {
            String bitRate = cmbBitrate.getText();
            // A value that is not an item id of optBitrate, such as 12345, stays as FreeValue. A
            // preset such as 19200 selects that item directly.
            if (optBitrate.getItem(bitRate) == null) {
                optBitrate.setSelection("FreeValue"); //$NON-NLS-1$
            } else {
                optBitrate.setSelection(bitRate);
            }
        }
    };
    protected SelectionAdapter cmbBaseClkListener = new SelectionAdapter() {

        public void widgetSelected(SelectionEvent e) {
            setComboOptionValue(cmbBaseClk, optBaseClk, itemsBaseClk,
                    valBaseClk);
        }
    };
    /**
     * Check boxes map to the option values Enable and Disable through changeCheckBoxSelection.
     */
    protected SelectionAdapter btnDutyCorrectionListener = new SelectionAdapter() {

        public void widgetSelected(SelectionEvent e) {
            changeCheckBoxSelection(optDuty, btnMdlDuty);
        }
    };
    protected SelectionAdapter cmbSCKPinFunListener = new SelectionAdapter() {

        public void widgetSelected(SelectionEvent e) {
            setComboOptionValue(cmbSCKPinFun, optSCKPinFun, itemsSCKPinFun,
                    valSCKPinFun);
        }
    };
    protected SelectionAdapter btnNoiseFltEnableListener = new SelectionAdapter() {

        public void widgetSelected(SelectionEvent e) {
            changeCheckBoxSelection(optNoiseFltEnable, btnNoiseFltEnable);
        }
    };
    protected SelectionAdapter cmbNoiseFiltListener = new SelectionAdapter() {

        public void widgetSelected(SelectionEvent e) {
            setComboOptionValue(cmbNoiseFilt, optNoiseFltClk, itemsNoiseFlt,
                    valNoiseFlt);
        }
    };
    protected SelectionAdapter btnHWCtlListener = new SelectionAdapter() {

        public void widgetSelected(SelectionEvent e) {
            if (btnHWNone.getSelection()) {
                optHWFlow.setSelection("None"); //$NON-NLS-1$
            } else if (!btnHWCts.isDisposed() && btnHWCts.getSelection()) {
                optHWFlow.setSelection("CTS"); //$NON-NLS-1$
            } else if (!btnHWRtsx.isDisposed() && btnHWRtsx.getSelection()) {
                optHWFlow.setSelection("RTS"); //$NON-NLS-1$
            }
        }
    };
    protected SelectionAdapter cmbTransHandleListener = new SelectionAdapter() {

        public void widgetSelected(SelectionEvent e) {
            setComboOptionValue(cmbTransHandle, optTransHdl, itemsDataHdl,
                    valDataHdl);
        }
    };
    protected SelectionAdapter cmbTransConfigListener = new SelectionAdapter() {

        public void widgetSelected(SelectionEvent e) {
            // The combo text is used directly as the item id. getConfigurations adds an item whose
            // id equals each listed configuration name, so every name offered in this combo exists
            // in optTransConfig.
            optTransConfig.setSelection(cmbDmacTransCfg.getText());
        }
    };
    protected SelectionAdapter cmbRecvHandleListener = new SelectionAdapter() {

        public void widgetSelected(SelectionEvent e) {
            setComboOptionValue(cmbRecvHandle, optRvHdl, itemsDataHdl,
                    valDataHdl);
        }
    };
    protected SelectionAdapter cmbRecvConfigListener = new SelectionAdapter() {

        public void widgetSelected(SelectionEvent e) {
            optRvConfig.setSelection(cmbDmacRecvCfg.getText());
        }
    };
    protected SelectionAdapter cmbTXIPriorityListener = new SelectionAdapter() {

        public void widgetSelected(SelectionEvent e) {
            setComboOptionValue(cmbTXIPriority, optTXIPriority, itemsPRITY,
                    valPRITY);
        }
    };
    protected SelectionAdapter cmbRXIPriorityListener = new SelectionAdapter() {

        public void widgetSelected(SelectionEvent e) {
            setComboOptionValue(cmbRXIPriority, optRXIPriority, itemsPRITY,
                    valPRITY);
        }
    };
    protected SelectionAdapter cmbAL0PriorityListener = new SelectionAdapter() {

        public void widgetSelected(SelectionEvent e) {
            setComboOptionValue(cmbERIPriority, optERIPriority, itemsPRITY,
                    valPRITY);
        }
    };
    protected SelectionAdapter btnERIEnableListener = new SelectionAdapter() {

        public void widgetSelected(SelectionEvent e) {
            changeCheckBoxSelection(optERIEnable, btnERIInterrupt);
        }
    };
    protected SelectionAdapter btnTransEndListener = new SelectionAdapter() {

        public void widgetSelected(SelectionEvent e) {
            changeCheckBoxSelection(optTransEnd, btnTransEnd);
        }
    };
    protected SelectionAdapter btnRvEndListener = new SelectionAdapter() {

        public void widgetSelected(SelectionEvent e) {
            changeCheckBoxSelection(optRvEnd, btnRecvEnd);
        }
    };
    protected SelectionAdapter btnRvErrListener = new SelectionAdapter() {

        public void widgetSelected(SelectionEvent e) {
            changeCheckBoxSelection(optRvErr, btnRecvError);
        }
    };

    /**
     * Create the composite.
     * 
     * @param parent
     * @param style
     */
    public AbstractAsyncLayout(Composite parent, int style) {
        super(parent, style);
        setLayout(new GridLayout(1, false));
        // A temporary GC measures the label texts in the parent's font. The widths must exist
        // before the create methods run, because those methods use them as width hints. The GC is
        // disposed right away because it holds a native resource.
        GC gc = new GC(parent);
        // Fixed padding is added to the measured text. For a text extent of 120 pixels, the first
        // column gets 200 and the combo 140.
        firstColumWidth = gc.textExtent(firstColumStr).x + 80;
        comboItemWidth = gc.textExtent(comboItemStr).x + 20;
        gc.dispose();
        // The groups are stacked in a one-column GridLayout, so this call order is their
        // top-to-bottom order on screen.
        createEdgDetectGroup();
        createDatalengthGroup();
        createStopBitGroup();
        createTransDirectGroup();
        createTransRateGroup();
        createNoiseFiltGroup();
        createHWFlowSCIFGroup();
        createDataHandleGroup();
        createInterruptGroup();
        createMultipleInterruptsGroup();
        createCallbackGroup();
    }

    protected void createEdgDetectGroup() {
        grpEdgDetectSetting = new Group(this, SWT.NONE);
        grpEdgDetectSetting.setText(Messages.BITEDGEDETECTSETTING);
        grpEdgDetectSetting.setLayout(new GridLayout(2, true));
        grpEdgDetectSetting.setLayoutData(new GridData(SWT.FILL,
                SWT.CENTER, true, false, 1, 1));
        btnLowLvl = new Button(grpEdgDetectSetting, SWT.RADIO);
        btnLowLvl.setText(Messages.LOWLEVEL);
        GridData gdbtnLowLvl = new GridData(SWT.LEFT, SWT.CENTER, false, false,
                1, 1);
        // Only the first cell of each group gets firstColumWidth, so the second column starts at
        // the same horizontal position in every group.
        gdbtnLowLvl.widthHint = firstColumWidth;
        btnLowLvl.setLayoutData(gdbtnLowLvl);
        btnFallEdg = new Button(grpEdgDetectSetting, SWT.RADIO);
        btnFallEdg.setText(Messages.FALLEDGE);
    }

    /**
     * Create group of Data length setting
     */
    protected void createDatalengthGroup() {
        grpDataLengthSetting = new Group(this, SWT.NONE);
        grpDataLengthSetting.setText(Messages.DATALENGTH);
        grpDataLengthSetting.setLayout(new GridLayout(3, true));
        grpDataLengthSetting.setLayoutData(new GridData(SWT.FILL,
                SWT.CENTER, true, false, 1, 1));
        btn9Bits = new Button(grpDataLengthSetting, SWT.RADIO);
        // The label template carries an xx placeholder that is replaced by the digit count. This
        // gives the same text pattern for 9, 8 and 7 bits.
        btn9Bits.setText(Messages.xxBITS.replace("xx", "9")); //$NON-NLS-1$ //$NON-NLS-2$
        GridData gdbtn9Bits = new GridData(SWT.LEFT, SWT.CENTER, false, false,
                1, 1);
        gdbtn9Bits.widthHint = firstColumWidth;
        btn9Bits.setLayoutData(gdbtn9Bits);
        btn8Bits = new Button(grpDataLengthSetting, SWT.RADIO);
        btn8Bits.setText(Messages.xxBITS.replace("xx", "8")); //$NON-NLS-1$ //$NON-NLS-2$
        btn7Bits = new Button(grpDataLengthSetting, SWT.RADIO);
        btn7Bits.setText(Messages.xxBITS.replace("xx", "7")); //$NON-NLS-1$ //$NON-NLS-2$
    }

    /**
     * Create group of Stop bit setting
     */
    protected void createStopBitGroup() {
        grpStopBitSetting = new Group(this, SWT.NONE);
        grpStopBitSetting.setText(Messages.STOPBITSETTING);
        grpStopBitSetting.setLayout(new GridLayout(2, true));
        grpStopBitSetting.setLayoutData(new GridData(SWT.FILL,
                SWT.CENTER, true, false, 1, 1));
        btn1Bit = new Button(grpStopBitSetting, SWT.RADIO);
        btn1Bit.setText(Messages.BIT1);
        GridData gdbtn1Bit = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1,
                1);
        gdbtn1Bit.widthHint = firstColumWidth;
        btn1Bit.setLayoutData(gdbtn1Bit);
        btn2Bits = new Button(grpStopBitSetting, SWT.RADIO);
        btn2Bits.setText(Messages.xxBITS.replace("xx", "2")); //$NON-NLS-1$ //$NON-NLS-2$
    }

    /**
     * Create group of Transmit direction setting
     */
    protected void createTransDirectGroup() {
        grpTransDirSetting = new Group(this, SWT.NONE);
        grpTransDirSetting.setLayout(new GridLayout(2, false));
        grpTransDirSetting.setLayoutData(new GridData(SWT.FILL,
                SWT.CENTER, true, false, 1, 1));
        grpTransDirSetting.setText(Messages.TRANSDIR);
        btnLsbfirst = new Button(grpTransDirSetting, SWT.RADIO);
        GridData gdbtnLsbfirst = new GridData(SWT.LEFT, SWT.CENTER, false,
                false, 1, 1);
        gdbtnLsbfirst.widthHint = firstColumWidth;
        btnLsbfirst.setLayoutData(gdbtnLsbfirst);
        btnLsbfirst.setText(Messages.LSB);
        btnMsbfirst = new Button(grpTransDirSetting, SWT.RADIO);
        btnMsbfirst.setText(Messages.MSB);
    }

    /**
     * Create group of Transmit/Receive rate setting
     */
    protected void createTransRateGroup() {
        grpTransRateSetting = new Group(this, SWT.NONE);
        // Four columns. The clock row holds a label, a combo and a note spanning two cells. The
        // base-clock and SCK rows span their combo over three cells. The bit-rate row holds a
        // label, a combo, (bps) and the actual value. The duty check box spans all four. Each
        // row's spans must total four, or later widgets slide into the wrong row.
        grpTransRateSetting.setLayout(new GridLayout(4, false));
        grpTransRateSetting.setLayoutData(new GridData(SWT.FILL,
                SWT.CENTER, true, false, 1, 1));
        grpTransRateSetting.setText(Messages.RATESETTING);
        lblTransClock = new Label(grpTransRateSetting, SWT.NONE);
        GridData gdlblTransClock = new GridData(SWT.LEFT, SWT.CENTER, false,
                false, 1, 1);
        gdlblTransClock.widthHint = firstColumWidth;
        lblTransClock.setLayoutData(gdlblTransClock);
        lblTransClock.setText(Messages.TRANSCLK);
        cmbClock = new Combo(grpTransRateSetting, SWT.READ_ONLY);
        GridData gdcmbClock = new GridData(SWT.LEFT, SWT.CENTER, false, false,
                1, 1);
        gdcmbClock.widthHint = comboItemWidth;
        cmbClock.setLayoutData(gdcmbClock);
        cmbClock.setItems(itemsTransClk);
        lblTMRNote = new Label(grpTransRateSetting, SWT.NONE);
        GridData gdlblTMRNote = new GridData(SWT.LEFT, SWT.CENTER, false,
                false, 2, 1);
        gdlblTMRNote.horizontalIndent = 15;
        lblTMRNote.setLayoutData(gdlblTMRNote);
        lblTMRNote.setForeground(SWTResourceManager.getColor(SWT.COLOR_LINK_FOREGROUND));
        lblTMRNote.setText(Messages.TMRCLKNOTE);
        // Hidden at start. refreshClockItems shows it only while the selected clock id is TMRClk.
        lblTMRNote.setVisible(false);
        lblBaseClk = new Label(grpTransRateSetting, SWT.NONE);
        lblBaseClk.setText(Messages.BASECLK);
        GridData gdlblBaseClk = new GridData(SWT.LEFT, SWT.CENTER, false,
                false, 1, 1);
        gdlblBaseClk.widthHint = firstColumWidth;
        lblBaseClk.setLayoutData(gdlblBaseClk);
        cmbBaseClk = new Combo(grpTransRateSetting, SWT.READ_ONLY);
        GridData gdcmbBaseClk = new GridData(SWT.LEFT, SWT.CENTER, false, false,
                3, 1);
        gdcmbBaseClk.widthHint = comboItemWidth;
        cmbBaseClk.setLayoutData(gdcmbBaseClk);
        cmbBaseClk.setItems(itemsBaseClk);
        lblBitRate = new Label(grpTransRateSetting, SWT.NONE);
        lblBitRate.setText(Messages.BITRATE);
        // Not read-only, so a rate outside the presets can be typed. refreshBitrateValue validates
        // the text.
        cmbBitrate = new Combo(grpTransRateSetting, SWT.NONE);
        cmbBitrate.setItems(itemsBitRate);
        GridData gdcmbBitrate = new GridData(SWT.LEFT, SWT.CENTER, false,
                false, 1, 1);
        gdcmbBitrate.widthHint = comboItemWidth;
        cmbBitrate.setLayoutData(gdcmbBitrate);
        // Starts on the first preset, 9600, until the bit-rate option listener sets the stored
        // rate.
        cmbBitrate.select(0);
        // Error decoration placed at the combo's right edge. It stays hidden until
        // refreshBitrateValue finds invalid or out-of-range input.
        bitRateErr = new MyControlDecoration(cmbBitrate, SWT.CENTER | SWT.RIGHT,
                grpTransRateSetting);
        bitRateErr.hide();
        bitRateErr
                .setImage(ResourceManager
                        .getPluginImage(
                                "com.velrator.smc.tools.swcomponent.codegenerator.sciasyncmode", //$NON-NLS-1$
                                "resource/icons/icon_error.png")); //$NON-NLS-1$
        lblbps = new Label(grpTransRateSetting, SWT.NONE);
        GridData gdlblbps = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1,
                1);
        gdlblbps.horizontalIndent = 15;
        lblbps.setLayoutData(gdlblbps);
        lblbps.setText("(bps)"); //$NON-NLS-1$
        lblActualValue = new Label(grpTransRateSetting, SWT.NONE);
        lblActualValue.setLayoutData(new GridData(SWT.FILL, SWT.CENTER,
                true, false, 1, 1));
        lblActualValue.setForeground(SWTResourceManager
                .getColor(SWT.COLOR_LINK_FOREGROUND));
        lblActualValue.setText(Messages.ACTUALVAL);
        btnMdlDuty = new Button(grpTransRateSetting, SWT.CHECK);
        btnMdlDuty.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER,
                false, false, 4, 1));
        btnMdlDuty.setText(Messages.DUTY);
        lblSCKPinFun = new Label(grpTransRateSetting, SWT.NONE);
        lblSCKPinFun.setText(Messages.SCKPINFUN);
        cmbSCKPinFun = new Combo(grpTransRateSetting, SWT.READ_ONLY);
        GridData gdcmbSCKPinFun = new GridData(SWT.LEFT, SWT.CENTER, false,
                false, 3, 1);
        gdcmbSCKPinFun.widthHint = comboItemWidth;
        cmbSCKPinFun.setLayoutData(gdcmbSCKPinFun);
        cmbSCKPinFun.setItems(itemsSCKPinFun);
    }

    /**
     * Create group of NoiseFilt setting
     */
    protected void createNoiseFiltGroup() {
        grpNoiseFiltSetting = new Group(this, SWT.NONE);
        // Four columns. The enable check box spans the first row, followed by the label, the
        // divider combo, the read-only frequency text and the (Hz) label.
        grpNoiseFiltSetting.setLayout(new GridLayout(4, false));
        grpNoiseFiltSetting.setLayoutData(new GridData(SWT.FILL,
                SWT.CENTER, true, false, 1, 1));
        grpNoiseFiltSetting.setText(Messages.NOISEFLTSETTING);
        btnNoiseFltEnable = new Button(grpNoiseFiltSetting, SWT.CHECK);
        btnNoiseFltEnable.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER,
                false, false, 4, 1));
        btnNoiseFltEnable.setText(Messages.FLTUSE);
        lblNoiseFiltClk = new Label(grpNoiseFiltSetting, SWT.NONE);
        GridData gdlblClockDelay = new GridData(SWT.LEFT, SWT.CENTER, false,
                false, 1, 1);
        gdlblClockDelay.widthHint = firstColumWidth;
        lblNoiseFiltClk.setLayoutData(gdlblClockDelay);
        lblNoiseFiltClk.setText(Messages.FLTCLK);
        cmbNoiseFilt = new Combo(grpNoiseFiltSetting, SWT.READ_ONLY);
        cmbNoiseFilt.setItems(itemsNoiseFlt);
        GridData gdcmbNoiseFilt = new GridData(SWT.LEFT, SWT.CENTER, false,
                false, 1, 1);
        gdcmbNoiseFilt.widthHint = comboItemWidth;
        cmbNoiseFilt.setLayoutData(gdcmbNoiseFilt);
        // Read-only. updateNoiseClkValue writes the current pclkBValue into this field.
        txtClkFreq = new Text(grpNoiseFiltSetting, SWT.READ_ONLY | SWT.BORDER);
        GridData gdtxtClkFreq = new GridData(SWT.LEFT, SWT.CENTER, false,
                false, 1, 1);
        gdtxtClkFreq.horizontalIndent = 15;
        gdtxtClkFreq.widthHint = comboItemWidth;
        txtClkFreq.setLayoutData(gdtxtClkFreq);
        lblHz = new Label(grpNoiseFiltSetting, SWT.NONE);
        lblHz.setText("(Hz)"); //$NON-NLS-1$
    }

    /**
     * Create group of HardWare flow control setting
     */
    protected void createHWFlowSCIFGroup() {
        grpHWFlowCtrlSetting = new Group(this, SWT.NONE);
        // Three equal columns, one for each flow-control radio button.
        grpHWFlowCtrlSetting.setLayout(new GridLayout(3, true));
        grpHWFlowCtrlSetting.setLayoutData(new GridData(SWT.FILL,
                SWT.CENTER, true, false, 1, 1));
        grpHWFlowCtrlSetting.setText(Messages.HWFLOW);
        btnHWNone = new Button(grpHWFlowCtrlSetting, SWT.RADIO);
        btnHWNone.setText(Messages.NONE);
        GridData gdbtnHWNone = new GridData(SWT.LEFT, SWT.CENTER, false, false,
                1, 1);
        gdbtnHWNone.widthHint = firstColumWidth;
        btnHWNone.setLayoutData(gdbtnHWNone);
        btnHWCts = new Button(grpHWFlowCtrlSetting, SWT.RADIO);
        btnHWCts.setText("CTS#x#"); //$NON-NLS-1$
        btnHWRtsx = new Button(grpHWFlowCtrlSetting, SWT.RADIO);
        btnHWRtsx.setText("RTS#x#"); //$NON-NLS-1$
    }

    /**
     * Create group of Data handle setting
     */
    protected void createDataHandleGroup() {
        grpDataHandleSetting = new Group(this, SWT.NONE);
        // Three columns per row: a label, a handling combo, and a note filling the remaining
        // width. refreshTxNote or refreshRvNote shows the note for DMAC and DTC.
        grpDataHandleSetting.setLayout(new GridLayout(3, false));
        grpDataHandleSetting.setLayoutData(new GridData(SWT.FILL,
                SWT.CENTER, true, false, 1, 1));
        grpDataHandleSetting.setText(Messages.DATAHANDLE);
        lblTransDataHandling = new Label(grpDataHandleSetting, SWT.NONE);
        GridData gdlblTransmitDataHandling = new GridData(SWT.LEFT, SWT.CENTER,
                false, false, 1, 1);
        gdlblTransmitDataHandling.widthHint = firstColumWidth;
        lblTransDataHandling.setLayoutData(gdlblTransmitDataHandling);
        lblTransDataHandling.setText(Messages.TRANSHANDLE);
        cmbTransHandle = new Combo(grpDataHandleSetting, SWT.READ_ONLY);
        cmbTransHandle.setItems(new String[] { Messages.ISR,
                Messages.DMAC, Messages.DTC });
        GridData gdcmbTransHandle = new GridData(SWT.LEFT, SWT.CENTER, false,
                false, 1, 1);
        gdcmbTransHandle.widthHint = comboItemWidth;
        cmbTransHandle.setLayoutData(gdcmbTransHandle);
        lblNoteTxConfig = new Label(grpDataHandleSetting, SWT.NONE);
        // Hidden while ISR handling applies. The xxx placeholder in the template is later replaced
        // with the chosen handler name.
        lblNoteTxConfig.setVisible(false);
        GridData gd_lblTxConfig = new GridData(SWT.FILL,
                SWT.CENTER, true, false, 1, 1);
        gd_lblTxConfig.horizontalIndent = 15;
        lblNoteTxConfig.setLayoutData(gd_lblTxConfig);
        lblNoteTxConfig.setText(Messages.DMACDTC_Config.replace("xxx", //$NON-NLS-1$
                "DMACDTC")); //$NON-NLS-1$
        lblNoteTxConfig.setForeground(SWTResourceManager
                .getColor(SWT.COLOR_LINK_FOREGROUND));
        lblRecvDataHandling = new Label(grpDataHandleSetting, SWT.NONE);
        GridData gdlblReceiveDataHandling = new GridData(SWT.LEFT, SWT.CENTER,
                false, false, 1, 1);
        gdlblReceiveDataHandling.widthHint = firstColumWidth;
        lblRecvDataHandling.setLayoutData(gdlblReceiveDataHandling);
        lblRecvDataHandling.setText(Messages.RECVHANDLE);
        cmbRecvHandle = new Combo(grpDataHandleSetting, SWT.READ_ONLY);
        cmbRecvHandle.setItems(new String[] { Messages.ISR, Messages.DMAC,
                Messages.DTC });
        GridData gdcmbRecvHandle = new GridData(SWT.LEFT, SWT.CENTER, false,
                false, 1, 1);
        gdcmbRecvHandle.widthHint = comboItemWidth;
        cmbRecvHandle.setLayoutData(gdcmbRecvHandle);
        lblNoteRvConfig = new Label(grpDataHandleSetting, SWT.NONE);
        lblNoteRvConfig.setVisible(false);
        GridData gd_lblRvConfig = new GridData(SWT.FILL,
                SWT.CENTER, true, false, 1, 1);
        gd_lblRvConfig.horizontalIndent = 15;
        lblNoteRvConfig.setLayoutData(gd_lblRvConfig);
        lblNoteRvConfig.setText(Messages.DMACDTC_Config.replace("xxx", //$NON-NLS-1$
                "DMACDTC")); //$NON-NLS-1$
        lblNoteRvConfig.setForeground(SWTResourceManager
                .getColor(SWT.COLOR_LINK_FOREGROUND));
    }

    /**
     * Create Group of Interrupt setting
     */
    protected void createInterruptGroup() {
        grpInterruptSetting = new Group(this, SWT.NONE);

        // Two columns holding a label and a priority combo. The ERI check box spans both columns.
        grpInterruptSetting.setLayout(new GridLayout(2, false));
        grpInterruptSetting.setLayoutData(new GridData(SWT.FILL,
                SWT.CENTER, true, false, 1, 1));
        grpInterruptSetting.setText(Messages.INTSETTING);

        lblTXIPriority = new Label(grpInterruptSetting, SWT.NONE);
        GridData gdlblTXIPriority = new GridData(SWT.LEFT, SWT.CENTER, false,
                false, 1, 1);
        gdlblTXIPriority.widthHint = firstColumWidth;
        lblTXIPriority.setLayoutData(gdlblTXIPriority);
        lblTXIPriority.setText(Messages.TXIPRIORITY);
        cmbTXIPriority = new Combo(grpInterruptSetting, SWT.READ_ONLY);
        cmbTXIPriority.setItems(new String[] { Messages.LEVEL0,
                Messages.LEVEL1, Messages.LEVEL2, Messages.LEVEL3,
                Messages.LEVEL4, Messages.LEVEL5, Messages.LEVEL6,
                Messages.LEVEL7, Messages.LEVEL8, Messages.LEVEL9,
                Messages.LEVEL10, Messages.LEVEL11, Messages.LEVEL12,
                Messages.LEVEL13, Messages.LEVEL14, Messages.LEVEL15 });
        GridData gdcmbTXIPriority = new GridData(SWT.LEFT, SWT.CENTER, false,
                false, 1, 1);
        gdcmbTXIPriority.widthHint = comboItemWidth;
        cmbTXIPriority.setLayoutData(gdcmbTXIPriority);
        lblRXIPriority = new Label(grpInterruptSetting, SWT.NONE);
        GridData gdlblRXIPriority = new GridData(SWT.LEFT, SWT.CENTER, false,
                false, 1, 1);
        gdlblRXIPriority.widthHint = firstColumWidth;
        lblRXIPriority.setLayoutData(gdlblRXIPriority);
        lblRXIPriority.setText(Messages.RXIPRIORITY);
        cmbRXIPriority = new Combo(grpInterruptSetting, SWT.READ_ONLY);
        cmbRXIPriority.setItems(new String[] { Messages.LEVEL0,
                Messages.LEVEL1, Messages.LEVEL2, Messages.LEVEL3,
                Messages.LEVEL4, Messages.LEVEL5, Messages.LEVEL6,
                Messages.LEVEL7, Messages.LEVEL8, Messages.LEVEL9,
                Messages.LEVEL10, Messages.LEVEL11, Messages.LEVEL12,
                Messages.LEVEL13, Messages.LEVEL14, Messages.LEVEL15 });
        GridData gdcmbRXIPriority = new GridData(SWT.LEFT, SWT.CENTER, false,
                false, 1, 1);
        gdcmbRXIPriority.widthHint = comboItemWidth;
        cmbRXIPriority.setLayoutData(gdcmbRXIPriority);
        btnERIInterrupt = new Button(grpInterruptSetting, SWT.CHECK);
        btnERIInterrupt.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER,
                false, false, 2, 1));
        btnERIInterrupt.setText(Messages.ERIENABLE);
        lblTeixErixPriority = new Label(grpInterruptSetting, SWT.NONE);
        lblTeixErixPriority.setText(Messages.AL0PRIORITY);
        GridData gdlblTeixErixPriority = new GridData(SWT.LEFT, SWT.CENTER,
                false, false, 1, 1);
        gdlblTeixErixPriority.widthHint = firstColumWidth;
        lblTeixErixPriority.setLayoutData(gdlblTeixErixPriority);
        cmbERIPriority = new Combo(grpInterruptSetting, SWT.READ_ONLY);
        cmbERIPriority.setItems(new String[] { Messages.LEVEL0,
                Messages.LEVEL1, Messages.LEVEL2, Messages.LEVEL3,
                Messages.LEVEL4, Messages.LEVEL5, Messages.LEVEL6,
                Messages.LEVEL7, Messages.LEVEL8, Messages.LEVEL9,
                Messages.LEVEL10, Messages.LEVEL11, Messages.LEVEL12,
                Messages.LEVEL13, Messages.LEVEL14, Messages.LEVEL15 });
        GridData gdcmbERIPriority = new GridData(SWT.LEFT, SWT.CENTER, false,
                false, 1, 1);
        gdcmbERIPriority.widthHint = comboItemWidth;
        cmbERIPriority.setLayoutData(gdcmbERIPriority);
    }

    /**
     * Create Group of Multiple interrupt setting
     */
    protected void createMultipleInterruptsGroup() {
        grpMultipleInterruptsSetting = new Group(this, SWT.NONE);
        // Single column with one check box per interrupt. No text is set on the boxes here.
        grpMultipleInterruptsSetting.setLayout(new GridLayout(1, false));
        grpMultipleInterruptsSetting.setLayoutData(new GridData(SWT.FILL,
                SWT.CENTER, true, false, 1, 1));
        grpMultipleInterruptsSetting.setText(Messages.MULTIPLE_INTERRUPT);
        btnMultiIntTXI = new Button(grpMultipleInterruptsSetting, SWT.CHECK);
        btnMultiIntTEI = new Button(grpMultipleInterruptsSetting, SWT.CHECK);
        btnMultiIntRXI = new Button(grpMultipleInterruptsSetting, SWT.CHECK);
        btnMultiIntERI = new Button(grpMultipleInterruptsSetting, SWT.CHECK);
    }

    /**
     * Create Group of Callback function setting
     */
    protected void createCallbackGroup() {
        grpCallbackFuncSetting = new Group(this, SWT.NONE);
        // Three columns, so the end-of-transmit, end-of-receive and receive-error check boxes
        // share one row.
        grpCallbackFuncSetting.setLayout(new GridLayout(3, false));
        grpCallbackFuncSetting.setLayoutData(new GridData(SWT.FILL,
                SWT.CENTER, true, false, 1, 1));
        grpCallbackFuncSetting.setText(Messages.CALLBACK);
        btnTransEnd = new Button(grpCallbackFuncSetting, SWT.CHECK);
        GridData gdbtnTransEnd = new GridData(SWT.LEFT, SWT.CENTER, false,
                false, 1, 1);
        gdbtnTransEnd.widthHint = firstColumWidth;
        btnTransEnd.setLayoutData(gdbtnTransEnd);
        btnTransEnd.setText(Messages.TRANSEND);
        btnRecvEnd = new Button(grpCallbackFuncSetting, SWT.CHECK);
        GridData gdbtnRecvEnd = new GridData(SWT.LEFT, SWT.CENTER, false,
                false, 1, 1);
        gdbtnRecvEnd.widthHint = firstColumWidth;
        btnRecvEnd.setLayoutData(gdbtnRecvEnd);
        btnRecvEnd.setText(Messages.RECVEND);
        btnRecvError = new Button(grpCallbackFuncSetting, SWT.CHECK);
        btnRecvError.setText(Messages.RECVERR);
    }

    /**
     * the class of OptionSelectionListener to handle configuration settings
     * changes.
     */
    private class OptEdgDetectListener implements IOptionSelectionListener {

        /**
         * Option listeners copy the model back into the widgets, setting each radio from isActive
         * so it shows whether its own value is active.
         */
        @Override
        public void selectionChanged(OptionSelectionEvent event) {
            btnLowLvl.setSelection(optEdgDetect.isActive("LowLevel")); //$NON-NLS-1$
            btnFallEdg.setSelection(optEdgDetect.isActive("FallEdge")); //$NON-NLS-1$
        }
    }

    /**
     * the class of OptionSelectionListener to handle configuration settings
     * changes.
     */
    private class OptDataLnthListener implements IOptionSelectionListener {

        @Override
        public void selectionChanged(OptionSelectionEvent event) {
            // After the radios are synced, the dependent rules run: 7-bit data forces LSB-first,
            // and the multiprocessor ID bound follows the bit count.
            btn9Bits.setSelection(optDataLnth.isActive("9Bits")); //$NON-NLS-1$
            btn8Bits.setSelection(optDataLnth.isActive("8Bits")); //$NON-NLS-1$
            btn7Bits.setSelection(optDataLnth.isActive("7Bits")); //$NON-NLS-1$
            refreshTransDirItems();
            checkRefreshMultiID();
        }
    }

    protected void refreshTransDirItems() {
        // With 7 bits, the MSB radio is disabled and both the radio and the option move to LSB.
        // Any other length re-enables MSB but keeps the current direction.
        if (btn7Bits.getSelection()) {
            btnLsbfirst.setSelection(true);
            btnMsbfirst.setEnabled(false);
            optTransDir.setSelection("LSB"); //$NON-NLS-1$
        } else {
            btnMsbfirst.setEnabled(true);
        }
    }

    protected void checkRefreshMultiID() {
        // Only a layout that is not transmit-only and is in multiprocessor mode validates the ID.
        // The upper bound follows the data length, so 8 bits allows 0 to 255, and the current text
        // is then re-checked against the new bound.
        if (!isTx && isMultiProcessor) {
            if (optDataLnth.isActive("9Bits")) { //$NON-NLS-1$
                maxID = 511;
            } else if (optDataLnth.isActive("8Bits")) { //$NON-NLS-1$
                maxID = 255;
            } else {
                maxID = 127;
            }
            checkMultiID();
        }
    }

    protected void checkMultiID() {
        // Only a parsed, in-range ID is written to the item and to the MultiIDValue tag. Invalid
        // text therefore never reaches the tag value.
        if (TextErrorType.NOERROR == refreshMultiIDvalue()) {
            IAllocatableTagSource tags = getAllocatable()
                    .getAdapter(IAllocatableTagSource.class);
            String regValue;
            // The tag gets uppercase hexadecimal: four digits for 9-bit data and two otherwise.
            // For example, 300 becomes 012C and 200 becomes C8.
            if (optDataLnth.isActive("9Bits")) { //$NON-NLS-1$
                regValue = String.format(Locale.ENGLISH, "%04X", multiID); //$NON-NLS-1$
            } else {
                regValue = String.format(Locale.ENGLISH, "%02X", multiID); //$NON-NLS-1$
            }
            itemMultiID.setValue(multiID);
            ((TagBinding) tags.getTag("MultiIDValue")).setValue(regValue); //$NON-NLS-1$
        }
    }

    /**
     * Parses txtMultiID, then sets multiID, the text colour, the decoration and a message. multiID
     * is updated even when the value is out of range, and the caller decides whether to use it.
     */
    protected TextErrorType refreshMultiIDvalue() {
        int value = 0;
        String[] refrangMsg = new String[] { Integer.toString(minID),
                Integer.toString(maxID) };
        try {
            String strValue = txtMultiID.getText().trim();
            // Text with a 0x or 0X prefix is read as hexadecimal through Long.decode, so 0x1F
            // gives 31. Other text must be a plain decimal integer. Empty or non-numeric text
            // throws and yields NOTVALID.
            if (strValue.startsWith("0x") || strValue.startsWith("0X")) { //$NON-NLS-1$//$NON-NLS-2$
                value = Long.decode(strValue).intValue();
                multiID = value;
            } else {
                value = Integer.parseInt(strValue);
                multiID = value;
            }
        } catch (NumberFormatException e) {
            ctlMultiID.show();
            ctlMultiID.setDescriptionText(Messages.errInputNotInt);
            txtMultiID.setForeground(SWTResourceManager
                    .getColor(SWT.COLOR_RED));
            messageService.sendMessage(messageService.getErrorMessage(
                    "textE_OutOfRange", refrangMsg)); //$NON-NLS-1$
            return TextErrorType.NOTVALID;
        }

        TextErrorType result;
        // The bounds are inclusive: with 8-bit data, 255 passes and 256 gives NOTINRANGE.
        if (minID <= value && value <= maxID) {
            ctlMultiID.hide();
            txtMultiID.setForeground(SWTResourceManager
                    .getColor(SWT.COLOR_BLACK));
            result = TextErrorType.NOERROR;
        } else {
            // The range text is built by putting minID and maxID in place of the characters 0 and
            // 1 in the error template.
            String range = Messages.errOutOfRange.replace("0", minID.toString()); //$NON-NLS-1$
            range = range.replace("1", maxID.toString()); //$NON-NLS-1$
            ctlMultiID.show();
            ctlMultiID.setDescriptionText(range);
            txtMultiID.setForeground(SWTResourceManager
                    .getColor(SWT.COLOR_RED));
            result = TextErrorType.NOTINRANGE;
            messageService.sendMessage(messageService.getErrorMessage(
                    "textE_OutOfRange", refrangMsg)); //$NON-NLS-1$
        }
        return result;
    }

    /**
     * the class of OptionSelectionListener to handle configuration settings
     * changes.
     */
    private class OptStopBitListener implements IOptionSelectionListener {

        @Override
        public void selectionChanged(OptionSelectionEvent event) {
            btn1Bit.setSelection(optStopBit.isActive("1Bit")); //$NON-NLS-1$
            btn2Bits.setSelection(optStopBit.isActive("2Bits")); //$NON-NLS-1$
        }
    }

    /**
     * the class of OptionSelectionListener to handle configuration settings
     * changes.
     */
    private class OptTransDirListener implements IOptionSelectionListener {

        @Override
        public void selectionChanged(OptionSelectionEvent event) {
            btnLsbfirst.setSelection(optTransDir.isActive("LSB")); //$NON-NLS-1$
            btnMsbfirst.setSelection(optTransDir.isActive("MSB")); //$NON-NLS-1$
        }
    }

    private class OptTransClkListener implements IOptionSelectionListener {

        @Override
        public void selectionChanged(OptionSelectionEvent event) {
            // After the combo shows the stored clock, refreshClockItems switches which rate
            // widgets are active for that clock.
            setComboSelectItem(cmbClock, optTransClk, itemsTransClk,
                    valTransClk);
            refreshClockItems();
        }
    }

    protected void refreshClockItems() {
        // The internal clock enables the bit-rate, actual-value and duty widgets and disables
        // base-clock selection. Any other clock id reverses that.
        boolean enable = optTransClk.getSelection().getId()
                .equals("Internal"); //$NON-NLS-1$
        lblBaseClk.setEnabled(!enable);
        cmbBaseClk.setEnabled(!enable);
        lblBitRate.setEnabled(enable);
        cmbBitrate.setEnabled(enable);
        lblbps.setEnabled(enable);
        lblActualValue.setEnabled(enable);
        btnMdlDuty.setEnabled(enable);
        // The SCK widgets are touched only while their combo is not disposed, so the method still
        // works after that combo has been disposed.
        if (!cmbSCKPinFun.isDisposed()) {
            lblSCKPinFun.setEnabled(enable);
            cmbSCKPinFun.setEnabled(enable);
        }
        lblTMRNote
                .setVisible(optTransClk.getSelection().getId().equals("TMRClk")); //$NON-NLS-1$
        // The actual value is recomputed only for the internal clock. Otherwise the bit-rate error
        // decoration is hidden, since the bit-rate widgets are disabled.
        if (enable) {
            refreshBitrateActualValue();
        }
        if (!enable) {
            bitRateErr.hide();
        }
    }

    private class OptBaseClkListener implements IOptionSelectionListener {

        @Override
        public void selectionChanged(OptionSelectionEvent event) {
            setComboSelectItem(cmbBaseClk, optBaseClk, itemsBaseClk, valBaseClk);
        }
    }

    private class OptBitrateListener implements IOptionSelectionListener {

        @Override
        public void selectionChanged(OptionSelectionEvent event) {
            IItem val = optBitrate.getSelection();
            // Preset ids equal the combo labels, so indexOf finds them. For FreeValue the text
            // comes from the dynamic item instead and is written only when it differs, which
            // limits modify events.
            int index = cmbBitrate.indexOf(val.getId());
            if (val.getId().equalsIgnoreCase("FreeValue")) { //$NON-NLS-1$
                if (val instanceof IDynamicItem) {
                    String value = ((IDynamicItem) val).getInput();
                    if (!value.equals(cmbBitrate.getText())) {
                        cmbBitrate.setText(value);
                    }
                }
            } else {
                // An id that is not among the combo items gives -1, which SWT's select ignores, so
                // the combo keeps its previous state.
                cmbBitrate.select(index);
            }
            refreshBitrateActualValue();
        }
    }

    private class OptDutyListener implements IOptionSelectionListener {

        @Override
        public void selectionChanged(OptionSelectionEvent event) {
            btnMdlDuty.setSelection(optDuty.isActive("Enable")); //$NON-NLS-1$
            // The duty setting changes the allowed range, so the range is recomputed before the
            // actual value is revalidated against it.
            calculateBitrateRange(pclkBValue);
            refreshBitrateActualValue();
        }
    }

    private class OptSCKPinFunListener implements IOptionSelectionListener {

        @Override
        public void selectionChanged(OptionSelectionEvent event) {
            setComboSelectItem(cmbSCKPinFun, optSCKPinFun, itemsSCKPinFun,
                    valSCKPinFun);
        }
    }

    private class OptNoiseFltEnableListener implements
            IOptionSelectionListener {

        @Override
        public void selectionChanged(OptionSelectionEvent event) {
            btnNoiseFltEnable
                    .setSelection(optNoiseFltEnable.isActive("Enable")); //$NON-NLS-1$
            // Re-applies enablement and the frequency text after the check box is synced.
            refreshNoiseFltItems();
        }
    }

    protected void refreshNoiseFltItems() {
        // The filter widgets are enabled only when the check box is both checked and itself
        // enabled. Disabling the check box therefore also greys out the filter clock settings.
        boolean enable = btnNoiseFltEnable.getSelection()
                && btnNoiseFltEnable.getEnabled();
        lblNoiseFiltClk.setEnabled(enable);
        cmbNoiseFilt.setEnabled(enable);
        txtClkFreq.setEnabled(enable);
        lblHz.setEnabled(enable);
        updateNoiseClkValue();
    }

    protected void updateNoiseClkValue() {
        // Whole-number text of the clock frequency, so 32000000.0 shows as 32000000.
        txtClkFreq.setText(clkdf.format(pclkBValue));
    }

    private class OptNoiseFltClkListener implements IOptionSelectionListener {

        @Override
        public void selectionChanged(OptionSelectionEvent event) {
            setComboSelectItem(cmbNoiseFilt, optNoiseFltClk, itemsNoiseFlt,
                    valNoiseFlt);
        }
    }

    private class OptHWFlowListener implements IOptionSelectionListener {

        @Override
        public void selectionChanged(OptionSelectionEvent event) {
            btnHWNone.setSelection(optHWFlow.isActive("None")); //$NON-NLS-1$
            // The disposal checks let this run after the CTS or RTS button has been disposed.
            // refreshRtsActNum then runs, and it does nothing in this class.
            if (!btnHWCts.isDisposed()) {
                btnHWCts.setSelection(optHWFlow.isActive("CTS")); //$NON-NLS-1$
            }
            if (!btnHWRtsx.isDisposed()) {
                btnHWRtsx.setSelection(optHWFlow.isActive("RTS")); //$NON-NLS-1$
            }
            refreshRtsActNum();
        }
    }

    protected void refreshRtsActNum() {
    }

    private class OptTransHdlListener implements IOptionSelectionListener {

        @Override
        public void selectionChanged(OptionSelectionEvent event) {
            setComboSelectItem(cmbTransHandle, optTransHdl, itemsDataHdl,
                    valDataHdl);
            refreshTxNote();
        }
    }

    protected void refreshTxNote() {
        // The note is shown for any handler other than ISR, with DMAC or DTC put in place of xxx
        // in the template.
        lblNoteTxConfig.setVisible(!optTransHdl.isActive("ISR")); //$NON-NLS-1$
        if (optTransHdl.isActive("DMAC")) { //$NON-NLS-1$
            lblNoteTxConfig.setText(Messages.DMACDTC_Config.replace("xxx", //$NON-NLS-1$
                    "DMAC")); //$NON-NLS-1$
        } else if (optTransHdl.isActive("DTC")) { //$NON-NLS-1$
            lblNoteTxConfig.setText(Messages.DMACDTC_Config.replace("xxx", //$NON-NLS-1$
                    "DTC")); //$NON-NLS-1$
        }
    }

    protected void refreshTxConfigItems() {
        // ISR disables the configuration widgets, clears their error and item list, and resets the
        // option to its default. DMAC or DTC instead fills the list from the project's
        // configurations.
        refreshCfgUIStatus(true, !optTransHdl.isActive("ISR")); //$NON-NLS-1$
        if (optTransHdl.isActive("ISR")) { //$NON-NLS-1$
            dmacTransCfgErr.hide();
            // Resetting to the default id means a DMAC or DTC configuration name chosen earlier is
            // no longer the selection after switching to ISR.
            optTransConfig.setSelection(optTransConfig.getDefaultSelection()
                    .getId());
            if (cmbDmacTransCfg.getItemCount() != 0) {
                cmbDmacTransCfg.removeAll();
            }
        } else {
            refreshConfigCombo(true, optTransHdl.isActive("DTC")); //$NON-NLS-1$
        }
    }

    private class OptTransConfigListener implements IOptionSelectionListener {

        @Override
        public void selectionChanged(OptionSelectionEvent event) {
            // Selects the stored configuration only when its name is in the list. Otherwise the
            // combo keeps its current state.
            int index = cmbDmacTransCfg.indexOf(optTransConfig.getSelection()
                    .getId());
            if (index != -1) {
                cmbDmacTransCfg.select(index);
            }
        }
    }

    protected void refreshConfigCombo(boolean transConfig, boolean dtc) {
        Collection<IConfiguration> configList;
        // Configurations are looked up through the component service for the allocatable's
        // project. The dtc flag chooses the DTC component id; otherwise the DMAC id is used.
        IComponentService cmpSevice = SCIAsyncPlugin.getDefault().getService(
                IComponentService.class);
        IComponentServiceEntry serviceEntry = cmpSevice
                .getServiceEntry(getAllocatable().getProject());
        if (dtc) {
            configList = serviceEntry
                    .getConfigurations("com.velrator.smc.tools.swcomponent.codegenerator.dtc"); //$NON-NLS-1$
        } else {
            configList = serviceEntry
                    .getConfigurations("com.velrator.smc.tools.swcomponent.codegenerator.dmac"); //$NON-NLS-1$
        }
        if (transConfig) {
            // With no configurations, the matching decoration shows a DTC or DMAC hint and the
            // list is emptied. Otherwise the decoration is hidden and the list is replaced with
            // the configuration names.
            if (configList.isEmpty()) {
                dmacTransCfgErr.show();

                if (dtc) {
                    dmacTransCfgErr.setDescriptionText(Messages.DTCCFGERRTIP);
                } else {
                    dmacTransCfgErr.setDescriptionText(Messages.DMACCFGERRTIP);
                }
                if (cmbDmacTransCfg.getItemCount() != 0) {
                    cmbDmacTransCfg.removeAll();
                }
            } else {
                dmacTransCfgErr.hide();
                String[] strConfigs = getConfigurations(configList, true);
                cmbDmacTransCfg.setItems(strConfigs);
            }
        } else {
            if (configList.isEmpty()) {
                dmacRecvCfgErr.show();
                if (dtc) {
                    dmacRecvCfgErr.setDescriptionText(Messages.DTCCFGERRTIP);
                } else {
                    dmacRecvCfgErr.setDescriptionText(Messages.DMACCFGERRTIP);
                }
                if (cmbDmacRecvCfg.getItemCount() != 0) {
                    cmbDmacRecvCfg.removeAll();
                }
            } else {
                dmacRecvCfgErr.hide();
                String[] strConfigs = getConfigurations(configList, false);
                cmbDmacRecvCfg.setItems(strConfigs);
            }
        }
    }

    protected String[] getConfigurations(
            Collection<IConfiguration> configList, boolean isTransCfg) {
        // Returns the names in the collection's iteration order. As a side effect, it adds a
        // static item with id and name equal to each new name to the transmit or receive option,
        // so a later setSelection with that name finds an item. Existing items are not added
        // twice, and none are removed.
        String[] strConfigs = new String[configList.size()];
        int i = 0;
        for (IConfiguration cfg : configList) {
            strConfigs[i++] = cfg.getName();
            if (isTransCfg) {
                if (!optTransConfig.containsItem(cfg.getName())) {
                    StaticItem optItem = new StaticItem();
                    optItem.setEnabled(true);
                    optItem.setId(cfg.getName());
                    optItem.setName(cfg.getName());
                    ((Option) optTransConfig).addValue(optItem);
                }
            } else {
                if (!optRvConfig.containsItem(cfg.getName())) {
                    StaticItem optItem = new StaticItem();
                    optItem.setEnabled(true);
                    optItem.setId(cfg.getName());
                    optItem.setName(cfg.getName());
                    ((Option) optRvConfig).addValue(optItem);
                }
            }
        }
        return strConfigs;
    }

    private class OptRvHdlListener implements IOptionSelectionListener {

        @Override
        public void selectionChanged(OptionSelectionEvent event) {
            setComboSelectItem(cmbRecvHandle, optRvHdl, itemsDataHdl,
                    valDataHdl);
            refreshRvNote();
        }
    }

    protected void refreshRvNote() {
        lblNoteRvConfig.setVisible(!optRvHdl.isActive("ISR")); //$NON-NLS-1$
        if (optRvHdl.isActive("DMAC")) { //$NON-NLS-1$
            lblNoteRvConfig.setText(Messages.DMACDTC_Config.replace("xxx", //$NON-NLS-1$
                    "DMAC")); //$NON-NLS-1$
        } else if (optRvHdl.isActive("DTC")) { //$NON-NLS-1$
            lblNoteRvConfig.setText(Messages.DMACDTC_Config.replace("xxx", //$NON-NLS-1$
                    "DTC")); //$NON-NLS-1$
        }
    }

    protected void refreshRvConfigItems() {
        // Receive-side counterpart of refreshTxConfigItems, using the receive combo, decoration
        // and option.
        refreshCfgUIStatus(false, !optRvHdl.isActive("ISR")); //$NON-NLS-1$
        if (optRvHdl.isActive("ISR")) { //$NON-NLS-1$
            dmacRecvCfgErr.hide();
            optRvConfig.setSelection(optRvConfig.getDefaultSelection().getId());
            if (cmbDmacRecvCfg.getItemCount() != 0) {
                cmbDmacRecvCfg.removeAll();
            }
        } else {
            refreshConfigCombo(false, optRvHdl.isActive("DTC")); //$NON-NLS-1$
        }
    }

    private class OptRvConfigListener implements IOptionSelectionListener {

        @Override
        public void selectionChanged(OptionSelectionEvent event) {
            int index = cmbDmacRecvCfg.indexOf(optRvConfig.getSelection()
                    .getId());
            if (index != -1) {
                cmbDmacRecvCfg.select(index);
            }
        }
    }

    private class OptTXIPriorityListener implements IOptionSelectionListener {

        @Override
        public void selectionChanged(OptionSelectionEvent event) {
            setComboSelectItem(cmbTXIPriority, optTXIPriority, itemsPRITY,
                    valPRITY);
        }
    }

    private class OptRXIPriorityListener implements IOptionSelectionListener {

        @Override
        public void selectionChanged(OptionSelectionEvent event) {
            setComboSelectItem(cmbRXIPriority, optRXIPriority, itemsPRITY,
                    valPRITY);
        }
    }

    private class OptAL0PriorityListener implements IOptionSelectionListener {

        @Override
        public void selectionChanged(OptionSelectionEvent event) {
            setComboSelectItem(cmbERIPriority, optERIPriority, itemsPRITY,
                    valPRITY);
        }
    }

    private class OptERIEnableListener implements IOptionSelectionListener {

        @Override
        public void selectionChanged(OptionSelectionEvent event) {
            btnERIInterrupt.setSelection(optERIEnable.isActive("Enable")); //$NON-NLS-1$
            // The receive-error callback check box is enabled only while ERI is enabled.
            enableErrCallBck(optERIEnable.isActive("Enable")); //$NON-NLS-1$
        }
    }

    protected void enableErrCallBck(boolean enable) {
        btnRecvError.setEnabled(enable);
    }

    private class OptTransEndListener implements IOptionSelectionListener {

        @Override
        public void selectionChanged(OptionSelectionEvent event) {
            btnTransEnd.setSelection(optTransEnd.isActive("Enable")); //$NON-NLS-1$
        }
    }

    private class OptRvEndListener implements IOptionSelectionListener {

        @Override
        public void selectionChanged(OptionSelectionEvent event) {
            btnRecvEnd.setSelection(optRvEnd.isActive("Enable")); //$NON-NLS-1$
        }
    }

    private class OptRvErrListener implements IOptionSelectionListener {

        @Override
        public void selectionChanged(OptionSelectionEvent event) {
            btnRecvError.setSelection(optRvErr.isActive("Enable")); //$NON-NLS-1$
        }
    }

    /**
     * the class of InputSocketInputListener
     */
    private class InputSocketClockBInputListener implements
            IInputSocketInputListener {

        @Override
        public void inputChanged(InputSockectInputEvent event) {
            if (event != null) {
                // When the socket's input changes, the socket's default value becomes the clock.
                // The range is not recomputed here; that happens only on a value event.
                inputSocketClockB.setSelection(event.getInput().getId());
                Double frequency = (Double) event.getInputSocket()
                        .getDefaultValue();
                pclkBValue = frequency;
            }
        }

    }

    /**
     * the class of InputSocketValueListener
     */
    private class InputSocketClockBValueListener implements
            IInputSocketValueListener {

        @Override
        public void valueChanged(InputSockectValueEvent event) {
            if (inputSocketClockB != null) {
                Double frequency;
                frequency = (Double) inputSocketClockB.getValue();
                // A null or zero frequency is ignored, leaving the last clock and range in place.
                if (frequency == null
                        || Double.compare(frequency, 0.0) == 0) {
                    return;
                } else {
                    pclkBValue = frequency;
                    // Order matters: the range is updated before the actual value, which is
                    // validated against it. The actual value is refreshed only for the internal
                    // clock, and the noise-filter widgets are refreshed unless the layout is
                    // transmit-only.
                    calculateBitrateRange(pclkBValue);
                    if (optTransClk.isActive("Internal")) { //$NON-NLS-1$
                        refreshBitrateActualValue();
                    }
                    if (!isTx) {
                        refreshNoiseFltItems();
                    }
                }
            }
        }
    }

    /**
     * the class of InputSocketInputListener
     */
    private class InputSocketClockIInputListener implements
            IInputSocketInputListener {

        @Override
        public void inputChanged(InputSockectInputEvent event) {
            if (event != null) {
                // An input change stores the socket's default value as iclkValue and refreshes
                // nothing.
                inputSocketClockI.setSelection(event.getInput().getId());
                Double frequency = (Double) event.getInputSocket()
                        .getDefaultValue();
                iclkValue = frequency;
            }
        }

    }

    /**
     * the special InputSocketValueListener
     */
    private class InputSocketClockIValueListener implements
            IInputSocketValueListener {

        @Override
        public void valueChanged(InputSockectValueEvent event) {
            if (inputSocketClockI != null) {
                Double frequency;
                // Same null and zero filter as for ClockB, but only iclkValue is stored and
                // nothing is refreshed.
                frequency = (Double) inputSocketClockI.getValue();
                if (frequency == null
                        || Double.compare(frequency, 0.0) == 0) {
                    return;
                } else {
                    iclkValue = frequency;
                }
            }
        }
    }

    protected void calculateBitrateRange(double frequency) {
        // The bounds depend on the duty option. For 32000000 Hz without duty, 32000000/524288 =
        // 61.03515625 rounds to 61.035, and 32000000/8 gives 4000000. With duty, the minimum
        // 30.517578125 rounds to 30.518 and the maximum is 3984375.
        if (optDuty.isActive("Enable")) { //$NON-NLS-1$
            bitrateMin = frequency / 1.048576e6;
            bitrateMax = frequency / 8.031372549019608;
        } else {
            bitrateMin = frequency / 524288;
            bitrateMax = frequency / 8;
        }
        try {
            // Both bounds are rounded to three decimals by formatting and parsing back, so the
            // displayed range and the comparison use the same numbers. A parse failure keeps the
            // unrounded values.
            bitrateMin = Double.valueOf(df.format(bitrateMin));
            bitrateMax = Double.valueOf(df.format(bitrateMax));
        } catch (NumberFormatException e) {
            // Do nothing
        }
    }

    protected void refreshBitrateActualValue() {
        // On valid input, the calculated frequency and its deviation fill the xx and yy
        // placeholders. Otherwise the label shows the invalid text in red and the range message is
        // sent.
        if (refreshBitrateValue(cmbBitrate, bitRateErr) == TextErrorType.NOERROR) {
            calculateValuesForBitRate(inputBitrateValue, bitrateInfo);
            // Deviation as a percentage of the requested rate. A calculated 9615.385 for a
            // requested 9600 gives 15.385*100/9600, about 0.160.
            double errPercentage = (bitrateInfo.getFreqency() - inputBitrateValue)
                    * 100 / inputBitrateValue;
            lblActualValue.setText(actualValueStr.replace("xx", //$NON-NLS-1$
                    df.format(bitrateInfo.getFreqency())));
            lblActualValue.setText(lblActualValue.getText().replace("yy", //$NON-NLS-1$
                    df.format(errPercentage)));
            lblActualValue.setForeground(SWTResourceManager
                    .getColor(SWT.COLOR_LINK_FOREGROUND));
        } else {
            lblActualValue.setText(Messages.INVALIDSTR);
            lblActualValue.setForeground(SWTResourceManager
                    .getColor(SWT.COLOR_RED));
            outputBitrateRangeMessage();
        }
    }

    /**
     * the class of DoubleClick listener
     */
    protected class CmbBitrateDoubleClickListener extends MouseAdapter {

        @Override
        public void mouseDoubleClick(MouseEvent e) {
            outputBitrateRangeMessage();
        }
    }

    protected void outputBitrateRangeMessage() {
        // The range text is cut after its first colon, or kept whole if it has none, then split at
        // " ~" into the minimum and maximum for the out-of-range message. For "61.035 ~ 4000000.0"
        // the parts are "61.035" and " 4000000.0".
        String msgInfo = getBitrateRange();
        int idx = msgInfo.indexOf(':');
        msgInfo = msgInfo.substring(idx + 1).trim();
        String[] parameters = msgInfo.split(" ~"); //$NON-NLS-1$

        messageService.sendMessage(messageService.getErrorMessage(
                "textE_OutOfRange", parameters)); //$NON-NLS-1$
    }

    /**
     * Parses the combo text into inputBitrateValue, compares it with the inclusive range, and
     * updates the decoration and the colour. The parsed value is stored before the range check, so
     * callers see it even on NOTINRANGE.
     */
    protected TextErrorType refreshBitrateValue(Combo cmb,
            MyControlDecoration errLabel) {
        TextErrorType result;
        try {
            String strValue = cmb.getText().trim();
            // Text with a 0x prefix is read as a hexadecimal integer, so 0x2580 gives 9600.0.
            // Other text goes through Double.parseDouble, which also accepts decimals such as
            // 9600.5.
            if (strValue.startsWith("0x") || strValue.startsWith("0X")) { //$NON-NLS-1$//$NON-NLS-2$
                inputBitrateValue = Long.decode(strValue).doubleValue();
            } else {
                inputBitrateValue = Double.parseDouble(strValue);
            }
            if (bitrateMin <= inputBitrateValue
                    && inputBitrateValue <= bitrateMax) {
                errLabel.hide();
                cmb.setForeground(SWTResourceManager.getColor(SWT.COLOR_BLACK));
                result = TextErrorType.NOERROR;
            } else {
                errLabel.show();
                errLabel.setDescriptionText(getBitrateRange());
                cmb.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
                result = TextErrorType.NOTINRANGE;
            }
        } catch (NumberFormatException e) {
            // A disabled combo never shows the decoration, whether after a parse failure or after
            // the final check below. The returned type still reports the error.
            if (!cmb.getEnabled()) {
                errLabel.hide();
            } else {
                errLabel.show();
                errLabel.setDescriptionText(Messages.DECHEXSTR);
                cmb.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
            }
            result = TextErrorType.NOTVALID;
        }
        if (!cmb.getEnabled()) {
            errLabel.hide();
        }
        return result;
    }

    protected void calculateValuesForBitRate(Double target, BitrateInfo info) {
        // The duty calculation runs only when the duty box is both checked and enabled. While the
        // box is disabled, as under a non-internal clock, the no-duty calculation is used. Both
        // calculations use pclkBValue.
        if (btnMdlDuty.getSelection() && btnMdlDuty.getEnabled()) {
            BitrateCalculation.calculateValueWithDuty(target, info, pclkBValue);
        } else {
            BitrateCalculation.calculateWithoutDuty(target, info, pclkBValue);
        }
    }

    protected String getBitrateRange() {
        // The bounds appear as Double.toString output, so 4000000 shows as 4000000.0.
        // outputBitrateRangeMessage depends on the " ~ " separator built here.
        String bitRateMin = Double.toString(bitrateMin);
        String bitRateMax = Double.toString(bitrateMax);
        return Messages.VALIDRANGE + bitRateMin + " ~ " + bitRateMax; //$NON-NLS-1$
    }

    protected void refreshCfgUIStatus(boolean transcfg, boolean enabled) {
        // transcfg chooses between the transmit and the receive configuration label and combo.
        if (transcfg) {
            cmbDmacTransCfg.setEnabled(enabled);
            lblDmacTransCfg.setEnabled(enabled);
        } else {
            cmbDmacRecvCfg.setEnabled(enabled);
            lblDmacRecvCfg.setEnabled(enabled);
        }
    }

    protected void changeCheckBoxSelection(IOption opt, Button chk) {
        if (chk.getSelection()) {
            opt.setSelection("Enable"); //$NON-NLS-1$
        } else {
            opt.setSelection("Disable"); //$NON-NLS-1$
        }
    }

    protected void setComboOptionValue(Combo cmb, IOption option, String[] items,
            String[] vals) {
        // Finds the shown text among the labels and selects the value at the same index. For
        // example, cmbBaseClk showing the second label selects 8Cyl. Text that matches no label
        // leaves the option unchanged.
        for (int i = 0; i < items.length; i++) {
            if (cmb.getText().equals(items[i])) {
                option.setSelection(vals[i]);
                break;
            }
        }
    }

    protected void setComboSelectItem(Combo cmb, IOption option, String[] items,
            String[] vals) {
        // Reverse mapping: the first active value picks the label at the same index. A label that
        // is absent from the combo gives -1, which SWT's select ignores.
        for (int i = 0; i < vals.length; i++) {
            if (option.isActive(vals[i])) {
                cmb.select(cmb.indexOf(items[i]));
                break;
            }
        }
    }
}
