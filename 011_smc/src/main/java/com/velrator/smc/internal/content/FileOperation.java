/*
 * Copies and deletes files and directory trees for generation. copyFile and copyDirectory wrap
 * Commons IO with existence and type checks. deleteDirectory walks a tree with DeleteDirectory to
 * remove everything in it, while deleteUnusedFiles walks the pre-generate folder with DeleteFiles
 * to remove files absent from a FileCollection. Each removal by DeleteFiles is reported through
 * the message service, and directories it leaves empty are removed on the way back up the walk.
 */
package com.velrator.smc.internal.content;

import com.velrator.smc.SMCPlugin;
import com.velrator.smc.content.FileCollection;
import com.velrator.smc.content.IGenerationSetting;
import com.velrator.smc.service.launch.ILaunchService;
import com.velrator.smc.service.launch.LauncherType;
import com.velrator.smc.service.message.IMessageService;
import com.velrator.smc.utility.ServiceReader;
import com.velrator.smc.utility.ServiceWriter;

import java.io.File;
import java.io.FileFilter;
import java.io.IOException;
import java.nio.file.FileVisitOption;
import java.nio.file.FileVisitResult;
import java.nio.file.FileVisitor;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.attribute.BasicFileAttributes;
import java.util.EnumSet;

import org.apache.commons.io.FileUtils;

public class FileOperation 
{
    /**
     * Visitor that keeps only files named in the collection; the setting supplies the project path
     * used to report removed files relative to the project.
     */
    private static class DeleteFiles implements FileVisitor<Path>
    {
        private IGenerationSetting generateSetting;
        private  FileCollection files; 

        public DeleteFiles(IGenerationSetting generateSetting, FileCollection files)
        {
            this.generateSetting = generateSetting;
            this.files = files;
        }
        
        /**
         * Returns false, after logging, when the delete throws. Otherwise it returns what the
         * launch-service read yields: that operation pauses 10 ms for a CUBESUITE launcher before
         * returning true, and returns false if the pause is interrupted.
         */
        boolean deleteFile(Path file) throws IOException
        {
            try 
            {
                Files.deleteIfExists(file);
            }
            catch (IOException e) 
            {
                SMCPlugin.logException(e);            
                return false;
            }
            
            ServiceReader<ILaunchService, Boolean> deleteFile = new ServiceReader<ILaunchService, Boolean>(ILaunchService.class) 
            {
                @Override
                protected Boolean operation(ILaunchService service)
                {
                    try
                    {
                        if (LauncherType.CUBESUITE == service.getType())
                        {
                            Thread.sleep(10);
                        }
                    }
                    catch (InterruptedException e)
                    {
                        SMCPlugin.logException(e);
                        return false;
                    }
                    
                    return true;
                }
            };
            
            return deleteFile.run();
        }

        @Override
        public FileVisitResult postVisitDirectory(Path dir, IOException exception) throws IOException 
        {
            // This runs after all children were visited, so a directory whose files were all
            // removed is now empty and gets deleted. Removal proceeds bottom-up and can include
            // the start directory itself.
            File[] subFiles = dir.toFile().listFiles();
            
            if (subFiles.length == 0)
            {
                deleteFile(dir);
            }
            
            return FileVisitResult.CONTINUE;
        }

        @Override
        public FileVisitResult preVisitDirectory(Path dir, BasicFileAttributes attrs) throws IOException
        {
            return FileVisitResult.CONTINUE;
        }

        @Override
        public FileVisitResult visitFile(Path file, BasicFileAttributes attrs) throws IOException 
        {
            if (!files.containsFile(file.toString()))
            {
                deleteFile(file);

                // The message parameter is the removed file's path relative to the project
                // directory, so project/gen/a.c is reported as gen/a.c.
                final String []parameters = new String[]{this.generateSetting.getProject().getPath().toFile().toPath().relativize(file).toString()};

                ServiceWriter<IMessageService> sendFileGeneratedMessage = new ServiceWriter<IMessageService>(IMessageService.class) {
                    @Override
                    protected void operation(IMessageService service) 
                    {
                        service.sendMessage(service.getErrorMessage("FileRemoved", parameters));
                    }

                };
                sendFileGeneratedMessage.run();
            }
            return FileVisitResult.CONTINUE;
        }

        @Override
        public FileVisitResult visitFileFailed(Path file, IOException exc) throws IOException 
        {
            // Unreadable entries are skipped so that one failure does not stop the walk.
            return FileVisitResult.CONTINUE;
        }
    }
    
    /**
     * Visitor that deletes every file, then deletes each directory once its contents have been
     * visited, so the whole tree is removed.
     */
    private static class DeleteDirectory implements FileVisitor<Path>
    {
        boolean deleteFile(Path file) throws IOException
        {
            return Files.deleteIfExists(file);
        }

        @Override
        public FileVisitResult postVisitDirectory(Path dir, IOException exception) throws IOException 
        {
            // A failure while visiting the directory's entries is rethrown, which ends the walk
            // and propagates out of deleteDirectory.
            if (exception == null)
            {
                deleteFile(dir);
                return FileVisitResult.CONTINUE;
            }
            else
                throw exception;
        }

        @Override
        public FileVisitResult preVisitDirectory(Path dir, BasicFileAttributes attrs) throws IOException 
        {
            return FileVisitResult.CONTINUE;
        }

        @Override
        public FileVisitResult visitFile(Path file, BasicFileAttributes attrs) throws IOException 
        {
            // An IOException from deleting a file is not caught here and likewise aborts the walk.
            deleteFile(file);
            return FileVisitResult.CONTINUE;
        }

        @Override
        public FileVisitResult visitFileFailed(Path file, IOException exc) throws IOException 
        {
            return FileVisitResult.CONTINUE;
        }
    }
    
    /**
     * Returns true only after copying an existing regular file to a non-null destination. A null
     * or missing source, a directory source or a null destination gives false, and copy errors
     * propagate as IOException.
     */
    public static Boolean copyFile(File source, File destination) throws IOException 
    {
        if (source == null)
            return false;
        
        if (!source.exists())
        {
            System.out.println("Source file does not exist: " + source);
            return false;
        }

        Boolean result = false;
        
        if (source.isFile() && destination != null)
        {
            FileUtils.copyFile(source, destination);
            result = true;
        }

        return result;
    }

    public static Boolean copyDirectory(File source, File destination) throws IOException 
    {
        if (source == null)
            return false;
        
        if (!source.exists())
        {
            System.out.println("Source file does not exist: " + source);
            return false;
        }

        Boolean result = false;
        
        if (source.isDirectory())
        {
            // Directories are always accepted by the filter, and only regular files ending in .pdf
            // or .exe are left out; the final true keeps the files' modification dates.
            FileUtils.copyDirectory(source, destination, 
                    new FileFilter() 
                    {
                        @Override
                        public boolean accept(File file) 
                        {
                            if (file.isFile() && (file.getName().endsWith(".pdf") 
                                                  || file.getName().endsWith(".exe")))
                            {
                                return false;
                            }

                            return true;
                        }
                    },
                    true);
            result = true;
        }

        return result;
    }

    /**
     * Does nothing for a null, missing or non-directory argument.
     */
    public static void deleteDirectory(File source) throws IOException
    {
        if (source == null)
            return;
        
        if (!source.exists())
            return;
        
        if (!source.isDirectory())
            return;

         Path directory = source.toPath();
         DeleteDirectory walk = new DeleteDirectory();
         // Links are not followed, so a linked directory is removed as a link only.
         // MAX_VALUE places no limit on depth.
         EnumSet<FileVisitOption> options = EnumSet.noneOf(FileVisitOption.class);
         Files.walkFileTree(directory, options, Integer.MAX_VALUE, walk);
    }

    public static void deleteUnusedFiles(IGenerationSetting generateSetting, FileCollection usedFiles) throws IOException 
    {
        // The walk starts at the pre-generate path, so only files under it can be removed.
        File source = generateSetting.getPreGeneratePath().toFile();
        
        if (source == null)
            return;
        
        if (!source.exists())
            return;
        
        if (!source.isDirectory())
            return;

         Path directory = source.toPath();
         DeleteFiles walk = new DeleteFiles(generateSetting, usedFiles);
         // Links are followed here, unlike in deleteDirectory, so files reached through a linked
         // directory are also checked and can be deleted.
         EnumSet<FileVisitOption> options = EnumSet.of(FileVisitOption.FOLLOW_LINKS);
         Files.walkFileTree(directory, options, Integer.MAX_VALUE, walk);
    }
}
