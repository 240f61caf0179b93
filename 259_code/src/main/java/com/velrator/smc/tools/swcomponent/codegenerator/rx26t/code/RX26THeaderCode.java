/*
 * Fills a C header template. Every header gets the multicompilerbsp tag, and only
 * r_cg_interrupt_handlers.h also gets 256 interrupt subtags that reuse the naming, type value and
 * static project of RX26TGeneralCode. Unused vectors get a subtag with only its Type tag. Used
 * vectors get a description, the vector id, and optionally the vect parameters and the handler
 * name.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rx26t.code;

import com.velrator.smc.content.Globals;
import com.velrator.smc.device.rx.rx600.interrupt.IRX600InterruptFunction;
import com.velrator.smc.device.rx.rx600.interrupt.IRX600InterruptInformation;
import com.velrator.smc.device.rx.rx600.interrupt.InterruptType;
import com.velrator.smc.parser.tagstrategy.TagDictionary;
import com.velrator.smc.parser.template.Template;
import com.velrator.smc.service.device.interruptinformation.IInterruptInformation;
import com.velrator.smc.service.device.interruptinformation.IInterruptInformationService;
import com.velrator.smc.service.device.interruptinformation.IInterruptInformationServiceEntry;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.codegenerator.code.GeneralCHeadCode;
import com.velrator.smc.tools.swcomponent.utility.ServiceWriter;

import java.util.Collection;
import java.util.Map;

public class RX26THeaderCode extends GeneralCHeadCode {

	protected static final String KEY_VECTPARA1 = "vectpara1";
	protected static final String KEY_VECTPARA2 = "vectpara2";

	protected static final String INT_SOURCE_PREFIX = "PERI";
	protected static final String INT_NAME_PREFIX = "INT";

	public RX26THeaderCode(ISMCProject project) {
		super(project);
	}

	@Override
	protected void generateTags(Template codeTemplate, Globals globles) {
		super.generateTags(codeTemplate, globles);
		TagDictionary topTag = codeTemplate.getSymbolTable().getTopTag();
		// Added before the file-name check, so it applies to every header this generator produces.
		topTag.addTag("multicompilerbsp", "true");

		if ("r_cg_interrupt_handlers.h".equals(topTag.getTagValue("filename"))) {
			Map<String, TagDictionary> subTags = codeTemplate.getSymbolTable().getSubTag();
			setParseInterrupt(topTag, subTags);
		}
	}

	private void setParseInterrupt(final TagDictionary topTag, final Map<String, TagDictionary> subTags) {

		ServiceWriter<IInterruptInformationService> parseInterrupt = new ServiceWriter<IInterruptInformationService>(
				IInterruptInformationService.class) {

					@Override
					protected void operation(IInterruptInformationService service) {

						IInterruptInformationServiceEntry intInforServiceEntry = service.getServiceEntry(RX26TGeneralCode.project);
						for (int num = 0; num < RX26TGeneralCode.INT_COUNT; num++) {

							String tagName = RX26TGeneralCode.TAG_NAME + Integer.toString(num);
							TagDictionary subtag = new TagDictionary(tagName);
							subtag.addTag("Type", RX26TGeneralCode.TYPE_VALUE);

							// Unlike the body code, reserved vectors get no description or
							// function, so templates can skip them by tag presence.
							if (intInforServiceEntry.getInterrupt(Integer.toString(num)) != null) {
								addSubTags(intInforServiceEntry, num, subtag);
							}

							subtag.setParent(topTag);
							subTags.put(subtag.getName(), subtag);
						}
					}

				};
		parseInterrupt.run();

	}

	/**
	 * Normal interrupts take their vect parameters directly from the first function. Dynamic
	 * interrupts take them from the function allocated to this vector: a source value S at vector
	 * 208 gives PERIS and INTS208. Group interrupts and unallocated Dynamic slots leave both
	 * parameters empty.
	 */
	private void addSubTags(IInterruptInformationServiceEntry intEntry, int num, TagDictionary subtag) {
		IRX600InterruptInformation intinfo = (IRX600InterruptInformation) intEntry.getInterrupt(Integer.toString(num));
		IRX600InterruptFunction function = (IRX600InterruptFunction) (intinfo.getFunctions()).toArray()[0];

		String name = function.getPeripheralName() + " " + function.getName();

		String funValue = "";
		String vectpara1 = "";
		String vectpara2 = "";

		if (intinfo.getType() == InterruptType.Normal) {
			funValue = RX26TGeneralCode.getInterruptFunction(function.getId());
			vectpara1 = function.getPeripheralName();
			vectpara2 = function.getName();
		} else if (intinfo.getType() == InterruptType.Dynamic) {

			Collection<IRX600InterruptFunction> dynamicFuncs = intinfo.getDynamicFunctions();
			String functionId = "";
			for (IRX600InterruptFunction funcItem : dynamicFuncs) {
				IInterruptInformation intInfo = funcItem.getAllocate();
				if ((null != intInfo) && (intInfo.getNumber() == num)) {
					functionId = funcItem.getId();
					name = funcItem.getPeripheralName() + " " + funcItem.getName();
					vectpara1 = INT_SOURCE_PREFIX + funcItem.getSource();
					vectpara2 = INT_NAME_PREFIX + funcItem.getSource() + String.valueOf(num);
					break;
				}
			}

			// With no allocated function, the id is empty and the lookup normally yields an empty
			// handler.
			funValue = RX26TGeneralCode.getInterruptFunction(functionId);

		} else if (intinfo.getType() == InterruptType.Group) {
		}

		subtag.addTag(RX26TGeneralCode.KEY_DESC, name);
		// The two parameters are written together or not at all, which avoids a half-filled vect
		// macro.
		if (!(vectpara1.isEmpty() || vectpara2.isEmpty())) {
			subtag.addTag(KEY_VECTPARA1, vectpara1);
			subtag.addTag(KEY_VECTPARA2, vectpara2);
		}
		// The function tag is left out when no handler is bound, rather than given a placeholder
		// name as in the body code.
		if (!funValue.isEmpty()) {
			subtag.addTag(RX26TGeneralCode.KEY_FUNC, funValue);
		}
		subtag.addTag("IntVector", intinfo.getId());
	}
}
