/*
 * Builds the base composite, then trims it by channel: the TAUB/TAUD input group is always
 * disposed, and the TAUJ input group only for some channels. Five combos then get a width hint
 * scaled by a zoom factor measured from rendered text, so their width follows the current font and
 * locale.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.oiofperiod.f1kh.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.oiofperiod.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.oiofperiod.ip1.ui.OiofperiodComposite;

import java.util.Locale;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;

public class F1KHTAUJOiofperiodComposite extends OiofperiodComposite {
	protected double zoomFactor;

	/**
	 * Measures the pixel width of Messages.lengthMessage with a GC on this control and divides it
	 * by 60 for a Japanese default locale or 61 otherwise. For example, a width of 122 outside
	 * Japanese gives 2.0. The GC is disposed afterwards to release its native handle.
	 */
	protected void calculateZoomFactor() {
		GC gc = new GC(this);
		boolean isJa = Locale.getDefault().getLanguage()
				.equals((new Locale("ja")).getLanguage());
		zoomFactor = (double) gc.textExtent(Messages.lengthMessage).x
				/ (isJa ? 60 : 61);
		gc.dispose();
	}

	public F1KHTAUJOiofperiodComposite(Composite parent, int style) {
		super(parent, style);

	}

	protected void initializeUI() {
		super.initializeUI();
		Allocatable alloc = this.getAllocatable();
		String channeln = alloc.getChannel(ChannelLevel.Level0);
		String channelm = alloc.getChannel(ChannelLevel.Level1);
		// The TAUJ group stays only when Level0 is neither "1" nor "3" and Level1 is neither "0"
		// nor "1"; for example, Level0 "0" with Level1 "2" keeps it.
		if ("1".equals(channeln) || "3".equals(channeln)) {
			grpInputSettingTAUJ.dispose();

		} else if ("0".equals(channelm) || "1".equals(channelm)) {
			grpInputSettingTAUJ.dispose();
		}
		grpInputSettingTAUBTAUD.dispose();
		// A value of zero means not yet measured, so the text is measured at most once per
		// instance.
		if (zoomFactor == 0.0)
			calculateZoomFactor();

		// Each combo is checked first because SWT throws when setLayoutData is called on a
		// disposed widget. With a zoom of 2.0 the hint is ceil(255 * 2.0) = 510 pixels.
		if (!cmbOperationClk.isDisposed()) {
			GridData gdcomboOper = new GridData(SWT.FILL,
					SWT.FILL, false, false, 1, 1);
			gdcomboOper.widthHint = (int) Math.ceil(255 * zoomFactor);
			cmbOperationClk.setLayoutData(gdcomboOper);
		}
		if (!cmbClkSource.isDisposed()) {
			GridData gdcombock = new GridData(SWT.FILL,
					SWT.FILL, false, true, 1, 1);
			gdcombock.widthHint = (int) Math.ceil(255 * zoomFactor);
			cmbClkSource.setLayoutData(gdcombock);
		}
		if (!cmbTaujInputSelection.isDisposed()) {
			GridData gdcominput = new GridData(SWT.FILL,
					SWT.CENTER, false, false, 1, 1);
			gdcominput.widthHint = (int) Math.ceil(255 * zoomFactor);
			cmbTaujInputSelection.setLayoutData(gdcominput);
		}
		if (!cmbMeasurementLevel.isDisposed()) {
			GridData gdcmbMeasurementLevel = new GridData(SWT.FILL,
					SWT.FILL, false, false, 1, 1);
			gdcmbMeasurementLevel.widthHint = (int) Math.ceil(255 * zoomFactor);
			cmbMeasurementLevel.setLayoutData(gdcmbMeasurementLevel);
		}
		if (!cmbPriority.isDisposed()) {
			GridData gdcombopriority = new GridData(SWT.FILL,
					SWT.FILL, false, false, 1, 1);
			gdcombopriority.widthHint = (int) Math.ceil(255 * zoomFactor);
			cmbPriority.setLayoutData(gdcombopriority);
		}

	}
}
