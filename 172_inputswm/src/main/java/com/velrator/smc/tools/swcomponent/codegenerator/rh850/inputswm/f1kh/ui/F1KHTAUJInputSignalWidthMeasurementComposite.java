/*
 * Widens the six combo boxes of the shared input signal width panel in proportion to how wide the
 * translated text renders. initializeUI first lets the superclass build the controls. It then
 * measures the length message once through calculateZoomFactor and gives each combo that is not
 * disposed a width hint of 255 pixels scaled by that factor.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputswm.f1kh.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputswm.InputSignalWidthMessages;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputswm.ip1.ui.InputSignalWidthComposite;

import java.util.Locale;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;

/**
*
* F1KH TAUJ Input Signal Width Measurement Composite class
*/
public class F1KHTAUJInputSignalWidthMeasurementComposite extends InputSignalWidthComposite {

	
	    /**
	     * Stays zero until calculateZoomFactor runs; a nonzero value stops initializeUI from
	     * measuring again.
	     */
	    protected double zoomFactor;

    /**
     * Constructor
     *
     * @param parent parent
     * @param style style
     */
    public F1KHTAUJInputSignalWidthMeasurementComposite(Composite parent, int style) {
        super(parent, style);
    }

    /**
     * calculate the zoom factor when the text has been translated
     */
    protected void calculateZoomFactor() {
        // The GC measures text in this composite's font and holds a native resource, so it is
        // disposed as soon as the width has been read.
        GC gc = new GC(this);

        // Only the language part of the default locale is compared, so any Japanese locale selects
        // the reference of 60. For example, a message 90 pixels wide in another language gives 90
        // / 61 ≈ 1.475.
        boolean isJa = java.util.Locale.getDefault().getLanguage().equals(new Locale("ja").getLanguage());
        // reference width of the length message: 60 for Japanese, 61 otherwise
        zoomFactor = (double) gc.textExtent(InputSignalWidthMessages.lengthMessage).x / (isJa ? 60 : 61);
        gc.dispose();
    }
	   
    /**
     * {@inheritDoc}
     */
    @Override
    protected void initializeUI() {
        super.initializeUI();
        // Runs after super.initializeUI so the combo fields exist; a factor that is already set is
        // reused.
        if (zoomFactor == 0) {
            calculateZoomFactor();
        }

        // Each combo is laid out only if it is still undisposed. With a factor of 1.475 the hint
        // is ceil(376.2) = 377 pixels.
        if (!comboOper.isDisposed()) {
            GridData gdcomboOper = new GridData(SWT.FILL, SWT.FILL, false, false, 1, 1);
            gdcomboOper.widthHint = (int) Math.ceil(zoomFactor*255);
            comboOper.setLayoutData(gdcomboOper);
        }

        if (!combock.isDisposed()) {
            // Unlike the other combos, this one grabs extra vertical space.
            GridData gdcombock = new GridData(SWT.FILL, SWT.FILL, false, true, 1, 1);
            gdcombock.widthHint = (int) Math.ceil(zoomFactor*255);
            combock.setLayoutData(gdcombock);
        }

        if (!cominput.isDisposed()) {
            GridData gdcominput = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
            gdcominput.widthHint = (int) Math.ceil(zoomFactor*255);
            cominput.setLayoutData(gdcominput);
        }

        if (!cmbMeasurementLevel.isDisposed()) {
            GridData gdcmbMeasurementLevel = new GridData(SWT.FILL, SWT.FILL, false, false, 1, 1);
            gdcmbMeasurementLevel.widthHint = (int) Math.ceil(zoomFactor*255);
            cmbMeasurementLevel.setLayoutData(gdcmbMeasurementLevel);
        }

        if (!cmbOverflow.isDisposed()) {
            GridData gdcmboverflow = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
            gdcmboverflow.widthHint = (int) Math.ceil(zoomFactor*255);
            cmbOverflow.setLayoutData(gdcmboverflow);
        }

        if (!combopriority.isDisposed()) {
            GridData gdcombopriority = new GridData(SWT.FILL, SWT.FILL, false, false, 1, 1);
            gdcombopriority.widthHint = (int) Math.ceil(zoomFactor*255);
            combopriority.setLayoutData(gdcombopriority);
        }
    }
}
