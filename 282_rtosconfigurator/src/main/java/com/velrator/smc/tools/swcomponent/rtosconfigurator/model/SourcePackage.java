/*
 * Builds an in-memory model of one source-package XML element. The constructor walks the element's
 * children once, sends each tag to a setter or an adder, and then merges the board lists of every
 * collected entry into one list without duplicates. Nested "boardsupport" elements are parsed
 * recursively into the same fields. "postscgen" builds a separate child package whose boards are
 * merged in as well. Two tags also read extra files resolved against the root path: a setting file
 * loaded as a SettingNode, and an application file whose "apps" element sets the application node.
 * Getters hand out the live collections, and the board list is computed only once, at
 * construction.
 */
package com.velrator.smc.tools.swcomponent.rtosconfigurator.model;

import com.velrator.smc.tools.swcomponent.rtosconfigurator.RTOSConfiguratorPlugin;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.component.DeviceMdf;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.model.gcc.GccSection;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.model.setting.ApplicationNode;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.model.setting.SettingNode;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.model.setting.SourceEdit;
import com.velrator.utils.xml.oss.XmlProcessorFactory;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.Collection;
import java.util.LinkedList;

import javax.xml.parsers.DocumentBuilder;

import org.eclipse.core.runtime.IPath;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

/**
 * Node Structure of a source package
 * <p> Stores SourcePack Node Configuration for model
 *
 */
public class SourcePackage {
	private String type;
	private String name;
	private String version;
	private String moduleInfo;
	private String zipSource;
	/**
	 * One entry per "dependency" element, in document order; these add nothing to the
	 * supported-board list.
	 */
	private Collection<Dependency> dependencies = new LinkedList<Dependency>();
	private String application;
	private String desc;
	private String details;
	private String function;
	private String category;
	/**
	 * Filled from both "incdir" and "additionalincdir" elements, so callers cannot tell the two
	 * kinds apart.
	 */
	private Collection<IncludeDir> incdirs = new LinkedList<IncludeDir>();
	private Collection<LinkDirectory> linkDirectory = new LinkedList<LinkDirectory>();
	private Collection<ImportDirectory> importDirectory = new LinkedList<ImportDirectory>();
	
	private MainLocation mainLocation;
	private String mdfLocation;
	/**
	 * A list despite its setter's name: each "devicemdf" element appends one entry.
	 */
	private Collection<DeviceMdf> deviceMdf = new LinkedList<DeviceMdf>();
	private Collection<PreInclude> preIncludes = new LinkedList<PreInclude>();
	/**
	 * Filled from "sections" elements; "removesections" uses the same type but goes into
	 * removeLinkerSections instead.
	 */
	private Collection<LinkerSection> linkerSections = new LinkedList<LinkerSection>();
	private Collection<StandardLibrary> standardLibraries = new LinkedList<StandardLibrary>();
	private Collection<ScfgTemplate> scfgTemplates = new LinkedList<ScfgTemplate>();
	/**
	 * Linked resources and build variables share the generic XmlNodeModel type and are kept apart
	 * only by which list they land in.
	 */
	private Collection<XmlNodeModel> linkedResources = new LinkedList<XmlNodeModel>();
	private Collection<XmlNodeModel> buildVariables = new LinkedList<XmlNodeModel>();
	private Collection<AsmIncludeDir> asmIncludeDirs = new LinkedList<AsmIncludeDir>();
	private Collection<LinkerScript> linkerScripts = new LinkedList<LinkerScript>();
	private Collection<ScfgFile> scfgCopy = new LinkedList<ScfgFile>();
	private Collection<MacroDefinition> macrodefinitions = new LinkedList<MacroDefinition>();
	private String settingFile;
	/**
	 * Stays null unless a "settingfile" element names a file that exists under the root path.
	 */
	private SettingNode settingNode;
	/**
	 * Union of the boards of every collected entry, in first-seen order with no repeats. It is
	 * built once in the constructor, so entries added later through the public adders do not
	 * change it.
	 */
	private Collection<String> supportedBoards = new LinkedList<String>();

	/**
	 * Config generation paths contribute no boards, unlike the object generation paths below.
	 */
	private Collection<ConfigGenPath> configGenPaths = new LinkedList<ConfigGenPath>();
	private Collection<ObjectGenPath> objectGenPaths = new LinkedList<ObjectGenPath>();
	/**
	 * Set by an "apps" element or by an application file's "apps" element; whichever is processed
	 * last replaces the earlier one.
	 */
	private ApplicationNode appNode;
	
	/**
	 * Holds both "option" and "additionaloption" elements in one list, in document order.
	 */
	private Collection<Option> options = new LinkedList<Option>();
	private Collection<ExcludeBuildPath> excludeBuildPaths = new LinkedList<ExcludeBuildPath>();
	private Collection<GccSection> gccSections = new LinkedList<GccSection>();
	private Collection<BdfExtension> bdfExtensions = new LinkedList<BdfExtension>();
	private Collection<OpenFile> openFiles = new LinkedList<OpenFile>();
	private String appFile;
	private Collection<SourceEdit> sourceEdits = new LinkedList<SourceEdit>();
	private Collection<DeleteFile> deleteFiles = new LinkedList<DeleteFile>();
	/**
	 * A full nested package built from a "postscgen" element; null when none is present.
	 */
	private SourcePackage postSCGen;
	/**
	 * Defaults to false, and stays false unless an "isstatic" element's text parses as true.
	 */
	private boolean isStatic = false;
	private Collection<ResourceFilter> resourceFilters = new LinkedList<ResourceFilter>();
	private Collection<LibraryComponent> libComponents = new LinkedList<LibraryComponent>();
	private Collection<LinkerSection> removeLinkerSections = new LinkedList<LinkerSection>();

	/**
	 * Constructor to get SourcePackage and its Structure <p>
	 * 
	 * @param rtosRoot - Root Directory
	 * @param node - Root Node
	 * 
	 */
	public SourcePackage(IPath rtosRoot, Element node) {
		// parse document tree
		parse(rtosRoot, node);
		// Must run after parse, because it reads the collections that parse fills. Any nested
		// postscgen package has already computed its own board list in its own constructor.
		collectSupportedBoards();
	}
	
	/**
	 * Collect the supported boards of all the SourcePack's Elements
	 * 
	 */
	private void collectSupportedBoards() {
		// The collections are visited in a fixed order, and that order decides the order of the
		// result. For example, with assembler include dirs giving [B, C] and include dirs giving
		// [A, B], the result is [B, C, A], because assembler dirs are visited first and B is not
		// added twice.
		for (AsmIncludeDir node : asmIncludeDirs) {
			addSupportedBoard(node.getBoards());
		}
		for (ImportDirectory node : importDirectory) {
			addSupportedBoard(node.getBoards());
		}
		for (IncludeDir node : incdirs) {
			addSupportedBoard(node.getBoards());
		}
		for (LinkDirectory node : linkDirectory) {
			addSupportedBoard(node.getBoards());
		}
		for (LinkerScript node : linkerScripts) {
			addSupportedBoard(node.getBoards());
		}
		for (LinkerSection node : linkerSections) {
			addSupportedBoard(node.getBoards());
		}
		for (MacroDefinition node : macrodefinitions) {
			addSupportedBoard(node.getBoards());
		}
		for (PreInclude node : preIncludes) {
			addSupportedBoard(node.getBoards());
		}
		for (ScfgFile node : scfgCopy) {
			addSupportedBoard(node.getBoards());
		}
		for (ScfgTemplate node : scfgTemplates) {
			addSupportedBoard(node.getBoards());
		}
		for (StandardLibrary node : standardLibraries) {
			addSupportedBoard(node.getBoards());
		}
		for (XmlNodeModel node : linkedResources) {
			addSupportedBoard(node.getBoards());
		}
		for (XmlNodeModel node : buildVariables) {
			addSupportedBoard(node.getBoards());
		}
		// The application node gathers its own boards through its collect method. The null check
		// covers packages with neither an "apps" element nor an application file.
		if(appNode != null) {
			addSupportedBoard(appNode.collectSupportedBoards());
		}
		
        for(Option node : options) {
        	addSupportedBoard(node.getBoards());
        }
        
        for(ExcludeBuildPath node : excludeBuildPaths) {
        	addSupportedBoard(node.getBoards());
        }
        
        for(GccSection node : gccSections) {
        	addSupportedBoard(node.getBoards());
        }
        
        for(BdfExtension node : bdfExtensions) {
        	addSupportedBoard(node.getBoards());
        }
        
        for(OpenFile node : openFiles) {
        	addSupportedBoard(node.getBoards());
        }
        
        for(SourceEdit node : sourceEdits) {
        	addSupportedBoard(node.getBoards());
        }
        
        for(DeleteFile node : deleteFiles) {
        	addSupportedBoard(node.getBoards());
        }
        
        for(DeviceMdf node : deviceMdf) {
        	addSupportedBoard(node.getBoards());
        }
        
        for(ObjectGenPath node : objectGenPaths) {
        	addSupportedBoard(node.getBoards());
        }
        // Reuses the board list the nested package computed when it was built.
        if(postSCGen !=null)
        	addSupportedBoard(postSCGen.getSupportedBoards());
        
        for(ResourceFilter node : resourceFilters) {
        	addSupportedBoard(node.getBoards());
        }
        for(LibraryComponent node : libComponents) {
        	addSupportedBoard(node.getBoards());
        }
        for(LinkerSection node : removeLinkerSections) {
        	addSupportedBoard(node.getBoards());
        }
	}

	/**
	 * Parse SourcePack Xml Tree <p>
	 * 
	 * @param rtosRoot - Root Directory
	 * @param node - Root Node
	 * 
	 */
	private void parse(IPath rtosRoot, Element node) {
		// Only direct children are examined here; deeper levels are reached only through
		// "boardsupport" recursion or the element-specific constructors. Text and comment nodes
		// fail the element check and are skipped.
		NodeList children = node.getChildNodes();
		for (int i = 0; i < children.getLength(); i++) {
			Node childNode = children.item(i);

			String elemName = "";
			if (childNode.getNodeType() == Node.ELEMENT_NODE) {
				Element e = (Element) childNode;
				elemName = e.getTagName();
				// The string switch compares tag names exactly, so a tag differing only in case
				// falls to the default branch. Single-value tags overwrite on repeat (last one
				// wins), while list tags append.
				switch (elemName) {
				case "type":
					this.setType(e.getTextContent());
					break;
				case "name":
					this.setName(e.getTextContent());
					break;
				case "version":
					this.setVersion(e.getTextContent());
					break;
				case "moduleinfo":
					this.setModuleInfo(e.getTextContent());
					break;
				case "zipsource":
					this.setZipSource(e.getTextContent());
					break;
				case "dependency":
					// Uses a static factory rather than a constructor, unlike most list entries
					// here.
					this.addDependency(Dependency.parseDependency(e));
					break;
				case "application":
					this.setApplication(e.getTextContent());
					break;
				case "category":
					this.setCategory(e.getTextContent());
					break;
				case "desc":
					this.setDesc(e.getTextContent());
					break;
				case "details":
					this.setDetail(e.getTextContent());
					break;
				case "function":
					this.setFunction(e.getTextContent());
					break;
				case "incdir":
					this.addIncdir(new IncludeDir(e));
					break;
				case "linkdir":
					this.addLinkDir(new LinkDirectory(e));
					break;
				case "impdir":
					this.addImportDir(new ImportDirectory(e));
					break;
				case "mainloc":
					// A repeated "mainloc" replaces the earlier location.
					this.setMainLocation(MainLocation.parseMainLoc(e));
					break;
				case "mdf":
					this.setmdfLocation(e.getTextContent());
					break;
				case "devicemdf":
					// Appends, so every "devicemdf" element is kept.
					this.setdeviceMdf(new DeviceMdf(e));
					break;
				case "preinc":
					this.addPreInclude(new PreInclude(e));
					break;
				case "sections":
					this.addLinkerSection(new LinkerSection(e));
					break;
				case "removesections":
					// Stored apart from the ordinary "sections" list, although both hold
					// LinkerSection objects.
					this.addRemoveLinkerSection(new LinkerSection(e));
					break;
				case "standardlibrary":
					this.addStandardLibrary(new StandardLibrary(e));
					break;
				case "linkedresource":
					this.addLinkedResource(new XmlNodeModel(e));
					break;
				case "buildvariable":
					this.addBuildVariable(new XmlNodeModel(e));
					break;
				// Recursion writes into this same object. Tags inside a board-support block merge
				// with the outer ones, and a scalar tag there overwrites any earlier value.
				// Nesting may go to any depth.
				case "boardsupport":
					this.parse(rtosRoot, e);
					break;
				case "asmincdir":
					this.addASMIncludeDirs(new AsmIncludeDir(e));
					break;
				case "linkerscript":
					this.addLinkerScript(new LinkerScript(e));
					break;
				case "scfgfilecopy":
					this.addScfgFile(new ScfgFile(e));
					break;
				case "scfgtemplate":
					this.addScfgTemplate(new ScfgTemplate(e));
					break;
				case "macrodefinition":
					this.addMacroDefinition(new MacroDefinition(e));
					break;
				// The file is loaded immediately, while the element is being visited. Another
				// "settingfile" element later in the document replaces the name and, if its file
				// exists, the loaded node.
				case "settingfile":
					this.setSettingFile(e.getTextContent());
					this.parseSettingModel(rtosRoot);					
					break;
				case "configgenpath":
					this.addConfigGenPath(new ConfigGenPath(e));
					break;
				case "objectgenpath":
					this.addObjectGenPath(new ObjectGenPath(e));
					break;
				case "apps":
					// Replaces any application node set earlier, including one read from an
					// application file.
					this.setAppNode(new ApplicationNode(e));
					break;
				case "option":
					this.addOption(new Option(e));
					break;
				case "additionaloption":
					// Treated exactly like "option"; both go into the same list.
					this.addOption(new Option(e));
					break;
				case "excludebuild":
					this.addExcludePath(new ExcludeBuildPath(e));
					break;
				case "gccsection":
					this.addGccSection(new GccSection(e));
					break;
				case "bdfextension":
					this.addBdfExtension(new BdfExtension(e));
					break;
				case "openfile":
					this.addOpenFile(new OpenFile(e));
					break;
				// Reading the file may replace an application node set by an earlier "apps"
				// element. An "apps" element later in the document would replace it again, so
				// document order decides the result.
				case "applicationfile":
					this.setAppFile(e.getTextContent());
					this.parseAppFileModel(rtosRoot);
					break;
				case "sourceedit":
					this.addSourceEditor(new SourceEdit(e));
					break;	
				case "additionalincdir":
					// Shares the include-dir list with "incdir".
					this.addIncdir(new IncludeDir(e));
					break;
				case "deletefile":
					this.addDeleteFile(new DeleteFile(e));
					break;	
				case "postscgen":
					// Builds a complete package from this element with the same root path. It runs
					// its own parse and board collection, so it may contain its own "postscgen" in
					// turn.
					this.setPostSCGen(new SourcePackage(rtosRoot,e));
					break;	
				case "isstatic":
					// Boolean.parseBoolean yields true only for "true" in any letter case; any
					// other text, including surrounding whitespace, gives false.
					this.setIsStatic(e.getTextContent());
					break;	
				case "resourcefilter":
					this.addResourceFilter(new ResourceFilter(e));
					break;
				case "component":
					this.addLibComponent(new LibraryComponent(e));
					break;
				// Unknown tags are ignored silently, so a misspelled tag simply produces no data.
				default:
					break;
				}
			}
		}
	}

	/**
	 * 
	 * @return ApplicationNode
	 * 
	 */
	public ApplicationNode getAppNode() {
		return this.appNode;
	}
	private void setAppNode(ApplicationNode appNode) {
		this.appNode = appNode;
	}
	private void addConfigGenPath(ConfigGenPath configGenPath) {
		this.configGenPaths.add(configGenPath);
	}
	public Collection<ConfigGenPath> getConfigGenPaths() {
		return this.configGenPaths;
	}
	private void addObjectGenPath(ObjectGenPath objectGenPath) {
		this.objectGenPaths.add(objectGenPath);
	}

	public Collection<ObjectGenPath> getObjectGenPaths() {
		return this.objectGenPaths;
	}

	public String getType() {
		return this.type;
	}

	private void setType(String type) {
		this.type = type;
	}

	public String getName() {
		return this.name;
	}

	/**
	 * Stores the name, mapping "FreeRTOSKernel" (any case) to "FreeRTOS"
	 *
	 */
	private void setName(String name) {
		if (name.equalsIgnoreCase("FreeRTOSKernel")) {
			this.name = "FreeRTOS";
		} else
			this.name = name;
	}

	public String getVersion() {
		return this.version;
	}

	private void setVersion(String version) {
		this.version = version;
	}

	public String getModuleInfo() {
		return this.moduleInfo;
	}

	private void setModuleInfo(String moduleInfo) {
		this.moduleInfo = moduleInfo;
	}

	public String getZipSource() {
		return this.zipSource;
	}

	private void setZipSource(String zipSource) {
		this.zipSource = zipSource;
	}

	public Collection<Dependency> getDependencies() {
		return this.dependencies;
	}

	private void addDependency(Dependency dependency) {
		this.dependencies.add(dependency);
	}

	public String getApplication() {
		return this.application;
	}

	private void setApplication(String application) {
		this.application = application;
	}

	public String getDesc() {
		return this.desc;
	}

	private void setDesc(String desc) {
		this.desc = desc;
	}

	public String getDetail() {
		return this.details;
	}

	private void setDetail(String detail) {
		this.details = detail;
	}

	public String getFunction() {
		return this.function;
	}

	private void setFunction(String function) {
		this.function = function;
	}

	public Collection<IncludeDir> getIncdirs() {
		return this.incdirs;
	}

	private void addIncdir(IncludeDir incdir) {
		this.incdirs.add(incdir);
	}
	
	private void addLinkDir(LinkDirectory linkDir) {
		this.linkDirectory.add(linkDir);
	}
	
	public Collection<LinkDirectory> getLinkDir() {
		return this.linkDirectory;
	}
	
	private void addImportDir(ImportDirectory linkDir) {
		this.importDirectory.add(linkDir);
	}
	
	public Collection<ImportDirectory> getImportDir() {
		return this.importDirectory;
	}
	
	public MainLocation getMainLocation() {
		return this.mainLocation;
	}

	private void setMainLocation(MainLocation mainLocation) {
		this.mainLocation = mainLocation;
	}

	public String getmdfLocation() {
		return this.mdfLocation;
	}

	private void setmdfLocation(String mdfLoc) {
		this.mdfLocation = mdfLoc;
	}

	public Collection<DeviceMdf> getdeviceMdf() {
		return this.deviceMdf;
	}

	/**
	 * Appends instead of replacing, despite the "set" name.
	 */
	private void setdeviceMdf(DeviceMdf deviceMdf) {
		this.deviceMdf.add(deviceMdf);
	}
	
	public Collection<PreInclude> getPreInclude() {
		return this.preIncludes;
	}

	private void addPreInclude(PreInclude preInclude) {
		this.preIncludes.add(preInclude);
	}
	
	public Collection<LinkerSection> getLinkerSections() {
		return this.linkerSections;
	}

	private void addLinkerSection(LinkerSection linkerSection) {
		this.linkerSections.add(linkerSection);
	}

	public Collection<StandardLibrary> getStandardLibraries() {
		return this.standardLibraries;
	}

	private void addStandardLibrary(StandardLibrary standardLibrary) {
		this.standardLibraries.add(standardLibrary);
	}

	public Collection<ScfgTemplate> getScfgTemplate() {
		return this.scfgTemplates;
	}

	private void addScfgTemplate(ScfgTemplate template) {
		this.scfgTemplates.add(template);
	}

	public Collection<XmlNodeModel> getLinkedResources() {
		return this.linkedResources;
	}

	private void addLinkedResource(XmlNodeModel linkedResource) {
		this.linkedResources.add(linkedResource);
	}

	public Collection<XmlNodeModel> getBuildVariables() {
		return this.buildVariables;
	}

	private void addBuildVariable(XmlNodeModel buildVariable) {
		this.buildVariables.add(buildVariable);
	}

	public Collection<AsmIncludeDir> getASMIncludeDirs() {
		return this.asmIncludeDirs;
	}

	public void addASMIncludeDirs(AsmIncludeDir dir) {
		this.asmIncludeDirs.add(dir);
	}

	public void addLinkerScript(LinkerScript linker) {
		this.linkerScripts.add(linker);
	}

	public Collection<LinkerScript> getLinkerScripts() {
		return this.linkerScripts;
	}

	public Collection<ScfgFile> getScfgFile() {
		return this.scfgCopy;
	}

	private void addScfgFile(ScfgFile file) {
		this.scfgCopy.add(file);
	}
	private void addMacroDefinition(MacroDefinition macrodef){
		this.macrodefinitions.add(macrodef);
	}
	
	public Collection<MacroDefinition> getMacroDefinition(){
		return this.macrodefinitions;
	}	
	
	public String getSettingFile() {
		return this.settingFile;
	}
	private void setSettingFile(String settingFile) {
		this.settingFile = settingFile;
	}		
	public SettingNode getSettingNode () {
		return this.settingNode;
	}
	private void parseSettingModel(IPath rtosRoot) {
		// The file name is resolved against the root path. A missing file leaves settingNode at
		// its earlier value rather than clearing it.
		if(this.settingFile != null) {
			File xmlFile = rtosRoot.append(this.settingFile).toFile();
			if(xmlFile.exists()) {
				this.settingNode = SettingNode.load(xmlFile);
			}
		}
	}
	private void addSupportedBoard(Collection<String> boards) {
		// Uses a linear contains on a linked list, so merging costs about boards-in times
		// boards-held. Insertion order of first occurrences is kept.
		for(String board : boards) {
			if(!supportedBoards.contains(board)) {
				this.supportedBoards.add(board);
			}
		}
	}
	/**
	 * Returns the live list, so callers' changes affect this package.
	 */
	public Collection<String> getSupportedBoards() {
		return this.supportedBoards;
	}

	private void setCategory(String category) {
		this.category = category;
	}
	
	public String getCategory() {
		return this.category;
	}
	
	private void addOption(Option option) {
		this.options.add(option);
	}
	public Collection<Option> getOptions() {
		return this.options;
	}
 
	public Collection<ExcludeBuildPath> getExcludePaths(){
		return this.excludeBuildPaths;
	}
	private void addExcludePath(ExcludeBuildPath excludePath) {
		this.excludeBuildPaths.add(excludePath);
	}
	
	private void addGccSection(GccSection gccSection) {
		this.gccSections.add(gccSection);
	}
	public Collection<GccSection> getGccSections(){
		return this.gccSections;
	}
	
	public Collection<BdfExtension> getBdfExtensions(){
		return this.bdfExtensions;
	}
	public void addBdfExtension(BdfExtension bdfExtension) {
		this.bdfExtensions.add(bdfExtension);
	}
	
	public Collection<OpenFile> getOpenFiles(){
		return this.openFiles;
	}
	public void addOpenFile(OpenFile openFile) {
		this.openFiles.add(openFile);
	}
	public String getAppFile() {
		return this.appFile;
	}
	private void setAppFile(String appFile) {
		this.appFile = appFile;
	}	
	private void parseAppFileModel(IPath rtosRoot) {
		// This is reached only right after setAppFile, but the null check also guards against a
		// missing name. A missing file is skipped without logging.
		if(this.appFile == null) {
			return;
		}
		File xmlFile = rtosRoot.append(this.appFile).toFile();
		if(!xmlFile.exists()) {
            return ;			
		}
		// Try-with-resources closes the reader and its underlying file stream on every path.
		// Decoding is fixed to UTF-8, because a character stream given to InputSource overrides
		// the XML declaration's encoding.
		try (Reader inputStreamReader = new InputStreamReader(new FileInputStream(xmlFile), StandardCharsets.UTF_8)) {

            DocumentBuilder docBuilder = XmlProcessorFactory.createDocumentBuilderIgnoringDOCTYPE();
            InputSource is = new InputSource(inputStreamReader);
			Document doc = docBuilder.parse(is);
            // Only direct children of the root element are scanned. If several "apps" elements are
            // present, the last one wins.
            NodeList element = doc.getDocumentElement().getChildNodes();

            for (int i = 0; i < element.getLength(); i++) {
                Node childNode = element.item(i);
                String elemName = "";
                if (childNode.getNodeType() == Node.ELEMENT_NODE) {
                    Element e = (Element) childNode;
                    elemName = e.getTagName();
                    switch (elemName) {
                    case "apps":
                    	this.setAppNode(new ApplicationNode(e));
                    	break;
                    default:
                    	break;
                    }
                }
            }
        } catch (Exception e) {
            // Any read, parse or model error is logged and swallowed, so construction of the
            // package continues. An application node already set before the failure is kept.
            RTOSConfiguratorPlugin.logException(e);
        }		
	}
	public Collection<SourceEdit> getSourceEditor(){
		return this.sourceEdits;
	}
	private void addSourceEditor(SourceEdit sourceEdit) {
		this.sourceEdits.add(sourceEdit);
	}
	
	public Collection<DeleteFile> getDeleteFiles(){
		return this.deleteFiles;
	}
	private void addDeleteFile(DeleteFile deleteFile) {
		this.deleteFiles.add(deleteFile);
	}
	
	public SourcePackage getPostSCGen() {
		return postSCGen;
	}

	private void setPostSCGen(SourcePackage postSCGen) {
		this.postSCGen = postSCGen;
	}
	private void setIsStatic(String isStatic) {
		// Repeated "isstatic" elements overwrite each other; only the last one counts.
		this.isStatic = Boolean.parseBoolean(isStatic);
	}
	
	public boolean getIsStatic() {
		return this.isStatic;
	}
	
	private void addResourceFilter(ResourceFilter resourceFilter) {
		this.resourceFilters.add(resourceFilter);
	}
	
	
	/**
	 * Returns the live list; resource filters also contribute to the supported boards.
	 */
	public Collection<ResourceFilter> getResourceFilter(){
		return this.resourceFilters;
	}
	
	private void addLibComponent(LibraryComponent component) {
		this.libComponents.add(component);
	}
	
	
	/**
	 * Filled from "component" elements; each entry's boards are merged into the supported-board
	 * list.
	 */
	public Collection<LibraryComponent> getLibComponents(){
		return this.libComponents;
	}
	private void addRemoveLinkerSection(LinkerSection removeSection) {
		this.removeLinkerSections.add(removeSection);
	}
	/**
	 * Returns the live list of sections from "removesections" elements, kept separate from
	 * getLinkerSections.
	 */
	public Collection<LinkerSection> getRemoveLinkerSections() {
		return this.removeLinkerSections;
	}
	
}
