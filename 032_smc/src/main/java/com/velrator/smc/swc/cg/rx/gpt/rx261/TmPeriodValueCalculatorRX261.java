package com.velrator.smc.swc.cg.rx.gpt.rx261;

import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.filter.AbstractFilter;
import com.velrator.smc.tools.swcomponent.codegenerator.filter.FilterOption;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.DoubleFormatIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.IntegerFormatIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.OutRangeIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.RangeInformation;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 * The class to compute value, valid range, register value of timer period
 * for RX261
 */
public class TmPeriodValueCalculatorRX261 extends AbstractItemValueCalculator {
  /* The input count clock */
  protected IInputSocket inputCClock;
  /* The option clock source */
  protected IOption optCLKSRC;
  /* The option unit */
  protected IOption optUNIT;
  /* the Decimal Format  */
  protected DecimalFormat df = new DecimalFormat("0.000",
      new DecimalFormatSymbols(Locale.ENGLISH));
  /* GPT frequency */
  protected double gptClk;
  /* min value for Timer Period */
  protected double min;
  /* max value for Timer Period */
  protected double max;
  /* max register value for Timer Period */
  protected long maxPeriod;
  /* GPT mode */
  protected String gptMode;

  /**
   * register the calculate trigger
   */
  @Override
  protected void registerCalculateTriggers() {
    // call the method in AbstractItemValueCalculator () to base register the
    // calculate trigger
    super.registerCalculateTriggers();
    // get the current AllocatalbeOptionSource from the option.
    IAllocatableOptionSource source =
        getItem().getOption().getPeers();
    // get the current AbstractFilter from the context
    AbstractFilter filter =
        (AbstractFilter) source.getAllocatable().getAllocator().getContext()
            .getFilter();
    // iterate through the options in the AbstractFilter
    for (FilterOption opt : filter.getOptions()) {
      // if the id of option is Mode
      if (opt.getId().equals("Mode")) {
        // get the selection id of the Mode
        gptMode = opt.getSelection().getId();
        // Stops at the first Mode option. gptMode stays null if there is none, and setRange and
        // calculateActualInput call equals on it.
        break;

      }
    }

    // get the PCLK input clock
    inputCClock = getPCLK(source);
    // get the option ClkSrc from the current AllocatalbeOptionSource
    optCLKSRC = source.getOption("ClkSrc");
    // get the option GptUnit  from the current AllocatalbeOptionSource
    optUNIT = source.getOption("GptUnit");
    // register the calculate for each option
    registerCalculateTrigger(inputCClock);
    // A change to the clock, the clock source or the unit reruns the calculation, so the range and
    // the register value follow it.
    registerCalculateTrigger(optCLKSRC);
    registerCalculateTrigger(optUNIT);
  }

  /**
   * Gets the value of PCLKA.
   *
   * @param source  The option source
   * @return PCLK inputSocket
   */
  protected IInputSocket getPCLK(IAllocatableOptionSource source) {
    // Subclasses can override this to take the count clock from another input socket.
    return source.getInputSocket("CountClockA");
  }

  /**
   * calculate the Input
   */
  @Override
  protected void calculateInput() {
    // set the decimalFormat for the result
    setDF();
    // get the input from the item
    String stringInput = getItem().getInput().trim();
    // the valued for input
    double doubleInput = 0;
    // if the unit is Count
    if (optUNIT.isActive("Count")) {
      // A negative result is reported as a format issue, not as out of range. The calculation
      // stops before setRange, so min and max are left unchanged.
      doubleInput =
          CalculateTmPrdRegRX261.parseLongValue(stringInput);
      // if the value input is less than 0
      if (doubleInput < 0) {
        // initialize the IntegerFormatIssue
        IntegerFormatIssue issue = new IntegerFormatIssue();
        // set IntegerFormatIssue for this calculator.
        setIssue(issue);
        return;

      }
    } else {

      // else
      doubleInput =
          CalculateTmPrdRegRX261.parseDoubleValue(stringInput);
      // if the input is less than 0
      if (doubleInput < 0) {
        // initialize the DoubleFormatIssue
        DoubleFormatIssue issue = new DoubleFormatIssue();
        // set the DoubleFormatIssue for this calculator
        setIssue(issue);
        return;
      }

    }

    // set the range for Timer Period
    setRange();

    // The input is stored before the range check, so an out-of-range value is still kept.
    setInput(doubleInput);
    // Both bounds are inclusive. The issue takes max first and then min, the same order
    // RangeInformation uses.
    if (doubleInput < this.min || doubleInput > this.max) {
      // initialize the OutRangeIssue
      OutRangeIssue issue = new OutRangeIssue();
      // set range for OutRangeIssue
      issue.setRange(this.df.format(this.max), this.df.format(this.min));
      // set OutRangeIssue for this calculator
      setIssue(issue);
      return;
    }
    // Finally, set rangeInformation for this calculator
    setRangeInfor();

  }

  /**
   * Set the Range information for the calculator.
   *
   */
  private void setRangeInfor() {
    // initial RangeInformation
    RangeInformation issue = new RangeInformation();
    // if the unit is Count or ns
    if (optUNIT.isActive("Count") || optUNIT.isActive("ns")) {
      // set the Range for RangeInformation
      issue.setRange(Long.toString((long) this.max),
          Long.toString((long) this.min));
    } else {
      // set the Range for RangeInformation
      issue.setRange(this.df.format(this.max), this.df.format(this.min));
    }
    // set RangeInformation for this calculator
    setIssue(issue);
  }

  /**
   * Gets the range of Timer Period.
   *
   */
  protected void setRange() {
    // channels above 5 use a 32-bit period, others a 16-bit period
    if (Integer.parseInt(getItem().getOption().getPeers().getAllocatable()
        .getChannel(ChannelLevel.Level0)) > 5) {
      // This is a long, so maxPeriod + 1 and maxPeriod * 2 below cannot overflow.
      this.maxPeriod = 0x0FFFFFFFFL;
    } else {
      this.maxPeriod = 0x0FFFF;
    }
    // if the unit is Count
    if (optUNIT.isActive("Count")) {
      // Two counts is the smallest period in every mode.
      this.min = 2;
      // if SawOneShotMode or SawPwmMode
      if (gptMode.equals("SawOneShotMode")
          || gptMode.equals("SawPwmMode")) {
        // In the sawtooth modes a period is the register value + 1 counts, so 0xFFFF allows 65536.
        // calculateActualInput applies the same + 1.
        this.max = this.maxPeriod + 1;
      } else {
        // All other modes use twice the register value, so 0xFFFF allows 131070. This matches 2 *
        // regVal in calculateActualInput.
        this.max = this.maxPeriod * 2;
      }
    } else {
      // calculate Double range
      calculateDoubleRange();
    }
  }

  /**
   * Calculate the double Range.
   *
   */
  protected void calculateDoubleRange() {
    // calculate the frequency for gptClk
    this.gptClk = CalculateTmPrdRegRX261.calculateGPTFreq(this.inputCClock, this.optCLKSRC);
    // set the DF 
    setDF();
    // if SawOneShotMode or SawPwmMode
    if (gptMode.equals("SawOneShotMode") || gptMode.equals("SawPwmMode")) {
      // if unit is ms
      if (optUNIT.isActive("ms")) {
        // These formulas treat counts / gptClk as microseconds. For example, at gptClk 40 the
        // 16-bit sawtooth range is 0.05 to 1638.4 us, 0.00005 to 1.6384 ms, or 50 to 1638400 ns.
        // Bounds are rounded by df and parsed back, so the check uses the values that are shown.
        this.min = Double.valueOf(this.df.format(2 / this.gptClk / 1000d));
        this.max =
            Double.valueOf(this.df.format((this.maxPeriod + 1) / this.gptClk / 1000d));
        // if unit is us
      } else if (optUNIT.isActive("us")) {
        this.min =
            Double.valueOf(this.df.format(2 / this.gptClk));
        this.max = Double.valueOf(this.df.format((this.maxPeriod + 1) / this.gptClk));
        // else if unit is ns
      } else if (optUNIT.isActive("ns")) {
        this.min =
            Double.valueOf(this.df.format(2000 / this.gptClk));
        this.max =
            Double.valueOf(this.df
                .format((this.maxPeriod + 1) * 1000 / this.gptClk));
      }
    } else {
      // if unit is ms
      if (optUNIT.isActive("ms")) {
        // Same as the sawtooth branch above, but the upper bound uses maxPeriod * 2 counts.
        this.min = Double.valueOf(this.df.format(2 / this.gptClk / 1000d));
        this.max =
            Double.valueOf(this.df.format((this.maxPeriod * 2) / this.gptClk / 1000d));
        // if unit is us
      } else if (optUNIT.isActive("us")) {
        this.min =
            Double.valueOf(this.df.format(2 / this.gptClk));
        this.max =
            Double.valueOf(this.df.format((this.maxPeriod * 2) / this.gptClk));
        // else if unit is ns
      } else if (optUNIT.isActive("ns")) {
        this.min =
            Double.valueOf(this.df.format(2000 / this.gptClk));
        this.max =
            Double.valueOf(this.df
                .format((this.maxPeriod * 2 * 1000) / this.gptClk));
      }
    }

  }

  /**
   * Sets the decimal format
   */
  protected void setDF() {
    // Decimal places follow the unit: 6 for ms, 3 for us, 0 for ns, so each resolves to 1 ns. The
    // Count unit keeps the previous format.
    if (optUNIT.isActive("ms")) {
      this.df =
          new DecimalFormat("0.000000", new DecimalFormatSymbols(
              Locale.ENGLISH));
    } else if (optUNIT.isActive("us")) {
      this.df =
          new DecimalFormat("0.000", new DecimalFormatSymbols(Locale.ENGLISH));
    } else if (optUNIT.isActive("ns")) {
      this.df =
          new DecimalFormat("0", new DecimalFormatSymbols(Locale.ENGLISH));
    }

  }

  /**
   * Calculates the value of register
   */
  @Override
  protected void calculateRegisterValue() {
    // get ISMCProject from the context
    ISMCProject smcProject =
        getItem().getOption().getPeers().getAllocatable().getAllocator()
            .getContext().getProject();
    // calculate the register value
    long tmPrdReg =
        CalculateTmPrdRegRX261.calulateReg(this.gptMode, this.inputCClock,
            this.optCLKSRC, getItem().getOption(), this.optUNIT,
            smcProject);
    // set the register value for timer period
    setRegisterValue(tmPrdReg);
  }

  /**
   * Calculates the actual input
   */
  @Override
  protected void calculateActualInput() {

    // get smcProject from the context
    ISMCProject smcProject =
        getItem().getOption().getPeers().getAllocatable().getAllocator()
            .getContext().getProject();
    // calculate the register value
    long regVal =
        CalculateTmPrdRegRX261.calulateReg(this.gptMode, this.inputCClock,
            this.optCLKSRC, getItem().getOption(), this.optUNIT,
            smcProject);
    // if unit is Count
    if (optUNIT.isActive("Count")) {
      // if SawOneShotMode or SawPwmMode
      if (gptMode.equals("SawOneShotMode")
          || gptMode.equals("SawPwmMode")) {
        // set the value for Actual Input
        setActualInput(Long
            .toString(regVal + 1));

      } else {
        // Reverses the count conversion in setRange: regVal + 1 in the sawtooth modes, 2 * regVal
        // otherwise.
        setActualInput(Long.toString(2 * regVal));
      }
      // else
    } else {
      // set the actual Input
      setActualInput(String.format(this.df
          .format(CalculateTmPrdRegRX261.calculateActualInput(
              this.gptMode, getRegisterValue(),
              CalculateTmPrdRegRX261.calculateGPTFreq(this.inputCClock, this.optCLKSRC),
              this.optUNIT))));
    }
  }
}
