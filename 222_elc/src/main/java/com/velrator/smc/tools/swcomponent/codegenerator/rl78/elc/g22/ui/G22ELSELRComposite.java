package com.velrator.smc.tools.swcomponent.codegenerator.rl78.elc.g22.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.rl78.elc.g22.G22Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.elc.ip1.ui.ELSELRComposite;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;

/***********************************************************************************************************************
 <Exported>Global variables and functions (to be accessed by other files)
 ***********************************************************************************************************************/
/**
 * This composite class is used for displaying name and vectors of the Event link controller.
 */
public class G22ELSELRComposite extends ELSELRComposite
{
    /** The text used in combo box as item. */
    private String cmbItemText;

    /** The text used in first column such as text, table. */
    private String firstColText;

    /** The width of the combo-box */
    private int cmbWidth;

    /** The width of the first column */
    private int firstColWidth;

    /**
     * Constructor
     * 
     * @param parent
     *            Composite of this composite
     * @param style
     *            Style of the current composite
     */
    public G22ELSELRComposite(Composite parent, int style)
    {
        super(parent, style);

        // The texts are read from G22Messages, so the widths below follow the localized strings.
        cmbItemText = G22Messages.cmbItemText;
        firstColText = G22Messages.firstColText;

        // The GC is used only to measure text in the parent's font. It holds a native resource, so
        // it is disposed as soon as the widths are known.
        GC gc = new GC(parent);
        // The widths are pixel text extents plus padding. A text 100 px wide gives a combo hint of
        // 130 and a first column of 180.
        cmbWidth = gc.textExtent(cmbItemText).x + 30;
        firstColWidth = gc.textExtent(firstColText).x + 80;
        // Disposed before any widget is laid out; the widths are computed once and never updated.
        gc.dispose();

        GridData gdbtnUsed = new GridData(SWT.FILL, SWT.CENTER, false,
                false, 1, 1);
        gdbtnUsed.widthHint = firstColWidth;
        btnUsed.setLayoutData(gdbtnUsed);

        GridData gdcmbEventSource = new GridData(SWT.BEGINNING,
                SWT.CENTER, true, false, 1, 1);
        // The 10 px indent separates the combo from the first column. The combo alone grabs extra
        // horizontal space.
        gdcmbEventSource.horizontalIndent = 10;
        gdcmbEventSource.widthHint = cmbWidth;
        cmbEventSource.setLayoutData(gdcmbEventSource);
    }
}
