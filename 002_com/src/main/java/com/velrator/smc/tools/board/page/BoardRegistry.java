/*
 * Loads board definitions from a board folder into one lazily created registry and answers lookups
 * over them. Construction runs three steps in order: it parses the bundled blocked-board list,
 * copies bundled board files the folder lacks, then scans the folder. The scan reads .bcdf feature
 * models first, keeps the newest version per model id, and attaches each to the matching .bdf
 * board. Those boards fill the board list and two maps between board keys and file paths. Query
 * methods derive filtered, highest-version or series-restricted lists from that state, and
 * registered listeners can be told when boards change.
 */
package com.velrator.smc.tools.board.page;

import com.velrator.smc.common.utility.PathUtility;
import com.velrator.smc.common.utility.XmlParser;
import com.velrator.smc.service.platform.IPlatformService;
import com.velrator.smc.service.serialize.Memento;
import com.velrator.smc.tools.board.Activator;
import com.velrator.smc.tools.board.model.BoardFeatureDataModel;
import com.velrator.smc.tools.board.model.BoardFeatureDataModelProvider;
import com.velrator.smc.tools.board.model.BoardInfo;
import com.velrator.smc.tools.board.model.BoardInfoComparator2;
import com.velrator.smc.tools.board.model.BoardItem;

import java.io.File;
import java.io.FileInputStream;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.apache.commons.io.FileUtils;
import org.eclipse.core.runtime.Path;

import www.velrator.smc.tools.board.util.PlatformInfoUtil;

/**
 * BoardRegistry is a single instance which maintains the board definitions
 * loaded from the boards repository.
 *
 */
public class BoardRegistry {

	private static final String INTERNAL = "internal"; //$NON-NLS-1$
	private static final String BOARDS = "boards"; //$NON-NLS-1$
	private static final String BOARDS_CAMEL = "Boards"; //$NON-NLS-1$
	private static final String USERBOARD = "user_board"; //$NON-NLS-1$
	/**
	 * These three paths are resolved inside the board bundle through PathUtility.getBundlePath,
	 * not inside the board folder.
	 */
	private static final String SCHEMA_PATH = "schema/boardInfo.xsd"; //$NON-NLS-1$
	private static final String BLOCKED_BOARDS_XML_PATH = "xml/blockedBoards.xml"; //$NON-NLS-1$
	private static final String BLOCKED_BOARDS_SCHEMA_PATH = "schema/blockedBoards.xsd"; //$NON-NLS-1$
	private static volatile BoardRegistry instance;
	/**
	 * Cached path; getBoardLocation overwrites it on every call with the download-area Boards
	 * folder.
	 */
	private static volatile String boardPath;
	/**
	 * All parsed boards with the custom user board appended last; rebuilt on each successful
	 * loadBoardPackages call.
	 */
	private List<BoardInfo> boardList;
	/**
	 * Subset of boardList whose board name is listed in boardBlockRegistry.
	 */
	private List<BoardInfo> blockedBoardList;
	/**
	 * Parsed block list, or an empty instance when parsing returns null, so isBlocked always has a
	 * list to scan.
	 */
	private BoardBlockedInfo boardBlockRegistry;
	private BoardInfo customBoard;

	private IPlatformService platformService;
	/**
	 * Maps both the plain board name and the "name (version)" key to a .bdf file path; insertion
	 * order decides which key boardNameMap keeps for a path.
	 */
	private Map<String, String> filePathMap = new LinkedHashMap<String, String>();
	private Map<String, String> boardNameMap = new LinkedHashMap<String, String>();
	private List<IBoardUpdateListener> listenerList = new ArrayList<>();
	private final BoardInfoComparator2 boardInfoComparator = new BoardInfoComparator2();

	/** private singleton constructor */
	private BoardRegistry() {

		// Create the block board list. Do this first, used in loadBoardPackages()
		initializeBoardBlockedList();

		// backward compatibility: copy the bundled board files into the board folder
		initBoardFolder();

		// load all board packages
		loadBoardPackages();
	}

	/**
	 * The first call runs the whole constructor load; later calls return the same object.
	 */
	public static BoardRegistry getInstance() {
		if (instance == null) {
			instance = new BoardRegistry();
		}
		return instance;
	}

	/**
	 * @return file path of the Boards repository
	 */
	public static String getBoardLocation() {
		// The first default is the installation's internal boards folder; a folder under user.home
		// is used when that one is not writable.
		if (boardPath == null) {
			boardPath = PathUtility.getInstallationDirectory() + INTERNAL + File.separator + "SmartConfigurator" //$NON-NLS-1$
					+ File.separator + BOARDS + File.separator;
			File defaultFolder = new File(boardPath);
			if (!defaultFolder.canWrite()) {
				boardPath = System.getProperty("user.home") + File.separator + "smartconfigurator" //$NON-NLS-1$ //$NON-NLS-2$
						+ File.separator + INTERNAL + File.separator + BOARDS + File.separator;
			}
		}


		// move folder
		File oldDir = new Path(boardPath).toFile();
		File newDir = new Path(PathUtility.getDownloadAreaDirectory()).append(BOARDS_CAMEL).toFile();
		// Copies the old folder to the download area's Boards folder only when the target does not
		// exist yet; a copy failure is logged, not thrown.
		if (oldDir.exists() && !newDir.exists()) {
			try {
				FileUtils.copyDirectory(oldDir, newDir, true);
			} catch (IOException e) {
				Activator.logException(e);
			}
		}

		// change to new package directory
		boardPath = PathUtility.getDownloadAreaDirectory() + "/" + BOARDS_CAMEL + "/"; //$NON-NLS-1$ //$NON-NLS-2$

		// Whatever was chosen above, the returned path is always the download-area Boards folder;
		// the earlier value only serves as the copy source.
		return boardPath;
	}

	/**
	 * @return the boardList
	 */
	public List<BoardInfo> getBoardList() {
		// Returns a new list so callers cannot change the registry's own list.
		return new ArrayList<BoardInfo>(boardList);
	}

	/**
	 * Returns the list of all boards minus any board blocked by
	 * BoardRegistry.BLOCKED_BOARDS_XML_PATH
	 * @return filtered list of boards 
	 */
	public List<BoardInfo> getFilteredBoardList() {
		List<BoardInfo> filteredBoardList = new ArrayList<BoardInfo>(boardList);
		// removeAll drops every element equal to an entry of blockedBoardList.
		filteredBoardList.removeAll(blockedBoardList);
		return new ArrayList<>(filteredBoardList);
	}

	/**
	 * @return the CustomUserBoard
	 */
	public BoardInfo getCustomBoard() {
		// Built once and reused, so each reload appends the same object to boardList.
		if (customBoard == null) {
			customBoard = new BoardInfo(Messages.BoardPage_CusetomUserBoard, USERBOARD);
		}
		return customBoard;
	}

	/**
	 * With a platform service, keeps highest-version boards that are the user board or share
	 * currentDevice's series, sorted by the comparator; the service is stored for isSameSeries.
	 * Without one, returns every highest-version board unsorted, in hash-map order.
	 */
	public List<BoardInfo> getHighestVersionSeriesBoardList(String currentDevice, IPlatformService platformService) {

		if (platformService != null) {
			this.platformService = platformService;
			List<BoardInfo> filteredList = new ArrayList<>();
			for (BoardInfo board : getHighestVersionBoardMap().values()) {
				if (board.getBoardItem().getId().equals(USERBOARD) || isSameSeries(board.getBoardItem().getDeviceid(), currentDevice)) {
					filteredList.add(board);
				}
			}
			Collections.sort(filteredList, this.boardInfoComparator);
			return new ArrayList<BoardInfo>(filteredList);
		}

		return new ArrayList<BoardInfo>(getHighestVersionBoardMap().values());
	}

	/**
	 * Same highest-version boards with no series filter, sorted by boardInfoComparator.
	 */
	public List<BoardInfo> getHighestVersionBoardList() {
		List<BoardInfo> filteredList = new ArrayList<>();
		for (BoardInfo board : getHighestVersionBoardMap().values()) {
			filteredList.add(board);
		}
		Collections.sort(filteredList, this.boardInfoComparator);
		return new ArrayList<BoardInfo>(filteredList);
	}

	/**
	 * Method to load XML files from boards repository. Adds contents to boardList
	 * object
	 */
	public void loadBoardPackages() {
		String repositoryLocation = BoardRegistry.getBoardLocation();
		File folder = new File(repositoryLocation);
		// When the folder is missing, returns before resetting anything, so lists and maps from an
		// earlier load stay as they were.
		if (!folder.exists()) {
			Activator.log(repositoryLocation + " directory does not exist!"); //$NON-NLS-1$
			return;
		}

		// List Board available in Blocked Board Xml (BLOCKED_BOARDS_XML_PATH)
		blockedBoardList = new ArrayList<BoardInfo>();
		// Lists are replaced and maps cleared, so each call rebuilds the state from scratch.
		boardList = new ArrayList<BoardInfo>();
		filePathMap.clear();
		boardNameMap.clear();

		// newestDataModelMap is keyed by model id; supportedBoardMap is keyed by supported board
		// id, which is later looked up by board name.
		Map<String, BoardFeatureDataModel> newestDataModelMap = new HashMap<>();
		Map<String, BoardFeatureDataModel> supportedBoardMap = new HashMap<>();

		String schemaPath = PathUtility.getBundlePath("com.velrator.smc.tools.board", SCHEMA_PATH); //$NON-NLS-1$
		File xmlSchema = new File(schemaPath);
		// Load extended board data first (.bcdf file), and put the newest version data
		// model to data model map.
		File[] listOfExtFiles = folder.listFiles(new BdfFileNameFilter("bcdf")); //$NON-NLS-1$
		for (int i = 0; i < listOfExtFiles.length; i++) {
			if (listOfExtFiles[i].isFile()) {

				String filename = listOfExtFiles[i].getName();

				File xmlFile = new File(repositoryLocation + filename);
				String filePath = xmlFile.getAbsolutePath();
				Memento toolMemento = null;
				// A read failure is logged and the file is still parsed, with a null memento
				// passed to initModel.
				try (Reader reader = new InputStreamReader(new FileInputStream(filePath), StandardCharsets.UTF_8)) {
					toolMemento = Memento.load(reader);
				} catch (IOException e) {
					Activator.logException(e);
				}

				if (toolMemento != null) {
					// Only the child looked up with "tool" and "SWComponent" is handed to
					// initModel.
					toolMemento = toolMemento.getChild("tool", "SWComponent"); //$NON-NLS-1$ //$NON-NLS-2$
				}

				BoardFeatureDataModel dataModel = XmlParser.parseXml(xmlFile, BoardFeatureDataModel.class);
				// Files that fail to parse or list no supported boards are skipped.
				if (dataModel == null || dataModel.getSupportedBoardList() == null) {
					continue;
				}

				dataModel.initModel(toolMemento);
				String id = dataModel.getModelId();
				if (newestDataModelMap.containsKey(id)) {
					String curVersion = newestDataModelMap.get(id).getModelVersion();
					String newVersion = dataModel.getModelVersion();
					// Versions compare part by part; on equal or null versions the file listed
					// first is kept.
					if (curVersion != null && newVersion != null && compareVersions(curVersion, newVersion) < 0) {
						// Example: an existing model at "1.9" and a new one at "1.10" for the same
						// id give a negative compare, so the "1.10" model replaces it.
						newestDataModelMap.put(id, dataModel);
					}
				} else {
					newestDataModelMap.put(id, dataModel);
				}
			}
		}


		if (!newestDataModelMap.isEmpty()) {
			for (BoardFeatureDataModel newestDataModel : newestDataModelMap.values()) {
				// If two newest models name the same supported board id, the one iterated later
				// from the HashMap wins.
				supportedBoardMap.put(newestDataModel.getSupportedBoardId(), newestDataModel);
			}
		}

		File[] listOfFiles = folder.listFiles(new BdfFileNameFilter("bdf")); //$NON-NLS-1$
		for (int i = 0; i < listOfFiles.length; i++) {
			if (listOfFiles[i].isFile()) {
				String filename = listOfFiles[i].getName();

				File xmlFile = new File(repositoryLocation + filename);
				BoardInfo boardInfo = null;
				// Validated against the bundled XSD; a null result or missing board item falls
				// back to the schema-less load.
				boardInfo = XmlParser.parseXml(xmlFile, xmlSchema, BoardInfo.class);
				if (boardInfo != null && boardInfo.getBoardItem() != null) {
					boardList.add(boardInfo);
					// Blocked boards stay in boardList; only getFilteredBoardList and
					// getHighestVersionBoardMap leave them out.
					if (boardBlockRegistry.isBlocked(boardInfo.getBoardItem().getName())) {
						// Add any blocked boards to blockedBoardList
						blockedBoardList.add(boardInfo);
					}
					String boardName = boardInfo.getBoardItem().getName();
					String boardKey = boardName;
					// One file gives two keys to the same path, e.g. "BoardA" and "BoardA (2)"; a
					// later file with the same name takes over the plain key.
					filePathMap.put(boardKey, xmlFile.getPath());
					if (boardInfo.hasVersion()) {
						boardKey = String.format("%s (%s)", boardName, boardInfo.getVersion()); //$NON-NLS-1$
					}
					filePathMap.put(boardKey, xmlFile.getPath());

					// A model attaches only when its supported board id equals this board's name
					// and hasValidVersion accepts the board's version; the provider is keyed by
					// the versioned key when there is one.
					if (!supportedBoardMap.isEmpty()) {
						BoardFeatureDataModel model = supportedBoardMap.get(boardName);
						if (hasValidVersion(model, boardInfo.getVersion())) {
							BoardFeatureDataModelProvider.INSTANCE.setBoardFeatureDataModelMap(boardKey, model);
						}
					}

				} else {
					// for older xml definition compatibility
					partLoadBoardPackages(xmlFile);
				}
			}
		}

		// Inverting in insertion order lets a path's last key win, normally its "name (version)"
		// key, which is put after the plain name.
		for (Map.Entry<String, String> entry : filePathMap.entrySet()) {
			boardNameMap.put(entry.getValue(), entry.getKey());
		}
		// Appended after all file boards, so it is always in boardList after a load.
		boardList.add(getCustomBoard());
	}

	// Board in this list will be completely hidden, not selectable as
	// a Blocked Board
	public boolean isBlockedBoard(String currentBoard) {
		// String can be 'boardName' or 'boardName (ver:n)'
		String boardName = currentBoard.replaceFirst(" \\(.*\\)",""); //$NON-NLS-1$ //$NON-NLS-2$
		// The first " (...)" suffix is stripped, e.g. "BoardA (2)" becomes "BoardA", before
		// comparing with blocked board names.
		for (BoardInfo board : blockedBoardList) {
			if (boardName.equals(board.getBoardItem().getName())) {
				return true;
			}
		}
		return false;
	}

	// Returns Map with the current (highest version) boards mapped to their
	// board Ids
	public Map<String, BoardInfo> getHighestVersionBoardMap() {

		// Starts from the filtered list, so blocked boards never appear; per board id the highest
		// version is kept, and the first board seen stays on a tie or a null version.
		Map<String, BoardInfo> boardMap = new HashMap<String, BoardInfo>();
		for (BoardInfo boardInfo : getFilteredBoardList()) {
			BoardItem item = boardInfo.getBoardItem();
			if (boardMap.containsKey(item.getId())) {
				String curVersion = boardMap.get(item.getId()).getVersion();
				String newVersion = boardInfo.getVersion();
				if (curVersion != null && newVersion != null && compareVersions(curVersion, newVersion) < 0) {
					boardMap.put(item.getId(), boardInfo);
				}
			} else {
				boardMap.put(item.getId(), boardInfo);
			}
		}

		return boardMap;
	}

	/**
	 * Compares two versions part by part, numeric parts as numbers, e.g. "1.10.0" after "1.9.0".
	 */
	public static int compareVersions(String a, String b) {
		// Splits on dots, and a missing part counts as "0", so "1.2" equals "1.2.0". Digit-only
		// pairs compare as BigInteger with no overflow, so "010" equals "10"; other pairs use
		// String order. The first non-zero part result is returned, e.g. "1.10.0" vs "1.9.0" gives
		// 10 vs 9, positive.
		String[] pa = a.split("\\.");
		String[] pb = b.split("\\.");
		for (int i = 0; i < Math.max(pa.length, pb.length); i++) {
			String sa = i < pa.length ? pa[i] : "0";
			String sb = i < pb.length ? pb[i] : "0";
			int c;
			if (sa.matches("\\d+") && sb.matches("\\d+")) {
				c = new BigInteger(sa).compareTo(new BigInteger(sb));
			} else {
				c = sa.compareTo(sb);
			}
			if (c != 0) {
				return c;
			}
		}
		return 0;
	}

	private void initializeBoardBlockedList() {
		String xmlPath = PathUtility.getBundlePath("com.velrator.smc.tools.board", BLOCKED_BOARDS_XML_PATH); //$NON-NLS-1$
		File defaultFile = new Path(xmlPath).toFile();

		String schemaPath = PathUtility.getBundlePath("com.velrator.smc.tools.board", BLOCKED_BOARDS_SCHEMA_PATH); //$NON-NLS-1$
		File xmlSchema = new File(schemaPath);

		BoardBlockedInfo boardBlockedInfo = XmlParser.parseXml(defaultFile, xmlSchema, BoardBlockedInfo.class);
		// When parsing returns null, the empty fallback means no board counts as blocked.
		boardBlockRegistry = (boardBlockedInfo != null) ? boardBlockedInfo : new BoardBlockedInfo();
	}

	private boolean hasValidVersion(BoardFeatureDataModel model, String ver) {
		// A null model, meaning no supported board id matched the name, or one without data is
		// never attached.
		if (model == null || model.getData() == null) {
			return false;
		}

		// check minimum version
		String minVer = model.getSupportedBoardMinVer();
		// An empty or "*" minimum accepts any board version; any other minimum compares part by
		// part, e.g. minimum "2" rejects version "1".
		if (!minVer.isEmpty() && !minVer.equals("*") && (ver == null || compareVersions(minVer, ver) > 0)) { //$NON-NLS-1$
			return false;
		}

		return true;
	}

	/**
	 * Logs the file name, then parses without schema validation; the board joins boardList under
	 * the same two keys, but it is not checked against the block list and gets no feature model.
	 */
	private void partLoadBoardPackages(File xmlFile) {

		Activator.log(String.format("Unkown XML format detected!%n  File : %s", xmlFile.getName())); //$NON-NLS-1$

		// only load board info.
		BoardInfo boardInfo = XmlParser.parseXml(xmlFile, BoardInfo.class);
		if (boardInfo != null && boardInfo.getBoardItem() != null) {
			boardList.add(boardInfo);
			String boardKey = boardInfo.getBoardItem().getName();
			filePathMap.put(boardKey, xmlFile.getPath());
			if (boardInfo.hasVersion()) {
				boardKey = String.format("%s (%s)", boardInfo.getBoardItem().getName(), boardInfo.getVersion()); //$NON-NLS-1$
			}
			filePathMap.put(boardKey, xmlFile.getPath());
		}
	}

	private boolean isSameSeries(String boardId, String currentDevice) {
		// Boards whose device maps to no platform are left out; both ids go through
		// changeToScDevice before their series are compared.
		if (platformService.getPlatform(PlatformInfoUtil.changeToScDevice(boardId)) == null) {
			return false;
		}
		String boardDeviceSeries = platformService.getPlatform(PlatformInfoUtil.changeToScDevice(boardId)).getSeries();
		String currentDeviceSeries = platformService.getPlatform(PlatformInfoUtil.changeToScDevice(currentDevice)).getSeries();
		return currentDeviceSeries.equals(boardDeviceSeries);
	}

	// backward compatibility: copy bundled board files that are missing
	// from the board folder
	private void initBoardFolder() {
		String dirPath = BoardRegistry.getBoardLocation();
		String secretLocation = "resource/" + BOARDS; //$NON-NLS-1$
		secretLocation = PathUtility.getBundlePath("com.velrator.smc.tools.board", secretLocation); //$NON-NLS-1$
		File srcFolder = new File(secretLocation);
		File[] listOfFiles = srcFolder.listFiles();
		for (int i = 0; i < listOfFiles.length; i++) {
			File destFile = new File(dirPath + "/" + listOfFiles[i].getName()); //$NON-NLS-1$
			// Copies a bundled file only when no file of that name exists in the board folder, so
			// existing files are kept; subfolders are skipped and copy errors are logged.
			if (listOfFiles[i].isFile() && !destFile.exists()) {
				try {
					FileUtils.copyFile(listOfFiles[i], destFile);
				} catch (IOException e) {
					Activator.logException(e);
				}
			}
		}
	}


	public String getBoardNameFromFile(String dstFileKey) {
		// A null key returns null, as does a path that was not loaded.
		if (dstFileKey == null)
			return null;

		return boardNameMap.get(dstFileKey);
	}

	public String getTargetBDFPath(String currentBoard) {
		// Accepts either the plain board name or the "name (version)" key.
		return filePathMap.get(currentBoard);
	}

	public void notifyBoardUpdated() {
		// Listeners run in registration order on the calling thread.
		listenerList.forEach(listener -> listener.boardUpdated());
	}

	public void addBoardUpdatedListener(IBoardUpdateListener listener) {
		listenerList.add(listener);
	}

	public void removeBoardUpdatedListener(IBoardUpdateListener listener) {
		listenerList.remove(listener);
	}

	// BDF file name filter
	private static class BdfFileNameFilter implements FilenameFilter {
		private String ext;

		public BdfFileNameFilter(String ext) {
			// Lower-cases with a fixed locale so matching does not depend on the default locale;
			// the suffix has no dot, so any name ending in these letters passes.
			this.ext = ext.toLowerCase(Locale.ENGLISH);
		}

		@Override
		public boolean accept(File dir, String name) {
			return name.toLowerCase(Locale.ENGLISH).endsWith(ext);
		}
	};
}
