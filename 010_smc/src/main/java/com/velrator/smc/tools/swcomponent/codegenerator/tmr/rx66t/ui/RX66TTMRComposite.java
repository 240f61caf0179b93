/*
 * Adjusts the inherited timer settings panel for each channel. The output group title gets the
 * channel number. Odd channels lose the A/D checkbox, and the three priority label and combo pairs
 * are hidden. Channels 5 to 7 on 64 or 80 pin devices, and 48-pin devices with no TMO0 option,
 * lose the output group. initialOptionPart stores optS12ADEnable for even channels, and
 * initializeUIpart binds the checkbox only when that field is non-null.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.tmr.rx66t.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.composite.CheckButtonBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tmr.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.tmr.rx113.ui.RX113TMRComposite;

import org.eclipse.swt.widgets.Composite;

public class RX66TTMRComposite extends RX113TMRComposite
{
    public RX66TTMRComposite(Composite parent, int style)
    {
        super(parent, style);

    }

    @Override
    protected void changeGroupName()
    {
        // The "#y" placeholder in the message is replaced by the channel string, so channel "2"
        // puts 2 into the group title.
        grpTMOoutputSetting.setText(Messages.AbstractTMRLayout_grpTMOoutputSetting_text.replace("#y",
            chanNo));
        //For  TMR1 or TMR3 or TMR5 or TMR7, remove it.
        if( ("1".equals(chanNo)) || ("3".equals(chanNo))|| ("5".equals(chanNo)) || ("7".equals(chanNo)))
        {
            // The checkbox is disposed here, so later code must not touch it for these channels.
            btnS12AD.dispose(); 
        }
        
    }

    @Override
    protected void removeRX113TMRUIItems()
    {
        //for 'TMCORA compare match or input capture' 'TMCORB compare match or input capture' and 'TMCNT overflow'
        lblPriority1.setVisible(false);
        cmbEnableTCORA.setVisible(false);

        lblPriority2.setVisible(false);
        cmbEnableTCORB.setVisible(false);

        lblPriority3.setVisible(false);
        cmbEnableTCNT.setVisible(false);

    }

    @Override
    protected void initialOptionPart(IAllocatableOptionSource options)
    {
        super.initialOptionPart(options);
        boolean con;
        // con is true only for channels 5, 6 and 7, and it removes the output group only together
        // with the 64 or 80 pin check below.
        con = ("5".equals(chanNo) || "6".equals(chanNo) || "7".equals(chanNo));

        if ("0".equals(chanNo) || "2".equals(chanNo) || "4".equals(chanNo) || "6".equals(chanNo))
        {
            // Only even channels look up this option, so odd channels whose checkbox was disposed
            // get no option from this lookup.
            optS12ADEnable = options.getOption("S12ADEnable");
        }

        if ((pinCount == 64 || pinCount == 80) && con)
        {
            grpTMOoutputSetting.dispose();
        }
        
        // This runs after the 64/80-pin check and acts only on 48-pin devices, so each device size
        // disposes the group through at most one path.
        dispose48pinUI();
    }

    @Override
    protected void initializeUIpart()
    {
        super.initializeUIpart();

        if (optS12ADEnable != null)
        {
            // Ties the checkbox state to the option's "Enable" item.
            new CheckButtonBindingItem(btnS12AD, optS12ADEnable.getItem("Enable"));
        }
    }

    /** On 48-pin devices without a TMO0 option, the TMO output group is removed. */
    private void dispose48pinUI()
    {
        // Both conditions must hold: a 48-pin device with no optTMO0Enable set.
        if(pinCount == 48)
        {
            if(optTMO0Enable == null){
                grpTMOoutputSetting.dispose();
            }
        }
    }

}
