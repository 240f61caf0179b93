/*
 * Settings panel for RX24T timer channels, built on the RX113TMR layout. It hides the three
 * priority rows and removes the S12AD check button and its binding on odd channels. It drops the
 * TMO output group wherever RX24TTMR masks output options. When the clock source is TMR0 compare
 * match A, it shows which timer supplies the clock.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.tmr.rx24t.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.composite.CheckButtonBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tmr.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.tmr.rx113.ui.RX113TMRComposite;

import org.eclipse.swt.widgets.Composite;

public class RX24TTMRComposite extends RX113TMRComposite
{

    public RX24TTMRComposite(Composite parent, int style)
    {
        super(parent, style);
    }

    @Override
    protected void changeGroupName()
    {
        // The "#y" placeholder in the title becomes the channel number, for example "4".
        grpTMOoutputSetting.setText(Messages.AbstractTMRLayout_grpTMOoutputSetting_text.replace("#y", chanNo)); //$NON-NLS-1$
        if (("1".equals(chanNo) || "3".equals(chanNo) || "5".equals(chanNo) || "7".equals(chanNo)))
        {
            btnS12AD.dispose();
        }
    }

    @Override
    protected void removeRX113TMRUIItems()
    {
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
        boolean con = ("5".equals(chanNo) || ("7".equals(chanNo)));
        // Only even channels fetch S12ADEnable, matching the button disposed for odd channels; odd
        // channels leave the field unset here.
        if ("0".equals(chanNo) || "2".equals(chanNo) || "4".equals(chanNo) || "6".equals(chanNo))
        {
            optS12ADEnable = options.getOption("S12ADEnable");
        }
        if (((pinCount == 64) || (pinCount == 80)) && con)
        {
            grpTMOoutputSetting.dispose();
        }
    }

    @Override
    protected void initializeUIpart()
    {
        super.initializeUIpart();
        // The binding is made only when S12ADEnable was fetched, so odd channels get none.
        if (optS12ADEnable != null)
        {
            new CheckButtonBindingItem(btnS12AD, optS12ADEnable.getItem("Enable"));
        }
    }

    @Override
    protected void updateClockSourceValue()
    {
        super.updateClockSourceValue();
        String clockSource = optClockSource.getSelection().getId();
        if (clockSource != null)
        {
            // Channels "5" and "7" name TMR4 or TMR6 as the timer to set; other channels leave the
            // label as it is, and kHz is disabled for this source on every channel.
            if (("TMR0CompareMatchA").equals(clockSource))
            {
                if ("5".equals(chanNo))
                {
                    lblSetTMR.setEnabled(true);
                    lblSetTMR.setText(Messages.tmr_SetTMR4);
                }
                else if ("7".equals(chanNo))
                {
                    lblSetTMR.setEnabled(true);
                    lblSetTMR.setText(Messages.tmr_SetTMR6);
                }
                lblKHz.setEnabled(false);
            }
            else
            {
                lblSetTMR.setEnabled(false);
                lblSetTMR.setText("");
            }
        }
    }
}
