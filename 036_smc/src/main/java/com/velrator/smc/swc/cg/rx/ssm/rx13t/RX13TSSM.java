/*
 * Adapts the RX24T single-scan-mode A/D component to the RX13T device by overriding hooks of its
 * parent class. After the parent initializes, it swaps in RX13T trigger lists. It masks options
 * the device lacks: some channel options, the reference voltage options, some amplifier gains and
 * the larger-sampling option, plus the ADST pin and ANx05–ANx07 on 32-pin packages. It also sets
 * default sampling times, drops tags and pin bindings that match masked features, and registers
 * three code templates from the RX13T resource folder. The inherited pinCount field decides the
 * package-dependent branches.
 */
package com.velrator.smc.swc.cg.rx.ssm.rx13t;

import com.velrator.smc.swc.cg.rx.ssm.ip5.ConvertTimeCalculatorRX13T;
import com.velrator.smc.swc.cg.rx.ssm.rx13t.ui.RX13TSSMCompositeSource;
import com.velrator.smc.swc.cg.rx.ssm.rx24t.RX24TSSM;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.AllocatablePinSource;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.PinBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.codegenerator.singlescanmode.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.singlescanmode.SinglescanmodePlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;

public class RX13TSSM extends RX24TSSM
{
  /**
   * The three trigger arrays are parallel, and index i of each must describe the same trigger, so
   * all three must stay at ten entries in the same order. For example, index 8 pairs label
   * itemTRG4ANorTRG4BN with value "TRG4ANorTRG4BN" and tag "_0B00_AD_TRSA_TRG4AN_TRG4BN".
   */
  private String[] triggerItemsRX13T = { Messages.itemTRGA0N, Messages.itemTRGA1N, Messages.itemTRGA2N, Messages.itemTRGA3N,
      Messages.itemTRGA4N, Messages.itemTRG0N, Messages.itemTRG4AN, Messages.itemTRG4BN, Messages.itemTRG4ANorTRG4BN, Messages.itemTRG4ABN };
  private String[] triggerValsRX13T = { "TRGA0N", "TRGA1N", "TRGA2N", "TRGA3N", "TRGA4N", "TRG0N", "TRG4AN", "TRG4BN", "TRG4ANorTRG4BN", "TRG4ABN" };
  private String[] triggerTagRX13T = { "_0100_AD_TRSA_TRGA0N", "_0200_AD_TRSA_TRGA1N", "_0300_AD_TRSA_TRGA2N", "_0400_AD_TRSA_TRGA3N",
      "_0500_AD_TRSA_TRGA4N", "_0800_AD_TRSA_TRG0N", "_0900_AD_TRSA_TRG4AN", "_0A00_AD_TRSA_TRG4BN", "_0B00_AD_TRSA_TRG4AN_TRG4BN", "_0C00_AD_TRSA_TRG4ABN" };

  /**
   * Channel options passed to maskANOptions whenever maskDiffChanOptions runs, whatever the pin
   * count.
   */
  protected String[] ch0MaskList = { "ANx08", "ANx09", "ANx10", "ANx11", "ANx16", "ANx17" };
  /**
   * Masked in addition to ch0MaskList only when pinCount is "32".
   */
  protected String[] rx13tANMskLst32pin = { "ANx05", "ANx06", "ANx07" };
  /**
   * Serves two purposes: it lists the items masked in AmpGain0–2, and cutTag matches it by
   * substring to drop tags, so changing an entry affects both.
   */
  protected String[] gainMskLst = { "3_636", "4_000", "4_444", "6_667", "13_333" };

  @Override
    protected AbstractCompositeSource initializeComposite()
    {
      return new RX13TSSMCompositeSource(this);
    }

  @Override
    public void initialize(Allocatable parent, Allocator allocator)
    {
      // The trigger assignments come after super.initialize, so they replace any trigger arrays
      // the parent set.
      super.initialize(parent, allocator);
      //RX13T trigger is different with RX24T.
      triggerVals = triggerValsRX13T;
      triggerItems = triggerItemsRX13T;
      triggerTag = triggerTagRX13T;
    }

  @Override
    protected void setLargerSamplingName(AllocatableOptionSource optionSource)
    {
      // The larger-sampling option is masked outright rather than renamed.
      Option ihasOption = optionSource.getOption("ANLarger_Sampling");
      ihasOption.setMasked(true);
    }

  @Override
    protected void maskDiffChanOptions(AllocatableOptionSource optionSource)
    {
      maskANOptions( optionSource, ch0MaskList );

      // Setting both the default and the current input makes the option start at, and reset to,
      // the same value: 0.812 for DSH and 0.406 for ANx00–ANx04.
      Option option = optionSource.getOption("DSH_Sampling");
      option.getItem("DSH_Sampling").setDefaultInput( "0.812" );
      option.getItem("DSH_Sampling").setInput( "0.812" );
      option = optionSource.getOption("ANx00_Sampling");
      option.getItem("ANx00_Sampling").setDefaultInput( "0.406" );
      option.getItem("ANx00_Sampling").setInput( "0.406" );
      option = optionSource.getOption("ANx01_Sampling");
      option.getItem("ANx01_Sampling").setDefaultInput( "0.406" );
      option.getItem("ANx01_Sampling").setInput( "0.406" );
      option = optionSource.getOption("ANx02_Sampling");
      option.getItem("ANx02_Sampling").setDefaultInput( "0.406" );
      option.getItem("ANx02_Sampling").setInput( "0.406" );
      option = optionSource.getOption("ANx03_Sampling");
      option.getItem("ANx03_Sampling").setDefaultInput( "0.406" );
      option.getItem("ANx03_Sampling").setInput( "0.406" );
      option = optionSource.getOption("ANx04_Sampling");
      option.getItem("ANx04_Sampling").setDefaultInput( "0.406" );
      option.getItem("ANx04_Sampling").setInput( "0.406" );
      // The string comparison is null-tolerant, so a null or any value other than "32" takes the
      // else branch and keeps ANx05–ANx07 with 0.406 defaults.
      if( "32".equals( pinCount ) ) {
        option = optionSource.getOption("ADSTpin");
        option.setMasked(true);
        maskANOptions( optionSource, rx13tANMskLst32pin );
      }else{
        option = optionSource.getOption("ANx05_Sampling");
        option.getItem("ANx05_Sampling").setDefaultInput( "0.406" );
        option.getItem("ANx05_Sampling").setInput( "0.406" );
        option = optionSource.getOption("ANx06_Sampling");
        option.getItem("ANx06_Sampling").setDefaultInput( "0.406" );
        option.getItem("ANx06_Sampling").setInput( "0.406" );
        option = optionSource.getOption("ANx07_Sampling");
        option.getItem("ANx07_Sampling").setDefaultInput( "0.406" );
        option.getItem("ANx07_Sampling").setInput( "0.406" );
      }

      option = optionSource.getOption("DataAligh");
      // The option ID "DataAligh" is used as spelled; only its "Right" item gets the RX13T
      // conversion-time calculator.
      option.getItem("Right").setValueCalculator(new ConvertTimeCalculatorRX13T());
    }

  @Override
    protected void maskRX24TOptions(AllocatableOptionSource optionSource)
    {
      // refVoltMaskList is inherited; the same gain list is masked on all three amplifier options.
      maskInvalidOptions( optionSource, refVoltMaskList );
      maskOptItems( optionSource.getOption("AmpGain0"), gainMskLst );
      maskOptItems( optionSource.getOption("AmpGain1"), gainMskLst );
      maskOptItems( optionSource.getOption("AmpGain2"), gainMskLst );
    }

  @Override
    protected boolean cutTag(TagBinding binding)
    {
      // Returns true as soon as the binding ID contains any gain string. For example, an ID ending
      // "_13_333" matches "13_333" and is cut, and an ID containing none of the five strings is
      // kept.
      boolean cut = false;
      String bindingId = binding.getId();

      if(gainMskLst != null){
        for (String gaintag : gainMskLst) {
          if(bindingId.contains(gaintag)){
            cut = true;
            break;
          }
        }
      }
      return cut;
    }

  @Override
    protected void initializePin(AllocatablePinSource pinSource,
        PinBinding binding) {
      // PinPGAVSS is never added, and ADST pins are left out only on 32-pin packages, matching the
      // ADSTpin option that is masked there.
      if (!"PinPGAVSS".equals(binding.getId())) {
        if (!"32".equals(pinCount) || !binding.getId().contains("ADST")) {
          pinSource.addBinding(binding);
        }
      }
    }

  @Override
    protected void initializeCode(AllocatableCodeSource codeSource) {
      ICode code = new ConfigurationCHeadCode(this);
      // Refreshes the PGA wait-time tag before the header template is registered.
      refreshPGAWaitTimeTag();
      code.setTempleate(SinglescanmodePlugin.getEntry("resource/template/RX13T/s12ad.h"));
      codeSource.addCode(code);
      code = new ConfigurationCBodyCode(this);
      code.setTempleate(SinglescanmodePlugin.getEntry("resource/template/RX13T/s12ad.c"));
      codeSource.addCode(code);
      code = new ConfigurationCUserCode(this);
      code.setTempleate(SinglescanmodePlugin.getEntry("resource/template/RX13T/s12ad_user.c"));
      codeSource.addCode(code);
    }

  @Override
    protected void setSDFVoltItemName(AllocatableOptionSource optionSource)
    {
      Option sdfVoltOpt = optionSource.getOption("SDFVolt");
      // Only the display names of the two SDFVolt items change; their IDs stay the same.
      sdfVoltOpt.getItem("VREFH01_2").setName("AVCC0 x 1/2");
      sdfVoltOpt.getItem("VREFH0").setName("AVCC0");
    }
}
