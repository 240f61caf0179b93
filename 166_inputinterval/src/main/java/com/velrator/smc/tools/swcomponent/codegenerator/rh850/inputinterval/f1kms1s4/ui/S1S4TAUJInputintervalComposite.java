/*
 * Settings panel for TAUJ input intervals. It keeps the inherited widgets but resizes them to suit
 * the current font. After the inherited UI is built, it measures a zoom factor once from the pixel
 * width of a reference message. Each combo and the interval text then get a width hint of that
 * factor times 255. Widgets that are already disposed are skipped.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputinterval.f1kms1s4.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputinterval.ip1.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputinterval.ip1.ui.InputtimerComposite;

import java.util.Locale;

import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;

public class S1S4TAUJInputintervalComposite extends InputtimerComposite
{
    /**
     * Measured text width divided by 60 or 61; stays 0.0 until calculateZoomFactor runs, which is
     * how initializeUI knows to measure it.
     */
    protected double zoomFactor;

    protected void calculateZoomFactor() {
        // A GC holds a native graphics resource, so it is disposed as soon as the measurement is
        // taken.
        GC gc = new GC(this);
        boolean isJa = Locale.getDefault().getLanguage().equals((new Locale("ja")).getLanguage());
        // For example, a 122-pixel message width in a non-Japanese default locale gives 122 / 61 =
        // 2.0; when the default language is Japanese the divisor is 60.
        this.zoomFactor = (double)gc.textExtent(Messages.lengthMessage).x / ((double)(isJa ? 60 : 61));
        gc.dispose();
    }
    
    public S1S4TAUJInputintervalComposite( Composite parent, int style )
    {
        super( parent, style );
    }
    
    @Override
    protected void initializeUI()
    {
        // The inherited widgets must exist before their layout data can be replaced below.
        super.initializeUI();
        if(this.zoomFactor == 0.0D) {
            this.calculateZoomFactor();
        }
        GridData gdcomboOper;
        if(!this.comboOper.isDisposed()) {
            gdcomboOper = new GridData(4, 4, false, false, 1, 1);
            // SWT.FILL (4) on both axes; with zoomFactor 1.5 the width hint is ceil(382.5) = 383
            // pixels.
            gdcomboOper.widthHint = (int)Math.ceil(this.zoomFactor * 255.0D);
            this.comboOper.setLayoutData(gdcomboOper);
        }

        if(!this.combock.isDisposed()) {
            gdcomboOper = new GridData(4, 4, false, true, 1, 1);
            gdcomboOper.widthHint = (int)Math.ceil(this.zoomFactor * 255.0D);
            this.combock.setLayoutData(gdcomboOper);
        }

        if(!this.cominput.isDisposed()) {
            // Fills horizontally and centres vertically (SWT.CENTER).
            gdcomboOper = new GridData(4, 16777216, false, false, 1, 1);
            gdcomboOper.widthHint = (int)Math.ceil(this.zoomFactor * 255.0D);
            this.cominput.setLayoutData(gdcomboOper);
        }

        if (!this.textInterval.isDisposed()) {
            gdcomboOper = new GridData(4, 16777216, false, false, 1, 1);
            gdcomboOper.widthHint = (int)Math.ceil(this.zoomFactor * 255.0D);
            this.textInterval.setLayoutData(gdcomboOper);
        }

        if(!this.comboinput.isDisposed()) {
            // Left-aligned (SWT.LEFT) rather than filled horizontally.
            gdcomboOper = new GridData(16384, 16777216, false, false, 1, 1);
            gdcomboOper.widthHint = (int)Math.ceil(this.zoomFactor * 255.0D);
            this.comboinput.setLayoutData(gdcomboOper);
        }

        if(!this.combopriority.isDisposed()) {
            gdcomboOper = new GridData(4, 4, false, false, 1, 1);
            gdcomboOper.widthHint = (int)Math.ceil(this.zoomFactor * 255.0D);
            this.combopriority.setLayoutData(gdcomboOper);
        }
    }

}
