package com.velrator.smc.swc.cg.rx.gpt.rx261;

import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

/**
 * The class to calculate clock cycles of PCLKC12 Cycle Count for RX261
 */
public class RX261PCLK12CYCLECalculator extends AbstractTagValueCalculator {

  /* PCLK clock cycle */
  protected int pclkCycle = 12;

  /**
   * The basic constructor.
   */
  public RX261PCLK12CYCLECalculator() {
    // Do nothing
  }

  /**
   * The constructor with argument as PCLK clock cycle.
   * 
   * @param pclkCycle
   *          The clock cycle (unit: n/pclk clock cycles)
   */
  public RX261PCLK12CYCLECalculator(int pclkCycle) {
    // The cycle count scales the first term of the formula in getValue.
    this.pclkCycle = pclkCycle;
  };

  /**
   * Count = ceil((pclkCycle / PCLKA MHz * ICLK MHz + 1) / 5). With the defaults, (12 / 32 * 32 +
   * 1) / 5 = 2.6 gives "0003". With ICLK 64 MHz and PCLKA 32 MHz, 25 / 5 = 5 gives "0005".
   */
  @Override
  public String getValue() {
    /*
     * Get the option source
     */
    IAllocatableOptionSource source =
        this.getTag().getPeers().getAllocatalbe()
            .getAdapter(IAllocatableOptionSource.class);
    // get the input socket CountClockI from the option source
    IInputSocket inputSocketClockI = source.getInputSocket("CountClockI");
    // get the inputSocket for value CountClockA from the option source
    IInputSocket inputSocketClockA = source.getInputSocket("CountClockA");
    // define the default clock frequencies of ICLK and PCLKA in MHz.
    double iclk = 32d;
    // A null or exactly zero socket value keeps these 32 MHz defaults. This also prevents a
    // division by zero. Socket values are in Hz, so they are divided by 1e6.
    double clka = 32d;
    // if the inputSocketClockI has a value.
    if (inputSocketClockI.getValue() != null) {
      // get frequency for input socket
      Double frequency = (Double) inputSocketClockI.getValue();
      // if the frequency of the ICLK is not equals 0

      if (Double.compare(frequency, 0d) != 0) {
        // calculate the value of iclk
        iclk = frequency / 1000000;
      }
    }

    if (inputSocketClockA.getValue() != null) {
      // get frequency for input socket
      Double frequency = (Double) inputSocketClockA.getValue();
      // if the frequency of the PCLKA is not equals 0

      if (Double.compare(frequency, 0d) != 0) {
        // calculate the value of clka
        clka = frequency / 1000000;
      }
    }
    // count clock cycle of PCLK
    int pclkc12Count =
        Double.valueOf(Math.ceil(((pclkCycle / clka) * iclk + 1) / 5))
            .intValue();

    // Four uppercase hex digits, zero padded. Counts above 0xFFFF produce more digits.
    return String.format(Locale.ENGLISH, "%04X", pclkc12Count);
  }
}
