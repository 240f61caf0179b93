/*
 * Evaluates formula strings that reference model state through five wrappers, ValueOfOption,
 * ValidOfOption, ValueOfItem, ValidOfItem and ValueOfSwitcher, each applied to a "#option" or
 * "#option.item" key. formulaPaser rewrites each wrapper into a JavaScript literal or expression
 * taken from the current model. testFormulaOutput and testFormulaValid then run the result on a
 * JavaScript ScriptEngine obtained through a ServiceCaller and return a string or a boolean.
 * formFormulaBinding scans the same syntax but registers listeners on the referenced options,
 * items and conditions, so that the callable's optionStatusChange runs when something the formula
 * reads changes.
 */
package com.velrator.smc.rl78.clocks.utils;

import com.velrator.smc.rl78.clocks.model.ICallable;
import com.velrator.smc.rl78.clocks.model.Item;
import com.velrator.smc.rl78.clocks.model.Option;
import com.velrator.smc.rl78.clocks.model.listener.ConditionEvent;
import com.velrator.smc.rl78.clocks.model.listener.ConditionIsValidListener;
import com.velrator.smc.rl78.clocks.model.listener.ItemEvent;
import com.velrator.smc.rl78.clocks.model.listener.ItemValueListener;
import com.velrator.smc.rl78.clocks.model.listener.OptionEvent;
import com.velrator.smc.rl78.clocks.model.listener.OptionSelectionListener;
import com.velrator.smc.rl78.clocks.page.ClockModel;
import com.velrator.smc.rl78.clocks.services.SettingServiceEntry;

import java.util.Locale;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Consumer;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.script.ScriptEngine;
import javax.script.ScriptException;

import org.eclipse.core.runtime.Assert;
import org.eclipse.core.runtime.ServiceCaller;

public class JavaScriptUtils {

  private JavaScriptUtils() {
  }

  private static final String VALID_OPTION = "ValidOfOption";

  private static final String VALUE_OPTION = "ValueOfOption";

  private static final String VALUE_ITEM = "ValueOfItem";

  private static final String VALID_ITEM = "ValidOfItem";

  private static final String VALUE_SWITCHER = "ValueOfSwitcher";

  /**
   * The filter picks an engine service registered with engine.name=JavaScript. ServiceCaller.call
   * returns false when no such service is available, which makes the Assert.isTrue in the callers
   * throw.
   */
  private static final ServiceCaller<ScriptEngine> scriptEngineCaller =
                                                                       new ServiceCaller<>(
                                                                                    JavaScriptUtils.class,
                                                                                    ScriptEngine.class,
                                                                                    "(engine.name=JavaScript)"); //$NON-NLS-1$

  /**
   * The formula is resolved with current values only, because replaceWithNewValue is false. A
   * ScriptException is logged and leaves the reference empty.
   */
  public static String testFormulaOutput(String formula, final ClockModel clockAllocator) {
    String outputformula = formulaPaser(false, clockAllocator, formula);

    final AtomicReference<Object> scriptReturnRef = new AtomicReference<>();
    Assert.isTrue(scriptEngineCaller.call(new Consumer<ScriptEngine>() {
      @Override
      public void accept(ScriptEngine consumer) {
        try {
          scriptReturnRef.set(consumer.eval(outputformula));
        } catch (ScriptException e) {
          Utils.logExceptionWithMessage(e, "Failed to parse the script language!");
        }
      }
    }));
    // String.valueOf turns a missing result into the text "null".
    String output = String.valueOf(scriptReturnRef.get());
    //round results with more than six decimal places
    if (output.matches("\\d+\\.\\d+")) {
      int decimalLen = output.length() - output.indexOf('.') - 1;
      if (decimalLen > 6) {
        double val = Double.parseDouble(output);
        output = String.format(Locale.ENGLISH, "%.6f", val);
      }
    }
    return output;
  }

  /**
   * vals[0] is the formula, vals[1] an optional option id and vals[2] an optional candidate value.
   * With replaceWithNewValue true, ValueOfOption of that option uses the candidate instead of the
   * model. The script result is cast to Boolean, and on a ScriptException the AtomicBoolean keeps
   * its default false.
   */
  public static boolean testFormulaValid(boolean replaceWithNewValue, final ClockModel clockAllocator,
                                         String... vals) {
    String outputformula = formulaPaser(replaceWithNewValue, clockAllocator, vals);

    final AtomicBoolean scriptReturnRef = new AtomicBoolean();
    Assert.isTrue(scriptEngineCaller.call(new Consumer<ScriptEngine>() {
      @Override
      public void accept(ScriptEngine consumer) {
        try {
          scriptReturnRef.set((Boolean) consumer.eval(outputformula));
        } catch (ScriptException e) {
          Utils.logExceptionWithMessage(e, "Failed to parse the script language!");
        }
      }
    }));
    return scriptReturnRef.get();
  }

  public static void formFormulaBinding(String formula, final SettingServiceEntry serviceEntry,
                                        final ICallable callable) {
    String outputFormula = formula;

    //register listeners for the options and items referenced in the formula
    Matcher matcher = Pattern.compile("#\\w+\\.?\\w+").matcher(outputFormula);
    String itemId;
    String optionId;
    // The matcher keeps scanning the original formula while outputFormula loses each handled
    // wrapper. replace removes every copy, so a later match of the same key no longer finds that
    // wrapper and adds no duplicate listener.
    while (matcher.find()) {
      String itemKey = matcher.group(0);
      optionId = itemKey.substring(itemKey.indexOf('#') + 1);
      itemId = "";
      // Without a dot, itemId stays empty.
      if (optionId.contains(".")) {
        itemId = optionId.split("\\.")[1];
        optionId = optionId.split("\\.")[0];
      }
      final Option option = serviceEntry.getOption(optionId);

      // Keys naming an unknown option are skipped and get no listener.
      if (option == null) {
        continue;
      }
      // Only one wrapper is handled per match, in this order: ValidOfOption, ValueOfSwitcher,
      // ValueOfOption, ValueOfItem, ValidOfItem. In "ValueOfOption(#a) + ValidOfOption(#a)" the
      // first match of #a binds validity and the second binds the value.
      if (outputFormula.contains("ValidOfOption(" + itemKey + ")")) {
        outputFormula = formValidOfOption(outputFormula, callable, itemKey, option);
        continue;
      }

      if (outputFormula.contains("ValueOfSwitcher(" + itemKey + ")")) {
        outputFormula = outputFormula.replace("ValueOfSwitcher(" + itemKey + ")", "");
        formValueOfSwitcher(callable, option);
        continue;
      }

      if (outputFormula.contains("ValueOfOption(" + itemKey + ")")) {
        outputFormula = formValueOfOption(outputFormula, callable, itemKey, option);
        continue;
      }

      // A value listener is added only when onlyContainOneDynamicItem holds. Otherwise the match
      // falls through to the ValidOfItem check.
      if (outputFormula.contains("ValueOfItem(" + itemKey + ")") && option.onlyContainOneDynamicItem()) {
        outputFormula = outputFormula.replace("ValueOfItem(" + itemKey + ")", "");
        option.getItem(itemId).addValueListerner(new ItemValueListener() {
          @Override
          public void valueChanged(ItemEvent event) {
            callable.optionStatusChange();
          }
        });
        continue;
      }

      if (outputFormula.contains("ValidOfItem(" + itemKey + ")")) {
        outputFormula = outputFormula.replace("ValidOfItem(" + itemKey + ")", "");
        // An item without a condition gets no listener.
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

  /**
   * Chooses what to watch the same way valueOfOption chooses what to read. A single-dynamic-item
   * option watches its selected item's value. A switcher key watches each item's value while that
   * item is selected, plus any selection change. Every other option watches only selection
   * changes.
   */
  private static String formValueOfOption(String formula, final ICallable callable, String itemKey,
                                          final Option option) {
    String form = formula.replace("ValueOfOption(" + itemKey + ")", "");
    if (option.onlyContainOneDynamicItem()) {
      // The listener is attached to the item selected at binding time; a later selection change
      // does not move it.
      option.getSelection().addValueListerner(new ItemValueListener() {
        @Override
        public void valueChanged(ItemEvent event) {
          callable.optionStatusChange();
        }
      });
    } else {
      if (itemKey.contains("switcher")) {
        for (final Item item : option.getItems()) {
          item.addValueListerner(new ItemValueListener() {
            @Override
            public void valueChanged(ItemEvent event) {
              if (option.getSelection().getId().equals(item.getId())) {
                callable.optionStatusChange();
              }
            }

          });
        }
        option.addSelectionListener(new OptionSelectionListener() {

          @Override
          public void selectionChanged(OptionEvent event) {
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
    }
    return form;
  }

  /**
   * Each item's value listener only forwards changes while that item is the selection, and the
   * selection listener covers switching between items.
   */
  private static void formValueOfSwitcher(final ICallable callable, final Option option) {
    for (final Item item : option.getItems()) {
      item.addValueListerner(new ItemValueListener() {
        @Override
        public void valueChanged(ItemEvent event) {
          if (option.getSelection().getId().equals(item.getId())) {
            callable.optionStatusChange();
          }
        }

      });
    }
    option.addSelectionListener(new OptionSelectionListener() {
      @Override
      public void selectionChanged(OptionEvent event) {
        callable.optionStatusChange();
      }
    });
  }

  /**
   * Mirrors validOfOption. An option with its own condition follows that condition. Otherwise
   * single-dynamic-item options follow the selection's condition. Switcher
   * keys follow each item's condition while it is selected, plus selection changes. All others
   * follow the option's own condition. Items or options without a condition get no listener.
   */
  private static String formValidOfOption(String formula, final ICallable callable, String itemKey,
                                          final Option option) {
    String form = formula.replace("ValidOfOption(" + itemKey + ")", "");
    // Only an option without its own condition follows the selected item's condition here; the
    // condition is read at binding time.
    if ((option.getCondition() == null) && option.onlyContainOneDynamicItem()
        && (option.getSelection().getCondition() != null)) {
      option.getSelection().getCondition().addIsValidListener(new ConditionIsValidListener() {
        @Override
        public void isValidChanged(ConditionEvent event) {
          callable.optionStatusChange();
        }
      });
      return form;
    }

    if ((option.getCondition() == null) && itemKey.contains("switcher")) {
      for (final Item item : option.getItems()) {
        if (item.getCondition() == null) {
          continue;
        }
        item.getCondition().addIsValidListener(new ConditionIsValidListener() {
          @Override
          public void isValidChanged(ConditionEvent event) {
            if (option.getSelection().getId().equals(item.getId())) {
              callable.optionStatusChange();
            }
          }

        });
      }
      option.addSelectionListener(new OptionSelectionListener() {

        @Override
        public void selectionChanged(OptionEvent event) {
          callable.optionStatusChange();
        }
      });
      return form;
    }

    // An option with neither its own condition nor a matching case above gets no listener.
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

  /**
   * Replaces each reference with a JavaScript literal or expression. Validity becomes "1==1" or "1==0" so it stays a valid expression after plain text
   * substitution. Example: "ValidOfOption(#pll)" for an invalid option becomes "1==0".
   */
  private static String formulaPaser(boolean replaceWithNewValue, final ClockModel clockAllocator, String... vals) {
    // vals[0] must be present; the option id and candidate value are optional.
    String outputformula = vals[0];
    final SettingServiceEntry settingServiceEntry = clockAllocator.getSettingService();
    String fromOptId = null;
    if (vals.length > 1) {
      fromOptId = vals[1];
    }
    String newValue = null;
    if (vals.length > 2) {
      newValue = vals[2];
    }
    // Because replace substitutes every copy of a wrapper, a repeated key is resolved by its first
    // match and later matches find nothing to change.
    Matcher matcher = Pattern.compile("#\\w+\\.?\\w+").matcher(outputformula);
    String itemId;
    String optionId;
    while (matcher.find()) {
      String itemKey = matcher.group(0);
      optionId = itemKey.substring(itemKey.indexOf('#') + 1);
      itemId = "";
      if (optionId.contains(".")) {
        itemId = optionId.split("\\.")[1];
        optionId = optionId.split("\\.")[0];
      }
      final Option option = settingServiceEntry.getOption(optionId);
      final String optionIdKey = optionId;
      String replacedValue = "";
      if (outputformula.contains("ValueOfOption(" + itemKey + ")")) {
        // The candidate value is used only when all three conditions hold. For example,
        // "ValueOfOption(#fmain) > 1" with fromOptId "fmain", newValue "20" and
        // replaceWithNewValue true becomes "20 > 1".
        if (replaceWithNewValue && (fromOptId != null) && (newValue != null) && fromOptId.equals(optionIdKey)) {
          replacedValue = newValue;
        } else {
          replacedValue = valueOfOption(option);
        }
        outputformula = outputformula.replace("ValueOfOption(" + itemKey + ")", replacedValue);
        continue;
      } else if (outputformula.contains("ValidOfOption(" + itemKey + ")")) {
        replacedValue = validOfOption(option);
        outputformula = outputformula.replace("ValidOfOption(" + itemKey + ")", replacedValue);
        continue;
      } else if (outputformula.contains("ValueOfItem(" + itemKey + ")")) {
        replacedValue = valueOfItem(option, itemId);
        outputformula = outputformula.replace("ValueOfItem(" + itemKey + ")", replacedValue);
        continue;
      } else if (outputformula.contains("ValidOfItem(" + itemKey + ")")) {
        replacedValue = validOfItem(option, itemId);
        outputformula = outputformula.replace("ValidOfItem(" + itemKey + ")", replacedValue);
        continue;
      } else if (outputformula.contains("ValueOfSwitcher(" + itemKey + ")")) {
        // The selected item's raw value is inserted unquoted, so it is evaluated as JavaScript
        // source.
        replacedValue = option.getSelection().getValue();
        outputformula = outputformula.replace("ValueOfSwitcher(" + itemKey + ")", replacedValue);
      }
    }

    return outputformula;
  }

  /**
   * A missing option becomes the JavaScript literal null. A single-dynamic-item option inserts its
   * selected value unquoted. A switcher id inserts the selected item's id in single quotes, for
   * example "'x'". Any other option inserts the selection's default value, or its quoted id when
   * no default is set.
   */
  private static String valueOfOption(Option option) {
    if (option == null) {
      return "null";
    }
    if (option.onlyContainOneDynamicItem()) {
      return option.getSelection().getValue();
    }
    if (option.getId().contains("switcher")) {
      return "'" + option.getSelection().getId() + "'";
    }
    return option.getSelection().getDefaultValue() == null ? "'" + option.getSelection().getId() + "'" : option
                                                                                   .getSelection().getDefaultValue();
  }

  /**
   * Evaluation order: a missing option is invalid and the option's own condition decides when
   * present. A selected item without a condition counts as valid. Single-dynamic-item options and
   * switcher ids follow the selected item's condition, and every remaining case is valid.
   */
  private static String validOfOption(Option option) {
    if (option == null) {
      return "1==0";
    } else if (option.getCondition() != null) {
      return option.getCondition().getIsValid() ? "1==1" : "1==0";
    } else {
      if (option.getSelection().getCondition() == null) {
        return "1==1";
      }
      if (option.onlyContainOneDynamicItem() && (option.getSelection().getCondition() != null)) {
        return option.getSelection().getCondition().getIsValid() ? "1==1" : "1==0";
      }
      if (option.getId().contains("switcher")) {
        return option.getSelection().getCondition().getIsValid() ? "1==1" : "1==0";
      }
      return "1==1";
    }
  }

  /**
   * A missing item substitutes an empty string, which includes the case of a key without a dot,
   * where itemId is empty.
   */
  private static String valueOfItem(Option option, String itemId) {
    if (option == null) {
      return "null";
    }
    if ((itemId != null) && (option.getItem(itemId) != null)) {
      return option.getItem(itemId).getValue();
    } else {
      return "";
    }
  }

  /**
   * A missing option or item counts as invalid ("1==0"); otherwise the item's condition decides.
   */
  private static String validOfItem(Option option, String itemId) {
    if (option == null) {
      return "1==0";
    }
    if ((itemId != null) && (option.getItem(itemId) != null)) {
      return option.getItem(itemId).getCondition().getIsValid() ? "1==1" : "1==0";
    } else {
      return "1==0";
    }
  }
}
