/*
 * Binds SWT controls (text fields, check boxes, combos, date/time pickers, tab folders) to setting
 * options and dynamic items in both directions. Control listeners push user edits into an IOption
 * or IDynamicItem, and the Opt* listeners push model changes back into the widgets. Each binding
 * method records its listener in a map keyed by control, option, item or input socket, so
 * deinitializeUI and deinitializeOption can remove them later. Text input is checked by
 * verifyInputValue against a range string of min:max pairs, which drives hex formatting on focus
 * loss and the red text, error decoration and error message. contolOptions maps controls to their
 * option or item, so a check box can enable or disable the options behind its target controls.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rtc.ip1.ui;

import com.velrator.smc.common.utility.MyControlDecoration;
import com.velrator.smc.service.message.IMessageService;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocketInputListener;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocketValueListener;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.InputSockectInputEvent;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.InputSockectValueEvent;
import com.velrator.smc.tools.swcomponent.codegenerator.rtc.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.rtc.TextErrorType;
import com.velrator.smc.tools.swcomponent.codegenerator.rtc.ip1.RTCConstants;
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
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Map.Entry;
import java.util.regex.Pattern;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.FocusAdapter;
import org.eclipse.swt.events.FocusEvent;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.MouseAdapter;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.DateTime;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.TabFolder;
import org.eclipse.swt.widgets.Text;
import org.eclipse.wb.swt.ResourceManager;
import org.eclipse.wb.swt.SWTResourceManager;

public abstract class AbstractRTCBaseComposite extends AbstractComposite
{
    /**
     * Used by TextMouseListener and textErrorDisplay to send error messages; nothing here assigns
     * it, so a subclass has to set it before those listeners fire.
     */
    protected	IMessageService	messageService;
    
	/**
	 * Orders strings that both contain RTCConstants.LEVEL by the integer made from their digits.
	 * For two such strings whose digits are 2 and 10, 2 - 10 = -8 puts the first one ahead. Any
	 * other pair compares as equal, and because Collections.sort is stable, those strings keep
	 * their original relative order.
	 */
	private class LevelComparator implements Comparator<String>
	{
		@Override
		public int compare(String str1, String str2)
		{
			if(str1.contains(RTCConstants.LEVEL) && str2.contains(RTCConstants.LEVEL))
			{
				// Removing every non-digit joins all the digits in the string into one number, so
				// "a1b2" gives 12. A string with no digits makes parseInt("") throw
				// NumberFormatException.
				return (Integer.parseInt(str1.replaceAll("[\\D]", ""))
						- Integer.parseInt(str2.replaceAll("[\\D]", "")));
			} else
			{
				return 0;
			}
		}
	}
	
	/**
	 * if binding one option to corresponding control, add one listener for
	 * calling when option selection is changed, then if unbinding, the listener
	 * can be drop.
	 */
	private Map<IOption, List<IOptionSelectionListener>>	iOptionListeners = new HashMap<IOption, List<IOptionSelectionListener>>();
	/**
	 * Input listeners added by addDatetimeIOptionListener and addTextIOptionListener, listed per
	 * dynamic item so that deinitializeOption can remove them.
	 */
	private Map<IDynamicItem, List<IItemInputListener>>	iOptionItemListeners = new HashMap<IDynamicItem, List<IItemInputListener>>();
	/**
	 * Filled by textItemBinding and read through getTextMouseListener, so a subclass can change
	 * the range shown on double click.
	 */
	private Map<Text, TextMouseListener> textMouseListeners = new HashMap<Text, TextMouseListener>();
	/**
	 * Holds entries only for texts bound with isHex true.
	 */
	private Map<Text, TextFocusListener> textFocusListeners = new HashMap<Text, TextFocusListener>();
	/**
	 * Modify listeners per text, recorded by textItemBinding.
	 */
	private Map<Text, TextModifyListener> textModifyListeners = new HashMap<Text, TextModifyListener>();
	/**
	 * Filled by the OptTextValueInputListener constructor. It is read when a check box changes a
	 * text's state and by getMyControlDecoration, and it is cleared in deinitializeOption.
	 */
	private Map<Text, OptTextValueInputListener> textValueInputListeners = new HashMap<Text, OptTextValueInputListener>();
	/**
	 * Decides which timer items handleComboBoxValueInit puts into an empty combo. True leaves out
	 * "32second" and "8second"; false leaves out "1minite" and "10second".
	 */
	protected boolean isCalendarMode = true;
	//if bind controls to receive control event, add the listener to list
	//when unbind controls, the component can traverse the listener list to dispose self.
	private Map<Control, List<SelectionAdapter>> controlBindingListeners = new HashMap<Control, List<SelectionAdapter>>();
	/**
	 * Maps a control to its IOption or IDynamicItem. changeOptionEnableStatus reads it so that
	 * enabling a control also enables the option behind it.
	 */
	protected Map<Control, Object> contolOptions = new HashMap<Control, Object>();
	/**
	 * Check box mapped to the controls registered for it with directControl true. A parent check
	 * box bound with directControl false consults this map when that box is one of its targets.
	 */
	protected Map<Button, List<Control>> contolCheckBoxEnables = new HashMap<Button, List<Control>>();
	/**
	 * Keyed by socket, so the map holds one value listener per socket; binding the same socket
	 * again replaces the entry.
	 */
	protected Map<IInputSocket, IInputSocketValueListener> inputSocketValueListeners = new HashMap<IInputSocket, IInputSocketValueListener>();
	protected Map<IInputSocket, IInputSocketInputListener> inputSocketInputListeners = new HashMap<IInputSocket, IInputSocketInputListener>();

	public AbstractRTCBaseComposite(Composite parent, int style)
	{
		super(parent, style);
	}
	
	/**
	 * Wires a text field: every edit is pushed into optItem, a double click shows valueRange, and
	 * hex fields also get 0x formatting on focus loss. A null text or item binds nothing.
	 */
	protected void textItemBinding(Text text, 
			IDynamicItem optItem, String valueRange, boolean isHex)
	{
		if(text == null || optItem == null)
		{
			return;
		}
		
		TextModifyListener modifylistener  = new TextModifyListener(optItem);
		text.addModifyListener(modifylistener);
		
		TextMouseListener mouselistener = new TextMouseListener(valueRange);
		text.addMouseListener(mouselistener);
		
		// Only hex fields get the focus listener, so only they are normalized to 0x plus eight
		// digits; decimal text stays as typed.
		if(isHex)
		{
			TextFocusListener focuslistener = new TextFocusListener(optItem, valueRange);
			text.addFocusListener(focuslistener);
			textFocusListeners.put(text, focuslistener);
		}
		
		textMouseListeners.put(text, mouselistener);
		textModifyListeners.put(text, modifylistener);
	}

	/**
	 * Returns null for a text that was not bound with isHex true.
	 */
	protected TextFocusListener getTextFocusListener(Text txt)
	{
		return textFocusListeners.get(txt);
	}
	
	/**
	 * Returns null for a text never passed to textItemBinding.
	 */
	protected TextMouseListener getTextMouseListener(Text txt)
	{
		return textMouseListeners.get(txt);
	}
	
	/**
	 * Binds a check box to an option and enables or disables the targets with
	 * the check box state.
	 * 
	 * @param isnot	false: targets are enabled while checked;
	 * 				true: targets are enabled while unchecked
	 * @param directControl true: the targets are recorded as children of the check box;
	 * 				false: children recorded for check box targets are updated too
	 * @param cbSource the select checkbox
	 * @param ioption the option set to "check" or "uncheck"
	 * @param targets the controls to enable or disable
	 */
	protected void checkBoxSelectionBinding(Boolean isnot, Boolean directControl, Button cbSource, IOption ioption, final Control... targets)
	{
		// Targets are not null-checked, but each one is dereferenced when the listener runs.
		if(cbSource == null || ioption == null)
		{
			return;
		}
		
		// With directControl true, the targets are appended as children of cbSource, so repeated
		// calls for the same box keep adding entries.
		if(directControl)
		{
			if(!(contolCheckBoxEnables.containsKey(cbSource)))
			{
				contolCheckBoxEnables.put(cbSource, new ArrayList<Control>());
			}
			for(Control target:targets)
			{
				contolCheckBoxEnables.get(cbSource).add(target);
			}
		}
		
		CheckBoxSelectionListener listener = new CheckBoxSelectionListener(cbSource, 
				isnot,
				directControl, 
				ioption,
				targets);
		// Calling the handler once with a null event applies the current check state right away.
		// The option becomes "check" or "uncheck" and the targets get enabled or disabled before
		// any click. The handler never reads the event.
		listener.widgetSelected(null);
		cbSource.addSelectionListener(listener);
		
		//recorded so that deinitializeUI can remove the listener
		addControlListeners(cbSource, listener);
	}
	
	/**
	 * Pushes combo choices into the option by item name. No initial sync happens here;
	 * addComboBoxIOptionListener covers the option-to-combo direction.
	 */
	protected void comboBoxSelectionBinding(Combo cbSource, IOption ioption)
	{
		if(cbSource == null || ioption == null)
		{
			return;
		}

		contolOptions.put(cbSource, ioption);		
		
		ComboBoxSelectionListener listener = new ComboBoxSelectionListener(ioption, cbSource);
		cbSource.addSelectionListener(listener);
		
		//recorded so that deinitializeUI can remove the listener
		addControlListeners(cbSource, listener);
	}
	
	/**
	 * value is a comma separated list of item ids. Only cbSource and ioption are null-checked, yet
	 * group and depend are dereferenced on every selection.
	 */
	protected void comboBoxSelectionValueBinding(Group group, Combo cbSource, IOption ioption, 
			Button depend, final String value, final Control... targets)
	{
		if(cbSource == null || ioption == null)
		{
			return;
		}

		contolOptions.put(cbSource, ioption);		
		
		ComboBoxValueSelectionListener listener = new ComboBoxValueSelectionListener(group, ioption, cbSource,
				depend, value, targets);
		cbSource.addSelectionListener(listener);
		
		//recorded so that deinitializeUI can remove the listener
		addControlListeners(cbSource, listener);
	}
	
	/**
	 * The initial widgetSelected(null) clamps the year and writes the control's current value into
	 * the item, so the item matches the widget from the start.
	 */
	protected void dateTimeSelectionBinding(DateTime cbSource, IDynamicItem opt, boolean isDate)
	{
		if(cbSource == null || opt == null)
		{
			return;
		}
		
		contolOptions.put(cbSource, opt);
		DateTimeSelectionListener listener = new
				DateTimeSelectionListener(opt, isDate, cbSource);
		listener.widgetSelected(null);
		cbSource.addSelectionListener(listener);
		
		//recorded so that deinitializeUI can remove the listener
		addControlListeners(cbSource, listener);
	}
	
	/**
	 * Records a selection listener added to a control, so that deinitializeUI
	 * can remove it again.
	 */
	protected void addControlListeners(Control control, SelectionAdapter listener)
	{
		// A null control is ignored. Each call appends, so one control can hold several listeners.
		if(control == null) return;

		if(!controlBindingListeners.containsKey(control))
		{
			controlBindingListeners.put(control, new ArrayList<SelectionAdapter>());
		}
		List<SelectionAdapter> listeners = controlBindingListeners.get(control);
		listeners.add(listener);	
	}
	
	/*
	 * Pairs the split range bounds as min -> max.
	 */
	private Map<String, String> changeRangeStrToMap(final String[] ranges)
	{
		Map<String, String> minToMaxs = new HashMap<String, String>();
		for(int i = 0; i < ranges.length; i++)
		{
			if(i%2 == 0)
			{
				minToMaxs.put(ranges[i], ranges[i+1]);
			}
		}
		return minToMaxs;
	}
	
	/**
	 * Returns true if input lies in any inclusive [min, max] pair. Bounds go through
	 * Long.parseLong, so a bound that is not decimal throws NumberFormatException to the caller.
	 */
	private boolean valueComparision(long input, Map<String, String> minToMaxs)
	{
		for(Entry<String, String> entry: minToMaxs.entrySet())
		{
			long min = Long.parseLong(entry.getKey());
			long max = Long.parseLong(entry.getValue());
			if(input >= min && input <= max)
			{
				return true;
			}
		}
		
		return false;
	}
	
	/*
	 * Formats a valid hex input as 0x plus eight upper-case digits when the
	 * text loses focus.
	 */
	protected class TextFocusListener extends FocusAdapter
	{
		private IDynamicItem	optItem;
		private String valueRange;
		/**
		 * Set on each focus loss, so setValueRange can reformat the text last seen.
		 */
		private Text text;

		public TextFocusListener(IDynamicItem optItem, String valueRange)
		{
			this.optItem = optItem;
			this.valueRange = valueRange;
		}
		
		/**
		 * Re-runs formatting under the new range on the text remembered from the last focus loss.
		 */
		public void setValueRange(String range)
		{
			valueRange = range;
			setTxtNewText(text);
		}

		@Override
		public void focusLost(FocusEvent e)
		{
			text = (Text) e.getSource();
			setTxtNewText(text);
		}

		/**
		 * Reformats only input that passes verifyInputValue, and only when it starts with 0x.
		 * "0x1a" (2 digits) becomes "0x0000001A", and "0x123456789" (9 digits) becomes
		 * "0x23456789". With exactly 8 digits, only the case changes and setText is called. The
		 * item is then updated through the text's modify listener instead of a direct setInput.
		 */
		private void setTxtNewText(Text txt)
		{
			if(AbstractRTCBaseComposite.this.verifyInputValue(txt, valueRange)
					!= TextErrorType.NOERROR)
			{
				return;
			}
			String curTxt = txt.getText().trim();
			if(curTxt.startsWith("0X"))
			{
				curTxt = curTxt.replace("0X", "0x");
			}
			
			if(curTxt.startsWith("0x"))
			{
				String newTxt = curTxt.substring(2);
				if(newTxt.length() > 8)
				{
					charGreateThan8(txt, newTxt);
				} else if(newTxt.length() < 8)
				{
					charLessThan8(txt, newTxt);
				} else
				{
					newTxt = newTxt.toUpperCase(Locale.ENGLISH);
					txt.setText("0x"+newTxt);
				}
			}
		}

		private void charLessThan8(Text txt, String newTxt)
		{
			String output = "0x";
			// Adds 8 minus the digit count as leading zeros, e.g. three zeros for five digits.
			for(int i = 0; i < 8 - newTxt.length(); i++)
			{
				output += "0";
			}
			newTxt = output + newTxt.toUpperCase(Locale.ENGLISH);
			txt.setText(newTxt);
			optItem.setInput(newTxt);
		}

		private void charGreateThan8(Text txt, String newTxt)
		{
			// Keeps the last eight digits, so "0x0000000FF" becomes "0x000000FF".
			newTxt = "0x" + newTxt.substring(newTxt.length()-8).
					toUpperCase(Locale.ENGLISH);
			txt.setText(newTxt);
			optItem.setInput(newTxt);
		}
	}
	
	/*
	 * Shows the valid range as an error message on double click.
	 */
	protected class TextMouseListener extends MouseAdapter
	{
		/**
		 * Split on commas only here, unlike the ":" or "," split in verifyInputValue.
		 */
		private String valueRange;
		
		public TextMouseListener(String valueRange)
		{
			this.valueRange = valueRange;
		}
		/**
		 * Sends the "textE_OutOfRange" error with the comma separated range parts. For
		 * Messages.RTC1toffffff, the first two parts are replaced by hex bounds before sending.
		 */
		@Override
		public void mouseDoubleClick(MouseEvent e)
		{
			String []parameters = valueRange.split(",");
			if((valueRange).equals(Messages.RTC1toffffff))
			{
				parameters[0] = "0x00000001";
				parameters[1] = "0xFFFFFFFF";
			}
			messageService.sendMessage(messageService.getErrorMessage("textE_OutOfRange", parameters));
		}
		
		/**
		 * Affects only later double clicks; nothing is shown now.
		 */
		public void setValueRange(String range)
		{
			valueRange = range;
		}
	}
	/*
	 * Passes the edited text to the option item.
	 */
	private class TextModifyListener implements ModifyListener
	{
	    private IDynamicItem	optItem;

	    public TextModifyListener(IDynamicItem optItem)
		{
			this.optItem = optItem;
		}

		/**
		 * Every change, including invalid or partial input, is trimmed and stored in the item;
		 * validation happens elsewhere.
		 */
		@Override
		public void modifyText(ModifyEvent e)
		{
			Text text = (Text) e.getSource();
			String strValue = text.getText().trim();
			optItem.setInput(strValue);
		}
	}	
	/**
	 * Sets the option to "check" or "uncheck" with the check box state and
	 * enables or disables the target controls accordingly.
	 */
	private class CheckBoxSelectionListener extends SelectionAdapter
	{
		/**
		 * Copied from the varargs at construction, so later changes to the caller's array have no
		 * effect.
		 */
		private List<Control> targets = new ArrayList<Control>();
		private boolean isNot;
		private IOption opt;
		private Button checkBox;
		private boolean directControl;

		public CheckBoxSelectionListener(final Button cb, Boolean isNot, Boolean directControl, 
				IOption ioption,
				final Control... targets)
		{
			this.targets.addAll(Arrays.asList(targets));
			this.isNot = isNot;
			this.opt = ioption;
			this.checkBox = cb;
			this.directControl = directControl;
		}
		
		/**
		 * The check state picks status, and the option gets "check" or "uncheck". If the box
		 * itself is disabled, changeItemStatus(false) runs a second time afterwards. With isNot
		 * false, that leaves every target disabled; with isNot true, the same call enables them,
		 * because targets get !status.
		 */
		@Override
		public void widgetSelected(SelectionEvent e)
		{
			if(checkBox.getSelection()) // selected
			{
				changeItemStatus(true);
				if(opt != null)
				{
					opt.setSelection("check");
				}
			} else //unselected
			{
				changeItemStatus(false);
				if(opt != null)
				{
					opt.setSelection("uncheck");
				}
			}
			
			if(checkBox.getEnabled() == false) // a disabled check box disables its targets
			{
				changeItemStatus(false);
			}
		}
		
		/**
		 * Enables or disables the targets and their options.
		 * @param status the check box state
		 */
		private void changeItemStatus(final boolean status)
		{
			for(Control target: targets)
			{
				// refresh or hide the error decoration of text targets
				if(target instanceof Text)
				{
					Text txt = (Text) target;
					OptTextValueInputListener textValueInputListener
					 	= textValueInputListeners.get(txt);
					
					if(textValueInputListener != null && status)
					{
						textValueInputListener.inputChanged(null);
					} else if(textValueInputListener != null)
					{
						MyControlDecoration myControlDecoration = textValueInputListener.getMyControlDecoration();
						myControlDecoration.hide();
					}
				}
				
				// This runs before the nested update below, so changeCheckBoxChild reads the
				// target's new enabled state.
				target.setEnabled(isNot ? !status : status);
				
				changeOptionEnableStatus(target, isNot ? !status : status);
				
				// nested check box: update the controls recorded for it
				if(!directControl
						&& target instanceof Button)
				{
					List<Control> items = contolCheckBoxEnables.get(target);
					if(items == null)
					{
						continue;
					}
					changeCheckBoxChild(status, target, items);
				}
			}
		}		

		/**
		 * @param status the check box state
		 * @param target the nested check box
		 * @param items  the controls recorded for the nested check box
		 */
		private void changeCheckBoxChild(final boolean status, Control target, List<Control> items)
		{
			for(Control item: items)
			{
				if(target.getEnabled())
				{
					if(((Button)target).getSelection())
					{
						item.setEnabled(isNot ? !status: status);
					} else
					{
						item.setEnabled(false);
					}
				} else if(target.getEnabled() == false)
				{
					item.setEnabled(false);
				}
			}
		}

		/**
		 * An IOption entry is enabled directly, and an IDynamicItem enables its owning option. A
		 * control without an entry leaves every option unchanged.
		 */
		private void changeOptionEnableStatus(final Control cb, final boolean status)
		{
			Object item = contolOptions.get(cb);
			if(item == null)
			{
				return;
			}
				
			if(item instanceof IOption)
			{
				((IOption)item).setEnabled(status);
			} else if(item instanceof IDynamicItem)
			{
				((IDynamicItem)item).getOption().setEnabled(status);
			}
		}
	}
	
	
	/*
	 * Lets a subclass handle an item while the combo items are filled;
	 * returns true if the item was handled there.
	 */
	protected abstract boolean handleOscillatorCapacity(Combo cb, IOption opt, IItem item, ArrayList<String> list);
	
	/*
	 * Writes the date (year kept within 2000-2099) or the time to the option item.
	 */
	public class DateTimeSelectionListener extends SelectionAdapter
	{
		private IDynamicItem	optItem;
		private boolean	isDate;
		private DateTime	dt;

		public DateTimeSelectionListener(IDynamicItem optItem, boolean isDate, DateTime dt)
		{
			this.optItem = optItem;
			this.isDate = isDate;
			this.dt = dt;
		}
		
		/**
		 * The year is clamped in the control itself before output. SWT months start at 0, so 1 is
		 * added: 5 March 2024 gives "2024,3,5," with a trailing comma, and 13:07:09 gives
		 * "13,7,9". OptDateTimeValueInputListener reads this format back.
		 */
		@Override
		public void widgetSelected(SelectionEvent e)
		{
			String output;
			if(isDate)
			{
				if(dt.getYear() < 2000)
				{
					dt.setYear(2000);
				} else if(dt.getYear() > 2099)
				{
					dt.setYear(2099);
				}
				
				output = dt.getYear()+","+(dt.getMonth() + 1)
						+","+dt.getDay()+",";
			} else 
			{
				output = dt.getHours()+","+dt.getMinutes()
						+","+dt.getSeconds();
			}
			
			optItem.setInput(output);
		}
	}
	
	/*
	 * Sets the option from the combo text; disables the group, the depend box
	 * and the targets while the selected id is one of the given ids.
	 */
	private class ComboBoxValueSelectionListener extends SelectionAdapter
	{
		private IOption opt;
		private Combo cb;
		private List<Control> targets = new ArrayList<Control>();
		private String[] idValues;
		private Button depend;
		private Group group;

		/**
		 * ids is split on commas, so "a,b" gives two ids to disable on.
		 */
		public ComboBoxValueSelectionListener(Group group, IOption ioption, Combo cb,
				Button depend, final String ids, final Control... targets)
		{
			opt = ioption;
			this.cb = cb;
			this.targets.addAll(Arrays.asList(targets));
			this.idValues = ids.split(",");
			this.depend = depend;
			this.group = group;
		}

		/**
		 * The combo text is resolved to an item id by name, and an unknown name changes nothing.
		 * If the id is one of idValues, group, depend and targets are disabled. Otherwise group
		 * and depend are enabled, and targets only if depend is checked.
		 */
		@Override
		public void widgetSelected(SelectionEvent e)
		{
			//deal with menu is selected.
			String newValue = cb.getText();
			String id = getIdFromTextValue(newValue, opt);
			if(id == null)
			{
				return;
			}
			
			opt.setSelection(id);

			//process target control.
			boolean exist = false;
			for(String idVal: idValues)
			{
				if(id.equals(idVal))
				{
					exist = true;
					break;
				}
			}
			
			if(exist)
			{
				group.setEnabled(false);
				depend.setEnabled(false);
				changeItemStatus(false);
			} else
			{
				group.setEnabled(true);
				depend.setEnabled(true);
				changeItemStatus(true);
			}	
		}	

		/**
		 * @param enable false: disable all targets; true: enable the targets
		 * 				if the depend box is checked
		 */
		private void changeItemStatus(final boolean enable)
		{
			for(Control target: targets)
			{
				if(!enable)
				{
					target.setEnabled(false);
					continue;
				}
				
				if(depend.getSelection()) // checked box select is true
				{
					target.setEnabled(true);
				}
			}
		}
	}
	
	/**
	 * Returns the id of the first item whose name equals newValue exactly, or null if none
	 * matches. With duplicate names, the first one wins.
	 */
	protected String getIdFromTextValue(String newValue, IOption opt)
	{
		String id = null;
		for (IItem item : opt.getItems())
		{
			if(item.getName().equals(newValue))
			{
				id = item.getId();
				break;
			}
		}
		
		return id;
	}
	/*
	 * Sets the option to the item named by the combo text.
	 */
	private class ComboBoxSelectionListener extends SelectionAdapter
	{
		private	IOption opt;
		private Combo cb;

		public ComboBoxSelectionListener(IOption ioption, Combo cb)
		{
			this.opt = ioption;
			this.cb = cb;
		}

		@Override
		public void widgetSelected(SelectionEvent e)
		{
			//deal with menu is selected.
			String newValue = cb.getText();
			String id = getIdFromTextValue(newValue);
			if(id == null)
			{
				return;
			}
			
			opt.setSelection(id);
		}

		/**
		 * Same lookup as the outer method, using this listener's option.
		 */
		private String getIdFromTextValue(String newValue)
		{
			String id = null;
			for (IItem item : opt.getItems())
			{
				if(item.getName().equals(newValue))
				{
					id = item.getId();
					break;
				}
			}
			
			return id;
		}
	}
	
	/**
	 * Refresh Text tag value
	 */
	protected void refreshTagValue(String value, String tagId)
	{
		IAllocatableTagSource tags
		= getAllocatable().getAdapter(
				IAllocatableTagSource.class);
		TagBinding tag = (TagBinding) tags.getTag(tagId);
		tag.setValue(value);
	}
	
	/**
	 * Option-to-check-box direction. The initial selectionChanged(null) syncs the box with the
	 * current selection, so the option needs a non-null selection at bind time.
	 */
	protected void addCheckBoxIOptionListener(Button cb, IOption opt)
	{
		if(opt == null || cb == null)
		{
			return;
		}
		
		contolOptions.put(cb, opt);

		OptCheckBoxSelectionListener listener = new OptCheckBoxSelectionListener(cb, opt);
		listener.selectionChanged(null);
		opt.addSelectionListener(listener);
		addOptionListenerToOption(opt, listener);
	}
	
	/**
	 * The initial inputChanged(null) parses the item's current input. It has to hold at least
	 * three comma separated integers, or the call throws.
	 */
	protected void addDatetimeIOptionListener(DateTime dt, 
			IDynamicItem optItem, boolean isDate)
	{
		if(optItem == null || dt == null)
		{
			return;
		}
		
		contolOptions.put(dt, optItem);
		
		OptDateTimeValueInputListener listener = 
				new OptDateTimeValueInputListener(dt, isDate, optItem);
		listener.inputChanged(null);
		optItem.addInputListener(listener);
		addOptionItemListenerToOptionItem(optItem, listener);
	}
	
	/**
	 * Creating the listener registers it in textValueInputListeners and adds a hidden error
	 * decoration. The initial inputChanged fills an empty text from the item and validates it.
	 */
	protected void addTextIOptionListener(Text txt, String txtName, Group parentGrp,
			String txtRange, IDynamicItem optItem)
	{
		if(optItem == null || txt == null)
		{
			return;
		}
		
		contolOptions.put(txt, optItem);
		
		OptTextValueInputListener listener = new OptTextValueInputListener(txt, parentGrp,
				txtRange, txtName, optItem);
		listener.inputChanged(null);
		optItem.addInputListener(listener);
		addOptionItemListenerToOptionItem(optItem, listener);
	}
	
	/**
	 * Returns the live list of recorded listeners, or null if none was recorded for the item.
	 */
	protected List<IItemInputListener> getOptionItemListener(IDynamicItem item)
	{
		return iOptionItemListeners.get(item);
	}
	
	/*
	 * Shows the option item's comma separated input in the DateTime control:
	 * year,month,day in date mode, hours,minutes,seconds otherwise.
	 */
	protected class OptDateTimeValueInputListener implements IItemInputListener
	{
		private boolean isDate;
		private DateTime dt;
		private IDynamicItem optItem;

		public OptDateTimeValueInputListener(DateTime dt, boolean isDate, IDynamicItem optItem)
		{
			this.isDate = isDate;
			this.dt = dt;
			this.optItem = optItem;
		}
	
		/**
		 * "2024,3,5," splits to [2024, 3, 5] because trailing empty parts are dropped, and it is
		 * set as setDate(2024, 2, 5) since SWT months start at 0.
		 */
		@Override
		public void inputChanged(ItemInputEvent event)
		{
			String output = optItem.getInput();
			String[] info = output.split(",");
			if(isDate)
			{
				dt.setDate(Integer.valueOf(info[0]), Integer.valueOf(info[1])-1, Integer.valueOf(info[2]));
			} else
			{
				dt.setHours(Integer.valueOf(info[0]));
				dt.setMinutes(Integer.valueOf(info[1]));
				dt.setSeconds(Integer.valueOf(info[2]));
			}
		}
	}
	
	/**
	 * A null range gives NOTINT. "0:10,20:30" splits into the pairs {0->10, 20->30}. Input
	 * starting with 0x is decoded as hex, and other input as decimal: "300" against "0:255" gives
	 * NOTINRANGE. If parsing fails, a 0x prefix is removed first. Then a string of only digits,
	 * such as a decimal too large for a long, gives NOTINRANGE, while "12a", "0xZZ" or an empty
	 * string gives NOTINT.
	 */
	private TextErrorType verifyInputValue(Text txt, String valueRange)
	{
		TextErrorType result;
		if(valueRange == null)
		{
			return TextErrorType.NOTINT;
		}
		
		String[] ranges = valueRange.split(":|,");
		Map<String, String> minToMaxs = changeRangeStrToMap(ranges);
		
		String strValue = txt.getText().trim();
		
		try{
			Long value = null;
			if(strValue.startsWith("0x"))
			{
				value = Long.decode(strValue);
			} else
			{
				value = Long.parseLong(strValue);
			}
			if(valueComparision(value, minToMaxs))
			{
				result = TextErrorType.NOERROR;
			} else
			{
				result = TextErrorType.NOTINRANGE;
			}
		} catch(NumberFormatException e)
		{
			if(strValue.startsWith("0x"))
			{
				strValue = strValue.substring(2);
			}
			if(Pattern.matches("[0-9]+", strValue))
			{
				result = TextErrorType.NOTINRANGE;
			} else
			{
				result = TextErrorType.NOTINT;
			}
		}
		
		return result;
	}

	/**
	 * Returns null for a text without a validating listener, which includes every text after
	 * deinitializeOption.
	 */
	protected MyControlDecoration getMyControlDecoration(Text txt)
	{
		if(textValueInputListeners.containsKey(txt))
		{
			return textValueInputListeners.get(txt).getMyControlDecoration();
		} else
		{
			return null;
		}
	}
	
	/**
	 * Validates a text against its range whenever the item's input changes. Valid input turns the
	 * text black and hides the decoration; invalid input shows the decoration, turns the text red
	 * and sends an error message.
	 */
	protected class OptTextValueInputListener implements IItemInputListener
	{
		private Text txt;
		private MyControlDecoration txtErr;
		private String txtValueRange;
		private TextErrorType txtValueError;
		private String txtName;
		private IDynamicItem optitem;
	
		/**
		 * Validates again right away under the new range.
		 */
		public void setValueRange(String range)
		{
			txtValueRange = range;
			this.inputChanged(null);
		}
	
		/**
		 * Putting this listener into the map replaces any earlier listener for the same text.
		 */
		public OptTextValueInputListener(Text txt, Group parentGrp, 
				String txtRange, String txtName, IDynamicItem optitem)
		{
			this.txt = txt;
			txtErr = new MyControlDecoration(txt, SWT.RIGHT | SWT.CENTER, parentGrp);
			txtErr.hide();
			txtErr.setImage(ResourceManager.getPluginImage("com.velrator.smc.tools.swcomponent.codegenerator.rtc", "resource/icons/icon_error.png"));
			this.txtValueRange = txtRange;
			this.txtName = txtName;
			this.optitem = optitem;
			
			//if unbind widget, the listener should be removed
			textValueInputListeners.put(txt, this);
		}
		
		public MyControlDecoration getMyControlDecoration()
		{
			return txtErr;
		}
		
		/**
		 * The text is filled from the item only while it is empty, so a non-empty text is not
		 * overwritten. The text, not the item input, is what gets validated.
		 */
		@Override
		public void inputChanged(ItemInputEvent event)
		{
			if(txt.getText().isEmpty())
			{
				txt.setText(optitem.getInput());
			}
			txtValueError = verifyInputValue(txt, txtValueRange);
			// Only the first range pair is shown in messages. For Messages.RTC1toffffff, the hex
			// bounds are shown. For other ranges, NOTINRANGE shows the bounds through
			// Long.valueOf, so "007" appears as 7, while NOTINT shows them unchanged.
			String []ranges = txtValueRange.split(":|,");
			if((txtValueRange).equals(Messages.RTC1toffffff))
			{
				ranges[0] = "0x00000001";
				ranges[1] = "0xFFFFFFFF";
			}
			if(txtValueError.equals(TextErrorType.NOERROR))
			{
				txt.setForeground(SWTResourceManager.getColor(SWT.COLOR_BLACK));
				txtErr.hide();
			} else if(txtValueError.equals(TextErrorType.NOTINT))
			{
				String descr = RTCConstants.ERRNORNUMBER;
				textErrorDisplay(txtName, txtErr, descr, ranges[0]+"~"+ranges[1]);
			} else if(txtValueError.equals(TextErrorType.NOTINRANGE))
			{
				if((txtValueRange).equals(Messages.RTC1toffffff))
				{
					textErrorDisplay(txtName, txtErr, null, ranges[0]+"~"+ranges[1]);
				} else
				{
					textErrorDisplay(txtName, txtErr, null, Long.valueOf(ranges[0]) + "~" + Long.valueOf(ranges[1]));
				}
			}
		}

		/**
		 * A null descript is replaced with RTCConstants.ERROUTOFRANGE formatted with the range.
		 * The message is sent on every failed validation, including re-validation triggered by a
		 * check box.
		 */
		private void textErrorDisplay(String txtName, MyControlDecoration elabel,
				String descript, String param)
		{
			final String []parameters = new String[]{txtName, param};
			if(descript == null)
			{
				descript = String.format(RTCConstants.ERROUTOFRANGE, param);
			}
			elabel.show();
			elabel.setDescriptionText(descript);
			txt.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
			messageService.sendMessage(
					messageService.getErrorMessage("textE_AddressRange", parameters));
		}
	}
	/**
	 * The initial selectionChanged(null) fills an empty combo, or shows the current selection in a
	 * filled one.
	 */
	protected void addComboBoxIOptionListener(Combo cb, IOption opt)
	{
		if(opt == null || cb == null)
		{
			return;
		}
		
		contolOptions.put(cb, opt);
		OptComboBoxSelectionListener listener = new OptComboBoxSelectionListener(cb, opt);
		listener.selectionChanged(null);
		opt.addSelectionListener(listener);
		
		addOptionListenerToOption(opt, listener);
	}
	
	/**
	 * A null option is ignored. Listeners accumulate per option until deinitializeOption removes
	 * them.
	 */
	protected void addOptionListenerToOption(IOption opt, IOptionSelectionListener listener)
	{
		if(opt == null)
		{
			return;
		}
		
		if(!iOptionListeners.containsKey(opt))
		{
			iOptionListeners.put(opt, new ArrayList<IOptionSelectionListener>());
		}
		List<IOptionSelectionListener> listeners = iOptionListeners.get(opt);
		listeners.add(listener);
	}
	
	/**
	 * A null item is ignored. Listeners accumulate per item.
	 */
	protected void addOptionItemListenerToOptionItem(IDynamicItem optItem, IItemInputListener listener)
	{
		if(optItem == null)
		{
			return;
		}
		
		if(!iOptionItemListeners.containsKey(optItem))
		{
			iOptionItemListeners.put(optItem, new ArrayList<IItemInputListener>());
		}
		List<IItemInputListener> listeners = iOptionItemListeners.get(optItem);
		listeners.add(listener);
	}
	
	/*
	 * Checks the box when the option selection is "check".
	 */
	private class OptCheckBoxSelectionListener implements IOptionSelectionListener
	{
		private	Button	checkBox;
		private IOption opt;

		public OptCheckBoxSelectionListener(Button checkBox, IOption opt)
		{
			this.checkBox = checkBox;
			this.opt = opt;
		}

		/**
		 * Only the id "check" sets the box; any other id clears it.
		 */
		@Override
		public void selectionChanged(OptionSelectionEvent event)
		{
			IItem selectItem = opt.getSelection();
			if(selectItem.getId().equals("check"))
			{
				checkBox.setSelection(true);
			} else
			{
				checkBox.setSelection(false);
			}
		}
	}
	
	/*
	 * Fills the combo from the option or shows the option selection in it.
	 */
	protected class OptComboBoxSelectionListener implements IOptionSelectionListener
	{
		private Combo	comboBox;
		private IOption opt;
	
		public OptComboBoxSelectionListener(Combo comboBox, IOption opt)
		{
			this.comboBox = comboBox;
			this.opt = opt;
		}

		@Override
		public void selectionChanged(OptionSelectionEvent event)
		{
			if(comboBox == null || opt == null)
			{
				return;
			}
			
			handleComboBoxValueInit(opt, comboBox);
		}
		
		/*
		 * An empty combo gets the items that fit the current mode; otherwise
		 * only the selected item is shown.
		 */
		protected void handleComboBoxValueInit(IOption opt, Combo cb)
		{
			IItem selectItem = opt.getSelection();
			if(cb.getItemCount() == 0)
			{
				ArrayList<String> list = new ArrayList<String>();
				String defaultStr = null;
				for(IItem item: opt.getItems())
				{
					if(!handleOscillatorCapacity(cb, opt, item, list))
					{
						if(isCalendarMode && !"32second".equals(item.getId())
								&& !"8second".equals(item.getId()))
						{
							list.add(item.getName());
						} else if(!isCalendarMode && !"1minite".equals(item.getId()) && !"10second".equals(item.getId()))
						{
							String itemname = item.getName();
							list.add(itemname);
						}
					}
					if(selectItem.equals(item))
					{
						defaultStr = item.getName();
					}
				}

				// This check comes first, so once "32second" is chosen, the "1minite" check below
				// finds defaultStr listed and does nothing.
				if(!list.contains(defaultStr) && list.contains(opt.getItem("32second").getName()))
				{
					defaultStr = opt.getItem("32second").getName();
					opt.setSelection("32second");
				}

				if(!list.contains(defaultStr) && list.contains(opt.getItem("1minite").getName()))
				{
					defaultStr = opt.getItem("1minite").getName();
					opt.setSelection("1minite");
				}
				Collections.sort(list, new LevelComparator());
				cb.setItems(list.toArray(new String[list.size()]));
				if(defaultStr == null)
				{
					return;
				}

				if(cb.indexOf(defaultStr) != -1)
				{
					cb.setText(defaultStr);
				} else
				{
					cb.select(0);
				}
			} else
			{
				// A filled combo keeps its items and only shows the selected item's name.
				cb.setText(selectItem.getName());
			}
		}
	}
	
	/**
	 * Selects the tab whose index is the name of the selected item.
	 */
	protected class OptTabSelectionListener implements IOptionSelectionListener
	{
		private TabFolder	tabFolder;
		private IOption opt;

		public OptTabSelectionListener(TabFolder tabFolder, IOption opt)
		{
			this.tabFolder = tabFolder;
			this.opt = opt;
		}
		
		/**
		 * The selected item's name is parsed as a tab index, so a name of "2" selects the third
		 * tab. A negative number is ignored, and a name that is not a number throws
		 * NumberFormatException.
		 */
		@Override
		public void selectionChanged(OptionSelectionEvent event)
		{
			Integer index = Integer.parseInt(opt.getSelection().getName());
			if(index >= 0)
			{
				tabFolder.setSelection(index);
			}
		}
	}
	
	/**
	 * Removes every recorded option, item and socket listener, then clears
	 * textValueInputListeners. The other listener maps stay filled, so a second call repeats the
	 * removals, and a later bind adds to the existing lists.
	 */
	protected void deinitializeOption()
	{
		for(Entry<IOption, List<IOptionSelectionListener>> entry:iOptionListeners.entrySet())
		{
			for(IOptionSelectionListener one: entry.getValue())
			{
				entry.getKey().removeSelectionListener(one);
			}
		}
		
		for(Entry<IDynamicItem, List<IItemInputListener>> entry:iOptionItemListeners.entrySet())
		{
			for(IItemInputListener one: entry.getValue())
			{
				entry.getKey().removeInputListener(one);
			}
		}
		
		for(Entry<IInputSocket, IInputSocketInputListener> entry: inputSocketInputListeners.entrySet())
		{
			entry.getKey().removeInputListener(entry.getValue());
		}
		
		for(Entry<IInputSocket, IInputSocketValueListener> entry: inputSocketValueListeners.entrySet())
		{
			entry.getKey().removeValueListener(entry.getValue());
		}
		textValueInputListeners.clear();
	}
	
	/**
	 * Removes only the selection listeners recorded through addControlListeners, and only from
	 * Button, Combo and DateTime keys. The map stays filled after the removal.
	 */
	protected void deinitializeUI()
	{
		for(Entry<Control, List<SelectionAdapter>> entry:controlBindingListeners.entrySet())
		{
			for(SelectionAdapter one:entry.getValue())
			{
				if(entry.getKey() instanceof Button)
				{
					((Button) entry.getKey()).removeSelectionListener(one);
				} else if(entry.getKey() instanceof Combo)
				{
					((Combo)entry.getKey()).removeSelectionListener(one);
				} else if(entry.getKey() instanceof DateTime)
				{
					((DateTime)entry.getKey()).removeSelectionListener(one);
				}
			}
		}
	}
	
	/**
	 * The initial valueChanged(null) handles a socket that already has a value. The input listener
	 * is not called up front.
	 */
	protected void addInputSocketListener(IInputSocket inputSocket)
	{
		if(inputSocket == null)
		{
			return;
		}
		
		InputSocketValueListener listener = new InputSocketValueListener(inputSocket);
		InputSocketInputListener inputListener = new InputSocketInputListener(inputSocket);
		listener.valueChanged(null);
		inputSocket.addValueListener(listener);
		inputSocket.addInputListener(inputListener);
		inputSocketValueListeners.put(inputSocket, listener);
		inputSocketInputListeners.put(inputSocket, inputListener);
	}
	
	protected class InputSocketValueListener implements IInputSocketValueListener
	{
		private IInputSocket inputSocket;

		public InputSocketValueListener(IInputSocket inputSocket)
		{
			this.inputSocket = inputSocket;
		}

		/**
		 * A null socket value is ignored; any other value is passed to handleInputSocketChange.
		 */
		@Override
		public void valueChanged(InputSockectValueEvent event)
		{
			if(inputSocket.getValue() != null)
			{
				handleInputSocketChange(inputSocket);
			}
		}
	}
	
	/**
	 * Empty hook called for each non-null socket value; subclasses override it to react.
	 */
	protected void handleInputSocketChange(IInputSocket inputSocket)
	{
		
	}
	
	protected class InputSocketInputListener implements IInputSocketInputListener
	{
		private IInputSocket	inputSocket;

		public InputSocketInputListener(IInputSocket inputSocket)
		{
			this.inputSocket = inputSocket;
		}

		/**
		 * A null event is ignored; otherwise the socket's selection is set to the id of the
		 * event's input.
		 */
		@Override
		public void inputChanged(InputSockectInputEvent event)
		{
			if(event != null)
			{
				inputSocket.setSelection(event.getInput().getId());
			}
		}
	}
}
