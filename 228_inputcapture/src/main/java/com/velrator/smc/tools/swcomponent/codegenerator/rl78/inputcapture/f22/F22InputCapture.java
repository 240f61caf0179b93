/*
 * Configures a TRD input-capture unit for the RL78F22. It names the unit after its Level0 channel
 * and reads the project's pin information when pins are set up. During code setup it uses that
 * information to point the four TRDIO tags at their port functions, then adds header, body and
 * user-code templates. initializePin fills a field that modifyPortTagValue reads, so initializePin
 * must run before initializeCode. Option setup masks the ELC pin option, ties the D interrupt
 * option to an AndCondition, and on unit 1 makes the A-pin options depend on PinA.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.inputcapture.f22;

import com.velrator.smc.service.device.pininformation.IPinFunction;
import com.velrator.smc.service.device.pininformation.IPinInformationService;
import com.velrator.smc.service.device.pininformation.IPinInformationServiceEntry;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.AllocatablePinSource;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.PinBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.inputcapture.InputCaptureUtility;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.inputcapture.f22.ui.F22InputCaptureCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.inputcapture.ip1.AbstractInputCapture;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AndCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.SelectionCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.TrueCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.IAllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;
import com.velrator.smc.tools.swcomponent.utility.ServiceWriter;

public class F22InputCapture extends AbstractInputCapture
{

    /**
     * Set by initializePin and read by modifyPortTagValue; it stays null until initializePin has
     * run.
     */
    protected IPinInformationServiceEntry pinInformationServiceEntry = null;
    
    @Override
    protected AbstractCompositeSource initializeComposite()
    {
        return new F22InputCaptureCompositeSource(this);
    }

    public String getId()
    {
        // For a Level0 channel of "0" this gives "TRD0"; getName returns the same string.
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
    protected String getBindingId()
    {
        return F22InputCaptureConstants.BINDING_ID;
    }
    
    @Override
    protected void initializePin(AllocatablePinSource pinSource,
            PinBinding binding)
    {
        super.initializePin(pinSource, binding);
        // The project is read here, outside the anonymous writer, and held in a final local so
        // operation can use it.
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
        
        // Only operation assigns pinInformationServiceEntry, so this run() call is what must leave
        // it set before initializeCode uses it.
        parsePin .run();
        
        
    }
    
    @Override
    protected void initializeCode(AllocatableCodeSource codeSource)
    {
        super.initializeCode(codeSource);
        
        // Each tag key is paired with its pin name plus the Level0 channel, so for channel "1" the
        // TRDIOA tag is looked up under "TRDIOA1".
        modifyPortTagValue("TRDIOA", "TRDIOA" + getChannel(ChannelLevel.Level0)); //$NON-NLS-1$ //$NON-NLS-2$
        modifyPortTagValue("TRDIOB", "TRDIOB" + getChannel(ChannelLevel.Level0)); //$NON-NLS-1$ //$NON-NLS-2$
        modifyPortTagValue("TRDIOC", "TRDIOC" + getChannel(ChannelLevel.Level0)); //$NON-NLS-1$ //$NON-NLS-2$
        modifyPortTagValue("TRDIOD", "TRDIOD" + getChannel(ChannelLevel.Level0)); //$NON-NLS-1$ //$NON-NLS-2$
        
        // Three templates are added in order (header, body and user code), each resolved from this
        // plug-in's bundle under the RL78F22 folder.
        ICode code = new F22TRDConfigurationCHeadCode(this);
        // Bundle.getEntry returns null when the path is absent from the bundle, so these paths
        // must exist in the plug-in's resources.
        code.setTempleate(InputCaptureUtility.getBundle().getEntry(
                "resource/template/RL78F22/trd.h")); //$NON-NLS-1$
        codeSource.addCode(code);
        
        code = new F22TRDConfigurationCBodyCode(this);
        code.setTempleate(InputCaptureUtility.getBundle().getEntry(
                "resource/template/RL78F22/trd.c")); //$NON-NLS-1$
        codeSource.addCode(code);
        
        code = new ConfigurationCUserCode(this);
        code.setTempleate(InputCaptureUtility.getBundle().getEntry(
                "resource/template/RL78F22/trd_user.c")); //$NON-NLS-1$
        codeSource.addCode(code);

    }
    
    @Override
    protected void initializeOptionSource(AllocatableOptionSource optionSource)
    {
        String unit = getChannel(ChannelLevel.Level0); 
        
        // The ELC input option is masked for this device, and F22InputCaptureComposite also
        // disposes its ELC widgets.
        optionSource.getOption("PinELC").setMasked(true);
        // EnInterruptD is made dependent on an AndCondition built from RegisterD, GeneralD, PinD
        // and "enable".
        optionSource.getOption("EnInterruptD").setCondition(new AndCondition("RegisterD", "GeneralD", "PinD", "enable"));
        
        // Putting the literal first makes a null unit simply fail the test; units other than "1"
        // keep the A-option conditions they already had.
        if( "1".equals(unit))
        {            
            // PinA gets a TrueCondition on unit 1, and the A edge, filter and interrupt options
            // follow PinA's "enable" selection.
            optionSource.getOption("PinA").setCondition(new TrueCondition());
            optionSource.getOption("InputEdgeA").setCondition(new SelectionCondition("PinA","enable"));
            optionSource.getOption("EnFilterA").setCondition(new SelectionCondition("PinA","enable"));
            optionSource.getOption("EnInterruptA").setCondition(new SelectionCondition("PinA","enable"));        
        }
    }
    
    // Sets the tag to the name of the port function the given pin function maps to
    protected void modifyPortTagValue(String tagKey, String pinname)
    {
        // Assumes the adapter is an IAllocatableTagSource and that tagKey names a TagBinding. Both
        // lookups fail otherwise.
        IAllocatableTagSource tags = getAdapter(IAllocatableTagSource.class);

        // Requires initializePin to have run; until then pinInformationServiceEntry is null.
        IPinFunction pinFunc = pinInformationServiceEntry.getFun(pinname);
        IPinFunction portFunc = null;
        if (pinFunc != null)
        {
            // A non-port function that is allocated is replaced by its allocation's port function;
            // a port function, or a non-port one with no allocation, is used as is.
            if (!pinFunc.isPort() && (null != pinFunc.getAllocate()))
            {
                portFunc = pinFunc.getAllocate().getPortFunction();
            }
            else
            {
                portFunc = pinFunc;
            }
        }
        
        // When no function is found for pinname, the tag is left unchanged.
        if (portFunc != null)
        {
            TagBinding tag = (TagBinding) tags.getTag(tagKey);
            tag.setValue(portFunc.getName());
        }
    }    
}
