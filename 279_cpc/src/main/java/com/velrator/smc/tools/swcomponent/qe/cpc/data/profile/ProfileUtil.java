package com.velrator.smc.tools.swcomponent.qe.cpc.data.profile;

import com.velrator.smc.common.utility.PathUtility;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.component.IComponent;
import com.velrator.smc.tools.swcomponent.component.IComponentService;
import com.velrator.smc.tools.swcomponent.component.IComponentServiceEntry;
import com.velrator.smc.tools.swcomponent.fit.component.FitComponent;
import com.velrator.smc.tools.swcomponent.qe.cpc.CpcPlugin;
import com.velrator.smc.tools.swcomponent.utility.ServiceReader;

import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import net.sf.json.JSONArray;

import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.Path;
import org.eclipse.core.runtime.Platform;

/**
 * Utility class
 */
public class ProfileUtil {

	/** Name of the BLE driver FIT module */
	public static final String NAME_FIT_MODULE_BLE_DRIVER = "r_ble_qe_utility";

	/** Name of the Python script version file */
	private static final String FILE_NAME_VERSION_SCRIPT = "qe-rble-cli-version.txt";

	/** Folder name of the FIT module repository under the download area */
	private static final String FIT_DIRNAME = "FITModules";

	/** Preference name for the download directory */
	private static final String COMPONENT_PREFERENCE = "com.velrator.tools.moduledownload.ui";

	/** Folder name where profile information is stored */
	private static final String FOLDER_NAME_PROFILES = "profiles";

	/**
	 * Folder name where service information is stored
	 */
	private static final String FOLDER_NAME_SERVICES = "services";

	/**
	 * Prohibit create  utility class instance.
	 */
	private ProfileUtil() {

	}

	/**
	 * @param values Hexadecimal integer values.
	 * @return List that the integer value is converted to a String formatted with a "0x" prefix and 2 digits.
	 */
	public static List<String> valueListToHexString(List<Integer> values) {
		// The result is always a new list, never the argument itself.
		if (values == null || values.isEmpty()) {
			return new ArrayList<>();
		}

		return values.stream()
				.map(ProfileUtil::toHexStringForByte)
				.collect(Collectors.toList());
	}

	/**
	 * @param values the text values in byte units (hexadecimal with "0x" prefix, otherwise decimal)
	 * @return parsed Integer values
	 */
	public static List<Integer> toIntegerListFromString(List<String> values) {
		if (values == null || values.isEmpty()) {
			return new ArrayList<>();
		}

		return values.stream()
				.map(ProfileUtil::toIntegerFromStringByte)
				.collect(Collectors.toList());
	}

	/**
	 * @param text  the byte values separated by comma (hexadecimal with "0x" prefix, otherwise decimal)
	 * @return the list of parsed Integer values
	 */
	public static List<Integer> toIntegerListFromCommaSeparatedText(String text) {
		if (text == null || text.isEmpty()) {
			return new ArrayList<>();
		}
		// split drops trailing empty items, so "1,2," gives [1, 2]. An empty item at the front or
		// middle (e.g. "1,,2") becomes 0, because blank text maps to 0. Items are trimmed here
		// because toIntegerFromString does not trim before parsing.
		String[] sa = text.split(",");
		return Arrays.stream(sa)
				.map(String::trim)
				.map(ProfileUtil::toIntegerFromStringByte)
				.collect(Collectors.toList());
	}

	/**
	 * @param value an IProfileDataItem's value
	 * @return string text
	 */
	public static String getServiceValueText(Object value) {
		if (value instanceof String) {
			return "\"" + (String)value + "\"";
		}

		if (value instanceof List<?>) {
			List<?> valueList = (List<?>)value;
			List<Integer> list = new ArrayList<>();
			for (int i = 0; i < valueList.size(); i++) {
				Object obj = valueList.get(i);
				if (obj instanceof Integer) {
					list.add((Integer)obj);
				} else {
					// Non-Integer elements become 0, so [1, "a", 255] gives "0x01, 0x00, 0xff".
					list.add(0);
				}
			}
			return toCommaSeparatedHexText(list);
		}

		// Any other type, including null, yields an empty string.
		return "";
	}

	/**
	 * @param list value list
	 * @return the hexadecimal text values separated by comma
	 */
	private static String toCommaSeparatedHexText(List<Integer> list) {
		if (list == null || list.isEmpty()) {
			return "";
		}
		return list.stream()
						.map(ProfileUtil::toHexStringForByte)
						.collect(Collectors.joining(", "));
	}

	/**
	 * @param v long value text
	 * @return parsed long value, If the number format is invalid, return a null value.
	 */
	public static Long parseLong(String v) {

		if (v == null || v.isEmpty()) {
			return null;
		}

		try {
			String s = v;
			int radix = 10;
			// "0x"/"0X" selects radix 16 and anything else is decimal. "0x" alone or non-numeric
			// text is caught and returns null, so callers get null rather than an exception.
			if (s.toUpperCase(Locale.ENGLISH).startsWith("0X")) {
				s = s.substring(2);
				radix = 16;
			}

			return Long.parseLong(s, radix);

		} catch (NumberFormatException e) {
			// NOP.
		}
		return null;
	}

	/** Hex number format characters to determines that the given text string is a hexadecimal number. */
	private static Pattern hexPattern = Pattern.compile("^\\p{XDigit}+$");

	/**
	 * Convert UUID text to hex or little-endian format text.
	 * Convert big-endian to little-endian if toLittleEndian is true.
	 * @param uuid Big-endian UUID format character string
	 * @param toLittleEndian convert to little-endian format
	 * @return Converted UUID format character string
	 */
	public static String convertUuidForHexText(String uuid, boolean toLittleEndian) {
		// id is used at once, so uuid must not be null.
		String id = uuid;

		//  case 0x
		if (id.toUpperCase(Locale.ENGLISH).startsWith("0X")) {
			id = id.substring(2);
		}

		// case "-" includes
		if (id.contains("-")) {
			id = id.replace("-", "");
		}

		// Only processed as little endian format,
		// BLE handler handles big endian as is
		if (toLittleEndian) {
			// Reverse and divide by byte
			StringBuilder sb = new StringBuilder();

			// Process even size only
			if (id.length() % 2 == 0) {
				// Byte pairs are taken from the end, so "12345678" becomes "78563412". Odd-length
				// text is not reversed, only stripped of "0x" and dashes.
				for (int i = id.length() - 2; i >= 0; i -= 2) {
					sb.append(id.substring(i, i + 2));
				}

				id = sb.toString();
			}
		}

		return id;
	}

	/** Convert a UUID text to a format that can be stored in profile JSON file. 16 bits/128 bits are supported
	 * Other sizes returns null
	 *   @param uuid UUID text, optionally starting with "0x"/"0X" and optionally delimited by "-".
	 */
	public static JSONArray convertUuidForJsonFile(String uuid) {
		String id = uuid;
		if (id == null) {
			return null;
		}

		// Remove "0x"/"0X"
		if (id.toUpperCase(Locale.ENGLISH).startsWith("0X")) {
			id = id.substring(2);
		}

		// Remove "-"
		if (id.contains("-")) {
			id = id.replace("-", "");
		}

		Matcher m = hexPattern.matcher(id);
		// The pattern is anchored at both ends and needs at least one digit. Text that is empty
		// after stripping (e.g. "0x") or holds any non-hex character returns null.
		if (!m.find()) {
			// Not hex format
			return null;
		}

		// 16 bit UUID
		if (id.length() == 4) {
			String[] sa = new String[2];
			// 16-bit values are stored low byte first: "0x180D" gives ["0x0D", "0x18"]. The case
			// of the hex digits is kept as given.
			sa[0] = "0x" + id.substring(2, 4);  // "LL"
			sa[1] = "0x" + id.substring(0, 2);  // "MM"

			return JSONArray.fromObject(sa);
		}

		// 128 bit UUID
		if (id.length() == 32) {
			String[] sa = new String[16];
			for (int i = 0; i < 16; i++) {
				// The first byte pair of the text goes to the last slot, so the array holds the
				// UUID in little-endian byte order. For example, text starting "00112233" gives an
				// array ending "0x33", "0x22", "0x11", "0x00".
				sa[15 - i] = "0x" + id.substring(i * 2, i * 2 + 2);
			}

			return JSONArray.fromObject(sa);
		}

		// Any length other than 4 or 32 hex digits returns null.
		return null;
	}

	/**
	 * Convert properties to json array. properties are sorted by default. (order can be changed)
	 * @param properties characteristic properties of BLE service.
	 * @return json array
	 */
	public static JSONArray createPropertiesJsonObject(Set<String> properties) {
		// Sorting by natural String order makes the JSON array independent of the Set's iteration
		// order.
		return JSONArray.fromObject(properties.stream().sorted().toArray(i -> new String[i]));
	}

	/**
	 * Create a deep copy of data element by different parent object
	 * @param src  source data
	 * @param parent element of data.
	 * @param editable editable state
	 * @return copied data
	 */
	public static IBleProfileDataItem createCopiedData(IBleProfileDataItem src,
			IParentBleProfileDataItem parent, boolean editable) {

		if (src instanceof ProfileData && parent instanceof BleProfileDataHolder) {
			return ((ProfileData)src).createCopiedData((BleProfileDataHolder)parent, editable);
		}
		if (src instanceof ServiceData && parent instanceof ProfileData) {
			return ((ServiceData)src).createCopiedData((ProfileData)parent, editable);
		}
		if (src instanceof CharacteristicData && parent instanceof ServiceData) {
			return ((CharacteristicData)src).createCopiedData((ServiceData)parent, editable);
		}
		if (src instanceof DescriptorData && parent instanceof CharacteristicData) {
			return ((DescriptorData)src).createCopiedData((CharacteristicData)parent, editable);
		}

		assert false;
		// Only the four parent/child pairings above are handled. Any other combination returns
		// null, or fails the assertion when assertions are enabled.
		return null;
	}

	/**
	 * Convert integer value to hexadecimal text, size is byte.
	 * Sample: val=125 -> "0x7d"
	 * Sample: val=0  -> "0x00"
	 *
	 * @param val value
	 * @return hex string of int value
	 */
	public static String toHexStringForByte(int val) {
		String s = Integer.toHexString(val);
		// Pads only to two digits: 5 -> "0x05", 255 -> "0xff", 256 -> "0x100". A negative value
		// takes Integer.toHexString's two's-complement form, e.g. -1 -> "0xffffffff".
		if (s.length() == 1) {
			s = "0" + s;
		}
		return "0x" + s;
	}

	/**
	 * Convert hex text/decimal value to integer.
	 * @param numText the text that the hex format start with "0x"/"0X".
	 * @return result value. Return 0 if the numText parameter is null or empty string.
	 */
	public static int toIntegerFromString(String numText) {
		// Only this emptiness check trims. " 12" passes it and then fails in parseInt.
		if (numText == null || numText.trim().isEmpty()) {
			// default is 0.
			return 0;
		}

		// Processing differs depending on the presence or absence of "0x"
		int radix = 10;
		String s = numText;
		// case 0x
		if (s.toUpperCase(Locale.ENGLISH).startsWith("0X")) {
			s = s.substring(2);
			radix = 16;
		}

		// Unlike parseLong, invalid text throws NumberFormatException here, and "0x" alone leaves
		// an empty string that also throws. Examples: "0x1A" -> 26, "26" -> 26.
		return Integer.parseInt(s, radix);
	}


	/**
	 * Convert hex text/decimal value to integer. range is 0 to 255.
	 * @param numText the text that the hex format start with "0x"/"0X".
	 * @return result value. Return 0 if the numText parameter is null or empty string.
	 */
	public static int toIntegerFromStringByte(String numText) {
		int v = toIntegerFromString(numText);
		// Keeps the value to one byte: "0xFF" gives 255, while "256" and "-1" throw
		// IllegalArgumentException. Null or blank text gives 0.
		if (v < 0 || v > 255) {
			throw new IllegalArgumentException("numText range from 0 to 255");
		}
		return v;
	}

	/**
	 * Creates a 16-bit UUID in random.
	 * @return a 16-bit UUID format character string (e.g. 0xabcd)
	 */
	public static String createRandomUuid16bit() {
		// "ab4bdbd1-8a59-4a33-817d-b78db7361455" -> "dbd1"
		return "0x" + UUID.randomUUID().toString().substring(4, 8);
	}

	/**
	 * Creates a 128-bit UUID in random.
	 * @return a 128-bit UUID format character string (e.g. a6b35dc4-c604-4f59-b261-69def0cb36dc)
	 */
	public static String createRandomUuid128bit() {
		return UUID.randomUUID().toString();
	}

	/**
	 * Retrieve the "r_ble_qe_utility" download destination and extracts the latest Python script.<br>
	 * @param project instance of project
	 * @return true if the extraction process was performed, otherwise false.
	 * @throws IOException If the process fails due to an IO exception or if the FIT module is not found.
	 */
	public static boolean setupPythonScriptsAndDefaultProfileItems(ISMCProject project)
			throws IOException {

		ServiceReader<IComponentService, IComponent> reader =
				new ServiceReader<IComponentService, IComponent>(
						IComponentService.class) {
					@Override
					protected IComponent operation(IComponentService service) {
						IComponentServiceEntry componentServiceEntry =
								service.getServiceEntry(project);
						Collection<String> col = componentServiceEntry.getComponents();
						// The first component whose name starts with the module name wins. If none
						// matches, getComponent receives null.
						return service.getComponent(col.stream()
								.filter(s -> s.startsWith(NAME_FIT_MODULE_BLE_DRIVER))
								.findFirst().orElse(null));
					}
				};

		// Read the information of the "r_ble_qe_utility".
		IComponent component = reader.run();
		// The cast runs before the null check. A null result casts without error and is reported
		// below as FileNotFoundException.
		FitComponent fc = (FitComponent)component;
		if (fc == null) {
			// r_ble_qe_utility FIT module is not found.
			throw new FileNotFoundException("r_ble fit module is not found.");
		}

		String fileName = fc.getFileName();
		// Get information from "r_ble_qe_utility" properties.
		String version = fc.getVersion();

		// Check the downloaded Python script version.
		File fitDestination = getExtractDestFolder();
		if (fitDestination.exists()) {
			// Verify if Python script files + directories have ever been created.
			if (!checkPythonScriptNeedExtract(version, fitDestination)) {
				return false;
			}
		}

		// The repository location always ends with "/", so the zip name is appended directly.
		String path = getFitRepoLocation() + fileName + ".zip";
		IPath fitPath = Path.fromOSString(path);
		// If the module zip is not in the repository, nothing is extracted but true is still
		// returned.
		if (fitPath.toFile().exists()) {
			// extract destination must delete once
			if (fitDestination.exists()) {
				// The Python script folder and the JSON folders all live under this same root, so
				// deleting it clears every result of an earlier extraction before the new version
				// is unpacked.
				deleteDirectory(fitDestination);
			}
			extractFitModule(fitPath.toFile(), fitDestination, version);
		}

		return true;
	}

	/**
	 * Extract the FIT module and its Python script and JSON files, then write the version.
	 * @param zipFile the source of ZIP file
	 * @param outputDirectory target directory path
	 * @param version version of python scripts
	 * @throws IOException Failed to process files or directories.
	 */
	private static void extractFitModule(File zipFile, File outputDirectory, String version)
			throws IOException {
		if (!outputDirectory.exists()) {
			Files.createDirectories(outputDirectory.toPath());
		}
		// This must run first because the nested zips read by the next two steps only exist once
		// the module zip is unpacked. The version file is written last, so if any step throws, no
		// version file remains and the next setup call extracts again.
		extractZip(zipFile, outputDirectory);

		// ***********************
		// Extract "qe-rble-cli.zip" from the "utilities" of "r_ble_qe_utility".
		// ***********************
		extractPythonScript(outputDirectory);

		// ***********************
		// Extract qe-sig-adopted-json.zip and transfer the json file as well as the source and header files.
		// ***********************
		extractAndCopyJsonFiles(outputDirectory);

		// Write the version from the property when completed.
		writeBleFitDriverVersion(outputDirectory, version);
	}

	/**
	 *  Find qe-rble-cli.zip in r_ble_qe_utility/utilities,
	 *  Extract to the Python script folder (see {@link #getPythonScriptFolder()}).<br>
	 *  If the Python script files cannot be retrieved, nothing is processed.
	 * @param fitExtractFolder destination extracted from FIT module( r_ble_qe_utility)
	 * @throws IOException Failed to process handle a file or directory.
	 */
	private static void extractPythonScript(File fitExtractFolder) throws IOException {

		// find "qe-rble-cli.zip"
		java.nio.file.Path qeRbleCliZipPath = Paths.get(fitExtractFolder.getPath(),
				"r_ble_qe_utility", "utilities", "qe-rble-cli.zip");
		if (qeRbleCliZipPath.toFile().exists()) {
			File cliOutputDir = getPythonScriptFolder();
			if (!cliOutputDir.exists()) {
				Files.createDirectories(cliOutputDir.toPath());
			}
			// Extract to the corresponding folder
			extractZip(qeRbleCliZipPath.toFile(), cliOutputDir);
		}
	}

	/**
	 * Check whether "utilities" directory contains qe-sig-adopted-json.zip.
	 * If the zip file is found, extract to temporary directory and transfer json, source, and header files.
	 * @param fitExtractFolder Destination of the zip file to be decompressed. (= Extracted from FIT module(r_ble_qe_utility))
	 * @throws IOException A failure occurred in processing a file or directory.
	 */
	private static void extractAndCopyJsonFiles(File fitExtractFolder) throws IOException {

		// find "qe-sig-adopted-json.zip"
		java.nio.file.Path qeRbleJsonZipPath = Paths.get(fitExtractFolder.getPath(),
				"r_ble_qe_utility", "utilities", "qe-sig-adopted-json.zip");
		if (qeRbleJsonZipPath.toFile().exists()) {
			// Create a temporary destination for decompression and decompress the zip file.
			// Then transfer the contents to the appropriate destination.
			File jsonOutputDir = getJsonExtractTemporaryFolder();
			if (!jsonOutputDir.exists()) {
				Files.createDirectories(jsonOutputDir.toPath());
			}

			extractZip(qeRbleJsonZipPath.toFile(), jsonOutputDir);

			// copy files
			copyJsonAndSourceFiles(jsonOutputDir);
		}
	}

	/**
	 * Copy the JSON, source, and header files to the appropriate destinations, depending on the content.
	 * <li>	All json files under /services/json/profiles shall be copied to /profiles/.
	 * <li>	All json files under /services/json/services shall be copied to /services/.
	 * <li>	All files under other directories of /services shall be copied to /services/.
	 *
	 * @param jsonTemporaryFolder the target directory.(= temporary extraction destination for qe-sig-adopted-json.zip)
	 * @throws IOException If the processing fails due to an IO exception or other reason.
	 */
	private static void copyJsonAndSourceFiles(File jsonTemporaryFolder) throws IOException {

		// processing scenario:
		// <Temporary directory>
		//    /profiles
		//          :
		//    /services
		//      /json
		//         /profiles
		//         /services
		//         :
		//      /c
		//         :
		//      /h
		//         :
		//      /bin
		//				:

		java.nio.file.Path qeRbleServicesFolder = Paths.get(jsonTemporaryFolder.getPath(),
				FOLDER_NAME_SERVICES);
		File servicesDirecotry = qeRbleServicesFolder.toFile();
		// Only /services of the temporary folder is processed; the top-level /profiles there is
		// not read.
		if (servicesDirecotry.isDirectory()) {
			File jsonOutputDir = getJsonFileFolder();

			// Searching for the profiles and services directories under /services/json/
			for (File f : servicesDirecotry.listFiles()) {
				if (f.isDirectory()) {
					// "json" is matched ignoring case. Only its profiles and services subfolders
					// are copied, each to the output folder of the same name; other folders under
					// json are ignored.
					if (f.getName().equalsIgnoreCase("json")) {
						// profiles directory
						java.nio.file.Path profilesDir = Paths.get(f.getPath(), FOLDER_NAME_PROFILES);
						java.nio.file.Path profilesOutputDirPath = Paths.get(jsonOutputDir.getPath(), FOLDER_NAME_PROFILES);
						if (profilesDir.toFile().isDirectory()) {
							if (!profilesOutputDirPath.toFile().exists()) {
								Files.createDirectories(profilesOutputDirPath);
							}
							copyAllFilesToFolder(profilesDir.toFile(), profilesOutputDirPath.toFile());
						}
						// services directory
						java.nio.file.Path servicesDir = Paths.get(f.getPath(), FOLDER_NAME_SERVICES);
						java.nio.file.Path servicesOutputDirPath = Paths.get(jsonOutputDir.getPath(), FOLDER_NAME_SERVICES);
						if (servicesDir.toFile().isDirectory()) {
							if (!servicesOutputDirPath.toFile().exists()) {
								Files.createDirectories(servicesOutputDirPath);
							}
							copyAllFilesToFolder(servicesDir.toFile(), servicesOutputDirPath.toFile());
						}
					} else if (f.isDirectory()) {
						// Json and source files under the "c" and "h" directories are also copied to the services.
						java.nio.file.Path servicesOutputDirPath = Paths.get(jsonOutputDir.getPath(), FOLDER_NAME_SERVICES);
						if (!servicesOutputDirPath.toFile().exists()) {
							Files.createDirectories(servicesOutputDirPath);
						}

						// Every other folder under /services (such as c, h or bin) is copied flat
						// into the services output. Plain files lying directly in /services are
						// not copied.
						copyAllFilesToFolder(f, servicesOutputDirPath.toFile());
					}
				}
			}

		}
	}

	/**
	 * Copy all files under the folder, including its subfolders, flat into the specified folder.
	 * @param folder 	source directory
	 * @param toFolder 	destination directory
	 */
	private static void copyAllFilesToFolder(File folder, File toFolder) {
		if (folder.isDirectory()) {
			// Subfolder structure is flattened: a/b/x.json and a/x.json both target
			// toFolder/x.json.
			for (File f : folder.listFiles()) {
				if (f.isDirectory()) {
					// If the directory, process it recursively.
					copyAllFilesToFolder(f, toFolder);
				} else if (f.isFile()) {
					// If the file, copy it to toFolder. (An existing file is not overwritten; the error is logged.)
					java.nio.file.Path srcPath = f.toPath();
					java.nio.file.Path dstPath = Paths.get(toFolder.getPath(), f.getName());
					try {
						// Files.copy without REPLACE_EXISTING fails when the target exists. When
						// several source folders hold the same file name, the first copied wins
						// and later ones are only logged. Which one is first depends on listFiles
						// order.
						Files.copy(srcPath, dstPath);
					} catch (IOException e) {
						CpcPlugin.logException(e);
					}
				}
			}
		}
	}

	/**
	 * Extract the zip file to the output directory.
	 * @param zipFile Source zip file
	 * @param outputDirectory Output directory
	 * @throws IOException Failed to create output directory or create file.
	 */
	private static void extractZip(File zipFile, File outputDirectory) throws IOException {
		java.nio.file.Path outputRoot = outputDirectory.toPath().normalize();
		try (ZipInputStream zip = new ZipInputStream(Files.newInputStream(zipFile.toPath()))) {
			ZipEntry entry;
			while ((entry = zip.getNextEntry()) != null) {
				java.nio.file.Path dst = Paths.get(outputDirectory.toPath().toString(), entry.getName()).normalize();
				// Skip entries that would be written outside the output directory
				if (!dst.startsWith(outputRoot)) {
					continue;
				}
				if (entry.isDirectory()) {
					Files.createDirectories(dst);
				} else {
					// Zip files need not list directory entries before their files, so the parent
					// is created for every file entry.
					Files.createDirectories(dst.getParent());
					byte[] buf = new byte[1000000];
					try (FileOutputStream fos = new FileOutputStream(dst.toFile());
							BufferedOutputStream bis = new BufferedOutputStream(fos)) {
						int readSize;
						// read returns -1 at the end of the current entry, so each file receives
						// only its own bytes.
						while ((readSize = zip.read(buf)) > 0) {
							bis.write(buf, 0, readSize);
						}
					}
				}
			}
		}
	}

	/**
	 * Get the path of the extract destination from the plug-in status location.<br>
	 * <pre>
	 * &lt;plug-in state location&gt;/r_ble_util
	 * </pre>
	 * @return extract destination path
	 */
	private static IPath getExtractDestinationPath() {
		return CpcPlugin.getStateLocation().append("r_ble_util");
	}

	/**
	 * Get the extraction destination folder.
	 * @return extraction destination folder
	 */
	private static File getExtractDestFolder() {
		return getExtractDestinationPath().toFile();
	}

	/**
	 * Get the Python script folder.
	 * @return Python file folder
	 */
	public static File getPythonScriptFolder() {
		// This folder lies inside the extraction root, so it is deleted and rebuilt together with
		// it on each re-extraction.
		return getExtractDestinationPath().append("pyscript").append("rble").toFile();
	}

	/**
	 * Get the temporary destination of the JSON files within the plugin location.<br>
	 * <pre>
	 * grandchild directory of {@link #getExtractDestinationPath()}
	 * </pre>
	 * @return temporary destination of the JSON files
	 */
	private static IPath getJsonExtractTemporaryPath() {
		// Also inside the extraction root; its contents remain until the next re-extraction
		// deletes the root.
		return getExtractDestinationPath().append("extract").append("json");
	}

	/**
	 *  Get the temporary destination of the JSON files for decompression
	 * @return temporary destination folder of the JSON files
	 */
	private static File getJsonExtractTemporaryFolder() {
		return getJsonExtractTemporaryPath().toFile();
	}

	/**
	 * Get the path of the JSON files within the plugin location.<br>
	 * <pre>
	 * grandchild directory of {@link #getExtractDestinationPath()}
	 * </pre>
	 * @return the path of the JSON files
	 */
	private static IPath getJsonFilePath() {
		return getExtractDestinationPath().append("profile").append("json");
	}

	/**
	 * Get the path of the JSON file folder within the plugin location.<br>
	 * <pre>
	 * grandchild directory of {@link #getExtractDestinationPath()}
	 * </pre>
	 * @return the JSON file folder within the plugin location
	 */
	private static File getJsonFileFolder() {
		return getJsonFilePath().toFile();
	}

	/**
	 * Get the path of the service JSON file folder within the plugin location.<br>
	 * <pre>
	 * grandchild directory of {@link #getExtractDestinationPath()}
	 * /services
	 * </pre>
	 * @return the plugin location of the service JSON file folder
	 */
	public static File getSigAdoptedServiceFileFolder() {
		return getJsonFilePath().append(FOLDER_NAME_SERVICES).toFile();
	}

	/**
	 * Get the path of the profile JSON file folder within the plugin location.<br>
	 * <pre>
	 * grandchild directory of {@link #getExtractDestinationPath()}
	 * /profiles
	 * </pre>
	 * @return the plugin location of the profile JSON file folder
	 */
	public static File getSigAdoptedProfileFileFolder() {
		return getJsonFilePath().append(FOLDER_NAME_PROFILES).toFile();
	}

	/**
	 * Get the folder of the common source files (*.c/*.h) within the plugin location.<br>
	 * <pre>
	 * grandchild directory of {@link #getExtractDestinationPath()}
	 * </pre>
	 * @return the folder of the common source files (*.c/*.h) within the plugin location
	 */
	public static File getCommonSourceFileFolder() {
		return getJsonFilePath().append("common").toFile();
	}

	/**
	 * Get a list of common source files (*.c)
	 * @return common source files (*.c)
	 */
	public static List<File> getCommonCSourceFileList() {
		File folder = getCommonSourceFileFolder();
		if (folder.isDirectory()) {
			File[] files = folder.listFiles();
			// Only the common folder itself is listed, not its subfolders. The extension check
			// ignores case, so "x.C" and "x.c" both match.
			return Arrays.asList(files).stream()
					.filter(f -> f.getName().toUpperCase(Locale.ENGLISH).endsWith(".C"))
					.collect(Collectors.toList());
		}

		return new ArrayList<>();
	}

	/**
	 * Get a list of common header files (*.h)
	 * @return common header files (*.h)
	 */
	public static List<File> getCommonHeaderFileList() {
		File folder = getCommonSourceFileFolder();
		if (folder.isDirectory()) {
			File[] files = folder.listFiles();
			return Arrays.asList(files).stream()
					.filter(f -> f.getName().toUpperCase(Locale.ENGLISH).endsWith(".H"))
					.collect(Collectors.toList());
		}

		return new ArrayList<>();
	}

	/**
	 * Get the location of fit repository.<br>
	 * <pre>
	 * Read the component download destination folder from the preferences.
	 * If "/" is not included at the end of the path, add it.
	 * </pre>
	 * @return the path of fit module repository location
	 */
	private static String getFitRepoLocation() {
		String defaultPath = PathUtility.getDownloadAreaDirectory() + FIT_DIRNAME + "/";

		String fitModulePath = Platform.getPreferencesService().getString(
				COMPONENT_PREFERENCE,
				"componentLocation", defaultPath, null);

		// add / if it is not included
		if (fitModulePath.charAt(fitModulePath.length() - 1) != '/') {
			fitModulePath = fitModulePath + "/";
		}

		return fitModulePath;
	}

	/**
	 * Recursively remove a directory and its files.
	 *
	 * @param dirOrFile 	directory or file
	 * @throws IOException 	Thrown when deletion processing fails
	 */
	private static void deleteDirectory(File dirOrFile) throws IOException {
		if (!dirOrFile.exists()) {
			return;
		}

		// If the argument is a folder.
		if (dirOrFile.isDirectory()) {
			// Get files in the directory.
			File[] files = dirOrFile.listFiles();

			// Recursively process each object included in the directory.
			if (files != null) {
				for (File f : files) {
					// Recursive call.
					deleteDirectory(f);
				}
			}
			// Children are deleted first because Files.delete fails on a non-empty directory.
			Files.delete(dirOrFile.toPath());
		}
		else if (dirOrFile.isFile()) {
			// Delete files.
			Files.delete(dirOrFile.toPath());
		}
	}

	/**
	 * Verify whether the Python script needs to be extracted  by comparing given version with existing version.<br>
	 * <pre>
	 * 1. In case the version or the target directory is null, return true.
	 * 2. Read version from file in the destination.
	 * Check if its version is the same as given one.
	 *
	 * When different, return true to retrieve extract process.
	 * Don't extract when version is same. return false.
	 *
	 * Note: version of python script is same as that of r_ble_qe_utility.
	 * This version string will be written to file when completed extract process.
	 * </pre>
	 * @param version version text
	 * @param outputDirectory destination
	 * @return true if Python script files needs to be extracted
	 * @throws IOException failed to read version from the target directory
	 */
	public static boolean checkPythonScriptNeedExtract(String version, File outputDirectory)
			throws IOException {

		// A null version or folder forces extraction.
		if (version == null || outputDirectory == null) {
			return true;
		}

		String existingVersion = readBleFitDriverVersion(outputDirectory);

		// A missing version file reads as null, which never equals a non-null version, so the
		// first run always extracts.
		return !version.equals(existingVersion);
	}

	/**
	 * Writes the version text to the given directory. <br>
	 * <pre>
	 * 1. Create a file object which name is {qe-rble-cli-version.txt}. it is used to identify the version.
	 * 2. Write version text to it.
	 * </pre>
	 * @param outputDirectory destination directory
	 * @param version version text
	 * @throws IOException occurred unexpected errors
	 */
	private static void writeBleFitDriverVersion(File outputDirectory, String version)
			throws IOException {
		// Create the file if it doesn't exist and write the version to it.
		File f = new File(outputDirectory, FILE_NAME_VERSION_SCRIPT);
		try (FileOutputStream fos = new FileOutputStream(f);
				OutputStreamWriter osw = new OutputStreamWriter(fos);
				BufferedWriter writer = new BufferedWriter(osw)) {
			// No line break is written, so readLine in readBleFitDriverVersion returns exactly
			// this text. Both sides use the platform default charset.
			writer.write(version);
		}
	}

	/**
	 * Reads version text from the specified directory. <br>
	 * <pre>
	 * 1. Locate a file named {qe-rble-cli-version.txt} located in the folder,
	 * and return the version as text by reading it.
	 * 2. If the file is not found, no process and return null.
	 * </pre>
	 * @param outputDirectory destination folder(json/common files)
	 * @return version text
	 * @throws IOException occurred unexpected error.
	 */
	private static String readBleFitDriverVersion(File outputDirectory) throws IOException {
		File f = new File(outputDirectory, FILE_NAME_VERSION_SCRIPT);
		if (!f.exists()) {
			return null;
		}

		// I'll make it a BufferedReader, even if there's only one line.
		try (FileInputStream fis = new FileInputStream(f);
				InputStreamReader isw = new InputStreamReader(fis);
				BufferedReader reader = new BufferedReader(isw)) {
			// Only the first line is compared. An empty file gives null, which forces extraction.
			return reader.readLine();
		}
	}
}
