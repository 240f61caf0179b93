package com.velrator.smc.internal.service.platform;

import com.velrator.smc.service.platform.IPlatform;
import com.velrator.smc.service.platform.IPlatformService;
import com.velrator.smc.service.platform.IPlatformServiceEntry;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.service.serialize.Memento;

@SuppressWarnings("unused")
public class PlatformServiceEntry implements IPlatformServiceEntry {

	private IPlatform platform;
	private String boardId;
	private ISMCProject project;
	private IPlatformService service;

	public PlatformServiceEntry(IPlatformService service, ISMCProject project) {
		this.service = service;
		this.project = project;
		this.boardId = "Custom User Board";
	}

	@Override
	public IPlatform getPlatform() {
		return platform;
	}

	@Override
	public void setPlatform(IPlatform platform) {
		this.platform = platform;
	}

	@Override
	public String getBoard() {
		return boardId;
	}

	@Override
	public void setBoard(String boardId) {
		this.boardId = boardId;
	}

	@Override
	public void release() {
		// Only the project reference is dropped; platform and board stay readable.
		this.project = null;
	}

	@Override
	public void serialize(Memento root) {
		Memento general = root.getChild("general");
		if (general == null) {
			general = new Memento("general");
			root.putChild(general);
		}
		general.putString("version", "2.0.0.0");
		// platform section
		general.removeChild("platform");
		Memento platformMemento = new Memento("platform", platform.getId());
		general.putChild(platformMemento);

		// board section
		Memento boardMemento = general.getChild("option", "board");
		if (boardMemento == null) {
			boardMemento = new Memento("option", "board");
			general.putChild(boardMemento);
		}
		boardMemento.putString("value", getBoard());
	}

	@Override
	public void deserialize(Memento root) {
		Memento general = root.getChild("general");
		String generalVersion = general.getString("version");
		if ("1.0.0.0".equals(generalVersion)) {
			Memento platformOption = general.getChild("option", "device");
			String deviceId = platformOption.getString("value");
			// An id unknown to the service sets the platform to null.
			setPlatform(service.getPlatform(deviceId));
		} else {
			Memento platformMemento = general.getChild("platform");
			setPlatform(service.getPlatform(platformMemento
					.getId()));
			
			// The board is read only in the newer layout, and only when the option exists.
			Memento boardMemento = general.getChild("option", "board");
			if (boardMemento != null) {
				setBoard(boardMemento.getString("value"));
			}
		}
	}

}
