/*
 * Builds the "block" memento for a block: its id, file id, name and the given type, then one child
 * per setting group and per table that offers a serializer. It asks setting groups and tables for
 * ISettingGroupSerializer and ITableSerializer adapters. For a file id of "blockMissing", the
 * memento comes from the missing-block recorder of the diagram. Null is returned when the block or
 * type is missing or empty, or when no recorder exists.
 */
package com.velrator.smc.tools.swcomponent.sms.serialize;

import com.velrator.smc.service.serialize.Memento;
import com.velrator.smc.tools.swcomponent.sms.gef.model.IElementConnectable;
import com.velrator.smc.tools.swcomponent.sms.gef.setting.IElementGroupSource;
import com.velrator.smc.tools.swcomponent.sms.gef.setting.ISettingGroup;
import com.velrator.smc.tools.swcomponent.sms.gef.setting.ITableDataSource;
import com.velrator.smc.tools.swcomponent.sms.gef.setting.ITableSource;

public class BlockSerializer implements IBlockSerializer  {
	private IElementConnectable block;
	private String type;
	
	public BlockSerializer(IElementConnectable block, String type)
	{
		this.block = block;
		this.type = type;
	}
	
	@Override
	public Memento serialize() {
		if (!checkParams()) {
			return null;
		}
				
		Memento startEle = null;
		String blockFileId = block.getBlockFileId();
		// The block's file id must not be null, since equals is called on it.
		if (blockFileId.equals("blockMissing")) 
		{
			IBlockMissRecorder recorder = this.block.getDiagram().getAdapter(IBlockMissRecorder.class);
		    if(recorder==null) 
			  return null;
		    // The recorder's memento for this block id becomes the result as it stands.
		    startEle = recorder.getBlockMemento(block.getId());
		    	
		}
		else
		{
			startEle = new Memento("block", this.block.getId());
			startEle.putString("blockFileId", this.block.getBlockFileId());
			startEle.putString("name", this.block.getName());
			startEle.putString("type", this.type);
			// Setting-group children are added before table children.
			serializeSettingGrps(startEle);
			serializeTableDatas(startEle);
		}
		
		return startEle;
	}
	
	private boolean checkParams() {
		if (this.block == null || this.type == null || this.type.isEmpty()) {
			return false;
		}
		return true;
	}
	
	private void serializeSettingGrps(Memento startEle) {
		IElementGroupSource elementGropuAdapter = block.getAdapter(IElementGroupSource.class);
		if (elementGropuAdapter != null) 
		{
			for (ISettingGroup settingGroup : elementGropuAdapter.getSettingGrps()) 
			{
				ISettingGroupSerializer serializer = settingGroup.getAdapter(ISettingGroupSerializer.class);
				// Setting groups lacking the adapter are skipped, so the output can contain fewer
				// children than the block has groups.
				if (serializer == null) 
					continue;
				Memento settingGrpEle = serializer.serialize();
				startEle.putChild(settingGrpEle);
			}
		}
	}
	
	private void serializeTableDatas(Memento startEle) {
		ITableSource tableSource = block.getAdapter(ITableSource.class);
		if(tableSource != null) 
		{
			for(ITableDataSource tableDataSource : tableSource.getTables()) 
			{
				ITableSerializer serializer = tableDataSource.getAdapter(ITableSerializer.class);
				// Tables without a serializer are skipped in the same way.
				if(serializer == null) 
				{
					continue;
				}
				Memento tableEle = serializer.serialize();
				startEle.putChild(tableEle);
			}
		}
	}
}
