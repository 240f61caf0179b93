/*
 * Shows the settings panel for one RX64M DMAC channel and keeps its SWT widgets and the
 * allocatable's options in step in both directions. initializeOption looks up the options and
 * registers option listeners, and initializeUI fills the combos and registers widget listeners.
 * Option listeners find the selected item's name in a combo. Widget listeners write the chosen
 * index back into the option as an item id. initializeUI then replays both kinds of listener with
 * null events, reading the option fields, so initializeOption must have run first. Only channel 0
 * has the offset direction and offset amount controls, and each deinitialize method removes what
 * its partner added.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.dmac.rx64m.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.dmac.ip1.ui.DMACComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.dmac.rx64m.RX64MDMAC;
import com.velrator.smc.tools.swcomponent.codegenerator.dmac.rx64m.RX64MDMACConstants;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItemInputListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOptionSelectionListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.ItemInputEvent;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.OptionSelectionEvent;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.IAllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;

import java.util.ArrayList;

import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;

public class RX64MDMACComposite extends DMACComposite{
	
	private IOption optSrcMode;
	private IOption optDesMode;
	private IOption optOffsetDir;
	/**
	 * Assigned only for channel 0 and null otherwise, as is optOffsetDir; every use runs behind a
	 * channel-0 check or from a listener registered only for channel 0.
	 */
	private IDynamicItem itemOffsetNum;
	private IOption optActSrc;
	
	public RX64MDMACComposite(Composite parent, int aStyle) {
		super(parent, aStyle);
	}
	
	protected void initializeOption()
	{				
		super.initializeOption();
		
		String channelNo = getAllocatable().getChannel(ChannelLevel.Level0);
		IAllocatableOptionSource options = getAllocatable().getAdapter(IAllocatableOptionSource.class);
		
		optActSrc = options.getOption("ActivationSource");
		optActSrc.addSelectionListener(optActSrc_SelectionListener);
		
		optSrcMode = options.getOption("SrcAddressMode");
		optSrcMode.addSelectionListener(optSrcMode_SelectionListener);
		
		optDesMode = options.getOption("DesAddressMode");
		optDesMode.addSelectionListener(optDesMode_SelectionListener);
		
		optSrcExtRepeatArea = options.getOption("SrcRepeatArea");
		optSrcExtRepeatArea.addSelectionListener(optSrcExtRepeatArea_SelectionListener);
		
		optDesExtRepeatArea = options.getOption("DesRepeatArea");
		optDesExtRepeatArea.addSelectionListener(optDesExtRepeatArea_SelectionListener);
		

		// Only channel 0 has offset options. Calling each listener once with a null event copies
		// the stored direction and amount into cmbOffsetDir and txtOffsetNum before any listener
		// is attached.
		if (channelNo.equalsIgnoreCase("0"))
		{			
			optOffsetDir = options.getOption("OffsetAmountDir");
			optOffsetDir_SelectionListener.selectionChanged(null);
			optOffsetDir.addSelectionListener(optOffsetDir_SelectionListener);
			
			itemOffsetNum = (IDynamicItem)options.getOption("OffsetAmount").getSelection();
			itemOffsetNum_InputListener.inputChanged(null);
			itemOffsetNum.addInputListener(itemOffsetNum_InputListener);
		}
	}
	
	protected void deinitializeOption()
	{
		super.deinitializeOption();
		
		String channelNo = getAllocatable().getChannel(ChannelLevel.Level0);
		
		optActSrc.removeSelectionListener(optActSrc_SelectionListener);
		optSrcMode.removeSelectionListener(optSrcMode_SelectionListener);
		optDesMode.removeSelectionListener(optDesMode_SelectionListener);
		optSrcExtRepeatArea.removeSelectionListener(optSrcExtRepeatArea_SelectionListener);
		optDesExtRepeatArea.removeSelectionListener(optDesExtRepeatArea_SelectionListener);
		
		// Repeats the channel test from initializeOption, because optOffsetDir and itemOffsetNum
		// are still null for other channels.
		if (channelNo.equalsIgnoreCase("0"))
		{
			optOffsetDir.removeSelectionListener(optOffsetDir_SelectionListener);
			itemOffsetNum.removeInputListener(itemOffsetNum_InputListener);
		}
	}

	protected void initializeUI() {
		
		super.initializeUI();

		// The software entry always sits at index 0; cmbActSource_SelectionListener depends on
		// this, mapping index 0 to the id "Software" and every other entry to its own text.
		ArrayList<String> intList = new ArrayList<String>();
		intList.add(RX64MDMACConstants.softwareActItem);
		if(this.getAllocatable() instanceof RX64MDMAC){
			 RX64MDMAC allocatable = (RX64MDMAC)this.getAllocatable();
			 ArrayList<String> actSourceList = allocatable.getActivationSourceList();
			 intList.addAll(actSourceList);
		}
		
		cmbActSource.setItems(intList.toArray(new String[0]));
		cmbActSource.select(0);
		
		initializeExtendedAreaList();
		
		String channelNo = getAllocatable().getChannel(ChannelLevel.Level0);
		
		// Channels 0 to 3 put their own number into the "#x" placeholder of the group title, and
		// any higher channel, for example "5", puts "74" there; a non-numeric channel makes
		// Long.valueOf throw NumberFormatException.
		if (Long.valueOf(channelNo) <= 3)
		{
			grpInterruptSettingdmac.setText(grpInterruptSettingdmac.getText().replace("#x", channelNo));
		}
		else
		{
			grpInterruptSettingdmac.setText(grpInterruptSettingdmac.getText().replace("#x", "74"));
		}
		
		// For channels other than 0 the offset group and its children are disposed, so later code
		// checks isDisposed before touching grpAddressOffsetSetting or cmbOffsetDir. The two
		// address-mode lists give combo indexes different meanings (see
		// cmbSrcMode_SelectionListener).
		if (!channelNo.equalsIgnoreCase("0"))
		{
			cmbSrcMode.setItems(RX64MDMACConstants.addressMode2);
			cmbDesMode.setItems(RX64MDMACConstants.addressMode2);
			
			for (Control item : grpAddressOffsetSetting.getChildren())
			{
				if (!item.isDisposed())
				{
					item.dispose();
				}
			}
			grpAddressOffsetSetting.dispose();
		}
		else
		{
			cmbSrcMode.setItems(RX64MDMACConstants.addressMode1);
			cmbDesMode.setItems(RX64MDMACConstants.addressMode1);
			cmbOffsetDir.addSelectionListener(cmbOffsetDir_SelectionListener);
			txtOffsetNum.addModifyListener(txtOffsetNum_ModifyListener);
		}
		cmbSrcMode.select(0);	
		cmbDesMode.select(0);
		
		cmbActSource.addSelectionListener(cmbActSource_SelectionListener);
		cmbSrcMode.addSelectionListener(cmbSrcMode_SelectionListener);
		cmbDesMode.addSelectionListener(cmbDesMode_SelectionListener);
		cmbSrcExtArea.addSelectionListener(cmbSrcExtArea_SelectionListener);
		cmbDesExtArea.addSelectionListener(cmbDesExtArea_SelectionListener);
		
		// Option listeners copy the current selections into the newly filled combos. Then the mode
		// widget listeners run on those indexes, writing the modes back and refreshing the offset
		// and extended-area enable states.
		optActSrc_SelectionListener.selectionChanged(null);
		optSrcMode_SelectionListener.selectionChanged(null);
		optDesMode_SelectionListener.selectionChanged(null);
		optSrcExtRepeatArea_SelectionListener.selectionChanged(null);
		optDesExtRepeatArea_SelectionListener.selectionChanged(null);
		cmbSrcMode_SelectionListener.widgetSelected(null);
		cmbDesMode_SelectionListener.widgetSelected(null);
	}
	
	protected void deinitializeUI() 
	{
		super.deinitializeUI();
		
		cmbActSource.removeSelectionListener(cmbActSource_SelectionListener);
		cmbSrcMode.removeSelectionListener(cmbSrcMode_SelectionListener);
		cmbDesMode.removeSelectionListener(cmbDesMode_SelectionListener);
		cmbSrcExtArea.removeSelectionListener(cmbSrcExtArea_SelectionListener);
		cmbDesExtArea.removeSelectionListener(cmbDesExtArea_SelectionListener);
		
		// On channels other than 0 these widgets were disposed in initializeUI, and SWT throws if
		// listeners are removed from a disposed widget.
		if (!cmbOffsetDir.isDisposed())
		{
			cmbOffsetDir.removeSelectionListener(cmbOffsetDir_SelectionListener);
			txtOffsetNum.removeModifyListener(txtOffsetNum_ModifyListener);
		}
	}
	
	/**
	 * Builds 27 entries, for i = 1 to 27, from the extAreaItem template, replacing xxx with i and
	 * yyy with 2^i scaled to a unit put in zzz. Below 10 the size is raw with no unit; from 10 to
	 * 19 it is divided by 1024 with "K"; from 20 up by 1024*1024 with "M". For example i = 12
	 * gives 4096 / 1024 = 4 and "K", and i = 1 also turns "bits" into "bit". Combo index k thus
	 * stands for k + 1 bits, which the listeners rebuild by adding 1.
	 */
	private void initializeExtendedAreaList()
	{
		String[] listItems = new String[27];
		for (int i = 1; i < 28; i++)
		{
			String strItem = new String(RX64MDMACConstants.extAreaItem);
			strItem = strItem.replace("xxx", String.valueOf(i));

			int areaSize = (int)Math.pow(2, i);
			if (i < 10)
			{
				strItem = strItem.replace("yyy", String.valueOf(areaSize));
				strItem = strItem.replace("zzz", "");
				
				if (i == 1)
				{
					strItem = strItem.replace("bits", "bit");
				}
			}
			else if (i < 20)
			{
				areaSize = areaSize / 1024;
				strItem = strItem.replace("yyy", String.valueOf(areaSize));
				strItem = strItem.replace("zzz", "K");
			}
			else
			{
				areaSize = areaSize / (1024 * 1024);
				strItem = strItem.replace("yyy", String.valueOf(areaSize));
				strItem = strItem.replace("zzz", "M");
			}
			
			listItems[i - 1] = strItem;
		}
		
		cmbSrcExtArea.setItems(listItems);
		cmbSrcExtArea.select(0);
		cmbDesExtArea.setItems(listItems);
		cmbDesExtArea.select(0);
	}
	
	/**
	 * Transfer-mode index 2 or 3 chooses the block-mode action and 0 the normal-mode action; any
	 * other index, including 1 and -1 for no selection, chooses the free-mode action.
	 */
	private void refreshExtAreaOnTransferMode()
	{
		int modeIndex = cmbTransferMode.getSelectionIndex();
		if (modeIndex == 2 || modeIndex == 3)
		{
			refreshBlockModeMutexAction();
		}
		else if (modeIndex == 0)
		{
			refreshNormalModeMutexAction();
		}
		else
		{
			refreshFreeModeMutexAction();
		}
	}
	
	/**
	 * True always enables the offset controls. False disables them only when neither the source
	 * nor the destination option is still OffsetMode; for example, switching the source to Fixed
	 * while the destination stays Offset keeps them enabled. Nothing happens once the group is
	 * disposed.
	 */
	private void refreshOffsetMutexAction(boolean isOffsetSel)
	{
		if (!grpAddressOffsetSetting.isDisposed())
		{
			if (isOffsetSel)
			{
				setOffsetSettingStatus(isOffsetSel);
			}
			else
			{
				if ((!optSrcMode.getSelection().getId().equals("OffsetMode")) && 
						!optDesMode.getSelection().getId().equals("OffsetMode"))
				{
					setOffsetSettingStatus(isOffsetSel);
				}
				else
				{
					setOffsetSettingStatus(!isOffsetSel);
				}
			}
			
		}
	}
	
	/**
	 * After enabling, txtOffsetNum is checked again against the limits for the current direction:
	 * 0 and 0x0FFFFFF for index 0 (increase), otherwise 1 and 0x1000000.
	 */
	private void setOffsetSettingStatus(boolean enable)
	{
		for (Control child : grpAddressOffsetSetting.getChildren())
		{
			child.setEnabled(enable);
		}
		
		if (cmbOffsetDir.getSelectionIndex() == 0)
		{
			isValidValue(0, 0x0FFFFFF, txtOffsetNum, offsetNumErr, new CountValue());
		}
		else
		{
			isValidValue(1, 0x1000000, txtOffsetNum, offsetNumErr, new CountValue());
		}
	}
	
	/**
	 * If the option's item name is not in the combo, indexOf returns -1 and the combo keeps its
	 * current selection; the other option listeners behave the same way.
	 */
	private IOptionSelectionListener optActSrc_SelectionListener = new IOptionSelectionListener()
	{
		@Override
		public void selectionChanged(OptionSelectionEvent aEvent) 
		{
			IItem curItem = optActSrc.getSelection();
			int index = cmbActSource.indexOf(curItem.getName());
			if (index != -1)
			{
				cmbActSource.select(index);
			}
		}
	};

	private IOptionSelectionListener optSrcMode_SelectionListener = new IOptionSelectionListener()
	{
		@Override
		public void selectionChanged(OptionSelectionEvent aEvent) 
		{
			IItem curItem = optSrcMode.getSelection();
			int index = cmbSrcMode.indexOf(curItem.getName());
			if (index != -1)
			{
				cmbSrcMode.select(index);
			}
		}		
	};
	
	private IOptionSelectionListener optDesMode_SelectionListener = new IOptionSelectionListener()
	{
		@Override
		public void selectionChanged(OptionSelectionEvent aEvent) 
		{
			IItem curItem = optDesMode.getSelection();
			int index = cmbDesMode.indexOf(curItem.getName());
			if (index != -1)
			{
				cmbDesMode.select(index);
			}
		}		
	};
	
	/**
	 * Sets the direction combo from the option and checks the text against that direction's
	 * limits; the parsed addrValue is thrown away, so unlike itemOffsetNum_InputListener nothing
	 * is written back to the item.
	 */
	private IOptionSelectionListener optOffsetDir_SelectionListener = new IOptionSelectionListener()
	{
		@Override
		public void selectionChanged(OptionSelectionEvent aEvent) 
		{
			CountValue addrValue = new CountValue();
			if (optOffsetDir.isActive("Increase"))
			{
				cmbOffsetDir.select(0);
				isValidValue(0, 0xFFFFFF, txtOffsetNum, offsetNumErr, addrValue);
			}
			else
			{
				cmbOffsetDir.select(1);
				isValidValue(1, 0x1000000, txtOffsetNum, offsetNumErr, addrValue);
			}
			
		}		
	};
	
	/**
	 * setText is skipped when the text already matches, because SWT raises a Modify event on
	 * setText and txtOffsetNum_ModifyListener would pass the same input back to the item. The
	 * value is stored only when validation returns NoError, so invalid text leaves the previous
	 * value in place.
	 */
	private IItemInputListener itemOffsetNum_InputListener = new IItemInputListener()
	{
		@Override
		public void inputChanged(ItemInputEvent aEvent) 
		{
			if (!txtOffsetNum.getText().equals(itemOffsetNum.getInput()))
			{
				txtOffsetNum.setText(itemOffsetNum.getInput());
			}
			
			CountValue addrValue = new CountValue();
			if (cmbOffsetDir.getSelectionIndex() == 0)
			{
				TextErrorType errType = isValidValue(0, 0xFFFFFF, txtOffsetNum, offsetNumErr, addrValue);
				if (errType == TextErrorType.NoError)
				{
					itemOffsetNum.setValue(addrValue.value);
				}
			}
			else
			{
				TextErrorType errType = isValidValue(1, 0x1000000, txtOffsetNum, offsetNumErr, addrValue);
				if (errType == TextErrorType.NoError)
				{
					itemOffsetNum.setValue(addrValue.value);
				}
			}
		}		
	};
	
	/**
	 * Combo index k means k + 1 bits. The true flag selects the source side for the address
	 * calculation; the tag is refreshed only here, when the option itself changes.
	 */
	private IOptionSelectionListener optSrcExtRepeatArea_SelectionListener = new IOptionSelectionListener()
	{
		@Override
		public void selectionChanged(OptionSelectionEvent aEvent) 
		{	
			IItem curItem = optSrcExtRepeatArea.getSelection();
			int index = cmbSrcExtArea.indexOf(curItem.getName());
			if (index != -1)
			{
				cmbSrcExtArea.select(index);	
				calculateRepeatAreaAddressValue(true, index + 1);
				
				refreshExendRepeatAreaTagValue(optSrcExtRepeatArea);
			}
		}		
	};
	
	private IOptionSelectionListener optDesExtRepeatArea_SelectionListener = new IOptionSelectionListener()
	{
		@Override
		public void selectionChanged(OptionSelectionEvent aEvent) 
		{			
			IItem curItem = optDesExtRepeatArea.getSelection();
			int index = cmbDesExtArea.indexOf(curItem.getName());
			if (index != -1)
			{
				cmbDesExtArea.select(index);	
				calculateRepeatAreaAddressValue(false, index + 1);
				
				refreshExendRepeatAreaTagValue(optDesExtRepeatArea);
			}
		}		
	};
	
	/**
	 * The item id is cut at "bits" and the leading number is parsed; an id without "bits" makes
	 * substring throw. The source tag gets two hex digits followed by "00", and the destination
	 * tag four hex digits, so "12bits" gives "0C00" for the source and "000C" for the destination.
	 */
	private void refreshExendRepeatAreaTagValue(IOption option)
	{
		IAllocatableTagSource tags = getAllocatable().getAdapter(IAllocatableTagSource.class);
		String itemId = option.getSelection().getId();
		if (option.getId().equals("SrcRepeatArea"))
		{
			TagBinding tagSrc = (TagBinding)tags.getTag("SrcRepeatArea");
			
			int index = itemId.indexOf("bits");
			itemId = itemId.substring(0, index);
			
			long tagValue = Long.valueOf(itemId);
			String strValue = String.format("%02X", tagValue) + "00";
			tagSrc.setValue(strValue);
		}
		else
		{
			TagBinding tagDes = (TagBinding)tags.getTag("DesRepeatArea");
			
			int index = itemId.indexOf("bits");
			itemId = itemId.substring(0, index);
			
			long tagValue = Long.valueOf(itemId);
			String strValue = String.format("%04X", tagValue);
			tagDes.setValue(strValue);
		}
	}
	
	/**
	 * Index 0 is the software entry added in initializeUI, so its display text is not used as the
	 * option id.
	 */
	private SelectionAdapter cmbActSource_SelectionListener = new SelectionAdapter()
	{
		@Override
		public void widgetSelected(SelectionEvent e) {
			int selIndex = cmbActSource.getSelectionIndex();
			if (selIndex == 0)
			{
				optActSrc.setSelection("Software");
			}
			else
			{
				optActSrc.setSelection(cmbActSource.getText());
			}
		}
	};

	/**
	 * The index meaning depends on the list loaded in initializeUI. On channel 0, indexes 0 to 3
	 * mean Fixed, Offset, Inc and Dec; on other channels 0 to 2 mean Fixed, Inc and Dec, so
	 * channel 2 with index 1 selects "IncMode". Index 0 (Fixed) disables the extended area for
	 * this side; any other mode asks the current transfer mode to decide.
	 */
	private SelectionAdapter cmbSrcMode_SelectionListener = new SelectionAdapter()
	{
		@Override
		public void widgetSelected(SelectionEvent e) {
			
			int selIndex = cmbSrcMode.getSelectionIndex();
			String channelNo = getAllocatable().getChannel(ChannelLevel.Level0);
			switch (selIndex) 
			{
			case 0:
				optSrcMode.setSelection("FixedMode");
				if (channelNo.equals("0"))
				{
					refreshOffsetMutexAction(false);
				}
				break;
			case 1:
				if (channelNo.equals("0"))
				{
					optSrcMode.setSelection("OffsetMode");
					refreshOffsetMutexAction(true);
				}
				else
				{
					optSrcMode.setSelection("IncMode");
				}
				break;
			case 2:
				if (channelNo.equals("0"))
				{
					optSrcMode.setSelection("IncMode");
					refreshOffsetMutexAction(false);
				}
				else
				{
					optSrcMode.setSelection("DecMode");
				}
				break;
			case 3:
				optSrcMode.setSelection("DecMode");
				refreshOffsetMutexAction(false);
				break;
			default:
				break;
			}
			
			if (selIndex == 0)
			{
				refreshExtAreaMutexAction(true, false);
			}
			else
			{
				refreshExtAreaOnTransferMode();
			}
		}
	};
	
	/**
	 * Works like cmbSrcMode_SelectionListener but for the destination; the false flag selects the
	 * destination side in refreshExtAreaMutexAction.
	 */
	private SelectionAdapter cmbDesMode_SelectionListener = new SelectionAdapter()
	{
		@Override
		public void widgetSelected(SelectionEvent e) {
			int selIndex = cmbDesMode.getSelectionIndex();
			String channelNo = getAllocatable().getChannel(ChannelLevel.Level0);
			switch (selIndex) {
			case 0:
				optDesMode.setSelection("FixedMode");
				if (channelNo.equals("0"))
				{
					refreshOffsetMutexAction(false);
				}
				break;
			case 1:
				if (channelNo.equals("0"))
				{
					optDesMode.setSelection("OffsetMode");
					refreshOffsetMutexAction(true);
				}
				else
				{
					optDesMode.setSelection("IncMode");
				}
				break;
			case 2:
				if (channelNo.equals("0"))
				{
					optDesMode.setSelection("IncMode");
					refreshOffsetMutexAction(false);
				}
				else
				{
					optDesMode.setSelection("DecMode");
				}
				break;
			case 3:
				optDesMode.setSelection("DecMode");
				refreshOffsetMutexAction(false);
				break;
			default:
				break;
			}
			
			if (selIndex == 0)
			{
				refreshExtAreaMutexAction(false, false);
			}
			else
			{
				refreshExtAreaOnTransferMode();
			}
		}
	};
	
	/**
	 * Index k becomes the id "(k+1)bits", for example index 11 gives "12bits", the same form
	 * refreshExendRepeatAreaTagValue parses. The id is built before the -1 check but is used only
	 * after it.
	 */
	private SelectionAdapter cmbSrcExtArea_SelectionListener = new SelectionAdapter() 
	{
		@Override
		public void widgetSelected(SelectionEvent e) {
			int selIndex = cmbSrcExtArea.getSelectionIndex();
			String itemId = "xxxbits".replace("xxx", String.valueOf(selIndex+1));
			if(selIndex != -1)
			{
				optSrcExtRepeatArea.setSelection(itemId);
				
				calculateRepeatAreaAddressValue(true, selIndex + 1);
			}
		}
	};
	
	private SelectionAdapter cmbDesExtArea_SelectionListener = new SelectionAdapter() 
	{
		@Override
		public void widgetSelected(SelectionEvent e) {
			int selIndex = cmbDesExtArea.getSelectionIndex();
			String itemId = "xxxbits".replace("xxx", String.valueOf(selIndex+1));
			if(selIndex != -1)
			{
				optDesExtRepeatArea.setSelection(itemId);
				
				calculateRepeatAreaAddressValue(false, selIndex+1);
			}
		}
	};
	
	/**
	 * Only indexes 0 and 1 are mapped; any other index leaves the option as it was.
	 */
	private SelectionAdapter cmbOffsetDir_SelectionListener = new SelectionAdapter()
	{
		@Override
		public void widgetSelected(SelectionEvent e) 
		{	
			int selIndex = cmbOffsetDir.getSelectionIndex();
			if (selIndex == 0)
			{
				optOffsetDir.setSelection("Increase");
			}
			else if (selIndex == 1)
			{
				optOffsetDir.setSelection("Decrease");
			}
		}
	};
	
	/**
	 * Passes the raw text to the item as input; parsing and range checking of the amount are done
	 * in itemOffsetNum_InputListener.
	 */
	private ModifyListener txtOffsetNum_ModifyListener = new ModifyListener()
	{
		public void modifyText(ModifyEvent e)
		{
			itemOffsetNum.setInput(txtOffsetNum.getText());
		}
	};
}
