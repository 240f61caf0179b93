/*
 * Generates the C body code for a C1M DMA controller and adds globals that describe DMA error
 * interrupts on top of those of the base body code. Each effective shared error binding adds a
 * shared interrupt type and an interrupt number looked up through the interrupt information
 * service. Each enabled channel child with its transfer error interrupt checked adds a per-channel
 * entry carrying a callback function name. Building the globals also enables two tags on enabled
 * children whose header and channel levels differ, so every getGlobal call changes child tag
 * state.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.dma.c1m;

import com.velrator.smc.content.Global;
import com.velrator.smc.service.device.interruptinformation.IInterruptInformation;
import com.velrator.smc.service.device.interruptinformation.IInterruptInformationService;
import com.velrator.smc.service.device.interruptinformation.IInterruptInformationServiceEntry;
import com.velrator.smc.service.interrupt.IInterruptBinding;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.IAllocatableTagSource;
import com.velrator.smc.tools.swcomponent.utility.ServiceReader;
import com.velrator.smc.tools.swcomponent.interrupt.IConfigurationInterruptSource;

import java.util.Collection;
import java.util.LinkedList;

public class C1MDMACConfigCBody extends ConfigurationCBodyCode {
  
  /** The name space for DMA error interrupt type */
  private static final String GLOBAL_SHARE_INT_NAME_SPACE = "DMAERRShared";
  /** Default callback function name */
  private static final String CALLBACK_FUNCTION_NAME = "R_${ConfigurationName}_Callback_DMAC${n0}${n2}_Transfer_Error";
  /** Configuration name */
  private static final String CONFIG_NAME = "${ConfigurationName}";

  /**
   * The constructor
   * 
   * @param the Allocatable
   */
  public C1MDMACConfigCBody(Allocatable allocatable) {
    super(allocatable);
  }

  @Override
	public Collection<Global> getGlobal() {
    // The base globals are copied into a new list, so the additions below do not touch the
    // collection the superclass returned.
    Collection<Global> globles = new LinkedList<Global>(super.getGlobal());
    addCallBackFunctionGlobal(globles);
		return globles;
	}

  /**
   * Added globle.
   */
  private void addCallBackFunctionGlobal(Collection<Global> globles) {
    // When the configuration offers no interrupt source adapter, the shared error globals are
    // skipped and only the per-channel work below runs.
    IConfigurationInterruptSource intSource = getAllocatable().getConfiguration().getAdapter(IConfigurationInterruptSource.class);
    if (null != intSource) {
      for (IInterruptBinding bind : intSource.getBindings()) {
        // Only bindings with the INTDMAERR id that are marked effective count; each match adds a
        // Type entry and an interrupt number entry under "DMAERRShared".
        if (bind.getId().equals(C1MDMACConstants.INTDMAERR_BINDING_ID) && bind.getEffective()) {
          String nameSpace = GLOBAL_SHARE_INT_NAME_SPACE;
          String key = "Type";
          String value = "DMAC_DMAERR";
          globles.add(new Global(nameSpace, key, value));
          key = "DMAERRInterruptNumber";
          // The function id of the binding is resolved to its interrupt number through the
          // project's interrupt information.
          value = getInterruptNumber(bind.getFunctionId(), getProject());
          globles.add(new Global(nameSpace, key, value));
        }
      }
    }
    for (Allocatable child : getAllocatable().getChildren()) {
      if (child.getEnable()) {
        AllocatableOptionSource optionSource = (AllocatableOptionSource) child.getAdapter(IAllocatableOptionSource.class);
        AllocatableTagSource tagSource =  (AllocatableTagSource) child.getAdapter(IAllocatableTagSource.class);
        // A child without an option source adds no error globals, but it can still have its tags
        // enabled below.
        if (null != optionSource) {
          Collection<IOption> options = optionSource.getOptions();
          for (IOption opt : options) {
            if (opt.getId().equals("transferErrorIntEnable")) {
              if (opt.getSelection().getId()
                  .equals("checked")) {
                // With Level0 "1" and Level2 "3", the namespace becomes "DMAERRShared.DMAC13",
                // giving each channel its own entry.
                String nameSpace = GLOBAL_SHARE_INT_NAME_SPACE + ".DMAC"
                    + child.getChannel(ChannelLevel.Level0)
                    + child.getChannel(ChannelLevel.Level2);
                String key = "Type";
                String value = "DMAC_CHANNEL_DMAERR";
                globles.add(new Global(nameSpace, key, value));
                String configName = getAllocatable().getConfiguration()
                    .getName();
                // The placeholders are filled in turn, with the unit taken from the parent, which
                // equals the child's since children copy it. With configuration name "Cfg", unit
                // "1" and channel "3", the result is "R_Cfg_Callback_DMAC13_Transfer_Error()".
                String callbackFunName = CALLBACK_FUNCTION_NAME
                    .replace("${n0}",
                        getAllocatable().getChannel(ChannelLevel.Level0));
                callbackFunName = callbackFunName.replace("${n2}",
                    child.getChannel(ChannelLevel.Level2));
                callbackFunName = callbackFunName.replace(CONFIG_NAME,
                    configName)
                    + "()";
                globles.add(new Global(nameSpace, "CallbackFunctionName",
                    callbackFunName));
                // Only the first enabled error option is used
                break;
              }
            }
          }
        }
        // A child whose header level equals its channel level keeps these tags as they are. For
        // every other enabled child, the hardware source selection and CPU supervisor mode tags
        // are enabled, which needs a tag source to be present because it is not null-checked.
        if (!child.getChannel(ChannelLevel.Level1).equals(
            child.getChannel(ChannelLevel.Level2))) {
          tagSource
              .getTag(C1MDMACConstants.HARDWARE_SOURCE_SELECTION)
              .setEnable(true);
          tagSource
              .getTag(C1MDMACConstants.CPU_SUPERVISON_MODE)
              .setEnable(true);
        }
      }
    }
  }

  /**
   * Get the interrupt number of argumented interrupt.
   * 
   * @param interruptFunctionID
   *          - The interrupt function Name.
   * @param project
   *          - The project, where is interrupt functions.
   * 
   * @return Interrupt Number - a String.
   */
  private String getInterruptNumber(final String interruptFunctionID,
      final ISMCProject project) {
    // The reader's operation fetches the interrupt information entry for the given project, and
    // run yields that entry.
    ServiceReader<IInterruptInformationService, IInterruptInformationServiceEntry> getInterruptInfoService = new ServiceReader<IInterruptInformationService, IInterruptInformationServiceEntry>(
        IInterruptInformationService.class) {
      @Override
      protected IInterruptInformationServiceEntry operation(
          IInterruptInformationService service) {
        return service.getServiceEntry(project);
      }
    };
    IInterruptInformationServiceEntry entry = getInterruptInfoService.run();
    // Only the first interrupt in the function's collection is used; an empty collection makes the
    // [0] access throw, and nothing in this method catches it.
    IInterruptInformation intInfo = (IInterruptInformation) entry
        .getFunction(interruptFunctionID).getInterrupts().toArray()[0];
		return String.valueOf(intInfo.getNumber());
	}
}
