/*
 * Produces the Global entries for the ITL configuration C body in three groups, all on one list in
 * this order. First come init entries naming the create functions. Next come shared-interrupt
 * callback entries, one group per effective TML32_OUTI interrupt binding. Last come interrupt
 * vector values read from the allocatable's tags. The callback keys depend on the FilterMode and
 * 16BitCounter options and on the allocatable's level-0 channel string.
 */
package com.velrator.smc.tools.swc.cg.riscv.it.sap5;

import com.velrator.smc.content.Global;
import com.velrator.smc.service.interrupt.IInterruptBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode;
import com.velrator.smc.tools.swcomponent.codegenerator.interrupt.IAllocatableInterruptSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.IAllocatableTagSource;

import java.util.Collection;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.Set;

public class SAP5ITLConfigCBody extends ConfigurationCBodyCode {
    public SAP5ITLConfigCBody(Allocatable allocatable) {
            super(allocatable);
    }

    @Override
    public Collection<Global> getGlobal() {
        // The list starts empty; the parent's entries are added first thing inside
        // addCommonInitGlobals.
        Collection<Global> globals = new LinkedList<Global>();
        addCommonInitGlobals(globals);
        addSharedIntGlobals(globals);
        addITLvect(globals);
        return globals;
    }

    private static final String NAME_SPACE_INT = "ITLSharedInt";
    private static final String VALUE_TML32_OUTI = "ITL_TML32_OUTI";
    private static final String INT_FUN_ID_HEADER = "ITL_";
    private static final String KEY_CALLBACE_FUNCTION = "CallbackFun";
    private static final String KEY_CHAN = "_Chan";
    /**
     * This placeholder is replaced by the configuration name in CALLBACK_FUNCTION_NAME, e.g.
     * Config_ITL000 gives R_Config_ITL000_Callback_Shared_Interrupt().
     */
    private static final String CONFIG_NAME = "${ConfigurationName}";
    private static final String CALLBACK_FUNCTION_NAME = "R_${ConfigurationName}_Callback_Shared_Interrupt()";
    /**
     * This name is fixed and is not substituted per configuration. It is used only for the
     * second-channel callback in 16-bit capture mode.
     */
    private static final String CALLBACK_ITL012_013_FUNCTION_NAME = "R_Config_ITL012_ITL013_Callback_Shared_Interrupt()";

    private void addCommonInitGlobals(Collection<Global> globals) {
        globals.addAll(super.getGlobal());

        String namespace = "Init";
        String key = "Type";
        String value = "Init";
        globals.add(new Global(namespace, key, value));

        namespace = "Init." + getFileName();
        // The key is still Type from the entry above. The per-file namespace reuses it before
        // switching to Function, e.g. file Config_ITL000 gives the function
        // R_Config_ITL000_Create.
        value = "ITL_Create";
        globals.add(new Global(namespace, key, value));

        key = "Function";
        value = "R_" + getFileName() + "_Create";
        globals.add(new Global(namespace, key, value));

        namespace = "Init.ITL_Common_Create";
        
        // The namespace and function name here are fixed, so every ITL configuration emits the
        // same R_ITL_Create entry.
        key = "Type";
        value = "Common_Create";
        globals.add(new Global(namespace, key, value));

        key = "Function";
        value = "R_ITL_Create";
        globals.add(new Global(namespace, key, value));
    }

    private void addSharedIntGlobals(Collection<Global> globals) {
        Set<IInterruptBinding> interruptBindings = getInusedIntBindings();
        // With no effective TML32_OUTI binding nothing is written under ITLSharedInt, not even its
        // Type entry.
        if (interruptBindings.isEmpty()) {
           return;
        }

        globals.add(new Global(NAME_SPACE_INT, "Type", VALUE_TML32_OUTI));
        // The bindings come from a HashSet, so the order of the per-binding entries is not
        // guaranteed.
        for(IInterruptBinding intBinding:interruptBindings) {
            addSharedIntGlobal(globals, NAME_SPACE_INT, intBinding);
        }
    }

    private void addSharedIntGlobal(Collection<Global> globals, String nameSpaceParent, IInterruptBinding intBinding) {
        // String.replace removes every occurrence of ITL_ in the function id, not only a leading
        // one. For example, ITL_X becomes X, and that result is both the sub-namespace and the
        // Type value.
        String intFunName = intBinding.getFunctionId().replace(INT_FUN_ID_HEADER, "");
        String nameSpace = nameSpaceParent + "." + intFunName;
        globals.add(new Global(nameSpace, "Type", intFunName));
        addCallbackFunGlobal(globals, nameSpace, intFunName);
    }

    private void addCallbackFunGlobal(Collection<Global> globals, String nameSpace, String intFunName) {
        String configName = getAllocatable().getConfiguration().getName();
        String value = CALLBACK_FUNCTION_NAME.replace(CONFIG_NAME, configName);
    	IAllocatableOptionSource source = getAllocatable().getAdapter(IAllocatableOptionSource.class);
    	IOption optFilterMode = source.getOption("FilterMode");
    	IOption opt16BitCounterUse = source.getOption("16BitCounter");
		// In 16-bit capture mode the channel suffix is the letter C, giving a key such as
		// CallbackFun + name + _ChanC with the configuration's callback name.
		if(optFilterMode.isActive("16bitCaptureMode")) {
            String key = KEY_CALLBACE_FUNCTION + intFunName + KEY_CHAN + "C";
            globals.add(new Global(nameSpace, key, value));
            // A second entry with suffix 2 and the fixed ITL012/ITL013 callback name is added only
            // when 16BitCounter is both active on enable and enabled.
            if(opt16BitCounterUse.isActive("enable") && opt16BitCounterUse.getEnabled()) {
                key = KEY_CALLBACE_FUNCTION + intFunName + KEY_CHAN + "2";
                value = CALLBACK_ITL012_013_FUNCTION_NAME;
                globals.add(new Global(nameSpace, key, value));
            }
        } else {
            // In every other mode the suffix is the third character of the level-0 channel, e.g.
            // 012 gives 2 and the key CallbackFun + name + _Chan2. A channel shorter than three
            // characters makes substring throw.
            String channel = getAllocatable().getChannel(ChannelLevel.Level0);
            String sharedIntChan = channel.substring(2,3);
            String key = KEY_CALLBACE_FUNCTION + intFunName + KEY_CHAN + sharedIntChan;
            globals.add(new Global(nameSpace, key, value));
        }
    }

    private Set<IInterruptBinding> getInusedIntBindings() {
        Set<IInterruptBinding> interruptBindings = new HashSet<IInterruptBinding>();

        // Without an interrupt adapter an empty set is returned, so addSharedIntGlobals emits
        // nothing.
        IAllocatableInterruptSource interruptSource = getAllocatable().getAdapter(IAllocatableInterruptSource.class);
        if (interruptSource == null) {
            return interruptBindings;
        }

        for (IInterruptBinding binding:interruptSource.getBindings()) {
            // A binding must be both effective and have an id with the TML32_OUTI prefix to be
            // kept.
            if (binding.getId().startsWith(SAP5ITConstants.TML32_OUTI_BINDING_ID) && binding.getEffective()) {
                interruptBindings.add(binding);
            }
        }

        return interruptBindings;
    }
    
    /**
     * This method is protected, unlike the other helpers, so a subclass can replace the vector
     * entries.
     */
    protected void addITLvect(Collection<Global> globles){
	    // The cast requires the adapter to be an AllocatableTagSource. Both vector tags must
	    // exist, or getValue is called on null and throws.
	    AllocatableTagSource tagSource = (AllocatableTagSource) getAllocatable().getAdapter(IAllocatableTagSource.class);
		String namespace = "ITLVECT";
        String key = "Type";
        String value = "ITL";
        globles.add(new Global(namespace, key, value));

        key = "ITL_VECT";
        value = tagSource.getTag(SAP5ITConstants.TML32_OUTI_VECT).getValue();
        globles.add(new Global(namespace, key, value));
        
        key = "ITL_VECT_19";
        value = tagSource.getTag(SAP5ITConstants.TML32_OUTI_VECT_19).getValue();
        globles.add(new Global(namespace, key, value));
	}
        
}
