/*
 * Sets up code generation for one UART channel. It builds the settings UI source and registers
 * three code templates: header, body and user file. It also rewrites the TX port tag to the real
 * port pin name and picks the PCLK dependence key by channel. Finally it attaches the baud rate
 * calculator, per-rate item conditions and drive strength masking to the options. initializePin
 * stores the project's pin information entry in a field, and modifyPortTagValue (called from
 * initializeCode) reads that field, so pin setup is expected to run before code setup.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.uart.f1kms1s4;

import com.velrator.smc.service.device.pininformation.IPinFunction;
import com.velrator.smc.service.device.pininformation.IPinInformationService;
import com.velrator.smc.service.device.pininformation.IPinInformationServiceEntry;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.dependence.AllocatableDependenceSource;
import com.velrator.smc.tools.swcomponent.codegenerator.dependence.RequirementBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.AllocatablePinSource;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.PinBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.uart.UARTPlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.uart.f1kms1s4.ui.S1S4UARTCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.uart.ip1.AbstractUART;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Item;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.IAllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;
import com.velrator.smc.tools.swcomponent.utility.ServiceWriter;

public class S1S4UART extends AbstractUART{

    /**
     * Written by initializePin and read by modifyPortTagValue; it stays null until initializePin
     * has run.
     */
    private IPinInformationServiceEntry pinInformationServiceEntry;
    
    /**
     * Item ids hidden in the TX drive strength option; ids not listed, such as "driveStrengthLow",
     * stay visible, and that one becomes the default and current selection.
     */
    private String[] driveStrengthMaskedItems = {"driveStrength1","driveStrength2","driveStrength3","driveStrength4",
            "driveStrength5","driveStrengthMid"};

    
    @Override
    protected AbstractCompositeSource initializeComposite() {
        // The composite source later builds the device-specific S1S4UARTComposite for the settings
        // page.
        return new S1S4UARTCompositeSource(this);
    }
    
    @Override
    protected void initializeCode(AllocatableCodeSource codeSource){
        // Each of the three code entries is tied to its own template; all three are added to the
        // same code source.
        ICode code = new ConfigurationCHeadCode(this);
        code.setTempleate(UARTPlugin.getEntry("resource/template/RH850F1KMS1S4/uart.h"));
        codeSource.addCode(code);
        
        code = new ConfigurationCBodyCode(this);
        code.setTempleate(UARTPlugin.getEntry("resource/template/RH850F1KMS1S4/uart.c"));
        codeSource.addCode(code);
        
        code = new ConfigurationCUserCode(this);
        code.setTempleate(UARTPlugin.getEntry("resource/template/RH850F1KMS1S4/uart_user.c"));
        codeSource.addCode(code);
        
        // For channel "1", this looks up pin function "RLIN31TX" and writes its port name into the
        // tag keyed "RLIN3nTX".
        modifyPortTagValue("RLIN3nTX","RLIN3"+getChannel(ChannelLevel.Level0)+"TX");
    }
    
    /**
     * Modify port information tag value to actual value 
     * 
     * @param tagKey the key of tag need to modify
     * @param pinname the pin name    
     * 
     * */
    private void modifyPortTagValue(String tagKey, String pinname){
        IAllocatableTagSource tags = getAdapter(IAllocatableTagSource.class);
        // The cast assumes the tag source returns TagBinding instances.
        TagBinding tag = (TagBinding) tags.getTag(tagKey);
        // A missing or non-effective tag is left untouched, and the pin lookup is skipped
        // entirely.
        if(tag == null || !tag.getEffective()) {
            return;
        }
        
        //get io port by special function
        IPinFunction pinFunc = this.pinInformationServiceEntry.getFun(pinname);
        IPinFunction portFunc = null;
        if(pinFunc != null) {
            // A port function is used as is; a special function is mapped through its allocation
            // to the port it is assigned to, and with no allocation portFunc stays null.
            if(pinFunc.isPort()) {
                portFunc = pinFunc;
            } else {
                if(pinFunc.getAllocate() != null) {
                    portFunc = pinFunc.getAllocate().getPortFunction();
                }
            }
        }
        
        //modify tag value
        if (portFunc != null) {
            tag.setValue(portFunc.getName());
        } else {
            // With no resolvable port, for example an unassigned TX pin, the tag gets the fixed
            // text "XXX".
            tag.setValue("XXX");
        }
    }
    
    @Override
    protected void initializePin(final AllocatablePinSource pinSource, final PinBinding binding){
        // Captured as a final local so the anonymous ServiceWriter subclass can read it.
        final ISMCProject project = getAllocator().getProject();
        ServiceWriter<IPinInformationService> parsePin = new ServiceWriter<IPinInformationService>(IPinInformationService.class){

            @Override
            protected void operation(IPinInformationService service) {
                // Stores the project's pin entry in the field, where modifyPortTagValue reads it
                // later.
                pinInformationServiceEntry = service.getServiceEntry(project);
            }
        };
        parsePin.run();
        // The base pin setup runs only after the entry has been fetched.
        super.initializePin(pinSource,binding);
    }
    
    @Override
    protected void initializeInputBinding(AllocatableDependenceSource dependenceSource,RequirementBinding binding){
        if(binding.getId().equals("PCLK")){
            String channel = getChannel(ChannelLevel.Level0);
            /* 
             * Only channel 0 takes "rlinoutput" as dependence key;
             * the other channels take "rlinoutputorigin".
             */
            binding.setDependenceKey("0".equals(channel) ? "rlinoutput" : "rlinoutputorigin");  
        }
        // The key chosen above is already on the binding when the base class processes it.
        super.initializeInputBinding(dependenceSource, binding);
    }
    
    @Override
    protected void initializeOptionSource(AllocatableOptionSource optionSource){
        // Base option setup runs first; the steps below look options up by id and change them.
        super.initializeOptionSource(optionSource);
        addBaudrateCalculator(optionSource);
        addBaudItemCondition(optionSource);
        initDriveStrengthOptions(optionSource);
    }
    
    /**
     * Add the baudrate calculator for baudrate Option
     * 
     * @param optionSource the option source instance
     * */
    private void addBaudrateCalculator(AllocatableOptionSource optionSource) {
        Option optBaudrate = optionSource.getOption("CBBaudrate");
        // The calculator computes the value of the user-typed "BaudrateValue" item from PCLK.
        optBaudrate.getItem("BaudrateValue").setValueCalculator(new S1S4BaudrateCalculator());
    }

    /**
     * Add the baud item condition to baudrate Option
     * 
     * @param optionSource the option source instance
     * */
    private void addBaudItemCondition(AllocatableOptionSource optionSource) {
        Option optBaudrate = optionSource.getOption("CBBaudrate");
        // Each fixed-rate item gets a condition built from its own id and nominal rate; the id and
        // rate must match the same item, for example "cmBaudrate_9600" with 9600.
        optBaudrate.getItem("cmBaudrate_300").setCondition(new S1S4BaudItemCondition("cmBaudrate_300",300));
        optBaudrate.getItem("cmBaudrate_600").setCondition(new S1S4BaudItemCondition("cmBaudrate_600",600));
        optBaudrate.getItem("cmBaudrate_1200").setCondition(new S1S4BaudItemCondition("cmBaudrate_1200",1200));
        optBaudrate.getItem("cmBaudrate_2400").setCondition(new S1S4BaudItemCondition("cmBaudrate_2400",2400));
        optBaudrate.getItem("cmBaudrate_4800").setCondition(new S1S4BaudItemCondition("cmBaudrate_4800",4800));
        optBaudrate.getItem("cmBaudrate_9600").setCondition(new S1S4BaudItemCondition("cmBaudrate_9600",9600));
        optBaudrate.getItem("cmBaudrate_19200").setCondition(new S1S4BaudItemCondition("cmBaudrate_19200",19200));
        optBaudrate.getItem("cmBaudrate_31250").setCondition(new S1S4BaudItemCondition("cmBaudrate_31250",31250));
        optBaudrate.getItem("cmBaudrate_38400").setCondition(new S1S4BaudItemCondition("cmBaudrate_38400",38400));
        optBaudrate.getItem("cmBaudrate_76800").setCondition(new S1S4BaudItemCondition("cmBaudrate_76800",76800));
        optBaudrate.getItem("cmBaudrate_153600").setCondition(new S1S4BaudItemCondition("cmBaudrate_153600",153600));
        optBaudrate.getItem("cmBaudrate_312500").setCondition(new S1S4BaudItemCondition("cmBaudrate_312500",312500));
    
    }
    
    /**
     * Initial the settings of drive strength options
     * 
     * @param optionSource the option source instance
     * */
    private void initDriveStrengthOptions(AllocatableOptionSource optionSource){
        // getAnyOption may return null; when the option is absent, masking and selection are both
        // skipped.
        Option optRLIN3nTXDriveStrength = optionSource.getAnyOption("RLIN3nTXDriveStrength");
        if(optRLIN3nTXDriveStrength != null){      
            for(String maskItemId : driveStrengthMaskedItems) {
                Item subItem = optRLIN3nTXDriveStrength.getAnyItem(maskItemId);
                // Ids with no matching item are skipped instead of failing.
                if(subItem != null){
                    subItem.setMasked(true); 
                }
            }
            // Setting both the default and the current selection keeps the option off a masked
            // item, for example one left on "driveStrengthMid".
            optRLIN3nTXDriveStrength.setDefaultSelection("driveStrengthLow");
            optRLIN3nTXDriveStrength.setSelection("driveStrengthLow");
        }
    }

    @Override
    protected String getBindingId() {
        // Fixed binding id equal to this class's package name.
        return "com.velrator.smc.tools.swcomponent.codegenerator.rh850.uart.f1kms1s4";
    }

    @Override
    public String getId() {
        // Id and name are the same, for example "UART2" for channel "2".
        return "UART" + getChannel(ChannelLevel.Level0);
    }

    @Override
    public String getName() {
        return "UART" + getChannel(ChannelLevel.Level0);
    }
}
