#!/bin/bash
# Android part of the Maven build (run by maven-antrun-plugin): unpacks each AAR that
# copy-dependencies left in target/aars, puts its classes into target/classes, generates R for
# the app's R packages and each AAR's package with Debian's aapt, and links the resource apk
# that Robolectric reads (named in com/android/tools/test_config.properties).
set -euo pipefail
target="$1"
base="$(cd "$(dirname "$0")/.." && pwd)"
classes="$target/classes"
gen="$target/generated-sources/r"
framework=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$classes" "$gen" "$target/aar" "$target/test-classes/com/android/tools"

# R packages of the app's own code, beside the app package of the manifest
packages="com.lorroza.android.ui:com.lorroza.android.ui.legacy:com.lorroza.android.onboarding"
packages="$packages:com.lorroza.android.oauth:com.lorroza.android.internaltools"
packages="$packages:com.lorroza.android.appmanagement:com.lorroza.android.squarespaceapi"
packages="$packages:com.lorroza.android.zendesk2:com.lorroza.android.commons.browser:github.nisrulz.qreader"
resdirs=()
for aar in "$target"/aars/*.aar; do
  name="$(basename "$aar" .aar)"
  dir="$target/aar/$name"
  if [ ! -d "$dir" ]; then
    mkdir -p "$dir"
    unzip -qo "$aar" -d "$dir"
  fi
  # adapterdelegates3 and leakcanary-android are built on the support library: the build rewrites
  # them to androidx (jarjar)
  if [[ "$name" != com.hannesdorfmann.adapterdelegates3-* && "$name" != com.squareup.leakcanary.leakcanary-android-* ]]; then
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      [ -f "$jar" ] && unzip -qo "$jar" -d "$classes" -x 'META-INF/*'
    done
  fi
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    resdirs+=(-S "$dir/res")
  fi
  pkg="$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)"
  if [ -n "$pkg" ] && [ -f "$dir/R.txt" ] && [ -s "$dir/R.txt" ]; then
    packages="$packages:$pkg"
  fi
done

assets=(); [ -d "$base/src/main/assets" ] && assets=(-A "$base/src/main/assets")
aapt package -f -m --auto-add-overlay \
  -J "$gen" -M "$base/src/main/AndroidManifest.xml" \
  -S "$base/src/main/res" "${resdirs[@]}" "${assets[@]}" \
  -I "$framework" --extra-packages "$packages" \
  -F "$target/resources.ap_"

cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$target/resources.ap_
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_merged_assets=$base/src/main/assets
android_custom_package=com.lorroza.android.analytics
PROPS
