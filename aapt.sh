#!/usr/bin/env bash
# Run by the pom in target/: unpacks the AARs (classes onto the class paths), then has Debian's aapt
# make R and the resource package, and tells Robolectric where the app is.
# Arguments: the project's folder and the framework-res.apk to link against.
set -euo pipefail
shopt -s nullglob
base=$1
rm -rf aar r
mkdir -p aar r classes test-classes/com/android/tools
res=() pkgs=()
for a in aars/*.aar test-aars/*.aar; do
  d=aar/$(basename "$a" .aar)
  unzip -qo "$a" -d "$d"
  out=classes
  case $a in test-*) out=test-classes ;; esac
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    unzip -qo "$j" -d "$out"
  done
  [ $out = classes ] && [ -d "$d/res" ] || continue
  # aapt 10 wants <item type="id" name="x"/> where newer AARs write <id name="x"/>.
  find "$d/res" -path '*/values*/*.xml' -exec sed -i -E 's#<id name=("[^"]*")[^/]*/>#<item type="id" name=\1/>#g' {} +
  res+=(-S "$d/res")
  pkgs+=("$(sed -n -E 's/.*package="([^"]+)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
done
aapt package -f -m --auto-add-overlay -M "$base/src/main/AndroidManifest.xml" -I "$2" \
  -S "$base/src/main/res" "${res[@]}" -A "$base/src/main/assets" -J r -F quotesworld.ap_ \
  --extra-packages "$(IFS=:; echo "${pkgs[*]}")"
cat > test-classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$PWD/quotesworld.ap_
android_custom_package=com.cybevik.quotesworld
PROPS
