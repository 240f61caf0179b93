/*
 * Generates the RX64M TMR component for one channel; its id, name and type are "TMR" plus the
 * level-0 channel. The CountMode filter option decides the mode. In 16-bit mode the next channel
 * is claimed as a second, unshared peripheral. Mode tags are kept only for the active mode, and
 * pin bindings are renamed to the functions of the channel pair. Before code is generated,
 * tagInfoPrepare fills the compare-match tags as hex, plus the allocated dynamic vector number and
 * selection register name for CMIA, CMIB and OVI; the header, body and user templates are then
 * added.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.tmr.rx64m;

import com.velrator.smc.device.rx.rx600.interrupt.IRX600InterruptFunction;
import com.velrator.smc.device.rx.rx600.interrupt.IRX600InterruptInformation;
import com.velrator.smc.device.rx.rx600.interrupt.InterruptType;
import com.velrator.smc.service.device.interruptinformation.IInterruptInformation;
import com.velrator.smc.service.device.interruptinformation.IInterruptInformationService;
import com.velrator.smc.service.device.interruptinformation.IInterruptInformationServiceEntry;
import com.velrator.smc.service.interrupt.IInterruptBinding;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.TrueCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.filter.FilterOption;
import com.velrator.smc.tools.swcomponent.codegenerator.interrupt.IAllocatableInterruptSource;
import com.velrator.smc.tools.swcomponent.codegenerator.peripheral.AllocatablePeripheralSource;
import com.velrator.smc.tools.swcomponent.codegenerator.peripheral.PeripheralBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.AllocatablePinSource;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.PinBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.IAllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.tmr.TMRPlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.tmr.ip1.AbstractTMR;
import com.velrator.smc.tools.swcomponent.codegenerator.tmr.rx64m.ui.RX64MTMRCompositeSource;

import java.util.Collection;
import java.util.Locale;

/**
 * RX64MTMR : TMR stiching
 */
public class RX64MTMR extends AbstractTMR {

  /**
   * Last vector number found by a dynamic-interrupt lookup. It is cleared at the start of each lookup.
   */
  private String vectNumber;

  /**
   * Id, name and type are the same string; channel "3" gives "TMR3".
   */
  public String getId() {
    return "TMR" + getChannel(ChannelLevel.Level0);
  }

  public String getName() {
    return "TMR" + getChannel(ChannelLevel.Level0);
  }

  public String getType() {
    return "TMR" + getChannel(ChannelLevel.Level0);
  }

  @Override
  protected AbstractCompositeSource initializeComposite() {
    return new RX64MTMRCompositeSource(this);
  }

  @Override
  protected String getBindingId() {
    return Constants.BINDINGID;
  }

  @Override
  protected AllocatablePeripheralSource initializePeripherals() {

    String chanNo = getChannel(ChannelLevel.Level0);
    // Integer.parseInt throws NumberFormatException if the channel is not numeric; channel "0"
    // makes the second peripheral TMR1.
    int secChan = Integer.parseInt(chanNo) + 1;
    RX64MTMRFilter filter = ((RX64MTMRFilter) getAllocator().getContext()
        .getFilter());
    // Stops at the first CountMode option; if there is none, mode keeps the value it had before
    // this call.
    for (FilterOption opt : filter.getOptions()) {
      if (opt.getId().equals("CountMode")) {
        mode = opt.getSelection().getId();
        break;
      }

    }
    // mode is assigned before the parent builds its bindings.
    AllocatablePeripheralSource peripheralSource = super.initializePeripherals();
    // for 16 bit mode runs two channel
    if (mode.equals("16bitMode")) {
      // The upper channel is bound with sharing off and an always-true condition, so TMR0 in
      // 16-bit mode also claims TMR1.
      PeripheralBinding tmrSec = new PeripheralBinding();
      tmrSec.setId("TMR" + secChan);
      tmrSec.setPeripheralId("TMR" + secChan);
      tmrSec.setShare(false);
      TrueCondition tmrSecCon = new TrueCondition();
      tmrSec.setCondition(tmrSecCon);
      peripheralSource.addBinding(tmrSec);
    }

    return peripheralSource;
  }

  @Override
  protected void initializeTag(AllocatableTagSource tagSource,
      TagBinding binding) {

    // getMode runs before is8Bit and is16Bit are read.
    getMode();

    // The two mode tags are added only in their own mode and are never passed to super; every
    // other tag goes to super.initializeTag.
    if (binding.getId().equals("16bitMode")) {
      if (is16Bit) {
        tagSource.addBinding(binding);
      }
    } else
      if (binding.getId().equals("8bitMode")) {
      if (is8Bit) {
        tagSource.addBinding(binding);
      }
    } else {
      super.initializeTag(tagSource, binding);
    }

  }

  @Override
  protected void initializePin(AllocatablePinSource pinSource,
      PinBinding binding) {
    String chanNo = getChannel(ChannelLevel.Level0);
    getMode();

    // In 8-bit mode both helpers run, but each touches only channels of its own pair, so at most
    // one of them renames anything.
    if (is8Bit) {

      initializePinforlChannel01(binding, chanNo);
      initializePinforlChannel23(binding, chanNo);

    } else {
      // In 16-bit mode only channels 0 and 2 are renamed; channels 1 and 3 keep the generic names.
      if (is16Bit) {
        initializePinfor16bitChannel02(binding, chanNo);

      }
    }

    // The parent receives the binding after renaming, in every mode.
    super.initializePin(pinSource, binding);
  }

  /**
   * Renames the generic PinTMO0, PinTMCI0 and PinTMRI0 bindings to the channel's own functions,
   * e.g. PinTMCI0 on channel 1 becomes TMCI1; other channels and ids are left unchanged.
   */
  private void initializePinforlChannel01(PinBinding binding, String chanNo) {
    if ("0".equals(chanNo)) {

      if ("PinTMO0".equals(binding.getId())) {
        binding.setName("TMO0");
        binding.setFunctionId("TMO0");
      }
      if ("PinTMCI0".equals(binding.getId())) {
        binding.setName("TMCI0");
        binding.setFunctionId("TMCI0");
      }
      if ("PinTMRI0".equals(binding.getId())) {
        binding.setName("TMRI0");
        binding.setFunctionId("TMRI0");
      }
    } else if ("1".equals(chanNo)) {

      if ("PinTMO0".equals(binding.getId())) {
        binding.setName("TMO1");
        binding.setFunctionId("TMO1");
      }
      if ("PinTMCI0".equals(binding.getId())) {
        binding.setName("TMCI1");
        binding.setFunctionId("TMCI1");
      }
      if ("PinTMRI0".equals(binding.getId())) {
        binding.setName("TMRI1");
        binding.setFunctionId("TMRI1");
      }

    }
  }

  /**
   * Does the same renaming for channels 2 and 3, e.g. PinTMO0 on channel 3 becomes TMO3.
   */
  private void initializePinforlChannel23(PinBinding binding, String chanNo) {
    if ("2".equals(chanNo)) {
      if ("PinTMO0".equals(binding.getId())) {
        binding.setName("TMO2");
        binding.setFunctionId("TMO2");
      }
      if ("PinTMCI0".equals(binding.getId())) {
        binding.setName("TMCI2");
        binding.setFunctionId("TMCI2");
      }
      if ("PinTMRI0".equals(binding.getId())) {
        binding.setName("TMRI2");
        binding.setFunctionId("TMRI2");
      }
    } else if ("3".equals(chanNo)) {

      if ("PinTMO0".equals(binding.getId())) {
        binding.setName("TMO3");
        binding.setFunctionId("TMO3");
      }
      if ("PinTMCI0".equals(binding.getId())) {
        binding.setName("TMCI3");
        binding.setFunctionId("TMCI3");
      }
      if ("PinTMRI0".equals(binding.getId())) {
        binding.setName("TMRI3");
        binding.setFunctionId("TMRI3");
      }

    }
  }

  /**
   * In a 16-bit pair, the output and reset input come from the lower channel but the clock input
   * comes from the upper one: channel 0 gets TMO0, TMCI1 and TMRI0, and channel 2 gets TMO2, TMCI3
   * and TMRI2.
   */
  private void initializePinfor16bitChannel02(PinBinding binding, String chanNo) {
    if ("0".equals(chanNo)) {

      if ("PinTMO0".equals(binding.getId())) {
        binding.setName("TMO0");
        binding.setFunctionId("TMO0");
      }
      if ("PinTMCI0".equals(binding.getId())) {
        binding.setName("TMCI1");
        binding.setFunctionId("TMCI1");
      }
      if ("PinTMRI0".equals(binding.getId())) {
        binding.setName("TMRI0");
        binding.setFunctionId("TMRI0");
      }
    } else if ("2".equals(chanNo)) {

      if ("PinTMO0".equals(binding.getId())) {
        binding.setName("TMO2");
        binding.setFunctionId("TMO2");
      }
      if ("PinTMCI0".equals(binding.getId())) {
        binding.setName("TMCI3");
        binding.setFunctionId("TMCI3");
      }
      if ("PinTMRI0".equals(binding.getId())) {
        binding.setName("TMRI2");
        binding.setFunctionId("TMRI2");
      }

    }
  }

  /**
   * Maps a vector number to the register that selects its source: 128 to 143 gives SLIBXR and 144
   * to 207 gives SLIBR, so "150" gives SLIBR. Any other number, a null or a non-numeric string
   * gives an empty string, since Integer.parseInt throws NumberFormatException for each of these
   * and the catch absorbs it.
   */
  protected String checkVectNumberOfDynamicInterruptB(String vectNumber) {

    String registerName = "";
    Integer vectNo;
    try {
      vectNo = Integer.parseInt(vectNumber);
      if (128 <= vectNo && vectNo <= 143) {
        registerName = "SLIBXR";
      } else if (144 <= vectNo && vectNo <= 207) {
        registerName = "SLIBR";
      }
    } catch (NumberFormatException e) {
      // not a vector number: no selection register
    }

    return registerName;
  }

  /**
   * Scans every Dynamic interrupt entry, so the last match wins. With no match, null is
   * returned.
   */
  protected String getVectNumberOfDynamicInterrupt(String intName) {
    vectNumber = null;
    IInterruptInformationService interruptInfoService = TMRPlugin
        .getService(IInterruptInformationService.class);
    ISMCProject smcProject = getAllocator().getContext().getProject();
    IInterruptInformationServiceEntry intServiceEntry = interruptInfoService
        .getServiceEntry(smcProject);
    Collection<IInterruptInformation> interruptInfos = intServiceEntry
        .getInterrupts();

    // Every entry is cast to IRX600InterruptInformation, so the service must return only that
    // type, or a ClassCastException ends the scan.
    for (IInterruptInformation intItem : interruptInfos) {

      IRX600InterruptInformation intRX600Item = (IRX600InterruptInformation) intItem;
      if (intRX600Item.getType() == InterruptType.Dynamic) {
        // Non-dynamic entries are skipped and leave vectNumber untouched.
        vectNumber = getDynamicNumber(intName, intRX600Item);
      }
    }

    return vectNumber;
  }

  /**
   * Returns the number allocated to the first dynamic function whose id equals intName and whose
   * allocation is not null. With no match it returns the field unchanged, so a number found in an
   * earlier entry survives.
   */
  private String getDynamicNumber(String intName,
      IRX600InterruptInformation intRX600Item) {

    Collection<IRX600InterruptFunction> dynamicFuncs = intRX600Item
        .getDynamicFunctions();

    for (IRX600InterruptFunction funcItem : dynamicFuncs) {
      if (funcItem.getId().equals(intName) && funcItem.getAllocate() != null) {
        IInterruptInformation intInfo = funcItem.getAllocate();
        // Stored in the field as well as returned, so later entries without a match keep it.
        vectNumber = String.valueOf(intInfo.getNumber());
        break;
      }
    }

    return vectNumber;

  }

  protected void refreshDynamicATag(IAllocatableTagSource tags,
      IAllocatableOptionSource options) {
    // Both lookups expect these ids to exist and the option's selection to be an IDynamicItem.
    TagBinding compareMatchATag = (TagBinding) tags
        .getTag("BindingMatchAValue");

    IDynamicItem item = (IDynamicItem) options
        .getOption("CompareMatchAValue").getSelection();
    long value = item.getValue();

    // Uses two hex digits in 8-bit mode and four in 16-bit mode, so 200 gives C8 or 00C8. The
    // width is only a minimum, so 0x1FF stays 1FF. With neither flag set, the tag gets null.
    String compareAregValue = null;
    if (is8Bit) {
      compareAregValue = String.format(Locale.ENGLISH, "%02X", value);
    } else if (is16Bit) {
      compareAregValue = String.format(Locale.ENGLISH, "%04X", value);
    }

    compareMatchATag.setValue(compareAregValue);

  }

  protected void refreshDynamicBTag(IAllocatableTagSource tags,
      IAllocatableOptionSource options) {
    TagBinding compareMatchBTag = (TagBinding) tags
        .getTag("BindingMatchBValue");

    IDynamicItem item = (IDynamicItem) options
        .getOption("CompareMatchBValue").getSelection();
    // Formatted as in refreshDynamicATag, e.g. 10 gives 0A in 8-bit mode or 000A in 16-bit mode.
    long value = item.getValue();
    String compareBregValue = null;
    if (is8Bit) {
      compareBregValue = String.format(Locale.ENGLISH, "%02X", value);
    } else if (is16Bit) {
      compareBregValue = String.format(Locale.ENGLISH, "%04X", value);
    }

    compareMatchBTag.setValue(compareBregValue);
  }

  @Override
  protected void initializeCode(AllocatableCodeSource codeSource) {

    // Tags are filled before any code object is added, so each template is attached after its
    // values are prepared.
    tagInfoPrepare();

    // Head file
    ICode code = new ConfigurationCHeadCode(this);
    // Header, body and user code are added in this order from the RX64M template folder, one code
    // object each.
    code.setTempleate(TMRPlugin.getEntry("resource/template/RX64M/tmr.h"));
    codeSource.addCode(code);

    // Main Code
    code = new ConfigurationCBodyCode(this);
    code.setTempleate(TMRPlugin.getEntry("resource/template/RX64M/tmr.c"));
    codeSource.addCode(code);

    // Interrupt Code
    code = new ConfigurationCUserCode(this);
    code.setTempleate(TMRPlugin.getEntry("resource/template/RX64M/tmr_user.c"));
    codeSource.addCode(code);

  }

  protected void tagInfoPrepare() {

    IAllocatableTagSource tags = getAdapter(IAllocatableTagSource.class);
    IAllocatableOptionSource options = getAdapter(IAllocatableOptionSource.class);


    // getMode runs before the refresh methods read is8Bit and is16Bit.
    getMode();

    // COMPARE MATCH A
    refreshDynamicATag(tags, options);

    // COMPARE MATCH B
    refreshDynamicBTag(tags, options);

    // CMIA
    IAllocatableInterruptSource interrupts = getAdapter(IAllocatableInterruptSource.class);

    // The binding's function id is resolved to its allocated dynamic vector number; a vector of
    // 150 sets VECT_CMIANo to "150" and tagSLIBR_CMIA to SLIBR.
    IInterruptBinding interruptCMIA = interrupts.getBinding("CMIA");
    String intName = interruptCMIA.getFunctionId();
    String vectCMIA = getVectNumberOfDynamicInterrupt(intName);

    IAllocatableTagSource tagsCMIA = getAdapter(IAllocatableTagSource.class);
    TagBinding tagCMIA = (TagBinding) tagsCMIA.getTag("VECT_CMIANo");
    tagCMIA.setValue(vectCMIA);

    TagBinding tagIntBofCMIA = (TagBinding) tagsCMIA.getTag("tagSLIBR_CMIA");
    // If no vector was found, the vector tag gets null and the register tag gets an empty string.
    tagIntBofCMIA.setValue(checkVectNumberOfDynamicInterruptB(vectCMIA));

    // CMIB
    IInterruptBinding interruptCMIB = interrupts.getBinding("CMIB");
    intName = interruptCMIB.getFunctionId();
    String vectCMIB = getVectNumberOfDynamicInterrupt(intName);

    IAllocatableTagSource tagsCMIB = getAdapter(IAllocatableTagSource.class);
    TagBinding tagCMIB = (TagBinding) tagsCMIB.getTag("VECT_CMIBNo");
    tagCMIB.setValue(vectCMIB);

    TagBinding tagIntBofCMIB = (TagBinding) tagsCMIB.getTag("tagSLIBR_CMIB");
    tagIntBofCMIB.setValue(checkVectNumberOfDynamicInterruptB(vectCMIB));

    // OVI
    IInterruptBinding interruptOVI = interrupts.getBinding("OVI");
    intName = interruptOVI.getFunctionId();
    String vectOVI = getVectNumberOfDynamicInterrupt(intName);

    IAllocatableTagSource tagsOVI = getAdapter(IAllocatableTagSource.class);
    TagBinding tagOVI = (TagBinding) tagsOVI.getTag("VECT_OVINo");
    tagOVI.setValue(vectOVI);

    TagBinding tagIntBofOVI = (TagBinding) tagsOVI.getTag("tagSLIBR_OVI");
    tagIntBofOVI.setValue(checkVectNumberOfDynamicInterruptB(vectOVI));
  }

}
