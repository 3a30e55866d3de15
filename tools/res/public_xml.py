"""Writes values/public.xml pinning every id the code's holders carry.

usage: public_xml.py <src/main/java> <out public.xml>
aapt v1 only takes attr as type 0x01, so attr and anim are pinned with their type bytes
swapped (attr 0x04 -> 0x01, anim 0x01 -> 0x04); swap_types.py swaps them back after aapt.
"""
import sys

import holders

SWAP = {0x01: 0x04, 0x04: 0x01}
ids = holders.read(sys.argv[1])
lines = ["<resources>"]
for v in sorted(ids):
    t, name = ids[v]
    tb = (v >> 16) & 0xff
    pinned = (v & 0xff00ffff) | (SWAP.get(tb, tb) << 16)
    lines.append('<public type="%s" name="%s" id="0x%08x"/>' % (t, name, pinned))
lines.append("</resources>")
open(sys.argv[2], "w", encoding="utf-8").write("\n".join(lines) + "\n")
print("public.xml: %d pinned ids" % len(ids))
