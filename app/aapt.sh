#!/usr/bin/env bash
# Compiles the app's resources with Debian's aapt (v1) against framework-res (API 29):
# R.java for the app and every library package, the resource APK and Robolectric's test_config.properties.
# Usage: aapt.sh <src/main> <libs/target/aar> <target>
set -euo pipefail
main=$1; aars=$2; target=$3
gen=$target/generated-sources/r; libres=$target/aar-res; apk=$target/resources.ap_
rm -rf "$gen" "$libres"; mkdir -p "$gen" "$libres"

# The libraries' res/, rewritten where aapt v1 reads them otherwise: <id name=".."/> as <item type="id">, the
# API 31 attribute android:lStar of core's ColorStateListItem stood in for by an API 29 one (renamed back in R below),
# and a format given to a framework attribute in a styleable (constraintlayout 2.x) dropped, as it is the framework's.
args=()
for res in "$aars"/*/res; do
  [ -n "$(ls -A "$res")" ] || continue
  copy=$libres/$(basename "$(dirname "$res")")
  cp -r "$res" "$copy"
  find "$copy" -path '*/values*' -name '*.xml' -exec sed -i -E \
    -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
    -e 's#<id name="([^"]*)"[[:space:]]*></id>#<item type="id" name="\1"/>#g' \
    -e 's#<attr name="android:lStar"[[:space:]]*/>#<attr name="android:hapticFeedbackEnabled"/>#g' \
    -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' {} +
  args+=(-S "$copy")
done
packages="app:app.resources:$(sort -u "$aars/packages.txt" | paste -sd: -)"
assets=()
[ -d "$main/assets" ] && assets=(-A "$main/assets")

aapt package -f -m --auto-add-overlay -M "$main/AndroidManifest.xml" -S "$main/res" "${args[@]}" "${assets[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J "$gen" -F "$apk" --extra-packages "$packages"

grep -rl 'ColorStateListItem_android_hapticFeedbackEnabled' "$gen" | xargs -r sed -i \
  's/ColorStateListItem_android_hapticFeedbackEnabled/ColorStateListItem_android_lStar/g'

mkdir -p "$target/test-classes/com/android/tools"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$main/AndroidManifest.xml
android_resource_apk=$apk
android_merged_assets=$main/assets
android_custom_package=org.evrania.android
PROPS
