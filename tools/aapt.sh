#!/usr/bin/env bash
# Compile the app's Android resources (plus those of every unpacked AAR) with Debian's aapt.
# Outputs: target/resources.ap_ (binary resources for Robolectric) and
#          target/generated-sources/r/**/R.java (app package + one R per AAR package).
# Usage: tools/aapt.sh <project.basedir> <project.build.directory>
set -euo pipefail
BASE=${1:?project basedir}
OUT=${2:?build directory}
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
if ! command -v aapt >/dev/null || [ ! -f "$FRAMEWORK" ]; then
  echo "aapt.sh: needs Debian's aapt and framework-res: apt-get install -y aapt android-framework-res" >&2
  exit 1
fi

# unpack each AAR copied by maven-dependency-plugin into a folder of the same name
for aar in "$OUT"/aar/*.aar "$OUT"/aar-test/*.aar; do
  [ -f "$aar" ] || continue
  dir=${aar%.aar}
  if [ ! -d "$dir" ] || [ "$aar" -nt "$dir" ]; then
    rm -rf "$dir" && mkdir -p "$dir"
    if command -v unzip >/dev/null; then unzip -q -o "$aar" -d "$dir"; else (cd "$dir" && jar xf "$aar"); fi
  fi
done

RES_ARGS=(-S "$BASE/src/main/res")      # first -S wins on duplicates: app resources first
PKGS=()
# compile-scope AARs (copied to target/aar by maven-dependency-plugin, unpacked above)
for d in "$OUT"/aar/*/; do
  d=${d%/}
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    RES_ARGS+=(-S "$d/res")
  fi
  # AARs ship no R class: every library whose R.txt is not empty gets an R in its own package
  if [ -s "$d/R.txt" ]; then
    PKGS+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n1)")
  fi
done
ASSET_ARGS=()
[ -d "$BASE/src/main/assets" ] && ASSET_ARGS=(-A "$BASE/src/main/assets")
EXTRA=$(printf '%s\n' "${PKGS[@]}" | grep -v '^$' | sort -u | paste -sd: -)

mkdir -p "$OUT/generated-sources/r"
set -x
aapt package -f -m --auto-add-overlay \
  -M "$BASE/src/main/AndroidManifest.xml" \
  -I "$FRAMEWORK" \
  "${RES_ARGS[@]}" "${ASSET_ARGS[@]}" \
  --extra-packages "$EXTRA" \
  -J "$OUT/generated-sources/r" \
  -F "$OUT/resources.ap_"
