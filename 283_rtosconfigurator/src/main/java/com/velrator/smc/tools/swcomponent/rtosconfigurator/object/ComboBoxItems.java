package com.velrator.smc.tools.swcomponent.rtosconfigurator.object;

import java.util.ArrayList;
import java.util.List;

/**
 * The class is used to create list of Combo box items display
 */
public class ComboBoxItems {

	/* content of combo box */
	private List<Item> items = new ArrayList<Item>();

	/**
	 * Constructor
	 * 
	 * @param itemList items want to display in combo box, also used as values
	 */
	public ComboBoxItems(String[] itemList) {
		// Each display string also serves as its own value.
		this(itemList, itemList);
	}

	/**
	 * Constructor
	 * 
	 * @param displayList items want to display in combo box
	 * @param valueList   internal values of the items
	 */
	public ComboBoxItems(String[] displayList, String[] valueList) {
		// Lengths that differ leave the list empty without any error.
		if (displayList.length != valueList.length) {
			return;
		}

		// init list of items
		for (int i = 0; i < displayList.length; i++) {
			// Item is an inner class, so every item is bound to this ComboBoxItems instance.
			Item newItem = new Item(displayList[i], valueList[i]);
			this.items.add(newItem);
		}
	}

	public List<Item> getAll() {
		// Returns the live list; changes affect this object.
		return this.items;
	}

	/**
	 * Get list of string represent to display in combo box
	 * 
	 * @return list of value as String
	 */
	public String[] getDisplayList() {

		// get all
		List<String> displayList = new ArrayList<String>();

		// loop to add to list
		for (Item item : items) {
			displayList.add(item.getDisplay());
		}

		// convert to array
		return displayList.toArray(new String[items.size()]);
	}

	/**
	 * Get item from index
	 * 
	 * @param index index of object
	 * @return Item
	 */
	public Item getItem(int index) {
		// Throws IndexOutOfBoundsException outside 0..size-1.
		return this.items.get(index);
	}

	/**
	 * Class represent item in a combobox
	 */
	public class Item {
		private String display;
		private String value;

		/**
		 * Constructor
		 * 
		 * @param display string represent value
		 * @param value   internal value use to logic
		 */
		public Item(String display, String value) {
			this.display = display;
			this.value = value;
		}

		/**
		 * Get string represent value
		 * 
		 * @return display string represent value
		 */
		public String getDisplay() {
			return this.display;
		}

		/**
		 * Get internal value use to logic
		 * 
		 * @return value internal value
		 */
		public String getValue() {
			return this.value;
		}
	}
}
