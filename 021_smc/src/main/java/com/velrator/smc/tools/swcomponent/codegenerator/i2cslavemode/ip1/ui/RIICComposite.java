/*
 * Binds the RIIC slave-mode settings widgets to option objects fetched by id from the
 * allocatable's IAllocatableOptionSource, and keeps both sides in step. initializeOption looks up
 * each option and creates one listener for each. initializeOption2 then calls every listener once
 * with a null event, which copies the current model state into the widgets, and only then
 * registers it. initializeUI attaches the widget-side listeners declared by the layout, and the
 * two deinitialize methods remove the same registrations. Shared fields link the handlers:
 * pclkBValue from the clock socket drives the bitrate and SDA clock displays, and the
 * inputAddress/min/max fields drive address validation.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.i2cslavemode.ip1.ui;

import com.velrator.smc.common.utility.MyControlDecoration;
import com.velrator.smc.service.message.IMessageService;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.CheckButtonBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.filter.FilterOption;
import com.velrator.smc.tools.swcomponent.codegenerator.i2cslavemode.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.i2cslavemode.rx64m.RX64MRIICFilter;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocketInputListener;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocketValueListener;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.InputSockectInputEvent;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.InputSockectValueEvent;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItemInputListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOptionSelectionListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.ItemInputEvent;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.OptionSelectionEvent;
import com.velrator.smc.tools.swcomponent.codegenerator.ui.Activator;

import java.util.Iterator;
import java.util.Locale;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Text;
import org.eclipse.wb.swt.SWTResourceManager;

/**
 * Widgets, widget-side listener fields and state fields such as pclkBValue, the address bounds and
 * the option references are not declared in this class; it supplies the model-side listeners,
 * address parsing and range checks, and the rules that couple the interrupt enables to the group
 * BL1 priority and receive-error controls.
 */
public class RIICComposite extends AbstractRIICLayout
{
	/**
	 * Passes the parent and the SWT style bits to the base layout and sets no state of its own.
	 */
	public RIICComposite(final Composite parent, final int style)
	{
		super(parent, style);

	}

	/**
	 * Mirrors the selected bitrate item into the bitrate combo. It reads the option's state rather
	 * than the event, so initializeOption and initializeUI can call it with null to resynchronise.
	 */
	class OptBitrateClockListener implements IOptionSelectionListener

	{
		@Override
		public void selectionChanged(OptionSelectionEvent event)
		{
			IItem val = optBitrate.getSelection();
			// Combo.indexOf returns -1 when the id is not among the combo items, and SWT ignores
			// an out-of-range index in select, so an unknown id leaves the combo as it was. For
			// example, id "100" with items {"10","50","100","400"} gives index 2.
			int index = cmbBraudrate.indexOf(val.getId());
			// A free-value selection has no fixed combo entry, so the user's typed text is copied
			// into the combo instead of selecting an index.
			if (val.getId().equalsIgnoreCase("FreeValue"))
			{
				if (val instanceof IDynamicItem)
				{
					IDynamicItem ids = (IDynamicItem) val;
					String value = ids.getInput();
					// setText on a Combo fires its modify listener, so writing only on a
					// difference avoids a needless round trip through cmbBitrateModifyListener.
					if(!value.equals(cmbBraudrate.getText()))
					{
						cmbBraudrate.setText(value);
					}
				}
			} else
			{
				cmbBraudrate.select(index);
			}
			// Runs on both branches because a change of selection or text can change the computed
			// actual bitrate.
			refreshBitrateActualValue();
		}
	}

	/**
	 * Reacts to edits of the free bitrate value in the model. It copies the text into the combo,
	 * then recomputes both the actual bitrate and the SDA counter clock display.
	 */
	private class BitrateItemInputListener implements IItemInputListener
	{
		@Override
		public void inputChanged(ItemInputEvent event)
		{
			// The comparison ignores case, so "100" and "100" differ only when the text itself
			// changes; the guard stops setText from firing the combo's modify listener when
			// nothing changed.
			if (cmbBraudrate.getText().equalsIgnoreCase(itemBitrate.getInput())==false)
			{
				cmbBraudrate.setText(itemBitrate.getInput());
			}
			refreshBitrateActualValue();
			refreshSDAClockValue();
		}
	}

	/**
	 * Slave address slot 0: when "Enable" is active the check box is ticked and the format and
	 * address widgets are enabled; otherwise they are all disabled.
	 */
	private class OptSlaveAddress0SelectionListener implements IOptionSelectionListener
	{
		@Override
		public void selectionChanged(OptionSelectionEvent event)
		{
			if (optSlaveAddress0.isActive("Enable"))
			{
				btnSlaveAddress0.setSelection(true);
				lblAddressFormat0.setEnabled(true);		
				cmbAddressFormat0.setEnabled(true);
				lblAddress0.setEnabled(true);
				textAddress0.setEnabled(true);		
				// Revalidates right after enabling, because refreshAddreee0 hides the error
				// decoration while the text field is disabled, and an invalid value must reappear
				// once the field is editable again.
				refreshAddreee0(textAddress0, iniValueErr0);
			} else
			{
				btnSlaveAddress0.setSelection(false);
				lblAddressFormat0.setEnabled(false);		
				cmbAddressFormat0.setEnabled(false);
				lblAddress0.setEnabled(false);
				textAddress0.setEnabled(false);
				// A disabled slot must not show a stale range or parse error, so the decoration is
				// hidden when it is visible.
				if(iniValueErr0.isVisible())
				{
					iniValueErr0.hide();
				}
			}
		}
	}

	/**
	 * Same enable/disable rule as slot 0, applied to slot 1's check box, format combo, address
	 * text and its error decoration.
	 */
	private class OptSlaveAddress1SelectionListener implements IOptionSelectionListener
	{
		@Override
		public void selectionChanged(OptionSelectionEvent event)
		{
			if (optSlaveAddress1.isActive("Enable"))
			{
				btnSlaveAddress1.setSelection(true);
				lblAddressFormat1.setEnabled(true);
				cmbAddressFormat1.setEnabled(true);
				lblAddress1.setEnabled(true);
				textAddress1.setEnabled(true);		
				refreshAddreee1(textAddress1, iniValueErr1);
			} else
			{
				btnSlaveAddress1.setSelection(false);
				lblAddressFormat1.setEnabled(false);
				cmbAddressFormat1.setEnabled(false);
				lblAddress1.setEnabled(false);
				textAddress1.setEnabled(false);		
				if(iniValueErr1.isVisible())
				{
					iniValueErr1.hide();
				}
			}
		}
	}

	/**
	 * Same enable/disable rule as slot 0, applied to slot 2's widgets.
	 */
	private class OptSlaveAddress2SelectionListener implements IOptionSelectionListener
	{
		@Override
		public void selectionChanged(OptionSelectionEvent event)
		{
			if (optSlaveAddress2.isActive("Enable"))
			{
				btnSlaveAddress2.setSelection(true);
				lblAddressFormat2.setEnabled(true);
				cmbAddressFormat2.setEnabled(true);
				lblAddress2.setEnabled(true);
				textAddress2.setEnabled(true);
				refreshAddreee2(textAddress2, iniValueErr2);
			} else
			{
				btnSlaveAddress2.setSelection(false);
				lblAddressFormat2.setEnabled(false);
				cmbAddressFormat2.setEnabled(false);
				lblAddress2.setEnabled(false);
				textAddress2.setEnabled(false);
				if(iniValueErr2.isVisible())
				{
					iniValueErr2.hide();
				}
			}
		}
	}

	/**
	 * Maps the address format of slot 0 to combo index and legal range: "7Bits" gives index 0 with
	 * 0..127, "10Bits" gives index 1 with 0..1023. Any other id leaves both the combo and the
	 * bounds unchanged.
	 */
	private class OptAddressFormat0SelectionListener implements IOptionSelectionListener
	{
		@Override
		public void selectionChanged(OptionSelectionEvent event)
		{
			if (optAddressFormat0.isActive("7Bits"))
			{
				cmbAddressFormat0.select(0);
				setAddress0MinandMaxValue(0);
			} else if (optAddressFormat0.isActive("10Bits"))
			{
				cmbAddressFormat0.select(1);
				setAddress0MinandMaxValue(1);
			}
			// The range must be set before revalidation: with 10 bits, "0x200" (512) passes, while
			// under 7 bits the same text fails against 127.
			refreshAddreee0(textAddress0,iniValueErr0);
			// Pads or trims a hex zero so the text length suits the format, for example "0x50"
			// becomes "0x050" for 10 bits.
			setAddressValueFormat(optAddressFormat0.getSelection().getId(), textAddress0);
		}
	}

	/**
	 * Same format-to-range mapping as slot 0, applied to slot 1's combo, bounds and text.
	 */
	private class OptAddressFormat1SelectionListener implements IOptionSelectionListener
	{
		@Override
		public void selectionChanged(OptionSelectionEvent event)
		{
			if (optAddressFormat1.isActive("7Bits"))
			{
				cmbAddressFormat1.select(0);
				setAddress1MinandMaxValue(0);
			} else if (optAddressFormat1.isActive("10Bits"))
			{
				cmbAddressFormat1.select(1);
				setAddress1MinandMaxValue(1);
			}
			refreshAddreee1(textAddress1,iniValueErr1);
			setAddressValueFormat(optAddressFormat1.getSelection().getId(), textAddress1);

		}
	}

	/**
	 * Same format-to-range mapping as slot 0, applied to slot 2's combo, bounds and text.
	 */
	private class OptAddressFormat2SelectionListener implements IOptionSelectionListener
	{
		@Override
		public void selectionChanged(OptionSelectionEvent event)
		{
			if (optAddressFormat2.isActive("7Bits"))
			{
				cmbAddressFormat2.select(0);
				setAddress2MinandMaxValue(0);
			} else if (optAddressFormat2.isActive("10Bits"))
			{
				cmbAddressFormat2.select(1);
				setAddress2MinandMaxValue(1);
			}
			refreshAddreee2(textAddress2,iniValueErr2);
			setAddressValueFormat(optAddressFormat2.getSelection().getId(), textAddress2);

		}
	}

	/**
	 * Mirrors the "CallAddressEnable" option's "Enable" state onto its check box; no other widget
	 * depends on it.
	 */
	private class OptCallAddressSelectionListener implements IOptionSelectionListener
	{
		@Override
		public void selectionChanged(OptionSelectionEvent event)
		{
			if (optCallAddressEnable.isActive("Enable"))
			{
				btnCallAddressEnable.setSelection(true);
			} else
			{
				btnCallAddressEnable.setSelection(false);
			}
		}
	}

	/**
	 * Mirrors the "IDAddressEnable" option's "Enable" state onto its check box.
	 */
	private class OptIDDeteEnableSelectionListener implements IOptionSelectionListener
	{
		@Override
		public void selectionChanged(OptionSelectionEvent event)
		{
			if (optIDDeteEnable.isActive("Enable"))
			{
				btnIDDeteEnable.setSelection(true);
			} else
			{
				btnIDDeteEnable.setSelection(false);
			}
		}
	}

	/**
	 * Mirrors the host detection option onto its check box. It is created and registered only in
	 * SMBus mode, because the button is disposed in I2C mode.
	 */
	private class OptHotDeteEnableSelectionListener implements IOptionSelectionListener
	{
		@Override
		public void selectionChanged(OptionSelectionEvent event)
		{
			if (optHotDeteEnable.isActive("Enable"))
			{
				btnHotDeteEnable.setSelection(true);
			} else
			{
				btnHotDeteEnable.setSelection(false);
			}
		}
	}

	/**
	 * The filter stage combo and its label are usable only while the noise filter option is
	 * "Enable".
	 */
	private class OptNoiseEnableSelectionListener implements IOptionSelectionListener
	{
		@Override
		public void selectionChanged(OptionSelectionEvent event)
		{
			if (optNoiseEnable.isActive("Enable"))
			{
				btnNoiseEnable.setSelection(true);
				lblNoiseFilterStage.setEnabled(true);
				cmbNoiseFilterStage.setEnabled(true);
			} else
			{
				btnNoiseEnable.setSelection(false);
				lblNoiseFilterStage.setEnabled(false);
				cmbNoiseFilterStage.setEnabled(false);
			}
		}
	}

	/**
	 * Maps stage ids to combo indices 0 to 3 in that order; an id outside the four leaves the
	 * combo unchanged.
	 */
	private class OptNoiseFilterStageSelectionListener implements IOptionSelectionListener
	{
		@Override
		public void selectionChanged(OptionSelectionEvent event)
		{
			if (optNoiseFilterStage.isActive("SingleStageFilter"))
			{
				cmbNoiseFilterStage.select(0);
			} else if (optNoiseFilterStage.isActive("2StageFilter"))
			{
				cmbNoiseFilterStage.select(1);
			} else if (optNoiseFilterStage.isActive("3StageFilter"))
			{
				cmbNoiseFilterStage.select(2);
			} else if (optNoiseFilterStage.isActive("4StageFilter"))
			{
				cmbNoiseFilterStage.select(3);
			}
		}
	}

	/**
	 * Enables or disables every SDA delay widget together with the delay check box.
	 */
	private class OptSDAOutputDelaySelectionListener implements IOptionSelectionListener
	{
		@Override
		public void selectionChanged(OptionSelectionEvent event)
		{
			if (optSDAOutputDelay.isActive("Enable"))
			{
				btnSDADelay.setSelection(true);
				lblSDACounterClock.setEnabled(true);
				cmbSDACounterClock.setEnabled(true);
				textSDACounterClock.setEnabled(true);
				lblMHz.setEnabled(true);
				lblSDACounterValue.setEnabled(true);
				cmbSDACounterValue.setEnabled(true);
				// Revalidates the counter value on enable, since it may have been changed or left
				// invalid while the group was disabled.
				checkValuecount();
			} else
			{
				btnSDADelay.setSelection(false);

				lblSDACounterClock.setEnabled(false);
				cmbSDACounterClock.setEnabled(false);
				textSDACounterClock.setEnabled(false);
				lblMHz.setEnabled(false);

				lblSDACounterValue.setEnabled(false);
				cmbSDACounterValue.setEnabled(false);
				// Hidden on every disable, whether or not it was visible, so a disabled group
				// never shows the counter value error.
				delayCounterValueErr.hide();
			}
		}
	}

	/**
	 * The chosen counter clock selects both the combo index and which list of counter values is
	 * offered: "InterReferClock" uses itemsSDACounterValue2 and "InterReferClock2" uses
	 * itemsSDACounterValue3.
	 */
	private class OptSDACounterClockSelectionListener implements IOptionSelectionListener
	{
		@Override
		public void selectionChanged(OptionSelectionEvent event)
		{
			if (optSDACounterClock.isActive("InterReferClock"))
			{
				cmbSDACounterClock.select(0);
				cmbSDACounterValue.setItems(itemsSDACounterValue2);
			} else if (optSDACounterClock.isActive("InterReferClock2"))
			{
				cmbSDACounterClock.select(1);
				cmbSDACounterValue.setItems(itemsSDACounterValue3);
			}
			// The displayed clock depends on which source is active, and the list of counter
			// values has just changed, so both the clock text and the value check are refreshed.
			refreshSDAClockValue();
			checkValuecount();
		}
	}

	/**
	 * Any change of the counter value is rechecked.
	 */
	private class OptSDACounterValueSelectionListener implements IOptionSelectionListener
	{
		@Override
		public void selectionChanged(OptionSelectionEvent event)
		{
			checkValuecount();
		}
	}

	/**
	 * Couples the timeout function with the TMOI interrupt. Enabling the function turns TMOI on
	 * and enables it; disabling turns TMOI off, disables it and sets it to "Disable".
	 */
	private class OptTimeoutFuncSelectionListener implements IOptionSelectionListener
	{
		@Override
		public void selectionChanged(OptionSelectionEvent event)
		{
			if (optTimeoutFunc.isActive("Enable"))
			{
				btnTimeoutFunc.setSelection(true);
				lblDeteCondition.setEnabled(true);
				cmbDeteCondition.setEnabled(true);
				lblDeteTime.setEnabled(true);
				cmbDeteTime.setEnabled(true);
				
				btnTMOI.setEnabled(true);
				btnTMOI.setSelection(true);
				// Keeps the model in step with the forced check box state, so the TMOI option
				// agrees with the widget.
				optTMOI.setSelection("Enable");
				setGroupBL1andReceiveErrorEnable();
			} else
			{
				btnTimeoutFunc.setSelection(false);
				lblDeteCondition.setEnabled(false);
				cmbDeteCondition.setEnabled(false);
				lblDeteTime.setEnabled(false);
				cmbDeteTime.setEnabled(false);
				
				btnTMOI.setSelection(false);
				btnTMOI.setEnabled(false);
				optTMOI.setSelection("Disable");
				// TMOI has just been switched off, so it is left out; the group controls are
				// disabled only when ALI, STI, SPI and NAKI are also inactive.
				setGroupBL1andReceiveErrorDisable(optALI, optSTI, optSPI ,optNAKI);
			}
		}
	}

	private class OptDeteConditionSelectionListener implements IOptionSelectionListener
	{
		@Override
		public void selectionChanged(OptionSelectionEvent event)
		{
			if (optDeteCondition.isActive("SCLLowLevel"))
			{
				cmbDeteCondition.select(0);
			} else if (optDeteCondition.isActive("SCLHighLevel"))
			{
				cmbDeteCondition.select(1);
			} else if (optDeteCondition.isActive("SCLBothLevel"))
			{
				cmbDeteCondition.select(2);
			}
		}
	}

	private class OptDeteTimeSelectionListener implements IOptionSelectionListener
	{
		@Override
		public void selectionChanged(OptionSelectionEvent event)
		{
			if (optDeteTime.isActive("LongMode"))
			{
				cmbDeteTime.select(0);
			} else if (optDeteTime.isActive("ShortMode"))
			{
				cmbDeteTime.select(1);
			}
		}
	}

	/**
	 * Slave-lost detection and NACK detection share the ALI interrupt. Turning either on can
	 * switch ALI on, and ALI is switched off only when both are off.
	 */
	private class OptSlaveLostDeteEnableSelectionListener implements IOptionSelectionListener
	{
		@Override
		public void selectionChanged(OptionSelectionEvent event)
		{
			if (optSlaveLostDeteEnable.isActive("Enable"))
			{
				btnSlaveLostDeteEnable.setSelection(true);
				// setALIEnable acts only when the ALI button is disabled, so a user who has
				// already unticked an enabled ALI is not overridden.
				setALIEnable();
				setGroupBL1andReceiveErrorEnable();
			} else
			{
				btnSlaveLostDeteEnable.setSelection(false);
				// The check box is cleared first because setALIDisable reads the two detection
				// check boxes to decide whether both are off.
				setALIDisable();
				// ALI is excluded from the four options passed below because it is tested here;
				// the group stays enabled while ALI is still on.
				if (optALI.isActive("Enable") == false)
				{
					setGroupBL1andReceiveErrorDisable(optTMOI, optSTI, optSPI ,optNAKI);
				}
			}
		}
	}

	/**
	 * Same ALI coupling as slave-lost detection, driven by the "NACKLostDeteFun" option.
	 */
	private class OptNACKDeteEnableSelectionListener implements IOptionSelectionListener
	{
		@Override
		public void selectionChanged(OptionSelectionEvent event)
		{
			if (optNACKDeteEnable.isActive("Enable"))
			{
				btnNACKDeteEnable.setSelection(true);
				setALIEnable();
				setGroupBL1andReceiveErrorEnable();
			} else
			{
				btnNACKDeteEnable.setSelection(false);
				setALIDisable();
				if (optALI.isActive("Enable") == false)
				{
					setGroupBL1andReceiveErrorDisable(optTMOI, optSTI, optSPI, optNAKI);
				}
			}
		}
	}

	/**
	 * Couples NACK reception with the NAKI interrupt, using the same force-on and force-off rule
	 * that the timeout function applies to TMOI.
	 */
	private class OptTransferReceEnableSelectionListener implements IOptionSelectionListener
	{
		@Override
		public void selectionChanged(OptionSelectionEvent event)
		{
			if (optTransferReceEnable.isActive("Enable"))
			{
				btnTransferReceEnable.setSelection(true);
				// Checks and enables NAKI only when it was disabled, so a NAKI the user left
				// unticked while enabled is kept as it is.
				if(btnNAKI.getEnabled()==false)
				{
					btnNAKI.setEnabled(true);
					btnNAKI.setSelection(true);
					optNAKI.setSelection("Enable");
				}
				setGroupBL1andReceiveErrorEnable();
			} else
			{
				btnTransferReceEnable.setSelection(false);
				// NAKI is switched off unconditionally on disable, both in the widget and in the
				// option.
				btnNAKI.setSelection(false);
				btnNAKI.setEnabled(false);
				optNAKI.setSelection("Disable");
				// NAKI has just been forced off, so only the other four interrupt options decide
				// whether the group controls remain enabled.
				setGroupBL1andReceiveErrorDisable(optTMOI, optALI, optSTI, optSPI);
			}
		}
	}

	/**
	 * The TMOI, ALI, STI, SPI and NAKI listeners share one rule: while any of the five is
	 * "Enable", the group BL1 priority and receive-error controls are enabled; once all five are
	 * inactive they are disabled.
	 */
	private class OptTMOISelectionListener implements IOptionSelectionListener
	{
		@Override
		public void selectionChanged(OptionSelectionEvent event)
		{
			if (optTMOI.isActive("Enable"))
			{
				btnTMOI.setSelection(true);				
				setGroupBL1andReceiveErrorEnable();
			} else
			{
				btnTMOI.setSelection(false);
				// Passes the four interrupt options other than TMOI; TMOI itself is known to be
				// inactive here.
				setGroupBL1andReceiveErrorDisable(optALI, optSTI, optSPI ,optNAKI);
			}
		}
	}

	/**
	 * Same rule as the TMOI listener, seen from ALI.
	 */
	private class OptALISelectionListener implements IOptionSelectionListener
	{
		@Override
		public void selectionChanged(OptionSelectionEvent event)
		{
			if (optALI.isActive("Enable"))
			{
				btnALI.setSelection(true);
				setGroupBL1andReceiveErrorEnable();
			} else
			{
				btnALI.setSelection(false);
				// Example: if STI alone was on and ALI is then turned off, TMOI, STI, SPI and NAKI
				// are checked; STI is still on, so the group stays enabled.
				setGroupBL1andReceiveErrorDisable(optTMOI, optSTI, optSPI ,optNAKI);
			}
		}
	}

	/**
	 * Same rule as the TMOI listener, seen from STI.
	 */
	private class OptSTISelectionListener implements IOptionSelectionListener
	{
		@Override
		public void selectionChanged(OptionSelectionEvent event)
		{
			if (optSTI.isActive("Enable"))
			{
				btnSTI.setSelection(true);
				setGroupBL1andReceiveErrorEnable();
			} else
			{
				btnSTI.setSelection(false);
				setGroupBL1andReceiveErrorDisable(optALI, optTMOI, optSPI ,optNAKI);
			}
		}
	}

	/**
	 * Same rule as the TMOI listener, seen from SPI.
	 */
	private class OptSPISelectionListener implements IOptionSelectionListener
	{
		@Override
		public void selectionChanged(OptionSelectionEvent event)
		{
			if (optSPI.isActive("Enable"))
			{
				btnSPI.setSelection(true);
				setGroupBL1andReceiveErrorEnable();
			} else
			{
				btnSPI.setSelection(false);
				setGroupBL1andReceiveErrorDisable(optALI, optTMOI, optSTI ,optNAKI);
			}
		}
	}

	/**
	 * Same rule as the TMOI listener, seen from NAKI.
	 */
	private class OptNAKISelectionListener implements IOptionSelectionListener
	{
		@Override
		public void selectionChanged(OptionSelectionEvent event)
		{
			if (optNAKI.isActive("Enable"))
			{
				btnNAKI.setSelection(true);
				setGroupBL1andReceiveErrorEnable();
			} else
			{
				btnNAKI.setSelection(false);
				setGroupBL1andReceiveErrorDisable(optALI, optTMOI, optSTI ,optSPI);
			}
		}
	}

	/**
	 * Mirrors the "TransferEnd" option onto its check box.
	 */
	private class OptTransEndSelectionListener implements IOptionSelectionListener
	{
		@Override
		public void selectionChanged(OptionSelectionEvent event)
		{
			if (optTransEnd.isActive("Enable"))
			{
				btnTransEnd.setSelection(true);
			} else
			{
				btnTransEnd.setSelection(false);
			}
		}
	}

	/**
	 * Mirrors the "ReceiveEnd" option onto its check box.
	 */
	private class OptReceiveEndSelectionListener implements IOptionSelectionListener
	{
		@Override
		public void selectionChanged(OptionSelectionEvent event)
		{
			if (optReceiveEnd.isActive("Enable"))
			{
				btnReceiveEnd.setSelection(true);
			} else
			{
				btnReceiveEnd.setSelection(false);
			}
		}
	}

	/**
	 * Mirrors the "ReceiveError" option onto its check box. The option can also be forced to
	 * "Disable" by setGroupBL1andReceiveErrorDisable.
	 */
	private class OptReceiveErrorSelectionListener implements IOptionSelectionListener
	{
		@Override
		public void selectionChanged(OptionSelectionEvent event)
		{
			if (optReceiveError.isActive("Enable"))
			{
				btnReceiveError.setSelection(true);
			} else
			{
				btnReceiveError.setSelection(false);
			}
		}
	}

	/**
	 * The four priority listeners delegate to optSetPrioritySelection, which maps "LevelN" to
	 * combo index N.
	 */
	private class OptTXISelectionListener implements IOptionSelectionListener
	{
		@Override
		public void selectionChanged(OptionSelectionEvent event)
		{
			optSetPrioritySelection(optTXI, cmbTXI);
		}
	}

	private class OptTEISelectionListener implements IOptionSelectionListener
	{
		@Override
		public void selectionChanged(OptionSelectionEvent event)
		{
			optSetPrioritySelection(optTEI, cmbTEI);
		}
	}

	private class OptRXISelectionListener implements IOptionSelectionListener
	{
		@Override
		public void selectionChanged(OptionSelectionEvent event)
		{
			optSetPrioritySelection(optRXI, cmbRXI);
		}
	}

	private class OptGroupBL1SelectionListener implements IOptionSelectionListener
	{
		@Override
		public void selectionChanged(OptionSelectionEvent event)
		{
			optSetPrioritySelection(optGroupBL1, cmbGroupBL1);
		}
	}

	/**
	 * Reacts to model changes of address slot 0. It copies the text into the field, revalidates
	 * it, and writes the parsed number back into the model item.
	 */
	private class ItemAddress0InputListener implements IItemInputListener
	{
		@Override
		public void inputChanged(ItemInputEvent event)
		{
			// setText on an SWT Text fires its modify listener, so writing only on a difference
			// avoids feeding txtAddress0ModifyListener an unchanged value.
			if (textAddress0.getText().equals(itemAddress0.getInput())==false)
			{
				textAddress0.setText(itemAddress0.getInput());
			}
			refreshAddreee0(textAddress0,iniValueErr0);
			// Must follow refreshAddreee0, which is what updates inputAddress0 from the text.
			writeAddress0toTag();

		}
	}

	/**
	 * Same copy, validate and write-back sequence as slot 0, for slot 1.
	 */
	private class ItemAddress1InputListener implements IItemInputListener
	{
		@Override
		public void inputChanged(ItemInputEvent event)
		{
			if (textAddress1.getText().equals(itemAddress1.getInput())==false)
			{
				textAddress1.setText(itemAddress1.getInput());
			}
			refreshAddreee1(textAddress1,iniValueErr1);
			writeAddress1toTag();

		}
	}

	/**
	 * Same copy, validate and write-back sequence as slot 0, for slot 2.
	 */
	private class ItemAddress2InputListener implements IItemInputListener
	{
		@Override
		public void inputChanged(ItemInputEvent event)
		{
			if (textAddress2.getText().equals(itemAddress2.getInput())==false)
			{
				textAddress2.setText(itemAddress2.getInput());
			}
			refreshAddreee2(textAddress2,iniValueErr2);
			writeAddress2toTag();

		}
	}

	/**
	 * Takes the counting clock frequency from the input socket, stores it in pclkBValue, then
	 * recomputes the bitrate range, the actual bitrate and the SDA counter clock.
	 */
	private class InputSocketClockValueListener implements IInputSocketValueListener
	{
		@Override
		public void valueChanged(InputSockectValueEvent event)
		{
			IInputSocket sock = inputSocketClock;
			if (sock != null)
			{
				// The socket value is cast to Double, so a socket that yields a value of another
				// type would throw here.
				Double d = (Double) sock.getValue();
				if (d != null)
				{
					// A missing or zero frequency is ignored, so pclkBValue keeps its last
					// non-zero value and the divisions in the refresh methods are not fed zero.
					if (Double.compare(d, 0) != 0)
					{
						pclkBValue = d;
						calculateBitrateRange(pclkBValue);
						refreshBitrateActualValue();
						refreshSDAClockValue();
					}
				}
			}
		}

	}

	/**
	 * Runs when the socket's source input changes. It selects the new input by id and takes the
	 * socket's default value as the new clock.
	 */
	private class InputSocketInputClockValueListener implements IInputSocketInputListener
	{
		public void inputChanged(InputSockectInputEvent event)
		{
			if (event != null)
			{
				inputSocketClock.setSelection(event.getInput().getId());
				// Unlike the value listener, this only stores pclkBValue and triggers no refresh,
				// and it does not test the value for null or zero.
				Double d = (Double) event.getInputSocket().getDefaultValue();
				pclkBValue = d;
			}
		}
	}

	/**
	 * Copies the last successfully parsed slot 0 address into the selected dynamic item of the
	 * "Address0" option.
	 */
	protected void writeAddress0toTag()
	{
		IAllocatableOptionSource options = getAllocatable()
				.getAdapter(IAllocatableOptionSource.class);

		// The selection is fetched again on each call and cast to IDynamicItem, so the "Address0"
		// option is expected to have a dynamic item selected.
		IDynamicItem dItem = (IDynamicItem) options.getOption("Address0")
				.getSelection();
		// inputAddress0 stays null until the first successful parse, and nothing is written until
		// then; after a parse failure it keeps its previous value.
		if (inputAddress0 != null)
		{
			dItem.setValue(inputAddress0);
		}
	}

	/**
	 * Same write-back as slot 0, for "Address1" and inputAddress1.
	 */
	protected void writeAddress1toTag()
	{
		IAllocatableOptionSource options = getAllocatable()
				.getAdapter(IAllocatableOptionSource.class);

		IDynamicItem dItem = (IDynamicItem) options.getOption("Address1")
				.getSelection();
		if (inputAddress1 != null)
		{
			dItem.setValue(inputAddress1);
		}
	}
	
	/**
	 * Same write-back as slot 0, for "Address2" and inputAddress2.
	 */
	protected void writeAddress2toTag()
	{
		IAllocatableOptionSource options = getAllocatable()
				.getAdapter(IAllocatableOptionSource.class);

		IDynamicItem dItem = (IDynamicItem) options.getOption("Address2")
				.getSelection();
		if (inputAddress2 != null)
		{
			dItem.setValue(inputAddress2);
		}
	}

	/**
	 * Maps a priority option's active "LevelN" item to combo index N. Levels 0 to 6 are tested
	 * here and the rest in optPartSetPrioritySelection.
	 */
	protected void optSetPrioritySelection(IOption optEnable, Combo cmbEnable)
	{
		if (optEnable.isActive("Level0"))
		{
			cmbEnable.select(0);
		} else if (optEnable.isActive("Level1"))
		{
			cmbEnable.select(1);
		} else if (optEnable.isActive("Level2"))
		{
			cmbEnable.select(2);
		} else if (optEnable.isActive("Level3"))
		{
			cmbEnable.select(3);
		} else if (optEnable.isActive("Level4"))
		{
			cmbEnable.select(4);
		} else if (optEnable.isActive("Level5"))
		{
			cmbEnable.select(5);
		} else if (optEnable.isActive("Level6"))
		{
			cmbEnable.select(6);
		} else
		{
			// Reached only when none of Level0 to Level6 is active.
			optPartSetPrioritySelection( optEnable,  cmbEnable);
		}
	}

	/**
	 * Covers Level7 to Level15 (indices 7 to 15). If no level matches, the combo keeps its current
	 * selection.
	 */
	protected void optPartSetPrioritySelection(IOption optEnable,
			Combo cmbEnable)
	{
		if (optEnable.isActive("Level7"))
		{
			cmbEnable.select(7);
		} else if (optEnable.isActive("Level8"))
		{
			cmbEnable.select(8);
		} else if (optEnable.isActive("Level9"))
		{
			cmbEnable.select(9);
		} else if (optEnable.isActive("Level10"))
		{
			cmbEnable.select(10);
		} else if (optEnable.isActive("Level11"))
		{
			cmbEnable.select(11);
		} else if (optEnable.isActive("Level12"))
		{
			cmbEnable.select(12);
		} else if (optEnable.isActive("Level13"))
		{
			cmbEnable.select(13);
		} else if (optEnable.isActive("Level14"))
		{
			cmbEnable.select(14);
		} else if (optEnable.isActive("Level15"))
		{
			cmbEnable.select(15);
		} 
	}
	
	/**
	 * Disables the group BL1 priority combo and label and the receive-error check box, and forces
	 * ReceiveError to "Disable", but only when all four options passed in are inactive. Each
	 * caller passes the four interrupt options other than the one that has just gone inactive.
	 */
	protected void setGroupBL1andReceiveErrorDisable(IOption optA1 ,IOption optA2,IOption optA3,IOption optA4)
	{
		// A single still-active option is enough to leave every control untouched.
		if(optA1.isActive("Enable")==false&&optA2.isActive("Enable")==false&&optA3.isActive("Enable")==false&&optA4.isActive("Enable")==false)
		{
			lblGroupBL1.setEnabled(false);
			cmbGroupBL1.setEnabled(false);
			btnReceiveError.setEnabled(false);
			// Receive error is turned off in the model as well as the widget;
			// setGroupBL1andReceiveErrorEnable does not turn it back on, so it stays disabled
			// until the user reselects it.
			optReceiveError.setSelection("Disable");
		}
	}
	
	/**
	 * Called whenever any one of the five interrupt options becomes active. It only enables the
	 * controls and leaves their selections as they are.
	 */
	protected void setGroupBL1andReceiveErrorEnable()
	{
		btnReceiveError.setEnabled(true);
		cmbGroupBL1.setEnabled(true);
		lblGroupBL1.setEnabled(true);
	}
	
	/**
	 * Switches ALI off and disables its button only when neither detection check box is ticked,
	 * because either detection feature alone still needs ALI.
	 */
	protected void setALIDisable()
	{
		if(btnSlaveLostDeteEnable.getSelection()==false&&btnNACKDeteEnable.getSelection()==false)
		{
			optALI.setSelection("Disable");
			btnALI.setSelection(false);
			btnALI.setEnabled(false);
		}
	}
	
	/**
	 * Switches ALI on only when its button is currently disabled, meaning a detection feature is
	 * being turned on from a state where ALI was unavailable.
	 */
	protected void setALIEnable()
	{
		if(btnALI.getEnabled()==false)
		{
			btnALI.setEnabled(true);
			btnALI.setSelection(true);
			optALI.setSelection("Enable");
		}
	}
	
	
	/**
	 * Parses slot 0's text into inputAddress0 and checks it against minAddress0..maxAddress0,
	 * showing a range or format error on the decoration and colouring the text red or black. The
	 * refreshAddreee1 and refreshAddreee2 methods repeat this for slots 1 and 2.
	 */
	protected void refreshAddreee0(Text txt, MyControlDecoration errLabel)
	{
		try
		{
			// Surrounding blanks are dropped first, so " 0x1A " parses the same as "0x1A".
			String strValue = txt.getText().trim();
			// With a "0x" or "0X" prefix the rest is read as hex ("0x50" gives 80); otherwise as
			// decimal ("80" gives 80). Empty text, a bare "0x" or non-digits throw
			// NumberFormatException and leave inputAddress0 unchanged.
			if (strValue.startsWith("0x") || strValue.startsWith("0X"))
			{
				this.inputAddress0 = Long.parseLong(strValue.substring(2), 16);
			} else
			{
				this.inputAddress0 = Long.parseLong(strValue);
			}
			// Bounds are inclusive: for 7 bits, 0 and 127 pass and 128 fails; a negative decimal
			// such as "-1" parses but falls below 0.
			if (this.minAddress0 <= this.inputAddress0 && this.inputAddress0 <= this.maxAddress0)
			{
				errLabel.hide();
				txt.setForeground(SWTResourceManager.getColor(SWT.COLOR_BLACK));
			} else
			{
				errLabel.show();
				// The range text is built from maxAddress0 in upper-case hex, for example "0x7F"
				// for 7 bits or "0x3FF" for 10 bits, after a fixed lower bound of "0x00".
				errLabel.setDescriptionText(Messages.riic_RangeInfo
						+ " 0x00" + Messages.riic_RangeMark + "0x"
						+ Integer.toHexString(this.maxAddress0).toUpperCase(Locale.ENGLISH));
				txt.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
				Long.decode(strValue).intValue();
			}
		} catch (NumberFormatException nfe)
		{
			// A format error on a disabled field is not shown; errTipsStr is shown only while the
			// field can be edited.
			if(txt.getEnabled()==false)
			{
				errLabel.hide();
			}
			else
			{
				errLabel.show();
				errLabel.setDescriptionText(errTipsStr);
				txt.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));

			}
		}
		// Final rule applied on every path: a disabled field never shows its decoration.
		if(txt.getEnabled()==false)
		{
			errLabel.hide();
		}
	}
	
	/**
	 * Adjusts the zero padding of hex text to suit the address format; decimal text is left alone.
	 * The option id is matched by substring, so "7Bits" hits the first branch and "10Bits" the
	 * second.
	 */
	protected void setAddressValueFormat(String optionID,Text textAddress)
	{
		String text = textAddress.getText();
		// The prefix test ignores case, and the substring indexes below assume a two-character
		// prefix.
		if (text.toUpperCase().startsWith("0X"))
		{
			// For 7 bits, one leading zero after the prefix is dropped: "0x050" becomes "0x50";
			// "0x005" becomes "0x05".
			if (optionID.contains("7")
					&& text.toUpperCase().startsWith("0X0"))
			{
				// The original case of the prefix is kept, because text.substring(0, 2) copies it
				// as typed.
				textAddress.setText(text.substring(0, 2) + text.substring(3, text.length()));
			} else if (optionID.contains("10")
					&& text.toUpperCase().startsWith("0X")
					&& text.length() == 4)
			{
				// For 10 bits, only four-character hex text is padded: "0x50" becomes "0x050",
				// while "0x5" or "0x123" are left unchanged.
				textAddress.setText(text.substring(0, 2) + "0" + text.substring(2, 4));
			}
		}
	}
	
	/**
	 * Same parsing and validation as refreshAddreee0, using inputAddress1 and the slot 1 bounds.
	 */
	protected void refreshAddreee1(Text txt, MyControlDecoration errLabel)
	{
		try
		{
			String strValue = txt.getText().trim();
			if (strValue.startsWith("0x") || strValue.startsWith("0X"))
			{
				this.inputAddress1 = Long.parseLong(strValue.substring(2), 16);
			} else
			{
				this.inputAddress1 = Long.parseLong(strValue);
			}
			if (this.minAddress1 <= this.inputAddress1 && this.inputAddress1 <= this.maxAddress1)
			{
				errLabel.hide();
				txt.setForeground(SWTResourceManager.getColor(SWT.COLOR_BLACK));
			} else
			{
				errLabel.show();
				errLabel.setDescriptionText(Messages.riic_RangeInfo
						+ " 0x00" + Messages.riic_RangeMark + "0x"
						+ Integer.toHexString(this.maxAddress1).toUpperCase(Locale.ENGLISH));
				txt.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
				Long.decode(strValue).intValue();
			}
		} catch (NumberFormatException nfe)
		{
			if(txt.getEnabled()==false)
			{
				errLabel.hide();
			}
			else
			{
				errLabel.show();
				errLabel.setDescriptionText(errTipsStr);
				txt.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));

			}
		}
		if(txt.getEnabled()==false)
		{
			errLabel.hide();
		}
	}
	
	/**
	 * Same parsing and validation as refreshAddreee0, using inputAddress2 and the slot 2 bounds.
	 */
	protected void refreshAddreee2(Text txt, MyControlDecoration errLabel) 
	{
		try
		{
			String strValue = txt.getText().trim();
			if (strValue.startsWith("0x") || strValue.startsWith("0X"))
			{
				this.inputAddress2 = Long.parseLong(strValue.substring(2), 16);
			} else
			{
				this.inputAddress2 = Long.parseLong(strValue);
			}
			if (this.minAddress2 <= this.inputAddress2 && this.inputAddress2 <= this.maxAddress2)
			{
				errLabel.hide();
				txt.setForeground(SWTResourceManager.getColor(SWT.COLOR_BLACK));
			} else
			{
				errLabel.show();
				errLabel.setDescriptionText(
								Messages.riic_RangeInfo + " 0x00" + Messages.riic_RangeMark + "0x" + Integer.toHexString(this.maxAddress2).toUpperCase(Locale.ENGLISH));
				txt.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
				Long.decode(strValue).intValue();
			}
		} catch (NumberFormatException nfe)
		{
			if(txt.getEnabled()==false)
			{
				errLabel.hide();
			}
			else
			{
				errLabel.show();
				errLabel.setDescriptionText(errTipsStr);
				txt.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));

			}
		}
		if(txt.getEnabled()==false)
		{
			errLabel.hide();
		}
	}
	
	/**
	 * Index 0 (7-bit) gives 0..127; any other index gives 0..1023. The address format listener
	 * passes 0 or 1 to match the combo index it has just selected.
	 */
	void setAddress0MinandMaxValue(int index)
	{
		if(index==0)
		{
			this.minAddress0 = 0;
			this.maxAddress0 = 127;
		}
		else
		{
			this.minAddress0 = 0;
			this.maxAddress0 = 1023;
		}
	}

	/**
	 * Same bounds rule as slot 0, for slot 1.
	 */
	void setAddress1MinandMaxValue(int index)
	{
		if(index==0)
		{
			this.minAddress1 = 0;
			this.maxAddress1 = 127;
		}
		else
		{
			this.minAddress1 = 0;
			this.maxAddress1 = 1023;
		}
	}

	/**
	 * Same bounds rule as slot 0, for slot 2.
	 */
	void setAddress2MinandMaxValue(int index) 
	{
		if(index==0)
		{
			this.minAddress2 = 0;
			this.maxAddress2 = 127;
		}
		else
		{
			this.minAddress2 = 0;
			this.maxAddress2 = 1023;
		}
	}
	
	/**
	 * Shows the SDA counter clock in MHz as pclkBValue / 1e6 / 2^cks, halved again when the second
	 * reference clock is active, with six decimals.
	 */
	private void refreshSDAClockValue()
	{
		Double value = 0.0;
		// The divisor comes from bitrateInfo, so bitrateInfo must exist before any caller runs;
		// initializeOption creates it before any listener is invoked.
		Double div = Math.pow(2, bitrateInfo.getCksValue());
		if (optSDACounterClock.isActive("InterReferClock"))
		{
			// Example: pclkBValue 60000000 with cks 2 gives 60 / 4 = 15, shown as "15.000000";
			// with the other clock source it gives 7.5, shown as "7.500000".
			value = pclkBValue / 1000000 / div;
		} else
		{
			value = pclkBValue / 1000000 / div / 2;
		}
		textSDACounterClock.setText(String.format("%.06f", value));
	}
	
	/**
	 * Fetches every option by id and creates its listener, then delegates the first
	 * synchronisation and registration to initializeOption2. It must run before initializeUI,
	 * which reads optMode and calls optBitrateClockListener.
	 */
	@Override
	protected void initializeOption()
	{
		IAllocatableOptionSource options = getAllocatable().getAdapter(IAllocatableOptionSource.class);

		this.messageService = Activator.getInstance().getService(IMessageService.class);

		optMode = options.getOption("Mode");
		// The mode is taken from the filter before anything else, because isI2C and isSMBus decide
		// below which widgets and options exist.
		optMode.setSelection(getFilterMode());
		this.isI2C = optMode.isActive("I2CMode");
		this.isSMBus = optMode.isActive("SMBusMode");
		// In I2C mode the host detection button is disposed, so every later use of it and of its
		// option is guarded by isSMBus.
		if(this.isI2C)
		{
			btnHotDeteEnable.dispose();
		}
		bitrateInfo = new I2CBitrateInfo();
		this.optBitrateClockListener = new OptBitrateClockListener();
		this.optBitrate = options.getOption("Bitrate");

		this.bitrateItemInputListener = new BitrateItemInputListener();
		// The free-value bitrate item is cast to IDynamicItem because its input text is read and
		// listened to.
		this.itemBitrate = (IDynamicItem) optBitrate.getItem("FreeValue");

		
		this.inputSocketClockValueListener = new InputSocketClockValueListener();
		this.inputSocketInputClockValueListener = new InputSocketInputClockValueListener();
		// The clock socket must be fetched before initializeOption2, which reads it and registers
		// on it first.
		this.inputSocketClock = options.getInputSocket("CountingClock");

		
		// *********************************initialize***************************//
		optSlaveAddress0SelectionListener = new OptSlaveAddress0SelectionListener();
		optSlaveAddress0 = options.getOption("SlaveAddress0");

		optSlaveAddress1SelectionListener = new OptSlaveAddress1SelectionListener();
		optSlaveAddress1 = options.getOption("SlaveAddress1");

		optSlaveAddress2SelectionListener = new OptSlaveAddress2SelectionListener();
		optSlaveAddress2 = options.getOption("SlaveAddress2");

		optAddressFormat0SelectionListener = new OptAddressFormat0SelectionListener();
		optAddressFormat0 = options.getOption("AddressFormat0");

		optAddressFormat1SelectionListener = new OptAddressFormat1SelectionListener();
		optAddressFormat1 = options.getOption("AddressFormat1");

		optAddressFormat2SelectionListener = new OptAddressFormat2SelectionListener();
		optAddressFormat2 = options.getOption("AddressFormat2");

		optCallAddressSelectionListener = new OptCallAddressSelectionListener();
		optCallAddressEnable = options.getOption("CallAddressEnable");

		optIDDeteEnableSelectionListener = new OptIDDeteEnableSelectionListener();
		optIDDeteEnable = options.getOption("IDAddressEnable");

		optNoiseEnableSelectionListener = new OptNoiseEnableSelectionListener();
		optNoiseEnable = options.getOption("NoiseFilterEnable");

		optNoiseFilterStageSelectionListener = new OptNoiseFilterStageSelectionListener();
		optNoiseFilterStage = options.getOption("NoiseFilterStage");

		optSDAOutputDelaySelectionListener = new OptSDAOutputDelaySelectionListener();
		optSDAOutputDelay = options.getOption("SDAOutputEnable");

		optSDACounterClockSelectionListener = new OptSDACounterClockSelectionListener();
		optSDACounterClock = options.getOption("SDACounterClock");

		optSDACounterValueSelectionListener = new OptSDACounterValueSelectionListener();
		optSDACounterValue = options.getOption("SDACounterValue");

		optTimeoutFuncSelectionListener = new OptTimeoutFuncSelectionListener();
		optTimeoutFunc = options.getOption("TimeOutEnable");

		optDeteConditionSelectionListener = new OptDeteConditionSelectionListener();
		optDeteCondition = options.getOption("DeteCondition");

		optDeteTimeSelectionListener = new OptDeteTimeSelectionListener();
		optDeteTime = options.getOption("DeteTime");

		optSlaveLostDeteEnableSelectionListener = new OptSlaveLostDeteEnableSelectionListener();
		optSlaveLostDeteEnable = options.getOption("SlaveLostDeteFun");

		optNACKDeteEnableSelectionListener = new OptNACKDeteEnableSelectionListener();
		optNACKDeteEnable = options
				.getOption("NACKLostDeteFun");

		optTransferReceEnableSelectionListener = new OptTransferReceEnableSelectionListener();
		optTransferReceEnable = options
				.getOption("NACKReceptionFun");

		itemAddress0InputListener = new ItemAddress0InputListener();
		itemAddress0 = (IDynamicItem) (options
				.getOption("Address0")).getSelection();

		itemAddress1InputListener = new ItemAddress1InputListener();
		itemAddress1 = (IDynamicItem) (options
				.getOption("Address1")).getSelection();

		itemAddress2InputListener = new ItemAddress2InputListener();
		itemAddress2 = (IDynamicItem) (options
				.getOption("Address2")).getSelection();

		optSTISelectionListener = new OptSTISelectionListener();
		optSTI = options.getOption("STIEnable");

		optSPISelectionListener = new OptSPISelectionListener();
		optSPI = options.getOption("SPIEnable");

		optNAKISelectionListener = new OptNAKISelectionListener();
		optNAKI = options.getOption("NAKIEnable");

		optTMOISelectionListener = new OptTMOISelectionListener();
		optTMOI = options.getOption("TMOIEnable");

		optALISelectionListener = new OptALISelectionListener();
		optALI = options.getOption("ALIEnable");

		optTransEndSelectionListener = new OptTransEndSelectionListener();
		optTransEnd = options.getOption("TransferEnd");

		optReceiveEndSelectionListener = new OptReceiveEndSelectionListener();
		optReceiveEnd = options.getOption("ReceiveEnd");

		optReceiveErrorSelectionListener = new OptReceiveErrorSelectionListener();
		optReceiveError = options.getOption("ReceiveError");

		optTXISelectionListener = new OptTXISelectionListener();
		optTXI = options.getOption("TXIInter");

		optTEISelectionListener = new OptTEISelectionListener();
		optTEI = options.getOption("TEIInter");

		optRXISelectionListener = new OptRXISelectionListener();
		optRXI = options.getOption("RXIInter");

		optGroupBL1SelectionListener = new OptGroupBL1SelectionListener();
		optGroupBL1 = options.getOption("GrpBL1Priority");

		// Each listener used in initializeOption2 has been created above, since that method calls
		// each one directly before registering it.
		this.initializeOption2(options);
		
		this.initializeMultiInt();

		// The bitrate listener is synchronised and registered last, after all other options;
		// initializeUI runs it again once the combo items are set.
		optBitrateClockListener.selectionChanged(null);
		optBitrate.addSelectionListener(optBitrateClockListener);
	}
	
	/**
	 * Looks up the four multi-interrupt check options; initializeUIMultiInt needs these fields set
	 * before it binds them to check boxes.
	 */
	protected void initializeMultiInt()
	{
		IAllocatableOptionSource options = getAllocatable()
				.getAdapter(IAllocatableOptionSource.class);
		this.optChkMultiTXI = options
				.getOption("MultiIntTXIEnable");
		this.optChkMultiTEI = options
				.getOption("MultiIntTEIEnable");
		this.optChkMultiRXI = options
				.getOption("MultiIntRXIEnable");
		this.optChkMultiEEI = options
				.getOption("MultiIntEEIEnable");

	}

	/**
	 * For each option, the listener is called once with null and then registered, so the widgets
	 * reflect the current model before user changes are tracked. The listeners read option state
	 * rather than the event, which is why null is enough.
	 */
	protected void initializeOption2(IAllocatableOptionSource options)
	{
		// The clock runs first so that pclkBValue is set before the bitrate and SDA clock
		// refreshes triggered further down.
		this.inputSocketClockValueListener.valueChanged(null);
		this.inputSocketClock.addValueListener(this.inputSocketClockValueListener);
		this.inputSocketClock.addInputListener(inputSocketInputClockValueListener);

		// Slave address enables run before the address format listeners, which then set the bounds
		// and revalidate each slot.
		optSlaveAddress0SelectionListener.selectionChanged(null);
		optSlaveAddress0.addSelectionListener(optSlaveAddress0SelectionListener);

		optSlaveAddress1SelectionListener.selectionChanged(null);
		optSlaveAddress1.addSelectionListener(optSlaveAddress1SelectionListener);

		optSlaveAddress2SelectionListener.selectionChanged(null);
		optSlaveAddress2.addSelectionListener(optSlaveAddress2SelectionListener);

		// Address formats are synchronised before the address items, so the bounds are in place
		// when the items' text is first validated.
		optAddressFormat0SelectionListener.selectionChanged(null);
		optAddressFormat0.addSelectionListener(optAddressFormat0SelectionListener);

		optAddressFormat1SelectionListener.selectionChanged(null);
		optAddressFormat1.addSelectionListener(optAddressFormat1SelectionListener);

		optAddressFormat2SelectionListener.selectionChanged(null);
		optAddressFormat2.addSelectionListener(optAddressFormat2SelectionListener);

		optCallAddressSelectionListener.selectionChanged(null);
		optCallAddressEnable.addSelectionListener(optCallAddressSelectionListener);

		optIDDeteEnableSelectionListener.selectionChanged(null);
		optIDDeteEnable.addSelectionListener(optIDDeteEnableSelectionListener);

		optNoiseEnableSelectionListener.selectionChanged(null);
		optNoiseEnable.addSelectionListener(optNoiseEnableSelectionListener);

		optNoiseFilterStageSelectionListener.selectionChanged(null);
		optNoiseFilterStage.addSelectionListener(optNoiseFilterStageSelectionListener);

		optSDAOutputDelaySelectionListener.selectionChanged(null);
		optSDAOutputDelay.addSelectionListener(optSDAOutputDelaySelectionListener);

		optSDACounterClockSelectionListener.selectionChanged(null);
		optSDACounterClock.addSelectionListener(optSDACounterClockSelectionListener);

		optSDACounterValueSelectionListener.selectionChanged(null);
		optSDACounterValue.addSelectionListener(optSDACounterValueSelectionListener);

		optTimeoutFuncSelectionListener.selectionChanged(null);
		optTimeoutFunc.addSelectionListener(optTimeoutFuncSelectionListener);

		optDeteConditionSelectionListener.selectionChanged(null);
		optDeteCondition.addSelectionListener(optDeteConditionSelectionListener);

		optDeteTimeSelectionListener.selectionChanged(null);
		optDeteTime.addSelectionListener(optDeteTimeSelectionListener);
		
		optSlaveLostDeteEnableSelectionListener.selectionChanged(null);
		optSlaveLostDeteEnable.addSelectionListener(optSlaveLostDeteEnableSelectionListener);

		optNACKDeteEnableSelectionListener.selectionChanged(null);
		optNACKDeteEnable.addSelectionListener(optNACKDeteEnableSelectionListener);
		
		optTransferReceEnableSelectionListener.selectionChanged(null);
		optTransferReceEnable
				.addSelectionListener(optTransferReceEnableSelectionListener);
		
		optTransferReceEnableSelectionListener.selectionChanged(null);
		optTransferReceEnable
				.addSelectionListener(optTransferReceEnableSelectionListener);

		optSTISelectionListener.selectionChanged(null);
		optSTI.addSelectionListener(optSTISelectionListener);

		optSPISelectionListener.selectionChanged(null);
		optSPI.addSelectionListener(optSPISelectionListener);

		optNAKISelectionListener.selectionChanged(null);
		optNAKI.addSelectionListener(optNAKISelectionListener);

		optTMOISelectionListener.selectionChanged(null);
		optTMOI.addSelectionListener(optTMOISelectionListener);

		optALISelectionListener.selectionChanged(null);
		optALI.addSelectionListener(optALISelectionListener);

		optTransEndSelectionListener.selectionChanged(null);
		optTransEnd.addSelectionListener(optTransEndSelectionListener);

		optReceiveEndSelectionListener.selectionChanged(null);
		optReceiveEnd.addSelectionListener(optReceiveEndSelectionListener);
		
		optReceiveErrorSelectionListener.selectionChanged(null);
		optReceiveError.addSelectionListener(optReceiveErrorSelectionListener);

		optTXISelectionListener.selectionChanged(null);
		optTXI.addSelectionListener(optTXISelectionListener);

		optTEISelectionListener.selectionChanged(null);
		optTEI.addSelectionListener(optTEISelectionListener);

		optRXISelectionListener.selectionChanged(null);
		optRXI.addSelectionListener(optRXISelectionListener);

		optGroupBL1SelectionListener.selectionChanged(null);
		optGroupBL1.addSelectionListener(optGroupBL1SelectionListener);

		// The address items run after their formats and write the parsed values back into the
		// model.
		itemAddress0InputListener.inputChanged(null);
		itemAddress0.addInputListener(itemAddress0InputListener);

		itemAddress1InputListener.inputChanged(null);
		itemAddress1.addInputListener(itemAddress1InputListener);

		itemAddress2InputListener.inputChanged(null);
		itemAddress2.addInputListener(itemAddress2InputListener);
		
		// Runs late because it refreshes the SDA counter clock, which depends on pclkBValue and on
		// the SDA counter clock option synchronised above.
		bitrateItemInputListener.inputChanged(null);
		itemBitrate.addInputListener(bitrateItemInputListener);
		
		// The host detection option and its listener are created only in SMBus mode;
		// deinitializeOption uses the same guard when it removes them.
		if(isSMBus == true)
		{
			this.optHotDeteEnableSelectionListener = new OptHotDeteEnableSelectionListener();
			optHotDeteEnable = options.getOption("HostDeteEnable");
			optHotDeteEnableSelectionListener.selectionChanged(null);
			optHotDeteEnable.addSelectionListener(optHotDeteEnableSelectionListener);
		}
	}

	/**
	 * Loads the bitrate choices for the mode, resynchronises the bitrate combo with the model,
	 * then attaches the widget listeners declared by the layout. Expects initializeOption to have
	 * run.
	 */
	@Override
	protected void initializeUI()
	{
		if(optMode.getSelection().getId().equals("I2CMode"))
		{
			// In I2C mode the list with "400" is set only when the level 0 channel is not "0"; for
			// channel "0" the combo keeps the items it already had.
			if(!"0".equals(getAllocatable().getChannel(ChannelLevel.Level0)))
			{
				this.cmbBraudrate.setItems(new String[] { "10", "50", "100", "400" });
				// setItems replaces the list, so the listener runs again to look up the selected
				// id among the new items, for example "400" becomes index 3.
				optBitrateClockListener.selectionChanged(null);
			}
		}
        else
        {
        	// Any mode other than I2CMode, such as SMBusMode, is offered only 10, 50 and 100.
        	this.cmbBraudrate.setItems(new String[] { "10", "50", "100" });
			optBitrateClockListener.selectionChanged(null);
		}
		// Widget listeners are attached after the combo is filled, so loading the items does not
		// trigger them.
		this.cmbBraudrate.addSelectionListener(cmbBitrateListener);
		this.cmbBraudrate.addModifyListener(cmbBitrateModifyListener);
		this.cmbBraudrate.addMouseListener(cmbBitrateDoubleClickListener);

		// ***********************base address*****************************//
		this.btnSlaveAddress0.addSelectionListener(btnSlaveAddress0SelectionListener);
		this.btnSlaveAddress1.addSelectionListener(btnSlaveAddress1SelectionListener);
		this.btnSlaveAddress2.addSelectionListener(btnSlaveAddress2SelectionListener);
		// ***********************addressformat*****************************//
		this.cmbAddressFormat0.addSelectionListener(cmbAddressFormat0SelectionListener);
		this.cmbAddressFormat1.addSelectionListener(cmbAddressFormat1SelectionListener);
		this.cmbAddressFormat2.addSelectionListener(cmbAddressFormat2SelectionListener);
		// ***********************call address*****************************//
		this.btnCallAddressEnable.addSelectionListener(btnCallAddressEnableSelectionListener);
		// **************************idDetec*********************************//
		this.btnIDDeteEnable.addSelectionListener(btnIDDeteEnableSelectionListener);
		// ***********************noise setting*****************************//
		this.btnNoiseEnable.addSelectionListener(btnNoiseEnableSelectionListener);
		this.cmbNoiseFilterStage.addSelectionListener(cmbNoiseFilterStageSelectionListener);
		// ************************SDA delay******************************//
		this.btnSDADelay.addSelectionListener(btnSDADelaySelectionListener);
		this.cmbSDACounterClock.addSelectionListener(cmbSDACounterClockSelectionListener);
		this.cmbSDACounterValue.addSelectionListener(cmbSDACounterValueSelectionListener);
		// *********************timeout function**************************//
		this.btnTimeoutFunc.addSelectionListener(btnTimeoutFuncSelectionListener);
		this.cmbDeteCondition.addSelectionListener(cmbDeteConditionSelectionListener);
		this.cmbDeteTime.addSelectionListener(cmbDeteTimeSelectionListener);
		// **********************Fault ddetection**************************//
		this.btnSlaveLostDeteEnable.addSelectionListener(btnSlaveLostDeteEnableSelectionListener);
		this.btnNACKDeteEnable.addSelectionListener(btnNACKDeteEnableSelectionListener);
		this.btnTransferReceEnable.addSelectionListener(btnTransferReceEnableSelectionListener);

		// ***********************interrupt*******************************//
		this.btnSTI.addSelectionListener(btnSTISelectionListener);
		this.btnSPI.addSelectionListener(btnSPISelectionListener);
		this.btnNAKI.addSelectionListener(btnNAKISelectionListener);
		this.btnTMOI.addSelectionListener(btnTMOISelectionListener);
		this.btnALI.addSelectionListener(btnALISelectionListener);
		this.btnTransEnd.addSelectionListener(btnTransEndSelectionListener);
		this.btnReceiveEnd.addSelectionListener(btnReceiveEndSelectionListener);
		this.btnReceiveError.addSelectionListener(btnReceiveErrorSelectionListener);
		this.cmbTXI.addSelectionListener(cmbTXISelectionListener);
		this.cmbTEI.addSelectionListener(cmbTEISelectionListener);
		this.cmbRXI.addSelectionListener(cmbRXISelectionListener);
		this.cmbGroupBL1.addSelectionListener(cmbGroupBL1SelectionListener);

		this.textAddress0.addModifyListener(txtAddress0ModifyListener);
		this.textAddress0.addMouseListener(txtAddress0MouseListener);
		this.textAddress1.addModifyListener(txtAddress1ModifyListener);
		this.textAddress1.addMouseListener(txtAddress1MouseListener);
		this.textAddress2.addModifyListener(txtAddress2ModifyListener);
		this.textAddress2.addMouseListener(txtAddress2MouseListener);
		// The host detection button exists only in SMBus mode; in I2C mode it was disposed in
		// initializeOption.
		if(isSMBus == true){
		btnHotDeteEnable.addSelectionListener(btnHotDeteEnableSelectionListener);}

		// Binds the multi-interrupt check boxes last; the binding objects are not kept in fields
		// of this class.
		this.initializeUIMultiInt();
	}
	
	/**
	 * Ties each multi-interrupt check box to the "Check" item of its option through
	 * CheckButtonBindingItem. The options must already have been fetched by initializeMultiInt.
	 */
	protected void initializeUIMultiInt()
	{
		new CheckButtonBindingItem(chkMultiTXI, optChkMultiTXI.getItem("Check"));
		new CheckButtonBindingItem(chkMultiTEI, optChkMultiTEI.getItem("Check"));
		new CheckButtonBindingItem(chkMultiRXI, optChkMultiRXI.getItem("Check"));
		new CheckButtonBindingItem(chkMultiEEI, optChkMultiEEI.getItem("Check"));

	}

	/**
	 * Removes the model-side listeners added in initializeOption and initializeOption2, under the
	 * same SMBus guard for host detection.
	 */
	@Override
	protected void deinitializeOption()
	{

		this.optBitrate.removeSelectionListener(this.optBitrateClockListener);

		this.itemBitrate.removeInputListener(this.bitrateItemInputListener);

		this.inputSocketClock.removeValueListener(inputSocketClockValueListener);
		this.inputSocketClock.removeInputListener(this.inputSocketInputClockValueListener);
		
		// *********************************initialize***************************//
		optSlaveAddress0.removeSelectionListener(optSlaveAddress0SelectionListener);
		optSlaveAddress1.removeSelectionListener(optSlaveAddress1SelectionListener);
		optSlaveAddress2.removeSelectionListener(optSlaveAddress2SelectionListener);

		optAddressFormat0.removeSelectionListener(optAddressFormat0SelectionListener);
		optAddressFormat1.removeSelectionListener(optAddressFormat1SelectionListener);
		optAddressFormat2.removeSelectionListener(optAddressFormat2SelectionListener);

		optCallAddressEnable.removeSelectionListener(optCallAddressSelectionListener);

		optIDDeteEnable.removeSelectionListener(optIDDeteEnableSelectionListener);

		optNoiseEnable.removeSelectionListener(optNoiseEnableSelectionListener);
		optNoiseFilterStage.removeSelectionListener(optNoiseFilterStageSelectionListener);

		optSDAOutputDelay.removeSelectionListener(optSDAOutputDelaySelectionListener);
		optSDACounterClock.removeSelectionListener(optSDACounterClockSelectionListener);
		optSDACounterValue.removeSelectionListener(optSDACounterValueSelectionListener);

		optTimeoutFunc.removeSelectionListener(optTimeoutFuncSelectionListener);
		optDeteCondition.removeSelectionListener(optDeteConditionSelectionListener);
		optDeteTime.removeSelectionListener(optDeteTimeSelectionListener);

		optSlaveLostDeteEnable.removeSelectionListener(optSlaveLostDeteEnableSelectionListener);
		optNACKDeteEnable.removeSelectionListener(optNACKDeteEnableSelectionListener);

		optTransferReceEnable
				.removeSelectionListener(optTransferReceEnableSelectionListener);

		optTMOI.removeSelectionListener(optTMOISelectionListener);
		optALI.removeSelectionListener(optALISelectionListener);
		optSTI.removeSelectionListener(optSTISelectionListener);
		optSPI.removeSelectionListener(optSPISelectionListener);
		optNAKI.removeSelectionListener(optNAKISelectionListener);

		optTransEnd.removeSelectionListener(optTransEndSelectionListener);
		optReceiveEnd.removeSelectionListener(optReceiveEndSelectionListener);
		optReceiveError.removeSelectionListener(optReceiveErrorSelectionListener);

		optTXI.removeSelectionListener(optTXISelectionListener);
		optTEI.removeSelectionListener(optTEISelectionListener);
		optRXI.removeSelectionListener(optRXISelectionListener);

		optGroupBL1.removeSelectionListener(optGroupBL1SelectionListener);

		itemAddress0.removeInputListener(itemAddress0InputListener);
		itemAddress1.removeInputListener(itemAddress1InputListener);
		itemAddress2.removeInputListener(itemAddress2InputListener);
		// optHotDeteEnable and its listener exist only in SMBus mode, so removal carries the same
		// guard.
		if(isSMBus == true){
			optHotDeteEnable.removeSelectionListener(optHotDeteEnableSelectionListener);
			}
		
	}

	/**
	 * Removes the widget listeners attached in initializeUI, with the same SMBus guard for the
	 * host detection button.
	 */
	@Override
	protected void deinitializeUI()
	{
		this.cmbBraudrate.removeSelectionListener(cmbBitrateListener);
		this.cmbBraudrate.removeModifyListener(cmbBitrateModifyListener);
		this.cmbBraudrate.removeMouseListener(cmbBitrateDoubleClickListener);

		// *************************base address***************************//
		this.btnSlaveAddress0.removeSelectionListener(btnSlaveAddress0SelectionListener);
		this.btnSlaveAddress1.removeSelectionListener(btnSlaveAddress1SelectionListener);
		this.btnSlaveAddress2.removeSelectionListener(btnSlaveAddress2SelectionListener);
		// **************************addressformat********************************//
		this.cmbAddressFormat0.removeSelectionListener(cmbAddressFormat0SelectionListener);
		this.cmbAddressFormat1.removeSelectionListener(cmbAddressFormat1SelectionListener);
		this.cmbAddressFormat2.removeSelectionListener(cmbAddressFormat2SelectionListener);
		// *****************************call address *****************************//
		this.btnCallAddressEnable.removeSelectionListener(btnCallAddressEnableSelectionListener);
		// *****************************ddetection*******************************//
		this.btnIDDeteEnable.removeSelectionListener(btnIDDeteEnableSelectionListener);
		// *****************************noise************************************//
		this.btnNoiseEnable.removeSelectionListener(btnNoiseEnableSelectionListener);
		this.cmbNoiseFilterStage.removeSelectionListener(cmbNoiseFilterStageSelectionListener);

		// ******************************sda*************************************//
		this.btnSDADelay.removeSelectionListener(btnSDADelaySelectionListener);
		this.cmbSDACounterClock.removeSelectionListener(cmbSDACounterClockSelectionListener);
		this.cmbSDACounterValue.removeSelectionListener(cmbSDACounterValueSelectionListener);

		// ******************************timeout*************************************//
		this.btnTimeoutFunc.removeSelectionListener(btnTimeoutFuncSelectionListener);
		this.cmbDeteCondition.removeSelectionListener(cmbDeteConditionSelectionListener);
		this.cmbDeteTime.removeSelectionListener(cmbDeteTimeSelectionListener);

		// *************************fault***************************************//
		this.btnSlaveLostDeteEnable.removeSelectionListener(btnSlaveLostDeteEnableSelectionListener);
		this.btnNACKDeteEnable.removeSelectionListener(btnNACKDeteEnableSelectionListener);
		this.btnTransferReceEnable
				.removeSelectionListener(btnTransferReceEnableSelectionListener);

		// *****************************interrupt*********************************//
		this.btnTMOI.removeSelectionListener(btnTMOISelectionListener);
		this.btnALI.removeSelectionListener(btnALISelectionListener);
		this.btnSTI.removeSelectionListener(btnSTISelectionListener);
		this.btnSPI.removeSelectionListener(btnSPISelectionListener);
		this.btnNAKI.removeSelectionListener(btnNAKISelectionListener);

		this.btnTransEnd.removeSelectionListener(btnTransEndSelectionListener);
		this.btnReceiveEnd.removeSelectionListener(btnReceiveEndSelectionListener);
		this.btnReceiveError.removeSelectionListener(btnReceiveErrorSelectionListener);
		
		
		this.cmbTXI.removeSelectionListener(cmbTXISelectionListener);
		this.cmbTEI.removeSelectionListener(cmbTEISelectionListener);
		this.cmbRXI.removeSelectionListener(cmbRXISelectionListener);
		
		this.cmbGroupBL1.removeSelectionListener(cmbGroupBL1SelectionListener);

		this.textAddress0.removeModifyListener(txtAddress0ModifyListener);
		this.textAddress0.removeMouseListener(txtAddress0MouseListener);
		
		this.textAddress1.removeModifyListener(txtAddress1ModifyListener);
		this.textAddress1.removeMouseListener(txtAddress1MouseListener);
		
		this.textAddress2.removeModifyListener(txtAddress2ModifyListener);
		this.textAddress2.removeMouseListener(txtAddress2MouseListener);
		if(isSMBus == true){
			btnHotDeteEnable.removeSelectionListener(btnHotDeteEnableSelectionListener);}

	}


	/**
	 * Reads the communication mode from the allocator context's filter, cast to RX64MRIICFilter,
	 * by scanning its options for the one with id "Mode".
	 */
	protected String getFilterMode(){
		RX64MRIICFilter filter = (RX64MRIICFilter)getAllocatable().getAllocator().getContext().getFilter();
		// A raw Iterator is used, so each element is cast to FilterOption.
		for (Iterator iterator = filter.getOptions().iterator(); iterator.hasNext();) {
			FilterOption opt = (FilterOption)iterator.next();
			
	       /*
	        * return opt Id
	        */
			if(opt.getId().equals("Mode")){
				// Returns the id of the selected item of the first option whose id is "Mode".
				return opt.getSelection().getId();
			}
		}
		// With no "Mode" option in the filter, I2C mode is assumed.
		return "I2CMode"; 
	}
}
