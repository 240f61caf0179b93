/*
 * Builds the slave-channel settings panel for G24. It widens the first column to twice the
 * rendered width of the slave-output label and also binds the OutputDisable option.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.g24.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip3.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip3.ui.SlaveComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;

import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.widgets.Composite;

public class G24TAUSlaveComosite extends SlaveComposite{
	
	public G24TAUSlaveComosite(Composite parent, int style) {
		super(parent,style);
		
		// A GC holds a native drawing handle, so it is disposed as soon as the text has been
		// measured.
		GC gc = new GC(parent);
		firstColWidth = gc.textExtent (Messages.textgrpslaveout).x * 2;
		gc.dispose();
		
	}
	
	@Override
	protected void initializeOption() {
		IAllocatableOptionSource options = this.getAllocatable().getAdapter(IAllocatableOptionSource.class);
		super.initializeOption();
		
		// This assignment runs after super.initializeOption(), so it is made once the inherited
		// options are already in place.
		this.optOutputDisable = options.getOption(
				    		"OutputDisable");
    }
}
