/*
 * Computes the CYCLE12_PCLK tag value: a wait-step count derived from ICLK (CountClockI) and the
 * clock chosen by the HRPWMClk option, both scaled to MHz, returned as at least four uppercase hex
 * digits.
 */
package com.velrator.smc.swc.cg.rx.gpt.rx72;

import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

public class RX72TPCLK12CYCLECalculator extends AbstractTagValueCalculator {
    
    public String getValue() {
        IAllocatableOptionSource optionSource = getTag().getPeers().getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
        IInputSocket iclkSocket = optionSource.getInputSocket("CountClockI");
        IInputSocket pclkcSocket = optionSource.getInputSocket("CountClockA");
        IInputSocket hrpwmClkSocket = optionSource.getInputSocket("CountClockC");
        IOption option = optionSource.getOption("HRPWMClk");
        // These are the fallbacks when a socket is null or zero. iclk is already in MHz, while
        // pclkc is in Hz and is scaled below like the socket values.
        double iclk=32.0;
        double pclkc=32000000.0;
        if (iclkSocket.getValue() != null) {
            Double cloc = (Double) iclkSocket.getValue();
            if ((Double.compare(cloc, 0.0) != 0)) {
                iclk = (double)cloc / 1000000.0d;
            }
        }
        
        if(null != option) {
            // PCLKC reads CountClockC and PCLKA reads CountClockA. With neither active, or with a
            // null or zero socket, pclkc keeps its initial value.
            if ((option.isActive("PCLKC"))&&(hrpwmClkSocket.getValue() != null)
                    &&(Double.compare((Double) hrpwmClkSocket.getValue(), 0.0) != 0)) {
                pclkc = (double) hrpwmClkSocket.getValue();
            } else if((option.isActive("PCLKA"))&&(pclkcSocket.getValue() != null)
                    &&(Double.compare((Double) pclkcSocket.getValue(), 0.0) != 0)) {
                pclkc = (double) pclkcSocket.getValue();
        }
       }

        pclkc =  ( pclkc/ 1000000.0d);
        // Computes ceil((12 / pclkc * iclk + 1) / 5). With the fallbacks, 12/32*32 + 1 = 13, /5 =
        // 2.6, ceil 3, giving 0003. With iclk 240 and pclkc 120, 24 + 1 = 25, /5 = 5, giving 0005.
        double waitStep = ( ( (double) 12 / pclkc * iclk + 1) / (double) 5) ;
        int wait_step = Double.valueOf(Math.ceil(waitStep)).intValue();
        String mainClk;
        mainClk = String.format(Locale.ENGLISH, "%04X", wait_step);
        return mainClk;
    }
 }
