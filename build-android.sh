#!/bin/bash
# Run by Maven (pom.xml) after copy-dependencies has put the AARs in target/aar/<scope>/.
# Unpacks each AAR: its classes go into target/classes (target/test-classes for test AARs) and
# its res/ into aapt. One run of Debian's aapt then writes R for the app and every library
# package, and the resource apk; test_config.properties tells Robolectric where they are.
set -e
cd "$(dirname "$0")"
t=$PWD/target
res=()
packages=()
for aar in "$t"/aar/*/*.aar; do
    scope=$(basename "$(dirname "$aar")")
    dir=$t/aar-unpacked/$(basename "$aar" .aar)
    mkdir -p "$dir"
    unzip -qo "$aar" -d "$dir"
    classes=$t/classes
    [ "$scope" = test ] && classes=$t/test-classes
    [ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -d "$classes"
    if [ "$scope" != test ]; then
        [ -d "$dir/res" ] && res+=(-S "$dir/res")
        packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
    fi
done
mkdir -p "$t/generated-sources/r" "$t/test-classes/com/android/tools"
aapt package -f -m --auto-add-overlay \
    -I /usr/share/android-framework-res/framework-res.apk \
    -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
    --extra-packages "$(IFS=:; echo "${packages[*]}")" \
    -J "$t/generated-sources/r" -F "$t/resources.ap_"
cat > "$t/test-classes/com/android/tools/test_config.properties" <<EOF
android_resource_apk=$t/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=br.com.ixroria.latlongconverter
EOF
