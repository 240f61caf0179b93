/*
 * Lays out and wires the per-channel timer settings page. initializeOption looks up the options
 * from the allocatable's option source, takes the count mode from the context filter, and hooks
 * the clock-source and unit listeners. initializeUI then binds each widget to those options, so it
 * depends on the fields initializeOption assigns. The clock-source listener sorts the selected
 * source into internal (a PCLK division) or external and enables the kHz and paired-timer labels
 * to match. deinitializeOption detaches the two listeners added during initialization.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.tmr.ip1b.ui;

import com.velrator.smc.service.message.IMessageService;
import com.velrator.smc.service.platform.IPlatform;
import com.velrator.smc.service.platform.IPlatformService;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.CheckButtonBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ComboBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelEnableBindingToOptionEnable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelTextBindingToItemActualValue;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.TextBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.filter.FilterOption;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOptionSelectionListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.OptionSelectionEvent;
import com.velrator.smc.tools.swcomponent.codegenerator.tmr.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.tmr.TMRPlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.tmr.ip1.ui.AbstractTMRLayout;
import com.velrator.smc.tools.swcomponent.codegenerator.tmr.rx64m.RX64MTMRFilter;
import com.velrator.smc.tools.swcomponent.codegenerator.ui.Activator;

import java.util.Iterator;

import org.eclipse.swt.widgets.Composite;

public class TMRIP1BComposite extends AbstractTMRLayout
{
	public TMRIP1BComposite(Composite parent, int style)
	{
		super(parent, style);
		lblActualValueA.setText(Messages.tmr_ActValue);
		lblActualValueB.setText(Messages.tmr_ActValue);
	}

	
	/**
	 * Channel identifier at Level0; setTextClockSourceValue parses it as a decimal integer
	 * whenever the TMR0CompareMatchA source is selected, so it must hold digits then.
	 */
	protected String chanNo;

	/**
	 * Pin count of the project's platform, read during initializeOption.
	 */
	protected int pinCount;
	/**
	 * Re-derives the internal/external flag and the label states whenever the clock source
	 * changes; the event itself is never read, which is why initializeOption can call it with
	 * null.
	 */
	public class OptClockSourceSelectionListener implements IOptionSelectionListener
	{
		@Override
		public void selectionChanged(OptionSelectionEvent event)
		{
			updateClockSourceValue();
		}
	}

	/**
	 * Copies the name of the selected match A unit into the match B unit text, so both compare
	 * values show the same unit; the event is not read.
	 */
	public class OptcmbUnitSelectionListener implements IOptionSelectionListener
	{
		@Override
		public void selectionChanged(OptionSelectionEvent event)
		{
			textCompareMatchBUnit.setText(optcmbUnit.getSelection().getName());
		}
	}

	protected void updateClockSourceValue()
	{
		String clockSource = optClockSource.getSelection().getId();
		// A null selection id leaves the flag and the labels as they were.
		if (clockSource != null)
		{
			// PCLK-derived sources are internal, anything else is external
			switch(clockSource)
			{
				case "PCLK":
				case "PCLK2":
				case "PCLK8":
				case "PCLK32":
				case "PCLK64":
				case "PCLK1024":
				case "PCLK8192": {isExternal = false; break;}
				default: isExternal = true;
			}
			setTextClockSourceValue(clockSource);
		}
	}

	protected void setTextClockSourceValue(String clockSource)
	{


		if (isExternal)
		{
			lblKHz.setEnabled(false);
		}
		else
		{
			lblKHz.setEnabled(true);
		}
		// With TMR0 compare-match A as the clock, an odd channel enables the label and names the
		// channel one below it. Every "0" in the message is replaced, so channel "3" yields text
		// built with "2". An even channel leaves the label as it was. The kHz label is disabled in
		// both cases.
		if ("TMR0CompareMatchA".equals(clockSource))
		{
			if (Integer.parseInt(chanNo) % 2 != 0)
			{
				lblSetTMR.setEnabled(true);
				lblSetTMR.setText(Messages.tmr_SetTMR0.replace("0",
				                  Integer.toString(Integer.parseInt(chanNo) - 1)));
			}
			lblKHz.setEnabled(false);
		}
		else
		{
			lblSetTMR.setEnabled(false);
			lblSetTMR.setText("");
		}
	}

	protected void initializeOption()
	{
		ISMCProject project = getAllocatable().getAllocator().getContext().getProject();
		IPlatformService platformService = TMRPlugin.getService(IPlatformService.class);
		IPlatform platform = platformService.getServiceEntry(project).getPlatform();
		pinCount = platform.getPinCount();
		chanNo = getAllocatable().getChannel(ChannelLevel.Level0);
		changePinName();
		changeGroupName();
		IAllocatableOptionSource options = getAllocatable()
		                                   .getAdapter(IAllocatableOptionSource.class);
		messageService = Activator.getInstance().getService(IMessageService.class);
		optMode = options.getOption("CountMode");
		// The mode selection is set from the context filter before the 8-bit and 16-bit flags are
		// read, so the flags reflect the filter's choice.
		optMode.setSelection(getFilterMode());
		is8Bit = optMode.isActive("8bitMode");
		is16Bit = optMode.isActive("16bitMode");
		optClockSourceSelectionListener = new OptClockSourceSelectionListener();

		optClockSource = options.getOption("ClockSourceOption");
		optCounterClear = options.getOption("CounterClearOption");
		optMatchAValue = options.getOption("CompareMatchAValue");

		itemMatchAValue = (IDynamicItem)options.getOption("CompareMatchAValue").getItem("CompareMatchAValue");
		optcmbUnitSelectionListener = new OptcmbUnitSelectionListener();
		optcmbUnit = options.getOption("MatchValueOptionA");
		optMatchBValue = options.getOption("CompareMatchBValue");
		itemMatchBValue = (IDynamicItem)options.getOption("CompareMatchBValue").getItem("CompareMatchBValue");
		optTMO0Enable = options.getOption("TMO0OutputEnable");
		optCompareMatchA = options.getOption("OutputMatchA");
		optCompareMatchB = options.getOption("OutputMatchB");
		// Each listener runs once by hand before it is registered, so the labels and unit text
		// match the current selections when the page opens; the options they read are fetched
		// above.
		optClockSourceSelectionListener.selectionChanged(null);
		optClockSource.addSelectionListener(optClockSourceSelectionListener);
		optcmbUnitSelectionListener.selectionChanged(null);
		optcmbUnit.addSelectionListener(optcmbUnitSelectionListener);
		optTCORAEnable = options.getOption("TCORAEnable");
		optTCORBEnable = options.getOption("TCORBEnable");
		optTCNTEnable = options.getOption("TCNTEnable");

		// The three interrupt-priority options fetched here are bound to their combos in
		// initializeUIpart.
		initialOptionPart(options);
	}

	protected void initialOptionPart(IAllocatableOptionSource options)
	{
		optEnableTCORA = options.getOption("TCORAOption");
		optEnableTCORB = options.getOption("TCORBOption");
		optEnableTCNT = options.getOption("TCNTOption");

	}

	protected void initializeUI()
	{
		chanNo = getAllocatable().getChannel(ChannelLevel.Level0);
		new LabelBindingOption(lblClockSource, optClockSource);
		new ComboBindingOption(cmbClockSource, optClockSource);
		// The clock source text uses the binding defined alongside this class, which blanks and
		// disables it for non-PCLK sources.
		new TextTextBindingToOptionWithEnable(textClockSource, optClockSource);

		new LabelBindingOption(lblCounterClear, optCounterClear);
		new ComboBindingOption(cmbCounterClear, optCounterClear);
		// Match A
		new TextBindingItem(textCompareMatchA, (IDynamicItem)optMatchAValue.getItem(optMatchAValue.getId()));
		new LabelEnableBindingToOptionEnable(lbCompareMatchA, optMatchAValue);
		new LabelTextBindingToItemActualValue(lblActualValueA, itemMatchAValue);
		new LabelEnableBindingToOptionEnable(lblActualValueA, optMatchAValue);
		new ComboBindingOption(cmbCompareMatchAUnit, optcmbUnit);

		// Match B
		new TextBindingItem(textCompareMatchB, (IDynamicItem)optMatchBValue.getItem(optMatchBValue.getId()));
		new LabelEnableBindingToOptionEnable(lbCompareMatchB, optMatchBValue);
		new LabelTextBindingToItemActualValue(lblActualValueB, itemMatchBValue);
		new LabelEnableBindingToOptionEnable(lblActualValueB, optMatchBValue);

		// TMO0 output
		if (optTMO0Enable != null)
		{
			new CheckButtonBindingItem(btnTMOoutput, optTMO0Enable.getItem("Enable"));
			new LabelBindingOption(lblOutputCompareA, optCompareMatchA);
			new ComboBindingOption(cmbOutputCompareA, optCompareMatchA);
			new LabelBindingOption(lblOutputCompareB, optCompareMatchB);
			new ComboBindingOption(cmbOutputCompareB, optCompareMatchB);
		}
		// Interrupt enables
		new CheckButtonBindingItem(btnInterruptTCORA, optTCORAEnable.getItem("Enable"));
		new CheckButtonBindingItem(btnInterruptTCORB, optTCORBEnable.getItem("Enable"));
		new CheckButtonBindingItem(btnInterruptTCNT, optTCNTEnable.getItem("Enable"));
		initializeUIpart();
	}

	protected void initializeUIpart()
	{
		new LabelBindingOption(lblPriority1, optEnableTCORA);
		new ComboBindingOption(cmbEnableTCORA, optEnableTCORA);
		new LabelBindingOption(lblPriority2, optEnableTCORB);
		new ComboBindingOption(cmbEnableTCORB, optEnableTCORB);
		new LabelBindingOption(lblPriority3, optEnableTCNT);
		new ComboBindingOption(cmbEnableTCNT, optEnableTCNT);
	}


	protected void deinitializeOption()
	{
		// Removes exactly the two listeners added in initializeOption; the widget bindings created
		// in initializeUI are not touched here.
		optClockSource.removeSelectionListener(optClockSourceSelectionListener);
		optcmbUnit.removeSelectionListener(optcmbUnitSelectionListener);
	}

	protected void deinitializeUI()
	{
	}

	protected String getFilterMode()
	{
		// Assumes the context filter is an RX64MTMRFilter; returns the selection id of the first
		// filter option whose id is CountMode, or 8bitMode when none matches.
		RX64MTMRFilter filter = (RX64MTMRFilter)getAllocatable().getAllocator().getContext().getFilter();
		Iterator iterator = filter.getOptions().iterator();
		while (iterator.hasNext())
		{
			FilterOption opt = (FilterOption)iterator.next();
			if (opt.getId()
			    .equals("CountMode"))
			{
				return opt.getSelection().getId();
			}
		}
		return "8bitMode";
	}

}
