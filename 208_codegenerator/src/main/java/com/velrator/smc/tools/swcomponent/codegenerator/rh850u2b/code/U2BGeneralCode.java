/*
 * Fills the PE0 interrupt vector template with one tag per vector number from 0 to 1023, added
 * after the base class tags. Each tag carries a trigger description ("Reserved" when the device
 * has no interrupt at that number) and a handler name that defaults to eiint plus the number.
 * Outside init API mode, the handler name can instead come from an effective interrupt binding,
 * adjusted by the vector's IPL mode global and the RTOS option, or from a user-defined global. The
 * intUsed field carries the index of the function that supplied a binding handler from
 * getInterruptFunction back to the loop, which resets it to 0.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850u2b.code;

import com.velrator.smc.content.Global;
import com.velrator.smc.content.Globals;
import com.velrator.smc.device.rh850.interrupt.IRH850InterruptFunction;
import com.velrator.smc.device.rh850.interrupt.IRH850InterruptInformation;
import com.velrator.smc.parser.tagstrategy.TagDictionary;
import com.velrator.smc.parser.template.Template;
import com.velrator.smc.service.device.interruptinformation.IInterruptInformationService;
import com.velrator.smc.service.device.interruptinformation.IInterruptInformationServiceEntry;
import com.velrator.smc.service.interrupt.IInterruptBinding;
import com.velrator.smc.service.interrupt.IInterruptHandler;
import com.velrator.smc.service.interrupt.IInterruptService;
import com.velrator.smc.service.interrupt.IInterruptServiceEntry;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.service.toolchain.IOption;
import com.velrator.smc.service.toolchain.IToolchain;
import com.velrator.smc.service.toolchain.IToolchainService;
import com.velrator.smc.service.toolchain.IToolchainServiceEntry;
import com.velrator.smc.tools.swcomponent.code.CodeUtility;
import com.velrator.smc.tools.swcomponent.codegenerator.code.GeneralCBodyCode;
import com.velrator.smc.tools.swcomponent.utility.ServiceReader;
import com.velrator.smc.tools.swcomponent.utility.ServiceWriter;

import java.util.Collection;
import java.util.Map;

/**
 * Used for the interrupt vector entry; it extends the general body code with per-vector tags and
 * reaches project services through ServiceReader and ServiceWriter.
 */
public class U2BGeneralCode extends GeneralCBodyCode {
    /**
     * Kept here because the anonymous service classes below call getServiceEntry with it.
     */
    private ISMCProject project;
    /** The int count. */
    private int         intCount;
    /**
     * Index into an interrupt's function collection. getInterruptFunction sets it and the vector
     * loop reads it to choose the description, then puts it back to 0 for the next vector.
     */
    private int         intUsed   = 0;

    public U2BGeneralCode(ISMCProject project) {
        super(project);
        this.project = project;
    }

    @Override
    protected void generateTags(Template codeTemplate, Globals globles) {
        super.generateTags(codeTemplate, globles);
        // Set before setParseInterrupt runs, because the vector loop uses it as its upper bound,
        // so vectors 0 to 1023 are tagged.
        intCount = 1024;
        TagDictionary topTag = codeTemplate.getSymbolTable().getTopTag();
        @SuppressWarnings("unchecked")
        Map<String, TagDictionary> subTags = codeTemplate.getSymbolTable().getSubTag();
        // The vector tags go into the same sub-tag map as the base tags, under names of the form
        // INTVector.Interrupt<n>PE0.
        setParseInterrupt(topTag, subTags, globles.getGlobals());
    }

    /**
     * Sets the interrupt information must parse.
     * 
     * @param topTag
     *            the top tag
     * @param subTags
     *            the sub tags
     */
    private void setParseInterrupt(final TagDictionary topTag, final Map<String, TagDictionary> subTags,
            final Map<String, Global> globles) {
        ServiceWriter<IInterruptInformationService> parseInterrupt = new ServiceWriter<IInterruptInformationService>(
                IInterruptInformationService.class) {
            @Override
            protected void operation(IInterruptInformationService service) {
                // Must Get By Each Interrupt
                IInterruptInformationServiceEntry intInforServiceEntry = service.getServiceEntry(project);
                // Only PE0 is handled. The CPU string becomes part of the tag name, the tag type,
                // the global id prefixes and the lower-case handler suffix.
                String CPU = "PE0";
                String key = "description";
                String value = "";
                String funcKey = "function";
                // Example for num 5: tag name INTVector.Interrupt5PE0, default handler eiint5, and
                // lookups under interrupt id "5".
                for (int num = 0; num < intCount; num++) {
                    // get device details
                    String tagName = "INTVector.Interrupt" + Integer.toString(num) + CPU;
                    String funValue = "eiint" + Integer.toString(num);
                    String intNum = Integer.toString(num);
                    // No device information at this number, so the description is Reserved and the
                    // default eiint name stays.
                    if (intInforServiceEntry.getInterrupt(Integer.toString(num)) == null) {
                        value = "Reserved";
                    } else {
                        IRH850InterruptInformation intinfo = (IRH850InterruptInformation) intInforServiceEntry
                                .getInterrupt(Integer.toString(num));
                        // In init API mode no handler lookup is made, intUsed stays 0, and the
                        // first function's description is used.
                        if (!CodeUtility.getInitAPIMode(project)) {
                            String tmp = getInterruptFunction(intinfo, intNum, globles, CPU);
                            // An empty result, including an IPL mode that is neither Multi nor
                            // Single, keeps the eiint default.
                            if (!"".equals(tmp)) {
                                funValue = tmp;
                            }
                        }
                        // Picks the function whose binding supplied the handler, so its trigger
                        // description matches the chosen handler. Resetting intUsed afterwards
                        // keeps that index from leaking into the next vector.
                        IRH850InterruptFunction function = (IRH850InterruptFunction) intinfo.getFunctions().toArray()[intUsed];
                        value = function.getTriggerDescription();
                        intUsed = 0;
                    }
                    TagDictionary subtag = structureTagForMultiInterrupt(tagName, key, value, CPU, funcKey, funValue, topTag);
                    // The put replaces any earlier entry of the same name in the map.
                    subTags.put(subtag.getName(), subtag);
                }
            }
        };
        parseInterrupt.run();
    }

    /**
     * Structure tag for multi interrupt.
     * 
     * @param tagName
     *            the tag name
     * @param key
     *            the key
     * @param value
     *            the value
     * @param cpu
     *            the cpu
     * @param topTag
     *            the top tag
     * @return the tag dictionary
     */
    private TagDictionary structureTagForMultiInterrupt(String tagName, String key, String value, String cpu, String funcKey,
            String funValue, TagDictionary topTag) {
        // Each vector tag has exactly three entries: the type interruptCode plus the CPU, the
        // description, and the function name. Its parent is the top tag.
        TagDictionary subtag = new TagDictionary(tagName);
        subtag.addTag("type", "interruptCode" + cpu);
        subtag.addTag(key, value);
        subtag.addTag(funcKey, funValue);
        subtag.setParent(topTag);
        return subtag;
    }

    /**
     * Walks the interrupt's functions in collection order and returns the first non-empty handler
     * name, or "" when none gives one.
     */
    private String getInterruptFunction(IRH850InterruptInformation intinfo, String number, Map<String, Global> globles, String cpu) {
        String interruptFun = "";
        for (int i = 0; i != intinfo.getFunctions().size(); i++) {
            IRH850InterruptFunction function = (IRH850InterruptFunction) intinfo.getFunctions().toArray()[i];
            Collection<IInterruptBinding> bindings = getEffectiveIntBinding(function.getId());
            if (!bindings.isEmpty()) {
                // interrupt used for os management
                boolean interruptOSStatus = getInterruptOSManamementStatus(number, globles);
                // Only the first effective binding is used. It is skipped when the RTOS is RI850V4
                // and this vector is marked for OS management.
                if (!ifUseDefaultInteruptFunction(getRTOS(), interruptOSStatus)) {
                    IInterruptBinding binding = (IInterruptBinding) bindings.toArray()[0];
                    interruptFun = binding.getAdapter(IInterruptHandler.class).getHandler();
                }
            }
            if (!"".equals(interruptFun)) {
                // Returns at once with the IPL-adjusted name, even when that comes back empty, so
                // later functions are not tried. intUsed records which function matched.
                intUsed = i;
                return getinterruptFuncWithPE(number, globles, cpu, interruptFun);
            }
            // Fallback for this function: a global with id PE0_Userdefined_Info.<function name>,
            // whose value is returned as is, without any IPL suffix.
            String id = cpu + "_Userdefined_Info." + function.getName();
            for (Map.Entry<String, Global> entry : globles.entrySet()) {
                if (entry.getValue().getId().equals(id)) {
                    interruptFun = globles.get(id).getValue();
                    break;
                }
            }
            if (!"".equals(interruptFun)) {
                return interruptFun;
            }
        }
        return interruptFun;
    }

    /**
     * Looks for globals whose id contains PE0_INTERRUPT.<n>. and reads PE0_INTERRUPT.<n>.Mode.
     * Multi is checked in a full pass before Single, so Multi wins: handler foo on vector 5
     * becomes foo_pe0, Single keeps foo, and any other mode gives "".
     */
    private String getinterruptFuncWithPE(String number, Map<String, Global> globles, String cpu, String interruptFun) {
        // when it is peripheral for PE,should check the IPL Mode and decide
        String id = cpu + "_INTERRUPT." + number + ".";
        for (Map.Entry<String, Global> entry : globles.entrySet()) {
            if (entry.getValue().getId().contains(id)) {
                if ("Multi".equals(globles.get(id + "Mode").getValue())) {
                    interruptFun = interruptFun + "_" + cpu.toLowerCase();
                    return interruptFun;
                }
            }
        }
        for (Map.Entry<String, Global> entry : globles.entrySet()) {
            if (entry.getValue().getId().contains(id)) {
                if ("Single".equals(globles.get(id + "Mode").getValue())) {
                    return interruptFun;
                }
            }
        }
        return "";
    }

    /**
     * Returns true only for RI850V4 with OS management on. None, RV850, any other value and a null
     * RTOS all give false, so the binding handler is used.
     */
    boolean ifUseDefaultInteruptFunction(String rtos, boolean interruptOSManagement) {
        boolean used = false;
        if ("None".equals(rtos) || "RV850".equals(rtos)) {
            used = false;
        }
        if ("RI850V4".equals(rtos)) {
            if (interruptOSManagement) {
                used = true;
            } else {
                used = false;
            }
        }
        return used;
    }

    /**
     * True only when a global with id OS_Management_Interrupt<n>.Used has the value "true"; for
     * vector 5 that id is OS_Management_Interrupt5.Used.
     */
    boolean getInterruptOSManamementStatus(String number, Map<String, Global> globles) {
        String id = "OS_Management_Interrupt" + number + ".Used";
        for (Map.Entry<String, Global> entry : globles.entrySet()) {
            if (entry.getValue().getId().equals(id)) {
                if ("true".equals(entry.getValue().getValue())) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Reads the interrupt service entry for this project and returns its effective bindings for
     * the function id; callers test the result with isEmpty.
     */
    protected Collection<IInterruptBinding> getEffectiveIntBinding(final String functionId) {
        ServiceReader<IInterruptService, Collection<IInterruptBinding>> getIntBinding = new ServiceReader<IInterruptService, Collection<IInterruptBinding>>(
                IInterruptService.class) {
            @Override
            protected Collection<IInterruptBinding> operation(IInterruptService service) {
                IInterruptServiceEntry interruptServiceEntry = service.getServiceEntry(project);
                {
                    return interruptServiceEntry.getEffectiveBindings(functionId);
                }
            }
        };
        return getIntBinding.run();
    }

    /**
     * Takes the active toolchain from the toolchain service and reads its RTOS option.
     */
    private String getRTOS() {
        ServiceReader<IToolchainService, IToolchain> getToolchain = new ServiceReader<IToolchainService, IToolchain>(
                IToolchainService.class) {
            @Override
            protected IToolchain operation(IToolchainService service) {
                // Get open and active toolchain
                IToolchainServiceEntry entry = service.getServiceEntry(project);
                {
                    return entry.getActive().getToolchain();
                }
            }
        };
        IToolchain toolchain = getToolchain.run();

        // First, get RTOS option
        IOption rtosOption = toolchain.getOption("com.velrator.smc.toolchain.option.rtos");

        if (rtosOption != null) {
            // Returns the value of the currently selected item of the RTOS option, for example
            // None, RV850 or RI850V4 as compared above.
            return rtosOption.getItem(rtosOption.getSelection()).getValue();
        }
        // With no RTOS option this returns null, which ifUseDefaultInteruptFunction treats as
        // false.
        return null;
    }

}
