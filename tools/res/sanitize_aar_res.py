"""Copies each unpacked AAR's res/ and rewrites what Debian's aapt v1 cannot read.

usage: sanitize_aar_res.py <aars-dir> <out-dir> <skip-pkg,...>
Writes <out-dir>/aar-res/<artifactId>/ and <out-dir>/aar-ids/values/ids.xml, and prints one line
per library: <artifactId> <package> <res-dir or -> (the R.txt is <aars-dir>/<artifactId>/R.txt).
Rewrites: <id name> -> <item type="id">; @macro/x inlined and <macro> dropped; a repeated <attr>
inside one declare-styleable dropped; format= dropped from android: attrs in a styleable; a
fraction <dimen> becomes <item type="dimen" format="fraction">; every @+id/x in any AAR XML is
declared in aar-ids (aapt v1 does not take forward @id references).
"""
import os
import re
import shutil
import sys

aars, out = sys.argv[1], sys.argv[2]
MACRO = re.compile(r'<macro\s+name="([^"]+)"\s*>(.*?)</macro>', re.S)
STYLEABLE = re.compile(r'(<declare-styleable\b[^>]*>)(.*?)(</declare-styleable>)', re.S)
ATTR = re.compile(r'<attr\b[^>]*?\bname="([^"]+)"[^>]*?(?:/>|>.*?</attr>)', re.S)


def package_of(d):
    m = re.search(r'package="([^"]+)"', open(os.path.join(d, "AndroidManifest.xml"), encoding="utf-8").read())
    return m.group(1)


def xml_files(root):
    for dp, _, fs in os.walk(root):
        for f in sorted(fs):
            if f.endswith(".xml"):
                yield os.path.join(dp, f)


libs = []
for a in sorted(os.listdir(aars)):
    d = os.path.join(aars, a)
    rtxt = os.path.join(d, "R.txt")
    if not os.path.isfile(rtxt) or os.path.getsize(rtxt) == 0:
        continue
    res = os.path.join(d, "res")
    libs.append((a, package_of(d), res if os.path.isdir(res) and os.listdir(res) else None))

macros = {}
for a, _, res in libs:
    if res:
        for f in xml_files(res):
            if "/values" in f:
                macros.update(MACRO.findall(open(f, encoding="utf-8").read()))


def unmacro(text):
    for _ in range(10):
        new = re.sub(r"@macro/([\w.]+)", lambda m: macros[m.group(1)].strip(), text)
        if new == text:
            return text
        text = new
    raise SystemExit("macro loop")


def dedup_styleable(m):
    seen = set()

    def one(am):
        name = am.group(1)
        if name in seen:
            return ""
        seen.add(name)
        if name.startswith("android:"):
            return re.sub(r'\s+format="[^"]*"', "", am.group(0))
        return am.group(0)

    return m.group(1) + ATTR.sub(one, m.group(2)) + m.group(3)


ids = set()
shutil.rmtree(os.path.join(out, "aar-res"), ignore_errors=True)
for a, pkg, res in libs:
    if not res:
        print(a, pkg, "-")
        continue
    dst = os.path.join(out, "aar-res", a)
    shutil.copytree(res, dst)
    for f in xml_files(dst):
        text = open(f, encoding="utf-8").read()
        orig = text
        ids.update(re.findall(r"@\+id/([\w.]+)", text))
        if "@macro/" in text:
            text = unmacro(text)
        if "/values" in f:
            text = MACRO.sub("", text)
            text = re.sub(r"<id(\s+name=\"[^\"]+\")\s*/>", r'<item type="id"\1/>', text)
            text = re.sub(r"<id(\s+name=\"[^\"]+\")\s*>\s*</id>", r'<item type="id"\1/>', text)
            text = STYLEABLE.sub(dedup_styleable, text)
            text = re.sub(r'<dimen(\s+name="[^"]+")\s*>([-\d.]+%p?)</dimen>',
                          r'<item type="dimen" format="fraction"\1>\2</item>', text)
        if text != orig:
            open(f, "w", encoding="utf-8").write(text)
    print(a, pkg, dst)

idsdir = os.path.join(out, "aar-ids", "values")
os.makedirs(idsdir, exist_ok=True)
with open(os.path.join(idsdir, "ids.xml"), "w", encoding="utf-8") as f:
    f.write("<resources>\n%s</resources>\n" % "".join('<item type="id" name="%s"/>\n' % i for i in sorted(ids)))
