/*
 * Board description handed out by the board providers: id, display name, device, package version
 * and an optional on-board debugger type, with no setters. Launch attributes are not stored; each
 * call looks them up in the board registry, matching the board by both id and version.
 */
package com.velrator.smc.ui.pgsupport.board;

import com.velrator.cdt.build.boards.IBoard;
import com.velrator.smc.tools.board.model.BoardInfo;
import com.velrator.smc.tools.board.page.BoardRegistry;

import java.util.HashMap;
import java.util.Map;
import java.util.Optional;

/**
 * ScBoard
 */
public class ScBoard implements IBoard {

	private static final String VALUE_YES = "yes";

	private String id;

	private String name;

	private String device;

	private String version;

	private Optional<String> emulator;

	public ScBoard(String id, String name, String device, String version, String emulator) {
		this.id = id;
		this.name = name;
		this.device = device;
		this.version = version;
		// A null emulator becomes an empty Optional, so getOnboardDebuggerType never returns null.
		this.emulator = Optional.ofNullable(emulator);
	}

	@Override
	public String getId() {
		return id;
	}

	@Override
	public String getDisplayName() {
		return name;
	}

	@Override
	public String getDevice() {
		return device;
	}

	public String getVersion() {
		return version;
	}

	@Override
	public Optional<String> getOnboardDebuggerType() {
		return emulator;
	}

	@Override
	public Map<String, String> getLaunchAttributes() {

		String boardId = getId();
		String boardVersion = getVersion();

		// Matching on version as well selects the entry for the exact package this board came from
		// when several packages share an id.
		BoardInfo boardInfo = BoardRegistry.getInstance().getBoardList().stream()
				.filter(info -> info.getBoardItem().getId().equals(boardId))
				.filter(info -> info.getVersion().equals(boardVersion))
				.findFirst().orElse(null);

		Map<String, String> ret = new HashMap<String, String>();
		if (boardInfo != null) {
			// The power target maps to "true" only when it is exactly "yes"; any other value, for
			// example "no", maps to "false". The map stays empty when there is no power target or
			// no matching registry entry.
			boardInfo.getPowerTarget().map(powerTarget -> VALUE_YES.equals(powerTarget)).map(Object::toString).ifPresent(value -> ret.put("power.from_emulator", value));

		}
		return ret;
	}

}
