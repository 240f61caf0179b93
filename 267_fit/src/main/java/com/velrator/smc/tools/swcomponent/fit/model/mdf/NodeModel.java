/*
 * Checks a node's constraint expressions. Each ${...} placeholder is replaced with a value taken
 * from another model node, the device platform, the summed FIT heap, the toolchain, the board, the
 * product version or a dependence capability, and ConstraintEvaluator then judges the resulting
 * text. A full evaluation stores the joined error messages and the action of each failing
 * constraint. It also records which variable prefixes the node uses, so that
 * evaluateContraintsByPrefix can skip nodes a change does not affect. Reading a Property value
 * registers this node with that property and may add the id to a static set shared by all nodes.
 */
package com.velrator.smc.tools.swcomponent.fit.model.mdf;

import com.velrator.smc.service.dependence.ICapability;
import com.velrator.smc.service.dependence.IDependenceService;
import com.velrator.smc.service.dependence.IDependenceServiceEntry;
import com.velrator.smc.service.message.IMessageService;
import com.velrator.smc.service.platform.IPlatform;
import com.velrator.smc.service.platform.IPlatformService;
import com.velrator.smc.service.platform.IPlatformServiceEntry;
import com.velrator.smc.service.toolchain.IToolchain;
import com.velrator.smc.tools.swcomponent.component.IConfiguration;
import com.velrator.smc.tools.swcomponent.fit.Activator;
import com.velrator.smc.tools.swcomponent.fit.component.FitConfiguration;
import com.velrator.smc.tools.swcomponent.fit.model.mdf.Constraint.ActionType;
import com.velrator.smc.tools.swcomponent.fit.utility.BoardInfoUtil;
import com.velrator.smc.tools.swcomponent.fit.utility.PlatformInfoUtil;
import com.velrator.smc.tools.swcomponent.fit.utility.SmcServiceUtil;
import com.velrator.smc.tools.swcomponent.fit.utility.VersionUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.xml.bind.annotation.XmlElement;

public class NodeModel extends BaseNodeModel
{
    /**
     * Prefixes that sort placeholder ids; the text after the prefix picks the value, e.g.
     * "Device.romSize" selects the platform ROM size.
     */
    private static final String TOOLCHAIN = "Toolchain."; //$NON-NLS-1$
    public static final String DEVICE = "Device."; //$NON-NLS-1$
    public static final String MEMORY = "Memory."; //$NON-NLS-1$
    public static final String BOARD = "Board."; //$NON-NLS-1$
    private static final String RTOSID = "RTOS."; //$NON-NLS-1$
    private static final String SC = "SC."; //$NON-NLS-1$

    /**
     * Attribute of a dependence capability that supplies the value for an id that no earlier
     * source resolved.
     */
    private static final String CAPABILITY_OUTPUT = "outputValue";  //$NON-NLS-$

    /**
     * Matches a placeholder such as ${Device.id}: "${", at least one character, then non-brace
     * characters up to "}"; callers strip the first two characters and the last one to get the id.
     */
    private static final Pattern token = Pattern.compile("\\$\\{.[^\\{\\}]*\\}"); //$NON-NLS-1$
    /**
     * Null until the first full evaluation, which fills it with the prefixes that constraint ids
     * start with; later evaluations do not change it.
     */
    private Set<String> curPrefixVariableSet = null;
    /**
     * SC is absent, so SC. ids never make the node count as dependent on a prefix.
     */
    private List<String> prefixVariableList = Arrays.asList(TOOLCHAIN, DEVICE, MEMORY, BOARD, RTOSID);

    private List<Constraint> constraintList;

    /**
     * Shared by every instance: ids of Property nodes that non-Property nodes' constraints read;
     * this class only ever adds to it.
     */
    private static Set<String> dependConditionList = new HashSet<String>();

    /**
     * Messages from the last full evaluation joined by ", "; empty means every checked constraint
     * held.
     */
    private String curErrorMessage = ""; //$NON-NLS-1$

    /**
     * Action of each failing constraint from the last evaluation, in constraint order, duplicates
     * kept.
     */
    private List<ActionType> curActionList = new ArrayList<ActionType>();

    /**
     * Looked up on first use and kept once non-null.
     */
    private IToolchain toolchainInfo = null;

    /**
     * Cached once non-empty; an empty lookup result is retried on the next request.
     */
    private String rtosIDInfo = ""; //$NON-NLS-1$

    public static Set<String> getDependConditionList()
    {
        return dependConditionList;
    }

    public String getCurErrorMessage()
    {
        return curErrorMessage;
    }

    public void setCurErrorMessage(String curErrorMessage)
    {
        this.curErrorMessage = curErrorMessage;
    }

    @XmlElement(name = "constraint")
    public List<Constraint> getConstraintList()
    {
        return this.constraintList;
    }

    public void setConstraintList(List<Constraint> constraintList)
    {
        this.constraintList = constraintList;
    }

    /**
     * Returns the stored outcome without re-running when the first evaluation showed no constraint
     * id with this prefix; while the set is still null it always evaluates fully.
     */
    public Boolean evaluateContraintsByPrefix(boolean printMessage, String prefix)
    {
        if (curPrefixVariableSet != null && !curPrefixVariableSet.contains(prefix))
        {
            return curErrorMessage.isEmpty();
        }
        return evaluateContraints(printMessage);
    }

    /**
     * Returns true and keeps the stored message and actions when the node has no id map or no
     * constraints; otherwise every constraint is checked and all failures are collected, not only
     * the first.
     */
    public Boolean evaluateContraints(boolean printMessage)
    {
        StringBuilder errorMessage = new StringBuilder();
        if (this.nodeModelIdsInfo != null && this.constraintList != null)
        {
            // Cleared first so the list holds only this run's failures.
            curActionList.clear();

            ConstraintEvaluator evaluator = ConstraintEvaluator.getInstance();
            // Gets each constraint in parentheses plus one "&& (${id}=value)" term per Property
            // reference; here it is only searched, so a property registers this node once per call
            // for the same value.
            StringBuilder addtionExpression = new StringBuilder();

            IDependenceService dependenceService = com.velrator.smc.tools.swcomponent.fit.Activator.getInstance().getService(IDependenceService.class);
            IDependenceServiceEntry dependenceServiceEntry = dependenceService.getServiceEntry(this.configuration.getProject());

            boolean updateCurPrefixVariableSet = false;
            if (this.curPrefixVariableSet == null)
            {
                updateCurPrefixVariableSet = true;
                this.curPrefixVariableSet = new HashSet<String>();
            }

            for (Constraint constraint : this.constraintList)
            {
                String constraintDisplayExpression = constraint.getDisplay();
                String expression = constraint.getExpression();
                addtionExpression.append("(" + expression + ")"); //$NON-NLS-1$ //$NON-NLS-2$

                // The matcher scans the original text, so reassigning expression below does not
                // disturb it and substituted values are never scanned for placeholders.
                Matcher matcher = token.matcher(expression);

                while (matcher.find())
                {
                    // E.g. token "${Device.pinCount}" gives id "Device.pinCount".
                    String id = matcher.group().substring(2, matcher.group().length() - 1);

                    if (updateCurPrefixVariableSet)
                    {
                        this.prefixVariableList.forEach(prefix -> {
                            if (id.startsWith(prefix))
                            {
                                this.curPrefixVariableSet.add(prefix);
                            }
                        });

                    }

                    // Order matters: an id defined as a node in the model wins over any prefix
                    // lookup; Board. ids are resolved only when the project has board information
                    // and otherwise fall through to the capability lookup; RTOS. ids have no
                    // branch here.
                    BaseNodeModel baseModel = this.nodeModelIdsInfo.get(id);
                    String replaceStr = null;

                    if (baseModel != null)
                    {
                        replaceStr = baseModel.getExpressionValue();
                    }
                    else if (id.startsWith(DEVICE))
                    {
                        replaceStr = getDeviceInformation(id);
                    }
                    else if (id.startsWith(MEMORY))
                    {
                        replaceStr = getMemoryInformation(id);
                    }
                    else if (id.startsWith(TOOLCHAIN))
                    {
                        replaceStr = getToolchainInformation(id);
                    }
                    else if (BoardInfoUtil.hasBoardInfo(this.configuration.getProject()) && id.startsWith(BOARD))
                    {
                        replaceStr = getBoardInformation(id);
                    }
                    else if (id.startsWith(SC))
                    {
                        replaceStr = getSCVersionInformation(id);
                    }
                    else if (!dependenceServiceEntry
                            .getCapabilities("com.velrator.smc.tools.swcomponent.codegenerator.io." + id).isEmpty()) //$NON-NLS-1$
                    {
                        // The first matching capability supplies the value, and only if it carries
                        // outputValue; otherwise the token stays unresolved.
                        ICapability capability = dependenceServiceEntry
                                .getCapabilities("com.velrator.smc.tools.swcomponent.codegenerator.io." + id).iterator().next(); //$NON-NLS-1$

                        if (capability.containsAttribute(CAPABILITY_OUTPUT))
                        {
                            replaceStr = capability.getAttribute(CAPABILITY_OUTPUT).toString();
                        }
                    }
                    else
                    {
                        Activator.log("Could not find constaint pattern id " + id);
                    }

                    // A null replacement leaves the placeholder text in the expression handed to
                    // the evaluator.
                    if (replaceStr != null)
                    {
                        if (baseModel instanceof Property)
                        {

                            // E.g. a property X with value 1 gives "&& (${X}=1)"; a repeat with
                            // the same value in this call skips the registration.
                            String tempStr = "&& (" + matcher.group() + "=" + replaceStr + ")";
                            if (addtionExpression.indexOf(tempStr) < 0)
                            {
                                ((Property) baseModel).getAffectedResources().add(this);

                                addtionExpression.append(tempStr);
                            }

                            if (!(this instanceof Property))
                            {
                                dependConditionList.add(id);
                            }
                        }

                        // String.replace substitutes every occurrence, so a placeholder repeated
                        // in one expression is replaced at once and its later matches change
                        // nothing.
                        expression = expression.replace(matcher.group(), replaceStr);
                        if (constraintDisplayExpression.contains(matcher.group()))
                        {
                            constraintDisplayExpression = constraintDisplayExpression.replace(matcher.group(), replaceStr);
                        }
                    }
                }

                // An empty expression is logged and counts as satisfied: no message or action is
                // recorded.
                if (expression.isEmpty())
                {
                    Activator.log(String.format("%s%s", //$NON-NLS-1$
                            "Could not find a valid contraint for ", this.id)); //$NON-NLS-1$
                }
                else if (!evaluator.isSatisfied(expression))
                {
                    String constraintDisplay = constraint.getDisplay();

                    // The display text is replaced only when substitution changed it. If the node
                    // uses any Memory. variable, the substituted text is shown as is; otherwise it
                    // is evaluated and the result shown, keeping the raw display when evaluate
                    // returns null.
                    if (!constraintDisplayExpression.equals(constraintDisplay))
                    {
                        if (this.curPrefixVariableSet.contains(MEMORY))
                        {
                            constraintDisplay = constraintDisplayExpression;
                        }
                        else
                        {
                            Object evaluatedDisplay = evaluator.evaluate(constraintDisplayExpression);
                            if (evaluatedDisplay != null)
                            {
                                constraintDisplay = evaluatedDisplay.toString();
                            }
                        }
                    }

                    // The message is "E04020001: " followed by the display text.
                    String message = String.format("%s%s%s", //$NON-NLS-1$
                            "E04020001", ": ", //$NON-NLS-1$ //$NON-NLS-2$
                            constraintDisplay);

                    if (!errorMessage.isEmpty())
                    {
                        errorMessage.append(", "); //$NON-NLS-1$
                    }
                    errorMessage.append(message);

                    // Messages go out one by one only when printMessage is true; both
                    // constraintInit paths pass false.
                    if (printMessage)
                    {
                        IMessageService messageService = Activator.getInstance().getService(IMessageService.class);
                        messageService.sendMessage(message);
                    }

                    curActionList.add(constraint.getAction());
                }
            }

            // Stored so that evaluateContraintsByPrefix can return the outcome without re-running.
            curErrorMessage = errorMessage.toString();
            return curErrorMessage.isEmpty();
        }

        return true;
    }

    /**
     * Resolves placeholders in any caller-supplied expression and returns the evaluator's raw
     * result. Unlike evaluateContraints it records no messages, actions or dependencies. It also
     * resolves RTOS. ids and the macro hooks, resolves Board. ids without the board-info check,
     * and has no Memory. branch. The id map must be set, since it is read without a null check.
     */
    public Object evaluate(String expression)
    {

        ConstraintEvaluator evaluator = ConstraintEvaluator.getInstance();
        StringBuilder addtionExpression = new StringBuilder();
        IDependenceServiceEntry dependenceServiceEntry = SmcServiceUtil.getDependenceServiceEntry(this.configuration.getProject());
        addtionExpression.append("(" + expression + ")"); //$NON-NLS-1$ //$NON-NLS-2$

        Matcher matcher = token.matcher(expression);

        while (matcher.find())
        {
            String id = matcher.group().substring(2, matcher.group().length() - 1);

            BaseNodeModel baseModel = this.nodeModelIdsInfo.get(id);
            String replaceStr = null;

            if (baseModel != null)
            {
                replaceStr = baseModel.getExpressionValue();
            }
            else if (id.startsWith(DEVICE))
            {
                replaceStr = getDeviceInformation(id);
            }
            else if (id.startsWith(TOOLCHAIN))
            {
                replaceStr = getToolchainInformation(id);
            }
            else if (id.startsWith(RTOSID))
            {
                replaceStr = getRTOSInformation(id);
            }
            else if (id.startsWith(BOARD))
            {
                replaceStr = getBoardInformation(id);
            }
            else if (id.startsWith(SC))
            {
                replaceStr = getSCVersionInformation(id);
            }
            else if (this.hasMacroInformation(id))
            {
                replaceStr = this.getMacroInformation(id);
            }
            else if (!dependenceServiceEntry
                    .getCapabilities("com.velrator.smc.tools.swcomponent.codegenerator.io." + id).isEmpty()) //$NON-NLS-1$
            {
                ICapability capability = dependenceServiceEntry
                        .getCapabilities("com.velrator.smc.tools.swcomponent.codegenerator.io." + id).iterator().next(); //$NON-NLS-1$

                if (capability.containsAttribute(CAPABILITY_OUTPUT))
                {
                    replaceStr = capability.getAttribute(CAPABILITY_OUTPUT).toString();
                }
            }
            else
            {
                Activator.log("Could not find variable " + id);
            }

            if (replaceStr != null)
            {
                expression = expression.replace(matcher.group(), replaceStr);
            }
        }

        return evaluator.evaluate(expression);
    }

    /**
     * Hook for subclasses; the base returns false from hasMacroInformation, so this empty value is
     * not used through evaluate.
     */
    protected String getMacroInformation(String id)
    {
        return ""; //$NON-NLS-1$
    }

    protected boolean hasMacroInformation(String id)
    {
        return false;

    }

    /**
     * Returns "" without a configuration; an unknown key after "Device." gives null, which leaves
     * the placeholder unreplaced. Numbers become decimal strings, e.g. a pin count of 100 gives
     * "100".
     */
    private String getDeviceInformation(String id)
    {
        if (this.configuration == null)
        {
            return ""; //$NON-NLS-1$
        }

        IPlatformService platformService = com.velrator.smc.tools.swcomponent.fit.Activator.getInstance().getService(IPlatformService.class);
        IPlatformServiceEntry platformEntry = platformService.getServiceEntry(this.configuration.getProject());
        IPlatform platform = platformEntry.getPlatform();

        String infoType = id.substring(DEVICE.length());

        String info = null;
        switch (infoType)
        {
            case "id": //$NON-NLS-1$
                info = platform.getId();
                break;
            case "series": //$NON-NLS-1$
                info = platform.getSeries();
                break;
            case "family": //$NON-NLS-1$
                info = platform.getFamily();
                break;
            case "group": //$NON-NLS-1$
                info = platform.getGroup();
                break;
            case "pinCount": //$NON-NLS-1$
                info = Integer.toString(platform.getPinCount());
                break;
            case "packageType": //$NON-NLS-1$
                info = platform.getPackage();
                break;
            case "romSize": //$NON-NLS-1$
                info = Integer.toString(platform.getRomSize());
                break;
            case "ramSize": //$NON-NLS-1$
                info = Integer.toString(platform.getRamSize());
                break;
        }

        return info;
    }

    /**
     * Only "Memory.heapMin" is known; other keys give null.
     */
    private String getMemoryInformation(String id)
    {

        String infoType = id.substring(MEMORY.length());

        String info = null;
        switch (infoType)
        {
            case "heapMin": //$NON-NLS-1$
                info = getHeapMin();
                break;
        }

        return info;
    }

    /**
     * Adds up, in hex, the heap of the first package of every FIT configuration in the project,
     * e.g. "0x400" and "0x200" give 1536 and return "0x600"; with no heap at all it returns
     * "0x00". Every "0x" is stripped before the base-16 parse, so text that is not then hex makes
     * parseInt throw.
     */
    private String getHeapMin()
    {
        int heapVal = 0;

        for (IConfiguration fitConfig : SmcServiceUtil.getComponentServiceEntry(this.configuration.getProject())
            .getConfigurations())
        {
            if (fitConfig instanceof FitConfiguration)
            {
                FitConfiguration config = (FitConfiguration) fitConfig;
                String tempHeap = config.getFitComponent().getRefInfo().packages.get(0).heap;

                if (tempHeap != null)
                {
                    heapVal = heapVal + Integer.parseInt(tempHeap.replaceAll("0x", ""), 16);
                }
            }
        }

        String tempHeap;
        if (heapVal != 0)
        {
            tempHeap = "0x".concat(Integer.toHexString(heapVal));

        }
        else
        {
            tempHeap = "0x00";
        }
        return tempHeap;
    }

    /**
     * Unknown keys and a missing toolchain give "", so the placeholder becomes empty rather than
     * staying; "name" is mapped through getToolchainOfficialID.
     */
    private String getToolchainInformation(String id)
    {
        if (this.toolchainInfo == null)
        {
            toolchainInfo = PlatformInfoUtil.getToolchain(this.configuration.getProject());
        }

        String info = ""; //$NON-NLS-1$

        if (toolchainInfo != null)
        {

            String infoType = id.substring(TOOLCHAIN.length());

            switch (infoType)
            {
                case "id": //$NON-NLS-1$
                    info = toolchainInfo.getId();
                    break;
                case "name": //$NON-NLS-1$
                    info = PlatformInfoUtil.getToolchainOfficialID(toolchainInfo.getName());
                    break;
                case "type": //$NON-NLS-1$
                    info = toolchainInfo.getType();
                    break;
            }
        }

        return info;
    }

    /**
     * Only "RTOS.id" gives the cached id; other keys give "".
     */
    private String getRTOSInformation(String id)
    {
        if (rtosIDInfo.isEmpty())
        {
            rtosIDInfo = PlatformInfoUtil.getRTOSProjectID(this.configuration.getProject());
        }

        String info = ""; //$NON-NLS-1$

        String infoType = id.substring(RTOSID.length());
        if ("id".equals(infoType))
        {
            info = rtosIDInfo;
        }

        return info;
    }

    /**
     * Only "name" and "version" are known; other keys give "".
     */
    private String getBoardInformation(String id)
    {
        String infoType = id.substring(BOARD.length());
        if ("name".equals(infoType))
        {
            return PlatformInfoUtil.getBoardDisplay(this.configuration.getProject());
        }
        else if ("version".equals(infoType))
        {
            return PlatformInfoUtil.getBoardVersion(this.configuration.getProject());
        }
        else
        {
            return ""; //$NON-NLS-1$;
        }
    }

    private String getSCVersionInformation(String id)
    {
        String version = id.substring(SC.length());
        if ("version".equals(version))
        {
            return VersionUtil.getSCProductVersionNum(this.configuration.getProject());
        }
        else
        {
            return ""; //$NON-NLS-1$;
        }

    }

    /**
     * Full evaluation of this node alone, without sending messages.
     */
    public void constraintInit()
    {
        evaluateContraints(false);
    }

    /**
     * Walks this node and every descendant through getChild, checking each NodeModel again only if
     * it uses the prefix; nodes of other types are only walked through.
     */
    public void constraintInit(String prefix)
    {
        constraintInit(this, prefix);
    }

    private void constraintInit(BaseNodeModel node, String prefix)
    {
        if (node instanceof NodeModel)
        {
            ((NodeModel) node).evaluateContraintsByPrefix(false, prefix);
        }
        node.getChild().forEach(baseNode -> constraintInit(baseNode, prefix));

    }


    /**
     * Does nothing here; PeripheralInfo overrides it to pass the map to its pins and channels.
     */
    public void saveCurrentValue(Map<String, String> moduleInfo)
    {

    }

    /**
     * Default action; because it is ERROR, isEnabled returns true unless a subclass overrides it.
     */
    public ActionType getAction()
    {
        return ActionType.ERROR;
    }

    /**
     * Read-only view of the live list, so it shows later evaluations; setActionList instead
     * installs a copy.
     */
    public Collection<ActionType> getCurActionList()
    {
        return Collections.unmodifiableCollection(this.curActionList);
    }

    public void setActionList(List<ActionType> actionList)
    {
        this.curActionList = new ArrayList<ActionType>(actionList);
    }

    /**
     * Placeholder ids of all constraints, unresolved and without duplicates; empty when there are
     * no constraints.
     */
    public Set<String> getConstraintVariables()
    {
        if(this.constraintList==null){
            return new HashSet<String>();
        }

        Set<String> constraintVariableSet = new HashSet<String>();
        for ( Constraint constraint : this.constraintList)
        {

            Matcher matcher = token.matcher(constraint.getExpression());
            while (matcher.find())
            {
                constraintVariableSet.add(matcher.group().substring(2, matcher.group().length() - 1));
            }

        }
        return constraintVariableSet;

    }

    public boolean isEnabled()
    {
        return !ActionType.DISABLE.equals(getAction());
    }
}
