/*
 * Builds the settings panel for a TAUJ timer channel on U2A devices. After OiofperiodComposite
 * builds the full UI, the TAUJ input group stays only when both the level-0 channel and channel m
 * are "2" or "3". The TAUB/TAUD group and the generic input group are always removed. On an
 * RH850U2A6 with 156 pins, isU2A6 shows a fixed hint for unit 2, channel 3 and removes the input
 * selection widgets. The combos that remain are then resized to 255 times zoomFactor, rounded up.
 * The platform comes from the project's platform service through a ServiceReader.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.oiofperiod.u2a.ui;

import com.velrator.smc.service.platform.IPlatform;
import com.velrator.smc.service.platform.IPlatformService;
import com.velrator.smc.service.platform.IPlatformServiceEntry;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.oiofperiod.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.oiofperiod.ip2.ui.OiofperiodComposite;
import com.velrator.smc.tools.swcomponent.utility.ServiceReader;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;

public class U2ATAUJOiofperiodComposite extends OiofperiodComposite {

	public U2ATAUJOiofperiodComposite(Composite parent, int style) {
		super(parent, style);
	}

	@Override
	protected void initializeUI() {
		super.initializeUI();

	    IPlatform platform = getPlatform();

	    Allocatable alloc = getAllocatable();
		String channeln = alloc.getChannel(ChannelLevel.Level0);
		String channelm = alloc.getChannel(ChannelLevel.Level1);
		if ("2".equals(channeln) || "3".equals(channeln)) {
			// The branch is left empty on purpose: units 2 and 3 with channels 2 or 3 keep the
			// TAUJ input group.
			if ("2".equals(channelm) || "3".equals(channelm)) {
			} else {
				grpInputSettingTAUJ.dispose();
			}
		} else {
			grpInputSettingTAUJ.dispose();
		}
		grpInputSettingTAUBTAUD.dispose();
		grpInpSetting.dispose();
		//U2A6 input hint text
		if ("RH850U2A6".equals(platform.getGroup())
				&& "156".equals(String.valueOf(platform.getPinCount()))) {
			isU2A6 (channeln, channelm);
		} else {
			lbltauj23.dispose();
		}

		// Each combo is checked first because the steps above can dispose it, as isU2A6 does with
		// cmbTaujInputSelection. Setting layout data on a disposed SWT widget throws an
		// SWTException.
		if (!cmbOperationClk.isDisposed()) {
			GridData gdcomboOper = new GridData(SWT.FILL, SWT.FILL, false, false, 1, 1);
			// For example, a zoomFactor of 1.5 gives 382.5, which rounds up to a width hint of
			// 383.
			gdcomboOper.widthHint =(int)Math.ceil(255 * zoomFactor);
			cmbOperationClk.setLayoutData(gdcomboOper);
		}
		if (!cmbClkSource.isDisposed()) {
			// This is the only combo that grabs extra vertical space.
			GridData gdcombock = new GridData(SWT.FILL, SWT.FILL, false, true, 1, 1);
			gdcombock.widthHint =(int)Math.ceil(255 * zoomFactor);
			cmbClkSource.setLayoutData(gdcombock);
		}

		if (!cmbTaujInputSelection.isDisposed()) {
			GridData gdcominput = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
			gdcominput.widthHint =(int)Math.ceil(255 * zoomFactor);
			cmbTaujInputSelection.setLayoutData(gdcominput);
		}
		if (!cmbMeasurementLevel.isDisposed()) {
			GridData gdcmbMeasurementLevel= new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
			gdcmbMeasurementLevel.widthHint =(int)Math.ceil(255 * zoomFactor);
			cmbMeasurementLevel.setLayoutData(gdcmbMeasurementLevel);
		}

		if (!cmbSampleNum.isDisposed()) {
			// The sample count combo is left-aligned, while the others fill their cells.
			GridData gdcmbSampleNum= new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
			gdcmbSampleNum.widthHint =(int)Math.ceil(255 * zoomFactor);
			cmbSampleNum.setLayoutData(gdcmbSampleNum);
		}

		if (!cmbSamplFre.isDisposed()) {
			GridData gdcmbSamplFre = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
			gdcmbSamplFre.widthHint =(int)Math.ceil(255 * zoomFactor);
			cmbSamplFre.setLayoutData(gdcmbSamplFre);
		}

		if (!cmbPriority.isDisposed()) {
			GridData gdcombopriority = new GridData(SWT.FILL, SWT.FILL, false, false, 1, 1);
			gdcombopriority.widthHint =(int)Math.ceil(255 * zoomFactor);
			cmbPriority.setLayoutData(gdcombopriority);
		}
	}

	@Override
	protected void createInputTauj23Group() {
		super.createInputTauj23Group();
		// The label sits in grpInputSettingTAUJ, so it survives only when that group was not
		// disposed above.
		lbltauj23 = new Label(grpInputSettingTAUJ, SWT.NONE);
		gdlblTauj23 = new GridData(SWT.FILL, SWT.CENTER, true, false, 2, 1);
		gdlblTauj23.widthHint = 200;
		lbltauj23.setLayoutData(gdlblTauj23);
	}

    /**
     * Only unit 2, channel 3 gets the fixed hint. That case also removes the input selection
     * label, hint and combo, and the noise group. Every other channel drops the hint label.
     */
    private void isU2A6 (String channelLevel0, String channelLevel1) {
        if ("2".equals(channelLevel0) && "3".equals(channelLevel1)) {
			lblTaujInputSelection.dispose();
			lblTaujInputHint.dispose();
			cmbTaujInputSelection.dispose();
			grpNoiseSetting.dispose();
			// The message text is used as it stands, with no placeholders filled in.
			lbltauj23.setText(Messages.textlbTauj23);
		} else {
			lbltauj23.dispose();
		}
    }

	/**
	 * Does the same lookup as the TAUD panel: the project's platform service is queried through a
	 * ServiceReader, and run returns the platform.
	 */
	private IPlatform getPlatform() {
		final ISMCProject smcProject = getAllocatable().getAllocator().getProject();
		ServiceReader<IPlatformService, IPlatform> platFormReader = new ServiceReader<IPlatformService, IPlatform>(
				IPlatformService.class) {
			@Override
			protected IPlatform operation(IPlatformService service) {
				IPlatformServiceEntry platformServiceEntry = service.getServiceEntry(smcProject);
				return platformServiceEntry.getPlatform();
			}
		};
		return platFormReader.run();
	}
}
