package com.velrator.smc.tools.swcomponent.fit.model.packs;

import com.velrator.smc.tools.swcomponent.fit.model.LibInfoAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlTransient;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

/**
 * The library class needs some processing. Thus, the class here represents the result of the
 * library after processing.
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlRootElement
@XmlJavaTypeAdapter(LibInfoAdapter.class)
public class LibInfo {

    @XmlElement
    public List<FamilyInfo> family;

    @XmlElement
    public List<SeriesInfo> series;

    @XmlElement
    public List<String> groups;

    @XmlElement(name = "ccrx_ver")
    public String ccrx;

    // path could be relative or absolute
    @XmlElement(name = "libdir")
    public List<LibPathInfo> libDirs;

    // We cache the little endian and big endian of libdir as
    // it is more convenient to use when filtering packages
    @XmlTransient
    public List<LibPathInfo> littleDir;
    /**
     * Both caches start empty in the no-arg constructor; only the copy and path constructors fill
     * them.
     */
    @XmlTransient
    public List<LibPathInfo> bigDir;

    /**
     * LibInfo constructor
     * @param family - the family
     * @param series - the series
     * @param groups - the groups
     * @param ccrx - attribute holding the ccrx version
     * @param libDirs - list of absolute/relative path
     */
    public LibInfo(List<FamilyInfo> family, List<SeriesInfo> series, List<String> groups,
                   String ccrx, List<LibPathInfo> libDirs) {
        // Lists are stored as given, not copied; littleDir and bigDir stay null with this
        // constructor.
        this.family = family;
        this.series = series;
        this.groups = groups;
        this.ccrx = ccrx;
        this.libDirs = libDirs;
    }
    /**
     * LibInfo constructor
     */
    public LibInfo() {
        family = new ArrayList<FamilyInfo>();
        series = new ArrayList<SeriesInfo>();
        groups = new ArrayList<String>();
        libDirs = new ArrayList<LibPathInfo>();
        littleDir = new LinkedList<LibPathInfo>();
        bigDir = new LinkedList<LibPathInfo>();
        ccrx = null;
    }

    /**
     * Copy constructor that also sorts the library paths by endian
     * @param another - the LibInfo to copy
     */
    public LibInfo(LibInfo another) {
        // New lists are made, but the elements are shared with another, and another's lists must
        // not be null.
        family = new ArrayList<FamilyInfo>(another.family);
        series = new ArrayList<SeriesInfo>(another.series);
        groups = new ArrayList<String>(another.groups);
        libDirs = new ArrayList<LibPathInfo>(another.libDirs);

        littleDir = new LinkedList<LibPathInfo>();
        bigDir = new LinkedList<LibPathInfo>();
        LibPathInfo libPath = null;
        for(LibPathInfo one: libDirs) {
            // Paths without an endian attribute stay in libDirs but go into neither cache.
            if(one.getEndian() == null) { //endian not specified
                continue;
            }
            // Any endian other than "little" (ignoring case), such as "big", goes into bigDir.
            if (one.getEndian().equalsIgnoreCase("little")) {
                   // The cached entries are new LibPathInfo objects, separate from the ones held
                   // in libDirs.
                   libPath = new LibPathInfo(one.getIsRel(), one.getPath(), one.getEndian(), one.getToolchain());
                   littleDir.add(libPath);
               } else {
                   libPath = new LibPathInfo(one.getIsRel(), one.getPath(), one.getEndian(), one.getToolchain());
                   bigDir.add(libPath);
               }
        }

        ccrx = another.ccrx;
    }

    /**
     * LibInfo constructor that cache information
     * @param path - the relative path to the library
     */
    public LibInfo(String path) {
        // family, series, groups and ccrx are left null with this constructor.
        littleDir = new LinkedList<LibPathInfo>();
        bigDir = new LinkedList<LibPathInfo>();
        LibPathInfo littleLibPath = new LibPathInfo("rel", path, "little", null);
        littleDir.add(littleLibPath);
        LibPathInfo bigLibPath = new LibPathInfo("rel", path, "big", null);
        bigDir.add(bigLibPath);
        // Arrays.asList gives a fixed-size list, so adding to or removing from libDirs throws
        // UnsupportedOperationException.
        libDirs = Arrays.asList(littleLibPath, bigLibPath);
    }
}
