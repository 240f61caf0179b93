package com.velrator.smc.ui.pgsupport.utility;

import com.velrator.cdt.managedbuild.core.rtos.IRtosInstance;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.service.serialize.Memento;
import com.velrator.smc.service.toolchain.IOption;
import com.velrator.smc.service.toolchain.IToolchainService;
import com.velrator.smc.service.toolchain.IToolchainServiceEntry;
import com.velrator.smc.tools.board.devicemigration.IDeviceChange;
import com.velrator.smc.ui.page.IConfigurationPage;
import com.velrator.smc.ui.page.IEditorPageSupport;
import com.velrator.smc.ui.pgsupport.Activator;
import com.velrator.smc.ui.pgsupport.board.ScBoard;
import com.velrator.smc.utility.ServiceReader;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URI;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;
import javax.xml.xpath.XPath;
import javax.xml.xpath.XPathConstants;
import javax.xml.xpath.XPathFactory;

import org.eclipse.core.resources.IPathVariableManager;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.ProjectScope;
import org.eclipse.core.runtime.IPath;
import org.eclipse.ui.IEditorPart;
import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * This class is used to execute global methods
 */
public class PGSupportUtils {

	protected static final String RTOS_VERSION = "Version"; //$NON-NLS-1$
	protected static final String RTOS_TYPE = "RTOSType"; //$NON-NLS-1$
	/**
	 * The memento name is built from the version, e.g. "r_bsp" + "7.52" gives "r_bsp7.52". RXC and
	 * GCCRX keep separate constants even though the values are equal.
	 */
	public static final String RXC_BSP_VERSION = "7.52"; //$NON-NLS-1$
	public static final String RXC_BSP_MEMENTO = "r_bsp" + RXC_BSP_VERSION; //$NON-NLS-1$
	public static final String GCCRX_BSP_VERSION = "7.52"; //$NON-NLS-1$
	public static final String GCCRX_BSP_MEMENTO = "r_bsp" + GCCRX_BSP_VERSION; //$NON-NLS-1$
	/**
	 * This name spells out its version instead of building it from CMT_VERSION, so both must be
	 * changed together.
	 */
	private static final String CMT_MEMENTO = "r_cmt_rx5.50"; //$NON-NLS-1$
	private static final String CMT_VERSION = "5.50"; //$NON-NLS-1$
	private static final String CCRL_BSP_VERSION = "1.80"; //$NON-NLS-1$
	private static final String CCRL_BSP_MEMENTO = "r_bsp" + CCRL_BSP_VERSION; //$NON-NLS-1$
	private static final String RISCV_BSP_VERSION = "1.22"; //$NON-NLS-1$
	private static final String RISCV_BSP_MEMENTO = "r_bsp_riscv"+ RISCV_BSP_VERSION;   //$NON-NLS-1$
	private static final String BOARD_ATTRIBUTE = "board"; //$NON-NLS-1$
	private static final String MEMENTO_OPTION = "option";
	private static final String MEMENTO_VALUE = "value";
	private static final String MEMENTO_BOARD = "board";
	private static final String AMAZONFREERTOS_PROJECT = "AmazonFreeRTOS";
	private static final String BASE_GENERATED_LOC = "SMC_GENERATED_LOC";
	private static final String WORKSPACE_LOC = "WORKSPACE_LOC";
	/**
	 * "%7B" and "%7D" are URI escapes for "{" and "}". This is "${WORKSPACE_LOC}" in a form
	 * URI.create accepts.
	 */
	private static final String WORKSPACE_LOC_VARIABLE = "$%7B"+WORKSPACE_LOC+"%7D";
	
	/**
	 * Maps RTOS instance ids to type names, and several ids share one name. convertRTOSType
	 * returns unknown ids unchanged.
	 */
	private static Map<String, String> mapRtosType = new HashMap<>();
	static {
		mapRtosType.put("com.velrator.e2s.rtos", "RI600V4");
		mapRtosType.put("com.velrator.smc.rtos.e2studio.pgRtos", "FreeRTOS");
		mapRtosType.put("com.velrator.smc.rtos.e2studio.pgGCCRtos", "FreeRTOS");
		mapRtosType.put("com.velrator.smc.rtos.e2studio.pgAmazonFreeRtos", "Amazon FreeRTOS");
		mapRtosType.put("com.velrator.smc.rtos.e2studio.pgGCCAmazonFreeRtos", "Amazon FreeRTOS");
		mapRtosType.put("com.velrator.smc.rtos.e2studio.pgAzureRtos", "AzureRTOS");
	}
	
	
	/**
	 * This method replaces the values of attribute in the .scfg file
	 * @param xml parse with this XML Document 
	 * @param targetEvaluateTag the XPath expression selecting the tags in the .scfg file. For example, targetEvaluateTag = "//cfg/module/configuration[@id=\"config.bsp.cmt.common.control\"]"
	 * @param targetTagIdValue the id of the tag to change; if empty, the first matched tag is changed
	 * @param tagAtrribute the attribute will be changed
	 * @param value the replacing value
	 */
	public static void replaceScfgContentMatchID(Document xml, String targetEvaluateTag, String targetTagIdValue, String tagAtrribute, String value) {
		if (null == xml) {
			return;
		}
		try {
			XPath xpath = XPathFactory.newInstance().newXPath();
			// An invalid XPath, or any error below, is logged and not thrown; the document is then
			// left unchanged.
			NodeList targetNodes = (NodeList) xpath.evaluate(targetEvaluateTag, xml, XPathConstants.NODESET);
			for (int idx = 0; idx < targetNodes.getLength(); idx++) {
				// At most one attribute is changed, because both branches return after the first
				// update. targetTagIdValue must not be null.
				if (targetTagIdValue.isEmpty()) {
					Node targetNode = targetNodes.item(idx).getAttributes().getNamedItem(tagAtrribute);
					targetNode.setNodeValue(value);
					return;
				} else {
					// Every matched node must carry an "id" attribute and the target attribute. A
					// missing one gives a null node, and the resulting exception is logged.
					Node targetNode = targetNodes.item(idx).getAttributes().getNamedItem("id"); //$NON-NLS-1$
					if (targetNode.getNodeValue().toString().equals(targetTagIdValue)) {
						targetNode = targetNodes.item(idx).getAttributes().getNamedItem(tagAtrribute);
						targetNode.setNodeValue(value);
						return;
					}
				}
			}
		} catch (Exception e) {
			Activator.getDefault().logException(e);
		}
		
		return;
	}
	/**
	 * Get files with extension .scfg in the given directory
	 */
	public static String[] getTargetFiles(File file) {
		if (null == file)
		{
			return null;
		}
		// Returns bare file names, not paths, and the match is case-sensitive. File.list returns
		// null when the file is not a directory or cannot be read.
		String[] files = file.list(new FilenameFilter() {
				@Override
				public boolean accept(File dir, String name) {
					return name.endsWith(".scfg"); //$NON-NLS-1$
				}
		});
		return files;				
	}
	
	/**
	 * Get Document object from given file
	 */
	public static Document getDoc(File file) {
		DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
		// Stays null when parsing fails; replaceScfgContentMatchID ignores a null document.
		Document xml = null;
		try {
			// do not resolve external entities
			dbf.setFeature("http://xml.org/sax/features/external-general-entities", false);
			dbf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			dbf.setXIncludeAware(false);
			DocumentBuilder db = dbf.newDocumentBuilder();
			xml = db.parse(file);
		} catch (Exception e) {
			Activator.getDefault().logException(e);
		}	
		return xml;
	}
	/**
	 * Write content of document object to given file
	 */
	public static boolean streamFile(Document doc, IPath filepath) {
		try {
			Transformer xformer = TransformerFactory.newInstance().newTransformer();
		    xformer.setOutputProperty(OutputKeys.ENCODING, "UTF-8");
		    xformer.setOutputProperty(OutputKeys.INDENT, "yes");
		    // The path string is used as the output system id. Any failure is logged and reported
		    // as false, so the file may be partly written.
		    xformer.transform(new DOMSource(doc), new StreamResult(filepath.toString()));
	        return true;
		} catch (Exception e) {
			Activator.getDefault().logException(e);
			return false;
		}
	}
	
	public static String getRTOSType(Map<String, Object> attributes) {
		String rtosType = "";
		// An explicit RTOSType wins over rtosInstance. rtosInstance must be an IRtosInstance, or
		// the cast throws. The result is empty when neither is set.
		if (null != attributes.get(RTOS_TYPE)) {
			rtosType = attributes.get(RTOS_TYPE).toString();
		} else if (null != attributes.get("rtosInstance")) {			
			 rtosType = convertRTOSType(((IRtosInstance) attributes.get("rtosInstance")).getId());
		}
		
		return rtosType;
	}
	
	public static String convertRTOSType(String rtosId) {
		if (null != mapRtosType.get(rtosId)) {
			return mapRtosType.get(rtosId);
		}
		
		return rtosId;
	}

	public static String convertToolchainId(String toolchainId){
		// Lowercasing uses Locale.ENGLISH so the result does not depend on the default locale.
		// Checks run in order and the first match wins; unmatched ids are returned unchanged.
		if (toolchainId.toLowerCase(Locale.ENGLISH).contains("rxc")) {
			return "RXC";
		}
		
		if (toolchainId.toLowerCase(Locale.ENGLISH).contains("gcc_rx") 
				|| toolchainId.toLowerCase(Locale.ENGLISH).contains("gccrx")) {
			return "GNURX";
		}
		
		if (toolchainId.toLowerCase(Locale.ENGLISH).contains("gcc-arm") 
				|| toolchainId.toLowerCase(Locale.ENGLISH).contains("gnuarm")) {
			return "GNUARM";
		}
		
		return toolchainId;
	}

	public static void setupFirstGeneration(IProject project) {
		ProjectScope projectScope = new ProjectScope(project);
		IPath scopePath = projectScope.getLocation();
		IPath settingPath = scopePath.append("com.velrator.smc.generationsetting.properties");
		Properties properties = new Properties();
		File settingFile = settingPath.toFile();
		// Existing settings are loaded first so that rewriting the file keeps them. A failed read
		// is only logged, and the file is then written with whatever was loaded plus
		// FirstGeneration.
		if (settingFile.exists()) {
			try(InputStream in = new FileInputStream(settingFile)) {
				properties.load(in);
			} catch (IOException e) {
				Activator.getDefault().logException(e);
			}
		}
		properties.setProperty("FirstGeneration", Boolean.toString(true));
		// Creates or overwrites the file. If the settings directory does not exist,
		// FileOutputStream fails and the error is only logged.
		try(OutputStream out = new FileOutputStream(settingFile)) {
			properties.store(out, "");
		} catch (IOException e) {
			Activator.getDefault().logException(e);
		}
	}


	/**
	 * Inserts board memento into general.
	 * @param root the root memento
	 * @param attributes smc generator attributes
	 */
	public static void insertBoardMemento(Memento root, Map<String, Object> attributes) {
		String boardValue = PGSupportUtils.getBoardKey(attributes);
		// Nothing is inserted unless the board attribute is an ScBoard.
		if (!boardValue.isEmpty()) {
			Memento general = root.getChild("general");
			if (general == null) {
				general = new Memento("general");
				general.putString("version", "2.0.0.0");
				root.putChild(general);
			}
			// Any existing board option is removed first, so general holds at most one.
			general.removeChild(MEMENTO_OPTION, MEMENTO_BOARD);
			Memento boardMemento = new Memento(MEMENTO_OPTION, MEMENTO_BOARD);
			boardMemento.putString(MEMENTO_VALUE, boardValue);
			general.putChild(boardMemento);
		}
	}
	
	/**
	 * Get board id from given attribute
	 */
	public static String getBoardId(Map<String, Object> attributes) {
		// Unlike getBoardKey, this accepts any non-null board object and returns its toString()
		// when it is not empty.
		Object board = attributes.get(BOARD_ATTRIBUTE);
		if (board instanceof ScBoard) {
			return ((ScBoard)board).getId();
		} else if (board != null && !board.toString().isEmpty()) {
			return board.toString();
		}
		return "";
	}

	/**
	 * Get board key from board
	 * 
	 * @param attributes map of attributes
	 * @return board key if attributes has a valid one, otherwise empty string
	 */
	public static String getBoardKey(Map<String, Object> attributes) {
		Object board = attributes.get(BOARD_ATTRIBUTE);
		if (board instanceof ScBoard) {
			String boardValue = ((ScBoard) board).getDisplayName();
			String boardVersion = ((ScBoard) board).getVersion();
			if (boardVersion != null && !boardVersion.isEmpty()) {
				// For example, display name "Board" with version "1.00" gives "Board (1.00)".
				// Without a version, only the display name is used.
				boardValue = String.format("%s (%s)", boardValue, boardVersion);
			}
			return boardValue;
		}
		return "";
	}

	/**
	 * change board
	 * @param editor the editor containing the board page
	 * @param attributes smc generator attributes
	 */
	public static void changeBoard(IEditorPart editor, Map<String, Object> attributes) {
		String boardValue = PGSupportUtils.getBoardKey(attributes);
		// Does nothing unless the editor supports pages and its "Device" page implements
		// IDeviceChange.
		if (!boardValue.isEmpty() && editor instanceof IEditorPageSupport) {
			IConfigurationPage boardPage = ((IEditorPageSupport) editor).getConfigurationPage("Device");
			if (boardPage instanceof IDeviceChange) {
				((IDeviceChange) boardPage).forceUpdateBoard(boardValue);
			}
		}
	}

	public static boolean isAmazonFreeRTOSProject(ISMCProject project)
	{
		ServiceReader<IToolchainService,Boolean> supportRtos = new ServiceReader<IToolchainService,Boolean>(IToolchainService.class) {

			@Override
			protected Boolean operation(IToolchainService service) {
				IToolchainServiceEntry toolchianServiceEntry = service.getServiceEntry(project);
				IOption optionRtos = toolchianServiceEntry.getActive().getToolchain().getOption("com.velrator.smc.toolchain.option.rtos");
				// True when the selected RTOS option value starts with "AmazonFreeRTOS"; a missing
				// option gives false.
				if(optionRtos != null && optionRtos.getItem(optionRtos.getSelection()).getValue().startsWith(AMAZONFREERTOS_PROJECT))
				{
					return true;
				}
				return false;
			}
		};
		return supportRtos.run();
	}

	/**
	 * Gets resolved value of "SMC_GENERATED_LOC" base path variable in project.
	 *
	 * @param project  	the {@code IProject} in workspace
	 * @return 	a resolved value of "SMC_GENERATED_LOC" base path variable in project.
	 *         if the variable doesn't exist, the default value "$%7BWORKSPACE_LOC%7D" is resolved.
	 */
	public static String getResolvedGeneratedLocInPathVariable(IProject project) {
		// resolveURI expands path variables, and the default "${WORKSPACE_LOC}" is used when
		// SMC_GENERATED_LOC is undefined. Paths.get(URI) throws unless the result is an absolute
		// file URI.
		return Paths.get(project.getPathVariableManager().resolveURI(getRawGeneratedLoc(project))).toString();
	}

	/**
	 * Gets path variable in resource project IProject.
	 *
	 * @param project 		 the {@code IProject} in workspace
	 * @param name 			 a name parameter of path variable you want to get.
	 * @param defaultValue 	 a default uri parameter value
	 * @return the URI value of the path variable, or {@code defaultValue} as URI
	 * 		   if the given variable name doesn't exist.
	 */
	private static URI getPathVariableUri(IProject project, String name, String defaultValue) {
		IPathVariableManager variableManager = project.getPathVariableManager();
		URI uriValue = variableManager.getURIValue(name);
		// URI.create throws on invalid syntax, so defaultValue must already be URI-escaped.
		if (uriValue == null)
			uriValue = URI.create(defaultValue);
		return uriValue;
	}

	/**
	 * Gets raw value of "SMC_GENERATED_LOC" base path variable in project.
	 *
	 * @param project 	the {@code IProject} in workspace
	 * @return 	a raw value of "SMC_GENERATED_LOC" base path variable in project.
	 *         if the variable doesn't exist, return default value "$%7BWORKSPACE_LOC%7D".
	 */
	private static URI getRawGeneratedLoc(IProject project) {
		return getPathVariableUri(project, PGSupportUtils.BASE_GENERATED_LOC, WORKSPACE_LOC_VARIABLE);
	}



	/**
	 * @return String The RXC BSP version.
	 */
	public static String getRXCBspVersion() {
		return RXC_BSP_VERSION;
	}

	/**
	 * @return String The RXC BSP memento.
	 */
	public static String getRXCBspMemento()  {
		return RXC_BSP_MEMENTO;
	}

	/**
	 * @return String The GCCRX BSP version.
	 */
	public static String getGCCRXBspVersion() {
		return GCCRX_BSP_VERSION;
	}

	/**
	 * @return String The GCCRX BSP memento.
	 */
	public static String getGCCRXBspMemento() {
		return GCCRX_BSP_MEMENTO;
	}

	/**
	 * @return String The CMT version.
	 */
	public static String getCMTVersion() {
		return CMT_VERSION;
	}

	/**
	 * @return String The CMT memento.
	 */
	public static String getCMTMemento() {
		return CMT_MEMENTO;
	}

	/**
	 * @return String The CCRL BSP version.
	 */
	public static String getCCRLBspVersion() {
		return CCRL_BSP_VERSION;
	}

	/**
	 * @return String The CCRL BSP memento.
	 */
	public static String getCCRLBspMemento()  {
		return CCRL_BSP_MEMENTO;
	}
	
	/**
	 * @return String The RISCV BSP version.
	 */
	public static String getRISCVBspVersion() {
		return RISCV_BSP_VERSION;
	}

	/**
	 * @return String The RISCV BSP memento.
	 */
	public static String getRISCVBspMemento()  {
		return RISCV_BSP_MEMENTO;
	}
}
