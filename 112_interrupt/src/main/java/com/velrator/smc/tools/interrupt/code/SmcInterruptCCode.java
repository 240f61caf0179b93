/*
 * Builds the tag data used to generate the interrupt C source from an interrupt model and the
 * project's device platform. addSubTags first reduces the model's interrupt map to an ordered map
 * with one entry per interrupt number. On U2A devices, interrupts 22 and 31 are kept once per
 * interrupt id instead. It then walks that map and, for each interrupt that should get a function,
 * writes a numbered group of tags whose contents depend on the device group. The name, extension,
 * template path and folder methods tell the inherited code which template to read and where the
 * output goes.
 */
package com.velrator.smc.tools.interrupt.code;

import com.velrator.smc.parser.tagstrategy.TagDictionary;
import com.velrator.smc.service.platform.PlatformUtility;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.interrupt.model.IInterruptItem;
import com.velrator.smc.tools.interrupt.model.IMultiCoreInterruptItem;
import com.velrator.smc.tools.interrupt.model.InterruptController;
import com.velrator.smc.tools.interrupt.model.InterruptModel;
import com.velrator.smc.tools.interrupt.model.JudgementSupport;

import java.util.LinkedHashMap;
import java.util.Map;

public class SmcInterruptCCode extends AbstractInterruptCode {

    /**
     * Supplies the original interrupt map that addSubTags reduces and turns into tags.
     */
    private InterruptModel interruptModel;

    public SmcInterruptCCode(InterruptModel interruptModel, ISMCProject smcProject) {
        super(smcProject);
        this.interruptModel = interruptModel;
        this.smcProject = smcProject;
    }

    @Override
    public String getFileName() {
        return "r_smc_interrupt";
    }

    @Override
    public String getFileExtend() {
        return "c";
    }

    @Override
    public String getTemplatePath() {
        // Built from the two methods above, so it yields "resource/r_smc_interrupt.c"; changing
        // the file name or extension moves the template too.
        return "resource/" + getFileName() + "." + getFileExtend();
    }

    @Override
    public String getRelativePath() {
        return "general";
    }

    @Override
    public void addSubTags(Map<String, TagDictionary> subTags) {
        int index = 0;
        // The LinkedHashMap's insertion order fixes the order of the numbered tag groups; putting
        // an existing key again replaces the value but keeps its first position.
        Map<String, IInterruptItem> ordermap = new LinkedHashMap<>();
        for (Map.Entry<String, IInterruptItem> entry : interruptModel.getOriginalInterruptMapList().entrySet()) {
            IInterruptItem interrupt = entry.getValue();
            if (JudgementSupport.getInstance().JudgeU2ADeviceGroup(this.smcProject)) {
                // multi-core interrupts are kept once per interrupt id
                if (interrupt.getNumber().equals("22") || interrupt.getNumber().equals("31")) {
                    ordermap.put(interrupt.getInterruptId(), interrupt);
                    continue;
                }
            }
            // For any other interrupt the first entry seen for a number wins, and a later entry
            // with the same number is dropped.
            if (ordermap.containsKey(interrupt.getNumber())) {
                continue;
            }

            ordermap.put(interrupt.getNumber(), interrupt);
        }
        for (Map.Entry<String, IInterruptItem> interruptList : ordermap.entrySet()) {
            IInterruptItem interrupt = interruptList.getValue();
            String DeviceGroup = PlatformUtility.getPlatform(smcProject).getGroup();
            // index advances only when a device case writes tags, so groups are numbered 0, 1, 2
            // and so on with no gaps, even when an interrupt generates no function or the device
            // group falls to the default case.
            if (interrupt.isGenerateFunction()) {
                switch (DeviceGroup) {
                case "RH850F1KMS1":
                case "RH850F1KMS2":
                case "RH850F1KMS4":
                    addSubTag(String.valueOf(index), "device", "F1KM");
                    addSubTag(String.valueOf(index), "interruptHandlerName", interrupt.getInterruptHanderName());
                    addSubTag(String.valueOf(index), "interruptName", interrupt.getInterruptFunName());
                    addSubTag(String.valueOf(index), "intNumber", interrupt.getNumber());
                    // The enable register is looked up by device group and number, for example
                    // "RH850F1KMS1_22"; its first two characters are stripped, and a result
                    // shorter than two characters would make substring throw.
                    String intRegister = FunctionEnableType.getType(DeviceGroup + "_" + interrupt.getNumber());
                    addSubTag(String.valueOf(index), "intRegister", intRegister.substring(2));
                    index++;
                    break;

                case "RH850F1KHD8":
                    addSubTag(String.valueOf(index), "device", "F1KH");
                    addSubTag(String.valueOf(index), "interruptHandlerName", interrupt.getInterruptHanderName());
                    addSubTag(String.valueOf(index), "interruptName", interrupt.getInterruptFunName());
                    addSubTag(String.valueOf(index), "intNumber", interrupt.getNumber());
                    intRegister = FunctionEnableType.getType(DeviceGroup + "_" + interrupt.getNumber());
                    addSubTag(String.valueOf(index), "intRegister", intRegister.substring(2));
                    index++;
                    break;
                case "RH850U2C4":
                case "RH850U2C2":
                case "RH850U2C8":
                    addSubTag(String.valueOf(index), "device", "U2C");
                    addSubTag(String.valueOf(index), "interruptHandlerName", interrupt.getInterruptHanderName());
                    addSubTag(String.valueOf(index), "interruptName", interrupt.getInterruptFunName());
                    addSubTag(String.valueOf(index), "intNumber", interrupt.getNumber());
                    index++;
                    break;
                case "RH850C1MA2":
                    addSubTag(String.valueOf(index), "device", "C1M");
                    addSubTag(String.valueOf(index), "interruptHandlerName", interrupt.getInterruptHanderName());
                    addSubTag(String.valueOf(index), "interruptName", interrupt.getInterruptFunName());
                    addSubTag(String.valueOf(index), "intNumber", interrupt.getNumber());
                    index++;
                    break;
                case "RH850U2A6":
                case "RH850U2A8":
                case "RH850U2A16":
                    addSubTag(String.valueOf(index), "device", "U2A");
                    addSubTag(String.valueOf(index), "interruptHandlerName", interrupt.getInterruptHanderName());
                    addSubTag(String.valueOf(index), "interruptName", interrupt.getInterruptFunName());
                    addSubTag(String.valueOf(index), "intNumber", interrupt.getNumber());
                    // Only interrupts 22 and 31 are treated as multi-core here; the cast throws
                    // ClassCastException if such an item is not an IMultiCoreInterruptItem. One
                    // intCPUSupport tag is added per supported CPU, each without its first two
                    // characters.
                    if (interrupt.getNumber().equals("22") || interrupt.getNumber().equals("31")) {
                        String[] CpuList = ((IMultiCoreInterruptItem) interrupt).getCPUSupport();
                        for (String cpu : CpuList) {
                            addSubTag(String.valueOf(index), "intCPUSupport", cpu.substring(2));
                        }
                    } else {
                        // Other interrupts get a core count one less than the number of entries
                        // returned, so three entries give "2".
                        String[] CpuList = InterruptController.getMultiCores(smcProject);
                        addSubTag(String.valueOf(index), "intCPUCount", String.valueOf(CpuList.length - 1));
                    }
                    index++;
                    break;
                case "RH850U2B6":
                case "RH850U2B10":
                    addSubTag(String.valueOf(index), "device", "U2B");
                    addSubTag(String.valueOf(index), "interruptHandlerName", interrupt.getInterruptHanderName());
                    addSubTag(String.valueOf(index), "interruptName", interrupt.getInterruptFunName());
                    addSubTag(String.valueOf(index), "intNumber", interrupt.getNumber());
                    index++;
                    break;
                // Device groups not listed add nothing and leave index unchanged.
                default:
                    break;
                }
            }
        }
    }

}
