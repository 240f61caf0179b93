/*
 * Builds the tags for a generated C header on top of those made by the base class. After the base
 * tags are made, it adds one sub-tag per interrupt vector number from 0 to 59 under the template's
 * top tag. Each sub-tag carries a type name. When the project's interrupt information has an entry
 * for that number, it also carries a vector address and the name of the bound handler. It also
 * adds include globals to the globals the base class returns.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78f23f24.code;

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

public class RL78F23F24GeneralHeadCode extends GeneralCHeadCode {

	private ISMCProject project;

	private int intCount;

	public RL78F23F24GeneralHeadCode(ISMCProject project) {
		super(project);
		this.project = project;
	}

	@Override
	protected void generateTags(Template codeTemplate, Globals globles) {

		super.generateTags(codeTemplate, globles);

		// The vector count is set here, before setParseInterrupt runs, because the loop inside it
		// reads this field; 60 gives vectors 0 to 59.
		intCount = 60;

		TagDictionary topTag = codeTemplate.getSymbolTable().getTopTag();
		Map<String, TagDictionary> subTags = codeTemplate.getSymbolTable()
				.getSubTag();
		setParseInterrupt(topTag, subTags, globles.getGlobals());
	}

	private void setParseInterrupt(final TagDictionary topTag,
			final Map<String, TagDictionary> subTags,
			final Map<String, Global> globles) {
		final ServiceWriter<IInterruptInformationService> parseInterrupt = new ServiceWriter<IInterruptInformationService>(
				IInterruptInformationService.class) {

			@Override
			protected void operation(IInterruptInformationService service) {
				IInterruptInformationServiceEntry intInforServiceEntry = service
						.getServiceEntry(project);

				String intKey = "type";
				String funcKey = "function";

				// For num 5 the tag is named "INTVector.Interrupt5" and its type is "interrupt5",
				// and that same name is the function value unless a handler is found.
				for (int num = 0; num < intCount; num++) {

					String tagName = "INTVector.Interrupt" + Integer.toString(num);
					TagDictionary subtag = new TagDictionary(tagName);
					String intValue = "interrupt"
							+ Integer.toString(num);
					subtag.addTag(intKey, intValue);
					String funValue = intValue;

					// Interrupt information is looked up by the decimal string of the number.
					// Without an entry the sub-tag gets no "intAdress" and keeps the default
					// function name.
					if (intInforServiceEntry.getInterrupt(Integer
							.toString(num)) != null) {
						IRL78InterruptInformation intinfo = (IRL78InterruptInformation) intInforServiceEntry
								.getInterrupt(Integer.toString(num));
						// Only the two characters at index 3 and 4 of the vector address string
						// are kept, so the string must be at least five characters long; if they
						// are "1A" the tag value is "0x1AU".
						String addr = "0x"
								+ intinfo.getVectorAddress()
										.substring(3, 5)
								+ "U";
						subtag.addTag("intAdress",
								addr);
						Collection<IInterruptFunction> functions = intinfo
								.getFunctions();
						funValue = getInterruptFunction(functions, num, globles);
						// An empty string means no function had a handler binding, so the default
						// "interruptN" name is used.
						if ("".equals(funValue)) {
							funValue = intValue;
						
						}
					}
					subtag.addTag(funcKey, funValue);
					subtag.setParent(topTag);
					// Sub-tags are keyed by name, so an existing sub-tag with the same name in the
					// map is replaced.
					subTags.put(subtag.getName(), subtag);
				}
			}

		};
		parseInterrupt.run();
	}

	/**
	 * Goes through every function and, for each one with effective bindings, takes the first
	 * binding in the collection's order. If that binding adapts to IInterruptHandler, its handler
	 * name overwrites the result, so the last such function wins. Returns "" when none match.
	 */
	String getInterruptFunction(Collection<IInterruptFunction> functions, int number, Map<String,Global> globles){
		String interruptFun = "";

		for (IInterruptFunction function : functions) {
			Collection<IInterruptBinding> bindings = getEffectiveIntBinding(function.getId());
			if (!bindings.isEmpty()) {
				IInterruptBinding binding = (IInterruptBinding)bindings.toArray()[0];
				if (binding.getAdapter(IInterruptHandler.class) != null) {
					interruptFun = 	binding.getAdapter(IInterruptHandler.class).getHandler();
					}
				}
			}
	return interruptFun;
	}
	
	/**
	 * Reads through IInterruptService the bindings that take effect for one function id in this
	 * project.
	 */
	protected Collection<IInterruptBinding> getEffectiveIntBinding(
			final String functionId) {

		ServiceReader<IInterruptService, Collection<IInterruptBinding>> getIntBinding = new ServiceReader<IInterruptService, Collection<IInterruptBinding>>(
				IInterruptService.class) {

			@Override
			protected Collection<IInterruptBinding> operation(
					IInterruptService service) {
				IInterruptServiceEntry interruptServiceEntry = service
						.getServiceEntry(project);
				return interruptServiceEntry.getEffectiveBindings(functionId);
			}
		};

		Collection<IInterruptBinding> bindings = getIntBinding
				.run();

		return bindings;
	}

	@Override
	public Collection<Global> getGlobal() {
		// The base globals are copied into a new list so the include globals can be appended to
		// it.
		Collection<Global> globles = new LinkedList<Global>(
				super.getGlobal());
		addHeaderFileGlobal(globles);
		return globles;
	}

	private void addHeaderFileGlobal(Collection<Global> globles) {

		String namespace = "Include";
		String key = "Type";
		String value = "Include";
		globles.add(new Global(namespace, key, value));

		// Files whose name contains "r_cg_interrupt_handlers" get only the general Include global.
		// Any other file also gets an "Include.<name>" namespace with type ImportCommon and the
		// header "<name>.<extension>".
		if (!getFileName().contains("r_cg_interrupt_handlers")) {
			namespace = "Include." + getFileName();
			key = "Type";
			value = "ImportCommon";
			globles.add(new Global(namespace, key, value));

			key = "Header";
			value = getFileName() + "." + getFileExtend();
			globles.add(new Global(namespace, key, value));
		}
	}

}
