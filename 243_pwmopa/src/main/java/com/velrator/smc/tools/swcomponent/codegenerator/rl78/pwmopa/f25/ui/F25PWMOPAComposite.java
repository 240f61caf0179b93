/*
 * Sets up the PWMOPA settings panel for this device group on top of the shared composite. It
 * measures two message strings with a temporary GC to get a width unit and a combo width, then
 * fills the cutoff-source and edge-select combos. It sizes them from that unit and picks their
 * defaults. The composite uses a single-column grid layout.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwmopa.f25.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwmopa.ip1.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwmopa.ip1.ui.AbstractPWMOPAComposite;

import java.util.Locale;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;

public class F25PWMOPAComposite extends AbstractPWMOPAComposite {

    /**
     * Create the composite.
     */
    public F25PWMOPAComposite(Composite parent, int style) {
        super(parent, style);
        setLayout(new GridLayout(1, false));

        // The GC measures text in the parent's font and is disposed once both sizes are read,
        // before any combo is set up.
        GC gc = new GC(parent);
        boolean isJa = Locale.getDefault().getLanguage().equals(new Locale("ja").getLanguage());//$NON-NLS-1$
        // The divisor is 7 for a Japanese default locale and 15 otherwise; e.g. a 150-pixel label
        // gives a unit of 10 in English, so combos get 250 pixels.
        lengthUnit = gc.textExtent(Messages.AbstractPWMOPAComposite_cutoffSourceSetting).x / (isJa ? 7 : 15);
        // Multiplies before dividing to keep integer precision; e.g. 180 pixels gives 200.
        lengthSoftReleaseTimeCmb = gc.textExtent(Messages.AbstractPWMOPAComposite_itmDependOnTRDSignal).x * 10 / 9;
        gc.dispose();

        cmbCutoffSource.setItems(new String[] { "Comparator 0 ouput", "INTP0 pin input", "Event input from ELC" });//$NON-NLS-1$//$NON-NLS-2$//$NON-NLS-3$
        GridData gd_cmbCutoffSource = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gd_cmbCutoffSource.widthHint = lengthUnit * 25;
        cmbCutoffSource.setLayoutData(gd_cmbCutoffSource);
        // The default selection is index 1, the INTP0 pin input entry.
        cmbCutoffSource.select(1);

        cmbEdgeSelect.setItems(new String[] { "Rising edge", "Falling edge" });//$NON-NLS-1$//$NON-NLS-2$
        // Unlike the cutoff combo, this one spans two columns and takes spare horizontal space.
        GridData gd_cmbEdgeSelect = new GridData(SWT.LEFT, SWT.CENTER, true, false, 2, 1);
        gd_cmbEdgeSelect.widthHint = lengthUnit * 25;
        cmbEdgeSelect.setLayoutData(gd_cmbEdgeSelect);
        // Index 0 makes rising edge the default.
        cmbEdgeSelect.select(0);
    }
}
