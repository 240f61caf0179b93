/*
 * Builds interrupt records from parsed data and sorts their linked functions into normal, group,
 * host and dynamic groups. readInterrupts creates and registers one InterruptInformation per raw
 * interrupt, then lets InterruptFunction.readFunctions link the functions listed under it. For an
 * interrupt that ends up Dynamic, it also scans all parsed functions and links every one whose
 * source matches the host function's source. The interrupt's type is not read from the raw data
 * but set by addFunction from the last Normal, Group or Host function added. getFunctions and
 * getAllocatedFunctions choose which stored functions to return by that type.
 */
package com.velrator.smc.device.rx.internal.rx600.interrupt;

import com.velrator.smc.device.rx.internal.rx600.interrupt.parser.RawInterruptInformationParser;
import com.velrator.smc.device.rx.internal.rx600.interrupt.parser.RawInterruptInformationParser.RawInterruptInformation;
import com.velrator.smc.device.rx.internal.rx600.interrupt.parser.RawInterruptInformationParser.RawInterruptInformation.RawInterruptFunction;
import com.velrator.smc.device.rx.rx600.interrupt.IRX600InterruptFunction;
import com.velrator.smc.device.rx.rx600.interrupt.IRX600InterruptInformation;
import com.velrator.smc.device.rx.rx600.interrupt.InterruptType;
import com.velrator.smc.service.device.interruptinformation.IInterruptFunction;
import com.velrator.smc.service.device.interruptinformation.IInterruptInformationServiceEntry;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedList;
import java.util.List;

public class InterruptInformation implements IRX600InterruptInformation {

  /**
   * Stays null until addFunction receives a Normal, Group or Host function.
   */
  private InterruptType     type;

  private RawInterruptInformation rawInterruptInfo;

  /**
   * Each list is created on its first add, so its getter returns null for a kind never added.
   */
  private Collection<IRX600InterruptFunction> normalFunctions;
  private Collection<IRX600InterruptFunction> groupFunctions;
  private InterruptFunction      hostFunction;
  private Collection<IRX600InterruptFunction> dynamicFunctions;

  public static void readInterrupts(IInterruptInformationServiceEntry interruptEntry,
                                    RawInterruptInformationParser rawPaser) {
    InterruptFunction interruptFunc;
    InterruptInformation interruptInfo;
    for (RawInterruptInformation interrupt : rawPaser.getInterrupt()) {
      interruptInfo = new InterruptInformation(interrupt);
      interruptEntry.registerInterrupt(interruptInfo);
      InterruptFunction.readFunctions(interruptEntry, interruptInfo, interrupt);
      // The type is only known after readFunctions, because addFunction sets it.
      if (interruptInfo.getType() == InterruptType.Dynamic) {
        // Attach every function sharing the host function's source
        String source = interruptInfo.getHostFunction().getSource();
        // Scans every parsed function, not only those listed under this interrupt; a matching host
        // is found in the entry and re-added as host, which leaves hostFunction the same object.
        for (RawInterruptFunction dynamicfunction : rawPaser.getFunction()) {
          interruptFunc = null;
          if (source.equals(dynamicfunction.getSource())) {
            String functionId = dynamicfunction.getId();
            if (interruptEntry.containsFunction(functionId)) {
              interruptFunc = (InterruptFunction) interruptEntry.getFunction(functionId);
            }
            else {
              interruptFunc = new InterruptFunction(dynamicfunction);
              interruptEntry.registerFuntion(interruptFunc);
            }
            // Unlike readFunctions, no allocation is recorded for functions attached by source.
            interruptInfo.addFunction(interruptFunc);
            interruptFunc.addIInterruptInfo(interruptInfo);
          }
        }
      }
    }
  }

  public InterruptInformation(RawInterruptInformation rawIntInfo) {
    this.rawInterruptInfo = rawIntInfo;
  }

  @Override
  public String getId() {
    return rawInterruptInfo.getId();
  }

  public short getNumber() {
    return rawInterruptInfo.getInterruptNumber();
  }

  public String getVectorAddress() {
    return rawInterruptInfo.getVectorTableAddress();
  }

  @Override
  public String getPriorityRegister() {
    return rawInterruptInfo.getPriorityRegister();
  }

  @Override
  public Collection<IInterruptFunction> getFunctions() {
    Collection<IInterruptFunction> functions = new LinkedList<IInterruptFunction>();
    switch (type) {
      case Normal:
        functions.addAll(this.normalFunctions);
        break;

      case Group:
        functions.addAll(this.groupFunctions);
        break;

      // The host comes first, followed by the dynamic functions in insertion order.
      case Dynamic:
        functions.add(this.hostFunction);
        functions.addAll(this.dynamicFunctions);
        break;

      default:
        break;
    }
    return functions;

  }

  /**
   * Uses the same selection as getFunctions, then keeps functions whose allocated interrupt is
   * this one; e.g. a group interrupt with F1 allocated here and F2 allocated elsewhere yields
   * [F1].
   */
  public Collection<IInterruptFunction> getAllocatedFunctions() {
    List<IInterruptFunction> allocatdFuncs = new ArrayList<IInterruptFunction>();
    Collection<IInterruptFunction> functions = new LinkedList<IInterruptFunction>();
    switch (type) {
      case Normal:
        functions.addAll(this.normalFunctions);
        break;

      case Group:
        functions.addAll(this.groupFunctions);
        break;

      case Dynamic:
        functions.add(this.hostFunction);
        functions.addAll(this.dynamicFunctions);
        break;

      default:
        break;
    }
    for (IInterruptFunction intFunc : functions) {
      if (intFunc.getAllocate() != null) {
        // This class does not override equals, so this is a reference identity check against this
        // object.
        if (intFunc.getAllocate().equals(this)) {
          allocatdFuncs.add(intFunc);
        }
      }
    }
    return allocatdFuncs;
  }

  public void addFunction(InterruptFunction function) {
    // Normal, Group and Host set the interrupt type, while Dynamic functions leave it as it is.
    switch (function.getType()) {
      case Normal:
        if (normalFunctions == null) {
          normalFunctions = new LinkedList<IRX600InterruptFunction>();
        }
        normalFunctions.add(function);
        type = InterruptType.Normal;
        break;

      case Group:
        if (groupFunctions == null) {
          groupFunctions = new LinkedList<IRX600InterruptFunction>();
        }
        groupFunctions.add(function);
        type = InterruptType.Group;
        break;

      case Host:
        // Only one host is kept; a later Host function replaces the earlier one.
        hostFunction = function;
        type = InterruptType.Dynamic;
        break;

      case Dynamic:
        if (dynamicFunctions == null) {
          dynamicFunctions = new LinkedList<IRX600InterruptFunction>();
        }
        dynamicFunctions.add(function);
        break;

      default:
        break;
    }
  }

  @Override
  public InterruptType getType() {
    return type;
  }

  @Override
  public IRX600InterruptFunction getHostFunction() {
    return hostFunction;
  }

  @Override
  public Collection<IRX600InterruptFunction> getNormalFunctions() {
    // These getters return the internal collections themselves, not copies, and they may be null.
    return normalFunctions;
  }

  @Override
  public Collection<IRX600InterruptFunction> getDynamicFunctions() {
    return dynamicFunctions;
  }

  @Override
  public Collection<IRX600InterruptFunction> getGroupFunctions() {
    return groupFunctions;
  }

}
