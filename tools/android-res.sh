#!/bin/bash
# android-res.sh <basedir> <builddir> [framework-res.apk | android-all-*.jar (API <= 32)]: AARs -> class path,
# aapt -> R.java + target/resources.ap_, Robolectric test_config.properties
set -euo pipefail
BASE=$1; T=$2; FRAMEWORK=${3:-/usr/share/android-framework-res/framework-res.apk}
PKG=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$BASE/src/main/AndroidManifest.xml" | head -1)
command -v aapt >/dev/null && [ -f "$FRAMEWORK" ] || { echo "apt-get install -y aapt android-framework-res" >&2; exit 1; }
if [[ "$FRAMEWORK" == *.jar ]]; then   # aapt v1 can't read a jar: re-zip its resources.arsc (API <= 32 only)
  APK=$T/framework-$(basename "$FRAMEWORK" .jar).apk
  if [ ! -f "$APK" ]; then
    mkdir -p "$T/fw"; unzip -q -o "$FRAMEWORK" resources.arsc AndroidManifest.xml -d "$T/fw"
    (cd "$T/fw" && zip -q -0 "$APK" resources.arsc AndroidManifest.xml)
  fi
  FRAMEWORK=$APK
fi
# the app's sources minus build-excludes.txt (one path a line, relative to src/main/java) -> target/src-main
rm -rf "$T/src-main"; mkdir -p "$T/src-main"
grep -v '^#' "$BASE/build-excludes.txt" | sed '/^$/d' > "$T/build-excludes.lst" || true
tar -C "$BASE/src/main/java" -cf - -X "$T/build-excludes.lst" . | tar -C "$T/src-main" -xf -
explode() {  # <dir of .aar> <explode into> <classes dir>
  rm -rf "$2"; mkdir -p "$2" "$3"; shopt -s nullglob
  for f in "$1"/*.aar; do
    d="$2/$(basename "$f" .aar)"; mkdir -p "$d"; unzip -q -o "$f" -d "$d"
    for j in "$d/classes.jar" "$d"/libs/*.jar; do [ -f "$j" ] && unzip -q -o "$j" -d "$3" -x 'META-INF/*' 2>/dev/null || true; done
  done; shopt -u nullglob
}
explode "$T/aar/main-files" "$T/aar/main" "$T/classes"
explode "$T/aar/test-files" "$T/aar/test" "$T/test-classes"
S_ARGS=(-S "$BASE/src/main/res"); PKGS=()        # aapt v1: the first -S wins
for d in "$T"/aar/main/*/; do
  d=${d%/}; [ -f "$d/AndroidManifest.xml" ] || continue
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    # aapt v1 knows <item type="id" name=".."/>, not <id name=".."/> (lifecycle 2.3, savedstate 1.1)
    grep -rlZ --include='*.xml' '<id ' "$d/res" | xargs -0 -r sed -i -E 's#<id name="([^"]+)"\s*/>#<item type="id" name="\1"/>#g' || true
    S_ARGS+=(-S "$d/res")
  fi
  # an R for this package if its bytecode names <pkg>/R$ (grep -c reads all input: no SIGPIPE under pipefail)
  if [ -f "$d/classes.jar" ] && [ "$(unzip -p "$d/classes.jar" | grep -ac "${p//.//}/R\\$" || true)" != 0 ]; then PKGS+=("$p"); fi
done
EXTRA=$(IFS=:; echo "${PKGS[*]}"); ASSETS=(); [ -d "$BASE/src/main/assets" ] && ASSETS=(-A "$BASE/src/main/assets")
rm -rf "$T/generated-sources/r"; mkdir -p "$T/generated-sources/r"
aapt package -f -m --auto-add-overlay --no-version-vectors -M "$BASE/src/main/AndroidManifest.xml" "${S_ARGS[@]}" \
  "${ASSETS[@]}" -I "$FRAMEWORK" -J "$T/generated-sources/r" ${EXTRA:+--extra-packages "$EXTRA"} -F "$T/resources.ap_"
mkdir -p "$T/test-classes/com/android/tools"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<P
android_merged_manifest=$BASE/src/main/AndroidManifest.xml
android_merged_resources=$BASE/src/main/res
android_merged_assets=$BASE/src/main/assets
android_resource_apk=$T/resources.ap_
android_custom_package=$PKG
P
