/*
 * Builds one interrupt-vector sub-tag per vector number in the code template's symbol table, after
 * the tags the C body base class generates. generateTags first runs the superclass, then picks the
 * vector count from the platform group, then passes each vector number through the interrupt
 * information service. For a vector that has information, the handler name comes from an effective
 * interrupt binding, a user-defined global, or the default eiint name. The RTOS selection and the
 * per-vector OS-management globals decide whether a binding's handler may be used. The intUsed
 * field carries the chosen function index from getInterruptFunction back to the loop.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850f1kms1s4.code;

import com.velrator.smc.content.Global;
import com.velrator.smc.content.Globals;
import com.velrator.smc.device.rh850.interrupt.IRH850InterruptFunction;
import com.velrator.smc.device.rh850.interrupt.IRH850InterruptInformation;
import com.velrator.smc.parser.tagstrategy.TagDictionary;
import com.velrator.smc.parser.template.Template;
import com.velrator.smc.service.device.interruptinformation.IInterruptInformationService;
import com.velrator.smc.service.device.interruptinformation.IInterruptInformationServiceEntry;
import com.velrator.smc.service.interrupt.IInterruptBinding;
import com.velrator.smc.service.interrupt.IInterruptHandler;
import com.velrator.smc.service.interrupt.IInterruptService;
import com.velrator.smc.service.interrupt.IInterruptServiceEntry;
import com.velrator.smc.service.platform.PlatformUtility;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.service.toolchain.IOption;
import com.velrator.smc.service.toolchain.IToolchain;
import com.velrator.smc.service.toolchain.IToolchainService;
import com.velrator.smc.service.toolchain.IToolchainServiceEntry;
import com.velrator.smc.tools.swcomponent.code.CodeUtility;
import com.velrator.smc.tools.swcomponent.codegenerator.code.GeneralCBodyCode;
import com.velrator.smc.tools.swcomponent.utility.ServiceReader;
import com.velrator.smc.tools.swcomponent.utility.ServiceWriter;

import java.util.Collection;
import java.util.Map;

public class F1KMS1S4GeneralCode extends GeneralCBodyCode
{
  private ISMCProject project;
  /**
   * Number of vector sub-tags to emit. It is set in generateTags before setParseInterrupt reads
   * it, so vector numbers run from 0 to intCount - 1.
   */
  private int intCount;
  
  public F1KMS1S4GeneralCode(ISMCProject project)
  {
    super(project);
    this.project = project;
  }
	/**
	 * Index into the interrupt's function list whose trigger description is used.
	 * getInterruptFunction sets it only when it returns a binding's handler, so otherwise the
	 * first function's description is taken.
	 */
	private int intUsed = 0;
  
  protected void generateTags(Template codeTemplate, Globals globles)
  {
    super.generateTags(codeTemplate, globles);
    
    // The F1KMS4 and F1KMS2 groups get 377 vectors (0 to 376); any other group gets 358 (0 to
    // 357).
    if("RH850F1KMS4".equals(PlatformUtility.getPlatform(project).getGroup())
    || "RH850F1KMS2".equals(PlatformUtility.getPlatform(project).getGroup()))
    {
      intCount = 377;
    }
    else
    {
      intCount = 358;
    }
    
    TagDictionary topTag = codeTemplate.getSymbolTable().getTopTag();
    Map<String, TagDictionary> subTags = codeTemplate.getSymbolTable().getSubTag();
    // The sub-tag map is changed in place, and each vector's tag is keyed by its name, so a tag
    // already present under that name is replaced.
    setParseInterrupt(topTag, subTags, globles.getGlobals());
  }

	private void setParseInterrupt(TagDictionary topTag, Map<String, TagDictionary> subTags, Map<String, Global> globles)
  {
    ServiceWriter <IInterruptInformationService> parseInterrupt = new ServiceWriter<IInterruptInformationService>(IInterruptInformationService.class)
    {
      protected void operation(IInterruptInformationService service)
      {
        IInterruptInformationServiceEntry intInforServiceEntry = service.getServiceEntry(project);
        String key = "description";
        String funcKey = "function";
        String typeKey = "INTVector";
        for (int num = 0; num < intCount; num++)
        {
          // For vector 5 with no interrupt information, this gives tag INTVector.Interrupt5 with
          // description Reserved and function eiint5.
          String tagName = typeKey + "." + "Interrupt" + Integer.toString(num);
          String funValue = "eiint" + Integer.toString(num);
          String value;
          if(intInforServiceEntry.getInterrupt(Integer.toString(num))==null)
          {
            value = "Reserved";
          }
          else
          {
            IRH850InterruptInformation intinfo = 
                (IRH850InterruptInformation) intInforServiceEntry.getInterrupt(Integer.toString(num));
            // In init-API mode the default eiint name is kept, and no binding or user-defined
            // handler is looked up.
            if(!CodeUtility.getInitAPIMode(project))
            {
              String tmp = getInterruptFunction(intinfo, num ,globles);
              if(!"".equals(tmp))
              {
                funValue = tmp;
              }
            }
            IRH850InterruptFunction function = (IRH850InterruptFunction) ((intinfo.getFunctions())).toArray()[intUsed];
            
            value = function.getTriggerDescription();
            // Reset so the next vector starts from the first function unless getInterruptFunction
            // picks another.
            intUsed = 0;
          }
          TagDictionary subtag = new TagDictionary(tagName);
          subtag.addTag("type", "interruptCode");
          subtag.addTag(key, value);
          subtag.addTag(funcKey, funValue);
          subtag.setParent(topTag);
          subTags.put(subtag.getName(), subtag);
        }
      }
    };
    parseInterrupt.run();
  }
    /**
     * Tries each of the interrupt's functions in list order and returns the first name found, or
     * an empty string if there is none. A function with effective bindings gives the first
     * binding's handler unless the RTOS manages that vector. Failing that, a global whose id is
     * Userdefined_Info followed by a dot and the function name supplies the name.
     */
    String getInterruptFunction(IRH850InterruptInformation intinfo , int number,Map<String, Global> globles)
    {
      String interruptFun = "";
    	for(int i = 0;i != intinfo.getFunctions().size();i++)
      {
    	  IRH850InterruptFunction function = (IRH850InterruptFunction) ((intinfo.getFunctions())).toArray()[i];
          Collection<IInterruptBinding> bindings = getEffectiveIntBinding(function.getId());
          if(!bindings.isEmpty())
          {
            // The OS-management check depends only on the vector number, so it gives the same
            // answer for every function of this interrupt.
            boolean interruptOSStatus = getInterruptOSManamementStatus(Integer.toString(number),globles);
            if(!ifUseDefaultInteruptFunction(getRTOS(), interruptOSStatus))
            {
            	IInterruptBinding binding = bindings.toArray(new IInterruptBinding[0])[0];
            	interruptFun = binding.getAdapter(IInterruptHandler.class).getHandler();
            }
          }
   
            // Only a binding handler records its index in intUsed; a name taken from a
            // user-defined global returns with intUsed unchanged.
            if("".equals(interruptFun) == false)
            {
            	intUsed = i;
            	return interruptFun;
            }
            else
            {
            	String id = "Userdefined_Info." + function.getName();
            	// The search compares each Global's own id, but the value is read back with
            	// globles.get(id), so the entry must also be stored under that id as its map key.
            	for (Map.Entry<String, Global> entry : globles.entrySet())
              {
                if(entry.getValue().getId().equals(id))
                {
                	interruptFun = globles.get(id).getValue();
                	return interruptFun;
                }
              }
            }
      }
    	return interruptFun;
    }
    /**
     * Returns true only when the RTOS is RI850V4 and OS management of the vector is on. None,
     * RV850, null or any other value gives false, so the binding's handler is used.
     */
    boolean ifUseDefaultInteruptFunction(String rtos, boolean interruptOSManagement)
    {
    	boolean used = false;
    	
    	if( "None".equals(rtos) || "RV850".equals(rtos))
    	{
    		used = false;
    	}
    	
    	if( "RI850V4".equals(rtos))
    	{
    		if(interruptOSManagement == true)
    		{
    			used = true;
    		}
    		else
    		{
    			used = false;
    		}
    	}
    	return used;
    }
    boolean getInterruptOSManamementStatus(String number,Map<String, Global> globles)
    {
    	// For vector 12 the id is OS_Management_Interrupt12.Used. Only a value of exactly true
    	// counts, and a missing global means false.
    	String id = "OS_Management_Interrupt" + number + ".Used";
    	for (Map.Entry<String, Global> entry : globles.entrySet())
      {
    		if(entry.getValue().getId().equals(id))
    		{
    			if("true".equals(entry.getValue().getValue()))
    			{
    				return true;
    			}
    		}
      }
    	return false;
    }
  /**
   * Asks the project's interrupt service entry for the bindings in effect for one function id. An
   * empty result makes getInterruptFunction fall back to the user-defined lookup.
   */
  protected Collection<IInterruptBinding> getEffectiveIntBinding(String functionId)
  {
    ServiceReader<IInterruptService, Collection<IInterruptBinding>> getIntBinding = new ServiceReader<IInterruptService, Collection<IInterruptBinding>>(IInterruptService.class)
    {
      protected Collection<IInterruptBinding> operation(IInterruptService service)
      {        
        IInterruptServiceEntry interruptServiceEntry =  service.getServiceEntry(project);
        return interruptServiceEntry.getEffectiveBindings(functionId);
      }
    };
   return getIntBinding.run();
  }
  /**
   * Returns the value of the selected item of the rtos option on the project's active toolchain,
   * or null when the toolchain has no such option.
   */
  private String getRTOS()
  {
      ServiceReader<IToolchainService, IToolchain> getToolchain = new ServiceReader<IToolchainService, IToolchain>(IToolchainService.class)
      {
        @Override
        protected IToolchain operation(IToolchainService service)
            {
              IToolchainServiceEntry entry = service.getServiceEntry(project);
              return entry.getActive().getToolchain();
            }
      };
      
    IToolchain toolchain = getToolchain.run();

    IOption rtosOption = toolchain.getOption("com.velrator.smc.toolchain.option.rtos");
    if (rtosOption != null)
    {
      return rtosOption.getItem(rtosOption.getSelection()).getValue();
    }
    return null;
    
}
}
