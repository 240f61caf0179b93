/*
 * A template built-in action that looks up the project's pin information entry when it is built.
 * Its tag functions then fill a PinSetProperty with pins and formatting options. A pin is recorded
 * only if the template symbol table marks it effective and a port function can be resolved for it.
 * genCode hands the collected property to the project's pinset analyzer and appends the text it
 * returns. Every tag callback returns null, so the tags add nothing to the output themselves.
 */
package com.velrator.smc.tools.swcomponent.faa.ui.pinparser.action;

import com.velrator.smc.parser.action.BuiltInFunctionAction;
import com.velrator.smc.parser.expression.ValueExpression;
import com.velrator.smc.parser.tagstrategy.TagDictionary;
import com.velrator.smc.parser.template.Template;
import com.velrator.smc.service.device.pininformation.IPinFunction;
import com.velrator.smc.service.device.pininformation.IPinInformation;
import com.velrator.smc.service.device.pininformation.IPinInformationService;
import com.velrator.smc.service.device.pininformation.IPinInformationServiceEntry;
import com.velrator.smc.tools.swcomponent.faa.ui.pinparser.api.AbstractPinsetAnalyzer;
import com.velrator.smc.tools.swcomponent.faa.ui.pinparser.pinset.PinSetService;
import com.velrator.smc.utility.ServiceWriter;

import java.util.LinkedList;
import java.util.List;

public class PinsetAction extends BuiltInFunctionAction
{
    /**
     * Set during construction and used by every pin lookup below.
     */
    private IPinInformationServiceEntry pinInformationServiceEntry = null;
    private PinSetProperty              pinSetProperty             = new PinSetProperty();

    public PinsetAction(Template template, ValueExpression value) {
        super(template, value);
        // run() is called right away, so the service entry is looked up while the action is being
        // built.
        ServiceWriter<IPinInformationService> parsePin = new ServiceWriter<IPinInformationService>(
                IPinInformationService.class)
        {

            @Override
            protected void operation(IPinInformationService service)
            {
                pinInformationServiceEntry = service.getServiceEntry(template.getProject());
            }
        };
        parsePin.run();
    }

    /**
     * Null args are ignored. Names without a pin function or allocation are skipped without
     * notice.
     */
    private String pinsetCallback(List<String> args)
    {
        if (args == null)
            return null;

        for (String name : args) {
            if (this.isPinNameValid(name)) {
                addInUsePin(name);
            }
        }

        return null;
    }

    /**
     * Only the first argument is used. It is checked later, when the analyzer parses it as an
     * integer.
     */
    private String alignmentCallback(List<String> args)
    {
        if (!args.isEmpty()) {
            pinSetProperty.setAlignment(args.get(0));
        }

        return null;
    }

    /**
     * "Yes" in any letter case turns the flag on, and any other value turns it off: "no" gives
     * false.
     */
    private String emptyLineCallback(List<String> args)
    {
        if (!args.isEmpty()) {
            pinSetProperty.setEmptyLineAuto("Yes".equalsIgnoreCase(args.get(0)));
        }

        return null;
    }

    /**
     * Two forms. With (prefix, "all"), it adds every service pin whose ID starts with prefix,
     * without the validity check. With (prefix, from, to), it tries names prefix+i for i from
     * "from" to "to" inclusive: ("P1","0","3") tries P10 through P13. Fewer than two arguments, or
     * an unmatched count, does nothing. Non-numeric bounds make Integer.parseInt throw
     * NumberFormatException.
     */
    private String addRangeNameCallback(List<String> args)
    {
        if (args == null || args.size() < 2)
            return null;

        if ("all".equals(args.get(1))) {
            for (String pinName : getPinNames(args.get(0))) {
                this.addInUsePin(pinName);
            }
            return null;
        }

        if (args.size() == 3) {
            int from = Integer.parseInt(args.get(1));
            int to = Integer.parseInt(args.get(2));
            for (int i = from; i <= to; i++) {
                String name = args.get(0) + i;
                if (this.isPinNameValid(name)) {
                    this.addInUsePin(name);
                }
            }
        }

        return null;
    }

    /**
     * Takes a register name and a value; with fewer than two arguments it does nothing. A repeated
     * register keeps its first value.
     */
    private String onlyCareRegCallback(List<String> args)
    {
        if (args.size() >= 2) {
            pinSetProperty.setCareRegister(args.get(0), args.get(1));
        }

        return null;
    }

    /**
     * Stores the raw string; only "Combine" changes the analyzer's grouping.
     */
    private String orderbyCallback(List<String> args)
    {
        if (!args.isEmpty()) {
            pinSetProperty.setOrder(args.get(0));
        }

        return null;
    }

    @Override
    protected TagDictionary createFunctionTable()
    {
        // Maps each template tag name to the matching private callback.
        final TagDictionary funTable = new TagDictionary("pinset");
        funTable.addTagFunction("pinset", (args) -> {
                return pinsetCallback(args);
            });

        funTable.addTagFunction("addRangeName", (args) -> {
                return addRangeNameCallback(args);
        });

        funTable.addTagFunction("onlyCareReg", (args) -> {
                return onlyCareRegCallback(args);
        });

        funTable.addTagFunction("orderby", (args) -> {
                return orderbyCallback(args);
        });

        funTable.addTagFunction("alignment", (args) -> {
                return alignmentCallback(args);
        });

        funTable.addTagFunction("addEmptyLine", (args) -> {
                return emptyLineCallback(args);
        });
        return funTable;
    }

    private boolean isPinInUse(String name)
    {
        // For pin "P10", the tag "P10PinEffective" must hold exactly "true".
        return "true".equals(_template.getSymbolTable().getTopTag().getTagValue(name + "PinEffective"));
    }

    /**
     * Plain prefix match, so "P1" also matches "P10" and "P1A"; order follows the service's pin
     * list.
     */
    private List<String> getPinNames(String prefix)
    {
        List<String> pinNames = new LinkedList<String>();
        for (IPinInformation pinInfo : pinInformationServiceEntry.getPins()) {
            if (pinInfo.getID().startsWith(prefix)) {
                pinNames.add(pinInfo.getID());
            }
        }

        return pinNames;
    }

    /**
     * Skips pins that are not in use or already recorded. A non-port function is resolved to its
     * allocation's port function, and a port function is used as is. Without a port function, the
     * pin is not recorded.
     */
    private void addInUsePin(String name)
    {
        if (isPinInUse(name) && !pinSetProperty.getPinNames().contains(name)) {
            IPinFunction pinFunc = pinInformationServiceEntry.getFun(name);
            IPinFunction portFunc = null;
            if (pinFunc != null) {
                if (!pinFunc.isPort()) {
                    portFunc = pinFunc.getAllocate().getPortFunction();
                } else {
                    portFunc = pinFunc;
                }
            }

            if (portFunc != null) {
                pinSetProperty.setPinName(name, portFunc.getName());
            }
        }
    }

    private boolean isPinNameValid(String name)
    {
        IPinFunction pinFunc = pinInformationServiceEntry.getFun(name);
        // Valid only when a pin function exists and it has an allocation.
        if (pinFunc != null && pinFunc.getAllocate() != null) {
            return true;
        }
        return false;
    }

    @Override
    protected void genCode(StringBuilder resultBuffer)
    {
        // When the project has no analyzer, nothing is appended. The analyzer gets this action's
        // property and project before any text is built.
        AbstractPinsetAnalyzer analyzer = PinSetService.getPinsetAnalyzer(this._template.getProject());
        if (analyzer != null) {
            analyzer.setPinsetProperty(pinSetProperty);
            analyzer.setProject(this._template.getProject());
            String pinsettext = analyzer.getPinSetText();
            resultBuffer.append(pinsettext);
        }
    }
}
