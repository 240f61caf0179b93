/*
 * Builds the interrupt vector tags for RH850 C1M C body code, adding one sub-tag per interrupt
 * number on top of the tags the parent class produces. generateTags fixes the vector count and
 * then hands the template's top tag, sub-tag map and project globals to setParseInterrupt. For
 * each number, the interrupt information service supplies a trigger description, or "Reserved"
 * when the number has no entry, and a handler name is chosen. The handler is the first effective
 * binding's handler, or a user-defined name from the globals, or the default "eiint<n>". The RTOS
 * toolchain option and per-interrupt OS management globals decide whether a bound handler is
 * skipped.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850c1m.code;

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
import com.velrator.smc.service.platform.IPlatform;
import com.velrator.smc.service.platform.IPlatformService;
import com.velrator.smc.service.platform.IPlatformServiceEntry;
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

public class C1MGeneralCode extends GeneralCBodyCode {

    /**
     * Kept separately from the value passed to super so the anonymous service classes below can
     * read it through the enclosing instance.
     */
    private ISMCProject project = null;
    /**
     * Count of interrupt numbers to emit, read by the loop in setParseInterrupt; it is only
     * meaningful after generateTags has set it.
     */
    private int intCount;

    public C1MGeneralCode(ISMCProject project) {
        super(project);
        this.project = project;
    }

    @Override
    protected void generateTags(Template codeTemplate, Globals globles) {
        // The parent tags are generated first, and the interrupt sub-tags are then added into the
        // same symbol table's sub-tag map.
        super.generateTags(codeTemplate, globles);

        // This must be set before setParseInterrupt runs, because the vector loop reads it, so
        // numbers 0 through 383 are produced.
        this.intCount = 384;

        TagDictionary topTag = codeTemplate.getSymbolTable().getTopTag();
        Map<String, TagDictionary> subTags = codeTemplate.getSymbolTable().getSubTag();
        Map<String, Global> globleMap = globles.getGlobals();
        this.setParseInterrupt(topTag, subTags, globleMap);
    }

    private void setParseInterrupt(final TagDictionary topTag, final Map<String, TagDictionary> subTags,
            final Map<String, Global> globles) {
        ServiceWriter<IInterruptInformationService> parseInterrupt = new ServiceWriter<IInterruptInformationService>(
                IInterruptInformationService.class) {
            @Override
            protected void operation(IInterruptInformationService service) {
                // Generate Interrupt code

                IInterruptInformationServiceEntry intInforServiceEntry = service.getServiceEntry(project);
                String key = "description";
                String value = "";

                String funcKey = "function";

                // Only one CPU name is listed, so each tag name and global id below carries the
                // "PE1" suffix or prefix.
                String[] cpus = new String[] { "PE1", };

                for (String cpu : cpus) {

                    for (int num = 0; num < intCount; num++) {
                        // For example, with num 5 the tag is "INTVector.Interrupt5PE1" and the
                        // default function is "eiint5".
                        String tagName = "INTVector." + "Interrupt" + Integer.toString(num) + cpu;
                        String funValue = "eiint" + Integer.toString(num);
                        String intNum = Integer.toString(num);

                        // A number with no information entry still gets a tag, with the
                        // description "Reserved" and the default eiint function name.
                        if (intInforServiceEntry.getInterrupt(Integer.toString(num)) == null) {
                            value = "Reserved";
                        } else {
                            IRH850InterruptInformation intinfo = (IRH850InterruptInformation) intInforServiceEntry
                                    .getInterrupt(Integer.toString(num));

                            // Only the first function the collection yields is used; an entry with
                            // an empty function collection would fail here.
                            IRH850InterruptFunction function = (IRH850InterruptFunction) intinfo.getFunctions()
                                    .toArray()[0];

                            // In init API mode the handler lookup is skipped, and the default
                            // eiint name is kept for bound vectors.
                            if (!CodeUtility.getInitAPIMode(project)) {
                                String tmp = getInterruptFunction(function, intNum, globles, cpu);
                                // An empty result means no handler was resolved, so the default
                                // name stays.
                                if (!"".equals(tmp)) {
                                    funValue = tmp;
                                }
                            }
                            value = function.getTriggerDescription();
                        }

                        TagDictionary subtag = structureTagForMultiInterrupt(tagName, key, value, cpu, funcKey,
                                funValue, topTag);
                        // Tags are keyed by name, so a second tag with the same name replaces the
                        // earlier one in the map.
                        subTags.put(subtag.getName(), subtag);

                    }
                }
            }
        };
        parseInterrupt.run();
    }

    /**
     * Each sub-tag carries a type of "interruptCodePE1", the description, and the function name,
     * and is parented to the template's top tag.
     */
    private TagDictionary structureTagForMultiInterrupt(String tagName, String key, String value, String cpu,
            String funcKey, String funValue, TagDictionary topTag) {
        TagDictionary subtag = new TagDictionary(tagName);
        subtag.addTag("type", "interruptCode" + cpu);
        subtag.addTag(key, value);
        subtag.addTag(funcKey, funValue);
        subtag.setParent(topTag);
        return subtag;
    }

    /**
     * A bound handler wins when the RTOS rule allows it; in that case the result comes from
     * getinterruptFuncWithPE, even when that returns "". Only when no bound handler is taken does
     * the method look up a "PE1_Userdefined_Info.<function name>" global, and it returns "" if
     * none matches.
     */
    private String getInterruptFunction(IRH850InterruptFunction function, String number, Map<String, Global> globles,
            String cpu) {

        String interruptFun = "";

        Collection<IInterruptBinding> bindings = getEffectiveIntBinding(function.getId());

        if (!bindings.isEmpty()) {
            boolean interruptOSStatus = getInterruptOSManamementStatus(number, globles);
            if (!ifUseDefaultInteruptFunction(getRTOS(), interruptOSStatus)) {
                // With several effective bindings, only the first in iteration order supplies the
                // handler.
                IInterruptBinding binding = (IInterruptBinding) bindings.toArray()[0];
                interruptFun = binding.getAdapter(IInterruptHandler.class).getHandler();
            }
        }
        if (!"".equals(interruptFun)) {
            return getinterruptFuncWithPE(number, globles, cpu, interruptFun);
        }

        String id = cpu + "_Userdefined_Info." + function.getName();

        for (Map.Entry<String, Global> entry : globles.entrySet()) {
            if (entry.getValue().getId().equals(id)) {
                interruptFun = globles.get(id).getValue();
                break;
            }
        }
        return interruptFun;
    }

    /**
     * The method scans for any global whose id contains "PE1_INTERRUPT.<n>." and reads that
     * prefix's "Mode" global. "Multi" appends the lower-cased CPU, so "r_isr" becomes "r_isr_pe1",
     * while "Single" returns the handler unchanged. If no global matches, it returns "". The
     * trailing dot keeps number 5 from matching ids for 50.
     */
    private String getinterruptFuncWithPE(String number, Map<String, Global> globles, String cpu, String interruptFun) {
        String id = cpu + "_INTERRUPT." + number + ".";
        for (Map.Entry<String, Global> entry : globles.entrySet()) {
            if (entry.getValue().getId().contains(id) && "Multi".equals(globles.get(id + "Mode").getValue())) {
                return interruptFun + "_" + cpu.toLowerCase();
            } else if (entry.getValue().getId().contains(id) && "Single".equals(globles.get(id + "Mode").getValue())) {
                return interruptFun;
            }
        }
        return "";
    }

    /**
     * This reads the platform of the given project from the platform service; it is static and
     * uses its argument, not the field.
     */
    public static IPlatform getPlatform(final ISMCProject project) {
        ServiceReader<IPlatformService, IPlatform> service = new ServiceReader<IPlatformService, IPlatform>(
                IPlatformService.class) {
            @Override
            protected IPlatform operation(IPlatformService service) {
                IPlatformServiceEntry entry = service.getServiceEntry(project);
                return entry.getPlatform();
            }
        };
        return service.run();
    }

    /**
     * Returns whether the default interrupt function is used for the given RTOS.
     */
    boolean ifUseDefaultInteruptFunction(String rtos, boolean interruptOSManagement) {
        boolean used = false;
        if ("None".equals(rtos) || "RV850".equals(rtos)) {
            used = false;
        }
        if ("RI850V4".equals(rtos)) {
            if (interruptOSManagement)
                used = true;
            else
                used = false;
        }
        return used;
    }

    /**
     * For example, number 12 looks for a global with the id "OS_Management_Interrupt12.Used" and
     * the value "true"; any other value, or no match, gives false.
     */
    boolean getInterruptOSManamementStatus(String number, Map<String, Global> globles) {
        String id = "OS_Management_" + "Interrupt" + number + ".Used";

        for (Map.Entry<String, Global> entry : globles.entrySet()) {
            if (entry.getValue().getId().equals(id) && "true".equals(entry.getValue().getValue())) {
                return true;
            }
        }
        return false;
    }

    protected Collection<IInterruptBinding> getEffectiveIntBinding(final String functionId) {
        ServiceReader<IInterruptService, Collection<IInterruptBinding>> getIntBinding = new ServiceReader<IInterruptService, Collection<IInterruptBinding>>(
                IInterruptService.class) {
            @Override
            protected Collection<IInterruptBinding> operation(IInterruptService service) {
                IInterruptServiceEntry interruptServiceEntry = service.getServiceEntry(project);
                return interruptServiceEntry.getEffectiveBindings(functionId);
            }
        };
        return getIntBinding.run();
    }

    /**
     * This returns the selected item value of the active toolchain's RTOS option, or null when the
     * toolchain has no such option.
     */
    private String getRTOS() {
        ServiceReader<IToolchainService, IToolchain> getToolchain = new ServiceReader<IToolchainService, IToolchain>(
                IToolchainService.class) {
            @Override
            protected IToolchain operation(IToolchainService service) {
                IToolchainServiceEntry entry = service.getServiceEntry(project);
                return entry.getActive().getToolchain();
            }
        };

        IToolchain toolchain = getToolchain.run();

        IOption rtosOption = toolchain.getOption("com.velrator.smc.toolchain.option.rtos");
        if (rtosOption != null) {
            return rtosOption.getItem(rtosOption.getSelection()).getValue();
        }
        return null;
    }
}
