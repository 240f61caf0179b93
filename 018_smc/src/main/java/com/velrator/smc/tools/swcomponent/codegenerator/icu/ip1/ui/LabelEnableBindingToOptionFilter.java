/*
 * Binds a label's enabled state to a filter option. The label is enabled only when the option is
 * enabled and its selected item is not "NoFlt". The constructor adds a selection listener on top
 * of whatever the base class registers, and disconnect removes it before the base class cleanup.
 * Each selection change recomputes the label state on the label's display thread.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.icu.ip1.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelEnableBindingToOptionEnable;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOptionSelectionListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.OptionSelectionEvent;

import org.eclipse.swt.widgets.Label;

public class LabelEnableBindingToOptionFilter extends LabelEnableBindingToOptionEnable {

    public LabelEnableBindingToOptionFilter(Label label, IOption option) {
        super(label, option);
        // This listener is an addition to the base binding, so disconnect must remove it to stop
        // updates to a disposed label.
        this.option.addSelectionListener(optionSelectionListener);

    }
    protected void refreshEnable() {
        IItem activeItem = super.option.getSelection();
        // Choosing "NoFlt" greys out the label even when the option itself is enabled.
        boolean enabled = option.getEnabled() && !(activeItem.getId().equals("NoFlt"));
        label.setEnabled(enabled);
    }

    public void disconnect() {
        option.removeSelectionListener(optionSelectionListener);
        super.disconnect();
    }
    private IOptionSelectionListener optionSelectionListener = new IOptionSelectionListener() {
        public void selectionChanged(OptionSelectionEvent event) {
            synRefresh();
        }
    };

    private void synRefresh() {
        // syncExec runs refreshEnable on the UI thread and blocks the calling thread until it
        // finishes. This lets selection changes arrive from any thread.
        label.getDisplay().syncExec(new Runnable() {
            public void run() {
                refreshEnable();
            }
        });
    }
}
