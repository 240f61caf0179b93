/*
 * Receive-only variant of the SCIF asynchronous panel. The constructor first lets the parent build
 * every control, then disposes the stop bit group, the transmit-no-wait group and the
 * transmit-side widgets. bindSpecificUIItems links only the remaining noise filter and receive
 * controls to their options. Because SWT throws on any use of a disposed widget, none of the
 * removed fields may be bound or touched afterwards.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.sciasync.ip2.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.composite.CheckButtonBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ComboBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelEnableBindingToOptionEnable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.TextEnableBindingToOptionEnable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.TextTextBindingToOptionActualValue;
import com.velrator.smc.tools.swcomponent.codegenerator.sciasync.ip2.LabelVisibleBindingToOptionItems;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;

public class SCIFAsyncRecvComposite extends SCIFAsyncComposite {

    public SCIFAsyncRecvComposite(Composite parent, int style) {
        super(parent, style);
        // The group's children are disposed before the group itself.
        for (Control item : grpStopBitSetting.getChildren()) {
            item.dispose();
        }
        grpStopBitSetting.dispose();
        lblTransFIFOData.dispose();
        cmbTransFIFOData.dispose();
        lblTransDataHandling.dispose();
        cmbTransHandle.dispose();
        lblTransHotTrack.dispose();
        lblTXIPriority.dispose();
        cmbTXIPriority.dispose();
        btnMultiIntTXI.dispose();
        btnMultiIntTEI.dispose();
        btnTransEnd.dispose();
        grpInsTransNoWaitSetting.dispose();
    }

    @Override
    protected void bindSpecificUIItems() {
        // The noise filter check box follows the "Enable" item of optNFilter.
        new CheckButtonBindingItem(btnNoiseFltEnable,
                optNFilter.getItem("Enable"));
        // The clock frequency text and its two labels follow the enabled state of optNFClock, and
        // the text shows that option's actual value.
        new TextEnableBindingToOptionEnable(txtClkFreq, optNFClock);
        new LabelEnableBindingToOptionEnable(lblNoiseFiltClk, optNFClock);
        new TextTextBindingToOptionActualValue(txtClkFreq, optNFClock);
        new LabelEnableBindingToOptionEnable(lblHz, optNFClock);
        new ComboBindingOption(cmbRecvFIFOData, optRecvFIFOData);
        new ComboBindingOption(cmbRecvHandle, optRecvHandle);
        new ComboBindingOption(cmbRXIPriority, optRXIPriority);
        new CheckButtonBindingItem(btnRecvEnd, optRecvEnd.getItem("Enable"));
        new CheckButtonBindingItem(btnRecvError, optRecvErr.getItem("Enable"));
        // The DMAC and DTC handling ids tie the hot-track label's visibility to the receive
        // handling option.
        String[] handleIDs = { "DMAC", "DTC" };
        new LabelVisibleBindingToOptionItems(lblRecvHotTrack, optRecvHandle,
                handleIDs);
        // Multi-interrupt check boxes bind to the item "Check", whereas the end and error buttons
        // above bind to "Enable".
        new CheckButtonBindingItem(btnMultiIntRXI,
                optMultiIntRXI.getItem("Check"));
        new CheckButtonBindingItem(btnMultiIntERI,
                optMultiIntERI.getItem("Check"));
        new CheckButtonBindingItem(btnMultiIntBRI,
                optMultiIntBRI.getItem("Check"));
        new CheckButtonBindingItem(btnMultiIntDRI,
                optMultiIntDRI.getItem("Check"));

    }

}
