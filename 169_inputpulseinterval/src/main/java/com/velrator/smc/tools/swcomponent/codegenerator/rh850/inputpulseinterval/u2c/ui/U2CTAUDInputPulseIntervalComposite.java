/*
 * Builds the input settings panel for a timer channel. After the inherited UI is built, it
 * disposes the two inherited input groups and binds the input signal and input source combos,
 * created in initGrptaudinputsel, to the inputSignal and TAUDTTINSelection options. One listener
 * registered on both options recomputes a hint label that names the actual input when the signal
 * is selected by port. initializeOption has to run before initializeUI, since the hint and
 * listener code use both options without null checks. deinitializeUI removes the listener again.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputpulseinterval.u2c.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ComboBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputpulseinterval.InputpulseintervalMessages;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputpulseinterval.ip2.ui.InputPulseIntervalComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOptionSelectionListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.OptionSelectionEvent;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.wb.swt.SWTResourceManager;

/**
 * @brief TAUD，TAUJ的UI更新
 */
public class U2CTAUDInputPulseIntervalComposite extends InputPulseIntervalComposite
{

	protected Label lblInputSignal;
	protected Combo cmbInputSignal;
	
	protected Label lblInputSource;
	protected Combo cmbInputSource;
	
	protected Label lblInputSourceInfo;
	/**
	 * Set by initializeOption from the inputSignal option and null until then.
	 */
	protected IOption opInputSignal;
	
	/**
	 * @brief 构造函数
	 * @param parent 表实例
	 * @param style 类型
	 */
	public U2CTAUDInputPulseIntervalComposite(Composite parent, int style) {
		super(parent, style);
	}

	/**
	 * @brief 窗口信息初始化处理
	 */
	@Override
	protected void initializeUI()
	{
		super.initializeUI();
		
		// dispose the inherited input setting groups
		{
			// The inherited groups are replaced by grpInpSetting, so they are disposed right after
			// the base UI is built.
			this.grpInputSetting.dispose();
			this.groupInputSetting.dispose();
		}

		// Signel Input Setting Layout
		{
			// Each label and combo pair is bound only when its option exists; otherwise the
			// widgets stay unbound.
			if (this.opInputSignal != null)
			{
				new LabelBindingOption(this.lblInputSignal, this.opInputSignal);
				new ComboBindingOption(this.cmbInputSignal, this.opInputSignal);
			}
			if (this.opTAUDTTINSelection != null)
			{
				new LabelBindingOption(this.lblInputSource, this.opTAUDTTINSelection);
				new ComboBindingOption(this.cmbInputSource, this.opTAUDTTINSelection);
			}
		}
		
		// The hint is filled once for the current selections before the listener starts following
		// changes.
		refreshInputSourceInfo();
		installListener();
		
	}
	
	@Override
	protected void deinitializeUI() {

		// Removal works because the same listener field instance was registered in
		// installListener.
		unstallListener();
	}

	@Override
	protected void initializeOption()
	{
		super.initializeOption();
		
		IAllocatableOptionSource options = this.getAllocatable().getAdapter(IAllocatableOptionSource.class);
		// Looked up after the base option setup; the hint and listener code dereference this
		// option directly.
		this.opInputSignal = options.getOption("inputSignal");
	}

	protected void initGrptaudinputsel()
	{
		// major group
		{
			// group of input setting.
			{
				this.grpInpSetting = new Group(this, SWT.NONE);
				// Three columns: row one holds the signal label, its combo and a filler, and row
				// two holds the source label, its combo and the hint label.
				GridLayout glgroup = new GridLayout(3, false);
				this.grpInpSetting.setLayout(glgroup);
				GridData gdgroup = new GridData(SWT.FILL, SWT.FILL, true, false,
						1, 1);
				this.grpInpSetting.setLayoutData(gdgroup);
				this.grpInpSetting.setText(InputpulseintervalMessages.textgrpinput);

				// Initialize signal input
				{
					this.lblInputSignal = new Label(this.grpInpSetting, SWT.NONE);
					GridData gdlblNewLabel = new GridData(SWT.LEFT,
							SWT.CENTER, false, false, 1, 1);
					gdlblNewLabel.widthHint = super.firsttext;
					this.lblInputSignal.setLayoutData(gdlblNewLabel);
					this.lblInputSignal.setText(InputpulseintervalMessages.textlblInputType);

					this.cmbInputSignal = new Combo(this.grpInpSetting,
							SWT.READ_ONLY);
					GridData gdcmbSelectByTaudtin = new GridData(
							SWT.FILL, SWT.CENTER, false, false, 1, 1);
					gdcmbSelectByTaudtin.widthHint = usualCombo;
					this.cmbInputSignal.setLayoutData(gdcmbSelectByTaudtin);
				}
				
				// Empty filler cell so the input source label starts a new row.
				new Label(this.grpInpSetting, SWT.NONE);
				
				// Initialize Input Source
				{
					
					this.lblInputSource = new Label(this.grpInpSetting, SWT.NONE);
					GridData gdlblTaudtinSelection = new GridData(SWT.LEFT, SWT.CENTER,
							false, false, 1, 1);
					gdlblTaudtinSelection.widthHint = super.firsttext;
					this.lblInputSource.setLayoutData(gdlblTaudtinSelection);
					this.lblInputSource.setText(InputpulseintervalMessages.textlblInputSource);

					this.cmbInputSource = new Combo(this.grpInpSetting, SWT.READ_ONLY);
					GridData gdcombo = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
					gdcombo.widthHint = usualCombo;
					this.cmbInputSource.setLayoutData(gdcombo);

					this.lblInputSourceInfo = new Label(this.grpInpSetting, SWT.NONE);
					this.lblInputSourceInfo.setForeground(SWTResourceManager.getColor(36));
					
					GridData gdLblInputSourceInfo = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
					gdLblInputSourceInfo.widthHint = actualwidth;
					gdLblInputSourceInfo.horizontalIndent=super.firsttext/8;
					this.lblInputSourceInfo.setLayoutData(gdLblInputSourceInfo);	
					
					// Starts empty until refreshInputSourceInfo fills it.
					this.lblInputSourceInfo.setText("");
				}
			}

		}
	
	}
	
	/**
	 * Input Source Selection Listener
	 */
	private IOptionSelectionListener cmbInputSourceListener = (OptionSelectionEvent event) ->
	{
		// The info text is recomputed on every input signal and input source selection change.
		refreshInputSourceInfo();
	};
	
	/**
	 * update information on input source
	 */
	private void refreshInputSourceInfo() {
		 
		// Needs lblInputSourceInfo, so initGrptaudinputsel must already have created it.
		this.lblInputSourceInfo.setText(getInputSourceInfo());
	}

	/**
	 * Obtain information on input source.
	 */
	private String getInputSourceInfo()	{
		
		String info = "";		
		// A hint is built only when the input signal item is selByPort; any other choice returns
		// the empty string and clears the label.
		String inputSignalItemId = this.opInputSignal.getSelection().getId();
		
		// select input source by port
		if (!"selByPort".equals(inputSignalItemId)) {
			return info;
		}
		
		String itemId = this.opTAUDTTINSelection.getSelection().getId();
		
		// 端口选择时，TAUD/TAUJ输入信号源
		String srcInfo = "";
		
		// 通道号M
		String unitNo = this.getAllocatable().getChannel(ChannelLevel.Level0);
		
		// n的字符串
		String channelNo = this.getAllocatable().getChannel(ChannelLevel.Level1);
		
		// n的数字
		int iChannelNo = Integer.parseInt(channelNo);

		// Each case fills a message template and wraps it in textlblActualinput by replacing xxx;
		// item ids with no case keep the empty string.
		switch(itemId) {
		
		// PortTAUD
		case "PortTAUD":
			
			// #n0 takes the unit string and #n1 the channel string.
			srcInfo = InputpulseintervalMessages.textlblInputSourceGrp1
									.replace("#n0", unitNo)
									.replace("#n1", channelNo);
			info = InputpulseintervalMessages.textlblActualinput
									.replace("xxx", srcInfo);
			break;
			
		// TAUD0ch0	
		case "TAUD0ch0":
	
			srcInfo = InputpulseintervalMessages.textlblInputSourceGrp3
									.replace("#n1", channelNo);
			info = InputpulseintervalMessages.textlblActualinput
									.replace("xxx", srcInfo);
			break;

		// TAUD0ch1
		case "TAUD0ch1":
		
			// Channels 0-7 map to group 0 with odd number 2n+1, and higher channels map to group 1
			// with 2(n-8)+1; e.g. channel 3 gives 0 and 7, and channel 10 gives 1 and 5.
			if (iChannelNo < 8) {
			
				srcInfo = InputpulseintervalMessages.textlblInputSourceGrp2
									.replace("#n", "0")
									.replace("#m", Integer.toString(iChannelNo*2+1));
			}
			else {
				
				srcInfo = InputpulseintervalMessages.textlblInputSourceGrp2
									.replace("#n", "1")
									.replace("#m", Integer.toString((iChannelNo-8)*2+1));
			}
			info = InputpulseintervalMessages.textlblActualinput.replace("xxx", srcInfo);
			break;
			
		// TAUD1ch0
		case "TAUD1ch0":
	
			srcInfo = InputpulseintervalMessages.textlblInputSourceGrp4
									.replace("#n1", channelNo);
			info = InputpulseintervalMessages.textlblActualinput
									.replace("xxx", srcInfo);
			break;
			
		// TSG30ch1
		case "TSG30ch1":
			
			// Channels 0-5 map to group 0 with n+1, and higher ones map to group 1 with n-5; e.g.
			// channel 7 gives 1 and 2.
			if (iChannelNo < 6) {
				
				srcInfo = InputpulseintervalMessages.textlblInputSourceGrp5
									.replace("#n", "0")
									.replace("#m", Integer.toString(iChannelNo+1));
			}
			else {
				
				srcInfo = InputpulseintervalMessages.textlblInputSourceGrp5
									.replace("#n", "1")
									.replace("#m", Integer.toString(iChannelNo-6+1));
			}
			
			info = InputpulseintervalMessages.textlblActualinput
									.replace("xxx", srcInfo);
			break;
	
		default:
			break;
		}

		return info;
	}

	private void installListener() {
		
		// One listener instance serves both options, so a change to either refreshes the hint.
		opTAUDTTINSelection.addSelectionListener(cmbInputSourceListener);
		opInputSignal.addSelectionListener(cmbInputSourceListener);
	}
	
	private void unstallListener() 
	{
		opTAUDTTINSelection.removeSelectionListener(cmbInputSourceListener);
		opInputSignal.removeSelectionListener(cmbInputSourceListener);
	}
}
