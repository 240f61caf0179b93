/*
 * Builds the SWT settings panel for a serial channel by extending an existing panel with a data
 * invert group and with transmit and receive signal invert groups. adjustUI creates the widgets,
 * and initializeOption looks up the TransSignal and RecvSignal options. initializeUI then binds
 * each radio button pair to the Normal and Inverted items of its option. Which signal groups
 * appear depends on the mode field, and the data invert group is removed again when no DataInvert
 * option exists.
 */
package com.velrator.smc.swc.cg.rx.scisync.rx671.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.composite.RadioButtonBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.scisync.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.scisync.rx66t.ui.RX66TSCIFSyncComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;

public class RX671SCIFSyncComposite extends RX66TSCIFSyncComposite {
    private Group           grpDataInverSetting;
    private Button          btnDataNormal;
    private Button          btnDataInvert;
    private Group           grpTransmitOutSetting;
    private Group           grpReceiveInSetting;
    protected Button        btnTransmitNormal;
    protected Button        btnTransmitInvert;
    protected Button        btnReceiveNormal;
    protected Button        btnReceiveInvert;
    /**
     * Looked up in initializeOption; a null value makes initializeUI skip binding the matching
     * buttons.
     */
    protected IOption       optTransSignal;
    protected IOption       optRecvSignal;

    public RX671SCIFSyncComposite(Composite parent, int style) {
        super(parent, style);
    }

    @Override
    protected void initializeOption() {
        super.initializeOption();
        IAllocatableOptionSource options = getAllocatable().getAdapter(IAllocatableOptionSource.class);
        optTransSignal = options.getOption("TransSignal");
        optRecvSignal = options.getOption("RecvSignal");
    }
    
    @Override
    protected void initializeUI() {
        super.initializeUI();
        if(null != optTransSignal){ 
            // The buttons bound here are the fields created in addTransmitOutGroup and
            // addReceiveInGroup during adjustUI.
            new RadioButtonBindingItem(btnTransmitNormal, optTransSignal.getItem("Normal"));
            new RadioButtonBindingItem(btnTransmitInvert, optTransSignal.getItem("Inverted"));
        }
        if(null != optRecvSignal){ 
            new RadioButtonBindingItem(btnReceiveNormal, optRecvSignal.getItem("Normal"));
            new RadioButtonBindingItem(btnReceiveInvert, optRecvSignal.getItem("Inverted"));
        }
        bindingDataInvertControl();
    }
    
    @Override
    protected void adjustUI() {
        super.adjustUI();
        // Order matters for layout: each new group is moved directly below the transfer direction
        // group, so the last one created sits highest. In BothMode the data invert group is
        // created first, then the receive group, then the transmit group, giving transmit,
        // receive, data invert beneath transfer direction.
        addDataInvertGroup();
        adjustUIBaseResource();
    }
    
    protected void adjustUIBaseResource(){
        addInvertSetting();
        // Channel 11 on 64- or 48-pin packages loses the hardware flow control group.
        if(chanNo.equals("11") && (pinCount.intValue() == 64 || pinCount.intValue() == 48)){
           grpHWFlowCtrlSetting.dispose();
        }
    }
    
    protected void addDataInvertGroup(){
        grpDataInverSetting = new Group(this, SWT.NONE);
        grpDataInverSetting.setLayout(new GridLayout(2, false));
        grpDataInverSetting.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
        grpDataInverSetting.setText(Messages.SCI_DATAINVERT);
        
        btnDataNormal = new Button(grpDataInverSetting, SWT.RADIO);
        GridData gdbtnDataNormal = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        // The Normal button fills the first column of the two-column grid at firstColumWidth; the
        // Inverted button takes the second column.
        gdbtnDataNormal.widthHint = firstColumWidth;
        btnDataNormal.setLayoutData(gdbtnDataNormal);
        
        btnDataInvert = new Button(grpDataInverSetting, SWT.RADIO);
        grpDataInverSetting.moveBelow(grpTransDirSetting);
    }
    
    protected void bindingDataInvertControl(){
        IAllocatableOptionSource options = getAllocatable().getAdapter(IAllocatableOptionSource.class);
        // Looked up here rather than in initializeOption, since only this binding uses it.
        IOption optDataInvert = options.getOption("DataInvert");
        if(optDataInvert != null){
            new RadioButtonBindingItem(btnDataNormal, optDataInvert.getItem("Normal"));
            new RadioButtonBindingItem(btnDataInvert, optDataInvert.getItem("Inverted"));
        }else{
            grpDataInverSetting.dispose();
        }
    }
    
    protected void addInvertSetting(){
        // Receive is added before transmit, so after both move below the transfer direction group,
        // transmit ends up above receive. TransMode or RecvMode adds only the one matching group.
        if(mode.equals("RecvMode") || mode.equals("BothMode")){
            addReceiveInGroup();
        }
        if(mode.equals("TransMode") || mode.equals("BothMode")){
            addTransmitOutGroup();
        }
    }

    private void addTransmitOutGroup() {
        grpTransmitOutSetting = new Group(this, SWT.NONE);
        grpTransmitOutSetting.setLayout(new GridLayout(2, false));
        grpTransmitOutSetting.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
        grpTransmitOutSetting.setText(Messages.SCI_TRANSSIGNAL);
        
        btnTransmitNormal = new Button(grpTransmitOutSetting, SWT.RADIO);
        GridData gdbtnTransmitNormal = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gdbtnTransmitNormal.widthHint = firstColumWidth;
        btnTransmitNormal.setLayoutData(gdbtnTransmitNormal);
        
        btnTransmitInvert = new Button(grpTransmitOutSetting, SWT.RADIO);
        grpTransmitOutSetting.moveBelow(grpTransDirSetting);
    }

    private void addReceiveInGroup() {
        grpReceiveInSetting = new Group(this, SWT.NONE);
        grpReceiveInSetting.setLayout(new GridLayout(2, false));
        grpReceiveInSetting.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
        grpReceiveInSetting.setText(Messages.SCI_RECVSIGNAL);
        
        btnReceiveNormal = new Button(grpReceiveInSetting, SWT.RADIO);
        GridData gdbtnReceiveNormal = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gdbtnReceiveNormal.widthHint = firstColumWidth;
        btnReceiveNormal.setLayoutData(gdbtnReceiveNormal);
        
        btnReceiveInvert = new Button(grpReceiveInSetting, SWT.RADIO);
        grpReceiveInSetting.moveBelow(grpTransDirSetting);
    }
}
