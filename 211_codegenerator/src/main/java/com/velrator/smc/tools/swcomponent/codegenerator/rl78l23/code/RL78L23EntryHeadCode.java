/*
 * Generates a C header whose template gets one "INTVector.InterruptN" subtag for each interrupt
 * number from 0 to 61. Each subtag carries a type name, a vector address byte when the device
 * knows that interrupt, and the handler function bound to it. When no handler is bound, the
 * function falls back to the type name. It also adds include globals so the header can be imported
 * under its own namespace, except for the interrupt handlers header.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78l23.code;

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

public class RL78L23EntryHeadCode extends GeneralCHeadCode {

	private ISMCProject project;
	
	/**
	 * This field is assigned in generateTags, not in the constructor, so it is still 0 until that
	 * method runs. setParseInterrupt depends on that order.
	 */
	private int intCount;
	
	public RL78L23EntryHeadCode(ISMCProject project) {
		super(project);
		this.project = project;
	}
	
	protected void generateTags(Template codeTemplate, Globals globles){
		// The parent tags are built first. Any subtag the parent put under an INTVector name is
		// then replaced by the put calls below.
		super.generateTags(codeTemplate, globles);
		
		intCount = 62;
		TagDictionary topTag = codeTemplate.getSymbolTable().getTopTag();
		Map<String, TagDictionary> subTags = codeTemplate.getSymbolTable().getSubTag();
		setParseInterrupt(topTag, subTags, globles.getGlobals());
	}
	
	private void setParseInterrupt(final TagDictionary topTag,
			final Map<String, TagDictionary> subTags, final Map<String, Global> globles){
		
		ServiceWriter<IInterruptInformationService> parseInterrupt = new ServiceWriter<IInterruptInformationService>(
				IInterruptInformationService.class) {

			protected void operation(IInterruptInformationService service) {
				IInterruptInformationServiceEntry intInforServiceEntry = service
						.getServiceEntry(project);
				String intKey = "type";
				String funcKey = "function";
				// Every number from 0 to intCount - 1 gets a subtag, including numbers the device
				// does not know. Those keep only their type, and their function is set to
				// "interruptN".
				for (int num = 0; num < intCount; num++) {
					String tagName = "INTVector.Interrupt" + Integer.toString(num);
					TagDictionary subtag = new TagDictionary(tagName);
					String intValue = "interrupt" + Integer.toString(num);
					subtag.addTag(intKey, intValue);
					String funValue = intValue;
					if (intInforServiceEntry.getInterrupt(Integer.toString(num)) != null) {
						// The cast assumes the device's interrupt information is RL78-specific.
						// Any other implementation raises ClassCastException here.
						IRL78InterruptInformation intinfo = (IRL78InterruptInformation) intInforServiceEntry
								.getInterrupt(Integer.toString(num));
						// Takes characters 3 and 4 of the vector address string. For example, if
						// those two characters are "1C", the tag becomes "0x1CU". An address
						// shorter than 5 characters throws StringIndexOutOfBoundsException.
						String addr = "0x"
								+ intinfo.getVectorAddress().substring(3, 5)
								+ "U";
						subtag.addTag("intAdress", addr);
						Collection<IInterruptFunction> functions = intinfo.getFunctions();
						funValue = getInterruptFunction(functions, num, globles);
						// An empty result means no function had a handler, so the subtag falls
						// back to "interruptN".
						if("".equals(funValue)) {
							funValue = intValue;
						}
					}
					subtag.addTag(funcKey, funValue);
					subtag.setParent(topTag);
					// Map.put replaces any existing subtag with the same name, so these entries
					// win over ones made earlier.
					subTags.put(subtag.getName(), subtag);
				}

			}
		};
		parseInterrupt.run();
	}
	
	/**
	 * Every function is checked, and a later function with a handler overwrites an earlier one.
	 * The result is the last handler found, or "" if none. The number and globles arguments are
	 * not read.
	 */
	String getInterruptFunction(Collection<IInterruptFunction> functions, int number, Map<String, Global> globles){
		String interruptFun = "";
		for(final IInterruptFunction function : functions){
			Collection<IInterruptBinding> bindings = getEffectiveIntBinding(function.getId());
			if(!bindings.isEmpty()){
				// Only the first binding in iteration order is looked at. Any others for the same
				// function are ignored.
				IInterruptBinding binding = (IInterruptBinding) bindings.toArray()[0];
				if(binding.getAdapter(IInterruptHandler.class) != null){
					interruptFun = binding.getAdapter(IInterruptHandler.class).getHandler();
				}
			}
		}
		return interruptFun;
	}
	
	protected Collection<IInterruptBinding> getEffectiveIntBinding(final String functionId){
		ServiceReader<IInterruptService, Collection<IInterruptBinding>> getIntBinding = new ServiceReader<IInterruptService, Collection<IInterruptBinding>>(IInterruptService.class){

			@Override
			protected Collection<IInterruptBinding> operation(IInterruptService service) {
				IInterruptServiceEntry interruptServiceEntry = service.getServiceEntry(project);
				return interruptServiceEntry.getEffectiveBindings(functionId);
			}
		};
		return getIntBinding.run();
	}
	
	@Override
	public Collection<Global> getGlobal() {
		// The parent's globals are copied into a new list, so the additions below do not touch the
		// collection that super.getGlobal returned.
		Collection<Global> globles = new LinkedList<Global>(super.getGlobal());
		addHeaderFileGlobal(globles);
		return globles;
	}

	private void addHeaderFileGlobal(Collection<Global> globles) {
		String namespace = "Include";
		String key = "Type";
		String value = "Include";
		globles.add(new Global(namespace, key, value));
		// Every file gets the plain Include entry. For example, a file named r_cg_rtc_common also
		// gets namespace "Include.r_cg_rtc_common" with Type ImportCommon2 and HeaderCommon2 set
		// to the name plus "." plus getFileExtend().
		if(!this.getFileName().contains("r_cg_interrupt_handlers")){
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
