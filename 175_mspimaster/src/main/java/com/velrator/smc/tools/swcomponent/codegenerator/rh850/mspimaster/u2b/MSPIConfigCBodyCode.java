package com.velrator.smc.tools.swcomponent.codegenerator.rh850.mspimaster.u2b;

import com.velrator.smc.content.Global;
import com.velrator.smc.service.device.interruptinformation.IInterruptInformation;
import com.velrator.smc.service.device.interruptinformation.IInterruptInformationService;
import com.velrator.smc.service.device.interruptinformation.IInterruptInformationServiceEntry;
import com.velrator.smc.service.interrupt.IInterruptBinding;
import com.velrator.smc.service.interrupt.IInterruptHandler;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IConfigurationOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.utility.ServiceReader;
import com.velrator.smc.tools.swcomponent.interrupt.IConfigurationInterruptSource;

import java.util.Collection;
import java.util.LinkedList;

/**
 * [Summary] <br>
 * MSPIConfigCBodyCode.java <br>
 * 
 */
public class MSPIConfigCBodyCode extends ConfigurationCBodyCode {
    /**
     * globalNameSpace
     */
    private String globalNameSpace = "MspiSharedInterrupt";
    /**
     * titleAbstract
     */
    private String titleAbstract = "handles the xxx interrupt";
    
    /**
     * Holds the create call string last added under forCreatechannel. It survives between
     * getGlobal calls, so a repeat call on the same instance with the same unit and channel skips
     * that entry.
     */
    private String vlaueOnly = "";
    
    /**
     * [Summary] <br>
     * Constructor <br>
     * 
     * @param allocatable instance
     */
    public MSPIConfigCBodyCode(Allocatable allocatable) {
        super(allocatable);
    }

    /*
     * (non-Javadoc)
     * @see
     * com.velrator.smc.tools.swcomponent.codegenerator.code.AbstractCode#getGlobal
     * ()
     */
    @Override
    public Collection<Global> getGlobal() {
        // Entries are appended in the order they are built, and the LinkedList keeps that order
        // for the caller.
        Collection<Global> globles = new LinkedList<Global>();
        // set global common data
        String namespace = "Init";
        String key = "Type";
        String value = "Init";
        globles.add(new Global(namespace, key, value));
        namespace = "Init." + getFileName();
        key = "Type";
        value = "MSPI_Create";
        globles.add(new Global(namespace, key, value));
        key = "Function";
        value = "R_" + getFileName() + "_Create";
        globles.add(new Global(namespace, key, value));
        // The Level0 channel feeds the ISR names, the create call and the vector-number tables
        // below, where it is paired with the Level1 channel.
        String chan = getAllocatable().getChannel(ChannelLevel.Level0);
        // Null when the configuration offers no interrupt source; then only the three init entries
        // are returned.
        IConfigurationInterruptSource intSource = getAllocatable().getConfiguration().getAdapter(IConfigurationInterruptSource.class);
        if (intSource != null) {
            namespace = this.globalNameSpace;
            key = "Type";
            value = namespace;
            globles.add(new Global(namespace, key, value));
            Collection<IInterruptBinding> collection = intSource.getBindings();
            // Each matching binding gets its own sub-namespace built from its function id.
            for (IInterruptBinding binding : collection) {
                // get all effective, top-level interrupt
                if (binding.getEffective() && !binding.getId().endsWith("n")) {
                    namespace = this.globalNameSpace + "." + binding.getFunctionId();
                    key = "Type";
                    value = "MSPIISR_" + binding.getFunctionId();
                    globles.add(new Global(namespace, key, value));
                    // The handler name read here is the source of the ISR function name, the
                    // configuration name and the callback name below.
                    String configISR = (binding
                            .getAdapter(IInterruptHandler.class)).getHandler();
                    String configName = getAllocatable().getConfiguration().getName();
                    key = "MSPIISRFunctionName";
                    // Replaces the configuration name inside the handler name with
                    // "mspi<chan>_Interrupt"; replaceAll treats the configuration name as a
                    // regular expression.
                    value = configISR.replaceAll(configName, "mspi" + chan + "_Interrupt");
                    globles.add(new Global(namespace, key, value));
                    key = "MSPIISRTitleAbstract";
                    // For a function id F the abstract reads "handles the F interrupt".
                    value = this.titleAbstract.replace("xxx", binding.getFunctionId());;
                    globles.add(new Global(namespace, key, value));
                    key = "MSPIISRInterruptNumber";
                    // Throws if the service entry has no function for this id or lists no
                    // interrupts for it; see getInterruptNumber.
                    value = getInterruptNumber(binding.getFunctionId(), getProject());
                    globles.add(new Global(namespace, key, value));
                    key = "MSPIISRConfigurationName";
                    // Same substitution as the function name but with lowercase "_interrupt".
                    value = configISR.replaceAll(configName, "mspi" + chan + "_interrupt");
                    globles.add(new Global(namespace, key, value));
                    // callback of the interrupt
                    namespace = namespace + "." + getAllocatable().getChannel(ChannelLevel.Level1) + "callback";
                    key = "Type";
                    value = "MSPICallback_" + binding.getFunctionId();
                    globles.add(new Global(namespace, key, value));
                    // Starts from the original handler name, not the renamed one. For chan "0",
                    // configuration name C and handler "r_mspi0_interrupt_send", the replace gives
                    // "r_C_Callback_Interrupt_send". Appending gives
                    // "r_C_Callback_Interrupt_send()", the prefix swap gives
                    // "R_C_Callback_Interrupt_send()", and the check below yields
                    // "R_C_Callback_Interrupt_Send()".
                    String callbackFunName = configISR.replace("mspi" + chan + "_interrupt", configName + "_Callback_Interrupt") ;
                    callbackFunName = callbackFunName+"()" ;
                    // Overwrites the first two characters with "R_", so the name must be at least
                    // two characters long.
                    callbackFunName = "R_"+callbackFunName.substring(2) ;
                    // Only the suffixes send, frameend, error and receive are capitalised, and
                    // only when they sit directly before the parentheses; any other suffix keeps
                    // its case.
                    if(callbackFunName.contains("send()")){
                    	callbackFunName = callbackFunName.replace("send()", "Send()") ;
                    }
                    if(callbackFunName.contains("frameend()")){
                    	callbackFunName = callbackFunName.replace("frameend()", "Frameend()") ;
                    }
                    if(callbackFunName.contains("error()")){
                    	callbackFunName = callbackFunName.replace("error()", "Error()") ;
                    }
                    if(callbackFunName.contains("receive()")){
                    	callbackFunName = callbackFunName.replace("receive()", "Receive()") ;
                    }
                    key = "functionName";
                    value = callbackFunName;
                    globles.add(new Global(namespace, key, value));
                }
            }
        }
        // for create
        if (intSource != null) {           
            namespace = "forCreate";
            // Without a Level1 channel no forCreate or forCreatechannel entries are written.
            String channel = getAllocatable().getChannel(ChannelLevel.Level1);
            if (channel != null) {
                key = "Type";
                value = "MSPI" ;
                globles.add(new Global(namespace, key, value));
                key = "Function";
                // Compares case-insensitively with the stored call. For unit "0" and channel "1",
                // "R_Config_MSPI01_Create();" is therefore written once per instance until the
                // unit or channel changes.
                if (!this.vlaueOnly.equalsIgnoreCase("R_Config_MSPI" + chan + channel + "_Create();")) {
                    namespace = "forCreatechannel";
                    key = "Type";
                    value = "Create" ;
                    globles.add(new Global(namespace, key, value));
                    value = "R_Config_MSPI" + chan + channel + "_Create();" ;
                    // Remembered so the next getGlobal call on this instance can skip the same
                    // call.
                    this.vlaueOnly = value;
                    globles.add(new Global(namespace, key, value));
                }
            }
        }
        if (intSource != null) {
            // for common
            namespace = "forCommon";
            key = "Type";
            value = "typeMode";
            globles.add(new Global(namespace, key, value));
            // The options are read once and scanned by each loop below. Each loop takes the first
            // option with its id and stops, and writes nothing when no option has that id.
            Collection<IOption> sourOption = getAllocatable().getConfiguration().getAdapter(IConfigurationOptionSource.class).getOptions();
            for (IOption op : sourOption) {
                if(!op.getId().equals("Mode")){
                    continue;
                }
                    key = "mode";
                        // Any Mode selection other than transmit or receive is emitted as "both".
                        if ("transmit".equals(op.getSelection().getId())) {
                            value = "transmit" ;
                        } else if ("receive".equals(op.getSelection().getId())) {
                            value = "receive" ;
                        } else {
                            value = "both" ;
                        }
                        globles.add(new Global(namespace, key, value));
                        break ;
            }
            String channel = getAllocatable().getChannel(ChannelLevel.Level1);
            // The frameinterrupt entry is always written with an empty value.
            key = "frameinterrupt" ;
            value = "";
            globles.add(new Global(namespace, key, value));
            key = "TX_ch_numb" ;
            // The transmit vector number depends on unit chan and channel. Unit "0" with channels
            // "0" to "2" gives 564 to 566, and unit "1" gives 570 to 572. Any other pair,
            // including a null channel, leaves the value empty.
            String ti_ch_number = "";
            if ("0".equals(chan)) {
                if ("0".equals(channel)) {
                    ti_ch_number = "564";
                } else if ("1".equals(channel)) {
                    ti_ch_number = "565";
                } else if ("2".equals(channel)) {
                    ti_ch_number = "566";
                }
            }
            if ("1".equals(chan)) {
                if ("0".equals(channel)) {
                    ti_ch_number = "570";
                } else if ("1".equals(channel)) {
                    ti_ch_number = "571";
                } else if ("2".equals(channel)) {
                    ti_ch_number = "572";
                }
            }
            value = ti_ch_number;
            globles.add(new Global(namespace, key, value));
            key = "RX_ch_numb";
            // Same table shape for receive: unit "0" gives 567 to 569 and unit "1" gives 573 to
            // 575, otherwise empty.
            String ri_ch_number = "";
            if ("0".equals(chan)) {
                if ("0".equals(channel)) {
                    ri_ch_number = "567";
                } else if ("1".equals(channel)) {
                    ri_ch_number = "568";
                } else if ("2".equals(channel)) {
                    ri_ch_number = "569";
                }
            }
            if ("1".equals(chan)) {
                if ("0".equals(channel)) {
                    ri_ch_number = "573";
                } else if ("1".equals(channel)) {
                    ri_ch_number = "574";
                } else if ("2".equals(channel)) {
                    ri_ch_number = "575";
                }
            }
            value = ri_ch_number;
            globles.add(new Global(namespace, key, value));

            for (IOption op : sourOption) {
                if(!op.getId().equals("txpriority")){
                    continue;
                }
                key = "Tx_Priority" ;
                String Tx_Priority_value = "" ;
                // Same conversion as IntpTxPriorityCalculator. After dropping five characters, 0
                // maps to HIGHEST, 15 to LOWEST, and anything else to "_INT_PRIORITY_LEVEL" plus
                // the text; a remainder of "7" gives "_INT_PRIORITY_LEVEL7". A non-numeric
                // remainder throws NumberFormatException.
                String selectNumber = op.getSelection().getId().substring(5).trim();
                if (Integer.valueOf(selectNumber) == 0) {
                    Tx_Priority_value = "_INT_PRIORITY_HIGHEST" ;
                } else if (Integer.valueOf(selectNumber) == 15) {
                    Tx_Priority_value = "_INT_PRIORITY_LOWEST" ;
                } else {
                    Tx_Priority_value = "_INT_PRIORITY_LEVEL" + selectNumber;
                }
                value = Tx_Priority_value;
                globles.add(new Global(namespace, key, value));
                break ;
            }
            
            for (IOption op : sourOption) {
                if(!op.getId().equals("rxpriority")){
                    continue;
                }
                key = "Rx_Priority" ;
                String Rx_Priority_value = "" ;
                // The rxpriority option, converted the same way and written as Rx_Priority.
                String selectNumber = op.getSelection().getId().substring(5).trim();
                if (Integer.valueOf(selectNumber) == 0) {
                    Rx_Priority_value = "_INT_PRIORITY_HIGHEST" ;
                } else if (Integer.valueOf(selectNumber) == 15) {
                    Rx_Priority_value = "_INT_PRIORITY_LOWEST" ;
                } else {
                    Rx_Priority_value = "_INT_PRIORITY_LEVEL" + selectNumber;
                }
                value = Rx_Priority_value;
                globles.add(new Global(namespace, key, value));
                break ;
            }
            for (IOption op : sourOption) {
                if(!op.getId().equals("fepriority")){
                    continue;
                }
                key = "Fe_Priority" ;
                String Fe_Priority_value = "" ;
                // The fepriority option, converted the same way and written as Fe_Priority.
                String selectNumber = op.getSelection().getId().substring(5).trim();
                if (Integer.valueOf(selectNumber) == 0) {
                    Fe_Priority_value = "_INT_PRIORITY_HIGHEST" ;
                } else if (Integer.valueOf(selectNumber) == 15) {
                    Fe_Priority_value = "_INT_PRIORITY_LOWEST" ;
                } else {
                    Fe_Priority_value = "_INT_PRIORITY_LEVEL" + selectNumber;
                }
                value = Fe_Priority_value;
                globles.add(new Global(namespace, key, value));
                break ;
            }
            for (IOption op : sourOption) {
                if(!op.getId().equals("errpriority")){
                    continue;
                }
                key = "Err_Priority" ;
                String Err_Priority_value = "" ;
                // The errpriority option, converted the same way and written as Err_Priority.
                String selectNumber = op.getSelection().getId().substring(5).trim();
                if (Integer.valueOf(selectNumber) == 0) {
                    Err_Priority_value = "_INT_PRIORITY_HIGHEST" ;
                } else if (Integer.valueOf(selectNumber) == 15) {
                    Err_Priority_value = "_INT_PRIORITY_LOWEST" ;
                } else {
                    Err_Priority_value = "_INT_PRIORITY_LEVEL" + selectNumber;
                }
                value = Err_Priority_value;
                globles.add(new Global(namespace, key, value));
                break ;
            }
            for (IOption op : sourOption) {
                if(!op.getId().equals("txnpriority")){
                    continue;
                }
                key = "Tx_Ch_Priority" ;
                String Tx_Ch_Priority_value = "" ;
                // The txnpriority option, converted the same way and written as Tx_Ch_Priority.
                String selectNumber = op.getSelection().getId().substring(5).trim();
                if (Integer.valueOf(selectNumber) == 0) {
                    Tx_Ch_Priority_value = "_INT_PRIORITY_HIGHEST" ;
                } else if (Integer.valueOf(selectNumber) == 15) {
                    Tx_Ch_Priority_value = "_INT_PRIORITY_LOWEST" ;
                } else {
                    Tx_Ch_Priority_value = "_INT_PRIORITY_LEVEL" + selectNumber;
                }
                value = Tx_Ch_Priority_value;
                globles.add(new Global(namespace, key, value));
                break ;
            }
            for (IOption op : sourOption) {
                if(!op.getId().equals("rxnpriority")){
                    continue;
                }
                key = "Rx_Ch_Priority" ;
                String Rx_Ch_Priority_value = "" ;
                // The rxnpriority option, converted the same way and written as Rx_Ch_Priority.
                String selectNumber = op.getSelection().getId().substring(5).trim();
                if (Integer.valueOf(selectNumber) == 0) {
                    Rx_Ch_Priority_value = "_INT_PRIORITY_HIGHEST" ;
                } else if (Integer.valueOf(selectNumber) == 15) {
                    Rx_Ch_Priority_value = "_INT_PRIORITY_LOWEST" ;
                } else {
                    Rx_Ch_Priority_value = "_INT_PRIORITY_LEVEL" + selectNumber;
                }
                value = Rx_Ch_Priority_value;
                globles.add(new Global(namespace, key, value));
                break ;
            }
            for (IOption op : sourOption) {
                if(!op.getId().equals("channelmode")){
                    continue;
                }
                key = "channelMode" ;
                // Only buffermode and fifomode get their own macros; any other selection falls to
                // direct mode.
                if ("buffermode".equals(op.getSelection().getId())) {
                    value = "_MSPI_FIXED_BUFFER_MEMORY_MODE";
                } else if ("fifomode".equals(op.getSelection().getId())) {
                    value = "_MSPI_FIXED_FIFO_MEMORY_MODE";
                } else {
                    value = "_MSPI_DIRECT_MODE";
                }
                globles.add(new Global(namespace, key, value));
                break ;
            }
        }
        return globles;
    }
    /**
     * [Summary]<br>
     * get the interrupt number use the interrupt function id <br>
     * [Explanation]<br>
     * get the interrupt number use the interrupt function id
     * 
     * @param interruptFunctionID interrupt function id
     * @param project the project
     * @return the interrupt number
     */
    private String getInterruptNumber(final String interruptFunctionID, final ISMCProject project) {
        // The ServiceReader calls operation from run() and hands back the project's interrupt
        // information entry.
        ServiceReader<IInterruptInformationService, IInterruptInformationServiceEntry> getInterruptInfoService = new ServiceReader<IInterruptInformationService, IInterruptInformationServiceEntry>(IInterruptInformationService.class) {
            @Override
            protected IInterruptInformationServiceEntry operation(IInterruptInformationService service) {
                return service.getServiceEntry(project);
            }
        };
        IInterruptInformationServiceEntry interruptInfoServiceEntry = getInterruptInfoService.run();
        // Takes the first element of the function's interrupt collection. An empty collection
        // throws ArrayIndexOutOfBoundsException, and a null function or entry throws
        // NullPointerException.
        IInterruptInformation intInfo = (IInterruptInformation) interruptInfoServiceEntry
                .getFunction(interruptFunctionID).getInterrupts().toArray()[0];
        // Returns the vector number as decimal text for the MSPIISRInterruptNumber entry.
        return String.valueOf(intInfo.getNumber());
    }

}
