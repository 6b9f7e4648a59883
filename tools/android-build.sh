#!/usr/bin/env bash
# Android build steps that Maven has no plugin for, run from pom.xml (generate-sources):
# unpack the AARs that maven-dependency-plugin copied to target/aar, put their classes on the
# class path (target/classes), mirror the compiled sources for kotlinc, run aapt for R and the
# resource APK, and tell Robolectric where the merged manifest and resources are.
set -euo pipefail
FRAMEWORK_RES=${1:-/usr/share/android-framework-res/framework-res.apk}
ROOT=$(pwd)
T=$ROOT/target
mkdir -p "$T/classes" "$T/generated-sources/r" "$T/test-classes/com/android/tools"

# unzip exits 1 on an empty archive and 11 when a listed name is absent.
unz() { unzip -qo "$@" || { rc=$?; [ $rc -eq 1 ] || [ $rc -eq 11 ] || exit $rc; }; }

res_args=() packages=()
for aar in "$T"/aar/*.aar; do
  name=$(basename "$aar" .aar)
  dir=$T/aar/$name
  if [ ! -f "$dir/.done" ]; then
    rm -rf "$dir" && mkdir -p "$dir"
    unz "$aar" 'classes.jar' 'libs/*' 'res/*' AndroidManifest.xml -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      # META-INF stays out but for the Kotlin module files, which kotlinc needs for top-level functions.
      if [ -f "$jar" ]; then
        unz "$jar" -x 'META-INF/*' -d "$T/classes"
        unz "$jar" 'META-INF/*.kotlin_module' -d "$T/classes"
      fi
    done
    # aapt 1 knows only <item type="id" name="x"/>, not aapt2's <id name="x"/>.
    if [ -d "$dir/res" ]; then
      find "$dir/res" -path '*/values*/*.xml' -exec sed -i -E 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' {} +
    fi
    touch "$dir/.done"
  fi
  if [ -d "$dir/res" ]; then res_args+=(-S "$dir/res"); fi
  packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
done
packages+=(com.lansarex.ott.instaplaysdk)

# kotlinc has no exclude list: both compilers get a mirror of src/main/java without the pom's <exclude>s.
rm -rf "$T/main-src" && cp -rp src/main/java "$T/main-src"
{ grep -o '<exclude>[^<]*</exclude>' pom.xml || true; } | sed 's#</\?exclude>##g' | while read -r f; do
  rm -f "$T/main-src/$f"
done

assets=()
[ -d src/main/assets ] && assets=(-A src/main/assets)
rm -rf "$T/generated-sources/r" && mkdir -p "$T/generated-sources/r"
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" \
  "${assets[@]}" -I "$FRAMEWORK_RES" -J "$T/generated-sources/r" -F "$T/resources.ap_" \
  --extra-packages "$(IFS=:; echo "${packages[*]}")"

# The R classes that src/main/java holds stay the source.
(cd "$T/generated-sources/r" && find . -name R.java) | while read -r r; do
  if [ -f "src/main/java/$r" ]; then rm "$T/generated-sources/r/$r"; fi
done

cat > "$T/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$ROOT/src/main/AndroidManifest.xml
android_resource_apk=$T/resources.ap_
android_merged_assets=$ROOT/src/main/assets
android_custom_package=com.telvebex.android
EOF
