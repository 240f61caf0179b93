/*
 * Interrupt controller component for one device family. On initialize it sets its external
 * interrupt count from the platform's group and pin count. It then adds an IRQ child for each
 * channel whose pin function reaches at least one port pin, plus a fixed set of software interrupt
 * children. It also supplies its id, name, binding id and GUI source, and registers header, body
 * and user code templates for generation. intpChanCount and sintChanCount are inherited fields;
 * initialVariable must set them before the add methods read them.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.icu.u2c;

import com.velrator.smc.service.device.pininformation.IPinFunction;
import com.velrator.smc.service.device.pininformation.IPinInformation;
import com.velrator.smc.service.device.pininformation.IPinInformationService;
import com.velrator.smc.service.device.pininformation.IPinInformationServiceEntry;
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
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.icu.u2c.ui.U2CICUCompositeSource;
import com.velrator.smc.tools.swcomponent.utility.ServiceReader;

import java.util.Locale;

/**
 * <p>api 
 * ICU component
 */
public class U2CICU extends AbstractICU {
    /* (non-Javadoc)
     * @see com.velrator.smc.tools.swcomponent.codegenerator.rh850.icu.ip2.AbstractICU#getBindingId()
     * <p>api 
     */
    @Override
    protected String getBindingId() {
        return U2CConstants.BINDING_ID_ICU;
    }
    
    /* (non-Javadoc)
     * @see com.velrator.smc.tools.swcomponent.codegenerator.component.AbstractComponent
     * #getId()
     * <p>api 
     */
    public String getId() {
        return "ICU";
    }
    
    /* (non-Javadoc)
     * @see com.velrator.smc.tools.swcomponent.codegenerator.component.AbstractComponent#getName()
     * <p>api 
     */
    public String getName() {
        return "INTC";
    }
    
    /* (non-Javadoc)
     * @see com.velrator.smc.tools.swcomponent.codegenerator.component.AbstractComponent
     * #initialize(com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable,
     *  com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator)
     * <p>api 
     */
    @Override
    public void initialize(Allocatable parent, Allocator allocator) {
        // Base initialization runs before any children are added.
        super.initialize(parent, allocator);
        
        // Order matters: initialVariable sets the counts that the two following loops use as their
        // bounds.
        initialVariable();
        addINTPChildren();
        addSINTChildren();
    }
    
    /**
     * <p>api 
     */
    private void initialVariable() {
        IPlatform platform = ICUUtility.getPlatform(this);
        String grpInfo = platform.getGroup();
        int pinCount = platform.getPinCount();
        // 100-pin RH850U2C2 and RH850U2C4 parts get 28 IRQ channels and 144-pin ones get 36. Every
        // other case, including any RH850U2C8 part or other pin count, falls through to 40.
        if ((grpInfo.equals(U2CConstants.RH850U2C2) && pinCount == U2CConstants.PIN_COUNT_100)
                || (grpInfo.equals(U2CConstants.RH850U2C4) && pinCount == U2CConstants.PIN_COUNT_100)) {
            intpChanCount = U2CConstants.INTP_CHANNEL_COUNT_100PIN ;
        } else if ((grpInfo.equals(U2CConstants.RH850U2C2) && pinCount == U2CConstants.PIN_COUNT_144)
                || (grpInfo.equals(U2CConstants.RH850U2C4) && pinCount == U2CConstants.PIN_COUNT_144)) {
            intpChanCount = U2CConstants.INTP_CHANNEL_COUNT_144PIN ;
        } else {
            intpChanCount = U2CConstants.INTP_CHANNEL_COUNT;
        }
        
        // The software interrupt count is 4 on every variant.
        sintChanCount = U2CConstants.SINT_CHANNEL_COUNT;
    }
    
    /**
     * <p>api 
     */
    private void addINTPChildren() {
        ISMCProject smcProject = getAllocator().getContext().getProject();
        for (int i = 0; i < intpChanCount; i++) {
            // A channel gets a child only if its IRQ function maps to at least one port pin. If
            // IRQ5 has none, channel 5 is skipped and the remaining IRQ numbers keep the gap.
            if (!(getPortofPin(smcProject, "IRQ" + Integer.toString(i)).isEmpty())){
                Allocatable intp = new U2CINTP();
                // Level1 holds the plain index used in names such as IRQ7. Level2 holds a
                // two-digit form, so 7 becomes "07".
                intp.setChannel(ChannelLevel.Level1, Integer.toString(i));
                intp.setChannel(ChannelLevel.Level2,
                        String.format(Locale.getDefault(), "%02d", i));
                addChild(intp);
            }
        }
    }
    
    /**
     * <p>api 
     */
    private void addSINTChildren() {
        // Software interrupt children are added unconditionally, with only a Level1 index and no
        // pin check.
        for (int i = 0; i < sintChanCount; i++) {
            Allocatable sint = new U2CSINT();
            sint.setChannel(ChannelLevel.Level1, Integer.toString(i));
            addChild(sint);
        }
    }

    /**
     * <p>api 
     * @param project project
     * @param pinIds pin ID
     * @return String
     */
    private String getPortofPin(ISMCProject project,String... pinIds) {
        // Returns the port names of the pins that carry the first pin function found, joined with
        // "/". Returns an empty string when no function is found or none of its pins is a port.
        String pinPort = "";
        // get the instruction function.
        IPinFunction pinFunc = null;
        // The first pin id whose function exists wins, and later ids are not looked up. A fresh
        // service lookup runs for each id tried.
        for (String pinId : pinIds) {
            pinFunc = getPinInfoEntry(project).getFun(pinId);
            if (pinFunc != null) {
                break;
            }
        }
        if (null == pinFunc) {
            return "";
        }
        for (IPinInformation pin : pinFunc.getPins()) {
        	if (pin.getPortFunction().isPort())
        	{
        		// Only pins whose port function is a port contribute a name. Each name is followed
        		// by a separator.
        		pinPort = pinPort + pin.getPortFunction().getName()+"/";
        	}
        }
        if (pinPort.isEmpty()) {
            return "";
        }
        // Drops the trailing separator, so ports A and B build "A/B/" and return "A/B".
        return pinPort.substring(0 ,pinPort.length()-1);
    }
    
    /**
     * <p>api
     * @param project project
     * @return IPinInformationServiceEntry instance
     */
    public static IPinInformationServiceEntry getPinInfoEntry(final ISMCProject project) {
        // Wraps the lookup in a ServiceReader for IPinInformationService. Its operation receives
        // the service and asks it for the entry that belongs to the given project. The value that
        // run gives back is returned as is.
        ServiceReader<IPinInformationService, IPinInformationServiceEntry>
            getPinInfoService =
                new ServiceReader<IPinInformationService, IPinInformationServiceEntry>(
                        IPinInformationService.class) {

                    /* (non-Javadoc)
                     * @see com.velrator.smc.tools.swcomponent.utility.ServiceReader
                     *  #operation
                     */
                    @Override
                    protected IPinInformationServiceEntry operation(
                            IPinInformationService service) {
                        return service.getServiceEntry(project);
                    }
                };
        return getPinInfoService.run();
    }
    
    /* (non-Javadoc)
     * @see com.velrator.smc.tools.swcomponent.codegenerator.component.AbstractAllocatable
     * #initializeComposite()
     */
    @Override
    protected ICompositeSource
        initializeComposite() {
        // The GUI for this component comes from a U2CICUCompositeSource bound to this instance.
        return new U2CICUCompositeSource(this);
    }
    
    /* (non-Javadoc)
     * @see com.velrator.smc.tools.swcomponent.codegenerator.rh850.icu.ip2.AbstractICU
     *  #initializeCode(com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource)
     */
    @Override
    protected void initializeCode(final AllocatableCodeSource codeSource) {
        // header file
        ICode code = new ConfigurationCHeadCode(this);
        // Each template is loaded from the plugin's RH850U2C resource folder and wrapped in its
        // own code object before being added. Header, body and user code are registered in that
        // order, reusing the one variable.
        code.setTempleate(ICUPlugin.getEntry("resource/template/RH850U2C/intc.h"));
        codeSource.addCode(code);
        
        // body file
        code = new ConfigurationCBodyCode(this);
        code.setTempleate(ICUPlugin.getEntry("resource/template/RH850U2C/intc.c"));
        codeSource.addCode(code);
        
        // user code
        code = new ConfigurationCUserCode(this);
        code.setTempleate(ICUPlugin.getEntry("resource/template/RH850U2C/intc_user.c"));
        codeSource.addCode(code);
    }
}
