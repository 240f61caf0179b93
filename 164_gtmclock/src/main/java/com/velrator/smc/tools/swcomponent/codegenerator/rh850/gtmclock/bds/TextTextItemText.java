/*
 * Keeps a text field and an item's input string in step in both directions. The constructor pushes
 * the item's input into the field. Edits in the field are written back through setInput, and
 * input-change events from the item are pushed into the field again. disconnect removes both
 * listeners.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.gtmclock.bds;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItemInputListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.ItemInputEvent;

import javafx.beans.value.ChangeListener;
import javafx.beans.value.ObservableValue;
import javafx.scene.control.TextField;

public class TextTextItemText 
{
	protected TextField text;
	protected IDynamicItem item;
	
	public TextTextItemText(TextField text, IDynamicItem item)
	{
		if (text!=null&&item!=null)
		{
			this.text = text;
			this.item = item;
			refreshText();
			// Listeners are added after the first refresh, so the initial setText does not call
			// item.setInput.
			installListeners();
		}
	}

	protected void refreshText() 
	{
	     String input = item.getInput();
		// The equality check stops a round trip: setText fires the field's change listener, which
		// calls setInput, so an unchanged value is not written back again.
		if (!text.getText().equals(input))
		{
			text.setText(input);
		}
	}

	public void disconnect() 
	{
		if (this.text!=null&&this.item!=null)
		{
			unstallListeners();
			text = null;
			item = null;
		}
	}
	
	private void installListeners() 
	{
		item.addInputListener(itemInputListener);
		text.textProperty().addListener(listener);
	}
	
	private void unstallListeners()
	{
		item.removeInputListener(itemInputListener);
		text.textProperty().removeListener(listener);
	}
	
	private ChangeListener<String> listener = new ChangeListener<String>()
	{

		@Override
		public void changed(ObservableValue<? extends String> observable, String oldValue, String newValue) 
		{
			item.setInput(newValue);
		}
		
	};
	
	private void synRefreshText()
	{
		refreshText();
	}
	
	private IItemInputListener itemInputListener = new IItemInputListener()
	{

		@Override
		public void inputChanged(ItemInputEvent event) 
		{
			 synRefreshText();
		}
		
	};
}
