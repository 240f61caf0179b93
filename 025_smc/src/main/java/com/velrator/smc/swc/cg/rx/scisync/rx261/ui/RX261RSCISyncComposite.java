/*
 * Builds the RX261 RSCI synchronous-mode settings panel on top of the RX671 SCIF panel. It adds
 * half duplex, loopback and receive sampling adjust groups, and disposes widgets whose options the
 * allocatable does not supply. initializeOption stores the flow control option in optHwFlowCtrl,
 * and adjustUI reads that field later to decide whether the hardware flow control group stays.
 * initializeUI calls adjustUI before any binding, then binds the remaining widgets to their
 * options or items. Transmit and receive control bindings depend on the mode string.
 */
package com.velrator.smc.swc.cg.rx.scisync.rx261.ui;

import com.velrator.smc.swc.cg.rx.scisync.rx671.ui.RX671SCIFSyncComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.CheckButtonBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ComboBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.InputableComboBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelEnableBindingToOptionEnable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.RadioButtonBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.scisync.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.scisync.rx66t.ui.LabelTextBindingToActualBitrate;
import com.velrator.smc.tools.swcomponent.codegenerator.scisync.rx66t.ui.LabelVisibleBindingToOption;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;

/**
 * This class used to create SyncComposite UI for RX261
 */
public class RX261RSCISyncComposite extends RX671SCIFSyncComposite
{
    /* half duplex group */
    private Group grpHalfDuplex;
    /**
     * Radio button for the disabled choice; it sits in the first grid column, sized by
     * firstColumWidth, and is bound to the HalfDuplexDis item.
     */
    private  Button btnHalfDuplexDis;
    /**
     * Radio button bound to the HalfDuplexEn item; it takes the second column of the half duplex
     * group.
     */
    private  Button btnHalfDuplexEn;
    
    /* loopback group */
    private Group grpLoopback;
    /**
     * Radio button bound to the LoopbackDis item, placed in the first column of the loopback
     * group.
     */
    private  Button btnLoopbackDis;
    /**
     * Radio button bound to the LoopbackEn item, in the second column of the loopback group.
     */
    private  Button btnLoopbackEn;
    
    /* receiver sampling adjust group */
    private Group grpReceiveSamplingAdj;
    /**
     * Check button bound to the Enable item of the RecvSampTimingAdjust option.
     */
    private  Button btnRecSampTimingAdjEn;
    /**
     * Read-only combo bound to the TimingSelect option, shown beside the check button.
     */
    private  Combo cmbReceiveSamplingAdj;
    
    /* hardware flow control option */
    private IOption optHwFlowCtrl;
    
    /**
     * Constructor.
     * 
     * @param parent
     *            the parent according to SWT
     * @param style
     *            the style according to SWT
     */
    public RX261RSCISyncComposite(Composite parent, int style)
    {
        super(parent, style);
    }
    
    @Override
    protected void initializeOption()
    {
        // The parent sets up its own options first, so chanNo, mode and the inherited widgets are
        // ready before they are trimmed below.
        super.initializeOption();
        IAllocatableOptionSource options =
                getAllocatable()
                        .getAdapter(IAllocatableOptionSource.class);
        // Kept in a field because adjustUI reads it; if it is null there, the whole hardware flow
        // control group is disposed.
        optHwFlowCtrl = options.getOption("FlowControl");
        IOption optRTSTrgNum = options.getOption("OutActiveNum");
        IOption optFIFO = options.getOption("FIFOMode");
        
        // chanNo must hold a decimal number, or parseInt throws NumberFormatException. Channels 10
        // and above skip all of this trimming, so their FIFO, RTS and priority widgets stay.
        if(Integer.parseInt(chanNo) < 10)
        {
            if (optFIFO == null)
            {
                // " FIFO MODE SETTING"
                grpFifoModeSetting.dispose();
                grpFifoDataSetting.dispose();
            }
            if (optRTSTrgNum == null)
            {
                lblRtsxOutputActive.dispose();
                cmbRTSTriggerNo.dispose();
            }
            // In RecvMode only the RXI priority pair is removed and in TransMode only the TXI
            // pair. Any other mode string removes both pairs.
            if (mode.equals("RecvMode"))
            {
                lblRXIPriority.dispose();
                cmbRXIPriority.dispose();
            } else if (mode.equals("TransMode"))
            {
                lblTXIPriority.dispose();
                cmbTXIPriority.dispose();
            } else
            {
                lblRXIPriority.dispose();
                cmbRXIPriority.dispose();
                lblTXIPriority.dispose();
                cmbTXIPriority.dispose();
            }
        }
    }
    
    @Override
    protected void getBitrateOptItm(IAllocatableOptionSource optionSource)
    {
        // Overrides the parent lookup with the plain Bitrate option and its FreeValue item. If the
        // option is absent, itemBitrate is left with whatever value it already held.
        optBitrate = optionSource.getOption("Bitrate");
        if (optBitrate != null)
        {
            itemBitrate = (IDynamicItem) optBitrate.getItem("FreeValue");
        }
    }
    
    @Override
    protected void adjustUI()
    {
        // The parent creates its widgets first; the groups added next use grpTransDirSetting and
        // grpTransRateSetting from it as layout anchors.
        super.adjustUI();
        addHalfDuplexGroup();
        addLoopbackGroup();
        // Must follow addLoopbackGroup, because the sampling group is placed with
        // moveBelow(grpLoopback). The loopback group is only disposed further down, so it is still
        // alive at that point.
        addReceiveSamplingAdj();
        // The modulation duty check button is always removed on this panel, whatever options
        // exist.
        btnMdlDuty.dispose();
        IAllocatableOptionSource options =
                getAllocatable()
                        .getAdapter(IAllocatableOptionSource.class);
        if (options.getOption("RecvSampTimingAdjust") == null)
        {
            grpReceiveSamplingAdj.dispose();
        }
        if(options.getOption("HalfDuplexSel") == null)
        {
            grpHalfDuplex.dispose();
        }
        if(options.getOption("Loopback") == null)
        {
            grpLoopback.dispose();
        }
        
        // Without a Bitrate option, all five bitrate widgets go together: label, combo, error
        // marker, unit label and actual-value label.
        if (options.getOption("Bitrate") == null)
        {
            lblBitRate.dispose();
            cmbBitrate.dispose();
            bitRateErr.dispose();
            lblbps.dispose();
            lblActualValue.dispose();
        }
        
        if(optHwFlowCtrl == null)
        {
            grpHWFlowCtrlSetting.dispose();
        }
        else
        {
            // The flow control group stays, but a missing CTS item removes just the CTS button and
            // its label.
            if(optHwFlowCtrl.getItem("CTS") == null)
            {
                btnHWCts.dispose();
                lblHWCts.dispose();
            }
        }
    }
    
    @Override
    protected void adjustUIBaseResource()
    {
        // Replaces the parent's version without calling super, so only the invert setting is added
        // here.
        addInvertSetting();
    }
    
    @Override
    protected void bindingTransControl()
    {
        // Every mode except RecvMode transmits, so the transmit handling combo, DMA hot-track
        // label and transfer-end check are bound then.
        if (!mode.equals("RecvMode"))
        {
            new ComboBindingOption(cmbTransHandle, optTransHandle);
            new LabelVisibleBindingToOption(lblTransHotTrack, optTransHandle,
                    DMAitems);
            new CheckButtonBindingItem(btnTransEnd,
                    optTransEnd.getItem("Enable"));
        }
    }
    
    @Override
    protected void bindingRecvControl()
    {
        // Every mode except TransMode receives, so the receive handling, error interrupt,
        // receive-end and receive-error controls are bound then.
        if (!mode.equals("TransMode"))
        {
            new ComboBindingOption(cmbRecvHandle, optRecvHandle);
            new LabelVisibleBindingToOption(lblRecvHotTrack, optRecvHandle,
                    DMAitems);
            new CheckButtonBindingItem(btnERIInterrupt,
                    optERIEnable.getItem("Enable"));
            new CheckButtonBindingItem(btnRecvEnd,
                    optRecvEnd.getItem("Enable"));
            new CheckButtonBindingItem(btnRecvError,
                    optRecvErr.getItem("Enable"));
        }
    }
    
    @Override
    protected void initializeUI()
    {
        // Widgets are created and disposed here before any binding, so the bindings below act on
        // the final set of controls.
        adjustUI();
        
        IAllocatableOptionSource options = getAllocatable().getAdapter(IAllocatableOptionSource.class);
        
        /* Transmit Block Setting */
        if (optTransSignal != null)
        {
            new RadioButtonBindingItem(btnTransmitNormal,
                    optTransSignal.getItem("Normal"));
            new RadioButtonBindingItem(btnTransmitInvert,
                    optTransSignal.getItem("Inverted"));
        }
        
        /* Receive Block Setting */
        if (optRecvSignal != null)
        {
            new RadioButtonBindingItem(btnReceiveNormal,
                    optRecvSignal.getItem("Normal"));
            new RadioButtonBindingItem(btnReceiveInvert,
                    optRecvSignal.getItem("Inverted"));
        }
        // Binds the data invert controls after the signal-level radios.
        bindingDataInvertControl();
        
        // Each radio is tied to one item of the HalfDuplexSel option, so the pair reflects which
        // item is selected.
        if (options.getOption("HalfDuplexSel") != null)
        {
            new RadioButtonBindingItem(btnHalfDuplexDis, options.getOption("HalfDuplexSel").getItem("HalfDuplexDis"));
            new RadioButtonBindingItem(btnHalfDuplexEn, options.getOption("HalfDuplexSel").getItem("HalfDuplexEn"));
        }
        
        if (options.getOption("Loopback") != null)
        {
            new RadioButtonBindingItem(btnLoopbackDis, options.getOption("Loopback").getItem("LoopbackDis"));
            new RadioButtonBindingItem(btnLoopbackEn, options.getOption("Loopback").getItem("LoopbackEn"));
        }
        
        if (options.getOption("RecvSampTimingAdjust") != null)
        {
            new CheckButtonBindingItem(btnRecSampTimingAdjEn, options.getOption("RecvSampTimingAdjust").getItem("Enable"));
        }
        // Binds TimingSelect to the combo without a null check on that option.
        new ComboBindingOption(cmbReceiveSamplingAdj, options.getOption("TimingSelect"));
        
        /* Transmit/Receive Form Setting */
        new RadioButtonBindingItem(btnLsbfirst,
                optTransDir.getItem("LSBFirst"));
        new RadioButtonBindingItem(btnMsbfirst,
                optTransDir.getItem("MSBFirst"));
        
        /* Bitrate Setting */
        new ComboBindingOption(cmbClock, optTransClock);
        new LabelEnableBindingToOptionEnable(lblBitRate, optBitrate);
        // The combo accepts typed input as well as list entries, with free values going through
        // the FreeValue item.
        new InputableComboBindingOption(cmbBitrate, optBitrate, itemBitrate);
        new LabelEnableBindingToOptionEnable(lblbps, optBitrate);
        // Shows the actual bitrate computed from the free value item next to the requested value.
        new LabelTextBindingToActualBitrate(lblActualValue, itemBitrate);
        new LabelEnableBindingToOptionEnable(lblActualValue, optBitrate);
        
        /* Modulation Duty Correction Setting */
        if(optDuty!=null)
        {
            new CheckButtonBindingItem(btnMdlDuty, optDuty.getItem("Enable"));
        }
        
        /* Clock Delay and Polarity Setting */
        new ComboBindingOption(cmbClockDelay, optClockDelay);
        // Polarity is a single Enable item, shown as one check button.
        new CheckButtonBindingItem(btnClockPolarity, optPolarity.getItem("Enable"));
        
        /* HWFlow Control Setting */
        if(optHWFlow != null)
        {
            // Binds through optHWFlow, a parent field distinct from optHwFlowCtrl, which only
            // decided whether the group survived.
            new RadioButtonBindingItem(btnHWNone,optHWFlow.getItem("None"));
            new RadioButtonBindingItem(btnHWRtsx,optHWFlow.getItem("RTS"));
            new RadioButtonBindingItem(btnHWCts,optHWFlow.getItem("CTS"));
        }
        
        /* Transmit Control Setting */
        bindingTransControl();
        
        /* Receive Control Setting */
        bindingRecvControl();
        
        /* Interrupt */
        new ComboBindingOption(cmbERIPriority, optAL0Priority);
        // Shares optAL0Priority with the ERI priority combo above, so the label follows the same
        // option.
        new LabelBindingOption(lblTeixErixPriority, optAL0Priority);
        bindingMulInt();
    }
    
    /**
     * Add half duplex groups to the layout.
     */
    private void addHalfDuplexGroup()
    {
        // Creates a new group.
        grpHalfDuplex = new Group(this, SWT.NONE);
        // Two columns: the disabled radio on the left and the enabled radio on the right.
        grpHalfDuplex.setLayout(new GridLayout(2, false));
        final GridData gdGrpHalfDuplex =
                new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1);
        grpHalfDuplex.setLayoutData(gdGrpHalfDuplex);
        grpHalfDuplex.setText(Messages.RSCI_HALFDUPLEX_SETTING);
        
        // Creates a half duplex disabled.
        btnHalfDuplexDis = new Button(grpHalfDuplex, SWT.RADIO);
        final GridData gdBtnHalfDuplexDis =
                new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        // Fixing the first column width keeps the radios aligned with the first column of the
        // other groups.
        gdBtnHalfDuplexDis.widthHint = firstColumWidth;
        btnHalfDuplexDis.setLayoutData(gdBtnHalfDuplexDis);

        btnHalfDuplexEn = new Button(grpHalfDuplex, SWT.RADIO);
        
        // Places the group just above the transfer direction group instead of at the end of the
        // parent.
        grpHalfDuplex.moveAbove(grpTransDirSetting);
    }
    
    /**
     * Add loopback groups to the layout.
     */
    private void addLoopbackGroup()
    {
        // Creates a new group.
        grpLoopback = new Group(this, SWT.NONE);
        grpLoopback.setLayout(new GridLayout(2, false));
        final GridData gdGrpLoopback =
                new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1);
        grpLoopback.setLayoutData(gdGrpLoopback);
        grpLoopback.setText(Messages.RSCI_LOOPBACK_SETTING);
        
        // Creates a loopback disabled.
        btnLoopbackDis = new Button(grpLoopback, SWT.RADIO);
        final GridData gdBtnLoopbackDis =
                new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gdBtnLoopbackDis.widthHint = firstColumWidth;
        btnLoopbackDis.setLayoutData(gdBtnLoopbackDis);

        btnLoopbackEn = new Button(grpLoopback, SWT.RADIO);
        
        // Places the loopback group directly after the transfer rate group; the sampling group
        // then goes below it.
        grpLoopback.moveBelow(grpTransRateSetting);
    }
    
    /**
     * Add recevier sampling adjust groups to the layout.
     */
    private void addReceiveSamplingAdj()
    {
        // Creates a new group.
        grpReceiveSamplingAdj = new Group(this, SWT.NONE);
        grpReceiveSamplingAdj.setLayout(new GridLayout(2, false));
        final GridData gdGrpReceiveSamplingAdj =
                new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1);
        grpReceiveSamplingAdj.setLayoutData(gdGrpReceiveSamplingAdj);
        grpReceiveSamplingAdj.setText(Messages.RSCI_REC_SAMPL_ADJ_SETTING);
        
        // Creates a receiver sampling adjust button.
        btnRecSampTimingAdjEn = new Button(grpReceiveSamplingAdj, SWT.CHECK);
        final GridData gdBtnRecSampAdj =
                new GridData(SWT.RIGHT, SWT.CENTER,
                        false, false, 1, 1);
        // The check button fills the first column at the shared width, with the combo in the
        // second.
        gdBtnRecSampAdj.widthHint = firstColumWidth;
        btnRecSampTimingAdjEn.setLayoutData(gdBtnRecSampAdj);
        
        // Creates a receiver sampling adjust combo.
        cmbReceiveSamplingAdj = new Combo(grpReceiveSamplingAdj, SWT.READ_ONLY);
        final GridData gdCmbReceiveSamplingAdj =
                new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
        gdCmbReceiveSamplingAdj.widthHint = comboItemWidth;
        cmbReceiveSamplingAdj.setLayoutData(gdCmbReceiveSamplingAdj);
        grpReceiveSamplingAdj.moveBelow(grpLoopback);
    }
}
