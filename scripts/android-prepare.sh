#!/bin/bash
# Run by Maven (exec-maven-plugin, phase generate-sources) from the project's base directory.
# Input: target/aars.txt, written by dependency:list ("group:artifact:aar:version:scope:/path/file.aar").
#  1. unpacks each AAR into target/aar/<artifact>-<version>/ and extracts its classes.jar (and libs/*.jar)
#     into target/classes (test-scoped AARs: target/test-classes), where javac and surefire see them;
#     rewrites the values XML that aapt 1 cannot read (scripts/fixres.sh) and jetifies ARouter and its annotation
#     processor (scripts/jetify.py);
#  2. runs aapt (v1) over src/main/res and every AAR's res/: R.java with constant ids for the app package,
#     for the common module's package (com.jalvadex.common) and for each library package with resources,
#     and the binary resources apk;
#  3. writes com/android/tools/test_config.properties (test class path) so Robolectric finds both.
set -euo pipefail

FRAMEWORK_RES=${1:-/usr/share/android-framework-res/framework-res.apk}
T=target
MANIFEST=src/main/AndroidManifest.xml
APK=$T/resources.ap_
GEN=$T/generated-sources/r

command -v aapt >/dev/null || { echo "aapt not found: run scripts/install-deps.sh" >&2; exit 1; }
[ -f "$FRAMEWORK_RES" ] || { echo "$FRAMEWORK_RES not found: run scripts/install-deps.sh" >&2; exit 1; }

rm -rf "$T/aar" "$GEN"
mkdir -p "$T/aar" "$GEN" "$T/classes" "$T/test-classes/com/android/tools"

res_args=()   # -S dirs in dependency order: with aapt the first definition of a resource wins
packages=(com.jalvadex.common)   # packages that need their own R class
while IFS=: read -r group artifact type version scope path; do
  dir="$T/aar/$artifact-$version"
  unzip -qq -o "$path" -d "$dir"
  if [ "$scope" = test ]; then out="$T/test-classes"; else out="$T/classes"; fi
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    if [ -f "$jar" ]; then unzip -qq -o "$jar" -d "$out"; rm -f "$out"/META-INF/*.SF "$out"/META-INF/*.RSA "$out"/META-INF/*.DSA; fi
  done
  # ARouter's classes still name android.support types: point them at AndroidX, as the jetifier does
  if [ "$artifact" = arouter-api ]; then python3 scripts/jetify.py "$out/com/alibaba/android/arouter"; fi
  if [ "$scope" != test ]; then
    if [ -d "$dir/res" ]; then bash scripts/fixres.sh "$dir/res"; res_args+=(-S "$dir/res"); fi
    if [ -s "$dir/R.txt" ] || [ -d "$dir/res" ]; then
      packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
    fi
  fi
done < <(sed -n 's/^ *\([^ ]*:aar:[^ ]*\).*/\1/p' "$T/aars.txt")

# ARouter's annotation processor (javac -processorpath target/apt), jetified: it looks up android.support's Fragment
rm -rf "$T/apt" && mkdir -p "$T/apt"
for jar in "$T"/apt-jars/*.jar; do unzip -qq -o "$jar" -d "$T/apt"; done
python3 scripts/jetify.py "$T/apt/com/alibaba/android/arouter"

assets=()
if [ -d src/main/assets ]; then assets=(-A src/main/assets); fi

aapt package -f -m --auto-add-overlay \
  -M "$MANIFEST" -S src/main/res "${res_args[@]}" "${assets[@]}" \
  -I "$FRAMEWORK_RES" \
  -J "$GEN" --extra-packages "$(IFS=:; echo "${packages[*]}")" \
  -F "$APK"

# the app declares its own Manifest class (src/main/java): keep that one, not aapt's copy
for m in $(cd "$GEN" && find . -name Manifest.java); do
  if [ -f "src/main/java/$m" ]; then rm "$GEN/$m"; fi
done

app_package=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$MANIFEST" | head -1)
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$PWD/$MANIFEST
android_resource_apk=$PWD/$APK
android_custom_package=$app_package
PROPS
echo "aapt: R for $app_package + ${#packages[@]} other packages, $(( ${#res_args[@]} / 2 )) AAR res dirs -> $APK"
