/*
 * Reuses the shared input signal width UI and then resizes its six combo boxes. The width is
 * scaled from the rendered width of a message string, so the boxes follow the current font. The
 * scale factor is measured once per instance, after the base UI has been built.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputswm.f1kms1s4.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputswm.InputSignalWidthMessages;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputswm.ip1.ui.InputSignalWidthComposite;

import java.util.Locale;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;

public class S1S4TAUJInputSignalWidthMeasurementComposite extends
		InputSignalWidthComposite {

	/**
	 * Pixels per character unit; zero means it has not been measured yet.
	 */
	protected double zoomFactor;

	public S1S4TAUJInputSignalWidthMeasurementComposite(Composite parent, int style) {
		super(parent, style);
	}


	protected void calculateZoomFactor() {
		GC gc = new GC(this);
		boolean isJa = Locale.getDefault().getLanguage()
				.equals(new Locale("ja").getLanguage());
		// Divides the pixel width of lengthMessage by 60 under a Japanese default locale and 61
		// otherwise. For example, 122 px in English gives 2.0, which makes each combo's width hint
		// ceil(2.0 * 255) = 510. The GC is disposed to free its native resource.
		zoomFactor = (double) (gc.textExtent(InputSignalWidthMessages.lengthMessage)).x
				/ (isJa ? 60 : 61);
		gc.dispose();
	}


	@Override
	protected void initializeUI() {
		super.initializeUI();
		if (0 == zoomFactor) {
			calculateZoomFactor();
		}
		// Each combo is skipped once disposed, since SWT throws on setLayoutData for a disposed
		// widget; only combock also grabs extra vertical space.
		if (!comboOper.isDisposed()) {
			GridData gdcomboOper = new GridData(SWT.FILL,
					SWT.FILL, false, false, 1, 1);
			gdcomboOper.widthHint = (int) Math.ceil(zoomFactor * 255);
			comboOper.setLayoutData(gdcomboOper);
		}
		if (!combock.isDisposed()) {
			GridData gdcombock = new GridData(SWT.FILL,
					SWT.FILL, false, true, 1, 1);
			gdcombock.widthHint = (int) Math.ceil(zoomFactor * 255);
			combock.setLayoutData(gdcombock);
		}
		if (!cominput.isDisposed()) {
			GridData gdcominput = new GridData(SWT.FILL,
					SWT.CENTER, false, false, 1, 1);
			gdcominput.widthHint = (int) Math.ceil(zoomFactor * 255);
			cominput.setLayoutData(gdcominput);
		}
		if (!cmbMeasurementLevel.isDisposed()) {
			GridData gdcmbMeasurementLevel = new GridData(SWT.FILL,
					SWT.FILL, false, false, 1, 1);
			gdcmbMeasurementLevel.widthHint = (int) Math.ceil(zoomFactor * 255);
			cmbMeasurementLevel.setLayoutData(gdcmbMeasurementLevel);
		}
		if (!cmbOverflow.isDisposed()) {
			GridData gdcmboverflow = new GridData(SWT.FILL,
					SWT.CENTER, false, false, 1, 1);
			gdcmboverflow.widthHint = (int) Math.ceil(zoomFactor * 255);
			cmbOverflow.setLayoutData(gdcmboverflow);
		}
		if (!combopriority.isDisposed()) {
			GridData gdcombopriority = new GridData(SWT.FILL,
					SWT.FILL, false, false, 1, 1);
			gdcombopriority.widthHint = (int) Math.ceil(zoomFactor * 255);
			combopriority.setLayoutData(gdcombopriority);
		}

	}
}
