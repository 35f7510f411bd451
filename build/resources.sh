#!/bin/bash
# Build step run by Maven (exec-maven-plugin) after maven-dependency-plugin has listed the resolved AARs in
# target/aars.txt: unpacks each AAR's classes onto the class paths (androidx.test ones, which Robolectric
# brings, onto the test class path), then runs Debian's aapt over the app's and the libraries' resources to
# make the R classes and the resource apk (assets inside) that Robolectric loads.
set -euo pipefail
T=$PWD/target
rm -rf "$T/aars" "$T/generated-sources/r"
mkdir -p "$T/aars" "$T/classes" "$T/test-classes" "$T/generated-sources/r"
res=()
pkgs=()
for aar in $(tr ':' ' ' < "$T/aars.txt"); do
    d=$T/aars/$(basename "$aar" .aar)
    mkdir -p "$d"
    unzip -qo "$aar" -d "$d"
    out=$T/classes
    case "$aar" in */androidx/test/*) out=$T/test-classes ;; esac
    for jar in "$d/classes.jar" "$d"/libs/*.jar; do
        [ -f "$jar" ] && unzip -qo "$jar" -x 'META-INF/MANIFEST.MF' -d "$out"
    done
    if [ -d "$d/res" ]; then
        # aapt 1 knows neither <id name=".."/> nor a format on a styleable's android: attr (aapt 2 forms).
        find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
            -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
            -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
            -e 's#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#g' {} +
        res+=(-S "$d/res")
    fi
    if [ -s "$d/R.txt" ]; then
        pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
    fi
done
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay \
    -M src/main/AndroidManifest.xml \
    -I /usr/share/android-framework-res/framework-res.apk \
    -J "$T/generated-sources/r" -F "$T/astro.apk" \
    -S src/main/res "${res[@]}" \
    --extra-packages "$extra" \
    -A src/main/assets
