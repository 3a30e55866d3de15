"""Reads the resource ids pinned by the code's own holder classes (never writes them)."""
import os
import re

HOLDERS = [
    "com/media/mall/AppResources.java",
    "app/resources/AppResources.java",
    "calendar/res/ResourceIds.java",
    "androidx/recyclerview/R.java",
    "androidx/lifecycle/runtime/R.java",
]

# type byte of 0x7fTTEEEE -> resource type, as the code's ids lay them out
TYPES = {0x01: "anim", 0x04: "attr", 0x05: "bool", 0x06: "color", 0x07: "dimen", 0x08: "drawable",
         0x0a: "id", 0x0b: "integer", 0x0d: "layout", 0x0f: "menu", 0x10: "mipmap", 0x13: "string",
         0x14: "style", 0x16: "xml"}

FIELD = re.compile(r"public static int (\w+)\s*=\s*(0x[0-9a-fA-F]+|\d+)\s*;")
ARRAY = re.compile(r"public static int\[\] (\w+)\s*=\s*(?:new int\[\]\s*)?\{([^}]*)\}", re.S)


def style_name(field):
    """Theme_X / Base_Theme_X are dotted style names; the rest keep their field name."""
    if field.startswith(("Theme_", "Base_")):
        return field.replace("_", ".")
    return field


def read(src):
    """Returns {id: (type, name)} over all holders, names as resource names."""
    ids = {}
    fields = {}
    for rel in HOLDERS:
        text = open(os.path.join(src, rel), encoding="utf-8").read()
        for name, val in FIELD.findall(text):
            v = int(val, 0)
            if v >> 24 != 0x7f:
                continue
            t = TYPES[(v >> 16) & 0xff]
            rname = style_name(name) if t == "style" else name
            old = ids.get(v)
            if old and old != (t, rname):
                raise SystemExit("holders disagree on 0x%08x: %s vs %s" % (v, old, (t, rname)))
            ids[v] = (t, rname)
            fields.setdefault(v, set()).add(name)
        # attrs that appear only inside a Styleable array: the index field names them
        for arr, body in ARRAY.findall(text):
            vals = [x.strip() for x in body.split(",") if x.strip()]
            for i, x in enumerate(vals):
                if not x.isdigit():
                    continue
                v = int(x)
                if v >> 24 != 0x7f or v in ids:
                    continue
                m = re.search(r"public static int %s_(\w+)\s*=\s*%d\s*;" % (arr, i), text)
                if not m:
                    raise SystemExit("no name for styleable attr 0x%08x (%s[%d])" % (v, arr, i))
                ids[v] = ("attr", m.group(1))
    return ids
