/*
 * Turns clock-setting formulas into JavaScript and evaluates them. It also registers model
 * listeners so that a formula's owner hears when any value the formula reads changes. Formulas
 * name options and items as "#option" or "#option.item" inside calls such as ValueOfOption(...) or
 * ValidOfItem(...). formulaPaser replaces each call with the current value or with a "1==1"/"1==0"
 * truth literal, expands AllocatedPinNum(...) and PinCode(...) from the pin services, and
 * JavaScriptEvaluator runs the result. formFormulaBinding walks the same references, but instead
 * of substituting it adds listeners that call ICallable.optionStatusChange, while
 * getMpcInformation unmarshals an RXMpcInformation from a device bundle's MpcInfo.xml.
 */
package com.velrator.smc.rx.clocks.utils;

import com.velrator.smc.rx.clocks.model.ICallable;
import com.velrator.smc.rx.clocks.model.Item;
import com.velrator.smc.rx.clocks.model.Option;
import com.velrator.smc.rx.clocks.model.listener.ConditionEvent;
import com.velrator.smc.rx.clocks.model.listener.ConditionIsValidListener;
import com.velrator.smc.rx.clocks.model.listener.ItemEvent;
import com.velrator.smc.rx.clocks.model.listener.ItemValueListener;
import com.velrator.smc.rx.clocks.model.listener.OptionEvent;
import com.velrator.smc.rx.clocks.model.listener.OptionSelectionListener;
import com.velrator.smc.rx.clocks.page.ClockPage;
import com.velrator.smc.rx.clocks.services.SettingServiceEntry;
import com.velrator.smc.rx.clocks.utils.RXMpcInformation.MPCItem;
import com.velrator.smc.service.device.pininformation.IPinFunction;
import com.velrator.smc.service.device.pininformation.IPinInformation;
import com.velrator.smc.service.device.pininformation.IPinInformationService;
import com.velrator.smc.service.device.pininformation.IPinInformationServiceEntry;
import com.velrator.smc.service.pin.IPinBinding;
import com.velrator.smc.utility.ServiceReader;
import com.sun.xml.bind.v2.ContextFactory;

import java.io.File;
import java.io.IOException;
import java.net.URL;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Unmarshaller;

import org.eclipse.core.runtime.FileLocator;
import org.eclipse.core.runtime.Path;
import org.eclipse.core.runtime.Platform;
import org.osgi.framework.Bundle;

public class JavaScriptUtils {
    /**
     * Each call name is matched together with its exact argument text, as Name(#key), so a call
     * written with spaces inside the parentheses is neither replaced nor bound.
     */
    private static final String VALID_OPTION             = "ValidOfOption";
    private static final String VALUE_OPTION             = "ValueOfOption";
    private static final String VALUE_ITEM               = "ValueOfItem";
    private static final String VALID_ITEM               = "ValidOfItem";
    private static final String VALUE_SWITCHER           = "ValueOfSwitcher";

    /**
     * These calls take a function id instead of a "#key", and are expanded only after all option
     * and item calls have been replaced.
     */
    private static final String VALUE_PIN                = "AllocatedPinNum";
    private static final String PIN_CODE                 = "PinCode";

    /**
     * Prefix of the device bundle ids; getMpcInformation appends the lower-cased MCU group.
     */
    private static final String PLUGIN_ID_SOURCE         = "com.velrator.smc.device.";

    private JavaScriptUtils() {}

    /**
     * Evaluates the formula and returns its output, rounded to six decimals when longer.
     * @param formula
     * @param clockAllocator: clockPage
     * @return the evaluated output
     */
    public static String testFormulaOutput(String formula, ClockPage clockAllocator){
        // Only the formula is passed, so ValueOfOption always reads current values here and never
        // a proposed one.
        String outputformula = formulaPaser(false, clockAllocator, formula);
        String output = JavaScriptEvaluator.getInstance().getActualValue(outputformula);

        // Only plain unsigned decimals are rounded: "3.14159265" has eight decimals and becomes
        // "3.141593", while "-1.23456789", exponent forms and "NaN" are returned as they are.
        if (output.matches("\\d+\\.\\d+")) {
            int decimalLen = output.length() - output.indexOf('.') - 1;
            if (decimalLen > 6) {
                // Locale.ENGLISH keeps '.' as the decimal separator whatever the default locale
                // is.
                output = String.format(Locale.ENGLISH, "%.6f", Double.parseDouble(output));
            }
        }

        return output;
    }

    /**
     * vals holds the formula, then optionally the id of the option being changed and its proposed
     * value; with replaceWithNewValue set, ValueOfOption of that option reads the proposed value,
     * so a change can be checked before it is applied.
     */
    public static boolean testFormulaValid(boolean replaceWithNewValue, ClockPage clockAllocator, String... vals){
        String outputformula = formulaPaser(replaceWithNewValue, clockAllocator, vals);
        return JavaScriptEvaluator.getInstance().performEvaluator(outputformula);
    }

    public static void formFormulaBinding(String formula, SettingServiceEntry serviceEntry, ICallable callable){
        // The key needs at least two word characters after '#', so "#opt" and "#opt.item" match
        // but "#a" does not; "#opt.item.sub" matches only as "#opt.item".
        Matcher matcher = Pattern.compile("#\\w+\\.?\\w+").matcher(formula);
        // The matcher keeps scanning the original text even though formula is reassigned below;
        // the removals affect only the contains checks for later matches.
        while (matcher.find())
        {
            String itemKey = matcher.group(0);
            // For example "#clk.div" gives optionId "clk" and itemId "div", while "#clk" gives
            // itemId "".
            String optionId = itemKey.substring(itemKey.indexOf('#') + 1);
            final String itemId;
            if (optionId.contains(".")) {
                itemId = optionId.split("\\.")[1];
                optionId = optionId.split("\\.")[0];
            } else {
                itemId = "";
            }

            // A key that names no option in the service entry gets no listener.
            final Option option = serviceEntry.getOption(optionId);
            if (option == null) {
                continue;
            }

            // At most one kind of call is bound per match, tried in this order: ValidOfOption,
            // ValueOfSwitcher, ValueOfOption, ValueOfItem, ValidOfItem.
            if (formula.contains(VALID_OPTION + "(" + itemKey + ")")) {
                formula = formValidOfOption(formula, callable, itemKey, option);
                continue;
            }

            // This call is removed from the formula, so a later match of the same key can reach
            // another call.
            if (formula.contains(VALUE_SWITCHER + "(" + itemKey + ")")){
                formula = formula.replace(VALUE_SWITCHER + "(" + itemKey + ")", "");
                formValueOfSwitcher(callable, option);
                continue;
            }

            if (formula.contains(VALUE_OPTION + "(" + itemKey + ")")){
                formula = formValueOfOption(formula, callable, itemKey, option);
                continue;
            }

            // ValueOfItem is bound only for options holding a single dynamic item; otherwise the
            // call stays in the formula and this match goes on to the ValidOfItem check.
            if (formula.contains(VALUE_ITEM + "(" + itemKey + ")") && option.onlyContainOneDynamicItem()){
                formula = formula.replace(VALUE_ITEM + "(" + itemKey + ")", "");
                option.getItem(itemId).addValueListerner(new ItemValueListener() {

                    @Override
                    public void valueChanged(ItemEvent event) {
                        callable.optionStatusChange();
                    }
                });
                continue;
            }

            if (formula.contains(VALID_ITEM + "(" + itemKey + ")")){
                formula = formula.replace(VALID_ITEM + "(" + itemKey + ")", "");
                // An item without a condition gets no listener, but its call is still removed.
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
     * A single-dynamic-item option watches the value of the item selected at binding time; a
     * switcher key watches every item's value and the selection; any other option watches only
     * selection changes. The returned formula has this call removed.
     */
    private static String formValueOfOption(String formula, ICallable callable, String itemKey, final Option option) {
        String form;
        form = formula.replace(VALUE_OPTION + "(" + itemKey + ")", "");

        if (option.onlyContainOneDynamicItem()) {

            option.getSelection().addValueListerner(new ItemValueListener() {

                @Override
                public void valueChanged(ItemEvent event) {
                    callable.optionStatusChange();
                }
            });
        } else {
            // The test is on the "#key" text and not the option id, so the key itself must contain
            // "switcher".
            if (itemKey.contains("switcher")) {

                for (final Item item : option.getItems()) {
                    item.addValueListerner(new ItemValueListener() {

                        @Override
                        public void valueChanged(ItemEvent event) {
                            // Every item gets a listener, but only a change to the item selected
                            // at that moment triggers a status update.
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

            option.addSelectionListener(new OptionSelectionListener() {

                @Override
                public void selectionChanged(OptionEvent event) {
                    callable.optionStatusChange();
                }
            });
        }
        return form;
    }

    /**
     * Adds the same listeners as the switcher branch of formValueOfOption, whatever the key text
     * is.
     */
    private static void formValueOfSwitcher(ICallable callable, final Option option) {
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
     * Mirrors formValueOfOption with condition validity in place of values: the selected item's
     * condition for a single dynamic item, every item's condition plus the selection for a
     * switcher key, otherwise the option's own condition.
     */
    private static String formValidOfOption(String formula, ICallable callable, String itemKey, final Option option) {
        String form;
        form = formula.replace(VALID_OPTION + "(" + itemKey + ")", "");
        if (option.onlyContainOneDynamicItem() && option.getSelection().getCondition() != null) {

            option.getSelection().getCondition().addIsValidListener(new ConditionIsValidListener() {

                @Override
                public void isValidChanged(ConditionEvent event) {
                    callable.optionStatusChange();
                }
            });
        } else {
            if (itemKey.contains("switcher")) {
                for (final Item item : option.getItems()) {
                    // Every item of a switcher option must carry a condition here, since
                    // getCondition() is used without a null check.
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

            if (option.getCondition() != null) {
                option.getCondition().addIsValidListener(new ConditionIsValidListener() {

                    @Override
                    public void isValidChanged(ConditionEvent event) {
                        callable.optionStatusChange();
                    }
                });
            }
        }
        return form;
    }

    private static String formulaPaser(boolean replaceWithNewValue, ClockPage clockAllocator, String... vals) {
        // vals must hold at least the formula.
        String outputformula = vals[0];
        SettingServiceEntry settingServiceEntry = clockAllocator.getSettingService();
        String fromOptId = null;
        if (vals.length > 1) {
            fromOptId = vals[1];
        }

        String newValue = null;
        if (vals.length > 2) {
            newValue = vals[2];
        }

        // Replacements go into outputformula while the matcher scans the original text, so
        // inserted values are never rescanned; a key whose calls were already replaced simply
        // finds no call.
        Matcher matcher = Pattern.compile("#\\w+\\.?\\w+").matcher(outputformula);
        while (matcher.find()) {
            String itemKey = matcher.group(0);
            String optionId = itemKey.substring(itemKey.indexOf('#') + 1);
            String itemId = "";
            if (optionId.contains(".")) {
                itemId = optionId.split("\\.")[1];
                optionId = optionId.split("\\.")[0];
            }

            // option is null for unknown ids; the value and validity helpers turn that into "null"
            // or "1==0".
            final Option option = settingServiceEntry.getOption(optionId);
            String replacedValue = "";
            if (outputformula.contains(VALUE_OPTION + "(" + itemKey + ")")) {
                // For example, vals {"ValueOfOption(#pll) > 100", "pll", "120"} with
                // replaceWithNewValue true gives "120 > 100".
                if (replaceWithNewValue && fromOptId != null && newValue != null && fromOptId.equals(optionId)) {
                    replacedValue = newValue;
                } else {
                    replacedValue = valueOfOption(option);
                }
                outputformula = outputformula.replace(VALUE_OPTION + "(" + itemKey + ")", replacedValue);
                continue;
            }

            if (outputformula.contains(VALID_OPTION + "(" + itemKey + ")")) {
                replacedValue = validOfOption(option);
                outputformula = outputformula.replace(VALID_OPTION + "(" + itemKey + ")", replacedValue);
                continue;
            }

            if (outputformula.contains(VALUE_ITEM + "(" + itemKey + ")")) {
                replacedValue = valueOfItem(option, itemId);
                outputformula = outputformula.replace(VALUE_ITEM + "(" + itemKey + ")", replacedValue);
                continue;
            }

            if (outputformula.contains(VALID_ITEM + "(" + itemKey + ")")) {
                replacedValue = validOfItem(option, itemId);
                outputformula = outputformula.replace(VALID_ITEM + "(" + itemKey + ")", replacedValue);
                continue;
            }

            if (outputformula.contains(VALUE_SWITCHER + "(" + itemKey + ")")) {
                // The selected item's raw value is inserted unquoted.
                replacedValue = option.getSelection().getValue();
                outputformula = outputformula.replace(VALUE_SWITCHER + "(" + itemKey + ")", replacedValue);
            }
        }
        // Each pin step expands only the first occurrence of its call, then wraps the whole
        // formula in single quotes, so the script evaluates to a JavaScript string.
        outputformula = parseValueOfPin(clockAllocator, outputformula);
        outputformula = parsePinCode(clockAllocator, outputformula);

        return outputformula;
    }

    /**
     * The returned text is pasted into JavaScript source: a single dynamic item gives its raw
     * value unquoted, while a switcher, or a selection without a default value, gives the selected
     * item id in quotes, such as 'pll'.
     */
    private static String valueOfOption(final Option option) {
        if (option == null) {
            return "null";
        }

        if (option.onlyContainOneDynamicItem()) {
            return option.getSelection().getValue();
        }
        if (option.getId().contains("switcher")) {
            return "'" + option.getSelection().getId() + "'";
        }
        return (option.getSelection().getDefaultValue() == null) ? "'"
                + option.getSelection().getId() + "'" : option.getSelection().getDefaultValue();
    }

    /**
     * Returns JavaScript truth literals; an unknown option counts as invalid, and an option with
     * no condition to check counts as valid.
     */
    private static String validOfOption(final Option option) {
        if(option == null) {
            return "1==0";
        }

        // For a switcher id, the selected item's condition is read without a null check, so it
        // must be present.
        if ((option.onlyContainOneDynamicItem() && option.getSelection().getCondition() != null)
                || option.getId().contains("switcher")) {
            return option.getSelection().getCondition().getIsValid() ? "1==1" : "1==0";
        }
        if (option.getCondition() != null) {
            return option.getCondition().getIsValid() ? "1==1" : "1==0";
        }

        return "1==1";
    }

    /**
     * A missing item gives "", which leaves nothing in the formula at the call's place.
     */
    private static String valueOfItem(final Option option, String itemId) {
        if (option == null) {
            return "null";
        }

        String replacedValue;
        if ((itemId != null) && option.getItem(itemId) != null) {
            replacedValue = option.getItem(itemId).getValue();
        } else {
            replacedValue = "";
        }
        return replacedValue;
    }

    /**
     * Unlike validOfOption, a missing item counts as invalid; a found item must carry a condition.
     */
    private static String validOfItem(Option option, String itemId) {
        if (option == null) {
            return "1==0";
        }

        if ((itemId != null) && (option.getItem(itemId) != null)) {
            return option.getItem(itemId).getCondition().getIsValid() ? "1==1" : "1==0";
        }
        return "1==0";
    }

    /**
     * Replaces AllocatedPinNum(function) with the pin allocated to that function
     * and quotes the whole formula.
     * @param outputformula
     * @return
     */
    private static String parseValueOfPin(ClockPage clockAllocator, String outputformula) {
        if (outputformula.contains(VALUE_PIN)) {
            int start       = outputformula.indexOf(VALUE_PIN + "(");
            // end is the first ')' after the call, so the argument must not contain parentheses.
            int end         = outputformula.indexOf(')', start);
            String key      = outputformula.substring(start + VALUE_PIN.length() + 1, end);
            String replacedValue = "";
            String portPin  = getAllocatedPinNum(clockAllocator, key);
            if (portPin != null) {
                replacedValue = portPin;
            }

            // For example "AllocatedPinNum(TXD1)" with pin "P20" becomes "'P20'"; an unallocated
            // function leaves the quoted text with nothing in the call's place.
            return "'" + outputformula.replace(VALUE_PIN + "(" + key + ")", replacedValue) + "'";
        }
        return outputformula;
    }

    /**
     * Replaces PinCode(...) with the generated pin setup code and quotes the whole formula.
     * @param outputformula
     * @return
     */
    private static String parsePinCode(ClockPage clockAllocator, String outputformula) {
        if (outputformula.contains(PIN_CODE)) {
            int start       = outputformula.indexOf(PIN_CODE + "(");

            int end         = outputformula.indexOf(')', start);

            // The argument is a comma list: a function id, then steps that are either "mpc" or
            // "register:operation".
            String key              = outputformula.substring(start + PIN_CODE.length() + 1, end);

            String replacedValue    = getPinCode(clockAllocator, key);
            // The code holds "\\n" as backslash-n text, which becomes a real newline when the
            // quoted formula is evaluated as a JavaScript string.
            return "'" + outputformula.replace(PIN_CODE + "(" + key + ")", replacedValue) + "'";
        }
        return outputformula;
    }

    private static String getPinCode(ClockPage clockAllocator, String key) {
        String[] param = key.split(",");
        String funcName = param[0];
        // When the function has no allocated pin, no code is generated at all.
        String portPin = getAllocatedPinNum(clockAllocator, funcName);
        if (portPin == null) {
            return "";
        }

        String pincode = "";
        for (int i = 1; i < param.length; i++) {
            if ("mpc".equals(param[i])) {
                String mpcvalue = getMpcValue(funcName, portPin, clockAllocator);
                if (!mpcvalue.isEmpty()) {
                    pincode += "    MPC." + portPin + "PFS.BYTE = " + mpcvalue + "U;\\n";
                }
            } else {
                // Any step other than "mpc" needs a colon; an operation of "1" sets the pin's bit
                // and any other value clears it. For pin "P25", "pmr:1" gives "    PORT2.PMR.BYTE
                // |= 0x20U;".
                String regName = param[i].split(":")[0];
                String operation = param[i].split(":")[1];
                String portname = getPortName(portPin);
                String regvalue = getRegisterValue(portPin, operation);
                pincode += "    " + portname + "." + regName.toUpperCase(Locale.ENGLISH) + ".BYTE "
                        + regvalue + "U;\\n";
            }
        }

        return pincode;
    }

    /**
     * The first effective binding whose function is known and allocated decides the result: the
     * port function's name if the pin has one, else the pin number; null if no binding qualifies.
     */
    private static String getAllocatedPinNum(ClockPage clockAllocator, String functId) {
        Collection<IPinBinding> bindings = Utils.getPinServiceEntry(clockAllocator.getSmcProject())
                .getEffectiveBindings(functId);
        for (IPinBinding binding : bindings) {
            IPinInformationServiceEntry pinInfoServiceEntry = getPinInfoServiceEntry(clockAllocator);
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
        return null;
    }

    /**
     * The pin information entry is read for the page's project through a ServiceReader.
     */
    private static IPinInformationServiceEntry getPinInfoServiceEntry(final ClockPage clockAllocator) {
        @SuppressWarnings("restriction")
        ServiceReader<IPinInformationService, IPinInformationServiceEntry> getService = new ServiceReader<IPinInformationService, IPinInformationServiceEntry>(
                IPinInformationService.class) {
            @Override
            protected IPinInformationServiceEntry operation(IPinInformationService service) {
                return service.getServiceEntry(clockAllocator.getSmcProject());
            }
        };
        return getService.run();
    }

    private static String getPortName(String portPin) {
        // The character after the leading one is the port, so "P25" gives "PORT2".
        String portIndex = portPin.substring(1, 2);
        return "PORT" + portIndex;
    }

    private static String getRegisterValue(String portPin, String operation) {
        // Everything after the port character is the bit number: bit 5 gives 0x20 to set or 0xDF
        // (255 - 32) to clear; bits 0 to 7 keep the mask within one byte.
        String bit = portPin.substring(2);
        int index = Integer.parseInt(bit);
        int value = 1 << index;
        if ("1".equals(operation)) {
            return "|= " + String.format("0x%02X", value);
        }

        return "&= " + String.format("0x%02X", 255 - value);
    }

    /**
     * Returns "" when the page has no MPC data, no entry matches this function and pin, or the
     * entry's mpc text is empty; otherwise it returns "0x" plus that text, and getPinCode appends
     * "U".
     */
    private static String getMpcValue(String funcName, String portPin, ClockPage clockAllocator) {
        RXMpcInformation mpcInformation = clockAllocator.getMpcInfo();
        if (mpcInformation == null) {
            return "";
        }

        String strValue = "";
        MPCItem mpcItem = getMpcItemfromList(funcName, portPin, mpcInformation.getMPCItem());
        if (mpcItem != null) {
            String mpc = mpcItem.getMpc();
            if(!mpc.isEmpty()) {
                strValue = String.format("0x%s", mpc);
            }
        }

        return strValue;
    }

    /**
     * Linear search in which both the function id and the port pin must match; the first match
     * wins.
     */
    private static MPCItem getMpcItemfromList(String funcName, String portPin, List<MPCItem> mpcList) {
        for (Iterator<MPCItem> iterator = mpcList.iterator(); iterator.hasNext();) {
            MPCItem mpcItem = iterator.next();
            if (mpcItem.getId().equals(funcName) && mpcItem.getPortPin().equals(portPin)) {
                return mpcItem;
            }
        }

        return null;
    }

    public static RXMpcInformation getMpcInformation(ClockPage clockAllocator) {
        String mcuGroup = clockAllocator.getPlatform().getGroup();
        mcuGroup = "RX65N".equals(mcuGroup) ? "RX651" : mcuGroup;
        mcuGroup = "RX230".equals(mcuGroup) ? "RX231" : mcuGroup;
        mcuGroup = "RX260".equals(mcuGroup) ? "RX261" : mcuGroup;
        // Hyphens are removed only after the group mapping, so the mapped names are compared with
        // their original spelling.
        mcuGroup = mcuGroup.replace("-", "");
        // For example "RX230" maps to "RX231" and gives bundle id "com.velrator.smc.device.rx231".
        String bundleId = PLUGIN_ID_SOURCE + mcuGroup.toLowerCase(Locale.ENGLISH);
        Bundle bundle = Platform.getBundle(bundleId);
        if (bundle == null) {
            return null;
        }
        String entry = "resources/PinInformation";

        entry += "/MpcInfo.xml";

        URL catUrl = FileLocator.find(bundle, new Path(entry), null);
        if (catUrl == null) {
            String msg = entry + " is missing!";
            Utils.logWarning(msg);
            return null;
        }

        try {
            // toFileURL gives a local file URL for the bundle resource, so it can be opened as a
            // File.
            URL catFileURL = FileLocator.toFileURL(catUrl);
            if (catFileURL == null) {
                return null;
            }

            // The JAXB context is built for this package with this class's loader, and the root
            // element is cast to RXMpcInformation. Parse and I/O failures are logged and return
            // null, as do a missing bundle or file, so callers must handle null.
            JAXBContext jaxbContext = ContextFactory.createContext("com.velrator.smc.rx.clocks.utils", JavaScriptUtils.class.getClassLoader(), null);
            Unmarshaller unmarshaller = jaxbContext.createUnmarshaller();
            return (RXMpcInformation)unmarshaller.unmarshal(new File(catFileURL.getPath()));
        } catch (JAXBException | IOException e) {
            Utils.logException(e);
            return null;
        }

    }

}
