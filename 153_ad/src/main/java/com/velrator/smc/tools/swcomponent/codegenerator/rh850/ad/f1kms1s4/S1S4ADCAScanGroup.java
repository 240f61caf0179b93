/*
 * Defines one ADCA scan group for this device family. Its id, display name, binding id and UI
 * composite are derived from its Level1 channel. It is enabled through a ScanGrpEnableCondition
 * built from the constructor's channel. When its option source is built, it hides the trigger
 * input items that belong to the other unit, which it chooses from the Level0 channel.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.f1kms1s4;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.f1kms1s4.ui.S1S4ADCAScanGroupSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.ip1.AbstractADCAScanGroup;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.ip1.MessagesIP1;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.ip1.ScanGrpEnableCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Item;

import java.util.Arrays;
import java.util.List;

public class S1S4ADCAScanGroup extends AbstractADCAScanGroup {

  /**
   * Channel number passed to the enable condition; it is set once in the constructor.
   */
  private int channel;

  public S1S4ADCAScanGroup(int channel) {
    this.channel = channel;
  }

  @Override
  public void initialize(Allocatable parent, Allocator allocator) {
    super.initialize(parent, allocator);

    setCondition(new ScanGrpEnableCondition(channel));

  }


  protected String getBindingId() {
    return "com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.f1km.scan.bindings";
  }

  public String getId() {
    // [#m] is replaced by the Level1 channel, so Level1 "2" gives "Scan group 2"; getName does the
    // same with the localized tab label.
    return "Scan group [#m]".replace("[#m]", this.getChannel(ChannelLevel.Level1));
  }

  public String getName() {
    return MessagesIP1.scanGroupTab.replace("[#m]", this.getChannel(ChannelLevel.Level1));
  }

  @Override
  protected AbstractCompositeSource initializeComposite() {
    return new S1S4ADCAScanGroupSource(this);
  }

  /**
   * Item ids in the triggerInputSignal option; they are masked when the unit is anything other
   * than "0".
   */
  private static final String triggerSignals0[] = { "INTTAUJ0I3", "INTTAUD0I7", "INTTAUD0I15",
      "SEQADTRG", "INTENCA0I1", "TAPATADOUT0", "TAPATADOUT1","ADOPAmADCATTIN00", "INTTAUJ2I3" };
  /**
   * Masked instead when the unit is "0".
   */
  private static final String triggerSignals1[] = { "INTTAUJ1I3", "INTTAUB0I7", "INTTAUB0I15",
      "INTTAUJ3I3"};

  @Override
  protected void initializeOptionSource(AllocatableOptionSource optionSource) {
    super.initializeOptionSource(optionSource);

    // Unit 0 masks unit 1's trigger signals and vice versa
    String uc = this.getChannel(ChannelLevel.Level0);
    List<String> triggerSignalsMasked = null;
    // Any unit string other than "0", null included, goes to the else branch and masks the first
    // list.
    if ("0".equals(uc)) {
      triggerSignalsMasked = Arrays.asList(triggerSignals1);
    } else {
      triggerSignalsMasked = Arrays.asList(triggerSignals0);
    }

    IOption triggerSignalOpt = optionSource.getOption("triggerInputSignal");

    for (String triggerSignal : triggerSignalsMasked) {
      // Ids that the option does not contain return null and are skipped, so a list may name
      // signals that an option does not offer.
      Item triggerSignalItem = (Item) triggerSignalOpt.getItem(triggerSignal);
      if (triggerSignalItem != null) {
        triggerSignalItem.setMasked(true);
      }
    }
  }

}
