package com.velrator.smc.tools.swcomponent.sms.composite.uibinding;

import com.velrator.smc.issue.IIssue;
import com.velrator.smc.issue.SeverityType;
import com.velrator.smc.tools.swcomponent.sms.Constants;
import com.velrator.smc.tools.swcomponent.sms.gef.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.sms.gef.setting.IOption;

import org.eclipse.jface.fieldassist.ControlDecoration;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Control;

/**
 * 
 * A sync for synchronizing status of specified Source Item with issue of
 * Start Trigger
 */
public class StartTriggerDecorationBindingToItemIssue extends ComboDecorationBindingToItemIssue { 

    /**
     * creates status synchronization between StartTriggerDecorationBindingToItemIssue
     * and its item
     *
     * @param control
     *            - the control which will we be synchronized
     *            with its item
     * @param source
     *            - the option for control
     * @param item
     *            - the item for control
     */
    public StartTriggerDecorationBindingToItemIssue(Control control, IOption source, IDynamicItem item) {
        super(control, source, item);
    }

    /**
     * 
     * Shows the warning decoration for the specified issue; the control text
     * turns red when the option contains the item.
     * 
     * @param issue
     *            - specified issue
     */
    @Override
    protected void showDecoration(IIssue issue) {
        // Null and Information issues leave both the color and the decoration unchanged.
        if(issue != null && !issue.getType().equals(SeverityType.Information)) {
            // The text turns red only when the item exists and its id is in the option. This
            // method never resets the foreground.
            if(item != null && option.containsItem(item.getId())){
                control.setForeground(control.getDisplay().getSystemColor(SWT.COLOR_RED));
            }
            // The decoration is created once and reused. Later calls only replace the description
            // and show it.
            if(decoration == null){
                decoration = new ControlDecoration(control, 16908288);
                decoration.setImage(Constants.WARNING_IMAGE);
            }           
            decoration.setDescriptionText(issue.getDescription());
            decoration.show();
        }
    }
}
