/*
 * Builds the Global entries that drive generation of the configuration C body for one MSPI unit
 * and channel, all produced by getGlobal from the allocatable's options, its configuration's
 * interrupt bindings and the project's interrupt information. getGlobal adds its entries in this
 * order: the Init and create-function entries, the not-mask macro entries for the selected TX, RX,
 * FE and ERR interrupts, one group per qualifying binding with handler, title, interrupt number
 * and optional callback name, the channel create call, and the priority entries.
 * getCallbackEnable, getSelectInterruptNo and getInterruptNumber are called only from the binding
 * loop. The four *IntCodevalue fields and vlaueOnly keep their values between calls on the same
 * instance.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.mspislave.u2c;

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
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.utility.ServiceReader;
import com.velrator.smc.tools.swcomponent.interrupt.IConfigurationInterruptSource;

import java.util.Collection;
import java.util.LinkedList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class MSPIConfigCBodyCode extends ConfigurationCBodyCode {
	
	/**
	 * Namespace root for the per-binding handler and callback entries; each binding appends a dot
	 * and its function ID.
	 */
	private String globalNameSpace = "MspiSharedInterrupt";
	/**
	 * Template for the MSPIISRTitleAbstract value; the placeholder xxx is replaced with the
	 * binding's function ID minus its first five characters.
	 */
	private String titleAbstract = "is the channel selectable interrupt xxx interrupt callback service function.";

	/**
	 * These four fields hold the not-mask macro name for each interrupt kind. Each is built only
	 * while empty and then reused, so later calls on this instance keep the unit number seen on
	 * the first build.
	 */
	private String txIntCodevalue = "";
	private String rxIntCodevalue = "";
	private String feIntCodevalue = "";
	private String errIntCodevalue = "";
	/**
	 * Last channel create call added under forCreatechannel; a later call on this instance skips
	 * the entries when the call text is the same, ignoring case.
	 */
	private String vlaueOnly = "";


	public MSPIConfigCBodyCode(Allocatable allocatable) {
		super(allocatable);

	}
	
	@Override
	public Collection<Global> getGlobal() {
		
		// A LinkedList keeps insertion order, so the returned entries follow the order of the
		// steps below.
		Collection<Global> globles = new LinkedList<Global>();
		String namespace = "Init";
		String key = "Type";
		String value = "Init";
		globles.add(new Global(namespace, key, value));
		
		namespace = "Init."+getFileName();
		key = "Type";
		value = "MSPI_Create";
		// For a file name X this adds Type MSPI_Create and Function R_X_Create under the namespace
		// Init.X.
		globles.add(new Global(namespace, key, value));
		
		key = "Function";
		value = "R_"+getFileName()+"_Create";
		globles.add(new Global(namespace, key, value));
		
		// retrieve interrupt selected.
		IAllocatableOptionSource optionSource = 
			this.getAllocatable().getAdapter(IAllocatableOptionSource.class);
		// The Level0 channel value is used as the unit number in the macro, callback,
		// configuration-name and create-call names.
		String unitNo = this.getAllocatable().getChannel(ChannelLevel.Level0);
		
		// add global interrupt.
		for (int j=0; j<4; j++)
		{
			// A selection option has one name, so at most one j from 0 to 3 matches and at most
			// one TX_MSPI_INT entry is added; e.g. selection INTMSPICSTX2 with unit 0 adds
			// TX_MSPI_INT2 = _MSPI0_CHANNEL_SELECTABLE_INTERRUPT_TX_NOT_MASK.
			String txNumber = String.valueOf(j);
			// add global item.
			if(optionSource.getOption("INTMSPInCSTXIntSelection") != null)
			{
			String Tx = optionSource.getOption("INTMSPInCSTXIntSelection").getSelection().getName();
				if(Tx.equals("INTMSPICSTX" + txNumber))
				{
					key = "TX_MSPI_INT" + txNumber;
					if(txIntCodevalue.equals("")){
						txIntCodevalue += "_MSPI"+unitNo+"_CHANNEL_SELECTABLE_INTERRUPT_TX_NOT_MASK";
					}
					
					globles.add(new Global(namespace, key, txIntCodevalue));
				}
			}
		}
		
		// RX, FE and ERR follow the same rule as TX, each with its own selection option, key
		// prefix and field.
		for (int j=0; j<4; j++)
		{
			String rxNumber = String.valueOf(j);
			// add global item.
			if(optionSource.getOption("INTMSPInCSRXIntSelection") != null)
			{
			String RX = optionSource.getOption("INTMSPInCSRXIntSelection").getSelection().getName();
				if(RX.equals("INTMSPICSRX" + rxNumber))
				{
					key = "RX_MSPI_INT" + rxNumber;
					if(rxIntCodevalue.equals("")){
						rxIntCodevalue += "_MSPI"+unitNo+"_CHANNEL_SELECTABLE_INTERRUPT_RX_NOT_MASK";
					}
					
					globles.add(new Global(namespace, key, rxIntCodevalue));
				}
			}
		}
		
		for (int j=0; j<4; j++)
		{
			String feNumber = String.valueOf(j);
			// add global item.
			if(optionSource.getOption("INTMSPInCSFEIntSelection") != null)
			{
			String FE = optionSource.getOption("INTMSPInCSFEIntSelection").getSelection().getName();
				if(FE.equals("INTMSPICSFE" + feNumber))
				{
					key = "FE_MSPI_INT" + feNumber;
					if(feIntCodevalue.equals("")){
						feIntCodevalue += "_MSPI"+unitNo+"_CHANNEL_SELECTABLE_INTERRUPT_FE_NOT_MASK";
					}
					
					globles.add(new Global(namespace, key, feIntCodevalue));
				}
			}
		}
		
		for (int j=0; j<4; j++)
		{
			String errNumber = String.valueOf(j);
			// add global item.
			if(optionSource.getOption("INTMSPInCSERRIntSelection") != null)
			{
			String ERR = optionSource.getOption("INTMSPInCSERRIntSelection").getSelection().getName();
				if(ERR.equals("INTMSPICSERR" + errNumber))
				{
					key = "ERR_MSPI_INT" + errNumber;
					if(errIntCodevalue.equals("")){
						errIntCodevalue += "_MSPI"+unitNo+"_CHANNEL_SELECTABLE_INTERRUPT_ERR_NOT_MASK";
					}
					
					globles.add(new Global(namespace, key, errIntCodevalue));
				}
			}
		}
		
		// add interrupt service routine and callback globals.
		IConfigurationInterruptSource intSource = 
			this.getAllocatable().getConfiguration().getAdapter(IConfigurationInterruptSource.class);
		
		// Without an interrupt source, neither the binding groups nor the create entries below are
		// added.
		if (intSource != null)
		{
			namespace = globalNameSpace;
			key = "Type";
			value = namespace;
			// The shared namespace gets a Type entry equal to its own name before any binding
			// group is added.
			globles.add(new Global(namespace, key, value));
			
			for (IInterruptBinding binding : intSource.getBindings())
			{
				// Only effective bindings whose ID does not end in n get a group, under
				// MspiSharedInterrupt.<function ID>; that namespace is extended further if a
				// callback entry follows.
				if (binding.getEffective() && !binding.getId().endsWith("n"))
				{
					namespace = globalNameSpace+"."+binding.getFunctionId();
					key = "Type";
					value = "MSPIISR_"+binding.getFunctionId();
					globles.add(new Global(namespace, key, value));
					
					// The handler name comes from the binding's IInterruptHandler adapter and is
					// reused for the configuration name and the callback name.
					String configISR = (binding.getAdapter(
	                		IInterruptHandler.class)).getHandler();
					String configName = getAllocatable().getConfiguration().getName();
					
					key = "MSPIISRFunctionName";
					value = configISR;
					globles.add(new Global(namespace, key, value));
					
					key = "MSPIISRTitleAbstract";
					value = titleAbstract.replace("xxx", binding.getFunctionId().substring(5));
					globles.add(new Global(namespace, key, value));
					
					key = "MSPIISRInterruptNumber";
					// Uses the first interrupt that the project's interrupt information lists for
					// this function ID.
					value = getInterruptNumber(binding.getFunctionId(), getProject());
					globles.add(new Global(namespace, key, value));
					
					key = "MSPIISRConfigurationName";
					// configName is used as a regular-expression pattern; every match in the
					// handler name is replaced with mspi<unit>_interrupt.
					value = configISR.replaceAll(configName, "mspi"+unitNo+"_interrupt");
					globles.add(new Global(namespace, key, value));
					
					
				
	            if (this.getCallbackEnable(binding.getFunctionId()))
	            {
	                // The callback group extends the binding namespace with
	                // .<unit><channel>callback, and its Type combines the function ID with the
	                // unit number.
	                String unit = this.getAllocatable().getChannel(ChannelLevel.Level0);
	                String channel = this.getAllocatable().getChannel(ChannelLevel.Level1);
	                namespace += "."+unit+channel+"callback";
	                key = "Type";
	                value = "MSPICallback_"+binding.getFunctionId()+"Unit"+unitNo;
	                globles.add(new Global(namespace,key,value));
	                
	                String isrForCallback = (binding.getAdapter(
	                		IInterruptHandler.class)).getHandler();
	                // The callback name starts as R_ plus the handler name without its first two
	                // characters, followed by ().
	                String callbackFunName = "R_"+isrForCallback.substring(2)+"()";
	                
	                // Each kind whose text occurs in the name has its selected number removed
	                // before (), then the matching suffix is renamed and mspi_interrupt becomes
	                // the configuration name; e.g. with selection INTMSPICSTX1, a name ending
	                // send_mspicstx1() becomes send_mspicstx() and then Callback_Interrupt_Send().
	                // These are plain substring tests run in sequence, so more than one can change
	                // the same name.
	                if(callbackFunName.contains("tx")){
	                	callbackFunName = callbackFunName.replace(getSelectInterruptNo("tx")+"()", "()");
	        			if(callbackFunName.contains("send_mspicstx()")){
	        				callbackFunName = callbackFunName.replace("send_mspicstx()", "Callback_Interrupt_Send()");
	        				callbackFunName = callbackFunName.replace("mspi_interrupt", configName);
	        				
	        			}
	        		}
	                if(callbackFunName.contains("rx")){
	                	callbackFunName = callbackFunName.replace(getSelectInterruptNo("rx")+"()", "()");
	        			if(callbackFunName.contains("receive_mspicsrx()")){
	        				callbackFunName = callbackFunName.replace("receive_mspicsrx()", "Callback_Interrupt_Receive()");
	        				callbackFunName = callbackFunName.replace("mspi_interrupt", configName);
	        				
	        			}
	        		}
	                if(callbackFunName.contains("fe")){
	                	callbackFunName = callbackFunName.replace(getSelectInterruptNo("fe")+"()", "()");
	        			if(callbackFunName.contains("frameend_mspicsfe()")){
	        				callbackFunName = callbackFunName.replace("frameend_mspicsfe()", "Callback_Interrupt_Frameend()");
	        				callbackFunName = callbackFunName.replace("mspi_interrupt", configName);
	        				
	        			}
	        		}
	                if(callbackFunName.contains("err")){
	                	callbackFunName = callbackFunName.replace(getSelectInterruptNo("err")+"()", "()");
	        			if(callbackFunName.contains("error_mspicserr()")){
	        				callbackFunName = callbackFunName.replace("error_mspicserr()", "Callback_Interrupt_Error()");
	        				callbackFunName = callbackFunName.replace("mspi_interrupt", configName);
	        				
	        			}
	        		}
	                
	                key = "functionName";
	                value = callbackFunName;
	                globles.add(new Global(namespace, key, value));
	            }
				}
			}
		}
		
		if(intSource != null)
		{
			namespace = "forCreate";
			String channel = this.getAllocatable().getChannel(ChannelLevel.Level1);
			
			// A null Level1 channel skips both the forCreate and the forCreatechannel entries.
			if(channel != null)
			{
			key = "Type";
			value = "MSPI";
			globles.add(new Global(namespace, key, value));
			
			key = "Function";
			// add the channel create call only once.
			if(!vlaueOnly.equalsIgnoreCase("R_Config_MSPI"+unitNo+channel+"_Create();")){
			namespace = "forCreatechannel";
			
			key = "Type";
			value = "Create";
			globles.add(new Global(namespace, key, value));
			
			// key is still Type here, so both forCreatechannel entries are stored under the key
			// Type, the second holding R_Config_MSPI<unit><channel>_Create();.
			value = "R_Config_MSPI"+unitNo+channel+"_Create();";
			// Recording the call lets a repeated getGlobal on this instance, with the same unit
			// and channel, leave these two entries out.
			vlaueOnly = value;
			globles.add(new Global(namespace, key, value));
			}
			}
		}
		
		
		
		// For each index 0 to 3 a forTx<i> Type entry tx<i>Value is added whenever the TX
		// selection option exists; only the selected index also gets a TX<i> priority entry.
		for (int i=0; i<4; i++)
		{
			if(optionSource.getOption("INTMSPInCSTXIntSelection") != null)
			{
			String txNumber = String.valueOf(i);
			namespace = "forTx"+txNumber;
			
			String Tx = optionSource.getOption("INTMSPInCSTXIntSelection").getSelection().getName();
			
			key = "Type";
			value = "tx" + txNumber + "Value";
			globles.add(new Global(namespace, key, value));
			
				if(Tx.equals("INTMSPICSTX" + txNumber)){
					key = "TX"+ txNumber;
					// The priority is the text after the first five characters of the txpriority
					// selection ID, trimmed; Integer.valueOf throws NumberFormatException if that
					// text is not a number.
					String selectNumber = optionSource.getOption("txpriority").getSelection().getId()
					.substring(5).trim();
					// 0 maps to _INT_PRIORITY_HIGHEST, 15 to _INT_PRIORITY_LOWEST and any other
					// value n to _INT_PRIORITY_LEVELn, e.g. 7 gives _INT_PRIORITY_LEVEL7.
					if(Integer.valueOf(selectNumber).intValue() == 0)
					{
						value = "_INT_PRIORITY_HIGHEST";
					}
					else if (Integer.valueOf(selectNumber).intValue() == 15)
					{
						value = "_INT_PRIORITY_LOWEST";
					}
					else
					{
						value = "_INT_PRIORITY_LEVEL"+selectNumber;
					}
					globles.add(new Global(namespace, key, value));
				}
		   }
		}

		// RX, FE and ERR repeat the TX pattern with their own selection option, priority option,
		// namespace and key prefix.
		for (int i=0; i<4; i++)
		{
			if(optionSource.getOption("INTMSPInCSRXIntSelection") != null)
			{
			String rxNumber = String.valueOf(i);
			namespace = "forRx"+rxNumber;
			
			String Rx = optionSource.getOption("INTMSPInCSRXIntSelection").getSelection().getName();
			
			key = "Type";
			value = "rx" + rxNumber + "Value";
			globles.add(new Global(namespace, key, value));
			
				if(Rx.equals("INTMSPICSRX" + rxNumber)){
					key = "RX"+ rxNumber;
					String selectNumber = optionSource.getOption("rxpriority").getSelection().getId()
					.substring(5).trim();
					if(Integer.valueOf(selectNumber).intValue() == 0)
					{
						value = "_INT_PRIORITY_HIGHEST";
					}
					else if (Integer.valueOf(selectNumber).intValue() == 15)
					{
						value = "_INT_PRIORITY_LOWEST";
					}
					else
					{
						value = "_INT_PRIORITY_LEVEL"+selectNumber;
					}
					globles.add(new Global(namespace, key, value));
				}
		   }
		}

		for (int i=0; i<4; i++)
		{
			if(optionSource.getOption("INTMSPInCSFEIntSelection") != null)
			{
			String feNumber = String.valueOf(i);
			namespace = "forFe"+feNumber;
			
			String Fe = optionSource.getOption("INTMSPInCSFEIntSelection").getSelection().getName();
			
			key = "Type";
			value = "fe" + feNumber + "Value";
			globles.add(new Global(namespace, key, value));
			
				if(Fe.equals("INTMSPICSFE" + feNumber)){
					key = "FE"+ feNumber;
					String selectNumber = optionSource.getOption("fepriority").getSelection().getId()
					.substring(5).trim();
					if(Integer.valueOf(selectNumber).intValue() == 0)
					{
						value = "_INT_PRIORITY_HIGHEST";
					}
					else if (Integer.valueOf(selectNumber).intValue() == 15)
					{
						value = "_INT_PRIORITY_LOWEST";
					}
					else
					{
						value = "_INT_PRIORITY_LEVEL"+selectNumber;
					}
					globles.add(new Global(namespace, key, value));
				}
		   }
		}
		
		for (int i=0; i<4; i++)
		{
			if(optionSource.getOption("INTMSPInCSERRIntSelection") != null)
			{
			String errNumber = String.valueOf(i);
			namespace = "forErr"+errNumber;
			
			String Err = optionSource.getOption("INTMSPInCSERRIntSelection").getSelection().getName();
			
			key = "Type";
			value = "err" + errNumber + "Value";
			globles.add(new Global(namespace, key, value));
			
				if(Err.equals("INTMSPICSERR" + errNumber)){
					key = "ERR"+ errNumber;
					String selectNumber = optionSource.getOption("errpriority").getSelection().getId()
					.substring(5).trim();
					if(Integer.valueOf(selectNumber).intValue() == 0)
					{
						value = "_INT_PRIORITY_HIGHEST";
					}
					else if (Integer.valueOf(selectNumber).intValue() == 15)
					{
						value = "_INT_PRIORITY_LOWEST";
					}
					else
					{
						value = "_INT_PRIORITY_LEVEL"+selectNumber;
					}
					globles.add(new Global(namespace, key, value));
				}
		   }
		}

		return globles;
	}
	
    /**
     * Decides whether a binding gets a callback entry: an ID ending in TX, RX or ERR reads
     * transmitcallback, receivecallback or errorcallback and is enabled when that selection's ID
     * equals EnableItem; any other ending, such as FE, returns true without reading an option.
     */
    private boolean getCallbackEnable(String bindingId){
    	IAllocatableOptionSource options = 
		this.getAllocatable().getAdapter(IAllocatableOptionSource.class);
    	IOption option = null;
    	if (bindingId.endsWith("TX")) {
    		option = options.getOption("transmitcallback");
		}else if (bindingId.endsWith("RX")){
			option = options.getOption("receivecallback");
		}else if (bindingId.endsWith("ERR")){
			option = options.getOption("errorcallback");
		}else{
			return true;
		}
    	return option.getSelection().getId().equals("EnableItem");
	    }
    
    /**
     * Returns the digits of the selected interrupt name for tx, rx, fe or err by deleting every
     * non-digit character, e.g. INTMSPICSTX3 gives 3; any other argument leaves the name empty, so
     * the result is empty too.
     */
    private String getSelectInterruptNo(String selectInterrupt){
    	IAllocatableOptionSource optionSource = 
		this.getAllocatable().getAdapter(IAllocatableOptionSource.class);
    	String selectInterruptName = "";
    	
    	if(selectInterrupt.equals("tx")){
    		selectInterruptName = optionSource.getOption("INTMSPInCSTXIntSelection").getSelection().getName();
    	}
    	else if(selectInterrupt.equals("rx")){
    		selectInterruptName = optionSource.getOption("INTMSPInCSRXIntSelection").getSelection().getName();
    	}
    	else if(selectInterrupt.equals("fe")){
    		selectInterruptName = optionSource.getOption("INTMSPInCSFEIntSelection").getSelection().getName();
    	}
    	else if(selectInterrupt.equals("err")){
    		selectInterruptName = optionSource.getOption("INTMSPInCSERRIntSelection").getSelection().getName();
    	}
    	
    	String  regEx="[^0-9]";
    	Pattern   p   =   Pattern.compile(regEx);   
    	Matcher   m   =   p.matcher(selectInterruptName);   
    	String     selectInterruptNo   =   m.replaceAll("").trim();   
    	return selectInterruptNo;
    }
    /**
     * Get interrupt number by interrupt function.
     * 
     * @param interruptFunctionID
     * @param project
     * @return interrupt number.
     */
    private String getInterruptNumber(String interruptFunctionID, ISMCProject project)
    {
    	ServiceReader<IInterruptInformationService, IInterruptInformationServiceEntry> getInterruptInfoService =(new ServiceReader<IInterruptInformationService, IInterruptInformationServiceEntry>(
				IInterruptInformationService.class) {

			@Override
			protected IInterruptInformationServiceEntry operation(
					IInterruptInformationService service) {
				return service.getServiceEntry(project);
			}
		});
		// Only the first element of the function's interrupt collection is used; an empty
		// collection makes toArray()[0] throw ArrayIndexOutOfBoundsException.
		IInterruptInformation intInfo = (IInterruptInformation) (getInterruptInfoService.run())
				.getFunction(interruptFunctionID).getInterrupts().toArray()[0];

		return String.valueOf(intInfo.getNumber());
    }
}
