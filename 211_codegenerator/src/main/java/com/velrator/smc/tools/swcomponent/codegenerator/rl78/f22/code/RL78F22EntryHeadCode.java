/*
 * Extends the general C header code generator for an RL78 F22 target in two ways. First,
 * generateTags adds one INTVector.Interrupt<n> subtag per vector number 0 to 59, with type
 * "interrupt<n>", the bound handler name or that type as the function, and, where the device lists
 * the interrupt, a byte taken from its vector address. Second, getGlobal appends include globals
 * to those of the base class, adding a per-file header include for files whose name does not
 * contain r_cg_interrupt_handlers. Handler names are resolved through the project's interrupt
 * information and interrupt services.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.f22.code;

import com.velrator.smc.content.Global;
import com.velrator.smc.content.Globals;
import com.velrator.smc.device.rl78.interrupt.IRL78InterruptInformation;
import com.velrator.smc.parser.tagstrategy.TagDictionary;
import com.velrator.smc.parser.template.Template;
import com.velrator.smc.service.device.interruptinformation.IInterruptFunction;
import com.velrator.smc.service.device.interruptinformation.IInterruptInformationService;
import com.velrator.smc.service.device.interruptinformation.IInterruptInformationServiceEntry;
import com.velrator.smc.service.interrupt.IInterruptBinding;
import com.velrator.smc.service.interrupt.IInterruptHandler;
import com.velrator.smc.service.interrupt.IInterruptService;
import com.velrator.smc.service.interrupt.IInterruptServiceEntry;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.codegenerator.code.GeneralCHeadCode;
import com.velrator.smc.tools.swcomponent.utility.ServiceReader;
import com.velrator.smc.tools.swcomponent.utility.ServiceWriter;

import java.util.Collection;
import java.util.LinkedList;
import java.util.Map;

public class RL78F22EntryHeadCode extends GeneralCHeadCode
{
	private ISMCProject project;
	/**
	 * Stays 0 until generateTags sets it, so the vector loop produces nothing before that call.
	 */
	private int intCount;
	
	public RL78F22EntryHeadCode(ISMCProject project)
	{
		super(project);
		this.project = project;
	}
	
	@Override
	protected void generateTags(Template codeTemplate,Globals globles) 
	{
		// The base tags are generated before the symbol table is read and extended.
		super.generateTags(codeTemplate,globles);
		
        this.intCount = 60;
        
        TagDictionary topTag = codeTemplate.getSymbolTable().getTopTag();
        Map<String, TagDictionary> subTags = codeTemplate.getSymbolTable().getSubTag();
        
        setParseInterrupt(topTag,subTags,globles.getGlobals());
	}

	private void setParseInterrupt(final TagDictionary topTag,final Map<String, TagDictionary> subTags,final Map<String, Global> globles) 
	{
        final ServiceWriter<IInterruptInformationService> parseInterrupt = new ServiceWriter<IInterruptInformationService>(IInterruptInformationService.class)
        {
            @Override
            protected void operation(IInterruptInformationService service)
            {
                IInterruptInformationServiceEntry intInforServiceEntry = service.getServiceEntry(RL78F22EntryHeadCode.this.project);
                String intKey = "type";
                String funcKey = "function";
                
                for(int num = 0 ; num < RL78F22EntryHeadCode.this.intCount ; num++)
                {
                    String tagName = "INTVector.Interrupt"+Integer.toString(num);

                	TagDictionary subtag = new TagDictionary(tagName);
                	
                    String intValue = "interrupt" + Integer.toString(num);
                    subtag.addTag(intKey, intValue);

                	String funValue = intValue;
                    
                    if(intInforServiceEntry.getInterrupt(Integer.toString(num)) == null)
                    {
                        //do nothing
                    }
                    else
                    {
                        // The cast expects the device entry to supply RL78 interrupt information;
                        // any other implementation throws ClassCastException.
                        IRL78InterruptInformation intinfo = (IRL78InterruptInformation)intInforServiceEntry.getInterrupt(Integer.toString(num));
                        
                        // set address information
                        String addr = "0x" + intinfo.getVectorAddress().substring(3,5) + "U";
                        // The address tag uses the characters at indices 3 and 4 of the vector
                        // address, so "0x12345" gives "0x23U"; a string shorter than 5 characters
                        // throws. The tag is set only for vectors the device lists.
                        subtag.addTag("intAdress", addr);

                        Collection<IInterruptFunction> functions = intinfo.getFunctions();

                        funValue = getInterruptFunction(functions,num,globles);
                        
                        if("".equals(funValue))
                        {
                            funValue = intValue;
                        }                  
                    }
                    
                    // Vectors without device information keep the default function "interrupt<n>"
                    // and get no intAdress tag.
                    subtag.addTag(funcKey, funValue);
                    
                    String subTagKey = subtag.getName();
    				subtag.setParent(topTag);
    				subTags.put(subTagKey, subtag);
                }
            }};
            
        parseInterrupt.run();
    }

    /**
     * Returns the handler from the first effective binding of the last function whose binding has
     * an IInterruptHandler adapter, or "" if there is none.
     */
    String getInterruptFunction(Collection<IInterruptFunction> functions,int number,final Map<String, Global> globles)
    {
    	String interruptFun = "";
    	
        for(IInterruptFunction function:functions)
        {
            String functionId = function.getId();
            Collection<IInterruptBinding> bindings = getEffectiveIntBinding(functionId);
            if(!bindings.isEmpty())
            {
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
     * Looks up the effective bindings of one function ID in the project's interrupt service entry
     * through a ServiceReader.
     */
    protected Collection<IInterruptBinding> getEffectiveIntBinding(final String functionId)
    {
        ServiceReader<IInterruptService, Collection<IInterruptBinding>> getIntBinding = new ServiceReader<IInterruptService, Collection<IInterruptBinding>>(IInterruptService.class)
        {
            @Override
            protected Collection<IInterruptBinding> operation(IInterruptService service)
            {
                IInterruptServiceEntry interruptServiceEntry =  service.getServiceEntry(RL78F22EntryHeadCode.this.project);

                return interruptServiceEntry.getEffectiveBindings(functionId);
            }
        };

        return getIntBinding.run();
    }
    
  @Override
  public Collection<Global> getGlobal()
  {
	  // Copies the base globals into a new list, so the additions below do not alter the base
	  // collection.
	  Collection<Global> globles = new LinkedList<Global>(super.getGlobal());
	  this.addHeaderFileGlobal(globles);
      
	  return globles;
  }
    
  /**
   * Always adds Include/Type = "Include".
   */
  private void addHeaderFileGlobal(Collection<Global> globles)
  {
	  String namespace = "Include";
	  String key = "Type";
	  String value = "Include";
	  globles.add(new Global(namespace, key, value));
	  
	  if(!this.getFileName().contains("r_cg_interrupt_handlers"))//irq include irq file only 
	  {
		  namespace = "Include" + "." + this.getFileName();
		  key = "Type";
		  value = "ImportCommon2";
		  globles.add(new Global(namespace, key, value));
		  
		  // For a file named r_cg_foo with extension h, this stores "r_cg_foo.h" under namespace
		  // Include.r_cg_foo.
		  key = "HeaderCommon2";
		  value = this.getFileName() + "." + this.getFileExtend();
		  globles.add(new Global(namespace, key, value));
	  }
  }
}
