package com.velrator.smc.tools.swcomponent.codegenerator.rh850.sci3asynmode.c1m.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.rh850.sci3asynmode.ip1.IP1Constants;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.sci3asynmode.ip1.ui.SCI3AsynModeComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import org.eclipse.swt.widgets.Composite;

/**
 * @brief This is C1M architecture composite.
 * 
 * This class is the sub class of {@link SCI3AsynModeComposite}, which represents the C1M's SCI component and used to describe same part between different versions of the SCI Component
 */
public class C1MSCI3AsynModeComposite extends SCI3AsynModeComposite 
{
    public C1MSCI3AsynModeComposite(Composite parent, int style)
    {
        super(parent, style);
    }

    /**
     * The base layout runs first because it creates the widgets that are disposed below.
     */
    @Override
    protected void initializeUI()
    {
        super.initializeUI();
        //modify the informatin between IP 
        IAllocatableOptionSource optSource = getAllocatable().getAdapter(IAllocatableOptionSource.class);
        
        // one 16 bit length 
        IItem sixteenBitItem = optSource.getOption(IP1Constants.OPT_DATALETH).getItem(IP1Constants.ITEM_16BIT);
        
        // A null lookup means the option is not defined here, and the matching control is disposed
        // so no control is shown without an option behind it.
        IOption parity = optSource.getOption(IP1Constants.OPT_PARITY);
        IOption transmitEnd = optSource.getOption(IP1Constants.OPT_TRANSEND);
        IOption error = optSource.getOption(IP1Constants.OPT_ERROR);
        IOption receiveEnd = optSource.getOption(IP1Constants.OPT_RECEIVEEND);
        IOption txiPriority = optSource.getOption(IP1Constants.OPT_TXIPRI);
        IOption rxiPriority = optSource.getOption(IP1Constants.OPT_RXIPRI);
        IOption eriPriority = optSource.getOption(IP1Constants.OPT_ERIPRI);
        IOption teiPriority = optSource.getOption(IP1Constants.OPT_TEIPRI);
        
        //if invisible, removed them(short of information)
        IOption stopBit = optSource.getOption(IP1Constants.OPT_STOPBIT);
        IOption bitedge = optSource.getOption(IP1Constants.OPT_BITEDGE);
        
        // The whole group is removed, not just its buttons.
        if (null == stopBit)
        {
            grpStopBitLength.dispose();
        }
        if (null == bitedge)
        {
            grpEdgeDetect.dispose();
        }
        // one 16 bit
        if (null == sixteenBitItem)
        {
            // Only the 16-bit button is removed; the other data length buttons stay.
            btnBits1.dispose();
        }
        if (null == parity)
        {
            grpParitySetting.dispose();
        }
        if (null == transmitEnd)
        {
            btnTransmitEnd.dispose();
        }
        if (null == error)
        {
            btnError.dispose();
        }
        if (null == receiveEnd)
        {
            btnReceiveEnd.dispose();
        }
        // If all these options don't exist
        if (null == txiPriority)
        {
            // the priority combo should be removed
            comboTxiPriority.dispose();
            // the corresponding description label should be removed
            lblTransmitDataEmpty.dispose();
        }
        // Each priority is checked on its own; the combo and its label are always disposed
        // together so no label is left without its combo.
        if (null == rxiPriority)
        {
            // the priority combo should be removed
            comboRxiPriority.dispose();
            // the corresponding description label should be removed
            lblRecevieDataFull.dispose();
        }
        if (null == eriPriority)
        {
            // the priority combo should be removed
            comboEriPriority.dispose();
            // the corresponding description label should be removed
            lblRecevieErroreri.dispose();
        }
        if (null == teiPriority)
        {
            // the priority combo should be removed
            comboTeiPriority.dispose();
            // the corresponding description label should be removed
            lblTransmitEndtei.dispose();
        }
    }

    /* (non-Javadoc)
     * @see com.velrator.smc.tools.swcomponent.codegenerator.rh850.sci3asynmode.ip1.ui.SCI3AsynModeComposite#initDriveStrengthSettingGUI()
     */
    @Override
    protected void initDriveStrengthSettingGUI()
    {
        // The base builds the drive strength section first; the caution label may not exist, hence
        // the null check.
        super.initDriveStrengthSettingGUI();
        
        //c1m no drive strength
        if(null != lblDriveStrengthCaution)
        {
            // Only the caution text is removed; the other drive strength widgets remain as the
            // base built them.
            lblDriveStrengthCaution.dispose();
        }
    }
}
