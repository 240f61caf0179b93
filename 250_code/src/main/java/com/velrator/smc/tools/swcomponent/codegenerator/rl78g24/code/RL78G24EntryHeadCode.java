/*
 * Extends the general C header generation for RL78/G24 interrupt entries: generateTags adds one
 * sub-tag per vector number 0 to 59 with the type name, the handler bound to it and, where the
 * device knows the vector, a short address literal. The handler lookup goes through the interrupt
 * information service and then the interrupt service for the same project. getGlobal appends
 * include globals to the base ones, with extra header entries for files other than the interrupt
 * handlers file.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78g24.code;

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

public class RL78G24EntryHeadCode extends GeneralCHeadCode {
	private ISMCProject project;

	/**
	 * Zero until generateTags sets it to 60; setParseInterrupt must run after that or no vector
	 * tags are made.
	 */
	private int intCount;

	public RL78G24EntryHeadCode(ISMCProject project) {
		super(project);

		this.project = project;

	}

	@Override
	protected void generateTags(Template codeTemplate, Globals globles) {
		super.generateTags(codeTemplate, globles);

		intCount = 60;

		TagDictionary topTag = codeTemplate.getSymbolTable().getTopTag();
		Map<String, TagDictionary> subTags = codeTemplate.getSymbolTable()	.getSubTag();

		setParseInterrupt(topTag, subTags, globles.getGlobals());
	}

	private void setParseInterrupt(final TagDictionary topTag, final Map<String, TagDictionary> subTags, final Map<String, Global> globles) {

		ServiceWriter<IInterruptInformationService> parseInterrupt = new ServiceWriter<IInterruptInformationService>(	IInterruptInformationService.class) {

			@Override
			protected void operation(IInterruptInformationService service) {
				
				IInterruptInformationServiceEntry intInforServiceEntry = service.getServiceEntry(project);
				
				String intKey = "type";
				String funcKey = "function";
				
				for (int num = 0; num < intCount; num++) {

					String tagName = "INTVector.Interrupt" + Integer.toString(num);

					TagDictionary subtag = new TagDictionary(tagName);

					String intValue = "interrupt" + Integer.toString(num);
					
					subtag.addTag(intKey,intValue);

					String funValue = intValue;

					
					if (intInforServiceEntry.getInterrupt(Integer.toString(num))!= null)
					{					
						// The cast requires the device's interrupt information to be the RL78
						// type; any other type throws ClassCastException.
						IRL78InterruptInformation intinfo = (IRL78InterruptInformation) intInforServiceEntry.getInterrupt(Integer.toString(num));
						
						// Keeps the fourth and fifth characters of the vector address, so the
						// address string needs at least five; if they are "1C" the tag is "0x1CU".
						String addr = "0x" + intinfo.getVectorAddress().substring(3, 5) + "U";
						subtag.addTag("intAdress",addr);
						Collection<IInterruptFunction> functions = intinfo.getFunctions();
						
						funValue = getInterruptFunction(functions, num, globles);
						
						if ("".equals(funValue)) {
							funValue = intValue;
						}
					}
					subtag.addTag(funcKey, funValue);

					subtag.setParent((topTag));
					subTags.put(subtag.getName(), subtag);
				}
			}
		};
		parseInterrupt.run();
	}
	
	/**
	 * Same rule as the body generator's lookup: the last function whose first effective binding
	 * has a handler wins, and an empty string means none had one.
	 */
	String getInterruptFunction(Collection<IInterruptFunction> functions , int number , Map<String, Global> globles )
	{
		String interruptFun = "";
		for(IInterruptFunction function : functions)
		{
			Collection<IInterruptBinding> bindings = getEffectiveIntBinding(function.getId());
			if (!bindings.isEmpty()) {
				IInterruptBinding binding = (IInterruptBinding) bindings.toArray()[0];

				if (binding.getAdapter(IInterruptHandler.class) != null) {

					interruptFun = binding.getAdapter(IInterruptHandler.class).getHandler();
				}

			}
			
		}
		return interruptFun;
	}
	
	/**
	 * Effective bindings for a function id, read from this project's interrupt service entry.
	 */
	protected Collection<IInterruptBinding> getEffectiveIntBinding(
			final String functionId)
	{


		ServiceReader<IInterruptService, Collection<IInterruptBinding>> getIntBinding = new ServiceReader<IInterruptService, Collection<IInterruptBinding>>(
				IInterruptService.class) {

			@Override
			protected Collection<IInterruptBinding> operation(
					IInterruptService service) {

				IInterruptServiceEntry interruptServiceEntry = service.getServiceEntry(project);

				return interruptServiceEntry.getEffectiveBindings(functionId);

			}

		};
		return getIntBinding.run();
	}
	
	@Override
	public Collection<Global> getGlobal() 
	{
		// Copies the base globals into a new list so the additions do not go into the collection
		// the base class returned.
		Collection<Global> globles = new LinkedList<Global>(super.getGlobal());
		addHeaderFileGlobal(globles);
		return globles;
		
	
	}
	
	private void addHeaderFileGlobal(Collection<Global> globles) 
	{
		String namespace = "Include";
		String key = "Type";
		String value = "Include";
		
		globles.add(new Global(namespace, key, value));

		
		if(!getFileName().contains("r_cg_interrupt_handlers"))
		{
			namespace = "Include." + getFileName();
			key = "Type";
			value = "ImportCommon2";		
			globles.add(new Global(namespace, key, value));

			key = "HeaderCommon2";
			value = getFileName() + "." + getFileExtend();
			globles.add(new Global(namespace, key, value));
		}

	}

}
