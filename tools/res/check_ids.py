"""Fails unless every id pinned by the code's holders sits at its value with its type and name.

usage: check_ids.py <src/main/java> <resources.ap_>
Reads the finished (swapped) apk through `aapt dump resources`.
"""
import re
import subprocess
import sys

import holders

want = holders.read(sys.argv[1])
dump = subprocess.run(["aapt", "dump", "resources", sys.argv[2]], capture_output=True, text=True).stdout
have = {}
for v, t, n in re.findall(r"spec resource 0x([0-9a-f]{8}) [\w.]+:(\w+)/([\w.]+):", dump):
    have[int(v, 16)] = (t, n)
bad = []
for v, (t, n) in sorted(want.items()):
    got = have.get(v)
    if got is None or got[0] != t or got[1].replace(".", "_") != n.replace(".", "_"):
        bad.append("0x%08x want %s/%s got %s" % (v, t, n, "%s/%s" % got if got else "nothing"))
for b in bad[:50]:
    print(b)
print("id check: %d pinned, %d mismatches" % (len(want), len(bad)))
sys.exit(1 if bad else 0)
