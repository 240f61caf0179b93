/*
 * Sizes the option combos of the inherited input-pulse-interval panel in proportion to the
 * rendered width of a reference message, so the widths follow the font and locale. initializeUI
 * first lets the superclass build the widgets. It then measures zoomFactor once and gives each
 * combo that still exists a GridData with the same scaled width hint.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputpulseinterval.f1kh.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputpulseinterval.InputpulseintervalMessages;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputpulseinterval.ip1.ui.InputpulseintervalComposite;

import java.util.Locale;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;

public class F1KHTAUJinputpulseintervalComposite extends InputpulseintervalComposite {
	/**
	 * Pixels per width unit, taken from the reference text; zero means not yet measured, which
	 * makes initializeUI call calculateZoomFactor.
	 */
	protected double zoomFactor;

	public F1KHTAUJinputpulseintervalComposite(Composite parent, int style) {

		super(parent, style);
	}

	protected void calculateZoomFactor() {
		// The GC is bound to this composite so that its font is used for measuring; it is disposed
		// at the end of the method.
		GC gc = new GC(this);
		boolean isJa = Locale.getDefault().getLanguage().equals(new Locale("ja").getLanguage());
		// The divisor is 60 under a Japanese default locale and 61 otherwise; for example, a
		// message 122 pixels wide under an English locale gives 2.0.
		zoomFactor = gc.textExtent(InputpulseintervalMessages.lengthMessage).x / (isJa ? 60.0 : 61.0);
		gc.dispose();
	}

	@Override
	protected void initializeUI() {
		super.initializeUI();
		if (zoomFactor == 0) {
			calculateZoomFactor();
		}

		// Widgets already disposed are skipped, since SWT throws when layout data is set on a
		// disposed widget.
		if (!comboOper.isDisposed()) {
			GridData gdcomboOper = new GridData(SWT.FILL, SWT.FILL, false, false, 1, 1);
			// The hint is rounded up: with zoomFactor 2.0 it is ceil(510.0) = 510 pixels.
			gdcomboOper.widthHint = (int) Math.ceil(zoomFactor * 255);
			comboOper.setLayoutData(gdcomboOper);
		}
		if (!combock.isDisposed()) {
			// Unlike the other combos, this one may grab extra vertical space.
			GridData gdcombock = new GridData(SWT.FILL, SWT.FILL, false, true, 1, 1);
			gdcombock.widthHint = (int) Math.ceil(zoomFactor * 255);
			combock.setLayoutData(gdcombock);
		}
		if (!cominput.isDisposed()) {
			GridData gdcominput = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
			gdcominput.widthHint = (int) Math.ceil(zoomFactor * 255);
			cominput.setLayoutData(gdcominput);
		}
		if (!comboinput.isDisposed()) {
			GridData gdcmbInputEdge = new GridData(SWT.FILL, SWT.FILL, false, false, 1, 1);
			gdcmbInputEdge.widthHint = (int) Math.ceil(zoomFactor * 255);
			comboinput.setLayoutData(gdcmbInputEdge);
		}
		if (!cmboverflow.isDisposed()) {
			GridData gdcmboverflow = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
			gdcmboverflow.widthHint = (int) Math.ceil(zoomFactor * 255);
			cmboverflow.setLayoutData(gdcmboverflow);
		}
		if (!combopriority.isDisposed()) {
			GridData gdcombopriority = new GridData(SWT.FILL, SWT.FILL, false, false, 1, 1);
			gdcombopriority.widthHint = (int) Math.ceil(zoomFactor * 255);
			combopriority.setLayoutData(gdcombopriority);
		}
	}
}
