/*
 * Edits the GNU linker scripts of a CDT managed-build project through the Xtext linker-script
 * model. Each public edit collects the script named by each build configuration's linker-script
 * option, reloads it from disk, and changes every matching output section or memory region. It
 * then saves the script back. A file that fails to load or has parse errors is skipped. Subclasses
 * decide how sections are created and updated, and createToolchain picks the subclass from the
 * active toolchain id. One static resource set, built once, is shared by all instances.
 */
package com.velrator.smc.tools.swcomponent.cdtsupport.gccsection;

import com.google.inject.Injector;
import com.velrator.cdt.managedbuild.core.utils.MBSOptionUtils;
import com.velrator.smc.tools.swcomponent.cdtsupport.LogUtils;

import java.io.IOException;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.eclipse.cdt.core.CCorePlugin;
import org.eclipse.cdt.core.cdtvariables.ICdtVariableManager;
import org.eclipse.cdt.core.settings.model.ICConfigurationDescription;
import org.eclipse.cdt.linkerscript.LinkerScriptStandaloneSetup;
import org.eclipse.cdt.linkerscript.linkerScript.Assignment;
import org.eclipse.cdt.linkerscript.linkerScript.InputSection;
import org.eclipse.cdt.linkerscript.linkerScript.InputSectionWild;
import org.eclipse.cdt.linkerscript.linkerScript.LNumberLiteral;
import org.eclipse.cdt.linkerscript.linkerScript.LVariable;
import org.eclipse.cdt.linkerscript.linkerScript.LinkerScript;
import org.eclipse.cdt.linkerscript.linkerScript.LinkerScriptFactory;
import org.eclipse.cdt.linkerscript.linkerScript.Memory;
import org.eclipse.cdt.linkerscript.linkerScript.OutputSection;
import org.eclipse.cdt.linkerscript.linkerScript.OutputSectionCommand;
import org.eclipse.cdt.linkerscript.linkerScript.SectionsCommand;
import org.eclipse.cdt.linkerscript.linkerScript.Statement;
import org.eclipse.cdt.linkerscript.linkerScript.StatementAssignment;
import org.eclipse.cdt.linkerscript.linkerScript.StatementInputSection;
import org.eclipse.cdt.linkerscript.linkerScript.Wildcard;
import org.eclipse.cdt.linkerscript.util.LinkerScriptModelUtils;
import org.eclipse.cdt.managedbuilder.core.BuildException;
import org.eclipse.cdt.managedbuilder.core.IConfiguration;
import org.eclipse.cdt.managedbuilder.core.IManagedBuildInfo;
import org.eclipse.cdt.managedbuilder.core.IManagedProject;
import org.eclipse.cdt.managedbuilder.core.IOption;
import org.eclipse.cdt.managedbuilder.core.ManagedBuildManager;
import org.eclipse.core.resources.IProject;
import org.eclipse.emf.common.util.URI;
import org.eclipse.xtext.EcoreUtil2;
import org.eclipse.xtext.resource.XtextResource;
import org.eclipse.xtext.resource.XtextResourceSet;

/**
 * 抽象GCC工具链类<br>
 * 管理GCC工具链上共性的的操作
 */
public abstract class AbstractGCCToolchain{
	/**
	 * Linker script工厂
	 */
	private LinkerScriptFactory factory;
	/**
	 * Linker script resource set
	 */
	private static XtextResourceSet resourceSet;
	static {
		// Initialize the linker script model
		Injector injector = (new LinkerScriptStandaloneSetup()).createInjectorAndDoEMFRegistration();
		// Creating the injector performs the EMF registration for the linker-script language, so
		// this resource set can parse script files. The set is static and shared by every
		// instance, so a resource loaded for one call stays cached in it for later calls.
		resourceSet = injector.getInstance(XtextResourceSet.class);
	}
	/**
	 * 当前工程
	 */
	private IProject project;
	/**
	 * 空字符串
	 */
	private static final String STREMPTY = "";

	/**
	 * 构造函数
	 */
	protected AbstractGCCToolchain(IProject project) {
		super();
		factory = LinkerScriptFactory.eINSTANCE;
		this.project = project;
	}

	/**
	 * 删除Section<br>
	 * （Section Start/End地址保持不变）
	 *
	 * @param secName
	 *            需要删除的Section名称
	 */
	public void removeSection(String secName, boolean exactly) {
		// 如果Section名称不为空，则删除
		if (!STREMPTY.equalsIgnoreCase(secName)) {
			// An empty name is skipped because, with partial matching, every section name contains
			// the empty string and every output section would be deleted.
			removeOutputSection(secName, exactly);
		}
	}

	/**
	 * 增加Section<br>
	 * （Section Start/End地址保持不变）
	 *
	 * @param section
	 *            需要增加的Section
	 */
	public void addSection(LinkerOutputSection section) {
		addOutputSection(section);
	}

	/**
	 * 获取Linker script工厂<br>
	 *
	 * @return Linker script工厂
	 */
	public final LinkerScriptFactory getFactory() {
		return factory;
	}

	/**
	 * 新建Output Section
	 *
	 * @param section
	 *            Output Section
	 */
	private void addOutputSection(LinkerOutputSection section) {
		// 遍历ld文件
		for (XtextResource resource : getLinkerResources()) {
			// Every edit method follows the same cycle: reload from disk, get the root, change the
			// model, then save. The save runs even when nothing matched.
			if (loadResource(resource)) {
				try {
					LinkerScript linkerScript = LinkerScriptModelUtils
							.getOrCreateLinkerScript(resource);

					// 全名称匹配方式，获取当前section
					final List<OutputSection> matchingSections = getFullMatchedOutputSections(
							linkerScript, section.getName());

					// 创建新的Output Section
					if (matchingSections.isEmpty()) {
						// Whether to create or update depends on an exact name match. For example,
						// adding ".data" when the script already has ".data" updates that section,
						// while ".data2" matches nothing and a new section is created.
						createOutputSection(linkerScript, section);
					} else { // 更新当前的Output Section
						updateOutputSection(linkerScript, matchingSections,
								section);
					}
					resource.save(Collections.emptyMap());
				} catch (IOException e) {
					// An IOException is logged and the loop continues with the next script file,
					// so one failing file does not stop the others.
					LogUtils.logException(e);
				}
			}
		}
	}

	/**
	 * 更新Memory start/length
	 *
	 * @param memName
	 *            Memory名称
	 * @param orgAddr
	 *            Memory start（对应更改linker.ld中内存配置）
	 */
	public void updateMemory(String memName, String orgAddr) {
		// 遍历ld文件
		for (XtextResource resource : getLinkerResources()) {
			if (loadResource(resource)) {
				try {
					LinkerScript linkerScript = LinkerScriptModelUtils
							.getOrCreateLinkerScript(resource);
					List<Memory> memories = LinkerScriptModelUtils
							.getAllMemories(linkerScript);
					for (Memory mem : memories) {
						// Region names are compared case-insensitively, so "RAM" matches "ram",
						// and every matching region in the file is updated.
						if (mem.getName().equalsIgnoreCase(memName)) {
							// 更新Memory节点“start & length”字段
							updateMemoryOriginAndLength(orgAddr, mem);
						}
					}
					resource.save(Collections.emptyMap());
				} catch (IOException e) {
					LogUtils.logException(e);
				}
			}
		}
	}

	/**
	 * 更新Memory start/length
	 *
	 * @param orgAddr
	 *            Memory start（对应更改linker.ld中内存配置）
	 * @param mem
	 *            Memory节点
	 */
	private void updateMemoryOriginAndLength(String orgAddr, Memory mem) {
		// 更新Origin
		LNumberLiteral lAddress = getFactory().createLNumberLiteral();
		try {
			// Memory 节点“orign”字段
			Long longNewOrigin = Long.decode(orgAddr);
			lAddress.setValue(longNewOrigin);
			// Only an origin written as a number literal is changed; an origin given as an
			// expression is left as it is.
			if (mem.getOrigin() instanceof LNumberLiteral) { 
				LNumberLiteral lOldOrigin = (LNumberLiteral) mem.getOrigin();
				// 如果lOldOrigin为空，或者origin值更改，更新Origin
				// 地址没有改变，则不需要计算Length

				// Memory 节点“length”字段
				if (lOldOrigin.getValue() != longNewOrigin) {
					// The length is recomputed so the region's end stays fixed. For example,
					// origin 0x1000 with length 0x3000 ends at 0x4000; moving the origin to 0x2000
					// gives length 0x4000 - 0x2000 = 0x2000. The cast requires the length to be a
					// number literal as well.
					LNumberLiteral lOldLength = (LNumberLiteral) mem.getLength();
					Long longEndAddr = lOldOrigin.getValue() + lOldLength.getValue();
					Long longNewLength = longEndAddr - longNewOrigin;
					LNumberLiteral lNewLength = getFactory()
							.createLNumberLiteral();
					lNewLength.setValue(longNewLength);

					// 更新Memory头部“orign”字段
					mem.setOrigin(lAddress);

					// 更新Memory头部“length”字段
					mem.setLength(lNewLength);
				}
			}
		} catch (NumberFormatException e) {
			LogUtils.logException(e);
		}
	}

	/**
	 * 替换Section成员中语句
	 *
	 * @param sectName
	 *            Section的名称
	 * @param statement
	 *            需要修改的Statement
	 * @param index
	 *            替换statement的索引值
	 */
	public void replaceSectionStatement(String sectName, Statement statement, int index) {
		// 遍历ld文件
		for (XtextResource resource : getLinkerResources()) {
			if (loadResource(resource)) {
				try {
					LinkerScript linkerScript = LinkerScriptModelUtils.getOrCreateLinkerScript(resource);
					// 全名称匹配方式，获取当前section
					final List<OutputSection> matchingSections = getFullMatchedOutputSections(linkerScript, sectName);
					// When no section has this exact name, the model is unchanged, but the file is
					// still saved below.
					if (!matchingSections.isEmpty()) {

						// 修改当前的Section语句
						replaceStatement(matchingSections, statement, index);
					}
					resource.save(Collections.emptyMap());
				} catch (IOException e) {
					LogUtils.logException(e);
				}
			}
		}
	}

	/**
	 * 新建Section成员的语句
	 *
	 * @param sectName
	 *            Section的名称
	 * @param statement
	 *            需要增加的Statement
	 * @param index
	 *            增加statement的索引值
	 */
	public void insertSectionStatement(String sectName, Statement statement, int index) {
		// 遍历ld文件
		for (XtextResource resource : getLinkerResources()) {
			if (loadResource(resource)) {
				try {
					LinkerScript linkerScript = LinkerScriptModelUtils.getOrCreateLinkerScript(resource);
					// 全名称匹配方式，获取当前section
					final List<OutputSection> matchingSections = getFullMatchedOutputSections(linkerScript, sectName);
					if (!matchingSections.isEmpty()) {

						// 添加当前的Section语句
						insertStatement(matchingSections, statement, index);
					}
					resource.save(Collections.emptyMap());
				} catch (IOException e) {
					LogUtils.logException(e);
				}
			}
		}
	}

	/**
	 * 删除Section头部VMA语句
	 *
	 * @param sectName
	 *            Section的名称
	 */
	public void removeOutputSectionVMA(String sectName) {
		// 遍历ld文件
		for (XtextResource resource : getLinkerResources()) {
			if (loadResource(resource)) {
				try {
					LinkerScript linkerScript = LinkerScriptModelUtils.getOrCreateLinkerScript(resource);
					// 全名称匹配方式，获取当前section
					final List<OutputSection> matchingSections = getFullMatchedOutputSections(linkerScript, sectName);
					if (!matchingSections.isEmpty()) {

						// 修改当前的outputSection语句
						for (OutputSection outputSection : matchingSections) {
							if (outputSection.getAddress() != null) {
								outputSection.setAddress(null);
							}
						}
					}
					resource.save(Collections.emptyMap());
				} catch (IOException e) {
					LogUtils.logException(e);
				}
			}
		}
	}

	/**
	 * 替换语句
	 *
	 * @param sections
	 *            Section
	 * @param statement
	 *            需要修改的Statement
	 * @param index
	 *            替换statement的索引值
	 */
	private void replaceStatement(List<OutputSection> sections,
			Statement statement, int index) {
		for (OutputSection outSec : sections) {
			// 删除原有节点，增加新节点
			if (outSec.getStatements().remove(index) != null) {
				// A statement that already has a container is copied, because adding it to an EMF
				// containment list would move it out of its current parent. With several matching
				// sections, the first receives the statement itself if it was free, and the rest
				// get copies because by then it is contained.
				outSec.getStatements().add(index, statement.eContainer() == null ? statement : EcoreUtil2.copy(statement));
			}
		}
	}

	/**
	 * 插入语句
	 *
	 * @param sections
	 *            Section
	 * @param statement
	 *            需要修改的Statement
	 * @param index
	 *            增加statement的索引值
	 */
	private void insertStatement(final List<OutputSection> sections,
			final Statement statement, int index) {
		Statement sm;
		boolean isSameStatement = true;
		// 如果增加的索引值，超过了原有语句的长度，增加在最后
		for (OutputSection outSec : sections) {
			// 修改如果索引值-1，或者不是添加到最后一个位置
			if (index < outSec.getStatements().size() && index != -1) {
				sm = outSec.getStatements().get(index);
				isSameStatement = isSameStatement(sm, statement);
				if (!isSameStatement) {
					// add(index, ...) shifts the existing statement at index and all after it one
					// place later.
					outSec.getStatements().add(index, statement.eContainer() == null ? statement : EcoreUtil2.copy(statement));
				}
			} else if (outSec.getStatements().isEmpty()) {
				// 没有已有语句，直接增加
				outSec.getStatements().add(statement.eContainer() == null ? statement : EcoreUtil2.copy(statement));
			} else {
				// 获取outputsection最后一个statement
				sm = outSec.getStatements().get(outSec.getStatements().size() - 1);
				isSameStatement = isSameStatement(sm, statement);
				// 如果不是相同的语句，增加statement
				if (!isSameStatement) {
					outSec.getStatements().add(statement.eContainer() == null ? statement : EcoreUtil2.copy(statement));
				}
			}
		}
	}

	/**
	 * 比较语句
	 *
	 * @param orgStatement
	 *            语句1
	 * @param desStatement
	 *            语句2
	 */
	private boolean isSameStatement(final Statement orgStatement,
			final Statement desStatement) {
		// Only assignments are compared, and by name alone, so "_end = ." and "_end = 0x100" count
		// as the same. Any other kind of statement never matches, so inserting it is never
		// skipped.
		if (orgStatement instanceof StatementAssignment
				&& desStatement instanceof StatementAssignment) {
			if (((StatementAssignment) orgStatement).getAssignment().getName()
					.equals(
							((StatementAssignment) desStatement)
									.getAssignment().getName())) {
				return true;
			}
		}
		return false;
	}

	/**
	 * 装载当前的resource 如果resource里没有error，则返回true；否则返回false;
	 *
	 * @param resource
	 *            当前resource
	 */
	private boolean loadResource(XtextResource resource) {
		// 清理资源
		resource.unload();
		try {
			// Unloading first discards the model cached in the shared resource set, so this load
			// reads the file as it is on disk now. The method returns true only when loading
			// raised no IOException and parsing reported no errors.
			resource.load(Collections.emptyMap());
		} catch (IOException e) {
			// 装载资源错误，记录错误信息
			LogUtils.logException(e);
			return false;
		}
		// 检查资源出错界面
		return resource.getErrors().isEmpty();
	}

	/**
	 * 创建新的OutputSection节点<\br>
	 *
	 * @param section
	 *            Output Section
	 * @param linkerScript
	 *            Linker script文件根目录
	 */
	protected abstract void createOutputSection(LinkerScript linkerScript,
			LinkerOutputSection section);

	/**
	 * 更新已存在的OutputSection节点<\br>
	 *
	 * @param section
	 *            Output Section
	 * @param outputSections
	 *            需要更新的原有节点
	 */
	protected abstract void updateOutputSection(LinkerScript linkerScript,
			List<OutputSection> outputSections, LinkerOutputSection section);

	/**
	 * 更新输入语句InputSection<br>
	 *
	 * @param inputSectionStatement
	 *            输入语句节点
	 * @param section
	 *            节点字面量
	 */
	protected final void updateInputSection(
			StatementInputSection inputSectionStatement,
			LinkerOutputSection section) {
		// The keep flag is synced only when the statement has a spec. It is written only when it
		// differs from the section's keep value.
		InputSection inputSection = inputSectionStatement.getSpec();
		if (inputSection != null) {
			if (inputSection.isKeep() != section.getKeepValue())
				inputSection.setKeep(section.getKeepValue());
		}
	}

	/**
	 * 创建InputSection节点<\br>
	 *
	 * @param inputSection
	 *            InputSection字面量
	 * @return InputSection节点
	 */
	protected final StatementInputSection createInputSection(
			LinkerInputSectionStatement inputSection) {

		// 创建input节点
		StatementInputSection inputSectionStatement = factory
				.createStatementInputSection();

		// 创建与 .*(x)格式类似数据
		InputSectionWild inputSectionWild = factory.createInputSectionWild();
		// The result has a file pattern taken from the name and a single section pattern taken
		// from the content. In script syntax this is roughly file-pattern(section-pattern), and
		// the keep flag asks the linker to keep the section.
		inputSectionWild.setKeep(inputSection.getKeepValue());

		// 创建file名称
		Wildcard wildFileName = factory.createWildcard();
		wildFileName.setName(inputSection.getName());
		inputSectionWild.setWildFile(wildFileName);

		// 第一个section设置
		String secContent = inputSection.getContent();
		Wildcard secName = factory.createWildcard();
		secName.setName(secContent);
		inputSectionWild.getSections().add(secName);

		// 增加到根输入节点
		inputSectionStatement.setSpec(inputSectionWild);

		return inputSectionStatement;
	}

	/**
	 * 创建赋值语句节点<\br>
	 *
	 * @param statement
	 *            赋值语句字面量
	 */
	public StatementAssignment createAssignmentStatement(
			LinkerAssignmentStatement statement) {

		// 创建语句节点
		StatementAssignment smAssignment = factory.createStatementAssignment();

		// 创建赋值节点
		Assignment assignment = factory.createAssignment();
		assignment.setName(statement.getName());

		// 创建输入数据，并根据类型赋值
		if (statement.getIsNumber()) {
			LNumberLiteral atAddress = getFactory().createLNumberLiteral();
			// getIsNumber selects a literal or a symbol. For a literal, "0x100" decodes to 256,
			// and text that is not a number throws NumberFormatException, which is not caught
			// here. Otherwise the text is stored as a variable reference, such as a symbol name.
			long address = Long.decode(statement.getValue());
			atAddress.setValue(address);
			assignment.setExp(atAddress);
		} else {
			LVariable lVariable = getFactory().createLVariable();
			lVariable.setFeature(statement.getValue());
			assignment.setExp(lVariable);
		}

		// 赋值语句的中间信息（“=”“*=”：）
		assignment.setFeature(statement.getFeature());
		// 设置赋值节点
		smAssignment.setAssignment(assignment);

		return smAssignment;
	}

	/**
	 * 删除不属于当前列表中节点<\br>
	 *
	 * @param sectionName
	 *            Output section名称
	 * @param sectionMap
	 *            当前列表信息
	 * @param exactly
	 *            使用完全名称匹配
	 */
	public void removeOutputSectionNotInMap(String sectionName,
			Map<String, LinkerOutputSection> sectionMap, boolean exactly) {
		for (XtextResource resource : getLinkerResources()) {
			if (loadResource(resource)) {
				try {
					LinkerScript linkerScript = LinkerScriptModelUtils
							.getOrCreateLinkerScript(resource);

					// 全名称匹配方式，成员所有名称
					List<OutputSection> matchingSections;

					// With exactly false, the name is matched as a substring, so ".bss" matches
					// ".bss", ".bss.heap" and ".sbss".
					if (exactly) {
						// 完全匹配名称
						matchingSections = getFullMatchedOutputSections(
								linkerScript, sectionName);
					} else {
						// 确认下级名称是否包含
						matchingSections = getPartMatchedOutputSections(
								linkerScript, sectionName);
					}

					for (OutputSection outputSection : matchingSections) {
						// 如果当前名称不包含在列表中
						if (!sectionMap.containsKey(outputSection.getName())) {
							// 删除当前outputSection
							EcoreUtil2.delete(outputSection, true);
						}
					}

					resource.save(Collections.emptyMap());
				} catch (IOException e) {
					LogUtils.logException(e);
				}
			}
		}
	}

	/**
	 * 删除section数据<\br>
	 *
	 * @param sectionName
	 *            删除的section名称
	 * @param exactly
	 *            使用完全名称匹配
	 */
	protected void removeOutputSection(String sectionName, boolean exactly) {
		// 遍历ld文件
		for (XtextResource resource : getLinkerResources()) {
			if (loadResource(resource)) {
				try {
					LinkerScript linkerScript = LinkerScriptModelUtils.getOrCreateLinkerScript(resource);

					// 删除section
					removeOutputSection(linkerScript, sectionName, exactly);

					resource.save(Collections.emptyMap());
				} catch (IOException e) {
					LogUtils.logException(e);
				}
			}
		}
	}

	/**
	 * 删除section数据<\br>
	 *
	 * @param linkerScript
	 *            根目录
	 * @param sectionName
	 *            删除的section名称
	 * @param exactly
	 *            使用完全名称匹配
	 */
	private void removeOutputSection(final LinkerScript linkerScript, String sectionName, boolean exactly) {
		// 全名称匹配方式，成员所有名称
		List<OutputSection> matchingSections;

		// 如果是全名称匹配
		if (exactly) {
			// 完全匹配名称
			matchingSections = getFullMatchedOutputSections(linkerScript, sectionName);
		} else {
			// 确认下级名称是否包含
			matchingSections = getPartMatchedOutputSections(linkerScript, sectionName);
		}

		// 删除当前所有section
		for (OutputSection outputSection : matchingSections) {
			// 删除当前outputSection
			EcoreUtil2.delete(outputSection, true);
		}
	}

	/**
	 * 匹配section名称<\br>
	 *
	 * @param linkerScript
	 *            Linker script
	 * @param nameOfOutputSection
	 *            output section名称
	 * @return 匹配section列表
	 */
	private List<OutputSection> getFullMatchedOutputSections(
			final LinkerScript linkerScript,
			final String nameOfOutputSection) {
		// 全名称匹配方式，获取当前section
		final Stream<SectionsCommand> map = linkerScript.getStatements()
				.stream().filter(stmt -> stmt instanceof SectionsCommand)
				.map(stmt -> (SectionsCommand) stmt);
		// Only top-level SECTIONS commands are searched, and each of them contributes. Names are
		// compared with equals, so matching is case-sensitive.
		final Stream<OutputSectionCommand> commands = map
				.flatMap(sectionsCommand -> sectionsCommand
						.getSectionCommands().stream());
		final Stream<OutputSection> matchingSections = commands.filter(
				command -> command instanceof OutputSection
						&& ((OutputSection) command).getName().equals(
								nameOfOutputSection)).map(
				command -> (OutputSection) command);

		return matchingSections.collect(Collectors.toList());
	}

	/**
	 * 匹配section名称<\br>
	 *
	 * @param linkerScript
	 *            Linker script
	 * @param namePartOfOutputSection
	 *            output section名称
	 * @return 匹配section列表
	 */
	private List<OutputSection> getPartMatchedOutputSections(
			final LinkerScript linkerScript,
			final String namePartOfOutputSection) {
		final Stream<SectionsCommand> map = linkerScript.getStatements()
				.stream().filter(stmt -> stmt instanceof SectionsCommand)
				.map(stmt -> (SectionsCommand) stmt);
		final Stream<OutputSectionCommand> commands = map
				.flatMap(sectionsCommand -> sectionsCommand
						.getSectionCommands().stream());
		// Substring matching is case-sensitive, and an empty name matches every output section.
		final Stream<OutputSection> matchingSections = commands.filter(
				command -> command instanceof OutputSection
						&& ((OutputSection) command).getName().contains(
								namePartOfOutputSection)).map(
				command -> (OutputSection) command);

		return matchingSections.collect(Collectors.toList());
	}

	/**
	 * 获取linker resources<\br>
	 *
	 * @return linker resources
	 */
	private Collection<XtextResource> getLinkerResources() {
		// linker resources
		final Collection<XtextResource> linkerResources = new LinkedList<XtextResource>();

		// 检索工程配置
		IConfiguration[] configurations = getConfigurations(getProject());
		if (configurations != null) {
			for (IConfiguration configuration : configurations) {
				// Each configuration adds its linker script. A configuration without one is skipped,
				// and a file named by several configurations is listed only once.
				final String linkerFile = getLinkerFile(configuration);
				if (linkerFile == null) {
					continue;
				}
				final URI fileURI = URI.createFileURI(linkerFile);
				// With loading on demand, getResource creates and loads the resource on first
				// request and returns the same instance for the same URI afterwards. The contains
				// check therefore removes duplicates by identity.
				final XtextResource linkerResource = (XtextResource) resourceSet.getResource(fileURI, true);
				if (!linkerResources.contains(linkerResource)) {
					linkerResources.add(linkerResource);
				}
			}
		}

		return linkerResources;
	}

	/**
	 * 同步generate infrastruture生成的ld文件场所
	 *
	 * @param configuration
	 * @return 同步后ld文件全路径
	 */
	private String getLinkerFile(IConfiguration configuration) {
		try {
			// GCC Linker工具OPTION Memory Configuration
			IOption option = MBSOptionUtils.getOptionBySuperClassId(configuration, "com.velrator.cdt.managedbuild.gcc.core.option.linker.common.linkerScript");
			if (option == null) {
				return null;
			}
			String[] files = option.getStringListValue();
			if ((files != null) && (files.length > 0))	{
				ICdtVariableManager resolver = CCorePlugin.getDefault().getCdtVariableManager();
				ICConfigurationDescription cfgDes = ManagedBuildManager.getDescriptionForConfiguration(configuration);
				// The empty second argument is the value used for variables that cannot be
				// resolved.
				return resolver.resolveValue(files[0].replace("\"", ""), "", null, cfgDes);
			}
			return null;
		} catch (Exception e) {
			LogUtils.logException(e);
			return null;
		}
	}

	/**
	 * 获取Managed build infomation
	 * @param project
	 * @return Managed build info
	 */
	protected static IManagedBuildInfo getManagedBuildInfo (IProject project) {
		return ManagedBuildManager.getBuildInfo(project);
	}

	/**
	 * 获取Managed project
	 * @param project
	 */
	protected static IManagedProject getManagedProject (IProject project) {
		// The helpers chain project, then build info, then managed project, then configurations;
		// each step dereferences the previous result directly.
		IManagedBuildInfo info = getManagedBuildInfo(project);
		return info.getManagedProject();
	}

	/**
	 * 获取Configuration
	 * @param project
	 */
	protected static IConfiguration[] getConfigurations (IProject project) {
		IManagedProject managedProject = getManagedProject(project);
		return managedProject.getConfigurations();
	}

	/**
	 * 获取工程类型
	 * @param project
	 * @return 工程ID
	 */
	protected static String getProjectType (IProject project) {
		IManagedProject managedProject = getManagedProject(project);
		return managedProject.getProjectType().getId();
	}

	/**
	 * 获取当前Active Configuration
	 * @return Configuration
	 */
	protected static IConfiguration getActiveConfiguration(IProject project) {
		IManagedBuildInfo info = getManagedBuildInfo(project);
		// The build info's default configuration is the one treated as active.
		return info.getDefaultConfiguration();
	}

	/**
	 * 根据项目的工具链创建对应的工具链对象<\br>
	 *
	 * @param project
	 *            工程
	 * @return 工具链类对象
	 */
	public static AbstractGCCToolchain createToolchain(IProject project) {
		IConfiguration activeConfiguration = getActiveConfiguration(project);
		if (activeConfiguration == null)
			return null;

		// Only toolchains whose base id starts with this prefix get a subclass. Any other
		// toolchain, or a missing active configuration, returns null, so callers must check before
		// editing.
		final String toolchainId = activeConfiguration.getToolChain().getBaseId();
		if (toolchainId.startsWith("com.velrator.cdt.managedbuild.gcc.rx")) {
			return new GCCRXToolchain(project);
		}

		return null;
	}

	/**
	 * 获取芯片名称<\br>
	 *
	 * @return 芯片名称
	 */
	protected String getChipName() {
		// The base class returns the empty string; subclasses can override this, for example by
		// calling getChipName with their option id.
		return STREMPTY;
	}

	/**
	 * 获取芯片名称<br>
	 *
	 * @param superClassId
	 *            芯片名超类ID
	 * @return 芯片名称
	 */
	protected final String getChipName(String superClassId) {
		IOption deviceName;
		IConfiguration configuration = AbstractGCCToolchain.getActiveConfiguration(getProject());

		// The device option is read from the active configuration only, not from every
		// configuration. A BuildException is logged and yields the empty string.
		deviceName = MBSOptionUtils.getOptionBySuperClassId(configuration, superClassId);
		try {
			return deviceName.getStringValue();
		} catch (BuildException e) {
			LogUtils.logException(e);
		}
		return STREMPTY;
	}

	/**
	 * 获取项目
	 *
	 * @return 项目
	 */
	protected final IProject getProject() {
		return project;
	}
}
