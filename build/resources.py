#!/usr/bin/env python3
"""Unpacks the AARs Maven copied to target/aars, compiles the resources with Debian's aapt
and writes the R classes and the Robolectric test config (run by Maven at generate-sources)."""
import glob
import os
import re
import shutil
import subprocess
import zipfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
TARGET = os.path.join(ROOT, "target")
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
APP_PACKAGE = "com.example.raccoon.dialogwidget"
R_PACKAGES = ["unnamed", "com.example.raccoon.dialogwidgetx", "cn.smssdk"]
GEN = os.path.join(TARGET, "generated-sources", "aapt")


def ensure_aapt():
    if shutil.which("aapt") and os.path.exists(FRAMEWORK):
        return
    subprocess.run(["apt-get", "update"], check=True)
    subprocess.run(["apt-get", "install", "-y", "aapt", "android-framework-res"], check=True)


def fix_values(text):
    text = re.sub(r"<id\s+name=", "<item type=\"id\" name=", text)
    text = re.sub(r"(<item type=\"id\" name=\"[^\"]*\")\s*>\s*</id>", r"\1/>", text)
    return re.sub(r"<attr\s+format=\"[^\"]*\"\s+name=\"android:", "<attr name=\"android:",
                  re.sub(r"(<attr\s+name=\"android:[^\"]*\")\s+format=\"[^\"]*\"", r"\1", text))


def unpack(aar):
    name = os.path.basename(aar)[:-4]
    out = os.path.join(TARGET, "aar", name)
    shutil.rmtree(out, ignore_errors=True)
    with zipfile.ZipFile(aar) as z:
        z.extractall(out)
    for jar in [os.path.join(out, "classes.jar")] + glob.glob(os.path.join(out, "libs", "*.jar")):
        if os.path.exists(jar):
            with zipfile.ZipFile(jar) as z:
                z.extractall(os.path.join(TARGET, "classes"))
    res = os.path.join(out, "res")
    for values in glob.glob(os.path.join(res, "values*", "*.xml")):
        with open(values, encoding="utf-8") as f:
            text = f.read()
        with open(values, "w", encoding="utf-8") as f:
            f.write(fix_values(text))
    manifest = open(os.path.join(out, "AndroidManifest.xml"), encoding="utf-8").read()
    package = re.search(r"package=\"([^\"]+)\"", manifest).group(1)
    has_res = os.path.isdir(res) and any(os.scandir(res))
    return package, (res if has_res else None), os.path.join(out, "R.txt")


def ids_overlay(res_dirs):
    ids = set()
    for res in res_dirs:
        for path in glob.glob(os.path.join(res, "*", "*.xml")):
            with open(path, encoding="utf-8", errors="replace") as f:
                ids.update(re.findall(r"@\+?id/([A-Za-z0-9_.]+)", f.read()))
    overlay = os.path.join(TARGET, "ids-overlay")
    os.makedirs(os.path.join(overlay, "values"), exist_ok=True)
    with open(os.path.join(overlay, "values", "ids.xml"), "w", encoding="utf-8") as f:
        f.write("<resources>\n")
        f.writelines(f"    <item type=\"id\" name=\"{i}\"/>\n" for i in sorted(ids))
        f.write("</resources>\n")
    return overlay


def library_r(package, r_txt, final):
    if not os.path.exists(r_txt):
        return
    classes = {}
    for line in open(r_txt, encoding="utf-8"):
        parts = line.split()
        if len(parts) < 3 or (parts[1], parts[2]) not in final:
            continue
        java_type, value = final[(parts[1], parts[2])]
        classes.setdefault(parts[1], []).append(
            f"        public static final {java_type} {parts[2]} = {value};\n")
    folder = os.path.join(GEN, *package.split("."))
    os.makedirs(folder, exist_ok=True)
    with open(os.path.join(folder, "R.java"), "w", encoding="utf-8") as f:
        f.write(f"package {package};\n\npublic final class R {{\n")
        for kind, fields in classes.items():
            f.write(f"    public static final class {kind} {{\n")
            f.writelines(fields)
            f.write("    }\n")
        f.write("}\n")


def main():
    ensure_aapt()
    libraries = [unpack(aar) for aar in sorted(glob.glob(os.path.join(TARGET, "aars", "*.aar")))]
    app_res = os.path.join(ROOT, "src", "main", "res")
    res_dirs = [app_res] + [res for _, res, _ in libraries if res]
    shutil.rmtree(GEN, ignore_errors=True)
    os.makedirs(GEN)
    command = ["aapt", "package", "-f", "-m", "--auto-add-overlay",
               "-M", os.path.join(ROOT, "src", "main", "AndroidManifest.xml"), "-I", FRAMEWORK]
    for res in res_dirs + [ids_overlay(res_dirs)]:
        command += ["-S", res]
    assets = os.path.join(ROOT, "src", "main", "assets")
    if os.path.isdir(assets):
        command += ["-A", assets]
    command += ["-J", GEN, "--extra-packages", ":".join(R_PACKAGES), "--output-text-symbols", TARGET,
                "-F", os.path.join(TARGET, "resources.ap_")]
    subprocess.run(command, check=True)
    final = {}
    for line in open(os.path.join(TARGET, "R.txt"), encoding="utf-8"):
        parts = line.rstrip("\n").split(" ", 3)
        value = parts[3].replace("{", "new int[] {") if parts[0] == "int[]" else parts[3]
        final[(parts[1], parts[2])] = (parts[0], value)
    for package, _, r_txt in libraries:
        if package not in [APP_PACKAGE] + R_PACKAGES:
            library_r(package, r_txt, final)
    config = os.path.join(TARGET, "classes", "com", "android", "tools")
    os.makedirs(config, exist_ok=True)
    with open(os.path.join(config, "test_config.properties"), "w", encoding="utf-8") as f:
        f.write(f"android_merged_manifest={os.path.join(ROOT, 'src', 'main', 'AndroidManifest.xml')}\n"
                f"android_resource_apk={os.path.join(TARGET, 'resources.ap_')}\n"
                f"android_custom_package={APP_PACKAGE}\n")


if __name__ == "__main__":
    main()
