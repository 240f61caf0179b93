/*
 * Ties an SWT label to a setting item so that the label follows whether that item is active in its
 * option.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.csi.ip2.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelEnableBindingToItemSelection;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;

import org.eclipse.swt.widgets.Label;

public class ActualLabelEnableBindingToActiveItem extends LabelEnableBindingToItemSelection {

    public ActualLabelEnableBindingToActiveItem(Label label, IItem item) {
        super(label, item);

    }

    /**
     * Refresh the enable.
     */
    protected void refreshEnable() {
        // Enabled and visible are both set from the same active check, so an inactive item hides
        // its label entirely instead of only greying it out.
        label.setEnabled(item.getOption().isActive(item.getId()));
        label.setVisible(item.getOption().isActive(item.getId()));
    }
}
