package com.velrator.smc.tools.swcomponent.codegenerator.i2cslavemode.ip1.ui;

import com.velrator.smc.common.utility.MyControlDecoration;
import com.velrator.smc.service.message.IMessageService;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.i2cslavemode.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocketInputListener;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocketValueListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItemInputListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOptionSelectionListener;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.MouseAdapter;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;
import org.eclipse.wb.swt.ResourceManager;
import org.eclipse.wb.swt.SWTResourceManager;

/**
 * Base layout of the RIIC slave mode settings page.
 * 
 */
public abstract class AbstractRIICLayout extends AbstractComposite {

	/** The message service. */
	protected IMessageService messageService;

	/** The grp rate setting. */
	protected Group grpRateSetting;

	/** Items of the address format combos. */
	protected static final String[] itemsAddressFormat = { Messages.riic_7bits, Messages.riic_10bits };

	/** Items of the noise filter stage combo. */
	protected static final String[] itemsNoiseFilterStage = { Messages.riic_sigleFilter, Messages.riic_2Filter,
			Messages.riic_3Filter, Messages.riic_4Filter };

	/** Items of the SDA counter clock combo. */
	protected static final String[] itemsSDACounterClock = { Messages.riic_referenceClock,
			Messages.riic_rereferenceClock2 };

	/** All items of the SDA counter value combo. */
	protected static final String[] itemsSDACounterValue1 = { Messages.riic_IICCycle1, Messages.riic_IICCycle2,
			Messages.riic_IICCycle3, Messages.riic_IICCycle4, Messages.riic_IICCycle5, Messages.riic_IICCycle6,
			Messages.riic_IICCycle7, Messages.riic_IICCycle21, Messages.riic_IICCycle22, Messages.riic_IICCycle23,
			Messages.riic_IICCycle24, Messages.riic_IICCycle25, Messages.riic_IICCycle26, Messages.riic_IICCycle27 };

	/** SDA counter value items for the first counter clock. */
	protected static final String[] itemsSDACounterValue2 = { Messages.riic_IICCycle1, Messages.riic_IICCycle2,
			Messages.riic_IICCycle3, Messages.riic_IICCycle4, Messages.riic_IICCycle5, Messages.riic_IICCycle6,
			Messages.riic_IICCycle7 };

	/** SDA counter value items for the second counter clock. */
	protected static final String[] itemsSDACounterValue3 = { Messages.riic_IICCycle21, Messages.riic_IICCycle22,
			Messages.riic_IICCycle23, Messages.riic_IICCycle24, Messages.riic_IICCycle25, Messages.riic_IICCycle26,
			Messages.riic_IICCycle27 };

	/** Items of the detection condition combo. */
	protected static final String[] itemsDeteCondition = { Messages.riic_SCLLowLevel, Messages.riic_SCLHighLevel,
			Messages.riic_SCLBothLevel };

	/** Items of the detection time combo. */
	protected static final String[] itemsDeteTime = { Messages.riic_SCLLongMode, Messages.riic_SCLShortMode };

	/** Items of the interrupt priority combos. */
	protected static final String[] itemsPriority = { Messages.riic_staticLevel0, Messages.riic_staticLevel1,
			Messages.riic_staticLevel2, Messages.riic_staticLevel3, Messages.riic_staticLevel4,
			Messages.riic_staticLevel5, Messages.riic_staticLevel6, Messages.riic_staticLevel7,
			Messages.riic_staticLevel8, Messages.riic_staticLevel9, Messages.riic_staticLevel10,
			Messages.riic_staticLevel11, Messages.riic_staticLevel12, Messages.riic_staticLevel13,
			Messages.riic_staticLevel14, Messages.riic_staticLevel15 };

	/** The lbl braudrate. */
	protected Label lblBraudrate;

	/** The combo braudrate. */
	protected Combo cmbBraudrate;

	/** The lblkbps. */
	protected Label lblkbps;

	/** The lbl actual value. */
	protected Label lblActualValue;

	/** grpSlaveAddress. */
	protected Group grpSlaveAddress;

	/** btnSlaveAddress0. */
	protected Button btnSlaveAddress0;

	/** lblAddressFormat2. */
	protected Label lblAddressFormat2;

	/** cmbAddressFormat2. */
	protected Combo cmbAddressFormat2;

	/** The lbl address0. */
	protected Label lblAddress0;

	/** The text address2. */
	protected Text textAddress2;

	/** btnSlaveAddress1. */
	protected Button btnSlaveAddress1;

	/** lblAddressFormat0. */
	protected Label lblAddressFormat0;

	/** cmbAddressFormat0. */
	protected Combo cmbAddressFormat0;

	/** The lbl address1. */
	protected Label lblAddress1;

	/** The text address0. */
	protected Text textAddress0;

	/** btnSlaveAddress2. */
	protected Button btnSlaveAddress2;

	/** lblAddressFormat1. */
	protected Label lblAddressFormat1;

	/** The combo address format1. */
	protected Combo cmbAddressFormat1;

	/** The text address1. */
	protected Text textAddress1;

	/** The lbl address2. */
	protected Label lblAddress2;

	/** The btn detection enable. */
	protected Button btnIDDeteEnable;

	/** The btn call address recognition. */
	protected Button btnCallAddressEnable;

	/** grpNoisesFilter. */
	protected Group grpNoisesFilter;

	/** btnNoiseEnable. */
	protected Button btnNoiseEnable;

	/** The lbl noise filter stage. */
	protected Label lblNoiseFilterStage;

	/** The cmb noise filter stage. */
	protected Combo cmbNoiseFilterStage;

	/** grpSDASetting. */
	protected Group grpSDASetting;

	/** btnSDADelay. */
	protected Button btnSDADelay;

	/** The lbl MHz. */
	protected Label lblMHz;

	/** The lbl SDA counter value. */
	protected Label lblSDACounterValue;

	/** The combo SDA counter clock. */
	protected Combo cmbSDACounterClock;

	/** The combo SDA counter value. */
	protected Combo cmbSDACounterValue;

	/** The text SDA counter clock. */
	protected Text textSDACounterClock;

	/** The lbl SDA counter clock. */
	protected Label lblSDACounterClock;

	/** grpTimeoutSetting. */
	protected Group grpTimeoutSetting;

	/** btnTimeoutFunc. */
	protected Button btnTimeoutFunc;

	/** lblDeteCondition. */
	protected Label lblDeteCondition;

	/** lblDeteTime. */
	protected Label lblDeteTime;

	/** cmbDeteCondition. */
	protected Combo cmbDeteCondition;

	/** cmbDeteTime. */
	protected Combo cmbDeteTime;

	/** grpOtherFunctionSetting. */
	protected Group grpOtherFunctionSetting;

	/** btnSlaveLostDeteEnable. */
	protected Button btnSlaveLostDeteEnable;

	/** btnNACKDeteEnable. */
	protected Button btnNACKDeteEnable;

	/** btnTransferReceEnable. */
	protected Button btnTransferReceEnable;

	/** grpInterruptSetting. */
	protected Group grpInterruptSetting;

	/** cmbTXI. */
	protected Combo cmbTXI;

	/** cmbTEI. */
	protected Combo cmbTEI;

	/** lblEndInterr. */
	protected Label lblEndInterr;

	/** cmbRXI. */
	protected Combo cmbRXI;

	/** btnTMOI. */
	protected Button btnTMOI;

	/** btnALI. */
	protected Button btnALI;

	/** btnSTI. */
	protected Button btnSTI;

	/** btnSPI. */
	protected Button btnSPI;

	/** btnNAKI. */
	protected Button btnNAKI;

	/** lblEmptyInterr. */
	protected Label lblEmptyInterr;

	/** lblFullInterr. */
	protected Label lblFullInterr;

	/** cmbGroupBL1. */
	protected Combo cmbGroupBL1;

	/** lblGroupBL1. */
	protected Label lblGroupBL1;

	/** grpMultiInterrupt. */
	protected Group grpMultiInterrupt;

	/** chkMultiTXI. */
	protected Button chkMultiTXI;

	/** chkMultiTEI. */
	protected Button chkMultiTEI;

	/** chkMultiRXI. */
	protected Button chkMultiRXI;

	/** chkMultiEEI. */
	protected Button chkMultiEEI;

	/** grpCallback. */
	protected Group grpCallback;

	/** btnTransEnd. */
	protected Button btnTransEnd;

	/** btnReceiveEnd. */
	protected Button btnReceiveEnd;

	/** btnReceiveError. */
	protected Button btnReceiveError;

	/** the btn Hot detection enable. */
	protected Button btnHotDeteEnable;

	/** the detection enable itemWidth. */
	protected int deteEnableItemWidth;

	/** check button. */
	protected Button btnCheckButton;

	/* ==================== Listeners =================== */

	/** The input socket clock value listener. */
	protected IInputSocketValueListener inputSocketClockValueListener;

	/** The input socket input clock value listener. */
	protected IInputSocketInputListener inputSocketInputClockValueListener;

	/** The opt slave address0. */
	protected IOption optSlaveAddress0;

	/** The opt slave address0 selection listener. */
	protected IOptionSelectionListener optSlaveAddress0SelectionListener;

	/** The opt slave address1. */
	protected IOption optSlaveAddress1;

	/** The opt slave address1 selection listener. */
	protected IOptionSelectionListener optSlaveAddress1SelectionListener;

	/** The opt slave address2. */
	protected IOption optSlaveAddress2;

	/** The opt slave address2 selection listener. */
	protected IOptionSelectionListener optSlaveAddress2SelectionListener;

	/** The opt address format0. */
	protected IOption optAddressFormat0;

	/** The opt address format0 selection listener. */
	protected IOptionSelectionListener optAddressFormat0SelectionListener;

	/** The opt address format1. */
	protected IOption optAddressFormat1;

	/** The opt address format1 selection listener. */
	protected IOptionSelectionListener optAddressFormat1SelectionListener;

	/** The opt address format2. */
	protected IOption optAddressFormat2;

	/** The opt address format2 selection listener. */
	protected IOptionSelectionListener optAddressFormat2SelectionListener;

	/** The opt call address enable. */
	protected IOption optCallAddressEnable;

	/** The opt call address selection listener. */
	protected IOptionSelectionListener optCallAddressSelectionListener;

	/** The opt id detection enable. */
	protected IOption optIDDeteEnable;

	/** The opt id detection enable selection listener. */
	protected IOptionSelectionListener optIDDeteEnableSelectionListener;

	/** The opt hot detection enable. */
	protected IOption optHotDeteEnable;

	/** The opt hot detection enable selection listener. */
	protected IOptionSelectionListener optHotDeteEnableSelectionListener;

	/** The opt noise enable. */
	protected IOption optNoiseEnable;

	/** The opt noise enable selection listener. */
	protected IOptionSelectionListener optNoiseEnableSelectionListener;

	/** The opt noise filter stage. */
	protected IOption optNoiseFilterStage;

	/** The opt noise filter stage selection listener. */
	protected IOptionSelectionListener optNoiseFilterStageSelectionListener;

	/** The opt SDA output delay. */
	protected IOption optSDAOutputDelay;

	/** The opt SDA output delay selection listener. */
	protected IOptionSelectionListener optSDAOutputDelaySelectionListener;

	/** The combo SDA counter clock opt. */
	protected IOption optSDACounterClock;

	/** The combo SDA counter clock selection listener. */
	protected IOptionSelectionListener optSDACounterClockSelectionListener;

	/** The combo SDA counter value opt. */
	protected IOption optSDACounterValue;

	/** The combo SDA counter value selection listener. */
	protected IOptionSelectionListener optSDACounterValueSelectionListener;

	/** The opt timeOut func. */
	protected IOption optTimeoutFunc;

	/** The opt timeOut func selection listener. */
	protected IOptionSelectionListener optTimeoutFuncSelectionListener;

	/** The opt detection condition. */
	protected IOption optDeteCondition;

	/** The opt detection condition selection listener. */
	protected IOptionSelectionListener optDeteConditionSelectionListener;

	/** The opt detection time. */
	protected IOption optDeteTime;

	/** The opt detection time selection listener. */
	protected IOptionSelectionListener optDeteTimeSelectionListener;

	/** The opt slave address lost detection enable. */
	protected IOption optSlaveLostDeteEnable;

	/**
	 * The opt slave address lost detection enable selection listener. 
	 */
	protected IOptionSelectionListener optSlaveLostDeteEnableSelectionListener;

	/** The opt NACK detection enable. */
	protected IOption optNACKDeteEnable;

	/**
	 * The opt NACK detection enable selection listener.
	 */
	protected IOptionSelectionListener optNACKDeteEnableSelectionListener;

	/** The opt transfer / receiver error enable. */
	protected IOption optTransferReceEnable;

	/**
	 * The opt transfer / receiver error enable selection listener.
	 */
	protected IOptionSelectionListener optTransferReceEnableSelectionListener;

	/** The opt TMOI interrupt enable. */
	protected IOption optTMOI;

	/** The opt TMOI selection listener. */
	protected IOptionSelectionListener optTMOISelectionListener;

	/** The opt ALI interrupt enable. */
	protected IOption optALI;

	/** The opt ALI selection listener. */
	protected IOptionSelectionListener optALISelectionListener;

	/** The opt STI interrupt enable. */
	protected IOption optSTI;

	/** The opt STI selection listener. */
	protected IOptionSelectionListener optSTISelectionListener;

	/** The opt SPI interrupt enable. */
	protected IOption optSPI;

	/** The opt SPI selection listener. */
	protected IOptionSelectionListener optSPISelectionListener;

	/** The opt NAKI interrupt enable. */
	protected IOption optNAKI;

	/** The opt NAKI selection listener. */
	protected IOptionSelectionListener optNAKISelectionListener;

	/** The opt transmit end callback enable. */
	protected IOption optTransEnd;

	/** The opt transmit end callback selection listener. */
	protected IOptionSelectionListener optTransEndSelectionListener;

	/** The opt receive end callback enable. */
	protected IOption optReceiveEnd;

	/** The opt receive end callback selection listener. */
	protected IOptionSelectionListener optReceiveEndSelectionListener;

	/** The opt receive error callback enable. */
	protected IOption optReceiveError;

	/** The opt receive error callback selection listener. */
	protected IOptionSelectionListener optReceiveErrorSelectionListener;

	/** The opt TXI interrupt priority. */
	protected IOption optTXI;

	/** The opt TXI priority selection listener. */
	protected IOptionSelectionListener optTXISelectionListener;

	/** The opt TEI interrupt priority. */
	protected IOption optTEI;

	/** The opt TEI priority selection listener. */
	protected IOptionSelectionListener optTEISelectionListener;

	/** The opt RXI interrupt priority. */
	protected IOption optRXI;

	/** The opt RXI priority selection listener. */
	protected IOptionSelectionListener optRXISelectionListener;

	/** The opt group BL1 interrupt priority. */
	protected IOption optGroupBL1;

	/** The opt group BL1 priority selection listener. */
	protected IOptionSelectionListener optGroupBL1SelectionListener;

	/** The opt TXI multi interrupt enable. */
	protected IOption optChkMultiTXI;

	/** The opt TEI multi interrupt enable. */
	protected IOption optChkMultiTEI;

	/** The opt RXI multi interrupt enable. */
	protected IOption optChkMultiRXI;

	/** The opt EEI multi interrupt enable. */
	protected IOption optChkMultiEEI;

	/** The item address0. */
	protected IDynamicItem itemAddress0;

	/** The item address1. */
	protected IDynamicItem itemAddress1;

	/** The item address2. */
	protected IDynamicItem itemAddress2;

	/** The error information of address 0. */
	protected MyControlDecoration iniValueErr0;

	/** The error information of address 1. */
	protected MyControlDecoration iniValueErr1;

	/** The error information of address 2. */
	protected MyControlDecoration iniValueErr2;
	
	/** The error information of the SDA delay counter value. */
	protected MyControlDecoration delayCounterValueErr;

	/** The input error tip. */
	protected String errTipsStr = Messages.riic_InputErrTip;

	/** The input error tip for Baudrate. */
	protected String errTipsStrforBaudrate = Messages.riic_InputErrTipforBaudrate;

	/** The address0. */
	protected Long inputAddress0;

	/** The address1. */
	protected Long inputAddress1;

	/** The address2. */
	protected Long inputAddress2;

	/** The min address0. */
	protected int minAddress0;

	/** The max address0. */
	protected int maxAddress0;

	/** The min address1. */
	protected int minAddress1;

	/** The max address1. */
	protected int maxAddress1;

	/** The min address2. */
	protected int minAddress2;

	/** The max address2. */
	protected int maxAddress2;

	/** The I2C / SMBus mode flags. */
	protected boolean isI2C,isSMBus;

	/** The address item input listeners. */
	protected IItemInputListener itemAddress0InputListener, itemAddress1InputListener, itemAddress2InputListener;

	/** The mode option. */
	protected IOption optMode;

	/** The clock input socket. */
	protected IInputSocket inputSocketClock;

	/** The bitrate. */
	protected IOption optBitrate;

	/** The Bitrate item. */
	protected IDynamicItem itemBitrate;

	/** The error info of the invalid bitrate. */
	protected MyControlDecoration bitRateErr;

	/** The bit rate min value. */
	protected double bitrateMin;

	/** The bit rate max value. */
	protected double bitrateMax;

	/** The bitrate opt listener. */
	protected IOptionSelectionListener optBitrateClockListener;

	/** The bit rate item input listener. */
	protected IItemInputListener bitrateItemInputListener;

	/** The input bit rate value. */
	private double inputBitrateValue;

	/** The bit rate calculation result. */
	protected I2CBitrateInfo bitrateInfo;

	/** The PCLKB value. */
	protected double pclkBValue;

	/** The string of the Actual Value. */
	private String actualValueStr = Messages.riic_ACTUALVAL;

	/** The string of the ComboItem. */
	private String comboItemStr = Messages.riic_SCLBothLevel;

	/** The width of the Combo Item. */
	private int comboItemWidth = 120;

	/** Result of the bit rate input check. */
	private enum TextErrorType {
		/** There is no error. */
		NOERROR,

		/** Is not valid. */
		NOTVALID,

		/** The Is not within range. */
		NOTINRANGE,

		/** The PCLKB not valid clock. */
		NOTVALIDCLOCK,

	}

	/**
	 * Cmb bitrate listener.
	 */
	protected SelectionAdapter cmbBitrateListener = new SelectionAdapter() {
		public void widgetSelected(SelectionEvent e) {
			// The combo text itself, such as "400", is passed as the option selection id.
			optBitrate.setSelection(cmbBraudrate.getText());
		}
	};

	/**
	 * Cmb text bitrate listener.
	 */
	protected ModifyListener cmbBitrateModifyListener = new ModifyListener() {
		public void modifyText(ModifyEvent e) {
			itemBitrate.setInput(cmbBraudrate.getText());
			// The typed text is stored in the item first. The option is then set to "FreeValue" on
			// every edit, whatever was typed.
			optBitrate.setSelection("FreeValue");
		}
	};

	/**
	 * The Cmb bit rate mouse Double Click Listener.
	 */
	protected MouseAdapter cmbBitrateDoubleClickListener = new MouseAdapter() {
		public void mouseDoubleClick(MouseEvent e) {
			// A double-click shows the valid range, or the clock message when the minimum exceeds
			// the maximum.
			outputBitrateRangeMessage();
		}
	};

	/**
	 * btnSlaveAddress0SelectionListener.
	 */
	protected SelectionAdapter btnSlaveAddress0SelectionListener = new SelectionAdapter() {
		public void widgetSelected(SelectionEvent e) {
			btnEnable(btnSlaveAddress0, optSlaveAddress0);
		}
	};

	/**
	 * btnSlaveAddress1SelectionListener.
	 */
	protected SelectionAdapter btnSlaveAddress1SelectionListener = new SelectionAdapter() {
		public void widgetSelected(SelectionEvent e) {
			btnEnable(btnSlaveAddress1, optSlaveAddress1);
		}
	};

	/**
	 * btnSlaveAddress2SelectionListener.
	 */
	protected SelectionAdapter btnSlaveAddress2SelectionListener = new SelectionAdapter() {
		public void widgetSelected(SelectionEvent e) {
			btnEnable(btnSlaveAddress2, optSlaveAddress2);
		}
	};

	/**
	 * cmbAddressFormat0SelectionListener.
	 */
	protected SelectionAdapter cmbAddressFormat0SelectionListener = new SelectionAdapter() {
		public void widgetSelected(SelectionEvent e) {
			// No selection gives index -1 and leaves the option unchanged. Indices 0 and 1 follow
			// the order of itemsAddressFormat.
			int index = cmbAddressFormat0.getSelectionIndex();
			if (index == 0) {
				optAddressFormat0.setSelection("7Bits");
			} else if (index == 1) {
				optAddressFormat0.setSelection("10Bits");
			}
		}
	};

	/**
	 * cmbAddressFormat1SelectionListener.
	 */
	protected SelectionAdapter cmbAddressFormat1SelectionListener = new SelectionAdapter() {
		public void widgetSelected(SelectionEvent e) {
			int index = cmbAddressFormat1.getSelectionIndex();
			if (index == 0) {
				optAddressFormat1.setSelection("7Bits");
			} else if (index == 1) {
				optAddressFormat1.setSelection("10Bits");
			}
		}
	};

	/**
	 * cmbAddressFormat2SelectionListener.
	 */
	protected SelectionAdapter cmbAddressFormat2SelectionListener = new SelectionAdapter() {
		public void widgetSelected(SelectionEvent e) {
			int index = cmbAddressFormat2.getSelectionIndex();
			if (index == 0) {
				optAddressFormat2.setSelection("7Bits");
			} else if (index == 1) {
				optAddressFormat2.setSelection("10Bits");
			}
		}
	};

	/**
	 * btnCallAddressEnableSelectionListener.
	 */
	protected SelectionAdapter btnCallAddressEnableSelectionListener = new SelectionAdapter() {
		public void widgetSelected(SelectionEvent e) {
			btnEnable(btnCallAddressEnable, optCallAddressEnable);
		}
	};

	/**
	 * btnIDDeteEnable SelectionListener.
	 */
	protected SelectionAdapter btnIDDeteEnableSelectionListener = new SelectionAdapter() {
		public void widgetSelected(SelectionEvent e) {
			btnEnable(btnIDDeteEnable, optIDDeteEnable);
		}
	};

	/**
	 * btnHotDeteEnable SelectionListener.
	 */
	protected SelectionAdapter btnHotDeteEnableSelectionListener = new SelectionAdapter() {
		public void widgetSelected(SelectionEvent e) {
			btnEnable(btnHotDeteEnable, optHotDeteEnable);
		}
	};

	/**
	 * btnNoiseEnableSelectionListener.
	 */
	protected SelectionAdapter btnNoiseEnableSelectionListener = new SelectionAdapter() {
		public void widgetSelected(SelectionEvent e) {
			btnEnable(btnNoiseEnable, optNoiseEnable);
		}
	};

	/**
	 * cmbNoiseFilterStageSelectionListener.
	 */
	protected SelectionAdapter cmbNoiseFilterStageSelectionListener = new SelectionAdapter() {
		public void widgetSelected(SelectionEvent e) {
			// Indices follow the order of itemsNoiseFilterStage; -1 leaves the option unchanged.
			int index = cmbNoiseFilterStage.getSelectionIndex();
			if (index == 0) {
				optNoiseFilterStage.setSelection("SingleStageFilter");
			} else if (index == 1) {
				optNoiseFilterStage.setSelection("2StageFilter");
			} else if (index == 2) {
				optNoiseFilterStage.setSelection("3StageFilter");
			} else if (index == 3) {
				optNoiseFilterStage.setSelection("4StageFilter");
			}

		}
	};

	/**
	 * btnSDADelaySelectionListener.
	 */
	protected SelectionAdapter btnSDADelaySelectionListener = new SelectionAdapter() {
		public void widgetSelected(SelectionEvent e) {
			btnEnable(btnSDADelay, optSDAOutputDelay);
		}
	};

	/**
	 * cmbSDACounterClockSelectionListener.
	 */
	protected SelectionAdapter cmbSDACounterClockSelectionListener = new SelectionAdapter() {
		public void widgetSelected(SelectionEvent e) {
			// The id chosen here decides which value list checkValuecount offers.
			int index = cmbSDACounterClock.getSelectionIndex();
			if (index == 0) {
				optSDACounterClock.setSelection("InterReferClock");
			} else if (index == 1) {
				optSDACounterClock.setSelection("InterReferClock2");
			}
		}
	};

	/**
	 * cmbSDACounterValueSelectionListener.
	 */
	protected SelectionAdapter cmbSDACounterValueSelectionListener = new SelectionAdapter() {
		public void widgetSelected(SelectionEvent e) {
			String item = cmbSDACounterValue.getText();
			// Items are matched by text, not index, because checkValuecount rebuilds the items.
			// Position 0 may hold either clock's first value or a leftover from the other list.
			// Entries 0 to 6 of itemsSDACounterValue1 are the first clock's values and entries 7
			// to 13 the second's.
			if (item.equals(itemsSDACounterValue1[0])) {
				optSDACounterValue.setSelection("1IICCycle");
			} else if (item.equals(itemsSDACounterValue1[1])) {
				optSDACounterValue.setSelection("2IICCycle");
			} else if (item.equals(itemsSDACounterValue1[2])) {
				optSDACounterValue.setSelection("3IICCycle");
			} else if (item.equals(itemsSDACounterValue1[3])) {
				optSDACounterValue.setSelection("4IICCycle");
			} else if (item.equals(itemsSDACounterValue1[4])) {
				optSDACounterValue.setSelection("5IICCycle");
			} else if (item.equals(itemsSDACounterValue1[5])) {
				optSDACounterValue.setSelection("6IICCycle");
			} else if (item.equals(itemsSDACounterValue1[6])) {
				optSDACounterValue.setSelection("7IICCycle");
			} else if (item.equals(itemsSDACounterValue1[7])) {
				// From entry 7 on, the ids switch to the second clock's set, "12IICCycle" through
				// "1314IICCycle".
				optSDACounterValue.setSelection("12IICCycle");
			} else if (item.equals(itemsSDACounterValue1[8])) {
				optSDACounterValue.setSelection("34IICCycle");
			} else if (item.equals(itemsSDACounterValue1[9])) {
				optSDACounterValue.setSelection("56IICCycle");
			} else if (item.equals(itemsSDACounterValue1[10])) {
				optSDACounterValue.setSelection("78IICCycle");
			} else if (item.equals(itemsSDACounterValue1[11])) {
				optSDACounterValue.setSelection("910IICCycle");
			} else if (item.equals(itemsSDACounterValue1[12])) {
				optSDACounterValue.setSelection("1112IICCycle");
			} else if (item.equals(itemsSDACounterValue1[13])) {
				optSDACounterValue.setSelection("1314IICCycle");
			}
		}
	};

	/**
	 * btnTimeoutFuncSelectionListener.
	 */
	protected SelectionAdapter btnTimeoutFuncSelectionListener = new SelectionAdapter() {
		public void widgetSelected(SelectionEvent e) {
			btnEnable(btnTimeoutFunc, optTimeoutFunc);
		}
	};

	/**
	 * cmbDeteConditionSelectionListener.
	 */
	protected SelectionAdapter cmbDeteConditionSelectionListener = new SelectionAdapter() {
		public void widgetSelected(SelectionEvent e) {
			// Indices follow the order of itemsDeteCondition; -1 leaves the option unchanged.
			int index = cmbDeteCondition.getSelectionIndex();
			if (index == 0) {
				optDeteCondition.setSelection("SCLLowLevel");
			} else if (index == 1) {
				optDeteCondition.setSelection("SCLHighLevel");
			} else if (index == 2) {
				optDeteCondition.setSelection("SCLBothLevel");
			}

		}
	};

	/**
	 * cmbDeteTimeSelectionListener.
	 */
	protected SelectionAdapter cmbDeteTimeSelectionListener = new SelectionAdapter() {
		public void widgetSelected(SelectionEvent e) {
			// Indices follow itemsDeteTime, with long mode first and short mode second.
			int index = cmbDeteTime.getSelectionIndex();
			if (index == 0) {
				optDeteTime.setSelection("LongMode");

			} else if (index == 1) {
				optDeteTime.setSelection("ShortMode");

			}

		}
	};

	/**
	 * btnSlaveLostDeteEnableSelectionListener.
	 */
	protected SelectionAdapter btnSlaveLostDeteEnableSelectionListener = new SelectionAdapter() {
		public void widgetSelected(SelectionEvent e) {
			btnEnable(btnSlaveLostDeteEnable, optSlaveLostDeteEnable);
		}
	};

	/**
	 * btnNACKDeteEnableSelectionListener.
	 */
	protected SelectionAdapter btnNACKDeteEnableSelectionListener = new SelectionAdapter() {
		public void widgetSelected(SelectionEvent e) {
			btnEnable(btnNACKDeteEnable, optNACKDeteEnable);
		}
	};

	/**
	 * btnTransferReceEnableSelectionListener.
	 */
	protected SelectionAdapter btnTransferReceEnableSelectionListener = new SelectionAdapter() {
		public void widgetSelected(SelectionEvent e1) {
			btnEnable(btnTransferReceEnable, optTransferReceEnable);
		}
	};

	/**
	 * btnTMOISelectionListener.
	 */
	protected SelectionAdapter btnTMOISelectionListener = new SelectionAdapter() {
		public void widgetSelected(SelectionEvent e1) {
			// Same Enable/Disable mapping as btnEnable.
			if (btnTMOI.getSelection()) {
				optTMOI.setSelection("Enable");

			} else {
				optTMOI.setSelection("Disable");
			}
		}
	};

	/**
	 * btnALISelectionListener.
	 */
	protected SelectionAdapter btnALISelectionListener = new SelectionAdapter() {
		public void widgetSelected(SelectionEvent e1) {
			if (btnALI.getSelection()) {
				optALI.setSelection("Enable");

			} else {
				optALI.setSelection("Disable");
			}
		}
	};

	/**
	 * btnSTISelectionListener.
	 */
	protected SelectionAdapter btnSTISelectionListener = new SelectionAdapter() {
		public void widgetSelected(SelectionEvent e1) {
			btnEnable(btnSTI, optSTI);
		}
	};

	/**
	 * btnSPISelectionListener.
	 */
	protected SelectionAdapter btnSPISelectionListener = new SelectionAdapter() {
		public void widgetSelected(SelectionEvent e1) {
			btnEnable(btnSPI, optSPI);
		}
	};

	/**
	 * btnNAKISelectionListener.
	 */
	protected SelectionAdapter btnNAKISelectionListener = new SelectionAdapter() {
		public void widgetSelected(SelectionEvent e1) {
			btnEnable(btnNAKI, optNAKI);
		}
	};

	/**
	 * btnTransEndSelectionListener.
	 */
	protected SelectionAdapter btnTransEndSelectionListener = new SelectionAdapter() {
		public void widgetSelected(SelectionEvent e1) {
			btnEnable(btnTransEnd, optTransEnd);
		}
	};

	/**
	 * btnReceiveEndSelectionListener.
	 */
	protected SelectionAdapter btnReceiveEndSelectionListener = new SelectionAdapter() {
		public void widgetSelected(SelectionEvent e1) {
			btnEnable(btnReceiveEnd, optReceiveEnd);
		}
	};

	/**
	 * btnReceiveErrorSelectionListener.
	 */
	protected SelectionAdapter btnReceiveErrorSelectionListener = new SelectionAdapter() {
		public void widgetSelected(SelectionEvent e1) {
			btnEnable(btnReceiveError, optReceiveError);

		}
	};

	/**
	 * cmbTXISelectionListener.
	 */
	protected SelectionAdapter cmbTXISelectionListener = new SelectionAdapter() {
		public void widgetSelected(SelectionEvent e) {
			setPriorityOption(cmbTXI, optTXI);
		}
	};

	/**
	 * cmbTEISelectionListener.
	 */
	protected SelectionAdapter cmbTEISelectionListener = new SelectionAdapter() {
		public void widgetSelected(SelectionEvent e) {
			setPriorityOption(cmbTEI, optTEI);
		}
	};

	/**
	 * cmbRXISelectionListener.
	 */
	protected SelectionAdapter cmbRXISelectionListener = new SelectionAdapter() {
		public void widgetSelected(SelectionEvent e) {
			setPriorityOption(cmbRXI, optRXI);
		}
	};

	/**
	 * cmbGroupBL1SelectionListener.
	 */
	protected SelectionAdapter cmbGroupBL1SelectionListener = new SelectionAdapter() {
		public void widgetSelected(SelectionEvent e) {
			setPriorityOption(cmbGroupBL1, optGroupBL1);
		}
	};

	/**
	 * txtAddress0ModifyListener.
	 */
	protected ModifyListener txtAddress0ModifyListener = new ModifyListener() {
		public void modifyText(ModifyEvent e) {
			// The raw text goes to the item on every change; nothing is parsed here.
			itemAddress0.setInput(textAddress0.getText());
		}
	};

	/**
	 * txtAddress1ModifyListener.
	 */
	protected ModifyListener txtAddress1ModifyListener = new ModifyListener() {
		public void modifyText(ModifyEvent e) {
			itemAddress1.setInput(textAddress1.getText());
		}
	};

	/**
	 * txtAddress2ModifyListener.
	 */
	protected ModifyListener txtAddress2ModifyListener = new ModifyListener() {
		public void modifyText(ModifyEvent e) {
			itemAddress2.setInput(textAddress2.getText());
		}
	};

	/**
	 * txtAddress0MouseListener.
	 */
	protected MouseAdapter txtAddress0MouseListener = new MouseAdapter() {
		public void mouseDoubleClick(MouseEvent e) {
			// Before maxAddress0 is set it is 0, and the message then shows "0x0" as the upper
			// bound.
			sendRangeMessage(maxAddress0);

		}

	};

	/**
	 * txtAddress1MouseListener.
	 */
	protected MouseAdapter txtAddress1MouseListener = new MouseAdapter() {
		public void mouseDoubleClick(MouseEvent e) {
			sendRangeMessage(maxAddress1);
		}

	};

	/**
	 * txtAddress2MouseListener.
	 */
	protected MouseAdapter txtAddress2MouseListener = new MouseAdapter() {
		public void mouseDoubleClick(MouseEvent e) {
			sendRangeMessage(maxAddress2);
		}

	};

	/**
	 * SendRangeMessage.
	 * 
	 * @param maxAddress
	 */
	protected void sendRangeMessage(int maxAddress) {
		// The lower bound is always "0x00". The upper bound is the maximum in uppercase hex, so
		// 127 gives "0x7F" and 1023 gives "0x3FF".
		String[] parameters = new String[] { "0x" + "00",
				"0x" + Integer.toHexString(maxAddress).toUpperCase(Locale.ENGLISH) };
		String message = messageService.getErrorMessage("textE_OutOfRange", parameters);
		messageService.sendMessage(message);
	}

	/**
	 * Refills the SDA counter value combo for the selected counter clock and
	 * flags a selection that does not belong to it.
	 */
	protected void checkValuecount() {
		// Option names, not ids, are compared with the combo's display strings. Each SDA counter
		// value option name must equal its Messages text exactly.
		String unitItem = optSDACounterValue.getSelection().getName();
		String sDACounterClockId = optSDACounterClock.getSelection().getId();
		boolean haserror = false;
		List<String> addCountItems = new ArrayList<String>();

		// The clock ids set by the clock combo are "InterReferClock" and "InterReferClock2". Only
		// the second contains "2" and selects itemsSDACounterValue3.
		if (sDACounterClockId.contains("2")) {
			// A selection that belongs to the other clock's list is put first in the new items.
			// The combo can then still show it while it is flagged as an error.
			if (checkinCorrectList(unitItem, itemsSDACounterValue2)) {
				haserror = true;
				addCountItems.add(unitItem);
			}
			for (int j = 0; j < itemsSDACounterValue3.length; j++) {
				addCountItems.add(itemsSDACounterValue3[j]);
			}
		} else {
			if (checkinCorrectList(unitItem, itemsSDACounterValue3)) {
				haserror = true;
				addCountItems.add(unitItem);
			}
			for (int j = 0; j < itemsSDACounterValue2.length; j++) {
				addCountItems.add(itemsSDACounterValue2[j]);
			}
		}

		// setItems drops the current selection, so the old value is reselected by its text below.
		cmbSDACounterValue.setItems(addCountItems.toArray(new String[0]));
		// If the selection is in neither list, the index is -1. Combo.select ignores it and the
		// combo shows no selection.
		int index = addCountItems.indexOf(unitItem);
		cmbSDACounterValue.select(index);

		// The decoration is shown only while the SDA output delay option is "Enable". With the
		// delay off and an error present, the decoration keeps whatever state it already had.
		if (haserror) {
			if(optSDAOutputDelay.isActive("Enable")){
				delayCounterValueErr.show();
			}
		} else {
			delayCounterValueErr.hide();
		}

	}


	
	/**
	 * Returns true when unitItem equals one of the entries, that is, when it belongs to the list
	 * passed in. A null unitItem throws NullPointerException.
	 */
	protected boolean checkinCorrectList(String unitItem, String[] itemsSDACounterValue) {
		for (int i = 0; i < itemsSDACounterValue.length; i++) {
			if (unitItem.equals(itemsSDACounterValue[i])) {
				return true;
			}
		}
		return false;
	}
	
	/**
	 * 
	 * @param parent
	 * @param style
	 */

	public AbstractRIICLayout(Composite parent, int style) {
		super(parent, style);
		GC gc = new GC(parent);
		// The shared combo width is the both-level item's text extent plus 45 pixels, measured
		// with the parent's font. A 75-pixel text gives 120, the field's default. The GC holds a
		// native resource and is disposed at once.
		this.comboItemWidth = gc.textExtent(this.comboItemStr).x + 45;
		gc.dispose();

		// In a single column, each group is a full row, stacked in the order the groups are
		// created.
		setLayout(new GridLayout(1, false));

		// Group Transfer Rate
		grpRateSetting = new Group(this, SWT.NONE);
		grpRateSetting.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		grpRateSetting.setText(Messages.riic_grpTransferRate);
		GridLayout glgrpRateSetting = new GridLayout(4, false);
		glgrpRateSetting.horizontalSpacing = 20;
		grpRateSetting.setLayout(glgrpRateSetting);

		// lblBraudrate
		lblBraudrate = new Label(grpRateSetting, SWT.NONE);
		lblBraudrate.setText(Messages.riic_Baudrate);
		// deteEnableItemWidth is four times the baud label width. Label columns use width/4 +
		// width + 15, so a 50-pixel label gives 200 and a hint of 265. The -1 and -2 offsets in
		// other groups trim that same hint.
		this.deteEnableItemWidth = lblBraudrate.computeSize(SWT.DEFAULT, SWT.DEFAULT).x * 4;

		// cmbBraudrate
		cmbBraudrate = new Combo(grpRateSetting, SWT.NONE);

		GridData gdcmbBraudrate = new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1);
		gdcmbBraudrate.widthHint = comboItemWidth;
		cmbBraudrate.setLayoutData(gdcmbBraudrate);
		cmbBraudrate.setItems(new String[] { "10", "50", "100", "400", "1000" }); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$
		cmbBraudrate.select(0);

		bitRateErr = new MyControlDecoration(cmbBraudrate, SWT.RIGHT | SWT.CENTER, grpRateSetting);
		bitRateErr.setImage(ResourceManager.getPluginImage("com.velrator.smc.tools.swcomponent.codegenerator.i2cslavemode", //$NON-NLS-1$
				"resource/icons/icon_error.png")); //$NON-NLS-1$
		GridData gdlblBraudrate = new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1);
		gdlblBraudrate.widthHint = deteEnableItemWidth / 4 + deteEnableItemWidth + 15;
		lblBraudrate.setLayoutData(gdlblBraudrate);

		// lblkbps
		lblkbps = new Label(grpRateSetting, SWT.NONE);
		lblkbps.setText(Messages.riic_lblkbps_text);

		// lblActualValue
		lblActualValue = new Label(grpRateSetting, SWT.NONE);
		lblActualValue.setText(Messages.riic_ACTUALVAL);
		GridData gdlblActualValue = new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1);
		gdlblActualValue.widthHint = deteEnableItemWidth / 4 + deteEnableItemWidth + 15;
		lblActualValue.setLayoutData(gdlblActualValue);

		// Group Slave Address
		grpSlaveAddress = new Group(this, SWT.NONE);
		grpSlaveAddress.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		grpSlaveAddress.setText(Messages.riic_grpSlaveAddress);
		grpSlaveAddress.setLayout(new GridLayout(4, false));

		// btnSlaveAddress0
		btnSlaveAddress0 = new Button(grpSlaveAddress, SWT.CHECK);
		btnSlaveAddress0.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 3, 1));

		GridData gdbtnSlaveAddress0 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 3, 1);
		gdbtnSlaveAddress0.widthHint = deteEnableItemWidth / 4 + deteEnableItemWidth + 15 * 2;
		// This replaces the layout data set two lines up. The new data carries a width hint 15
		// pixels wider than the label column hint.
		btnSlaveAddress0.setLayoutData(gdbtnSlaveAddress0);
		btnSlaveAddress0.setText(Messages.riic_setSlaveAddre0);

		// The check box spans 3 of the 4 columns. This empty label fills the fourth, so the format
		// row starts on a new line.
		new Label(grpSlaveAddress, SWT.NONE);

		// lblAddressFormat0
		lblAddressFormat0 = new Label(grpSlaveAddress, SWT.NONE);
		lblAddressFormat0.setText(Messages.riic_addressFomat);

		// cmbAddressFormat0
		cmbAddressFormat0 = new Combo(grpSlaveAddress, SWT.READ_ONLY);
		cmbAddressFormat0.setItems(itemsAddressFormat);

		GridData gdcmbAddressFormat0 = new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1);
		gdcmbAddressFormat0.widthHint = comboItemWidth / 2 - 10;
		cmbAddressFormat0.setLayoutData(gdcmbAddressFormat0);

		// lblAddress0
		lblAddress0 = new Label(grpSlaveAddress, SWT.NONE);
		lblAddress0.setLayoutData(new GridData(SWT.CENTER, SWT.CENTER, false, false, 1, 1));
		lblAddress0.setText(Messages.riic_address);

		// textAddress0
		textAddress0 = new Text(grpSlaveAddress, SWT.BORDER);
		GridData gdtextAddress0 = new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1);
		gdtextAddress0.widthHint = comboItemWidth + 15;
		textAddress0.setLayoutData(gdtextAddress0);
		iniValueErr0 = new MyControlDecoration(textAddress0, SWT.RIGHT | SWT.CENTER, grpSlaveAddress);
		iniValueErr0.hide();
		iniValueErr0.setImage(ResourceManager.getPluginImage("com.velrator.smc.tools.swcomponent.codegenerator.i2cslavemode", //$NON-NLS-1$
				"resource/icons/icon_error.png")); //$NON-NLS-1$

		// btnSlaveAddress1
		btnSlaveAddress1 = new Button(grpSlaveAddress, SWT.CHECK);
		btnSlaveAddress1.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 3, 1));
		btnSlaveAddress1.setText(Messages.riic_setSlaveAddre1);

		// Fills the fourth column after the 3-column check box, as for address 0.
		new Label(grpSlaveAddress, SWT.NONE);

		// lblAddressFormat1
		lblAddressFormat1 = new Label(grpSlaveAddress, SWT.NONE);
		lblAddressFormat1.setText(Messages.riic_addressFomat);

		// cmbAddressFormat1
		cmbAddressFormat1 = new Combo(grpSlaveAddress, SWT.READ_ONLY);

		// The constructor continues in these helpers, and their order matters. abstractRIICLayout2
		// fills cmbAddressFormat1, created just above, and abstractRIICLayout4 adds controls to
		// grpInterruptSetting, created in abstractRIICLayout3.
		abstractRIICLayout2();

		abstractRIICLayout3();

		abstractRIICLayout4();

	}
	
	

	/**
	 * Creates the NAKI and group BL1 controls and the callback group.
	 */
	protected void abstractRIICLayout4() {
		// btnNAKI
		btnNAKI = new Button(grpInterruptSetting, SWT.CHECK);
		// Needs grpInterruptSetting from abstractRIICLayout3. This check box spans all 3 columns
		// of that group.
		GridData gdbtnNAKI = new GridData(SWT.LEFT, SWT.CENTER, false, false, 3, 1);
		btnNAKI.setLayoutData(gdbtnNAKI);
		btnNAKI.setText(Messages.riic_NAKI);

		// lblGroupBL1
		lblGroupBL1 = new Label(grpInterruptSetting, SWT.NONE);
		// The label spans 2 columns, so cmbGroupBL1 lands in the third column like the other
		// priority combos.
		lblGroupBL1.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1));
		lblGroupBL1.setText(Messages.riic_groupBL1);

		// cmbGroupBL1
		cmbGroupBL1 = new Combo(grpInterruptSetting, SWT.READ_ONLY);
		GridData gdcmbGroupBL1 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdcmbGroupBL1.widthHint = comboItemWidth;
		cmbGroupBL1.setLayoutData(gdcmbGroupBL1);
		cmbGroupBL1.setItems(itemsPriority);

		// Created last, so the callback group is the bottom row of the page.
		grpCallback = new Group(this, SWT.NONE);
		grpCallback.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		grpCallback.setText(Messages.riic_callbackFun);
		GridLayout glgrpCallback = new GridLayout(3, false);
		glgrpCallback.horizontalSpacing = 20;
		glgrpCallback.verticalSpacing = 7;
		grpCallback.setLayout(glgrpCallback);

		// btnTransEnd
		btnTransEnd = new Button(grpCallback, SWT.CHECK);
		btnTransEnd.setText(Messages.riic_TranEnd);

		GridData gdbtnTransEnd = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdbtnTransEnd.widthHint = deteEnableItemWidth / 4 + deteEnableItemWidth + 14;
		btnTransEnd.setLayoutData(gdbtnTransEnd);

		// btnReceiveEnd
		btnReceiveEnd = new Button(grpCallback, SWT.CHECK);
		btnReceiveEnd.setText(Messages.riic_ReceiveEnd);

		GridData gdbtnReceiveEnd = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdbtnReceiveEnd.widthHint = deteEnableItemWidth / 4 + deteEnableItemWidth + 14;
		btnReceiveEnd.setLayoutData(gdbtnReceiveEnd);

		// btnReceiveError
		btnReceiveError = new Button(grpCallback, SWT.CHECK);
		btnReceiveError.setText(Messages.riic_ReceiveError);
	}

	/**
	 * Creates the timeout, other function, interrupt and multiple interrupt groups.
	 */
	protected void abstractRIICLayout3() {
		grpTimeoutSetting = new Group(this, SWT.NONE);
		grpTimeoutSetting.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		grpTimeoutSetting.setText(Messages.riic_timeOutSetting);

		GridLayout glgrpTimeoutSetting = new GridLayout(3, false);
		glgrpTimeoutSetting.horizontalSpacing = 20;
		grpTimeoutSetting.setLayout(glgrpTimeoutSetting);

		// btnTimeoutFunc
		btnTimeoutFunc = new Button(grpTimeoutSetting, SWT.CHECK);
		btnTimeoutFunc.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1));
		btnTimeoutFunc.setText(Messages.riic_enableTimeOutFunc);

		// Fills the third column after the 2-column check box.
		new Label(grpTimeoutSetting, SWT.NONE);

		// lblDeteCondition & cmbDeteCondition
		lblDeteCondition = new Label(grpTimeoutSetting, SWT.NONE);
		lblDeteCondition.setText(Messages.riic_detectionCon);
		GridData gdlblDeteCondition = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdlblDeteCondition.widthHint = deteEnableItemWidth / 4 + deteEnableItemWidth + 15 - 1;
		lblDeteCondition.setLayoutData(gdlblDeteCondition);

		cmbDeteCondition = new Combo(grpTimeoutSetting, SWT.READ_ONLY);
		GridData gdcmbDeteCondition = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdcmbDeteCondition.widthHint = comboItemWidth;
		cmbDeteCondition.setLayoutData(gdcmbDeteCondition);
		cmbDeteCondition.setItems(itemsDeteCondition);

		// Leaves the third column empty so the next label starts a new row.
		new Label(grpTimeoutSetting, SWT.NONE);

		// lblDeteTime & cmbDeteTime
		lblDeteTime = new Label(grpTimeoutSetting, SWT.NONE);
		lblDeteTime.setText(Messages.riic_detectionTime);

		cmbDeteTime = new Combo(grpTimeoutSetting, SWT.READ_ONLY);
		GridData gdcmbcmbDeteTime = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gdcmbcmbDeteTime.widthHint = comboItemWidth;
		cmbDeteTime.setLayoutData(gdcmbcmbDeteTime);
		cmbDeteTime.setItems(itemsDeteTime);
		new Label(grpTimeoutSetting, SWT.NONE);

		grpOtherFunctionSetting = new Group(this, SWT.NONE);
		grpOtherFunctionSetting.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		grpOtherFunctionSetting.setText(Messages.riic_otherFuncSetting);
		GridLayout glgrpOtherFunctionSetting = new GridLayout(1, false);
		glgrpOtherFunctionSetting.horizontalSpacing = 20;
		glgrpOtherFunctionSetting.verticalSpacing = 7;
		grpOtherFunctionSetting.setLayout(glgrpOtherFunctionSetting);

		// btnSlaveLostDeteEnable
		btnSlaveLostDeteEnable = new Button(grpOtherFunctionSetting, SWT.CHECK);
		GridData gdbtnSlaveLostDeteEnable = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		btnSlaveLostDeteEnable.setLayoutData(gdbtnSlaveLostDeteEnable);
		btnSlaveLostDeteEnable.setText(Messages.riic_enableSlave);

		// btnNACKDeteEnable
		btnNACKDeteEnable = new Button(grpOtherFunctionSetting, SWT.CHECK);
		GridData gdbtnNACKDeteEnable = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		btnNACKDeteEnable.setLayoutData(gdbtnNACKDeteEnable);
		btnNACKDeteEnable.setText(Messages.riic_enableNACK);

		// btnTransferReceEnable
		btnTransferReceEnable = new Button(grpOtherFunctionSetting, SWT.CHECK);
		GridData gdbtnTransferReceEnable = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		btnTransferReceEnable.setLayoutData(gdbtnTransferReceEnable);
		btnTransferReceEnable.setText(Messages.riic_enableTransfer);

		// grpInterruptSetting
		grpInterruptSetting = new Group(this, SWT.NONE);
		grpInterruptSetting.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		grpInterruptSetting.setText(Messages.riic_InterruptSetting);
		GridLayout glgrpInterruptSetting = new GridLayout(3, false);
		glgrpInterruptSetting.horizontalSpacing = 20;
		glgrpInterruptSetting.verticalSpacing = 7;
		grpInterruptSetting.setLayout(glgrpInterruptSetting);

		// lblEmptyInterr
		lblEmptyInterr = new Label(grpInterruptSetting, SWT.NONE);
		GridData gdlblEmptyInterr = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
		gdlblEmptyInterr.widthHint = deteEnableItemWidth / 4 + deteEnableItemWidth + 15 - 1;
		lblEmptyInterr.setLayoutData(gdlblEmptyInterr);
		lblEmptyInterr.setText(Messages.riic_InterTranEmptyData);

		// cmbTXI
		cmbTXI = new Combo(grpInterruptSetting, SWT.READ_ONLY);
		GridData gdcmbTXI = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdcmbTXI.widthHint = comboItemWidth;
		cmbTXI.setLayoutData(gdcmbTXI);
		cmbTXI.setItems(itemsPriority);

		lblEndInterr = new Label(grpInterruptSetting, SWT.NONE);
		GridData gdlblEndInterr = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
		lblEndInterr.setLayoutData(gdlblEndInterr);
		lblEndInterr.setText(Messages.riic_InterTranEnd);

		// cmbTEI
		cmbTEI = new Combo(grpInterruptSetting, SWT.READ_ONLY);
		GridData gdcmbTEI = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdcmbTEI.widthHint = comboItemWidth;
		cmbTEI.setLayoutData(gdcmbTEI);
		cmbTEI.setItems(itemsPriority);

		lblFullInterr = new Label(grpInterruptSetting, SWT.NONE);
		GridData gdlblFullInterr = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		lblFullInterr.setLayoutData(gdlblFullInterr);
		lblFullInterr.setText(Messages.riic_InterTranFullData);

		// lblFullInterr spans only 1 column. This filler puts cmbRXI in the third column, in line
		// with cmbTXI and cmbTEI.
		new Label(grpInterruptSetting, SWT.NONE);

		// cmbRXI
		cmbRXI = new Combo(grpInterruptSetting, SWT.READ_ONLY);
		GridData gdcmbRXI = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdcmbRXI.widthHint = comboItemWidth;
		cmbRXI.setLayoutData(gdcmbRXI);
		cmbRXI.setItems(itemsPriority);

		// btnTMOI
		btnTMOI = new Button(grpInterruptSetting, SWT.CHECK);
		GridData gdbtnTMOI = new GridData(SWT.LEFT, SWT.CENTER, false, false, 3, 1);
		btnTMOI.setLayoutData(gdbtnTMOI);
		btnTMOI.setText(Messages.riic_TMOI);

		// btnALI
		btnALI = new Button(grpInterruptSetting, SWT.CHECK);
		GridData gdbtnALI = new GridData(SWT.LEFT, SWT.CENTER, false, false, 3, 1);
		btnALI.setLayoutData(gdbtnALI);
		btnALI.setText(Messages.riic_ALI);

		// btnSTI
		btnSTI = new Button(grpInterruptSetting, SWT.CHECK);
		GridData gdbtnSTI = new GridData(SWT.LEFT, SWT.CENTER, false, false, 3, 1);
		btnSTI.setLayoutData(gdbtnSTI);
		btnSTI.setText(Messages.riic_STI);

		// btnSPI
		btnSPI = new Button(grpInterruptSetting, SWT.CHECK);
		GridData gdbtnSPI = new GridData(SWT.LEFT, SWT.CENTER, false, false, 3, 1);
		btnSPI.setLayoutData(gdbtnSPI);
		btnSPI.setText(Messages.riic_SPI);

		grpMultiInterrupt = new Group(this, SWT.NONE);
		grpMultiInterrupt.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		grpMultiInterrupt.setText(Messages.riic_MultiInterrupt);

		// grpMultiInterrupt
		GridLayout glgrpMultiInterrupt = new GridLayout(1, false);
		glgrpMultiInterrupt.horizontalSpacing = 20;
		glgrpMultiInterrupt.marginTop = 5;
		glgrpMultiInterrupt.marginBottom = 5;
		glgrpMultiInterrupt.verticalSpacing = 7;
		grpMultiInterrupt.setLayout(glgrpMultiInterrupt);

		chkMultiTXI = new Button(grpMultiInterrupt, SWT.CHECK);
		chkMultiTEI = new Button(grpMultiInterrupt, SWT.CHECK);
		chkMultiRXI = new Button(grpMultiInterrupt, SWT.CHECK);
		chkMultiEEI = new Button(grpMultiInterrupt, SWT.CHECK);

	}

	/**
	 * Creates the rest of the slave address group, the noise filter group and
	 * the SDA setting group.
	 */
	protected void abstractRIICLayout2() {
		// Continues the setup of cmbAddressFormat1, which the constructor created just before
		// calling this method.
		cmbAddressFormat1.setItems(itemsAddressFormat);
		GridData gdcmbAddressFormat1 = new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1);
		gdcmbAddressFormat1.widthHint = comboItemWidth / 2 - 10;
		cmbAddressFormat1.setLayoutData(gdcmbAddressFormat1);

		// lblAddress1 & textAddress1
		lblAddress1 = new Label(grpSlaveAddress, SWT.NONE);
		lblAddress1.setLayoutData(new GridData(SWT.CENTER, SWT.CENTER, false, false, 1, 1));
		lblAddress1.setText(Messages.riic_address);
		textAddress1 = new Text(grpSlaveAddress, SWT.BORDER);
		GridData gdtextAddress1 = new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1);
		gdtextAddress1.widthHint = comboItemWidth + 15;
		textAddress1.setLayoutData(gdtextAddress1);
		iniValueErr1 = new MyControlDecoration(textAddress1, SWT.RIGHT | SWT.CENTER, grpSlaveAddress);
		iniValueErr1.hide();
		iniValueErr1.setImage(ResourceManager.getPluginImage("com.velrator.smc.tools.swcomponent.codegenerator.i2cslavemode", //$NON-NLS-1$
				"resource/icons/icon_error.png")); //$NON-NLS-1$

		// btnSlaveAddress2
		btnSlaveAddress2 = new Button(grpSlaveAddress, SWT.CHECK);
		btnSlaveAddress2.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 3, 1));
		btnSlaveAddress2.setText(Messages.riic_setSlaveAddre2);

		// Fills the fourth column after the 3-column check box, as for address 0.
		new Label(grpSlaveAddress, SWT.NONE);

		// lblAddressFormat2
		lblAddressFormat2 = new Label(grpSlaveAddress, SWT.NONE);
		lblAddressFormat2.setText(Messages.riic_addressFomat);

		// cmbAddressFormat2
		cmbAddressFormat2 = new Combo(grpSlaveAddress, SWT.READ_ONLY);
		cmbAddressFormat2.setItems(itemsAddressFormat);
		GridData gdcmbAddressFormat2 = new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1);
		gdcmbAddressFormat2.widthHint = comboItemWidth / 2 - 10;
		cmbAddressFormat2.setLayoutData(gdcmbAddressFormat2);

		// lblAddress2
		lblAddress2 = new Label(grpSlaveAddress, SWT.NONE);
		lblAddress2.setLayoutData(new GridData(SWT.CENTER, SWT.CENTER, false, false, 1, 1));
		lblAddress2.setText(Messages.riic_address);

		// textAddress2
		textAddress2 = new Text(grpSlaveAddress, SWT.BORDER);
		GridData gdtextAddress2 = new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1);
		gdtextAddress2.widthHint = comboItemWidth + 15;
		textAddress2.setLayoutData(gdtextAddress2);
		iniValueErr2 = new MyControlDecoration(textAddress2, SWT.RIGHT | SWT.CENTER, grpSlaveAddress);
		iniValueErr2.hide();
		iniValueErr2.setImage(ResourceManager.getPluginImage("com.velrator.smc.tools.swcomponent.codegenerator.i2cslavemode", //$NON-NLS-1$
				"resource/icons/icon_error.png")); //$NON-NLS-1$

		btnCallAddressEnable = new Button(grpSlaveAddress, SWT.CHECK);
		btnCallAddressEnable.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 4, 1));
		btnCallAddressEnable.setText(Messages.riic_addressEnable);

		// btnIDDeteEnable
		btnIDDeteEnable = new Button(grpSlaveAddress, SWT.CHECK);
		btnIDDeteEnable.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 4, 1));
		btnIDDeteEnable.setText(Messages.riic_addressDeteEnable);
		
		// btnHotDeteEnable
		btnHotDeteEnable = new Button(grpSlaveAddress, SWT.CHECK);
		btnHotDeteEnable.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 4, 1));
		btnHotDeteEnable.setText(Messages.riic_hotAddress);

		// Group Noises Filter
		grpNoisesFilter = new Group(this, SWT.NONE);
		grpNoisesFilter.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		grpNoisesFilter.setText(Messages.riic_noiseFilterSetting);
		GridLayout glgrpNoisesFilter = new GridLayout(2, false);
		glgrpNoisesFilter.horizontalSpacing = 20;
		grpNoisesFilter.setLayout(glgrpNoisesFilter);

		// btnNoiseEnable
		btnNoiseEnable = new Button(grpNoisesFilter, SWT.CHECK);
		btnNoiseEnable.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1));
		btnNoiseEnable.setText(Messages.riic_enableNoiseFilter);

		// lblNoiseFilterStage & cmbNoiseFilterStage
		lblNoiseFilterStage = new Label(grpNoisesFilter, SWT.NONE);
		lblNoiseFilterStage.setText(Messages.riic_noiseFilterStage);
		GridData gdlblNoiseFilterStage = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdlblNoiseFilterStage.widthHint = deteEnableItemWidth / 4 + deteEnableItemWidth + 15 - 2;
		lblNoiseFilterStage.setLayoutData(gdlblNoiseFilterStage);

		cmbNoiseFilterStage = new Combo(grpNoisesFilter, SWT.READ_ONLY);
		GridData gdcmbNoiseFilterStage = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdcmbNoiseFilterStage.widthHint = comboItemWidth;
		cmbNoiseFilterStage.setLayoutData(gdcmbNoiseFilterStage);
		cmbNoiseFilterStage.setItems(itemsNoiseFilterStage);

		// Group SDA Setting
		grpSDASetting = new Group(this, SWT.NONE);
		grpSDASetting.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		grpSDASetting.setText(Messages.riic_SDASetting);
		GridLayout glgrpSDASetting = new GridLayout(4, false);
		glgrpSDASetting.horizontalSpacing = 20;
		grpSDASetting.setLayout(glgrpSDASetting);

		// btnSDADelay
		btnSDADelay = new Button(grpSDASetting, SWT.CHECK);
		btnSDADelay.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 4, 1));
		btnSDADelay.setText(Messages.riic_enableSDAOutput);

		// lblSDACounterClock
		lblSDACounterClock = new Label(grpSDASetting, SWT.NONE);
		lblSDACounterClock.setText(Messages.riic_SDACountClock);
		GridData gdlblSDACounterClock = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdlblSDACounterClock.widthHint = deteEnableItemWidth / 4 + deteEnableItemWidth + 15 - 1;
		lblSDACounterClock.setLayoutData(gdlblSDACounterClock);

		// cmbSDACounterClock
		cmbSDACounterClock = new Combo(grpSDASetting, SWT.READ_ONLY);
		GridData gdcmbSDACounterClock = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdcmbSDACounterClock.widthHint = comboItemWidth;
		cmbSDACounterClock.setLayoutData(gdcmbSDACounterClock);
		cmbSDACounterClock.setItems(itemsSDACounterClock);

		// textSDACounterClock
		textSDACounterClock = new Text(grpSDASetting, SWT.BORDER | SWT.READ_ONLY);
		GridData gdtextSDACounterClock = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdtextSDACounterClock.widthHint = deteEnableItemWidth / 4;
		textSDACounterClock.setLayoutData(gdtextSDACounterClock);

		// lblMHz
		lblMHz = new Label(grpSDASetting, SWT.NONE);
		lblMHz.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
		lblMHz.setText(Messages.riic_lblMHz_text);

		// lblSDACounterValue
		lblSDACounterValue = new Label(grpSDASetting, SWT.NONE);
		lblSDACounterValue.setText(Messages.riic_SDACountValue);

		// cmbSDACounterValue
		cmbSDACounterValue = new Combo(grpSDASetting, SWT.READ_ONLY);
		// Spans 2 columns. With the label before it and the filler after it, the row uses all 4
		// columns.
		GridData gdcmbSDACounterValue = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
		gdcmbSDACounterValue.widthHint = comboItemWidth;
		cmbSDACounterValue.setLayoutData(gdcmbSDACounterValue);
		// Starts with the first clock's values. checkValuecount replaces the list to match the
		// selected clock.
		cmbSDACounterValue.setItems(itemsSDACounterValue2);

		new Label(grpSDASetting, SWT.NONE);
		
		// delayCounterValueErr

		delayCounterValueErr = new MyControlDecoration(cmbSDACounterValue, SWT.RIGHT | SWT.CENTER, grpSDASetting);
		// Stays hidden until checkValuecount finds a value from the other clock's list while the
		// delay is enabled.
		delayCounterValueErr.hide();
		delayCounterValueErr
				.setDescriptionText(Messages.riic_DelayCounterError);
		delayCounterValueErr.setImage(ResourceManager.getPluginImage(
				"com.velrator.smc.tools.swcomponent.codegenerator.i2cslavemode",
				"resource/icons/icon_error.png"));
		
		
	}

	/**
	 * Sets the option to Enable or Disable according to the check button.
	 * 
	 * @param btnEnable
	 * @param optEnable
	 */
	protected void btnEnable(final Button btnEnable, final IOption optEnable) {
		if (btnEnable.getSelection()) {
			optEnable.setSelection("Enable");
		} else {
			optEnable.setSelection("Disable");
		}
	}

	/**
	 * Sets the priority level option according to the combo selection.
	 * 
	 * @param cmbEnable
	 * @param optEnable
	 */
	protected void setPriorityOption(final Combo cmbEnable,
			final IOption optEnable) {
		// Index n maps to "Leveln" in the order of itemsPriority. Index 7 and up, and -1 for no
		// selection, go to setpartPriorityOption, which changes nothing for -1 or above 15.
		int index = cmbEnable.getSelectionIndex();
		if (index == 0) {
			optEnable.setSelection("Level0"); //$NON-NLS-1$
		} else if (index == 1) {
			optEnable.setSelection("Level1"); //$NON-NLS-1$
		} else if (index == 2) {
			optEnable.setSelection("Level2"); //$NON-NLS-1$
		} else if (index == 3) {
			optEnable.setSelection("Level3"); //$NON-NLS-1$
		} else if (index == 4) {
			optEnable.setSelection("Level4"); //$NON-NLS-1$
		} else if (index == 5) {
			optEnable.setSelection("Level5"); //$NON-NLS-1$
		} else if (index == 6) {
			optEnable.setSelection("Level6"); //$NON-NLS-1$
		} else {
			setpartPriorityOption(optEnable, index);
		}
	}

	/**
	 * Sets the priority levels 7 to 15.
	 * 
	 * @param optEnable
	 * @param index
	 */
	protected void setpartPriorityOption(final IOption optEnable, int index) {
		if (index == 7) {
			optEnable.setSelection("Level7"); //$NON-NLS-1$
		} else if (index == 8) {
			optEnable.setSelection("Level8"); //$NON-NLS-1$
		} else if (index == 9) {
			optEnable.setSelection("Level9"); //$NON-NLS-1$
		} else if (index == 10) {
			optEnable.setSelection("Level10"); //$NON-NLS-1$
		} else if (index == 11) {
			optEnable.setSelection("Level11"); //$NON-NLS-1$
		} else if (index == 12) {
			optEnable.setSelection("Level12"); //$NON-NLS-1$
		} else if (index == 13) {
			optEnable.setSelection("Level13"); //$NON-NLS-1$
		} else if (index == 14) {
			optEnable.setSelection("Level14"); //$NON-NLS-1$
		} else if (index == 15) {
			optEnable.setSelection("Level15"); //$NON-NLS-1$
		}
	}

	/**
	 * Gets the bit rate range value, include minimum and maximum frequency.
	 * 
	 * @return the bit rate range value
	 */
	private String getBitrateRange() {
		// Locale.ENGLISH keeps a dot as the decimal separator whatever the default locale, so
		// outputBitrateRangeMessage can split the text. 1000 prints as "1000.000".
		String bitRateMin = String.format(Locale.ENGLISH, "%.3f", bitrateMin); //$NON-NLS-1$
		String bitRateMax = String.format(Locale.ENGLISH, "%.3f", bitrateMax); //$NON-NLS-1$
		return Messages.riic_ValidRange + bitRateMin + " ~ " + bitRateMax; //$NON-NLS-1$
	}

	/**
	 * Output bit rate range message.
	 */
	public void outputBitrateRangeMessage() {
		// This is the same min-over-max test as in refreshBitrateValue. It decides between a range
		// message and the clock message.
		if (this.bitrateMin <= this.bitrateMax) {
			String msgInfo = getBitrateRange();
			// Only the text after the first colon of the range string is kept, so
			// Messages.riic_ValidRange is expected to contain one. Without a colon, indexOf gives
			// -1 and the whole string is kept.
			int idx = msgInfo.indexOf(':');
			msgInfo = msgInfo.substring(idx + 1).trim();
			// Splitting "3.887 ~ 400.000" on " ~" yields "3.887" and " 400.000". The second
			// parameter keeps its leading space.
			String[] parameters = msgInfo.split(" ~"); //$NON-NLS-1$
			messageService.sendMessage(messageService.getErrorMessage("textE_OutOfRange", parameters)); //$NON-NLS-1$
		} else {
			notValidClockMessage();
		}
	}

	/**
	 * Sends the message that the PCLKB clock source can't be used to get a
	 * valid bit rate.
	 */
	public void notValidClockMessage() {
		String pclkbminvalue = getPclkMinValue();

		String[] parameters = new String[] { "PCLKB", pclkbminvalue }; //$NON-NLS-1$

		String message = messageService.getErrorMessage("textE_ValidClockSource", parameters); //$NON-NLS-1$
		// Every "MHz" in the looked-up message becomes "KHz", not only the one after the value.
		message = message.replace("MHz", "KHz"); //$NON-NLS-1$ //$NON-NLS-2$
		messageService.sendMessage(message);
	}

	private String getPclkMinValue() {
		String pclkbminvalue = null;
		// Only the id "I2CMode" gets ">1.024"; every other mode id gets ">16.384". The ">" is part
		// of the string passed as a message parameter.
		if (optMode.getSelection().getId().equals("I2CMode")) {
			pclkbminvalue = "1.024"; //$NON-NLS-1$
			pclkbminvalue = ">" + pclkbminvalue; //$NON-NLS-1$
		} else {
			pclkbminvalue = "16.384"; //$NON-NLS-1$
			pclkbminvalue = ">" + pclkbminvalue; //$NON-NLS-1$
		}
		return pclkbminvalue;
	}

	/**
	 * Checks the bit rate entered in the combo and updates the error decoration.
	 * 
	 * @param cmb
	 *            the bit rate combo
	 * @param errLabel
	 *            the error decoration
	 * @return status as valid or not.
	 */
	public TextErrorType refreshBitrateValue(final Combo cmb, final MyControlDecoration errLabel) {
		TextErrorType result;
		try {
			String strValue = cmb.getText().trim();
			// Text starting with 0x goes through Long.decode, so "0x190" counts as 400. Any other
			// text goes through Double.parseDouble, which also accepts forms like "1e3". Empty
			// text, or "0x" alone, throws NumberFormatException and ends as NOTVALID.
			if (strValue.startsWith("0x") || strValue.startsWith("0X")) { //$NON-NLS-1$ //$NON-NLS-2$
				inputBitrateValue = Long.decode(strValue).doubleValue();
			} else {
				inputBitrateValue = Double.parseDouble(strValue);
			}
			// The unusable-clock test comes before the range test. While the minimum exceeds the
			// maximum, any parsable input reports NOTVALIDCLOCK and never NOTINRANGE.
			if (bitrateMin > bitrateMax) {
				errLabel.show();
				String pclkbminvalue = getPclkMinValue();

				errLabel.setDescriptionText(Messages.riic_errNotvalidClock.replace("xxx", "PCLKB"));//$NON-NLS-1$ //$NON-NLS-2$
				String message=Messages.riic_errNotvalidClock.replace("xxx", "PCLKB");
				// This replaces the description set two lines up with the text that has both "xxx"
				// and "yyy" filled in. In I2C mode, for example, "yyy" becomes ">1.024".
				errLabel.setDescriptionText(message.replace("yyy", pclkbminvalue));
				cmb.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
				result = TextErrorType.NOTVALIDCLOCK;
			}

			else if (bitrateMin <= inputBitrateValue && inputBitrateValue <= bitrateMax) {
				// Both ends are inclusive. With the range 3.887 ~ 400.000, exactly 400 is
				// accepted.
				errLabel.hide();
				cmb.setForeground(SWTResourceManager.getColor(SWT.COLOR_BLACK));
				result = TextErrorType.NOERROR;
			} else {
				errLabel.show();
				errLabel.setDescriptionText(getBitrateRange());
				cmb.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
				result = TextErrorType.NOTINRANGE;
			}
		} catch (NumberFormatException e) {

			// For a disabled combo, unparsable text shows no decoration, but the result is still
			// NOTVALID.
			if (cmb.getEnabled() == false) {
				errLabel.hide();
			} else {
				errLabel.show();
				errLabel.setDescriptionText(errTipsStrforBaudrate);
				cmb.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
			}
			result = TextErrorType.NOTVALID;

		}
		// This applies to every result. A disabled combo never keeps a visible decoration, while
		// the text colour set above stays as it is.
		if (cmb.getEnabled() == false) {
			errLabel.hide();
		}
		return result;
	}

	/**
	 * Calculate values for bit rate.
	 * 
	 * @param target
	 *            the target
	 * @param info
	 *            the info
	 */
	protected void calculateValuesForBitRate(final Double target, final I2CBitrateInfo info) {
		// Uses the current pclkBValue and limits; the results are written into info.
		I2CBitrateCalculation.caculateBitrate(target, info, pclkBValue, bitrateMin, bitrateMax);
	}

	/**
	 * Refreshes the actual bit rate label from the entered bit rate.
	 */
	protected void refreshBitrateActualValue() {
		if (refreshBitrateValue(this.cmbBraudrate, bitRateErr) == TextErrorType.NOERROR) {

			calculateValuesForBitRate(inputBitrateValue, this.bitrateInfo);
			// This is the deviation of the achieved rate from the requested one, in percent. For
			// example, a request of 400 that achieves 396.825 gives (396.825 - 400) * 100 / 400,
			// about -0.794. Only NOERROR reaches this line. Once calculateBitrateRange has run,
			// the input is then at least bitrateMin, which is never below 1, so the divisor is not
			// zero.
			double errPercentage = ((double) this.bitrateInfo.getFreqency() - this.inputBitrateValue) * 100D / this.inputBitrateValue;
			// "#.###" with English symbols always prints a dot and drops trailing zeros. 396.8254
			// becomes "396.825" and 400.0 becomes "400".
			DecimalFormat df = new DecimalFormat("#.###", new DecimalFormatSymbols( //$NON-NLS-1$
					Locale.ENGLISH));
			// set actual value text
			this.lblActualValue.setText(actualValueStr.replace("xx", df.format(this.bitrateInfo //$NON-NLS-1$
					.getFreqency())));
			// This replace works on the label text set just above, so the "xx" replace has to run
			// first. The template is always taken fresh from actualValueStr, so numbers from an
			// earlier call never remain.
			this.lblActualValue.setText(this.lblActualValue.getText().replace("yy", df //$NON-NLS-1$
					.format(errPercentage)));
			lblActualValue.setForeground(SWTResourceManager.getColor(SWT.COLOR_LINK_FOREGROUND));
		} else if (refreshBitrateValue(cmbBraudrate, bitRateErr) == TextErrorType.NOTVALIDCLOCK) {
			lblActualValue.setText(Messages.riic_INVALIDVAL);
			lblActualValue.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
			// For an unusable clock, the message names PCLKB and its minimum instead of a bit rate
			// range.
			notValidClockMessage();
		} else {
			lblActualValue.setText(Messages.riic_INVALIDVAL);
			lblActualValue.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));

			outputBitrateRangeMessage();
		}

	}

	/**
	 * Calculate the Lowest/Highest rate in iic rules.
	 * 
	 * @param frequency
	 *            the frequency
	 */
	protected void calculateBitrateRange(final double frequency) {
		// The range comes from the clock frequency. Divisor 8192 gives the slowest rate and
		// divisor 2 the fastest, and 0.0013 is added to each divided term. With frequency
		// 32000000, frequency/1000 is 32000, so the minimum is 1/(0.256 + 0.0013), which rounds to
		// 3.887.
		bitrateMin = 1.0 / ((8192.0 / (frequency / 1000.0)) + 0.0013);
		// With the same frequency this gives 1/(0.0000625 + 0.0013), about 733.945, before the
		// mode limits below are applied.
		bitrateMax = 1.0 / ((2.0 / (frequency / 1000.0)) + 0.0013);

		// In the I2C branch the maximum is raised or capped and the minimum is floored at 1. Any
		// other mode id clamps the range to 10..100. optMode must have a selection when this runs.
		if (optMode.getSelection().getId().equals("I2CMode")) {
			// Channel 0 gets the smallest added term and a ceiling of 1000. Other channels get a
			// ceiling of 400. With frequency 32000000 on channel 0, 733.945 exceeds 400, so the
			// maximum becomes 1/(0.0000625 + 0.00024), about 3305.8, and is then capped at 1000.
			if ("0".equals(getAllocatable().getChannel(ChannelLevel.Level0))) {
				// This test uses the values from the first two formulas. The next if sees a
				// maximum that may already have been replaced here.
				if (100D < bitrateMax && 400D >= bitrateMax) {
					bitrateMax = 1.0 / ((2.0 / (frequency / 1000.0)) + 0.0006);
				}
				if (400D < bitrateMax) {
					bitrateMax = 1.0 / ((2.0 / (frequency / 1000.0)) + 0.00024);
				}
				
				if(bitrateMax>1000D){
					bitrateMax = 1000.0D;
				}
			} else {
				// With frequency 32000000 on another channel, the maximum becomes 1/(0.0000625 +
				// 0.0006), about 1509.4, and is then capped at 400.
				if (100D < bitrateMax) {
					bitrateMax = 1.0 / ((2.0 / (frequency / 1000.0)) + 0.0006);
				}
				if (bitrateMax > 400D) {
					bitrateMax = 400.0D;
				}
			}
			if (bitrateMin < 1D) {
				bitrateMin = 1D;
			}
		} else {

			// When the formula maximum is low, this floor can leave the minimum above the maximum.
			// refreshBitrateValue and outputBitrateRangeMessage treat that state as an unusable
			// PCLKB clock, not as a range.
			if (bitrateMin < 10D) {
				bitrateMin = 10D;
			}

			if (bitrateMax > 100D) {
				bitrateMax = 100D;
			}
		}
		// Rounding to three decimals comes after all clamps. The limits printed by getBitrateRange
		// with "%.3f" are therefore the same values used in the range check.
		bitrateMin = Math.round(bitrateMin * 1000D) / 1000D;
		bitrateMax = Math.round(bitrateMax * 1000D) / 1000D;
	}

}
