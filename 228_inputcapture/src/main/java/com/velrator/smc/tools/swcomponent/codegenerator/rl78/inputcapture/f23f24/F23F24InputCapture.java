/*
 * Configures a TRD input-capture unit using the RL78F23F24 templates. It names the unit after its
 * Level0 channel and reads the project's pin information when pins are set up. During code setup
 * it uses that information to point the four TRDIO tags at their port functions before adding
 * header, body and user-code templates. initializePin fills a field that modifyPortTagValue reads,
 * so it must run before initializeCode. Option setup asks the platform service for the project's
 * platform and applies the ELC mask and the D interrupt condition only for group RL78F23; on unit
 * 1 the A-pin options depend on PinA.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.inputcapture.f23f24;

import com.velrator.smc.service.device.pininformation.IPinFunction;
import com.velrator.smc.service.device.pininformation.IPinInformationService;
import com.velrator.smc.service.device.pininformation.IPinInformationServiceEntry;
import com.velrator.smc.service.platform.IPlatform;
import com.velrator.smc.service.platform.IPlatformService;
import com.velrator.smc.service.platform.IPlatformServiceEntry;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.AllocatablePinSource;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.PinBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.inputcapture.InputCaptureUtility;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.inputcapture.f23f24.ui.F23F24InputCaptureCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.inputcapture.ip1.AbstractInputCapture;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AndCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.SelectionCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.TrueCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.IAllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;
import com.velrator.smc.tools.swcomponent.utility.ServiceReader;
import com.velrator.smc.tools.swcomponent.utility.ServiceWriter;

public class F23F24InputCapture extends AbstractInputCapture
{

    /**
     * Null until initializePin runs; modifyPortTagValue reads it.
     */
    protected IPinInformationServiceEntry pinInformationServiceEntry = null;
    
    @Override
    protected AbstractCompositeSource initializeComposite()
    {
        return new F23F24InputCaptureCompositeSource(this);
    }

    public String getId()
    {
        // For a Level0 channel of "2" this yields "TRD2", the same string as getName.
        return "TRD" + getChannel(ChannelLevel.Level0); //$NON-NLS-1$
    }

    public String getName()
    {
        return "TRD" + getChannel(ChannelLevel.Level0); //$NON-NLS-1$
    }

    public String getType()
    {
        return "TRD"; //$NON-NLS-1$
    }
    
    @Override
    protected void initializePin(AllocatablePinSource pinSource,
            PinBinding binding)
    {
        super.initializePin(pinSource, binding);
        // Held in a final local so the anonymous writer's operation can reach it; option setup
        // instead reads the project through getAllocator().getContext().
        final ISMCProject project = getAllocator().getProject();

        ServiceWriter<IPinInformationService> parsePin = new ServiceWriter<IPinInformationService>(
                IPinInformationService.class)
        {
            @Override
            protected void operation(IPinInformationService service)
            {
                pinInformationServiceEntry = service
                        .getServiceEntry(project);
            }
        };             
        
        // Only operation assigns pinInformationServiceEntry, so this call must leave it set before
        // initializeCode uses it.
        parsePin .run();
        
        
    }
    
    @Override
    protected void initializeCode(AllocatableCodeSource codeSource)
    {
        super.initializeCode(codeSource);
        
        // Tag key and pin name differ by the Level0 channel, so on channel "0" the TRDIOA tag is
        // looked up under pin function "TRDIOA0".
        modifyPortTagValue("TRDIOA", "TRDIOA" + getChannel(ChannelLevel.Level0)); //$NON-NLS-1$ //$NON-NLS-2$
        modifyPortTagValue("TRDIOB", "TRDIOB" + getChannel(ChannelLevel.Level0)); //$NON-NLS-1$ //$NON-NLS-2$
        modifyPortTagValue("TRDIOC", "TRDIOC" + getChannel(ChannelLevel.Level0)); //$NON-NLS-1$ //$NON-NLS-2$
        modifyPortTagValue("TRDIOD", "TRDIOD" + getChannel(ChannelLevel.Level0)); //$NON-NLS-1$ //$NON-NLS-2$
        
        // Header, body and user-code templates are added in that order, all from the RL78F23F24
        // folder of this plug-in's bundle.
        ICode code = new F23F24TRDConfigurationCHeadCode(this);
        // Bundle.getEntry gives null for a path the bundle lacks, so each template path must exist
        // in the plug-in's resources.
        code.setTempleate(InputCaptureUtility.getBundle().getEntry(
                "resource/template/RL78F23F24/trd.h")); //$NON-NLS-1$
        codeSource.addCode(code);
        
        code = new F23F24TRDConfigurationCBodyCode(this);
        code.setTempleate(InputCaptureUtility.getBundle().getEntry(
                "resource/template/RL78F23F24/trd.c")); //$NON-NLS-1$
        codeSource.addCode(code);
        
        code = new ConfigurationCUserCode(this);
        code.setTempleate(InputCaptureUtility.getBundle().getEntry(
                "resource/template/RL78F23F24/trd_user.c")); //$NON-NLS-1$
        codeSource.addCode(code);

    }
    
    @Override
    protected void initializeOptionSource(AllocatableOptionSource optionSource)
    {
        String unit = getChannel(ChannelLevel.Level0); 
        ISMCProject smcProject = getAllocator().getContext().getProject();
        // Each call queries the platform service afresh; the group string decides the
        // device-specific settings below.
        IPlatform platform = getPlatform(smcProject);
        
        // Only the RL78F23 group masks PinELC and makes EnInterruptD depend on an AndCondition of
        // RegisterD, GeneralD, PinD and "enable"; any other group leaves both untouched here.
        if("RL78F23".equals(platform.getGroup()))
        {
            optionSource.getOption("PinELC").setMasked(true);
            optionSource.getOption("EnInterruptD").setCondition(new AndCondition("RegisterD", "GeneralD", "PinD", "enable"));
        }
        
        // Putting the literal first makes a null unit simply fail the test; on unit 1, PinA gets a
        // TrueCondition and the A edge, filter and interrupt options follow PinA's "enable"
        // selection.
        if( "1".equals(unit))
        {            
            optionSource.getOption("PinA").setCondition(new TrueCondition());
            optionSource.getOption("InputEdgeA").setCondition(new SelectionCondition("PinA","enable"));
            optionSource.getOption("EnFilterA").setCondition(new SelectionCondition("PinA","enable"));
            optionSource.getOption("EnInterruptA").setCondition(new SelectionCondition("PinA","enable"));        
        }
    }
    
    /**
     * Gets the project's service entry through a ServiceReader and returns its platform; the entry
     * must not be null for the chained getPlatform call.
     */
    private IPlatform getPlatform(final ISMCProject project)
    {
        ServiceReader<IPlatformService, IPlatformServiceEntry> getPlatforService = new ServiceReader<IPlatformService, IPlatformServiceEntry>(IPlatformService.class)
        {

            @Override
            protected IPlatformServiceEntry operation(IPlatformService service)
            {
                return service.getServiceEntry(project);
            }

        };
        
        return getPlatforService.run().getPlatform();
    }    
    
    // Sets the tag to the name of the port function the given pin function maps to
    protected void modifyPortTagValue(String tagKey, String pinname)
    {
        // Assumes the adapter is an IAllocatableTagSource and that tagKey names a TagBinding. Both
        // lookups fail otherwise.
        IAllocatableTagSource tags = getAdapter(IAllocatableTagSource.class);

        // Needs initializePin to have run, or pinInformationServiceEntry is still null here.
        IPinFunction pinFunc = pinInformationServiceEntry.getFun(pinname);
        IPinFunction portFunc = null;
        if (pinFunc != null)
        {
            // An allocated non-port function is swapped for its allocation's port function; a port
            // function, or a non-port one without allocation, is used directly.
            if (!pinFunc.isPort() && (null != pinFunc.getAllocate()))
            {
                portFunc = pinFunc.getAllocate().getPortFunction();
            }
            else
            {
                portFunc = pinFunc;
            }
        }
        
        // If pinname has no function, the tag keeps its existing value.
        if (portFunc != null)
        {
            TagBinding tag = (TagBinding) tags.getTag(tagKey);
            tag.setValue(portFunc.getName());
        }
    }    
}
