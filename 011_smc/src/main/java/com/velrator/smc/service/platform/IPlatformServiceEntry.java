/*
 * Per-project record of the chosen platform and board name, written to a project Memento by
 * serialize and read back by deserialize.
 */
package com.velrator.smc.service.platform;

import com.velrator.smc.service.ISMCServiceEntry;
import com.velrator.smc.service.serialize.Memento;

public interface IPlatformServiceEntry extends ISMCServiceEntry {

	public IPlatform getPlatform();
	public void setPlatform(IPlatform platform);
	public String getBoard();
	public void setBoard(String board);
	
	public void serialize(Memento project);

	public void deserialize(Memento project);
}
