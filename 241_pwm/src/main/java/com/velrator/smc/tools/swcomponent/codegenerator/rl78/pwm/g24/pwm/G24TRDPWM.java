/*
 * Defines the TRD PWM mode for one allocated unit string, wiring up its settings panel, three code
 * templates, problem checker, peripheral bindings and option masks. Id and name both come from the
 * level-0 channel, so unit "0" appears as TRD0. initializeOptionSource first lets the parent build
 * the options, then masks entries that do not fit the unit or pin count, and attaches
 * G24TRDClockActualCalculator to the clock items. It also replaces the inherited clock-effect
 * socket with a string socket defaulting to "fCLK", which that calculator reads.
 * initializePeripheral keeps either the per-unit bindings or TRDper, depending on whether the unit
 * string is "01".
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.g24.pwm;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.InputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.ValueType;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.InputSocketIssueChecker;
import com.velrator.smc.tools.swcomponent.codegenerator.peripheral.AllocatablePeripheralSource;
import com.velrator.smc.tools.swcomponent.codegenerator.peripheral.PeripheralBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.problem.AbstractAllocatableProblemChecker;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.PWMUtility;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.g24.G24TRDPWMConfigCBodyCode;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.g24.G24TRDPWMConfigCHeadCode;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.g24.pwm.ui.G24PWMCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip2.pwm.AbstractPWMMode;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip2.pwm.PWMMessages;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Item;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;

import java.util.Arrays;
import java.util.List;

public class G24TRDPWM extends AbstractPWMMode
{
  @Override
  protected AbstractCompositeSource initializeComposite()
  {
    return new G24PWMCompositeSource(this);
  }

  @Override
  public String getId()
  {
    return "TRD" + getAllocator().getChannelLevel0();
  }

  @Override
  public String getName()
  {
    return "TRD" + getAllocator().getChannelLevel0();
  }

  @Override
  public String getType()
  {
    return "TRD";
  }

  @Override
  protected void initializeCode(AllocatableCodeSource codeSource)
  {
    // Three code objects are each given their template from the PWM bundle before being added: the
    // G24-specific head and body generators for trd.h and trd.c, then the generic user code for
    // trd_user.c.
    ICode code = new G24TRDPWMConfigCHeadCode(this);
    code.setTempleate(PWMUtility.getBundle().getEntry("resource/template/RL78G24/PWM/trd.h"));
    codeSource.addCode(code);
    code = new G24TRDPWMConfigCBodyCode(this);
    code.setTempleate(PWMUtility.getBundle().getEntry("resource/template/RL78G24/PWM/trd.c"));
    codeSource.addCode(code);
    code = new ConfigurationCUserCode(this);
    code.setTempleate(PWMUtility.getBundle().getEntry("resource/template/RL78G24/PWM/trd_user.c"));
    codeSource.addCode(code);
  }

  @Override
  protected AbstractAllocatableProblemChecker initializeProblemChecker()
  {
    return new PWMAllocatableProblemChecker(this);
  }


  @Override
  protected void initializeOptionSource(AllocatableOptionSource optionSource)
  {
    super.initializeOptionSource(optionSource);
    String trdunit = getAllocator().getChannelLevel0();
    // Unit "0" hides the options carrying unit 1's digit, and unit "1" hides those carrying unit
    // 0's digit, so a single unit shows only its own outputs, duties, levels, cutoffs and
    // interrupts.
    String[] channel0MaskOptions = { "TRDGRC1Select", "TRDGRD1Select", "TRDIOB1Output", "TRDIOC1Output", "TRDIOD1Output", "TRDIOB1Duty", "TRDIOC1Duty", "TRDIOD1Duty", "TRDIOB1odt", "TRDIOC1odt", "TRDIOD1odt", "TRDIOB1InitialLevel", "TRDIOC1InitialLevel", "TRDIOD1InitialLevel", "TRDIOB1ActiveLevel", "TRDIOC1ActiveLevel", "TRDIOD1ActiveLevel", "TRDIOD1psm", "TRDIOB1Cutoff", "TRDIOC1Cutoff", "TRDIOD1Cutoff", "interruptCompareA1", "interruptCompareB1", "interruptCompareC1", "interruptCompareD1", "interruptOverflow1", "INTTRD1Priority" };
    String[] channel1MaskOptions = { "TRDGRC0Select", "TRDGRD0Select", "TRDIOB0Output", "TRDIOC0Output", "TRDIOD0Output", "TRDIOB0Duty", "TRDIOC0Duty", "TRDIOD0Duty", "TRDIOB0odt", "TRDIOC0odt", "TRDIOD0odt", "TRDIOB0InitialLevel", "TRDIOC0InitialLevel", "TRDIOD0InitialLevel", "TRDIOB0ActiveLevel", "TRDIOC0ActiveLevel", "TRDIOD0ActiveLevel", "TRDIOD0psm", "TRDIOB0Cutoff", "TRDIOC0Cutoff", "TRDIOD0Cutoff", "interruptCompareA0", "interruptCompareB0", "interruptCompareC0", "interruptCompareD0", "interruptOverflow0", "INTTRD0Priority" };
    String[] g24MaskOptions = { "TRDIOB0odt", "TRDIOC0odt", "TRDIOD0odt", "TRDIOB1odt", "TRDIOC1odt", "TRDIOD1odt", "TRDIOC0psm", "TRDIOD0psm", "TRDIOD1psm" };
    // These odt and psm options are masked for every unit value, including "01".
    maskOptionFromIDList(optionSource, Arrays.asList(g24MaskOptions));
    if (trdunit.equals("0"))
    {
      maskOptionFromIDList(optionSource, Arrays.asList(channel0MaskOptions));
    }
    else if (trdunit.equals("1"))
    {
      maskOptionFromIDList(optionSource, Arrays.asList(channel1MaskOptions));
    } 
    else if (trdunit.equals("01"))
      {
        // With both units allocated, nothing unit-specific is masked, and the count0Operation item
        // names get their [#n0] placeholder replaced with 0.
        optionSource.getOption("count0Operation").getItem("stop").setName(PWMMessages.count0Operationstop.replace("[#n0]", "0"));
        optionSource.getOption("count0Operation").getItem("continue").setName(PWMMessages.count0Operationcontinue.replace("[#n0]", "0"));
      }
    // On a 20-pin package the external "input" clock choice is masked.
    if (PWMUtility.getPinCounts(getProject()).intValue() == 20)
    {
      optionSource.getOption("clockSource").getItem("input").setMasked(true);
    } 
    // Every clockSource item except "input" gets its own new calculator instance, so each one
    // keeps its own itemID and divider.
    updateClockSourceCalculator(optionSource);

    // The inherited socket keyed fclkClock is masked rather than removed, and a string socket
    // keyed "string" plus that key is added in its place. The calculator's calculateInput and
    // getError read the new socket.
    optionSource.getInputSocket(G24TRDPWMConstants.SOCKET_CLOCK_EFFECT).setMasked(true);
    optionSource.addInputSocket(createSocketClockEffect());
  }
  
  protected InputSocket createSocketClockEffect()
  {
    InputSocket inputSocket = new InputSocket();
    inputSocket.setKey(G24TRDPWMConstants.SOCKET_G24_FLCK_CLOCK);
    inputSocket.setValueType(ValueType.String);
    inputSocket.setIssueChecker(new InputSocketIssueChecker());
    inputSocket.setDefaultValue("fCLK");
    return inputSocket;
  }

  private void maskOptionFromIDList(AllocatableOptionSource optionSource, List<String> idList)
    {
    for (String optionID : idList)
    {
      // Ids with no matching option are skipped, so the lists may name options that this unit's
      // source does not define.
      Option option = optionSource.getOption(optionID);
      if (option != null)
        option.setMasked(true);
    }
  }

  private void updateClockSourceCalculator(AllocatableOptionSource optionSource)
  {
    Option optClock = optionSource.getOption("clockSource");
    for (Item item : optClock.getAnyItems())
    {
      if (!item.getId().equals("input"))
      {
        item.setValueCalculator(new G24TRDClockActualCalculator());
      }
    }
  }

  @Override
	protected void initializePeripheral(AllocatablePeripheralSource peripheralSource, PeripheralBinding binding)
	{
		// If there are two units (TRD0 and TRD1) configured, remove the TRDper peripheral otherwise TRD0 and TRD1 peripheral
		String unit = getChannel(ChannelLevel.Level0);
		// Bindings whose id is none of TRDper, TRD0 or TRD1 reach addBinding in both branches,
		// since an early return is the only way a binding is left out.
		if (unit.contentEquals("01"))
		{
			if (binding.getId().equals("TRDper"))
			{
				return;
			}
		}
		else
		{
			if (binding.getId().equals("TRD0") || binding.getId().equals("TRD1"))
			{
				return;
			}
		}

		peripheralSource.addBinding(binding);
	}

  @Override
  protected String getBindingId()
  {
    return G24TRDPWMConstants.G24PWMID;
  }

}
