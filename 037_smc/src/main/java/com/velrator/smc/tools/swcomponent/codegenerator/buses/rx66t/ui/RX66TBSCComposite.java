/*
 * Adapts the bus controller settings panel to the selected device. It disposes widgets the device
 * cannot use and chooses the error note text by pin count, RAM size and device id. initializeUI
 * runs these steps before the parent's initializeUI, so the parent works on the reduced widget
 * set. Platform data is fetched again from the allocatable's project in each method.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.buses.rx66t.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.buses.Constants;
import com.velrator.smc.tools.swcomponent.codegenerator.buses.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.buses.ip2.ui.BSCComposite;

import org.eclipse.swt.widgets.Composite;

/**
 * The Class RX66TBSCComposite.
 */
public class RX66TBSCComposite extends BSCComposite {

public RX66TBSCComposite(Composite parent, int style) {
    super(parent, style);
}

@Override
protected void initializeUI() {
    updateUI();
    updateLabelErrorNote();
    super.initializeUI();
}

    
    /**
     * Update ui.
     */
    protected void updateUI(){
        int pkgPinNum = Constants.getPlatform(getAllocatable().getProject()).getPinCount();

        //Disable CS 4-7, SDCS and address pins A21-A23
        chkUseCS4.dispose();
        chkUseCS5.dispose();
        chkUseCS6.dispose();
        chkUseCS7.dispose();
        chkUseSDCS.dispose();
        chkA21.dispose();
        chkA22.dispose();
        chkA23.dispose();

        // At 80 pins or fewer this also disposes grpExtBusCtrl and the P7 controls. disposeCS3,
        // called afterwards, checks grpExtBusCtrl and then leaves CS3 alone.
        if(pkgPinNum<=80) {
            //Disable External Bus Control, MPX and Address pin for 80 pins or fewer
            grpExtBusArea.dispose();
            lblWRPinWarning.dispose();
            grpExtBusCtrl.dispose();
            lblBusP7.dispose();
            cmbBusP7.dispose();
            grpSbus.dispose();
            grpMbus.dispose();
            grpAddressPin.dispose();
        }

        //Disable CS3 when RAM is below 128KB or the part is a B/F variant
        disposeCS3();
    }
        
    protected void disposeCS3() {
        
        int pkgRamSize = Constants.getPlatform(getAllocatable().getProject()).getRamSize();
        String mcuType = Constants.getPlatform(getAllocatable().getProject()).getId();
        
        // The id must have at least nine characters, or charAt(8) throws. A RAM size below 128,
        // for example 64, marks CS3 invalid whatever the id is.
        boolean cs3Invalid = (pkgRamSize < 128) || (mcuType.charAt(8) == 'B') || (mcuType.charAt(8) == 'F');
 
        // The disposed check stops setText on lblBusP7, which is disposed together with
        // grpExtBusCtrl on small packages.
        if ( (cs3Invalid) && (!grpExtBusCtrl.isDisposed()) ) {
            
            /* Remove CS3 */
            chkUseCS3.dispose();
            
            /* Update P7 Label */
            lblBusP7.setText(Messages.lblBusP7NoCS3);

        }
        
    }

    /*
     * Change Error Note Label for 16/8 bit bus select pin condition
     */
    protected void updateLabelErrorNote(){
        int pkgPinNum = Constants.getPlatform(getAllocatable().getProject()).getPinCount();
        int pkgRamSize = Constants.getPlatform(getAllocatable().getProject()).getRamSize();
        String mcuType = Constants.getPlatform(getAllocatable().getProject()).getId();
        // The first matching case wins. Combinations not listed, such as any 80-pin part, keep the
        // label's existing text. For 100 pins and RAM 128, isWithUSB chooses between the two
        // texts.
        if ( (pkgPinNum == 144) && (pkgRamSize == 128) ) {
            lblErrornote.setText(Messages.RX66TBUSESComposite_lblErrornote_text_128k_144);
        } else if ( (pkgPinNum == 100) && (pkgRamSize == 128) && (isWithUSB(mcuType)) ) {
            lblErrornote.setText(Messages.RX66TBUSESComposite_lblErrornote_text_128k_100_USB);
        } else if ( (pkgPinNum == 100) && (pkgRamSize == 128) && (!isWithUSB(mcuType)) ) {
            lblErrornote.setText(Messages.RX66TBUSESComposite_lblErrornote_text_128k_100_noUSB);
        } else if ( ((pkgPinNum == 112) || (pkgPinNum == 100)) && (pkgRamSize == 64) ) {
            lblErrornote.setText(Messages.RX66TBUSESComposite_lblErrornote_text_64k_112_100);
        }
    }

}
