/*
 * Filters a viewer's pin function rows by matching the filter pattern against the column chosen in
 * a combo, and records each result on the row's model through setVisible. setParentTree must
 * supply the combo before filtering, since isElementVisible reads its text on every call. The
 * combo text picks one of six fields, or any of them for the all entry; any other text hides the
 * row.
 */
package com.velrator.smc.tools.pins.ui.view.list;

import com.velrator.smc.tools.pins.ui.international.Messages;
import com.velrator.smc.tools.pins.ui.pinmodel.PinFunctionModel;

import org.eclipse.jface.viewers.Viewer;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.ui.dialogs.PatternFilter;

public class PinFunctionFilter extends PatternFilter
{
	/**
	 * Names the column to filter on; stays null until setParentTree is called.
	 */
	protected Combo columnSelector;
	
	
	/**
	 * コンボを設定する
	 * @param parentTree
	 */
	public void setParentTree(Combo parentTree)
	{
		this.columnSelector = parentTree;
	}

	/**
	 * コンボで選択された列の値でフィルタし、結果をモデルの表示状態にも設定する
	 */
	@Override
	public boolean isElementVisible(
			Viewer viewer, Object element)
	{
		// The cast is unchecked, so the viewer must supply only PinFunctionModel elements.
		PinFunctionModel pin = (PinFunctionModel) element;
		
		if (pin == null) return false;
		
		String columnTitle = columnSelector.getText();

		/////////////////////////
		// Pinfunction Filter
		////////////////////////

		if (columnTitle.equals(Messages.Pins_PinFunction))
		{
			String pinName = pin.getPinFunction();
			// The model's visible flag gets the same result that is returned, so the model matches
			// what the viewer shows.
			pin.setVisible(wordMatches(pinName));
			return wordMatches(pinName);
		}
		
		////////////////////////
		// Available Assignment filter
		////////////////////////
		else if (columnTitle.equals(Messages.Pins_AvailableAssignment))
		{
			// The available-assignment column is matched against the model's pin name.
			String assignment = pin.getPinName();
			pin.setVisible(wordMatches(assignment));
			return wordMatches(assignment);
		}

		/////////////////////////
		// Pinnumber filter
		////////////////////////
 	else if (columnTitle.equals(Messages.Pins_PinNumber))
		{
			String pinNumber = pin.getPinNumber();
			pin.setVisible(wordMatches(pinNumber));
			return wordMatches(pinNumber);
		}
		
		/////////////////////////
		// Pin Direction filter
		///////////////////////// 	
   else if (columnTitle.equals(Messages.Pins_PinDirection))
		{
			String direction = pin.getPinDirection();
			pin.setVisible(wordMatches(direction));
			return wordMatches(direction);
		}
		
		/////////////////////////
		// Remarks Filter
		///////////////////////// 
 	else if (columnTitle.equals(Messages.Pins_Remarks))
		{
			String remarks = pin.getPinRemarks();
			pin.setVisible(wordMatches(remarks));
			return wordMatches(remarks);
		}
		
		/////////////////////////
		// Comments Filter
		///////////////////////// 
 	else if (columnTitle.equals(Messages.Pins_Comments))
		{
			String comments = pin.getComments();
			pin.setVisible(wordMatches(comments));
			return wordMatches(comments);
		}
		
		//////////////////////////
		// All Filter
		//////////////////////////
 	else if (Messages.Pins_All.equals(columnTitle))
		{
			String pinNumber = pin.getPinNumber();
			String assignment = pin.getPinName();
			String remarks = pin.getPinRemarks();
			String direction = pin.getPinDirection();
			String pinFunc = pin.getPinFunction();
			String comments = pin.getComments();
			
			// The row stays visible if the pattern matches any one of the six fields, for example
			// a pattern found only in the comments.
			pin.setVisible(wordMatches(pinNumber) || wordMatches(assignment)
					|| wordMatches(remarks) || wordMatches(direction) 
					|| wordMatches(pinFunc) || wordMatches(comments));
			
			return (wordMatches(pinNumber) || wordMatches(assignment)
					|| wordMatches(remarks) || wordMatches(direction)
					|| wordMatches(pinFunc) || wordMatches(comments));
		}
		// Combo text that matches no known column title hides the row and clears its visible flag.
		pin.setVisible(false);
		return false;
		
	}

	
}
