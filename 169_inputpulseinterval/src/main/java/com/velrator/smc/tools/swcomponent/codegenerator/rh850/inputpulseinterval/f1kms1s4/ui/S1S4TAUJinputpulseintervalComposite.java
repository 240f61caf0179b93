/*
 * Sizes the combo boxes of the inherited input pulse interval UI so they scale with the font in
 * use. initializeUI lets the superclass run first, computes zoomFactor once from the pixel width
 * of a message string, then gives each combo that is not disposed a GridData whose width hint is
 * that factor times 255 pixels. The inherited combo fields must be non-null by the time
 * super.initializeUI() returns, because each one is dereferenced by its isDisposed check.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputpulseinterval.f1kms1s4.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputpulseinterval.InputpulseintervalMessages;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputpulseinterval.ip1.ui.InputpulseintervalComposite;

import java.util.Locale;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;

public class S1S4TAUJinputpulseintervalComposite extends InputpulseintervalComposite
{
    /** the factor to calculate width of the input boxes
     *  the factor = pixel width of the length message / 60 (Japanese) or 61 (other languages)
     */
    protected double zoomFactor;


    /**
     * Construction only defers to the superclass, so zoomFactor starts at 0.0, which initializeUI
     * treats as not yet computed.
     */
    public S1S4TAUJinputpulseintervalComposite(Composite parent, int style)
    {
        super(parent, style);

    }


    /**
     * Calculate zoom factor to set height and width
     */
    protected void calculateZoomFactor()
    {
        // The GC measures text in this composite's font and holds a native resource, which is why
        // it is disposed as soon as the measure is taken.
        GC gc = new GC(this);

        // Only the language part is compared, so ja_JP and plain ja both count as Japanese and
        // select divisor 60.
        boolean isJa = Locale.getDefault().getLanguage().equals(new Locale("ja").getLanguage()); //$NON-NLS-1$

        // Example: a 120-pixel message gives 120 / 61 ≈ 1.967 in English, so the 255 base becomes
        // ceil(501.6) = 502 pixels; in Japanese 120 / 60 = 2.0 gives 510. The cast to double keeps
        // the division from truncating.
        zoomFactor = (double) gc.textExtent(InputpulseintervalMessages.lengthMessage).x
                / (isJa ? 60 : 61);

        gc.dispose();

    }


    @Override
    protected void initializeUI()
    {
        /**
         * calculate zoom factor once and use it to scale the width of every combo box
         */
        super.initializeUI();

        // A value of 0 marks the factor as not computed, so repeat calls reuse it; if the message
        // measures 0 pixels the factor stays 0, is recomputed on every call, and every hint below
        // becomes 0.
        if (zoomFactor == 0)
        {
            calculateZoomFactor();
        }
        
        // Operation
        if (!comboOper.isDisposed())
        {
        	 GridData gdcomboOper = new GridData(SWT.FILL, SWT.FILL, false, false, 1, 1);
        	 // Every combo gets the same 255 base width, scaled and rounded up so the box is never
        	 // narrower than the factor implies.
        	 gdcomboOper.widthHint = (int) Math.ceil(zoomFactor * 255);
        	comboOper.setLayoutData(gdcomboOper);	
        }
       // TAUJCKsource
    	if (!combock.isDisposed())
    	{
    		// Unlike the other combos, this one grabs extra vertical space (fourth argument true).
    		GridData gdcombock = new GridData(SWT.FILL, SWT.FILL, false, true, 1, 1);
    		gdcombock.widthHint = (int) Math.ceil(zoomFactor * 255);
    		combock.setLayoutData(gdcombock); 
    	}

        if (!cominput.isDisposed())
        {
            // Centered vertically rather than filled, as the overflow combo also is.
            GridData gdcmbEdgeSelect = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
            gdcmbEdgeSelect.widthHint = (int) Math.ceil(zoomFactor * 255);
            cominput.setLayoutData(gdcmbEdgeSelect); 
        }

        if (!comboinput.isDisposed())
        {
            GridData gdcmbInputEdge = new GridData(SWT.FILL, SWT.FILL, false, false, 1, 1);
            gdcmbInputEdge.widthHint = (int) Math.ceil(zoomFactor * 255);
            comboinput.setLayoutData(gdcmbInputEdge);  
        }

        //OverflowSelect
        if (!cmboverflow.isDisposed())
        {
            GridData gdcmboverflow = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
            gdcmboverflow.widthHint = (int) Math.ceil(zoomFactor * 255);
            cmboverflow.setLayoutData(gdcmboverflow);
        }	

        // Interrupt Priority level
        if (!combopriority.isDisposed())
        {
        	GridData gdcombopriority = new GridData(SWT.FILL, SWT.FILL, false, false, 1, 1);
            gdcombopriority.widthHint = (int) Math.ceil(zoomFactor * 255);
            combopriority.setLayoutData(gdcombopriority);
        }
    }
}
