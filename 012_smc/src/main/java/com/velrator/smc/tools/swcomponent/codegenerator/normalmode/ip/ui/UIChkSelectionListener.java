package com.velrator.smc.tools.swcomponent.codegenerator.normalmode.ip.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.widgets.Button;

/**
 * ISelectionListener for Check Button.
 * This updates the option from the selection of the check button.
 */
public class UIChkSelectionListener extends SelectionAdapter {

    /**
     * option
     */
    private IOption option;

    /**
     * Constructor.
     *
     * @param opt option updated by the check button
     */
    public UIChkSelectionListener(final IOption opt) {
        // Stored as given, with no null check.
        option = opt;
    }

    @Override
    public void widgetSelected(final SelectionEvent e) {
        // The cast assumes this listener is attached only to Button widgets; any other widget
        // throws ClassCastException.
        UIConstants.changeCheckBoxSelection(option, (Button)e.widget);
    }
}
