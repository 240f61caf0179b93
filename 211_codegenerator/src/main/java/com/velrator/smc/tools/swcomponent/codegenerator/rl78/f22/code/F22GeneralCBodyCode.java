/*
 * Extends the general C body code generator with extra template tags for an RL78 F22 target. After
 * the base class fills its tags, generateTags derives several values from the OCD compiler-setting
 * subtag and from the option-byte globals. These are a comma-separated security ID byte list, an
 * LVD option byte with bit 4 taken from the clock-monitor setting, trace and hot-plugin range
 * parts, and a hex CGC option byte with placeholder bits resolved from the RESOUTB setting. Last
 * it adds one INTVector.Interrupt<n> subtag per vector number, filling each function name from the
 * project's interrupt bindings through the interrupt information and interrupt services.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.f22.code;

import com.velrator.smc.content.Global;
import com.velrator.smc.content.Globals;
import com.velrator.smc.parser.tagstrategy.TagDictionary;
import com.velrator.smc.parser.template.Template;
import com.velrator.smc.service.device.interruptinformation.IInterruptFunction;
import com.velrator.smc.service.device.interruptinformation.IInterruptInformation;
import com.velrator.smc.service.device.interruptinformation.IInterruptInformationService;
import com.velrator.smc.service.device.interruptinformation.IInterruptInformationServiceEntry;
import com.velrator.smc.service.interrupt.IInterruptBinding;
import com.velrator.smc.service.interrupt.IInterruptHandler;
import com.velrator.smc.service.interrupt.IInterruptService;
import com.velrator.smc.service.interrupt.IInterruptServiceEntry;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.codegenerator.code.GeneralCBodyCode;
import com.velrator.smc.tools.swcomponent.utility.ServiceReader;
import com.velrator.smc.tools.swcomponent.utility.ServiceWriter;

import java.util.Collection;
import java.util.Locale;
import java.util.Map;

/**
 * The tags are only added when generateTags runs, so the template must reach this override for
 * them to exist.
 */
public class F22GeneralCBodyCode extends GeneralCBodyCode
{
	private ISMCProject project;
	/**
	 * The number of interrupt vector subtags to emit; numbers 0 up to intCount - 1 are produced.
	 */
	private int intCount;
	
	 /**
	  * The namespaces and keys below address values in the Globals store and the template subtag
	  * map; the namespace strings double as subtag map keys.
	  */
	 private static String userOptionBytenamespace = "OptionByte.user_optionByte";
	 private static String ocdCompilerSettingNamespace = "CompilerSetting.OCD_page";
	 private static String cgcKey = "CGC";
	 private static String traceAddressRange = "TraceRange";
	 private static String hotPluginAddressRange = "HotPluginRange";
	 private static String lvdKey  = "LVD";
	 private static String clockMonitorKey = "clockMonitorValue";
	 private static String llvmLVD = "llvmLVD";
	 
	public F22GeneralCBodyCode(ISMCProject project)
	{
		super(project);
		this.project = project;
		
		// The value 60 yields vector subtags INTVector.Interrupt0 through INTVector.Interrupt59.
		this.intCount = 60;
	}
	
	@Override
	protected void generateTags(Template codeTemplate,Globals globles) 
	{
		// The base class runs first, so the OCD subtag it builds and the symbol table are in place
		// before this method reads them.
		super.generateTags(codeTemplate,globles);
	
		TagDictionary topTag = codeTemplate.getSymbolTable().getTopTag();
        Map<String, TagDictionary> subTags = codeTemplate.getSymbolTable().getSubTag();
        
        if(subTags.containsKey(ocdCompilerSettingNamespace))
        {
        	TagDictionary subtag = subTags.get(ocdCompilerSettingNamespace);
        	// SerID is read as a string of hex digit pairs, or "-" when no ID is set.
        	String securityID = subtag.getTagValue("SerID");
        	
        	//format ID value
        	if(!securityID.equals("-"))
        	{
        		StringBuilder llvmSecID = new StringBuilder();
        		char[] securityChars = securityID.toCharArray();
        		// Each pair of characters becomes one C byte literal, and an odd trailing
        		// character is ignored. For example, "a1B2" gives "0xA1U,0xB2U,".
        		for(int i = 0; i < securityChars.length / 2; i++)
        		{
        			llvmSecID.append("0x" + (String.valueOf("" + securityChars[i*2] + securityChars[i*2 + 1]).toUpperCase(Locale.ENGLISH)) + "U,");
        		}
        		
        		// Drops the trailing comma left by the loop, so "0xA1U,0xB2U," becomes
        		// "0xA1U,0xB2U".
        		subtag.addTag("llvmSecrityID", llvmSecID.toString().substring(0, llvmSecID.toString().length() -1));
        	}
        	else
        	{
        		// With no ID set, the tag defaults to sixteen zero bytes.
        		subtag.addTag("llvmSecrityID", "0x00U,0x00U,0x00U,0x00U,0x00U,0x00U,0x00U,0x00U,0x00U,0x00U,0x00U,0x00U,0x00U,0x00U,0x00U,0x00U");
        	}
        	
        	//add llvm LVD
        	String resultHexString = "";
        	// The LVD option byte is parsed as hexadecimal, and a non-hex value throws
        	// NumberFormatException.
        	if(globles.containsGlobal(userOptionBytenamespace, lvdKey))
        	{
            	String lvdValue = globles.getGlobal(userOptionBytenamespace, lvdKey).getValue();
            	int decimalValue = Integer.parseInt(lvdValue, 16);
            	if(globles.containsGlobal(ocdCompilerSettingNamespace, clockMonitorKey))
            	{
            		String clockMonitorValue =  globles.getGlobal(ocdCompilerSettingNamespace, clockMonitorKey).getValue();
            		int result;
            		if("True".equalsIgnoreCase(clockMonitorValue))
            		{
            			// Sets bit 4 when the clock monitor is on; for example, LVD "2A" (42) | 16
            			// = 58 gives "3A".
            			result = decimalValue | 16;
            		}
            		else
            		{
            			// 239 is every bit of the low byte except 16, so this clears bit 4 and any
            			// bits above 7; for example, "3A" (58) & 239 = 42 gives "2A".
            			result = decimalValue & 239;
            		}
            		
            		// Formats as at least two uppercase hex digits; 5 becomes "05".
            		resultHexString = String.format(Locale.ENGLISH,"%02X", result);
            	}
            	
            	// When no clock-monitor setting exists, the tag is still added, but with the empty
            	// string.
            	subtag.addTag(llvmLVD, resultHexString);
        	}
        	else if(globles.containsGlobal(ocdCompilerSettingNamespace, clockMonitorKey))
        	{
        		String clockMonitorValue =  globles.getGlobal(ocdCompilerSettingNamespace, clockMonitorKey).getValue();
        		if("True".equalsIgnoreCase(clockMonitorValue))
        		{
        			// Without an LVD byte, fixed values are used that differ only in bit 4: 0xFA
        			// is 0xEA | 0x10.
        			subtag.addTag(llvmLVD, "FA");
        		}
        		else
        		{
        			subtag.addTag(llvmLVD, "EA");
        		}
        	}
        	
        	// Trace and plugin ranges are parsed only when the OCD subtag exists.
        	parseTraceAndPluginTags(subtag);
        }
        
        // Runs whether or not the OCD subtag exists, because it checks the globals itself.
        parseClockOptionByteTag(globles,subTags);
        
        // Interrupt vector subtags are added last and replace any existing subtag with the same
        // name.
        setParseInterrupt(topTag,subTags,globles.getGlobals());
	}
	
    /**
     * Each range value is split on "-", and only a value with exactly three parts has its third
     * part stored; for example, "a-b-c" stores "c" as traceRange, while "a-b" adds nothing.
     */
    private void parseTraceAndPluginTags(TagDictionary subtag)
    {
        String value = subtag.getTagValue(traceAddressRange);
        if(value != null)
        {
        	String[] infos =  value.split("-");
            if(infos.length == 3)
            {
            	subtag.addTag("traceRange", infos[2]);
            }
        }
        
        value = subtag.getTagValue(hotPluginAddressRange);
        if(value != null)
        {
        	String[] infos =  value.split("-");
            if(infos.length == 3)
            {
            	subtag.addTag("pluginRange", infos[2]);
            }
        }
    }
    
    /**
     * Resolves placeholder bits in the CGC option byte: the value is treated as a binary string,
     * each "x" is replaced by 0 when RESOUTB is "true" and by 1 otherwise, and the result is
     * written as hex to OptionC2. For example, "11x00000" gives 0xC0 when true and 0xE0 when
     * false.
     */
    private void parseClockOptionByteTag(Globals globals, Map<String, TagDictionary> subTags)
    {
        if(globals.containsGlobal(userOptionBytenamespace, cgcKey))
        {
        	String value = globals.getGlobal(userOptionBytenamespace, cgcKey).getValue();
            if(value.contains("x"))
            {
            	String resoutbsetting = "RESOUTBValue";
            	// Presence is checked in the globals, but the value is read from the OCD subtag in
            	// the template map.
            	if(globals.containsGlobal(ocdCompilerSettingNamespace, resoutbsetting))
            	{
            		TagDictionary subtag = subTags.get(ocdCompilerSettingNamespace);
                    String resOutValue = subtag.getTagValue(resoutbsetting);
                    if("true".equalsIgnoreCase(resOutValue))
                    {
                    	value = value.replace("x", "0");
                    }
                    else
                    {
                    	value = value.replace("x", "1");
                    }
                    
                    // Long.parseLong with radix 2 throws NumberFormatException if any character
                    // other than 0 or 1 remains after the replacement.
                    String hexInput = String.format("%02X", Long.parseLong(value, 2));
                    
                    subtag.addTag("OptionC2", hexInput);
            	}
            }
        }
    }

	/**
	 * Runs inside a ServiceWriter on the interrupt information service. For each vector number it
	 * builds a subtag with type "interrupt<n>" and function set to the bound handler name, falling
	 * back to "interrupt<n>" when the device lists no interrupt for that number or no handler is
	 * bound.
	 */
	private void setParseInterrupt(final TagDictionary topTag,final Map<String, TagDictionary> subTags,final Map<String, Global> globles) 
	{
        final ServiceWriter<IInterruptInformationService> parseInterrupt = new ServiceWriter<IInterruptInformationService>(IInterruptInformationService.class)
        {
            @Override
            protected void operation(IInterruptInformationService service)
            {
                IInterruptInformationServiceEntry intInforServiceEntry = service.getServiceEntry(F22GeneralCBodyCode.this.project);
                String intKey = "type";
                String funcKey = "function";
                
                for(int num = 0 ; num < F22GeneralCBodyCode.this.intCount ; num++)
                {
                    String tagName = "INTVector.Interrupt"+Integer.toString(num);

                	TagDictionary subtag = new TagDictionary(tagName);
                	
                    String intValue = "interrupt" + Integer.toString(num);
                    subtag.addTag(intKey, intValue);

                	String funValue = intValue;
                    
                    // Interrupts are looked up by the decimal vector number as a string, for
                    // example "7".
                    if(intInforServiceEntry.getInterrupt(Integer.toString(num)) == null)
                    {
                        //do nothing
                    }
                    else
                    {
                        IInterruptInformation intinfo = intInforServiceEntry.getInterrupt(Integer.toString(num));
                        
                        Collection<IInterruptFunction> functions = intinfo.getFunctions();

                        funValue = getInterruptFunction(functions,globles);
                        // An empty result means no function of this interrupt had a bound handler.
                        if("".equals(funValue))
                        {
                            funValue = intValue;
                        }                  
                    }
                    
                    subtag.addTag(funcKey, funValue);
                    
                    String subTagKey = subtag.getName();
    				// The parent is set and the subtag is stored under its own name, so a later
    				// subtag with the same name overwrites an earlier one.
    				subtag.setParent(topTag);
    				subTags.put(subTagKey, subtag);
                }
            }};
            
        parseInterrupt.run();
    }
	
    /**
     * Walks every function of the interrupt and returns the handler from the first effective
     * binding of the last function whose binding has an IInterruptHandler adapter; it returns ""
     * if there is none.
     */
    String getInterruptFunction(Collection<IInterruptFunction> functions,final Map<String, Global> globles)
    {
    	String interruptFun = "";
    	
        for(IInterruptFunction function:functions)
        {
            String functionId = function.getId();
            Collection<IInterruptBinding> bindings = getEffectiveIntBinding(functionId);
            if(!bindings.isEmpty())
            {
                // Only the first binding in the collection's iteration order is considered.
                IInterruptBinding binding = (IInterruptBinding)bindings.toArray()[0];
                
                if(binding.getAdapter(IInterruptHandler.class) != null)
                {
                    interruptFun = binding.getAdapter(IInterruptHandler.class).getHandler();
                }
            }
        }
        
        return interruptFun;
    }
    
    /**
     * Reads the effective bindings for one function ID from the project's interrupt service entry
     * through a ServiceReader, and returns what run produces.
     */
    protected Collection<IInterruptBinding> getEffectiveIntBinding(final String functionId)
    {
        ServiceReader<IInterruptService, Collection<IInterruptBinding>> getIntBinding = new ServiceReader<IInterruptService, Collection<IInterruptBinding>>(IInterruptService.class)
        {
            @Override
            protected Collection<IInterruptBinding> operation(IInterruptService service)
            {
                IInterruptServiceEntry interruptServiceEntry =  service.getServiceEntry(F22GeneralCBodyCode.this.project);

                return interruptServiceEntry.getEffectiveBindings(functionId);
            }
        };

        return getIntBinding.run();
    }
}
