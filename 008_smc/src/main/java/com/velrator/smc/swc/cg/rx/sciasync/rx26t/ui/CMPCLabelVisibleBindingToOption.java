/*
 * Shows or hides a note label according to whether the bound option's current selection id is one
 * of the item ids given at construction, and fills in the note text for the selected id before
 * showing it.
 */
package com.velrator.smc.swc.cg.rx.sciasync.rx26t.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.sciasync.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.sciasync.ip1b.ui.LabelVisibleBindingToOption;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import org.eclipse.swt.widgets.Label;

public class CMPCLabelVisibleBindingToOption extends LabelVisibleBindingToOption{	
	
	public CMPCLabelVisibleBindingToOption(Label lbl, IOption opt,
			String... items) {
		super(lbl, opt, items);
	}

	@Override
	protected void refreshVisible() {
        boolean visible = itemIds.contains(option.getSelection().getId());
        if(visible){
        	// For a visible selection, COMP3 turns the CMPCn placeholder in the note into CMPC3
        	// and COMP4 into CMPC4; any other listed id leaves the label's current text unchanged.
        	if(option.getSelection().getId().equals("COMP3")){
        		label.setText(Messages.NOTECMPC.replace("CMPCn", "CMPC3"));
        	}else if(option.getSelection().getId().equals("COMP4")){
        		label.setText(Messages.NOTECMPC.replace("CMPCn", "CMPC4"));
        	}
        }
        label.setVisible(visible);
	}
}
