/*
 * Writes a block into a "block" memento holding its id, file id, name and the given type, followed
 * by one child per setting group and per table that offers a full serializer. When the file id is
 * "blockMissing", the block is not rebuilt from its adapters; the memento is taken from the
 * missing-block recorder of the block's diagram instead. serialize returns null when the block or
 * type is absent, the type is empty, or no recorder is available.
 */
package com.velrator.smc.tools.swcomponent.sms.serialize;

import com.velrator.smc.service.serialize.Memento;
import com.velrator.smc.tools.swcomponent.sms.gef.model.IElementConnectable;
import com.velrator.smc.tools.swcomponent.sms.gef.setting.IElementGroupSource;
import com.velrator.smc.tools.swcomponent.sms.gef.setting.ISettingGroup;
import com.velrator.smc.tools.swcomponent.sms.gef.setting.ITableDataSource;
import com.velrator.smc.tools.swcomponent.sms.gef.setting.ITableSource;

public class BlockFullSerializer implements IBlockFullSerializer 
{
	private IElementConnectable block;
	private String type;
	
	public BlockFullSerializer(IElementConnectable block, String type)
	{
		this.block = block;
		this.type = type;
	}
	
	@Override
	public Memento serialize() {
		if (!checkParams()) {
			return null;
		}
		
		Memento blockEle = null;
		String blockFileId = block.getBlockFileId();
		// The block's file id must not be null, since equals is called on it.
		if (blockFileId.equals("blockMissing")) 
		{
			IBlockMissRecorder recorder = this.block.getDiagram().getAdapter(IBlockMissRecorder.class);
			if(recorder==null) 
				return null;
			// Whatever memento the recorder holds for this block id is returned as the result.
			blockEle = recorder.getBlockMemento(block.getId());
		
		}
		else
		{
			blockEle = new Memento("block", this.block.getId());
						
			blockEle.putString("blockFileId", this.block.getBlockFileId());
			blockEle.putString("name", this.block.getName());
			blockEle.putString("type", this.type);
			serializeSettingGrps(blockEle);
			serializeTableDatas(blockEle);
		}
		
		return blockEle;
	}
	
	private boolean checkParams() {
		// An empty type string counts as missing, just like null.
		if (this.block == null || this.type == null || this.type.isEmpty()) {
			return false;
		}
		return true;
	}
	
	private void serializeSettingGrps(Memento blockEle) {
		IElementGroupSource elementGroupAdapter = block.getAdapter(IElementGroupSource.class);
		if (elementGroupAdapter != null) {
			for (ISettingGroup settingGroup : elementGroupAdapter.getSettingGrps()) {
				ISettingGroupFullSerializer serializer = settingGroup.getAdapter(ISettingGroupFullSerializer.class);
				// Setting groups without a full serializer are left out of the output.
				if (serializer == null) {
					continue;
				}
				
				Memento settingGrpEle = serializer.serialize();
				blockEle.putChild(settingGrpEle);
			}
		}
	}
	
	private void serializeTableDatas(Memento blockEle) {
		ITableSource tableSource = block.getAdapter(ITableSource.class);
		if(tableSource != null) {
			for(ITableDataSource tableDataSource : tableSource.getTables()) {
				ITableFullSerializer serializer = tableDataSource.getAdapter(ITableFullSerializer.class);
				// Tables without a full serializer are likewise skipped, so the memento can have
				// fewer table children than the block has tables.
				if(serializer == null) {
					continue;
				}
				Memento tableEle = serializer.serialize();
				blockEle.putChild(tableEle);
			}
		}
	}
}
