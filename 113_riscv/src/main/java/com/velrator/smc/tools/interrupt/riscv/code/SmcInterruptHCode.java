/*
 * Configures the base generator to produce the r_smc_interrupt.h header, filling one sub-tag set
 * per interrupt function of the model. For each function it records the id with slashes turned
 * into underscores, a priority with its two-character hex form, and padding that aligns later
 * columns under the longest id. Functions with an allocation take their priority from the model's
 * group interrupt item; the rest default to 15.
 */
package com.velrator.smc.tools.interrupt.riscv.code;

import com.velrator.smc.content.IGenerationSetting;
import com.velrator.smc.device.riscvtokyo5.interrupt.IRISCVInterruptFunction;
import com.velrator.smc.parser.tagstrategy.TagDictionary;
import com.velrator.smc.service.device.interruptinformation.IInterruptFunction;
import com.velrator.smc.tools.interrupt.riscv.model.GroupInterruptItem;
import com.velrator.smc.tools.interrupt.riscv.model.IInterruptItem;
import com.velrator.smc.tools.interrupt.riscv.model.InterruptModel;

import java.util.Collection;
import java.util.Map;

import org.eclipse.core.runtime.IPath;

public class SmcInterruptHCode extends AbstractInterruptCode {

    private InterruptModel interruptModel;

    public SmcInterruptHCode(InterruptModel interruptModel, IGenerationSetting setting) {
        super(setting);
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
    public IPath getGeneratePath() {
        return setting.getGeneratePath().append("general");
    }

    @Override
    public IPath getPreGeneratePath() {
        return setting.getPreGeneratePath().append("general");
    }

    @Override
    public void addSubTags(Map<String, TagDictionary> subTags) {
        // Sub-tag keys are "0", "1", and so on in the map's iteration order, so the template sees
        // the functions in that order.
        int index = 0;
        int maxlen = 0;
        // longest interrupt id, used to align the columns
        maxlen = getMaxIntLen(interruptModel.getOriginalInterruptFuncList().values());
        for (Map.Entry<String, IInterruptFunction> entry : interruptModel.getOriginalInterruptFuncList().entrySet()) {
            // get isr from interrupt function
            IRISCVInterruptFunction func = (IRISCVInterruptFunction) entry.getValue();

            // set intid e.g. "PLIC_8"
            addSubTag(String.valueOf(index), "intid", func.getId().replace("/", "_"));

            int priority = 15;
            // The model item for this id is cast to GroupInterruptItem, so any other item type
            // fails with ClassCastException.
            if (func.getAllocate() != null) {
                IInterruptItem interruptsByFunId = interruptModel.getInterruptByFuncId(func.getId());
                priority = ((GroupInterruptItem) interruptsByFunId).getPriority();
            }
            // Example: the default 15 gives "0F"; priority 0 gives "FF".
            addSubTag(String.valueOf(index), "priorityhex", getHex(priority));

            //set priority
            addSubTag(String.valueOf(index), "priority", Integer.toString(priority));

            // set space
            String space = "  ";
            // Two fixed spaces plus the id's shortfall from the longest: maxlen 8 and an id of
            // length 6 give four spaces. Replacing "/" keeps the length, so this matches the
            // written id.
            for(int i = 0; i < maxlen - func.getId().length(); i++) {
                space += " ";
            }
            addSubTag(String.valueOf(index), "space", space);

            index++;
        }
    }

    /**
     * Returns 0 for an empty collection.
     */
    private int getMaxIntLen(Collection<IInterruptFunction> iInterruptFunctions) {
        int maxlen = 0;
        for (IInterruptFunction iInterruptFunction : iInterruptFunctions) {
            String id = iInterruptFunction.getId();
            maxlen = id.length() > maxlen ? id.length() : maxlen;
        }
        return maxlen;
    }

    private String getHex(int level) {
        String[] hexs = {
            "FF","EF","DF","CF", // 0~3
            "BF","AF","9F","8F", // 4~7
            "7F","6F","5F","4F", // 8~11
            "3F","2F","1F","0F"  // 12~15
        };

        // level must be 0 to 15, or ArrayIndexOutOfBoundsException is thrown; each step up in
        // level lowers the value by 0x10.
        return hexs[level];
    }

    @Override
    public void addTopTags(TagDictionary toptag) {
        super.addTopTags(toptag);
    }

    @Override
    public String getTemplatePath() {
        return "resource/" + getFileName() + "." + getFileExtend();
    }
}
