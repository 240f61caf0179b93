/*
 * Generates one MTU channel's configuration code from the RX71M templates. initializeTags stores
 * the tag source, adds priority tags and sets interrupt group numbers from the channel.
 * initializeCode then reloads the tag source from the adapter, writes the TGRA/TGRB values and
 * vector numbers, and registers three C templates. Pins and synchronous settings are filtered by
 * channel: channel 1 drops MTCLKC/D and noise C/D, and channel 2 drops MTCLKA/B.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.pcm.rx71m;

import com.velrator.smc.device.rx.rx600.interrupt.IRX600InterruptFunction;
import com.velrator.smc.device.rx.rx600.interrupt.IRX600InterruptInformation;
import com.velrator.smc.device.rx.rx600.interrupt.InterruptType;
import com.velrator.smc.service.device.interruptinformation.IInterruptInformation;
import com.velrator.smc.service.device.interruptinformation.IInterruptInformationService;
import com.velrator.smc.service.device.interruptinformation.IInterruptInformationServiceEntry;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.SelectionCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.interrupt.IAllocatableInterruptSource;
import com.velrator.smc.tools.swcomponent.codegenerator.pcm.ip1.AbstractMTU3;
import com.velrator.smc.tools.swcomponent.codegenerator.pcm.rx71m.ui.RX71MMTUCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.phasecountingmode.PCMPlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.AllocatablePinSource;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.PinBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.DynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.syn.AllocatableSynSource;
import com.velrator.smc.tools.swcomponent.codegenerator.syn.SynBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.IAllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;

import java.util.Collection;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.osgi.framework.ServiceReference;

public class RX71MMTU extends AbstractMTU3 {

    protected static final String BINDING = "com.velrator.smc.tools.swcomponent.codegenerator.pcm.mtu3.rx71m";
    /**
     * Prefix joined with the template file names in initializeCode.
     */
    protected String templateFolder = "resource/template/RX71M/";
    /**
     * The tag helpers write through this field; initializeTags sets it and initializeCode resets
     * it from the adapter.
     */
    protected AllocatableTagSource tagSource;
    /**
     * Each map takes a channel number to a two-digit hex group number for one interrupt;
     * setPERIAIntSrcNo fills them for channels 1 and 2 only.
     */
    protected Map<String, String> tgiaSrcNo = new HashMap<>();
    protected Map<String, String> tgibSrcNo = new HashMap<>();
    protected Map<String, String> tcivSrcNo = new HashMap<>();
    protected Map<String, String> tciuSrcNo = new HashMap<>();

    @Override
    protected AbstractCompositeSource initializeComposite() {
        return new RX71MMTUCompositeSource(this);
    }

    protected String getBindingId() {
        return BINDING;
    }

    @Override
    protected AllocatableTagSource initializeTags() {
        // This must be assigned before the helpers below run, because they write through the
        // field.
        tagSource = super.initializeTags();

        addPriTags("TGIA_PRIORITY", "IntAPriority");
        addPriTags("TGIB_PRIORITY", "IntBPriority");
        addPriTags("TCIV_PRIORITY", "IntVPriority");
        addPriTags("TCIU_PRIORITY", "IntUPriority");

        setPERIAIntSrcNo();

        return tagSource;
    }

    /**
     * Adds one tag per VALS_PRI entry, all sharing tagKey, each chosen when option priId equals
     * that entry. With TGIA_PRIORITY, index 3 gives id TGIA_PRIORITY3 and value
     * _03_MTU_PRIORITY_LEVEL3, while index 10 would give _0A_MTU_PRIORITY_LEVEL10, a hex digit
     * followed by a decimal suffix.
     */
    protected void addPriTags(String tagKey, String priId) {
        for (int i = 0; i < VALS_PRI.length; i++) {
            TagBinding tag = new TagBinding();
            tag.setId(tagKey + i);
            tag.setKey(tagKey);
            String value = "_0" + String.format(Locale.ENGLISH, "%01X", i) + "_MTU_PRIORITY_LEVEL" + i;
            tag.setValue(value);
            SelectionCondition cond = new SelectionCondition(priId, VALS_PRI[i]);
            tag.setCondition(cond);
            tagSource.addBinding(tag);
        }
    }

    /**
     * The four *_GroupNo tags must already exist in tagSource. For channel 2, TGIA gets 0C and
     * TCIU gets 0F. For any channel other than 1 or 2, each lookup yields null and null is what
     * gets set.
     */
    protected void setPERIAIntSrcNo() {
        tgiaSrcNo.put("1", "08");
        tgibSrcNo.put("1", "09");
        tcivSrcNo.put("1", "0A");
        tciuSrcNo.put("1", "0B");

        tgiaSrcNo.put("2", "0C");
        tgibSrcNo.put("2", "0D");
        tcivSrcNo.put("2", "0E");
        tciuSrcNo.put("2", "0F");
        // set default value
        String chanNo = getChannel(ChannelLevel.Level0);

        TagBinding tag = tagSource.getTag("TGIA_GroupNo");
        tag.setValue(tgiaSrcNo.get(chanNo));
        tag = tagSource.getTag("TGIB_GroupNo");
        tag.setValue(tgibSrcNo.get(chanNo));
        tag = tagSource.getTag("TCIV_GroupNo");
        tag.setValue(tcivSrcNo.get(chanNo));
        tag = tagSource.getTag("TCIU_GroupNo");
        tag.setValue(tciuSrcNo.get(chanNo));
    }

    /**
     * Register and vector tags are filled before the header, body and user templates are
     * registered.
     */
    protected void initializeCode(AllocatableCodeSource codeSource) {
        tagSource = (AllocatableTagSource) getAdapter(IAllocatableTagSource.class);
        setRegValue("TGRAValue");
        setRegValue("TGRBValue");
        updateIntVectNo("TGIA_VectNo", "TGIA");
        updateIntVectNo("TGIB_VectNo", "TGIB");
        updateIntVectNo("TCIV_VectNo", "TCIV");
        updateIntVectNo("TCIU_VectNo", "TCIU");

        // add templates file to codeSource
        ICode code = new ConfigurationCHeadCode(this);
        code.setTempleate(PCMPlugin.getEntry(templateFolder + "mtu.h"));
        codeSource.addCode(code);

        code = new ConfigurationCBodyCode(this);
        code.setTempleate(PCMPlugin.getEntry(templateFolder + "mtu.c"));
        codeSource.addCode(code);

        code = new ConfigurationCUserCode(this);
        code.setTempleate(PCMPlugin.getEntry(templateFolder + "mtu_user.c"));
        codeSource.addCode(code);
    }

    /**
     * Writes the selected DynamicItem value as at least four uppercase hex digits to the tag of
     * the same id: 1000 becomes 03E8 and 70000 becomes 11170.
     */
    protected void setRegValue(String id) {
        IAllocatableOptionSource options = getAdapter(IAllocatableOptionSource.class);
        DynamicItem item = (DynamicItem) options.getOption(id).getSelection();
        TagBinding tag = tagSource.getTag(id);
        // Calculate the value of TGR by input value
        String tagValue = String.format(Locale.ENGLISH, "%04X", item.getValue());
        tag.setValue(tagValue);
    }

    /**
     * Takes the function id of interrupt binding intId and stores its dynamic vector number in tag
     * tagId, or an empty string when none is found.
     */
    protected void updateIntVectNo(String tagId, String intId) {
        IAllocatableInterruptSource intSource = getAdapter(IAllocatableInterruptSource.class);
        TagBinding tag = tagSource.getTag(tagId);

        String intFunId = intSource.getBinding(intId).getFunctionId();
        String vectNo = getVectNumberOfDynamicInterrupt(intFunId);
        tag.setValue(vectNo);
    }

    /**
     * Returns the first non-empty number that getRX600DynamicIntNo finds among the project's
     * Dynamic-type interrupts, or an empty string if none matches.
     */
    protected String getVectNumberOfDynamicInterrupt(String intFunId) {
        ServiceReference<IInterruptInformationService> reference = 
            PCMPlugin.getContext().getServiceReference(IInterruptInformationService.class);
        IInterruptInformationService interruptInfoService = 
            PCMPlugin.getContext().getService(reference);
        ISMCProject smcProject = getAllocator().getContext().getProject();
        IInterruptInformationServiceEntry intServiceEntry = 
            interruptInfoService.getServiceEntry(smcProject);

        Collection<IInterruptInformation> interruptInfos = intServiceEntry.getInterrupts();
        // The service is released once the collection is held; the loop only reads that
        // collection.
        PCMPlugin.getContext().ungetService(reference);
        for (IInterruptInformation intItem : interruptInfos) {
            // Every entry is cast to the RX600 type; any other type throws ClassCastException.
            IRX600InterruptInformation intRX600Item = (IRX600InterruptInformation) intItem;
            if(intRX600Item.getType() == InterruptType.Dynamic) {
                String vecNo = getRX600DynamicIntNo(intFunId, intRX600Item);
                if(!vecNo.isEmpty()) {
                    return vecNo;
                }
            }
        }
        return "";
    }

    /**
     * Returns, as a decimal string, the allocation number of the first function whose id matches
     * and that has an allocation, so 128 stays 128 rather than becoming 80; returns an empty
     * string otherwise.
     */
    protected String getRX600DynamicIntNo(String intFunId, IRX600InterruptInformation intItem) {
        for(Object function : intItem.getDynamicFunctions()) {
            IRX600InterruptFunction funcItem = (IRX600InterruptFunction) function;
            if(funcItem.getId().equals(intFunId) && null != funcItem.getAllocate()) {
                return String.valueOf(funcItem.getAllocate().getNumber());
            }
        }
        return "";
    }

    /**
     * A skipped binding never reaches the inherited pin setup; channels other than 1 and 2 pass
     * every pin through.
     */
    @Override
    protected void initializePin(AllocatablePinSource pinSource, PinBinding binding) 
    {
        // hide pin setting
        String chanNo = getChannel(ChannelLevel.Level0);
        String id = binding.getId();
        if( "1".equals(chanNo) && (id.equals("PinMTCLKC") || id.equals("PinMTCLKD")))
        {
            return;
        }
        if( "2".equals(chanNo) && (id.equals("PinMTCLKA") || id.equals("PinMTCLKB")))
        {
            return;
        }
        super.initializePin(pinSource, binding);
    }

    /**
     * Only channel 1 drops bindings here; every binding on any other channel goes to the inherited
     * setup.
     */
    @Override 
    protected void initializeSyn(AllocatableSynSource synSource, SynBinding synBinding) 
    {
        // hide synchronous setting
        String id = synBinding.getId();
        String chanNo = getChannel(ChannelLevel.Level0);
        if( "1".equals(chanNo) && (id.equals("synExtNoiseC") || id.equals("synExtNoiseD")))
        {
            return;
        }
        super.initializeSyn(synSource, synBinding);
    }
}
