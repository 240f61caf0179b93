/*
 * Shows the CMPC note label only while the bound option's selected id is in the given item list,
 * and swaps the note's placeholder for the comparator name when COMP3 or COMP4 is selected.
 */
package com.velrator.smc.swc.cg.rx.scisync.rx26t.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.scisync.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.scisync.rx66t.ui.LabelVisibleBindingToOption;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import org.eclipse.swt.widgets.Label;

public class CMPCLabelVisibleBindingToOption extends LabelVisibleBindingToOption {

    public CMPCLabelVisibleBindingToOption(Label lbl, IOption opt,
            String[] items) {
        super(lbl, opt, items);
    }
    
    /**
     * Called through the inherited binding when the option changes. A selection outside the list
     * leaves the text as it was and only hides the label.
     */
    protected void refreshVisible() {
        boolean visible = itemIds.contains(option.getSelection().getId());
        if(visible == true) {
            if(option.getSelection().getId().equals("COMP3")) {
                label.setText(Messages.NOTECMPC.replace("CMPCn", "CMPC3"));
            }
            else if (option.getSelection().getId().equals("COMP4")) {
                label.setText(Messages.NOTECMPC.replace("CMPCn", "CMPC4"));
            }
        }
        
        label.setVisible(visible);
    }

}
