#!/usr/bin/env python3
"""Prepares the Maven build (run by exec-maven-plugin in generate-sources).

1. Copies src/main/java, less the files named in build/excluded.txt, to <target>/gen/src.
2. Unzips every AAR that maven-dependency-plugin copied to <target>/aars: its classes go into
   <target>/classes (Maven puts no AAR on a class path), its res/ into <target>/aar/<name>/res,
   adapted where aapt v1 rejects today's resources (shared/TOOLCHAIN.md).
3. Links src/main/res and the AARs' res/ with Debian's aapt against the API 29 framework-res.apk
   into R classes for the app, its module packages and every AAR package (<target>/gen/r), and
   into the resource apk that Robolectric loads (<target>/resources.ap_, assets included).
"""
import os
import re
import shutil
import subprocess
import sys
import zipfile

BASE = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
TARGET = sys.argv[1] if len(sys.argv) > 1 else os.path.join(BASE, "target")
GEN = os.path.join(TARGET, "gen")
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
APP_PACKAGE = "com.ixrirel.model"
# The module packages whose R the code imports.
MODULE_PACKAGES = [
    "com.ixrirel.model.model", "com.ixrirel.model.device", "com.ixrirel.model.personal",
    "com.ixrirel.model.renteza", "com.ixrirel.model.libbase3d", "com.ixrirel.model.course",
    "com.ixrirel.model.workh5", "com.pelmebex.base", "com.pelmebex.bridge",
    "com.pelmebex.compose", "com.pelmebex.projection",
]
LSTAR = "0x01010647"  # android:lStar (API 31), unknown to aapt's API 29 framework


def excluded():
    path = os.path.join(BASE, "build", "excluded.txt")
    entries = []
    for line in open(path, encoding="utf-8"):
        line = line.split("#", 1)[0].strip()
        if line:
            entries.append(line)
    return entries


def copy_sources():
    src = os.path.join(BASE, "src", "main", "java")
    out = os.path.join(GEN, "src")
    shutil.rmtree(out, ignore_errors=True)
    skip = excluded()
    # INCLUDE (space-separated files or folders) brings kept-out files into a trial build.
    forced = tuple(os.environ.get("INCLUDE", "").split())
    skip = [e for e in skip if not (forced and (e.startswith(forced) or any(f.startswith(e) for f in forced)))]
    dirs = tuple(e for e in skip if e.endswith("/"))
    files = set(e for e in skip if not e.endswith("/"))
    count = 0
    for root, _, names in os.walk(src):
        for name in names:
            rel = os.path.relpath(os.path.join(root, name), src)
            if rel in files or rel.startswith(dirs):
                continue
            dest = os.path.join(out, rel)
            os.makedirs(os.path.dirname(dest), exist_ok=True)
            shutil.copy2(os.path.join(root, name), dest)
            count += 1
    print(f"prepare: {count} source files in the build, {len(skip)} entries kept out")


def aar_package(manifest):
    m = re.search(r'package="([^"]+)"', open(manifest, encoding="utf-8").read())
    return m.group(1) if m else None


def unzip_aars():
    """Returns [(package, res dir)] of the AARs that have resources."""
    aars = os.path.join(TARGET, "aars")
    classes = os.path.join(TARGET, "classes")
    os.makedirs(classes, exist_ok=True)
    result = []
    for name in sorted(os.listdir(aars)):
        if not name.endswith(".aar"):
            continue
        out = os.path.join(TARGET, "aar", name[:-4])
        stamp = os.path.join(out, ".done")
        if not os.path.exists(stamp):
            shutil.rmtree(out, ignore_errors=True)
            with zipfile.ZipFile(os.path.join(aars, name)) as z:
                z.extractall(out)
            jars = [os.path.join(out, "classes.jar")]
            libs = os.path.join(out, "libs")
            if os.path.isdir(libs):
                jars += [os.path.join(libs, j) for j in os.listdir(libs) if j.endswith(".jar")]
            for jar in jars:
                if os.path.exists(jar):
                    with zipfile.ZipFile(jar) as z:
                        for entry in z.namelist():
                            if entry.endswith(".class") or entry.startswith("META-INF/"):
                                z.extract(entry, classes)
            if os.path.isdir(os.path.join(out, "res")):
                adapt_res(os.path.join(out, "res"))
            open(stamp, "w").close()
        res = os.path.join(out, "res")
        rtxt = os.path.join(out, "R.txt")
        if os.path.isdir(res) and os.path.exists(rtxt) and os.path.getsize(rtxt) > 0:
            result.append((aar_package(os.path.join(out, "AndroidManifest.xml")), res))
    return result


API_DIR = re.compile(r"-v(\d+)$")


def adapt_res(res):
    """Adapts an AAR's resources to aapt v1 and the API 29 framework (shared/TOOLCHAIN.md)."""
    # Folders for API 30 and up only hold what newer platforms add (dynamic colours, lStar);
    # Robolectric falls back to the base folders.
    for d in os.listdir(res):
        m = API_DIR.search(d)
        if m and int(m.group(1)) >= 30:
            shutil.rmtree(os.path.join(res, d))
    macros = {}
    values = []
    for d in os.listdir(res):
        for f in os.listdir(os.path.join(res, d)):
            if f.endswith(".xml"):
                values.append(os.path.join(res, d, f))
    for path in values:
        text = open(path, encoding="utf-8").read()
        for m in re.finditer(r'<macro name="([^"]+)">([^<]*)</macro>', text):
            macros[m.group(1)] = m.group(2)
    extracted = 0
    for path in values:
        text = open(path, encoding="utf-8").read()
        new = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', "", text)
        new = re.sub(r"@macro/([A-Za-z0-9_.]+)", lambda m: macros[m.group(1)], new)
        new = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', new)
        new = re.sub(r'<attr format="[^"]*" (name="android:[A-Za-z]+")', r"<attr \1", new)
        new = re.sub(r'(<attr name="android:[A-Za-z]+") format="[^"]*"', r"\1", new)
        new = re.sub(r'<dimen name="([^"]+)">([0-9.]+%)</dimen>',
                     r'<item type="dimen" name="\1">\2</item>', new)
        new = new.replace('<attr name="android:lStar"/>', "")
        new = new.replace("android:lStar=", "app:lStar=")
        if "/layout" in path:
            new = new.replace('"@id/', '"@+id/')
        if "<aapt:attr" in new:
            new, n = extract_inline(path, new)
            extracted += n
        if new != text:
            open(path, "w", encoding="utf-8").write(new)


INLINE = re.compile(r'<aapt:attr name="([^"]+)">\s*(<([A-Za-z-]+)[\s\S]*?</\3>|<[A-Za-z-]+[^>]*/>)\s*</aapt:attr>')


def extract_inline(path, text):
    """Moves each inline <aapt:attr> into a file of its own (aapt v1 keeps them unprocessed)."""
    folder = os.path.dirname(path)
    res = os.path.dirname(folder)
    base = os.path.splitext(os.path.basename(path))[0]
    count = 0
    while True:
        m = INLINE.search(text)
        if not m:
            break
        attr, body, tag = m.group(1), m.group(2), m.group(3) or re.match(r"<([A-Za-z-]+)", m.group(2)).group(1)
        kind = "drawable" if tag in ("vector", "shape", "selector", "animated-vector", "layer-list") else "animator"
        if tag == "animated-selector":
            kind = "drawable"
        name = f"{base}__inline_{count}"
        out = os.path.join(res, kind)
        os.makedirs(out, exist_ok=True)
        ns = ' xmlns:android="http://schemas.android.com/apk/res/android"'
        if "xmlns:android" not in body:
            body = re.sub(r"^<([A-Za-z-]+)", lambda t: f"<{t.group(1)}{ns}", body, count=1)
        open(os.path.join(out, name + ".xml"), "w", encoding="utf-8").write(
            '<?xml version="1.0" encoding="utf-8"?>\n' + body + "\n")
        # The owner element gets the attribute as a reference instead.
        start = text.rfind("<", 0, m.start())
        while text[start + 1] in "/!":
            start = text.rfind("<", 0, start)
        close = text.index(">", start)
        if text[close - 1] == "/":
            close -= 1
        text = (text[:close] + f' {attr}="@{kind}/{name}"' + text[close:m.start()] + text[m.end():])
        count += 1
    text = re.sub(r'<(\w[\w-]*)([^>]*?)>\s*</\1>', r"<\1\2/>", text) if count else text
    return text, count


def link(aars):
    r_dir = os.path.join(GEN, "r")
    shutil.rmtree(r_dir, ignore_errors=True)
    os.makedirs(r_dir)
    apk = os.path.join(TARGET, "resources.ap_")
    packages = MODULE_PACKAGES + sorted(set(p for p, _ in aars if p and p != APP_PACKAGE))
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
           "-M", os.path.join(BASE, "src", "main", "AndroidManifest.xml"),
           "-I", FRAMEWORK, "-J", r_dir, "-F", apk,
           "--extra-packages", ":".join(packages)]
    app_res = os.path.join(BASE, "src", "main", "res")
    for res in [app_res] + [r for _, r in aars]:
        cmd += ["-S", res]
    assets = os.path.join(BASE, "src", "main", "assets")
    if os.path.isdir(assets):
        cmd += ["-A", assets]
    proc = subprocess.run(cmd, stdout=subprocess.PIPE, stderr=subprocess.STDOUT, text=True)
    if proc.returncode != 0:
        sys.stderr.write(proc.stdout)
        sys.exit("prepare: aapt failed")
    for root, _, names in os.walk(r_dir):
        for name in names:
            if name == "R.java":
                put_back_lstar(os.path.join(root, name))
    print(f"prepare: R for {len(packages) + 1} packages, {apk}")


def put_back_lstar(path):
    """Puts android:lStar back into core's ColorStateListItem styleable, which aapt dropped."""
    text = open(path, encoding="utf-8").read()
    m = re.search(r"(public static final int\[\] ColorStateListItem = \{)([^}]*)(\};)", text)
    if not m or "ColorStateListItem_android_lStar" in text:
        return
    ids = [i.strip() for i in m.group(2).split(",") if i.strip()]
    ids.append(LSTAR)
    ids.sort(key=lambda i: int(i, 16))
    text = text[:m.start(2)] + "\n            " + ", ".join(ids) + "\n        " + text[m.end(2):]
    names = dict((n, int(v)) for n, v in re.findall(r"public static (?:final )?int ColorStateListItem_(\w+)\s*=\s*(\d+);", text))
    old = sorted(names, key=names.get)
    # The ids came sorted already: index i of the old array keeps its order around lStar.
    position = ids.index(LSTAR)
    for n in old:
        idx = names[n] + (1 if names[n] >= position else 0)
        text = re.sub(rf"(int ColorStateListItem_{n}\s*=\s*)\d+;", rf"\g<1>{idx};", text)
    text = text.replace(
        f"public static final int ColorStateListItem_{old[0]}",
        f"public static final int ColorStateListItem_android_lStar={position};\n        "
        f"public static final int ColorStateListItem_{old[0]}", 1)
    open(path, "w", encoding="utf-8").write(text)


def main():
    copy_sources()
    link(unzip_aars())


if __name__ == "__main__":
    main()
