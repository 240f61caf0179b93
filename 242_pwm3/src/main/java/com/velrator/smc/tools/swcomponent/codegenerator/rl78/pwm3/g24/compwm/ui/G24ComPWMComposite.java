/*
 * Builds the G24 complementary PWM settings panel by reusing the base panel and removing some of
 * its controls. initializeUI sets the clock frequency label text before the base setup runs. It
 * then disposes the edge label and combo when the option source has no clockEdge option, and
 * always disposes the slow-mode controls.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm3.g24.compwm.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm3.g24.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm3.ip1.compwm.ui.ComPWMComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;

import org.eclipse.swt.widgets.Composite;

public class G24ComPWMComposite extends ComPWMComposite
{

    public G24ComPWMComposite(Composite parent, int style)
    {
    	super(parent, style);
    }

    @Override
    protected void initializeUI()
    {
        IAllocatableOptionSource optionSource = this.getAllocatable()
                .getAdapter(IAllocatableOptionSource.class);

        lblActualValue
                .setText(Messages.ClockFrequency);
        super.initializeUI();

        // dispose clock edge
        if (optionSource.getOption("clockEdge") == null)
        {
            lblEdge.dispose();
            cmbEdge.dispose();
        }

        chkSlowMode.dispose();
        lblSlowWarningC0.dispose();
        chkSlowMode0.dispose();
        chkSlowMode1.dispose();
        lblSlowWarningD1.dispose();
    }
}
