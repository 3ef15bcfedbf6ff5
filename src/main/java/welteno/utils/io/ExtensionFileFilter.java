package welteno.utils.io;

import java.io.File;

import javax.swing.filechooser.FileFilter;

/**
 * File chooser filter that shows folders and the files with one extension, in any case.
 */
public class ExtensionFileFilter extends FileFilter {
    private String extension;
    private String description;

    public ExtensionFileFilter(String extension, String description) {
        this.extension = extension;
        this.description = description;
    }

    public boolean accept(File f) {
        // Both sides are lower-cased, so extension "net" accepts GAME.NET and game.Net; folders
        // always pass so the user can move between them.
        return f.isDirectory() || f.getName().toLowerCase().endsWith("." + extension.toLowerCase());
    }

    public String getDescription() {
        return description;
    }
}
