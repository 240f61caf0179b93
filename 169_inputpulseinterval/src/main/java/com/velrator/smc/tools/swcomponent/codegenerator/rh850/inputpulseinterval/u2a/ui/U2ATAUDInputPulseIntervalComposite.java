/*
 * Adjusts the inherited input pulse interval panel after the parent has built all of its widgets,
 * by disposing the parts that do not apply. The Level0 channel is read as the unit. Only unit "2"
 * keeps grpInputSetting. For that unit it reads the project's platform through a ServiceReader,
 * and on group "RH850U2A6" it asks U2ATAUOptionPinTools for a fixed input id. That id decides
 * whether the cbinput combo or the lbltaudFixed label stays. The label is created by
 * initGrptaudinputsel2, so it must exist before initializeUI disposes or fills it.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputpulseinterval.u2a.ui;

import com.velrator.smc.service.platform.IPlatform;
import com.velrator.smc.service.platform.IPlatformService;
import com.velrator.smc.service.platform.IPlatformServiceEntry;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputpulseinterval.InputpulseintervalMessages;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputpulseinterval.ip2.ui.InputPulseIntervalComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputpulseinterval.u2a.U2ATAUOptionPinTools;
import com.velrator.smc.tools.swcomponent.utility.ServiceReader;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;

/**
 * The Class U2ATAUDInputPulseIntervalComposite.
 */
public class U2ATAUDInputPulseIntervalComposite extends InputPulseIntervalComposite {

    /**
     * Instantiates a new u 2 a taud input pulse interval composite.
     *
     * @param parent the parent
     * @param style the style
     */
    public U2ATAUDInputPulseIntervalComposite(final Composite parent, final int style) {
        super(parent, style);
    }

    /**
     * Initialize ui.
     */
	@Override
    protected void initializeUI() {
		// The parent builds every widget first, because the dispose calls below need them to
		// exist.
		super.initializeUI();
		groupInputSetting.dispose();
		final String channelLevel0 = getAllocatable().getChannel(ChannelLevel.Level0);// taud unit
    	// Any unit other than "2" drops grpInputSetting, and SWT also disposes the lbltaudFixed
    	// label inside it.
    	if(!"2".equals(channelLevel0)) {
    		grpInputSetting.dispose();
    	}else if("2".equals(channelLevel0)){
    		grpInpSetting.dispose();

        	// The platform is looked up only for unit "2", so other units never need the platform
        	// service.
        	final IPlatform platform = getPlatform();
        	if ("RH850U2A6".equals(platform.getGroup())) {
        		String channeln = getAllocatable().getChannel(ChannelLevel.Level0);
    			String channelm = getAllocatable().getChannel(ChannelLevel.Level1);
    			// The pin count is passed as text, so a pin count of 156 becomes "156".
    			initTaud2(channeln, channelm, String.valueOf(platform.getPinCount()));//taud 2
            }else {
                // Other platform groups keep the selectable input and lose the fixed-text label.
                lbltaudFixed.dispose();
            }
    		}

	}

	/**
	 * Inits the grptaudinputsel2.
	 */
	@Override
	protected void initGrptaudinputsel2() {
		super.initGrptaudinputsel2();
		// The label sits in grpInputSetting and spans two grid columns, with its width taken from
		// the inherited firsttext value.
		lbltaudFixed = new Label(grpInputSetting, SWT.NONE);
        final GridData gdlblTaudFixed = new GridData(SWT.FILL, SWT.CENTER, true, false, 2, 1);
        gdlblTaudFixed.widthHint = firsttext;
        lbltaudFixed.setLayoutData(gdlblTaudFixed);
	}

	/**
	 * Binds a ServiceReader to the allocator's project; run() returns whatever IPlatform the
	 * service entry gives for that project.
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

	private void initTaud2(String channeln, String channelm, String pins) {
		U2ATAUOptionPinTools u2AOPT = new U2ATAUOptionPinTools();
		String taud2Input = u2AOPT.taud2OptionIdList(pins,channeln,channelm);
		// The "empty" result means no fixed input applies, so the cbinput combo stays and the
		// label is removed.
		if (taud2Input.equals("empty")) {
			lbltaudFixed.dispose();
		}else {
			// The input is fixed, so the combo goes and the label shows the message with "#m"
			// replaced by channeln and "#q" by taud2Input; for example channeln "2" and result
			// "abc" fill those two places with "2" and "abc".
			cbinput.dispose();
			String inputText = InputpulseintervalMessages.textlbTaudFixed;
			inputText = inputText.replace("#m", channeln);
			inputText = inputText.replace("#q", taud2Input);
			lbltaudFixed.setText(inputText);
		}
	}

}
