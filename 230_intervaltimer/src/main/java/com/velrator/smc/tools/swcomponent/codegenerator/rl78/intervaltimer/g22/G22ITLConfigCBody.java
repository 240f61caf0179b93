/*
 * Builds the globals that the ITL configuration C body template consumes. getGlobal first adds the
 * base globals plus init entries that name the per-file create function and the common
 * R_ITL_Create. After that, and only when effective INTITL interrupt bindings exist, it adds a
 * shared-interrupt section with one namespace per binding. Each binding's callback key depends on
 * FilterMode. In 16-bit capture mode it registers channel C, plus a fixed ITL012/ITL013 callback
 * for channel 2 when the 16-bit counter is enabled. In every other mode the key uses a digit taken
 * from the level-0 channel.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.intervaltimer.g22;

import com.velrator.smc.content.Global;
import com.velrator.smc.service.interrupt.IInterruptBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode;
import com.velrator.smc.tools.swcomponent.codegenerator.interrupt.IAllocatableInterruptSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import java.util.Collection;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.Set;

/**
 * This class is responsible to generate source for configuration c file.
 * </p>
 */
public class G22ITLConfigCBody extends ConfigurationCBodyCode {
    private static final String NAME_SPACE_INT = "ITLSharedInt";
    private static final String VALUE_INTITL = "ITL_INTITL";
    private static final String INT_FUN_ID_HEADER = "ITL_";
    private static final String KEY_CALLBACE_FUNCTION = "CallbackFun";
    private static final String KEY_CHAN = "_Chan";
    private static final String CONFIG_NAME = "${ConfigurationName}";
    /**
     * The ${ConfigurationName} placeholder is replaced with the configuration's name in
     * addCallbackFunGlobal. For example, a configuration named Cfg yields
     * R_Cfg_Callback_Shared_Interrupt().
     */
    private static final String CALLBACK_FUNCTION_NAME = "R_" + CONFIG_NAME + "_Callback_Shared_Interrupt()";
    /**
     * This name is used as is, with no placeholder substitution, for the channel-2 key in 16-bit
     * capture mode.
     */
    private static final String CALLBACK_ITL012_013_FUNCTION_NAME =
            "R_Config_ITL012_ITL013_Callback_Shared_Interrupt()";
    
    public G22ITLConfigCBody(Allocatable allocatable) {
        super(allocatable);
    }

    @Override
    public Collection<Global> getGlobal() {
        Collection<Global> globals = new LinkedList<Global>();
        // The list keeps insertion order, so the init entries, which begin with the base globals,
        // come before every shared-interrupt entry.
        addCommonInitGlobals(globals);
        addSharedIntGlobals(globals);
        
        return globals;
    }

    /**
     * generate init global
     * @param globals
     */
    private void addCommonInitGlobals(Collection<Global> globals) {
        // getGlobal starts from an empty list, so the base globals are included only through this
        // call.
        globals.addAll(super.getGlobal());
        String namespace = "Init";
        String key = "Type";
        String value = "Init";
        globals.add(new Global(namespace, key, value));
        namespace = "Init." + getFileName();
        value = "ITL_Create";
        globals.add(new Global(namespace, key, value));
        key = "Function";
        value = "R_" + getFileName() + "_Create";
        globals.add(new Global(namespace, key, value));
        namespace = "Init.ITL_Common_Create";
        key = "Type";
        value = "Common_Create";
        globals.add(new Global(namespace, key, value));
        key = "Function";
        value = "R_ITL_Create";
        globals.add(new Global(namespace, key, value));
    }

    /**
     * generate int global
     * @param globals
     */
    private void addSharedIntGlobals(Collection<Global> globals) {
        Set<IInterruptBinding> interruptBindings = getInusedIntBindings();
        // With no effective INTITL binding, neither the ITLSharedInt Type entry nor any callback
        // entry is emitted.
        if (interruptBindings.isEmpty()) {
            return;
        }
        
        globals.add(new Global(NAME_SPACE_INT, "Type", VALUE_INTITL));
        // The bindings come from a HashSet, so the order in which their namespaces are added is
        // not fixed.
        for (IInterruptBinding intBinding : interruptBindings) {
            addSharedIntGlobal(globals, NAME_SPACE_INT, intBinding);
        }
    }

    private void addSharedIntGlobal(Collection<Global> globals, String nameSpaceParent, IInterruptBinding intBinding) {
        // String.replace removes every ITL_ occurrence. A function id ITL_X gives X, so the
        // namespace becomes ITLSharedInt.X with Type=X.
        String intFunName = intBinding.getFunctionId().replace(INT_FUN_ID_HEADER, "");
        String nameSpace = nameSpaceParent + "." + intFunName;
        globals.add(new Global(nameSpace, "Type", intFunName));

        addCallbackFunGlobal(globals, nameSpace, intFunName);
    }

    /**
     * @param globals
     * @param nameSpace
     * @param intFunName
     */
    @SuppressWarnings("deprecation")
    private void addCallbackFunGlobal(Collection<Global> globals, String nameSpace, String intFunName) {

        // The configuration name is substituted once and shared by the channel-C and per-channel
        // keys; the channel-2 key replaces it with the fixed name.
        String configName = getAllocatable().getConfiguration().getName();
        String value = CALLBACK_FUNCTION_NAME.replace(CONFIG_NAME, configName);
        IAllocatableOptionSource source =
                getAllocatable().getAdapter(IAllocatableOptionSource.class);
        // The option source and both options are dereferenced directly, so they must exist for
        // this allocatable.
        IOption optFilterMode = source.getOption("FilterMode");
        IOption opt16BitCounterUse = source.getOption("16BitCounter");
        // In 16-bit capture mode the key is CallbackFunX_ChanC. The channel-2 key is added only
        // when 16BitCounter is both set to enable and enabled.
        if (optFilterMode.isActive("16bitCaptureMode")) {
            String key = KEY_CALLBACE_FUNCTION + intFunName + "_ChanC";
            globals.add(new Global(nameSpace, key, value));
            if (opt16BitCounterUse.isActive("enable") && opt16BitCounterUse.getEnabled()) {
                key = KEY_CALLBACE_FUNCTION + intFunName + "_Chan2";
                value = CALLBACK_ITL012_013_FUNCTION_NAME;
                globals.add(new Global(nameSpace, key, value));
            }
        } else {
            String channel = getAllocatable().getChannel(ChannelLevel.Level0);
            // Takes the third character of the level-0 channel, which therefore needs at least
            // three characters. Channel 012 gives 2, so the key becomes CallbackFunX_Chan2.
            String sharedIntChan = channel.substring(2, 3);
            String key = KEY_CALLBACE_FUNCTION + intFunName + KEY_CHAN + sharedIntChan;
            globals.add(new Global(nameSpace, key, value));
        }

    }
    
    private Set<IInterruptBinding> getInusedIntBindings() {
        Set<IInterruptBinding> interruptBindings = new HashSet<IInterruptBinding>();
        IAllocatableInterruptSource interruptSource =
                        getAllocatable().getAdapter(IAllocatableInterruptSource.class);
        // Without an interrupt source the result is an empty set, and addSharedIntGlobals then
        // emits nothing.
        if (interruptSource == null) {
            return interruptBindings;
        }
        for(IInterruptBinding binding : interruptSource.getBindings()) {
            // Keeps only bindings whose id starts with INTITL and that are effective; the set
            // collapses bindings that are equal.
            if (!binding.getId().startsWith("INTITL") || !binding.getEffective()) {
                continue;
            }
            interruptBindings.add(binding);       
        }
        
        return interruptBindings;
    }

}
