#!/usr/bin/env bash
# Makes R (the app's package, its own packages that import an R, and each AAR's package) and the
# binary resources Robolectric reads, with Debian's aapt against framework-res.apk.
set -euo pipefail
target=$1
base=$(cd "$(dirname "$0")/.." && pwd)
rdir=$target/generated-sources/r
mkdir -p "$rdir" "$target/test-classes/com/android/tools"
# Each AAR: its classes onto the class path (target/classes), its resources beside the app's.
for file in "$target"/aar-files/*.aar; do
    dir=$target/aars/$(basename "$file" .aar)
    if [ ! -d "$dir" ]; then
        mkdir -p "$dir" && unzip -qo "$file" -d "$dir"
        [ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -d "$target/classes" -x 'META-INF/*'
    fi
done
packages=com.talvivia.android.lib.charging:com.bridenor.mediation.core.sdk
resargs=(-S "$base/src/main/res")
for aar in "$target"/aars/*/; do
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar/AndroidManifest.xml" | head -1)
    if [ -d "$aar/res" ] && [ -n "$(ls -A "$aar/res")" ]; then
        resargs+=(-S "$aar/res")
        packages=$packages:$pkg
    fi
done
aapt package -f -m --auto-add-overlay --no-version-vectors \
    -M "$base/src/main/AndroidManifest.xml" "${resargs[@]}" -A "$base/src/main/assets" \
    -I /usr/share/android-framework-res/framework-res.apk \
    -J "$rdir" -F "$target/resources.ap_" --extra-packages "$packages"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$target/resources.ap_
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_custom_package=com.talvivia.android.solo.batteryapp
PROPS
