/*
 * Binds a slave pulse output to timer channel peripherals according to the slave channel selected
 * in its parent's options, using SlaveCompositeSource for its UI and IP2SLAVESET as its setting
 * id. The parent's option source supplies the selection, and the peripheral source offered for
 * hooking decides whether that selection applies to it.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pulseoutput.ip2;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatableeditor.EditorGeneratedAllcatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.peripheral.AllocatableHookedPeripherals;
import com.velrator.smc.tools.swcomponent.codegenerator.peripheral.IAllocatablePeripheralSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pulseoutput.ip2.ui.SlaveCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;

/**
 * Slave pulse output allocatable. Hooks the TAU channel peripheral that matches
 * the slave channel selected in the parent.
 */
public abstract class AbstractSlave extends EditorGeneratedAllcatable {

  protected AbstractCompositeSource initializeComposite() {
    return new SlaveCompositeSource(this);
  }

  /**
   * Hooks at most one branch: slave items 1 to 7 are tested in order, and the first that is active
   * while the peripheral source contains TAU0N or TAU1N, where N is the slave number, hooks its
   * bindings; if none matches, nothing is hooked.
   */
  protected void getHookedPeripherals(AllocatableHookedPeripherals hookedPeripherals,
      IAllocatablePeripheralSource peripheralSource, IAllocatableOptionSource optionSource) {
    // The parent must adapt to IAllocatableOptionSource. Otherwise this line or the next call
    // fails.
    IAllocatableOptionSource parentOptionsource = optionSource.getAllocatable().getParent()
        .getAdapter(IAllocatableOptionSource.class);

    // Each condition checks contaionsOption first, so a parent without SelSlave short-circuits
    // past getOption and falls through every branch. Example: with slave 3 active, a source
    // holding TAU13 is hooked, while one holding only TAU02 is not, since that branch needs slave
    // 2 active.
    if (parentOptionsource.contaionsOption(IP2Constants.OPTION_SELSLAVE)
        && parentOptionsource.getOption(IP2Constants.OPTION_SELSLAVE).isActive(IP2Constants.ITEM_SLAVE1)
        && (peripheralSource.containsPeripheral("TAU01") || peripheralSource.containsPeripheral("TAU11"))) {
      // The whole binding set returned by peripheralSource is added, not a filtered part of it.
      hookedPeripherals.addHookedBinding(peripheralSource.getBindings());
    } else if (parentOptionsource.contaionsOption(IP2Constants.OPTION_SELSLAVE)
        && parentOptionsource.getOption(IP2Constants.OPTION_SELSLAVE).isActive(IP2Constants.ITEM_SLAVE2)
        && (peripheralSource.containsPeripheral("TAU02") || peripheralSource.containsPeripheral("TAU12"))) {
      hookedPeripherals.addHookedBinding(peripheralSource.getBindings());
    } else if (parentOptionsource.contaionsOption(IP2Constants.OPTION_SELSLAVE)
        && parentOptionsource.getOption(IP2Constants.OPTION_SELSLAVE).isActive(IP2Constants.ITEM_SLAVE3)
        && (peripheralSource.containsPeripheral("TAU03") || peripheralSource.containsPeripheral("TAU13"))) {
      hookedPeripherals.addHookedBinding(peripheralSource.getBindings());
    }

    else if (parentOptionsource.contaionsOption(IP2Constants.OPTION_SELSLAVE)
        && parentOptionsource.getOption(IP2Constants.OPTION_SELSLAVE).isActive(IP2Constants.ITEM_SLAVE4)
        && (peripheralSource.containsPeripheral("TAU04") || peripheralSource.containsPeripheral("TAU14"))) {
      hookedPeripherals.addHookedBinding(peripheralSource.getBindings());

    } else if (parentOptionsource.contaionsOption(IP2Constants.OPTION_SELSLAVE)
        && parentOptionsource.getOption(IP2Constants.OPTION_SELSLAVE).isActive(IP2Constants.ITEM_SLAVE5)
        && (peripheralSource.containsPeripheral("TAU05") || peripheralSource.containsPeripheral("TAU15"))) {
      hookedPeripherals.addHookedBinding(peripheralSource.getBindings());
    } else if (parentOptionsource.contaionsOption(IP2Constants.OPTION_SELSLAVE)
        && parentOptionsource.getOption(IP2Constants.OPTION_SELSLAVE).isActive(IP2Constants.ITEM_SLAVE6)
        && (peripheralSource.containsPeripheral("TAU06") || peripheralSource.containsPeripheral("TAU16"))) {
      hookedPeripherals.addHookedBinding(peripheralSource.getBindings());
    } else if (parentOptionsource.contaionsOption(IP2Constants.OPTION_SELSLAVE)
        && parentOptionsource.getOption(IP2Constants.OPTION_SELSLAVE).isActive(IP2Constants.ITEM_SLAVE7)
        && (peripheralSource.containsPeripheral("TAU07") || peripheralSource.containsPeripheral("TAU17"))) {
      hookedPeripherals.addHookedBinding(peripheralSource.getBindings());
    }

  }

  protected String getSettingId() {
    return IP2Constants.IP2SLAVESET;
  }

}
