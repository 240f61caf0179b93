package com.velrator.smc.toolchain.iccrl78;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.Map;

/**
 * Reads an INI file: "[section]" lines open a section, and "key=value" lines below them give its
 * values. Blank lines and lines starting with ';' or '#' are skipped. Names and values are trimmed.
 */
public class IniReader {

    private final Map<String, Map<String, String>> sections = new HashMap<String, Map<String, String>>();

    /**
     * Reads the whole file, in the platform's default encoding.
     *
     * @param fileName the path of the INI file
     * @throws IOException if the file cannot be read
     */
    public IniReader(String fileName) throws IOException {
        try (BufferedReader reader =
                new BufferedReader(new InputStreamReader(new FileInputStream(fileName), Charset.defaultCharset()))) {
            // Keys above the first section header belong to the section named "".
            Map<String, String> section = sections.computeIfAbsent("", name -> new HashMap<String, String>()); //$NON-NLS-1$
            String line;
            while ((line = reader.readLine()) != null) {
                line = line.trim();
                if (line.isEmpty() || line.startsWith(";") || line.startsWith("#")) { //$NON-NLS-1$ //$NON-NLS-2$
                    continue;
                }
                if (line.startsWith("[") && line.endsWith("]")) { //$NON-NLS-1$ //$NON-NLS-2$
                    String name = line.substring(1, line.length() - 1).trim();
                    section = sections.computeIfAbsent(name, key -> new HashMap<String, String>());
                } else {
                    int equals = line.indexOf('=');
                    if (equals > 0) {
                        section.put(line.substring(0, equals).trim(), line.substring(equals + 1).trim());
                    }
                }
            }
        }
    }

    /**
     * @param section the section name, without brackets
     * @param key the key in that section
     * @return the value, or null if the section or the key is missing
     */
    public String getValue(String section, String key) {
        Map<String, String> values = sections.get(section);
        return values == null ? null : values.get(key);
    }
}
