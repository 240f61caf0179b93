/*
 * Builds the global entries for the generated interval timer C body. getGlobal extends the
 * inherited list with initialisation entries that name the per-file and common create functions,
 * then adds shared interrupt entries. The shared interrupt part runs only for effective INTITL
 * bindings. It picks callback keys from the FilterMode and 16BitCounter options and from the
 * Level0 channel.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.intervaltimer.g24;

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

public class G24ITLConfigCBody extends ConfigurationCBodyCode {
  private static final String NAME_SPACE_INT = "ITLSharedInt";
  private static final String VALUE_INTITL = "ITL_INTITL";
  private static final String INT_FUN_ID_HEADER = "ITL_";
  private static final String KEY_CALLBACE_FUNCTION = "CallbackFun";
  private static final String KEY_CHAN = "_Chan";
  private static final String CONFIG_NAME = "${ConfigurationName}";
  /**
   * addCallbackFunGlobal replaces ${ConfigurationName} with the configuration's name.
   */
  private static final String CALLBACK_FUNCTION_NAME = "R_" + CONFIG_NAME + "_Callback_Shared_Interrupt()";
  private static final String CALLBACK_ITL012_013_FUNCTION_NAME = "R_Config_ITL012_ITL013_Callback_Shared_Interrupt()";

  public G24ITLConfigCBody(Allocatable allocatable) {
    super(allocatable);
  }

  @Override
  public Collection<Global> getGlobal() {
    Collection<Global> globals = new LinkedList<>(super.getGlobal());
    addCommonInitGlobals(globals);
    addSharedIntGlobals(globals);
    return globals;
  }

  private void addCommonInitGlobals(Collection<Global> globals) {
    String key;
    String value;
    String namespace;

    namespace = "Init";
    key = "Type";
    value = "Init";
    globals.add(new Global(namespace, key, value));
    namespace = "Init." + getFileName();
    key = "Type";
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

  private void addSharedIntGlobals(Collection<Global> globals) {
    Set<IInterruptBinding> interruptBindings = getInusedIntBindings();
    // With no matching bindings, no ITLSharedInt namespace is emitted at all, not even its Type
    // entry.
    if (interruptBindings.isEmpty()) {
      return;
    }
    globals.add(new Global(NAME_SPACE_INT, "Type", VALUE_INTITL));
    for (IInterruptBinding intBinding : interruptBindings) {
      addSharedIntGlobal(globals, NAME_SPACE_INT, intBinding);
    }
  }

  private void addSharedIntGlobal(Collection<Global> globals, String nameSpaceParent, IInterruptBinding intBinding) {
    // replace removes every occurrence of "ITL_", not only a leading one, so a function id "ITL_X"
    // gives the namespace suffix "X".
    String intFunName = intBinding.getFunctionId().replace(INT_FUN_ID_HEADER, "");
    String nameSpace = nameSpaceParent + "." + intFunName;
    globals.add(new Global(nameSpace, "Type", intFunName));
    addCallbackFunGlobal(globals, nameSpace, intFunName);
  }

  private void addCallbackFunGlobal(Collection<Global> globals, String nameSpace, String intFunName) {
    String configName = getAllocatable().getConfiguration().getName();
    // A configuration named C gives the value "R_C_Callback_Shared_Interrupt()".
    String value = CALLBACK_FUNCTION_NAME.replace(CONFIG_NAME, configName);
    IAllocatableOptionSource source = getAllocatable()
        .getAdapter(IAllocatableOptionSource.class);
    IOption optFilterMode = source.getOption("FilterMode");
    IOption opt16BitCounterUse = source.getOption("16BitCounter");
    // In 16-bit capture mode the key ends in "_ChanC". If 16BitCounter is active on "enable" and
    // enabled, a second "_Chan2" key points at the fixed ITL012/ITL013 callback.
    if (optFilterMode.isActive("16bitCaptureMode")) {
      String key = KEY_CALLBACE_FUNCTION + intFunName + KEY_CHAN + "C";
      globals.add(new Global(nameSpace, key, value));

      if (opt16BitCounterUse.isActive("enable") && opt16BitCounterUse.getEnabled()) {
        key = KEY_CALLBACE_FUNCTION + intFunName + KEY_CHAN + "2";
        value = CALLBACK_ITL012_013_FUNCTION_NAME;
        globals.add(new Global(nameSpace, key, value));
      }
    }
    else {
      String channel = getAllocatable().getChannel(ChannelLevel.Level0);
      // Uses the third character of the Level0 channel, so channel "012" gives the key
      // "CallbackFun" + name + "_Chan2". A channel shorter than three characters throws.
      String sharedIntChan = channel.substring(2, 3);
      String key = KEY_CALLBACE_FUNCTION + intFunName + KEY_CHAN + sharedIntChan;
      globals.add(new Global(nameSpace, key, value));
    }
  }

  /**
   * Returns an empty set when the allocatable has no interrupt source adapter. Otherwise it keeps
   * the effective bindings whose id starts with "INTITL". A HashSet has no fixed iteration order,
   * so the order of the emitted entries can vary.
   */
  private Set<IInterruptBinding> getInusedIntBindings() {
    Set<IInterruptBinding> interruptBindings = new HashSet<>();
    IAllocatableInterruptSource interruptSource = getAllocatable()
        .getAdapter(IAllocatableInterruptSource.class);
    if (interruptSource == null) {
      return interruptBindings;
    }
    for (IInterruptBinding binding : interruptSource.getBindings()) {
      if (binding.getId().startsWith(G24Constants.INTITL_BINDING_ID) && binding.getEffective()) {
        interruptBindings.add(binding);
      }
    }
    return interruptBindings;
  }

}
