package com.velrator.smc.tools.clocks.rh850u2c;

import com.velrator.smc.tools.clocks.common.controller.AbstractDeviceController;

import javafx.fxml.FXML;
import javafx.scene.control.CheckBox;
import javafx.scene.control.Label;

public class RH850U2C2Controller extends AbstractDeviceController {

	/* Low Speed Internal Oscillator */
	@FXML
	private Label lblLSIntOSC; // LS IntOSC
	@FXML
	private Label lblLSIntOSCFrequency; // LS IntOSC frequency

	/* High Speed Internal Oscillator */
	@FXML
	private Label lblHSIntOSC; // HS IntOSC
	@FXML
	private Label lblHSIntOSCFrequency; // IntOSC frequency
	@FXML
	private Label lblHSIntOSCStopRequest; // HS IntOSC, stop request
	@FXML
	private CheckBox chkHSIntOSCTrimFunction; // IntOSC trim function
	@FXML
	private Label lblTrimPeriod; // Trim period

	/* Main oscillator */
	@FXML
	private Label lblMainOSC; // Main OSC
	@FXML
	private Label lblMainOSCInputClock; // Main OSC clock input
	@FXML
	private Label lblMainOSCFrequency; // Main OSC frequency
	@FXML
	private Label lblMainOSCStopRequest; // Main OSC, stop request

	/* Sub oscillator */
	@FXML
	private CheckBox chkSubOSC; // Sub OSC
	@FXML
	private Label lblSubOSCFrequency; // Sub clock
	@FXML
	private Label lblSubOSCStableTime; // Sub OSC stable time

	/* Phase Locked Loop */
	@FXML
	private Label lblPLLSetting; // PLL Setting
	@FXML
	private Label lblPLLSettingStopRequest; // PLL, stop request

	/* CPU */
	@FXML
	private Label lblCPUSetting; // CPU Setting
	@FXML
	private Label lblCPUSettingFrequency; // CPU Frequency

	/*
	 * Spread Spectrum Clock Generator
	 */
	@FXML
	private Label lblSSCGSetting; // SSCG Setting
	@FXML
	private CheckBox chkSSCGSettingEnableModulation; // SSCG enable
	@FXML
	private Label lblSSCGSettingFrequency; // SSCG Frequency
	@FXML
	private Label lblSSCGSettingModulationFrequency; // SSCG Modulation Frequency
	@FXML
	private Label lblSSCGSettingModulationDitheredRange; // SSCG Modulation Range

	/******************** OUTPUT of Clock Generator ***************************/
	/* Low speed internal oscillator */
	@FXML
	private Label lblCLKLSIOSC; // CLKLSIOSC

	/* High speed internal oscillator */
	@FXML
	private Label lblCLKHSIOSC; // CLKHSIOSC

	/* System internal oscillator */
	@FXML
	private Label lblCLKIOSC; // CLKIOSC
	@FXML
	private Label lblCLKSYSIOSC; // CLKSYSIOSC

	/* Emergency and main oscillator clocks */
	@FXML
	private Label lblCLKEMG; // CLKEMG
	@FXML
	private Label lblCLKMOSC; // CLKMOSC

	/* Sub oscillator clock */
	@FXML
	private Label lblCLKSOSC; // CLKSOSC

	/*
	 * CPU, flash and bus clocks
	 */
	@FXML
	private Label lblCLKCPU; // CLKCPU
	@FXML
	private Label lblCLKFLI; // CLKFLI
	@FXML
	private Label lblCLKSBUS; // CLKSBUS
	@FXML
	private Label lblCLKHBUS; // CLKHBUS
	@FXML
	private Label lblCLKUHSB; // CLKUHSB
	@FXML
	private Label lblCLKHSB; // CLKHSB
	@FXML
	private Label lblCLKLSB; // CLKLSB

	/* CLKA_LPS */
	@FXML
	private Label lblCLKALPS; // CLKALPS

	/* CLKA peripheral clocks */
	@FXML
	private Label lblCLKAWDTBA; // CLKAWDTBA
	@FXML
	private Label lblCLKATAUJ; // CLKATAUJ
	@FXML
	private Label lblCLKARTCA; // CLKARTCA
	@FXML
	private Label lblCLKAADC; // CLKAADC

	/* EXTCLK */
	@FXML
	private CheckBox chkEXTCLK0OUsed; // EXTCLK0O
	@FXML
	private Label lblEXTCLK0ODivider; // EXTCLK0O divider
	@FXML
	private Label lblEXTCLK0O; // EXTCLK0O frequency
	@FXML
	private CheckBox chkEXTCLK1OUsed; // EXTCLK1O
	@FXML
	private Label lblEXTCLK1ODivider; // EXTCLK1O divider
	@FXML
	private Label lblEXTCLK1O; // EXTCLK1O frequency

	/* Peripheral clocks */
	@FXML
	private Label lblCLKMSPI; // CLKMSPI
	@FXML
	private Label lblCLKRLIN3; // CLKRLIN3
	@FXML
	private Label lblCLKRLIN3CH23; // CLKRLIN3CH23
	@FXML
	private Label lblCLKFACI; // CLKFACI

	@FXML
	private Label lblCLKWDTB; // CLKWDTB

	@FXML
	private Label lblCLKSWDT; // CLKSWDT

	@FXML
	private Label lblCLKCANFDC; // CLKCANFD_C
	@FXML
	private Label lblCLKCANFDXIN; // CLKCANFD_XIN
	@FXML
	private Label lblCLKCANXLCH0; // CLKCANXL_CH0
	/**
	 * Gets the fixed OPBT10 info message in initializeGUIText, not a computed value.
	 */
	@FXML
	private Label lblMainOSCInfo;

	@FXML
	private Label lblCPUSettingInfo; // CLKCPU, Clock OPBT_11

	@FXML
	private Label lblCLKGTM; // CLK GTM
	@FXML
	private Label lblCLKECMCNT; // CLKECMCNT
	@FXML
	private Label lblCLKCSBUS; // CLKCSBUS
	@FXML
	private Label lblCLKCHBUS; // CLKCHBUS
	@FXML
	private Label lblCLKCUHSB; // CLKCUHSB
	@FXML
	private Label lblCLKCHSB; // CLKCHSB
	@FXML
	private Label lblCLKCLSB; // CLKCLSB
	/**
	 * These three labels get fixed message text only: the GTM switcher info and the EMG, IOSC and
	 * SYS_IOSC select-signal captions.
	 */
	@FXML
	private Label lblCLKGTMSwitcherInfo;
	@FXML
	private Label lblCLKEMGSelectSignal;
	@FXML
	private Label lblCLKIOSCSelectSignal;
	@FXML
	private Label lblCLKSYSIOSCSelectSignal;

	/**
	 * Sets only caption text, from the Messages class in this package (which is why it needs no
	 * import). It reads no settings and writes no frequency. Every control used here must already
	 * be injected. One null field throws a NullPointerException, and the captions after it are
	 * never set. Each call touches only its own control, so the order of the calls is free.
	 */
	@Override
	protected void initializeGUIText() {
		// Every message key is named RH850U2CController_ even though this class is
		// RH850U2C2Controller. A new control needs its key added under that same prefix.
		lblLSIntOSC.setText(Messages.RH850U2CController_LSIntOSC);
		lblLSIntOSCFrequency.setText(Messages.RH850U2CController_LSIntOSCFrequency);
		lblHSIntOSC.setText(Messages.RH850U2CController_HSIntOSC);

		lblHSIntOSCFrequency.setText(Messages.RH850U2CController_HSIntOSCFrequency);
		lblHSIntOSCStopRequest.setText(Messages.RH850U2CController_HSIntOSCStopInStandby);
		// For check boxes the caption goes on the box itself, so they have no separate caption
		// label.
		chkHSIntOSCTrimFunction.setText(Messages.RH850U2CController_HSIntOSCTrimFunction);
		lblTrimPeriod.setText(Messages.RH850U2CController_HSIntOSCTrimPeriod);
		lblMainOSC.setText(Messages.RH850U2CController_MainOSC);
		lblMainOSCInputClock.setText(Messages.RH850U2CController_MainOSCInputClock);
		lblMainOSCFrequency.setText(Messages.RH850U2CController_MainOSCFrequency);
		lblMainOSCStopRequest.setText(Messages.RH850U2CController_MainOSCStopInStandby);
		chkSubOSC.setText(Messages.RH850U2CController_SubOSC);
		lblSubOSCFrequency.setText(Messages.RH850U2CController_SubOSCFrequency);
		lblSubOSCStableTime.setText(Messages.RH850U2CController_SubOSCStableTime);
		lblPLLSetting.setText(Messages.RH850U2CController_PLLSetting);
		lblPLLSettingStopRequest.setText(Messages.RH850U2CController_PLLStopInStandby);
		lblCPUSetting.setText(Messages.RH850U2CController_CPUSetting);
		// The frequency labels here receive caption text. Nothing in this method puts a numeric
		// value on them.
		lblCPUSettingFrequency.setText(Messages.RH850U2CController_CPUFrequency);
		lblSSCGSetting.setText(Messages.RH850U2CController_SSCGSetting);
		lblSSCGSettingFrequency.setText(Messages.RH850U2CController_SSCGFrequency);
		chkSSCGSettingEnableModulation.setText(Messages.RH850U2CController_SSCGEnableModulation);
		lblSSCGSettingModulationFrequency.setText(Messages.RH850U2CController_SSCGModulationFrequency);
		lblSSCGSettingModulationDitheredRange.setText(Messages.RH850U2CController_SSCGModulationDitherRange);
		/* External clocks */
		chkEXTCLK0OUsed.setText(Messages.RH850U2CController_EXTCLK0OUsed);
		lblEXTCLK0ODivider.setText(Messages.RH850U2CController_EXTCLK0ODivider);
		chkEXTCLK1OUsed.setText(Messages.RH850U2CController_EXTCLK1OUsed);
		lblEXTCLK1ODivider.setText(Messages.RH850U2CController_EXTCLK1ODivider);

		/* Clock tree */
		lblCLKLSIOSC.setText(Messages.RH850U2CController_CLK_LSIOSC);
		lblCLKEMG.setText(Messages.RH850U2CController_CLK_EMG);
		lblCLKALPS.setText(Messages.RH850U2CController_CLKA_LPS);
		lblCLKECMCNT.setText(Messages.RH850U2CController_CLK_ECMCNT);
		lblCLKIOSC.setText(Messages.RH850U2CController_CLK_IOSC);
		lblCLKHSIOSC.setText(Messages.RH850U2CController_CLK_HSIOSC);
		lblCLKSYSIOSC.setText(Messages.RH850U2CController_CLK_SYS_IOSC);
		lblCLKAWDTBA.setText(Messages.RH850U2CController_CLKA_WDTBA);
		lblCLKATAUJ.setText(Messages.RH850U2CController_CLKA_TAUJ);
		lblCLKARTCA.setText(Messages.RH850U2CController_CLKA_RTCA);
		lblCLKAADC.setText(Messages.RH850U2CController_CLKA_ADC);
		// These two captions name the output pins, while the divider labels above name their
		// dividers.
		lblEXTCLK0O.setText(Messages.RH850U2CController_EXTCLK0O);
		lblEXTCLK1O.setText(Messages.RH850U2CController_EXTCLK1O);

		lblCLKMSPI.setText(Messages.RH850U2CController_CLK_MSPI);
		lblCLKRLIN3.setText(Messages.RH850U2CController_CLK_RLIN3);
		lblCLKRLIN3CH23.setText(Messages.RH850U2CController_CLK_RLIN3_CH23);
		lblCLKGTM.setText(Messages.RH850U2CController_CLK_GTM);
		lblCLKWDTB.setText(Messages.RH850U2CController_CLK_WDTB);
		lblCLKSWDT.setText(Messages.RH850U2CController_CLK_SWDT);
		lblCLKCANFDC.setText(Messages.RH850U2CController_CLK_CANFD_C);
		lblCLKCANFDXIN.setText(Messages.RH850U2CController_CLK_CANFD_XIN);
		lblCLKCANXLCH0.setText(Messages.RH850U2CController_CLK_CANXL_CH0);

		lblCLKMOSC.setText(Messages.RH850U2CController_CLK_MOSC);
		lblCLKSOSC.setText(Messages.RH850U2CController_CLK_SOSC);

		// CLKC_ bus captions are separate keys from the CLK_ bus captions below. Swapping them
		// mislabels the bus rows without raising any error.
		lblCLKCSBUS.setText(Messages.RH850U2CController_CLKC_SBUS);
		lblCLKCHBUS.setText(Messages.RH850U2CController_CLKC_HBUS);
		lblCLKCUHSB.setText(Messages.RH850U2CController_CLKC_UHSB);
		lblCLKCHSB.setText(Messages.RH850U2CController_CLKC_HSB);
		lblCLKCLSB.setText(Messages.RH850U2CController_CLKC_LSB);

		lblCLKCPU.setText(Messages.RH850U2CController_CLK_CPU);
		lblCLKFLI.setText(Messages.RH850U2CController_CLK_FLI);

		lblCLKSBUS.setText(Messages.RH850U2CController_CLK_SBUS);
		lblCLKHBUS.setText(Messages.RH850U2CController_CLK_HBUS);
		lblCLKUHSB.setText(Messages.RH850U2CController_CLK_UHSB);
		lblCLKHSB.setText(Messages.RH850U2CController_CLK_HSB);
		lblCLKLSB.setText(Messages.RH850U2CController_CLK_LSB);

		lblCLKFACI.setText(Messages.RH850U2CController_CLK_FACI);

		// These info labels carry fixed OPBT notes. The text does not change with any setting
		// shown on this screen.
		lblMainOSCInfo.setText(Messages.RH850U2CController_OPBT10SetInfo);
		lblCPUSettingInfo.setText(Messages.RH850U2CController_OPBT11SetInfo);

		lblCLKGTMSwitcherInfo.setText(Messages.RH850U2CController_OPBT8_CKSEL_GTMSetInfo);
		lblCLKEMGSelectSignal.setText(Messages.RH850U2CController_CLK_EMG_Select_Signal);

		lblCLKIOSCSelectSignal.setText(Messages.RH850U2CController_CLK_IOSC_Select_Signal);
		lblCLKSYSIOSCSelectSignal.setText(Messages.RH850U2CController_CLK_SYS_IOSC_Select_Signal);
	}

}
