/*
 * Implements the pinset built-in template function. The constructor looks up the pin-information
 * entry for the template's project, and createFunctionTable binds each sub-command name to a
 * callback that fills one shared PinSetProperty. genCode then hands that property and the project
 * to the project's pinset analyzer and appends the text it returns. A pin is recorded only when
 * the device knows it with an allocation, the symbol table marks it effective, and a port function
 * can be found for it.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.internal.parser.action;

import com.velrator.smc.parser.action.BuiltInFunctionAction;
import com.velrator.smc.parser.expression.ValueExpression;
import com.velrator.smc.parser.tagstrategy.TagDictionary;
import com.velrator.smc.parser.template.Template;
import com.velrator.smc.service.device.pininformation.IPinFunction;
import com.velrator.smc.service.device.pininformation.IPinInformation;
import com.velrator.smc.service.device.pininformation.IPinInformationService;
import com.velrator.smc.service.device.pininformation.IPinInformationServiceEntry;
import com.velrator.smc.tools.swcomponent.codegenerator.internal.parser.pinset.PinSetService;
import com.velrator.smc.tools.swcomponent.codegenerator.parser.pinset.AbstractPinsetAnalyzer;
import com.velrator.smc.tools.swcomponent.utility.ServiceWriter;

import java.util.LinkedList;
import java.util.List;

/**
 * Pinset command for smc hew in smc Model.
 * 
 * This class is used to describe the pinset command property. As executor, the
 * command's property will be parsed here.
 */
public class PinsetAction extends BuiltInFunctionAction {
	private PinSetProperty pinSetProperty;
	/**
	 * Set in the constructor and read by every pin lookup below.
	 */
	private IPinInformationServiceEntry pinInformationServiceEntry = null;

	public PinsetAction(Template template, ValueExpression value) {
		super(template, value);
		pinSetProperty = new PinSetProperty();
		ServiceWriter<IPinInformationService> parsePin = new ServiceWriter<IPinInformationService>(
				IPinInformationService.class) {
			@Override
			protected void operation(IPinInformationService service) {
				// Stores the entry for the template's project in the field the callbacks use.
				pinInformationServiceEntry = service.getServiceEntry(template.getProject());
			}
		};
		parsePin.run();
	}

	/**
	 * Null arguments are ignored. Each name that passes validation is offered to addInUsePin.
	 * Returns null in every case, like the other callbacks.
	 */
	private String pinsetCallback(List<String> args) {
		if (args == null) {
			return null;
		}
		for (String name : args) {
			if (isPinNameValid(name)) {
				addInUsePin(name);
			}
		}
		return null;
	}

	private String alignmentCallback(List<String> args) {
		if (!args.isEmpty()) {
			pinSetProperty.setAlignment(args.get(0));
		}

		return null;
	}

	private String emptyLineCallback(List<String> args) {
		if (!args.isEmpty()) {
			// Only "yes", in any letter case, enables automatic empty lines; any other value
			// disables them.
			pinSetProperty.setEmptyLineAuto("Yes".equalsIgnoreCase(args.get(0)) ? true : false);
		}

		return null;
	}

	/**
	 * Two forms are accepted. With (prefix, "all"), every device pin whose ID starts with the
	 * prefix is added. With (prefix, from, to), names are built from the numbers, for example
	 * ("P", "0", "2") gives P0, P1 and P2. Any other shape, such as two arguments where the second
	 * is not "all", adds nothing.
	 */
	private String addRangeNameCallback(List<String> args) {
		if (args == null || args.size() < 2) {
			return null;
		}

		if ("all".equals(args.get(1))) {
			for (String pinName : getPinNames(args.get(0))) {
				if (isPinNameValid(pinName)) {
					addInUsePin(pinName);
				}
			}
		} else if (args.size() == 3) {
			// Non-numeric bounds make parseInt throw NumberFormatException. If from is greater
			// than to, the loop adds no pins.
			int from = Integer.parseInt(args.get(1));
			int to = Integer.parseInt(args.get(2));
			String name = null;
			for (int i = from; i <= to; i++) {
				name = args.get(0) + i;
				if (isPinNameValid(name)) {
					addInUsePin(name);
				}
			}
		}

		return null;
	}

	private String onlyCareRegCallback(List<String> args) {
		// Arguments after the first two are ignored.
		if (args.size() >= 2) {
			pinSetProperty.setCareRegister(args.get(0), args.get(1));
		}

		return null;
	}

	private String setRegBitCallback(List<String> args) {
		if (args.size() >= 2) {
			pinSetProperty.setCareRegisterBit(args.get(0), args.get(1));
		}

		return null;
	}

	private String orderbyCallback(List<String> args) {
		if (!args.isEmpty()) {
			pinSetProperty.setOrder(args.get(0));
		}

		return null;
	}

	@Override
	protected TagDictionary createFunctionTable() {
		// The keys below are the sub-command names as written in templates.
		TagDictionary funTable = new TagDictionary("pinset");

		funTable.addTagFunction("pinset", (args) -> pinsetCallback(args));
		funTable.addTagFunction("addRangeName", (args) -> addRangeNameCallback(args));
		funTable.addTagFunction("onlyCareReg", (args) -> onlyCareRegCallback(args));
		funTable.addTagFunction("setRegBit", (args) -> setRegBitCallback(args));
		funTable.addTagFunction("orderby", (args) -> orderbyCallback(args));
		funTable.addTagFunction("alignment", (args) -> alignmentCallback(args));
		funTable.addTagFunction("addEmptyLine", (args) -> emptyLineCallback(args));

		return funTable;
	}

	private boolean isPinInUse(String name) {
		// The pin counts as in use only if the top tag's "<name>PinEffective" value is exactly
		// "true".
		return "true".equals(_template.getSymbolTable().getTopTag().getTagValue(name + "PinEffective"));
	}

	private List<String> getPinNames(String prefix) {
		List<String> pinNames = new LinkedList<String>();
		IPinInformation pinInfo = null;
		for (Object obj : pinInformationServiceEntry.getPins()) {
			pinInfo = (IPinInformation) obj;
			// This is a plain prefix match, so prefix "P1" also picks up "P10".
			if (pinInfo.getID().startsWith(prefix)) {
				pinNames.add(pinInfo.getID());
			}
		}
		return pinNames;
	}

	private void addInUsePin(String name) {
		// Pins already recorded are skipped, so a pin named twice keeps its first port.
		if (isPinInUse(name) && !pinSetProperty.getPinNames().contains(name)) {
			IPinFunction pinFunc = pinInformationServiceEntry.getFun(name);
			IPinFunction portFunc = null;
			if (pinFunc != null) {
				if (!pinFunc.isPort()) {
					// For a non-port function, the port is taken from its allocation. Callers pass
					// only names checked by isPinNameValid, so the allocation is non-null here.
					portFunc = pinFunc.getAllocate().getPortFunction();
				} else {
					portFunc = pinFunc;
				}
			}
			// If no port function is found, the pin is silently left out.
			if (portFunc != null) {
				pinSetProperty.setPinName(name, portFunc.getName());
			}
		}
	}

	private boolean isPinNameValid(String name) {
		IPinFunction pinFunc = pinInformationServiceEntry.getFun(name);
		if (pinFunc == null || pinFunc.getAllocate() == null) {
			return false;
		}

		return true;
	}

	protected void genCode(StringBuilder resultBuffer) {
		// The analyzer is selected per project, and receives the accumulated property before the
		// text is requested.
		AbstractPinsetAnalyzer analyzer = PinSetService.getPinsetAnalyzer(_template.getProject());
		analyzer.setPinsetProperty(pinSetProperty);
		analyzer.setProject(_template.getProject());
		String pinsettext = analyzer.getPinSetText();
		resultBuffer.append(pinsettext);
	}

}
