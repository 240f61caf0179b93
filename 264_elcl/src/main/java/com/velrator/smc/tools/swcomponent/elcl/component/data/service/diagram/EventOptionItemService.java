/*
 * Represents one event-source choice for an option in a diagram and finds registers for it.
 * Identity and display calls forward to the wrapped event source item. bindingRegister resolves
 * the option's slave options ("neg" and link) and decides whether the slave registers need fresh
 * bindings or should join existing clock or set/reset bindings. It then gives the event source a
 * register from the intersection of supported registers, reusing, moving or evicting other
 * bindings when needed, and finally computes the slave register value. The neg/link fields and
 * cached clock and set/reset state are shared across these steps and rewritten by each slave scan;
 * releaseRegister undoes a bindingRegister.
 */
package com.velrator.smc.tools.swcomponent.elcl.component.data.service.diagram;

import com.velrator.smc.tools.swcomponent.elcl.ELCLPlugin;
import com.velrator.smc.tools.swcomponent.elcl.Messages;
import com.velrator.smc.tools.swcomponent.elcl.component.data.beans.Allocate;
import com.velrator.smc.tools.swcomponent.elcl.component.data.service.EventsourceRegisterBinding;
import com.velrator.smc.tools.swcomponent.elcl.component.data.service.IssueCheckerService;
import com.velrator.smc.tools.swcomponent.elcl.component.data.service.OptionServicesRegisterBinding;
import com.velrator.smc.tools.swcomponent.elcl.component.data.service.ProviderRegisterBinding;
import com.velrator.smc.tools.swcomponent.elcl.component.data.service.RegisterBinding;
import com.velrator.smc.tools.swcomponent.elcl.component.data.service.diagram.listener.Event;
import com.velrator.smc.tools.swcomponent.elcl.component.data.service.diagram.listener.OptionServiceSelectionListener;
import com.velrator.smc.tools.swcomponent.elcl.component.data.service.eventsource.EventSourceItemService;
import com.velrator.smc.tools.swcomponent.elcl.component.data.service.registers.RegisterService;
import com.velrator.smc.tools.swcomponent.elcl.component.data.service.registers.RegistersService;
import com.velrator.smc.tools.swcomponent.elcl.composite.dialog.Constants;

import java.util.ArrayList;
import java.util.List;

/**
 * Most of the state below is only meaningful between a bindingRegister call and the matching
 * releaseRegister call.
 */
public class EventOptionItemService extends ItemService {

  /**
   * Kept with its concrete type so the event-source-specific calls (source type, register
   * bindings, register resource) can be made without casting.
   */
  private EventSourceItemService eventSourceItemService;

  /**
   * Slave option whose id ends in "neg"; every other slave id is taken as the link option. Each
   * helper that scans the slave options reassigns this field, so it reflects the most recent scan.
   */
  private OptionService negOptionService;

  /**
   * Link slave option; set by the same scans as the neg option and cleared by
   * releaseSlaveRegister.
   */
  private OptionService linkOptionService;

  /**
   * Result of clockRegisterHasBinding at bind time, and null when the clock route does not apply.
   * Read again by the selection listener and reCalculateSlaveRegisterValue, and cleared in
   * releaseRegister.
   */
  private RegisterService clockRegisterBinding;

  /**
   * Already-bound registers from the neg option's support list, filled only when its register
   * source contains "ELL1SEL#n(4,5)". It is an empty list otherwise, and null only after
   * releaseRegister.
   */
  private List<RegisterService> block1SetResetRegisterServices;

  private String errorMessage =
      "Both ELL1SEL4 and ELL1SEL5 are occupied, if you want to configure this setting, please use the same signal source as the previous configuration.";
  /**
   * Raised when no bound set/reset register carries a matching value, and removed again once one
   * matches. The static key constants declared below are initialized at class load, so using them
   * here before their declaration is valid Java.
   */
  private IssueCheckerService sameCheckerService = new IssueCheckerService(FlipFlopSetResetRegisterAssignWarning, errorMessage,
      IssueCheckerService.ErrorType.Error);

  private String errorMessageClock =
      "If you want to use this clock setting, please configure this setting to be consistent with another flip-flop.";
  /**
   * Raised when the value computed for the clock register differs from the value it already holds.
   * It is removed when they agree.
   */
  private IssueCheckerService sameClockCheckerService = new IssueCheckerService(FlipFlopClockRegisterAssignWarning, errorMessageClock,
      IssueCheckerService.ErrorType.Error);

  private static final String FlipFlopSetResetRegisterAssignWarning = "FlipFlopSetResetRegisterAssignWarning";

  private static final String FlipFlopClockRegisterAssignWarning = "FlipFlopClockRegisterAssignWarning";


  /**
   * Both arguments go to the superclass, which keeps the option service used throughout as
   * optionService. The event source item is also kept here with its concrete type.
   */
  public EventOptionItemService(EventSourceItemService eventSourceItemService, OptionService optionService) {
    super(eventSourceItemService, optionService);
    this.eventSourceItemService = eventSourceItemService;
  }

  /**
   * Attached to the neg option in bindingRegister and removed in releaseRegister. A neg selection
   * change recomputes the slave value from the cached clock and set/reset state, but only once
   * this item holds its own register binding, because each value computation reads that binding's
   * register id.
   */
  private OptionServiceSelectionListener negChangeListener = new OptionServiceSelectionListener() {

    @Override
    public void selectionChanged(Event event) {
      if (EventOptionItemService.this.registerBinding != null) {
        caculateRegisterValue(clockRegisterBinding, block1SetResetRegisterServices);
      }
    }
  };

  /**
   * getDisplay, getSourceType, getShortname, getId, getCategory and getValue all forward to the
   * wrapped event source item, so this item reports the event source's identity.
   */
  @Override
  public String getDisplay() {
    return eventSourceItemService.getDisplay();
  }

  public String getSourceType() {
    return eventSourceItemService.getSourceType();
  }

  public String getShortname() {
    return eventSourceItemService.getShortname();
  }

  @Override
  public String getId() {
    return eventSourceItemService.getId();
  }

  public EventSourceItemService getEventSourceItemService() {
    return eventSourceItemService;
  }

  @Override
  public String getCategory() {
    return eventSourceItemService.getCategory();
  }

  @Override
  public String getValue() {
    return eventSourceItemService.getValue();
  }

  /**
   * Copies the option's supported registers and keeps only those the event source also supports,
   * so the result follows the option's order. For example, option [A, B, C] with source [C, A]
   * gives [A, C]. The copy keeps the option's own list unchanged.
   */
  @Override
  public List<String> getIntersectionSupportRegisters() {
    List<String> intersection = new ArrayList<String>(optionService.getSupportRegister());
    intersection.retainAll(eventSourceItemService.getSupportRegisters());
    return intersection;
  }


  /**
   * Returns the neg option's register-source service only if the neg option supports ELL1SEL6,
   * ELL2SEL6 or ELL3SEL6 and that register is already bound. In every other case, including an
   * option with no slave options, it returns null. It also refreshes the neg and link fields as a
   * side effect.
   */
  private RegisterService clockRegisterHasBinding() {
    DiagramModelService diagramModelService = optionService.getParentDiagramModelService();
    if (optionService.getSlaveOptions() == null) {
      System.out.println(diagramModelService.getId() + optionService.getId() + "don't have slave options");
      return null;
    }
    negOptionService = null;
    linkOptionService = null;
    // If several slave ids share a kind, the last one in the list wins.
    for (String id : optionService.getSlaveOptions()) {
      if (id.endsWith("neg")) {
        negOptionService = diagramModelService.getOptionService(id);;
      }// link
      else {
        linkOptionService = diagramModelService.getOptionService(id);;
      }
    }
    if (negOptionService.getSupportRegister().contains("ELL1SEL6") || negOptionService.getSupportRegister().contains("ELL2SEL6")
        || negOptionService.getSupportRegister().contains("ELL3SEL6")) {
      RegistersService registersService = optionService.getAllocatable().getAdapter(RegistersService.class);
      RegisterService registerService = registersService.getRegistersService(negOptionService.getRegisterSource());
      if (!registerService.isBinding()) {
        return null;
      } else {
        return registerService;
      }
    }

    else {
      return null;
    }
  }



  /**
   * Binds the neg option to the first free register in its support list, then binds the link
   * option to the first supported register whose name ends with the same last character. For
   * example, neg taking a register ending in "5" makes link look for one ending in "5". It returns
   * true only when both bindings were made; each failure path reports a register-occupied error.
   */
  private boolean bindingSlaveRegister() {
    DiagramModelService diagramModelService = optionService.getParentDiagramModelService();
    if (optionService.getSlaveOptions() == null) {
      System.out.println(diagramModelService.getId() + optionService.getId() + "don't have slave options");
      return false;
    }
    negOptionService = null;
    linkOptionService = null;
    for (String id : optionService.getSlaveOptions()) {
      if (id.endsWith("neg")) {
        negOptionService = diagramModelService.getOptionService(id);;
      }// link
      else {
        linkOptionService = diagramModelService.getOptionService(id);;
      }
    }

    RegistersService registersService = optionService.getAllocatable().getAdapter(RegistersService.class);

    boolean bindingSuccess = false;
    // Registers that are already bound are skipped, so only the first free one is taken.
    for (String register : negOptionService.getSupportRegister()) {
      RegisterService registerService = registersService.getRegistersService(register);
      if (registerService.isBinding()) {
        continue;
      }
      // The binding is registered on the register service and then tied to the option from both
      // sides, so that later value calculation and removal can find it from either end.
      OptionServicesRegisterBinding optionServiceRegisterBinding = new OptionServicesRegisterBinding(registerService);
      optionServiceRegisterBinding.getRegisterService().bindingRegister(optionServiceRegisterBinding);
      negOptionService.setRegisterBinding(optionServiceRegisterBinding);
      optionServiceRegisterBinding.addOptionService(negOptionService);
      bindingSuccess = true;
      break;
    }
    if (bindingSuccess) {
      String registerName = negOptionService.getRegisterBinding().getRegisterService().getName();
      // The last character of the neg register's name pairs it with the link register.
      String lastChr = registerName.substring(registerName.length() - 1);
      String linkRegister = null;
      for (String register : linkOptionService.getSupportRegister()) {
        if (register.endsWith(lastChr)) {
          linkRegister = register;
          break;
        }
      }
      RegisterService registerService = registersService.getRegistersService(linkRegister);
      if (registerService.isBinding()) {
        System.out
            .println(diagramModelService.getId() + linkOptionService.getId() + registerName + "has been occupied, please check reason");
        ((OptionServicesRegisterBinding) negOptionService.getRegisterBinding()).removeOptionService(negOptionService);
        negOptionService.setRegisterBinding(null);
        String errorMessage = Messages.bind(Messages.Constants_RegisterOccupiedError, linkOptionService.getRegisterSource());
        setIssueCheckerService(new IssueCheckerService(errorMessage, IssueCheckerService.ErrorType.Error));
        ELCLPlugin.sendMessage("RegistersOccupiedWarning", linkOptionService.getRegisterSource());
        return false;
      }
      OptionServicesRegisterBinding optionServiceRegisterBinding = new OptionServicesRegisterBinding(registerService);
      optionServiceRegisterBinding.getRegisterService().bindingRegister(optionServiceRegisterBinding);
      linkOptionService.setRegisterBinding(optionServiceRegisterBinding);
      optionServiceRegisterBinding.addOptionService(linkOptionService);
    } else {
      // No free neg register was found, so the neg option's register source is reported as
      // occupied.
      String errorMessage = Messages.bind(Messages.Constants_RegisterOccupiedError, negOptionService.getRegisterSource());
      setIssueCheckerService(new IssueCheckerService(errorMessage, IssueCheckerService.ErrorType.Error));
      ELCLPlugin.sendMessage("RegistersOccupiedWarning", negOptionService.getRegisterSource());
    }
    return bindingSuccess;
  }

  /**
   * Detaches the neg and link options from whatever bindings they hold, if any, and then clears
   * both fields. It returns early without changing anything when the option has no slave options.
   */
  private void releaseSlaveRegister() {
    DiagramModelService diagramModelService = optionService.getParentDiagramModelService();
    if (optionService.getSlaveOptions() == null) {
      System.out.println(diagramModelService.getId() + optionService.getId() + "don't have slave options");
      return;
    }
    for (String id : optionService.getSlaveOptions()) {
      if (id.endsWith("neg")) {
        negOptionService = diagramModelService.getOptionService(id);;
      }// link
      else {
        linkOptionService = diagramModelService.getOptionService(id);;
      }
    }

    // Each binding is checked separately because the two slaves can be bound independently, for
    // example after a failed link binding.
    RegisterBinding negRegisterBinding = negOptionService.getRegisterBinding();

    if (negRegisterBinding != null) {
      ((OptionServicesRegisterBinding) negRegisterBinding).removeOptionService(negOptionService);
      negOptionService.setRegisterBinding(null);
    }

    RegisterBinding linkRegisterBinding = linkOptionService.getRegisterBinding();

    if (linkRegisterBinding != null) {
      ((OptionServicesRegisterBinding) linkRegisterBinding).removeOptionService(linkOptionService);
      linkOptionService.setRegisterBinding(null);
    }
    negOptionService = null;
    linkOptionService = null;
  }



  /**
   * Collects the registers in the neg option's support list that are already bound, but only when
   * its register source string contains the literal "ELL1SEL#n(4,5)". Otherwise, or with no slave
   * options, it returns an empty list, so callers can take size() without a null check.
   */
  private List<RegisterService> block1SetResetHasBinding() {
    DiagramModelService diagramModelService = optionService.getParentDiagramModelService();
    if (optionService.getSlaveOptions() == null) {
      System.out.println(diagramModelService.getId() + optionService.getId() + "don't have slave options");
      return new ArrayList<RegisterService>();
    }
    negOptionService = null;
    linkOptionService = null;
    for (String id : optionService.getSlaveOptions()) {
      if (id.endsWith("neg")) {
        negOptionService = diagramModelService.getOptionService(id);;
      }// link
      else {
        linkOptionService = diagramModelService.getOptionService(id);;
      }
    }
    List<RegisterService> registerServices = new ArrayList<RegisterService>();
    // The match is a substring test on the register source text, not an exact comparison.
    if (negOptionService.getRegisterSource().contains("ELL1SEL#n(4,5)")) {
      RegistersService registersService = optionService.getAllocatable().getAdapter(RegistersService.class);
      for (String registerId : negOptionService.getSupportRegister()) {
        RegisterService registerService = registersService.getRegistersService(registerId);
        if (!registerService.isBinding()) {
          continue;
        } else {
          registerServices.add(registerService);
        }
      }
      return registerServices;
    }

    else {
      return registerServices;
    }
  }



  /**
   * Applies only when this option is the set source or the reset source. If both have equal
   * selections it raises the shared set/reset issue, sends the warning and returns true, which
   * makes bindingRegister stop before any register is allocated.
   */
  private boolean getSetResetIsSame() {
    if (optionService.getId().equals(Constants.setsource) || optionService.getId().equals(Constants.resetsource)) {
      OptionService setOptionService = optionService.getParentDiagramModelService().getOptionService(Constants.setsource);
      OptionService resetOptionService = optionService.getParentDiagramModelService().getOptionService(Constants.resetsource);
      if (setOptionService.getSelect().equals(resetOptionService.getSelect())) {
        setIssueCheckerService(setResetCheckerService);
        ELCLPlugin.sendMessage("FlipFlopSetResetSameWarning", "");
        return true;
      }
    }
    return false;
  }

  /**
   * Checks whether any bound set/reset register already serves this same event source. Each
   * binding's first option id has "neg" replaced with "source" (for example "abc_neg" becomes
   * "abc_source") to find the sibling source option, and that option's selection is compared with
   * this item's event source id. The method returns true on the first match.
   */
  public boolean block1SetResetRegistersReusedAllowed(List<RegisterService> block1SetResetRegisterServices) {

    String eventSourceItemIDString = getEventSourceItemService().getId();
    for (RegisterService registerService : block1SetResetRegisterServices) {
      RegisterBinding registerBinding = registerService.getRegisterBinding();
      OptionServicesRegisterBinding optionServicesRegisterBinding = (OptionServicesRegisterBinding) registerBinding;
      if (optionServicesRegisterBinding != null) {
        // Only the first option service of each binding is inspected.
        OptionService optionService = optionServicesRegisterBinding.getOptionServices().get(0);
        String currentOptionServiceIDString = optionService.getId();
        // String.replace changes every occurrence of "neg" in the id, not just the suffix.
        String sourceOptionServiceIDString = currentOptionServiceIDString.replace("neg", "source");
        String sourceString = optionService.getParentDiagramModelService().getOptionService(sourceOptionServiceIDString)
            .getSelect();
        if (sourceString.equals(eventSourceItemIDString)) {
          return true;
        }
      }
    }
    return false;

  }


  /**
   * Runs in this order: the set/reset equality guard; slave resolution with the neg listener
   * attached; the clock and set/reset snapshot; slave register allocation when needed; then the
   * event-source register, tried by reusing or moving the existing binding, picking a free
   * register, or evicting the holder of the only candidate. Success ends in the slave value
   * calculation; failure raises a register-occupied issue on the event source's register resource.
   */
  @Override
  public void bindingRegister() {
    DiagramModelService diagramModelService = optionService.getParentDiagramModelService();
    if (getSetResetIsSame()) {
      return;
    }
    for (String id : optionService.getSlaveOptions()) {
      if (id.endsWith("neg")) {
        negOptionService = diagramModelService.getOptionService(id);;
        negOptionService.addOptionServiceSelectionListener(negChangeListener);
      }// link
      else {
        linkOptionService = diagramModelService.getOptionService(id);;
      }
    }
    // Both snapshots are taken before any register is allocated. The condition below and
    // caculateRegisterValue read them to choose the same route.
    clockRegisterBinding = clockRegisterHasBinding();
    block1SetResetRegisterServices = block1SetResetHasBinding();
    // Fresh slave registers are needed only when neither shared route applies: no bound clock
    // register, fewer than two bound set/reset registers and no reuse match. The other routes
    // attach the slaves to existing bindings instead. This test matches the one in
    // caculateRegisterValue.
    if (clockRegisterBinding == null && block1SetResetRegisterServices.size() < 2 && !block1SetResetRegistersReusedAllowed(block1SetResetRegisterServices)) {
      if (!bindingSlaveRegister()) {
        return;
      }
    }
    boolean bindingSuccess = false;
    RegisterBinding registerBinding = getEventSourceItemService().getRegisterBindings();
    // A null or provider binding fails this test, so only an existing event-source binding is
    // reused or moved.
    if (registerBinding instanceof EventsourceRegisterBinding) {
      EventsourceRegisterBinding eventsourceRegisterBinding = (EventsourceRegisterBinding) registerBinding;
      // The event source's current register suits this option too, so the option is added as a
      // further target of that binding instead of taking a new register.
      if (getIntersectionSupportRegisters().contains(registerBinding.getRegisterService().getId())) {
        eventsourceRegisterBinding.addTargetDiagraModelService(getOptionService());
        this.registerBinding = eventsourceRegisterBinding;
        bindingSuccess = true;
      } else {
        // Needn't create to a new Eventsource register for this option service
        bindingSuccess = reallocateRegisterService(eventsourceRegisterBinding);
      }
    }

    if (!bindingSuccess) {
      bindingSuccess = pickNewRegisterBinding();
    }
    if (!bindingSuccess) {
      // Eviction is tried only when exactly one register could serve this item, since then no
      // other free choice exists.
      if (getIntersectionSupportRegisters().size() == 1) {
        bindingSuccess = changeOtherOptionServiceBinding(getIntersectionSupportRegisters().get(0));
        bindingSuccess = pickNewRegisterBinding();
      }
    }
    // Value calculation needs both this item's binding and the slave bindings set up above.
    if (bindingSuccess) {
      caculateRegisterValue(clockRegisterBinding, block1SetResetRegisterServices);
      return;
    } else {
      String errorMessage = Messages.bind(Messages.Constants_RegisterOccupiedError, eventSourceItemService.getRegisterResource());
      setIssueCheckerService(new IssueCheckerService(errorMessage, IssueCheckerService.ErrorType.Error));
      ELCLPlugin.sendMessage("RegistersOccupiedWarning", eventSourceItemService.getRegisterResource());
      return;
    }

  }

  /**
   * Intersects the supported-register lists of the selected items of every option using the
   * binding, then moves the binding to the first of those registers that is free. On success it
   * recomputes each user's slave value for the new register. It returns false when there are no
   * users, the intersection is empty, or every candidate is taken.
   */
  private boolean changeOtherEventOptionServiceBinding(EventsourceRegisterBinding eventsourceRegisterBinding) {
    boolean bindingSuccess = false;
    List<String> intersectoinSupportRegisters = null;
    for (OptionService optionService : eventsourceRegisterBinding.getInuseOptionServices()) {
      if (intersectoinSupportRegisters == null) {
        intersectoinSupportRegisters = new ArrayList<String>(
            optionService.getAnyItemService(optionService.getSelect()).getIntersectionSupportRegisters());
      } else {
        intersectoinSupportRegisters
            .retainAll(optionService.getAnyItemService(optionService.getSelect()).getIntersectionSupportRegisters());
      }
    }
    if (intersectoinSupportRegisters == null || intersectoinSupportRegisters.isEmpty()) {
      return false;
    }
    for (String intersectoinSupportRegister : intersectoinSupportRegisters) {
      RegistersService registersService = optionService.getAllocatable().getAdapter(RegistersService.class);
      RegisterService registerServiceInter = registersService.getRegistersService(intersectoinSupportRegister);
      if (registerServiceInter.isBinding()) {
        continue;
      }
      eventsourceRegisterBinding.changeRegisterService(registerServiceInter);
      bindingSuccess = true;
      break;
    }

    if (bindingSuccess) {
      for (OptionService optionService : eventsourceRegisterBinding.getInuseOptionServices()) {
        // Relies on every in-use option's selected item being an EventOptionItemService.
        EventOptionItemService eventOptionItemService = (EventOptionItemService) optionService.getItemService(optionService.getSelect());
        eventOptionItemService.reCalculateSlaveRegisterValue();
      }
      return bindingSuccess;
    } else {
      return bindingSuccess;
    }
  }


  /**
   * Asks the provider item that owns the binding to rebind away from this register id; its result
   * is the result here.
   */
  private boolean changeOtherProviderOptionServiceBinding(ProviderRegisterBinding providerRegisterBinding) {

    ProviderOptionItemService providerOptionItemService = (ProviderOptionItemService) providerRegisterBinding.getItemServiceObject();
    return providerOptionItemService.rebindingELISELTypeRegister(providerRegisterBinding.getRegisterService().getId());
  }



  /**
   * Tries to free the given register by moving its current holder elsewhere, choosing the
   * event-source or provider strategy by the binding's kind. It returns false if the register is
   * free or bound by any other kind.
   */
  private boolean changeOtherOptionServiceBinding(String needReleaseRegister) {
    boolean bindingSuccess = false;
    RegistersService registersService = optionService.getAllocatable().getAdapter(RegistersService.class);
    RegisterService registerService = registersService.getRegistersService(needReleaseRegister);
    if (registerService.isBinding()) {
      RegisterBinding registerBinding = registerService.getRegisterBinding();
      if (registerBinding instanceof EventsourceRegisterBinding) {
        EventsourceRegisterBinding eventsourceRegisterBinding = (EventsourceRegisterBinding) registerBinding;
        bindingSuccess = changeOtherEventOptionServiceBinding(eventsourceRegisterBinding);
      }
      if (registerBinding instanceof ProviderRegisterBinding) {
        ProviderRegisterBinding providerRegisterBinding = (ProviderRegisterBinding) registerBinding;
        bindingSuccess = changeOtherProviderOptionServiceBinding(providerRegisterBinding);
      }
    }
    return bindingSuccess;
  }



  /**
   * Starts from this item's intersection and narrows it by each in-use option's item for this id.
   * The shared event-source binding then moves to the first free register left, with this option
   * added as a target and recorded as this item's binding. The users' slave values are recomputed
   * afterwards because their select register value depends on the event-source register id.
   */
  private boolean reallocateRegisterService(EventsourceRegisterBinding eventsourceRegisterBinding) {
    boolean bindingSuccess = false;
    List<String> intersectoinSupportRegisters = new ArrayList<String>(getIntersectionSupportRegisters());
    for (OptionService optionService : eventsourceRegisterBinding.getInuseOptionServices()) {
      intersectoinSupportRegisters.retainAll(optionService.getAnyItemService(getId()).getIntersectionSupportRegisters());
    }
    for (String intersectoinSupportRegister : intersectoinSupportRegisters) {
      RegistersService registersService = optionService.getAllocatable().getAdapter(RegistersService.class);
      RegisterService registerService = registersService.getRegistersService(intersectoinSupportRegister);
      if (registerService.isBinding()) {
        continue;
      }
      eventsourceRegisterBinding.changeRegisterService(registerService);
      eventsourceRegisterBinding.addTargetDiagraModelService(getOptionService());
      registerBinding = eventsourceRegisterBinding;
      bindingSuccess = true;
      break;
    }

    if (bindingSuccess) {
      for (OptionService optionService : eventsourceRegisterBinding.getInuseOptionServices()) {
        EventOptionItemService eventOptionItemService = (EventOptionItemService) optionService.getItemService(getId());
        eventOptionItemService.reCalculateSlaveRegisterValue();
      }
      return bindingSuccess;
    } else {
      return bindingSuccess;
    }
  }



  /**
   * Entry point for other instances after they move a shared event-source register, reusing the
   * state cached in this item's last bindingRegister.
   */
  public void reCalculateSlaveRegisterValue() {
    caculateRegisterValue(clockRegisterBinding, block1SetResetRegisterServices);
  }


  /**
   * Takes the first free register in intersection order and creates a new event-source binding for
   * it. That binding is recorded on the register, on the event source item and as this item's
   * binding, with this option as a target. It returns false when every candidate is bound.
   */
  private boolean pickNewRegisterBinding() {
    boolean bindingSuccess = false;
    for (String register : getIntersectionSupportRegisters()) {
      RegistersService registersService = optionService.getAllocatable().getAdapter(RegistersService.class);
      RegisterService registerService = registersService.getRegistersService(register);
      if (registerService.isBinding()) {
        continue;
      }
      DiagramModelService diagramModelService = optionService.getEventSourceDiagramModelService();
      EventsourceRegisterBinding eventsourceRegisterBinding = new EventsourceRegisterBinding(this, registerService, diagramModelService);
      registerService.bindingRegister(eventsourceRegisterBinding);
      getEventSourceItemService().bindingRegister(eventsourceRegisterBinding);
      registerBinding = eventsourceRegisterBinding;
      eventsourceRegisterBinding.addTargetDiagraModelService(getOptionService());
      bindingSuccess = true;
      break;
    }
    return bindingSuccess;

  }

  /**
   * Looks up the neg select register's value for the event-source register through
   * Allocate.getELLXSELnValue and stores it, with the event-source register id as comment, on the
   * neg option's own binding. It requires both the neg binding from bindingSlaveRegister and this
   * item's binding. A null or empty value leaves the binding unchanged.
   */
  private void caculateCommonRegisterValue() {
    Allocate allocate = negOptionService.getAllocatable().getAllocate();
    String selectionRegister = negOptionService.getRegisterBinding().getRegisterService().getId();
    String value = allocate.getELLXSELnValue(selectionRegister, registerBinding.getRegisterService().getId());
    OptionServicesRegisterBinding otpRegisterBinding = (OptionServicesRegisterBinding) negOptionService.getRegisterBinding();
    if (value != null && !value.isEmpty()) {
      otpRegisterBinding.setAppendValue(value);
      otpRegisterBinding.setAppendComment(registerBinding.getRegisterService().getId());
    } else {
      System.out.println(negOptionService.getId() + " can not caculate a suitable value");
    }
  }

  /**
   * Builds the value this item would need in the shared clock register: the select value alone, or
   * the neg item's value plus " | " plus the select value when the neg item is not noUsed. For
   * example, "X" and "Y" give "X | Y". A mismatch with the clock binding's stored value raises the
   * clock issue. A match joins the neg and link options to the existing bindings and clears that
   * issue.
   */
  private void caculateFlipFlopClockRegisterValue(RegisterService clockRegisterBinding) {
    Allocate allocate = negOptionService.getAllocatable().getAllocate();
    // Returns with nothing done when the clock register has no binding object to compare against.
    if (clockRegisterBinding.getRegisterBinding() == null) {
      return;
    }
    String originalValue = clockRegisterBinding.getRegisterBinding().getValue();
    String selectItemValue = allocate.getELLXSELnValue(clockRegisterBinding.getRegisterBinding().getRegisterService().getId(), registerBinding
        .getRegisterService().getId());

    String newValue = selectItemValue;
    if (!negOptionService.getItemService(negOptionService.getSelect()).getValue().equals(OptionService.noUsed)) {
      newValue = negOptionService.getItemService(negOptionService.getSelect()).getValue() + " | " + selectItemValue;
    }

    if (!originalValue.equals(newValue)) {
      setIssueCheckerService(sameClockCheckerService);
      ELCLPlugin.sendMessage("FlipFlopClockRegisterAssignWarning", "");
    } else {
      OptionServicesRegisterBinding clockOptionServicesRegisterBinding = (OptionServicesRegisterBinding) clockRegisterBinding.getRegisterBinding();
      if (clockOptionServicesRegisterBinding != null) {
        clockOptionServicesRegisterBinding.addOptionService(negOptionService);
        negOptionService.setRegisterBinding(clockOptionServicesRegisterBinding);
      }

      // binding link_source
      RegistersService registersService = optionService.getAllocatable().getAdapter(RegistersService.class);
      // The link option joins whatever binding already holds its register source, if any.
      RegisterService registerService = registersService.getRegistersService(linkOptionService.getRegisterSource());
      OptionServicesRegisterBinding optionServicesRegisterBinding = (OptionServicesRegisterBinding) registerService.getRegisterBinding();
      if (optionServicesRegisterBinding != null) {
        optionServicesRegisterBinding.addOptionService(linkOptionService);
        linkOptionService.setRegisterBinding(optionServicesRegisterBinding);
      }

      // clear the clock assignment error
      removeIssueCheckerService(sameClockCheckerService);
    }
  }


  /**
   * For each bound set/reset register, builds the expected value in the same way as the clock case
   * and stops at the first one whose stored value matches. Its last id character selects the
   * partner registers; for example, an id ending in "4" leads to "ELL1LNK4" for link and
   * "ELL1SEL4" for neg. If nothing matches, the set/reset issue is raised; otherwise it is
   * removed.
   */
  private void caculateBlock1FlipFlopSetResetRegisterValue(List<RegisterService> registerServices) {
    Allocate allocate = negOptionService.getAllocatable().getAllocate();
    boolean sameSetting = false;
    for (RegisterService setResetRegisterService : registerServices) {

      if (setResetRegisterService.getRegisterBinding() == null) {
        continue;
      }

      String originalValue = setResetRegisterService.getRegisterBinding().getValue();
      String selectItemValue = allocate.getELLXSELnValue(setResetRegisterService.getRegisterBinding().getRegisterService().getId(),
          registerBinding.getRegisterService().getId());

      String newValue = selectItemValue;
      if (!negOptionService.getItemService(negOptionService.getSelect()).getValue().equals(OptionService.noUsed)) {
        newValue = negOptionService.getItemService(negOptionService.getSelect()).getValue() + " | " + selectItemValue;
      }

      // A mismatch moves on to the next candidate instead of failing at once.
      if (!originalValue.equals(newValue)) {
        continue;
      } else {
        // binding link_source
        RegistersService registersService = optionService.getAllocatable().getAdapter(RegistersService.class);
        String lastChar = setResetRegisterService.getRegisterBinding().getRegisterService().getId()
            .substring(setResetRegisterService.getRegisterBinding().getRegisterService().getId().length() - 1);
        String registerId = "ELL1LNK" + lastChar;

        RegisterService registerService = registersService.getRegistersService(registerId);
        OptionServicesRegisterBinding optionServicesRegisterBinding = (OptionServicesRegisterBinding) registerService.getRegisterBinding();
        // Without a binding on the link register this candidate is skipped, so a match counts only
        // once the link option is attached.
        if (optionServicesRegisterBinding == null) {
          continue;
        }
        optionServicesRegisterBinding.addOptionService(linkOptionService);
        linkOptionService.setRegisterBinding(optionServicesRegisterBinding);

        // binding neg_source
        String selectRegisterId = "ELL1SEL" + lastChar;

        RegisterService selectRegisterService = registersService.getRegistersService(selectRegisterId);
        OptionServicesRegisterBinding selectOptionServicesRegisterBinding =
            (OptionServicesRegisterBinding) selectRegisterService.getRegisterBinding();
        if (selectOptionServicesRegisterBinding != null) {
          selectOptionServicesRegisterBinding.addOptionService(negOptionService);
          negOptionService.setRegisterBinding(selectOptionServicesRegisterBinding);
        }

        sameSetting = true;
        break;
      }
    }
    if (!sameSetting) {
      setIssueCheckerService(sameCheckerService);
      ELCLPlugin.sendMessage("FlipFlopSetResetRegisterAssignWarning", "");
    } else {
      removeIssueCheckerService(sameCheckerService);
    }
  }



  /**
   * Picks one calculation: the clock route when a clock register exists and is bound; the common
   * route under the same condition bindingRegister used to allocate fresh slave registers;
   * otherwise the shared set/reset route.
   */
  private void caculateRegisterValue(RegisterService clockRegisterBinding, List<RegisterService> block1SetResetRegisterServices) {
    if (clockRegisterBinding != null && clockRegisterBinding.isBinding()) {
      caculateFlipFlopClockRegisterValue(clockRegisterBinding);
    } else if (block1SetResetRegisterServices.size() < 2 && !block1SetResetRegistersReusedAllowed(block1SetResetRegisterServices)) {
      caculateCommonRegisterValue();
    } else {
      caculateBlock1FlipFlopSetResetRegisterValue(block1SetResetRegisterServices);
    }
  }



  /**
   * Undoes bindingRegister. It re-resolves the slaves and detaches the neg listener, drops the
   * cached clock and set/reset state, releases both slave bindings, removes this option as a
   * target of the event-source binding, and clears all issue checkers.
   */
  @Override
  public void releaseRegister() {

    DiagramModelService diagramModelService = optionService.getParentDiagramModelService();
    for (String id : optionService.getSlaveOptions()) {
      if (id.endsWith("neg")) {
        negOptionService = diagramModelService.getOptionService(id);;
        negOptionService.removeOptionServiceSelectionListener(negChangeListener);
      }// link
      else {
        linkOptionService = diagramModelService.getOptionService(id);;
      }
    }
    // The cached state is cleared first so that any later recalculation cannot use registers from
    // this binding.
    clockRegisterBinding = null;
    block1SetResetRegisterServices = null;
    releaseSlaveRegister();
    if (registerBinding != null) {
      // Assumes that any binding this item holds is an event-source binding, as every successful
      // path in bindingRegister sets one.
      EventsourceRegisterBinding eventsourceRegisterBinding = (EventsourceRegisterBinding) registerBinding;
      if (eventsourceRegisterBinding != null) {
        eventsourceRegisterBinding.removeTargetDiagramModelService(getOptionService());
        registerBinding = null;
      }
    }
    clearIssueCheckerService();

  }

}
