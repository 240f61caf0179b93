/*
 * One-shot slave panel that removes the slow-mode checkbox and its pin label when the SlaveSlowMd
 * option is absent.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pulseoutput.g16.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pulseoutput.ip2.ui.SlaveComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;

import org.eclipse.swt.widgets.Composite;

public class G16SlaveOneShotComposite extends SlaveComposite
{
    public G16SlaveOneShotComposite(Composite parent, int style)
    {
        super(parent, style);
    }

    protected void initializeUI()
    {
        IAllocatableOptionSource optionSource = getAllocatable()
                .getAdapter(IAllocatableOptionSource.class);

        //If option is unsupported in this mode,dispose the UI
        if (optionSource.getOption("SlaveSlowMd") == null)
        {
            // Disposal happens before the base initializeUI, unlike G16PulseOutputComposite, which
            // calls its base first.
            chkMode.dispose();
            lblSlwMdPin.dispose();
        }
        super.initializeUI();
    }

}
