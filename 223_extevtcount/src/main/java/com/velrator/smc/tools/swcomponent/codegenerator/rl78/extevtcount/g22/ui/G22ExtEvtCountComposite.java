/*
 * Builds the settings panel for an external event counter on one timer channel. It adapts widgets
 * inherited from AbstractExtEvtCountComposite to the channel read from the allocatable's level 1.
 * initializeUI runs the base setup and removes the mode-setting group unless the channel is 1 or
 * 3. For the input source it keeps the selectable group for channels 0 and 1, swaps in a fixed
 * read-only group for channel 5 or for channels 0 and 1 on a 16-pin platform, and otherwise drops
 * the group. initializeInputSourceSettingUI ties the two radio buttons and the info label to the
 * input-source option items.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.extevtcount.g22.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelVisibleBindingToItemSelection;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LableDecorationBindingToItemIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.RadioButtonBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.extevtcount.ExtEvtCountUtility;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.extevtcount.ip1.MessagesIP1;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.extevtcount.ip1.ui.AbstractExtEvtCountComposite;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.wb.swt.SWTResourceManager;

/**
 * 
 * Composite class which will be created as setting user interface
 * 
 */
public class G22ExtEvtCountComposite extends AbstractExtEvtCountComposite {
	public G22ExtEvtCountComposite(Composite parent, final int style) 
	{
		super(parent, style);
	}
	
	@Override
	protected void initializeInputSourceSettingUI() {
		// Binding is skipped entirely when optInputSrc is null; otherwise each radio button
		// follows its item, and lblSet is shown only while ELCInput is selected.
		if (optInputSrc != null) {
			// For input source setting
			new RadioButtonBindingItem(this.btnTi, optInputSrc.getItem("Tin"));
			new RadioButtonBindingItem(this.btnElc, optInputSrc.getItem("ELCInput"));
			new LabelVisibleBindingToItemSelection(this.lblSet, optInputSrc.getItem("ELCInput"));
		}
	}
	
	@Override
	protected void initializeUI() {
		super.initializeUI();

		// The channel is compared as a string, so only exact values match; e.g. channel "3" keeps
		// the mode group and falls to the last branch, which disposes the input-source group.
		String channel = getAllocatable().getChannel(ChannelLevel.Level1);
		// ch1, ch3
		if(!(channel.equals("1") || channel.equals("3"))){
			this.grpModeSetting.dispose();
		}
		// ch 0, ch 1
		if ("0".equals(channel) || "1".equals(channel)) {
			lblSet.setText(MessagesIP1.ExtEvtCountComposite_ELCInputInfo);
			// On a 16-pin platform the selectable group and the noise checkbox are disposed and a
			// fixed ELC group takes their place. The binding must come after
			// createInputSourceElcFixed, because that call assigns labelElcFixed.
			if(ExtEvtCountUtility.getPlatform(getAllocatable()).getPinCount()==16)
			{
				grpInSrcSet.dispose();
				chkEnNoise.dispose();
				createInputSourceElcFixed();
				new LableDecorationBindingToItemIssue(labelElcFixed, optInputSrc.getItem("ELCInput"));
			}
		// ch5
		} else if ("5".equals(channel)) {
			grpInSrcSet.dispose();
			createInputSourceTiFixed();
			
		// Any channel  except ch 0, 1 and 5
		} else {
			grpInSrcSet.dispose();
		}

	}
	/**
	 * Kept as a field so initializeUI can attach the issue decoration after the group is built; it
	 * stays null for channels that never build the ELC group.
	 */
	private Label labelElcFixed;
	private void createInputSourceElcFixed()
	{
		Group grpInputSourceElcFixed = new Group(this, SWT.NONE);
		grpInputSourceElcFixed.setLayout(new GridLayout(2, false));
		GridData gd_grpInputSourceElcFixed = new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1);
		grpInputSourceElcFixed.setLayoutData(gd_grpInputSourceElcFixed);
		grpInputSourceElcFixed.setText(MessagesIP1.textgrpSource);
		// moveBelow places the new group right after the prescaler group in the parent's child
		// order, so the grid lays it out there rather than at the end of the panel.
		grpInputSourceElcFixed.moveBelow(grpPrescalerSetting);
		
		labelElcFixed = new Label(grpInputSourceElcFixed, SWT.NONE);
		GridData gd_lbl = new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1);
		labelElcFixed.setLayoutData(gd_lbl);
		labelElcFixed.setText(MessagesIP1.lblElcFixed);
		
		Label labelSetElcFixed = new Label(grpInputSourceElcFixed, SWT.NONE);
		GridData gd_lblSet = new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1);
		gd_lblSet.horizontalIndent = 30;
		labelSetElcFixed.setLayoutData(gd_lblSet);
		labelSetElcFixed.setText(MessagesIP1.ExtEvtCountComposite_ELCInputInfo);
		labelSetElcFixed.setForeground(SWTResourceManager.getColor(36));
	}
	private void createInputSourceTiFixed()
	{
		Group grpInputSourceTiFixed = new Group(this, SWT.NONE);
		grpInputSourceTiFixed.setLayout(new GridLayout(2, false));
		GridData gd_grpInputSourceTiFixed = new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1);
		grpInputSourceTiFixed.setLayoutData(gd_grpInputSourceTiFixed);
		grpInputSourceTiFixed.setText(MessagesIP1.textgrpSource);
		grpInputSourceTiFixed.moveBelow(grpPrescalerSetting);
		
		Label labelTiFixed = new Label(grpInputSourceTiFixed, SWT.NONE);
		GridData gd_lbl = new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1);
		labelTiFixed.setLayoutData(gd_lbl);
		labelTiFixed.setText(MessagesIP1.lblTiFixed);
		// The placeholders are replaced by the allocator's level 0 and level 1 channel strings;
		// e.g. unit "0" and channel "5" turn each [#n0] into 0 and each [#n1] into 5.
		labelTiFixed.setText(MessagesIP1.lblTiFixed.replace("[#n0]", getAllocatable().getAllocator().getChannelLevel0())			
				.replace("[#n1]",  getAllocatable().getAllocator().getChannelLevel1()));
		labelTiFixed.setVisible(true);
	}
}
