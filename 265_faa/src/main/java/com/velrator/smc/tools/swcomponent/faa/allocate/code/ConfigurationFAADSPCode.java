/*
 * Builds one combined DSP source text for a configuration. It collects the .dsp template files
 * listed by every used feature service of every library service on the allocatable, and renders
 * each file with the common tags plus that feature's property, binding and shared-register tags. A
 * rendered header is then put in front, listing the distinct include directives gathered while the
 * files were rendered. getAllDSPFiles fills featureServiceFileMap and per-file rendering fills
 * incFiles, so the header must be rendered after the files even though it ends up first. The
 * deserialize methods move user lines found between marker lines into, and back out of, the
 * allocatable's template code and data lists.
 */
package com.velrator.smc.tools.swcomponent.faa.allocate.code;

import com.velrator.smc.content.Globals;
import com.velrator.smc.parser.tagstrategy.TagDictionary;
import com.velrator.smc.parser.template.Template;
import com.velrator.smc.tools.swcomponent.faa.FAAPlugin;
import com.velrator.smc.tools.swcomponent.faa.allocate.Allocatable;
import com.velrator.smc.tools.swcomponent.faa.allocate.FAALibraryService;
import com.velrator.smc.tools.swcomponent.faa.allocate.FeatureService;
import com.velrator.smc.tools.swcomponent.faa.ui.mdf.module.ActionType;
import com.velrator.smc.tools.swcomponent.faa.ui.mdf.module.Binding;
import com.velrator.smc.tools.swcomponent.faa.ui.mdf.module.ControlType;
import com.velrator.smc.tools.swcomponent.faa.ui.mdf.module.ModuleInfo;
import com.velrator.smc.tools.swcomponent.faa.ui.mdf.module.Property;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.stream.Collectors;

public class ConfigurationFAADSPCode extends AbstractFAADSPCode {

    /**
     * Supplies the configuration name and project, the library services to scan, and the lists
     * that hold user code and data sections.
     */
    private Allocatable allocatable;

    /**
     * Maps the full path of each dsp file to the feature service that listed it. It is rebuilt on
     * each run; when two services list the same path, the one put last wins.
     */
    private Map<String, FeatureService> featureServiceFileMap;

    /**
     * Include directives added by setParseTag during one getTemplateString run. It may hold
     * duplicates, which are dropped when the list is joined.
     */
    private List<String> incFiles;

    /**
     * For a configuration named "cfg1" the output is "cfg1_src.dsp".
     */
    public ConfigurationFAADSPCode(Allocatable allocatable) {
        this.allocatable = allocatable;
        setProject(allocatable.getConfiguration().getProject());
        setFileName(allocatable.getConfiguration().getName() + "_src");
        setFileExtend("dsp");
        featureServiceFileMap = new HashMap<>();
        incFiles = new ArrayList<>();
    }

    @Override
    protected Template readTemplate(final Globals globals) {
        // The returned Template wraps text that is already fully rendered, with every per-file and
        // header tag applied.
        final String templateBuf = getTemplateString(globals);
        return new Template(templateBuf.toCharArray(), getProject());
    }

    private String getTemplateString(final Globals globals) {
        final StringBuilder templateBuilder = new StringBuilder();

        // Cleared so that directives from an earlier run are not listed again in the header.
        incFiles.clear();

        // getAllDSPFiles runs once, before the first iteration, and refills featureServiceFileMap,
        // so the get() in the body finds a service for every path.
        for (final String file : getAllDSPFiles()) {
            templateBuilder.append(generateDSPFileString(getDSPFileTemplate(file), globals, featureServiceFileMap.get(file)));
            templateBuilder.append(System.lineSeparator());
        }

        // Example: ["#include <a>", "#include <b>", "#include <a>"] becomes "#include <a>", a line
        // separator, "#include <b>", plus a trailing separator. An empty list yields just one line
        // separator.
        final String includeString = incFiles.stream().distinct().reduce("", (a, b) -> {

            if (!"".equals(a)) {
                return a + System.lineSeparator() + b;
            } else {
                return b;
            }
        }) + System.lineSeparator();
        // The header is rendered last because incFiles is only complete after every file has been
        // rendered. Its text is then put before the files.
        return getHeaderContent(includeString, globals).append(templateBuilder).toString();
    }

    private StringBuilder getHeaderContent(String includeString, final Globals globals) {
        return generateDSPHeaderString(getDSPFileTemplate(FAAPlugin.getResourceAbsolutePath("resources/dspHeader.tpl")), globals, includeString);
    }

    private List<String> getAllDSPFiles() {
        final List<String> dspfiles = new ArrayList<>();

        // Emptied here so that paths from earlier runs don't remain. getDSPFilePath adds the
        // current ones.
        featureServiceFileMap.clear();

        for (final FAALibraryService faaLibraryService : allocatable.getFaaLibraryServices()) {

            for (final FeatureService featureService : faaLibraryService.getFeatureServices()) {

                // Services that are not used add no files and no map entries.
                if (featureService.isUsed()) {
                    final List<String> dspFilePaths = getDSPFilePath(featureService, faaLibraryService);
                    dspfiles.addAll(dspFilePaths);
                }
            }
        }
        // distinct keeps the first position of each path. A path listed by several services is
        // therefore rendered once, using whichever service the map holds for it.
        return dspfiles.stream().distinct().collect(Collectors.toList());
    }

    private List<String> getDSPFilePath(final FeatureService featureService, final FAALibraryService faaLibraryService) {
        final List<String> dspFiles = new ArrayList<>();

        // Paths in the feature's file list are taken as relative to the library location.
        final String faaTplPath = faaLibraryService.getLocation() + "/";

        for (final String filepath : featureService.getFiles()) {
            // The test matches any name ending in the letters "dsp", with or without a dot before
            // them.
            if (filepath.endsWith("dsp")) {
                final String filePath = faaTplPath + filepath;
                dspFiles.add(filePath);
                featureServiceFileMap.put(filePath, featureService);
            }
        }

        return dspFiles;
    }

    private Template getDSPFileTemplate(final String file) {
        final StringBuilder templateBuilder = new StringBuilder();

        final File readFile = new File(file);

        // A missing or unreadable file is skipped silently and gives an empty template. A read
        // error is logged, and the lines read so far are still used.
        if (readFile.exists() && readFile.canRead()) {

            try (BufferedReader br = new BufferedReader(new FileReader(file))) {
                String line = br.readLine();
                while (line != null) {
                    templateBuilder.append(line);
                    templateBuilder.append(System.lineSeparator());
                    line = br.readLine();
                }
                // Adds one blank line after each file's content. The caller appends a further
                // separator between files.
                templateBuilder.append(System.lineSeparator());
            } catch (final IOException e) {
                FAAPlugin.logException("Error occurs, when read dsp template file!", e);
            }
        }

        return new Template(templateBuilder.toString().toCharArray(), getProject());
    }

    private StringBuilder generateDSPHeaderString(final Template codeTemplate, final Globals globals, String includeString) {
        final TagDictionary topTag = codeTemplate.getSymbolTable().getTopTag();

        // The header gets the same fixed tags as each file, with include_files in place of the
        // user-section tags.
        topTag.addTag("filename", getFileName() + "." + getFileExtend());

        topTag.addTag("today", getDate());

        topTag.addTag("copyright", getCopyright());

        topTag.addTag("version", getVersion());

        topTag.addTag("ConfigurationName", allocatable.getConfiguration().getName());

        topTag.addTag("include_files", includeString);

        // When the mode is off, the tag is not added at all rather than set to "false".
        if (getInitAPIMode()) {
            topTag.addTag("APIInitMode", "true");
        }

        generatePlatformTags(codeTemplate, globals);
        generateToolchainTags(codeTemplate, globals);
        generateGlobalTags(codeTemplate, globals.getGlobals());

        return codeTemplate.getCode();
    }

    /**
     * Renders one dsp file. featureService is never null here, because every path coming from
     * getAllDSPFiles was put into the map.
     */
    private String generateDSPFileString(final Template codeTemplate, final Globals globals, final FeatureService featureService) {
        final TagDictionary topTag = codeTemplate.getSymbolTable().getTopTag();

        topTag.addTag("filename", getFileName() + "." + getFileExtend());

        topTag.addTag("today", getDate());

        topTag.addTag("copyright", getCopyright());

        topTag.addTag("version", getVersion());

        topTag.addTag("ConfigurationName", allocatable.getConfiguration().getName());

        // These tag values are themselves template directive text that names the "section data"
        // and "section code" user sections.
        topTag.addTag("userdatacontent", "${};<#usercode(\"section data\")/>");
        topTag.addTag("usercodecontent", "${};<#usercode(\"section code\")/>");

        if (getInitAPIMode()) {
            topTag.addTag("APIInitMode", "true");
        }

        generatePlatformTags(codeTemplate, globals);
        generateToolchainTags(codeTemplate, globals);
        generateGlobalTags(codeTemplate, globals.getGlobals());

        // Feature-specific tags are added after the common and platform tags and before the code
        // is produced.
        setParseTag(topTag, featureService);

        return codeTemplate.getCode().toString();
    }

    @Override
    protected String generateCode(final Template template) {
        return template.getCode().toString();
    }

    /**
     * Applies only to used services. Disabled properties are skipped. A textbox stores its raw
     * selection. Any other control stores the chosen option's value and its display text under id
     * + "_display": a property "baud" whose option has value "9600" gives baud=9600 and
     * baud_display set to that option's display text. Bindings of type "freetarget" map their key
     * to the actual value.
     */
    protected void setParseTag(final TagDictionary topTag, final FeatureService featureService) {

        if (featureService.isUsed()) {

            if (featureService.getModuleInfo() instanceof ModuleInfo) {
                final ModuleInfo moduleInfo = (ModuleInfo) featureService.getModuleInfo();

                for (final Property property : moduleInfo.getConfiguration().getAllProperties()) {

                    if (property.getActionType().equals(ActionType.Disable)) {
                        continue;
                    } else if (property.getControlType().equals(ControlType.TEXTBOX)) {
                        topTag.addTag(property.getId(), property.getSelection());
                    } else {
                        topTag.addTag(property.getId(), property.getOption(property.getSelection()).getValue());
                        topTag.addTag(property.getId() + "_display", property.getOption(property.getSelection()).getDisplay());
                    }
                }

                for (final Binding binding : moduleInfo.getResourceBinding().getBindings()) {

                    if ("freetarget".equals(binding.getType())) {

                        topTag.addTag(binding.getKey(), binding.getActualValue());
                    }
                }

            }

            // This repeats the property tags written above and adds FeatureId.
            setParserFeatureSeviceTag(topTag, featureService);

            // Only whether an .inc file exists is checked. The directive is built from names
            // instead: configuration "cfg1" and feature "uart" give "#include <cfg1_uart.inc>",
            // which matches the file name that ConfigurationFAAIncCode produces.
            final Optional<String> incFile = featureService.getFiles().stream().filter(file -> file.endsWith(".inc")).findFirst();

            if (incFile.isPresent()) {
                incFiles.add("#include <" + allocatable.getConfiguration().getName() + "_" + featureService.getId() + ".inc>");
            }

            setParserShareMemoryTag(topTag, featureService);
        }
    }

    private void setParserFeatureSeviceTag(final TagDictionary topTag, final FeatureService featureService) {
        if (featureService.getModuleInfo() instanceof ModuleInfo) {
            final ModuleInfo moduleInfo = (ModuleInfo) featureService.getModuleInfo();

            for (final Property property : moduleInfo.getConfiguration().getAllProperties()) {

                if (property.getActionType().equals(ActionType.Disable)) {
                    continue;
                } else if (property.getControlType().equals(ControlType.TEXTBOX)) {
                    topTag.addTag(property.getId(), property.getSelection());
                } else {
                    topTag.addTag(property.getId(), property.getOption(property.getSelection()).getValue());
                    topTag.addTag(property.getId() + "_display", property.getOption(property.getSelection()).getDisplay());

                }
            }
        }

        topTag.addTag("FeatureId", featureService.getId());
    }

    private void setParserShareMemoryTag(final TagDictionary topTag, final FeatureService featureService) {
        // Each shared-register key becomes a tag holding that register's bit.
        for (final String key : featureService.getShareRegisters().keySet()) {
            topTag.addTag(key, featureService.getShareRegisters().get(key).getBit());
        }
    }

    @Override
    protected void getDeserialzeInfo(final String code) {
        // Lines are split on the platform line separator, so text using other line endings stays a
        // single line.
        final String[] lines = code.split(System.lineSeparator());
        // Both lists are emptied first, so they end up holding only the sections found in this
        // code.
        allocatable.getTemplateCodeContents().clear();
        allocatable.getTemplateDataContents().clear();
        anaylzeGenerateCode(lines, startcodeSentence, allocatable);
        anaylzeGenerateCode(lines, startdataSentence, allocatable);
    }

    @Override
    protected String setDeserialzeCode(final String code) {
        final String[] lines = code.split(System.lineSeparator());
        return setTemplateCode(lines);
    }

    /**
     * Copies every line. After each line containing the code start marker it inserts the stored
     * read code lines, and after a data start marker the stored read data lines. A line holding
     * both markers is treated as a code marker only.
     */
    private String setTemplateCode(final String[] lines) {

        final StringBuffer resultBuffer = new StringBuffer();

        for (int index = 0; index < lines.length; index++) {
            if (lines[index].contains(startcodeSentence)) {
                resultBuffer.append(lines[index]).append(System.lineSeparator());
                // Lines that were already between the markers in the input are kept as well. The
                // stored lines are added right after the marker, ahead of them.
                for (final String code : allocatable.getReadTemplateCodeContents()) {
                    resultBuffer.append(code).append(System.lineSeparator());
                }
            } else if (lines[index].contains(startdataSentence)) {
                resultBuffer.append(lines[index]).append(System.lineSeparator());
                for (final String data : allocatable.getReadTemplateDataContents()) {
                    resultBuffer.append(data).append(System.lineSeparator());
                }

            } else {
                resultBuffer.append(lines[index]).append(System.lineSeparator());
            }
        }

        // Clearing the lists means the stored lines are inserted by one call only. A later call
        // adds nothing after the markers.
        allocatable.getReadTemplateDataContents().clear();
        allocatable.getReadTemplateCodeContents().clear();
        return resultBuffer.toString();
    }

    // Collects the user lines between the given start marker and the end marker.
    public static void anaylzeGenerateCode(final String[] lines, final String userTmpType, final Allocatable allocatable) {
        boolean find = false;
        // Marker lines only switch collecting on and off and are never stored. Several sections
        // are all added in order. A section with no end marker runs to the last line. A marker
        // value other than the two start markers stores nothing.
        for (int index = 0; index < lines.length; index++) {
            if (lines[index].contains(userTmpType)) {
                find = true;
            } else if (lines[index].contains(endSentence)) {
                find = false;
            } else if (find) {
                if (userTmpType.equals(startcodeSentence)) {
                    allocatable.addTemplateCodeString(lines[index]);
                }
                if (userTmpType.equals(startdataSentence)) {
                    allocatable.addTemplateDataString(lines[index]);
                }
            }
        }
    }

}
