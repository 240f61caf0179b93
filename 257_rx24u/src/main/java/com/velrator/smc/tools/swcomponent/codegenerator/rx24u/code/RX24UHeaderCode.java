/*
 * Sets up tag data for RX24U C headers. Every header first gets the base tags and
 * multicompilerbsp, taken from RX24UCodeGenerator.isMultipleCompilersBSP. For
 * r_cg_interrupt_handlers.h only, generateTags then visits slots 0 to RX24UGeneralCode.INT_COUNT -
 * 1 through the interrupt information service and adds one sub-tag per slot under the top tag.
 * addSubTags fills slots that have interrupt information, looking up the handler through
 * RX24UGeneralCode.getInterruptFunction.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rx24u.code;

import com.velrator.smc.content.Globals;
import com.velrator.smc.device.rx.rx600.interrupt.IRX600InterruptFunction;
import com.velrator.smc.device.rx.rx600.interrupt.IRX600InterruptInformation;
import com.velrator.smc.parser.tagstrategy.TagDictionary;
import com.velrator.smc.parser.template.Template;
import com.velrator.smc.service.device.interruptinformation.IInterruptInformationService;
import com.velrator.smc.service.device.interruptinformation.IInterruptInformationServiceEntry;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.codegenerator.code.GeneralCHeadCode;
import com.velrator.smc.tools.swcomponent.utility.ServiceWriter;

import java.util.Map;

/**
 * RX24U header code. Every header gets the multicompilerbsp tag, "true" when the project's BSP is
 * 5.20 or later (see RX24UCodeGenerator#isMultipleCompilersBSP), else "false".
 * r_cg_interrupt_handlers.h also gets one sub-tag per vector slot, named as in RX24UGeneralCode.
 */
public class RX24UHeaderCode extends GeneralCHeadCode {
	protected static final String KEY_VECTPARA1 = "vectpara1";
	protected static final String KEY_VECTPARA2 = "vectpara2";

	public RX24UHeaderCode(ISMCProject project) {
		super(project);
	}

	@Override
	protected void generateTags(Template codeTemplate, Globals globles) {
		super.generateTags(codeTemplate, globles);
		final TagDictionary topTag = codeTemplate.getSymbolTable().getTopTag();
		// The boolean is stored as the text "true" or "false".
		topTag.addTag("multicompilerbsp", String.valueOf(RX24UCodeGenerator.isMultipleCompilersBSP(getProject())));
		// A null filename value compares as unequal because the literal is the receiver. Headers
		// other than this one get no slot sub-tags.
		if (!"r_cg_interrupt_handlers.h".equals(topTag.getTagValue("filename"))) {
			return;
		}
		final Map<String, TagDictionary> subTags = codeTemplate.getSymbolTable().getSubTag();
		new ServiceWriter<IInterruptInformationService>(IInterruptInformationService.class) {
			@Override
			protected void operation(IInterruptInformationService service) {
				IInterruptInformationServiceEntry intEntry = service.getServiceEntry(getProject());
				// Each slot number, converted to a string, is the key for getInterrupt: slot 7
				// asks for "7".
				for (int num = 0; num < RX24UGeneralCode.INT_COUNT; num++) {
					TagDictionary subtag = new TagDictionary(RX24UGeneralCode.TAG_NAME + Integer.toString(num));
					subtag.addTag("Type", RX24UGeneralCode.TYPE_VALUE);
					// Slots without interrupt information keep only the Type tag.
					if (intEntry.getInterrupt(Integer.toString(num)) != null) {
						addSubTags(intEntry, num, subtag);
					}
					subtag.setParent(topTag);
					subTags.put(subtag.getName(), subtag);
				}
			}
		}.run();
	}

	/**
	 * Reached only for slots with interrupt information, which must hold at least one function;
	 * the first in collection order is used.
	 */
	private void addSubTags(IInterruptInformationServiceEntry intEntry, int num, TagDictionary subtag) {
		IRX600InterruptInformation intinfo = (IRX600InterruptInformation) intEntry.getInterrupt(Integer.toString(num));
		IRX600InterruptFunction function = (IRX600InterruptFunction) intinfo.getFunctions().toArray()[0];
		String funValue = RX24UGeneralCode.getInterruptFunction(getProject(), function.getId());
		subtag.addTag(RX24UGeneralCode.KEY_DESC, function.getPeripheralName() + " " + function.getName());
		// vectpara1 and vectpara2 appear only when both names are non-empty, while the description
		// is always written, even as " " plus a name.
		if (!function.getPeripheralName().isEmpty() && !function.getName().isEmpty()) {
			subtag.addTag(KEY_VECTPARA1, function.getPeripheralName());
			subtag.addTag(KEY_VECTPARA2, function.getName());
		}
		// No bound handler gives an empty string, and then the function tag is omitted entirely.
		if (!funValue.isEmpty()) {
			subtag.addTag(RX24UGeneralCode.KEY_FUNC, funValue);
		}
		subtag.addTag("IntVector", intinfo.getId());
	}
}
