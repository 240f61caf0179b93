/*
 * Produces the tags for the RX24U vector table source. After the base tags, generateTags looks up
 * every slot from 0 to 255 in the project's interrupt information service and passes it to
 * addSubtags. addSubtags gives the slot a description (byte offset in hex plus the function name,
 * or Reserved) and a function tag with the C table entry. getInterruptFunction resolves handler
 * names from the interrupt service's effective bindings. RX24UHeaderCode shares that method and
 * these constants, so sub-tag names match across both outputs.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rx24u.code;

import com.velrator.smc.content.Globals;
import com.velrator.smc.device.rx.rx600.interrupt.IRX600InterruptFunction;
import com.velrator.smc.device.rx.rx600.interrupt.IRX600InterruptInformation;
import com.velrator.smc.parser.tagstrategy.TagDictionary;
import com.velrator.smc.parser.template.Template;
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

/**
 * Body code of the RX24U vector table: one sub-tag per vector slot, 0 to INT_COUNT - 1, with
 * the slot's table offset and name as description and its handler as table entry.
 */
public class RX24UGeneralCode extends GeneralCBodyCode {
	/**
	 * Four bytes per slot puts the 256 entries at offsets 0x0000 through 0x03FC; slot 255 is the
	 * one left without a trailing comma.
	 */
	protected static final int INT_COUNT = 256;
	/**
	 * A slot's sub-tag name is this followed by its number, such as INTVector.Interrupt0 for slot
	 * 0.
	 */
	protected static final String TAG_NAME = "INTVector.Interrupt";
	protected static final String TYPE_VALUE = "interruptCode";
	protected static final String KEY_DESC = "description";
	protected static final String KEY_FUNC = "function";

	public RX24UGeneralCode(ISMCProject project) {
		super(project);
	}

	@Override
	protected void generateTags(Template codeTemplate, Globals globles) {
		super.generateTags(codeTemplate, globles);
		final TagDictionary topTag = codeTemplate.getSymbolTable().getTopTag();
		final Map<String, TagDictionary> subTags = codeTemplate.getSymbolTable().getSubTag();
		new ServiceWriter<IInterruptInformationService>(IInterruptInformationService.class) {
			@Override
			protected void operation(IInterruptInformationService service) {
				IInterruptInformationServiceEntry intEntry = service.getServiceEntry(getProject());
				for (int num = 0; num < INT_COUNT; num++) {
					TagDictionary subtag = new TagDictionary(TAG_NAME + Integer.toString(num));
					subtag.addTag("Type", TYPE_VALUE);
					addSubtags(intEntry, num, subtag);
					// The sub-tag is linked to the top tag and kept in the map under its per-slot
					// name.
					subtag.setParent(topTag);
					subTags.put(subtag.getName(), subtag);
				}
			}
		}.run();
	}

	private void addSubtags(IInterruptInformationServiceEntry intEntry, int num, TagDictionary subtag) {
		// Each slot is four bytes: slot 3 gives "0x000C ".
		String address = "0x" + String.format(Locale.ENGLISH, "%04X", num * 4) + " ";
		String desc;
		String funValue;
		// No interrupt information means a reserved slot: slot 2 yields description "0x0008
		// Reserved" and function "(void *) 0xFFFFFFFF,".
		if (intEntry.getInterrupt(Integer.toString(num)) == null) {
			desc = "Reserved";
			funValue = "(void *) 0xFFFFFFFF";
		} else {
			IRX600InterruptInformation intinfo = (IRX600InterruptInformation) intEntry.getInterrupt(Integer.toString(num));
			// At least one function must be present; only the first in the collection's iteration
			// order is read.
			IRX600InterruptFunction function = (IRX600InterruptFunction) intinfo.getFunctions().toArray()[0];
			desc = function.getPeripheralName() + " " + function.getName();
			funValue = getInterruptFunction(getProject(), function.getId());
			// When the function ID equals BSC_BUSERR, ignoring case, bus_error_isr is used instead
			// of any bound handler.
			if ("BSC_BUSERR".equalsIgnoreCase(function.getId())) {
				funValue = "bus_error_isr";
			}
			// An empty name falls back to undefined_interrupt_source_isr; otherwise the handler
			// name gets the "(void *) " prefix.
			funValue = funValue.isEmpty() ? "(void *) undefined_interrupt_source_isr" : "(void *) " + funValue;
		}
		// All entries but the last end with a comma.
		if (num < INT_COUNT - 1) {
			funValue = funValue + ",";
		}
		subtag.addTag(KEY_DESC, address + desc);
		subtag.addTag(KEY_FUNC, funValue);
	}

	/**
	 * Returns the handler of the first effective binding of the interrupt function, or "" when
	 * there is none or it has no IInterruptHandler adapter.
	 */
	protected static String getInterruptFunction(final ISMCProject project, final String functionId) {
		Collection<IInterruptBinding> bindings = new ServiceReader<IInterruptService, Collection<IInterruptBinding>>(IInterruptService.class) {
			@Override
			protected Collection<IInterruptBinding> operation(IInterruptService service) {
				IInterruptServiceEntry entry = service.getServiceEntry(project);
				return entry.getEffectiveBindings(functionId);
			}
		}.run();
		// Callers test for the empty string returned here to pick their defaults.
		if (!bindings.isEmpty()) {
			IInterruptBinding binding = bindings.iterator().next();
			if (binding.getAdapter(IInterruptHandler.class) != null) {
				return binding.getAdapter(IInterruptHandler.class).getHandler();
			}
		}
		return "";
	}
}
