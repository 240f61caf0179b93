package com.velrator.smc.toolchain.iccrl78;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class FilesGeneratedEventHandlerTest {

    private static final String EXE = "\\bin\\dspasm.exe";

    @TempDir
    Path root;

    private File createExe(String versionFolder) throws IOException {
        Files.createDirectories(root.resolve(versionFolder));
        // On Windows this is <folder>\bin\dspasm.exe; elsewhere one file whose name holds the
        // backslashes, which is the path the handler builds.
        File exe = new File(root.toFile(), versionFolder + EXE);
        Files.createDirectories(exe.getParentFile().toPath());
        Files.createFile(exe.toPath());
        return exe;
    }

    @Test
    void picksTheNumericallyHighestVersionFolder() throws IOException {
        // 1.10 is newer than 1.9 although "V1.9" sorts after "V1.10" as text.
        createExe("V1.9.00");
        File newest = createExe("V1.10.00");
        // Names that do not match V<n>.<n>... are passed over, however they sort.
        Files.createDirectories(root.resolve("V9"));
        Files.createDirectories(root.resolve("backup"));

        String found = new FilesGeneratedEventHandler().getResultPathString(root.toString());

        assertEquals(newest.getPath(), found);
    }

    @Test
    void givesNullWhenTheNewestFolderLacksTheExecutable() throws IOException {
        createExe("V1.02.00");
        Files.createDirectories(root.resolve("V2.00.00"));

        assertNull(new FilesGeneratedEventHandler().getResultPathString(root.toString()));
        assertNull(new FilesGeneratedEventHandler().getResultPathString(root.resolve("missing").toString()));
    }
}
