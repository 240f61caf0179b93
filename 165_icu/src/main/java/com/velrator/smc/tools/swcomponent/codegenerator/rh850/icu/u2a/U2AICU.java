/*
 * Models the interrupt controller of the RH850U2A device family as an allocatable parent. On
 * initialization it sets the channel counts from the platform's group and pin count, then adds one
 * child for each external (INTP) and software (SINT) interrupt channel. For the U2A6 group, only
 * INTP channels whose function the pin information knows are added. It also supplies the settings
 * page source and registers three C templates (header, body and user code) for generation.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.icu.u2a;

import com.velrator.smc.service.device.pininformation.IPinFunction;
import com.velrator.smc.service.device.pininformation.IPinInformation;
import com.velrator.smc.service.platform.IPlatform;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ICompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.icu.ICUPlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.icu.ICUUtility;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.icu.ip2.AbstractICU;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.icu.u2a.ui.U2AICUCompositeSource;

import java.util.Locale;

/**
 * Interrupt Control Unit for U2A device.
 */
public class U2AICU extends AbstractICU {

    /*
     * (non-Javadoc)
     * 
     * @see com.velrator.smc.tools.swcomponent.codegenerator.rh850.icu.ip2.AbstractICU#getBindingId()
     */
    @Override
    protected String getBindingId() {

        return U2AConstants.BINDING_ID_ICU;
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable#getId()
     */
    @Override
    public String getId() {

        return "ICU"; //$NON-NLS-1$
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable#getName()
     */
    @Override
    public String getName() {

        return "INTC"; //$NON-NLS-1$
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.velrator.smc.tools.swcomponent.codegenerator.component.AbstractComponent#initialize
     * (com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable,
     * com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator)
     */
    @Override
    public void initialize(Allocatable parent, Allocator allocator) {

        super.initialize(parent, allocator);

        // initialVariable must run before the children are added: the non-U2A6 INTP loop is
        // bounded by the intpChanCount it sets, and the SINT loop by sintChanCount.
        initialVariable();

        addINTPChildren();
        addSINTChildren();

    }

    /**
     * Initialize variable.
     */
    private void initialVariable() {

        IPlatform platform = ICUUtility.getPlatform(this);
        String grpInfo = platform.getGroup();
        int pinCount = platform.getPinCount();

        // Only U2A16 and U2A8 parts with 292 pins get 38 INTP channels; every other case,
        // including the 516-pin parts, gets 40. U2A6 also gets 40 here, but addINTPChildren
        // ignores this count for that group.
        if((grpInfo.equals(U2AConstants.RH850U2A16) && (pinCount == U2AConstants.PIN_COUNT_292))
        		|| (grpInfo.equals(U2AConstants.RH850U2A8) && (pinCount == U2AConstants.PIN_COUNT_292))) {
            intpChanCount = U2AConstants.INTP_CHANNEL_COUNT_292PIN;
        } else {
            intpChanCount = U2AConstants.INTP_CHANNEL_COUNT;
        }

        // The SINT count is fixed at 4 for every group.
        sintChanCount = U2AConstants.SINT_CHANNEL_COUNT;

    }
    /**
     * Add INTP channel as child.
     */
    private void addINTPChildren() {

        ISMCProject smcProject = getAllocator().getContext().getProject();

        // The U2A6 branch scans channels 0 to 37 regardless of intpChanCount and looks up the
        // ports of each INTPn function in the project's pin information.
        if (ICUUtility.getPlatform(this).getGroup().equals(U2AConstants.RH850U2A6)){
        	
        	// Only channels whose INTP function is assigned to a port are added
        	for (int intpCh = 0; intpCh < U2AConstants.INTP_CHANNEL_COUNT_292PIN; intpCh++) {
        		
        		String pinPort = getPortofPin(smcProject, "INTP" + Integer.toString(intpCh));
        		// An empty result means the pin information has no function by that name, and that
        		// channel gets no child.
        		if(pinPort.isEmpty()) {
        			continue;
        		} else {
        			Allocatable intpAllocatable = new U2AINTP();
            		intpAllocatable.setChannel(ChannelLevel.Level1, Integer.toString(intpCh));
            		// Level1 holds the plain number and Level2 the two-digit form, so channel 7
            		// gets "7" and "07", and channel 12 gets "12" for both.
            		intpAllocatable.setChannel(ChannelLevel.Level2, String.format(Locale.getDefault(), "%02d", intpCh));
            		addChild(intpAllocatable);
        		}
        	}
        } else {
        	for (int intpChan = 0; intpChan < intpChanCount; intpChan++) {
	            Allocatable intpAllocatable = new U2AINTP();
	            intpAllocatable.setChannel(ChannelLevel.Level1, Integer.toString(intpChan));
	            intpAllocatable.setChannel(ChannelLevel.Level2, String.format(Locale.getDefault(), "%02d", intpChan));
	            addChild(intpAllocatable);
	        }
        }
    }

    /**
     * Add SINT channel as child.
     */
    private void addSINTChildren() {

        // Channels 0 to 3 each get a U2ASINT child with only a Level1 channel set.
        for (int sintChan = 0; sintChan < sintChanCount; sintChan++) {
            Allocatable sintAllocatable = new U2ASINT();
            sintAllocatable.setChannel(ChannelLevel.Level1, Integer.toString(sintChan));
            addChild(sintAllocatable);
        }
    }
    
    /**
     * Get the ports of the first found pin function, joined with "/".
     */
    private String getPortofPin(ISMCProject project, String... pinIds) {

        String pinPort = "";
        // Only the first pin id that resolves to a function is used; the ids after it are not
        // looked at, and "" comes back if none resolves.
        for (String pinId : pinIds) {
            IPinFunction pinFun = U2AConstants.getPinInfoEntry(project).getFun(pinId);
            if (null != pinFun) {
                for (IPinInformation pin : pinFun.getPins()) {
                    if (pin.getPortFunction().isPort()) {
                        // Each port name is followed by a slash, and the last slash is cut off on
                        // return, so ports P1 and P2 give "P1/P2".
                        pinPort += pin.getPortFunction().getName() + "/";
                    }
                }
                return pinPort.substring(0, pinPort.length() - 1);
            }
        }

        return pinPort;
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.velrator.smc.tools.swcomponent.codegenerator.component.AbstractComponent
     * #initializeComposite()
     */
    @Override
    protected ICompositeSource initializeComposite() {

        // The controller's settings page comes from a U2AICUCompositeSource bound to this
        // allocatable.
        return new U2AICUCompositeSource(this);
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.velrator.smc.tools.swcomponent.codegenerator.component.AbstractComponent#
     * initializeCode(com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource)
     */
    @Override
    protected void initializeCode(AllocatableCodeSource codeSource) {

        // Three code units are registered, each with its template from the plugin's RH850U2A
        // resource folder: the configuration header, the body and the user code.
        ICode code = new ConfigurationCHeadCode(this);
        code.setTempleate(ICUPlugin.getEntry("resource/template/RH850U2A/intc.h")); //$NON-NLS-1$
        codeSource.addCode(code);

        code = new ConfigurationCBodyCode(this);
        code.setTempleate(ICUPlugin.getEntry("resource/template/RH850U2A/intc.c")); //$NON-NLS-1$
        codeSource.addCode(code);

        code = new ConfigurationCUserCode(this);
        code.setTempleate(ICUPlugin.getEntry("resource/template/RH850U2A/intc_user.c")); //$NON-NLS-1$
        codeSource.addCode(code);
    }
}
