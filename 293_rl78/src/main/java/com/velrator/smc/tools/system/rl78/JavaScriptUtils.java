/*
 * Turns constraint formulas into JavaScript and evaluates them through a JavaScript ScriptEngine
 * service. A formula refers to options as #option and to items as #option.item inside
 * ValueOfOption, ValidOfOption, ValueOfItem and ValidOfItem calls. formulaPaser replaces each call
 * with a current value or with a 1==1 or 1==0 test read from the SystemModel, and both evaluators
 * use it. formFormulaBinding walks the same references but registers listeners, so a change to any
 * referenced selection, value or validity calls back the given ICallable. Every lookup goes
 * through the options of the one section whose id is passed.
 */
package com.velrator.smc.tools.system.rl78;

import com.velrator.smc.tools.system.rl78.model.SystemModel;
import com.velrator.smc.tools.system.rl78.model.service.ICallable;
import com.velrator.smc.tools.system.rl78.model.service.OptionDao;
import com.velrator.smc.tools.system.rl78.model.service.SectionsService;
import com.velrator.smc.tools.system.rl78.model.service.listener.ConditionEvent;
import com.velrator.smc.tools.system.rl78.model.service.listener.ConditionIsValidListener;
import com.velrator.smc.tools.system.rl78.model.service.listener.ItemEvent;
import com.velrator.smc.tools.system.rl78.model.service.listener.ItemValueListener;
import com.velrator.smc.tools.system.rl78.model.service.listener.OptionEvent;
import com.velrator.smc.tools.system.rl78.model.service.listener.OptionSelectionListener;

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
 * Common Javascript utils
 */
public class JavaScriptUtils {
	/** ValidOfOption() of constraint */
	private static final String VALID_OPTION = "ValidOfOption";

	/** ValueOfOption() of constraint */
	private static final String VALUE_OPTION = "ValueOfOption";

	/** ValueOfItem() header of constraint */
	private static final String VALUE_ITEM = "ValueOfItem";

	/** ValidOfItem() header of constraint */
	private static final String VALID_ITEM = "ValidOfItem";

	/**
	 * Prevent this class to be instantiated.
	 */
	private JavaScriptUtils() {

	}

	/**
	 * Evaluate the formula and return its output
	 * 
	 * @param formula
	 * @return output of the formula
	 */
	public static String testFormulaOutput(String formula, final SystemModel systemModel, final String sectionId) {
		// Only the formula is passed, so every reference gets its current value and no new value
		// is applied.
		String outputformula = formulaPaser(sectionId, false, systemModel, formula);
		final AtomicReference<Object> scriptReturnRef = new AtomicReference<>();
		// callOnce gives false when no JavaScript engine service is found, and the assertion then
		// fails; a script error is only logged and leaves the reference empty.
		Assert.isTrue(ServiceCaller
				.callOnce(JavaScriptUtils.class, ScriptEngine.class, "(engine.name=JavaScript)", se -> { //$NON-NLS-1$
					try {
						scriptReturnRef.set(se.eval(outputformula));
					} catch (ScriptException e) {
						SystemUtility.logExceptionWithMessage(e, "Failed to parse the script language!"); //$NON-NLS-1$
					}
				}));
		// A null result, after a failed evaluation, becomes the text "null".
		String output = String.valueOf(scriptReturnRef.get());
		// Only a plain unsigned decimal is rounded, and only when it has more than six digits
		// after the point: "3.14159265" has eight and becomes "3.141593", while "2.5" or "1e-7"
		// stay as they are.
		if (output.matches("\\d+\\.\\d+")) { //$NON-NLS-1$
			int decimalLen = output.length() - output.indexOf('.') - 1;
			if (decimalLen > 6) {
				output = String.format(Locale.ENGLISH, "%.6f", Double.parseDouble(output));//$NON-NLS-1$
			}
		}
		return output;
	}

	/**
	 * Test formula is valid
	 * 
	 * @param formula
	 * @return true/false
	 */
	public static boolean testFormulaValid(final String sectionId, final boolean replaceWithNewValue,
			final SystemModel clockAllocator, final String... vals) {
		// vals is the formula, then optionally the id of an option being changed and its proposed
		// new value, so a value can be checked before it is applied.
		String outputformula = formulaPaser(sectionId, replaceWithNewValue, clockAllocator, vals);
		final AtomicBoolean scriptReturnRef = new AtomicBoolean();
		Assert.isTrue(ServiceCaller
				.callOnce(JavaScriptUtils.class, ScriptEngine.class, "(engine.name=JavaScript)", se -> { //$NON-NLS-1$
					try {
						// The script must give a Boolean; the flag stays false if evaluation
						// fails.
						scriptReturnRef.set((Boolean) se.eval(outputformula));
					} catch (ScriptException e) {
						SystemUtility.logExceptionWithMessage(e, "Failed to parse the script language!"); //$NON-NLS-1$
					}
				}));
		return scriptReturnRef.get();
	}

	/**
	 * Registers one listener for each referenced function call, so callable.optionStatusChange
	 * runs when a value the formula depends on changes; nothing is evaluated here.
	 */
	public static void formFormulaBinding(String formula, SectionsService sectionsService, ICallable callable,
			String SectionId) {
		// A reference is # and at least two word characters with at most one dot, e.g. #clk.src
		// gives option clk and item src, and #clk gives option clk and an empty item id.
		Matcher matcher = Pattern.compile("#\\w+\\.?\\w+").matcher(formula); //$NON-NLS-1$
		while (matcher.find()) {
			String itemKey = matcher.group(0);
			String optionId = itemKey.substring(itemKey.indexOf('#') + 1);
			String itemId = "";
			if (optionId.contains(".")) { //$NON-NLS-1$
				itemId = optionId.split("\\.")[1]; //$NON-NLS-1$
				optionId = optionId.split("\\.")[0]; //$NON-NLS-1$
			}
			// References to options missing from the section are skipped.
			OptionDao option = sectionsService.getSection(SectionId).getOption(optionId);
			if (option == null) {
				continue;
			}

			// Each handled call is removed from the local formula, so a later match of the same
			// key does not register a second listener for that call.
			if (formula.contains(VALID_OPTION + "(" + itemKey + ")")) { //$NON-NLS-1$ //$NON-NLS-2$
				formula = formValidOfOption(formula, callable, itemKey, option);
			} else if (formula.contains(VALUE_OPTION + "(" + itemKey + ")")) { //$NON-NLS-1$ //$NON-NLS-2$
				formula = formValueOfOption(formula, callable, itemKey, option);
			} else if (formula.contains(VALUE_ITEM + "(" + itemKey + ")") && option.onlyContainOneDynamicItem()) { //$NON-NLS-1$//$NON-NLS-2$
				formula = formula.replace(VALUE_ITEM + "(" + itemKey + ")", ""); //$NON-NLS-1$ //$NON-NLS-2$
				option.getItem(itemId).addValueListerner(new ItemValueListener() {

					@Override
					public void valueChanged(ItemEvent event) {
						callable.optionStatusChange();
					}
				});
			} else if (formula.contains(VALID_ITEM + "(" + itemKey + ")")) { //$NON-NLS-1$ //$NON-NLS-2$
				formula = formula.replace(VALID_ITEM + "(" + itemKey + ")", "");//$NON-NLS-1$//$NON-NLS-2$//$NON-NLS-3$
				if (option.getItem(itemId).getCondition() != null) {
					option.getItem(itemId).getCondition().addIsValidListener(new ConditionIsValidListener() {

						@Override
						public void isValidChanged(ConditionEvent event) {
							callable.optionStatusChange();
						}
					});
				}
			}
		}
	}

	private static String formValueOfOption(String formula, ICallable callable, String itemKey, OptionDao option) {
		String form = formula.replace(VALUE_OPTION + "(" + itemKey + ")", ""); //$NON-NLS-1$//$NON-NLS-2$
		// With a single dynamic item the value lives in the selected item, so its value is
		// watched; otherwise the option's selection is watched.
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
		return form;
	}

	private static String formValidOfOption(String formula, ICallable callable, String itemKey, OptionDao option) {
		String form = formula.replace(VALID_OPTION + "(" + itemKey + ")", "");//$NON-NLS-1$//$NON-NLS-2$//$NON-NLS-3$
		// The selected item's condition is preferred for a single dynamic item; otherwise the
		// option's own condition is watched, if it has one.
		if (option.onlyContainOneDynamicItem() && option.getSelection().getCondition() != null) {
			option.getSelection().getCondition().addIsValidListener(new ConditionIsValidListener() {

				@Override
				public void isValidChanged(ConditionEvent event) {
					callable.optionStatusChange();
				}
			});
		} else if (option.getCondition() != null) {
			option.getCondition().addIsValidListener(new ConditionIsValidListener() {

				@Override
				public void isValidChanged(ConditionEvent event) {
					callable.optionStatusChange();
				}
			});
		}
		return form;
	}

	/**
	 * 
	 * Replace the option and item references in the javascript formula with their current values.
	 * 
	 * @param sectionId
	 * @param replaceWithNewValue
	 * @param systemModel
	 * @param vals formula, then optionally the changed option id and its new value
	 * @return formula ready for evaluation
	 */
	private static String formulaPaser(final String sectionId, final boolean replaceWithNewValue,
			final SystemModel systemModel, final String... vals) {
		// Matches are found in the original formula while replacements build a new text; replace
		// swaps every occurrence of the same call at once.
		String outputformula = vals[0];
		SectionsService sectionsService = systemModel.getSectionsService();
		String fromOptId = null;
		if (vals.length > 1)
			fromOptId = vals[1];
		String newValue = null;
		if (vals.length > 2)
			newValue = vals[2];
		Matcher matcher = Pattern.compile("#\\w+\\.?\\w+").matcher(outputformula); //$NON-NLS-1$
		while (matcher.find()) {
			String itemKey = matcher.group(0);
			String optionId = itemKey.substring(itemKey.indexOf('#') + 1);
			String itemId = "";
			if (optionId.contains(".")) { //$NON-NLS-1$
				itemId = optionId.split("\\.")[1]; //$NON-NLS-1$
				optionId = optionId.split("\\.")[0]; //$NON-NLS-1$
			}
			// Unlike formFormulaBinding, a missing option is not skipped; the helpers turn it into
			// null or 1==0.
			OptionDao option = sectionsService.getSection(sectionId).getOption(optionId);
			String replacedValue = "";
			if (outputformula.contains(VALUE_OPTION + "(" + itemKey + ")")) { //$NON-NLS-1$ //$NON-NLS-2$
				// Only ValueOfOption of the changed option takes the new value. For example, with
				// fromOptId "fclk" and newValue "32", "ValueOfOption(#fclk) > 8" becomes "32 > 8".
				if (replaceWithNewValue && fromOptId != null && newValue != null && fromOptId.equals(optionId)) {
					replacedValue = newValue;
				} else {
					replacedValue = valueOfOption(option);
				}
				outputformula = outputformula.replace(VALUE_OPTION + "(" + itemKey + ")", replacedValue); //$NON-NLS-1$//$NON-NLS-2$
			} else if (outputformula.contains(VALID_OPTION + "(" + itemKey + ")")) { //$NON-NLS-1$ //$NON-NLS-2$
				replacedValue = validOfOption(option);
				outputformula = outputformula.replace(VALID_OPTION + "(" + itemKey + ")", replacedValue); //$NON-NLS-1$ //$NON-NLS-2$
			} else if (outputformula.contains(VALUE_ITEM + "(" + itemKey + ")")) { //$NON-NLS-1$ //$NON-NLS-2$
				replacedValue = valueOfItem(option, itemId);
				outputformula = outputformula.replace(VALUE_ITEM + "(" + itemKey + ")", replacedValue);//$NON-NLS-1$ //$NON-NLS-2$
			} else if (outputformula.contains(VALID_ITEM + "(" + itemKey + ")")) { //$NON-NLS-1$ //$NON-NLS-2$
				replacedValue = validOfItem(option, itemId);
				outputformula = outputformula.replace(VALID_ITEM + "(" + itemKey + ")", replacedValue); //$NON-NLS-1$//$NON-NLS-2$
			}
		}
		return outputformula;
	}

	/**
	 * The returned text goes into the script as it is, so a missing option becomes the JavaScript
	 * literal null.
	 */
	private static String valueOfOption(OptionDao option) {
		if (option == null) {
			return "null"; //$NON-NLS-1$
		} else {
			if (option.onlyContainOneDynamicItem()) {
				return option.getSelection().getValue();
			} else {
				// Without a default value the selected item's id is quoted, so it reaches the
				// script as a string literal such as 'item1'.
				return option.getSelection().getDefaultValue() == null ? "'" + option.getSelection().getId() + "'"//$NON-NLS-1$ //$NON-NLS-2$
						: option.getSelection().getDefaultValue();
			}
		}
	}

	/**
	 * Validity is written as the expressions 1==1 and 1==0, so it can be combined with other
	 * conditions in the script; a missing option counts as invalid.
	 */
	private static String validOfOption(OptionDao option) {
		if (option == null) {
			return "1==0"; //$NON-NLS-1$
		} else if (option.getCondition() != null) {
			return option.getCondition().getIsValid() ? "1==1" : "1==0"; //$NON-NLS-1$
		} else {
			if (option.getSelection().getCondition() == null) {
				return "1==1"; //$NON-NLS-1$
			} else {
				return "1==1"; //$NON-NLS-1$
			}
		}
	}

	/**
	 * An item that is not found gives an empty string, which leaves a gap in the script where the
	 * call was.
	 */
	private static String valueOfItem(OptionDao option, String itemId) {
		if (option == null) {
			return "null"; //$NON-NLS-1$
		} else {
			if (itemId != null && option.getItem(itemId) != null) {
				return option.getItem(itemId).getValue();
			}
		}
		return "";
	}

	/**
	 * A missing option or item counts as invalid.
	 */
	private static String validOfItem(OptionDao option, String itemId) {
		if (option == null) {
			return "1==0"; //$NON-NLS-1$
		} else {
			if (itemId != null && option.getItem(itemId) != null) {
				return option.getItem(itemId).getCondition().getIsValid() ? "1==1" : "1==0";//$NON-NLS-1$//$NON-NLS-2$
			}
		}
		return "1==0";
	}

}
