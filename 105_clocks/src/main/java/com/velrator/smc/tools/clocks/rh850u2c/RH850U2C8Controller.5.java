package com.velrator.smc.tools.clocks.rh850u2c;

import com.velrator.smc.tools.clocks.common.controller.AbstractDeviceController;

import javafx.fxml.FXML;
import javafx.scene.control.CheckBox;
import javafx.scene.control.Label;

// Injected FXML labels and check boxes for the clock settings screen, and the method
// that fills their display text from the localized messages.
public class RH850U2C8Controller extends AbstractDeviceController
{
	private @FXML Label lblLSIntOSC;
	private @FXML Label lblLSIntOSCFrequency;

	private @FXML Label lblHSIntOSC;
	private @FXML Label lblHSIntOSCFrequency;
	private @FXML Label lblHSIntOSCStopRequest;
	private @FXML CheckBox chkHSIntOSCTrimFunction;
	private @FXML Label lblTrimPeriod;

	private @FXML Label lblMainOSC;
	private @FXML Label lblMainOSCInputClock;
	private @FXML Label lblMainOSCFrequency;
	private @FXML Label lblMainOSCStopRequest;

	private @FXML CheckBox chkSubOSC;
	private @FXML Label lblSubOSCFrequency;
	private @FXML Label lblSubOSCStableTime;

	private @FXML Label lblPLLSetting;
	private @FXML Label lblPLLSettingStopRequest;

	private @FXML Label lblCPUSetting;
	private @FXML Label lblCPUSettingFrequency;

	private @FXML Label lblSSCGSetting;
	private @FXML CheckBox chkSSCGSettingEnableModulation;
	private @FXML Label lblSSCGSettingFrequency;
	private @FXML Label lblSSCGSettingModulationFrequency;
	private @FXML Label lblSSCGSettingModulationDitheredRange;

	private @FXML Label  lblCLKLSIOSC;
	private @FXML Label  lblCLKHSIOSC;
	private @FXML Label  lblCLKIOSC;
	private @FXML Label  lblCLKSYSIOSC;
	private @FXML Label  lblCLKEMG;
	private @FXML Label  lblCLKMOSC;
	private @FXML Label  lblCLKSOSC;
	private @FXML Label  lblCLKCPU;
	private @FXML Label  lblCLKFLI;
	private @FXML Label  lblCLKSBUS;
	private @FXML Label  lblCLKHBUS;
	private @FXML Label  lblCLKUHSB;
	private @FXML Label  lblCLKHSB;
	private @FXML Label  lblCLKLSB;
	private @FXML Label  lblCLKALPS;
	private @FXML Label  lblCLKAWDTBA;
	private @FXML Label  lblCLKATAUJ;
	private @FXML Label  lblCLKARTCA;
	private @FXML Label  lblCLKAADC;
	private @FXML CheckBox  chkEXTCLK0OUsed;
	private @FXML Label  lblEXTCLK0ODivider;
	private @FXML Label  lblEXTCLK0O;
	private @FXML CheckBox  chkEXTCLK1OUsed;
	private @FXML Label  lblEXTCLK1ODivider;
	private @FXML Label  lblEXTCLK1O;
	private @FXML Label  lblCLKMSPI;
	private @FXML Label  lblCLKRLIN3;
	private @FXML Label  lblCLKRLIN3CH23;
	private @FXML Label  lblCLKFACI;
	private @FXML Label  lblCLKWDTB;
	private @FXML Label  lblCLKSWDT;
	private @FXML Label  lblCLKCANFDC;
	private @FXML Label  lblCLKCANFDXIN;
	private @FXML Label  lblCLKCANXLCH0;
	private @FXML Label  lblCLKCANXLCH1;
	private @FXML Label  lblCLKGTM;
	private @FXML Label  lblCLKECMCNT;
	private @FXML Label  lblCLKCSBUS;
	private @FXML Label  lblCLKCHBUS;
	private @FXML Label  lblCLKCUHSB;
	private @FXML Label  lblCLKCHSB;
	private @FXML Label  lblCLKCLSB;

	private @FXML Label lblMainOSCInfo;
	private @FXML Label lblCPUSettingInfo;
	private @FXML Label lblCLKGTMSwitcherInfo;

	private @FXML Label lblCLKEMGSelectSignal;
	private @FXML Label lblCLKIOSCSelectSignal;
	private @FXML Label lblCLKSYSIOSCSelectSignal;


	/**
	 * Sets the display text of every injected control, with no null checks, so it must only run
	 * after FXML injection has filled all the fields. It sets captions only and touches no values,
	 * selections or check states.
	 */
	@Override
	protected void initializeGUIText()
	{
		this.lblLSIntOSC.setText(Messages.RH850U2CController_LSIntOSC);
		this.lblLSIntOSCFrequency.setText(Messages.RH850U2CController_LSIntOSCFrequency);
		this.lblHSIntOSC.setText(Messages.RH850U2CController_HSIntOSC);
		this.lblHSIntOSCFrequency.setText(Messages.RH850U2CController_HSIntOSCFrequency);
		// The field name says StopRequest but the message key says StopInStandby. The PLL and main
		// oscillator stop labels follow the same pattern, as does lblTrimPeriod with its
		// TrimPeriod key.
		this.lblHSIntOSCStopRequest.setText(Messages.RH850U2CController_HSIntOSCStopInStandby);
		// On a CheckBox, setText sets the caption shown beside the box and leaves its checked
		// state unchanged. The same applies to the SubOSC, SSCG modulation and EXTCLK check boxes.
		this.chkHSIntOSCTrimFunction.setText(Messages.RH850U2CController_HSIntOSCTrimFunction);
		this.lblTrimPeriod.setText(Messages.RH850U2CController_HSIntOSCTrimPeriod);
		this.lblMainOSC.setText(Messages.RH850U2CController_MainOSC);
		this.lblMainOSCInputClock.setText(Messages.RH850U2CController_MainOSCInputClock);
		this.lblMainOSCFrequency.setText(Messages.RH850U2CController_MainOSCFrequency);
		this.lblMainOSCStopRequest.setText(Messages.RH850U2CController_MainOSCStopInStandby);
		this.chkSubOSC.setText(Messages.RH850U2CController_SubOSC);
		this.lblSubOSCFrequency.setText(Messages.RH850U2CController_SubOSCFrequency);
		this.lblSubOSCStableTime.setText(Messages.RH850U2CController_SubOSCStableTime);
		this.lblPLLSetting.setText(Messages.RH850U2CController_PLLSetting);
		this.lblPLLSettingStopRequest.setText(Messages.RH850U2CController_PLLStopInStandby);
		this.lblCPUSetting.setText(Messages.RH850U2CController_CPUSetting);
		this.lblCPUSettingFrequency.setText(Messages.RH850U2CController_CPUFrequency);

		this.lblSSCGSetting.setText(Messages.RH850U2CController_SSCGSetting);
		this.lblSSCGSettingFrequency.setText(Messages.RH850U2CController_SSCGFrequency);
		this.chkSSCGSettingEnableModulation.setText(Messages.RH850U2CController_SSCGEnableModulation);
		this.lblSSCGSettingModulationFrequency.setText(Messages.RH850U2CController_SSCGModulationFrequency);
		this.lblSSCGSettingModulationDitheredRange.setText(Messages.RH850U2CController_SSCGModulationDitherRange);

		this.chkEXTCLK0OUsed.setText(Messages.RH850U2CController_EXTCLK0OUsed);
		this.lblEXTCLK0ODivider.setText(Messages.RH850U2CController_EXTCLK0ODivider);
		this.chkEXTCLK1OUsed.setText(Messages.RH850U2CController_EXTCLK1OUsed);
		this.lblEXTCLK1ODivider.setText(Messages.RH850U2CController_EXTCLK1ODivider);

		// The calls run in a different order from the field declarations. Each call writes only
		// its own label, so the order has no effect, but every declared clock label needs exactly
		// one call here.
		this.lblCLKLSIOSC.setText(Messages.RH850U2CController_CLK_LSIOSC);
		this.lblCLKEMG.setText(Messages.RH850U2CController_CLK_EMG);
		this.lblCLKALPS.setText(Messages.RH850U2CController_CLKA_LPS);
		this.lblCLKECMCNT.setText(Messages.RH850U2CController_CLK_ECMCNT);
		this.lblCLKIOSC.setText(Messages.RH850U2CController_CLK_IOSC);
		this.lblCLKHSIOSC.setText(Messages.RH850U2CController_CLK_HSIOSC);
		this.lblCLKSYSIOSC.setText(Messages.RH850U2CController_CLK_SYS_IOSC);
		this.lblCLKAWDTBA.setText(Messages.RH850U2CController_CLKA_WDTBA);
		this.lblCLKATAUJ.setText(Messages.RH850U2CController_CLKA_TAUJ);
		this.lblCLKARTCA.setText(Messages.RH850U2CController_CLKA_RTCA);
		this.lblCLKAADC.setText(Messages.RH850U2CController_CLKA_ADC);
		this.lblEXTCLK0O.setText(Messages.RH850U2CController_EXTCLK0O);
		this.lblEXTCLK1O.setText(Messages.RH850U2CController_EXTCLK1O);
		this.lblCLKMSPI.setText(Messages.RH850U2CController_CLK_MSPI);
		this.lblCLKRLIN3.setText(Messages.RH850U2CController_CLK_RLIN3);
		this.lblCLKRLIN3CH23.setText(Messages.RH850U2CController_CLK_RLIN3_CH23);
		this.lblCLKGTM.setText(Messages.RH850U2CController_CLK_GTM);
		this.lblCLKWDTB.setText(Messages.RH850U2CController_CLK_WDTB);
		this.lblCLKSWDT.setText(Messages.RH850U2CController_CLK_SWDT);
		this.lblCLKCANFDC.setText(Messages.RH850U2CController_CLK_CANFD_C);
		this.lblCLKCANFDXIN.setText(Messages.RH850U2CController_CLK_CANFD_XIN);
		this.lblCLKCANXLCH0.setText(Messages.RH850U2CController_CLK_CANXL_CH0);
		this.lblCLKCANXLCH1.setText(Messages.RH850U2CController_CLK_CANXL_CH1);
		this.lblCLKMOSC.setText(Messages.RH850U2CController_CLK_MOSC);
		this.lblCLKSOSC.setText(Messages.RH850U2CController_CLK_SOSC);
		this.lblCLKCSBUS.setText(Messages.RH850U2CController_CLKC_SBUS);
		this.lblCLKCHBUS.setText(Messages.RH850U2CController_CLKC_HBUS);
		this.lblCLKCUHSB.setText(Messages.RH850U2CController_CLKC_UHSB);
		this.lblCLKCHSB.setText(Messages.RH850U2CController_CLKC_HSB);
		this.lblCLKCLSB.setText(Messages.RH850U2CController_CLKC_LSB);
		this.lblCLKCPU.setText(Messages.RH850U2CController_CLK_CPU);
		this.lblCLKFLI.setText(Messages.RH850U2CController_CLK_FLI);
		this.lblCLKSBUS.setText(Messages.RH850U2CController_CLK_SBUS);
		this.lblCLKHBUS.setText(Messages.RH850U2CController_CLK_HBUS);
		this.lblCLKUHSB.setText(Messages.RH850U2CController_CLK_UHSB);
		this.lblCLKHSB.setText(Messages.RH850U2CController_CLK_HSB);
		this.lblCLKLSB.setText(Messages.RH850U2CController_CLK_LSB);
		this.lblCLKFACI.setText(Messages.RH850U2CController_CLK_FACI);

		// The field names and message keys differ for these three info labels. To change or trace
		// their text, look up the message constant named here rather than the field name.
		this.lblMainOSCInfo.setText(Messages.RH850U2CController_OPBT10SetInfo);
		this.lblCPUSettingInfo.setText(Messages.RH850U2CController_OPBT11SetInfo);
		this.lblCLKGTMSwitcherInfo.setText(Messages.RH850U2CController_OPBT8_CKSEL_GTMSetInfo);

		// These select signal labels sit apart from the clock name labels above but follow the
		// same rule: each needs one setText call and a matching fx:id.
		this.lblCLKEMGSelectSignal.setText(Messages.RH850U2CController_CLK_EMG_Select_Signal);
		this.lblCLKIOSCSelectSignal.setText(Messages.RH850U2CController_CLK_IOSC_Select_Signal);
		this.lblCLKSYSIOSCSelectSignal.setText(Messages.RH850U2CController_CLK_SYS_IOSC_Select_Signal);

	}


}
