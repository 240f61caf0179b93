/*
 * Extends the general C header code generator to add, for each of 60 interrupt vectors, a template
 * sub-tag naming its handler and vector address. It also adds include globals for the generated
 * header. generateTags lets the parent fill the symbol table first and then adds the vector
 * sub-tags. A handler is found by taking the interrupt information for the vector, then the
 * effective bindings of its functions from the interrupt service. getGlobal returns the parent's
 * globals plus the include entries.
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

public class RL78F23F24EntryHeadCode extends GeneralCHeadCode {
	private ISMCProject project;
	/**
	 * Stays zero until generateTags sets it to 60, so the vector loop builds nothing if it runs
	 * before that.
	 */
	private int intCount;

	public RL78F23F24EntryHeadCode(ISMCProject project) {
		super(project);
		this.project = project;
	}

	protected void generateTags(Template codeTemplate, Globals globles) {
		super.generateTags(codeTemplate, globles);
		// Set here rather than in the constructor, so it must be assigned before setParseInterrupt
		// below.
		intCount = 60;
		TagDictionary topTag = codeTemplate.getSymbolTable().getTopTag();
		Map<String, TagDictionary> subTags = codeTemplate.getSymbolTable().getSubTag();
		setParseInterrupt(topTag, subTags, globles.getGlobals());
	}

	private void setParseInterrupt(final TagDictionary topTag, final Map<String, TagDictionary> subTags,
			final Map<String, Global> globles) {
		ServiceWriter<IInterruptInformationService> parseInterrupt = new ServiceWriter<IInterruptInformationService>(
				IInterruptInformationService.class) {
			@Override
			protected void operation(IInterruptInformationService service) {
				IInterruptInformationServiceEntry intInforServiceEntry = service
						.getServiceEntry(RL78F23F24EntryHeadCode.this.project);
				String intKey = "type";
				String funcKey = "function";
				for (int num = 0; num < intCount; num++) {
					String tagName = "INTVector.Interrupt" + Integer.toString(num);
					TagDictionary subtag = new TagDictionary(tagName);

					// Set the name of interrupt
					String intValue = "interrupt" + Integer.toString(num);
					subtag.addTag(intKey, intValue);
					String funValue = intValue;

					if (null != intInforServiceEntry.getInterrupt(Integer.toString(num))) {
						IRL78InterruptInformation intinfo = (IRL78InterruptInformation) intInforServiceEntry
								.getInterrupt(Integer.toString(num));
						// Takes the two characters at positions 3 and 4 of the vector address
						// text, so "ABCDEF" gives "0xDEU". The address needs at least five
						// characters, and the entry must be an IRL78InterruptInformation for the
						// cast.
						String addr = "0x" + intinfo.getVectorAddress().substring(3, 5) + "U";
						subtag.addTag("intAdress", addr);

						Collection<IInterruptFunction> functions = intinfo.getFunctions();
						funValue = getInterruptFunction(functions, num, globles);

						// An empty result means no function had a handler, so the vector's own
						// name is written instead.
						if ("".equals(funValue)) {
							funValue = intValue;
						}
					}

					subtag.addTag(funcKey, funValue);
					subtag.setParent(topTag);
					// Keyed by name, so an existing sub-tag with the same INTVector name is
					// replaced.
					subTags.put(subtag.getName(), subtag);
				}
			}
		};
		parseInterrupt.run();
	}

	/**
	 * Later functions override earlier ones, and only the first binding of each function is read.
	 */
	String getInterruptFunction(Collection<IInterruptFunction> functions, int number, Map<String, Global> globles) {
		String interruptFun = "";

		for (IInterruptFunction function : functions) {
			Collection<IInterruptBinding> bindings = getEffectiveIntBinding(function.getId());
			if (!bindings.isEmpty()) {

				IInterruptBinding binding = (IInterruptBinding) bindings.toArray()[0];
				
				if (null != binding.getAdapter(IInterruptHandler.class)) {
					interruptFun = binding.getAdapter(IInterruptHandler.class).getHandler();
				}
			}
		}
		return interruptFun;
	}

	/**
	 * Reads bindings from this project's interrupt service entry and is protected so a subclass
	 * can override it.
	 */
	protected Collection<IInterruptBinding> getEffectiveIntBinding(final String functionId) {
		ServiceReader<IInterruptService, Collection<IInterruptBinding>> getIntBinding = new ServiceReader<IInterruptService, Collection<IInterruptBinding>>(
				IInterruptService.class) {
			@Override
			protected Collection<IInterruptBinding> operation(IInterruptService service) {
				IInterruptServiceEntry interruptServiceEntry = service
						.getServiceEntry(RL78F23F24EntryHeadCode.this.project);
				return interruptServiceEntry.getEffectiveBindings(functionId);
			}
		};
		return getIntBinding.run();
	}

	@Override
	public Collection<Global> getGlobal() {
		// Copies the parent's globals into a new list, so adding the include entries leaves the
		// parent's collection unchanged.
		Collection<Global> globles = new LinkedList<Global>(
		super.getGlobal());
		addHeaderFileGlobal(globles);
		return globles;
	}

	/**
	 * The Include/Type entry is always added. The per-file entries use namespace "Include." plus
	 * the file name.
	 */
	private void addHeaderFileGlobal(Collection<Global> globles) {
		String namespace = "Include";
		String key = "Type";
		String value = "Include";
		globles.add(new Global(namespace, key, value));
		// The interrupt handlers file does not include its own header
		if (!getFileName().contains("r_cg_interrupt_handlers")) {
			namespace = "Include." + getFileName();
			// Both entries share the Include.<fileName> namespace: Type marks it ImportCommon2,
			// and HeaderCommon2 names the header, so file "foo" with extension "h" gives "foo.h".
			key = "Type";
			value = "ImportCommon2";
			globles.add(new Global(namespace, key, value));
			key = "HeaderCommon2";
			value = getFileName() + "." + getFileExtend();
			globles.add(new Global(namespace, key, value));
		}
	}
}
