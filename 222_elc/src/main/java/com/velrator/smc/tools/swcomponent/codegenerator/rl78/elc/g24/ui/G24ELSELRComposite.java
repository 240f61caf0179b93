/*
 * Sizes a G24 link row from the text of its labels. It measures two message strings with a GC on
 * the parent, then uses the widths as layout hints for the inherited used check box and the event
 * source combo.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.elc.g24.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.rl78.elc.g24.G24Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.elc.ip1.ui.ELSELRComposite;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;

public class G24ELSELRComposite extends ELSELRComposite {
    private String cmbItemText = G24Messages.cmbItemText;
    private String firstColText = G24Messages.firstColText;    
    private int cmbWidth ;
    private int firstColWidth ;
	
    public G24ELSELRComposite(Composite parent, int style) {
        super(parent, style);
 
        GC gc = new GC(parent);
        // The GC is only used to measure text and is disposed right after. Fixed padding is added
        // to each width: a 70-pixel combo text gives a hint of 100, and a 120-pixel column text
        // gives 200.
        cmbWidth = gc.textExtent(cmbItemText).x +30 ;
        firstColWidth  = gc.textExtent(firstColText).x + 80 ;
        gc.dispose();
     
        final GridData gdbtnUsed = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
        gdbtnUsed.widthHint = firstColWidth; 
        btnUsed.setLayoutData(gdbtnUsed);
        
        
        // The combo takes extra horizontal space but stays left-aligned, indented 10 pixels after
        // the check box column.
        final GridData gdcmbEventSource = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
        gdcmbEventSource .horizontalIndent = 10;
        gdcmbEventSource .widthHint=cmbWidth;
        cmbEventSource.setLayoutData(gdcmbEventSource);
    }

}
