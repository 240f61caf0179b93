/*
 * Input-interval composite that builds the inherited UI, then gives six of its widgets a width
 * hint scaled from the rendered width of Messages.lengthMessage. The scale, zoomFactor, is
 * measured with a GC and reused, so the hints follow the current font and locale instead of fixed
 * pixels.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputinterval.f1kh.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputinterval.ip1.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputinterval.ip1.ui.InputtimerComposite;

import java.util.Locale;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;

public class F1KHTAUJInputintervalComposite extends InputtimerComposite {
	
	/**
	 * The ratio of pixel width and resource.length
	 */
	protected double zoomFactor;
	
	/**
	 * Constructor
	 * @param parent parent composite
	 * @param style SWT style
	 */
	public F1KHTAUJInputintervalComposite(Composite parent, int style) {
		super(parent, style);
	}

	/**
	 * Calculates the zoom factor - the ratio of pixel width and resource.length
	 */
	protected void calculateZoomFactor() {
	    // The GC measures text in this composite's font and holds a native resource, so it is
	    // disposed once the width is read.
	    GC gc = new GC(this);
	    boolean isJa = Locale.getDefault().getLanguage()
	            .equals((new Locale("ja")).getLanguage());
	    zoomFactor = gc.textExtent(Messages.lengthMessage).x;
	    // Pixel width is divided by 60 under a Japanese default locale, else by 61; e.g. 122
	    // pixels outside Japanese gives 2.0.
	    zoomFactor /= (isJa ? 60 : 61);
	    gc.dispose();
	}

	/**
	 * Initialize the UI
	 * @see com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputinterval.ip1.ui.InputtimerComposite#initializeUI()
	 */
	@Override
	protected void initializeUI() {
		super.initializeUI();
		// Calculate zoom factor if necessary
		if (zoomFactor == 0) {
			calculateZoomFactor();
		}
		// Each widget is skipped once disposed, since setting layout data on a disposed SWT widget
		// throws.
		if (!comboOper.isDisposed()) {
			GridData gdcomboOper =  new GridData(SWT.FILL, SWT.FILL, false, false, 1, 1);
			// The hint is zoomFactor times 255 rounded up, e.g. 2.0 gives 510 pixels, and the same
			// hint goes to all six widgets.
			gdcomboOper.widthHint = (int) Math.ceil(zoomFactor * 255); 
			comboOper.setLayoutData(gdcomboOper);
		}
		if (!combock.isDisposed()) {
			GridData gdcombock =  new GridData(SWT.FILL, SWT.FILL, false, true, 1, 1);
			gdcombock.widthHint = (int) Math.ceil(zoomFactor * 255); 
			combock.setLayoutData(gdcombock);
		}
		if (!cominput.isDisposed()) {
			GridData gdcominput =  new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
			gdcominput.widthHint = (int) Math.ceil(zoomFactor * 255); 
			cominput.setLayoutData(gdcominput);
		}
		if (!textInterval.isDisposed()) {
			GridData gdtextInterval =  new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
			gdtextInterval.widthHint = (int) Math.ceil(zoomFactor * 255); 
			textInterval.setLayoutData(gdtextInterval);
		}
		if (!comboinput.isDisposed()) {
			GridData gdcomboinput =  new GridData(SWT.BEGINNING, SWT.CENTER, false, false, 1, 1);
			gdcomboinput.widthHint = (int) Math.ceil(zoomFactor * 255); 
			comboinput.setLayoutData(gdcomboinput);
		}
		if (!combopriority.isDisposed()) {
			GridData gdcombopriority =  new GridData(SWT.FILL, SWT.FILL, false, false, 1, 1);
			gdcombopriority.widthHint = (int) Math.ceil(zoomFactor * 255); 
			combopriority.setLayoutData(gdcombopriority);
		}
	}
}
