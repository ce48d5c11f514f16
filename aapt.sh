#!/bin/sh
# Run by the build: unpacks the AARs copied to target/aars, puts their classes into target/classes,
# and has aapt make every R class and target/app.apk (manifest, resources, assets) for Robolectric.
set -e
cd target
res=""; pkgs=""
for aar in aars/*.aar; do
  d=aar/$(basename "$aar" .aar)
  rm -rf "$d"; mkdir -p "$d" classes
  unzip -q -o "$aar" -d "$d"
  [ -f "$d/classes.jar" ] && unzip -q -o "$d/classes.jar" -d classes
  [ -d "$d/res" ] && res="$res -S $d/res"
  [ -s "$d/R.txt" ] && pkgs="$pkgs:$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)"
done
mkdir -p generated-sources/r
aapt package -f -m --auto-add-overlay --extra-packages "${pkgs#:}" -M ../src/main/AndroidManifest.xml \
  -S ../src/main/res $res -A ../src/main/assets -I /usr/share/android-framework-res/framework-res.apk \
  -J generated-sources/r -F app.apk
