"""Swaps two type ids of package 0x7f in an aapt v1 apk (resources.arsc and every compiled XML).

usage: swap_types.py <in.apk> <out.apk> <typeA> <typeB>
aapt v1 insists on attr being type 0x01; the code pins anim at 0x01 and attr at 0x04. The build
pins them the other way round, and this pass puts them back: type-string names, typeSpec/type
chunk ids, every reference/attribute value, bag parents and keys, XML resource maps. Sizes and
offsets do not change.
"""
import struct
import sys
import zipfile

src, dst, A, B = sys.argv[1], sys.argv[2], int(sys.argv[3], 0), int(sys.argv[4], 0)
REF_TYPES = (0x01, 0x02, 0x07, 0x08)  # reference, attribute, dynamic reference, dynamic attribute


def swap_id(v):
    if v >> 24 == 0x7f:
        t = (v >> 16) & 0xff
        if t == A:
            return (v & 0xff00ffff) | (B << 16)
        if t == B:
            return (v & 0xff00ffff) | (A << 16)
    return v


def fix_id(buf, off):
    v = struct.unpack_from("<I", buf, off)[0]
    n = swap_id(v)
    if n != v:
        struct.pack_into("<I", buf, off, n)


def fix_value(buf, off):
    """off points at a Res_value (size u16, res0 u8, dataType u8, data u32)."""
    if buf[off + 3] in REF_TYPES:
        fix_id(buf, off + 4)


def pool_strings(buf, off):
    _, hs, _, count, _, flags, start, _ = struct.unpack_from("<HHIIIIII", buf, off)
    out = []
    for i in range(count):
        p = off + start + struct.unpack_from("<I", buf, off + hs + 4 * i)[0]
        if flags & 0x100:
            p += 2 if buf[p] & 0x80 else 1
            n = buf[p]
            p += 1
            if n & 0x80:
                n = ((n & 0x7f) << 8) | buf[p]
                p += 1
            out.append(buf[p:p + n].decode("utf-8"))
        else:
            n = struct.unpack_from("<H", buf, p)[0]
            out.append(buf[p + 2:p + 2 + 2 * n].decode("utf-16-le"))
    return out, hs


def fix_arsc(buf):
    _, hs, _ = struct.unpack_from("<HHI", buf, 0)
    off = hs
    while off < len(buf):
        ctype, chs, csize = struct.unpack_from("<HHI", buf, off)
        if ctype == 0x0200 and struct.unpack_from("<I", buf, off + 8)[0] == 0x7f:
            fix_package(buf, off, chs, csize)
        off += csize


def fix_package(buf, off, hs, size):
    type_strings = struct.unpack_from("<I", buf, off + 8 + 4 + 256)[0]
    names, phs = pool_strings(buf, off + type_strings)
    assert len(names) >= max(A, B), names
    ia, ib = off + type_strings + phs + 4 * (A - 1), off + type_strings + phs + 4 * (B - 1)
    oa, ob = struct.unpack_from("<I", buf, ia)[0], struct.unpack_from("<I", buf, ib)[0]
    struct.pack_into("<I", buf, ia, ob)
    struct.pack_into("<I", buf, ib, oa)
    p = off + hs
    while p < off + size:
        ctype, chs, csize = struct.unpack_from("<HHI", buf, p)
        if ctype in (0x0201, 0x0202):
            t = buf[p + 8]
            buf[p + 8] = B if t == A else A if t == B else t
        if ctype == 0x0201:
            flags = buf[p + 9]
            assert flags == 0, "sparse/offset16 type chunks are not handled"
            count, start = struct.unpack_from("<II", buf, p + 12)
            for i in range(count):
                eo = struct.unpack_from("<I", buf, p + chs + 4 * i)[0]
                if eo == 0xffffffff:
                    continue
                e = p + start + eo
                esize, eflags = struct.unpack_from("<HH", buf, e)
                if eflags & 0x1:  # bag: parent, count, then (name, Res_value) pairs
                    fix_id(buf, e + 8)
                    n = struct.unpack_from("<I", buf, e + 12)[0]
                    m = e + esize
                    for _ in range(n):
                        fix_id(buf, m)
                        fix_value(buf, m + 4)
                        m += 12
                else:
                    fix_value(buf, e + esize)
        elif ctype not in (0x0202, 0x0001, 0x0203):
            raise SystemExit("unexpected chunk 0x%04x in package" % ctype)
        p += csize


def fix_xml(buf):
    _, hs, _ = struct.unpack_from("<HHI", buf, 0)
    off = hs
    while off < len(buf):
        ctype, chs, csize = struct.unpack_from("<HHI", buf, off)
        if ctype == 0x0180:  # resource map
            for q in range(off + chs, off + csize, 4):
                fix_id(buf, q)
        elif ctype == 0x0102:  # start element
            ext = off + chs
            astart, asize, acount = struct.unpack_from("<HHH", buf, ext + 8)
            for i in range(acount):
                fix_value(buf, ext + astart + i * asize + 12)
        elif ctype == 0x0104:  # cdata
            fix_value(buf, off + chs + 4)
        off += csize


with zipfile.ZipFile(src) as zin, zipfile.ZipFile(dst, "w") as zout:
    for info in zin.infolist():
        data = bytearray(zin.read(info))
        if info.filename == "resources.arsc":
            fix_arsc(data)
        elif info.filename.endswith(".xml") and data[:4] == b"\x03\x00\x08\x00":
            fix_xml(data)
        zout.writestr(info, bytes(data), compress_type=info.compress_type)
