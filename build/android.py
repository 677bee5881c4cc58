#!/usr/bin/env python3
# The Android steps that Maven has no plugin for: unpacks the AAR dependencies onto the class paths,
# compiles the resources with Debian's aapt into target/resources.ap_, writes one R class per library
# package (with the app's final ids), tells Robolectric where the resources are, and prepares
# kotlinc's class path. Run by pom.xml (generate-sources) with the build directory as argument.
import glob, os, re, shutil, subprocess, sys, zipfile

target = os.path.abspath(sys.argv[1])
base = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
framework = "/usr/share/android-framework-res/framework-res.apk"
classes, test_classes = os.path.join(target, "classes"), os.path.join(target, "test-classes")


def unpack_jar(jar, into):
    with zipfile.ZipFile(jar) as z:
        for entry in z.namelist():
            if entry.endswith(".class") or (not entry.endswith("/") and not entry.startswith("META-INF/")):
                z.extract(entry, into)


def fix_res(res):
    # Debian's aapt v1 rejects three forms that newer AAR resources use.
    for path in glob.glob(os.path.join(res, "**", "*.xml"), recursive=True):
        text = open(path, encoding="utf-8").read()
        new = re.sub(r"<id name=", "<item type=\"id\" name=", text)
        new = re.sub(r"<attr format=\"[^\"]*\" name=\"android:", "<attr name=\"android:", new)
        new = re.sub(r"(<attr name=\"android:[^\"]*\") format=\"[^\"]*\"", r"\1", new)
        if os.sep + "layout" in path:
            new = new.replace("\"@id/", "\"@+id/")
        if new != text:
            open(path, "w", encoding="utf-8").write(new)


def unpack_aars():
    main = sorted(glob.glob(os.path.join(target, "aars", "*.aar")))
    names = {os.path.basename(a) for a in main}
    tests = [a for a in sorted(glob.glob(os.path.join(target, "aars-test", "*.aar"))) if os.path.basename(a) not in names]
    libs = []
    for aar, into in [(a, classes) for a in main] + [(a, test_classes) for a in tests]:
        out = os.path.join(target, "aar", os.path.basename(aar)[:-4])
        shutil.rmtree(out, ignore_errors=True)
        with zipfile.ZipFile(aar) as z:
            z.extractall(out)
        for jar in [os.path.join(out, "classes.jar")] + glob.glob(os.path.join(out, "libs", "*.jar")):
            if os.path.exists(jar):
                unpack_jar(jar, into)
        if into is classes:
            fix_res(os.path.join(out, "res"))
            libs.append(out)
    return libs


def symbols(path):
    table = {}
    for line in open(path):
        kind, rtype, name, value = line.rstrip("\n").split(" ", 3)
        table[(rtype, name)] = (kind, value)
    return table


def write_library_r(libs, app_symbols):
    src = os.path.join(target, "library-r")
    shutil.rmtree(src, ignore_errors=True)
    files = []
    for lib in libs:
        rtxt, manifest = os.path.join(lib, "R.txt"), os.path.join(lib, "AndroidManifest.xml")
        if not os.path.exists(rtxt) or os.path.getsize(rtxt) == 0:
            continue
        package = re.search(r"package=\"([^\"]+)\"", open(manifest).read()).group(1)
        types = {}
        for (rtype, name) in symbols(rtxt):
            if (rtype, name) in app_symbols:
                types.setdefault(rtype, []).append((name,) + app_symbols[(rtype, name)])
        out = os.path.join(src, package.replace(".", "/"), "R.java")
        if out in files:
            continue
        os.makedirs(os.path.dirname(out), exist_ok=True)
        with open(out, "w") as f:
            f.write("package %s;\npublic final class R {\n" % package)
            for rtype, entries in sorted(types.items()):
                f.write("public static final class %s {\n" % rtype)
                for name, kind, value in sorted(entries):
                    value = value.replace("{", "new int[] {") if kind == "int[]" else value
                    f.write("public static final %s %s = %s;\n" % (kind, name, value))
                f.write("}\n")
            f.write("}\n")
        files.append(out)
    subprocess.run(["javac", "-nowarn", "-d", classes] + files, check=True)


def main():
    os.makedirs(classes, exist_ok=True)
    os.makedirs(test_classes, exist_ok=True)
    libs = unpack_aars()
    gen = os.path.join(target, "aapt")
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    cmd = ["aapt", "package", "-f", "--auto-add-overlay", "--no-version-vectors",
           "-M", os.path.join(base, "src/main/AndroidManifest.xml"), "-S", os.path.join(base, "src/main/res")]
    for lib in libs:
        if os.path.isdir(os.path.join(lib, "res")):
            cmd += ["-S", os.path.join(lib, "res")]
    if os.path.isdir(os.path.join(base, "src/main/assets")):
        cmd += ["-A", os.path.join(base, "src/main/assets")]
    cmd += ["-I", framework, "-F", os.path.join(target, "resources.ap_"), "-J", gen, "--output-text-symbols", gen]
    subprocess.run(cmd, check=True)
    write_library_r(libs, symbols(os.path.join(gen, "R.txt")))

    config = os.path.join(test_classes, "com/android/tools/test_config.properties")
    os.makedirs(os.path.dirname(config), exist_ok=True)
    with open(config, "w") as f:
        f.write("android_merged_manifest=%s\n" % os.path.join(base, "src/main/AndroidManifest.xml"))
        f.write("android_resource_apk=%s\n" % os.path.join(target, "resources.ap_"))
        f.write("android_custom_package=com.ai.imagegenerator\n")

    # kotlinc rejects the Kotlin 1.9 module files inside android-all: it gets a copy without them.
    entries = []
    for entry in open(os.path.join(target, "classpath.txt")).read().strip().split(os.pathsep):
        if "android-all" in os.path.basename(entry):
            stripped = os.path.join(target, "android-all-kotlinc.jar")
            if not os.path.exists(stripped):
                with zipfile.ZipFile(entry) as zin, zipfile.ZipFile(stripped, "w") as zout:
                    for item in zin.infolist():
                        if not item.filename.endswith(".kotlin_module"):
                            zout.writestr(item, zin.read(item.filename))
            entry = stripped
        entries.append(entry)
    entries.append(classes)
    with open(os.path.join(target, "kotlin-classpath.txt"), "w") as f:
        f.write(os.pathsep.join(entries))


main()
