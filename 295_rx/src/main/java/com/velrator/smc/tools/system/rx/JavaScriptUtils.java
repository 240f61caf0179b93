package com.velrator.smc.tools.system.rx;

import com.velrator.smc.tools.system.rx.model.SystemModel;
import com.velrator.smc.tools.system.rx.model.service.ICallable;
import com.velrator.smc.tools.system.rx.model.service.OptionDao;
import com.velrator.smc.tools.system.rx.model.service.SectionsService;
import com.velrator.smc.tools.system.rx.model.service.listener.ConditionEvent;
import com.velrator.smc.tools.system.rx.model.service.listener.ConditionIsValidListener;
import com.velrator.smc.tools.system.rx.model.service.listener.ItemEvent;
import com.velrator.smc.tools.system.rx.model.service.listener.ItemValueListener;
import com.velrator.smc.tools.system.rx.model.service.listener.OptionEvent;
import com.velrator.smc.tools.system.rx.model.service.listener.OptionSelectionListener;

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
 * The java script util used for parse condition expression with java script grammar.
 * 
 */
public class JavaScriptUtils
{
	/**
	 * Function-like markers written as Marker(#optionId) or Marker(#optionId.itemId). They are
	 * replaced as text before the formula is evaluated.
	 */
	private static final String VALID_OPTION = "ValidOfOption";
	private static final String VALUE_OPTION = "ValueOfOption";
	private static final String VALUE_ITEM = "ValueOfItem";
	private static final String VALID_ITEM = "ValidOfItem";
	/**
	 * Finds a ScriptEngine service registered with engine.name=JavaScript. call() returns false
	 * when none is available, and the Assert then throws.
	 */
	private static final ServiceCaller<ScriptEngine> sc = new ServiceCaller<>(
			JavaScriptUtils.class, ScriptEngine.class,
			"(engine.name=JavaScript)");

	/**
	 * Private constructor, to prevent instantiation. Does nothing.
	 */
	private JavaScriptUtils()
	{
	}

	/**
	 * @param formula
	 *            the formula
	 * @param systemModel
	 *            the system model
	 * @param sectionId
	 *            the section id
	 * @return output parsed formula
	 */
	public static String testFormulaOutput(String formula,
			SystemModel systemModel, String sectionId)
	{
		// Replacement runs without a new value, so every reference takes the option's current
		// state.
		String outputformula = formulaPaser(sectionId, false,systemModel,formula);
		AtomicReference<Object> scriptReturnRef = new AtomicReference<>();
		Assert.isTrue(sc.call(consumer ->
		{
			try
			{
				scriptReturnRef.set(consumer.eval(outputformula));
			} catch (ScriptException e)
			{
				SystemUtility.logException(e,
						"Failed to parse the script language!");
				// A script error yields an empty-string result instead of propagating.
				scriptReturnRef.set("");
			}
		}));
		// A null script result becomes the string "null".
		String output = String.valueOf(scriptReturnRef.get());
		// Only plain decimals are trimmed to six fractional digits, e.g. 3.14159265 becomes
		// 3.141593. Integers, negatives and exponent forms do not match. Locale.ENGLISH keeps the
		// dot as the separator.
		if (output.matches("\\d+\\.\\d+"))
		{
			int decimalLen = output.length() - output.indexOf('.') - 1;
			if (decimalLen > 6)
				output = String.format(Locale.ENGLISH, "%.6f",
						Double.parseDouble(output));
		}
		return output;
	}

	/**
	 * @param sectionId
	 *            the section id
	 * @param replaceWithNewValue
	 *            replace with new value
	 * @param clockAllocator
	 *            the system model
	 * @param vals
	 *            Optional parameters
	 * @return is the condition is valid
	 */
	public static boolean testFormulaValid(String sectionId,
			boolean replaceWithNewValue, SystemModel clockAllocator,
			String... vals)
	{
		// vals[0] is the formula. The optional vals[1] and vals[2] are an option id and its
		// proposed value.
		String outputformula = formulaPaser(sectionId, replaceWithNewValue,
				clockAllocator, vals);
		AtomicBoolean scriptReturnRef = new AtomicBoolean();
		Assert.isTrue(sc.call(consumer ->
		{
			try
			{
				// A null or non-Boolean script result throws here; only ScriptException is caught.
				scriptReturnRef.set((Boolean) consumer.eval(outputformula));
			} catch (ScriptException e)
			{
				SystemUtility.logException(e,
						"Failed to parse the script language!");
				scriptReturnRef.set(false);
			}
		}));
		return scriptReturnRef.get();
	}

	/**
	 * @param formula
	 *            the formula
	 * @param sectionsService
	 *            the section service
	 * @param callable
	 *            used to callback this formula
	 * @param SectionId
	 *            the section id
	 */
	public static void formFormulaBinding(String formula,
			SectionsService sectionsService, ICallable callable, String SectionId)
	{
		// The pattern needs at least two word characters, so a single-character id such as #a is
		// never matched.
		Matcher matcher = Pattern.compile("#\\w+\\.?\\w+").matcher(formula);
		while (matcher.find())
		{
			String found = matcher.group(0);
			String possibleOptionId = found
					.substring(found.indexOf('#') + 1);
			String possibleItemId = "";
			if (possibleOptionId.contains("."))
			{
				// "clk.src" gives option "clk" and item "src".
				possibleItemId = possibleOptionId.split("\\.")[1];
				possibleOptionId = possibleOptionId.split("\\.")[0];
			}
			OptionDao option = sectionsService
					.getSection(SectionId).getOption(possibleOptionId);
			// References to options unknown in this section bind nothing.
			if (option == null)
				continue;
			// Each marker is removed from the working copy, so a repeated reference finds nothing
			// and adds no second listener. The matcher still scans the original text.
			if (formula.contains(VALID_OPTION + "(" + found + ")"))
			{
				formula = formValidOfOption(formula, callable, found, option);
			}
			else if (formula.contains(VALUE_OPTION + "(" + found + ")"))
			{
				formula = formValueOfOption(formula, callable, found, option);
			}
			else if (formula.contains(VALUE_ITEM + "(" + found + ")")
					&& option.onlyContainOneDynamicItem())
			{
				formula = formula.replace(VALUE_ITEM + "(" + found + ")", "");
				option.getItem(possibleItemId)
						.addValueListerner(new ItemValueListener()
						{
							@Override
							public void valueChanged(ItemEvent event)
							{
								callable.optionStatusChange();
							}
						});
			}
			else if (formula.contains(VALID_ITEM + "(" + found + ")"))
			{
				formula = formula.replace(VALID_ITEM + "(" + found + ")", "");
				// Items without a condition get no listener.
				if (option.getItem(possibleItemId).getCondition() != null)
				{
					option.getItem(possibleItemId).getCondition()
							.addIsValidListener(new ConditionIsValidListener()
					{

						@Override
						public void isValidChanged(ConditionEvent event)
						{
							callable.optionStatusChange();
						}
					});
				}
			}

		}
	}

	/**
	 * @param formula
	 *            the formula
	 * @param callable
	 *            the callback
	 * @param found
	 *            the matched option key
	 * @param option
	 *            the option in condition
	 * @return form the result formula value
	 */
	private static String formValueOfOption(String formula,
			ICallable callable, String found, OptionDao option)
	{
		String form;
		form = formula.replace(VALUE_OPTION + "(" + found + ")", "");
		// With a single dynamic item, the value of the selection is watched; otherwise a change of
		// selection is.
		if (option.onlyContainOneDynamicItem())
		{
			option.getSelection()
					.addValueListerner(new ItemValueListener()
					{

						@Override
						public void valueChanged(ItemEvent event)
						{
							callable
									.optionStatusChange();
						}
					});
		}
		else
		{
			option.addSelectionListener(new OptionSelectionListener()
			{

				@Override
				public void selectionChanged(OptionEvent event)
				{
					callable.optionStatusChange();
				}
			});
		}
		return form;
	}

	/**
	 * @param formula
	 *            the formula
	 * @param callable
	 *            the callback
	 * @param found
	 *            the matched option key
	 * @param option
	 *            the option in condition
	 * @return form the result formula value
	 */
	private static String formValidOfOption(String formula,
			ICallable callable, String found, OptionDao option)
	{
		String form;
		form = formula.replace(VALID_OPTION + "(" + found + ")", "");
		// Prefers the selection's condition for single-dynamic-item options and falls back to the
		// option's own condition. With neither, no listener is added.
		if (option.onlyContainOneDynamicItem()
				&& option.getSelection().getCondition() != null)
		{
			option.getSelection().getCondition().addIsValidListener(
					new ConditionIsValidListener()
					{
						@Override
						public void isValidChanged(ConditionEvent event)
						{
							callable.optionStatusChange();
						}
					});
		}
		else if (option.getCondition() != null)
		{
			option.getCondition()
					.addIsValidListener(new ConditionIsValidListener()
					{
						@Override
						public void isValidChanged(ConditionEvent event)
						{
							callable
									.optionStatusChange();
						}
					});
		}
		return form;
	}

	/**
	 * Parse the formula
	 * 
	 * @param SectionId
	 *            the section id of this formula
	 * @param replaceWithNewValue
	 *            whether replace this old value with formName and newValue
	 * @param systemModel
	 *            the module
	 * @param vals
	 *            the input. Usually formula, formName and newValue
	 * @return the formula with all references replaced by script values
	 */
	private static String formulaPaser(String SectionId,
			boolean replaceWithNewValue, SystemModel systemModel,
			String... vals)
	{
		// vals must hold at least the formula.
		String outputformula = vals[0];
		SectionsService sectionsService = systemModel
				.getSectionsService();
		String formName = null;
		if (vals.length > 1)
			formName = vals[1];
		String newValue = null;
		if (vals.length > 2)
			newValue = vals[2];
		Matcher matcher = Pattern.compile("#\\w+\\.?\\w+")
				.matcher(outputformula);
		while (matcher.find())
		{
			String found = matcher.group(0);
			String possibleOptionId = found
					.substring(found.indexOf('#') + 1);
			String possibleItemId = "";
			if (possibleOptionId.contains("."))
			{
				possibleItemId = possibleOptionId.split("\\.")[1];
				possibleOptionId = possibleOptionId.split("\\.")[0];
			}
			OptionDao optionDao = sectionsService
					.getSection(SectionId).getOption(possibleOptionId);
			String scriptValue = "";
			if (outputformula.contains(VALUE_OPTION + "(" + found + ")"))
			{
				// The proposed value replaces only ValueOfOption of the option whose id equals
				// formName. For example, with formName "clk" and newValue "8", ValueOfOption(#clk)
				// becomes 8.
				if (replaceWithNewValue && formName != null && newValue != null
						&& formName.equals(possibleOptionId))
				{
					scriptValue = newValue;
				}
				else
				{
					scriptValue = valueOfOption(optionDao);
				}
				outputformula = outputformula.replace(
						VALUE_OPTION + "(" + found + ")", scriptValue);
			}
			else if (outputformula.contains(VALID_OPTION + "(" + found + ")"))
			{
				scriptValue = validOfOption(optionDao);
				outputformula = outputformula.replace(
						VALID_OPTION + "(" + found + ")", scriptValue);
			}
			else if (outputformula.contains(VALUE_ITEM + "(" + found + ")"))
			{
				scriptValue = valueOfItem(optionDao, possibleItemId);
				outputformula = outputformula.replace(
						VALUE_ITEM + "(" + found + ")", scriptValue);
			}
			else if (outputformula.contains(VALID_ITEM + "(" + found + ")"))
			{
				scriptValue = validOfItem(optionDao, possibleItemId);
				outputformula = outputformula.replace(
						VALID_ITEM + "(" + found + ")", scriptValue);
			}
		}
		return outputformula;
	}

	/**
	 * @param option
	 *            the option which need to return the value if the result of
	 *            option, other than the item value.
	 * @return the target value
	 */
	private static String valueOfOption(OptionDao option)
	{
		// Returns a script literal. An unknown option gives "null", a single dynamic item gives
		// its raw value, and otherwise the selection's default value or its id in quotes, e.g.
		// 'jtag'.
		if (option == null)
		{
			return "null";
		}
		if (option.onlyContainOneDynamicItem())
		{
			return option.getSelection()
					.getValue();
		}
		else
		{
			return option.getSelection().getDefaultValue() == null
					? "'" + option.getSelection()
							.getId() + "'"
					: option.getSelection().getDefaultValue();
		}
	}

	/**
	 * @param option
	 *            Which option
	 * @return Whether this option is valid
	 */
	private static String validOfOption(OptionDao option)
	{
		// Validity is returned as "1==1" or "1==0" so that it evaluates to a script boolean.
		// Without an option condition, the option counts as valid.
		if (option == null)
		{
			return "1==0";
		}
		else if (option.getCondition() != null)
		{
			return option.getCondition().getIsValid() ? "1==1" : "1==0";
		}
		else
		{
			if (option.getSelection().getCondition() == null)
				return "1==1";
			else
				return "1==1";
		}
	}

	/**
	 * @param option
	 *            which option
	 * @param itemName
	 *            the item name to return the value
	 * @return value of the item
	 */
	private static String valueOfItem(OptionDao option, String itemName)
	{
		if (option == null)
		{
			return "null";
		}
		else if (itemName != null && option.getItem(itemName) != null)
		{
			return option.getItem(itemName).getValue();
		}
		// An empty string drops that operand from the formula.
		return "";
	}

	/**
	 * @param option
	 *            the option
	 * @param itemName
	 *            the item name
	 * @return is the item name valid
	 */
	private static String validOfItem(OptionDao option, String itemName)
	{
		if (option == null)
		{
			return "1==0";
		}
		else if (itemName != null && option.getItem(itemName) != null)
		{
			// Every item found here is expected to have a non-null condition.
			return option.getItem(itemName).getCondition().getIsValid()
					? "1==1"
					: "1==0";
		}
		else
		{
			return "1==0";
		}
	}

}
