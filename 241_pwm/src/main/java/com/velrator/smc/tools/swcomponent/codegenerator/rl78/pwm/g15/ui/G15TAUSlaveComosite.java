/*
 * A slave settings panel whose first column is twice the measured pixel width of the slave output
 * text, so a 60-pixel text gives 120.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.g15.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip1.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip1.ui.SlaveComposite;

import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.widgets.Composite;

public class G15TAUSlaveComosite extends SlaveComposite {

	public G15TAUSlaveComosite(Composite parent, int style) {
		super(parent, style);
		GC gc = new GC(parent);
		firstColWidth = gc.textExtent(Messages.textgrpslaveout).x * 2;
		// A GC holds a native graphics resource, so it is released as soon as the width is
		// measured.
		gc.dispose();
	}
}
