/*
 * Adapts the shared UARTA settings panel for G22. Before the base UI is built, it binds the
 * reception-error interrupt label to the rxErrorPriority option. After the base builds its
 * widgets, it disposes the ELC clock input, its unit label and the clock-setting group, and makes
 * the actual-clock label visible.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.uart.g22.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.uart.ip1.ui.UartaComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import org.eclipse.swt.widgets.Composite;

public class G22UartaComposite extends UartaComposite {

    public G22UartaComposite(Composite parent, int style) {
        super(parent, style);

    }

    @Override
    protected void initializeUI() {
        IAllocatableOptionSource options = this.getAllocatable()
                .getAdapter(IAllocatableOptionSource.class);
        IOption optRxErrorPriority = options.getOption("rxErrorPriority");

        // An allocatable with no rxErrorPriority option leaves the label unbound rather than
        // binding it to null.
        if (optRxErrorPriority != null) {
			new LabelBindingOption(lblReceptionErrorInterrupt, optRxErrorPriority);
		}

        super.initializeUI();

        // These widgets are disposed only after super.initializeUI() has run, so the base sets
        // them up first and this panel then drops them.
        lblElcValue.dispose();
        txtElcClock.dispose();
        lblHz.dispose();
        grpCLKAnSetting.dispose();

        lblckactualValue.setVisible(true);

    }

}
