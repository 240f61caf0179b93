/*
 * Slave settings panel that writes a pin name into the slow-mode pin label before the base panel
 * initialises. The allocatable's master channel (level 0) and slave channel (level 2) choose the
 * pin, and that pin replaces the "xxx" placeholder in the label text.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.f23f24.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip2.ui.SlaveComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;

import org.eclipse.swt.widgets.Composite;

/**
 * The Class F23F24TAUSlaveComosite.
 */
public class F23F24TAUSlaveComosite extends SlaveComposite
{

    /**
     * Instantiates a new f23 f24 tau slave composite.
     *
     * @param parent the parent
     * @param style the style
     */
    public F23F24TAUSlaveComosite(Composite parent, int style)
    {
        super(parent, style);

    }
    
    /* (non-Javadoc)
     * @see com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip2.ui.SlaveComposite#initializeUI()
     */
    @Override
    protected void initializeUI()
    {
        IAllocatableOptionSource optionSource = getAllocatable()
                        .getAdapter(IAllocatableOptionSource.class);
        String selMaster = optionSource.getAllocatable().getChannel(ChannelLevel.Level0);
        String selSlave = optionSource.getAllocatable().getChannel(ChannelLevel.Level2);
    
        // Only five master/slave pairs name a pin. For example, master "0" with slave "6" turns
        // the placeholder into P14, while master "1" with slave "6" matches no branch and leaves
        // the label text as it was.
        if ("0".equals(selMaster) && "1".equals(selSlave))
        {
            lblSlwMdPin.setText(lblSlwMdPin.getText().replace("xxx", "P30"));
        }
       
        else if ("0".equals(selMaster) && "6".equals(selSlave))
        {
            lblSlwMdPin.setText(lblSlwMdPin.getText().replace("xxx", "P14"));
        }
        else if ("0".equals(selMaster) && "7".equals(selSlave))
        {
            lblSlwMdPin.setText(lblSlwMdPin.getText().replace("xxx", "P120"));
        }
        
        else if ("1".equals(selMaster) && "1".equals(selSlave))
        {
            lblSlwMdPin.setText(lblSlwMdPin.getText().replace("xxx", "P12"));
        }
       
        else if ("1".equals(selMaster) && "3".equals(selSlave))
        {
            lblSlwMdPin.setText(lblSlwMdPin.getText().replace("xxx", "P10"));
        }
        // The base initialisation runs after the label text is settled, on every path including
        // the case where no pair matched.
        super.initializeUI();
       
    }
}
