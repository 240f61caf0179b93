/*
 * Fills a C source template with one tag dictionary per interrupt vector, 256 in all, named
 * INTVector.Interrupt0 to INTVector.Interrupt255, each holding a description and a
 * function-pointer initializer. generateTags runs the inherited tag generation first, then a
 * ServiceWriter walks the device's interrupt information and builds each entry through addSubtags,
 * which picks the name and handler by interrupt type. Handler names come from the project's
 * effective interrupt bindings. The project is kept in a static field that the constructor sets,
 * so RX26THeaderCode's static helper calls rely on a RX26TGeneralCode having been constructed
 * first, and the latest instance's project wins.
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

public class RX26TGeneralCode extends GeneralCBodyCode {

	protected static final int INT_COUNT = 256;
	protected static final String TAG_NAME = "INTVector.Interrupt";
	protected static final String TYPE_VALUE = "interruptCode";
	protected static final String KEY_DESC = "description";
	protected static final String KEY_FUNC = "function";

	/**
	 * Shared with RX26THeaderCode and the static helpers below; overwritten by every constructor
	 * call.
	 */
	protected static ISMCProject project;

	public RX26TGeneralCode(ISMCProject project) {
		super(project);
		RX26TGeneralCode.project = project;
	}

	@Override
	protected void generateTags(Template codeTemplate, Globals globles) {
		super.generateTags(codeTemplate, globles);
		TagDictionary topTag = codeTemplate.getSymbolTable().getTopTag();
		Map<String, TagDictionary> subTags = codeTemplate.getSymbolTable().getSubTag();

		// Subtags go into the shared map under their own name, so an existing entry with the same
		// name is replaced.
		setParseInterrupt(topTag, subTags);
	}

	private void setParseInterrupt(final TagDictionary topTag, final Map<String, TagDictionary> subTags) {

		ServiceWriter<IInterruptInformationService> parseInterrupt = new ServiceWriter<IInterruptInformationService>(
				IInterruptInformationService.class) {

			@Override
			protected void operation(IInterruptInformationService service) {

				IInterruptInformationServiceEntry intInforServiceEntry = service.getServiceEntry(project);
				// Every vector number gets a subtag, including unused ones, so the template can
				// emit a complete table.
				for (int num = 0; num < INT_COUNT; num++) {

					String tagName = TAG_NAME + Integer.toString(num);
					TagDictionary subtag = new TagDictionary(tagName);
					subtag.addTag("Type", TYPE_VALUE);

					addSubtags(intInforServiceEntry, num, subtag);

					subtag.setParent(topTag);
					subTags.put(subtag.getName(), subtag);
				}
			}

		};
		parseInterrupt.run();

	}

	/**
	 * Builds the description as the hex vector offset plus a name, and the function value as a
	 * handler name followed by a comma. For example, num 10 gives offset 0x0028 and num 255 gives
	 * 0x03FC.
	 */
	private void addSubtags(final IInterruptInformationServiceEntry intEntry, final int num, final TagDictionary subtag) {

		// vector table offset: each entry is 4 bytes
		String address = "0x" + String.format(Locale.ENGLISH, "%04X", num * 4) + " ";
		String name;
		String funValue;
		// A vector with no interrupt information is written as Reserved with an all-ones
		// function-pointer cast.
		if (intEntry.getInterrupt(Integer.toString(num)) == null) {
			name = "Reserved";
			funValue = "(void (*)(void))0xFFFFFFFF";
		} else {
			IRX600InterruptInformation intinfo = (IRX600InterruptInformation) intEntry.getInterrupt(Integer.toString(num));
			// Only the first function of the interrupt is used for the name and for Normal handler
			// lookup.
			IRX600InterruptFunction function = (IRX600InterruptFunction) (intinfo.getFunctions()).toArray()[0];

			name = getInterruptName(intinfo, function, num);
			funValue = getInterruptFunValue(intinfo, function.getId(), num);

			// Covers vectors with no bound handler, a Dynamic or Group slot with no allocated
			// function, and group BE0.
			if (funValue.isEmpty()) {
				funValue = "undefined_interrupt_source_isr";
			}
		}

		// Every entry except the last (num 255) ends with a comma, which keeps the generated list
		// a valid comma-separated initializer.
		if (num < INT_COUNT - 1) {
			funValue = funValue + ",";
		}

		subtag.addTag(KEY_DESC, address + name);
		subtag.addTag(KEY_FUNC, funValue);
	}

	/**
	 * Defaults to peripheral name plus function name. For Group interrupts, it is replaced by ICU
	 * GROUP and the upper-cased group of the group function allocated to this vector number, if
	 * one is found.
	 */
	private String getInterruptName(IRX600InterruptInformation intinfo, IRX600InterruptFunction function, int num) {
		String name = function.getPeripheralName() + " " + function.getName();

		if (intinfo.getType() == InterruptType.Group) {
			Collection<IRX600InterruptFunction> groupFuncs = intinfo.getGroupFunctions();

			String group = "";
			for (IRX600InterruptFunction funcItem : groupFuncs) {
				IInterruptInformation intInfo = funcItem.getAllocate();
				if ((null != intInfo) && (intInfo.getNumber() == num)) {
					group = funcItem.getGroup();
					break;
				}
			}

			if (!group.isEmpty())
				name = "ICU GROUP" + group.toUpperCase(Locale.ENGLISH);
		}

		return name;
	}

	/**
	 * Chooses the handler by type. Normal uses the binding of the given function id. Dynamic uses
	 * the function allocated to this vector. Group builds a shared handler name, so group bl0
	 * gives group_bl0_handler_isr, except for group BE0, which keeps an empty value. Any other
	 * type also returns empty.
	 */
	private String getInterruptFunValue(IRX600InterruptInformation intinfo, String intFunId, int num) {
		String funValue = "";
		if (intinfo.getType() == InterruptType.Normal) {
			funValue = getInterruptFunction(intFunId);
		} else if (intinfo.getType() == InterruptType.Dynamic) {
			Collection<IRX600InterruptFunction> dynamicFuncs = intinfo.getDynamicFunctions();

			String functionId = "";
			for (IRX600InterruptFunction funcItem : dynamicFuncs) {
				IInterruptInformation intInfo = funcItem.getAllocate();
				if ((null != intInfo) && (intInfo.getNumber() == num)) {
					functionId = funcItem.getId();
					break;
				}
			}

			funValue = getInterruptFunction(functionId);

		} else if (intinfo.getType() == InterruptType.Group) {
			Collection<IRX600InterruptFunction> groupFuncs = intinfo.getGroupFunctions();

			String group = "";
			for (IRX600InterruptFunction funcItem : groupFuncs) {
				IInterruptInformation intInfo = funcItem.getAllocate();
				if ((null != intInfo) && (intInfo.getNumber() == num)) {
					group = funcItem.getGroup();
					break;
				}
			}

			if (!group.isEmpty() && !"BE0".equalsIgnoreCase(group)) {
				funValue = "group_" + group.toLowerCase(Locale.ENGLISH) + "_handler_isr";
			}

		}

		// Applies after the type branches, so a first function with id BSC_BUSERR always maps to
		// bus_error_isr, whatever its type.
		if ("BSC_BUSERR".equalsIgnoreCase(intFunId)) {
			funValue = "bus_error_isr";
		}

		return funValue;
	}

	/**
	 * Returns the handler of the first effective binding for the id, or an empty string when there
	 * are no bindings or the binding does not adapt to IInterruptHandler.
	 */
	protected static String getInterruptFunction(final String functionId) {
		String interruptFun = "";
		Collection<IInterruptBinding> bindings = getEffectiveIntBinding(functionId);
		if (!bindings.isEmpty()) {
			IInterruptBinding binding = bindings.toArray(new IInterruptBinding[0])[0];

			if (null != binding.getAdapter(IInterruptHandler.class))
				interruptFun = binding.getAdapter(IInterruptHandler.class).getHandler();
		}

		return interruptFun;
	}

	/**
	 * Reads the project's interrupt service through a ServiceReader and returns the bindings that
	 * are in effect for the function id.
	 */
	protected static Collection<IInterruptBinding> getEffectiveIntBinding(final String functionId) {

		ServiceReader<IInterruptService, Collection<IInterruptBinding>> getIntBinding = new ServiceReader<IInterruptService, Collection<IInterruptBinding>>(
				IInterruptService.class) {

			@Override
			protected Collection<IInterruptBinding> operation(IInterruptService service) {
				IInterruptServiceEntry interruptServiceEntry = service.getServiceEntry(project);
				return interruptServiceEntry.getEffectiveBindings(functionId);
			}
		};

		return getIntBinding.run();
	}

}
