#!/usr/bin/env bash
# Builds the app's resources with Debian's aapt v1 at the ids the code's holders pin.
# usage: tools/res/build-res.sh <aars-dir> <out-dir>
#   <aars-dir>/<artifactId>/ holds each unpacked AAR (res/, R.txt, AndroidManifest.xml).
# Needs the Debian packages aapt and android-framework-res (installed by .ci/run), and python3.
# Writes into <out-dir>: resources.ap_, AndroidManifest.xml (plain text), r-src/ (R classes),
# test_config.properties (Robolectric). Fails when a pinned id is not at its value.
set -euo pipefail
export PYTHONDONTWRITEBYTECODE=1
[ $# -eq 2 ] || { echo "usage: $0 <aars-dir> <out-dir>" >&2; exit 2; }
HERE=$(cd "$(dirname "$0")" && pwd)
ROOT=$(cd "$HERE/../.." && pwd)
AARS=$(cd "$1" && pwd)
mkdir -p "$2"
OUT=$(cd "$2" && pwd)
FW=/usr/share/android-framework-res/framework-res.apk
SRC=$ROOT/src/main/java
APP_PKG=com.media.mall
# packages whose R class is already in src, and packages the code imports an R from without an AAR
SKIP=androidx.recyclerview,androidx.lifecycle.runtime
EXTRA=cc.shinichi.library,com.netease.yunxin.kit.chatkit.ui
command -v aapt >/dev/null && [ -f "$FW" ] || { echo "build-res: needs apt packages aapt android-framework-res" >&2; exit 1; }

rm -rf "$OUT/app-res" "$OUT/aapt-gen" "$OUT/sym" "$OUT/r-src" "$OUT/unswapped.ap_" "$OUT/resources.ap_"
mkdir -p "$OUT/aapt-gen" "$OUT/sym"

# 1. sanitised copies of the AARs' res/ (libs.txt: artifactId package res-dir|-)
python3 "$HERE/sanitize_aar_res.py" "$AARS" "$OUT" > "$OUT/libs.txt"

# 2. the stub "android" package with the few newer framework ids the AARs use (lStar, system_*)
aapt package -f -x -M "$HERE/fwstub-res/AndroidManifest.xml" -S "$HERE/fwstub-res/res" -F "$OUT/fwstub.apk"

# 3. the app's res/ plus the generated public.xml
cp -r "$ROOT/src/main/res" "$OUT/app-res"
(cd "$HERE" && python3 public_xml.py "$SRC" "$OUT/app-res/values/public.xml")

# 4. aapt: app res first (the first -S wins), then the AARs, dependents (larger R.txt) first
RES_ARGS=(-S "$OUT/app-res")
while read -r n _ res; do
  [ "$res" = "-" ] || RES_ARGS+=(-S "$res")
done < <(while read -r art pkg res; do echo "$(wc -l < "$AARS/$art/R.txt") $art $res"; done < "$OUT/libs.txt" | sort -k1,1nr -k2,2)
RES_ARGS+=(-S "$OUT/aar-ids")
aapt package -f -m -J "$OUT/aapt-gen" --output-text-symbols "$OUT/sym" --auto-add-overlay \
  -M "$ROOT/src/main/AndroidManifest.xml" "${RES_ARGS[@]}" -I "$OUT/fwstub.apk" -I "$FW" \
  -A "$ROOT/src/main/assets" -F "$OUT/unswapped.ap_" 2>&1 | grep -v "beyond type entryCount\|^ResourceType W .*entry count inconsistent" || true
[ -s "$OUT/unswapped.ap_" ] && [ -s "$OUT/sym/R.txt" ] || { echo "build-res: aapt failed" >&2; exit 1; }

# 5. put anim back at 0x01 and attr at 0x04, then check every pinned id
python3 "$HERE/swap_types.py" "$OUT/unswapped.ap_" "$OUT/resources.ap_" 1 4
(cd "$HERE" && python3 check_ids.py "$SRC" "$OUT/resources.ap_")

# 6. R classes with the final ids
(cd "$HERE" && python3 gen_r.py "$OUT/sym/R.txt" "$OUT/r-src" "$APP_PKG" "$SRC" "$AARS" "$OUT/libs.txt" "$SKIP" "$EXTRA")

# 7. Robolectric's inputs
cp "$ROOT/src/main/AndroidManifest.xml" "$OUT/AndroidManifest.xml"
cat > "$OUT/test_config.properties" <<PROPS
android_merged_manifest=$OUT/AndroidManifest.xml
android_resource_apk=$OUT/resources.ap_
android_custom_package=$APP_PKG
android_merged_assets=$ROOT/src/main/assets
PROPS
echo "build-res: $OUT/resources.ap_ $OUT/r-src"
