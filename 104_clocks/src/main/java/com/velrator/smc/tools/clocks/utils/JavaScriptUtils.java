/*
 * Evaluates clock formulas written as JavaScript that refer to settings, using a ScriptEngine
 * looked up from the OSGi service registry by the filter engine.name=JavaScript. References take
 * the form #option or #option.item, wrapped in ValueOfOption, ValidOfOption or ValueOfItem.
 * formulaPaser replaces each reference with a value from the SettingServiceEntry, and
 * evaluateScript runs the result. testFormulaOutput and testFormulaValid return that result as
 * text or as a boolean, while formForumlaBinding instead attaches listeners to the referenced
 * options so the callable hears of changes.
 */
package com.velrator.smc.tools.clocks.utils;

import com.velrator.smc.tools.clocks.BundleUtils;
import com.velrator.smc.tools.clocks.model.ICallable;
import com.velrator.smc.tools.clocks.model.Option;
import com.velrator.smc.tools.clocks.model.listener.ConditionEvent;
import com.velrator.smc.tools.clocks.model.listener.ConditionIsValidListener;
import com.velrator.smc.tools.clocks.model.listener.ItemEvent;
import com.velrator.smc.tools.clocks.model.listener.ItemValueListener;
import com.velrator.smc.tools.clocks.model.listener.OptionEvent;
import com.velrator.smc.tools.clocks.model.listener.OptionSelectionListener;
import com.velrator.smc.tools.clocks.services.SettingServiceEntry;

import java.util.concurrent.atomic.AtomicReference;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.script.ScriptEngine;
import javax.script.ScriptException;

import org.eclipse.core.runtime.ServiceCaller;

public class JavaScriptUtils {

	private static final String VALID_OPTION = "ValidOfOption";
	private static final String VALUE_OPTION = "ValueOfOption";
	private static final String VALUE_ITEM = "ValueOfItem";
	private static final ServiceCaller<ScriptEngine> sc = new ServiceCaller<ScriptEngine>(JavaScriptUtils.class,
	        ScriptEngine.class, "(engine.name=JavaScript)"); //$NON-NLS-1$

	private JavaScriptUtils() {}
	

	/**
	 * Returns an empty string when evaluation yields nothing; otherwise it returns the Java string
	 * form of the result.
	 */
	public static String testFormulaOutput(String formula, SettingServiceEntry settingServiceEntry) {
		String outputformula = formulaPaser(false, settingServiceEntry, new String[] { formula });
		String result = "";
		if(evaluateScript(outputformula)!=null){
			result = String.valueOf(evaluateScript(outputformula));
			// round off floating-point tails such as ...99x or ...00x
			if(result.indexOf(".")>=0&&result.substring(result.indexOf("."), result.length()).length()>=10&&
					(result.matches("\\d+\\.\\d+99\\d?")||result.matches("\\d+\\.\\d+00\\d?"))){
				// For example, "3.3000000000000003" has 18 characters, so the script
				// "3.3000000000000003.toPrecision(15)" yields "3.30000000000000", which Double
				// turns into "3.3".
				result = result+String.format(".toPrecision(%d)", result.length()-3);
				result = Double.valueOf((String) evaluateScript(result)).toString();
			}
		}
		return result;
	}

	/**
	 * vals holds the formula, then optionally the id of the option being changed and its proposed
	 * value. With replaceWithNewValue set, that value stands in for the option's current one. A
	 * missing result counts as false, and otherwise the script must yield a boolean.
	 */
	public static boolean testFormulaValid(boolean replaceWithNewValue, SettingServiceEntry settingServiceEntry,
	        String... vals) {
		String outputformula = formulaPaser(replaceWithNewValue, settingServiceEntry, vals);
		if (evaluateScript(outputformula) != null) {
			return (Boolean) evaluateScript(outputformula);
		}
		return false;
	}

	public static void formForumlaBinding(String formula, SettingServiceEntry serviceEntry, final ICallable callable) {
		// The pattern needs at least two word characters after '#', so "#clk" and "#clk.div" match
		// but a bare one-letter id does not.
		Matcher matcher = Pattern.compile("#\\w+\\.?\\w+").matcher(formula); //$NON-NLS-1$
		while (matcher.find()) {
			String itemKey = matcher.group(0);
			String optionId = itemKey.substring(itemKey.indexOf('#') + 1);
			String itemId = "";
			if (optionId.contains(".")) {
				itemId = optionId.split("\\.")[1];
				optionId = optionId.split("\\.")[0];
			}
			Option option = serviceEntry.getOption(optionId);
			if (option == null)
				continue;
			// Each handled call is removed from the formula, so when the same reference appears
			// again the contains checks fail and no second listener is added.
			if (formula.contains(VALID_OPTION + "(" + itemKey + ")")) {
				formula = formula.replace(VALID_OPTION + "(" + itemKey + ")", "");
				if (option.getSelection().getCondition() != null)
					option.getSelection().getCondition().addIsValidListener(new ConditionIsValidListener() {
						@Override
						public void isValidChanged(ConditionEvent event) {
							callable.optionStatusChange();
						}
					});
			} else if (formula.contains(VALUE_OPTION + "(" + itemKey + ")")) {
				formula = formula.replace(VALUE_OPTION + "(" + itemKey + ")", "");
				// An option with a single dynamic item reports changes through that item's value,
				// and other options report through their selection.
				if (option.onlyContainOneDynamicItem()) {
					option.getSelection().addValueListerner(new ItemValueListener() {

						@Override
						public void valueChanged(ItemEvent event) {
							callable.optionStatusChange();
						}
					});
				} else {
					option.addSelectionListener(new OptionSelectionListener() {
						@Override
						public void selectionChanged(OptionEvent event) {
							callable.optionStatusChange();
						}
					});
				}
			} else if (formula.contains(VALUE_ITEM + "(" + itemKey + ")")) {
				if (option.onlyContainOneDynamicItem()) {
					formula = formula.replace(VALUE_ITEM + "(" + itemKey + ")", "");
					option.getItem(itemId).addValueListerner(new ItemValueListener() {
						@Override
						public void valueChanged(ItemEvent event) {
							callable.optionStatusChange();
						}
					});
				}
			}
		}
	}

	private static String formulaPaser(boolean replaceWithNewValue, SettingServiceEntry settingServiceEntry,
	        String... vals) {
		String outputformula = vals[0];
		String fromOptId = null;
		if (vals.length > 1) {
			fromOptId = vals[1];
		}
		String newValue = null;
		if (vals.length > 2) {
			newValue = vals[2];
		}
		// The matcher scans the original text, so replacements made inside the loop do not change
		// which references are visited.
		Matcher matcher = Pattern.compile("#\\w+\\.?\\w+").matcher(outputformula); //$NON-NLS-1$
		while (matcher.find()) {
			String itemKey = matcher.group(0);
			String optionId = itemKey.substring(itemKey.indexOf('#') + 1);
			String itemId = "";
			if (optionId.contains(".")) {
				itemId = optionId.split("\\.")[1];
				optionId = optionId.split("\\.")[0];
			}
			Option option = settingServiceEntry.getOption(optionId);
			if (option == null)
				continue;
			String replacedValue = "";
			if (outputformula.contains(VALUE_OPTION + "(" + itemKey + ")")) {
				// For example, "ValueOfOption(#pll)*2" becomes "48*2" when pll's dynamic selection
				// holds 48. It becomes "60*2" when called with vals "pll" and "60" and
				// replaceWithNewValue set.
				if (replaceWithNewValue && fromOptId != null && newValue != null && fromOptId.equals(optionId))
					replacedValue = newValue;
				else
					replacedValue = valueOfOption(option);
				outputformula = outputformula.replace(VALUE_OPTION + "(" + itemKey + ")", replacedValue);
			} else if (outputformula.contains(VALID_OPTION + "(" + itemKey + ")")) {
				replacedValue = validOfOption(option);
				outputformula = outputformula.replace(VALID_OPTION + "(" + itemKey + ")", replacedValue);
			} else if (outputformula.contains(VALUE_ITEM + "(" + itemKey + ")")) {
				replacedValue = valueOfItem(option, itemId);
				outputformula = outputformula.replace(VALUE_ITEM + "(" + itemKey + ")", replacedValue);
			}
		}
		return outputformula;
	}

	/**
	 * A dynamic selection gives its entered value. Any other gives its default value, or failing
	 * that its id quoted as a JavaScript string literal.
	 */
	private static String valueOfOption(Option option) {
		if (option.getSelection().getType().equals("dynamic")) {
			return option.getSelection().getValue();
		} else {
			return option.getSelection().getDefaultValue() == null ? "'" + option.getSelection().getId() + "'" : option
			        .getSelection().getDefaultValue();
		}
	}

	/**
	 * Returns a JavaScript expression rather than a value so the formula stays valid script, and
	 * non-dynamic selections always count as invalid.
	 */
	private static String validOfOption(Option option) {
		if (option.getSelection().getType().equals("dynamic")) {
			return option.getSelection().getCondition().getIsValid() ? "1==1" : "1==0";
		} else {
			return "1==0";
		}
	}

	/**
	 * A missing item yields an empty string, which leaves nothing in the formula at that spot.
	 */
	private static String valueOfItem(Option option, String itemId) {
		if (itemId != null) {
			return option.getItem(itemId) == null ? "" : option.getItem(itemId).getValue();
		}
		return "";
	}

	/**
	 * Returns null when no engine service is available or the script throws. Both cases are
	 * logged, and callers treat null as an empty result or as false.
	 */
	private static Object evaluateScript(String formular) {
		AtomicReference<Object> scriptReturnRef = new AtomicReference<Object>();
		boolean ret = sc.call(consumer -> {
			try {
				scriptReturnRef.set(consumer.eval(formular));
			} catch (ScriptException e) {
				BundleUtils.logException(e, "Failed to parse the script language"); //$NON-NLS-1$
			}
		});

		if (!ret) {
			BundleUtils.logError("Error occurred when calling ScriptEngine service"); //$NON-NLS-1$
		}

		return scriptReturnRef.get();
	}

}
