/*
 * Adjusts the inherited input pulse interval panel after the parent has built all of its widgets.
 * It reads the Level0 and Level1 channels as the unit and channel. grpInputSetting and
 * grpInpSetting are always dropped, and groupInputSetting stays only when both values are "2" or
 * "3". On the RH850U2A6 group with 156 pins, initUIForU2A6 chooses between the selectable input
 * widgets and the fixed-text label that initGrptaujinputsel adds. Finally every combo that
 * survived gets a width of 255 scaled by zoomFactor.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputpulseinterval.u2a.ui;

import com.velrator.smc.service.platform.IPlatform;
import com.velrator.smc.service.platform.IPlatformService;
import com.velrator.smc.service.platform.IPlatformServiceEntry;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputpulseinterval.InputpulseintervalMessages;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputpulseinterval.ip2.ui.InputPulseIntervalComposite;
import com.velrator.smc.tools.swcomponent.utility.ServiceReader;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;

/**
 * The Class U2ATAUJInputPulseIntervalComposite.
 */
public class U2ATAUJInputPulseIntervalComposite extends InputPulseIntervalComposite {

	/**
	 * Instantiates a new u 2 a tauj input pulse interval composite.
	 *
	 * @param parent
	 *            the parent
	 * @param style
	 *            the style
	 */
	public U2ATAUJInputPulseIntervalComposite(final Composite parent, final int style) {
		super(parent, style);
	}

	/**
	 * Initialize ui.
	 */
	@Override
	protected void initializeUI() {
		// The parent must build the widgets first, because each later step either disposes them or
		// lays them out.
		super.initializeUI();
		grpInputSetting.dispose();
		grpInpSetting.dispose();
		final String channelLevel0 = getAllocatable().getChannel(ChannelLevel.Level0);// tauj unit
		final String channelLevel1 = getAllocatable().getChannel(ChannelLevel.Level1);// tauj channel
		// For example, unit "3" with channel "1" fails the second test and the group is disposed;
		// unit "2" with channel "3" passes both tests and the group stays.
		if (!"2".equals(channelLevel0) && !"3".equals(channelLevel0)) {
			groupInputSetting.dispose();
		} else if ((!"2".equals(channelLevel1)) && (!"3".equals(channelLevel1))) {
			groupInputSetting.dispose();
		}
		final IPlatform platform = getPlatform();
		// The pin count is compared as text, so only a count of exactly 156 matches.
		if ("RH850U2A6".equals(platform.getGroup()) && "156".equals(String.valueOf(platform.getPinCount()))) {
			initUIForU2A6(channelLevel0, channelLevel1);
		}else {
			// Every other platform keeps the selectable input, so the fixed label is removed.
			lbltaujFixed.dispose();
		}

		// A zoomFactor of 0 means it has not been computed yet, so calculateZoomFactor is called
		// to fill it before any width is derived from it.
		if (zoomFactor == 0) {
			calculateZoomFactor();
		}
		// Each combo is checked first because earlier steps may have disposed it, either directly
		// (cominput in initUIForU2A6) or through its group. setLayoutData on a disposed SWT widget
		// throws.
		if (!comboOper.isDisposed()) {
			final GridData gdcomboOper = new GridData(SWT.FILL, SWT.FILL, false, false, 1, 1);
			// The width is rounded up, so a zoomFactor of 1.25 gives ceil(318.75), which is 319.
			gdcomboOper.widthHint = (int) Math.ceil(zoomFactor * 255.0);
			comboOper.setLayoutData(gdcomboOper);
		}
		if (!combock.isDisposed()) {
			final GridData gdcombock = new GridData(SWT.FILL, SWT.FILL, false, true, 1, 1);
			gdcombock.widthHint = (int) Math.ceil(zoomFactor * 255.0);
			combock.setLayoutData(gdcombock);
		}
		if (!cominput.isDisposed()) {
			final GridData gdcominput = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
			gdcominput.widthHint = (int) Math.ceil(zoomFactor * 255.0);
			cominput.setLayoutData(gdcominput);
		}
		if (!comboinput.isDisposed()) {
			final GridData gdcmbInputEdge = new GridData(SWT.FILL, SWT.FILL, false, false, 1, 1);
			gdcmbInputEdge.widthHint = (int) Math.ceil(zoomFactor * 255.0);
			comboinput.setLayoutData(gdcmbInputEdge);
		}
		if (!cmboverflow.isDisposed()) {
			final GridData gdcmboverflow = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
			gdcmboverflow.widthHint = (int) Math.ceil(zoomFactor * 255.0);
			cmboverflow.setLayoutData(gdcmboverflow);
		}
		if (!cmbSampleNum.isDisposed()) {
			// This combo is aligned LEFT, while the others fill their cell.
			final GridData gdcmbSampleNum = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
			gdcmbSampleNum.widthHint = (int) Math.ceil(zoomFactor * 255.0);
			cmbSampleNum.setLayoutData(gdcmbSampleNum);
		}
		if (!cmbSamplFre.isDisposed()) {
			final GridData gdcmbSamplFre = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
			gdcmbSamplFre.widthHint = (int) Math.ceil(zoomFactor * 255.0);
			cmbSamplFre.setLayoutData(gdcmbSamplFre);
		}
		if (!combopriority.isDisposed()) {
			final GridData gdcombopriority = new GridData(SWT.FILL, SWT.FILL, false, false, 1, 1);
			gdcombopriority.widthHint = (int) Math.ceil(zoomFactor * 255.0);
			combopriority.setLayoutData(gdcombopriority);
		}
	}

	/**
	 * Inits the grptaujinputsel.
	 */
	@Override
	protected void initGrptaujinputsel() {
		super.initGrptaujinputsel();
		// The label spans two columns of groupInputSetting and gets its fixed message text here,
		// so initializeUI only has to decide whether to keep it.
		lbltaujFixed = new Label(groupInputSetting, SWT.NONE);
		final GridData gdlblTaujFixed = new GridData(SWT.FILL, SWT.CENTER, true, false, 2, 1);
		gdlblTaujFixed.widthHint = firsttext;
		lbltaujFixed.setLayoutData(gdlblTaujFixed);
		lbltaujFixed.setText(InputpulseintervalMessages.textlbTaujFixed);
	}

	private void initUIForU2A6(final String channelLevel0, final String channelLevel1) {
        // Only unit "2" with channel "3" takes the fixed path: the selectable input label, the
        // combo, its companion label and the noise group are removed, leaving lbltaujFixed. Every
        // other pair keeps those widgets and drops the label.
        if ("2".equals(channelLevel0) && "3".equals(channelLevel1)) {// u2a6-156
            lbltauj.dispose();
            cominput.dispose();
            lblcomsle.dispose();
            grpNoiseSetting.dispose();
        } else {
            lbltaujFixed.dispose();
        }
    }
    
    /**
     * Binds a ServiceReader to the allocator's project and returns the IPlatform that the service
     * entry gives for it.
     */
    private IPlatform getPlatform() {
        final ISMCProject smcProject = getAllocatable().getAllocator().getProject();
        final ServiceReader<IPlatformService, IPlatform> platFormReader = new ServiceReader<IPlatformService, IPlatform>(IPlatformService.class) {
            @Override
            protected IPlatform operation(final IPlatformService service) {
                final IPlatformServiceEntry platformServiceEntry = service.getServiceEntry(smcProject);
                return platformServiceEntry.getPlatform();
            }
        };
        return platFormReader.run();
    }
}
