/*
 * Restores a block's saved settings from a memento in three calls on one connectable element.
 * initBlock creates a table data source for each saved "table" child and adds it to the element's
 * table source. testDeserialize then matches saved setting groups and tables against the element's
 * adapters by id and records one tracker per item in a new BlockMatchTracker. deserialize applies
 * those tracked results through each item's own deserializer. Items with no counterpart are
 * recorded as mismatch trackers rather than raising errors, and a table can be found by id in the
 * later steps only once it has been added to the table source.
 */
package com.velrator.smc.tools.swcomponent.sms.serialize;

import com.velrator.smc.service.serialize.Memento;
import com.velrator.smc.tools.swcomponent.sms.gef.model.IElementConnectable;
import com.velrator.smc.tools.swcomponent.sms.gef.setting.IDataElement;
import com.velrator.smc.tools.swcomponent.sms.gef.setting.IElementGroupSource;
import com.velrator.smc.tools.swcomponent.sms.gef.setting.IOption;
import com.velrator.smc.tools.swcomponent.sms.gef.setting.ISettingGroup;
import com.velrator.smc.tools.swcomponent.sms.gef.setting.ITableDataSource;
import com.velrator.smc.tools.swcomponent.sms.gef.setting.ITableSource;
import com.velrator.smc.tools.swcomponent.sms.gef.setting.OptionParser;
import com.velrator.smc.tools.swcomponent.sms.gef.setting.TableDataSource;

import org.w3c.dom.Element;

public class BlockDeserializer implements IBlockDeserializer
{
	/**
	 * The block whose adapters supply setting groups, tables and configuration data in every step.
	 */
	private IElementConnectable element;

	
	public BlockDeserializer(IElementConnectable element) 
	{
		this.element=element;
	}
	
	@Override
	public void initBlock(Memento blockEle) 
	{
		// Only "table" children are handled here; "settingGrp" children are left to
		// testDeserialize and deserialize.
		for(Memento tableEle:blockEle.getChildren("table"))
		{
			createTable(tableEle);                     
		}
	}
	
	/**
	 * Returns without adding anything when the element offers no table source, has no
	 * configuration data for the saved dataId, or that data does not parse to a data element.
	 */
	private void createTable(Memento tableEle)
	{
	  ITableSource tableSource=element.getAdapter(ITableSource.class);
	  if(tableSource==null)
		return;
	  Element dataEle=element.getConfigDataElement(tableEle.getString("dataId"));

	  if(dataEle==null)
		return;
	  // The parsed value serves only as a gate; it is not passed on.
	  IDataElement checkValue=OptionParser.parserDataElement(dataEle);
	  
	  if(checkValue==null)
	    return;
	  IElementGroupSource groupsource=element.getAdapter(IElementGroupSource.class);
	  // From here on the element must provide a group source and an option for the saved table's
	  // id, as neither is checked.
	  IOption tableOption=groupsource.getOption(tableEle.getId());
	  ITableDataSource tableDatasource=new TableDataSource(tableOption);
	  // The id set here is what getTable compares against in testTableDeserialize and
	  // deserializeTable.
	  tableDatasource.setId(tableOption.getId());
	  tableSource.addTable(tableDatasource);
	  // The new table restores its own saved rows only when it offers a table deserializer.
	  ITableDeserializer tableDeserialize=tableDatasource.getAdapter(ITableDeserializer.class);
	  if(tableDeserialize!=null)
	    tableDeserialize.initTable(tableEle);
	}

	@Override
	public IBlockSerializeTracker testDeserialize(Memento blockMemento) 
	{
		// Setting groups are tested before tables, and the tracker keeps that insertion order for
		// deserialize.
		IBlockSerializeTracker blockTracker=new BlockMatchTracker(this.element,blockMemento);
		for(Memento settingGrpEle:blockMemento.getChildren("settingGrp"))
		{
			testSettingGrpDeserialize(settingGrpEle,blockTracker);
		}
		for(Memento tableEle:blockMemento.getChildren("table"))
		{
			testTableDeserialize(tableEle,blockTracker);                        
		}
		return blockTracker;

	}

	/**
	 * A setting group that is missing, or that offers no deserializer, is recorded as a mismatch
	 * so the rest of the block can still be tested.
	 */
	private void testSettingGrpDeserialize(Memento settingGrpEle,IBlockSerializeTracker blockTracker)
	{
		IElementGroupSource groupsource=element.getAdapter(IElementGroupSource.class);
		ISettingGroup settingGroup=groupsource.getSettingGrp(settingGrpEle.getId());
		if(settingGroup==null)
		{
			blockTracker.addSettingGrpTracker(new SettingGrpMismatchTracker(settingGrpEle));
			return;
		}
		ISettingGrpDeserializer settingGrpDeserialize=settingGroup.getAdapter(ISettingGrpDeserializer.class);
		if(settingGrpDeserialize==null)
		{
			blockTracker.addSettingGrpTracker(new SettingGrpMismatchTracker(settingGrpEle));
			return;
		}
		ISettingGrpSerializeTracker grpTracker=settingGrpDeserialize.testDeserialize(settingGrpEle);
		blockTracker.addSettingGrpTracker(grpTracker);
	}
	
	/**
	 * Each of the three missing pieces (table source, table with this id, table deserializer)
	 * yields a TableMismatchTracker for the saved table element.
	 */
	private void testTableDeserialize(Memento tableEle,IBlockSerializeTracker blockTracker)
	{
		ITableSource tableSource=this.element.getAdapter(ITableSource.class);
		if(tableSource==null)
		{
			blockTracker.addTableTracker(new TableMismatchTracker(tableEle));
			return;
		}
		ITableDataSource tableDataSource=tableSource.getTable(tableEle.getId());
		if(tableDataSource==null)
		{
			blockTracker.addTableTracker(new TableMismatchTracker(tableEle));
			return;
		}
		ITableDeserializer tableDesieralize=tableDataSource.getAdapter(ITableDeserializer.class);
		if(tableDesieralize==null)
		{
			blockTracker.addTableTracker(new TableMismatchTracker(tableEle));
			return;
		}
		ITableSerializeTracker tableTracker = tableDesieralize.testDeserialize(tableEle);
		blockTracker.addTableTracker(tableTracker);
	}

	/**
	 * Each group and table is looked up again by the tracker's id, so one that cannot be resolved
	 * now is skipped without error.
	 */
	@Override
	public void deserialize(IBlockSerializeTracker blockSerializeTracker) 
	{
		for(ISettingGrpSerializeTracker settingGrpTracker:blockSerializeTracker.getSettingGrpTrackers())
		{
			deserializeSettingGrp(settingGrpTracker);
		}
		for(ITableSerializeTracker tableTracker:blockSerializeTracker.getTableTrackers())
		{
			deserializeTable(tableTracker);
		}

	}
	
	/**
	 * Unlike tables, no match flag is checked here; the group's deserializer receives every
	 * setting-group tracker.
	 */
	private void deserializeSettingGrp(ISettingGrpSerializeTracker settingGrpTracker)
	{
		IElementGroupSource groupsource=element.getAdapter(IElementGroupSource.class);
		ISettingGroup settingGroup=groupsource.getSettingGrp(settingGrpTracker.getSettingGrpId());
		if(settingGroup==null)
		{
			return;
		}
		ISettingGrpDeserializer settingGrpDeserialize=settingGroup.getAdapter(ISettingGrpDeserializer.class);
		if(settingGrpDeserialize==null)
		{
			return;
		}
		settingGrpDeserialize.deserialize(settingGrpTracker);
	}
	
	private void deserializeTable(ITableSerializeTracker tableTracker)
	{
		// Only table trackers reporting a match are applied.
		if(! tableTracker.getMatch())
			return;
		ITableSource tableSource=element.getAdapter(ITableSource.class);
		if(tableSource==null) 
			return;
		ITableDataSource tabledataSource=tableSource.getTable(tableTracker.getTableId()) ;
		if(tabledataSource==null)  
			return;
		ITableDeserializer tableDeserializer=tabledataSource.getAdapter(ITableDeserializer.class);
		if(tableDeserializer !=null)
		{
			tableDeserializer.deserialize(tableTracker);
		}
	
	}
}
