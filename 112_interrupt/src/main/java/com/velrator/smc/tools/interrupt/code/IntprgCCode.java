/*
 * Builds the numbered sub-tags that fill the r_smc_intprg.c template in the general folder: one
 * row per interrupt number, with trigger description, handler name, number and an optional eiint
 * flag. addSubTags first collapses the model's original interrupts to the first one seen per
 * number. For the U2A device group, numbers "22" and "31" are instead kept once per interrupt id.
 * It then walks those entries in insertion order, filling numbering gaps with "Reserved" rows, and
 * finally pads with Reserved rows up to the count DeviceItemType gives for the platform group.
 */
package com.velrator.smc.tools.interrupt.code;

import com.velrator.smc.parser.tagstrategy.TagDictionary;
import com.velrator.smc.service.device.interruptinformation.IInterruptFunction;
import com.velrator.smc.service.platform.PlatformUtility;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.interrupt.model.GroupInterruptItem;
import com.velrator.smc.tools.interrupt.model.IInterruptItem;
import com.velrator.smc.tools.interrupt.model.InterruptItem;
import com.velrator.smc.tools.interrupt.model.InterruptModel;
import com.velrator.smc.tools.interrupt.model.JudgementSupport;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

public class IntprgCCode extends AbstractInterruptCode {

    private InterruptModel interruptModel;

    public IntprgCCode(InterruptModel interruptModel, ISMCProject smcProject){
        super(smcProject);
        this.interruptModel = interruptModel;
        this.smcProject = smcProject;
    }

    @Override
    public String getFileName() {
        return "r_smc_intprg";
    }

    /**
     * Resolves to "resource/r_smc_intprg.c" through getFileName and getFileExtend.
     */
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

        // index is the row key shared by every sub-tag of one row. lastInterruptNum is the next
        // number the sequence expects, and gap and tail padding both start from it.
        int index=0;
        int lastInterruptNum = 0;
        Map<String, IInterruptItem> ordermap = new LinkedHashMap<String, IInterruptItem>();
        for (Map.Entry<String, IInterruptItem> entry : interruptModel.getOriginalInterruptMapList().entrySet()) {
            IInterruptItem interrupt = entry.getValue();
            if (JudgementSupport.getInstance().JudgeU2ADeviceGroup(smcProject)
                    && (interrupt.getNumber().equals("22") || interrupt.getNumber().equals("31")))
            {
                ordermap.put(interrupt.getInterruptId(),interrupt);
                continue;
            }
            // Later interrupts with an already collected number are dropped, so each number
            // normally yields one row.
            if (ordermap.containsKey(interrupt.getNumber())) {
                continue;
            }
            ordermap.put(interrupt.getNumber(),interrupt);
        }
        // The LinkedHashMap keeps first-insertion order, so rows follow the model's map order. A
        // number at or below lastInterruptNum gets no gap padding.
        for (Map.Entry<String, IInterruptItem> interruptList : ordermap.entrySet()) {
            IInterruptItem interrupt = interruptList.getValue();
            // For the U2A group, numbers "22" and "31" take their in-use handler name from the
            // interrupt id rather than the number. If the function is null, or the item is neither
            // in use nor generate-entity, it falls through to the general path below.
            if (JudgementSupport.getInstance().JudgeU2ADeviceGroup(smcProject)
                    && (interrupt.getNumber().equals("22") || interrupt.getNumber().equals("31"))) {
                IInterruptFunction interruptFunc = ((InterruptItem)interrupt).getInterruptFunc();
                if(interruptFunc != null){
                    if(interrupt.isInUsed()){
                        this.addSubTag(String.valueOf(index), "triggerDescription", this.getTriggerDescription(interruptFunc));
                        this.addSubTag(String.valueOf(index), "interruptHandlerName", "eiint"+interrupt.getInterruptId());
                        this.addSubTag(String.valueOf(index), "intNumber", interrupt.getNumber());
                        this.addSubTag(String.valueOf(index), "eiintFlag", "1");
                        index++;
                        // continue skips the shared index and lastInterruptNum update at the end
                        // of the loop, so both are advanced here.
                        lastInterruptNum = Integer.parseInt(interrupt.getNumber())+1;
                        continue;
                    } else if(interrupt.isGenerateEntity()){
                        this.addSubTag(String.valueOf(index), "triggerDescription", this.getTriggerDescription(interruptFunc));
                        this.addSubTag(String.valueOf(index), "interruptHandlerName", interrupt.getInterruptHanderName());
                        this.addSubTag(String.valueOf(index), "intNumber", interrupt.getNumber());
                        // eiintFlag is set only when the handler name is not user-flagged; a
                        // user-named handler gets no flag.
                        if(!interrupt.isInterruptHandlerNameFlag()){
                            this.addSubTag(String.valueOf(index), "eiintFlag", "1");
                        }
                        index++;
                        lastInterruptNum = Integer.parseInt(interrupt.getNumber())+1;
                        continue;
                    }
                }
            }
            // Gap filling example: with lastInterruptNum 3 and next number 6, Reserved rows for 3,
            // 4 and 5 are added with handler names eiint3 to eiint5, index advances by three, and
            // then number 6 gets its own row.
            if(Integer.parseInt(interrupt.getNumber()) > lastInterruptNum){
                do {
                    this.addSubTag(String.valueOf(index), "triggerDescription", "Reserved");
                    this.addSubTag(String.valueOf(index), "interruptHandlerName", "eiint"+String.valueOf(lastInterruptNum));
                    this.addSubTag(String.valueOf(index), "intNumber", String.valueOf(lastInterruptNum));
                    this.addSubTag(String.valueOf(index), "eiintFlag", "1");
                    index++;
                    lastInterruptNum++;
                }while(Integer.parseInt(interrupt.getNumber()) != lastInterruptNum);
            }


            // An in-use single item gets "eiint"+number and advances index itself. A
            // generate-entity item, or one with neither state, reaches the shared update below, so
            // index advances even when no tags were written for that number.
            if(interrupt instanceof InterruptItem){
                IInterruptFunction interruptFunc = ((InterruptItem)interrupt).getInterruptFunc();
                if(interruptFunc != null){
                    if(interrupt.isInUsed()){
                        this.addSubTag(String.valueOf(index), "triggerDescription", this.getTriggerDescription(interruptFunc));
                        this.addSubTag(String.valueOf(index), "interruptHandlerName", "eiint"+interrupt.getNumber());
                        this.addSubTag(String.valueOf(index), "intNumber", interrupt.getNumber());
                        this.addSubTag(String.valueOf(index), "eiintFlag", "1");
                        index++;
                        lastInterruptNum = Integer.parseInt(interrupt.getNumber())+1;
                        continue;
                    }else if(interrupt.isGenerateEntity()){
                        this.addSubTag(String.valueOf(index), "triggerDescription", this.getTriggerDescription(interruptFunc));
                        this.addSubTag(String.valueOf(index), "interruptHandlerName", interrupt.getInterruptHanderName());
                        this.addSubTag(String.valueOf(index), "intNumber", interrupt.getNumber());
                        if(!interrupt.isInterruptHandlerNameFlag()){
                            this.addSubTag(String.valueOf(index), "eiintFlag", "1");
                        }
                    }
                }
            }else if(interrupt instanceof GroupInterruptItem){
                // Only the first function of a group is consulted, because both branches break
                // after writing one row. All checks are item-level, so if the first function
                // writes nothing, none of the later ones does either.
                Collection<IInterruptFunction> functionItems = ((GroupInterruptItem)interrupt).getInterruptFuncs();
                for(IInterruptFunction item : functionItems){
                    if(interrupt.isInUsed()){
                        this.addSubTag(String.valueOf(index), "triggerDescription", this.getTriggerDescription(item));
                        this.addSubTag(String.valueOf(index), "interruptHandlerName", "eiint"+interrupt.getNumber());
                        this.addSubTag(String.valueOf(index), "intNumber", interrupt.getNumber());
                        this.addSubTag(String.valueOf(index), "eiintFlag", "1");
                        break;
                    }else if(interrupt.isGenerateEntity()){
                        this.addSubTag(String.valueOf(index), "triggerDescription", this.getTriggerDescription(item));
                        this.addSubTag(String.valueOf(index), "interruptHandlerName", interrupt.getInterruptHanderName());
                        this.addSubTag(String.valueOf(index), "intNumber", interrupt.getNumber());
                        if(!interrupt.isInterruptHandlerNameFlag()){
                            this.addSubTag(String.valueOf(index), "eiintFlag", "1");
                        }
                        break;
                    }
                }

            }
            index++;
            lastInterruptNum = Integer.parseInt(interrupt.getNumber())+1;
        }

        // Tail padding: the DeviceItemType string for the platform group is parsed as the end
        // number, and Reserved rows are added from lastInterruptNum until they meet it. For
        // example, with last 250 and end 252, rows 250 and 251 are added.
        String deviceGroupName = PlatformUtility.getPlatform(smcProject).getGroup();
        String deviceType = DeviceItemType.getType(deviceGroupName);
        int deviceTypeNum = Integer.valueOf(deviceType);
        if(deviceTypeNum != lastInterruptNum){
            do {
                this.addSubTag(String.valueOf(index), "triggerDescription", "Reserved");
                this.addSubTag(String.valueOf(index), "interruptHandlerName", "eiint"+String.valueOf(lastInterruptNum));
                this.addSubTag(String.valueOf(index), "intNumber", String.valueOf(lastInterruptNum));
                this.addSubTag(String.valueOf(index), "eiintFlag", "1");
                index++;
                lastInterruptNum++;
            }while(deviceTypeNum != lastInterruptNum);
        }

    }

    /**
     * The "c" extension completes both the output file name and the template path.
     */
    @Override
    public String getFileExtend() {
        return "c";
    }
}
