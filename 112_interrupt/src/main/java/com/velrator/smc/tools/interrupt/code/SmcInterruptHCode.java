/*
 * Builds the tag data for the interrupt header template from the interrupt model, with one
 * numbered tag group per peripheral function row. addSubTags walks the model's original interrupt
 * map in order and skips an entry whose number equals the entry just before it, except for the
 * multi-core cases noted inline. For each remaining entry it writes device-specific tags when a
 * function is to be generated. It then writes peripheral, function name, padding and priority
 * tags, taken from the single function of an InterruptItem or from every function of a
 * GroupInterruptItem.
 */
package com.velrator.smc.tools.interrupt.code;

import com.velrator.smc.parser.tagstrategy.TagDictionary;
import com.velrator.smc.service.device.interruptinformation.IInterruptFunction;
import com.velrator.smc.service.platform.PlatformUtility;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.interrupt.model.GroupInterruptItem;
import com.velrator.smc.tools.interrupt.model.IInterruptItem;
import com.velrator.smc.tools.interrupt.model.IMultiCoreInterruptItem;
import com.velrator.smc.tools.interrupt.model.InterruptController;
import com.velrator.smc.tools.interrupt.model.InterruptItem;
import com.velrator.smc.tools.interrupt.model.InterruptModel;
import com.velrator.smc.tools.interrupt.model.JudgementSupport;

import java.util.Collection;
import java.util.Map;

public class SmcInterruptHCode extends AbstractInterruptCode {

    /**
     * Source of the interrupt map whose entries become header tag groups.
     */
    private InterruptModel interruptModel;

    public SmcInterruptHCode(InterruptModel interruptModel, ISMCProject smcProject) {
        super(smcProject);
        this.interruptModel = interruptModel;
    }

    @Override
    public String getFileName() {
        return "r_smc_interrupt";
    }

    @Override
    public String getFileExtend() {
        return "h";
    }

    @Override
    public String getTemplatePath() {
        return "resource/" + getFileName() + "." + getFileExtend();
    }

    @Override
    public String getRelativePath() {
        return "general";
    }

    @Override
    public void addSubTags(Map<String, TagDictionary> subTags) {
        int index = 0;
        // Holds the number of the previous entry, so only consecutive repeats are skipped; a
        // number that comes back after a different one is listed again.
        String numbertmp = "";
        for (Map.Entry<String, IInterruptItem> entry : interruptModel.getOriginalInterruptMapList().entrySet()) {
            IInterruptItem interrupt = entry.getValue();

            // interrupt 31, and interrupt 22 on U2A devices, are listed even when the number repeats
            if (JudgementSupport.getInstance().JudgeU2ADeviceGroup(this.smcProject) && interrupt.getNumber().equals("22")
                    || interrupt.getNumber().equals("31")) {
                // Clearing the remembered number makes the duplicate check below pass for this
                // entry.
                numbertmp = "";
            }
            if (interrupt.getNumber().equals(numbertmp)) {
                continue;
            }
            // Device tags use the current index, so they land in the same group as the next
            // peripheral row that gets written.
            if (interrupt.isGenerateFunction()) {
                String DeviceGroup = PlatformUtility.getPlatform(smcProject).getGroup();
                switch (DeviceGroup) {
                case "RH850F1KMS1":
                case "RH850F1KMS2":
                case "RH850F1KMS4":
                    addSubTag(String.valueOf(index), "device", "F1KM");
                    addSubTag(String.valueOf(index), "interruptHandlerName", interrupt.getInterruptHanderName());
                    break;

                case "RH850F1KHD8":
                    addSubTag(String.valueOf(index), "device", "F1KH");
                    addSubTag(String.valueOf(index), "interruptHandlerName", interrupt.getInterruptHanderName());
                    break;
                case "RH850U2C4":
                case "RH850U2C2":
                case "RH850U2C8":
                    addSubTag(String.valueOf(index), "device", "U2C");
                    addSubTag(String.valueOf(index), "interruptHandlerName", interrupt.getInterruptHanderName());
                    addSubTag(String.valueOf(index), "interruptName", interrupt.getInterruptFunName());
                    addSubTag(String.valueOf(index), "intNumber", interrupt.getNumber());
                    break;
                case "RH850C1MA2":
                    addSubTag(String.valueOf(index), "device", "C1M");
                    addSubTag(String.valueOf(index), "interruptHandlerName", interrupt.getInterruptHanderName());
                    break;
                case "RH850U2A6":
                case "RH850U2A8":
                case "RH850U2A16":
                    addSubTag(String.valueOf(index), "device", "U2A");
                    addSubTag(String.valueOf(index), "interruptHandlerName", interrupt.getInterruptHanderName());
                    addSubTag(String.valueOf(index), "intNumber", interrupt.getNumber());
                    // Interrupts 22 and 31 are cast to IMultiCoreInterruptItem and get one
                    // intCPUSupport tag per CPU; other interrupts get the returned core entries
                    // minus one as intCPUCount.
                    if (interrupt.getNumber().equals("22") || interrupt.getNumber().equals("31")) {
                        String[] CpuList = ((IMultiCoreInterruptItem) interrupt).getCPUSupport();
                        for (String cpu : CpuList) {
                            addSubTag(String.valueOf(index), "intCPUSupport", cpu.substring(2));
                        }
                    } else {
                        String[] CpuList = InterruptController.getMultiCores(smcProject);
                        addSubTag(String.valueOf(index), "intCPUCount", String.valueOf(CpuList.length - 1));
                    }
                    break;
                case "RH850U2B6":
                case "RH850U2B10":
                    addSubTag(String.valueOf(index), "device", "U2B");
                    addSubTag(String.valueOf(index), "interruptHandlerName", interrupt.getInterruptHanderName());
                    addSubTag(String.valueOf(index), "interruptName", interrupt.getInterruptFunName());
                    addSubTag(String.valueOf(index), "intNumber", interrupt.getNumber());
                    break;
                default:
                    break;
                }
            }

            // index advances only when a peripheral row is written, so an InterruptItem without a
            // function adds no row and leaves index where it was.
            if (interrupt instanceof InterruptItem) {
                Integer priority = interrupt.getPriority();
                IInterruptFunction interruptFunc = ((InterruptItem) interrupt).getInterruptFunc();
                if (interruptFunc != null) {
                    addSubTag(String.valueOf(index), "periphalName", getPeriphalName(interruptFunc));
                    addSubTag(String.valueOf(index), "funcName", interruptFunc.getName());

                    addSubTag(String.valueOf(index), "space", getEmptySpace(40, interruptFunc));

                    // Integer.toString unboxes the priority, so a null priority throws
                    // NullPointerException.
                    addSubTag(String.valueOf(index), "priority", Integer.toString(priority));
                    index++;
                }
            } else if (interrupt instanceof GroupInterruptItem) {
                Integer priority = interrupt.getPriority();
                // Each function in the group becomes its own row with the group's shared priority,
                // and index advances once per function.
                Collection<IInterruptFunction> functionItems = ((GroupInterruptItem) interrupt).getInterruptFuncs();

                for (IInterruptFunction item : functionItems) {
                    addSubTag(String.valueOf(index), "periphalName", getPeriphalName(item));
                    int flagoffset;
                    // Only an id with an underscore after its first character is examined, and the
                    // text after the last underscore is compared with the interrupt number.
                    // Without such an underscore the row gets no funcName or space tags but still
                    // gets a priority and an index.
                    if ((flagoffset = item.getId().lastIndexOf("_")) > 0) {
                        String tmpBuffer = item.getId().substring(flagoffset + 1, item.getId().length());
                        if (tmpBuffer.equals(interrupt.getNumber())) {
                            // When the suffix matches, the name gains "_" plus the number and the
                            // padding shrinks to match. For number "22" the name grows by three
                            // characters and the width drops from 40 to 39 - 2 = 37.
                            addSubTag(String.valueOf(index), "funcName", item.getName() + "_" + interrupt.getNumber());
                            addSubTag(String.valueOf(index), "space", getEmptySpace(39 - tmpBuffer.length(), item));
                        } else {
                            addSubTag(String.valueOf(index), "funcName", item.getName());
                            addSubTag(String.valueOf(index), "space", getEmptySpace(40, item));
                        }
                    }
                    addSubTag(String.valueOf(index), "priority", Integer.toString(priority));
                    index++;
                }

            }
            // Stored for every entry, including ones that wrote no tags, so a directly following
            // entry with the same number is skipped.
            numbertmp = interrupt.getNumber();
        }

    }
}
