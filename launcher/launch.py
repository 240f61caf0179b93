#!/usr/bin/env python3
"""Starts the plug-ins in their host: Equinox with the Eclipse platform bundles from Maven Central.

  launcher/launch.py headless FILE.scfg     the headless generation application (-application com.velrator.smc.headlessGeneration -scfg FILE)
  launcher/launch.py workbench [FILE.scfg]  the workbench (run it under xvfb-run where there is no display), FILE open
                                            in its editor
  launcher/launch.py APP-ID [ARGS...]       any other application, with its arguments

Run `mvn -B -ntp install` first: the parts' bundles come from NNN_*/target and stubs/target, the host's from
launcher/target/plugins. Jars that are not OSGi bundles (JavaFX, the CDT core re-release) go on the framework's
class path, their packages exported by the system bundle.
"""
import glob, os, re, subprocess, sys, tempfile, zipfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
# Bundles started with the framework; the rest start lazily when their classes are first used.
STARTED = {"org.eclipse.equinox.common": "@2:start", "org.apache.felix.scr": "@2:start",
           "org.eclipse.equinox.event": "@2:start", "org.eclipse.core.runtime": "@start", "org.eclipse.equinox.app": "@start",
           "com.velrator.smc": "@start"}
# Plain jars whose classes use the platform's bundles (the CDT core re-release): made bundles of these names, so that they
# see them, instead of lying on the framework's class path. A class that stubs/ holds under the same name (the CDT core's
# CCorePlugin, which the re-release carries trimmed) takes the jar's place in the bundle, so that the parts and the jar's
# own classes run against the class the parts compile against. HttpClient (123_summary's links) logs through the bundle
# org.apache.commons.logging, which the framework's class path does not see.
PLAIN_BUNDLES = {"eclipse-cdt-core": "org.eclipse.cdt.core", "httpclient": "org.apache.httpcomponents.httpclient",
                 "httpcore": "org.apache.httpcomponents.httpcore"}
APPLICATIONS = {"headless": "com.velrator.smc.headlessGeneration", "workbench": "org.eclipse.ui.ide.workbench"}


def manifest(jar):
    with zipfile.ZipFile(jar) as z:
        try:
            text = z.read("META-INF/MANIFEST.MF").decode("utf-8", "replace")
        except KeyError:
            return {}
    headers, key = {}, None
    for line in text.replace("\r\n", "\n").split("\n"):
        if line.startswith(" ") and key:
            headers[key] += line[1:]
        elif ":" in line:
            key, value = line.split(":", 1)
            headers[key] = value.strip()
    return headers


def packages(jar):
    with zipfile.ZipFile(jar) as z:
        names = {os.path.dirname(n) for n in z.namelist() if n.endswith(".class") and not n.startswith("META-INF")}
    return sorted(n.replace("/", ".") for n in names if n)


def required(headers):
    """The bundles that a manifest requires by name, optional ones left out."""
    clauses = re.split(r',(?=(?:[^"]*"[^"]*")*[^"]*$)', headers.get("Require-Bundle", ""))
    return {c.split(";")[0].strip() for c in clauses if c.strip() and "resolution:=optional" not in c.replace(" ", "")}


def wrap(jar, name, version, directory, overlays=()):
    """Makes a bundle NAME of a plain jar whose packages all lie under that name (org.eclipse.e4.ui.css.core requires
    batik-css as the bundle org.apache.batik.css): its packages exported, what it uses imported when first used. A jar
    that carries a plugin.xml (the CDT core) becomes a singleton, so that the registry reads its extension points and
    extensions."""
    exports = ",".join('%s;version="%s"' % (p, version) for p in packages(jar))
    with zipfile.ZipFile(jar) as source:
        singleton = ";singleton:=true" if "plugin.xml" in source.namelist() else ""
    headers = ["Manifest-Version: 1.0", "Bundle-ManifestVersion: 2", "Bundle-SymbolicName: " + name + singleton,
               "Bundle-Version: " + version, "Export-Package: " + exports, "DynamicImport-Package: *"]
    text = "".join(h[:70] + "".join("\n " + h[i:i + 69] for i in range(70, len(h), 69)) + "\n" for h in headers)
    target = os.path.join(directory, "%s_%s.jar" % (name, version))
    with zipfile.ZipFile(jar) as source, zipfile.ZipFile(target, "w", zipfile.ZIP_DEFLATED) as z:
        z.writestr("META-INF/MANIFEST.MF", text)
        names = set(source.namelist())
        replaced = {}
        for overlay in overlays:
            with zipfile.ZipFile(overlay) as o:
                replaced.update((n, o.read(n)) for n in o.namelist() if n.endswith(".class") and n in names)
        for entry in source.infolist():
            if entry.filename.upper() != "META-INF/MANIFEST.MF":
                z.writestr(entry, replaced.get(entry.filename) or source.read(entry))
    return target


def main(argv):
    if not argv:
        sys.exit(__doc__)
    app = APPLICATIONS.get(argv[0], argv[0])
    args = argv[1:]
    if argv[0] == "headless" and args and not args[0].startswith("-"):
        args = ["-scfg"] + args
    if argv[0] == "workbench" and args and not args[0].startswith("-"):
        args = ["--launcher.openFile"] + args
    jars = sorted(glob.glob(os.path.join(ROOT, "launcher/target/plugins/*.jar")))
    if not jars:
        sys.exit("launcher/target/plugins is empty: run `mvn -B -ntp install` first")
    jars += sorted(glob.glob(os.path.join(ROOT, "stubs/target/*.jar")))
    jars += sorted(j for j in glob.glob(os.path.join(ROOT, "[0-9][0-9][0-9]_*/target/*.jar"))
                   if not j.endswith(("-sources.jar", "-tests.jar")))
    framework, bundles, classpath, extra = None, [], [], set()
    seen, wanted, plain = set(), set(), []
    for jar in jars:
        headers = manifest(jar)
        name = headers.get("Bundle-SymbolicName", "").split(";")[0].strip()
        wanted |= required(headers)
        if name == "org.eclipse.osgi":
            framework = jar
        elif not name:
            plain.append(jar)
        elif name not in seen:
            seen.add(name)
            bundles.append("reference:file:" + jar + STARTED.get(name, ""))
    config = tempfile.mkdtemp(prefix="smc-config-")
    for jar in plain:
        version = re.search(r"-(\d+(?:\.\d+){0,2})[^-]*(?:-[a-z0-9-]+)?\.jar$", os.path.basename(jar))
        jar_packages = packages(jar)
        names = [n for n in wanted - seen if jar_packages and all(p == n or p.startswith(n + ".") for p in jar_packages)]
        stand_ins = [n for prefix, n in PLAIN_BUNDLES.items() if os.path.basename(jar).startswith(prefix + "-")]
        names += stand_ins
        if names and version:
            seen.add(names[0])
            overlays = glob.glob(os.path.join(ROOT, "stubs/target/stubs-*.jar")) if stand_ins else ()
            bundles.append("reference:file:" + wrap(jar, names[0], version.group(1), config, overlays))
        else:
            classpath.append(jar)
            extra.update(p + (';version="%s"' % version.group(1) if version else "") for p in jar_packages)
    with open(os.path.join(config, "config.ini"), "w") as f:
        f.write("osgi.bundles=" + ",\\\n  ".join(bundles) + "\n")
        f.write("osgi.bundles.defaultStartLevel=4\n")
        f.write("eclipse.ignoreApp=false\n")
        f.write("osgi.framework.extensions=\n")
        if extra:
            f.write("org.osgi.framework.system.packages.extra=" + ",".join(sorted(extra)) + "\n")
    workspace = os.environ.get("SMC_WORKSPACE") or tempfile.mkdtemp(prefix="smc-workspace-")
    command = ["java", "-cp", os.pathsep.join([framework] + classpath), os.path.join(ROOT, "launcher/Start.java"),
               "-configuration", config, "-data", workspace, "-consoleLog", "-application", app] + args
    return subprocess.call(command, cwd=ROOT)


if __name__ == "__main__":
    sys.exit(main(sys.argv[1:]))
