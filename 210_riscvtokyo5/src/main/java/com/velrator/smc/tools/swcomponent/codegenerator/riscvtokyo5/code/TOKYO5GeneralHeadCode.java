package com.velrator.smc.tools.swcomponent.codegenerator.riscvtokyo5.code;

import com.velrator.smc.content.Global;
import com.velrator.smc.content.Globals;
import com.velrator.smc.parser.tagstrategy.TagDictionary;
import com.velrator.smc.parser.template.Template;
import com.velrator.smc.service.device.interruptinformation.IInterruptFunction;
import com.velrator.smc.service.device.interruptinformation.IInterruptInformation;
import com.velrator.smc.service.device.interruptinformation.IInterruptInformationService;
import com.velrator.smc.service.interrupt.IInterruptBinding;
import com.velrator.smc.service.interrupt.IInterruptHandler;
import com.velrator.smc.service.interrupt.IInterruptService;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.codegenerator.code.GeneralCHeadCode;
import com.velrator.smc.tools.swcomponent.utility.ServiceReader;

import java.util.Collection;
import java.util.LinkedList;
import java.util.Map;

/**
 * General header that carries the interrupt vector tags (the interrupt handlers header and the
 * common headers of the peripherals) and registers itself as an include.
 */
public class TOKYO5GeneralHeadCode extends GeneralCHeadCode {

	private ISMCProject project;

	public TOKYO5GeneralHeadCode(ISMCProject project) {
		super(project);
		this.project = project;
	}

	@Override
	protected void generateTags(Template codeTemplate, Globals globals) {
		super.generateTags(codeTemplate, globals);
		addVectorTags(project, codeTemplate.getSymbolTable().getTopTag(), codeTemplate.getSymbolTable().getSubTag());
	}

	/**
	 * Adds one sub-tag "INTVector.InterruptN" per interrupt vector N of the device, with the
	 * "type" "interruptN" and the "function" that handles it: the handler bound to the function
	 * allocated to the vector, or "interruptN" when there is none.
	 */
	static void addVectorTags(final ISMCProject project, final TagDictionary topTag, final Map<String, TagDictionary> subTags) {
		Collection<IInterruptInformation> interrupts = new ServiceReader<IInterruptInformationService, Collection<IInterruptInformation>>(
				IInterruptInformationService.class) {
			@Override
			protected Collection<IInterruptInformation> operation(IInterruptInformationService service) {
				return service.getServiceEntry(project).getInterrupts();
			}
		}.run();
		for (IInterruptInformation interrupt : interrupts) {
			String type = "interrupt" + interrupt.getNumber();
			String function = type;
			for (IInterruptFunction allocated : interrupt.getAllocatedFunctions()) {
				String handler = getHandler(project, allocated.getId());
				if (handler != null) {
					function = handler;
				}
			}
			TagDictionary subtag = new TagDictionary("INTVector.Interrupt" + interrupt.getNumber());
			subtag.addTag("type", type);
			subtag.addTag("function", function);
			subtag.setParent(topTag);
			subTags.put(subtag.getName(), subtag);
		}
	}

	/**
	 * Handler of the first effective binding of the function, or null when it has none.
	 */
	private static String getHandler(final ISMCProject project, final String functionId) {
		Collection<IInterruptBinding> bindings = new ServiceReader<IInterruptService, Collection<IInterruptBinding>>(
				IInterruptService.class) {
			@Override
			protected Collection<IInterruptBinding> operation(IInterruptService service) {
				return service.getServiceEntry(project).getEffectiveBindings(functionId);
			}
		}.run();
		if (bindings == null || bindings.isEmpty()) {
			return null;
		}
		IInterruptHandler handler = bindings.iterator().next().getAdapter(IInterruptHandler.class);
		return handler == null ? null : handler.getHandler();
	}

	@Override
	public Collection<Global> getGlobal() {
		Collection<Global> globals = new LinkedList<Global>(super.getGlobal());
		globals.add(new Global("Include", "Type", "Include"));
		// The interrupt handlers header is included through the generic entry only.
		if (!getFileName().contains("r_cg_interrupt_handlers")) {
			String namespace = "Include." + getFileName();
			globals.add(new Global(namespace, "Type", "ImportCommon"));
			globals.add(new Global(namespace, "Header", getFileName() + "." + getFileExtend()));
		}
		return globals;
	}
}
