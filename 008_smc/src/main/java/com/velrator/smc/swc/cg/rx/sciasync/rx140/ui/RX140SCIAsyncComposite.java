package com.velrator.smc.swc.cg.rx.sciasync.rx140.ui;

import com.velrator.smc.swc.cg.rx.sciasync.rx671.ui.RX671SCIAsyncComposite;

import org.eclipse.swt.widgets.Composite;

public class RX140SCIAsyncComposite extends RX671SCIAsyncComposite
{

    public RX140SCIAsyncComposite(Composite parent, int style)
    {
        super(parent, style);
    }

    @Override
    protected void removeUI()
    {
        super.removeUI();

        // TXI and RXI priorities are not shown
        lblTXIPriority.dispose();
        cmbTXIPriority.dispose();
        lblRXIPriority.dispose();
        cmbRXIPriority.dispose();
    }

    /**
     * Data match detection is only available on SCI1 and SCI5.
     */
    @Override
    protected void createDataMchDetectGroup()
    {
        if ("1".equals(chanNo) || "5".equals(chanNo))
        {
            super.createDataMchDetectGroup();
        }
    }

    @Override
    protected void removeUIByMode()
    {
        // Transmit and receive timing adjust only on SCI1 and SCI5
        if ("1".equals(chanNo) || "5".equals(chanNo))
        {
            if (isTx)
            {

                btnReceiveAdjust.dispose();
                cmbReceiveAdjust.dispose();
            }
            if (isRv)
            {
                btnTransmitAdjust.dispose();
                cmbTransmitAdjust.dispose();
            }
        }
    }

    @Override
    protected void removeUIByPinNumber()
    {
        // Hardware flow control setting is removed where the pins are missing:
        // no CTS5# and RTS5# in 32 pins;
        // no CTS6#,RTS6# in 48,64 pins;
        // no CTS9#,RTS9# in 64 pins.
        boolean noCTS5RTS5 = "32".equals(pinCount) && "5".equals(chanNo);
        boolean noCTS6RTS6 = ("64".equals(pinCount) || "48".equals(pinCount)) && "6".equals(chanNo);
        boolean noCTS9RTS9 = "64".equals(pinCount) && "9".equals(chanNo);
        if (noCTS5RTS5 || noCTS6RTS6 || noCTS9RTS9)
        {
            grpHWFlowCtrlSetting.dispose();
        }
    }

    @Override
    protected void addNewUIPackageDiff()
    {
        // Bit data invert and transfer timing adjust are only valid for
        // SCI1 and SCI5
        if ("1".equals(chanNo) || "5".equals(chanNo))
        {
            if (!isTx)
            {
                // Receive bit data invert is not available in transmit-only
                // mode
                createReceiveInvertGroup();
            }
            if (!isRv)
            {
                createTransmitInvertGroup();
                createInstantTransGroup();
            }
            createTransferTimingAdjustGroup();
        } else
        {
            if (!isRv)
            {
                createInstantTransGroup();
            }
        }
    }
}
