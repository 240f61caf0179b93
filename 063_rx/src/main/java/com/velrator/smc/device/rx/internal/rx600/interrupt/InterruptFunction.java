/*
 * Wraps one parsed raw interrupt function, derives its kind from the raw interrupt-type text, and
 * records every interrupt it is linked to, keyed by interrupt id. readFunctions walks one raw
 * interrupt's functions, reusing the object already registered in the service entry under the same
 * id or creating and registering a new one, so a function listed under several interrupts is a
 * single object linked to each. The allocated interrupt is picked by the stored id, except that a
 * function linked to exactly one interrupt resolves to that one. For Group functions, the ids of
 * functions on the allocated interrupt are gathered once on first use and cached.
 */
package com.velrator.smc.device.rx.internal.rx600.interrupt;

import com.velrator.smc.device.rx.internal.rx600.interrupt.parser.RawInterruptInformationParser.RawInterruptInformation;
import com.velrator.smc.device.rx.internal.rx600.interrupt.parser.RawInterruptInformationParser.RawInterruptInformation.RawInterruptFunction;
import com.velrator.smc.device.rx.rx600.interrupt.IRX600InterruptFunction;
import com.velrator.smc.device.rx.rx600.interrupt.InterruptFunctionType;
import com.velrator.smc.service.device.interruptinformation.IInterruptFunction;
import com.velrator.smc.service.device.interruptinformation.IInterruptInformation;
import com.velrator.smc.service.device.interruptinformation.IInterruptInformationServiceEntry;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class InterruptFunction implements IRX600InterruptFunction {

  /**
   * Parsed source record; every getter except getType, getAllocate and getInterrupts reads
   * straight from it.
   */
  private RawInterruptFunction                rawInterruptFunc;

  /**
   * Interrupts this function is linked to, keyed by interrupt id; linking a second interrupt with
   * the same id replaces the first.
   */
  private Map<String, IInterruptInformation> IInterruptInfos;

  private InterruptFunctionType               type;

  /**
   * Id of the allocated interrupt, consulted only when the function is linked to zero or several
   * interrupts.
   */
  private String                              allocate = "";

  /**
   * Cached ids of functions sharing the allocated group interrupt; null until getShares first
   * builds it.
   */
  private Set<String>                         shares;

  public static void readFunctions(IInterruptInformationServiceEntry interruptEntry, InterruptInformation interruptInfo,
      RawInterruptInformation interrupt) {
    InterruptFunction interruptFunc;
    for (RawInterruptFunction function : interrupt.getFunction()) {
      interruptFunc = null;
      String functionId = function.getId();
      if (interruptEntry.containsFunction(functionId)) {
        // The cast relies on the entry holding InterruptFunction objects; reusing them keeps one
        // object per function id across interrupts.
        interruptFunc = (InterruptFunction) interruptEntry.getFunction(functionId);
      }
      else {
        interruptFunc = new InterruptFunction(function);
        interruptEntry.registerFuntion(interruptFunc);
      }
      // Links both ways; addFunction also sets the interrupt's type from this function's kind.
      interruptInfo.addFunction(interruptFunc);

      interruptFunc.addIInterruptInfo(interruptInfo);
      // If several interrupts mark the function allocated, the one read last wins.
      if (function.getAllocated()) {
        interruptFunc.setInterruptAllocate(interruptInfo.getId());
      }
    }
  }

  public InterruptFunction(RawInterruptFunction rawInterruptFunc) {
    this.rawInterruptFunc = rawInterruptFunc;
    IInterruptInfos = new HashMap<String, IInterruptInformation>();
    // Any other type text, including null since equals is called on the literal, leaves the kind
    // as Normal.
    type = InterruptFunctionType.Normal;
    if ("Group".equals(rawInterruptFunc.getInterruptType())) {
      type = InterruptFunctionType.Group;
    }
    else if ("Host".equals(rawInterruptFunc.getInterruptType())) {
      type = InterruptFunctionType.Host;
    }
    else if ("Dynamic".equals(rawInterruptFunc.getInterruptType())) {
      type = InterruptFunctionType.Dynamic;
    }
  }

  private void setAllocate(String allocate) {
    this.allocate = allocate;
  }

  @Override
  public String getId() {
    return rawInterruptFunc.getId();
  }

  public String getName() {
    return rawInterruptFunc.getInterruptName();
  }

  @Override
  public String getGroupNumber() {
    return rawInterruptFunc.getGroupInterruptNumber();
  }

  public boolean isShare(String functionId) {
    return getShares().contains(functionId);
  }

  private Set<String> getShares() {
    if (shares != null) {
      return shares;
    }
    // Built once, so functions added to the interrupt after the first isShare call are not
    // reflected.
    shares = new HashSet<String>();
    // Non-group functions get an empty set, so isShare is false for every id.
    if (getType() != InterruptFunctionType.Group) {
      return shares;
    }

    IInterruptInformation interrupt = getAllocate();
    if (interrupt == null) {
      return shares;
    }
    for (IInterruptFunction function : interrupt.getFunctions()) {
      shares.add(function.getId());
    }
    return shares;
  }

  @Override
  public IInterruptInformation getAllocate() {
    // A function bound to a single interrupt is always allocated to it
    if (IInterruptInfos.size() == 1) {
      List<IInterruptInformation> IInterruptInfo = new ArrayList<IInterruptInformation>(IInterruptInfos.values());
      return IInterruptInfo.get(0);
    }
    // With several links, e.g. INT_A and INT_B with allocate set to INT_B, this returns INT_B; it
    // returns null when no linked interrupt has the stored id.
    return IInterruptInfos.get(allocate);
  }

  public Collection<IInterruptInformation> getInterrupts() {
    // Returns the map's live values view, which follows later calls to addIInterruptInfo.
    return IInterruptInfos.values();
  }

  public void setInterruptAllocate(String interruptId) {
    setAllocate(interruptId);
  }

  public void addIInterruptInfo(IInterruptInformation interruptInfo) {
    IInterruptInfos.put(interruptInfo.getId(), interruptInfo);
  }

  @Override
  public InterruptFunctionType getType() {
    return type;
  }

  @Override
  public String getSource() {
    return rawInterruptFunc.getSource();
  }

  @Override
  public String getNo() {
    return rawInterruptFunc.getNo();
  }

  @Override
  public String getPeripheralName() {
    return rawInterruptFunc.getPeripheralName();
  }

  @Override
  public boolean getDTCTrigger() {
    return rawInterruptFunc.getDTCTrigger();
  }

  @Override
  public boolean getDMACTrigger() {
    return rawInterruptFunc.getDMACTrigger();
  }

  @Override
  public String getGroup() {
    return rawInterruptFunc.getGroup();
  }
}
