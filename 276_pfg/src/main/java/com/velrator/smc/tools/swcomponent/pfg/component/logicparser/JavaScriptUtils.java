/*
 * Turns PFG formula strings that refer to options into plain JavaScript and evaluates them with a
 * ScriptEngine found through an OSGi service lookup. formulaPaser finds each "#option" or
 * "#option.item" token and replaces its wrapper (ValueOfOption, GroupOfOption, ActrualOfOption,
 * ValidOfOption, ValueOfItem, ValidOfItem) with a literal taken from the SettingService entry for
 * the context. It then resolves an AllocatedPinNum(...) reference through the pin binding and pin
 * information services. testFormulaOutput evaluates the result as a value, while testFormulaValid
 * first prunes marked sub-conditions and resolves a partSameParser call, then evaluates to a
 * boolean. formFormulaBinding walks the same tokens to register listeners, so that a callable
 * hears when a referenced option's selection or validity changes.
 */
package com.velrator.smc.tools.swcomponent.pfg.component.logicparser;

import com.velrator.smc.service.device.pininformation.IPinFunction;
import com.velrator.smc.service.device.pininformation.IPinInformation;
import com.velrator.smc.service.device.pininformation.IPinInformationService;
import com.velrator.smc.service.device.pininformation.IPinInformationServiceEntry;
import com.velrator.smc.service.pin.IPinBinding;
import com.velrator.smc.tools.swcomponent.component.IComponentContext;
import com.velrator.smc.tools.swcomponent.pfg.PFGPlugin;
import com.velrator.smc.tools.swcomponent.pfg.PFGUtility;
import com.velrator.smc.tools.swcomponent.pfg.component.model.Binding;
import com.velrator.smc.tools.swcomponent.pfg.component.model.Condition;
import com.velrator.smc.tools.swcomponent.pfg.component.model.ICallable;
import com.velrator.smc.tools.swcomponent.pfg.component.model.Option;
import com.velrator.smc.tools.swcomponent.pfg.component.model.listener.ConditionEvent;
import com.velrator.smc.tools.swcomponent.pfg.component.model.listener.ConditionIsValidListener;
import com.velrator.smc.tools.swcomponent.pfg.component.model.listener.OptionEvent;
import com.velrator.smc.tools.swcomponent.pfg.component.model.listener.OptionSelectionListener;
import com.velrator.smc.tools.swcomponent.pfg.component.service.SettingService;
import com.velrator.smc.tools.swcomponent.pfg.component.service.SettingServiceEntry;
import com.velrator.smc.utility.ServiceReader;

import java.util.Collection;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.script.ScriptEngine;
import javax.script.ScriptException;

import org.eclipse.core.runtime.Assert;
import org.eclipse.core.runtime.ServiceCaller;

/**
 * Holds only static members, and the private constructor blocks instances; every evaluation shares
 * the single scriptEngineCaller.
 */
public class JavaScriptUtils {

	/**
	 * valid of option
	 */
	private static final String VALID_OPTION = "ValidOfOption";
	/**
	 * value of option
	 */
	private static final String VALUE_OPTION = "ValueOfOption";
	/**
	 * group of option
	 */
	private static final String GROUP_OPTION = "GroupOfOption";
	/**
	 * actual value of option, used in partSame
	 */
	private static final String ACTRUAL_VALUE_OPTION = "ActrualOfOption";
	/**
	 * value of item
	 */
	private static final String VALUE_ITEM = "ValueOfItem";
	/**
	 * valid of item
	 */
	private static final String VALID_ITEM = "ValidOfItem";
	/**
	 * value of pin
	 */
	private static final String VALUE_PIN = "AllocatedPinNum";
	/**
	 * scriptEngineCaller
	 */
	private static final ServiceCaller<ScriptEngine> scriptEngineCaller =
			new ServiceCaller<ScriptEngine>(JavaScriptUtils.class, ScriptEngine.class, "(engine.name=JavaScript)");

	/**
	 * constructor
	 */
	private JavaScriptUtils() {
		super();
	}

	/**
	 * The calc program
	 *
	 * @param formula
	 *            the formula
	 * @param context
	 *            the context
	 * @return the string
	 */
	public static String testFormulaOutput(String formula, IComponentContext context) {
		// Passing false means every reference is replaced with the option's stored state, never
		// with a proposed new value.
		String outputformula = formulaPaser(false, context, formula);
		// The lambda can only capture effectively final locals, so the result travels out through
		// this holder; if eval throws ScriptException, the error is logged and the holder stays
		// null.
		final AtomicReference<Object> scriptReturnRef = new AtomicReference<Object>();
		// ServiceCaller.call returns false when no service matches the JavaScript filter, and
		// Assert.isTrue then throws an AssertionFailedException instead of returning a value.
		Assert.isTrue(scriptEngineCaller.call(engine -> {
			try {
				scriptReturnRef.set(engine.eval(outputformula));
			} catch (ScriptException e) {
				PFGPlugin.logExceptionWithMessage(e, "Failed to parse the script language!");
			}
		}));
		// A null result, from a failed script or an undefined value, becomes the text "null" here.
		String output = String.valueOf(scriptReturnRef.get());
		// Only unsigned plain decimals such as "12.5" match; integers, negative numbers and
		// exponent forms are returned as they are.
		if (output.matches("\\d+\\.\\d+")) {
			// Counts the digits after the point: for "3.14159265" that is 10 - 1 - 1 = 8, which is
			// above 6, so the value is formatted to "3.141593". Locale.ENGLISH keeps '.' as the
			// separator.
			int decimalLen = output.length() - output.indexOf('.') - 1;
			if (decimalLen > 6) {
				// limit the output to six decimal places
				output = String.format(Locale.ENGLISH, "%.6f", Double.parseDouble(output));
			}
		}
		return output;
	}
	/**
	 * pars formula used valid check
	 *
	 * @param replaceWithNewValue
	 *            boolean
	 * @param context
	 *            the context
	 * @param vals
	 *            formula's value
	 * @return boolean parser output value
	 */
	public static boolean testFormulaValid(boolean replaceWithNewValue, IComponentContext context, String... vals) {
		// set output value
		String outputformula = formulaPaser(replaceWithNewValue, context, vals);
		// drop the sub-conditions containing '-1' or 'null' between '/* Start condition */' and '/* End condition */'
		while (outputformula.contains("/* Start condition */")) {
			int startOffset = outputformula.indexOf("/* Start condition */");
			int endOffset = outputformula.indexOf("/* End condition */");
			String condition = outputformula.substring(startOffset + "/* Start condition */".length(), endOffset);
			StringBuilder conditionBuilder = new StringBuilder();
			// || keep the sub-conditions without '-1' or 'null'
			if (condition.contains("||")) {
				// A part holding "-1" (a disabled option) or "null" (an option with no selection)
				// is dropped, and each kept part gets a trailing "||".
				String[] conditions = condition.split("\\|\\|");
				for (String string : conditions) {
					if (string.contains("-1")) {
						continue;
					} else if (string.contains("null")) {
						continue;
					} else {
						conditionBuilder.append(string).append("||");
					}
				}
			}
			// && keep the sub-conditions without '-1' or 'null'
			if (condition.contains("&&")) {
				// This pass runs over the whole condition text, independent of the "||" pass, and
				// appends its kept parts with a trailing "&&".
				String[] conditions = condition.split("&&");
				for (String string : conditions) {
					if (string.contains("-1")) {
						continue;
					} else if (string.contains("null")) {
						continue;
					} else {
						conditionBuilder.append(string).append("&&");
					}
				}
			}
			// if the condition contains && or ||,delete the conditionBuilder
			// last two letter
			if (conditionBuilder.length() > 1) {
				conditionBuilder.delete(conditionBuilder.length() - 2, conditionBuilder.length());
				outputformula = outputformula.replace("/* Start condition */" + condition + "/* End condition */",
						conditionBuilder.toString());
			} else {
				// When nothing was kept, or the block has neither operator, only the markers are
				// stripped and the condition text stays as it was.
				outputformula = outputformula.replace("/* Start condition */" + condition + "/* End condition */",
						condition.toString());
			}

		}
		// resultString stays "false" unless some term of the partSameParser argument proves a
		// partial match.
		String partSameTarget = "partSameParser";
		String resultString = "false";
		if (outputformula.contains(partSameTarget)) {
			int parseroffSet = outputformula.indexOf(partSameTarget);
			int parserEnd = outputformula.indexOf(";", parseroffSet);
			// The +1 skips the opening parenthesis, and the end stops one character before the
			// first ';' after the call, which drops the closing parenthesis. For example,
			// "partSameParser('A'%'1'=='A'%'2');" yields "'A'%'1'=='A'%'2'".
			String partSameFormula = outputformula.substring(parseroffSet + partSameTarget.length() + 1, parserEnd - 1);
			// Terms are joined by '*', and each has the form "x%y==u%v".
			String[] formulas = partSameFormula.split("\\*");
			for (String formula : formulas) {
				if (formula.contains("-1")) {
					continue;
				} else if (formula.contains("null")) {
					continue;
				} else {
					String[] subformulas = formula.split("==");
					// A term whose two sides are identical never counts; the result turns true
					// when exactly one half, before or after '%', differs. Example:
					// 'A'%'1'=='A'%'2' has equal first halves and different second halves, so the
					// result is "true".
					if (subformulas.length == 2 && !subformulas[0].equals(subformulas[1])) {
						String[] beforeFormulas = subformulas[0].split("\\%");
						String[] afterFormuals = subformulas[1].split("\\%");
						if (beforeFormulas[0].trim().equals(afterFormuals[0].trim())
								&& !beforeFormulas[1].trim().equals(afterFormuals[1].trim())) {
							resultString = "true";
						}
						if (!beforeFormulas[0].trim().equals(afterFormuals[0].trim())
								&& beforeFormulas[1].trim().equals(afterFormuals[1].trim())) {
							resultString = "true";
						}
					}
				}
			}
			// The whole call text is swapped for a literal "return true" or "return false"
			// statement.
			outputformula = outputformula.replace(partSameTarget + "(" + partSameFormula + ")",
					"return " + resultString);
		}
		// keep only the part before the first '$'
		if (outputformula.contains("$")) {
			// Everything from the first '$' onward is discarded before evaluation.
			outputformula = outputformula.split("\\$")[0];
		}

		return getOutputformualResult(outputformula);
	}

	/*
	 * Invoked the scriptEngine to judge and return boolean result
	 */
	public static boolean getOutputformualResult(String outputformula) {
		// AtomicBoolean starts false, so a script that throws ScriptException is logged and counts
		// as false.
		final AtomicBoolean scriptReturnRef = new AtomicBoolean();
		Assert.isTrue(scriptEngineCaller.call(engine -> {
			try {
				scriptReturnRef.set((Boolean) engine.eval(outputformula));
			} catch (ScriptException e) {
				PFGPlugin.logExceptionWithMessage(e, "Failed to parse the script language!");
			}
		}));
		return scriptReturnRef.get();
	}

	/**
	 * The form formula through callable
	 *
	 * @param formula
	 *            the formula
	 * @param serviceEntry
	 *            the setting service
	 * @param callable
	 *            the callable
	 */
	public static void formFormulaBinding(String formula, SettingServiceEntry serviceEntry, final ICallable callable) {

		// A token is '#' followed by word characters, an optional '.', and more word characters,
		// so at least two word characters must follow '#'; "#opt" and "#opt.item" both match.
		Matcher matcher = Pattern.compile("#\\w+\\.?\\w+").matcher(formula);
		// The matcher keeps scanning the original text even though formula is reassigned below.
		// Because each handled wrapper is removed from formula, a later occurrence of the same
		// token falls through to the next wrapper kind. For example, ValidOfOption(#a) and then
		// ValueOfOption(#a) both get listeners.
		while (matcher.find()) {
			String itemKey = matcher.group(0);
			String optionId = itemKey.substring(itemKey.indexOf('#') + 1);
			if (optionId.contains(".")) {
				// The item part is dropped, because listeners attach to the option as a whole.
				optionId = optionId.split("\\.")[0];
			}
			Option option = serviceEntry.getOption(optionId);
			// Tokens naming an option unknown to the setting entry are ignored.
			if (option == null) {
				continue;
			}
			// Each token is checked against the wrappers in this fixed order, and only the first
			// match is handled.
			if (formula.contains(VALID_OPTION + "(" + itemKey + ")")) {
				formula = formValidOfOption(formula, callable, itemKey, option);
			} else if (formula.contains(VALUE_OPTION + "(" + itemKey + ")")) {
				formula = formValueOfOption(formula, callable, itemKey, option);
			} else if (formula.contains(GROUP_OPTION + "(" + itemKey + ")")) {
				formula = formGroupOfOption(formula, callable, itemKey, option);
			} else if (formula.contains(ACTRUAL_VALUE_OPTION + "(" + itemKey + ")")) {
				formula = actrualValueOfOption(formula, callable, itemKey, option);
			} else if (formula.contains(VALUE_ITEM + "(" + itemKey + ")") && option.onlyContainOneDynamicItem()) {
				// The item wrappers are only removed from the local text; no listener is
				// registered for them.
				formula = formula.replace(VALUE_ITEM + "(" + itemKey + ")", "");
			} else if (formula.contains(VALID_ITEM + "(" + itemKey + ")")) {
				formula = formula.replace(VALID_ITEM + "(" + itemKey + ")", "");
			}

		}

	}

	private static String formGroupOfOption(String formula, final ICallable callable, String itemKey, Option option) {
		String form;
		form = formula.replace(GROUP_OPTION + "(" + itemKey + ")", "");
		// A selection listener is added only when the callable is a Condition whose parent is a
		// Binding, and it is registered keyed by that condition; any other callable gets no
		// notification.
		if (callable instanceof Condition && ((Condition) callable).getParent() instanceof Binding) {
			option.addConditionSelectionListener((Condition) callable, new OptionSelectionListener() {
				@Override
				public void selectionChanged(OptionEvent event) {
					callable.optionStatusChange();
				}
			});
		}
		return form;
	}

	private static String actrualValueOfOption(String formula, final ICallable callable, String itemKey, Option option) {
		String form;
		form = formula.replace(ACTRUAL_VALUE_OPTION + "(" + itemKey + ")", "");
		// Same registration rule as formGroupOfOption, for the ActrualOfOption wrapper.
		if (callable instanceof Condition && ((Condition) callable).getParent() instanceof Binding) {
			option.addConditionSelectionListener((Condition) callable, new OptionSelectionListener() {
				@Override
				public void selectionChanged(OptionEvent event) {
					callable.optionStatusChange();
				}
			});
		}
		return form;
	}

	private static String formValueOfOption(String formula, final ICallable callable, String itemKey, Option option) {
		String form;
		form = formula.replace(VALUE_OPTION + "(" + itemKey + ")", "");
		// Same registration rule as formGroupOfOption, for the ValueOfOption wrapper.
		if (callable instanceof Condition && ((Condition) callable).getParent() instanceof Binding) {
			option.addConditionSelectionListener((Condition) callable, new OptionSelectionListener() {
				@Override
				public void selectionChanged(OptionEvent event) {
					callable.optionStatusChange();
				}
			});
		}
		return form;
	}

	private static String formValidOfOption(String formula, final ICallable callable, String itemKey, Option option) {
		String form;
		form = formula.replace(VALID_OPTION + "(" + itemKey + ")", "");
		// This listener follows the option's own condition rather than its selection, and it is
		// added for any callable type; an option without a condition gets no listener.
		if (option.getCondition() != null) {
			option.getCondition().addIsValidListener(new ConditionIsValidListener() {

				@Override
				public void isValidChanged(ConditionEvent event) {
					callable.optionStatusChange();
				}
			});
		}
		return form;
	}

	/*
	 * Parse the target formula
	 */
	private static String formulaPaser(boolean replaceWithNewValue, IComponentContext context, String... vals) {
		// set output value
		String outputformula = vals[0];
		// All option lookups for this parse come from the setting entry of the given context.
		SettingServiceEntry settingServiceEntry = SettingService.getSettingService(context);
		String fromOptId = null;
		// The optional arguments are laid out as [formula, fromOptId, newValue], and substitution
		// needs both of the later two.
		if (vals.length > 1) {
			fromOptId = vals[1];
		}
		String newValue = null;
		if (vals.length > 2) {
			newValue = vals[2];
		}
		// match regex
		Matcher matcher = Pattern.compile("#\\w+\\.?\\w+").matcher(outputformula);
		while (matcher.find()) {
			String itemKey = matcher.group(0);
			String optionId = itemKey.substring(itemKey.indexOf('#') + 1);
			String itemId = "";
			if (optionId.contains(".")) {
				// For "#opt.item", optionId becomes "opt" and itemId becomes "item"; with no '.',
				// itemId stays "".
				itemId = optionId.split("\\.")[1];
				optionId = optionId.split("\\.")[0];
			}
			Option option = settingServiceEntry.getOption(optionId);
			String replacedValue = "";

			// When replaceWithNewValue is set and the token names fromOptId, the candidate
			// newValue replaces the stored selection, so a value can be checked before it is
			// applied. String.replace swaps every occurrence of the wrapper at once.
			if (outputformula.contains(VALUE_OPTION + "(" + itemKey + ")")) {
				// get the value of option
				if (replaceWithNewValue && fromOptId != null && newValue != null && fromOptId.equals(optionId)) {
					replacedValue = newValue;
				} else {
					replacedValue = valueOfOption(option);
				}

				// A disabled option is written as "-1", which testFormulaValid uses to drop the
				// sub-conditions around it; a missing option keeps the "null" text.
				if (option == null || option.getEnabled()) {
					outputformula = outputformula.replace(VALUE_OPTION + "(" + itemKey + ")", replacedValue);
				} else {
					outputformula = outputformula.replace(VALUE_OPTION + "(" + itemKey + ")", "-1"); 
				}
			} else if (outputformula.contains(GROUP_OPTION + "(" + itemKey + ")")) {
				// get the group of option
				if (replaceWithNewValue && fromOptId != null && newValue != null && fromOptId.equals(optionId)) {
					replacedValue = newValue;
				} else {
					replacedValue = groupOfOption(option);
				}

				if (option == null || option.getEnabled()) {
					outputformula = outputformula.replace(GROUP_OPTION + "(" + itemKey + ")", replacedValue);
				} else {
					outputformula = outputformula.replace(GROUP_OPTION + "(" + itemKey + ")", "-1");
				}
			} else if (outputformula.contains(ACTRUAL_VALUE_OPTION + "(" + itemKey + ")")) {
				// get the actual value of option used in partSame
				if (replaceWithNewValue && fromOptId != null && newValue != null && fromOptId.equals(optionId)) {
					replacedValue = newValue;
				} else {
					replacedValue = actrualValueOfOption(option);
				}
				if (option == null || option.getEnabled()) {
					outputformula = outputformula.replace(ACTRUAL_VALUE_OPTION + "(" + itemKey + ")", replacedValue);
				} else {
					outputformula = outputformula.replace(ACTRUAL_VALUE_OPTION + "(" + itemKey + ")", "-1");
				}
			} else if (outputformula.contains(VALID_OPTION + "(" + itemKey + ")")) {
				// get the valid of option
				replacedValue = validOfOption(option);
				// Validity is inlined as the expression "1==1" or "1==0", so the engine evaluates
				// it as a boolean.
				outputformula = outputformula.replace(VALID_OPTION + "(" + itemKey + ")", replacedValue);
			} else if (outputformula.contains(VALUE_ITEM + "(" + itemKey + ")")) {
				// get the value of item
				replacedValue = valueOfItem(option, itemId);
				// An unresolved item becomes "" and a missing option becomes "null".
				outputformula = outputformula.replace(VALUE_ITEM + "(" + itemKey + ")", replacedValue);
			} else if (outputformula.contains(VALID_ITEM + "(" + itemKey + ")")) {
				replacedValue = validOfItem(option, itemId);
				outputformula = outputformula.replace(VALID_ITEM + "(" + itemKey + ")", replacedValue);
			}
		}
		// Parse AllocatedPinNum
		outputformula = parseValueOfPin(context, outputformula);

		// The result may already be wrapped in quotes by parseValueOfPin.
		return outputformula;
	}

	/**
	 * Returns "null" when there is no option or no selection. With a single dynamic item, the raw
	 * value is inlined unquoted. Otherwise the selection's default value is used unquoted, or,
	 * when there is none, the selection id as a quoted JS string: id X gives "'X'".
	 */
	private static String valueOfOption(Option option) {
		if (option == null || option.getSelection() == null) {
			return "null";
		}

		if (option.onlyContainOneDynamicItem()) {
			return option.getSelection().getValue();
		} else {
			// return the default value, or the quoted selection id if there is none
			return option.getSelection().getDefaultValue() == null ? "'" + option.getSelection().getId() + "'"
					: option.getSelection().getDefaultValue();
		}
	}

	/**
	 * Follows the same fallbacks as valueOfOption, but quotes the selection's group instead of its
	 * id.
	 */
	private static String groupOfOption(Option option) {
		if (option == null || option.getSelection() == null) {
			return "null";
		} else {
			if (option.onlyContainOneDynamicItem()) {
				return option.getSelection().getValue();
			} else {
				return option.getSelection().getDefaultValue() == null ? "'" + option.getSelection().getGroup() + "'"
						: option.getSelection().getDefaultValue();
			}
		}
	}
	
	/**
	 * Actual value of the option, used in partSame
	 */
	private static String actrualValueOfOption(Option option) {
		// Unlike valueOfOption, there is no default-value fallback: any selection that is not a
		// single dynamic item yields its quoted actual id.
		if (option == null || option.getSelection() == null) {
			return "null";
		}

		if (option.onlyContainOneDynamicItem()) {
			return option.getSelection().getValue();
		} else {
			return "'" + option.getSelection().getActrualId() + "'";
		}
	}

	/**
	 * A missing option is invalid, and the option's own condition wins when present. A selection
	 * condition counts only for a single dynamic item; every other case is valid.
	 */
	private static String validOfOption(Option option) {
		if (option == null) {
			return "1==0";
		}
		
		if (option.getCondition() != null) {
			return option.getCondition().getIsValid() ? "1==1" : "1==0";
		}
		
		// Option Condition
		if (option.getSelection() == null || option.getSelection().getCondition() == null) {
			return "1==1";
		}
		if (option.onlyContainOneDynamicItem() && option.getSelection().getCondition() != null) {
			return option.getSelection().getCondition().getIsValid() ? "1==1" : "1==0";
		} else {
			return "1==1";
		}
	}

	private static String valueOfItem(Option option, String itemId) {
		if (option == null) {
			return "null";
		}
		// An empty or unknown itemId yields "", so the expression gets nothing at that spot.
		return itemId != null && option.getItem(itemId) != null ? option.getItem(itemId).getValue() : "";
	}

	private static String validOfItem(Option option, String itemId) {
		if (option == null) {
			return "1==0";
		}
		// An item with no condition counts as valid; a missing item or option counts as invalid.
		return itemId != null && option.getItem(itemId) != null
				? option.getItem(itemId).getCondition() == null || option.getItem(itemId).getCondition().getIsValid()
						? "1==1" : "1==0" : "1==0";
	}

	/**
	 * Parse Value of Pin
	 */
	private static String parseValueOfPin(IComponentContext context, String outputformula) {
		// Handles the first AllocatedPinNum reference; its key runs up to the first ')' after it,
		// and every occurrence of that same reference is replaced.
		if (outputformula.contains(VALUE_PIN)) {
			int start = outputformula.indexOf(VALUE_PIN + "(");
			int end = outputformula.indexOf(')', start);
			String key = outputformula.substring(start + VALUE_PIN.length() + 1, end);
			String replacedValue = "";
			String portPin = getAllocatedPinNum(context, key);
			if (portPin != null) {
				replacedValue = portPin;
			}
			// The whole formula is wrapped in single quotes, so it evaluates to a string. With key
			// F1 resolving to pin P00, "AllocatedPinNum(F1)" becomes "'P00'", and an unresolved
			// key leaves "''".
			return "'"
					+ outputformula.replace(VALUE_PIN + "(" + key + ")", replacedValue)
					+ "'";
		} else {
			return outputformula;
		}
	}

	/**
	 * Get Allocated Pin Num
	 */
	private static String getAllocatedPinNum(IComponentContext context, String functId) {

		// Starts from the effective bindings for the function id in the project's pin service
		// entry.
		Collection<IPinBinding> bindings =
				PFGUtility.getPinServiceEntry(context.getProject()).getEffectiveBindings(functId);

		for (IPinBinding binding : bindings) {
			IPinInformationServiceEntry pinInfoServiceEntry = getPinInfoServiceEntry(context);
			// The first effective binding whose function is known and allocated decides the
			// result, and the port function's name is preferred over the pin number.
			if (binding.getEffective() && pinInfoServiceEntry.containsFun(binding.getFunctionId())) {
				IPinFunction function = pinInfoServiceEntry.getFun(binding.getFunctionId());
				IPinInformation pinInformation = function.getAllocate();
				if (pinInformation != null) {
					IPinFunction portFunction = pinInformation.getPortFunction();
					if (portFunction != null) {
						return portFunction.getName();
					}
					return pinInformation.getNumber();
				}
			}
		}
		// Returns null when no binding resolves, which parseValueOfPin turns into an empty value.
		return null;
	}
	private static IPinInformationServiceEntry getPinInfoServiceEntry(final IComponentContext context) {
		// The anonymous ServiceReader maps the IPinInformationService to this project's entry, and
		// the method returns whatever run() produces.
		ServiceReader<IPinInformationService, IPinInformationServiceEntry> getService =
				new ServiceReader<IPinInformationService, IPinInformationServiceEntry>(IPinInformationService.class) {
					@Override
					protected IPinInformationServiceEntry operation(IPinInformationService service) {
						return service.getServiceEntry(context.getProject());
					}
				};
		return getService.run();
	}

}
