/*
 * Defines one ADCA virtual channel for this device family and hides the settings that the chosen
 * chip cannot use. initialize installs a VirChanEnableCondition and then fills phyChansMasked from
 * the platform's pin count and package path. Later, initializeOptions uses the same cached
 * platform, the Level0 unit string and the pin count to mask option items, and finally hides each
 * physicalChanSelect item whose id is in phyChansMasked. Mask specs are strings such as
 * "8-15##4-19", which setPhyChansMasked and parserPhyChannel expand into item ids.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.f1kms1s4;

import com.velrator.smc.service.platform.IPlatform;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.ADCAUtility;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.f1kms1s4.ui.S1S4ADCAVirtualChannelSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.ip1.AbstractADCAVirtualChannel;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.ip1.MessagesIP1;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.ip1.VirChanEnableCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Item;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;

import java.util.HashSet;
import java.util.Set;

public class S1S4ADCAVirtualChannel extends AbstractADCAVirtualChannel {
  private int channel;
  /**
   * scanGrpCount and virChanCount are used only to build the enable condition.
   */
  private int scanGrpCount;
  private int virChanCount;

  /**
   * Looked up through ADCAUtility by whichever of initialVariable or initializeOptions runs first,
   * then reused by the other.
   */
  private IPlatform platform;

  public S1S4ADCAVirtualChannel(int channel, int scanGrpCount, int virChanCount) {
    this.channel = channel;
    this.scanGrpCount = scanGrpCount;
    this.virChanCount = virChanCount;
  }

  @Override
  public void initialize(Allocatable parent, Allocator allocator) {
    super.initialize(parent, allocator);

    // The condition receives the channel and the scan group count, plus the bounds 0 and
    // virChanCount - 1.
    setCondition(new VirChanEnableCondition(channel, scanGrpCount, 0, virChanCount - 1));

    // Fills phyChansMasked, which initializeOptions reads when it masks physical channel items.
    initialVariable();
  }

  /**
   * Holds ids such as ADCAnI8 or ADCAnI4S; because it is a set, overlapping ranges add each id
   * only once.
   */
  private Set<String> phyChansMasked = new HashSet<String>();

  // Collects the physical channels that are unavailable for this package and pin count
  private void initialVariable() {
    if (platform == null) {
      platform = ADCAUtility.getPlatform(this);
    }
    int pinCount = platform.getPinCount();
    String packagePath = platform.getProperty("PackagePath");

    if ("0".equals(this.getChannel(ChannelLevel.Level0))) {
      if (packagePath.contains("RH850F1KMS1")) {
        // Pin counts other than 48, 64 and 80 leave the set empty for this package.
        switch (pinCount) {
          case 48:
            this.setPhyChansMasked("8-15##4-19");
            break;
          case 64:
            this.setPhyChansMasked("10-15##11-19");
            break;
          case 80:
            this.setPhyChansMasked("11-15##14-19");
            break;
        }
      } else if (packagePath.contains("RH850F1KMS4") || packagePath.contains("RH850F1KMS2")) {
        if (pinCount == 100) {
          // The empty part before ## masks no ADCAnI channels, so only ADCAnI0S, ADCAnI1S,
          // ADCAnI12S and ADCAnI13S are hidden.
          this.setPhyChansMasked("##0-1,12-13");
        } else {
          this.setPhyChansMasked("##12-13");
        }
      }
    } else if ("1".equals(this.getChannel(ChannelLevel.Level0))) {
      if (packagePath.contains("RH850F1KMS4") || packagePath.contains("RH850F1KMS2")) {
        if (pinCount == 144) {
          this.setPhyChansMasked("8-15##4-19");
        } else if (pinCount == 176) {
          this.setPhyChansMasked("##8-19");
        }
      }
    }
  }

  // Format: "<ADCAnI ranges>##<ADCAnIS ranges>", ranges as "a-b" separated by ","
  private void setPhyChansMasked(String phyChans) {
    if (phyChans == null) {
      return;
    }

    String split = "##";

    // Example: "8-15##4-19" splits into "8-15" and "4-19", giving ADCAnI8 to ADCAnI15 and ADCAnI4S
    // to ADCAnI19S.
    String[] attributes = phyChans.trim().split(split);

    // More than one ## yields over two parts, and the whole spec is ignored.
    if (attributes.length > 2) {
      return;
    }

    String adcanim = "ADCAnI[#m]";
    String adcanims = "ADCAnI[#m]S";

    parserPhyChannel(attributes[0], adcanim);
    parserPhyChannel(attributes[1], adcanims);
  }

  private void parserPhyChannel(String attribute, String id) {
    if (attribute == null || attribute.isEmpty()) {
      return;
    }
    String split = ",";
    // A comma list recurses once per range, so "0-1,12-13" adds 0, 1, 12 and 13.
    if (attribute.contains(split)) {
      String attributes[] = attribute.split(split);
      for (String string : attributes) {
        this.parserPhyChannel(string, id);
      }
      return;
    }
    String numbers[] = attribute.split("-");
    int start = Integer.parseInt(numbers[0]);
    int end = Integer.parseInt(numbers[1]);

    // Both ends are inclusive; a start above the end adds nothing.
    for (; start <= end; start++) {
      phyChansMasked.add(id.replace("[#m]", Integer.toString(start)));
    }
  }

 
  /**
   * Masks the SelfDiagnosticChanSelect items ANIn<from> to ANIn<to>, zero-padded to two digits, so
   * 8 to 15 gives ANIn08 to ANIn15; negative or reversed bounds do nothing.
   */
  private void maskSelfDiagnosticChan(AllocatableOptionSource optionSource, int from, int to) {
    if (from < 0 || to < 0 || from > to) {
      return;
    }

    for (int idx = from; idx <= to; idx++) {
      String itemId = "ANIn" + String.format(String.format("%02d", idx));
      optionSource.getAnyOption("SelfDiagnosticChanSelect").getAnyItem(itemId)
          .setMasked(true);
    }
  }

  @Override
  protected AllocatableOptionSource initializeOptions() {
    AllocatableOptionSource optionSource = super.initializeOptions();


    String uc = this.getChannel(ChannelLevel.Level0);
    if (platform == null) {
      platform = ADCAUtility.getPlatform(this);
    }
    int pinCount = platform.getPinCount();
       

    // Units other than "0" lose the self-diagnosis conversion type and the three MPX options. Unit
    // "0" keeps them, except on 48- and 64-pin chips, where the conversion type is hidden.
    if (!uc.equals("0")) {
      optionSource.getAnyOption("selfDiagnosisConversionType").setMasked(true);
      optionSource.getAnyOption("mpxEnable").setMasked(true);
      optionSource.getAnyOption("mpxValueSetting").setMasked(true);
      optionSource.getAnyOption("mpxTimeSelect").setMasked(true);
    } else {
      if (pinCount == 48 || pinCount == 64) {
        optionSource.getAnyOption("selfDiagnosisConversionType").setMasked(true);
      }
    }

    // Hides the self-diagnostic channels for the pin count: ANIn08-15 at 48 pins, ANIn10-15 at 64
    // pins and ANIn11-15 at 80 pins; at 144 pins, ANIn10-15 are hidden only for unit "1".
    if (pinCount == 48) {
      maskSelfDiagnosticChan(optionSource, 8, 15);
    } else if (pinCount == 64) {
      maskSelfDiagnosticChan(optionSource, 10, 15);
    } else if (pinCount == 80) {
      maskSelfDiagnosticChan(optionSource, 11, 15);
    } else if (pinCount == 144 && uc.equals("1")) {
      maskSelfDiagnosticChan(optionSource, 10, 15);
    }

    // There is nothing to hide when initialVariable matched no package and pin count case.
    if (this.phyChansMasked.isEmpty()) {
      return optionSource;
    }
    Option phyChanOption = optionSource.getOption("physicalChanSelect");

    for (IItem phyChan : phyChanOption.getItems()) {
      if (!this.phyChansMasked.contains(phyChan.getId())) {
        continue;
      }
      ((Item) phyChan).setMasked(true);
    }
    return optionSource;

  }

  protected String getBindingId() {
    return "com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.f1km.virtual.bindings";
  }

  public String getId() {
    return "ADCA_VIRTUAL_CHANNEL[#m]".replace("[#m]", this.getChannel(ChannelLevel.Level1));
  }

  public String getName() {
    return MessagesIP1.virtualChannelItem.replace("[#m]", this.getChannel(ChannelLevel.Level1));
  }

  @Override
  protected AbstractCompositeSource initializeComposite() {
    return new S1S4ADCAVirtualChannelSource(this);
  }

}
