/*
 * Adjusts the inherited pulse-output panel to the options actually present. It disposes slave
 * buttons whose SelSlave item does not exist, the filler label when the item count is even, and
 * the trigger-input controls when the InputSrc option is absent.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pulseoutput.g16.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pulseoutput.ip2.ui.PulseOutputComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;

import org.eclipse.swt.widgets.Composite;

public class G16PulseOutputComposite extends PulseOutputComposite
{

    public G16PulseOutputComposite(Composite parent, int style)
    {
        super(parent, style);
    }

    @Override
    protected void disposeChannelDiff()
    {
        // A null item means the option source has no such slave number, so the matching button is
        // removed. A masked item still exists and keeps its button.
        if (opSelSlave.getItem("slavechannel1") == null)
        {
            btslave1.dispose();
        }
        if (opSelSlave.getItem("slavechannel2") == null)
        {
            btslave2.dispose();
        }
        if (opSelSlave.getItem("slavechannel3") == null)
        {
            btslave3.dispose();
        }
        if (opSelSlave.getItem("slavechannel4") == null)
        {
            btslave4.dispose();
        }
        if (opSelSlave.getItem("slavechannel5") == null)
        {
            btslave5.dispose();
        }
        if (opSelSlave.getItem("slavechannel6") == null)
        {
            btslave6.dispose();
        }
        if (opSelSlave.getItem("slavechannel7") == null)
        {
            btslave7.dispose();
        }
        // With an even item count, such as 2, the empty label is disposed; with an odd count, such
        // as 7, it stays.
        if (opSelSlave.getItems().size() % 2 == 0)
        {
            lblEmpty.dispose();
        }
    }

    protected void initializeUI()
    {
        super.initializeUI();
        IAllocatableOptionSource options = getAllocatable()
                .getAdapter(IAllocatableOptionSource.class);
        // This check runs after the base initializeUI, and disposes the input label, its combo and
        // lblSet together.
        if (options.getOption("InputSrc") == null)
        {
            lblInput.dispose();
            cmbInput.dispose();
            lblSet.dispose();

        }
    }
}
